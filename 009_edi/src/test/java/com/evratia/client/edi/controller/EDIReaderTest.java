/*
 * Checks EDIReader on the sample BAPLIE file and on small files written to a temporary folder.
 * readLine returns one segment up to the given terminator, without the terminator, and returns
 * null at the end of the file. seekBySegmentName positions the reader so that the next readLine
 * returns the named segment. A BAPLIE_F message type is read as BAPLIE.
 */
package com.evratia.client.edi.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The BAPLIE reader the parser and the handlers read a message with: one segment per apostrophe,
 * a released apostrophe (?') staying inside its segment, line breaks between segments dropped,
 * a segment found by name read again as the next one, and the message type BAPLIE_F read as
 * BAPLIE.
 */
class EDIReaderTest {

	@Test
	void readsTheSegmentsOfABaplieMessage(@TempDir Path dir) throws Exception {
		File file = new File(getClass().getResource("/baplie_2_0_7_try.edi").toURI());
		EDIReader reader = new EDIReader(file.getPath());
		assertEquals("UNB+UNOA:2+SPM+TRY+261214:2300+1", reader.readLine('\''));
		// After the seek, the next readLine returns the EQD segment itself, and the read after
		// that returns the segment that follows it.
		reader.seekBySegmentName("EQD");
		assertEquals("EQD+CN+ABCU1234560+2210++2+5", reader.readLine('\''));
		assertEquals("NAD+CA+SPM:172:20", reader.readLine('\''));
		reader.close();

		Path released = dir.resolve("released.edi");
		// A released apostrophe and a CRLF line break between segments.
		Files.writeString(released, "FTX+AAA+++DON?'T STACK'\r\nUNT+2+1'");
		reader = new EDIReader(released.toString());
		// The released apostrophe stays inside the segment, and the line break does not show up at
		// the start of the next segment.
		assertEquals("FTX+AAA+++DON?'T STACK", reader.readLine('\''));
		assertEquals("UNT+2+1", reader.readLine('\''));
		assertNull(reader.readLine('\''));
		reader.close();
	}

	@Test
	void readsABaplieFMessageAsBaplie(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("baplie_f.edi");
		// Only the message type changes; the version and agency items after it are kept as
		// written.
		Files.writeString(file, "UNH+1+BAPLIE_F:D:95B:UN:SMDG20'\r\nBGM++1+9'");
		EDIReader reader = new EDIReader(file.toString());
		assertEquals("UNH+1+BAPLIE:D:95B:UN:SMDG20", reader.readLine('\''));
		reader.close();
	}
}
