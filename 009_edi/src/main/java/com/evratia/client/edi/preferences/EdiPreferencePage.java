/*
 * Preference page for the EDI settings in the EDI activator's preference store: the plan file
 * folder, the import and export folders, the operator code, a time interval in seconds and the
 * sub-port checkbox. Each field editor is bound to a key string that matches an IEdiPreferences
 * constant, so values saved here are the ones other code reads through those constants.
 * FieldEditorPreferencePage loads the values into the editors and stores them again when the page
 * is applied.
 */
package com.evratia.client.edi.preferences;

import com.evratia.client.edi.Activator;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class EdiPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	private DirectoryFieldEditor importPath;
	private DirectoryFieldEditor exportPath;
	private DirectoryFieldEditor tempPath;
	private DirectoryFieldEditor odfPath;

	public EdiPreferencePage() {
		super(GRID);

		setPreferenceStore(Activator.getDefault().getPreferences());
		setTitle("EDI File Path");
	}

	public void createFieldEditors() {
		// getFieldEditorParent is called again before each editor, but with the GRID style it
		// returns the same shared composite, so all editors and their label lookups use one
		// parent.
		Composite fieldEditorParent = getFieldEditorParent();
		DirectoryFieldEditor path = new DirectoryFieldEditor("edi.path.xml", "Plan file Directory",
				getFieldEditorParent());
		addField(path);
		
		importPath = new DirectoryFieldEditor("edi.path.import", "EDI to Stowage Folder", fieldEditorParent);
		// getLabelControl returns the editor's label, so its font can be set to 9-point Arial
		// before the editor is added.
		Label label = importPath.getLabelControl(fieldEditorParent);
		label.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		addField(importPath);

		Composite exportParent = getFieldEditorParent();
		exportPath = new DirectoryFieldEditor("edi.path.export", "Stowage to EDI Folder", exportParent);
		Label exportLabel = exportPath.getLabelControl(exportParent);
		exportLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		addField(exportPath);

		Composite carrierParent = getFieldEditorParent();
		StringFieldEditor stringFieldEditor = new StringFieldEditor("edi.carrier", "OPERATOR", carrierParent);
		Label carrierLabel = stringFieldEditor.getLabelControl(carrierParent);
		carrierLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		addField(stringFieldEditor);
		// time interval
		Composite composite = getFieldEditorParent();
		// The interval is stored as free text; nothing on this page checks that it is a number.
		StringFieldEditor time_checkEditor = new StringFieldEditor("edi.time", "Time Interval(s)", composite);
		time_checkEditor.getLabelControl(composite).setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		addField(time_checkEditor);
		
		addField(new BooleanFieldEditor(IEdiPreferences.CHK_CHANGE_SUBPORT, "Set default value of SUB-PORT option",
				getFieldEditorParent()));
	}

	public void init(IWorkbench workbench) {
	}
}
