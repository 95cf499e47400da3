package com.evratia.client.core;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Client handle for preferences
 * 
 */
public interface IPreferenceStore2 extends IPreferenceStore
{
	/**
	 * @param nodePath child nodes
	 * @return treenodes for preferences
	 */
	public IPreferenceStore2 getChildNode(String nodePath);
	
	/**
	 * @param nodePath check for child nodes
	 * @return true if child node exists
	 */
	public boolean hasChildNode(String nodePath);
	
}
