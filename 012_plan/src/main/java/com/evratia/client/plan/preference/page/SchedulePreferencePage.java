/*
 * Builds a one-option preference page that chooses, as its labels put it, whether schedule and
 * vessel open with or without the schedule window. The choice is saved under PLAN_DISP_SKED_TYPE
 * as the String form of DISP_SKED_WINDOW or DISP_SKED_DIRECT.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.DisplayConst;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class SchedulePreferencePage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	public SchedulePreferencePage() {
		super();
		setTitle("Schedule window Type");
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
	}

	@Override
	protected void createFieldEditors() {
		addField(new RadioGroupFieldEditor("plan.display.schedule.type",
				"select 'open schedule && vessel' type", 1,
				new String[][] {
						{ "with Schedule", String.valueOf(DisplayConst.DISP_SKED_WINDOW) },
						{ "without Schedule", String.valueOf(DisplayConst.DISP_SKED_DIRECT) }
				}, getFieldEditorParent()));		
	}

	public void init(IWorkbench workbench) {
	}

}
