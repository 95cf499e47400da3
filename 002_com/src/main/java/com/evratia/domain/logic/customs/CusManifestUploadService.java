package com.evratia.domain.logic.customs;

import flex.messaging.io.ArrayCollection;

/**
 * uploadManifest takes manifest and container rows as flex.messaging.io ArrayCollection lists.
 */
public interface CusManifestUploadService {

	/**
	 * manifest 저장.
	 * @param seq
	 * @param point
	 * @param userId
	 */
	void saveManifest(String seq, String point, String userId);
	
	/**
	 * manifest 업로드
	 * @param manifestList
	 * @param contList
	 */
	String uploadManifest(ArrayCollection manifestList, ArrayCollection contList); 
}
