/*
 * Returns gate-in monitoring rows from the DAO on request and, once started, pushes that list
 * every ten seconds to the destination gate_in_data from one background FeedThread.
 * getListGateInMonitoring starts the feed, stopFeed ends it, and a stopped feed can be started
 * again.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.GateMonitoringDao;
import com.evratia.domain.gate.GateMonitoringDomain;

import flex.messaging.MessageBroker;
import flex.messaging.messages.AsyncMessage;
import flex.messaging.util.UUIDUtils;

import java.util.ArrayList;

public class GateInMonitoringImpl implements GateInMonitoringService {

	/**
	 * Static so the nested FeedThread, which holds no instance, uses the DAO last injected; while
	 * it is unset, each feed pass throws NullPointerException and that pass is skipped.
	 */
	static GateMonitoringDao gateMonitoringDao;
	FeedThread ft;

	public void setGateMonitoringDao(GateMonitoringDao gateMonitoringDao) {
		GateInMonitoringImpl.gateMonitoringDao = gateMonitoringDao;
	}

	public GateMonitoringDao getGateMonitoringDao() {
		return GateInMonitoringImpl.gateMonitoringDao;
	}

	public ArrayList<GateMonitoringDomain> selectGateInMonitoring() {
		return gateMonitoringDao.getListGateInMonitoring();
	}

	public void getListGateInMonitoring() {
		FeedThread.getFeedThread();
	}

	public void stopFeed() {
		FeedThread.stopFeedThread();
	}

	public static class FeedThread extends Thread {
		 private static FeedThread feedThread;
		    /**
		     * Starts the feed unless it is running. Later calls return without effect until it is stopped.
		     */
		    public static void getFeedThread() {
		        // The unlocked check lets later calls skip the class lock; the repeat check under
		        // the lock stops two racing callers from starting two threads.
		        if (feedThread == null) {
		            synchronized (FeedThread.class) {
		                if (feedThread == null) {
		                    feedThread = new FeedThread();
		                    feedThread.start();
		                }
		            }
		        }
		    }

		    public static void stopFeedThread() {
		        synchronized (FeedThread.class) {
		            if (feedThread != null) {
		                feedThread.stop();
		                // Clearing the reference lets a later getFeedThread start a new thread.
		                feedThread = null;
		            }
		        }
		    }

		    public void run() {
		        MessageBroker msgBroker = MessageBroker.getMessageBroker(null);
		        String clientID = UUIDUtils.createUUID(false);
		        AsyncMessage msg = new AsyncMessage();
		        int size = 0;
		        GateMonitoringDomain gateMonitoringDomain = null;
		        while (true) {
		            msg.setDestination("gate_in_data");
		            msg.setClientId(clientID);
		            // The message object is reused across passes; the client id is made once per
		            // thread, while the message id is made anew each pass.
		            msg.setMessageId(UUIDUtils.createUUID(false));
		            msg.setTimestamp(System.currentTimeMillis());
		            try {
		                ArrayList arrResult = GateInMonitoringImpl.gateMonitoringDao.getListGateInMonitoring();
		                msg.setBody(arrResult);
		                msgBroker.routeMessageToService(msg, null);
		            } catch (RuntimeException e) {
		                // This pass is skipped; the next pass tries again after the wait.
		                e.printStackTrace();
		            }
		            try {
		                // Interrupts are swallowed and the loop has no exit of its own;
		                // stopFeedThread ends it by stopping the thread.
		                Thread.sleep(10000);
		            } catch (InterruptedException e) {
		            }
		        }
		    }
	}
}
