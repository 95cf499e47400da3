/*
 * Classifies a file by its first 512 bytes. The constructor checks that the path is a regular
 * file, then stores isFDB's tag: 2 when the bytes begin with a fixed text header, 1 when they read
 * as a zip entry whose stored name matches the end of the path's base name and has the FDB
 * extension, otherwise 0. resultTag stays 0 for a path that is not a regular file.
 */
package com.evratia.client.define.db;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class FileChecker {

	private final String header = "Header=CyberLogitec VESSEL PROFILE FILE FORMAT";
	private final int headerStart = 0;
	/**
	 * The header text is exactly 46 characters, so substring(0, 46) compares the whole header and
	 * nothing after it.
	 */
	private final int headerEnd = 46; // length of header
	/**
	 * In a zip local file header the name length sits at byte offset 26 and the name itself starts
	 * at offset 30.
	 */
	private final int ZIP_FILE_FILENAME_LENTH_START = 26;
	private final int ZIP_FILE_FILENAME_START = 30;
	private final String DBFileExtension = "FDB";

	private int resultTag = 0;
	private String resultFilename;

	public FileChecker(String filePath) throws IOException {

		if (FileReader(filePath)) {
			this.resultTag = isFDB(filePath);
			System.out.println("Return Value : " + resultTag);

		}

	}

	public int getResultTag() {
		return resultTag;
	}

	public String getResultFilename() {
		return resultFilename;
	}

	// Check that the path is a regular file
	public boolean FileReader(String filePath) {

		File checkFile = new File(filePath);

		if (checkFile.isFile() == false) {
			System.out.println("Can't open file.");
			return false;
		} else
			return true;
	}

	// Determine if the file is a DB file
	public int isFDB(String filePath) throws IOException {

		FileInputStream inputStream = new FileInputStream(filePath);
		byte[] b = new byte[512];
		inputStream.read(b);

		String s = "";
		char c;

		for (int i = 0; i < b.length; i++) {
			int k = Integer.valueOf(Byte.toString(b[i]));
			c = (char) k;
			s = s + c;
		}

		if (s.substring(headerStart, headerEnd).equalsIgnoreCase(header)) {
			System.out.println("Header found.");

			return 2;
		} else {
			// zip Entry filename Length

			int nameLength = Integer.valueOf(b[ZIP_FILE_FILENAME_LENTH_START]
					+ b[ZIP_FILE_FILENAME_LENTH_START + 1]);

			// zip Entry Filename
			s = "";

			for (int i = 0; i < nameLength; i++) {

				int k = Integer.valueOf(Byte.toString(b[ZIP_FILE_FILENAME_START
						+ i]));
				c = (char) k;
				s = s + c;
			}

			String extractFilename = StringUtils.substringBeforeLast(s, ".");

			String extractFilename1 = StringUtils.substringBeforeLast(filePath,
					".");
			// nameLength - 4 drops a dot and a three-letter extension; a stored name "ship.FDB"
			// gives 4, compared with the last 4 characters of the path before its final dot. A
			// negative length or one longer than that path part gives 0.
			if (nameLength - 4 < 0
					|| nameLength - 4 > extractFilename1.length()) {
				return 0; // 파일에러
			}
			extractFilename1 = extractFilename1.substring(
					extractFilename1.length() - (nameLength - 4),
					extractFilename1.length());

			if (extractFilename.equalsIgnoreCase(extractFilename1)
					&& StringUtils.substringAfterLast(s, ".").equalsIgnoreCase(
							DBFileExtension)) {

				return 1; // 정상 파일

			} else {

				return 0; // 파일에러

			}

		}

	}

}
