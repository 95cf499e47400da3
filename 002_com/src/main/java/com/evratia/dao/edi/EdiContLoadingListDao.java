/*
 * Declares data access for EDI container loading lists, where every call but one is keyed by a
 * ContainerLoadingListDomain and the exception takes a HashMap. It covers list queries for loading
 * lists, vessel visits and containers, updates and deletes, and a live container count.
 */
package com.evratia.dao.edi;

import com.evratia.domain.edi.ContainerLoadingListDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface EdiContLoadingListDao {

	public ArrayList<ContainerLoadingListDomain> getListEidContLoadingList(ContainerLoadingListDomain containerLoadingListDomain);
	public ArrayList<ContainerLoadingListDomain> getListVesselVisit(ContainerLoadingListDomain containerLoadingListDomain);
	public ArrayList<ContainerLoadingListDomain> getListContainerList(ContainerLoadingListDomain containerLoadingListDomain);
	public String getContLoadingListPost(HashMap hm);
	public int updateContainer(ContainerLoadingListDomain containerLoadingListDomain);	
	public void updateContainerLoadingList(ContainerLoadingListDomain containerLoadingListDomain);
	/**
	 * The count comes back as a String, not a number.
	 */
	public String getColdltLiveContCnt(ContainerLoadingListDomain containerLoadingListDomain);
	public void deleteContainerListLive(ContainerLoadingListDomain containerLoadingListDomain);
	/**
	 * Unlike deleteContainerListLive, this returns the affected row count.
	 */
	public int deleteContainerList(ContainerLoadingListDomain containerLoadingListDomain);
	public void updateContainerListRemarks(ContainerLoadingListDomain containerLoadingListDomain);
	public int updateContainerCount(ContainerLoadingListDomain containerLoadingListDomain);
		
}
