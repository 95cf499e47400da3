/*
 * Keeps a per-object list of JFace property listeners and notifies them synchronously. Subclasses
 * call PropertyChange after changing a value. Every listener's propertyChange then runs on the
 * caller's thread before PropertyChange returns.
 */
package com.evratia.client.plan.obj;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Base of the plan's bay, slot and weight objects: the bay view's edit parts and widgets listen to
 * their changes (JFace property events), which the objects announce through PropertyChange.
 */
public abstract class AbstractOasisModel {

	/**
	 * Transient, so listeners are not serialized with the model. ListenerList ignores a listener
	 * already present, so each listener gets one event per change.
	 */
	private final transient ListenerList<IPropertyChangeListener> listeners = new ListenerList<IPropertyChangeListener>();

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	protected void PropertyChange(String prop, Object oldValue, Object newValue) {
		// The event is sent even when the old and new values are equal; deciding whether anything
		// changed is left to the caller.
		PropertyChangeEvent event = new PropertyChangeEvent(this, prop, oldValue, newValue);
		for (IPropertyChangeListener listener : listeners) {
			listener.propertyChange(event);
		}
	}
}
