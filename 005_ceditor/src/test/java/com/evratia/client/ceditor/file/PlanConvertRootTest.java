/*
 * Saves a BayplanDoc with PlanConvertRoot.saveLocalPlanFile and reads it back with
 * convertLocalPlanFile, using the same folder and name. It then compares the schedule fields and
 * both containers.
 */
package com.evratia.client.ceditor.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.common.util.ConBox;
import com.evratia.server.code.domain.VslSchedule;

import java.nio.file.Path;
import java.util.LinkedHashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A bay plan saved as a local plan file reads back with its schedule and its containers: on-board
 * ones keyed by bay, row and tier, stack ones by container number.
 */
class PlanConvertRootTest {

	@Test
	void savedBayPlanReadsBack(@TempDir Path dir) {
		// The document's folder and name, the temporary folder and TRY01.xml, are the same ones
		// passed to convertLocalPlanFile below.
		BayplanDoc doc = new BayplanDoc(dir.toString(), "TRY01.xml");
		VslSchedule skd = new VslSchedule();
		skd.setVslCode("HSAT");
		skd.setVoyNo("0012");
		skd.setPort("KRPUS");
		skd.setDirection("E");
		skd.setStatus("F");
		skd.setLane("CHN");
		doc.setVslSchedule(skd);

		ConBox onBoard = new ConBox();
		onBoard.container_no = "TCLU1234567";
		onBoard.status = "O";
		onBoard.bay = "01";
		onBoard.row = "02";
		onBoard.tier = "82";
		onBoard.pod = "CNSHA";
		onBoard.weight = 12.5f;
		ConBox stack = new ConBox();
		stack.container_no = "MSKU7654321";
		stack.status = "S";
		stack.pod = "JPTYO";
		LinkedHashMap cntrs = new LinkedHashMap();
		// The on-board container is keyed by bay 01, row 02 and tier 82. The stack one has status
		// S and no position, so it is keyed by its container number.
		cntrs.put("010282", onBoard);
		cntrs.put("MSKU7654321", stack);
		doc.setCntrs(cntrs);

		PlanConvertRoot.saveLocalPlanFile(doc);
		BayplanDoc back = PlanConvertRoot.convertLocalPlanFile(dir.toString(), "TRY01.xml");

		// One joined string checks five schedule fields at once; the status F set above is not
		// compared.
		assertEquals("HSAT-0012-KRPUS-E-CHN", back.getVslSchedule().getVslCode() + "-" + back.getVslSchedule().getVoyNo() + "-"
				+ back.getVslSchedule().getPort() + "-" + back.getVslSchedule().getDirection() + "-" + back.getVslSchedule().getLane());
		assertEquals(2, back.getCntrs().size());
		ConBox read = (ConBox) back.getCntrs().get("010282");
		assertEquals("TCLU1234567 CNSHA 12.5", read.container_no + " " + read.pod + " " + read.weight);
		assertEquals("JPTYO", ((ConBox) back.getCntrs().get("MSKU7654321")).pod);
	}
}
