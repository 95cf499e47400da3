/*
 * Preference page of seven checkboxes, each saved as a boolean under its ITrdrPreferences
 * P_BOOLEAN key in the plugin store that the constructor attaches. TrdrPreferenceInitializer
 * defaults all seven to true, so every box starts checked until the user clears it.
 */
package com.evratia.client.report.preferences;

import com.evratia.client.report.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class TdrDisplayPreference extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public TdrDisplayPreference() {
		super();
		setPreferenceStore(Activator.getDefault().getPreferences());
		setTitle("TDR Display Config");
	}
	
	protected void createFieldEditors() {
		addField(new BooleanFieldEditor(ITrdrPreferences.P_BOOLEAN_TS,
				"T/S Cargo Summary", getFieldEditorParent()));
		
		addField(new BooleanFieldEditor(ITrdrPreferences.P_BOOLEAN_ADD,
				"Additional Slot Summary", getFieldEditorParent()));
		
		// The page order differs from the key order in ITrdrPreferences: Additional Slot Summary
		// is shown before Optional Cargo Detail.
		addField(new BooleanFieldEditor(ITrdrPreferences.P_BOOLEAN_OPTION,
				"Optional Cargo Detail", getFieldEditorParent()));
		
		addField(new BooleanFieldEditor(ITrdrPreferences.P_BOOLEAN_TEMP,
				"Temporary Stowage Details", getFieldEditorParent()));
		
		addField(new BooleanFieldEditor(ITrdrPreferences.P_BOOLEAN_COD,
				"COD Details", getFieldEditorParent()));
		
		addField(new BooleanFieldEditor(ITrdrPreferences.P_BOOLEAN_RESTOW,
				"Restowage Details", getFieldEditorParent()));
		
		addField(new BooleanFieldEditor(ITrdrPreferences.P_BOOLEAN_45,
				"45' Container Details", getFieldEditorParent()));
	}

	public void init(IWorkbench workbench) {
	}

}
