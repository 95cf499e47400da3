/*
 * Saves a one-reefer BayplanDoc with saveToASC_66 and checks the written lines: the temperature
 * field of the container line and the VGM remark section at the end. The vessel list and the ASC
 * temp path are set through static state before saving, and both stay set after the test.
 */
package com.evratia.client.ceditor.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.common.constants.DataConstant;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.ConBox;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A bay plan saved as an ASC file in the 6.x layout: the container line carries the reefer
 * temperature in tenths and points to its VGM remark by number, and the file ends with that
 * numbered VGM remark section.
 */
class InterfacePlanFileTest {

	@Test
	void sixXPlanWritesReeferTenthsAndVgmRemarks(@TempDir Path dir) throws Exception {
		VesselCodeListDomain vessel = new VesselCodeListDomain();
		vessel.setVslCd("HSAT");
		vessel.setVslNm("HANSUNG ATLAS");
		ArrayList<VesselCodeListDomain> vessels = new ArrayList<VesselCodeListDomain>();
		vessels.add(vessel);
		// Static state shared with any other test in the same JVM. The vessel list holds only
		// HSAT, the schedule's vessel code, and ASC_TEMP_PATH points into this test's temporary
		// folder.
		DataHelper.setAllVessel(vessels);
		DataConstant.ASC_TEMP_PATH = dir.toString();

		BayplanDoc doc = new BayplanDoc(dir.toString(), "HSAT0012.ASC");
		VslSchedule skd = new VslSchedule();
		skd.setVslCode("HSAT");
		skd.setVoyNo("0012");
		skd.setPort("KRPUS");
		skd.setDirection("E");
		skd.setLane("CHN");
		doc.setVslSchedule(skd);

		ConBox reefer = new ConBox();
		reefer.container_no = "TCLU1234567";
		reefer.stow_position = "010282";
		reefer.pol = "KRPUS";
		reefer.pod = "CNSHA";
		reefer.cargo_type = "RF";
		reefer.temp = "-18.5C";
		reefer.setRemark2("SHP+Normal:VGM:20130701:WW:Good");
		LinkedHashMap cntrs = new LinkedHashMap();
		cntrs.put("010282", reefer);
		doc.setCntrs(cntrs);

		Path path = dir.resolve("HSAT0012.ASC");
		new InterfacePlanFile(doc).saveToASC_66(path.toString());

		List<String> lines = Files.readAllLines(path, StandardCharsets.ISO_8859_1);
		// Line index 2 is the container line, and characters 55 to 59 hold the temperature:
		// "-18.5C" must be written as "-185C", in tenths without the point.
		assertEquals("-185C", lines.get(2).substring(55, 60));
		// The header is looked up as an exact whole line, built with fullWithItem at width 198
		// filled with spaces. indexOf returns -1 when no line matches, which makes the check below
		// fail.
		int vgm = lines.indexOf(InterfacePlanFile.fullWithItem("***Refer to the following VGM remark.", 198, " ", 0));
		assertTrue(vgm > 0, "VGM section is written");
		String remark = lines.get(vgm + 1);
		// Only the line right after the header is checked, so this remark must be the first one
		// written in the section.
		assertEquals("0000101Normal", remark.substring(0, 13));
		assertEquals(198, remark.length());
	}
}
