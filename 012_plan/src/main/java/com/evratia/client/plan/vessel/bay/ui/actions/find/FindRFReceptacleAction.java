/*
 * Bay editor action whose constructor gives it the id "#FindRFReceptacle" and the display text "RF
 * Receptacle".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class FindRFReceptacleAction extends AbstractBayEditorAction {

	public FindRFReceptacleAction() {
		setId("#FindRFReceptacle");
		setText("RF Receptacle");
	}

	@Override
	public void run() {
		
	}
}
