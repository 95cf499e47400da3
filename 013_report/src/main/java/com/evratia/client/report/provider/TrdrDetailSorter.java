/*
 * Sorts container detail tables, which may hold TrdrDetail or VContainer rows, by the column
 * chosen in the TableViewerSorter base. Each column compares one text field through the base
 * class's collator. Both element types use the same seven-column layout, from operator through
 * weight, so one sorter serves either table.
 */
package com.evratia.client.report.provider;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.TrdrDetail;

public class TrdrDetailSorter extends TableViewerSorter {

	public int getSortValue(Object e1, Object e2) {
		int rc = 0;
		
		// A pair is compared only when both elements have the same one of the two types; a mixed
		// pair or another type returns 0 and keeps its order.
		if( e1 instanceof TrdrDetail && e2 instanceof TrdrDetail) {
			TrdrDetail cntr1 = (TrdrDetail)e1;
			TrdrDetail cntr2 = (TrdrDetail)e2;

			switch( getColumn() ) {
			case 0 : rc = super.collator.compare( cntr1.getOper(),      cntr2.getOper());            break;
			case 1 : rc = super.collator.compare( cntr1.getPol(),       cntr2.getPol());             break;
			case 2 : rc = super.collator.compare( cntr1.getPod(),       cntr2.getPod());             break;
			case 3 : rc = super.collator.compare( cntr1.getCntrno(),    cntr2.getCntrno());          break;
			case 4 : rc = super.collator.compare( cntr1.getSztp(),      cntr2.getSztp());            break;
			case 5 : rc = super.collator.compare( cntr1.getPosition(),  cntr2.getPosition());        break;
			case 6 : rc = super.collator.compare( cntr1.getWeight(),    cntr2.getWeight());          break;
			}
		} else if( e1 instanceof VContainer && e2 instanceof VContainer) {
			VContainer cntr1 = (VContainer)e1;
			VContainer cntr2 = (VContainer)e2;
			
			switch( getColumn() ) {
			case 0 : rc = super.collator.compare( cntr1.getOperator(),         cntr2.getOperator());            break;
			case 1 : rc = super.collator.compare( cntr1.getPol(),              cntr2.getPol());                 break;
			case 2 : rc = super.collator.compare( cntr1.getPod(),              cntr2.getPod());                 break;
			case 3 : rc = super.collator.compare( cntr1.getContainer_no(),     cntr2.getContainer_no());        break;
			case 4 : rc = super.collator.compare( cntr1.getSztp(),             cntr2.getSztp());                break;
			// Position has no single field here, so one key is built from bay, row and tier in
			// that order, and column 5 sorts on all three together.
			case 5 : rc = super.collator.compare( cntr1.getBay()+cntr1.getRow()+cntr1.getTier(),
		                                          cntr2.getBay()+cntr2.getRow()+cntr2.getTier());           break;
			case 6 : rc = super.collator.compare( cntr1.getWeight(),           cntr2.getWeight());              break;
			}
		}
		// Columns outside 0 to 6 leave rc at 0, so those pairs also compare equal.
		return rc;
	}
}
