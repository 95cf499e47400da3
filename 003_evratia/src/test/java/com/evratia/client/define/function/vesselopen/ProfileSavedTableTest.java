/*
 * Saves an empty vessel with code V3 as 2.0 profile text in V3.cvp, then checks what the plan and
 * define readers get from that file. SavedTableInfo is a shared singleton: the flags are set,
 * written into the file and read back, and each test resets them where it reads. Writing the flags
 * twice must still leave a single file.
 */
package com.evratia.client.define.function.vesselopen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.client.define.common.DataManager;
import com.evratia.opus.cvp.functions.vesselopen.process.CVPReqController;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.Vessel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A profile saved as Save writes it (the 2.0 text, then the saved-table flags) is the only file of
 * its vessel in the folder; the plan's reader opens it, with its version, and define reads the
 * flags back from it.
 */
class ProfileSavedTableTest {

	@Test
	void savedTableFlagsStayInTheProfile(@TempDir File folder) throws Exception {
		File cvp = save(folder);
		// All flags on except the frame table's, so the read-back can tell one flag from the rest.
		SavedTableInfo.getInstance().setAll(true);
		SavedTableInfo.getInstance().setSavedFrameTable(false);
		SavedTableInfo.getInstance().saveSavedInfoToCVP(cvp.getPath());
		// Written twice so the folder listing below shows the second write still adds no second
		// file.
		SavedTableInfo.getInstance().saveSavedInfoToCVP(cvp.getPath());

		assertEquals("[V3.cvp]", java.util.Arrays.toString(folder.list()));
		// The flags written after the profile text must not stop the migration reader from opening
		// it.
		assertEquals("V3", CVPReqController.getInstance().executeMigration(cvp).getVesselCode());
		// The flags are reset to true first, so the false frame flag below can only come from the
		// file.
		SavedTableInfo.getInstance().setAll(true);
		SavedTableInfo.getInstance().readSavedInformation(cvp.getPath());
		assertFalse(SavedTableInfo.getInstance().isSavedFrameTable());
		assertTrue(SavedTableInfo.getInstance().isSavedParticular());
	}

	@Test
	void openedProfileHasItsVersion(@TempDir File folder) throws Exception {
		// "20" is the version the 2.0 exporter writes.
		assertEquals("20", CVPReqController.getInstance().executeMigration(save(folder)).getVersion());
	}

	private File save(File folder) throws Exception {
		Vessel vessel = new Vessel("");
		DataManager.setMyVessel(vessel);
		ExportProfileText profileText = new ExportProfile20Text();
		vessel.getPVesselDTO().setVesselCode("V3");
		profileText.build(vessel);
		File cvp = new File(folder, "V3.cvp");
		// Written as UTF-8 bytes in one call, so the file is complete before it is read.
		Files.write(cvp.toPath(), profileText.getStringBuffer().getBytes(StandardCharsets.UTF_8));
		return cvp;
	}
}
