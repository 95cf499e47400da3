package com.evratia.rmi.domain.yard;

import com.evratia.rmi.domain.logic.yard.AlgorAutoRehandlingLocationInfo;
import com.evratia.rmi.domain.logic.yard.AlgorAutoRehandlingStackingInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A bay holds a grid of rows and tiers, each cell holding the stacking
 * information of one container. This class is an abstraction of the
 * rehandling algorithm. You use it to find where containers can be moved
 * and to mark tiers that cannot be worked.
 */
public class AlgorAutoRehandleBayDomain implements Serializable {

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
	
	private AlgorAutoRehandlingStackingInfo[][] matrix;

	/**
	 * Get the container on the given row or tier. This call will return the
	 * special {@link AlgorAutoRehandlingStackingInfo#NULL} instance in case
	 * the row or tier index is out of bounds or the matrix cell is empty.
	 */
	public AlgorAutoRehandlingStackingInfo getMatrix(int row, int tier) {
		// Converts absolute row and tier numbers to zero-based matrix indices. For example, with
		// startRow 1 and startTier 1, row 3 tier 2 reads cell [2][1].
		row -= startRow;
		tier -= startTier;
		return this.getAtMatrix(row, tier);
	}

	/**
	 * Get the stacking information for the given row and tier.
	 * 
	 * @return Returns the stacking information for the matrix at the given
	 *         index. This call will return a special instance of
	 *         {@link AlgorAutoRehandlingStackingInfo} class in case the row or
	 *         tier index is out of bounds or the cell is empty.
	 */
	private AlgorAutoRehandlingStackingInfo getAtMatrix(int row, int tier) {
		// Out-of-range indices and empty cells both come back as the NULL instance, never as null.
		// Callers can call isDead, isNull or getContInfo on the result without checking.
		if ((row < 0) || (row >= this.numRows)) {
			return AlgorAutoRehandlingStackingInfo.NULL;
		}

		// Reads are bounded by maxNumTiers, while setAtMatrix bounds writes by numTiers.
		if ((tier < 0) || (tier >= this.maxNumTiers)) {
			return AlgorAutoRehandlingStackingInfo.NULL;
		}

		AlgorAutoRehandlingStackingInfo si = this.matrix[row][tier];

		if (si == null) {
			return AlgorAutoRehandlingStackingInfo.NULL;
		}

		return si;
	}

	/**
	 * Place the stacking information of a container in the matrix.
	 */
	public boolean setMatrix(AlgorAutoRehandleContDomain cont) {
		// The cell is chosen from the row and tier of the stacking info built for this container.
		// The result is false when that position lies outside the matrix and nothing is stored.
		AlgorAutoRehandlingStackingInfo si = new AlgorAutoRehandlingStackingInfo(cont);
		return this.setMatrix(si.getRow(), si.getTier(), si);
	}

	/**
	 * Set the stacking information for the given row and tier.
	 */
	public boolean setMatrix(int row, int tier, AlgorAutoRehandlingStackingInfo si) {
		// The absolute row and tier are stored on si before conversion; moveMatrix reads them back
		// to find the cell to clear. A null si empties the cell. DEAD is a single shared instance,
		// so its row and tier only hold the last cell it was placed in.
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
	private boolean setAtMatrix(int row, int tier, AlgorAutoRehandlingStackingInfo si) {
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
	public void moveMatrix(int row, int tier, AlgorAutoRehandlingStackingInfo si) {
		// The old cell has to be cleared first. setMatrix overwrites si's row and tier, so placing
		// first would make the clear empty the new cell.
		this.setMatrix(si.getRow(), si.getTier(), null);
		this.setMatrix(row, tier, si);
	}

	/**
	 * Lists the free locations of the other rows, ordered by their
	 * distance from the target row.
	 * 
	 * @param isRowReverse whether higher rows are searched first
	 */
	public List<AlgorAutoRehandlingStackingInfo> findNearRow(AlgorAutoRehandlingStackingInfo target, boolean isRowReverse) {
		int crow = target.getRow() - this.startRow;
		int ctier = target.getTier() - this.startTier;

		List<AlgorAutoRehandlingStackingInfo> tList = new ArrayList<AlgorAutoRehandlingStackingInfo>();
		AlgorAutoRehandlingStackingInfo si;

		// Results are grouped by side, then ordered by distance from the target row. With crow 2
		// and numRows 5, the order is rows 1, 0, 3, 4, or 3, 4, 1, 0 when reversed.
		if (!isRowReverse) {
			// Looks for alternatives on lower numbers first, then on higher
			// positions
			for (int r = crow - 1; r >= 0; r--) {
				// Rows with no free tier below their first dead cell add nothing.
				si = this.findNearRow(r, ctier);
				if (si != null)
					tList.add(si);
			}

			for (int r = crow + 1; r < this.numRows; r++) {
				si = this.findNearRow(r, ctier);
				if (si != null)
					tList.add(si);
			}
		} else {
			// Look for alternatives on higher positions first, then on lower
			// numbers
			for (int r = crow + 1; r < this.numRows; r++) {
				si = this.findNearRow(r, ctier);
				if (si != null)
					tList.add(si);
			}
			for (int r = crow - 1; r >= 0; r--) {
				si = this.findNearRow(r, ctier);
				if (si != null)
					tList.add(si);
			}
		}
		return tList;
	}

	/**
	 * Returns the lowest free location of the given row, or null when the
	 * row is full or blocked by a dead tier.
	 */
	private AlgorAutoRehandlingStackingInfo findNearRow(int crow, int ctier) {
		AlgorAutoRehandlingStackingInfo si;
		// Scans bottom-up, so a row offers only its lowest empty tier. A dead cell ends the scan,
		// and no tier above it is offered. The returned object is new, not the matrix cell.
		for (int t = 0; t < this.numTiers; t++) {
			si = this.getAtMatrix(crow, t);

			if (si.isDead()) {
				break;
			}

			if (si.isNull()) {
				si = new AlgorAutoRehandlingStackingInfo();
				si.setRow(crow + this.startRow);
				si.setTier(t + this.startTier);

				return si;
			}
		}

		return null;
	}

	/**
	 * Returns a list of all alternative positions for this container
	 */
	public List<AlgorAutoRehandlingStackingInfo> findAlternatives(AlgorAutoRehandlingStackingInfo target) {
		List<AlgorAutoRehandlingStackingInfo> tList = new ArrayList<AlgorAutoRehandlingStackingInfo>();
		AlgorAutoRehandlingStackingInfo si;

		// One candidate per row other than the target's, in row order, with no distance ordering.
		for (int r = 0; r < this.numRows; r++) {
			if (r == (target.getRow() - this.startRow))
				continue;

			for (int t = 0; t < this.numTiers; t++) {
				si = this.getAtMatrix(r, t);

				if (si.isDead()) {
					break;
				}

				if (si.isNull()) {
					si = new AlgorAutoRehandlingStackingInfo();
					si.setRow(r + this.startRow);
					si.setTier(t + this.startTier);

					tList.add(si);
					break;
				}
			}
		}
		return tList;
	}
	
	
	public List<AlgorAutoRehandlingStackingInfo> getRehandlingList_old(ArrayList<AlgorAutoRehandleContDomain> sContList, String cLocation, int cTier) {
		AlgorAutoRehandleContDomain rContList;
		String sBayContLoc = null;
		int sBayContTier;
		List<AlgorAutoRehandlingStackingInfo> sRehandlingList = new ArrayList<AlgorAutoRehandlingStackingInfo>();
		AlgorAutoRehandlingStackingInfo si;
		
		AlgorAutoRehandlingLocationInfo loc = AlgorAutoRehandlingLocationInfo.parse(cLocation);
		
		for(Iterator<AlgorAutoRehandleContDomain> it=sContList.iterator(); it.hasNext(); ){
			rContList = it.next();
			// The first 8 characters of a location are compared as a key, and the character at
			// index 9 is read as a one-digit tier. Shorter strings or non-digits throw.
			sBayContLoc = rContList.getLocation().substring(0, 8);
			sBayContTier = Integer.parseInt(rContList.getLocation().substring(9, 10));
			
			if(cLocation.substring(0,8).equals(sBayContLoc)) {
				if(cTier < sBayContTier) { 
					// Every qualifying container adds the cell at cLocation's own row and tier.
					si = this.getMatrix(loc.getRow(), loc.getTier());
					sRehandlingList.add(si);
				}	
			}
		}
		
		return sRehandlingList;
	}
	public List<AlgorAutoRehandlingStackingInfo> getRehandlingList(AlgorAutoRehandlingLocationInfo cLoc) {
		return this.getRehandlingList(cLoc.getRow(), cLoc.getTier());
	}
	
	public List<AlgorAutoRehandlingStackingInfo> getRehandlingList(int row, int tier) {
		List<AlgorAutoRehandlingStackingInfo> sRehandlingList = new ArrayList<AlgorAutoRehandlingStackingInfo>();
		AlgorAutoRehandlingStackingInfo si;
		
		// Example: startTier 1 and maxNumTiers 5 give lastTiers 6, so a container at tier 2 is
		// checked against tiers 3 to 6.
		int lastTiers = startTier + maxNumTiers;
		// Virtual bays return null rather than an empty list.
		if("V".equals(bayVirtual)){
			return null;
		}
		
		// Stops at the first cell above without a container. Each hit is inserted at index 0, so
		// the topmost container comes first: tiers 3 and 4 above give [4, 3].
		while(++tier<=lastTiers) {
			si = this.getMatrix(row, tier);
			if(si.getContInfo()==null)break;
			sRehandlingList.add(0, si);
		}
		
		return sRehandlingList;
	}
	
	public void setMatrixDeadTier(ArrayList<HashMap<String,String>> sDeadTier) {
		if(sDeadTier.size()==0) return;
		
		for(Iterator<HashMap<String, String>> iterator = sDeadTier.iterator(); iterator.hasNext(); ){
			
			HashMap<String, String> rDeadMap = iterator.next();
			
			// Keys hold absolute row and tier numbers. A missing key makes parseInt throw, and
			// positions outside the matrix are dropped by setMatrix.
			this.setMatrix(Integer.parseInt(rDeadMap.get("NoWorkRow")), Integer.parseInt(rDeadMap.get("NoWorkTier")), AlgorAutoRehandlingStackingInfo.DEAD);
			
		}
		
	}
	public void setMatrixDeadCont(ArrayList<HashMap<String,String>> sPreAfterContList, AlgorAutoRehandlingLocationInfo cLoc, String contSize) {
		
		int cTier = 0;
		int cRow = 0;
		
		AlgorAutoRehandlingStackingInfo sContInfo;
		
		// Reads matrix index 0 of each other row, but writes absolute tier 1, which is index 1 -
		// startTier.
		for(int r=0; r<this.numRows; r++){
			if((r==cLoc.getRow()-this.startRow))continue;
			
			sContInfo = this.getAtMatrix(r, cTier);
			
			if(sContInfo.getContInfo()!=null) {
				// A null contSize throws here.
				if(!(contSize.equals(sContInfo.getContInfo().getContIsoSize()))) {
					this.setMatrix(r+this.startRow, cTier+1, AlgorAutoRehandlingStackingInfo.DEAD);
				}
			}
		}
		

		// Checked only after the row scan, so an empty list still marks rows holding containers of
		// another size.
		if(sPreAfterContList.size()==0) return;
		for(Iterator<HashMap<String, String>> iterator = sPreAfterContList.iterator(); iterator.hasNext(); ){
			
			HashMap<String, String> rPreAfterMap = iterator.next();
			
			AlgorAutoRehandlingLocationInfo cPreAfterLoc = AlgorAutoRehandlingLocationInfo.parse(rPreAfterMap.get("cLocation"));
			
			// Rows of lower-numbered bays are always marked. Rows of higher-numbered bays are
			// marked only when contSize is not "20".
			if(cPreAfterLoc.getBay() < cLoc.getBay()) {
				cRow = cPreAfterLoc.getRow();
				this.setMatrix(cRow, cTier+1,	AlgorAutoRehandlingStackingInfo.DEAD);
			}
			
			if(!contSize.equals("20")) {
				if(cPreAfterLoc.getBay() > cLoc.getBay()) {
					cRow = cPreAfterLoc.getRow();
					this.setMatrix(cRow, cTier+1,	AlgorAutoRehandlingStackingInfo.DEAD);
				}
				
			}
			
			
		}
		
	}
	
	public void setMatrixDeadRowZone(ArrayList<HashMap<String,String>> sDeadRowZone, AlgorAutoRehandlingLocationInfo cLoc) {
		int cRow = 0;
		int fromRow = 0;
		int toRow = 0;
		int cTier = 0;
		
		boolean rowNoWorkZone = false;
		
		cRow = cLoc.getRow();
		if(sDeadRowZone.size()==0) return;
		for(Iterator<HashMap<String, String>> iterator = sDeadRowZone.iterator(); iterator.hasNext(); ){ 
			HashMap<String, String> rDeadRowZoneMap = iterator.next();
			
			fromRow = Integer.parseInt(rDeadRowZoneMap.get("fromNoWorkRow"));
			toRow = Integer.parseInt(rDeadRowZoneMap.get("toNoWorkRow"));
			// Zone bounds are inclusive and compared with the absolute row of cLoc.
			if(cRow >= fromRow && cRow<= toRow ) {
				rowNoWorkZone = true;
				break;
			}
			

		}
		
		if(!rowNoWorkZone)
		{
			for(Iterator<HashMap<String, String>> iterator = sDeadRowZone.iterator(); iterator.hasNext(); ){ 
				HashMap<String, String> rDeadRowZoneMap = iterator.next();
			
				fromRow = Integer.parseInt(rDeadRowZoneMap.get("fromNoWorkRow"));
				toRow = Integer.parseInt(rDeadRowZoneMap.get("toNoWorkRow"));
				for(int i = fromRow; i<=toRow; i++) {
					this.setMatrix(i, cTier+1, AlgorAutoRehandlingStackingInfo.DEAD);
				}
			}				
		} else {
			// With cLoc inside a zone, each zone that holds cLoc marks the rows outside itself;
			// zones that do not hold cLoc mark nothing.
			for(Iterator<HashMap<String, String>> iterator = sDeadRowZone.iterator(); iterator.hasNext(); ){ 
				HashMap<String, String> rDeadRowZoneMap = iterator.next();
			
				fromRow = Integer.parseInt(rDeadRowZoneMap.get("fromNoWorkRow"));
				toRow = Integer.parseInt(rDeadRowZoneMap.get("toNoWorkRow"));
				if(cRow < fromRow || cRow > toRow) continue;
				for(int i = this.startRow; i<=this.numRows; i++) {
					if(i <  fromRow || i> toRow) {
						this.setMatrix(i, cTier+1, AlgorAutoRehandlingStackingInfo.DEAD);
					}
				}
			}			
		}
		
	}
	
	/**
	 * A later container with the same row and tier replaces an earlier one.
	 */
	public void setMatrixContInfo(ArrayList<AlgorAutoRehandleContDomain> sContList) {
		
		for(Iterator<AlgorAutoRehandleContDomain> iterator = sContList.iterator(); iterator.hasNext(); ){
			
			AlgorAutoRehandleContDomain rContList = iterator.next();
			this.setMatrix(rContList);
			
		}
		
	}
	
	/**
	 * Must run before any get or set, since the matrix starts null. Every call allocates a new
	 * empty array and drops all cells, dead marks included.
	 */
	public void ensureMatrix(int rows, int tiers) {
		assert rows >= 0;
		assert tiers >= 0;

		if (this.matrix == null) {
			this.matrix = new AlgorAutoRehandlingStackingInfo[rows][tiers];
		} 
		else {
			AlgorAutoRehandlingStackingInfo[][] newMatrix = new AlgorAutoRehandlingStackingInfo[rows][tiers];
			this.matrix = newMatrix;
		}
	}

	
}
