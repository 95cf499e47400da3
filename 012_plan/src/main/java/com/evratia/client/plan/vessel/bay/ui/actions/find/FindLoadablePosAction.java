/*
 * Bay editor action whose constructor gives it the id "#FindLoadable" and the display text
 * "Loadable Position".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class FindLoadablePosAction extends AbstractBayEditorAction {

	public FindLoadablePosAction() {
		setId("#FindLoadable");
		setText("Loadable Position");
	}

	@Override
	public void run() {
		
	}
}
