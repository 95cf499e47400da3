package com.evratia.domain.logic.ondock;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.ondock.EmptyContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface EmptyLoadingListService {
	/**
	 * 화면에서 전달받은 파라밍터 값을 전달하여, 값을 취득한다.
	 * Description 
	 * @param domain
	 * @return empty container list
	 */	
	public ArrayList<EmptyContainerDomain> getListEmptyCont(EmptyContainerDomain domain);
	/**
	 * Deletes the booking load data and inserts the given list.
	 * Description 
	 * @param emptyContAry
	 * @param hm
	 */	
	public void saveEmptyLoadingList(ArrayList<EmptyContainerDomain> emptyContAry, HashMap hm) throws Exception;
	/**
	 * Builds the EDI loading list and its spreadsheet, then optionally uploads them by FTP and
	 * mails them. Send failures come back as a message.
	 */
	public ResultDataDomain sendEdiEmptyLoadingList(ArrayList<EmptyContainerDomain> emptyContAry, HashMap hm) throws Exception;
}
