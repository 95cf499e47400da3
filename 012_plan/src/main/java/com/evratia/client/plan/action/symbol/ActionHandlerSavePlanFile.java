/*
 * JFace action whose run hands the work to a new SaveAsHansconAction on every call.
 */
package com.evratia.client.plan.action.symbol;

import com.evratia.client.plan.file.convert.SaveAsHansconAction;

import org.eclipse.jface.action.Action;

public class ActionHandlerSavePlanFile extends Action {

	public ActionHandlerSavePlanFile() {
	}

	public void run() {
		new SaveAsHansconAction().run();
	}

}
