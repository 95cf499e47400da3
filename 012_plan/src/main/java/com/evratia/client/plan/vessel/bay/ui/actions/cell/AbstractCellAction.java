/*
 * Base for bay-view cell actions: each subclass supplies checkAction, which judges the cell held
 * in the shared model field, and runAction, which performs the action. calculateEnabled scans the
 * selection, points model at each CellPart's CellModel in turn, and calls runAction for the first
 * cell that passes. run then builds a MyCompoundCommand from every passing cell through
 * getCommand, executes it, releases the marquee selection and marks the plan as changed. The
 * static viewer is fetched lazily in calculateEnabled and cleared after each run.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.vessel.bay.editparts.CellPart;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.client.plan.vessel.bay.ui.part.AbstractBayView;
import com.evratia.server.StringUtils;

import java.util.HashSet;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

public abstract class AbstractCellAction extends SelectionAction {	
    /**
     * Request passed to each CellPart's getCommand. Its type is the action ID given to the
     * constructor, so the edit part's policies choose the command from that ID.
     */
    private Request request;
    /**
     * Cell currently under test. calculateEnabled and getCommand overwrite it before every
     * checkAction call, so checkAction, runAction and getOasisSlot read whichever cell was set
     * last.
     */
    public CellModel model;
    
	/**
	 * The constructor casts the workbench part, so only an AbstractBayView can host these actions.
	 * Its selectiontool supplies the viewer and the plan button.
	 */
	AbstractBayView part;
	
	/**
	 * Static, so one viewer is shared by every cell action. It is fetched lazily from the bay
	 * view's selection tool and reset to null by run.
	 */
	protected static EditPartViewer viewer;
	/** Creates a new instance of AbstractCellAction */
	public AbstractCellAction(IWorkbenchPart part,String ID) {
		super(part);
		this.part = (AbstractBayView)part;
		request = new Request(ID);		
		setId(ID);
	}

	/**
	 * Returns <code>true</code> if at least one selected {@link CellPart}
	 * passes {@link #checkAction()}; the action is run for it.
	 * @return <code>true</code> if the command should be enabled
	 */
	protected boolean calculateEnabled() {
		if( viewer == null ) {
			viewer = part.selectiontool.getViewer();
		}
		
		List list = getSelectedObjects();
		// An empty selection disables the action without touching model.
		if( list.isEmpty() ) return false;
		for(int i = 0;i < list.size();i ++){
			EditPart editpart = (EditPart)list.get( i );
			if ( !(editpart instanceof CellPart) ) {
				continue;
			}
			model   = (CellModel)editpart.getModel();
			// In plan mode 0, a cell that passes checkAction still disables the action when POL or
			// POD is unset, and those checks also show a warning.
			if( checkAction() ) {
			//common actions
				if( PlanOption.getIPlanMode() == 0 ) {
					//if not selected pol or pod, set action return false;
					if( !checkPolSelection() || !checkPodSelection() ) {
						return false;
					}
				}
				// Only the first passing cell triggers runAction; the remaining selected cells are
				// not looked at here.
				runAction();
				return true;
			}
		}
		return false;
	}
	/**action running*/
	abstract protected void runAction();
	
	/**check selected obj for this action*/
	abstract protected boolean checkAction();
	
	/**check class model mode*/
	protected boolean checkMode(int obj){
		// True exactly when the current plan mode equals the argument.
		if( PlanOption.getIPlanMode() != obj ){
			return false;
		}
		return true;
	}
	
	/**
	 * Creates a command for the selected objects and executes it.
	 */
	public void run() {
		// SelectionAction.execute runs the command on the part's command stack. getCommand re-runs
		// checkAction over the whole selection to build it.
		super.execute(getCommand());
		part.selectiontool.releaseMarqueeSelect(viewer);
		// Cleared so that the next calculateEnabled fetches the viewer again.
		viewer = null;
		if( !PlanOption.isPlanChanged() ) {
			PlanOption.setPlanChanged(true);
		}
	}
	
	/**
	 * Create composite(ungroup) commands.
	 */
	protected Command getCommand() {
		MyCompoundCommand command = new MyCompoundCommand();
		List objects = getSelectedObjects();
        HashSet bays = new HashSet();
		for( int i = 0; i < objects.size(); i++ ) {
			EditPart editpart = (EditPart)objects.get(i);
			if ( editpart instanceof CellPart ) {
				model   = (CellModel)editpart.getModel();
				if( checkAction() ) {
					// Each passing cell adds the command its own edit part returns for the shared
					// request.
					command.add( editpart.getCommand(request));					
					// The bay index defaults to the slot's own bay. A container whose pre_position
					// has at least two characters is filed under the bay named by those two
					// characters instead; for example, pre_position "0412" looks up bay "04".
					int ibay =  model.getCurrentSlot().getSlot().getBayIdx();
                    if( model.getCurrentSlot().getContainer() != null && !StringUtils.isEmpty(model.getCurrentSlot().getContainer().pre_position)){
                        if ( model.getCurrentSlot().getContainer().pre_position.length() > 1 ) {
                            ibay = OasisDataManager.getMyVessel().getBay(model.getCurrentSlot().getContainer().pre_position.substring(0,2)).getBayIdx();
                        }
                    }
                    // HashSet keeps each bay index once, even when several cells share it.
                    bays.add(Integer.valueOf(ibay));
				}
			}
		}
        command.setBays(bays);
		return command;
	}
    
	public boolean checkPolSelection(){
		// matches takes a regex, here the literal NONE, so it is true only for the whole value
		// NONE. An empty POL or NONE shows warning 5 and returns false.
		if( PlanOption.getPol().length() > 0 && !PlanOption.getPol().matches("NONE") ) {
			return true;
		}
		PlanMessageHandler.handleMessage(5,"plan.warning.selection.pol");
		return false;
	}
	
	public boolean checkPodSelection(){
		if( PlanOption.getPod().length() > 0 && !PlanOption.getPod().matches("NONE") ) {
			return true;
		}
		PlanMessageHandler.handleMessage(5,"plan.warning.selection.pod");
		return false;
	}
	
	protected PlanSlot getOasisSlot(){	
		// With no B slot, the result is A. Otherwise A is kept only when its cell size matches the
		// length option: cell size 2 with length "2" gives A, and with length "4" gives B.
		if( model.getOasisSlotB() == null ){
			return model.getOasisSlot();
		}else if( String.valueOf(model.getOasisSlot().getSlot().getCellSize()).equals(PlanOption.getLength()) ){
			return model.getOasisSlot();
		}else{
			return model.getOasisSlotB();
		}
	}
}
