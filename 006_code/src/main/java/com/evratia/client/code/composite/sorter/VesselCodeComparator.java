/*
 * Orders VesselCodeListDomain rows for a JFace viewer by one of four fields, selected by the
 * column index that setColumn stores, in the direction that setColumn tracks.
 */
package com.evratia.client.code.composite.sorter;

import com.evratia.server.code.domain.VesselCodeListDomain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class VesselCodeComparator extends ViewerComparator {
	private int propertyIndex;
	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	public VesselCodeComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	public void setColumn(int column) {
		// Repeating a column alternates direction 1, 0, 1, because 1 minus 1 is 0 and 1 minus 0 is
		// 1. Switching to another column always restarts at descending.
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
		VesselCodeListDomain p1 = (VesselCodeListDomain) e1;
		VesselCodeListDomain p2 = (VesselCodeListDomain) e2;
		int rc = 0;
		switch (propertyIndex) {
		case 0:
			rc = p1.getVslCd().compareTo(
					p2.getVslCd());
			break;
		case 1:
			rc = p1.getVslNm().compareTo(
					p2.getVslNm());
			break;
		case 2:
			rc = p1.getVslCallSgnNm().compareTo(
					p2.getVslCallSgnNm());
			break;
		case 3:
			rc = p1.getDeltFlg().compareTo(
					p2.getDeltFlg());
			break;
		default:
			rc = 0;
		}
		// If descending order, flip the direction
		if (direction == DESCENDING) {
			// With direction 1 a positive comparison becomes negative, so larger values come
			// first.
			rc = -rc;
		}
		return rc;
	}
}
