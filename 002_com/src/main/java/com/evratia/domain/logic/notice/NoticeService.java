/*
 * Declares notice operations: list and single lookups, insert, update and several deletes, where
 * single lookups and deletes accept either a NoticeDomain or an int seqno.
 */
package com.evratia.domain.logic.notice;

import com.evratia.domain.notice.NoticeDomain;

import java.util.ArrayList;

public interface NoticeService {
	
	public ArrayList<NoticeDomain> getSelectList(NoticeDomain domain);
	
	public NoticeDomain getSelect(NoticeDomain domain);
	public NoticeDomain getSelect(int seqno);
	
	public void insert(NoticeDomain domain);
	
	public void update(NoticeDomain domain);
	
	public void delete(int seqno);
	
	public void delete(NoticeDomain domain);
	public void deleteWeb(NoticeDomain domain);
	
	public void deleteAll();
	
}
