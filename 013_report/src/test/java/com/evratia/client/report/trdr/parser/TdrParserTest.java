package com.evratia.client.report.trdr.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.report.trdr.obj.TrdrVersion;
import com.evratia.server.trdr.domain.TdrHead;

import org.junit.jupiter.api.Test;

/**
 * The TDR file's header records, as the TDR file export writes them: fixed 248-character records,
 * numbers zero-padded on the left, text blank-padded on the right, the message date without its
 * slashes and the ETA as yyyyMMddHHmm.
 */
class TdrParserTest {

	@Test
	void headerRecordsAreFixedWidth() {
		TrdrVersion version = new TrdrVersion();
		version.setRecordId("00");
		version.setMessageType("TDR");
		version.setCompany("CLT");
		version.setVersionNo("1.0");

		TdrHead head = new TdrHead();
		head.setVessel("HJSE");
		head.setVoyage("12");
		head.setDirect("E");
		head.setPort("KRPUS");
		head.setTml("PNC");
		head.setMessageDate("2024/05/01");
		head.setNextPort("JPTYO");
		head.setEta("2024-05-03 14:30:00");

		TdrParser.newTdrParser();
		TdrParser.setTdrHeader(version, head);
		String[] records = TdrParser.getTdrString().split("\r\n");

		assertEquals(4, records.length);
		for (String record : records) {
			assertEquals(248, record.length());
		}
		assertEquals("00TDRCLT1.0 ", records[0].substring(0, 12));
		assertEquals("10TDRHJSE0012EKRPUSPNC                 20240501JPTYO202405031430",
				records[1].substring(0, 64));
		assertEquals("20AR", records[2].substring(0, 4));
		assertEquals("20DE", records[3].substring(0, 4));
	}
}
