/*
 * A preference store saved in planPreference.properties; the constructor passes that name, a path
 * relative to the working directory, to PreferenceStore.
 */
package com.evratia.client.plan.preference;

import org.eclipse.jface.preference.PreferenceStore;

public class PlanPreferenceStore extends PreferenceStore {
	
	public static String STORE = "planPreference.properties";

	/**
	 * @see org.eclipse.jface.preference.PreferenceStore#PreferenceStore(String filename)
	 */
	public PlanPreferenceStore() {
		super(STORE);
	}

}
