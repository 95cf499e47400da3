/*
 * Sorts viewer rows that are either OperatorCodeListDomain or PortCodeListDomain. The column index
 * from setColumn picks the field, and direction decides whether the comparison is negated. compare
 * checks only the type of e1 and casts e2 to that same type, so both elements must share a type or
 * the cast throws ClassCastException.
 */
package com.evratia.client.code.composite.sorter;

import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class PortCodeComparator extends ViewerComparator {
	private int propertyIndex;
	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	public PortCodeComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	/**
	 * Calling twice with the same column flips direction between 1 (descending) and 0 (ascending),
	 * while a new column resets it to descending.
	 */
	public void setColumn(int column) {
		if (column == this.propertyIndex) {
			// Same column as last sort; toggle the direction
			direction = 1 - direction;
		} else {
			// New column; do an descending sort
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	}

	/**
	 * Compares the object for sorting
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		if(e1 instanceof OperatorCodeListDomain ){
			OperatorCodeListDomain p1 = (OperatorCodeListDomain) e1;
			OperatorCodeListDomain p2 = (OperatorCodeListDomain) e2;
			int rc = 0;
			switch (propertyIndex) {
			case 0:
				rc = p1.getOprCd().compareTo(p2.getOprCd());
				break;
			case 1:
				rc = p1.getOprNm().compareTo(p2.getOprNm());
				break;
			case 2:
				rc = p1.getOprAbbrNm().compareTo(p2.getOprAbbrNm());
				break;		
			default:
				rc = 0;
			}
			// If descending order, flip the direction
			if (direction == DESCENDING) {
				// Example: "A".compareTo("D") gives -3, which is negated to 3, so "D" sorts ahead
				// of "A".
				rc = -rc;
			}
			return rc;			
		}else if (e1 instanceof PortCodeListDomain) {
			PortCodeListDomain p1 = (PortCodeListDomain) e1;
			PortCodeListDomain p2 = (PortCodeListDomain) e2;
			int rc = 0;
			// Port rows accept indexes 0 to 5, while operator rows fall to the default for index 3
			// or above.
			switch (propertyIndex) {
			case 0:
				rc = p1.getPortCd().compareTo(p2.getPortCd());
				break;
			case 1:
				rc = p1.getPortNm().compareTo(p2.getPortNm());
				break;
			case 2:
				rc = p1.getPortAbbrNm().compareTo(p2.getPortAbbrNm());
				break;	
			case 3:
				rc = p1.getRgnNm().compareTo(p2.getRgnNm());
				break;		
			case 4:
				rc = p1.getIsoPortCd().compareTo(p2.getIsoPortCd());
				break;					
			case 5:
				rc = p1.getDeltFlg().compareTo(p2.getDeltFlg());
				break;			
			default:
				rc = 0;
			}
			// If descending order, flip the direction
			if (direction == DESCENDING) {
				rc = -rc;
			}
			return rc;			
		}else{
			// Rows of any other type compare equal in both directions, because this return skips
			// the flip.
			return 0;
		}

	}
}
