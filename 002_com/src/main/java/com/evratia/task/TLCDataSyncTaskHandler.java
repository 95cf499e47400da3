/*
 * Refreshes two cached histories on each timer tick: job order history and quay orders are each
 * fetched from their service and stored back through that same service. Both services come in
 * through setters.
 */
package com.evratia.task;

import com.evratia.rmi.domain.logic.tlc.JobOrderHistoryService;
import com.evratia.rmi.domain.logic.tlc.QuayOrderService;

import java.util.TimerTask;

public class TLCDataSyncTaskHandler extends TimerTask {

	private JobOrderHistoryService jobOrderHistoryService;
	private QuayOrderService quayOrderService;
	
	public void setJobOrderHistoryService(JobOrderHistoryService jobOrderHistoryService) {
		this.jobOrderHistoryService = jobOrderHistoryService;
	}
	
	public void setQuayOrderService(QuayOrderService quayOrderService) {
		this.quayOrderService = quayOrderService;
	}
	
    public void run() {
    	// Separate try blocks let the quay order refresh run even when the job order refresh
    	// fails, and catching Throwable keeps the timer thread alive.
    	try{
            jobOrderHistoryService.setChachedJobOrderHistory(jobOrderHistoryService.getListJobOrderHistory());
        }
        catch(Throwable e){
            e.printStackTrace();
        }
    	
         //Quay Order
        try {
            quayOrderService.setChachedQuayOrderHistory(quayOrderService.getListQuayOrderForRefresh("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
