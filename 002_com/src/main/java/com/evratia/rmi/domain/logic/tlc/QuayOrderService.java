/*
 * Declares the quay order operations. These list orders for discharging, loading, job-bay loading
 * and a manager view, and complete orders for discharging, loading and shifting, returning a
 * String result. The interface also covers reading order status, reallocating a job order and
 * updating reefer job codes. It further declares a refresh query keyed by a last date and
 * millisecond time, plus a getter and setter pair for a cached order history list.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface QuayOrderService {

	public ArrayList getListQuayOrderForDischarging(QuayOrderDomain quayOrderDomain);
	public ArrayList getListQuayOrderForJobBayLoading(QuayOrderDomain quayOrderDomain);
	public ArrayList getListQuayOrderForLoading(QuayOrderDomain quayOrderDomain);
	public String completeQuayOrderForDischarging(QuayOrderDomain quayOrderDomain);
	public String completeQuayOrderForLoading(QuayOrderDomain quayOrderDomain);
	
	public String getQuayOrderStat(QuayOrderDomain quayOrderDomain);
   
	public ArrayList getListQuayOrderForManager(QuayOrderDomain quayOrderDomain);
   
	public ArrayList<QuayOrderDomain> getListQuayOrderForRefresh(String lastDate, String lastMilliTime);

	/**
	 * Paired with setChachedQuayOrderHistory; the misspelled names must be used as they stand.
	 */
	public ArrayList<QuayOrderDomain> getChachedQuayOrderHistory();

	public void setChachedQuayOrderHistory(ArrayList<QuayOrderDomain> quayOrderHistory);
	
	public JobOrderListDomain reallocateOrder(JobOrderListDomain order);

	public String completeQuayOrderForShifting(QuayOrderDomain quayOrderDomain);
 
	/**
	 * Returns an int and may throw a checked Exception, so callers must handle both.
	 */
	public int updateReeferJobCode(HashMap<String, String> paramMap) throws Exception;
	
}
