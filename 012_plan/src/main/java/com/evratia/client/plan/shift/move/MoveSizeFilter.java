/*
 * Keeps rows whose container size matches one of a fixed set of patterns. Index 0 equal to "All"
 * disables the check entirely.
 */
package com.evratia.client.plan.shift.move;

import com.evratia.client.plan.shift.ui.viewer.MoveTableModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class MoveSizeFilter extends ViewerFilter {
	public static String ALL = "All";
	public static int IDX_ALL = 0;
	public static int IDX_2 = 0;
	public static int IDX_4 = 1;
	public static int IDX_H = 2;
	public static int IDX_L = 3;

	private String[] height = null;

	public MoveSizeFilter(String[] height ) {
		this.height = height;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		MoveTableModel model = (MoveTableModel) element;
		String size = model.getContainer().size;
		// IDX_ALL and IDX_2 are both 0, so a first entry of "All" short-circuits before any
		// pattern is tried.
		if (height[IDX_ALL].equals(ALL)) {
			return true;
		}
		for (int i = 0; i < height.length; i++) {
			// Each entry is used as a regex against the whole size string. An empty entry only
			// matches an empty size, so blank slots reject nothing by themselves.
			if (size.matches(height[i])) {
				return true;
			}
		}
		return false;
	}
}
