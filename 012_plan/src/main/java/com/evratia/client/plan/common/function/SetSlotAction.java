/*
 * Loads a set of containers into the plan slots of the current vessel and keeps the derived slot
 * state in step. Each container's bay, row and tier are resolved to a Cell, and the Cell is mapped
 * to a PlanSlot through OasisDataManager. Placing a container also updates weight, occupancy of
 * neighbour bays in a "B" hatch, and the over-slot marks around containers with over values. Other
 * entry points change visibility by port of loading, tag cells for loadable-space searches,
 * recount bay quantities and fill the ship for stability. All state is static and shared, and the
 * vessel comes only from the constructor, so an instance must be created before the static methods
 * are used.
 */
package com.evratia.client.plan.common.function;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.FindProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisMoveData;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.obj.PlanSum;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.tool.obj.InvalidStowItem;
import com.evratia.client.plan.tool.obj.SearchOption;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.opus.cvp.functions.vesselopen.CvpDataHelper;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Shell;

public class SetSlotAction {
	/**
	 * Set only in the constructor; setLoadableSpace and clearReset return early while it is null,
	 * and the other methods assume it is present.
	 */
	private static Vessel vessel = null;
	/**
	 * Port of discharge of the container whose over-slot cells are being handled;
	 * CalculateOverSlot writes it and setOverSlot copies it into each marked slot.
	 */
	private static String pod = null;
	/**
	 * Class-wide value reached only through the accessors at the end; nothing else here reads it.
	 */
	private static String cbfLength = null;
	
	/**
	 * Holds code-11 items for positions that do not resolve to a usable cell; setContainertoSlot
	 * replaces it with a new list on each call.
	 */
	public static ArrayList invalidPosList = new ArrayList();
	/**
	 * Holds two code-12 items per clash, one for the incoming container and one for the container
	 * already on the slot; only the constructor resets it, so entries build up across
	 * setContainertoSlot calls.
	 */
	public static ArrayList duplicatePosList = new ArrayList();
	
	/**
	 * Binds the vessel from OasisDataManager and starts both result lists empty.
	 */
	public SetSlotAction(){
		vessel = OasisDataManager.getMyVessel();
		invalidPosList = new ArrayList();
		duplicatePosList = new ArrayList();	
	}
	
	/**
	 * Places each container on its resolved cell. A position that does not resolve goes to
	 * invalidPosList, unless the bay is unknown and the container has a shift type; such
	 * containers feed the shift tree instead. Hashtable order is undefined, so the processing
	 * order of two containers on one cell is not fixed, but both end up in duplicatePosList either
	 * way.
	 */
	public static void setContainertoSlot(Hashtable<String, VContainer> containers){
		VContainer ocntr = null;
		OasisDataManager.getIndicator().getPort();
		invalidPosList = new ArrayList();
		ArrayList shiftList = new ArrayList();
		
		// set preference with 53, 20hc ....	
		// Preference --------------------------------------
    	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
    	// The three table flags are cleared first and then only switched on by containers in this
    	// batch, so they reflect this load alone.
    	store.setValue("plan.inquiry.table.20hc", false);
    	store.setValue("plan.inquiry.table.53", false);
    	store.setValue("plan.inquiry.table.53hc", false);
		//---------------------------------------------------
		
		Enumeration e = containers.elements();
		while(e.hasMoreElements())
		{
			ocntr = (VContainer)e.nextElement();
			try{
				
	    		// set preference with 53, 20hc ....
				
				if(CntrProperty.SIZE_DW.equals(ocntr.size)){
					store.setValue("plan.inquiry.table.53", true);
				}else if(CntrProperty.SIZE_DX.equals(ocntr.size)){
					store.setValue("plan.inquiry.table.53hc", true);
				}else if(CntrProperty.SIZE_HIGH.equals(ocntr.size)){				
					// Only a SIZE_HIGH container in an odd bay sets the 20hc flag, e.g. bay "05"
					// gives 5 % 2 == 1; the getBoolean test skips rewriting it once it is set.
					if((StringUtils.nvl(ocntr.getBay(), 0) % 2 == 1 && !store.getBoolean("plan.inquiry.table.20hc"))){
						store.setValue("plan.inquiry.table.20hc", true);
					}
				}
				
	    		// ---------------------------------------------------
	    						
				Bay bay = vessel.getBay(ocntr.bay);
				
				if(bay != null){
					
					bay.getBayIdx();
					
					// The tier index is resolved first because the row lookup takes it as input; a
					// negative result from either lookup is treated as not found.
					int iTier = bay.getTierIdx(ocntr.tier);
					int iRow = bay.getRowIdx(ocntr.row,iTier);
					   
					if(iTier < 0 || iRow < 0){
						InvalidStowItem invalidItem = new InvalidStowItem(11, "Invalid Stow-Postion", ocntr);
						invalidPosList.add(invalidItem);
						continue;
					}
					Cell cell = bay.getSlot(iRow, iTier);
					
	
					// A missing cell, or one whose slot type is "0", is reported with the same
					// code 11 as a bad index.
					if(cell != null && ! "0".equals(cell.getSlotType())){
						addOneContainertoSlot(ocntr,cell);
					}
					else{
						InvalidStowItem invalidItem = new InvalidStowItem(11, "Invalid Stow-Postion", ocntr);						
						invalidPosList.add(invalidItem);
					}
										
				}
				else{
					// Without a matching bay, a non-blank shift type routes the container to the
					// shift list instead of the invalid list.
					if(ocntr.getShift_type().trim().length()>0){
						shiftList.add(ocntr);
					}else{
						InvalidStowItem invalidItem = new InvalidStowItem(11, "Invalid Stow-Postion", ocntr);
						invalidPosList.add(invalidItem);
					}
				}
			}catch(Exception ex){
				// A container that cannot be placed is reported, and the others are still placed.
				String msg = PlanMessages.getString(ex.getMessage()+"-"+ocntr.key);
				ExceptionHandler.handleException(msg, ex);
			}
		}
		
		//add List type container
		if(shiftList.size()>0){
			// If shift containers exist they build the shift tree and the warning flag is turned
			// off; otherwise the shift tree gets an empty root.
			OasisShiftData.build(shiftList);
			PlanOption.setWarning(false);
		}else{
			OasisShiftData.setRoot(new GroupModel());
		}
		
		// The move tree always restarts empty after a load.
		OasisMoveData.setRoot(new GroupModel());
	}

	/**
	 * Puts one container on a cell's PlanSlot and then updates weight, hatch occupancy and
	 * over-slot marks. If the slot already holds a container, both containers are recorded as
	 * duplicates, the slot is emptied and the neighbour occupancy is released, so neither
	 * container stays on the cell.
	 */
	public static void addOneContainertoSlot(VContainer ocntr, Cell cell){
	
		PlanSlot oslot = OasisDataManager.getOslot(cell);
		
		if(oslot.getContainer()!= null){
			InvalidStowItem invalidItem = new InvalidStowItem(12, "duplicate Stow-Postion", ocntr);
			duplicatePosList.add(invalidItem);
			invalidItem = new InvalidStowItem(12, "duplicate Stow-Postion", oslot.getContainer());
			duplicatePosList.add(invalidItem);
			
			oslot.setContainer(null);
	    	CalculateOccupy(false, oslot, false);
			return;			
		}
		
		oslot.SetStackContainer(ocntr);
		
		ocntr.status.equals(CntrProperty.STATUS_LI);
		
		// Weight is scaled by 10 and truncated to an int, e.g. 12.34 becomes 123; zero or negative
		// weights skip weight regulation.
		int iwgt = (int)(ocntr.weight * 10);
		if(iwgt>0){
			WeightCalculation.weightRegulation(false, cell, iwgt, true);
		}
		
    	// Marks the matching cell in the neighbour bays of a "B" hatch as occupied, without firing
    	// events.
    	CalculateOccupy(false, oslot, true);
    	
		// Only an empty string counts as zero; the fields are trimmed and written back first.
		ocntr.over_slotp = ocntr.over_slotp.trim();
		ocntr.over_sloth = ocntr.over_sloth.trim();
		ocntr.over_slots = ocntr.over_slots.trim();
		// Non-numeric text such as "A" makes parseInt throw; setContainertoSlot catches this for
		// each container.
		int ovp = ((ocntr.over_slotp.matches(""))?0:Integer.parseInt(ocntr.over_slotp));
		int ovh = ((ocntr.over_sloth.matches(""))?0:Integer.parseInt(ocntr.over_sloth));
		int ovs = ((ocntr.over_slots.matches(""))?0:Integer.parseInt(ocntr.over_slots));
    	
    	// Over-slot cells are marked only when at least one value is positive; CalculateOverSlot
    	// parses the trimmed fields again itself.
    	if(ovp > 0 || ovh > 0 || ovs > 0)
    		CalculateOverSlot(false, oslot, ocntr, true);

	}

	
	/**
	 * Walks every cell and shows or hides each stored container by port of loading. In STATUS_LI
	 * mode it hides containers from a different, non-empty POL; in STATUS_STACK mode it hides
	 * containers from the current POL. A container with an empty POL stays visible in every mode.
	 * The same flag is passed on to hatch neighbours and to over-slot cells.
	 */
	public static void resetContainerVisible(){
		VContainer ocntr = null;
	
		try{
			for(int ibay=0; ibay<vessel.getDVesselDTO().getMaxBay(); ibay++){
				Bay bay = vessel.getBay(ibay);					
				for(int irow=bay.getStartRow(); irow<=bay.getEndRow(); irow++){
								
					for(int itier=bay.getEndTier(); itier>=bay.getStartTier(); itier--){
						
						// Only positions whose getCells() entry is above zero are looked up.
						if(bay.getCells()[irow][itier] > 0){
							Cell cell = bay.getSlot(irow, itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							
							ocntr = oslot.getContainer();
							if(ocntr != null){
								boolean bvisible = true;
								if(PlanOption.getIStatus() == DisplayConst.STATUS_LI){
									if(!ocntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(ocntr.getPol()))
										bvisible = false;
								}else if(PlanOption.getIStatus() == DisplayConst.STATUS_STACK){
									if(ocntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(ocntr.getPol()))
										bvisible = false;		
								}
								oslot.setBvisible(bvisible);
								setOccupyVisible(oslot, bvisible);
								
								// The trimmed values are written back so that setOverSlotVisiblie,
								// which does not trim, parses the same text.
								ocntr.over_slotp = ocntr.over_slotp.trim();
								ocntr.over_sloth = ocntr.over_sloth.trim();
								ocntr.over_slots = ocntr.over_slots.trim();
								
								int ovp = (ocntr.over_slotp.matches(""))?0:Integer.parseInt(ocntr.over_slotp);
								int ovh = (ocntr.over_sloth.matches(""))?0:Integer.parseInt(ocntr.over_sloth);
								int ovs = (ocntr.over_slots.matches(""))?0:Integer.parseInt(ocntr.over_slots);
								
								if(ovp > 0 || ovh > 0 || ovs > 0){
				    				setOverSlotVisiblie(oslot, ocntr, bvisible);
								}
								
							}
						}
					}
				}
			}
			
		}catch(Exception e){
			// A single failure stops the walk for all remaining cells; ocntr holds the last
			// container read and is used in the message.
			String msg = PlanMessages.getString(e.getMessage() + ocntr.container_no);
			ExceptionHandler.handleException(msg, e);
		}

	}
	
		
	/**
	 * Applies the visibility to the same cell in the adjacent bays of a "B" hatch.
	 * @param slot
	 * @param bvisible
	 */
	public static void setOccupyVisible(PlanSlot slot, boolean bvisible){
		try{
			Cell cell = slot.getSlot();
			Bay bay = vessel.getBay(cell.getBayIdx());
		
			int ibay = cell.getBayIdx();
			int irow = cell.getRowIdx();
			int itier = cell.getTierIdx();
				
			// A start bay passes the flag to ibay+1, an end bay to ibay-1, and any other bay to
			// both; a neighbour cell that is null is skipped.
			if("B".equals(bay.getHatchIdx())){	    	
		    	if(ibay == bay.getStartBay()){
		    		bay = vessel.getBay(ibay + 1);
		    		cell = bay.getSlot(irow, itier);
		    		if(cell != null){
		    			OasisDataManager.getOslot(cell).setBvisible(bvisible);
		    		}
		    		
		    	}else if(ibay == bay.getEndBay()){
		    		bay = vessel.getBay(ibay - 1);
		    		cell = bay.getSlot(irow, itier);
		    		if(cell != null){
		    			OasisDataManager.getOslot(cell).setBvisible(bvisible);
		    		}
		    		
		    	}else{
		    		bay = vessel.getBay(ibay + 1);
		    		cell = bay.getSlot(irow, itier);
		    		if(cell != null){
		    			OasisDataManager.getOslot(cell).setBvisible(bvisible);
		    		}
		    		
		    		bay = vessel.getBay(ibay - 1);
		    		cell = bay.getSlot(irow, itier);
		    		if(cell != null){
		    			OasisDataManager.getOslot(cell).setBvisible(bvisible);
		    		}
		    	}
			}
		}catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}
	
	
	/**
	 * Sets visibility on the cells covered by a container's over values, in the same directions as
	 * CalculateOverSlot; p steps to lower row indices, h to lower tier indices and s to higher row
	 * indices. A null cell is the only stop. Example: ovp=1, ovh=2 covers rows irow..irow-1 by
	 * tiers itier..itier-2, which is 6 cells less the container's own, so 5 cells.
	 */
	public static void setOverSlotVisiblie(PlanSlot slot, VContainer ocntr, boolean bvisible){
		int ovp = (ocntr.over_slotp.matches(""))?0:Integer.parseInt(ocntr.over_slotp);
		int ovh = (ocntr.over_sloth.matches(""))?0:Integer.parseInt(ocntr.over_sloth);
		int ovs = (ocntr.over_slots.matches(""))?0:Integer.parseInt(ocntr.over_slots);
	
		if(ovp <= 0 && ovh <= 0 && ovs <= 0)
			return;
			
		Cell cell = slot.getSlot();
		Bay bay = vessel.getBay(cell.getBayIdx());
		
		int irow = slot.getSlot().getRowIdx();
		int itier = slot.getSlot().getTierIdx();
		
		pod = ocntr.getPod();
		
		// Each branch needs every value to be exactly zero or positive, so any negative value
		// falls through all of them and nothing is marked.
		if(ovp>0 && ovh == 0 && ovs == 0){
			for(int p = 1; p<=ovp; p++){
				Cell cell2 = bay.getSlot(irow - p, itier);
				if(cell2 == null){
					continue;
				}
				PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
				oslot2.setBvisible(bvisible);
			}
			
		}else if(ovp==0 && ovh > 0 && ovs == 0){			
			for(int h = 1; h<=ovh; h++){				
				Cell cell2 = bay.getSlot(irow, itier - h);
				if(cell2 == null){
					continue;
				}
				PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
				oslot2.setBvisible(bvisible);	
			}
			
		}else if(ovp==0 && ovh == 0 && ovs > 0){
			for(int s = 1; s<=ovs; s++){					
				Cell cell2 = bay.getSlot(irow + s, itier);
				if(cell2 == null){
					continue;
				}
				PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
				oslot2.setBvisible(bvisible);		
			}
		}else if(ovp>0 && ovh == 0 && ovs > 0){
			for(int p = 1; p<=ovp; p++){
				Cell cell2 = bay.getSlot(irow - p, itier);
				if(cell2 == null){
					continue;
				}
				PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
				oslot2.setBvisible(bvisible);		
			}
			
			for(int s = 1; s<=ovs; s++){
				Cell cell2 = bay.getSlot(irow + s, itier);
				if(cell2 == null){
					continue;
				}
				PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
				oslot2.setBvisible(bvisible);	
			}
		}else if(ovp>0 && ovh > 0 && ovs == 0){
			for(int p = 0; p<=ovp; p++){
				for(int h = 0; h<=ovh; h++){
					if(p==0 && h==0) continue;
					Cell cell2 = bay.getSlot(irow - p,  itier - h);
					if(cell2 == null){
						continue;
					}
					PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
					oslot2.setBvisible(bvisible);	
				}
			}
		}else if(ovp==0 && ovh > 0 && ovs > 0){
			for(int s = 0; s <= ovs; s++){
				for(int h = 0; h<=ovh; h++){
					if(s==0 && h==0) continue;
					Cell cell2 = bay.getSlot(irow + s, itier - h);
					if(cell2 == null){
						continue;
					}
					PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
					oslot2.setBvisible(bvisible);					
				}
			}
		}else if(ovp > 0 && ovh > 0 && ovs > 0){
			// In the three-way case this block includes the container's own column (p=0), so the
			// higher-index loop below starts at s=1 and does not visit that column twice.
			for(int p = 0; p<=ovp; p++) {
				for(int h = 0; h<=ovh; h++){
					if(p==0 && h==0) continue;
					Cell cell2 = bay.getSlot(irow - p,  itier - h);
					if(cell2 == null){
						continue;
					}
					PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
					oslot2.setBvisible(bvisible);					
				}
			}
			
			for(int s = 1; s<=ovs; s++){
				for(int h = 0; h<=ovh; h++){
					Cell cell2 = bay.getSlot(irow + s, itier - h);
					if(cell2 == null){
						continue;
					}
					PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
					oslot2.setBvisible(bvisible);					
				}
			}
		}
	}
	
	/**
	 * For a "B" hatch bay, sets or clears occupancy on the same row and tier of the neighbour bay
	 * or bays. When clearing from a start or end bay, the neighbour is freed only if the opposite
	 * end bay has no container at that cell. E.g. with start index 4, neighbour 5 and end index 6,
	 * clearing from 4 frees 5 only when 6 is empty there. A middle bay sets both sides
	 * unconditionally.
	 */
	public static void CalculateOccupy(boolean bevent, PlanSlot slot,boolean bOccupy){
		try{
			Cell cell = slot.getSlot();
			Bay bay = vessel.getBay(cell.getBayIdx());
		
			int ibay = cell.getBayIdx();
			int irow = cell.getRowIdx();
			int itier = cell.getTierIdx();
				
			if("B".equals(bay.getHatchType())){	    	
		    	if(ibay == bay.getStartBay()){
		    		bay = vessel.getBay(ibay + 1);
		    		cell = bay.getSlot(irow, itier);
		    		if(!bOccupy){
		    			Bay bay2 = vessel.getBay(bay.getEndBay());
		    			Cell cell2 = bay2.getSlot(irow, itier);
		    			if(cell2 == null || OasisDataManager.getOslot(cell2) == null || OasisDataManager.getOslot(cell2).getContainer() == null){
		    				setOccupy(bevent, cell, bOccupy);
		    			}
		    		}else{
		        		setOccupy(bevent, cell, bOccupy);
		    		}
		    		
		    	}else if(ibay == bay.getEndBay()){
		    		bay = vessel.getBay(ibay - 1);
		    		cell = bay.getSlot(irow, itier);
		    		if(!bOccupy){
		    			Bay bay2 = vessel.getBay(bay.getStartBay());
		    			Cell cell2 = bay2.getSlot(irow, itier);
		    			if(cell2 == null || OasisDataManager.getOslot(cell2) == null || OasisDataManager.getOslot(cell2).getContainer() == null)
		    				setOccupy(bevent, cell ,bOccupy);
		    		}else{
		        		setOccupy(bevent, cell ,bOccupy);
		    			
		    		}
		    		
		    	}else{
		    		bay = vessel.getBay(ibay + 1);
		    		cell = bay.getSlot(irow, itier);
		    		setOccupy(bevent, cell,bOccupy);
		    		
		    		bay = vessel.getBay(ibay - 1);
		    		cell = bay.getSlot(irow, itier);
		    		setOccupy(bevent, cell,bOccupy);
		    	}
			}
		}catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}
	
	/**
	 * With bevent set, the slot fires its "Change Occupy" boolean event; otherwise only the flag
	 * changes, and bulk placement uses this second path.
	 */
	private static void setOccupy(boolean bevent, Cell cell, boolean bOccupy){
		if(cell != null){
			if(bevent){
				OasisDataManager.getOslot(cell).occureBooleanChangeEvent(bOccupy, "Change Occupy");	
			}else{
				OasisDataManager.getOslot(cell).setBoccupy(bOccupy);
				
			}	
		}
	}
	/**
	 * Marks or unmarks the cells covered by a container's over values and tags each cell with a
	 * type number chosen by its place in the block. Marking goes through setOverSlot, which also
	 * updates hatch occupancy for each cell.
	 */
	public static void CalculateOverSlot(boolean bevent, PlanSlot slot, VContainer ocntr, boolean bAdd){
		int ovp = (ocntr.over_slotp.matches(""))?0:Integer.parseInt(ocntr.over_slotp);
		int ovh = (ocntr.over_sloth.matches(""))?0:Integer.parseInt(ocntr.over_sloth);
		int ovs = (ocntr.over_slots.matches(""))?0:Integer.parseInt(ocntr.over_slots);
	
		if(ovp <= 0 && ovh <= 0 && ovs <= 0)
			return;
			
		Cell cell = slot.getSlot();
		Bay bay = vessel.getBay(cell.getBayIdx());
		
		int irow = slot.getSlot().getRowIdx();
		int itier = slot.getSlot().getTierIdx();
		
		pod = ocntr.getPod();
		
		boolean isEqualMaxHoldTier = bay.getMaxHoldTier() == itier;
		
		// On the top hold tier, a single tier of over height is dropped when checkHC_Clearance(0,
		// false) is true. So ovp=0, ovh=1, ovs=0 then marks nothing, and ovp=1, ovh=1 is handled
		// as ovp alone; ovh=2 still marks two tiers.
		if(isEqualMaxHoldTier && ovh == 1 && ValidateAction.checkHC_Clearance(0, false)){
			ovh = 0;
		}
		
		if(ovp>0 && ovh == 0 && ovs == 0){
			for(int p = 1; p<=ovp; p++){
				// Running below row index 0 on this side returns from the whole method, whereas
				// the combined branch further down uses break, so its higher-index loop still
				// runs.
				if(irow - p<0){return;}
				Cell cell2 = bay.getSlot(irow - p, itier);
				// The farthest cell gets 7 and the cells between get 8, e.g. ovp=2 gives 8 at
				// irow-1 and 7 at irow-2.
				int itype = (p<ovp)?8:7;
				setOverSlot(bevent, cell2, itype, bAdd,ocntr);
			}
			
		}else if(ovp==0 && ovh > 0 && ovs == 0){			
			// Entry 0 of getHoldTierList() is compared with the cell id characters at index 4 and
			// 5; a match skips over-height marking entirely.
			Tier topTierInHold = bay.getHoldTierList().get(0);
			
			//cancel Overheight logic if Cell is highest tier.
			if(cell.getCellId().substring(4,6).equals(topTierInHold.getTierNo().trim()))
				return;
			
			for(int h = 1; h<=ovh; h++){				
				if(itier - h<0) return;
				Cell cell2 = bay.getSlot(irow, itier - h);
				// Type 11 for intermediate tiers and 10 for the last, e.g. ovh=3 gives 11, 11, 10.
				int itype = (h<ovh)?11:10;
				setOverSlot(bevent, cell2, itype, bAdd,ocntr);				
			}
			
		}else if(ovp==0 && ovh == 0 && ovs > 0){
			for(int s = 1; s<=ovs; s++){					
				Cell cell2 = bay.getSlot(irow + s, itier);
				// Higher-index rows get 8 and then 9 for the farthest cell; a null cell beyond the
				// bay is ignored by setOverSlot.
				int itype = (s<ovs)?8:9;
				setOverSlot(bevent, cell2, itype, bAdd,ocntr);
			}
		}else if(ovp>0 && ovh == 0 && ovs > 0){
			for(int p = 1; p<=ovp; p++){
				if(irow - p< 0) break;
				Cell cell2 = bay.getSlot(irow - p, itier);
				int itype = (p<ovp)?8:7;
				setOverSlot(bevent, cell2, itype, bAdd,ocntr);
			}
			
			for(int s = 1; s<=ovs; s++){
				Cell cell2 = bay.getSlot(irow + s, itier);
				int itype = (s<ovs)?8:9;
				setOverSlot(bevent, cell2, itype, bAdd,ocntr);
			}
		}else if(ovp>0 && ovh > 0 && ovs == 0){
			// Worked case ovp=1, ovh=1: (p=1,h=0) gets 1, (p=0,h=1) gets 3 and (p=1,h=1) gets 2.
			// Cells strictly inside a larger block match no case and keep type 0.
			for(int p = 0; p<=ovp; p++){
				for(int h = 0; h<=ovh; h++){
					if(p==0 && h==0) continue;
					// These checks return from the method, so the first out-of-range cell also
					// drops the rows that remain.
					if(irow - p< 0) return;
					if(itier - h< 0) return;
					Cell cell2 = bay.getSlot(irow - p,  itier - h);
					int itype = 0;
					if(h == 0){
						itype = (p<ovp)?5:1;
					}else if(p == 0){
						itype = (h<ovh)?6:3;
					}else if(p == ovp && h == ovh){
						itype = 2;
					}else if(p == ovp){
						itype = 6;
					}else if(h == ovh){
						itype = 5;
					}
					setOverSlot(bevent, cell2, itype, bAdd,ocntr);
				}
			}
		}else if(ovp==0 && ovh > 0 && ovs > 0){
			// Worked case ovs=1, ovh=1: (s=1,h=0) gets 4, (s=0,h=1) gets 2 and (s=1,h=1) gets 3
			// through the s == ovs case.
			for(int s = 0; s <= ovs; s++){
				for(int h = 0; h<=ovh; h++){
					if(s==0 && h==0) continue;
					if(itier - h< 0) return;
					Cell cell2 = bay.getSlot(irow + s,  itier - h);
					int itype = 0;
					if(h == 0){
						itype = (s<ovs)?5:4;
					}else if(s == 0){
						itype = (h<ovh)?6:2;
					}else if(s == ovp && h == ovh){
						itype = 3;
					}else if(s == ovs){
						itype = (h<ovh)?6:3;
					}else if(h == ovh){
						itype = 5;
					}
					setOverSlot(bevent, cell2, itype, bAdd,ocntr);
				}
			}
		}else if(ovp > 0 && ovh > 0 && ovs > 0){
			// Here the container's own column (p=0) gets type 0 below the top and 5 where h equals
			// ovh.
			for(int p = 0; p<=ovp; p++) {
				for(int h = 0; h<=ovh; h++){
					if(p==0 && h==0) continue;
					if(irow - p< 0) return;
					if(itier - h< 0) return;
					Cell cell2 = bay.getSlot(irow - p,  itier - h);
					int itype = 0;
					if(h == 0){
						itype = (p<ovp)?5:1;
					}else if(p == 0){
						itype = (h<ovh)?0:5;
					}else if(p == ovp && h == ovh){
						itype = 2;
					}else if(p == ovp){
						itype = 6;
					}else if(h == ovh){
						itype = 5;
					}
					setOverSlot(bevent, cell2, itype, bAdd,ocntr);
				}
			}
			
			// This side starts at s=1 but includes h=0, so every tier of each higher-index row is
			// marked.
			for(int s = 1; s<=ovs; s++){
				for(int h = 0; h<=ovh; h++){
					if(itier - h< 0) return;
					Cell cell2 = bay.getSlot(irow + s,  itier - h);
					int itype = 0;
					if(h == 0){
						itype = (s<ovs)?5:4;
					}else if(s == ovs && h == ovh){
						itype = 3;
					}else if(s == ovs){
						itype = (h<ovh)?6:3;
					}else if(h == ovh){
						itype = 5;
					}
					setOverSlot(bevent, cell2, itype, bAdd,ocntr);
				}
			}
		}
	}
	
	/**
	 * A cell can carry marks of two containers. When adding over a mark left by a different
	 * container, its type and pod are copied into the second set before the new mark is written.
	 * On removal, a second mark is promoted back to the first; otherwise the first mark is
	 * cleared. Hatch-neighbour occupancy then follows bAdd.
	 */
	private static void setOverSlot(boolean bevent, Cell cell,int itype, boolean bAdd, VContainer ocntr){
		if(cell != null){
			PlanSlot oslot = OasisDataManager.getOslot(cell);
			oslot.setBover(bAdd);
			
			if(bAdd){
				int iover = oslot.getOverType();
				if(iover > 0 &&(!oslot.getOverCntr().getKey().equals(ocntr.getKey()))){						
					oslot.setOverType2(iover);
					oslot.setOverSlotPod2(oslot.getOverSlotPod());
					oslot.setOverCntr2(oslot.getContainer());
				}
				oslot.setOverType(itype);
				oslot.setOverSlotPod(pod);
				oslot.setOverCntr(ocntr);
				
				if(bevent)
					oslot.occureBooleanChangeEvent(true, "Change Over");
			}else{
				int iover = oslot.getOverType2();
				if(iover > 0){
					oslot.setOverType(iover);
					oslot.setOverSlotPod(oslot.getOverSlotPod2());
					oslot.setOverType2(0);
					oslot.setOverSlotPod2("");
					oslot.setOverCntr2(null);
					if(bevent)
						oslot.occureBooleanChangeEvent(true, "Change Over");
				}else{
					oslot.setOverType(0);
					oslot.setOverSlotPod("");
					oslot.setOverCntr(null);
					if(bevent)
						oslot.occureBooleanChangeEvent(false, "Change Over");
				}
			}
			
			CalculateOccupy(bevent, oslot, bAdd);
		}
	}
	
	/**
	 * Clears earlier find marks and then runs the search chosen by SearchOption.searchType. Type 2
	 * runs the IMDG segregator over a bay range; type 1 tags reefer-capable cells ("R" or "B");
	 * type 3 tags "L" or "B" cells. A cell qualifies only if it passes the deck and scope filters
	 * and either canPlan() or holds a STATUS_LI container.
	 */
	public static void setLoadableSpace(Shell shell){
		if(vessel ==null) return;
		
		try{
			clearReset();
			if(SearchOption.searchType == 2){
				PlanOption.setCntrType(CntrProperty.CNTR_NORMAL);
				PlanOption.setCargoType(CntrProperty.CARGO_DANGER);
				PlanOption.setHeight(CntrProperty.SIZE_NORMAL);
				
				int fBay = 0;
				int tBay = vessel.getDVesselDTO().getMaxBay() - 1;
				// Any scope other than 1 narrows the segregator range to the chosen bays, while
				// the cell loop below narrows only for scope 2.
				if(SearchOption.scope != 1){
					fBay = vessel.getBay(SearchOption.fromBay).getBayIdx();
					tBay = vessel.getBay(SearchOption.toBay).getBayIdx();					
				}
				
				IMDGSegregator segregator = IMDGSegregator.getInstance();
				segregator.setCheckMode(0);
				segregator.setTargetDG(SearchOption.unno, PlanOption.getCbf(), fBay, tBay, false);
				segregator.setCheckRules(SearchOption.checkRadientHeat, SearchOption.checkMP);
				
				try {
					segregator.run(null);
					// After a completed run, checkRadientHeat is switched off in SearchOption and
					// in the segregator, so it applies to one run unless it is set again.
					SearchOption.checkRadientHeat = false;
					segregator.setCheckRadientHeat(SearchOption.checkRadientHeat);
				} catch (InvocationTargetException e) {
					MessageDialog.openError(shell, "Error", e.getMessage());
				} catch (InterruptedException e) {
					MessageDialog.openInformation(shell, "Cancelled", e.getMessage());
				}
				// The segregation search ends here and never reaches the cell loop.
				return;
				
			}else if(SearchOption.searchType == 3){
				PlanOption.setCntrType(CntrProperty.CNTR_NORMAL);
				PlanOption.setCargoType(CntrProperty.CARGO_NORMAL);
				PlanOption.setHeight(CntrProperty.SIZE_45FT);
			}else if(SearchOption.searchType == 1){
				PlanOption.setCntrType(CntrProperty.CNTR_REEFER);
				PlanOption.setCargoType(CntrProperty.CARGO_REEFER);
				PlanOption.setHeight(CntrProperty.SIZE_NORMAL);
				
				IMDGSegregator.getInstance();
				// The reefer search clears the segregator's target DG list left from an earlier
				// search.
				IMDGSegregator.clearTargetDgList();
			}
			// For searchType values other than 1 and 3 this loop still runs, but the switch below
			// tags nothing.
			for(int b=0; b<vessel.getDVesselDTO().getMaxBay(); b++){
				Bay bay = vessel.getBay(b);
				boolean findBay = false;
				for(int r=bay.getStartRow(); r<=bay.getEndRow(); r++){
					for(int t=bay.getStartTier(); t<=bay.getEndTier(); t++){
						Cell cell = bay.getSlot(r, t);
						if(cell == null) continue;
						
						//Slot Type
						if("U".equals(cell.getSlotType())){
							continue;
						}
						boolean flag = false;
						//On/Under Deck
						switch (SearchOption.onUnderDeck) {
						case 1:
							flag = bay.bDeck(t);
							break;
						case 2:
							flag = !bay.bDeck(t);
							break;
						default:
							flag = true;
							break;
						}

						if(flag){
							Bay fromBay = vessel.getBay(0);
						    Bay toBay = vessel.getBay(vessel.getDVesselDTO().getMaxBay() - 1);
							//Scope 
							switch (SearchOption.scope) {
							case 2:
								fromBay = vessel.getBay(SearchOption.fromBay);
								toBay = vessel.getBay(SearchOption.toBay);
								break;
							default:
								break;
							}
							
							// Bays are compared by index, e.g. from-index 3 and to-index 8 keep
							// bays 3 through 8; without scope 2 the range is first to last bay, so
							// every bay passes.
							if(fromBay.getBayIdx() <= bay.getBayIdx() && bay.getBayIdx() <= toBay.getBayIdx())
								flag = true;
							else
								flag = false;
						}
						
						if(flag){
							PlanSlot oSlot = OasisDataManager.getOslot(bay.getSlot(r, t));
							VContainer ocntr = oSlot.getContainer();
							if(oSlot.canPlan() || ((ocntr != null) && ocntr.getStatus().equals(CntrProperty.STATUS_LI))){
								
								switch (SearchOption.searchType) {
								case 1:
									if("R".equals(cell.getSlotType()) || "B".equals(cell.getSlotType())){
										FindProperty find = new FindProperty(FindProperty.FIND_RF);
										oSlot.occureFindEvent(find);
										
										// findBay makes the bay-level find event fire once per
										// bay, however many cells match.
										if(!findBay){
											OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
											obay.occureFindEvent(true, FindProperty.FIND_RF);
											findBay = true;
										}
									}
									break;
								case 3:
									if("L".equals(cell.getSlotType()) || "B".equals(cell.getSlotType())){
										FindProperty find = new FindProperty(FindProperty.FIND_45);
										oSlot.occureFindEvent(find);
										
										if(!findBay){
											OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
											obay.occureFindEvent(true, FindProperty.FIND_45);
											findBay = true;
										}											
									}
									break;
								}
							}
							
						}
					}
				}
			}
		}catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	
	/**
	 * Resets every bay's counts and PlanSum, then recounts each container. A container with a
	 * shift type whose shift_port matches the indicator port adds a shift job to its bay.
	 * Otherwise a pod equal to PlanOption's pod adds a discharge, and a pol equal to the indicator
	 * port adds a load. newPort is used only for the final discharge recalculation.
	 */
	public static void reCalculateQtybyPol(String newPort){
		String loadPort = OasisDataManager.getIndicator().getPort();
		String disPort = PlanOption.getPod();
		ArrayList obays = OasisDataManager.getObays();
		Hashtable containers = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);
		
		for(int i=0; i<obays.size(); i++){
			((OasisBay) obays.get(i)).clearReset();
		}
		PlanSum.initialize();	
		
		try{
			Enumeration e = containers.elements();
			while(e.hasMoreElements())
			{
				VContainer ocntr = (VContainer)e.nextElement();
							
				Bay bay = vessel.getBay(ocntr.bay);
				
				if(bay != null){				
					int iBay = bay.getBayIdx();
					int iTier = bay.getTierIdx(ocntr.tier);
					int iRow = bay.getRowIdx(ocntr.row,iTier);				
					
					Cell slot = bay.getSlot(iRow, iTier);
					
					if(slot == null) continue;
					
					OasisDataManager.getOslot(slot);
										
					// String.matches treats loadPort as a regular expression, so a plain port code
					// with no special characters acts as an exact comparison.
					if(ocntr.shift_type.length() > 0 && ocntr.shift_port.matches(loadPort)){
						OasisDataManager.getObay(iBay).setShiftJobQty(1, true);
						
						// Only the bay part of pre_position is needed here, so a length above 2 is
						// enough; e.g. "040682" gives bay "04", and that earlier bay also gets a
						// shift job.
						if(ocntr.pre_position.length() > 2){
							String sbay2 = ocntr.pre_position.substring(0, 2);
							Bay bay2 = vessel.getBay(sbay2);
							if(bay2 != null){
								OasisDataManager.getObay(bay2.getBayIdx()).setShiftJobQty(1, true);
							}
						}						
					}else if(disPort.equals(ocntr.pod)){
						OasisDataManager.getObay(iBay).addDisQty();
					}else if(loadPort.equals(ocntr.pol)){
						OasisDataManager.getObay(iBay).addQty();
					}
				}
				else if(ocntr.bay.length() <= 0){
					if(ocntr.shift_type.length() > 0){
						if(ocntr.pre_position.length() >= 6){
							String sbay2 = ocntr.pre_position.substring(0, 2);
							bay = vessel.getBay(sbay2);
							if(bay == null) continue;
							// Containers with no bay take their position from pre_position split
							// as bay (0-2), row (2-4) and tier (4-6), e.g. "040682" gives "04",
							// "06", "82".
							int iTier = bay.getTierIdx(ocntr.pre_position.substring(4, 6));
							int iRow = bay.getRowIdx(ocntr.pre_position.substring(2, 4),iTier);				
							
							Cell slot = bay.getSlot(iRow, iTier);
							if(slot == null) continue;							
							OasisDataManager.getOslot(slot);
							
							OasisDataManager.getObay(bay.getBayIdx()).setShiftJobQty(1, true);
						}
					}
				}
			}
			
			// Discharge quantities are recomputed for the ISO code of the new port, and only then
			// does every bay fire its calling-port change.
			for(int i=0; i<obays.size(); i++){
				((OasisBay) obays.get(i)).setDisQty(DataHelper.getInstance().getIsoPort(newPort));
			}
			
			for(int i=0; i<obays.size(); i++){
				((OasisBay) obays.get(i)).occurChangeCallingPort();
			}
		}catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
		
	}
	
	/**
	 * Removes search state from every cell. Containers flagged shallShift are unflagged with a
	 * "Change Property" event, find marks are cleared, and each bay's FIND_TAG event fires with
	 * false: once in the loop if the bay had marks, and once more after the bay in every case.
	 */
	public static void clearReset(){
		if(vessel == null){
			return;
		}
		
		for(int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++){				
			Bay bay = vessel.getBay(b);
			boolean findBay = false;		
			for(int r=bay.getStartRow(); r<=bay.getEndRow(); r++){
				for(int t=bay.getStartTier(); t<=bay.getEndTier(); t++){				
					if(bay.getCells()[r][t] > 0){
						Cell cell = bay.getSlot(r, t);
						PlanSlot oSlot = OasisDataManager.getOslot(cell);
						
						VContainer ocntr = oSlot.getContainer();
						if(ocntr != null){
							if(ocntr.shallShift){
								ocntr.setShallShift(false);
								oSlot.occurePlanChangeEvent(ocntr, "Change Property");
							}
							
						}	
						
						if(oSlot.getFindItem()!= null){
							oSlot.occureFindEvent(null);
							if(!findBay){
								OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
								obay.occureFindEvent(false, FindProperty.FIND_TAG);
								findBay = true;
							}
						}
					}
				}
			}
			
			OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
			obay.occureFindEvent(false, FindProperty.FIND_TAG);
		}		
	}
	
	//set Loadable
	public static void setContainertoSlotAll(float weight, int limitTier){
		OasisDataManager.getIndicator().getPort();
		
		// Fills every usable cell with a container carrying only a weight, then reinitialises
		// stability for a fully loaded ship. One VContainer is built per bay and shared by all its
		// cells. A cell that already holds a container is treated as a duplicate by
		// addOneContainertoSlot, which empties it.
		VContainer vCntr = new VContainer();
		
		for(Bay bay : vessel.getBayList()){
			
			//skip the middle bay of a combined bay
			if(bay.getStartBay() == bay.getEndBay() || (bay.getBayIdx() != bay.getStartBay() + 1)){
				
				vCntr = new VContainer();
				
				// The weight is used as given when getCellSize() is 2 and doubled otherwise, e.g.
				// 10 becomes 10 or 20.
				if(bay.getCellSize() == 2){
					vCntr.setWeight(weight);
				}else{
					vCntr.setWeight(weight * 2);
				}
				
				for(Cell cell : (ArrayList<Cell>) (ArrayList) bay.getDeckCellList()){
					// Deck cells also skip slot type "U" and hold cells do not; both keep only
					// tier indices at or above limitTier.
					if(cell != null && !"0".equals(cell.getSlotType()) && ! "U".equals(cell.getSlotType()) && cell.getTierIdx() >= limitTier){
						addOneContainertoSlot(vCntr, cell);
					}
				}
				
				for(Cell cell : (ArrayList<Cell>) (ArrayList) bay.getHoldCellList()){
					if(cell != null && !"0".equals(cell.getSlotType()) && cell.getTierIdx() >= limitTier){
						addOneContainertoSlot(vCntr, cell);
					}
				}				
			}
		}
		
		//Special calculation for file version 10
		if("10".equals(CvpDataHelper.getInstance().getFileVersion())){
			// File version "10" turns full-frame data off before recomputing and also runs the old
			// stability manager when isOldLogic is set; other versions run only the current
			// manager.
			TableBasis.getInstance().setFullFrameData(false);
			StabilityManager.InitializeStability(true, false);
			if(OasisDataManager.isOldLogic()){
				StabilityManagerOld.InitializeStability(true);
			}
		}else{
			StabilityManager.InitializeStability(true, false);
		}
	}

	/**
	 * Plain accessors for the class-wide cbfLength, so a value set by one caller is seen by all
	 * others.
	 */
	public static String getCbfLength() {
		return cbfLength;
	}

	public static void setCbfLength(String cbfLength) {
		SetSlotAction.cbfLength = cbfLength;
	}
	
}
