package com.evratia.domain.logic.onestop;

import com.evratia.dao.onestop.EmptyHandlerDao;
import com.evratia.domain.onestop.JobOrderListDomain;

import flex.messaging.MessageBroker;
import flex.messaging.messages.AsyncMessage;
import flex.messaging.util.UUIDUtils;

import java.util.ArrayList;

public class EmptyHandlerOrderListImpl implements EmptyHandlerOrderListService {
	
	/**
	 * Static, so calling the setter on any instance replaces the DAO used by the one shared feed
	 * thread.
	 */
	static EmptyHandlerDao emptyHandlerDao;
	
	public void setEmptyHandlerDao(EmptyHandlerDao emptyHandlerDao){
		EmptyHandlerOrderListImpl.emptyHandlerDao = emptyHandlerDao;
	}
	
	public static FeedThread thread;
	
	public void toggle(){
		// This only ever starts the feed: a new thread when none runs, else nothing. Nothing here
		// sets running to false.
		if(thread == null || !thread.isAlive()) {
			thread = new FeedThread();
			thread.start();
		}
	}
	
	/**
	 * thread - start함수 호출될 시.
	 */
	public static class FeedThread extends Thread{
		public boolean running = true;
		private static FeedThread feedThread;

		@Override
		public void run() {
			
			MessageBroker msgBroker = MessageBroker.getMessageBroker(null);
			msgBroker.getId();
	        String clientId = UUIDUtils.createUUID(false);

	        AsyncMessage msg = new AsyncMessage();
	    	
			JobOrderListDomain jobOrderListDomain = null;
			
			// Each pass sends the full job order list to "emptyHandlerJobOrder_data" and then
			// waits 10 seconds. One message object is reused, with a fresh id and timestamp each
			// time.
			while(this.running) {
				msg.setDestination("emptyHandlerJobOrder_data");
				msg.setClientId(clientId);
				msg.setMessageId(UUIDUtils.createUUID(false));
				msg.setTimestamp(System.currentTimeMillis());
				
				try {
					ArrayList arrResult = emptyHandlerDao.getJobOrderList();

					msg.setBody(arrResult);
					msgBroker.routeMessageToService(msg, null);
				}
				catch( RuntimeException e ){
					// skip this pass and try again after the wait
				}
				try {
	                Thread.sleep(10000);
	            }
	            catch( InterruptedException e ){
	                // do nothing
	            }

			}
		}
		
	}
	
}
