/*
 * Redo shortcut for LI creation: it redoes only when the top redo entry's first child is a
 * CreateLICommand, then lets the compound command run its after-redo step for that child.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.plan.vessel.bay.commands.AbstractCommand;
import com.evratia.client.plan.vessel.bay.commands.CreateLICommand;

import org.eclipse.gef.ui.actions.RedoAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Redo shortcut
 */
public class CellRedoAction extends RedoAction {
    
    public CellRedoAction(IWorkbenchPart part) {
        super(part);

    }
    
	public void run() {		
		if (getCommandStack().canRedo()) {			
			// Expects the redo entry to be a MyCompoundCommand with at least one AbstractCommand
			// child; any other first child leaves the stack untouched.
			MyCompoundCommand compoundCmd = (MyCompoundCommand)getCommandStack().getRedoCommand();
			AbstractCommand cmd = (AbstractCommand)compoundCmd.getCommands().get(0);			
			if( cmd instanceof CreateLICommand ) {
				getCommandStack().redo();
	        	compoundCmd.AfterRedoCommand(cmd);
			}
		}
	}    
}
