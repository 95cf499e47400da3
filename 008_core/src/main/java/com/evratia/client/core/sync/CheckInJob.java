/*
 * Pushes a local folder tree to an FTP server. It connects and logs in, then walks both the local
 * and the remote tree into maps keyed by relative path. It then walks the local map, uploading
 * each file that is absent on the server or for which the server item's compareTo returns -1, and
 * creating remote directories that exist only locally. Both maps share one key scheme, a path
 * starting with "/" below the root folder, holding null for a directory and a CompareItem for a
 * file. The setters and ignoreFiles take effect only when called before start, which disconnects
 * in its finally block.
 */
package com.evratia.client.core.sync;

import com.evratia.client.core.CorePlugin;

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
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPListParseEngine;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

public class CheckInJob {
	private static final Logger log = CorePlugin.getDefault().getLogger(CheckInJob.class);	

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
	 * Filled by ignoreFiles; checkFileSuffix keeps only names that end with one of these entries,
	 * and keeps every name while the list is empty.
	 */
	private AbstractList ignoreFileSuffix;
	
	/**
	 * Relative path mapped to a CompareItem, or to null for a directory. Insertion order follows
	 * the depth-first walk, so a directory key comes before the keys beneath it, and start creates
	 * a remote directory before uploading into it.
	 */
	LinkedHashMap localList;
	LinkedHashMap remoteList;
	
	LinkedList localDeleteDirs;
	LinkedList remoteDeleteDirs;
	
	FTPClient client;
	FTPClientConfig conf;

	public CheckInJob(String host, int port, String user, String pass, String localFolder, String remoteFolder, String fileName) {
		this.host = host;
		this.port = port;
		this.user = user;
		this.pass = pass;
		// A trailing "/" is appended, so "data" becomes "data/" and keys such as "/a/x.txt" are
		// joined onto it as plain strings.
		this.localFolder = localFolder+"/";
		this.remoteFolder = remoteFolder+"/";
		this.fileName = fileName;
		localList = new LinkedHashMap();
		remoteList = new LinkedHashMap();
		localDeleteDirs = new LinkedList();
		remoteDeleteDirs = new LinkedList();
		ignoreFileSuffix = new ArrayList();
	}
	
	public void ignoreFiles(String suffixes) {
		// Splits on spaces only; for ".txt .xml" two entries are added, and runs of spaces yield
		// no empty entries.
		StringTokenizer st = new StringTokenizer(suffixes, " ");
		while (st.hasMoreElements())
			ignoreFileSuffix.add(st.nextElement());
	}
	
	public void setVerbose(boolean flag) {
		verbose = flag;
	}
	
	public void setPassiveMode(boolean flag) {
		passive = flag;
	}

	public void start() throws SynchronizeException {
		File fLocal = new File(localFolder);
		if (!fLocal.exists()){
			fLocal.mkdirs();
		}
		
		try {

			if (ignoreFileSuffix.size() > 0) {
				log.info("Ignoring files with suffix: "+ignoreFileSuffix);
			}
			
			client = new FTPClient();
			try {
				conf = new FTPClientConfig();
				// Listing dates from the server are parsed with these two patterns, together with
				// the euc-kr control encoding set below.
				conf.setDefaultDateFormatStr("yyyy년 M월 d일");
				conf.setRecentDateFormatStr("M월 d일 HH:mm");
				client.configure(conf);
				client.setControlEncoding("euc-kr");
				client.connect(host, port);

				// A connect that returns but has a non-positive reply code still fails the job, as
				// a SynchronizeException.
				if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
					throw new SynchronizeException("Cannot connect!");
				}
				log.info("Connection "+host+":"+port);
			} catch (SocketTimeoutException e) {
				throw new SynchronizeException("SocketTimeout!", e);
			}

			if (!client.login(user, pass)) {
				throw new SynchronizeException("Cannot login, check User id/pass");
			}
			log.info("User '"+user+"' successfully logged in (System: "+((client.getSystemName()!=null)?client.getSystemName():"n/a")+").");

			// Passive mode is set after login and before any listing or transfer, because it
			// governs how the data connections used by readFTPDirectory and uploads are opened.
			if (passive)
				client.enterLocalPassiveMode();

			// Binary type keeps uploaded bytes unchanged instead of applying ASCII line-ending
			// translation.
			if (!client.setFileType(FTP.BINARY_FILE_TYPE))
				throw new SynchronizeException( "Cannot set file type.");
			
			log.info("File type set to BINARY");

			readLocalDirectory();

			// The remote walk needs the logged-in, configured client from the steps above.
			readFTPDirectory();
			
			// Check for local updates/new files
			boolean terminate = false;
			for (Iterator it = localList.keySet().iterator(); 
				it.hasNext() && !terminate; ) {
				String key = (String) it.next();
				CompareItem f = (CompareItem) localList.get(key);
				
				log.info("checking "+key+"... ");
				// A null value marks a directory, so a directory found on both sides is only
				// logged.
				if (remoteList.containsKey(key)) {
					if (f != null) {
						CompareItem server = (CompareItem) remoteList.get(key);
						// Only a result of -1 triggers an upload; any other non-zero result leaves
						// the remote file untouched.
						int equality = server.compareTo(f);
						if (equality == 0) {
							log.info( "is up-to-date");
						} else if (equality == -1) {
							log.info( "is NEW LOCAL. Upload file.");
							try {
								// A failed upload is logged and the loop goes on with the next
								// key.
								uploadFile(f.getLocalFile(), escapeCharacters(remoteFolder+key));
							} catch (Exception e) {
								log.info(e);
							}
						}
					} else {
						log.info( "exists.");
					}
					// Removing matched keys leaves remoteList holding only entries that exist
					// solely on the server.
					remoteList.remove(key);
				} else {
					if (f != null) {
						log.info( "is MISSING on FTP server. Upload file.");
						try {
							uploadFile(f.getLocalFile(), escapeCharacters(remoteFolder+key));
						} catch (Exception e) {
							e.printStackTrace(System.err);
						}
					} else {
						log.info("is MISSING on FTP server. Create directory.");
						// Because directory keys precede their contents, this runs before files
						// under the new directory are uploaded.
						createFTPDirectory(key);
					}
				}
			}
			
			// Remove queued local directories
			if (localDeleteDirs.size()> 0) {
				//--------------------------------------------------------
				//      CLEAR LOCAL DIRECTORIES
				//--------------------------------------------------------
				log.info("Removing local directories:");
				
				for (Iterator it = localDeleteDirs.iterator(); it.hasNext(); ) {
					File f = new File((String)it.next());
					try {
						f.delete();
						log.info(f.getAbsolutePath()+" removed");
					} catch (Exception e) {
						log.error(e);
					}

				}
			}
			
			// Remove queued remote directories
			if (remoteDeleteDirs.size() > 0) {
				//--------------------------------------------------------
				//      CLEAR FTP DIRECTORIES
				//--------------------------------------------------------
				log.info("Removing remote directories:");
				
				for (Iterator it = remoteDeleteDirs.iterator(); it.hasNext(); ) {
					String del = (String)it.next();
					
					try {
						if (client.removeDirectory(del)) {
							log.info(del+" removed");
						} else {
							log.info("Error removing remote directory '"+del+"'!");
						}
					} catch (Exception e) {
						if (verbose) e.printStackTrace(System.err);
						log.info("Error removing remote directory '"+del+"'!");
					}
				}
			}
			
		} catch (Exception e) {
			throw new SynchronizeException(e);
		} finally {
			// Runs on success and on failure, so the control connection is closed whichever way
			// start exits.
			try {
				if (client.isConnected()) {
					client.disconnect();
				}
			} catch (IOException ignore) {
				log.error(ignore);
			}
		}
	}
	
	private void createDirectory(String key) {
		if ((new File(localFolder+key)).mkdir())
			log.info("Directory '"+key+"' created.");
		else
			log.info("Error createing directory! Skipped.");
	}
	
	private void createFTPDirectory(String key) throws IOException {
		if (client.makeDirectory(remoteFolder+key)) {
			log.info("Directory '"+key+"' created.");
		} else {
		    log.info("Error creating directory! Skipped.");
		}
	}
	
	private File createFile(String path) throws IOException {
		File newFile = new File(path);
		newFile.createNewFile();
		return newFile;
	}

	private String escapeCharacters(String path){
		return path;
	}
	
	/**
	 * Writes the remote file into localFile, creating or truncating it; a false result from
	 * retrieveFile is logged and skipped rather than thrown.
	 */
	public void downloadFile(File localFile, String remotePath) throws IOException {
		OutputStream downStream = new FileOutputStream(localFile);
		if (client.retrieveFile(remotePath, downStream)) {
			log.info("File downloaded to "+localFile.getAbsolutePath()+".");
		} else {
			if (verbose) 
				System.err.println(client.getReplyString());
			log.info("Error downloading file! Skipped.");
		}
		downStream.close();
	}
	
	/**
	 * A false result from storeFile is logged, with the server reply printed when verbose, instead
	 * of throwing.
	 */
	public void uploadFile(File localFile, String remotePath) throws IOException {
		InputStream upStream = new FileInputStream(localFile);
		
		if (client.storeFile(remotePath, upStream)) {
			log.info("File uploaded to "+remotePath+".");
		} else {
			if (verbose)
				System.err.println(client.getReplyString());
			log.info("Error uploading file! Skipped.");
		}
		upStream.close();
	}
	
	/**
	 * Uses dirs as a stack (addFirst and removeFirst), giving a depth-first walk. For a root
	 * holding folder "a" with "x.txt", the first pass lists the root and stores "/a" with null,
	 * then the next pass stores "/a/x.txt".
	 */
	public void readLocalDirectory() {
		log.info("Local Read "+localFolder);
		LinkedList dirs = new LinkedList();
		dirs.addFirst("");

		while (dirs.size() > 0) {
			String dir = (String) dirs.removeFirst();
			
			log.info("  "+dir+"/");
			File[] localFiles = new File(localFolder+"/"+dir).listFiles();
			for (int i = 0; i < localFiles.length; ++i) {
				if (localFiles[i].isDirectory()) {
					localList.put(dir+"/"+localFiles[i].getName(), null);
					dirs.addFirst(dir+"/"+localFiles[i].getName());
				} else if (localFiles[i].isFile()) {
					// A non-empty fileName keeps only files with exactly that name, in any
					// subdirectory, and bypasses the suffix check. A null fileName keeps no files,
					// since equals(null) is false.
					if (!"".equals(fileName)) {
						if (localFiles[i].getName().equals(fileName)) {
							localList.put(dir+"/"+localFiles[i].getName(), 
									new CompareItem(localFiles[i]));
						} 
					} else {
						if (checkFileSuffix(localFiles[i].getName())) {
							localList.put(dir+"/"+localFiles[i].getName(), 
									new CompareItem(localFiles[i]));
						}
					}
				}
			}
		}
	}
	
	/**
	 * Builds keys exactly as readLocalDirectory does, so that the same relative path on both sides
	 * yields the same map key.
	 */
	public void readFTPDirectory() throws IOException {
		log.info("Remote Read "+remoteFolder);
		LinkedList ftpDirs = new LinkedList();
		ftpDirs.addFirst("");
		
		while (ftpDirs.size() > 0) {
			String dir = (String) ftpDirs.removeFirst();
			log.info("   "+dir+"/");
			log.info(this.remoteFolder+"/"+dir);
			FTPListParseEngine list = client.initiateListParsing(this.remoteFolder+"/"+dir);
			
			while (list.hasNext()) {
				// Pulls one parsed entry per call until the listing is exhausted.
				FTPFile file = list.getNext(1)[0];
				if (file.isDirectory()) {
					remoteList.put(dir+"/"+file.getName(), null);
					ftpDirs.addFirst(dir+"/"+file.getName());
				} else if (file.isFile()) {
					if (!"".equals(fileName)) {
						if (file.getName().equals(fileName)) {
							remoteList.put(dir+"/"+file.getName(), 
									new CompareItem(file));
						} 
					} else {
						if (checkFileSuffix(file.getName())) {
							remoteList.put(dir+"/"+file.getName(), 
									new CompareItem(file));
						}
					}
				} 
			}
		}
	}
	
	/**
	 * With the list [".txt"], "a.txt" returns true and "a.log" false.
	 */
	private boolean checkFileSuffix(String name) {
		if (ignoreFileSuffix.size() == 0) 
			return true;
		
		for (Iterator it2 = ignoreFileSuffix.iterator(); it2.hasNext(); ) {
			String fs = (String)it2.next();
			if (name.endsWith(fs)) return true;
		}
		
		return false;
	}



}
