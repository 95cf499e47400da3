/*
 * Removes a path and, for a directory, its whole tree, emptying each directory depth first before
 * deleting it; the first failure throws an IOException and stops, leaving the rest in place.
 */
package com.evratia.client.core.util;

import java.io.File;
import java.io.IOException;

/**
 * Deletes a file, or a directory with everything below it.
 */
public class DeleteFileAndDirUtil {

	private DeleteFileAndDirUtil() {
	}

	/**
	 * @param fileName
	 * @throws IOException when the file exists and cannot be deleted
	 */
	public static void deleteOneFile(String fileName) throws IOException {
		File file = new File(fileName);
		// A path that does not exist is not an error.
		if (file.exists() && !file.delete()) {
			throw new IOException("Cannot delete " + fileName);
		}
	}

	/**
	 * Children are deleted depth first, since File.delete fails on a directory that is not empty.
	 * @param dirName
	 * @throws IOException when a file or directory cannot be deleted
	 */
	public static void deleteFilesAndDirs(String dirName) throws IOException {
		File[] children = new File(dirName).listFiles();
		// listFiles gives null for a plain file or a missing path, so such a path is only passed
		// to deleteOneFile.
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					deleteFilesAndDirs(child.getPath());
				} else {
					deleteOneFile(child.getPath());
				}
			}
		}
		deleteOneFile(dirName);
	}
}
