/*
 * Background loop that, every interval seconds (10 by default), calls ytConnectTimeCompare on the
 * service passed to setBean until stopThread sets its flag. setBean must run before start.
 * Interruptions are ignored and other exceptions are printed, so the loop keeps running.
 */
package com.evratia.rmi.domain.logic.yt;

public class YardTrailerThread extends Thread {

	private int interval = 10;
	private static YardTrailerThread thread = null;
	private boolean stopFlag = false;
	private YardTrailerService yt;
	
	YardTrailerThread() throws Exception {
		super();
	}
	
	YardTrailerThread(int interval) throws Exception {
		super();
		this.interval = interval;
	}	
	
	public static YardTrailerThread getInstance() throws Exception {
		if (thread == null) {
			thread = new YardTrailerThread();
		}
		return thread;
	}

	public void setBean(Object bean) {
		yt = (YardTrailerService)bean;
	}
	
	@Override
	public void run() {
		while(true) {
			try {
				if (stopFlag) break;
				sleep(interval * 1000);
				yt.ytConnectTimeCompare();
			} catch(InterruptedException ie) {
				//ignore
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void stopThread() {
		this.stopFlag = true;
	}	
	
	
}
