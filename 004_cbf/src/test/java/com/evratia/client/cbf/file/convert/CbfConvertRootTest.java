/*
 * One test builds a schedule with all five fields set, turns it into header text and reads it
 * back; the voyage number is set but not checked.
 */
package com.evratia.client.cbf.file.convert;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.server.code.domain.VslSchedule;

import org.junit.jupiter.api.Test;

/**
 * The schedule header a CBF file carries: what getXmlSkdHeader writes, getVslSchedule reads back.
 */
class CbfConvertRootTest {

	@Test
	void aHeaderWithAnEmptyLaneReadsBack() {
		VslSchedule skd = new VslSchedule();
		skd.setVslCode("HJAB");
		skd.setVoyNo("0012");
		skd.setPort("KRPUS");
		skd.setDirection("E");
		// The empty lane is the edge case: it must come back as an empty string, not null.
		skd.setLane("");

		VslSchedule read = CbfConvertRoot.getVslSchedule(CbfConvertRoot.getXmlSkdHeader(skd));

		assertEquals("HJAB", read.getVslCode());
		assertEquals("KRPUS", read.getPort());
		assertEquals("E", read.getDirection());
		assertEquals("", read.getLane());
	}
}
