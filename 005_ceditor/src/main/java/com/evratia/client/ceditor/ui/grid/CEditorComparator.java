package com.evratia.client.ceditor.ui.grid;

import com.evratia.client.common.util.CntrTable;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

public class CEditorComparator extends ViewerComparator {
	private int propertyIndex;
	/**
	 * Direction only ever holds 1 (descending) or 0 (ascending), because setColumn flips it with 1
	 * - direction.
	 */
	private static final int DESCENDING = 1; // 각 컬럼별 정렬기능을 위해 작성한 클래스

	private int direction = DESCENDING;

	public CEditorComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	/**
	 * 컬럼방향에 대한 getter setter
	 * @return int
	 */
	public int getDirection() {
		// Maps the direction to the SWT sort arrow: 1 gives SWT.DOWN and 0 gives SWT.UP.
		return direction == 1 ? SWT.DOWN : SWT.UP;
	}
	
	/**
	 * 정렬 기능 설정 (역순 or 오름차순)
	 * @param column int
	 */
	public void setColumn(int column) {
		// Repeating the current column toggles the order. propertyIndex starts at 0, so a first
		// call with column 0 switches to ascending.
		if (column == this.propertyIndex) {
			// Same column as last sort; toggle the direction
			direction = 1 - direction;
		} else {
			// New column; do a descending sort
			propertyIndex = column;
			direction = DESCENDING;
		}
	}

	/**
	 * 현재 정렬 순서에 따라 두 항목을 비교한다.
	 * @param viewer Viewer
	 * @param e1 Object
	 * @param e2 Object
	 * @return
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {

		int rc = 0; // 정렬된 인덱스 default = 0;

		if (e1 instanceof VContainer) {
			VContainer p1 = (VContainer) e1;
			VContainer p2 = (VContainer) e2;
			// Column 0 is the checkbox column, so the property index is shifted down by one. The
			// CntrTable strings are compared as text. Elements that are not VContainer leave rc at
			// 0.
			rc = CntrTable
					.getVContainerProperty(p1, this.propertyIndex - 1)
					.compareTo(
							CntrTable.getVContainerProperty(p2,
									this.propertyIndex - 1));
		}

		// If descending order, flip the direction
		if (direction == DESCENDING) {
			rc = -rc;
		}
		return rc;
	}

	public int compTo(int a, int b) {
		if (a < b)
			return -1;
		else if (a > b)
			return 1;
		else
			return 0;
	}

	public int compTo(float a, float b) {
		if (a < b)
			return -1;
		else if (a > b)
			return 1;
		else
			return 0;
	}

	public int compTo(String a, String b) {
		float c = StrToFloat(a);
		float d = StrToFloat(b);
		if (c < d)
			return -1;
		else if (c > d)
			return 1;
		else
			return 0;
	}

	/**
	 * Any text that does not parse, including null, becomes 0, so compTo("abc", "0") returns 0.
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
