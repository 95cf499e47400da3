package com.evratia.client.code.composite.sorter;

import com.evratia.server.code.domain.OperatorCodeListDomain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorts OperatorCodeListDomain rows by columns 0 to 2, descending at first.
 */
public class OperatorCodeComparator extends ViewerComparator {
	private int propertyIndex;
	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	public OperatorCodeComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	public void setColumn(int column) {
		// 1 - direction keeps the value at 1 (descending) or 0 (ascending).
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
		// Both elements must be OperatorCodeListDomain with a non-null value in the sorted column.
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
		// Any other column index leaves pairs equal.
		default:
			rc = 0;
		}
		// If descending order, flip the direction
		if (direction == DESCENDING) {
			rc = -rc;
		}
		return rc;
	}
}
