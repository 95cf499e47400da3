/*
 * Sorts a vessel schedule table by the column chosen in the shared TableViewerSorter base,
 * comparing the chosen text field with the base class's collator.
 */
package com.evratia.client.report.provider;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.code.domain.VslSchedule;

/////////////////////////////////////////////////////////////////////////////////////////////
// Table Sorter
public class TdrSelectViewerSorter extends TableViewerSorter {
	/**
	 * Both elements are cast to VslSchedule, so the table must hold only schedules. A column
	 * outside 0 to 6 leaves rc at 0, so every pair compares equal and the order is unchanged.
	 */
	public int getSortValue(Object e1, Object e2) {
		int rc = 0;

		VslSchedule  sked1 = (VslSchedule) e1;
		VslSchedule  sked2 = (VslSchedule) e2;

		switch( getColumn() ) {
			case 0 : rc = super.collator.compare( sked1.getVslCode(),  sked2.getVslCode());         break;
			case 1 : rc = super.collator.compare( sked1.getVoyNo(),    sked2.getVoyNo());           break;
			case 2 : rc = super.collator.compare( sked1.getDirection(),sked2.getDirection());       break;
			case 3 : rc = super.collator.compare( sked1.getPort(),     sked2.getPort());            break;
			case 4 : rc = super.collator.compare( sked1.getIndicator(),sked2.getIndicator());       break;
			case 5 : rc = super.collator.compare( sked1.getLane(),     sked2.getLane());            break;
			case 6 : rc = super.collator.compare( sked1.getCode(),     sked2.getCode());            break;
		}
		return rc;
	}
}
