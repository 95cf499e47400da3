package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.command.MyCompoundCommand;
import com.evratia.client.define.vessel.editpart.HatchCraneEditPart;
import com.evratia.client.define.vessel.editpart.HatchDoorEditPart;
import com.evratia.client.define.vessel.editpart.HatchRfEditPart;
import com.evratia.client.define.vessel.model.HatchCraneModel;
import com.evratia.client.define.vessel.model.HatchDoorModel;
import com.evratia.client.define.vessel.model.HatchRfModel;
import com.evratia.client.define.vessel.ui.part.ProfileManagerView;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Base for GEF selection actions on a ProfileManagerView, covering HatchRfEditPart,
 * HatchCraneEditPart and HatchDoorEditPart selections. calculateEnabled puts the model of the
 * first such part passing checkAction into the model field, calls runAction at once and returns
 * true. run executes one MyCompoundCommand made of every passing part's answer to the ID request,
 * then releases the marquee selection on the static viewer and sets it to null.
 */
public abstract class AbstractHatchAction extends SelectionAction {

	private Request request;
	protected ProfileManagerView part;
	protected Object model;
	/**
	 * Static across all AbstractHatchAction instances and separate from the viewer field of the
	 * other action bases; it is fetched again after each run clears it.
	 */
	protected static EditPartViewer viewer;
	
	public AbstractHatchAction(IWorkbenchPart p, String ID) {
		super(p);
		
		this.part = (ProfileManagerView) p;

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
		
		// Hides the view field of the same name for the rest of the method.
		EditPart part;

		// 조건을 만족하는 첫번째 selection 에 대해서만 수행한다.
		for (int i = 0; i < list.size(); i++) {
			part = (EditPart) list.get(i);
			if (part instanceof HatchRfEditPart) {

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
			} else if (part instanceof HatchDoorEditPart) {
				model = (HatchDoorModel) part.getModel();			
				if(checkAction()) {
					runAction();
					return true;				
				}				
			}
		}
		// Reached when no selected part of the three types passes checkAction.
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
			
			// Parts of other types keep the previous model, yet checkAction still runs for them
			// and may add their command.
			if (part instanceof HatchRfEditPart) {
				model = (HatchRfModel) part.getModel();
			} else if (part instanceof HatchCraneEditPart) {
				model = (HatchCraneModel) part.getModel();	
			} else if (part instanceof HatchDoorEditPart) {
				model = (HatchDoorModel) part.getModel();	
			}
						
			if(checkAction())
				command.add(part.getCommand(request));
		}
		return command;
	}
	
}
