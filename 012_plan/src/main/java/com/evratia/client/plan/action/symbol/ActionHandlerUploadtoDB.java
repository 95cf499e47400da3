/*
 * JFace action whose run creates a new DirectTankConvertAction on each call and runs it.
 */
package com.evratia.client.plan.action.symbol;

import com.evratia.client.plan.general.action.DirectTankConvertAction;

import org.eclipse.jface.action.Action;

public class ActionHandlerUploadtoDB extends Action {
	public ActionHandlerUploadtoDB() {
	}

	public void run() {
		new DirectTankConvertAction().run();
	}
}
