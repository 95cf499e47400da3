/*
 * Runs its child commands in list order, casting each to AbstractCommand. Any exception is caught
 * and only its message is printed, so later children do not run. The undo and redo hooks have
 * empty bodies.
 */
package com.evratia.client.define.vessel.command;

import java.util.ArrayList;

import org.eclipse.gef.commands.CompoundCommand;

public class MyCompoundCommand extends
		CompoundCommand {
	private AbstractCommand cmd;

	public MyCompoundCommand() {
	}

	public void execute() {
		try {
			ArrayList commandList = (ArrayList) super.getCommands();
			cmd = (AbstractCommand) commandList.get(0);
			for (int i = 0; i < commandList.size(); i++) {
				cmd = (AbstractCommand) commandList.get(i);
				cmd.execute();
			}
		} catch (Exception e) {
			System.out.println("MyCompoundCommand -" + e.getMessage());
		}
	}

	public void AfterUndoCommand(
			AbstractCommand registeCommand) {
	}

	public void AfterRedoCommand(
			AbstractCommand registeCommand) {
	}
}
