/*
 * Preference page that edits EDI settings held in the plug-in's preference store: a carrier ID, a
 * working directory, a checkbox flag and four more directory paths. Each field editor is
 * registered with addField. The FieldEditorPreferencePage base then loads each value from the
 * store when the page is shown and writes it back when the user applies or confirms.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.edi.Activator;
import com.evratia.client.edi.preferences.IEdiPreferences;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class EDIPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	public EDIPreferencePage() {
		super(FieldEditorPreferencePage.GRID);
		setPreferenceStore(Activator.getDefault().getPreferences());
		setTitle("Setting");
	}

	@Override
	protected void createFieldEditors() {
		Composite fieldEditorParent = getFieldEditorParent();
		StringFieldEditor carrierIdTxt = new StringFieldEditor(IEdiPreferences.CARRIER_ID,
				"Carrier ID : ", fieldEditorParent);
		Text text = carrierIdTxt.getTextControl(fieldEditorParent);
		// Gives the carrier text a 100-pixel width hint instead of letting the grid stretch it
		// across the page.
		text.setLayoutData(new GridData(100, SWT.DEFAULT));
		carrierIdTxt.getLabelControl(fieldEditorParent);
		carrierIdTxt.setErrorMessage("Carrier ID is empty.");
		addField(carrierIdTxt);

		// Stored under a literal key rather than an IEdiPreferences constant, so any code reading
		// this value must use the same string; the checkbox below does the same.
		DirectoryFieldEditor workTxt = new DirectoryFieldEditor("edi.client.home",
				"Working Directory : ", getFieldEditorParent());
		addField(workTxt);

		BooleanFieldEditor isUseWorkDirChk = new BooleanFieldEditor("edi.use.working.dir",
				"Use working directory to set following paths",
				getFieldEditorParent());
		addField(isUseWorkDirChk);
		
		DirectoryFieldEditor importTxt = new DirectoryFieldEditor(IEdiPreferences.IMPORT_PATH,
				"Import Directory : ", getFieldEditorParent());
		addField(importTxt);

		DirectoryFieldEditor exportTxt = new DirectoryFieldEditor(IEdiPreferences.EXPORT_PATH,
				"Export Directory : ", getFieldEditorParent());
		addField(exportTxt);

		DirectoryFieldEditor tempPlanTxt = new DirectoryFieldEditor(IEdiPreferences.TEMP_PATH,
				"Temp Plan Directory : ", getFieldEditorParent());
		addField(tempPlanTxt);
		
		DirectoryFieldEditor odfTxt = new DirectoryFieldEditor(IEdiPreferences.ODF_PATH,
				"ODF Directory : ", getFieldEditorParent());
		addField(odfTxt);
	}

	/**
	 * Nothing to prepare here, because the preference store is already assigned in the
	 * constructor.
	 */
	public void init(IWorkbench workbench) {
	}

}
