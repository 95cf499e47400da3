package com.evratia.task;

import com.evratia.rmi.domain.logic.yard.AlgorPrePlanLocationService;

import java.net.InetAddress;
import java.util.TimerTask;

public class BatchTaskHandler extends TimerTask {
	private AlgorPrePlanLocationService algorService;
	private InetAddress iadr;
	
	public void setAlgorService(AlgorPrePlanLocationService algorService) {
		this.algorService = algorService;
	}

	/**
	 * Catching everything keeps the Timer thread alive, since an exception escaping run() cancels
	 * every task on that Timer.
	 */
	public void run() {
		try {
			iadr = InetAddress.getLocalHost();
			// The estimation runs only on the host whose local address equals this fixed value, so
			// one machine does it on each tick.
			if("10.2.1.202".equals(iadr.getHostAddress()))
                this.algorService.getTimeTermYardPlanEstimation();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
