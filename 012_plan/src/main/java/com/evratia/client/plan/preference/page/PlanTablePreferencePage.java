/*
 * Builds a preference page of three checkboxes that choose which optional columns (20HC, 53, 53HC)
 * the data inquiry table shows, each stored as a boolean in the plugin preference store under the
 * matching INQUIRY_TABLE_* key.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PlanTablePreferencePage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	public PlanTablePreferencePage() {
		// With no style passed to super, the default FLAT layout applies.
		setTitle("Please decide items of Data Inquiry View.");
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
	}

	@Override
	protected void createFieldEditors() {
		addField(new BooleanFieldEditor("plan.inquiry.table.20hc" , "Display 20HC column", getFieldEditorParent())); 
		addField(new BooleanFieldEditor("plan.inquiry.table.53" , "Display 53 column", getFieldEditorParent())); 
		addField(new BooleanFieldEditor("plan.inquiry.table.53hc" , "Display 53HC column", getFieldEditorParent())); 
	}

	public void init(IWorkbench workbench) {
	}

}
