/*
 * Declares the data operations for empty-container loading lists: a list query by
 * EmptyContainerDomain, single and batched inserts, a parameterless delete, an EDI send returning
 * a String, and a container update.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.EmptyContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface EmptyLoadingListDao {
	
	public ArrayList<EmptyContainerDomain> getListEmptyCont(EmptyContainerDomain domain) 	;
	public void insertBatchEvtBookingLoad(final ArrayList<EmptyContainerDomain> emptyAry,HashMap hm, final String saveType)  ;
	public void insertEvtBookingLoad(EmptyContainerDomain domain)  ;
	public void deleteEvtBookingLoad()  ;
	public String sendEdiEmptyLoadingList(HashMap hm)  ;
	public void updateCycContByEmptyLoading(EmptyContainerDomain domain) ;
  
}
