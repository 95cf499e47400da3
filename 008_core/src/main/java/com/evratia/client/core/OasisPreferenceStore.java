/*
 * Adapts two OSGi Preferences nodes to the JFace IPreferenceStore contract. Reads go to the store
 * node first, then to the default node, and finally to an empty string, zero or false. Setters
 * keep only overrides in the store node, removing a key when it equals the default, and set a
 * dirty flag and notify registered listeners when the effective value actually changes. setDefault
 * writes straight to the default node without events. Child stores wrap the same-named subnodes of
 * both nodes and are cached per name.
 */
package com.evratia.client.core;

import java.util.HashMap;
import java.util.HashSet;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
* eclipse default prefs combined with osgi service
* runtime <code>Preferences</code> 
* 
*/
public class OasisPreferenceStore implements IPreferenceStore2
{

	/**
	 * Node holding the overrides; every getter and setter reads and writes it, using defaultScope
	 * only as the fallback.
	 */
	private Preferences storeScope;
	private Preferences defaultScope;
	/**
	 * A set, so adding the same listener twice registers it once and it is called once per event.
	 */
	private HashSet<IPropertyChangeListener> listeners;
	/**
	 * Created on the first getChildNode call; maps a node name to its wrapper, so repeated calls
	 * return the same store with the same listeners.
	 */
	private HashMap<String,IPreferenceStore2> childNodes;
	/**
	 * Set by any change made through setValue and by every putValue; nothing in this class clears
	 * it.
	 */
	private boolean dirty;

	/**
	* @param preferences
	* @param defaultPreferences
	*/
	public OasisPreferenceStore(Preferences preferences, Preferences defaultPreferences)
	{
		this.storeScope = preferences;
		this.defaultScope = defaultPreferences;
		this.listeners = new HashSet<IPropertyChangeListener>();
		this.dirty = false;
	}

	/* (non-Javadoc)
	 * @see com.evratia.client.core.IPreferenceStore2#getChildNode(java.lang.String)
	 */
	@Override
	public IPreferenceStore2 getChildNode(String nodeName){
		if(childNodes==null){
			childNodes = new HashMap<String, IPreferenceStore2>();
		}
		
		IPreferenceStore2 child = childNodes.get(nodeName);
		
		if(child==null){
			// Preferences.node creates the subnode in each scope if it is absent, so after this
			// call hasChildNode can return true. The child keeps its own listeners and dirty flag:
			// changes in it neither mark this store dirty nor reach this store's listeners.
			child = new OasisPreferenceStore(this.storeScope.node(nodeName), this.defaultScope.node(nodeName));
			childNodes.put(nodeName, child);
		}
		
		
		return child;
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.client.core.IPreferenceStore2#hasChildNode(java.lang.String)
	 */
	@Override
	public boolean hasChildNode(String nodeName){
		try {
			
			// Both scopes must have the node; a node present only in the store scope counts as
			// absent. A BackingStoreException is swallowed and reported as false.
			if(this.storeScope.nodeExists(nodeName)&& this.defaultScope.nodeExists(nodeName))return true;
			
		} catch (BackingStoreException e) {
		}
		return false;
	}	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#addPropertyChangeListener(org.eclipse.jface.util.IPropertyChangeListener)
	 */
	@Override
	public void addPropertyChangeListener(IPropertyChangeListener listener)
	{
		this.listeners.add(listener);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#removePropertyChangeListener(org.eclipse.jface.util.IPropertyChangeListener)
	 */
	@Override
	public void removePropertyChangeListener(IPropertyChangeListener listener)
	{
		this.listeners.remove(listener);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#contains(java.lang.String)
	 */
	public boolean contains(String name)
	{
		// A key counts as present only when its stored or default string is non-empty, so a key
		// explicitly stored as "" reads as not contained.
		return !this.getValue(name).equals("");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#firePropertyChangeEvent(java.lang.String, java.lang.Object, java.lang.Object)
	 */
	public void firePropertyChangeEvent(String name, Object oldValue, Object newValue)
	{
		// Skips building the event when nobody listens. Listeners are called synchronously on the
		// calling thread, in HashSet order, with this store as the event source.
		if (this.listeners.isEmpty()) return;
		PropertyChangeEvent event = new PropertyChangeEvent(this, name, oldValue, newValue);
		for (IPropertyChangeListener l : this.listeners)
			l.propertyChange(event);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#isDefault(java.lang.String)
	 */
	public boolean isDefault(String name)
	{
		// Compares string forms, which also covers typed values because Preferences keep them as
		// text. For example, with no override and a default of 30, "30" is compared with "30",
		// giving true.
		return this.getValue(name).equals(this.getDefault(name));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setToDefault(java.lang.String)
	 */
	public void setToDefault(String name)
	{		
		// Goes through setValue(String): the value equals the default, so the override key is
		// removed, and an event fires only if the effective value changed.
		this.setValue(name, this.getDefault(name));
	}

	/**
	 * @param name
	 * @return the default value as string, empty if unset
	 */
	public String getDefault(String name)
	{
		// Empty string when the default node has no entry for the name.
		return defaultScope.get(name, "");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultString(java.lang.String)
	 */
	public String getDefaultString(String name)
	{
		return this.getDefault(name);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultDouble(java.lang.String)
	 */
	public double getDefaultDouble(String name)
	{
		// Typed defaults fall back to zero or false when the key is absent or its text does not
		// parse as that type.
		return defaultScope.getDouble(name, 0d);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultFloat(java.lang.String)
	 */
	public float getDefaultFloat(String name)
	{
		return defaultScope.getFloat(name, 0f);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultInt(java.lang.String)
	 */
	public int getDefaultInt(String name)
	{
		return defaultScope.getInt(name, 0);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultLong(java.lang.String)
	 */
	public long getDefaultLong(String name)
	{
		return defaultScope.getLong(name, 0l);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultBoolean(java.lang.String)
	 */
	public boolean getDefaultBoolean(String name)
	{
		return defaultScope.getBoolean(name, false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, java.lang.String)
	 */
	@Override
	public void setDefault(String name, String defaultObject)
	{
		// Defaults go straight into the default node, with no dirty flag and no property change
		// event, so listeners are not told when a default moves.
		defaultScope.put(name, defaultObject);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, double)
	 */
	public void setDefault(String name, double defaultObject)
	{
		defaultScope.putDouble(name, defaultObject);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, float)
	 */
	public void setDefault(String name, float defaultObject)
	{
		defaultScope.putFloat(name, defaultObject);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, int)
	 */
	@Override
	public void setDefault(String name, int defaultObject)
	{
		defaultScope.putInt(name, defaultObject);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, long)
	 */
	public void setDefault(String name, long defaultObject)
	{
		defaultScope.putLong(name, defaultObject);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, boolean)
	 */
	@Override
	public void setDefault(String name, boolean defaultObject)
	{
		defaultScope.putBoolean(name, defaultObject);
	}

	
	/**
	 * @param name
	 * @return the stored value, falling back to the default
	 */
	public String getValue(String name)
	{
		// Fallback chain: stored override, then the default string, then "".
		return this.storeScope.get(name, this.getDefault(name));
	}
	
	@Override
	public String getString(String name){
		return this.getValue(name);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDouble(java.lang.String)
	 */
	public double getDouble(String name)
	{
		// If the stored text does not parse as a double, Preferences returns the fallback, which
		// here is the typed default.
		return this.storeScope.getDouble(name, this.getDefaultDouble(name));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getFloat(java.lang.String)
	 */
	public float getFloat(String name)
	{
		return this.storeScope.getFloat(name, this.getDefaultFloat(name));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getInt(java.lang.String)
	 */
	public int getInt(String name)
	{
		return this.storeScope.getInt(name, this.getDefaultInt(name));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getLong(java.lang.String)
	 */
	public long getLong(String name)
	{
		return this.storeScope.getLong(name, this.getDefaultLong(name));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getBoolean(java.lang.String)
	 */
	public boolean getBoolean(String name)
	{
		return this.storeScope.getBoolean(name, this.getDefaultBoolean(name));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, java.lang.String)
	 */
	@Override
	public void setValue(String name, String value)
	{
		// value must not be null, because it reaches value.equals below.
		String old = this.getValue(name);
		// No-op when unchanged: nothing is written, the dirty flag is not set and no event fires.
		if(old.equals(value))return;
		
		
		// A value equal to the default removes the override instead of storing it, so the key
		// keeps following the default if that later changes. Example: with default "30" and stored
		// "45", setting "30" removes the key, marks the store dirty and fires an event from "45"
		// to "30".
		if (value.equals(this.getDefault(name)))
			this.storeScope.remove(name);
		else
			this.storeScope.put(name, value);
		this.dirty = true;
		this.firePropertyChangeEvent(name, old, value);

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, double)
	 */
	public void setValue(String name, double value)
	{
		// Same pattern as the string setter, but the event carries boxed Double values rather than
		// Strings.
		double old = this.getDouble(name);
		if(old == value)return;
		if (value == this.getDefaultDouble(name))
			this.storeScope.remove(name);
		else
			this.storeScope.putDouble(name, value);
		this.dirty = true;
		this.firePropertyChangeEvent(name, old, value);

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, float)
	 */
	public void setValue(String name, float value)
	{
		float old = this.getFloat(name);
		if(old == value)return;
		if (value == this.getDefaultFloat(name))
			this.storeScope.remove(name);
		else
			this.storeScope.putFloat(name, value);
		this.dirty = true;
		this.firePropertyChangeEvent(name, old, value);

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, int)
	 */
	public void setValue(String name, int value)
	{
		int old = this.getInt(name);
		// Example: stored 45, default 30. setValue(name, 30) removes the key and fires Integer 45
		// to 30. Calling setValue(name, 30) again returns here early.
		if(old == value)return;
		if (value == this.getDefaultInt(name))
			this.storeScope.remove(name);
		else
			this.storeScope.putInt(name, value);
		this.dirty = true;
		this.firePropertyChangeEvent(name, old, value);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, long)
	 */
	public void setValue(String name, long value)
	{
		long old = this.getLong(name);
		if(old == value)return;
		if (value == this.getDefaultLong(name))
			this.storeScope.remove(name);
		else
			this.storeScope.putLong(name, value);
		this.dirty = true;
		this.firePropertyChangeEvent(name, old, value);

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, boolean)
	 */
	@Override
	public void setValue(String name, boolean value)
	{
		boolean old = this.getBoolean(name);
		if(old == value)return;
		if (value == this.getDefaultBoolean(name))
			this.storeScope.remove(name);
		else
			this.storeScope.putBoolean(name, value);
		this.dirty = true;
		this.firePropertyChangeEvent(name, old, value);

	}

	/**
	 * Stores the value without firing a property change event
	 * @param name
	 * @param value
	 */
	public void putValue(String name, String value)
	{
		// Unlike setValue, this always writes and marks the store dirty, even when the value is
		// unchanged, and notifies no listener.
		if (value.equals(this.getDefault(name)))
			this.storeScope.remove(name);
		else
			this.storeScope.put(name, value);
		this.dirty = true;
	}

	/**
	 * @return true if a value was changed
	 */
	public boolean needsSaving()
	{
		// Only reports the flag; nothing in this class flushes the nodes.
		return this.dirty;
	}
}
