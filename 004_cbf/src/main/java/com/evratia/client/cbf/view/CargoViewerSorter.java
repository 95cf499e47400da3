/*
 * Orders two CbfTableModel rows by the column returned by getColumn(), comparing the string form
 * of each value with the inherited collator. Column 2 (container type), column 5, column 18
 * (container count), column 19 (remark) and any unlisted index leave rc at 0, so those rows count
 * as equal on that column.
 */
package com.evratia.client.cbf.view;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.cbf.model.Cbf;

public class CargoViewerSorter extends TableViewerSorter {
	
	public int getSortValue(Object e1, Object e2) {
		int rc = 0;
	    
		CbfTableModel m1 = (CbfTableModel)e1;
		CbfTableModel m2 = (CbfTableModel)e2;
		Cbf o1 = m1.getCbf();
		Cbf o2 = m2.getCbf();
		switch (getColumn()) {
			case 0: 
				rc = collator.compare(o1.getPod(), o2.getPod());
				break;
			case 1: 
				rc = collator.compare(o1.getOperator(), o2.getOperator());
				break;
			case 3: 
				rc = collator.compare(o1.getHeight(), o2.getHeight());
				break;
			case 4: 
				rc = collator.compare(o1.getSztp(), o2.getSztp());
				break;
			case 6:
				// Quantities are passed through dformat first, and the collator compares the
				// formatted text, not the int values.
				rc = collator.compare(dformat.format(o1.getIqty()), dformat.format(o2.getIqty()) );
				break;
			case 7:
				// getPlanCount turns the int count into a string, and Integer.valueOf parses it
				// back here before formatting. For a count of 7 the path is 7, then "7", then 7.
				int p1 = Integer.valueOf( m1.getPlanCount() );
				int p2 = Integer.valueOf( m2.getPlanCount() );
				rc = collator.compare(dformat.format(p1), dformat.format(p2) );
				break;
			case 8: 
				rc = collator.compare(o1.getCargo(), o2.getCargo());
				break;
			case 9: 
				rc = collator.compare(o1.getFe(), o2.getFe());
				break;
			case 10: 
				rc = collator.compare(o1.getDgclass(), o2.getDgclass());
				break;
			case 11: 
				rc = collator.compare(o1.getUnno(), o2.getUnno());
				break;
			case 12: 
				// Booleans are compared as the strings "true" and "false".
				rc = collator.compare(String.valueOf(o1.isMp()), String.valueOf(o2.isMp()));
				break;
			case 13: 
				rc = collator.compare(o1.getTemp(), o2.getTemp());
				break;
			case 14: 
				rc = collator.compare(o1.getOvh(), o2.getOvh());
				break;
			case 15: 
				rc = collator.compare(o1.getOvp(), o2.getOvp());
				break;
			case 16: 
				rc = collator.compare(o1.getOvs(), o2.getOvs());
				break;
			case 17: 
				rc = collator.compare(o1.getHi1(), o2.getHi1());
				break;			
		}

		return rc;
	}
}
