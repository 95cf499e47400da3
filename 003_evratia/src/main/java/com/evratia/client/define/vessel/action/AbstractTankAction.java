package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.command.MyCompoundCommand;
import com.evratia.client.define.vessel.editpart.TankEditPart;
import com.evratia.client.define.vessel.model.TankModel;
import com.evratia.client.define.vessel.ui.part.TankView;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Base for GEF selection actions on a TankView that work on TankEditPart selections.
 * calculateEnabled puts the first TankModel passing checkAction into model and calls runAction
 * right away. run executes one MyCompoundCommand built from every passing selected part's answer
 * to the ID request, then releases the marquee selection and clears the static viewer so it is
 * fetched again next time.
 */
public abstract class AbstractTankAction extends SelectionAction {

	private Request request;
	protected TankView part;
	protected Object model;
	protected static EditPartViewer viewer;
	
	public AbstractTankAction(IWorkbenchPart p, String ID) {
		super(p);
		
		// Any other workbench part fails this cast with a ClassCastException.
		this.part = (TankView) p;

		request = new Request(ID);
		setId(ID);	
	}

	protected boolean calculateEnabled() {

		if (viewer==null) {
			// 선택 도구의 현재 viewer
			viewer = part.getSelectiontool().getViewer();
		}

		// Selection 선택정보 
		List list = getSelectedObjects();

		// select된 object 없을경우 false 
		if (list.isEmpty()) return false;
		
		EditPart part;

		// 조건을 만족하는 첫번째 selection 에 대해서만 수행한다.
		for (int i = 0; i < list.size(); i++) {
			part = (EditPart) list.get(i);
			if (part instanceof TankEditPart) {
				model = (TankModel) part.getModel();
				if(checkAction()) {
					runAction();
					return true;
				}
			}
		}
		return false;
		
	}
	
	protected abstract void runAction();
	
	protected abstract boolean checkAction();
	
	protected boolean checkMode(int iMode) {
		return true;
	}
	
	@Override
	public void run() {
		super.execute(getCommand());	
		part.getSelectiontool().releaseMarqueeSelect(viewer);
		viewer = null;		
	}
	
	protected Command getCommand() {
		MyCompoundCommand command = new MyCompoundCommand();
		List list = getSelectedObjects();

		for (int i = 0; i < list.size(); i++) {
			EditPart part = (EditPart) list.get(i);
			
			// A part that is not a TankEditPart leaves model unchanged from its previous value,
			// but checkAction still decides whether its command is added.
			if (part instanceof TankEditPart) {
				model = (TankModel) part.getModel();
			}
						
			if(checkAction())
				command.add(part.getCommand(request));
		}
		return command;
	}
	
}
