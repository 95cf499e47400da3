/*
 * Bay editor action whose constructor gives it the display text "Reefer" and the id "#FindReefer".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class FindReeferPosAction extends AbstractBayEditorAction {

	public FindReeferPosAction() {
		setText("Reefer");
		setId("#FindReefer");
	}

	@Override
	public void run() {
		
	}
}
