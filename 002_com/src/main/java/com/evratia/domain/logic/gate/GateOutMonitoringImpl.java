/*
 * Returns gate-out monitoring rows from the DAO on request and, once started, pushes that list
 * every ten seconds to the destination gate_out_data from one background FeedThread.
 * getListGateOutMonitoring starts the feed, stopFeed ends it, and a stopped feed can be started
 * again.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.GateMonitoringDao;
import com.evratia.domain.gate.GateMonitoringDomain;

import flex.messaging.MessageBroker;
import flex.messaging.messages.AsyncMessage;
import flex.messaging.util.UUIDUtils;

import java.util.ArrayList;

public class GateOutMonitoringImpl implements GateOutMonitoringService {
	/**
	 * Static so the nested FeedThread, which holds no instance, sees the DAO set through any
	 * instance; before it is set, each feed pass fails with NullPointerException and is skipped.
	 */
	static GateMonitoringDao gateMonitoringDao;
	FeedThread ft;

	public void setGateMonitoringDao(GateMonitoringDao gateMonitoringDao) {
		GateOutMonitoringImpl.gateMonitoringDao = gateMonitoringDao;
	}

	public GateMonitoringDao getGateMonitoringDao() {
		return GateOutMonitoringImpl.gateMonitoringDao;
	}

	public ArrayList<GateMonitoringDomain> selectGateOutMonitoring() {
		return gateMonitoringDao.getListGateOutMonitoring();
	}

	public void getListGateOutMonitoring() {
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
		        // Lock-free first check for calls after startup; the second check inside the lock
		        // keeps two callers that race past the first from starting two threads.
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
		                // With the reference cleared, the next getFeedThread builds and starts a
		                // new thread.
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
		            msg.setDestination("gate_out_data");
		            // Reused message: the client id stays fixed for the thread's life while the
		            // message id and timestamp are renewed each pass.
		            msg.setClientId(clientID);
		            msg.setMessageId(UUIDUtils.createUUID(false));
		            msg.setTimestamp(System.currentTimeMillis());
		            try {
		                ArrayList arrResult = GateOutMonitoringImpl.gateMonitoringDao.getListGateOutMonitoring();
		                msg.setBody(arrResult);
		                msgBroker.routeMessageToService(msg, null);
		            } catch (RuntimeException e) {
		                // This pass is skipped; the next pass tries again after the wait.
		                e.printStackTrace();
		            }
		            try {
		                // An interrupt is ignored and the loop has no exit; stopFeedThread ends it
		                // by stopping the thread.
		                Thread.sleep(10000);
		            } catch (InterruptedException e) {
		            }
		        }
		    }
	}
}
