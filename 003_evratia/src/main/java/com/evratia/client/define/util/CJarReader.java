/*
 * Copies single entries of the jar at jarPath to files on disk, opening and closing the jar on
 * each call.
 */
package com.evratia.client.define.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Copies entries out of a jar file.
 */
public class CJarReader {

	private final String jarPath;

	public CJarReader(String jarPath) {
		this.jarPath = jarPath;
	}

	/** Writes the entry to the target file, making its folders; a missing entry copies nothing. */
	public void copyFile(String entryName, String targetPath) throws IOException {
		JarFile jar = new JarFile(jarPath);
		try {
			ZipEntry entry = jar.getEntry(entryName);
			if (entry == null) {
				// A missing entry leaves any existing target file as it was.
				return;
			}
			File target = new File(targetPath);
			if (target.getParentFile() != null) {
				// Creates any missing folders on the target's path; a bare file name has no parent
				// and needs none.
				target.getParentFile().mkdirs();
			}
			InputStream in = jar.getInputStream(entry);
			// FileOutputStream replaces the contents of an existing target file.
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buf = new byte[8192];
				int n;
				// read returns -1 at the end of the entry; the 8192-byte buffer copies the entry
				// in chunks.
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			jar.close();
		}
	}
}
