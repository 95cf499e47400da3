/*
 * A GEF CompoundCommand that runs its children itself, casting each one to AbstractCommand. It
 * also carries a set of bays for the code that builds it or undoes it to read. The undo and redo
 * hooks do nothing.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.plan.vessel.bay.commands.AbstractCommand;

import java.util.HashSet;
import java.util.List;

import org.eclipse.gef.commands.CompoundCommand;

/**
 * The cell commands of one selection, run as one undoable step, with the bays they change.
 */
public class MyCompoundCommand extends CompoundCommand {

	private HashSet bays = new HashSet();

	public MyCompoundCommand() {
	}

	/**
	 * Children run in list order. Any exception stops the rest and is only printed, so earlier
	 * children stay applied.
	 */
	public void execute() {
		try {
			List commandList = getCommands();
			// Every child must be an AbstractCommand; any other type throws ClassCastException,
			// which the catch below handles like other exceptions.
			for (int i = 0; i < commandList.size(); i++) {
				((AbstractCommand) commandList.get(i)).execute();
			}
		} catch (Exception e) {
			System.out.println("MyCompoundCommand -" + e.getMessage());
		}
	}

	public void AfterUndoCommand(AbstractCommand registeCommand) {
	}

	public void AfterRedoCommand(AbstractCommand registeCommand) {
	}

	public HashSet getBays() {
		return bays;
	}

	/**
	 * This replaces the set object rather than merging into it, so a set obtained earlier from
	 * getBays no longer reflects this command.
	 */
	public void setBays(HashSet bays) {
		this.bays = bays;
	}
}
