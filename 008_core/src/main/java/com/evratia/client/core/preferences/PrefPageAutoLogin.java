package com.evratia.client.core.preferences;

import com.evratia.client.core.CorePlugin;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PrefPageAutoLogin extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Creates a new preference page.
	 */
	public PrefPageAutoLogin() {
		// GRID lines up each field editor's label and control in columns.
		super(FieldEditorPreferencePage.GRID);
		// This is the same store PreferenceInitializer fills with defaults.
		setPreferenceStore(CorePlugin.getDefault().getPreferences());
		setDescription("Login"); //$NON-NLS-1$
		setTitle("Login"); //$NON-NLS-1$		
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * Creates the field editors. Field editors are abstractions of the common GUI blocks needed to manipulate various
	 * types of preferences. Each field editor knows how to save and restore itself.
	 */
	public void createFieldEditors() {
		// The label says Save Password, but the value is stored under login.autologin.
		addField(new BooleanFieldEditor(ILoginPreferences.P_LOGIN_AUTOLOGIN, "Save Password", getFieldEditorParent()));
	}

}
