/*
 * Holds the key strings under which client core preferences are stored; the initializer sets their
 * defaults and the resource filter reads one.
 */
package com.evratia.client.core;

/**
 * Constants für die client-core preferences
 * 
 */
@SuppressWarnings("javadoc")
public class CorePreferenceConstants
{	
	public static final String HIDDEN_RESOURCES = "hiddenResources";
	public static final String WORKSPACE_REFRESH_INTERVAL = "workspaceRefreshInterval";
	public static final String SYNC_INTERVAL = "syncInterval";
	
	private CorePreferenceConstants()
	{

	}

}
