/*
 * Forces the discharge for the POL option. canDischarge first builds the port string. run then
 * walks every slot of every bay, and for each container whose pod appears in that string it
 * updates the weight figures and fires a "Remove Container" plan-change event. Per-bay counts
 * update each OasisBay and the plan-changed flag, and a final information message reports the
 * total count.
 */
package com.evratia.client.plan.vessel.bay.ui.actions;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.WeightCalculation;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IMessageProvider;

public class DischargebyForceAction extends AbstractBayEditorAction {
	/**
	 * Colon-separated port codes built by canDischarge. run matches each container's pod against
	 * this string with a substring test, so canDischarge must run first.
	 */
	private String ports;
	private String seperator = ":";

	public DischargebyForceAction() {
		super();
		setText("Discharge by force");
		setId("#ForceDischarge");
		setImageDescriptor(ResourceImages.getImageDescriptor("order_fdis.ico" )); //$NON-NLS-1$
	}

	@Override
	public void run() {
		if(canDischarge()) {
			PlanSlot oslot;
			Vessel myVessel = OasisDataManager.getMyVessel();
			int iqty;
			int itotalQty = 0;
			for(int ibay =0;ibay < myVessel.getDVesselDTO().getMaxBay();ibay++) {
				iqty = 0;
				Bay bay = myVessel.getBay(ibay);
				for(int irow =bay.getStartRow();irow <= bay.getEndRow();irow ++ ){
					for(int itier = bay.getStartTier();itier <= bay.getEndTier();itier ++ ){
						// Only positive cell entries are looked up as slots.
						if(bay.getCells()[irow][itier] >0) {
							oslot = OasisDataManager.getOslot(bay.getSlot(irow,itier));
							VContainer ocntr = oslot.getContainer();
							if(ocntr != null && ports.contains(ocntr.pod) ) {
								iqty ++;
								// The weight is scaled by ten and truncated, so 12.34 becomes 123.
								// A result of 0 skips the weight update, but the container is
								// still counted and the event still fires.
								int iwgt = (int)(ocntr.weight *10);
								if(iwgt > 0) {
									WeightCalculation.weightRegulation(false, oslot.getSlot(), iwgt, false);
								}
								oslot.occurePlanChangeEvent(ocntr,"Remove Container");
							}
						}
					}
				}

				OasisBay obay = OasisDataManager.getObay(ibay);
				if(iqty >0 ) {
					// The quantity is recorded under the ISO code of the POL port and a status
					// event is raised. A bay with no match gets setFind(false) instead.
					obay.setDischargeQty(DataHelper.getInstance().getIsoPort(PlanOption.getPol()),iqty);
					obay.occurChangeStatus();
					if(!PlanOption.isPlanChanged()) PlanOption.setPlanChanged(true);
				}else {
					obay.setFind(false);
				}
				itotalQty += iqty;
			}
			String[] params = {String.valueOf(itotalQty),PlanOption.getPol()};
			PlanMessageHandler.handleMessage(IMessageProvider.INFORMATION,"plan.info.finish.discharge",params,"plan.dialog.title.information");
		}
	}

	private boolean canDischarge() {
		// An empty POL stops the action here without any message.
		if(PlanOption.getPol().matches("")){
			return false;
		}else {
			ports = PlanOption.getPol();
			// If group ports exist and the question is confirmed, ports grows from "AAA" to
			// "AAA:BBB:CCC:" using each element's toString. Declining keeps the POL alone, and the
			// discharge goes ahead in either case.
			ArrayList list= DataHelper.getPod(ports).getGroupPort();
			if(list != null && list.size() >0 ) {
			   boolean subportConfirm =PlanMessageHandler.getMessageResult("plan.discharge.subport", new String[]{ports}, "plan.dialog.title.question");
				if(subportConfirm) {
					ports += seperator;
					for(int i= 0 ; i< list.size();i++){
						ports += list.get(i).toString() + seperator;
					}
				}
				return true;
			}else {
				return true;
			}
		}

	}

}
