/*
 * On each timer tick, reloads container history, machine positions and job order monitor data from
 * the injected service into the shared YardPlanContInfoInstanceDomain singleton.
 */
package com.evratia.task;

import com.evratia.domain.yard.YardPlanContInfoInstanceDomain;
import com.evratia.rmi.domain.logic.yard.YardPlanContInfoService;

import java.util.TimerTask;

public class YardDataSyncTaskHandler extends TimerTask {

	private YardPlanContInfoService yardPlanContInfoService;
	
	public void setYardPlanContInfoService(
			YardPlanContInfoService yardPlanContInfoService) {
		this.yardPlanContInfoService = yardPlanContInfoService;
	}

	public void run() {
		// A failure stops the remaining loads for that tick, while values already stored stay;
		// Throwable is caught so the timer thread keeps running.
		try{
			YardPlanContInfoInstanceDomain.getInstance().setCyyHistMap(this.yardPlanContInfoService.getContListHistoryMap2());
			
			YardPlanContInfoInstanceDomain.getInstance().setMchnPositionList(this.yardPlanContInfoService.getMachinePositionList());
			
			YardPlanContInfoInstanceDomain.getInstance().setJobOrderMonitorList(this.yardPlanContInfoService.getJobOrderMonitorDataList());
		}
		catch(Throwable e){
			e.printStackTrace();
		}
    }	
}
