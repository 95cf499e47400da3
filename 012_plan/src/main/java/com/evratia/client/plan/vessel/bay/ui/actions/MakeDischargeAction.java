/*
 * Decides whether containers must be shifted before the POL port group is discharged. run scans
 * each hatch, first per hatch cover through the hold tiers and then the deck tiers, and then
 * across the whole deck width of each bay. It collects into shiftList every PlanSlot holding a
 * container bound elsewhere that sits in the same row, toward lower tier indices, as a container
 * being discharged. The helpers share state through the fields bay, holdExist, ports and
 * shiftList, which run sets before each call. A non-empty list opens ShiftOptionDialog; otherwise
 * the forced discharge runs at once.
 */
package com.evratia.client.plan.vessel.bay.ui.actions;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.part.ShiftOptionDialog;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class MakeDischargeAction extends AbstractBayEditorAction{
	private String ports;
	private String seperator = ":";
	/**
	 * PlanSlots to shift, rebuilt on each run. Every add checks contains first, so each slot is
	 * listed only once.
	 */
	private ArrayList  shiftList;
	private Bay bay;
	/**
	 * Set by the hold scan and read by the deck scan, both for the current hatch cover.
	 */
	boolean holdExist;
	private Vessel myVessel;
	public MakeDischargeAction() {
		super();
		setText("Make Discharge");
		setImageDescriptor(ResourceImages.getImageDescriptor("order_dis.ico" )); //$NON-NLS-1$
		setId("#MakeDischarge");
	}

	public void run() {
		shiftList = new ArrayList();
		try {
			// If canDischarge fails, shiftList stays empty and the forced discharge below still
			// runs. Its own check then stops on the empty POL without showing a second warning.
			if(canDischarge()) {

			 myVessel= OasisDataManager.getMyVessel();
			 for(int ihatch =0;ihatch<myVessel.getDVesselDTO().getMaxHatch();ihatch++) {
				 Hatch hatch = myVessel.getHatch(ihatch);
				//hold part : hatchcover  ( start tier )
				 for(int ihc =0;ihc< hatch.getHatchCoverCnt() ;ihc++) {
					 // Reset once per cover, before any bay of the hatch is checked, so a hold hit
					 // in an earlier bay also drives the deck scan of later bays under this cover.
					 holdExist = false;
					 for(int ibay = hatch.getStartBay(); ibay<=hatch.getEndBay();ibay++) {
						 bay = myVessel.getBay(ibay);
						 // Hold is checked before deck in each bay because checkDeckbyHatchCover
						 // reads the holdExist flag that the hold check sets.
						 checkHoldbyHatchCover(ihc);
						 checkDeckbyHatchCover(ihc);
					 }
				 }
				 // After the cover passes, each bay is scanned over its full row range with no
				 // cover index.
				 for(int ibay = hatch.getStartBay(); ibay<=hatch.getEndBay();ibay++) {
					 bay = myVessel.getBay(ibay);
					 checkDeckSlots();
				 }
			 }

			}
			if(shiftList.size()>0) {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				ShiftOptionDialog dialog =  new ShiftOptionDialog(window.getShell(),shiftList);
				dialog.open();

			}else {
				// No shift is needed, so the discharge starts at once; this new action asks its
				// own sub-port question when group ports exist.
				DischargebyForceAction action = new DischargebyForceAction();
				action.run();
			}
		}catch(Exception e) {
			System.out.println("Make Discharge -" + e.getMessage());
		}

	}

	private void checkHoldbyHatchCover(int ihc) {
		// Rows come from the cover's hold shift range. The index guard skips negative rows and
		// tiers, and every occupied hold cell is tried without breaking.
		for(int irow =bay.getShiftStartHold()[ihc];irow <= bay.getShiftEndHold()[ihc];irow ++ )	{
			 for(int itier = bay.getEndTier();itier>=bay.getMaxHoldTier();itier -- ){
				 if(irow>=0 && itier >=0 && bay.getCells()[irow][itier]> 0) {
					if(findShiftingCntr( irow, itier,bay.getMaxHoldTier(), ihc)) {
						holdExist = true;
					};
				 }
			 }
		}
	}

	private void checkDeckbyHatchCover(int ihc) {
		for(int irow =bay.getShiftStartDeck()[ihc];irow <= bay.getShiftEndDeck()[ihc];irow ++ )	{
			 for(int itier = bay.getMaxHoldTier() - 1;itier>=bay.getStartTier();itier -- ){
				 if(irow>=0 && itier >=0 && bay.getCells()[irow][itier]> 0) {
				// When the hold under this cover has discharging containers, every deck container
				// in range that is not being discharged is listed, even if no container on deck is
				// being discharged.
				if(holdExist) {
					shiftingDeckAll(irow, itier,bay.getStartTier(), ihc);
				}else {
					// Breaking at the first discharging container is enough, because
					// findShiftingCntr has already scanned from that tier down to the start tier
					// in this row.
					if(findShiftingCntr( irow, itier,bay.getStartTier(), ihc))
					break;
				}
			 }
		 }
	}
	}

	private void checkDeckSlots() {
		for(int irow =bay.getStartRow();irow <= bay.getEndRow();irow ++ )	{
			 for(int itier = bay.getMaxHoldTier() - 1;itier>=bay.getStartTier();itier -- ){
				if(irow>=0 && itier >=0 && bay.getCells()[irow][itier]> 0) {
					// Same early break as the per-cover deck scan. The -1 tells checkCombinedBay
					// that no cover range applies.
					if(findShiftingCntr( irow, itier,bay.getStartTier(), -1))
				break;
			 }
		 }
	}
	}


	/**
	 * Lists this deck slot's container unless it is being discharged. An empty slot marked
	 * isBoccupy is handed to the combined-bay check.
	 */
	private void shiftingDeckAll(int irow,int itier,int iMaxtier, int ihc) {
		VContainer ocntr;
		Cell slot = bay.getSlot(irow, itier);
		 ocntr = OasisDataManager.getOslot(slot).getContainer();
		if(ocntr != null  )	{
		  if(!ports.contains(ocntr.pod) && !shiftList.contains(OasisDataManager.getOslot(slot))) {
			 shiftList.add(OasisDataManager.getOslot(slot));
	     }
		}else if(OasisDataManager.getOslot(slot).isBoccupy()) {
			checkCombinedBay(irow,itier,iMaxtier, ihc);

		}
	}

	/**
	 * Returns true only when the slot at itier holds a container for one of the ports. It then
	 * walks tiers from itier down to iMaxtier in the same row, starting slot included, and lists
	 * containers for other ports. Slots marked isBoccupy go to the combined-bay check. For isBover
	 * slots whose over-slot pod is elsewhere, it lists the slots of both over containers, which
	 * ContainerManager finds.
	 */
	private boolean findShiftingCntr(int irow,int itier,int iMaxtier, int ihc ) {
		Cell slot = bay.getSlot(irow, itier);

		if( OasisDataManager.getOslot(slot).getContainer() != null  && ports.contains(OasisDataManager.getOslot(slot).getContainer().pod)) {
			for(int itier2=itier;itier2>=iMaxtier;itier2--) {
				slot = bay.getSlot(irow, itier2);
				if(slot != null) {
					PlanSlot oslot = OasisDataManager.getOslot(bay.getSlot(irow, itier2));
					VContainer ocntr = oslot.getContainer();
					if(ocntr  != null)	{
							if(!ports.contains(ocntr.pod) && !shiftList.contains(oslot)) {
								shiftList.add(oslot);
							}
					}else if(oslot.isBoccupy()) {
						checkCombinedBay(irow,itier2,iMaxtier, ihc);

					}else if (oslot.isBover()) {
						  if(!ports.contains(oslot.getOverSlotPod())) {
							    PlanSlot overCargoSlot;
							    if(oslot.getOverCntr() != null) {
									overCargoSlot = ContainerManager.getOslotbyContainer(oslot.getOverCntr());
									if(overCargoSlot != null && !shiftList.contains(overCargoSlot)){
										shiftList.add(overCargoSlot);
									}
							    }
							    if(oslot.getOverCntr2() != null) {
									overCargoSlot = ContainerManager.getOslotbyContainer(oslot.getOverCntr2());
									if(overCargoSlot != null && !shiftList.contains(overCargoSlot)){
										shiftList.add(overCargoSlot);
									}
							    }
						  }
					 }
				}
			}
			return true;
		}else {
			return false;
		}

	}

	/**
	 * Applies only to hatch type "B". With startBay 4 and endBay 6, the bay at index 5 checks bays
	 * 4 and 6, and any other index checks bay 5. Cover ranges are tested only when iHc is at least
	 * 0, which also keeps -1 from indexing the shift arrays.
	 */
	private void checkCombinedBay(int irow,int itier,int iMaxtier, int iHc) {
		// combined ("B" hatch type) bays: check the neighbouring bay of the hatch as well
		if("B".equals(bay.getHatchType())) {
			Bay nextBay ;
			if(bay.getBayIdx() == bay.getEndBay()-1) {
				nextBay = myVessel.getBay(bay.getStartBay());
				if(iHc>= 0 && irow>= nextBay.getShiftStartDeck()[iHc] && irow<=nextBay.getShiftEndDeck()[iHc]) {
					getShiftingInOtherBay(nextBay, irow, itier, iMaxtier );
				}
				nextBay = myVessel.getBay(bay.getEndBay());
				if(iHc>= 0 && irow>= nextBay.getShiftStartDeck()[iHc] && irow<=nextBay.getShiftEndDeck()[iHc]) {
					getShiftingInOtherBay(nextBay, irow, itier, iMaxtier );
				}
			}else {
				nextBay = myVessel.getBay(bay.getStartBay()+1);
				if(iHc>= 0 && irow>= nextBay.getShiftStartDeck()[iHc] && irow<=nextBay.getShiftEndDeck()[iHc]) {
					getShiftingInOtherBay(nextBay, irow, itier, iMaxtier );
				}
			}
			// Without a cover, the last chosen neighbour is scanned when bDeck accepts the tier:
			// that is bay 6 in the index-5 case and bay 5 otherwise.
			if(iHc == -1) {
			   if(bay.bDeck(itier))	{
				  getShiftingInOtherBay(nextBay, irow, itier, iMaxtier );
			    }
			}

		}

	}
	/**
	 * Scans the neighbour's same row from itier down to iMaxtier and lists only containers held
	 * directly for other ports; occupy and over flags are not followed here.
	 */
	private void getShiftingInOtherBay(Bay nextBay,int irow,int itier,int iMaxtier ) {
		for(int itier2=itier;itier2>=iMaxtier;itier2--) {
			if(nextBay.getCells()[irow][itier2] > 0) {
				Cell slot2 = nextBay.getSlot(irow, itier2);
				VContainer ocntr = OasisDataManager.getOslot(slot2).getContainer();
				if(ocntr  != null  )	{
				  if(!ports.contains(ocntr.pod) && !shiftList.contains(OasisDataManager.getOslot(slot2))) {
					 shiftList.add(OasisDataManager.getOslot(slot2));
			     }
			   }
			}
		}
	}

	private boolean canDischarge() {
		// An empty POL shows the selection warning with type 5 and stops the action.
		if(PlanOption.getPol().matches("")){
			PlanMessageHandler.handleMessage(5, "plan.warning.selection.pol");
			return false;
		}else {
			ports = PlanOption.getPol();
			ArrayList list= DataHelper.getPod(ports).getGroupPort();
			// Confirmed group ports turn ports from "AAA" into "AAA:BBB:CCC:" using each
			// PortModel's code. Every later match is a contains test on this string.
			if(list != null && list.size()>0 ) {
			   boolean subportConfirm = PlanMessageHandler.getMessageResult("plan.discharge.subport",new String[]{ports},"plan.dialog.title.question");
				if(subportConfirm) {
					ports += seperator;
					for(int i= 0 ; i< list.size();i++){
						ports += ((PortModel)list.get(i)).getPortCd() + seperator;
					}
				}
				return true;
			}else {
				return true;
			}
		}
	}

}
