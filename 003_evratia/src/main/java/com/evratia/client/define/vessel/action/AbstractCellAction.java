package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.command.MyCompoundCommand;
import com.evratia.client.define.vessel.editpart.CellEditPart;
import com.evratia.client.define.vessel.editpart.HatchCoverEditPart;
import com.evratia.client.define.vessel.editpart.HatchCraneEditPart;
import com.evratia.client.define.vessel.editpart.HatchRfEditPart;
import com.evratia.client.define.vessel.editpart.RowEditPart;
import com.evratia.client.define.vessel.editpart.TierEditPart;
import com.evratia.client.define.vessel.model.CellModel;
import com.evratia.client.define.vessel.model.HatchCoverModel;
import com.evratia.client.define.vessel.model.HatchCraneModel;
import com.evratia.client.define.vessel.model.HatchRfModel;
import com.evratia.client.define.vessel.model.RowModel;
import com.evratia.client.define.vessel.model.TierModel;
import com.evratia.client.define.vessel.ui.part.BayView;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Base for GEF selection actions on a BayView whose targets are CellEditPart, HatchCoverEditPart,
 * RowEditPart, TierEditPart, HatchRfEditPart and HatchCraneEditPart selections. calculateEnabled,
 * which SelectionAction calls to refresh enablement, puts the model of the first selected part
 * that passes checkAction into the shared model field and calls runAction, so computing enablement
 * itself starts the subclass's work. run sends the action's request to every selected part passing
 * checkAction, executes the collected commands as one MyCompoundCommand, then releases the marquee
 * selection on the static viewer and clears it.
 */
public abstract class AbstractCellAction extends SelectionAction {

	/**
	 * Built from the action ID; every selected part that passes checkAction is asked for its
	 * command with it.
	 */
	private Request request;
	protected BayView part;
	/**
	 * Written before every checkAction call so subclasses can test its type; it holds whatever the
	 * last examined part set.
	 */
	protected Object model;
	/**
	 * Static, so one viewer is shared by all AbstractCellAction instances; it is taken lazily from
	 * the selection tool and reset to null in run so the next check fetches it again.
	 */
	protected static EditPartViewer viewer;
	
	public AbstractCellAction(IWorkbenchPart p, String ID) {
		super(p);
		
		this.part = (BayView) p;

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
		
		// This local hides the BayView field, so part inside the loop is the selected EditPart.
		EditPart part;

		// 조건을 만족하는 첫번째 selection 에 대해서만 수행한다.
		for (int i = 0; i < list.size(); i++) {
			part = (EditPart) list.get(i);
			if (part instanceof CellEditPart) {
				model = (CellModel) part.getModel();
				if(checkAction()) {
					runAction();
					return true;
				}
			} else if (part instanceof HatchCoverEditPart) {
				model = (HatchCoverModel) part.getModel();			
				if(checkAction()) {
					runAction();
					return true;				
				}
			} else if (part instanceof RowEditPart) {
				model = (RowModel) part.getModel();			
				if(checkAction()) {
					runAction();
					return true;				
				}
			} else if (part instanceof TierEditPart) {
				model = (TierModel) part.getModel();			
				if(checkAction()) {
					runAction();
					return true;				
				}				
			} else if (part instanceof HatchRfEditPart) {
				model = (HatchRfModel) part.getModel();			
				if(checkAction()) {
					runAction();
					return true;				
				}				
			} else if (part instanceof HatchCraneEditPart) {
				model = (HatchCraneModel) part.getModel();			
				if(checkAction()) {
					runAction();
					return true;				
				}
			}
		}
		// Also reached when no selected part is one of the six types or checkAction rejects them
		// all.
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
			
			// A part of another type leaves model as the previous iteration set it, and
			// checkAction is still consulted for it.
			if (part instanceof CellEditPart) {
				model = (CellModel) part.getModel();
			} else if (part instanceof HatchCoverEditPart) {
				model = (HatchCoverModel) part.getModel();				
			} else if (part instanceof RowEditPart) {
				model = (RowModel) part.getModel();				
			} else if (part instanceof TierEditPart) {
				model = (TierModel) part.getModel();	
			} else if (part instanceof HatchRfEditPart) {
				model = (HatchRfModel) part.getModel();	
			} else if (part instanceof HatchCraneEditPart) {
				model = (HatchCraneModel) part.getModel();	
			}
						
			if(checkAction())
				command.add(part.getCommand(request));
		}
		return command;
	}
	
}
