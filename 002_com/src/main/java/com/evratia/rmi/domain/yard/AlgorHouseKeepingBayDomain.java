package com.evratia.rmi.domain.yard;

import com.evratia.rmi.domain.logic.yard.AlgorAutoRehandlingLocationInfo;
import com.evratia.rmi.domain.logic.yard.AlgorHouseKeepingStackingInfo;
import com.evratia.rmi.domain.logic.yard.AlgorHouseKeepingStringPair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A bay holds a grid of rows and tiers, each cell holding the stacking
 * information of one container. This class is an abstraction of the
 * house keeping algorithm. 
 */
public class AlgorHouseKeepingBayDomain implements Serializable {

	private String bayHold;
	private String bayPrivate;
	private String bayVirtual;

	private String rowDirection;

	private int startRow;

	private int startTier;
	/** Number of rows in this matrix */
	private int numRows;
	/** Number of tiers in this matrix */
	private int numTiers;

	private int maxNumTiers;
	
	private int blockNumber;

	public String getRowDirection() {
		return rowDirection;
	}

	public void setRowDirection(String rowDirection) {
		this.rowDirection = rowDirection;
	};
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

	public void setStartRow(int value) {
		this.startRow = value;
	}

	/** Number of rows in this matrix */
	public int getNumRows() {
		return numRows;
	}

	public void setNumRows(int value) {
		assert value >= 0;
		this.numRows = value;
	}
	
	public int getStartTier() {
		return startTier;
	}

	public void setStartTier(int value) {
		this.startTier = value;
	}

	/** Number of tiers in this matrix */
	public int getNumTiers() {
		return numTiers;
	}

	public void setNumTiers(int value) {
		assert value >= 0;
		this.numTiers = value;
	}

	public int getMaxNumTiers() {
		return maxNumTiers;
	}

	public void setMaxNumTiers(int maxNumTiers) {
		this.maxNumTiers = maxNumTiers;
	}
	
	private AlgorHouseKeepingStackingInfo[][] matrix;

	/**
	 * Get the container on the given row or tier. This call will return the
	 * special {@link AlgorHouseKeepingStackingInfo#NULL} instance in case
	 * the row or tier index is out of bounds or the matrix cell is empty.
	 */
	public AlgorHouseKeepingStackingInfo getMatrix(int row, int tier) {
		row -= startRow;
		tier -= startTier;
		return this.getAtMatrix(row, tier);
	}

	/**
	 * Get the stacking information for the given row and tier.
	 * 
	 * @return Returns the stacking information for the matrix at the given
	 *         index. This call will return a special instance of
	 *         {@link AlgorHouseKeepingStackingInfo} class in case the row or
	 *         tier index is out of bounds or the cell is empty.
	 */
	public AlgorHouseKeepingStackingInfo getAtMatrix(int row, int tier) {
		// Unlike getMatrix, this takes zero-based matrix indices, not absolute row and tier
		// numbers.
		if ((row < 0) || (row >= this.numRows)) {
			return AlgorHouseKeepingStackingInfo.NULL;
		}

		if ((tier < 0) || (tier >= this.maxNumTiers)) {
			return AlgorHouseKeepingStackingInfo.NULL;
		}

		// Throws if ensureMatrix has not been called, since the matrix starts null.
		AlgorHouseKeepingStackingInfo si = this.matrix[row][tier];

		if (si == null) {
			return AlgorHouseKeepingStackingInfo.NULL;
		}

		return si;
	}

	/**
	 * Place the stacking information of a container in the matrix.
	 */
	public boolean setMatrix(AlgorHouseKeepingContDomain cont) {
		AlgorHouseKeepingStackingInfo si = new AlgorHouseKeepingStackingInfo(cont);
		return this.setMatrix(si.getRow(), si.getTier(), si);
	}

	/**
	 * Set the stacking information for the given row and tier.
	 */
	public boolean setMatrix(int row, int tier, AlgorHouseKeepingStackingInfo si) {
		// The absolute position is stored on si, which moveMatrix relies on to clear the old cell.
		if (si != null) {
			si.setRow(row);
			si.setTier(tier);
		}

		row -= startRow;
		tier -= startTier;
		return this.setAtMatrix(row, tier, si);
	}

	/**
	 * Set the stacking information for the given row and tier..
	 */
	private boolean setAtMatrix(int row, int tier, AlgorHouseKeepingStackingInfo si) {
		if ((row < 0) || (row >= this.numRows)) {
			return false;
		}

		if ((tier < 0) || (tier > this.numTiers) || (tier >= this.maxNumTiers)) {
			return false;
		}

		this.matrix[row][tier] = si;
		return true;
	}

	/**
	 * This function change the position for a cell's stacking
	 * information and reset the previous cell to be empty.
	 */
	public void moveMatrix(int row, int tier, AlgorHouseKeepingStackingInfo si) {
		// The clear must come first; setMatrix rewrites si's row and tier, so placing first would
		// empty the new cell.
		this.setMatrix(si.getRow(), si.getTier(), null);
		this.setMatrix(row, tier, si);
	}
	
	/**
	 * Adds the last matching 20ft container to the keeping list when the bay
	 * holds an odd number of them for the same VVD and POD.
	 */
	public void beforePlanTwinCheck( List<AlgorHouseKeepingStringPair> sKeepingList, AlgorHouseKeepingContDomain houseCont, HashMap<String, Boolean> keepingMap ) {
		AlgorHouseKeepingStackingInfo x;
		
		AlgorHouseKeepingContDomain last20Cont = null;
		int cont20Count = 0;
		String houseReason = null;
		
		for(int r=0; r<this.numRows; r++) {
			for(int t=0; t<this.numTiers; t++) {
				x = this.getAtMatrix(r, t);
				// Each row is scanned bottom-up and stops at the first cell without a container,
				// so containers above a gap are not counted.
				if(x.getContInfo()== null){
					break;
				}
				
				// A container with a null outVvd or contPod throws here. A null size does not
				// throw, because the literal is on the left.
				if("20".equals(x.getContInfo().getContIsoSize())
						&& x.getContInfo().getOutVvd().equals(houseCont.getOutVvd()) 
						&& x.getContInfo().getContPod().equals(houseCont.getContPod())) {
					
					cont20Count++;
					last20Cont = x.getContInfo();
				}
			
			}
		}
		
		// Only an odd count adds a container, and it is the last one scanned, that is, in the
		// highest row and highest tier. Three matches add one container; two add none.
		if(cont20Count>0 && (cont20Count % 2) == 1 && last20Cont!=null ) {
			houseReason = "20-TWIN JOB";
			// keepingMap, keyed by container number, keeps the same container from being added
			// twice across calls.
			if(!keepingMap.containsKey(last20Cont.getContNo())){
				AlgorHouseKeepingStringPair sp = new AlgorHouseKeepingStringPair(last20Cont, houseReason, 0);
				sKeepingList.add(sp);
				keepingMap.put(last20Cont.getContNo(), true);
			}
		}
		
	}

	public AlgorHouseKeepingStackingInfo getHouseKeepingCheckList(AlgorAutoRehandlingLocationInfo cLoc) {
		return this.getHouseKeepingCheckList(cLoc.getRow(), cLoc.getTier());
	}
	
	public AlgorHouseKeepingStackingInfo getHouseKeepingCheckList(int row, int tier) {
		// Returns the single cell, or the NULL instance when it is out of range or empty.
		return this.getMatrix(row, tier);
		
	}
	
	public void setMatrixContInfo(ArrayList<AlgorHouseKeepingContDomain> sContList) {
		
		for(Iterator<AlgorHouseKeepingContDomain> iterator = sContList.iterator(); iterator.hasNext(); ){
			
			AlgorHouseKeepingContDomain rContList = iterator.next();
			this.setMatrix(rContList);
			
		}
		
	}
	
	/**
	 * Must run before any get or set. Every call replaces the matrix with a new empty array.
	 */
	public void ensureMatrix(int rows, int tiers) {
		assert rows >= 0;
		assert tiers >= 0;

		if (this.matrix == null) {
			this.matrix = new AlgorHouseKeepingStackingInfo[rows][tiers];
		} 
		else {
			AlgorHouseKeepingStackingInfo[][] newMatrix = new AlgorHouseKeepingStackingInfo[rows][tiers];
		
			this.matrix = newMatrix;
		}
	}
	
}
