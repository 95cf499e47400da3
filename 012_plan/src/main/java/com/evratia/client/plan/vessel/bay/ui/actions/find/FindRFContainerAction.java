/*
 * Bay editor action whose constructor gives it the id "#FindRFCntr" and the display text "RF
 * Container".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class FindRFContainerAction extends AbstractBayEditorAction {

	public FindRFContainerAction() {
		setId("#FindRFCntr");
		setText("RF Container");
	}

	@Override
	public void run() {
		
	}
}
