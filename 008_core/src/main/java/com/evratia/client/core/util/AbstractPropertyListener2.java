/*
 * Bridges JFace property notifications to IPropertyListener2, with empty defaults for both
 * callbacks so subclasses override only what they need.
 */
package com.evratia.client.core.util;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

public abstract class AbstractPropertyListener2 implements IPropertyListener2, IPropertyChangeListener{

	@Override
	public void postPropertyChange(PropertyChangeEvent e) {
		
	}

	@Override
	public void prePropertyChange(PropertyChangeEvent e) {
		
	}

	/**
	 * Final, so every JFace event reaches postPropertyChange only; prePropertyChange is never
	 * called from here.
	 */
	@Override
	public final void propertyChange(PropertyChangeEvent e) {
		postPropertyChange(e);
	}

}
