/*
 * Declares the container loading list operations: list and vessel-visit queries, posting, saving
 * container and list edits, counting live containers and deleting containers.
 */
package com.evratia.domain.logic.edi;

import com.evratia.domain.edi.ContainerLoadingListDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface EdiContLoadingListService {

	public ArrayList<ContainerLoadingListDomain> getListEdiContLoadingList(ContainerLoadingListDomain containerLoadingListDomain);
	public ArrayList getListVesselVisit(ContainerLoadingListDomain containerLoadingListDomain);
	public ArrayList<ContainerLoadingListDomain> getListContainerList(ContainerLoadingListDomain containerLoadingListDomain);
	public String getEidContLoadingListPost(HashMap hm);
	public HashMap<String, String> getUpdateContainerLoadigList(ContainerLoadingListDomain containerLoadingListDomain);
	public Boolean getUpdateContainer(ContainerLoadingListDomain containerLoadingListDomain);
	/**
	 * The implementation parses this count from text, so a non-numeric value surfaces as an
	 * exception.
	 */
	public int getColdltLiveContCnt(ContainerLoadingListDomain containerLoadingListDomain);
	public HashMap<String, String> deleteContainer(ContainerLoadingListDomain containerLoadingListDomain);
}
