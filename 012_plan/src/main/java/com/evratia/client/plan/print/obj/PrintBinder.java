/*
 * Process-wide singleton that forwards zoom, page and print requests to one statically registered
 * PrintListener. setPrintListener must run before changeZoom, changePage or print, and a later
 * call replaces the earlier listener. Property change listeners are kept in a
 * PropertyChangeSupport that is created on first use.
 */
package com.evratia.client.plan.print.obj;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.swt.printing.Printer;

public class PrintBinder {
	
	private static PrintBinder instance = null;
	private PropertyChangeSupport support = null;
	
	/**
	 * Static, so every caller shares it, whichever instance they go through.
	 */
	private static PrintListener children;

	public static PrintBinder getInstance() {
		if(instance == null){
			instance = new PrintBinder();
		}
		return instance;
	}

	private PropertyChangeSupport getSupport() {
		if(support == null){
			support = new PropertyChangeSupport(this);
		}
		return support;
	}
	
	public void addPropertyChangeListener( PropertyChangeListener listener ) { getSupport().addPropertyChangeListener( listener); }
	
	public void removePropertyChangeListener( PropertyChangeListener listener ) { getSupport().removePropertyChangeListener( listener); }

	public static void setPrintListener(PrintListener visitor) {
		children = visitor;
	}
	
	public void changeZoom(int zoom){
		children.changeZoom(zoom);
	}
	
	public void changePage(int page){
		children.changePage(page);
	}
	
	public void print(Printer printer){
		children.print(printer);
	}
}
