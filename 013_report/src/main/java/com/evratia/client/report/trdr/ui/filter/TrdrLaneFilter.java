/*
 * Keeps only VslSchedule rows whose lane equals the given string, or every row when that string
 * equals TrdrConstants.CONDITION_ALL.
 */
package com.evratia.client.report.trdr.ui.filter;

import com.evratia.client.report.constants.TrdrConstants;
import com.evratia.server.code.domain.VslSchedule;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class TrdrLaneFilter extends ViewerFilter {
	private String port;
	
	public TrdrLaneFilter(String port) {
		this.port = port;
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		VslSchedule dto = (VslSchedule)element;
		// Every element must be a VslSchedule and port non-null, or the cast or equals call
		// throws.
		if (!port.equals(TrdrConstants.CONDITION_ALL) && !port.equals(dto.getLane())) return false;
		return true;
	}

}
