/*
 * Pair of callbacks that take a JFace PropertyChangeEvent; AbstractPropertyListener2 routes
 * standard JFace notifications to postPropertyChange.
 */
package com.evratia.client.core.util;

import org.eclipse.jface.util.PropertyChangeEvent;

public interface IPropertyListener2 {
	public void prePropertyChange(PropertyChangeEvent e);
	
	public void postPropertyChange(PropertyChangeEvent e);
}
