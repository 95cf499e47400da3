/*
 * Loads a vessel layout from a CVP define file and stores the result in one static field that all
 * three getVessel overloads return. The file is either passed in or found by
 * DefineLoaderUtil.getDefineFile, and CVPReqController.executeMigration converts it. After each
 * load, rebuildVesselCells walks hatches of type "B" and adds placeholder "U" cells to
 * neighbouring bays, so a slot used in one bay also exists in its partner. Because the vessel is
 * shared static state, a DEF request or a failed lookup can hand back the vessel from an earlier
 * call.
 */
package com.evratia.client.common.service.plan;

import com.evratia.opus.cvp.functions.vesselopen.process.CVPReqController;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.io.File;

public class VesselModelController {

	private static Vessel				 	 	vessel = null;


	/** CVP Data for Vessel Info. */
	public static Vessel getVessel(String name, String type, boolean bStandAlone) {


		//type별 CVP Data를 조회한다.
		if (type.equals(DefineLoaderUtil.DEFINE_DEF)) {
		} else if (type.equals(DefineLoaderUtil.DEFINE_CVP)){
			// 1. cvp file을 가져와야 함.
			File file = DefineLoaderUtil.getDefineFile(name, DefineLoaderUtil.DEFINE_CVP, bStandAlone);
			// Returns null here but leaves the field holding any earlier vessel.
			if(file==null) return null;

			vessel = CVPReqController.getInstance().executeMigration(file);
			rebuildVesselCells();

		} 
		return vessel;
	}


	/** CVP Data for Vessel Info. */
	public static Vessel getVessel(String name) {
 
		// 1. cvp file을 가져와야 함.
		File file = DefineLoaderUtil.getDefineFile(name, DefineLoaderUtil.DEFINE_CVP, false);
		// If no file is found, the earlier vessel stays and, when not null, is rebuilt again.
		if(file!=null) vessel = CVPReqController.getInstance().executeMigration(file);
		if(vessel!=null) rebuildVesselCells();

		return vessel;
	}

	/** CVP Data for Vessel Info. */
	public static Vessel getVessel(File file, String type) {

		//type별 CVP Data를 조회한다.
		if (type.equals(DefineLoaderUtil.DEFINE_DEF)) {
		} else if (type.equals(DefineLoaderUtil.DEFINE_CVP) && file!=null){
			vessel = CVPReqController.getInstance().executeMigration(file);
			rebuildVesselCells();

		} 
		return vessel;
	}


	/**
	 * Works on the static field, so a vessel must be loaded first. A bay with cell size 2 trades
	 * cells with one partner bay (the next one if it starts at ibay, else the previous one); any
	 * other bay is spread into each neighbour that exists.
	 */
	public static void rebuildVesselCells() {
		for(int ihatch=0; ihatch<vessel.getHatchs().size(); ihatch++) {
			Hatch hatch = vessel.getHatch(ihatch);
			if("B".equals(hatch.getType())) {
				Bay bay;
				Bay bay2;
				for(int ibay=hatch.getStartBay(); ibay<=hatch.getEndBay(); ibay++) {
					bay = hatch.getBay(ibay);
					if(bay.getCellSize()==2) {
						if(bay.getStartBay()==ibay) bay2 = hatch.getBay(ibay+1);
						else bay2 = hatch.getBay(ibay-1);
						resetEachCellsInBay(bay, bay2);
					} else {
						bay2 = hatch.getBay(ibay-1);
						if(bay2!=null) resetEachCellsInBay(bay, bay2);
						bay2 = hatch.getBay(ibay+1);
						if(bay2!=null) resetEachCellsInBay(bay, bay2);
					}
				}
			}
		}
	}

	/**
	 * Each occupied cell (value > 0) of bay that is not "U" becomes a "U" cell at the same row and
	 * tier of bay2, wherever bay2 is empty. The first such copy also widens bay2's row and tier
	 * range to cover bay's and gives bay2 bay's position.
	 */
	private static void resetEachCellsInBay(Bay bay, Bay bay2) {
		Cell cell; Cell cell2;
		boolean breset = false;
		if(bay.getStartRow()==-1 || bay.getEndRow()==-1) return;
		for(int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
			for(int j = bay.getEndTier(); j >= bay.getStartTier(); j--) {
				if(bay.getCells()[i][j] > 0) {
					cell = bay.getSlot(i, j);
					// Skipping "U" cells stops placeholders made earlier in the walk from
					// spreading on to further bays.
					if(!"U".equals(cell.getSlotType()) && bay2.getCells()[i][j]<=0) {
						bay2.getCells()[i][j] = 1;
						cell2 = new Cell(bay2.getBayIdx(), i, j);
						cell2.setSlotType("U");    
						bay2.getSlots()[i][j] = cell2;
						if(!breset) {
							if(bay.getStartRow() < bay2.getStartRow()) bay2.setStartRow(bay.getStartRow());
							if(bay.getEndRow() > bay2.getEndRow()) bay2.setEndRow(bay.getEndRow());
							if(bay.getStartTier() < bay2.getStartTier()) bay2.setStartTier(bay.getStartTier()); 
							if(bay.getEndTier() > bay2.getEndTier()) bay2.setEndTier(bay.getEndTier());
							bay2.setPos(bay.getPos());
							breset = true;
						}

					}
				}
			}
		}
	}
}
