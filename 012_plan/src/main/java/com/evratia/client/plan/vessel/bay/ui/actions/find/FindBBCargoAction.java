/*
 * Bay editor action whose constructor gives it the id "#FindBBCargo" and the display text "BB/AK
 * Cargo".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class FindBBCargoAction extends AbstractBayEditorAction {

	public FindBBCargoAction() {
		setId("#FindBBCargo");
		setText("BB/AK Cargo");
	}

	@Override
	public void run() {
		
	}
}
