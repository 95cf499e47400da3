/*
 * Queries gate in/out rows per lane with a caller's parameter map, and runs its own single
 * background FeedThread, started by getListGateInOutMonitoringByLane and ended by stopFeed. The
 * nested class and its static reference are separate from those of the other monitoring classes,
 * so each feed starts and stops on its own.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.GateMonitoringDao;
import com.evratia.domain.gate.GateMonitoringDomain;

import flex.messaging.MessageBroker;
import flex.messaging.messages.AsyncMessage;
import flex.messaging.util.UUIDUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GateInOutMonitoringByLaneImpl implements GateInOutMonitoringByLaneService {

	static GateMonitoringDao gateMonitoringDao;

	public ArrayList<GateMonitoringDomain> selectGateInOutMonitoringByLane(HashMap paramMap) {
		// Starting from an empty list means a failed query returns an empty list rather than null,
		// since any Exception is caught below.
		ArrayList<GateMonitoringDomain> inOutList = new ArrayList();
		try {
			inOutList = gateMonitoringDao.getListGateInOutMonitoringByLane(paramMap);
		} catch (Exception e) {
			e.getStackTrace();
		}
		return inOutList;
	}

	public void getListGateInOutMonitoringByLane() {
		FeedThread.getFeedThread();
	}

	public void setGateMonitoringDao(GateMonitoringDao gateMonitoringDao) {
		GateInOutMonitoringByLaneImpl.gateMonitoringDao = gateMonitoringDao;
	}

	public GateMonitoringDao getGateMonitoringDao() {
		return GateInOutMonitoringByLaneImpl.gateMonitoringDao;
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
				// No DAO call is made in this loop; each pass sends the message every ten seconds
				// with only its header fields set.
				msg.setDestination("gate_in_data");
				msg.setClientId(clientID);
				msg.setMessageId(UUIDUtils.createUUID(false));
				msg.setTimestamp(System.currentTimeMillis());
				msgBroker.routeMessageToService(msg, null);
				try {
					// An interrupt is swallowed and the loop has no exit of its own;
					// stopFeedThread ends it.
					Thread.sleep(10000);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
