package com.evratia.client.report.provider;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.code.domain.VslSchedule;

/////////////////////////////////////////////////////////////////////////////////////////////
// Table Sorter
public class TdrSelectViewerSorter extends TableViewerSorter {
	/**
	 * Compares two schedule rows by the sorted column's text through the inherited collator. Both
	 * elements must be VslSchedule, otherwise the cast throws. Column indices other than 0 to 6
	 * compare as equal.
	 */
	public int getSortValue(Object e1, Object e2) {
		int rc = 0;

		VslSchedule  bay1 = (VslSchedule) e1;
		VslSchedule  bay2 = (VslSchedule) e2;

		switch( getColumn() ) {
			case 0 : rc = super.collator.compare( bay1.getVslCode(),  bay2.getVslCode());         break;
			case 1 : rc = super.collator.compare( bay1.getVoyNo(),    bay2.getVoyNo());           break;
			case 2 : rc = super.collator.compare( bay1.getDirection(),bay2.getDirection());       break;
			case 3 : rc = super.collator.compare( bay1.getPort(),     bay2.getPort());            break;
			case 4 : rc = super.collator.compare( bay1.getIndicator(),bay2.getIndicator());       break;
			case 5 : rc = super.collator.compare( bay1.getLane(),     bay2.getLane());            break;
			case 6 : rc = super.collator.compare( bay1.getCode(),     bay2.getCode());            break;
		}
		return rc;
	}
}
