/*
 * Registers default values for the EDI preference keys in the activator's store, then makes sure
 * each configured folder exists on disk. The folders are created only after the defaults are set,
 * because store.getString returns the user's saved path if there is one and the default otherwise.
 */
package com.evratia.client.edi.preferences;

import com.evratia.client.edi.Activator;

import java.io.File;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceInitializer extends AbstractPreferenceInitializer {

	public PreferenceInitializer() {
	}

	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferences();
		store.setDefault(IEdiPreferences.PLAN_STORE_XML_PATH, "c:/opus/xml");
		store.setDefault(IEdiPreferences.IMPORT_PATH, "c:/opus/edi/receive");
		store.setDefault(IEdiPreferences.EXPORT_PATH, "c:/opus/edi/send");
		store.setDefault(IEdiPreferences.ODF_PATH, "c:/opus/edi");
		store.setDefault(IEdiPreferences.TEMP_PATH, "c:/opus/edi");
		store.setDefault(IEdiPreferences.CARRIER_ID, "SPM");
		store.setDefault(IEdiPreferences.TIME_INTERVAL,"5");
		store.setDefault(IEdiPreferences.CHK_CHANGE_SUBPORT,false);
		madeFolder(store.getString(IEdiPreferences.PLAN_STORE_XML_PATH));
		madeFolder(store.getString(IEdiPreferences.IMPORT_PATH));
		madeFolder(store.getString(IEdiPreferences.EXPORT_PATH));
		madeFolder(store.getString(IEdiPreferences.ODF_PATH));
		madeFolder(store.getString(IEdiPreferences.TEMP_PATH));
	}
	
	/**
	 * mkdirs also creates any missing parent folders; its boolean result is not checked, so
	 * nothing is raised when a folder cannot be created.
	 */
	private void madeFolder(String folder){
	        File fileFolder = new File(folder);    
	        if (!fileFolder.exists()) {
	             fileFolder.mkdirs();  
	        }
	}
}
