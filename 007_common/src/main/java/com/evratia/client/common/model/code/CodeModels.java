/*
 * Holds an untyped, ordered list of child objects and reports changes to an IViewerListener.
 * Adding or removing a child calls addEvent, and changeChild calls reflashEvent.
 */
package com.evratia.client.common.model.code;

import java.util.ArrayList;

public class CodeModels{
	private ArrayList children;
	protected transient IViewerListener listener = ViewerListener.getListener();
	
	public CodeModels()	{
		children = new ArrayList();
	}

	public void addChild(Object code) {
		children.add(code);
		listener.addEvent(this);
	}
	
	public void changeChild() {
		listener.reflashEvent(this);
	}

	public void removeChild(Object code) {
		children.remove(code);
		listener.addEvent(this);
	}

	public Object[] getChildren() {
		return children.toArray(new Object[children.size()]);
	}

	public int getSize() {
		return children.size();
	}
	
	/**
	 * Returns the live list, so edits made through it bypass the listener.
	 */
	public ArrayList getArrayList(){
		return children;
	}
	
	/**
	 * Replaces the current listener rather than adding a second one.
	 */
	public void addListener(IViewerListener listener){
		this.listener = listener;
	}
	
}
