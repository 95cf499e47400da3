/*
 * Viewer filter that keeps a BayPlanDTO row when its value is EDIConstants.CONDITION_ALL or equals
 * the row's port code.
 */
package com.evratia.client.edi.ui.filter;

import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.server.edi.domain.BayPlanDTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class EDIPortFilter extends ViewerFilter {

    private String port;

    public EDIPortFilter(String port) {
        super();
        this.port = port;
    }

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        // Every element must be a BayPlanDTO and port must be non-null. The comparison is exact
        // and case-sensitive.
        BayPlanDTO dto = (BayPlanDTO) element;
        if (port.equals(EDIConstants.CONDITION_ALL) || port.equals(dto.getPortCd())) {
            return true;
        } else
            return false;
    }

}
