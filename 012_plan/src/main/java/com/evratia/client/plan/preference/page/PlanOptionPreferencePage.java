/*
 * Builds a preference page of display options for the bay views, plus what opens with a stowage
 * plan and how moves go to the list. The constructor sets the plugin's preference store before the
 * page controls are built, so each checkbox and radio group loads its current value from that
 * store and writes it back when the user confirms. Each key is written here as a literal and
 * equals a string in PlanPrefConst, so a key changed in one place must be changed in the other.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.DisplayConst;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PlanOptionPreferencePage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	public PlanOptionPreferencePage() {
		super();
		setTitle("Plan Option");
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
	}

	@Override
	protected void createFieldEditors() {
		//bridge picture
		addField(new BooleanFieldEditor("plan.display.whole.bridge", " Display bridge picture at whole bay view", getFieldEditorParent())); 
		// Together with the key just above, which also appears on PlanWholeOptionPreference, this
		// makes two independent booleans: both pages edit the same stored whole-view bridge value.
		addField(new BooleanFieldEditor("plan.display.multi.bridge", " Display bridge picture at multi bay view", getFieldEditorParent())); 
		
		//ready to bay view
		addField(new RadioGroupFieldEditor("plan.display.bayview.type",
				"* When click at whole_bay_view, display bay_view type", 1,
				new String[][] {
						{ "BAY VIEW", String.valueOf(DisplayConst.DISP_BAY_VIEW_ALL) },
						{ "HATCH VIEW", String.valueOf(DisplayConst.DISP_BAY_VIEW_HATCH) },
						{ "SINGLE BAY VIEW", String.valueOf(DisplayConst.DISP_BAY_VIEW_ONE) },
				}, getFieldEditorParent()));
		
		// A radio group stores the second element of the chosen pair, the DisplayConst int turned
		// into a String, so code reading these keys gets text back. The column count of 2 sets
		// both direction buttons on one row, while the other groups stack theirs in one column.
		addField(new RadioGroupFieldEditor("plan.display.bay.aggange",
				"* Arranged bay_view direction", 2,
				new String[][] {
						{ "from right to left", String.valueOf(DisplayConst.DISP_BAY_ARRANGE_LEFT) },
						{ "from left to right", String.valueOf(DisplayConst.DISP_BAY_ARRANGE_RIGHT) }
				}, getFieldEditorParent()));
		
		addField(new RadioGroupFieldEditor("plan.display.whole.aggange",
				"* Arranged whole_bay_view direction", 1,
				new String[][] {
						{ "from right to left", String.valueOf(DisplayConst.DISP_BAY_ARRANGE_LEFT) },
						{ "from left to right", String.valueOf(DisplayConst.DISP_BAY_ARRANGE_RIGHT) }
				}, getFieldEditorParent()));
		
		//single_bay_view picture slider
		addField(new BooleanFieldEditor("plan.display.bay.silder.single", "Display slider-bar in Single Bay View. ", getFieldEditorParent())); 
		// This holds only the slider direction; whether the slider shows at all is the separate
		// checkbox just above, under its own key.
		addField(new RadioGroupFieldEditor("plan.display.bay.slider",
				"* Sigle_bay_view slider direction", 1,
				new String[][] {
						{ "from right to left", String.valueOf(DisplayConst.DISP_BAY_SLIDER_LEFT) },
						{ "from left to right", String.valueOf(DisplayConst.DISP_BAY_SLIDER_RIGHT) }
				}, getFieldEditorParent()));
		
		//bay option
		addField(new BooleanFieldEditor("plan.display.bay.option", " Display plan option in bay_view. (Need to restart)", getFieldEditorParent())); 
		// These two are separate booleans, so both views can be set to open with a plan at once.
		addField(new BooleanFieldEditor("plan.display.bay.option.show.whole", " Display whole bay view when you open stowage plans.", getFieldEditorParent())); 
		addField(new BooleanFieldEditor("plan.display.bay.option.show.multi", " Display multi bay view when you open stowage plans.", getFieldEditorParent())); 
		addField(new BooleanFieldEditor("plan.action.move.distiguish", " Move to list at once, regardless of size.", getFieldEditorParent())); 
	}

	/**
	 * Nothing is taken from the workbench; all setup happens in the constructor and
	 * createFieldEditors.
	 */
	public void init(IWorkbench workbench) {
	}
}
