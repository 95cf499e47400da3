/*
 * Writes the client core defaults into the plugin's preference store: three newline-separated
 * hidden-resource patterns, and 30 for each of the two intervals.
 */
package com.evratia.client.core;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Initialise default Preferences fuer den client-core
 * 
 */
@SuppressWarnings("javadoc")
public class CorePreferenceInitializer
    extends AbstractPreferenceInitializer
{
	public CorePreferenceInitializer()
    {
    }

    @Override
    public void initializeDefaultPreferences()
    {
        IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
        // The resource filter splits this value on newlines and builds one wildcard matcher per
        // line.
        prefs.setDefault(CorePreferenceConstants.HIDDEN_RESOURCES, "CVS\n*~\n*.bak");
        prefs.setDefault(CorePreferenceConstants.SYNC_INTERVAL, 30);
        prefs.setDefault(CorePreferenceConstants.WORKSPACE_REFRESH_INTERVAL, 30);
    }

}
