package com.evratia.client.plan.tool.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.server.plan.domain.VContainer;

import java.io.File;
import java.io.FileInputStream;
import java.util.Hashtable;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The container list export: the port columns (POR 5, POD 7) take the three characters after the
 * country code of a five-character code and keep a shorter code as given.
 */
class TableConvertUtilTest {

	@Test
	void aContainerWithAFourCharacterPortIsExported(@TempDir File dir) throws Exception {
		VContainer cntr = new VContainer();
		cntr.por = "KRPUS";
		cntr.pod = "PUS1";
		Hashtable<String, VContainer> cntrs = new Hashtable<String, VContainer>();
		cntrs.put("1", cntr);
		File file = new File(dir, "ckl.xls");

		TableConvertUtil.convertNebulaToCKLExcel(cntrs, file.getPath(), "", "");

		try (FileInputStream in = new FileInputStream(file)) {
			HSSFRow row = new HSSFWorkbook(in).getSheetAt(0).getRow(1);
			assertEquals("PUS", row.getCell((short) 5).getStringCellValue());
			assertEquals("PUS1", row.getCell((short) 7).getStringCellValue());
		}
	}
}
