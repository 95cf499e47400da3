/*
 * Checks how the BAPLIE handler, with the BAPLIE 2.0.7 format file, splits a sample message.
 * getHeaderByList returns one list per header segment, and the test reads partner, message type,
 * voyage, call sign and port from those lists. A LOC+147 cell position and an EQD segment are then
 * split directly with splitContent, and their items are compared with the expected values.
 */
package com.evratia.client.edi.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.server.edi.domain.BayPlanDTO;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A BAPLIE 2.0.7 message split by its format file (schema/baplie_2_0_7.xml) as the BAPLIE handler
 * reads it: the header gives partner, message version, voyage, call sign and port; a cell's
 * LOC+147 gives bay, row and tier; its EQD gives container, size/type and full/empty.
 */
class BaplieHandlerTest {

	@Test
	void splitsTheHeaderAndACellOfABaplieMessage() throws Exception {
		// The resource URLs are turned into file paths, because the parser and the reader take
		// paths.
		String schema = new File(getClass().getResource("/schema/baplie_2_0_7.xml").toURI()).getPath();
		EDIDOMParser parser = EDIDOMParser.getParser(schema);
		EDIReader reader = new EDIReader(new File(getClass().getResource("/baplie_2_0_7_try.edi").toURI()).getPath());
		BaplieHandler handler = new BaplieHandler();

		List[] header = handler.getHeaderByList(reader, parser);
		assertEquals("TRY", header[0].get(4));
		assertEquals(List.of("BAPLIE", "D", "95B"), header[1].subList(2, 5));
		assertEquals("0012E", header[2].get(2));
		assertEquals("TRYV1", header[2].get(6));
		assertEquals("KRPUS", header[3].get(2));

		BayPlanDTO cell = new BayPlanDTO();
		// The position 0010282 is expected to give bay 01, row 02, tier 82 and the key 010282.
		handler.setPreLOCInfo(handler.splitContent(parser, "root.GRP2.LOC", 1, "LOC+147+0010282::5"), cell);
		assertEquals(List.of("01", "02", "82", "010282"), List.of(cell.bay, cell.row, cell.tier, cell.key));
		List eqd = handler.splitContent(parser, "root.GRP2.GRP3.EQD", "EQD+CN+ABCU1234560+2210++2+5");
		assertEquals(List.of("CN", "ABCU1234560", "2210", "2", "5"), eqd.subList(1, 6));
		// The reader is closed only when every assertion above has passed.
		reader.close();
	}
}
