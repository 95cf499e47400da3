/*
 * Models one yard bay as a grid of stacking cells indexed by row and tier. Callers pass absolute
 * numbers, and startRow and startTier are subtracted to reach the zero-based array. The grid must
 * be sized with ensureMatrix before any access. Containers are then loaded, and cells or whole
 * rows are blocked with the DEAD marker for no-work lists, size mismatches, containers in
 * neighbouring bays and rows outside the allocated range; planned cells get the PLAN marker. The
 * find methods walk each row's tiers from the bottom, stop at the first dead cell and return the
 * first cell reporting isNull as a new info with absolute coordinates, so markers only affect
 * searches made after they are set.
 */
package com.evratia.rmi.domain.yard;

import com.evratia.rmi.domain.logic.yard.AlgorAutoRehandlingLocationInfo;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanBayLocStackingInfo;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanBayRowPair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AlgorYardPlanBayDomain implements Serializable {

	private String bayHold;
	private String bayPrivate;
	private String bayVirtual;

	private String rowDirection;

	/**
	 * Absolute number of the first row and tier; with startRow 1, absolute row 1 is array row 0.
	 */
	private int startRow;
	private int startTier;
	/**
	 * numRows bounds row indices on every read and write but is set separately from the array, so
	 * it must not exceed the rows passed to ensureMatrix.
	 */
	private int numRows;
	private int numTiers;

	/**
	 * Upper tier bound for reads; writes are bounded by numTiers instead, and both also stop at
	 * the array row length.
	 */
	private int maxNumTiers;
	private int blockNumber;

	/**
	 * Null until ensureMatrix runs; empty cells hold null and read back as the NULL marker.
	 */
	private AlgorYardPlanBayLocStackingInfo[][] matrix;

	public String getRowDirection() {
		return rowDirection;
	}

	public void setRowDirection(String rowDirection) {
		this.rowDirection = rowDirection;
	}

	public String getBayHold() {
		return bayHold;
	}

	public void setBayHold(String bayHold) {
		this.bayHold = bayHold;
	}

	public String getBayPrivate() {
		return bayPrivate;
	}

	public void setBayPrivate(String bayPrivate) {
		this.bayPrivate = bayPrivate;
	}
	
	public String getBayVirtual() {
		return bayVirtual;
	}

	public void setBayVirtual(String bayVirtual) {
		this.bayVirtual = bayVirtual;
	}

	
	public int getBlockNumber() {
		return blockNumber;
	}

	public void setBlockNumber(int blockNumber) {
		this.blockNumber = blockNumber;

	}
	
	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(final int value) {
		startRow = value;
	}

	public int getNumRows() {
		return numRows;
	}

	public void setNumRows(final int value) {
		assert value >= 0;
		numRows = value;
	}

	public int getStartTier() {
		return startTier;
	}

	public void setStartTier(final int value) {
		startTier = value;
	}

	public int getNumTiers() {
		return numTiers;
	}

	public void setNumTiers(final int value) {
		assert value >= 0;
		numTiers = value;
	}
	
	public int getMaxNumTiers() {
		return maxNumTiers;
	}

	public void setMaxNumTiers(int maxNumTiers) {
		this.maxNumTiers = maxNumTiers;
	}

	public AlgorYardPlanBayLocStackingInfo getMatrix(int row, int tier) {
		// Example: with startRow 1 and startTier 1, getMatrix(3, 2) reads matrix[2][1].
		row -= startRow;
		tier -= startTier;
		return this.getAtMatrix(row, tier);
	}

	private AlgorYardPlanBayLocStackingInfo getAtMatrix(int row, int tier) {

		// Out-of-range positions return the NULL marker instead of throwing, so callers never
		// receive null.
		if (row < 0 || row >= numRows) {
			return AlgorYardPlanBayLocStackingInfo.NULL;
		}
		// A tier equal to maxNumTiers still passes the first test; the length check keeps it
		// inside the array.
		if (tier < 0 || tier > maxNumTiers || tier >= matrix[row].length) {
			return AlgorYardPlanBayLocStackingInfo.NULL;
		}

		final AlgorYardPlanBayLocStackingInfo si = matrix[row][tier];
		if (si == null) {
			return AlgorYardPlanBayLocStackingInfo.NULL;
		}
		return si;
	}

	public boolean setMatrix(AlgorAutoRehandleContDomain cont) {
		final AlgorYardPlanBayLocStackingInfo si = new AlgorYardPlanBayLocStackingInfo(cont);
		return this.setMatrix(si.getRow(), si.getTier(), si);
	}

	public boolean setMatrix(final int row, final int tier, final AlgorYardPlanBayLocStackingInfo si) {
		// Stamps the absolute row and tier onto the info before storing, so a stored info knows
		// its own position; a null info simply clears the cell.
		if (si != null) {
			si.setRow(row);
			si.setTier(tier);
		}
		// Returns false, storing nothing, when the position falls outside the bay; the stamp above
		// has already happened.
		return this.setAtMatrix(row - startRow, tier - startTier, si);
	}

	private boolean setAtMatrix(int row, int tier, AlgorYardPlanBayLocStackingInfo si) {
		if (row < 0 || row >= numRows) {
			return false;
		}
		if (tier < 0 || tier > numTiers || tier >= matrix[row].length) {
			return false;
		}

		matrix[row][tier] = si;
		return true;
	}

	public void moveMatrix(final int row, final int tier, final AlgorYardPlanBayLocStackingInfo si) {
		// Clears the old cell first, using the info's current coordinates, because the second call
		// overwrites them with the new ones.
		this.setMatrix(si.getRow(), si.getTier(), null);
		this.setMatrix(row, tier, si);
	}
	

	/**
	 * 가까운 Row내에 가용한 Location반환
	 */
	public List<AlgorYardPlanBayLocStackingInfo> findNearRow(YardCypBayDomain allocPlanBay, final boolean isRowReverse) {
		List<AlgorYardPlanBayLocStackingInfo> tList = new ArrayList<AlgorYardPlanBayLocStackingInfo>();		

		// Only gates the search: a missing bay plan, or one with a from- or to-row of 0, gives an
		// empty list, but the plan's row range does not filter the rows scanned.
		if (null == allocPlanBay) {
			return tList;
		}
		if (0 == allocPlanBay.getCypBayFromrow() || 0 == allocPlanBay.getCypBayTorow()) {
			return tList;
		}
				
		// Yields at most one candidate per row, ascending by row, or descending when isRowReverse
		// is set.
		if (!isRowReverse) {
			// 열금지 구역 확인 필요
			for (int r = 0; r < numRows; r++) {
				AlgorYardPlanBayLocStackingInfo si = findNearRow(r);
				if (si != null) {
					tList.add(si);
				}
			}
			return tList;
		} else {
			for (int r = numRows - 1; r >= 0; r--) {
				AlgorYardPlanBayLocStackingInfo si = findNearRow(r);
				if (si != null) {
					tList.add(si);
				}
			}
			return tList;
		}		
	}

	/**
	 * Scans tiers bottom up: a cell reporting isDead ends the row with null, the first cell
	 * reporting isNull becomes a new info, and a full row also gives null. Example: startTier 1,
	 * tier index 0 occupied and index 1 empty gives absolute tier 2.
	 */
	private AlgorYardPlanBayLocStackingInfo findNearRow(int crow) {
		for (int t = 0; t < numTiers; t++) {
			AlgorYardPlanBayLocStackingInfo si = getAtMatrix(crow, t);
			if (si.isDead()) {
				break;
			}
			if (si.isNull()) {
				si = new AlgorYardPlanBayLocStackingInfo();
				si.setRow(crow + startRow);
				si.setTier(t + startTier);
				return si;
			}
		}
		return null;
	}

	/**
	 * 가까운 Row내에 가용한 Location반환
	 */
	public List<AlgorYardPlanBayLocStackingInfo> findNearRowStack(AlgorYardPlanBayRowPair planBayTlc, final boolean isRowReverse) {
		// planBayTlc is not read and there is no gating, so the list is built from the grid alone.
		List<AlgorYardPlanBayLocStackingInfo> tList = new ArrayList<AlgorYardPlanBayLocStackingInfo>();

		if (!isRowReverse) {
			for (int r = 0; r < numRows; r++) {
				AlgorYardPlanBayLocStackingInfo si = findNearRowStack(r);
				if (si != null) {
					tList.add(si);
				}
			}
			return tList;
		} else {
			for (int r = numRows - 1; r >= 0; r--) {
				AlgorYardPlanBayLocStackingInfo si = findNearRowStack(r);
				if (si != null) {
					tList.add(si);
				}
			}
			return tList;
		}		
	}

	private AlgorYardPlanBayLocStackingInfo findNearRowStack(int crow) {
		for (int t = 0; t < numTiers; t++) {
			AlgorYardPlanBayLocStackingInfo si = getAtMatrix(crow, t);
			if (si.isDead()) {
				break;
			}
			if (si.isNull()) {
				si = new AlgorYardPlanBayLocStackingInfo();
				si.setRow(crow + startRow);
				si.setTier(t + startTier);
				return si;
			}
		}
		return null;
	}
	
		
	/**
	 * Block 내에 TOP Location반환
	 */
	public List<AlgorYardPlanBayLocStackingInfo> findAlternatives(YardCypBayDomain allocPlanBay) {
		// Returns the lowest free cell of each row below any dead cell, always in ascending row
		// order, after the same bay-plan gating as findNearRow.
		List<AlgorYardPlanBayLocStackingInfo> tList = new ArrayList<AlgorYardPlanBayLocStackingInfo>();

		if (null == allocPlanBay) {
			return tList;
		}
		if (0 == allocPlanBay.getCypBayFromrow() || 0 == allocPlanBay.getCypBayTorow()) {
			return tList;
		}
		
		for (int r = 0; r < numRows; r++) {
			for (int t = 0; t < numTiers; t++) {
				AlgorYardPlanBayLocStackingInfo si = getAtMatrix(r, t);
				if (si.isDead()) {
					break;
				}
				if (si.isNull()) {
					si = new AlgorYardPlanBayLocStackingInfo();
					si.setRow(r + startRow);
					si.setTier(t + startTier);
					tList.add(si);
					break;
				}
			}
		}
		return tList;

	}

	/**
	 * Like findAlternatives but without the bay-plan gating; planBayTlc is not read.
	 */
	public List<AlgorYardPlanBayLocStackingInfo> findAlternativesStack(AlgorYardPlanBayRowPair planBayTlc) {
		List<AlgorYardPlanBayLocStackingInfo> tList = new ArrayList<AlgorYardPlanBayLocStackingInfo>();

		for (int r = 0; r < numRows; r++) {
			for (int t = 0; t < numTiers; t++) {
				AlgorYardPlanBayLocStackingInfo si = getAtMatrix(r, t);
				if (si.isDead()) {
					break;
				}
				if (si.isNull()) {
					si = new AlgorYardPlanBayLocStackingInfo();
					si.setRow(r + startRow);
					si.setTier(t + startTier);
					tList.add(si);
					break;
				}
			}
		}
		return tList;

	}
	
	/**
	 * Bay Row Tier Dead 설정
	 */
	public void setMatrixDeadTier(ArrayList<HashMap<String, String>> sDeadTier) {
		// Each map names one cell by its NoWorkRow and NoWorkTier strings; a missing or
		// non-numeric value throws NumberFormatException.
		if (sDeadTier.size() == 0) {
			return;
		}
		for (HashMap<String, String> rDeadMap : sDeadTier) {
			this.setMatrix(Integer.parseInt(rDeadMap.get("NoWorkRow")), Integer.parseInt(rDeadMap.get("NoWorkTier")), AlgorYardPlanBayLocStackingInfo.DEAD);
		}
	}
	
	/**
	 * Blocks currentRow by putting DEAD at absolute tier 1; with startTier 1 that is the bottom
	 * cell, so every search skips the row.
	 */
	public void setSameBayMatrixDeadStack(final int currentRow) {

		final int cTier = 0;

		this.setMatrix(currentRow, cTier + 1, AlgorYardPlanBayLocStackingInfo.DEAD);
	}
	
	/**
	 * Blocks rows for a container of size contSize in bay cBay. It first blocks each row whose
	 * bottom container has another ISO size, then the rows of listed containers in lower bays,
	 * and, for sizes other than "20", also those in higher bays.
	 */
	public void setMatrixDeadStackCont(ArrayList<HashMap<String, String>> sPreAfterContList, String contSize, String cBay, AlgorYardPlanBayRowPair planBayTlc) {

		final int cTier = 0;
		int cRow = 0;
		int cIntBay = Integer.parseInt(cBay);

		for (int r = 0; r < numRows; r++) {
			// Reads by array index r at tier 0 but writes by absolute row r + startRow at tier 1,
			// so the block lands on the same row.
			AlgorYardPlanBayLocStackingInfo sContInfo = getAtMatrix(r, cTier);
			if (null != sContInfo.getContInfo() && !contSize.equals(sContInfo.getContInfo().getContIsoSize())) {
				this.setMatrix(r + startRow, cTier + 1, AlgorYardPlanBayLocStackingInfo.DEAD);
			}
		}

		if (sPreAfterContList.size() == 0) {
			return;
		}

		for (HashMap<String, String> rPreAfterMap : sPreAfterContList) {
			AlgorAutoRehandlingLocationInfo cPreAfterLoc = AlgorAutoRehandlingLocationInfo.parse(rPreAfterMap.get("cLocation"));
			// 나보다 앞의 BAY는 항상 Dead 처리
			// 20 컨테이너가 아닌 경우 나보다 뒤 BAY도 Dead 처리
			if (cPreAfterLoc.getBay() < cIntBay) {
				cRow = cPreAfterLoc.getRow();
				this.setMatrix(cRow, cTier + 1, AlgorYardPlanBayLocStackingInfo.DEAD);
			}
			// Example: for cBay 3 and a 40 container, entries in bays 1 and 5 block their rows,
			// while an entry in bay 3 blocks nothing.
			if (!contSize.equals("20")) {
				if (cPreAfterLoc.getBay() > cIntBay) {
					cRow = cPreAfterLoc.getRow();
					this.setMatrix(cRow, cTier + 1, AlgorYardPlanBayLocStackingInfo.DEAD);
				}
			}
		}
	}
	
	/**
	 * Bay Rwo 금지구역 설정
	 */
	public void setMatrixDeadCont(ArrayList<HashMap<String, String>> sPreAfterContList, String contSize, String cBay, YardCypBayDomain allocPlanBay, Set<Integer> availRows, int planMaxTier) {

		final int cTier = 0;
		int cRow = 0;
		int cIntBay = Integer.parseInt(cBay);

		// A missing bay plan, or a from- or to-row of 0, returns before anything is marked, so
		// every row stays open.
		if (null == allocPlanBay) {
			return;
		}
		if (0 == allocPlanBay.getCypBayFromrow() || 0 == allocPlanBay.getCypBayTorow()) {
			return;
		}

		// Example: startRow 1 with plan rows 3 to 5 gives indices 2 to 4; in a six-row bay,
		// absolute rows 1, 2 and 6 are then blocked.
		int fromRow = allocPlanBay.getCypBayFromrow() - startRow;
		int toRow = allocPlanBay.getCypBayTorow() - startRow;
		
		for (int r = 0; r < numRows; r++) {
			if ((r >= fromRow) && (r <= toRow)) {
				// availRows holds absolute row numbers, hence the startRow added back; a row
				// inside the plan range but not listed is blocked.
				if (!availRows.contains(r + startRow)) {
					this.setMatrix(r + startRow, cTier + 1, AlgorYardPlanBayLocStackingInfo.DEAD);
				} else {
					AlgorYardPlanBayLocStackingInfo sContInfo = getAtMatrix(r, cTier);
					if (null != sContInfo.getContInfo() && !contSize.equals(sContInfo.getContInfo().getContIsoSize())) {
						this.setMatrix(r + startRow, cTier + 1, AlgorYardPlanBayLocStackingInfo.DEAD);
					}
				}
			} else {
				this.setMatrix(r + startRow, cTier + 1, AlgorYardPlanBayLocStackingInfo.DEAD);
			}
		}

		if (sPreAfterContList.size() == 0) {
			return;
		}

		for (HashMap<String, String> rPreAfterMap : sPreAfterContList) {
			AlgorAutoRehandlingLocationInfo cPreAfterLoc = AlgorAutoRehandlingLocationInfo.parse(rPreAfterMap.get("cLocation"));
			// 나보다 앞의 BAY는 항상 Dead 처리
			// 20 컨테이너가 아닌 경우 나보다 뒤 BAY도 Dead 처리
			if (cPreAfterLoc.getBay() < cIntBay) {
				cRow = cPreAfterLoc.getRow();
				this.setMatrix(cRow, cTier + 1, AlgorYardPlanBayLocStackingInfo.DEAD);
			}
			if (!contSize.equals("20")) {
				if (cPreAfterLoc.getBay() > cIntBay) {
					cRow = cPreAfterLoc.getRow();
					this.setMatrix(cRow, cTier + 1, AlgorYardPlanBayLocStackingInfo.DEAD);
				}
			}
		}
	}
	

	public void setMatrixDeadRowZone(ArrayList<HashMap<String, String>> sDeadRowZone) {

		int fromRow = 0;
		int toRow = 0;
		final int cTier = 0;

		if (sDeadRowZone.size() == 0) {
			return;
		}
		for (HashMap<String, String> rDeadRowZoneMap : sDeadRowZone) {
			fromRow = Integer.parseInt(rDeadRowZoneMap.get("fromNoWorkRow"));
			toRow = Integer.parseInt(rDeadRowZoneMap.get("toNoWorkRow"));
			// Both ends are inclusive absolute rows; rows outside the bay are dropped silently by
			// setMatrix.
			for (int i = fromRow; i <= toRow; i++) {
				this.setMatrix(i, cTier + 1, AlgorYardPlanBayLocStackingInfo.DEAD);
			}
		}
	}

	/**
	 * Bay Map에 Stack정보 설정
	 */
	public void setMatrixContInfo(ArrayList<AlgorAutoRehandleContDomain> sContList) {
		// Each container is placed through setMatrix(cont), so a container outside the bay is
		// skipped without error.
		for (AlgorAutoRehandleContDomain rContList : sContList) {
			this.setMatrix(rContList);
		}
	}
	
	/**
	 * Bay Map에 Stack정보 설정(가이드 TP로 넘어온 값) 
	 */
	public void setMatrixFirstLocation(final String firstLocation) {

		// Only a 10-character location is parsed; null or any other length leaves the grid
		// unchanged.
		if (firstLocation == null || firstLocation.length() != 10) {
			return;
		}

		final AlgorAutoRehandlingLocationInfo cPlanLoc = AlgorAutoRehandlingLocationInfo.parse(firstLocation);
		this.setMatrix(cPlanLoc.getRow(), cPlanLoc.getTier(), AlgorYardPlanBayLocStackingInfo.PLAN);
	}

	/**
	 * Entries whose futureLocation is null or not 10 characters long are skipped; the others
	 * become PLAN cells.
	 */
	public void setMatrixUserFutureLocation(ArrayList<HashMap<String, String>> sFutureList) {
		String rLocation = null;

		if (sFutureList.size() == 0) {
			return;
		}

		for (HashMap<String, String> rLocMap : sFutureList) {
			rLocation = rLocMap.get("futureLocation");
			if (rLocation != null && rLocation.length() == 10) {
				final AlgorAutoRehandlingLocationInfo cPlanLoc = AlgorAutoRehandlingLocationInfo.parse(rLocation);
				this.setMatrix(cPlanLoc.getRow(), cPlanLoc.getTier(), AlgorYardPlanBayLocStackingInfo.PLAN);
			}
		}
	}

	/**
	 * Does not set numRows or numTiers; rows should match numRows, or later reads and writes can
	 * index past the array.
	 */
	public void ensureMatrix(final int rows, final int tiers) {
		assert rows >= 0;
		assert tiers >= 0;
		if (matrix == null) {
			matrix = new AlgorYardPlanBayLocStackingInfo[rows][tiers];
		} else {
			// Both branches build a new empty array, so calling this again discards every
			// container and marker already placed.
			final AlgorYardPlanBayLocStackingInfo[][] newMatrix = new AlgorYardPlanBayLocStackingInfo[rows][tiers];
			matrix = newMatrix;
		}
	}
}
