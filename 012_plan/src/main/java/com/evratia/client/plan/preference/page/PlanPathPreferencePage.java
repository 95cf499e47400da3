/*
 * Builds the preference page for the directories where plan, ASC, Excel, tank and temporary ASC
 * files live, plus the ASC format choices. Each editor binds one key in the plugin preference
 * store, loading it when shown and saving it on OK, and the keys equal the PLAN_STORE_* strings in
 * PlanPrefConst.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.convert.LocalFileConverter;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PlanPathPreferencePage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	public PlanPathPreferencePage() {
		// GRID puts each editor's label, text field and browse button into shared columns, so all
		// the directory rows line up.
		super(GRID);
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setTitle("Plan Path");
	}

	@Override
	protected void createFieldEditors() {
		Composite parent = getFieldEditorParent();
		// One variable is reused for every directory editor; addField keeps its own reference, so
		// reassigning it does not lose the earlier editors.
		DirectoryFieldEditor pathEditor = null; 
		
		pathEditor = new DirectoryFieldEditor("plan.xml.path", "Plan file Directory", parent);
		addField(pathEditor);
		pathEditor = new DirectoryFieldEditor("plan.asc.path", "Save ASC file Directory", parent);
		addField(pathEditor);
		pathEditor = new DirectoryFieldEditor("plan.xls.path", "Save Excel file Directory", parent);
		addField(pathEditor);
		
		pathEditor = new DirectoryFieldEditor("plan.tanks.path", "Save Tank file Directory", parent);
		addField(pathEditor);
		
		pathEditor = new DirectoryFieldEditor("plan.asc.temp.path", "Plan ASC file Temporary Directory", parent);
		addField(pathEditor);
		
		addField(new RadioGroupFieldEditor("plan.asc.iso", "ISO Size/Type version in ASC file(6.1)", 1,
				new String[][] {
						{ "OLD", LocalFileConverter.ISO_TYPE_OLD },
						{ "NEW", LocalFileConverter.ISO_TYPE_NEW }
				}, getFieldEditorParent()));
		
		// The stored value is the text "1", "2" or "3", not the label, so readers compare against
		// those strings.
		addField(new RadioGroupFieldEditor("plan.asc.type", "Compatible Format Type", 1,
				new String[][] {
						{ "TYPE A (Vessel(2)+Voyage(2)+Dir+Port(3))", "1" },
						{ "TYPE B (PLAN_Vessel-Voyage-Dir-Port(3))", "2" },
						{ "TYPE C (Vessel+Voyage+Dir+Port(3))", "3" },
				}, getFieldEditorParent()));
		
		addField(new BooleanFieldEditor("plan.tanks.file.save" , " When storing ASC, use TNK file", getFieldEditorParent())); 
	}

	public void init(IWorkbench workbench) {
	}

}
