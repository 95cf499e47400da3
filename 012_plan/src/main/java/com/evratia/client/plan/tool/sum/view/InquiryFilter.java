/*
 * Rejects every element, so a viewer given this filter shows no rows.
 */
package com.evratia.client.plan.tool.sum.view;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class InquiryFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return false;
	}

}
