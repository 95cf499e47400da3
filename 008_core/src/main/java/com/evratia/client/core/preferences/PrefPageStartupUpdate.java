/*
 * Grid-style preference page over the core plugin's store that edits the startup update settings:
 * a checkbox for automatic update checks, plus the update URL and feature name as text fields.
 * Each editor is registered with addField, so the page loads it, restores its default and stores
 * it.
 */
package com.evratia.client.core.preferences;

import com.evratia.client.core.CorePlugin;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PrefPageStartupUpdate extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	
	/**
	 * These references stay null until createFieldEditors runs.
	 */
	BooleanFieldEditor usedBoolean = null;
	StringFieldEditor UrlString = null;
	StringFieldEditor FeatureString = null;

	public PrefPageStartupUpdate() {
		super(FieldEditorPreferencePage.GRID);
		setPreferenceStore(CorePlugin.getDefault().getPreferences());
		setTitle("Startup Update"); //$NON-NLS-1$
	}
	
	public void createFieldEditors() {
		usedBoolean = new BooleanFieldEditor(IAdminPreferences.P_DPDATE_STARTUP_USED, "&Automatically find new updates at startup", getFieldEditorParent());
		addField(usedBoolean);
		// The URL default is derived from the first server host and port.
		UrlString = new StringFieldEditor(IAdminPreferences.P_UPDATE_URL, "&Update URL", getFieldEditorParent());
		addField(UrlString);
		FeatureString = new StringFieldEditor(IAdminPreferences.P_UPDATE_FEATURE, "&Feature", getFieldEditorParent());
		addField(FeatureString);
	}

	public void init(IWorkbench workbench) {
		
	}
}
