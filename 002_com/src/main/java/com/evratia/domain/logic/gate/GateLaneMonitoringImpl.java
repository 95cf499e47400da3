/*
 * Returns gate lane monitoring rows from the DAO and, once started, pushes that list every ten
 * seconds to the destination gate_lane_data from one background FeedThread. The DAO is static so
 * the static nested thread can read it; getListGateLaneMonitoring starts the feed and stopFeed
 * ends it, after which it may start again.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.GateMonitoringDao;
import com.evratia.domain.gate.GateMonitoringDomain;

import flex.messaging.MessageBroker;
import flex.messaging.messages.AsyncMessage;
import flex.messaging.util.UUIDUtils;

import java.util.ArrayList;

public class GateLaneMonitoringImpl implements GateLaneMonitoringService {

	static GateMonitoringDao gateMonitoringDao;

	public void setGateMonitoringDao(GateMonitoringDao gateMonitoringDao) {
		GateLaneMonitoringImpl.gateMonitoringDao = gateMonitoringDao;
	}

	public GateMonitoringDao getGateMonitoringDao() {
		return GateLaneMonitoringImpl.gateMonitoringDao;
	}

	public ArrayList<GateMonitoringDomain> selectGateLaneMonitoring() {
		// An empty list is returned in place of the result when the query throws any Exception.
		ArrayList<GateMonitoringDomain> GateMonitoringList = new ArrayList();
		try {
			GateMonitoringList = gateMonitoringDao.getListGateLaneMonitoring();
		} catch (Exception e) {
			e.getStackTrace();
		}
		return GateMonitoringList;
	}

	public void getListGateLaneMonitoring() {
		FeedThread.getFeedThread();
	}

	public void stopFeed() {
		FeedThread.stopFeedThread();
	}

	FeedThread ft;

	public static class FeedThread extends Thread {
		private static FeedThread feedThread;

		/**
		 * Starts the feed unless it is running. Later calls do nothing until it is stopped.
		 */
		public static void getFeedThread() {
			// Checked once without the lock so later calls stay cheap, and again under it so
			// concurrent first calls start just one thread.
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
					// Nulling the reference lets the feed be restarted.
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
				msg.setDestination("gate_lane_data");
				msg.setClientId(clientID);
				msg.setMessageId(UUIDUtils.createUUID(false));
				msg.setTimestamp(System.currentTimeMillis());
				try {
					ArrayList arrResult = GateLaneMonitoringImpl.gateMonitoringDao.getListGateLaneMonitoring();
					msg.setBody(arrResult);
					msgBroker.routeMessageToService(msg, null);
				} catch (RuntimeException e) {
					// This pass is skipped; the next pass tries again after the wait.
					e.printStackTrace();
				}
				try {
					// Interrupts are swallowed; the loop has no exit, so stopFeedThread is what
					// ends it.
					Thread.sleep(10000);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
