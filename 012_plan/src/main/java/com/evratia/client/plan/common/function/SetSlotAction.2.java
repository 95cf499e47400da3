/*
 * Places loaded containers into the slots of the current vessel's bays and keeps derived slot
 * state in step. That state covers weight, partner-bay occupancy, over-slot marks, visibility and
 * find marks, along with per-bay quantities. The vessel is held in a static field that only the
 * constructor assigns, so an instance must be created before any static method runs.
 * setContainertoSlot and setContainertoSlotAll feed each cell to addOneContainertoSlot. That
 * method applies weight through WeightCalculation, then CalculateOccupy, then CalculateOverSlot,
 * which marks each overhung cell through setOverSlot and that cell's partner bays through
 * CalculateOccupy. Invalid and duplicate positions collect in two public static lists for callers
 * to read.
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
 	 * Shared by every static method and assigned only in the constructor; until an instance exists
 	 * it stays null and most methods fail or, in setLoadableSpace and clearReset, return early.
 	 */
 	private static Vessel vessel;
 
	/**
	 * Written by setOverSlotVisiblie and CalculateOverSlot just before they mark cells;
	 * setOverSlot reads it as the pod to store, so it must be set by one of those callers first.
	 */
	private static String pod;
	private static String cbfLength;

	/**
	 * Replaced by a fresh list at the start of each setContainertoSlot call, so it holds only that
	 * batch's positions (code 11).
	 */
	public static ArrayList invalidPosList = new ArrayList();

	/**
	 * Replaced only by the constructor, so duplicate entries (code 12) from successive
	 * setContainertoSlot or setContainertoSlotAll calls accumulate until a new instance is
	 * created.
	 */
	public static ArrayList duplicatePosList = new ArrayList();

	/**
	 * Binds the shared vessel and empties both result lists; because the fields are static, this
	 * affects every caller of the class.
	 */
	public SetSlotAction() {
		vessel = OasisDataManager.getMyVessel();
		invalidPosList = new ArrayList();
		duplicatePosList = new ArrayList();
	}

	/**
	 * Places every container of the batch into its cell, or sorts it into the invalid list or the
	 * shift list. Keys of the table are not read; only the values are used.
	 */
	public static void setContainertoSlot(Hashtable<String, VContainer> containers) {

		VContainer ocntr = null;
		String callPol = OasisDataManager.getIndicator().getPort();
		
		invalidPosList = new ArrayList();
		ArrayList shiftList = new ArrayList();

		// The three size flags are cleared first, so after the loop each is true only if this
		// batch contains a matching container.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("plan.inquiry.table.20hc", false);
		store.setValue("plan.inquiry.table.53", false);
		store.setValue("plan.inquiry.table.53hc", false);

		for (Enumeration e = containers.elements(); e.hasMoreElements();) {
			ocntr = (VContainer) e.nextElement();
			try {
				if (CntrProperty.SIZE_DW.equals(ocntr.size)) {
					store.setValue("plan.inquiry.table.53", true);
				} else if (CntrProperty.SIZE_DX.equals(ocntr.size)) {
					store.setValue("plan.inquiry.table.53hc", true);
				} else if(CntrProperty.SIZE_HIGH.equals(ocntr.size) && StringUtils.nvl(ocntr.getBay(), 0) %2 ==1){
					if (!store.getBoolean("plan.inquiry.table.20hc")) store.setValue("plan.inquiry.table.20hc", true);
				}

				Bay bay = vessel.getBay(ocntr.bay);
				if (bay != null) {
					int iBay = bay.getBayIdx();
					int iTier = bay.getTierIdx(ocntr.tier);
					int iRow = bay.getRowIdx(ocntr.row, iTier);

					// A negative tier or row index means the position was not found in the bay;
					// the container is reported with code 11 and skipped.
					if (iTier < 0 || iRow < 0) {
						InvalidStowItem invalidItem = new InvalidStowItem(11, "Invalid Stow-Postion", ocntr);
						invalidPosList.add(invalidItem);
						continue;
					}

					Cell cell = bay.getSlot(iRow, iTier);
					// A missing cell or one of slot type "0" cannot take a container, so it is
					// reported the same way.
					if(cell ==null || "0".equals(cell.getSlotType()) ) {
						InvalidStowItem invalidItem = new InvalidStowItem(11, "Invalid Stow-Postion", ocntr);
						invalidPosList.add(invalidItem);						
						continue;
					}
					
					addOneContainertoSlot(ocntr,cell);
					
				} else if (ocntr.getShift_type().trim().length() > 0) {
					shiftList.add(ocntr);
				} else {
					InvalidStowItem invalidItem = new InvalidStowItem(11, "Invalid Stow-Postion", ocntr);
					invalidPosList.add(invalidItem);
				}
			} catch (Exception ex) {
				// A container that cannot be placed is reported, and the others are still placed.
				String msg = PlanMessages.getString(ex.getMessage() + "-" + ocntr.key);
				ExceptionHandler.handleException(msg, ex);
			}
		}
		
		// The shift tree is rebuilt from the gathered containers, or replaced by an empty root
		// when there are none; the move tree is always reset.
		if (shiftList.size() > 0) {
			OasisShiftData.build(shiftList);
			PlanOption.setWarning(false);
		} else {
			OasisShiftData.setRoot(new GroupModel());
		}
		OasisMoveData.setRoot(new GroupModel());

	}
	/**
	 * Puts one container into the cell's plan slot and applies its weight, partner-bay occupancy
	 * and over-slot marks, all without firing change events.
	 */
	public static void addOneContainertoSlot(VContainer ocntr, Cell cell) {
		PlanSlot oslot = OasisDataManager.getOslot(cell);
		// A second container for an occupied slot is never placed. Both containers are recorded as
		// duplicates, the slot is emptied, partner-bay occupancy is released and the first
		// container's weight and over-slot marks are removed, so neither stays in the slot.
		if ( oslot.getContainer() != null) {
			VContainer prev = oslot.getContainer();
			InvalidStowItem invalidItem = new InvalidStowItem(12, "duplicate Stow-Postion", ocntr);
			duplicatePosList.add(invalidItem);
			invalidItem = new InvalidStowItem(12, "duplicate Stow-Postion", oslot.getContainer());
			duplicatePosList.add(invalidItem);
			oslot.setContainer(null);
			CalculateOccupy(false, oslot, false);
			// The removed container's weight is taken out with the same ×10 integer scaling used
			// when it was added.
			int pwgt = (int) (prev.weight * 10);
			if (pwgt > 0) {
				WeightCalculation.weightRegulation(false, cell, pwgt, false);
			}
			CalculateOverSlot(false, oslot, prev, false);
			return;
		}
		oslot.SetStackContainer(ocntr);

		// result is not used; weight and occupancy are applied regardless of status
		ocntr.status.equals(CntrProperty.STATUS_LI);

		// Weight is scaled by 10 and truncated: 12.37 becomes 123. A zero or negative result adds
		// no weight.
		int iwgt = (int) (ocntr.weight * 10);
		if (iwgt > 0) {
			WeightCalculation.weightRegulation(false, cell, iwgt, true);
		}

		// Marks the cells of the neighbouring bays in a combined hatch as occupied; see
		// CalculateOccupy for which neighbours.
		CalculateOccupy(false, oslot, true);

		// An empty string counts as zero; any other value must parse as an integer or
		// NumberFormatException is thrown. The fields are trimmed and written back first.
		ocntr.over_slotp = ocntr.over_slotp.trim();
		ocntr.over_sloth = ocntr.over_sloth.trim();
		ocntr.over_slots = ocntr.over_slots.trim();
		int ovp = ocntr.over_slotp.matches("") ? 0 : Integer.parseInt(ocntr.over_slotp);
		int ovh = ocntr.over_sloth.matches("") ? 0 : Integer.parseInt(ocntr.over_sloth);
		int ovs = ocntr.over_slots.matches("") ? 0 : Integer.parseInt(ocntr.over_slots);
		if (ovp > 0 || ovh > 0 || ovs > 0) {
			CalculateOverSlot(false, oslot, ocntr, true);
		}
	}

	/**
	 * Recomputes the visibility of every occupied slot from the current plan status and port, then
	 * copies it to partner-bay cells and overhung cells. One exception ends the whole scan.
	 */
	public static void resetContainerVisible() {
		VContainer ocntr = null;
		
		try {
			for (int ibay = 0; ibay < vessel.getDVesselDTO().getMaxBay(); ibay++) {
				Bay bay = vessel.getBay(ibay);
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {
						// A positive entry in the cell table marks a real slot; other positions
						// are skipped before any slot lookup.
						if (bay.getCells()[irow][itier] > 0) {
							Cell cell = bay.getSlot(irow, itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							ocntr = oslot.getContainer();
							if (ocntr != null) {
								boolean bvisible = true;

								// In LI status a container is hidden when its POL is non-empty and
								// differs from the plan POL; in STACK status it is hidden when its
								// POL is non-empty and equals the plan POL. Any other status
								// leaves it visible.
								if (PlanOption.getIStatus() == DisplayConst.STATUS_LI) {
									if (!ocntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(ocntr.getPol()))
										bvisible = false;
								} else if (PlanOption.getIStatus() == DisplayConst.STATUS_STACK) {
									if (ocntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(ocntr.getPol()))
										bvisible = false;
								}
								
								oslot.setBvisible(bvisible);
								setOccupyVisible(oslot, bvisible);

								// Over-slot fields are trimmed and written back here because
								// setOverSlotVisiblie parses them without trimming.
								ocntr.over_slotp = ocntr.over_slotp.trim();
								ocntr.over_sloth = ocntr.over_sloth.trim();
								ocntr.over_slots = ocntr.over_slots.trim();

								int ovp = ocntr.over_slotp.matches("") ? 0 : Integer.parseInt(ocntr.over_slotp);
								int ovh = ocntr.over_sloth.matches("") ? 0 : Integer.parseInt(ocntr.over_sloth);
								int ovs = ocntr.over_slots.matches("") ? 0 : Integer.parseInt(ocntr.over_slots);

								if (ovp > 0 || ovh > 0 || ovs > 0) {
									setOverSlotVisiblie(oslot, ocntr, bvisible);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage() + ocntr.container_no);
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Copies a slot's visibility to the same row and tier in the adjacent bays when the bay's
	 * hatch index is "B". A start bay updates the next index, an end bay the previous one, and any
	 * other bay updates both.
	 */
	public static void setOccupyVisible(PlanSlot slot, boolean bvisible) {

		try {

			Cell cell = slot.getSlot();
			Bay bay = vessel.getBay(cell.getBayIdx());
			int ibay = cell.getBayIdx();
			int irow = cell.getRowIdx();
			int itier = cell.getTierIdx();

			if ("B".equals(bay.getHatchIdx())) {
				if (ibay == bay.getStartBay()) {
					bay = vessel.getBay(ibay + 1);
					cell = bay.getSlot(irow, itier);
					if (cell != null) {
						OasisDataManager.getOslot(cell).setBvisible(bvisible);
					}
				} else if (ibay == bay.getEndBay()) {
					bay = vessel.getBay(ibay - 1);
					cell = bay.getSlot(irow, itier);
					if (cell != null) {
						OasisDataManager.getOslot(cell).setBvisible(bvisible);
					}
				} else {
					bay = vessel.getBay(ibay + 1);
					cell = bay.getSlot(irow, itier);
					if (cell != null) {
						OasisDataManager.getOslot(cell).setBvisible(bvisible);
					}
					bay = vessel.getBay(ibay - 1);
					cell = bay.getSlot(irow, itier);
					if (cell != null) {
						OasisDataManager.getOslot(cell).setBvisible(bvisible);
					}
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Sets visibility on the cells a container overhangs, in the same cell pattern that
	 * CalculateOverSlot marks but with no bounds checks or clearance rule. The three fields are
	 * parsed as given, with an empty string as zero.
	 */
	public static void setOverSlotVisiblie(PlanSlot slot, VContainer ocntr, boolean bvisible) {
		int ovp = ocntr.over_slotp.matches("") ? 0 : Integer.parseInt(ocntr.over_slotp);
		int ovh = ocntr.over_sloth.matches("") ? 0 : Integer.parseInt(ocntr.over_sloth);
		int ovs = ocntr.over_slots.matches("") ? 0 : Integer.parseInt(ocntr.over_slots);

		if (ovp <= 0 && ovh <= 0 && ovs <= 0)
			return;
		Cell cell = slot.getSlot();
		Bay bay = vessel.getBay(cell.getBayIdx());

		int irow = slot.getSlot().getRowIdx();
		int itier = slot.getSlot().getTierIdx();
		pod = ocntr.getPod();

		// Each branch matches one exact mix of positive and zero values; a negative value beside a
		// positive one matches no branch and nothing changes.
		if (ovp > 0 && ovh == 0 && ovs == 0) {
			for (int p = 1; p <= ovp; p++) {
				Cell cell2 = bay.getSlot(irow - p, itier);
				if (cell2 != null) {
					OasisDataManager.getOslot(cell2).setBvisible(bvisible);
				}
			}
		} else if (ovp == 0 && ovh > 0 && ovs == 0) {
			for (int h = 1; h <= ovh; h++) {
				Cell cell2 = bay.getSlot(irow, itier - h);
				if (cell2 != null) {
					OasisDataManager.getOslot(cell2).setBvisible(bvisible);
				}
			}
		} else if (ovp == 0 && ovh == 0 && ovs > 0) {
			for (int s = 1; s <= ovs; s++) {
				Cell cell2 = bay.getSlot(irow + s, itier);
				if (cell2 != null) {
					OasisDataManager.getOslot(cell2).setBvisible(bvisible);
				}
			}
		} else if (ovp > 0 && ovh == 0 && ovs > 0) {
			for (int p = 1; p <= ovp; p++) {
				Cell cell2 = bay.getSlot(irow - p, itier);
				if (cell2 != null) {
					OasisDataManager.getOslot(cell2).setBvisible(bvisible);
				}
			}
			for (int s = 1; s <= ovs; s++) {
				Cell cell2 = bay.getSlot(irow + s, itier);
				if (cell2 != null) {
					OasisDataManager.getOslot(cell2).setBvisible(bvisible);
				}
			}
		} else if (ovp > 0 && ovh > 0 && ovs == 0) {
			// Port and height together cover the rectangle from row irow-ovp to irow and tier
			// itier-ovh to itier, minus the container's own cell. For ovp=1, ovh=1 at row 3, tier
			// 5 the cells are (3,4), (2,5) and (2,4).
			for (int p = 0; p <= ovp; p++) {
				for (int h = 0; h <= ovh; h++) {
					if (p == 0 && h == 0)
						continue;
					Cell cell2 = bay.getSlot(irow - p, itier - h);
					if (cell2 != null) {
						OasisDataManager.getOslot(cell2).setBvisible(bvisible);
					}
				}
			}
		} else if (ovp == 0 && ovh > 0 && ovs > 0) {
			for (int s = 0; s <= ovs; s++) {
				for (int h = 0; h <= ovh; h++) {
					if (s == 0 && h == 0)
						continue;
					Cell cell2 = bay.getSlot(irow + s, itier - h);
					if (cell2 != null) {
						OasisDataManager.getOslot(cell2).setBvisible(bvisible);
					}
				}
			}
		} else if (ovp > 0 && ovh > 0 && ovs > 0) {
			for (int p = 0; p <= ovp; p++) {
				for (int h = 0; h <= ovh; h++) {
					if (p == 0 && h == 0)
						continue;
					Cell cell2 = bay.getSlot(irow - p, itier - h);
					if (cell2 != null) {
						OasisDataManager.getOslot(cell2).setBvisible(bvisible);
					}
				}
			}
			// Starboard columns start at s=1 because column 0 was already covered by the port
			// rectangle above.
			for (int s = 1; s <= ovs; s++) {
				for (int h = 0; h <= ovh; h++) {
					Cell cell2 = bay.getSlot(irow + s, itier - h);
					if (cell2 != null) {
						OasisDataManager.getOslot(cell2).setBvisible(bvisible);
					}
				}
			}
		}
	}

	/**
	 * Sets or clears occupancy on the partner cells of a slot in a bay whose hatch type is "B".
	 * When bevent is true a change event is fired; otherwise the flag is set silently.
	 */
	public static void CalculateOccupy(boolean bevent, PlanSlot slot, boolean bOccupy) {

		try {
			Cell cell = slot.getSlot();
			Bay bay = vessel.getBay(cell.getBayIdx());
			int ibay = cell.getBayIdx();
			int irow = cell.getRowIdx();
			int itier = cell.getTierIdx();
			if ("B".equals(bay.getHatchType())) {
				if (ibay == bay.getStartBay()) {
					bay = vessel.getBay(ibay + 1);
					cell = bay.getSlot(irow, itier);
					// On release, the neighbour is cleared only if the other end of the combined
					// bay holds no container at the same row and tier, so a container still there
					// keeps the shared cell occupied.
					if (!bOccupy) {
						Bay bay2 = vessel.getBay(bay.getEndBay());
						Cell cell2 = bay2.getSlot(irow, itier);
						if (cell2 == null || OasisDataManager.getOslot(cell2) == null
								|| OasisDataManager.getOslot(cell2).getContainer() == null) {
							setOccupy(bevent, cell, bOccupy);
						}
					} else {
						setOccupy(bevent, cell, bOccupy);
					}
				} else if (ibay == bay.getEndBay()) {
					bay = vessel.getBay(ibay - 1);
					cell = bay.getSlot(irow, itier);
					if (!bOccupy) {
						Bay bay2 = vessel.getBay(bay.getStartBay());
						Cell cell2 = bay2.getSlot(irow, itier);
						if (cell2 == null || OasisDataManager.getOslot(cell2) == null
								|| OasisDataManager.getOslot(cell2).getContainer() == null) {
							setOccupy(bevent, cell, bOccupy);
						}
					} else {
						setOccupy(bevent, cell, bOccupy);
					}
				} else {
					// A bay in the middle of the group sets both neighbours unconditionally, for
					// placing and for releasing alike.
					bay = vessel.getBay(ibay + 1);
					cell = bay.getSlot(irow, itier);
					setOccupy(bevent, cell, bOccupy);
					bay = vessel.getBay(ibay - 1);
					cell = bay.getSlot(irow, itier);
					setOccupy(bevent, cell, bOccupy);
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Ignores a null cell, so callers can pass neighbours that have no slot at this row and tier.
	 */
	private static void setOccupy(boolean bevent, Cell cell, boolean bOccupy) {
		if (cell != null) {
			if (bevent) {
				OasisDataManager.getOslot(cell).occureBooleanChangeEvent(bOccupy, "Change Occupy");
			} else {
				OasisDataManager.getOslot(cell).setBoccupy(bOccupy);
			}
		}
	}

	/**
	 * Marks (bAdd true) or unmarks the cells a container overhangs to port (lower row index),
	 * upward in tier (lower tier index) and to starboard (higher row index). The outermost cells
	 * receive a different type code from the inner ones.
	 */
	public static void CalculateOverSlot(boolean bevent, PlanSlot slot, VContainer ocntr, boolean bAdd) {
		int ovp = ocntr.over_slotp.matches("") ? 0 : Integer.parseInt(ocntr.over_slotp);
		int ovh = ocntr.over_sloth.matches("") ? 0 : Integer.parseInt(ocntr.over_sloth);
		int ovs = ocntr.over_slots.matches("") ? 0 : Integer.parseInt(ocntr.over_slots);

		if (ovp <= 0 && ovh <= 0 && ovs <= 0)
			return;

		Cell cell = slot.getSlot();
		Bay bay = vessel.getBay(cell.getBayIdx());
		int irow = slot.getSlot().getRowIdx();
		int itier = slot.getSlot().getTierIdx();
		pod = ocntr.getPod();

		// In the top hold tier, an overhang of exactly one tier is dropped when
		// checkHC_Clearance(0, false) returns true, which may leave no branch to mark.
		boolean isEqualMaxHoldTier = bay.getMaxHoldTier() == itier;
		if(isEqualMaxHoldTier ) {
			if(ovh == 1 ) {
				if( ValidateAction.checkHC_Clearance(0, false)) {
					ovh = 0; 
				}
			}
		}		
		
		
		if (ovp > 0 && ovh == 0 && ovs == 0) {
			// Port only: inner cells get type 8 and the outermost gets 7. For ovp=2 at row 4, row
			// 3 gets 8 and row 2 gets 7. Marking stops once the row index would go below zero.
			for (int p = 1; p <= ovp; p++) {
				if((irow - p)<0) return;
				
				Cell cell2 = bay.getSlot(irow - p, itier);
				int itype = p < ovp ? 8 : 7;
				setOverSlot(bevent, cell2, itype, bAdd, ocntr);
			}
		} else if (ovp == 0 && ovh > 0 && ovs == 0) {
			// Height only: nothing is marked when the cell id's characters at indices 4 and 5
			// equal the tier number of the first tier in the hold tier list.
			Tier topTierInHold = (Tier)bay.getHoldTierList().get(0);

			if(cell.getCellId().substring(4,6).equals(topTierInHold.getTierNo().trim())) return;
 
			for (int h = 1; h <= ovh; h++) {
				if((itier - h) <0) return;
				
				Cell cell2 = bay.getSlot(irow, itier - h);
				int itype = h < ovh ? 11 : 10;
				setOverSlot(bevent, cell2, itype, bAdd, ocntr);
			}
		} else if (ovp == 0 && ovh == 0 && ovs > 0) {
			// Starboard only: inner cells get type 8 and the outermost gets 9; row indices are not
			// bounds-checked here, and setOverSlot ignores a null cell.
			for (int s = 1; s <= ovs; s++) {
				Cell cell2 = bay.getSlot(irow + s, itier);
				int itype = s < ovs ? 8 : 9;
				setOverSlot(bevent, cell2, itype, bAdd, ocntr);
			}
		} else if (ovp > 0 && ovh == 0 && ovs > 0) {
			for (int p = 1; p <= ovp; p++) {
				// Here an out-of-range port row uses break, not return, so the starboard loop
				// still runs.
				if((irow - p) <0) break;

				Cell cell2 = bay.getSlot(irow - p, itier);
				int itype = p < ovp ? 8 : 7;
				setOverSlot(bevent, cell2, itype, bAdd, ocntr);
			}
			for (int s = 1; s <= ovs; s++) {
				Cell cell2 = bay.getSlot(irow + s, itier);
				int itype = s < ovs ? 8 : 9;
				setOverSlot(bevent, cell2, itype, bAdd, ocntr);
			}
		} else if (ovp > 0 && ovh > 0 && ovs == 0) {
			// Type codes for the port-and-height rectangle, traced for ovp=2, ovh=1: (1,0)→5,
			// (2,0)→1, (0,1)→3, (1,1)→5, (2,1)→2. The first negative row or tier ends the whole
			// method.
			for (int p = 0; p <= ovp; p++) {
				for (int h = 0; h <= ovh; h++) {
					if (p == 0 && h == 0)
						continue;
				
					if( (irow - p ) < 0 ) return;
					if( (itier - h) < 0  ) return;
					
					Cell cell2 = bay.getSlot(irow - p, itier - h);
					int itype = h == 0 ? (p < ovp ? 5 : 1)
							: (p == 0 ? (h < ovh ? 6 : 3) : (p == ovp && h == ovh ? 2 : (p == ovp ? 6 : (h == ovh ? 5 : 0))));
					setOverSlot(bevent, cell2, itype, bAdd, ocntr);
				}
			}
		} else if (ovp == 0 && ovh > 0 && ovs > 0) {
			for (int s = 0; s <= ovs; s++) {
				for (int h = 0; h <= ovh; h++) {
					if (s == 0 && h == 0)
						continue;

					if( (itier - h)<0 ) return;
					
					Cell cell2 = bay.getSlot(irow + s, itier - h);
					int itype = h == 0 ? (s < ovs ? 5 : 4)
							: (s == 0 ? (h < ovh ? 6 : 2)
									: (s == ovp && h == ovh ? 3 : (s == ovs ? (h < ovh ? 6 : 3) : (h == ovh ? 5 : 0))));
					setOverSlot(bevent, cell2, itype, bAdd, ocntr);
				}
			}
		} else if (ovp > 0 && ovh > 0 && ovs > 0) {
			for (int p = 0; p <= ovp; p++) {
				for (int h = 0; h <= ovh; h++) {
					if (p == 0 && h == 0)
						continue;
				
					if( (irow - p) <0 ) return;
					if( (itier - h)<0 ) return;
					
					Cell cell2 = bay.getSlot(irow - p, itier - h);
					int itype = h == 0 ? (p < ovp ? 5 : 1)
							: (p == 0 ? (h < ovh ? 0 : 5) : (p == ovp && h == ovh ? 2 : (p == ovp ? 6 : (h == ovh ? 5 : 0))));
					setOverSlot(bevent, cell2, itype, bAdd, ocntr);
				}
			}
			// Starboard side of the three-way overhang: for ovs=1, ovh=1 the cells (1,0) get 4 and
			// (1,1) get 3. A negative tier ends the method.
			for (int s = 1; s <= ovs; s++) {
				for (int h = 0; h <= ovh; h++) {
					if( (itier - h)<0 ) return;
					
					Cell cell2 = bay.getSlot(irow + s, itier - h);
					int itype = h == 0 ? (s < ovs ? 5 : 4)
							: (s == ovs && h == ovh ? 3 : (s == ovs ? (h < ovh ? 6 : 3) : (h == ovh ? 5 : 0)));
					setOverSlot(bevent, cell2, itype, bAdd, ocntr);
				}
			}
		}
	}

	/**
	 * Records or removes one over-slot mark on a cell. A slot holds up to two layers, and the
	 * second keeps an earlier mark from a different container.
	 */
	private static void setOverSlot(boolean bevent, Cell cell, int itype, boolean bAdd, VContainer ocntr) {

		if (cell != null) {
			PlanSlot oslot = OasisDataManager.getOslot(cell);
			oslot.setBover(bAdd);
			if (bAdd) {
				int iover = oslot.getOverType();
				if (iover > 0) {

					// When the slot already carries a mark from a different container, the old
					// type and pod move to the second layer before the new mark overwrites the
					// first; a mark from the same container is simply replaced.
					if (!(oslot.getOverCntr().getKey().equals(ocntr.getKey()))) {
						oslot.setOverType2(iover);
						oslot.setOverSlotPod2(oslot.getOverSlotPod());
						oslot.setOverCntr2(oslot.getContainer());
					}
				}
				oslot.setOverType(itype);
				oslot.setOverSlotPod(pod);
				oslot.setOverCntr(ocntr);
				
				if( bevent ) {
					oslot.occureBooleanChangeEvent(true, "Change Over");
				}
			} else {
				// Removal promotes the second layer back into the first if one exists; otherwise
				// the first layer is cleared to type 0 and an empty pod.
				int iover = oslot.getOverType2();
				if (iover > 0) {
					oslot.setOverType(iover);
					oslot.setOverSlotPod(oslot.getOverSlotPod2());
					oslot.setOverType2(0);
					oslot.setOverSlotPod2("");
					oslot.setOverCntr2(null);
					
					if( bevent ) {
						oslot.occureBooleanChangeEvent(true, "Change Over");
					}

				} else {
					oslot.setOverType(0);
					oslot.setOverSlotPod("");
					oslot.setOverCntr(null);
					
					if( bevent ) {
						oslot.occureBooleanChangeEvent(false, "Change Over");
					}
				}
			}
			// The overhung cell's partner-bay cells are occupied or released along with it, using
			// the same event mode.
			CalculateOccupy(bevent, oslot, bAdd);
		}
	}

	/**
	 * Runs a search chosen by SearchOption.searchType. Type 2 runs an IMDG segregation check and
	 * returns; types 1 (reefer) and 3 (45ft) mark matching cells and their bays with find events.
	 * Earlier find marks are cleared first.
	 */
	public static void setLoadableSpace(Shell shell) {

		if (vessel == null) {
			return;
		}

		try {
			boolean findBay = false;

			clearReset();
			if (SearchOption.searchType == 2) {
				PlanOption.setCntrType(CntrProperty.CNTR_NORMAL);
				PlanOption.setCargoType(CntrProperty.CARGO_DANGER);
				PlanOption.setHeight(CntrProperty.SIZE_NORMAL);

				int fBay = 0;
				int tBay = vessel.getDVesselDTO().getMaxBay() - 1;

				// For the DG check, any scope other than 1 limits the range to the from/to bays;
				// the slot scan below restricts only when the scope is 2.
				if (SearchOption.scope != 1) {
					fBay = vessel.getBay(SearchOption.fromBay).getBayIdx();
					tBay = vessel.getBay(SearchOption.toBay).getBayIdx();
				}

				IMDGSegregator segregator = IMDGSegregator.getInstance();
				segregator.setCheckMode(0);
				segregator.setTargetDG(SearchOption.unno, PlanOption.getCbf(), fBay, tBay, false);
				segregator.setCheckRules(SearchOption.checkRadientHeat, SearchOption.checkMP);
				try {
					segregator.run(null);
					// The radiant-heat option is switched off after a successful run, so the next
					// DG search does not check it unless it is set again.
					SearchOption.checkRadientHeat = false;
					segregator.setCheckRadientHeat(SearchOption.checkRadientHeat);
				} catch (InvocationTargetException e) {
					MessageDialog.openError(shell, "Error", e.getMessage());
				} catch (InterruptedException e) {
					MessageDialog.openInformation(shell, "Cancelled", e.getMessage());
				}

				return;
			} else if (SearchOption.searchType == 3) {
				PlanOption.setCntrType(CntrProperty.CNTR_NORMAL);
				PlanOption.setCargoType(CntrProperty.CARGO_NORMAL);
				PlanOption.setHeight(CntrProperty.SIZE_45FT);
			} else if (SearchOption.searchType == 1) {
				PlanOption.setCntrType(CntrProperty.CNTR_REEFER);
				PlanOption.setCargoType(CntrProperty.CARGO_REEFER);
				PlanOption.setHeight(CntrProperty.SIZE_NORMAL);

				IMDGSegregator.getInstance();
				IMDGSegregator.clearTargetDgList();
			}

			for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
				Bay bay = vessel.getBay(b);
				findBay = false;
				for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
					for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
						Cell cell = bay.getSlot(r, t);
						// Cells of slot type "U" are excluded from every search.
						if (cell == null || "U".equals(cell.getSlotType())) {
							continue;
						}

						boolean flag = false;
						// onUnderDeck 1 keeps deck tiers only, 2 keeps under-deck tiers only, and
						// any other value keeps all tiers.
						switch (SearchOption.onUnderDeck) {
						case 1:
							flag = bay.bDeck(t);
							break;
						case 2:
							flag = !bay.bDeck(t);
							break;
						default:
							flag = true;
						}

						if (flag) {
							Bay fromBay = vessel.getBay(0);
							Bay toBay = vessel.getBay(vessel.getDVesselDTO().getMaxBay() - 1);

							switch (SearchOption.scope) {
							case 2:
								fromBay = vessel.getBay(SearchOption.fromBay);
								toBay = vessel.getBay(SearchOption.toBay);
								break;
							default:
								break;
							}

							if (fromBay.getBayIdx() <= bay.getBayIdx() && bay.getBayIdx() <= toBay.getBayIdx()) {
								flag = true;
							} else {
								flag = false;
							}
						}

						if (flag) {
							PlanSlot oSlot = OasisDataManager.getOslot(bay.getSlot(r, t));

							VContainer ocntr = oSlot.getContainer();
							
							// A cell qualifies when it can be planned, or when its container has
							// LI status.
							if (oSlot.canPlan() || (ocntr != null &&ocntr.getStatus().equals(CntrProperty.STATUS_LI))) {
								switch (SearchOption.searchType) {
								case 1: {
									if ("R".equals(cell.getSlotType()) || "B".equals(cell.getSlotType())) {
										FindProperty find = new FindProperty(FindProperty.FIND_RF);
										oSlot.occureFindEvent(find);
										// findBay is reset for each bay, so a bay-level find event
										// fires once, on that bay's first matching cell.
										if (!findBay) {
											OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
											obay.occureFindEvent(true, FindProperty.FIND_RF);
											findBay = true;
										}
									}
								}
									break;
								case 3: {
									if ("L".equals(cell.getSlotType()) || "B".equals(cell.getSlotType())) {
										FindProperty find = new FindProperty(FindProperty.FIND_45);
										oSlot.occureFindEvent(find);
										if (!findBay) {
											OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
											obay.occureFindEvent(true, FindProperty.FIND_45);
											findBay = true;
										}
									}
								}
									break;
								default:
									break;
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}


	/**
	 * Rebuilds per-bay load, discharge and shift-job counts from all current containers, then sets
	 * each bay's discharge quantity for the ISO code of newPort and fires a calling-port change on
	 * every bay.
	 */
	public static void reCalculateQtybyPol(String newPort) {

		Cell slot;
		VContainer ocntr;
		String loadPort = OasisDataManager.getIndicator().getPort();
		String disPort = PlanOption.getPod();
		ArrayList obays = OasisDataManager.getObays();
		Hashtable containers = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);

		Bay bay;
		Bay bay2;
		int iBay, iTier, iRow;
		String sbay2;

		for (int i = 0; i < obays.size(); i++) {
			((OasisBay) obays.get(i)).clearReset();
		}
		PlanSum.initialize();
		try {
			for (Enumeration e = containers.elements(); e.hasMoreElements();) {
				ocntr = (VContainer) e.nextElement();
				bay = vessel.getBay(ocntr.bay);
				if (bay != null) {
					iBay = bay.getBayIdx();
					iTier = bay.getTierIdx(ocntr.tier);
					iRow = bay.getRowIdx(ocntr.row, iTier);
					slot = bay.getSlot(iRow, iTier);
					if (slot != null) {
						OasisDataManager.getOslot(slot);

						// shift_port is matched against the load port with String.matches, that is
						// as a whole-string regular expression. A shift counts once on the current
						// bay and once on the bay named by the first two characters of
						// pre_position.
						if (ocntr.shift_type.length() > 0 && ocntr.shift_port.matches(loadPort)) {
							OasisDataManager.getObay(iBay).setShiftJobQty(1, true);
							if (ocntr.pre_position.length() > 2) {
								sbay2 = ocntr.pre_position.substring(0, 2);
								bay2 = vessel.getBay(sbay2);
								if (bay2 != null) {
									OasisDataManager.getObay(bay2.getBayIdx()).setShiftJobQty(1, true);
								}
							}
						} else if (disPort.equals(ocntr.pod)) {
							OasisDataManager.getObay(iBay).addDisQty();
						} else if (loadPort.equals(ocntr.pol)) {
							OasisDataManager.getObay(iBay).addQty();
						}
					}
				} else if (ocntr.bay.length() <= 0 && ocntr.shift_type.length() > 0
						&& ocntr.pre_position.length() >= 6) {
					sbay2 = ocntr.pre_position.substring(0, 2);
					bay = vessel.getBay(sbay2);
					if (bay == null) continue;
					iTier = bay.getTierIdx(ocntr.pre_position.substring(4, 6));
					iRow = bay.getRowIdx(ocntr.pre_position.substring(2, 4), iTier);
					slot = bay.getSlot(iRow, iTier);
					if (slot != null) {
						OasisDataManager.getOslot(slot);
						OasisDataManager.getObay(bay.getBayIdx()).setShiftJobQty(1, true);
					}
				}
			}

			// The counting pass must finish first, because setDisQty and the change events run
			// over the rebuilt totals.
			for (int i = 0; i < obays.size(); i++) {
				((OasisBay) obays.get(i)).setDisQty(DataHelper.getInstance().getIsoPort(newPort));
			}

			for (int i = 0; i < obays.size(); i++) {
				((OasisBay) obays.get(i)).occurChangeCallingPort();
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Clears every shall-shift flag, each with a property-change event, and removes find marks
	 * from all slots.
	 */
	public static void clearReset() {
		if (vessel == null) {
			return;
		}

		for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = vessel.getBay(b);
			boolean findBay = false;
			for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
					if (bay.getCells()[r][t] > 0) {
						Cell cell = bay.getSlot(r, t);
						PlanSlot oSlot = OasisDataManager.getOslot(cell);
						VContainer ocntr = oSlot.getContainer();
						if (ocntr != null && ocntr.shallShift) {
							ocntr.setShallShift(false);
							oSlot.occurePlanChangeEvent(ocntr, "Change Property");
						}
						if (oSlot.getFindItem() != null) {
							oSlot.occureFindEvent(null);
							if (!findBay) {
								OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
								obay.occureFindEvent(false, FindProperty.FIND_TAG);
								findBay = true;
							}
						}
					}
				}
			}
			// Each bay receives the clearing bay-level event at the end, even if none of its slots
			// had a find mark.
			OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
			obay.occureFindEvent(false, FindProperty.FIND_TAG);
		}
	}
	
	/**
	 * Fills every usable slot at or above tier index limitTier with a filler container of the
	 * given weight, then reinitialises stability.
	 */
	public static void setContainertoSlotAll(float weight, int limitTier) {

		VContainer ocntr = null;
		String callPol = OasisDataManager.getIndicator().getPort();
		
		VContainer vCntr = new VContainer();

		for(Bay bay : vessel.getBayList()) {
			// Standalone bays are filled, but in a combined group the bay at index startBay+1 is
			// skipped.
			if(bay.getStartBay() == bay.getEndBay() || bay.getBayIdx() != bay.getStartBay() + 1) {
				vCntr = new VContainer();				
					
				// The filler weight is doubled unless the bay's cell size is 2; with weight 2.5 it
				// becomes 5.0, and addOneContainertoSlot adds 50.
				if(bay.getCellSize() == 2) {
					vCntr.setWeight(weight);					
				} else {
					vCntr.setWeight(weight*2);					
				}
				
				// One filler object is shared by all cells of a bay. A cell that is already
				// occupied is handled as a duplicate, which empties it.
				for(Cell cell : (ArrayList<Cell>) (ArrayList) bay.getDeckCellList()) {
					if(cell != null && !"0".equals(cell.getSlotType()) && !"U".equals(cell.getSlotType()) && cell.getTierIdx() >= limitTier) {
						addOneContainertoSlot(vCntr, cell);
					}
				}
				
				// Hold cells exclude only slot type "0", while deck cells above also exclude "U".
				for(Cell cell : (ArrayList<Cell>) (ArrayList) bay.getHoldCellList()) {
					if(cell != null && !"0".equals(cell.getSlotType()) && cell.getTierIdx() >= limitTier) {
						addOneContainertoSlot(vCntr, cell);
					}
				}
			}
		}		
		
		// File version "10" turns off full-frame data before initialising stability, and also runs
		// the old stability manager when old logic is enabled.
		if ("10".equals(CvpDataHelper.getInstance().getFileVersion())) {
			TableBasis.getInstance().setFullFrameData(false);
			StabilityManager.InitializeStability(true, false);
			if (OasisDataManager.isOldLogic())
				StabilityManagerOld.InitializeStability(true);
		} else {
			StabilityManager.InitializeStability(true, false);
		}
	}		

	/**
	 * Plain accessor pair for the static cbfLength value; nothing else in the class reads or
	 * writes it.
	 */
	public static String getCbfLength() {
		return cbfLength;
	}

	public static void setCbfLength(String cbfLength) {
		SetSlotAction.cbfLength = cbfLength;
	}
}
