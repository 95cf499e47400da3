/*
 * Copies one cell's container as a template and pastes copies of it into other cells, in plan mode
 * 8. With plan button 1, run either captures the selected cell's container into ocntr or marks
 * target cells for pasting with a fresh copy, then executes the compound command. With button 3,
 * runAction discards the template and removes LI from every selected cell that allows it. The
 * template persists between runs in instance fields.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.vessel.bay.commands.RemoveLICommand;
import com.evratia.client.plan.vessel.bay.editparts.CellPart;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import java.util.List;

import org.eclipse.ui.IWorkbenchPart;
import org.springframework.beans.BeanUtils;

/**
 * Copy LI action.
 */
public class CopyLIAction extends AbstractCellAction {

	public static String ID = "COPY_LI"; 
    /**
     * True once a container has been captured. Paste steps are skipped until then, and button 3
     * resets it.
     */
    private boolean existsCopiedCBF;
    /**
     * Template container, reused across captures and overwritten by each new one.
     */
    private VContainer ocntr;
    
	public CopyLIAction(IWorkbenchPart part) {
		super(part,ID);
		
		setImageDescriptor(ResourceImages.getImageDescriptor("plan/status/PlanningMode_Copy_16.png"));
		setText("Copy LI");
	}
	
	public void run() {
		// One cell selected: an empty, unoccupied slot receives a paste when a template exists,
		// while a slot with a container becomes the new template and has paste turned off.
		if( getSelectedObjects().size() == 1 ) {
			if( getSelectedObjects().get(0) instanceof CellPart ) {
				CellModel model = (CellModel)((CellPart) getSelectedObjects().get(0)).getModel();
				PlanSlot oslot = getSlot(model);

				if (oslot.getContainer()==null && !oslot.isBoccupy()) {
					if(existsCopiedCBF){
						model.setDoPaste(true);
						model.setCopiedContainer(copyContainer(model, ocntr));
					}
				} else if(oslot.getContainer()!=null) {
					existsCopiedCBF = true;
					model.setDoPaste(false);
					doStoreAction(oslot.getContainer());
				}
			}
		} else if( getSelectedObjects().size() > 1 ){
			// Several cells selected: only pasting happens, into every slot without a container.
			// Each selected object is cast to CellPart with no type check.
			if( existsCopiedCBF ) {
				for( int i = 0; i < getSelectedObjects().size(); i++ ) {
					CellModel model = (CellModel)((CellPart) getSelectedObjects().get(i)).getModel();
					PlanSlot oslot = getSlot(model);
	
					if (oslot.getContainer() == null) {
						model.setDoPaste(true);
						// Each target gets its own VContainer instance built from the template.
						model.setCopiedContainer(copyContainer(model, ocntr));
					}
				}
			}			
		}
		// Runs for every selection size, so getCommand builds commands from the models flagged
		// above.
		super.run();
	}
	 
	/**
	 * For a combined cell, prefers the A slot if it holds a container, otherwise B if it does. In
	 * every other case the result is A.
	 */
	private PlanSlot getSlot(CellModel model){
		PlanSlot oslot = model.getOasisSlot();
		if( model.getCombined()){
			if (model.getOasisSlot().getContainer() != null) {
				oslot = model.getOasisSlot();
			}else if (model.getOasisSlotB().getContainer() != null) {
				oslot = model.getOasisSlotB();
			}
		}
		return oslot;
	}
	
	/**
	 * 원본 컨테이너의 정보 복사=>사본 컨테이너에 set.
	 */
	private void doStoreAction(VContainer container) {
		if(container != null) {
			if( ocntr == null ) {
                ocntr = new VContainer();
            }
			// Spring's BeanUtils.copyProperties copies property values by reference onto ocntr, so
			// this is a shallow copy.
			BeanUtils.copyProperties(container, ocntr);			
		}
	}
	
	private VContainer copyContainer(CellModel model, VContainer source) {
		if(source != null){
			VContainer target = new VContainer();
			BeanUtils.copyProperties(source, target);
			// The copy carries every template property except container number and key, which are
			// blanked. A null template gives null.
			target.setContainer_no("");
			target.setKey("");
			
			return target;
		}
		return null;
	}	
	
	private void doPasteAction(List selectedObjects) {
		if( ocntr == null ) {
            return;
        }
		
		ocntr.container_no = "";
		ocntr.key = "";
		for (int i = 0; i < getSelectedObjects().size(); i++) {
			if( getSelectedObjects().get(i) instanceof CellPart ) {
				CellModel model   = (CellModel)((CellPart) getSelectedObjects().get(i)).getModel();
				PlanSlot oslot = model.getOasisSlot();
				Cell slot = oslot.getSlot();
				int iBay    = slot.getBayIdx();
				Bay bay = OasisDataManager.getMyVessel().getBay(iBay);
				PlanOption.setLength(String.valueOf(bay.getCellSize()));
				String l = String.valueOf(bay.getCellSize());
				String h = SztpConverter.getHeight(ocntr.getSztp_iso());
				String t = SztpConverter.getCntrType(ocntr.getSztp_iso());
				String sztpIso = SztpConverter.convertSztpIso(l, h, t);
				ocntr.setSztp_iso(sztpIso);				
				String sztp = CodeDelegate.getInstance().getEdiPrivateSztp(ocntr);
				ocntr.setSztp(sztp);	
			}
		}
	}
	
	protected boolean checkAction() {
		// Enablement depends only on plan mode 8; run decides what each cell receives.
		if( !checkMode(8) ) return false;		
		return true;
	}

	protected void runAction() {
		int button = part.selectiontool.getPlanbutton();
		if (button == 1) {
		    run();
		}else if(button == 3){
			// Button 3 clears the template first, then executes RemoveLICommand directly on each
			// eligible cell, bypassing the command stack and the compound command.
			existsCopiedCBF = false;
			ocntr = null;
			for(int i=0; i<getSelectedObjects().size(); i++){
				CellModel model = (CellModel)((CellPart) getSelectedObjects().get(i)).getModel();
				if( model.getOasisSlot().canRemoveLI() ) {
					new RemoveLICommand(model).execute();
				}
			}
			return;
		}
    }
}
