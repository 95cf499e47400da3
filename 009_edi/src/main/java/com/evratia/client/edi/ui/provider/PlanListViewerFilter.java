/*
 * Hides every row of the viewer it is attached to: select casts each element to BayPlanDTO and
 * returns false for it.
 */
package com.evratia.client.edi.ui.provider;

import com.evratia.server.edi.domain.BayPlanDTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PlanListViewerFilter extends ViewerFilter {
	
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		BayPlanDTO bayPlan = (BayPlanDTO) element;
		return false;
	}
}
