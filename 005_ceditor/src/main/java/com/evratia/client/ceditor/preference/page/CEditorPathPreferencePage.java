/*
 * Builds the CEditor preference page from three directory pickers and an ASC save-version choice,
 * each bound to a ceditor.* key. The workbench calls init first, which attaches the plugin's
 * preference store. It then calls createFieldEditors, so the editors load from and save to that
 * store.
 */
package com.evratia.client.ceditor.preference.page;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.file.PlanConvertRoot;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class CEditorPathPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {
	/**
	 * This field is reassigned for each directory editor, so after setup it refers only to the
	 * Excel one.
	 */
	private DirectoryFieldEditor path = null;

	@Override
	protected void createFieldEditors() {
		Composite parent = getFieldEditorParent();
		path = new DirectoryFieldEditor("ceditor.xml.path",
				"Plan file Directory", parent);
		addField(path);
		path = new DirectoryFieldEditor("ceditor.asc.path",
				"ASC file Directory", parent);
		addField(path);
		path = new DirectoryFieldEditor("ceditor.xls.path",
				"Excel file Directory", parent);
		addField(path);
		// Four columns place every version on one row inside a group box. The stored value is the
		// PlanConvertRoot constant, not the label.
		addField(new RadioGroupFieldEditor("ceditor.asc.ver", "Save Plan(ASC) Version", 4,
				new String[][] { { "ASC 5.2", PlanConvertRoot.VERSION_52 }, {"ASC 5.5", PlanConvertRoot.VERSION_55 },
						{ "ASC 6.1", PlanConvertRoot.VERSION_6 }, { "ASC 6.2", PlanConvertRoot.VERSION_62 } }, getFieldEditorParent(), true));
	}

	@Override
	public void init(IWorkbench workbench) {
		setPreferenceStore(Activator.getDefault().getPreferences());
		setTitle("CEditor Path");
	}

}
