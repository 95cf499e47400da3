/*
 * Thin wrappers over java.io.File for checking, creating, appending to and reading files.
 * writeFile joins dir and file with a slash when dir has no trailing separator. readFile reads
 * through a Scanner split on the platform line separator.
 */
package com.evratia.client.widget.common.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

/**
 * File helpers for the client's log files. Paths are absolute or relative to the working
 * directory.
 */
public class FileHandler {

	public static boolean existFile(String pPath) {
		File f = new File(pPath);
		// A directory of that name counts as absent.
		return f.exists() && f.isFile();
	}

	public static boolean existDir(String dir) {
		File f = new File(dir);
		return f.exists() && f.isDirectory();
	}

	/**
	 * Returns false when the directory already exists. isPntCreate also creates missing parents.
	 */
	public static boolean createDir(String dir, boolean isPntCreate) {
		File f = new File(dir);
		if (existDir(dir)) {
			return false;
		}
		// Without isPntCreate, mkdir gives false when a parent directory is missing.
		return isPntCreate ? f.mkdirs() : f.mkdir();
	}

	/**
	 * An existing file is left untouched and false is returned.
	 */
	public static boolean createFile(String pPath) throws IOException {
		if (existFile(pPath)) {
			return false;
		}
		// createNewFile throws IOException when the parent directory does not exist.
		return new File(pPath).createNewFile();
	}

	/**
	 * Appends content to dir/file.
	 */
	public static void writeFile(String dir, String file, String content) throws IOException {
		writeFile(dir, file, content, true);
	}

	public static void writeFile(String dir, String file, String content, boolean isAppend) throws IOException {
		// Either "/" or the platform separator counts as trailing, so "logs" and "logs/" with file
		// "access.log" both give "logs/access.log".
		if (!dir.endsWith("/") && !dir.endsWith(File.separator)) {
			dir = dir + "/";
		}
		// FileWriter uses the platform default charset; with isAppend false an existing file is
		// truncated.
		BufferedWriter bw = new BufferedWriter(new FileWriter(dir + file, isAppend));
		try {
			bw.write(content);
		} finally {
			bw.close();
		}
	}

	/**
	 * The whole file, each line followed by the line separator; a missing file gives "".
	 */
	public static String readFile(String pPath) {
		StringBuffer buf = new StringBuffer();
		try {
			Scanner scanner = new Scanner(new File(pPath));
			scanner.useDelimiter(System.getProperty("line.separator"));
			while (scanner.hasNext()) {
				buf.append(scanner.next());
				// A separator is added after every line, the last one included, so the result ends
				// with a separator even when the file did not.
				buf.append(System.getProperty("line.separator"));
			}
			scanner.close();
		} catch (FileNotFoundException e) {
			// A file that does not exist or cannot be opened gives the empty buffer.
			return buf.toString();
		}
		return buf.toString();
	}

	/**
	 * The absolute path of uri; "" gives the working directory. Backslashes become slashes.
	 */
	public String getRootDir(String uri) throws IOException {
		return CommonUtil.toSeperate(new File(uri).getAbsolutePath());
	}
}
