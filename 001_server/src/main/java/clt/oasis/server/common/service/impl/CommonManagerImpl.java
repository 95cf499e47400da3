/*
 * Builds a list of RemoteFile entries, one for each regular file directly inside a given
 * directory, recording its name, size and last-modified time. Any failure is logged, and whatever
 * was collected up to that point is returned.
 */
package clt.oasis.server.common.service.impl;

import com.evratia.server.common.model.RemoteFile;
import clt.oasis.server.common.service.CommonManager;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class CommonManagerImpl implements CommonManager {

	private static final Logger log = Logger
			.getLogger(CommonManagerImpl.class);

	public CommonManagerImpl() {}


	/**
	 * 디렉토리의 파일리스트
	 * @see clt.oasis.server.common.service.CommonManager#getRemoteFileList(java.lang.String)
	 */
	public List getRemoteFileList(String directory) {
		List rtFiles = new ArrayList();
		RemoteFile rtFile = null;
		try {
			File f = new File(directory);
			URI uri = f.toURI();
			File f1 = new File(uri);
			File[] list = f1.listFiles();
			
			// listFiles returns null when the path is not a directory or cannot be read, so this
			// loop then throws NullPointerException; it is caught below and the caller gets an
			// empty list.
			for(int i=0; i<list.length; i++){
				// Subdirectories and other non-file entries are skipped, so the result never
				// descends into nested directories.
				if ( list[i].isFile() ){
					rtFile = new RemoteFile();
					rtFile.setFileName(list[i].getName());
					rtFile.setSize(list[i].length());
					rtFile.setTimestamp(list[i].lastModified());
					
					rtFiles.add(rtFile);
				}
			}			
		} catch (NullPointerException ne){
			log.error(ne.getMessage(), ne);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		return rtFiles;
	}
}
