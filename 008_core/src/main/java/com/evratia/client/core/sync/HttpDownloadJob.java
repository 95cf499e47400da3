/*
 * Brings one local folder up to date from an HTTP source, in one direction only. start deletes
 * leftover .temp files and fills localList with the folder's plain files through
 * readLocalDirectory. It then asks ComManagerServer for the remote listing and downloads each
 * entry that is missing locally or carries a newer timestamp. fileDownload writes each file into a
 * .temp sibling and swaps it in by rename, so a transfer that throws midway leaves the old file in
 * place and a .temp file that the next start removes. Download failures are logged per file and
 * the loop moves on.
 */
package com.evratia.client.core.sync;

import com.evratia.client.core.service.common.ComManagerServer;
import com.evratia.server.common.model.RemoteFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.apache.log4j.Logger;

public class HttpDownloadJob {
		
	private static Logger log = Logger.getLogger(HttpDownloadJob.class);
    private String httpUrl;
	private String remoteFolder;
	private String localFolder;
	private String fileName;
	private AbstractList ignoreFileSuffix;
	
	private LinkedHashMap localList;
	
	private String key;
	private CompareItem file;
	private ExecutorService exec = null;
	
	/**
	 * Each of the three path arguments gets a trailing slash, so later code joins names by plain
	 * concatenation: localFolder "dl" and name "a.txt" give "dl/a.txt".
	 */
	public HttpDownloadJob(String httpUrl, String localFolder, String remoteFolder, String fileName,ExecutorService exec) {		
		this.httpUrl = httpUrl+"/";
		this.localFolder = localFolder + "/";
		this.remoteFolder = remoteFolder+ "/";
		this.fileName = fileName;
		this.localList = new LinkedHashMap();
		this.ignoreFileSuffix = new ArrayList();
		this.exec=exec;
	}
	
	

	public void start() throws SynchronizeException {
		// create directories
		File fLocal = new File(this.localFolder);
		fLocal.mkdirs();
		
		//delete temp file
		FilenameFilter filter=new FilenameFilter(){
			public boolean accept(File dir, String name) {   
				return name.toLowerCase().endsWith(".temp");  
			}
		};
		
		// The match ignores case, so "x.TEMP" is removed too; these are partial downloads left by
		// fileDownload.
		File[] fList=fLocal.listFiles(filter);
		for (int x=0;x<fList.length;x++){
			fList[x].delete();
		}
		
		
        // read local directories & files
		readLocalDirectory();
        
		try {
			// read remote file list
			List list=ComManagerServer.getInstance().getRemoteFileList(this.remoteFolder);
			// A null listing ends the run without downloading anything.
			if(list == null )
			    return;
			List realList = new ArrayList(list);
			Iterator it=realList.iterator();
			while(it.hasNext()){
				RemoteFile rf=(RemoteFile)it.next();
				key=rf.getFileName();
				// A non-empty fileName limits the run to that one remote entry.
				if(!"".equals(this.fileName) && !key.equals(this.fileName))
					continue;
				// key and file are fields, overwritten on every pass of this loop.
				file=(CompareItem)localList.get(key);
				// check for local file
				if (localList.containsKey(key)) {
					// this is a file
					Date d=new Date(rf.getTimestamp());
					// Example: a local timestamp of 1000 and a remote one of 2000 trigger a
					// download, while an equal or smaller remote stamp leaves the file alone.
					if (((CompareItem)localList.get(key)).getTimestamp()<rf.getTimestamp()) {
						// remote file is newer
						try {
							fileDownload(key,localFolder);
						} catch (Exception e) {
									// ignore then go to the next file
							log.error(e);
						}
					}
					
				} else {
					// download missing file
					try {
						fileDownload(key,localFolder);
					} catch (Exception e) {
						// ignore then go to the next file
						log.error(e);
					}
				}	
			}		 
			
		} catch (Exception ex) {
			log.error(ex);
		}
		
	}
	
	
	private void fileDownload(String downFileName,String localPath){
		try{
			File fOrg=new File(localPath+downFileName);
			File f=new File(localPath+downFileName+".temp");
			// Both paths are resolved canonically, so a remote name such as "../x" that would land
			// outside localPath is refused before any connection is opened.
			if (!isInsideFolder(fOrg, localPath) || !isInsideFolder(f, localPath)) {
				log.error("Skipping file outside of local folder: " + downFileName);
				return;
			}
			URL url=new URL(httpUrl+downFileName);
			URLConnection connection=url.openConnection();
			
			connection.connect();
			InputStream is=connection.getInputStream();
			if (f.exists() ){
				f.delete();
			}
			f.createNewFile();
			
			FileOutputStream fos=new FileOutputStream(f);
			int r=0;
			// Copies one byte per read call until the stream reports end of data.
			while ((r=is.read())!=-1){
				fos.write(r);
			}
			is.close();
			fos.close();
			// The old file is removed first so that renameTo can take its name.
			if (fOrg.exists() )
				fOrg.delete();
			
			f.renameTo(fOrg);			
		}catch(Exception ex){
			log.error(ex);
		}
	}
	
	/**
	 * Appending a separator to the canonical base stops a sibling such as "/data/x2" from counting
	 * as inside "/data/x".
	 */
	private boolean isInsideFolder(File f, String folder) throws IOException {
		String base = new File(folder).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return f.getCanonicalPath().startsWith(prefix);
	}
	
	/**
	 * Scans only the top level of localFolder and records plain files keyed by bare name, the same
	 * key that start looks up for each remote entry.
	 */
	public void readLocalDirectory(){
		
		
		
		File[] localFiles=new File(localFolder).listFiles();
		for (int i = 0; i < localFiles.length; i++) {
						
		    if (localFiles[i].isFile()) {							
				if(!"".equals(this.fileName)){
					if (localFiles[i].getName().equals(this.fileName))
						localList.put(localFiles[i].getName(),new CompareItem(localFiles[i]));
				} else {
					if (this.checkFileSuffix(localFiles[i].getName()))
						localList.put(localFiles[i].getName(),new CompareItem(localFiles[i]));
				}
			}
		}
	}
	
	/**
	 * Keeps a name when the suffix list is empty or when the name ends with any listed suffix.
	 */
	private boolean checkFileSuffix(String name){
		// set to download all files
		if (ignoreFileSuffix.size() == 0)
			return true;
		
		Iterator it=ignoreFileSuffix.iterator();
		while(it.hasNext()){
			if (name.endsWith((String)it.next()))
				return true;
		}
		
		return false;
	}
	
	public LinkedHashMap getLocalList(){
		return localList;
	}
	
	
}
