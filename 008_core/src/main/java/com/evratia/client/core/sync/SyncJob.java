/*
 * Synchronizes a local folder tree with a folder on an FTP server in both directions. start
 * connects, logs in and switches to binary mode, then scans both sides into localList and
 * remoteList, which use the same relative-path keys. The first round walks the local entries:
 * matched files are compared and then uploaded or downloaded, unmatched ones are uploaded or
 * created on the server, and each matched key is removed from remoteList. The second round then
 * downloads or creates locally whatever is left in remoteList. Local writes pass canonical-path
 * checks against localFolder, and per-file failures are logged without stopping the run.
 */
package com.evratia.client.core.sync;

import com.evratia.client.core.CorePlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPListParseEngine;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

public class SyncJob {

	private static final Logger log = CorePlugin.getDefault().getLogger(
			SyncJob.class);

	private String host;
	private String user;
	private String pass;
	private String remoteFolder;
	private String localFolder;
	private String fileName;
	private int port;
	private boolean verbose = false;
	private boolean passive = false;

	private AbstractList ignoreFileSuffix;

	/**
	 * Keys are paths relative to localFolder and start with "/" (for example "/sub/a.txt"); a null
	 * value marks a directory and a CompareItem marks a file.
	 */
	LinkedHashMap localList;

	/**
	 * Uses the same key form as localList, built from the FTP listing; the first round of start
	 * removes every key it matches, so only server-only entries remain for the second round.
	 */
	LinkedHashMap remoteList;

	LinkedList localDeleteDirs;

	LinkedList remoteDeleteDirs;

	FTPClient client;

	/**
	 * Both folders get a trailing slash, so remote paths are built as remoteFolder + key.
	 */
	public SyncJob(String host, int port, String user, String pass,
			String localFolder, String remoteFolder, String fileName) {
		this.host = host;
		this.port = port;
		this.user = user;
		this.pass = pass;
		this.localFolder = localFolder + "/";
		this.remoteFolder = remoteFolder + "/";
		this.fileName = fileName;
		this.localList = new LinkedHashMap();
		this.remoteList = new LinkedHashMap();
		this.localDeleteDirs = new LinkedList();
		this.remoteDeleteDirs = new LinkedList();
		this.ignoreFileSuffix = new ArrayList();
	}

	/**
	 * Splits on spaces, and each token becomes a suffix that checkFileSuffix tests with endsWith;
	 * ".jpg .png" adds two entries.
	 */
	public void ignoreFiles(String s) {
		StringTokenizer st = new StringTokenizer(s, " ");
		while (st.hasMoreElements()) {
			this.ignoreFileSuffix.add(st.nextElement());
		}
	}

	public void setVerbose(boolean flag) {
		this.verbose = flag;
	}

	public void setPassiveMode(boolean flag) {
		this.passive = flag;
	}

	public void start() throws SynchronizeException {
		// create directories
		File fLocal = new File(this.localFolder);
		fLocal.mkdirs();

		try {
			if (this.ignoreFileSuffix.size() > 0) {
				log.info("Ignoring files with suffix: "
						+ this.ignoreFileSuffix);
			}

			this.client = new FTPClient();

			boolean terminate = false;
			try {
				this.client.connect(this.host, this.port);
				// connect can return normally while the server answers with a non-positive reply
				// code, so the code is checked separately.
				if (!FTPReply.isPositiveCompletion(this.client.getReplyCode())) {
					throw new SynchronizeException(
							"Cannot connect!");
				}
				log.info("Connection " + this.host + ":" + this.port);
			} catch (SocketTimeoutException e) {
				throw new SynchronizeException("SocketTimeout!",
						e);
			}

			// login to server
			if (!this.client.login(this.user, this.pass)) {
				throw new SynchronizeException(
						"Cannot login, check User id/pass");
			}

			log.info("User '"
					+ this.user
					+ "' successfully logged in (System: "
					+ ((this.client.getSystemName() != null) ? this.client
							.getSystemName() : "n/a") + ").");

			// Passive mode is set before any listing or transfer opens a data connection.
			if (passive)
				this.client.enterLocalPassiveMode();

			// set the transfer type to binary for image files, etc.
			if (!this.client.setFileType(FTP.BINARY_FILE_TYPE)) {
				throw new SynchronizeException(
						"Cannot set file type.");
			}

			log.info("File type set to BINARY");

			// read local directories & files
			readLocalDirectory();

			// read FTP directories & files
			readFTPDirectory();

			// First Round: check local & FTP and handle non-empty-directories
			Iterator it = this.localList.keySet().iterator();
			// Both maps keep insertion order, and the scans record a directory before anything
			// inside it, so a directory is created before files under it are uploaded.
			while (!terminate && it.hasNext()) {
				String key = (String) it.next();
				CompareItem file = (CompareItem) this.localList.get(key);
				log.info("checking " + key + "... ");
				if (this.remoteList.containsKey(key)) {
					if (file != null) {
						// this is a file
						int equality = ((CompareItem) this.remoteList.get(key))
								.compareTo(file);
						if (equality == 0) {
							log.info("is up-to-date");
						} else if (equality == -1) {
							log.info("is NEW LOCAL. Upload file.");
							try {
								uploadFile(
										file.getLocalFile(),
										escapeCharacters(this.remoteFolder
												+ key));
							} catch (Exception e) {
								log.info(e);
								// ignore - go to the next file
							}
						} else {
							log.info("is NEWER on FTP server. Download file.");
							try {
								downloadFile(
										file.getLocalFile(),
										escapeCharacters(this.remoteFolder
												+ key));
							} catch (Exception e) {
								log.info(e);
								// ignore - go to the next file
							}
						}
					} else {
						log.info("exists.");
					}

					// Removing the matched key leaves remoteList with only what exists solely on
					// the server.
					this.remoteList.remove(key);
				} else {
					if (file != null) {
						// upload missing file
						log.info("is MISSING on FTP server. Upload file.");
						try {
							uploadFile(file.getLocalFile(), escapeCharacters(this.remoteFolder
									+ key));
						} catch (Exception e) {
							e.printStackTrace(System.err);
							// ignore - go to the next file
						}
					} else {
						// now create MISSING directory
						log.info("is MISSING on FTP server. Create directory.");
						// Only this one level is made; its parent directories come earlier in
						// localList, so they are handled first.
						createFTPDirectory(key);
					}
				}
			}

			// Second Round: process remote non-empty-directories
			it = this.remoteList.keySet().iterator();
			while (!terminate && it.hasNext()) {
				String key = (String) it.next();
				CompareItem file = (CompareItem) this.remoteList.get(key);
				log.info("checking " + key + "... ");
				if (file != null) {
					// download missing file
					log.info("MISSING locally. Download file.");
					try {
						// createFile throws for keys whose canonical path escapes localFolder, and
						// the catch below then skips that file.
						downloadFile(createFile(this.localFolder + key),
								escapeCharacters(this.remoteFolder + key));
					} catch (Exception e) {
						e.printStackTrace(System.err);
						// ignore - go to the next file
					}
				} else {
					// now create MISSING directory
					log.info("is MISSING locally. Create directory.");
					createDirectory(key);
				}
			}

			// File.delete removes a directory only when it is empty.
			if (this.localDeleteDirs.size() > 0) {
				log.info("Removing local directories:");
				it = this.localDeleteDirs.iterator();
				while (it.hasNext()) {
					File f = new File((String) it.next());
					try {
						f.delete();
						log.info(f.getAbsolutePath() + " removed");
					} catch (Exception e) {
						log.error(e);
					}
				}
			}

			if (this.remoteDeleteDirs.size() > 0) {
				log.info("Removing remote directories:");
				it = this.remoteDeleteDirs.iterator();
				while (it.hasNext()) {
					String next = (String) it.next();
					try {
						if (this.client.removeDirectory(next)) {
							log.info(next + " removed");
						} else {
							log
									.info("Error removing remote directory '"
											+ next + "'!");
						}
					} catch (Exception e) {
						if (this.verbose) {
							e.printStackTrace(System.err);
						}
						log
								.info("Error removing remote directory '" + next
										+ "'!");
					}
				}
			}

		} catch (Exception e) {
			throw new SynchronizeException(e);
		} finally {
			// disconnect from server
			try {
				// isConnected covers the case where connect failed before a session existed.
				if (this.client.isConnected()) {
					this.client.disconnect();
				}
			} catch (IOException ignore) {
				log.error(ignore);
			}
		}
	}

	/**
	 * A key whose canonical path lies outside localFolder, or cannot be resolved, is skipped in
	 * the same way as a failed mkdir.
	 */
	private void createDirectory(String key) {
		File dir = new File(this.localFolder + key);
		boolean inside;
		try {
			inside = isInsideLocalFolder(dir);
		} catch (IOException e) {
			inside = false;
		}
		if (inside && dir.mkdir()) {
			log.info("Directory '" + key + "' created.");
		} else {
			log.info("Error createing directory! Skipped.");
		}
	}

	/**
	 * makeDirectory creates one level under remoteFolder; a false result is logged and the run
	 * continues.
	 */
	private void createFTPDirectory(String key) throws IOException {

		if (this.client.makeDirectory(this.remoteFolder + key)) {
			log.info("Directory '" + key + "' created.");
		} else {
			log.info("Error creating directory! Skipped.");
		}

	}

	/**
	 * Example: with localFolder "data/", the key "/../x" resolves outside it and raises an
	 * IOException instead of returning a File.
	 */
	private File createFile(String path) throws IOException {
		File newFile = new File(path);
		if (!isInsideLocalFolder(newFile)) {
			throw new IOException("Path outside of local folder: " + path);
		}
		return newFile;
	}

	/**
	 * The separator appended to the canonical base stops a sibling folder that shares its name
	 * prefix from passing the check.
	 */
	private boolean isInsideLocalFolder(File f) throws IOException {
		String base = new File(this.localFolder).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return f.getCanonicalPath().startsWith(prefix);
	}

	/**
	 * Returns the path unchanged; every remote path used in a transfer passes through here.
	 */
	private String escapeCharacters(String path) {
		return path;

	}

	/**
	 * The whole remote file is buffered in memory first, so the local file is opened and
	 * overwritten only after retrieveFile reports success; on failure the existing local copy
	 * stays as it was.
	 */
	public void downloadFile(File localFile, String remotePath)
			throws IOException {

		ByteArrayOutputStream downStream = new ByteArrayOutputStream();

		if (this.client.retrieveFile(remotePath, downStream)) {
			OutputStream fileStream = new FileOutputStream(localFile);
			try {
				downStream.writeTo(fileStream);
			} finally {
				fileStream.close();
			}
			log.info("File downloaded to "
							+ localFile.getAbsolutePath() + ".");
		} else {
			if (this.verbose)
				System.err.println(this.client.getReplyString());
			log.info("Error downloading file! Skipped.");
		}

		downStream.close();
	}

	/**
	 * A false result from storeFile is logged, with the server reply when verbose is set, and
	 * raises no exception.
	 */
	public void uploadFile(File localFile, String remotePath)
			throws IOException {

		InputStream upStream = new FileInputStream(localFile);

		if (this.client.storeFile(remotePath, upStream)) {
			log.info("File uploaded to " + remotePath + ".");
		} else {
			if (this.verbose)
				System.err.println(this.client.getReplyString());
			log.info("Error uploading file! Skipped.");
		}

		upStream.close();
	}

	/**
	 * Walks the tree depth-first, using dirs as a stack through addFirst and removeFirst. The root
	 * is "", so a top-level file gets the key "/a.txt" and a file in subfolder sub gets
	 * "/sub/b.txt"; File folds the doubled slash in localFolder + "/" + dir.
	 */
	public void readLocalDirectory() {
		log.info("Local Read " + localFolder);
		// create a list of directories (start with the current)
		LinkedList dirs = new LinkedList();
		dirs.addFirst("");
		while (dirs.size() > 0) {
			String dir = (String) dirs.removeFirst();
			log.info("  " + dir + "/");
			File[] localFiles = new File(localFolder + "/" + dir).listFiles();
			for (int i = 0; i < localFiles.length; i++) {
				if (localFiles[i].isDirectory()) {
					// A directory goes in with a null value before its contents are read, and
					// start relies on this to create parents first.
					this.localList.put(dir + "/" + localFiles[i].getName(),
							null);
					dirs.addFirst(dir + "/" + localFiles[i].getName());
				} else {
					if (localFiles[i].isFile()) {
						// A non-empty fileName keeps only files with that name, at any depth;
						// otherwise the suffix filter decides. Directories are recorded either
						// way.
						if (!"".equals(this.fileName)) {
							if (localFiles[i].getName().equals(this.fileName))
								this.localList.put(
										dir + "/" + localFiles[i].getName(),
										new CompareItem(localFiles[i]));
						} else {
							if (this.checkFileSuffix(localFiles[i].getName()))
								this
										.localList.put(dir + "/"
												+ localFiles[i].getName(),
												new CompareItem(localFiles[i]));
						}
					}
				}
			}
		}
	}

	/**
	 * Mirrors readLocalDirectory over the FTP connection so that both maps share identical keys,
	 * and applies the same fileName and suffix rules to files.
	 */
	public void readFTPDirectory() throws IOException {
		log.info("Remote Read " + remoteFolder);

		// create a list of directories (start with the current)
		LinkedList ftpDirs = new LinkedList();
		ftpDirs.addFirst("");
		while (ftpDirs.size() > 0) {
			String dir = (String) ftpDirs.removeFirst();
			log.info("   " + dir + "/");
			log.info(remoteFolder + "/" + dir);
			FTPListParseEngine list = this.client
					.initiateListParsing(this.remoteFolder + "/" + dir);
			while (list.hasNext()) {
				// Takes one parsed entry per call, and files[0] is that entry.
				FTPFile[] files = list.getNext(1);
				FTPFile file = files[0];
				// add item to the list
				if (file.isDirectory()) {
					// add directory
					this.remoteList.put(dir + "/" + file.getName(), null);
					ftpDirs.addFirst(dir + "/" + file.getName());
				} else if (file.isFile()) {
					// add file
					if (!"".equals(this.fileName)) {
						if (file.getName().equals(this.fileName))
							this.remoteList.put(dir + "/" + file.getName(),
									new CompareItem(file));
					} else {
						if (checkFileSuffix(file.getName())) {
							this.remoteList.put(dir + "/" + file.getName(),
									new CompareItem(file));
						}
					}
				}
			}
		}
	}

	/**
	 * Accepts every name when ignoreFiles added no suffixes; otherwise it accepts only names
	 * ending with one of them, so ignoreFiles(".txt") limits both scans to .txt files.
	 */
	private boolean checkFileSuffix(String name) {
		// set to download all files
		if (this.ignoreFileSuffix.size() == 0)
			return true;

		Iterator it = this.ignoreFileSuffix.iterator();
		while (it.hasNext()) {
			if (name.endsWith((String) it.next()))
				return true;
		}

		return false;
	}
}
