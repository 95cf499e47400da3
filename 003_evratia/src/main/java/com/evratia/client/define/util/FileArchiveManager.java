/*
 * Packs files and directory trees into a ZIP stream, and unpacks a ZIP file into a directory.
 * Instances come only from createZipManager, which sets the entry-name root to the working
 * directory. setArchiveRootDir can change that root and has to be called before compressing,
 * because addFile cuts the root's length off each absolute path to name the entry. Each doCompress
 * overload passes through compress, which walks directories depth-first and hands each regular
 * file to addFile. doDecompress works on its own and stops at any entry whose resolved path leaves
 * the target directory.
 */
package com.evratia.client.define.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class FileArchiveManager {
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");

	/**
	 * Only its length is used: addFile drops that many leading characters from each absolute file
	 * path to form the entry name.
	 */
	private String archiveRootDir;

	public static FileArchiveManager createZipManager() {
		return new FileArchiveManager();
	}

	private FileArchiveManager() {
		archiveRootDir = System.getProperty("user.dir");
	}

	public void setArchiveRootDir(String archiveRootDir) {
		this.archiveRootDir = archiveRootDir;
	}

	public String getArchiveRootDir() {
		return archiveRootDir;
	}

	/**
	 * An existing target is an error here; the stream overload below writes the archive into the
	 * new file.
	 */
	public void doCompress(File file, File toCreate) throws IOException {
		if (toCreate.exists()) {
			throw new IOException(toCreate + " is already exist");
		}

		FileOutputStream fos = new FileOutputStream(toCreate);
		doCompress(file, fos);
		fos.close();
	}

	public void doCompress(File file, OutputStream out) throws IOException {
		ZipOutputStream zos = new ZipOutputStream(out);
		compress(file, zos);
		zos.setMethod(ZipOutputStream.DEFLATED);
		zos.close();
	}

	public void doCompress(File[] files, File toCreate) throws IOException {
		doCompress(files, toCreate, false);
	}

	/**
	 * With isOverWrite true, FileOutputStream truncates and rewrites an existing target; with
	 * false, an existing target is an error, as in the two-argument form.
	 */
	public void doCompress(File[] files, File toCreate, boolean isOverWrite) throws IOException {
		if (!isOverWrite) {
			if (toCreate.exists()) {
				throw new IOException(toCreate + " is already exist");
			}
		}

		FileOutputStream fos = new FileOutputStream(toCreate);
		doCompress(files, fos);
		fos.close();
	}

	public void doCompress(File[] files, OutputStream out) throws IOException {
		ZipOutputStream zos = new ZipOutputStream(out);
		for (int i = 0; i < files.length; i++) {
			compress(files[i], zos);
		}
		zos.setMethod(ZipOutputStream.DEFLATED);
		zos.close();
	}

	/**
	 * Adds a file, or all files below a directory, to the archive.
	 */
	private void compress(File file, ZipOutputStream zos) throws IOException {
		// Only regular files become entries, so an empty directory adds nothing, and anything that
		// is neither a file nor a directory is passed over.
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					compress(files[i], zos);
				} else {
					addFile(files[i], zos);
				}
			}
		} else if (file.isFile()) {
			addFile(file, zos);
		}
	}

	/**
	 * Writes a single file as an entry named by its path relative to the archive root directory.
	 */
	public void addFile(File file, ZipOutputStream zos) throws IOException {
		// Example: root "/home/u" (7 characters) and file "/home/u/data/a.txt" give the entry
		// "/data/a.txt", keeping the leading separator.
		String enname = file.getAbsolutePath().substring(archiveRootDir.length());
		ZipEntry en = new ZipEntry(enname);
		CRC32 crc32 = new CRC32();
		byte[] chs = new byte[1024];

		// first pass computes the checksum for the entry header
		int len;
		// The file is read twice, once here for the CRC and once below for the data, so the CRC
		// and size set on the entry describe the content read in this pass.
		FileInputStream fis = new FileInputStream(file);
		while ((len = fis.read(chs)) > -1) {
			crc32.update(chs, 0, len);
		}
		fis.close();

		en.setSize(file.length());
		en.setTime(file.lastModified());
		en.setCrc(crc32.getValue());

		zos.putNextEntry(en);

		fis = new FileInputStream(file);
		while ((len = fis.read(chs)) > -1) {
			zos.write(chs, 0, len);
		}
		fis.close();
		zos.closeEntry();
	}

	/**
	 * Extracts the archive into the given directory and returns the number of entries.
	 */
	public int doDecompress(File file, File toExtract) throws IOException {
		if (!file.exists() || file.isDirectory() || (toExtract.exists() && !toExtract.isDirectory())) {
			throw new IOException("file must be FILE, toExtract must be DIRECTORY");
		}
		toExtract.mkdirs();

		String exPath = toExtract.getAbsolutePath();
		// The canonical form resolves ".." and links, so the containment test below compares real
		// locations.
		String rootPath = new File(exPath).getCanonicalPath();
		File toCreate;
		InputStream in;
		FileOutputStream fos;
		int len;

		ZipFile zip = new ZipFile(file);
		ZipEntry en;
		String name;
		for (Enumeration e = zip.entries(); e.hasMoreElements();) {
			en = (ZipEntry) e.nextElement();
			name = en.getName();
			toCreate = new File(exPath + FILE_SEPARATOR + name);
			String targetPath = toCreate.getCanonicalPath();
			// Example: with root "/out", entry "../x" resolves to "/x", which neither equals
			// "/out" nor starts with "/out/". Extraction stops and the archive is closed, and
			// entries already written stay on disk.
			if (!targetPath.equals(rootPath) && !targetPath.startsWith(rootPath + File.separator)) {
				zip.close();
				throw new IOException("entry is outside of the target directory: " + name);
			}
			if (en.isDirectory()) {
				toCreate.mkdirs();
			} else {
				// Parent directories are created first because an archive need not list a
				// directory entry before the files inside it.
				new File(toCreate.getParent()).mkdirs();
				in = zip.getInputStream(en);
				fos = new FileOutputStream(toCreate);
				byte[] buffer = new byte[1024];
				len = in.read(buffer);
				while (len > 0) {
					fos.write(buffer, 0, len);
					len = in.read(buffer);
				}
				in.close();
				fos.close();
			}
		}
		// The count comes from the archive and includes directory entries, not just the files
		// written.
		int size = zip.size();
		zip.close();
		return size;
	}
}
