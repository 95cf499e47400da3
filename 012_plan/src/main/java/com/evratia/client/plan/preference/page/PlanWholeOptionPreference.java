/*
 * Builds a preference page of window layout options: the bridge picture, status bar, perspective
 * bar, editor view and where the perspective bar docks, all saved to the plugin preference store.
 * The page description says these need a restart, and nothing here applies the changes to open
 * windows.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.DisplayConst;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PlanWholeOptionPreference extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	public PlanWholeOptionPreference() {
		super();
		setDescription("The composition of a picture need to reboot.");
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
	}

	@Override
	protected void createFieldEditors() {
		// Shares the PLAN_DISP_W_BRIDGE key with a checkbox on PlanOptionPreferencePage, so both
		// pages edit one stored value.
		addField(new BooleanFieldEditor("plan.display.whole.bridge" , "Display bridge", getFieldEditorParent())); 
		addField(new BooleanFieldEditor("plan.display.status.bar" , "Display status-bar below windows. ", getFieldEditorParent())); 
		addField(new BooleanFieldEditor("plan.display.perspective.bar" , "Display perspective-bar at the top of windows ", getFieldEditorParent())); 
		addField(new BooleanFieldEditor("plan.display.editor.view" , "the composition of a picture with editor_view(lowest)", getFieldEditorParent())); 
		// Stores the String form of the chosen PERSPECTIVE_DOCK_* constant under
		// PLAN_DISP_PERSPECTIVE_DOCK.
		addField(new RadioGroupFieldEditor("plan.display.perspective.dock",
				"Dock on Perspective", 1,
				new String[][] {
						{ "Top Left", String.valueOf(DisplayConst.PERSPECTIVE_DOCK_TOP_LEFT) },
						{ "Top Right", String.valueOf(DisplayConst.PERSPECTIVE_DOCK_TOP_RIGHT) },
						{ "Left", String.valueOf(DisplayConst.PERSPECTIVE_DOCK_LEFT) }
				}, getFieldEditorParent()));		
	}

	public void init(IWorkbench workbench) {
	}

}
