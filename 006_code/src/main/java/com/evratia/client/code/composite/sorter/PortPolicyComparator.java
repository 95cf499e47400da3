/*
 * Orders PortPolicyListDomain rows in a JFace viewer by one of five fields picked through
 * setColumn, with direction deciding whether the compareTo result is negated. setColumn must be
 * called before the viewer refreshes so that compare sees the new column and direction.
 */
package com.evratia.client.code.composite.sorter;

import com.evratia.server.code.domain.PortPolicyListDomain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class PortPolicyComparator extends ViewerComparator {
	private int propertyIndex;
	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	public PortPolicyComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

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
		PortPolicyListDomain p1 = (PortPolicyListDomain) e1;
		PortPolicyListDomain p2 = (PortPolicyListDomain) e2;
		int rc = 0;
		// The chosen field must be non-null on the first element, since compareTo is called on it.
		// Indexes outside 0 to 4 make every pair compare equal, so the rows keep no defined order.
		switch (propertyIndex) {
		case 0:
			rc = p1.getPortCd().compareTo(
					p2.getPortCd());
			break;
		case 1:
			rc = p1.getUseStDt().compareTo(
					p2.getUseStDt());
			break;
		case 2:
			rc = p1.getUseEndDt().compareTo(
					p2.getUseEndDt());
			break;
		case 3:
			rc = p1.getImdgListCtnt().compareTo(
					p2.getImdgListCtnt());
			break;
		case 4:
			rc = p1.getUnnoListCtnt().compareTo(
					p2.getUnnoListCtnt());
			break;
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
