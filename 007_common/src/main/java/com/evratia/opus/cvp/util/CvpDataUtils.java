/*
 * Derives per-cell values by joining the cell with the vessel's bay table.
 */
package com.evratia.opus.cvp.util;

import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;

/**
 * Values of the profile derived from more than one table.
 */
public class CvpDataUtils {

	/**
	 * The slot size of a cell from the size of its bay: "1" in a 20' bay, "2" in a 40' one.
	 */
	public static String getCellSlotSize(Vessel vessel, Cell cell) {
		Bay bay = vessel.getBay(cell.getBayIdx());
		// Any case other than exactly "20" gives "2". That includes no bay at the index, a null
		// size, and padded text such as " 20".
		return bay != null && "20".equals(bay.getBaySize()) ? "1" : "2";
	}
}
