/*
 * Bay editor action whose constructor gives it the id "#Find45Cntr" and the display text "45'
 * Container".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class Find45ContainerAction extends AbstractBayEditorAction {

	public Find45ContainerAction() {
		setId("#Find45Cntr");
		setText("45' Container");
	}

	@Override
	public void run() {
		
	}
}
