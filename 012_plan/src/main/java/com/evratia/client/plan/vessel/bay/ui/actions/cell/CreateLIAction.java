/*
 * Creates LI in plan modes 0 and 7 for cells whose chosen slot allows planning. Before the command
 * runs, run aligns the length option with the bay's cell size, asking the user first when a 45, DW
 * or DX height is set on a bay of size 2. Declining aborts the whole action. runAction proceeds
 * only for plan button 1.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.vessel.bay.editparts.CellPart;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Create LI action.
 */
public class CreateLIAction extends AbstractCellAction {

	public static String ID = "CREATE_LI"; 

	public CreateLIAction(IWorkbenchPart part) {
		super(part,ID);
		
		setImageDescriptor(ResourceImages.getImageDescriptor("add_li.ico"));
		setText("Create LI");
	}
	
	public void run() {
		for(int i = 0; i < getSelectedObjects().size(); i++ ){
			if( getSelectedObjects().get(i) instanceof CellPart ) {
				CellModel model   = (CellModel)((CellPart) getSelectedObjects().get(i)).getModel();
				PlanSlot oslot = model.getOasisSlot();
				Cell slot         = oslot.getSlot();
				// Combined cells are skipped and leave the length option unchanged.
				if( !model.getCombined() ) {
					int iBay = slot.getBayIdx();
					Bay bay = OasisDataManager.getMyVessel().getBay(iBay);
					//45피트 상황에서 20피트 Edit을 시도할 때 선택 사항에 따라 변환시켜줘야 한다.
					if (bay.getCellSize() == 2 && (
							PlanOption.getHeight().equals(CntrProperty.LENGTH_5) || 
							PlanOption.getHeight().equals(CntrProperty.SIZE_DW) || 
							PlanOption.getHeight().equals(CntrProperty.SIZE_DX))) {
						// The message argument names the chosen height: 45 by default, or DW or DX
						// when either is selected.
						String[] msg = {"45"};
						if (PlanOption.getHeight().equals(CntrProperty.SIZE_DW)) {
							msg = new String[]{"DW"};
						}else if (PlanOption.getHeight().equals(CntrProperty.SIZE_DX)) {
							msg = new String[]{"DX"};
						}
						boolean bchange = PlanMessageHandler.getMessageResult("plan.warning.plan.45in20", msg, "plan.dialog.title.warning");
						if (!bchange) {
							// Returns before super.run, so no command executes and viewer stays
							// set.
							part.selectiontool.releaseMarqueeSelect(viewer);
							return;
						}
						// Accepting sets the length to the bay's size, and the loop continues to
						// later cells.
						PlanOption.setLength(String.valueOf(bay.getCellSize()));
					//CBF 모드에서는 길이를 변환하지 않는다.
					}else if( !checkMode(7) && !String.valueOf(bay.getCellSize()).equals(PlanOption.getLength()) ) {
						PlanOption.setLength(String.valueOf(bay.getCellSize()));
						// The first mismatched bay sets the length and ends the scan; for example,
						// length "4" on a bay of cell size 2 becomes "2".
						break;
					}					
				}				
			}
		}
		// A null POD only shows a warning; super.run still executes.
		if( PlanOption.getPod() == null ) {
			PlanMessageHandler.handleMessage(5,"plan.warning.selection.pod");
        }
		super.run();
	}
	
	protected boolean checkAction() {
		if( checkMode(7) ) {
			//CBF_PLAN_PERMIT_SPCL 모드일 때는 special cell 에 operation 가능
			if( "CBF_PLAN_PERMIT_SPCL".equals(Activator.getDefault().getPreferenceStore().getString("cbf.plan.allow.spcl")) && !getOasisSlot().canCbfPlan() ) return false;
			//CBF_PLAN_PROHIBIT_SPCL 모드일 때는 special cell 에 operation 불가
			else if( "CBF_PLAN_PROHIBIT_SPCL".equals(Activator.getDefault().getPreferenceStore().getString("cbf.plan.allow.spcl")) && !getOasisSlot().canPlan() ) return false;
			else if( !getOasisSlot().canPlan() ) return false;
			
		//그 외 모드일때는 일반적인 규칙을 따른다.
		} else {
			// Outside mode 7, the slot from getOasisSlot must allow planning.
			if( !getOasisSlot().canPlan() ) return false;
		}
		
		// After the slot checks, only plan modes 0 and 7 pass; every other mode disables the
		// action.
		if( checkMode(0) ) {
            return true;
        }
		//With CBF 모드일 때는 General 모드와 동일한 룰을 적용
        else if( checkMode(7) ) {
            return true;
        }else{
			return false;
		}
	}

	protected void runAction() {
		int button = part.selectiontool.getPlanbutton();
		// Other buttons do nothing here, yet calculateEnabled still returns true.
		if (button == 1) {
		    run();
		}
    }
}
