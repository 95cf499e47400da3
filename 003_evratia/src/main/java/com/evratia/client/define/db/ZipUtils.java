/*
 * Unzips a compressed profile next to itself, and zips a DB file into one; both go through
 * FileArchiveManager's ZIP manager.
 */
package com.evratia.client.define.db;

import com.evratia.client.define.util.FileArchiveManager;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.lang.StringUtils;

/**
 * A compressed profile is a ZIP named <base>.cvp whose entry is the DB file <base>.FDB, which is
 * what FileChecker reports as tag 1.
 */
public class ZipUtils {

	/**
	 * Extracts the zipped profile into its own folder. With isOverWrite false an entry whose file
	 * already stands there is not replaced: nothing is extracted and an IOException is thrown.
	 */
	public static void unzipCVP(String path, boolean isOverWrite) throws IOException {
		File file = new File(path).getAbsoluteFile();
		File dir = file.getParentFile();
		// Every entry is checked before anything is written, so a clash leaves the folder
		// untouched.
		if (!isOverWrite) {
			ZipFile zip = new ZipFile(file);
			try {
				for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
					// Entry names are taken relative to the archive's folder, the same folder that
					// doDecompress writes into.
					File toCreate = new File(dir, e.nextElement().getName());
					if (toCreate.exists()) {
						throw new IOException(toCreate + " is already exist");
					}
				}
			} finally {
				zip.close();
			}
		}
		FileArchiveManager.createZipManager().doDecompress(file, dir);
	}

	/**
	 * Zips the DB file into <base>.cvp beside it, with the file's own name as the single entry.
	 */
	public static void zipTocvp(String path) throws IOException {
		File file = new File(path).getAbsoluteFile();
		FileArchiveManager manager = FileArchiveManager.createZipManager();
		manager.setArchiveRootDir(file.getParent() + File.separator);
		// substringBeforeLast cuts at the last dot, so "/data/ship.v2.FDB" gives
		// "/data/ship.v2.cvp"; a path with no dot gets ".cvp" added to the whole path.
		manager.doCompress(file, new File(StringUtils.substringBeforeLast(file.getPath(), ".") + ".cvp"));
	}
}
