/*
 * Undo shortcut for LI creation: it undoes only when the top undo entry's first child is a
 * CreateLICommand, then lets the compound command run its after-undo step.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.plan.vessel.bay.commands.AbstractCommand;
import com.evratia.client.plan.vessel.bay.commands.CreateLICommand;

import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.actions.UndoAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Undo shortcut
 */
public class CellUndoAction extends UndoAction {
    
    public CellUndoAction(IWorkbenchPart part) {
        super(part);

    }
    
	public void run() {
		if (getCommandStack().canUndo()) {	
			// Expects a MyCompoundCommand with at least one AbstractCommand child on top of the
			// undo stack.
			MyCompoundCommand compoundCmd = (MyCompoundCommand)getCommandStack().getUndoCommand();
			AbstractCommand cmd = (AbstractCommand)compoundCmd.getCommands().get(0);			
			if( cmd instanceof CreateLICommand ) {
				getCommandStack().undo();
	        	compoundCmd.AfterUndoCommand(cmd);
			}
		}
	}
	
	/**
	 * The command stack is obtained by adapting the workbench part.
	 */
	protected CommandStack getCommandStack() {
		return getWorkbenchPart().getAdapter(CommandStack.class);
	}
	 
}
