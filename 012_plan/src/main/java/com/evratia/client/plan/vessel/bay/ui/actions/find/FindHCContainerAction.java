/*
 * Bay editor action whose constructor gives it the id "#FindHCCntr" and the display text "HC
 * Container".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class FindHCContainerAction extends AbstractBayEditorAction {

	public FindHCContainerAction() {
		setId("#FindHCCntr");
		setText("HC Container");
	}

	@Override
	public void run() {
		
	}
}
