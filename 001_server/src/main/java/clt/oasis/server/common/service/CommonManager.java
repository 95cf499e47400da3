/*
 * Declares the service contract for listing the files of a server-side directory.
 */
package clt.oasis.server.common.service;

import java.util.List;

public interface CommonManager {
	public static final String NAME = "commonManagerProxy";
	
	/** 파일리스트 가져오기 */
	public List getRemoteFileList(String directory);
}
