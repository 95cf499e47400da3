/*
 * Registers default values for the profile keys in the plugin's preference store, then makes sure
 * the profile directory exists on disk.
 */
package com.evratia.client.define.preference;

import com.evratia.client.define.Activator;

import java.io.File;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class ProfilePreferenceInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		// setDefault only fills the default layer, so values the user has saved keep precedence.
		store.setDefault(ProfilePrefConst.PROFILE_UPDATE_FEATURE,"com.evratia.profile.feature");	
		store.setDefault(ProfilePrefConst.PROFILE_CVP_PATH, "C:/OPUS/cvp/");
		store.setDefault(ProfilePrefConst.PROFILE_SERVER_TYPE, "H");
		store.setDefault(ProfilePrefConst.PROFILE_TERMINAL_CODE, "USLGB");
		store.setDefault(ProfilePrefConst.PROFILE_TOS_CELL_INFO, true);
		store.setDefault(ProfilePrefConst.PROFILE_FTP_PROTOCAL, "S");
		
		store.setDefault(ProfilePrefConst.PROFILE_TOS_URL, "172.20.130.139:7110");
		store.setDefault(ProfilePrefConst.PROFILE_UPDATE_URL, "http://172.20.130.139:9200/ovp");		
		store.setDefault(ProfilePrefConst.PROFILE_FTP_URL, "172.20.130.139:22");		
		store.setDefault(ProfilePrefConst.PROFILE_FTP_PATH, "/sitedoc/UPT/cvp");		
		store.setDefault(ProfilePrefConst.PROFILE_FTP_ID, "ftpuser");		
		store.setDefault(ProfilePrefConst.PROFILE_FTP_PWD, "<FTP_PASSWORD>");
		
		// The second FTP site starts blank.
		store.setDefault(ProfilePrefConst.PROFILE_FTP_URL2, "");		
		store.setDefault(ProfilePrefConst.PROFILE_FTP_PATH2, "");		
		store.setDefault(ProfilePrefConst.PROFILE_FTP_ID2, "");		
		store.setDefault(ProfilePrefConst.PROFILE_FTP_PWD2, "");
		
		// getString returns the user's saved path if there is one and otherwise the default above,
		// so the folder created matches the directory actually in use.
		String path = store.getString(ProfilePrefConst.PROFILE_CVP_PATH);
		madeFolder(path);
	}

	private void madeFolder(String folder) {
		// mkdirs also creates missing parent folders; an existing folder is left as is.
		File fileFolder = new File(folder);
		if(!fileFolder.exists()) {
			fileFolder.mkdirs();
		}	
	}
}
