/*
 * Writes a new profile (one frame, one tank with no volume rows) to a real file the way Save As
 * does and opens it with the migration reader. The profile text comes from ExportProfile20Text,
 * goes out as UTF-8 under the code's name in a temporary folder, and is read back by
 * CVPReqController.executeMigration. The assertions check the code, a non-ASCII local name, the
 * frame and the tank.
 */
package com.evratia.client.define.function.vesselopen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.common.DataManager;
import com.evratia.opus.cvp.functions.vesselopen.process.CVPReqController;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.TankInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A new profile saved to a file as Save As writes it (the 2.0 text, UTF-8, in the folder chosen,
 * joined with the platform's separator) and opened from that file as Open reads it
 * (CVPReqController.executeMigration) gives back its particulars, frame and the tank just added
 * in Tank Arrange, which has no volume rows yet.
 */
class ProfileFileRoundTripTest {

	@Test
	void profileSavedToAFileOpensAgain(@TempDir File folder) throws Exception {
		Vessel vessel = new Vessel("");
		vessel.getPVesselDTO().setVesselName("TRY VESSEL");
		vessel.getPVesselDTO().setVesselLocalName("시험선");
		Frame frame = new Frame("");
		frame.setFrameNo("5");
		frame.setDistance(4f);
		vessel.getFrameList().add(frame);
		TankInfo tank = new TankInfo("");
		tank.setTkNo(101);
		tank.setTkName("New Tank 101");
		vessel.getTankList().add(tank);
		// The vessel becomes DataManager's current vessel before it is built into text, as every
		// save in these tests does.
		DataManager.setMyVessel(vessel);

		ExportProfileText profileText = new ExportProfile20Text();
		// The code is set just before the build because the build writes it, and the file name
		// below repeats it.
		vessel.getPVesselDTO().setVesselCode("V2");
		profileText.build(vessel);
		String path = folder.getPath() + File.separator + "V2.cvp";
		// The writer is UTF-8 explicitly, so the non-ASCII local name survives whatever the
		// platform's default charset is.
		BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), Charset.forName("UTF-8")));
		out.write(profileText.getStringBuffer());
		// Closing flushes the buffered text; without it the reader could meet an empty or cut-off
		// file.
		out.close();

		// A fresh File built from the folder and name reaches the same path the writer used.
		Vessel read = CVPReqController.getInstance().executeMigration(new File(folder, "V2.cvp"));

		assertEquals("V2", read.getVesselCode());
		assertEquals("시험선", read.getPVesselDTO().getVesselLocalName());
		assertEquals("5", read.getFrameList().get(0).getFrameNo());
		assertEquals(4f, read.getFrameList().get(0).getDistance());
		TankInfo readTank = read.getTankList().get(0);
		assertEquals("New Tank 101", readTank.getTkName());
		assertEquals(101, readTank.getTkNo());
		// The tank was saved with no volume rows, so it must come back with an empty list, not a
		// missing or null one.
		assertEquals(0, readTank.getTankVolume().size());
	}
}
