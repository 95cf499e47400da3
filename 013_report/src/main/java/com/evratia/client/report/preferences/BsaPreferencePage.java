/*
 * Preference page with one radio choice of BSA formula, saved under the bsa.formula.type key.
 */
package com.evratia.client.report.preferences;

import com.evratia.client.report.Activator;
import com.evratia.client.report.constants.BsaConstants;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class BsaPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	protected void createFieldEditors() {
		
		// Each row pairs the formula text shown to the user with the constant actually stored, so
		// BsaConstants.getFormulaType returns BSA_FORMULA_H or BSA_FORMULA_I.
		addField(new RadioGroupFieldEditor(ITrdrPreferences.BSA_FORMULA_TYPE, "BSA Formula", 1, 
				new String[][] { { "( (over qty)*rate-(over qty) )*2", BsaConstants.BSA_FORMULA_H },
						{ "(over qty)*rate", BsaConstants.BSA_FORMULA_I } }, getFieldEditorParent()));
	}

	public void init(IWorkbench workbench) {
		// The store is attached when the workbench calls init, before the page's fields are
		// created.
		setPreferenceStore(Activator.getDefault().getPreferences());
		setTitle("BSA Formula");
	}

}
