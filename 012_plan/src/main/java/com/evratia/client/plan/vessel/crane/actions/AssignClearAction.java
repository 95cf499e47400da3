/*
 * Clears the crane assignment on selected bay quantity parts in the vessel manager view, and does
 * so as a side effect of its own enablement check. When the framework asks calculateEnabled, it
 * looks for the first BayQtyEditPart whose bay object is set and then calls runAction, which runs
 * only when the selection tool's plan button is 3. run executes a compound of each selected part's
 * command for the ASSIGN_CLEAR request, with each model's crane already set to null. It then
 * releases the marquee selection, refreshes the view and resets the shared static viewer.
 */
package com.evratia.client.plan.vessel.crane.actions;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.vessel.crane.editparts.BayQtyEditPart;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;
import com.evratia.client.plan.vessel.side.ui.part.VesselManagerView;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

public class AssignClearAction extends SelectionAction{

	public static String ID = "ASSIGN_CLEAR";
	
	/**
	 * Built once with type ID and reused for every command lookup in getCommand.
	 */
	private Request request;
	
	public BayQtyModel model;

	VesselManagerView part;
	
	/**
	 * Static, so every instance of this class shares it; calculateEnabled fills it lazily from the
	 * selection tool and run sets it back to null.
	 */
	protected static EditPartViewer viewer;
	
	public AssignClearAction(IWorkbenchPart part){
		super(part);
		this.part = (VesselManagerView)part;
		
		request = new Request(ID);
		
		setId(ID);
		setImageDescriptor(ResourceImages.getImageDescriptor("cod.ico"));
		setText("Clear Assign");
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

				// The first qualifying part decides the result, and later parts are not examined
				// here, although getCommand still processes every selected part.
				if(model.getObay().getBay() != null){
					runAction();
					return true;
				}
			}

		}
		
		return false;
	}

	public void runAction() {
		int button = part.getSelectiontool().getPlanbutton();
		// plan button 3 clears the crane assignment
		if(button == 3){
			run();
		}
	}
	
	public void run(){
		super.execute(getCommand());
		part.getSelectiontool().releaseMarqueeSelect(viewer);
		this.part.refreshView();
		
		// Reset so that the next enablement check fetches the viewer from the selection tool
		// again.
		viewer = null;
	}

	protected Command getCommand(){
		CompoundCommand cc = new CompoundCommand();

		List list = getSelectedObjects();
		for(int i=0;i<list.size();i++){
			EditPart ep = (EditPart)list.get(i);
			
			if(ep instanceof BayQtyEditPart){
				model = (BayQtyModel)ep.getModel();
				// The crane is nulled directly on the model while the command is being built,
				// ahead of the command's own execution.
				model.setCrane(null);
				cc.add(ep.getCommand(request));
			}
		}

		return cc;
	}
}
