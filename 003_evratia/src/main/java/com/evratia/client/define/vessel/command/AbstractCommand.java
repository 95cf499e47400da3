/*
 * Base GEF command that holds the edited model object and a doAction flag. Subclasses read the
 * model through getModel and cast it to their own model type.
 */
package com.evratia.client.define.vessel.command;

import org.eclipse.gef.commands.Command;

/**
 * 模仿Command的抽象类
 * 
 */
public abstract class AbstractCommand extends Command {

	private Object model;

	private boolean doAction;

	public AbstractCommand(Object model) {
		this.model = model;
	}

	public boolean isDoAction() {
		return doAction;
	}

	public void setDoAction(boolean doAction) {
		this.doAction = doAction;
	}

	public Object getModel() {
		return this.model;
	}

	public void setModel(Object model) {
		this.model = model;
	}

}
