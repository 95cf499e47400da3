/*
 * Orders VContainer rows in a JFace viewer by one column's property value, taken from
 * CntrTable.getVContainerProperty and compared with compareTo. setColumn picks the column,
 * getDirection reports the matching SWT sort arrow, and compare negates the result when
 * descending.
 */
package com.evratia.client.plan.vessel.imdg.ui.part;

import com.evratia.client.common.util.CntrTable;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

public class DGComparator extends ViewerComparator {

	private int propertyIndex;
	/**
	 * direction is 1 for descending and 0 for ascending, so setColumn's 1 - direction flips 1 to 0
	 * and 0 back to 1 on each repeat click.
	 */
	private static final int DESCENDING = 1;
	private int direction = DESCENDING;

	public DGComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	public int getDirection() {
		return direction == 1 ? SWT.DOWN : SWT.UP;
	}

	public void setColumn(int column) {
		if (column == this.propertyIndex) {
	        // Same column as last sort; toggle the direction
	        direction = 1 - direction;
	    } else {
	        // New column; do a descending sort
	        this.propertyIndex = column;
	        direction = DESCENDING;
	    }
	}
	
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int rc = 0;
		// The check covers e1 only, and e2 is assumed to be the same type; elements of any other
		// type keep rc at 0 and compare equal.
		if (e1 instanceof VContainer) {
			VContainer p1 = (VContainer) e1;
			VContainer p2 = (VContainer) e2;
			rc = CntrTable.getVContainerProperty(p1, propertyIndex).compareTo(
					CntrTable.getVContainerProperty(p2, propertyIndex));
		}

		// Negating reverses the order: values "A" and "B" give a negative rc, which becomes
		// positive, so "B" sorts first.
		if (direction == DESCENDING) {
			rc = -rc;
		}
		return rc;
	}

	public int compTo(int a, int b) {
		if (a < b) {
			return -1;
		}
		if (a > b) {
			return 1;
		}
		return 0;
	}

	public int compTo(float a, float b) {
		if (a < b) {
			return -1;
		}
		if (a > b) {
			return 1;
		}
		return 0;
	}

	public int compTo(String a, String b) {
		float c = StrToFloat(a);
		float d = StrToFloat(b);
		if (c < d) {
			return -1;
		}
		if (c > d) {
			return 1;
		}
		return 0;
	}

	/**
	 * Null or unparseable text is caught and yields 0, so "abc" compares equal to "0".
	 */
	public float StrToFloat(String a) {
		float k = 0;
		try {
			k = Float.parseFloat(a);
			return k;
		} catch (Exception e) {
			return 0;
		}
	}

}
