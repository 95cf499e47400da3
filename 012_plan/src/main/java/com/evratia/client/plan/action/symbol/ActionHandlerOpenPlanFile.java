/*
 * JFace action whose run creates a new DirectConvertAction on every call and runs it.
 */
package com.evratia.client.plan.action.symbol;

import com.evratia.client.plan.file.convert.DirectConvertAction;

import org.eclipse.jface.action.Action;

public class ActionHandlerOpenPlanFile extends Action {

	public ActionHandlerOpenPlanFile() {
	}

	public void run() {
		new DirectConvertAction().run();
	}

}
