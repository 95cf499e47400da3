/*
 * Orders CompanyPolicyListDomain rows for a JFace viewer by one of three fields, chosen by a
 * column index that setColumn stores. setColumn and compare share propertyIndex and direction, so
 * setColumn must run before the viewer re-sorts for a header click to change the order.
 */
package com.evratia.client.code.composite.sorter;

import com.evratia.server.code.domain.CompanyPolicyListDomain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class CompanyPolicyComparator extends ViewerComparator {
	private int propertyIndex;
	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	public CompanyPolicyComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	public void setColumn(int column) {
		// Because propertyIndex starts at 0, the first call with column 0 toggles direction from 1
		// to 0 and so gives ascending order.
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
		CompanyPolicyListDomain p1 = (CompanyPolicyListDomain) e1;
		CompanyPolicyListDomain p2 = (CompanyPolicyListDomain) e2;
		int rc = 0;
		switch (propertyIndex) {
		case 0:
			rc = p1.getOprCd().compareTo(
					p2.getOprCd());
			break;
		case 1:
			rc = p1.getImdgListCtnt().compareTo(
					p2.getImdgListCtnt());
			break;
		case 2:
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
