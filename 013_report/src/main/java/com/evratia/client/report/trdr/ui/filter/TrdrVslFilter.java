/*
 * Keeps only VslSchedule rows whose vessel code equals the given string, or every row when that
 * string equals TrdrConstants.CONDITION_ALL.
 */
package com.evratia.client.report.trdr.ui.filter;

import com.evratia.client.report.constants.TrdrConstants;
import com.evratia.server.code.domain.VslSchedule;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class TrdrVslFilter extends ViewerFilter {
	private String vsl;
	
	public TrdrVslFilter(String vsl) {
		this.vsl = vsl;
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		VslSchedule dto = (VslSchedule)element;
		// Elements must be VslSchedule and vsl non-null, otherwise the cast or equals throws.
		if (!vsl.equals(TrdrConstants.CONDITION_ALL) && !vsl.equals(dto.getVslCode())) return false;
		return true;
	}

}
