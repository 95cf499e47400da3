/*
 * Viewer filter that keeps a BayPlanDTO row when its value is EDIConstants.CONDITION_ALL or equals
 * the row's vessel code.
 */
package com.evratia.client.edi.ui.filter;

import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.server.edi.domain.BayPlanDTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class EDIVslFilter extends ViewerFilter {

    private String vsl;

    public EDIVslFilter(String vsl) {
        super();
        this.vsl = vsl;
    }

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        // Every element must be a BayPlanDTO and vsl must be non-null. The comparison is exact and
        // case-sensitive.
        BayPlanDTO dto = (BayPlanDTO) element;
        if (vsl.equals(EDIConstants.CONDITION_ALL) || vsl.equals(dto.getVslCd())) {
            return true;
        } else
            return false;
    }

}
