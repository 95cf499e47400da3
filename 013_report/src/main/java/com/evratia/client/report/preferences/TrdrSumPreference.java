/*
 * Preference page with one radio group that stores one of three size options under
 * choicePreference as "0", "2" or "3"; the initializer's default "0" selects the first.
 */
package com.evratia.client.report.preferences;

import com.evratia.client.report.Activator;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class TrdrSumPreference extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public TrdrSumPreference() {
		super();
		setPreferenceStore(Activator.getDefault().getPreferences());
		setTitle("TRDR Summary Item");
	}
	
	protected void createFieldEditors() {
		
		addField(new RadioGroupFieldEditor(ITrdrPreferences.P_CHOICE,
				"40' Container Size", 1, new String[][] { { "40' and 45' and HC", "0" },
						{ "40' and 45'", "2" }, {"40' Only", "3" } }, getFieldEditorParent()));
	}

	public void init(IWorkbench workbench) {
	}

}
