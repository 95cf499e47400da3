/*
 * Bay editor action whose constructor gives it the id "#FindRemark" and the display text "Special
 * Remark".
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;

public class FindRemarkAction extends AbstractBayEditorAction {

	public FindRemarkAction() {
		setId("#FindRemark");
		setText("Special Remark");
	}

	@Override
	public void run() {
		
	}
}
