/*
 * Preference page with text fields for the database URL, user ID and password keys, whose defaults
 * TrdrPreferenceInitializer sets. The plugin store is attached in the constructor, and no page
 * title is set.
 */
package com.evratia.client.report.preferences;

import com.evratia.client.report.Activator;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class TrdrURL extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public TrdrURL() {
		super();
		setPreferenceStore(Activator.getDefault().getPreferences());
	}
	
	protected void createFieldEditors() {
		addField(new StringFieldEditor(ITrdrPreferences.DB_URL, "URL", getFieldEditorParent()));

		addField(new StringFieldEditor(ITrdrPreferences.DB_USER, "ID",
				getFieldEditorParent()));

		StringFieldEditor editor = new StringFieldEditor(ITrdrPreferences.DB_PWD, "Password",
				getFieldEditorParent());
		addField(editor);
	}

	public void init(IWorkbench workbench) {
	}

}
