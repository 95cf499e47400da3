/*
 * Writes a small profile to a temp file and checks that replaceLashingPattern swaps one section
 * while leaving the text around it byte for byte.
 */
package com.evratia.opus.cvp.functions.vesselopen.process;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plan's lashing pattern save rewrites only the profile's "Lashing Pattern=...+" section.
 */
class CVPReqControllerTest {

	@Test
	void lashingPatternSectionIsReplacedInPlace(@TempDir Path dir) throws Exception {
		File cvp = dir.resolve("V1.cvp").toFile();
		// CRLF line breaks and sections on both sides show that the replacement keeps neighbouring
		// text and line endings.
		Files.write(cvp.toPath(), "Lashing=1^2\r\nLashing Pattern=A^B^0^0+\r\nIMDGCert=X".getBytes(StandardCharsets.UTF_8));

		// The new section keeps the trailing '+' that ends the section in the file.
		CVPReqController.replaceLashingPattern(cvp, "Lashing Pattern=C^D^1^1+");

		// The whole file is compared, so any change to the other sections or the line breaks fails
		// the test.
		assertEquals("Lashing=1^2\r\nLashing Pattern=C^D^1^1+\r\nIMDGCert=X", new String(Files.readAllBytes(cvp.toPath()), StandardCharsets.UTF_8));
	}
}
