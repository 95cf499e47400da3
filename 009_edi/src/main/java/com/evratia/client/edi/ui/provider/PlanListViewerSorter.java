/*
 * Orders vessel schedule rows by the table column chosen through TableViewerSorter, comparing that
 * column's text with the inherited collator.
 */
package com.evratia.client.edi.ui.provider;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.code.domain.VslSchedule;

/**
 * Viewer Sorter for the vessel schedule plan list
 */
public class PlanListViewerSorter extends TableViewerSorter {

	/**
	 * Casts both rows to VslSchedule and returns the collator result for columns 0 to 4. Any other
	 * column leaves rc at 0, so those rows count as equal.
	 */
	public int getSortValue(Object e1, Object e2) {
		int rc = 0;
		
		VslSchedule bay1 = (VslSchedule)e1;
		VslSchedule bay2 = (VslSchedule)e2;

		switch (getColumn()) {
			case 0:	//vesselCode
				rc = super.collator.compare(bay1.getVslCode(), bay2.getVslCode());
				break;
			case 1:	//voyageNo
				rc = super.collator.compare(bay1.getVoyNo(), bay2.getVoyNo());
				break;
			case 2:	//direction
				rc = super.collator.compare(bay1.getDirection(), bay2.getDirection());
				break;		
			case 3:	//portCode
				rc = super.collator.compare(bay1.getPort(), bay2.getPort());
				break;
			case 4:	//finalPlan
				// The boolean becomes "Y" or "N" so it compares like the other text columns: a
				// final plan against a non-final one compares "Y" with "N".
				String str1 = "";
				if(bay1.isFinalplan()){
					str1 = "Y";
				}else{
					str1 = "N";
				}
				String str2 = "";
				if(bay2.isFinalplan()){
					str2 = "Y";
				}else{
					str2 = "N";
				}
				rc = super.collator.compare(str1, str2);
				break;
			default:
		}

		return rc;
	}
	
	
}
