/*
 * Seeds a default for each key in ITrdrPreferences: all seven display booleans on, summary choice
 * "0", database connection settings, four directory paths and BSA_FORMULA_H as the formula type.
 * It then passes each stored directory path to Common.madeFolder.
 */
package com.evratia.client.report.preferences;

import com.evratia.client.report.Activator;
import com.evratia.client.report.common.Common;
import com.evratia.client.report.constants.BsaConstants;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class TrdrPreferenceInitializer extends AbstractPreferenceInitializer {

	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferences();
		store.setDefault(ITrdrPreferences.P_BOOLEAN_TS, true);
	    store.setDefault(ITrdrPreferences.P_BOOLEAN_OPTION, true);
	    store.setDefault(ITrdrPreferences.P_BOOLEAN_ADD, true);
	    store.setDefault(ITrdrPreferences.P_BOOLEAN_TEMP, true);
	    store.setDefault(ITrdrPreferences.P_BOOLEAN_COD, true);
	    store.setDefault(ITrdrPreferences.P_BOOLEAN_RESTOW, true);
	    store.setDefault(ITrdrPreferences.P_BOOLEAN_45, true);

		store.setDefault(ITrdrPreferences.P_CHOICE, "0");
		
		// Connection defaults for the DB_URL, DB_USER and DB_PWD keys, which the TrdrURL page
		// edits.
		store.setDefault(ITrdrPreferences.DB_URL, "jdbc:oracle:thin:@203.0.113.10:1521:OASIS");
		store.setDefault(ITrdrPreferences.DB_USER, "DB_USER");
		store.setDefault(ITrdrPreferences.DB_PWD, "DB_PASSWORD");
		
		store.setDefault(ITrdrPreferences.TEMPLATE_PATH, "c:\\opus\\file_sync\\general");
		store.setDefault(ITrdrPreferences.FILTER_PATH, "c:\\opus\\file_sync\\general");
		store.setDefault(ITrdrPreferences.TDR_FILE_PATH, "c:\\opus\\report\\tdr");
		store.setDefault(ITrdrPreferences.RDR_FILE_PATH, "c:\\opus\\report\\rdr");

		
		store.setDefault(ITrdrPreferences.BSA_FORMULA_TYPE, BsaConstants.BSA_FORMULA_H);
		
		// These calls must follow the setDefault calls: getString returns the user's value when
		// set, otherwise the default, so an unset path still gets a folder.
		Common.madeFolder(store.getString(ITrdrPreferences.TEMPLATE_PATH));
		Common.madeFolder(store.getString(ITrdrPreferences.FILTER_PATH));
		Common.madeFolder(store.getString(ITrdrPreferences.TDR_FILE_PATH));
		Common.madeFolder(store.getString(ITrdrPreferences.RDR_FILE_PATH));
		
	}
}
