/*
 * Registers the default CBF import directory and makes sure that whichever directory the
 * preference currently holds exists on disk.
 */
package com.evratia.client.cbf.preference;

import com.evratia.client.cbf.Activator;

import java.io.File;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class CbfPreferenceInitializer extends AbstractPreferenceInitializer {

	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		store.setDefault(CbfPrefConst.CBF_STORE_XML_PATH, "c:/opus/cbf");
		// getString returns the user's stored value if one is set and the default otherwise, so
		// that directory is the one created.
		this.madeFolder(store.getString(CbfPrefConst.CBF_STORE_XML_PATH));
	}
	
	
	private void madeFolder(String folder){
		File fileFolder = new File(folder);
		if (!fileFolder.exists()){
			fileFolder.mkdirs();
		}
	}
}
