/*
 * Bay editor action whose constructor gives it the id "#FindRestow" and the display text "Restow
 * Container".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class FindRestowContainerAction extends AbstractBayEditorAction {

	public FindRestowContainerAction() {
		setId("#FindRestow");
		setText("Restow Container");
	}

	@Override
	public void run() {
		
	}
}
