package com.evratia.task;

import com.evratia.rmi.domain.logic.yard.AlgorPrePlanLocationService;

import java.net.InetAddress;
import java.util.TimerTask;

public class BatchTaskHandler extends TimerTask {
	private AlgorPrePlanLocationService algorService;
	private InetAddress iadr;
	private String batchHost = "127.0.0.1";
	
	public void setBatchHost(String batchHost) {
		this.batchHost = batchHost;
	}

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
			// The estimation runs only on the host whose local address equals the configured batch
			// host, so one machine does it on each tick.
			if(batchHost.equals(iadr.getHostAddress()))
                this.algorService.getTimeTermYardPlanEstimation();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
