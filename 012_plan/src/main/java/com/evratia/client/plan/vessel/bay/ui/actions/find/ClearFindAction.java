/*
 * Bay editor action whose constructor gives it the id "#ClearFind" and the display text "Clear
 * Find".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class ClearFindAction extends AbstractBayEditorAction {

	public ClearFindAction() {
		setId("#ClearFind");
		setText("Clear Find");
	}

	@Override
	public void run() {
		
	}
}
