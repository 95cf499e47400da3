/*
 * Mirrors a remote FTP folder into a local folder on a background executor. start creates the
 * local folder and queues a task. The task connects, logs in and switches to binary mode. It then
 * walks both trees into path-keyed maps and downloads each remote file that is newer than its
 * local copy or missing locally, also creating missing local directories. Keys look like
 * "/sub/a.txt"; directories map to null and files to a CompareItem. The client field is set by
 * that task, so readFTPDirectory and downloadFile only work while it holds a connected client.
 */
package com.evratia.client.core.sync;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPListParseEngine;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

public class CheckOutJob {
	private static Logger log = Logger.getLogger(CheckOutJob.class);

	private String host;
	private String user;
	private String pass;
	private String remoteFolder;
	private String localFolder;
	private String fileName;
	private int port;

	private boolean verbose = false;
	private boolean passive = false;

	/**
	 * Name endings taken from ignoreFiles; when the list is not empty, both directory reads keep
	 * only files whose names end with one of them (see checkFileSuffix).
	 */
	private AbstractList ignoreFileSuffix;

	/**
	 * Insertion order means a directory key always precedes the keys of its contents, which lets
	 * the remote loop create directories one level at a time.
	 */
	private LinkedHashMap localList;
	private LinkedHashMap remoteList;

	private LinkedList localDeleteDirs;
	private LinkedList remoteDeleteDirs;

	private FTPClient client;
	private FTPClientConfig conf;
	private ExecutorService exec = null;

	public CheckOutJob(String host, int port, String user, String pass,
			String localFolder, String remoteFolder, String fileName,
			ExecutorService executor) {
		this.host = host;
		this.port = port;
		this.user = user;
		this.pass = pass;
		// A trailing slash is appended so paths can be built as folder plus key.
		this.localFolder = localFolder + "/";
		this.remoteFolder = remoteFolder + "/";
		this.fileName = fileName;
		localList = new LinkedHashMap();
		remoteList = new LinkedHashMap();
		localDeleteDirs = new LinkedList();
		remoteDeleteDirs = new LinkedList();
		ignoreFileSuffix = new ArrayList();
		exec = executor;
	}

	/**
	 * Splits on spaces; repeated calls add to the list rather than replacing it.
	 */
	public void ignoreFiles(String ignoreFiles) {
		StringTokenizer st = new StringTokenizer(ignoreFiles, " ");
		while (st.hasMoreElements()) {
			ignoreFileSuffix.add(st.nextElement());
		}
	}

	public void setVerbose(boolean v) {
		this.verbose = v;
	}

	public void setPassiveMode(boolean p) {
		this.passive = p;
	}

	/**
	 * Returns as soon as the task is queued; connection and transfer errors inside the task are
	 * logged, not thrown to the caller.
	 */
	public void start() throws SynchronizeException {
		File fLocal = new File(this.localFolder);
		fLocal.mkdirs();

		try {
			exec.execute(new Runnable() {

				@Override
				public void run() {
					try {
						if (ignoreFileSuffix.size() == 0) {
						}

						client = new FTPClient();
						try {
							conf = new FTPClientConfig();
							// Date patterns and control encoding let the listing parser read
							// timestamps and names in the server's locale-specific format.
							conf.setDefaultDateFormatStr("yyyy년 M월 d일");
							conf.setRecentDateFormatStr("M월 d일 HH:mm");
							client.configure(conf);
							client.setControlEncoding("euc-kr");
							client.connect(host, port);

							// connect does not fail on a refusal reply, so the greeting code is
							// checked explicitly.
							if(!FTPReply.isPositiveCompletion(client.getReplyCode())) {
								throw new SynchronizeException("Cannot connect!");
							}
						} catch (SocketTimeoutException ste) {
							throw new SynchronizeException("SocketTimeout!", ste);
						}

						if (!client.login(user, pass)) {
							throw new SynchronizeException("Cannot login, check User id/pass");
						}

						if (passive) {
							client.enterLocalPassiveMode();
						}

						if (!client.setFileType(FTP.BINARY_FILE_TYPE)) {
							throw new SynchronizeException("Cannot set file type.");
						}

						// Both reads fill the maps that the two comparison loops then consume.
						readLocalDirectory();
						readFTPDirectory();
					    // Compare files
						boolean terminate = false;

						for (Iterator it = localList.keySet().iterator(); it.hasNext() && !(terminate); ) {
							String key = (String) it.next();
							CompareItem file = (CompareItem) localList.get(key);

							if (remoteList.containsKey(key)) {
								if (file != null) {
									int compare = ((CompareItem) remoteList.get(key)).compareTo(file);

									// compareTo gives 1 only when the remote time is strictly
									// later: remote 2000 against local 1000 downloads, while 1000
									// against 1000 gives -1 and skips.
									if (compare != -1)
										try {
											downloadFile(file.getLocalFile(), escapeCharacters(remoteFolder + key));
										} catch (Exception e) {
											log.error(e);
										}
								}
								// Removing matched keys, directories included, leaves remoteList
								// holding only entries with no local counterpart, which the next
								// loop fetches.
								remoteList.remove(key);
							}
						}

						for (Iterator it = remoteList.keySet().iterator(); it.hasNext() && !(terminate); ) {
							String key = (String) it.next();
							CompareItem file = (CompareItem) remoteList.get(key);
							if (file != null) {
								try {
									// createFile rejects keys resolving outside localFolder; the
									// exception is logged so the loop goes on to the next entry.
									downloadFile(createFile(localFolder + key), escapeCharacters(remoteFolder + key));
								} catch (Exception e) {
									log.error(e);
								}
							} else {
								// A null value marks a directory; mkdir creates only one level,
								// which works because the parent key came earlier in the map.
								createDirectory(key);
							}
						}

						if (localDeleteDirs.size() > 0) {
							for (Iterator it = localDeleteDirs.iterator(); it.hasNext(); ) {
								File f = new File((String) it.next());
								try {
									f.delete();
								} catch (Exception e) {
								    e.printStackTrace(System.err);
								}
							}
						}

						if (remoteDeleteDirs.size() > 0)
							for (Iterator it = remoteDeleteDirs.iterator(); it.hasNext(); ) {
								String name = (String) it.next();
								try {
									client.removeDirectory(name);
								} catch (Exception e) {
								}
							}
					}
					catch (Exception e) {
						log.error("Synchronization failed", e);
					} finally {
						try {
							// Disconnects on every outcome so the control connection is not left
							// open.
							if (client.isConnected())
								client.disconnect();
						} catch (IOException e) {
						}
					}
				}
			});
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Returns without creating anything when the path resolves outside localFolder or its
	 * canonical form cannot be computed.
	 */
	private void createDirectory(String key) {
		File dir = new File(localFolder + key);
		try {
			if (!isInsideLocalFolder(dir)) {
				return;
			}
		} catch (IOException e) {
			return;
		}
		dir.mkdir();
	}

	private File createFile(String uri) throws IOException {
		File f = new File(uri);
		if (!isInsideLocalFolder(f)) {
			throw new IOException("Path outside local folder: " + uri);
		}
		return f;
	}

	/**
	 * Canonical paths resolve "..", "." and symbolic links before comparing; the trailing
	 * separator on the prefix stops a base of /data/app from accepting /data/app2/x.
	 */
	private boolean isInsideLocalFolder(File f) throws IOException {
		String base = new File(localFolder).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		String path = f.getCanonicalPath();
		return path.equals(base) || path.startsWith(prefix);
	}

	private String escapeCharacters(String uri) {
		return uri;
	}

	/**
	 * The whole remote file is buffered in memory before the local file is opened, so a failed
	 * retrieve leaves any existing local file untouched; memory use equals the file size.
	 */
	public void downloadFile(File lFile, String rFilePath) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		if (!this.client.retrieveFile(rFilePath, buf)) {
			throw new IOException("Cannot retrieve " + rFilePath);
		}

		OutputStream os = new FileOutputStream(lFile);
		try {
			buf.writeTo(os);
		} finally {
			os.close();
		}
	}

	/**
	 * The list is used as a stack through addFirst and removeFirst, so the walk is depth-first;
	 * each key is the path relative to localFolder, beginning with "/".
	 */
	public void readLocalDirectory() {
		// queue creation
		LinkedList queue = new LinkedList();
		queue.addFirst("");

		while (queue.size() > 0) {
			// shift
			String dir = (String) queue.removeFirst();

			File[] files = new File(localFolder + "/" + dir).listFiles();
			for (int i = 0; i < files.length; i++)
				if (files[i].isDirectory()) {
					localList.put(dir + "/" + files[i].getName(), null);
					queue.addFirst(dir + "/" + files[i].getName());
				} else if (files[i].isFile()){
					// A non-empty fileName keeps only files with exactly that name in any
					// directory; otherwise the suffix filter decides.
					if(!"".equals(fileName)) {
						if(files[i].getName().equals(fileName)) {
							localList.put(dir + "/" + files[i].getName(), new CompareItem(files[i]));
						}
					}
					else {
						if(checkFileSuffix(files[i].getName())) {
							localList.put(dir + "/" + files[i].getName(), new CompareItem(files[i]));
						}
					}
				}
		}
	}

	public void readFTPDirectory() throws IOException {
		LinkedList queue = new LinkedList();
		queue.addFirst("");

		while (queue.size() > 0) {
			String dir = (String) queue.removeFirst();

			FTPListParseEngine parser = client.initiateListParsing(remoteFolder + dir);
			while (parser.hasNext()) {
				// Takes one entry at a time from the listing.
				FTPFile file = parser.getNext(1)[0];
				if (file.isDirectory()) {
					remoteList.put(dir + "/" + file.getName(), null);
					queue.addFirst(dir + "/" + file.getName());
				} else if (file.isFile()) {
					if(!"".equals(fileName)) {
						if(file.getName().equals(fileName)) {
							remoteList.put(dir + "/" + file.getName(), new CompareItem(file));
						}
					}
					else {
						if(checkFileSuffix(file.getName())) {
							remoteList.put(dir + "/" + file.getName(), new CompareItem(file));
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true to keep a file: every name passes when no suffixes were given, otherwise only
	 * names ending with one of them, so ".xml" keeps "a.xml" and drops "a.txt".
	 */
	private boolean checkFileSuffix(String fileName) {
		if(ignoreFileSuffix.size() == 0) return true;

		for(Iterator it = ignoreFileSuffix.iterator(); it.hasNext();) {
			String ignore = (String) it.next();
			if(fileName.endsWith(ignore))
				return true;
		}
		return false;
	}

}
