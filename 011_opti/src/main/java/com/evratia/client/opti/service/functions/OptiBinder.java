/*
 * Links the optimization views through one lazily created instance and one static slot. Property
 * change listeners added to the instance receive every event that is fired. The plan option
 * listener is a single static reference that the latest setter replaces and that callers read back
 * to show a chosen result.
 */
package com.evratia.client.opti.service.functions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Ties the optimization views to the plan: pattern edits are fired to the property change
 * listeners (the history log), and the one OptiListener set last receives the result picked to be
 * shown.
 */
public class OptiBinder {

	private static OptiBinder instance;

	/**
	 * Static and single: setting a new listener drops the old one, and null clears it.
	 */
	private static OptiListener planOptionListener;

	private final PropertyChangeSupport support = new PropertyChangeSupport(this);

	/**
	 * synchronized so that two first calls cannot each create an instance.
	 */
	public static synchronized OptiBinder getInstance() {
		if (instance == null) {
			instance = new OptiBinder();
		}
		return instance;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

	public void firePropertyChange(PropertyChangeEvent event) {
		// PropertyChangeSupport skips events whose old and new values are equal and not null, so
		// such edits reach no listener.
		support.firePropertyChange(event);
	}

	public static void setPlanOptionListener(OptiListener listener) {
		planOptionListener = listener;
	}

	public static OptiListener getPlanOptionListener() {
		return planOptionListener;
	}
}
