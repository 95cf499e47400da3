/*
 * Declares the operations on BAPLIE records and their container lists: querying, saving edits,
 * posting, updating vessel-visit load ports, counting containers and deleting.
 */
package com.evratia.domain.logic.edi;

import com.evratia.domain.edi.BaplieInOutboundDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface BaplieInOutboundService {

	public ArrayList<BaplieInOutboundDomain> getListBaplieInOutbound(BaplieInOutboundDomain BaplieInOutboundDoamin);
	public ArrayList<BaplieInOutboundDomain> getListBaplieContList(BaplieInOutboundDomain baplieDomain);
	public HashMap<String, String> getUpdateBaplieList(BaplieInOutboundDomain baplieDomain);
	public Boolean getUpdateBaplieContainer(BaplieInOutboundDomain baplieDomain);
	public String getBapliePost(HashMap hm);

	public Boolean getBaplieVslVisitUpdateList(HashMap hm);
	public HashMap<String, String> getBaplieVslVisitUpdate(HashMap hm);
	/**
	 * Returns how many containers sit under the given sequence number; the vessel-visit save uses
	 * it to decide whether container rows are updated.
	 */
	public int getBaplieContCnt(String seqNo);
	public HashMap<String, String> deleteBaplieContainer(BaplieInOutboundDomain baplieDomain);
	public HashMap<String, String> deleteBaplieList(BaplieInOutboundDomain baplieDomain);
}
