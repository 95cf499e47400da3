package com.evratia.client.code.composite.sorter;

import com.evratia.server.code.domain.EdiConvertListDomain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorts EdiConvertListDomain rows by column 0 or 1, descending at first.
 */
public class EDICodeComparator extends ViewerComparator {
	private int propertyIndex;
	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	public EDICodeComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	public void setColumn(int column) {
		// direction stays 1 or 0. For example, 1 becomes 0 (ascending), then 1 again.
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
		// Both elements must be EdiConvertListDomain with a non-null value in the sorted column.
		EdiConvertListDomain p1 = (EdiConvertListDomain) e1;
		EdiConvertListDomain p2 = (EdiConvertListDomain) e2;
		int rc = 0;
		switch (propertyIndex) {
		case 0:
			rc = p1.getPrivCd().compareTo(
					p2.getPrivCd());
			break;
		case 1:
			rc = p1.getUnivCd().compareTo(
					p2.getUnivCd());
			break;
		// Columns other than 0 and 1 compare as equal.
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
