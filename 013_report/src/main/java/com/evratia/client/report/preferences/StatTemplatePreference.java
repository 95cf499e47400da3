/*
 * Preference page with two directory pickers for the template and filter directories, stored under
 * path.template and path.filter in the plugin store set by the constructor.
 */
package com.evratia.client.report.preferences;

import com.evratia.client.report.Activator;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class StatTemplatePreference extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public StatTemplatePreference() {
		super();
		setPreferenceStore(Activator.getDefault().getPreferences());
		setTitle("Template/Filter File Path");
	}
	
	protected void createFieldEditors() {
		Composite parent = getFieldEditorParent();

		// One local variable is reused; each editor is registered with addField before the
		// reference is replaced, so both stay on the page.
		DirectoryFieldEditor path = new DirectoryFieldEditor(ITrdrPreferences.TEMPLATE_PATH, "Template file Directory", parent);
		addField(path);

		path = new DirectoryFieldEditor(ITrdrPreferences.FILTER_PATH, "Filter file Directory", parent);
		addField(path);
	}

	/**
	 * Nothing to do here: the store and title are set in the constructor.
	 */
	public void init(IWorkbench workbench) {
	}

}
