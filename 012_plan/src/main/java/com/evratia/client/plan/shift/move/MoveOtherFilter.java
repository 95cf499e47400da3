/*
 * Filters table rows by the container's POL, POD and size-type. A row is kept only when each of
 * the three fields equals the text set for it, and an empty text lets any value through. The
 * setters store the texts, and select reads them on each filtering pass.
 */
package com.evratia.client.plan.shift.move;

import com.evratia.client.plan.shift.ui.viewer.MoveTableModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class MoveOtherFilter extends ViewerFilter {
	// POL, POD and SZTP combo box filters
	private static int POL = 0;
	private static int POD = 1;
	private static int SZTP = 2;

	/**
	 * The three texts are indexed by the POL, POD and SZTP constants. Each starts empty, so a new
	 * filter keeps every row.
	 */
	private String[] otherFilters = new String[3];

	public MoveOtherFilter() {
		for (int i = 0; i < otherFilters.length; i++) {
			otherFilters[i] = "";
		}
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Every element in the viewer must be a MoveTableModel, or this cast throws.
		MoveTableModel model = (MoveTableModel) element;
		String pod = model.getContainer().pod;
		String pol = model.getContainer().pol;
		String sztp = model.getContainer().sztp;
		boolean isExistPod = false;
		boolean isExistPol = false;
		boolean isExistSztp = false;
		if (!"".equals(otherFilters[POL])) {
			// The match is an exact, case-sensitive string equality, not a prefix or pattern
			// match.
			if (pol.equals(otherFilters[POL])) {
				isExistPol = true;
			}
		} else {
			isExistPol = true;
		}
		if (!"".equals(otherFilters[POD])) {
			if (pod.equals(otherFilters[POD])) {
				isExistPod = true;
			}
		} else {
			isExistPod = true;
		}
		if (!"".equals(otherFilters[SZTP])) {
			if (sztp.equals(otherFilters[SZTP])) {
				isExistSztp = true;
			}
		} else {
			isExistSztp = true;
		}
		if (isExistPol && isExistPod && isExistSztp) {
			return true;
		}
		return false;
	}

	public void setPolFilter(String text) {
		otherFilters[POL] = text;
	}

	public void setPodFilter(String text) {
		otherFilters[POD] = text;
	}

	public void setSztpFilter(String text) {
		otherFilters[SZTP] = text;
	}
}
