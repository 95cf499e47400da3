/*
 * Declares plan lookups and batch insert, update and delete calls; the implementation runs each
 * batch in one transaction, rolling back and rethrowing on failure.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.domain.ondock.BookingEmptyOutPlanDomain;

import java.util.ArrayList;

/**
 * 적입계획 조회/입력/갱신/삭제
 */
public interface BookingEmptyOutPlanService {
	
	public ArrayList getEmptyOutPlan(BookingEmptyOutPlanDomain emptyOutPlanDomain);
	public ArrayList getEmptyContList(BookingEmptyOutPlanDomain emptyOutPlanDomain);
	
	/**
	 * Rows with state INSERT are deleted, then inserted; all other rows are updated.
	 */
	public void insCypMtyOutPlan(ArrayList<BookingEmptyOutPlanDomain> emptyOutPlanAry) throws Exception;  
	public void upCypMtyOutPlan(ArrayList<BookingEmptyOutPlanDomain> emptyOutPlanAry) throws Exception;
	public void delCypMtyOutPlan(ArrayList<BookingEmptyOutPlanDomain> emptyOutPlanAry) throws Exception;  
	
}
