/*
 * Assigns the view's current crane to the selected bay quantity parts and, like the clear action,
 * runs from inside its enablement check. calculateEnabled finds the first BayQtyEditPart whose bay
 * is set and reads the current crane from the vessel manager view. If a crane is set, it calls
 * runAction, which runs only when plan button 1 is active. With no current crane and plan button 1
 * active, it shows the plan.error.crane message and releases the marquee instead. run builds a
 * compound command that stores the crane on each selected model, executes it, releases the
 * marquee, refreshes the view and clears the static viewer.
 */
package com.evratia.client.plan.vessel.crane.actions;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.vessel.crane.editparts.BayQtyEditPart;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;
import com.evratia.client.plan.vessel.side.ui.part.Crane;
import com.evratia.client.plan.vessel.side.ui.part.VesselManagerView;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

public class CraneAssignAction extends SelectionAction{
	
	public static String ID = "CRANE_ASSIGN";
	
	private Request request;
	
	public BayQtyModel model;

	/**
	 * Captured in calculateEnabled and read later by getCommand, so run depends on an earlier
	 * check having set it.
	 */
	private Crane crane;
	
	VesselManagerView part;
	
	/**
	 * Static within this class only; it is a separate field from the clear action's viewer, though
	 * both are filled and reset the same way.
	 */
	protected static EditPartViewer viewer;
	
	public CraneAssignAction(IWorkbenchPart part){
		super(part);
		this.part = (VesselManagerView)part;
		
		request = new Request(ID);
		
		setId(ID);
		setImageDescriptor(ResourceImages.getImageDescriptor("cod.ico"));
		setText("Crane Assign");
	}
	
	protected boolean calculateEnabled(){

		if (viewer == null) {
			viewer = part.getSelectiontool().getViewer();
		}
		
		List list = getSelectedObjects();
		if(list.isEmpty()) return false;
		for(int i=0;i<list.size();i++){
			EditPart ep = (EditPart)list.get(i);
			
			if(ep instanceof BayQtyEditPart){
				
				model = (BayQtyModel)ep.getModel();

				if(model.getObay().getBay() != null){
					// Read afresh on every check; null means no crane is chosen in the view.
					crane = this.part.getCurrentCrane();
					if(crane != null){
						runAction();
						return true;
					}
					
					// The error is shown only for plan button 1, so a check made under another
					// button returns false silently.
					if(part.getSelectiontool().getPlanbutton() == 1) {
						PlanMessageHandler.handleMessage(5, "plan.error.crane");
						part.getSelectiontool().releaseMarqueeSelect(viewer);
					}
					
					return false;
				}
			}
		}
		
		return false;
	}
	
	public void runAction(){
		int button = part.getSelectiontool().getPlanbutton();
		// plan button 1 assigns the current crane
		if(button == 1){
			run();
		}
	}

	public void run(){
		super.execute(getCommand());
		part.getSelectiontool().releaseMarqueeSelect(viewer);
		this.part.refreshView();
		
		viewer = null;
	}
	
	protected Command getCommand(){

		CompoundCommand cc = new CompoundCommand();

		List list = getSelectedObjects();
		for(int i=0;i<list.size();i++){
			EditPart ep = (EditPart)list.get(i);
			
			if(ep instanceof BayQtyEditPart){
				model = (BayQtyModel)ep.getModel();
				// Every selected BayQtyEditPart gets the same crane object, including parts whose
				// bay is null, which the enablement check passed over.
				model.setCrane(this.crane);
				cc.add(ep.getCommand(request));
			}

		}

		return cc;
	}
}
