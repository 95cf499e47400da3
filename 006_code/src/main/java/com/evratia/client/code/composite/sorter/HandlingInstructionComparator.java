package com.evratia.client.code.composite.sorter;

import com.evratia.server.code.domain.HandlingInstructionListDomain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorts HandlingInstructionListDomain rows by column 0 or 1, descending at first.
 */
public class HandlingInstructionComparator extends ViewerComparator {
	private int propertyIndex;
	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	public HandlingInstructionComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	public void setColumn(int column) {
		// Repeating the same column flips direction between 1 (descending) and 0 (ascending).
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
		// A non-HandlingInstructionListDomain element or a null sort value throws here or at
		// compareTo.
		HandlingInstructionListDomain p1 = (HandlingInstructionListDomain) e1;
		HandlingInstructionListDomain p2 = (HandlingInstructionListDomain) e2;
		int rc = 0;
		switch (propertyIndex) {
		case 0:
			rc = p1.getAdjCd().compareTo(
					p2.getAdjCd());
			break;
		case 1:
			rc = p1.getAdjNm().compareTo(
					p2.getAdjNm());
			break;
		// Unlisted column indexes impose no order.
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
