/*
 * Viewer filter that keeps a BayPlanDTO row when its value is EDIConstants.CONDITION_ALL or equals
 * the row's message type.
 */
package com.evratia.client.edi.ui.filter;

import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.server.edi.domain.BayPlanDTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class EDIMessageFilter extends ViewerFilter {

    private String msg;

    public EDIMessageFilter(String msg) {
        super();
        this.msg = msg;
    }

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        // Every element must be a BayPlanDTO and msg must be non-null. The comparison is exact and
        // case-sensitive.
        BayPlanDTO dto = (BayPlanDTO) element;
        if (msg.equals(EDIConstants.CONDITION_ALL) || msg.equals(dto.getMessageType())) {
            return true;
        } else
            return false;
    }

}
