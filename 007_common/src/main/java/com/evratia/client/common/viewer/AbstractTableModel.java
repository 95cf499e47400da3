/*
 * Base node of the table model. It holds a string key, a link to its owning GroupModel and at most
 * one ITableListener. Each fire method wraps the given object in a TableEvent and hands it to that
 * listener, and does nothing when no listener is set.
 */
package com.evratia.client.common.viewer;

import com.evratia.client.common.viewer.dnd.ITableListener;
import com.evratia.client.common.viewer.dnd.TableEvent;

public abstract class AbstractTableModel {

	/**
	 * Set by GroupModel.addChild and addChildNoEvent. TableContentProvider.getParent reads it to
	 * pick the group to refresh.
	 */
	protected GroupModel		parent;
	protected String 			sKey;
	protected ITableListener 	listener;
	
	public AbstractTableModel () {}
	
	public AbstractTableModel (String sKey) {
		this.sKey = sKey;
	}
	
	public void setKey(String sKey) {
		this.sKey = sKey;
	}
	
	public String getKey() {
		return sKey;
	}
	
	public GroupModel getParent() {
		return parent;
	}

	public void setParent(GroupModel parent) {
		this.parent = parent;
	}
	
	/**
	 * Replaces any earlier listener, since only one is kept; removeListener clears it for every
	 * observer at once.
	 */
	public void addListener(ITableListener listener) {
		this.listener = listener;
	}
	
	public void removeListener() {
		this.listener = null;
	}
	
	protected void fireAddEvent(Object object) {
		if ( listener != null ) listener.addEvent(new TableEvent(object));
	}
	
	/**
	 * model or viewer의 속성이 변경됨을 통지한다.
	 * @param object	속성을 변경시킨 model or viewer 
	 */
	public void fireUpdateEvent(Object object) {
		if ( listener != null ) listener.updateEvent(new TableEvent(object));
	}
	
	public void fireRemoveEvent(Object object) {
		if ( listener != null ) listener.removeEvent(new TableEvent(object));
	}
	
	public void fireRefreshEvent(Object object) {
		if ( listener != null ) listener.refreshEvent(new TableEvent(object));
	} 
}
