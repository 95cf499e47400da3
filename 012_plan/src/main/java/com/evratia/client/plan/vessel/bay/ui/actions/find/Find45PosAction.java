/*
 * Bay editor action whose constructor gives it the id "#Find45" and the display text "45'
 * Position".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class Find45PosAction extends AbstractBayEditorAction {

	public Find45PosAction() {
		setId("#Find45");
		setText("45' Position");
	}

	@Override
	public void run() {
		
	}
}
