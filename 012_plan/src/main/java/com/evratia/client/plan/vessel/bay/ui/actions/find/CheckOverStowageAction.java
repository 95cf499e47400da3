/*
 * Bay editor action whose constructor gives it the id "#OverStowage" and the display text "Check
 * Over Stowage".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class CheckOverStowageAction extends AbstractBayEditorAction {

	public CheckOverStowageAction() {
		setId("#OverStowage");
		setText("Check Over Stowage");
	}

	@Override
	public void run() {
		
	}
}
