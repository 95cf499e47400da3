/*
 * Supplies one shared listener instance, returned by getListener, that each new CodeModels starts
 * with.
 */
package com.evratia.client.common.model.code;

/**
 * Default listener; ignores all events.
 */
public class ViewerListener implements IViewerListener{
	
	static public ViewerListener listener = new ViewerListener();
	
	static public ViewerListener getListener(){
		return listener;
	}
	
	public void reflashEvent(Object object) {
	}

	public void addEvent(Object object) {
	}
	
}
