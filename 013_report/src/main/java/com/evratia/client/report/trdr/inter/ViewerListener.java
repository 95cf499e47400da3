/*
 * Implements both callbacks with bodies that change no state, and shares one instance through the
 * static field and getListener.
 */
package com.evratia.client.report.trdr.inter;

public class ViewerListener implements IViewerListener {

	public ViewerListener(){
		
	} 
	
	public static ViewerListener listener = new ViewerListener(); 
	public static ViewerListener getListener(){
		return listener;
	}
	
	@Override
	public void reflashEvent(Object obj) {
		
	}

	@Override
	public void addEvent(Object obj) {

	}

}
