/*
 * Checks how the MOVINS 2.0 format file splits EQD segments for the MOVINS handler. A message of
 * three LOC/EQD pairs is written to a temporary file. Each EQD is reached with seekBySegmentName
 * and split with splitContent. The test checks the size/type at item 3, an empty delivery at item
 * 5 and the full/empty flag at item 6.
 */
package com.evratia.client.edi.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The EQD segments of a MOVINS 2.0 message (two full boxes, one empty) split by its format file
 * (schema/movins_2_0.xml) as the MOVINS handler reads them: delivery at item 5, full/empty at
 * item 6.
 */
class MovinsHandlerTest {

	@Test
	void splitsTheFullEmptyFlagOfMovinsEqdWhereTheHandlerReadsIt(@TempDir Path dir) throws Exception {
		String schema = new File(getClass().getResource("/schema/movins_2_0.xml").toURI()).getPath();
		EDIDOMParser parser = EDIDOMParser.getParser(schema);
		Path edi = dir.resolve("movins.edi");
		// The first two boxes carry 5 and the last carries 4 as their final item, which is the
		// order the loop expects.
		Files.writeString(edi, "HAN+LOA'LOC+147+0010282::5'EQD+CN+EDIU 1111118+22G0+++5'"
				+ "LOC+147+0030082::5'EQD+CN+EDIU 2222224+22G0+++5'LOC+147+0050082::5'EQD+CN+EDIU 3333330+22G0+++4'");
		EDIReader reader = new EDIReader(edi.toString());
		MovinsHandler handler = new MovinsHandler();

		for (String fe : new String[] { "5", "5", "4" }) {
			// Each seek starts from where the last read ended, so the loop meets the three EQD
			// segments in turn.
			reader.seekBySegmentName("EQD");
			List items = handler.splitContent(parser, "root.GRP2.GRP3.GRP4.EQD", reader.readLine('\''));
			assertEquals("22G0", items.get(3));
			// "+++" leaves two empty items after 22G0, so item 5 is empty and the flag lands at
			// item 6.
			assertEquals("", items.get(5));
			assertEquals(fe, items.get(6));
		}
		reader.close();
	}
}
