/*
 * Sets default preference values: IMDG code version 41-22, with segregation checking switched on.
 * setDefault values take effect only where no explicit value has been stored.
 */
package com.evratia.client.imdg.preference;

import com.evratia.client.imdg.Activator;
import com.evratia.client.imdg.constants.ImdgContent;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class ImdgPreferenceInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferences();
		store.setDefault(IImdgPreferences.IMDG_VERSION, ImdgContent.IMDG_4122);
		store.setDefault(IImdgPreferences.CHECK_IMDG_SEGREGATION, ImdgConstants.YES);
	}

}
