package com.evratia.client.code.composite.sorter;

import com.evratia.server.code.domain.LaneCodeListDomain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorts LaneCodeListDomain rows by columns 0 to 2, descending at first.
 */
public class LaneCodeComparator extends ViewerComparator {
	private int propertyIndex;
	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	public LaneCodeComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	public void setColumn(int column) {
		// direction flips 1 to 0 or 0 to 1. Picking another column resets it to descending.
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
		// Elements must be LaneCodeListDomain with non-null values in the sorted column, including
		// getDeltFlg for column 2.
		LaneCodeListDomain p1 = (LaneCodeListDomain) e1;
		LaneCodeListDomain p2 = (LaneCodeListDomain) e2;
		int rc = 0;
		switch (propertyIndex) {
		case 0:
			rc = p1.getLaneCd().compareTo(
					p2.getLaneCd());
			break;
		case 1:
			rc = p1.getLaneDesc().compareTo(
					p2.getLaneDesc());
			break;
		case 2:
			rc = p1.getDeltFlg().compareTo(
					p2.getDeltFlg());
			break;
		// Indexes outside 0 to 2 compare as equal.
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
