/*
 * Receives a model object after its children are refreshed, added or removed.
 */
package com.evratia.client.common.model.code;

public interface IViewerListener{
	public void reflashEvent(Object object);
	
	public void addEvent(Object object);
}
