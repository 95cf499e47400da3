/*
 * Round-trips an .FDB file through ZipUtils. zipTocvp writes a .cvp beside it under the same base
 * name, and unzipCVP restores the original bytes.
 */
package com.evratia.client.define.db;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipUtilsTest {

	@TempDir
	Path dir;

	@Test
	void compressedFdbIsRecognisedAndUnzipsBack() throws Exception {
		byte[] content = "frame table data 1 2 3".getBytes("US-ASCII");
		File fdb = dir.resolve("VSL01.FDB").toFile();
		Files.write(fdb.toPath(), content);

		ZipUtils.zipTocvp(fdb.getPath());
		String cvp = dir.resolve("VSL01.cvp").toString();
		assertEquals(1, new FileChecker(cvp).getResultTag());

		// Deleting the source first means the bytes compared below can only have come from the
		// archive.
		fdb.delete();
		ZipUtils.unzipCVP(cvp, false);
		assertArrayEquals(content, Files.readAllBytes(fdb.toPath()));
	}
}
