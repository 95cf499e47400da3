/*
 * Filters shift table rows by the container's pol, pod and sztp fields, keeping a row only when
 * every non-empty filter exactly equals the matching value. All three filters start empty, so
 * every row passes until a setter is called.
 */
package com.evratia.client.plan.shift.ui.part;

import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ShiftOtherFilter extends ViewerFilter {
	private static int POL = 0;
	private static int POD = 1;
	private static int SZTP = 2;

	/**
	 * Indexed by POL, POD and SZTP; an empty string switches that criterion off.
	 */
	private String[] otherFilters;
	
	public ShiftOtherFilter() {
		super();
		otherFilters = new String[3];
		
		for (int i=0; i<otherFilters.length; i++) {
			otherFilters[i] = "";
		}
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		ShiftTableModel model = (ShiftTableModel) element;
		String pod = model.getContainer().pod;
		String pol = model.getContainer().pol;
		String sztp = model.getContainer().sztp;

		boolean isExistPod = false;
		boolean isExistPol = false;
		boolean isExistSztp = false;

		if (!"".equals(otherFilters[POL])) {
			if (pol.equals(otherFilters[POL])) isExistPol = true;
		} else {
			isExistPol = true;
		}
		
		if (!"".equals(otherFilters[POD])) {

			if (pod.equals(otherFilters[POD]))	isExistPod = true;
		} else {
			isExistPod = true;
		}

		if (!"".equals(otherFilters[SZTP])) {	
			if (sztp.equals(otherFilters[SZTP])) isExistSztp = true;
		} else {
			isExistSztp = true;
		}

		if (isExistPol && isExistPod && isExistSztp ) {
			return true;
		}		

		return false;
	}

	/**
	 * The setters only store the text; JFace applies the filter again only when the viewer is
	 * refreshed.
	 */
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
