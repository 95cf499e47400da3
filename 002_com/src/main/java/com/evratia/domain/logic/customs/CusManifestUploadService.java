package com.evratia.domain.logic.customs;

import flex.messaging.io.ArrayCollection;

/**
 * uploadManifest takes manifest and container rows as flex.messaging.io ArrayCollection lists.
 */
public interface CusManifestUploadService {

	/**
	 * manifest 저장.
	 * @param path
	 * @param fileName
	 * @param userId
	 */
	void saveManifest(String path, String fileName, String userId);
	
	/**
	 * manifest 업로드
	 * @param manifestList
	 * @param rsvd1Param
	 */
	String uploadManifest(ArrayCollection manifestList, ArrayCollection rsvd1Param); 
}
