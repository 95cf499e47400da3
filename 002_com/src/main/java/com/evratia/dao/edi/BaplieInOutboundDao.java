/*
 * Declares data access for BAPLIE in/outbound records. Its list queries take a
 * BaplieInOutboundDomain as criteria, its updates and deletes act on lists and containers, and the
 * remaining calls are keyed by a raw HashMap or a sequence number string.
 */
package com.evratia.dao.edi;

import com.evratia.domain.edi.BaplieInOutboundDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface BaplieInOutboundDao {

	public ArrayList<BaplieInOutboundDomain> getListBaplieInOutbound(BaplieInOutboundDomain bapliDomain); 
	public ArrayList<BaplieInOutboundDomain> getListBaplieContList(BaplieInOutboundDomain bapliDamain);
	public int updateBaplieContainer(BaplieInOutboundDomain baplieDomian);
	public void updateBaplieList(BaplieInOutboundDomain baplieDomian);
	public String getBapliePost(HashMap hm);
	public int updateVslVisitBaplie(HashMap hm);
	public void updateVslVisitBaplieCont(HashMap hm);
	public String getBaplieContCnt(String seqNo);
	public void deleteContainerList(BaplieInOutboundDomain baplieDomain);
	public void deleteBaplieList(BaplieInOutboundDomain baplieDomain);
	
}
