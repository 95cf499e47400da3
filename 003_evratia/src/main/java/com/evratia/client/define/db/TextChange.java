/*
 * Prints each line of a file to standard output. RandomAccessFile.readLine maps each byte to one
 * character, and the finally block closes the file even when reading fails.
 */
package com.evratia.client.define.db;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Opens a text file with RandomAccessFile. Nothing in the code says what change was meant, so the
 * file is only read and its lines printed; it is not changed.
 */
public class TextChange {

	public static void randomAcc(String path) throws IOException {
		RandomAccessFile file = new RandomAccessFile(path, "r");
		try {
			String line;
			while ((line = file.readLine()) != null) {
				System.out.println(line);
			}
		} finally {
			file.close();
		}
	}
}
