/*
 * Builds the stability calculation preference page: three radio groups choose the calculation
 * logic, the trim basis and how trim is shown, and two text fields hold VCG values for full and
 * empty containers. All five editors write to the plugin preference store under the
 * PLAN_STABILITY_* keys of PlanPrefConst.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.DisplayConst;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class StabilityPreferencePage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	public StabilityPreferencePage() {
		super();
		setTitle("Stability Calculation");
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
	}

	@Override
	protected void createFieldEditors() {
		// Each radio group saves String.valueOf of a DisplayConst int, so a reader must parse the
		// text back before comparing it to those constants.
		addField(new RadioGroupFieldEditor(
				"plan.stability.logic.type",
				"Select stability calculation logic. The old logic is used for compatibility.",
				1,
				new String[][] {
						{ "Use the old logic",
								String.valueOf(DisplayConst.LOGIC_OLD) },
						{ "Use the new logic",
								String.valueOf(DisplayConst.LOGIC_NEW) } },
				getFieldEditorParent()));
		addField(new RadioGroupFieldEditor("plan.stability.trim.type",
				"Select trim display basis.", 1, new String[][] {
						{ "Trim by stern",
								String.valueOf(DisplayConst.TRIM_BY_STERN) },
						{ "Trim by stem",
								String.valueOf(DisplayConst.TRIM_BY_STEM) } },
				getFieldEditorParent()));
		addField(new RadioGroupFieldEditor("plan.stability.trim.display.sign",
				"Select trim display method.", 1, new String[][] {
						{ "Display as character",
								String.valueOf(DisplayConst.TRIM_DISP_CHAR) },
						{ "Display as sign",
								String.valueOf(DisplayConst.TRIM_DISP_SIGN) } },
				getFieldEditorParent()));
		Composite parent = getFieldEditorParent();
		StringFieldEditor vcg = null;
		// The 10 sets the text field's width in characters, not a limit on input length. The
		// editor saves whatever text is typed and checks nothing about it, so code parsing these
		// VCG keys can get empty or non-numeric text.
		vcg = new StringFieldEditor("plan.stability.cntr.vcg.full",
				"Set VCG value for full container", 10, parent);
		addField(vcg);
		StringFieldEditor emt_vcg = null;
		emt_vcg = new StringFieldEditor("plan.stability.cntr.vcg.empty",
				"Set VCG value for empty container", 10, parent);
		addField(emt_vcg);
	}

	public void init(IWorkbench workbench) {
	}

}
