package com.evratia.client.plan.vessel.imdg.control;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.imdg.SegSpace;
import com.evratia.client.common.model.imdg.SegSpaceDef;
import com.evratia.client.common.model.imdg.SegSpaceItem;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.plan.common.constants.FindProperty;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.tool.obj.SearchOption;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.imdg.domain.ImdgRestrict;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Segregator class checks IMDG containers from another IMDG containers, reefer
 * containers and special position.
 */
public class Segregator
{
	/**
	 * All state is held in static fields that each run overwrites, so two searches cannot run at
	 * the same time and every check reads what runLoadableSpace last stored.
	 */
	static ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");
	static Vessel vessel = OasisDataManager.getMyVessel();// vessel

	// common data
	static boolean isLoadableSearch = true;
	static ImdgItem findImdgItem; // found IGMD information
	static boolean isOpenCntr = false; // found container is open type
										// or just tarpaulins.
	static Hashtable prohibitedSlots = new Hashtable();

	// data for container allocation
	static VContainer findContainer; // searched container instance

	// data for slot allocation
	static Bay findBay;
	static int findRowIndex;
	static int findBayIndex;
	/**
	 * The find indices are read only when isLoadableSearch is false, to test a single position
	 * instead of marking slots.
	 */
	static int findTierIndex;

	/**
	 * Finds the slots in the bay range where the given IMDG item can't be
	 * loaded and toggles their find marks.
	 */
	static public boolean runLoadableSpace(String unno, int fromBayIndex,
			int toBayIndex, boolean isOpen)
	{

		// The vessel is looked up again on every run, so a search always sees the vessel the data
		// manager currently holds rather than the one present when the class was loaded.
		vessel = OasisDataManager.getMyVessel();// vessel
		// update parameters
		isLoadableSearch = true;
		// Every check below reads findImdgItem, so it must be set before any of them runs.
		findImdgItem = imdgSet.getImdgItem(unno, "");
		isOpenCntr = isOpen;

		// 7-2-7.1.1 Ship's Certificate Restrictions
		checkShipCertRule();

		// 7-2-7.1.3 Packaged Substances By Class And/Or Subrisk
		if (checkIMDG_7_2_7_1_3() == false)
		{
			// A class 1 conflict only raises a message; the slot search still goes on.
			PlanMessageHandler.handleMessage(5, "plan.error.schedule");
		}
		checkCompanyPolicy();

		// Build must run before toggle. Build tags prohibited slots, and toggle then clears those
		// tags and marks every other plannable slot as found. Swapping the two calls would leave
		// nothing tagged to clear.
		buildProhibitedSlots(fromBayIndex, toBayIndex);
		toggleProhibitedSlots(fromBayIndex, toBayIndex);

		// The result is always false; callers read the outcome from the slot marks.
		return false;
	}

	/*
	 * Marks the prohibited slots of every bay in the range.
	 */
	private static void buildProhibitedSlots(int fromBayIndex, int toBayIndex)
	{
		for (int i = fromBayIndex; i <= toBayIndex; i++)
		{
			Bay bay = vessel.getBay(i);

			// 7-2-4.2 Segregation Table For Mixed Cargo Stowage
			checkSegregationTable(bay);

			// 7-2-7.1.2 Marine Pollutants
			checkMarinePollutant(bay);

			// 7-2-7.2.1 Stowage Categories Of Class 1
			checkStowageCategory(bay);

			// 7-2-7.2.5 Allocation Of Stowage In Relation To Heat
			// Sources
			checkShadedFromRadientHeat(bay);
		}

		// 7-2-7.6.1 Clear Of Living Quarters
		checkClearOfLivingQuarters(fromBayIndex, toBayIndex);
	}

	/**
	 * Checks the DG and reefer containers of the bay against the searched
	 * IMDG item.
	 */
	private static boolean checkSegregationTable(Bay bay)
	{
		// 1. check containers in bay
		ArrayList dgContainers = getContainersByCargo(bay, "DG");
		for (int j = 0; j < dgContainers.size(); j++)
		{
			VContainer cn = (VContainer) dgContainers.get(j);

			// 2. check slots by segregation table
			checkGeneralSegregationTable(cn);
		}

		// 3. check reefer containers at bay
		ArrayList rfContainers = getContainersByCargo(bay, "RF");
		for (int j = 0; j < rfContainers.size(); j++)
		{
			VContainer cn = (VContainer) rfContainers.get(j);
			checkSegregationWithReefer(cn);
		}

		return true;
	}

	/**
	 * plan.vessel.imdg.control.Segregator.java sub method
	 *
	 * @param cn
	 *            found container
	 * @return boolean if it has prohibited slot, sure it's false.
	 */
	// find the strongest Segration value
	static private boolean checkGeneralSegregationTable(VContainer cn)
	{
		// Zero means no restriction, and it is also returned when the container's IMDG item is not
		// found.
		int segValue = getStrongestSegValue(findImdgItem, cn);

		// if checked IMDG items have no restriction.
		SegSpaceItem spaceConstraints = getSpaceConstraints(segValue, cn);
		if (spaceConstraints == null) { return true; }

		Bay bay = vessel.getBay(cn.getBay());// bay instance of found
												// container
		int itier = bay.getTierIdx(cn.getTier());
		int irow = bay.getRowIdx(cn.getRow(), itier);
		int foreAfter = 0;
		int athwartships = 0;
		int vertical = 0;

		// choose the restricted distance from the found position
		boolean isOnDeck = bay.bDeck(itier);
		if (isOnDeck == true)
		{
			// on-deck -> space between container on deck
			foreAfter = spaceConstraints.foreAfterSpace.onLimit;
			athwartships = spaceConstraints.athwartSpace.onLimit;
		} else
		{
			// under-deck -> space between container below deck
			foreAfter = spaceConstraints.foreAfterSpace.underLimit;
			athwartships = spaceConstraints.athwartSpace.underLimit;
		}

		// The vertical limit is the same on and under deck; only fore-aft and athwart limits
		// depend on the deck.
		vertical = spaceConstraints.verticalLimit;

		int[] bound;
		bound = getBoundOfBay(bay, foreAfter);

		for (int i = bound[0]; i <= bound[1]; i++)
		{
			bay = vessel.getBay(i);
			if (bay != null)
			{

				int[] boundRow = getBoundOfRow(bay, irow, athwartships);
				int[] boundTier = getBoundOfTier(bay, isOnDeck, itier,
						vertical);

				if (isLoadableSearch == true)
				{// 현재 bay 의 prohibited slot들을 표시한다.
					markingProhibitedSlots(bay, boundRow, boundTier);
				} else
				{// 한 슬롯에 배치 가능 여부 검토 (allocate container to a specific
					// position)
					Bay findBay = vessel.getBay(findContainer.getBay());

					int bayIndex = findBay.getBayIdx();
					int tierIndex = findBay.getTierIdx(findContainer.getTier());
					int rowIndex = findBay.getRowIdx(findContainer.getRow(),
							tierIndex);

					// The position is prohibited only when it falls inside the bay range and also
					// inside both the row and the tier bounds.
					if (bayIndex == i && boundRow[0] <= rowIndex
							&& rowIndex <= boundRow[1] && boundTier[0] <= tierIndex
							&& tierIndex <= boundTier[1])
					{
						return false;
					}
				}
			}
		}

		return true;
	}

	static private void markingProhibitedSlots(Bay bay, int[] boundRow,
			int[] boundTier)
	{
		for (int r = boundRow[0]; r <= boundRow[1]; r++)
		{
			for (int t = boundTier[0]; t <= boundTier[1]; t++)
			{
				if (bay.getCells()[r][t] > 0)
				{
					Cell cell = bay.getSlot(r, t);
					addProhibitedSlot(cell);
				}
			}
		}
	}

	static private void toggleProhibitedSlots(int fromBayIndex, int toBayIndex)
	{
		for (int b = fromBayIndex; b <= toBayIndex; b++)
		{
			Bay bay = vessel.getBay(b);

			boolean findBay = false;

			for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++)
			{
				for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++)
				{
					if (bay.getCells()[r][t] > 0)
					{
						Cell slot = bay.getSlot(r, t);
						PlanSlot oSlot = OasisDataManager.getOslot(slot);
						VContainer ocntr = oSlot.getContainer();
						// && binds tighter than ||, so this reads canPlan() || (container present
						// && status is STATUS_LI).
						if (oSlot.canPlan()
								|| ocntr != null
								&& ocntr.getStatus().equals(
										CntrProperty.STATUS_LI))
						{
							// for toggle
							if (oSlot.getFindItem() != null)
							{
								oSlot.setFindItem(null);
							} else
							{
								// find slot
								FindProperty find = new FindProperty(
										FindProperty.FIND_IMDG);
								find.setImdg(findImdgItem.getClassNo());
								find.setUnno(findImdgItem.getUnno());
								find.setLimitqty(SearchOption.limitedQty);
								oSlot.occureFindEvent(find);
								// The bay-level find event is raised once per bay, on its first
								// marked slot.
								if (findBay == false)
								{
									OasisBay obay = OasisDataManager
											.getObay(bay.getBayIdx());
									obay.occureFindEvent(true,
											FindProperty.FIND_IMDG);
									findBay = true;
								}
							}
						}
					}
				}
			}
		}
	}

	// find stronger value to apply to the full bay
	static private int getStrongerSegValue(ImdgItem imdgItem1,
			ImdgItem imdgItem2)
	{

		int segValue1, segValue2;
		int returnValue = 0;

		if (SearchOption.exceptSubRisk)
		{
			segValue1 = imdgItem1.getSegregationExceptSubrisk(imdgItem2, true);
			segValue2 = imdgItem2
					.getSegregationExceptSubrisk(imdgItem1, false);
		} else
		{
			segValue1 = imdgItem1.getSegregationWith(imdgItem2);
			segValue2 = imdgItem2.getSegregationWith(imdgItem1);
		}

		// The larger of the two directions applies, because the table may not be symmetric.
		// Example: 2 one way and 3 the other gives 3; a chemical value of 4 then raises it to 4.
		if (segValue1 < segValue2)
		{
			returnValue = segValue2;
		} else
		{
			returnValue = segValue1;
		}

		// add chemical code value
		segValue1 = imdgItem1.getSegregationWithChemical(imdgItem2);
		if (segValue1 > returnValue)
		{
			returnValue = segValue1;
		}
		return returnValue;
	}

	// find stronger segregation value.
	// @return 0 is no restriction
	public static int getStrongestSegValue(ImdgItem imdgItem, VContainer cn)
	{

		ImdgItem imdgItem2 = imdgSet.getImdgItem(cn.getUnno(), cn.getImdg());
		if (imdgItem2 == null) { return 0; }
		int segValue = getStrongerSegValue(imdgItem, imdgItem2);

		return segValue;
	}

	// find restricted Bays and Space which are called "SegSpace" in Oasis by
	// segValue
	public static SegSpaceItem getSpaceConstraints(int segValue, VContainer cn)
	{
		SegSpaceDef.getInstance();// init
		SegSpace segSpace = SegSpaceDef.getSegSpace(segValue);

		SegSpaceItem segSpaceItem = null;
		if (segSpace != null)
		{
			if (isOpenCntr == true)
			{
				// Normal, reefer, tank and ventilated count as closed, and every other type counts
				// as open. Open against closed and closed against open both use closedVsOpen.
				if (CntrProperty.CNTR_NORMAL.equals(cn.getCntr_type())
						|| CntrProperty.CNTR_REEFER.equals(cn.getCntr_type())
						|| CntrProperty.CNTR_TANK.equals(cn.getCntr_type())
						|| CntrProperty.CNTR_VENTILAT.equals(cn
								.getCntr_type()))
				{

					segSpaceItem = segSpace.closedVsOpen;
				} else
				{
					segSpaceItem = segSpace.openVsOpen;
				}

			} else
			{
				if (CntrProperty.CNTR_NORMAL.equals(cn.getCntr_type())
						|| CntrProperty.CNTR_REEFER.equals(cn.getCntr_type())
						|| CntrProperty.CNTR_TANK.equals(cn.getCntr_type())
						|| CntrProperty.CNTR_VENTILAT.equals(cn
								.getCntr_type()))
				{

					segSpaceItem = segSpace.closedVsClosed;
				} else
				{
					segSpaceItem = segSpace.closedVsOpen;
				}
			}
		}

		return segSpaceItem;
	}

	public static int[] getBoundOfBay(Bay bay, int gap)
	{

		Bay nextBay = bay;
		Bay prevBay = bay;
		int[] bounds = new int[2];

		switch (gap)
		{
			case 1 :
			case 2 :
			case 3 :

				// Gaps 1 to 3 step that many physical bays forward and aft.
				for (int i = 1; i <= gap; i++)
				{
					nextBay = getPhysicalNextBay(nextBay);
					prevBay = getPhysicalPrevBay(prevBay);
				}

				// If the step lands on the start bay of a "B" hatch going forward, or on its end
				// bay going aft, it moves one bay further.
				if ("B".equals(nextBay.getHatchType())
						&& nextBay.getBayIdx() == nextBay.getStartBay())
				{
					nextBay = vessel.getBay(nextBay.getBayIdx() + 1);
				}

				if ("B".equals(prevBay.getHatchType())
						&& prevBay.getBayIdx() == prevBay.getEndBay())
				{
					prevBay = vessel.getBay(prevBay.getBayIdx() - 1);
				}
				break;

			case 5 :
			case 6 :
				// Gaps 5 and 6 count bays whose hold differs from the origin's hold. Example: gap
				// 5 gives iCount 2, so the bound stops at the second such bay. At either end of
				// the ship the bound is clamped to the first or last bay.
				int iCount = gap - 3; // align with hatch count
				int bhCount = 0;
				int ibay = bay.getBayIdx();
				while (bhCount < iCount)
				{ // hold bay count
					ibay++;
					if (ibay < vessel.getDVesselDTO().getMaxBay())
					{
						nextBay = vessel.getBay(ibay);
						if (bay.getHoldIdx() != nextBay.getHoldIdx()) bhCount++;
					} else
					{
						nextBay = vessel.getBay(vessel.getDVesselDTO()
								.getMaxBay() - 1);
						bhCount = iCount;
					}
				}

				bhCount = 0;
				ibay = bay.getBayIdx();
				while (bhCount < iCount)
				{ // hold bay count
					ibay--;
					if (ibay > -1)
					{
						prevBay = vessel.getBay(ibay);
						if (bay.getHoldIdx() != prevBay.getHoldIdx()) bhCount++;
					} else
					{
						prevBay = vessel.getBay(0);
						bhCount = iCount;
					}
				}
				break;

			default :
				// Gaps 0, 4 and any other value cover only the origin bay.
				prevBay = bay;
				nextBay = bay; // same bay;
				break;
		}

		bounds[0] = prevBay.getBayIdx();
		bounds[1] = nextBay.getBayIdx();

		return bounds;
	}

	/**
	 * plan.vessel.imdg.control.Segregator.java sub method
	 *
	 * @param athwartships
	 *            athwartships separation value
	 * @return row boundary array [start, end]
	 */
	public static int[] getBoundOfRow(Bay bay, int row, int athwartships)
	{
		// from found slot
		int startRow = -1;
		int endRow = -1;

		int[] bounds = new int[2];

		// set of athwartships boundary
		switch (athwartships)
		{
			// The values -1, 5 and 6 cover the whole width of the bay.
			case -1 :
			case 5 :
			case 6 :
				// the whole bay width
				startRow = bay.getStartRow();
				endRow = bay.getEndRow();
				break;

			// rows around the found row
			case 0 :
			case 1 :
			case 2 :
			case 3 :
				// Example: row 4 with athwartships 2 gives rows 2 to 6.
				startRow = row - athwartships;
				endRow = row + athwartships;
				break;

			default :
				startRow = row;
				endRow = row;
				break;
		}

		if (startRow < 0) startRow = 0;

		if (endRow > bay.getEndRow()) endRow = bay.getEndRow();

		bounds[0] = startRow;
		bounds[1] = endRow;
		return bounds;
	}

	/**
	 * plan.vessel.imdg.control.Segregator.java sub method
	 *
	 * @param vertical
	 *            vertical separation value
	 * @return tier boundary array [start, end]
	 */
	public static int[] getBoundOfTier(Bay bay, boolean isOnDeck, int tier,
			int vertical)
	{
		// from found slot
		int startTier = -1;
		int endTier = -1;

		int[] bounds = new int[2];

		switch (vertical)
		{
			// The values -1 and 3 cover every tier on the origin's side of the deck. Tiers below
			// getMaxHoldTier are on deck; the rest are under deck.
			case -1 :
			case 3 :
				if (isOnDeck)
				{ // on-deck tiers
					startTier = bay.getStartTier();
					endTier = bay.getMaxHoldTier() - 1;
				} else
				{ // under-deck tiers
					startTier = bay.getMaxHoldTier();
					endTier = bay.getEndTier();
				}
				break;

			// no tier is marked (the bound stays empty)
			case 1 :
			case 2 :
				break;

			default :
				// Zero and any unlisted value cover only the origin tier.
				startTier = tier;
				endTier = tier;
				break;
		}

		if (startTier < 0) startTier = 0;

		if (endTier >= vessel.getDVesselDTO().getMaxTier()) endTier = vessel
				.getDVesselDTO().getMaxTier() - 1;

		bounds[0] = startTier;
		bounds[1] = endTier;
		return bounds;
	}

	/**
	 * plan.vessel.imdg.control.Segregator.java sub method return the next bay
	 */
	private static Bay getPhysicalNextBay(Bay bay)
	{

		int nextIndex = 0; // this is array index.

		// if current index < maximum bay index
		if (bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay())
		{

			if ("B".equals(bay.getHatchType()))
			{
				// In a "B" hatch the step is two bays, or one when a size-2 cell starts from the
				// end bay.
				if (bay.getCellSize() == 2
						&& bay.getBayIdx() == bay.getEndBay())
				{ // big size cell
					nextIndex = bay.getBayIdx() + 1;
				} else
				{ // big size cell
					nextIndex = bay.getBayIdx() + 2;
				}
			} else
			{ // normal bay position
				nextIndex = bay.getBayIdx() + 1;
			}
			if (nextIndex >= vessel.getDVesselDTO().getMaxBay())
			{ // the tail bay in the bay plan.
				nextIndex = vessel.getDVesselDTO().getMaxBay() - 1;
			}
		} else
		{ // out range
			nextIndex = vessel.getDVesselDTO().getMaxBay() - 1;
		}

		if (nextIndex >= vessel.getDVesselDTO().getMaxBay())
		{
			nextIndex = vessel.getDVesselDTO().getMaxBay() - 1;
		}

		return vessel.getBay(nextIndex);
	}

	/**
	 * plan.vessel.imdg.control.Segregator.java sub method
	 *
	 * @return the previous bay
	 */
	private static Bay getPhysicalPrevBay(Bay bay)
	{
		int previousIndex = 0;// this is array index.

		// if current index > min index : -1

		if (bay.getBayIdx() > -1)
		{

			if ("B".equals(bay.getHatchType()))
			{

				// This mirrors getPhysicalNextBay, using the start bay, and clamps at bay 0.
				if (bay.getCellSize() == 2
						&& bay.getBayIdx() == bay.getStartBay())
				{ // big size cell
					previousIndex = bay.getBayIdx() - 1;
				} else
				{
					previousIndex = bay.getBayIdx() - 2;
				}
			} else
			{
				previousIndex = bay.getBayIdx() - 1;
			}

			if (previousIndex < 0)
			{
				previousIndex = 0;
			}

		} else
		{
			previousIndex = 0;
		}

		if (previousIndex < 0)
		{
			previousIndex = 0;
		}

		return vessel.getBay(previousIndex);
	}

	/**
	 * Marks the bays restricted by the ship's certificate for the searched
	 * IMDG item.
	 */
	private static boolean checkShipCertRule()
	{

		ArrayList restrictList = OasisDataManager.getDGRestricts();

		String dgClass = findImdgItem.getClassNo();
		String unno = findImdgItem.getUnno();
		String fp = findImdgItem.getFlashpoint_group();
		String cargo = findImdgItem.getCargoType();

		for (int i = 0; i < restrictList.size(); i++)
		{
			ImdgRestrict restrict = (ImdgRestrict) restrictList.get(i);

			boolean isFound = false;

			// Type "C" lists classes joined by '+'. Any other type lists UN numbers, and a plain
			// substring test against them decides the match.
			if (restrict.getImdgType().matches("C"))
			{

				// find imdg_class
				String[] dgs = restrict.getImdgList().split("[+]");
				boolean isMatchedClass = false;
				for (int k = 0; k < dgs.length; k++)
				{
					// matches is a whole-string regular-expression match with dgClass as the
					// pattern, so a '.' in the class matches any character.
					if (dgs[k].matches(dgClass))
					{
						isMatchedClass = true;
						break;
					}
				}

				if (isMatchedClass == true)
				{
					// A cargo of "N" or empty applies the restriction to the class
					// unconditionally. Otherwise the cargo must equal the item's flash point group
					// or its cargo type.
					if ("N".equals(restrict.getCargo())
							|| "".equals(restrict.getCargo()))
					{
						// add unconditional restricted bays
						isFound = true;
					} else
					{
						// the restriction applies to the flash point group or
						// the cargo type
						if (fp.equals(restrict.getCargo()))
						{
							isFound = true;
						} else if (cargo.equals(restrict.getCargo()))
						{
							isFound = true;
						}
					}
				}
			} else
			{
				isFound = restrict.getImdgList().contains(unno);
			}

			if (isFound == true)
			{ // add restricted bays
				String[] bays = restrict.getRestrictBays().split("[+]");

				for (int b = 0; b < bays.length; b++)
				{
					Bay bay = vessel.getBay(bays[b]);
					// The area "O" limits marking to on-deck tiers, "U" limits it to under-deck
					// tiers, and any other value marks all tiers.
					addProhibitedBay(bay, restrict.getArea());
				}

			}
		}

		return true;
	}

	/**
	 * Marks the bays of the holds next to the bridge (living quarters).
	 */
	private static boolean checkClearOfLivingQuarters(int fromBayIndex,
			int toBayIndex)
	{

		if (findImdgItem.getClearLiving().matches("Y"))
		{

			// get previous bay from the hatch before the
			// bridge(housing)
			Hatch hatch = vessel.getHatch(vessel.getDVesselDTO()
					.getBridgePos() - 1);

			int bayIndex = hatch.getEndBay();
			int iHoldIndex = vessel.getBay(bayIndex).getHoldIdx();
			int iPrevHold = iHoldIndex;
			// This walks aft from the end bay of the hatch before the bridge until the hold
			// changes. The bay after that point is the first bay of that hold, or bay 0.
			while (iPrevHold == iHoldIndex && bayIndex != -1)
			{
				bayIndex--;
				if (bayIndex == -1) break;
				iPrevHold = vessel.getBay(bayIndex).getHoldIdx();
			}
			// start-bay of the current hold
			int iLeftBayIndex = bayIndex + 1;

			// get next bay from the hatch after the
			// bridge(housing)
			hatch = vessel.getHatch(vessel.getDVesselDTO().getBridgePos());
			bayIndex = hatch.getStartBay();
			iHoldIndex = vessel.getBay(bayIndex).getHoldIdx();
			int iNextHold = iHoldIndex;
			// This walks forward from the start bay of the hatch after the bridge to the last bay
			// of its hold. The walk stops at getMaxBay.
			while (iNextHold == iHoldIndex)
			{
				bayIndex++;
				if (bayIndex == vessel.getDVesselDTO().getMaxBay()) break;
				iNextHold = vessel.getBay(bayIndex).getHoldIdx();
			}
			// end-bay of the current hold
			int iRightBayIndex = bayIndex - 1;

			if (isLoadableSearch == true)
			{
				for (int i = fromBayIndex; i <= toBayIndex; i++)
				{

					// Only bays inside both the searched range and the two holds around the bridge
					// are marked, and all their tiers are marked.
					if (iLeftBayIndex <= i && i <= iRightBayIndex)
					{

						Bay bay = vessel.getBay(i);

						int[] boundRow = new int[]{bay.getStartRow(),
								bay.getEndRow()};
						int[] boundTier = new int[]{bay.getStartTier(),
								bay.getEndTier()};

						markingProhibitedSlots(bay, boundRow, boundTier);
					}
				}
				return true;
			} else
			{

				// 한 슬롯에 배치 가능 여부 검토 (allocate container to a specific bay)
				if (iLeftBayIndex <= fromBayIndex
						&& toBayIndex <= iRightBayIndex) { return false; }

			}
		}
		return true;
	}

	/**
	 * Marks the free slots next to plannable on-deck slots for items that
	 * must be shaded from radiant heat.
	 */
	private static boolean checkShadedFromRadientHeat(Bay bay)
	{

		if (findImdgItem.getShadedRadient().matches("Y"))
		{

			if (isLoadableSearch == true)
			{
				// The loops skip the outer rows and the first tier, so r-1, r+1 and t-1 stay
				// inside the bay. Only on-deck tiers are scanned.
				for (int r = bay.getStartRow() + 1; r <= bay.getEndRow() - 1; r++)
				{
					for (int t = bay.getStartTier() + 1; t <= bay
							.getMaxHoldTier() - 1; t++)
					{

						Cell slot = bay.getSlot(r, t);
						PlanSlot oSlot = OasisDataManager.getOslot(slot);

						if (oSlot.canPlan() == true)
						{
							// Neighbours tagged earlier in the same scan make later slots skip
							// this test, so the outcome depends on scanning rows, then tiers.
							if (oSlot.getFindItem() == null)
							{

								// Only the first empty neighbour is tagged, checked in the order
								// left, above, right.
								boolean isNext = false;
								// adjacent positions: left, top, right
								if (isNext == false)
								{
									Cell leftSlot = bay.getSlot(r - 1, t);
									PlanSlot leftOSlot = OasisDataManager
											.getOslot(leftSlot);
									if (leftOSlot.getContainer() == null)
									{
										addProhibitedOasisSlot(leftOSlot);
										isNext = true;
									}
								}

								if (isNext == false)
								{
									Cell topSlot = bay.getSlot(r, t - 1);
									PlanSlot topOSlot = OasisDataManager
											.getOslot(topSlot);
									if (topOSlot.getContainer() == null)
									{
										addProhibitedOasisSlot(topOSlot);
										isNext = true;
									}
								}

								if (isNext == false)
								{
									Cell rightSlot = bay.getSlot(r + 1, t);
									PlanSlot rightOSlot = OasisDataManager
											.getOslot(rightSlot);
									if (rightOSlot.getContainer() == null)
									{
										addProhibitedOasisSlot(rightOSlot);
										isNext = true;
									}
								}

							}
						}

					}
				}

				return true;

			} else
			{
				if (bay.bDeck(findTierIndex))
				{
					Cell adjSlot = bay.getSlot(findRowIndex - 1, findTierIndex);
					PlanSlot oSlot = OasisDataManager.getOslot(adjSlot);
					// In single-position mode any empty neighbour among left, above and right
					// rejects the position.
					if (oSlot.getContainer() == null) { return false; }

					adjSlot = bay.getSlot(findRowIndex, findTierIndex - 1);
					oSlot = OasisDataManager.getOslot(adjSlot);
					if (oSlot.getContainer() == null) { return false; }

					adjSlot = bay.getSlot(findRowIndex + 1, findTierIndex);
					oSlot = OasisDataManager.getOslot(adjSlot);
					if (oSlot.getContainer() == null) { return false; }

				}
			}
		}

		return true;
	}

	/**
	 * Not implemented; always returns false.
	 */
	private static boolean checkCoLoaded()
	{
		return false;
	}

	/**
	 * Not implemented; always returns false.
	 */
	private static boolean checkSegregationGroup()
	{
		return false;

	}

	/**
	 * plan.vessel.imdg.control.Segregator.java sub method 7-2-7.2.1 Stowage
	 *             Categories Of Class 1
	 * 
	 *
	 * @return boolean if it has prohibited slot, sure it's false.
	 */
	private static boolean checkStowageCategory(Bay bay)
	{
		// The empty test must come first because "CD".contains("") is true. The contains call is a
		// substring test, so "C", "D" and "CD" all pass.
		if (findImdgItem.getStowageCategory().matches("")
				|| "CD".contains(findImdgItem.getStowageCategory()) == false)
			return true;

		// set prohibition slots.
		if (isLoadableSearch == true)
		{
			for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++)
			{
				// Categories C and D are barred from every under-deck tier, which leaves them on
				// deck.
				for (int t = bay.getMaxHoldTier(); t <= bay.getEndTier(); t++)
				{
					Cell slot = bay.getSlot(r, t);
					addProhibitedSlot(slot);
				}
			}
		} else
		{
			if (!bay.bDeck(findTierIndex))
			{ // C, D must be on Deck
				return false;
			}
		}
		return true;
	}

	/**
	 * plan.vessel.imdg.control.Segregator.java sub method 7-2-7.1.2 Marine
	 *             Pollutants
	 * 
	 * @return boolean if it has prohibited slot, sure it's false.
	 */
	private static boolean checkMarinePollutant(Bay bay)
	{

		// The empty test is needed because contains("") is true. Any substring of "P,PP,*" passes,
		// not only the three listed codes.
		if (findImdgItem.getMp().matches("")
				|| "P,PP,*".contains(findImdgItem.getMp()) == false) return true;

		if (isLoadableSearch == true)
		{ // prohibit the outermost rows on deck
			// A marine pollutant may not stand in the outermost rows on deck.
			setProhibitionOutmostRows(bay);
		} else
		{
			if (bay.bDeck(findTierIndex))
			{
				if ((findRowIndex == bay.getStartRow())
						| (findRowIndex == bay.getEndRow())) return false;

			}
		}
		return true;
	}

	/**
	 * plan.vessel.imdg.control.Segregator.java sub method
	 * Marks the slots around the found reefer container.
	 * @param cn
	 *            found reefer container
	 */
	private static void checkSegregationWithReefer(VContainer cn)
	{

		Bay bay = vessel.getBay(cn.getBay());// bay instance of found
												// container
		int itier = bay.getTierIdx(cn.getTier());
		int irow = bay.getRowIdx(cn.getRow(), itier);

		boolean isOnDeck = bay.bDeck(itier);
		int foreAfter = 0;
		int athwartships = 0;
		int vertical = 0;

		// Only classes written with more than one character, or class "7", widen the area around a
		// reefer.
		if (findImdgItem.getClassNo().length() > 1
				|| findImdgItem.getClassNo().matches("7"))
		{

			// This is a substring test against the list, so any value that appears inside it
			// matches.
			if ("1.1, 1.2, 1.3, 1.4, 1.5, 1.6".contains(findImdgItem.getClassNo()))
			{
				foreAfter = 1;
				athwartships = 3;

			} else
			{
				// Once SubRisk1 is non-empty, the later branches of this chain are never reached.
				if (findImdgItem.getSubRisk1().length() > 0)
				{

					if ("1.1, 1.2, 1.3, 1.4, 1.5, 1.6".contains(findImdgItem
							.getSubRisk1()))
					{
						foreAfter = 1;
						athwartships = 3;
					}

				} else if (findImdgItem.getSubRisk2().length() > 0)
				{

					if ("1.1, 1.2, 1.3, 1.4, 1.5, 1.6".contains(findImdgItem
							.getSubRisk2()))
					{
						foreAfter = 1;
						athwartships = 3;
					}

				} else if ("7".contains(findImdgItem
						.getClassNo()))
				{
					foreAfter = 1;
					athwartships = 1;

				} else if (findImdgItem.getSubRisk1().length() > 0)
				{

					if ("7".contains(findImdgItem
							.getSubRisk1()))
					{

						foreAfter = 1;
						athwartships = 1;
					}

				} else if (findImdgItem.getSubRisk2().length() > 0)
				{

					if ("7".contains(findImdgItem
							.getSubRisk2()))
					{

						foreAfter = 1;
						athwartships = 1;
					}

				} else if (isOpenCntr
						&& "6.1, 2.3".contains(findImdgItem.getClassNo()))
				{

					foreAfter = 1;
					athwartships = 1;

				} else if (findImdgItem.getSubRisk1().length() > 0)
				{

					if (isOpenCntr
							&& "6.1, 2.3".contains(findImdgItem
									.getSubRisk1()))
					{

						foreAfter = 1;
						athwartships = 1;

					}

				} else if (findImdgItem.getSubRisk2().length() > 0)
				{

					if (isOpenCntr
							&& "6.1, 2.3".contains(findImdgItem
									.getSubRisk2()))
					{
						foreAfter = 1;
						athwartships = 1;
					}
				}
			}
		} // end of if set of checking class 7 and class 1
		// With all limits left at 0, only the reefer's own slot in its own bay is marked, since
		// vertical is never raised.
		int[] bound = getBoundOfBay(bay, foreAfter);

		for (int i = bound[0]; i <= bound[1]; i++)
		{

			bay = vessel.getBay(i);
			if (bay != null)
			{

				int[] boundRow = getBoundOfRow(bay, irow, athwartships);
				int[] boundTier = getBoundOfTier(bay, isOnDeck, itier,
						vertical);

				markingProhibitedSlots(bay, boundRow, boundTier);
			}
		}
	}

	/**
	 * Not implemented; always returns false.
	 */
	private static boolean checkCompanyPolicy()
	{
		return false;
	}

	// marks the outermost rows of the on-deck tiers
	private static void setProhibitionOutmostRows(Bay bay)
	{

		// first row
		for (int t = bay.getStartTier(); t < bay.getMaxHoldTier(); t++)
		{

			// Tiers below getMaxHoldTier are on deck, so only the on-deck ends of each outer row
			// are marked.
			Cell slot = bay.getSlot(bay.getStartRow(), t);
			addProhibitedSlot(slot);

			// last row
			slot = bay.getSlot(bay.getEndRow(), t);
			addProhibitedSlot(slot);
		}
	}

	/**
	 * 7-2-7.1.3 Packaged Substances By Class And/Or Subrisk
	 * 
	 * @return false if there is a class 1 container and the searched item
	 *         must not be mixed with class 1.
	 */
	private static boolean checkIMDG_7_2_7_1_3()
	{

		// The result is false only when ContainerManager reports a class 1 container and the item
		// is flagged not to mix with class 1.
		if (ContainerManager.hasDGClass1() == true
				&& findImdgItem.getNotMixWithClass1().matches("Y"))
		{
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * plan.vessel.imdg.control.Segregator.java sub method
	 *
	 * @param cargo
	 *            -- it is "DG" or "RF"
	 */
	private static ArrayList getContainersByCargo(Bay bay, String cargo)
	{
		ArrayList cntrs = new ArrayList();

		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++)
		{
			for (int j = bay.getStartTier(); j <= bay.getEndTier(); j++)
			{
				if (bay.getCells()[i][j] > 0)
				{
					Cell slot = bay.getSlot(i, j);
					PlanSlot oSlot = OasisDataManager.getOslot(slot);
					VContainer cntr = oSlot.getContainer();

					if (cntr != null)
					{
						if (isLoadableSearch)
						{
							if (cargo.matches("DG"))
							{
								// Containers with empty IMDG data are skipped. So are those whose
								// IMDG code matches the searched class as a pattern, so a class is
								// not segregated from itself.
								if (!"".equals(cntr.imdg) // empty IMDG data
															// is
															// excepted.
										&& !findImdgItem.getClassNo().matches(
												cntr.imdg))
								{
									cntrs.add(cntr);
								}
							} else if (cargo.matches("RF")) // reefer cargo
															// types start
															// with "R"
							{
								if (cntr != null
										&& cntr.cargo_type.startsWith("R"))
								{
									cntrs.add(cntr);
								}
							}
						} else
						{
							// In single-position mode every container with IMDG data is returned,
							// whatever cargo was asked for.
							if (cntr != null && !"".equals(cntr.imdg))
							{
								cntrs.add(cntr);
							}

						}
					}
				}
			}
		}
		return cntrs;
	}

	private static void addProhibitedOasisSlot(PlanSlot oSlot)
	{

		if (oSlot != null)
		{

			VContainer ocntr = oSlot.getContainer();
			// only plannable slots or slots with a loading container that
			// are not marked yet
			if ((oSlot.canPlan() || ocntr != null
					&& ocntr.getStatus().equals(CntrProperty.STATUS_LI))
					&& oSlot.getFindItem() == null)
			{

				Cell slot = oSlot.getSlot();

				if (slot != null && slot.getCellId().matches("010486"))
					System.out.println();

				// Tag Search
				// mark the slot with a tag
				FindProperty findProperty = new FindProperty(
						FindProperty.FIND_TAG);

				// The FIND_TAG mark is the prohibition marker that toggleProhibitedSlots later
				// clears.
				oSlot.setFindItem(findProperty);
			}
		}
	}

	private static void addProhibitedSlot(Cell slot)
	{
		if (slot != null)
		{
			PlanSlot oSlot = OasisDataManager.getOslot(slot);
			addProhibitedOasisSlot(oSlot);
		}
	}

	private static void addProhibitedBay(Bay bay, String restrictArea)
	{
		int sTier = bay.getStartTier();
		int eTier = bay.getEndTier();

		if (restrictArea.matches("O"))
		{ // on-deck
			eTier = bay.getMaxHoldTier() - 1;
		} else if (restrictArea.matches("U"))
		{ // under-deck
			sTier = bay.getMaxHoldTier();
		}

		for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++)
		{
			for (int t = sTier; t <= eTier; t++)
			{
				// Only positions whose cell entry is above zero have a slot to mark.
				if (bay.getCells()[r][t] > 0)
				{ // hasSlot
					Cell slot = bay.getSlot(r, t);
					addProhibitedSlot(slot);
				}
			}
		}
	}
}
