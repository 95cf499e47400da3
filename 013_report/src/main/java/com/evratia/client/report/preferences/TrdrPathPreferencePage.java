/*
 * Preference page with directory pickers for the TDR and RDR file directories, stored under
 * path.tdr and path.rdr. Their defaults are set by TrdrPreferenceInitializer, which also passes
 * the stored paths to Common.madeFolder.
 */
package com.evratia.client.report.preferences;

import com.evratia.client.report.Activator;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class TrdrPathPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public TrdrPathPreferencePage() {
		super();
		setPreferenceStore(Activator.getDefault().getPreferences());
		setTitle("Plan Path");
	}
	
	protected void createFieldEditors() {
		Composite parent = getFieldEditorParent();

		DirectoryFieldEditor path = new DirectoryFieldEditor(ITrdrPreferences.TDR_FILE_PATH, "TDR file Directory", parent);
		addField(path);

		path = new DirectoryFieldEditor(ITrdrPreferences.RDR_FILE_PATH, "RDR file Directory", parent);
		addField(path);
	}

	public void init(IWorkbench workbench) {
	}

}
