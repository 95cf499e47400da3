/*
 * Orders OptionCodeListDomain rows in a JFace viewer by one of eight properties, chosen by index
 * through setColumn. compare picks the property's getter and negates the result when direction is
 * 1. Calling setColumn again with the same index flips direction between 1 and 0.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.server.opti.domain.OptionCodeListDomain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class OptionCodeComparator extends ViewerComparator {
	private static final int DESCENDING = 1;

	private int propertyIndex;
	/**
	 * Holds only 1 or 0; the subtraction in setColumn swaps between them.
	 */
	private int direction = DESCENDING;
    public OptionCodeComparator() {
        this.propertyIndex = 0;
        direction = DESCENDING;
    }

    /**
     * Indexes outside 0–7 are stored as given, and compare then treats every pair as equal, which
     * leaves the viewer's order unchanged.
     */
    public void setColumn(int column) {
        if (column == this.propertyIndex) {
        	// Same column as last sort; toggle the direction
    		direction = 1 - direction;
        } else {
    		// New column; do a descending sort
    		this.propertyIndex = column;
    		direction = DESCENDING;
        }
    }

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
    	// Every element in the viewer must be an OptionCodeListDomain, or the casts throw
    	// ClassCastException.
    	OptionCodeListDomain model1 = (OptionCodeListDomain)e1;
    	OptionCodeListDomain model2 = (OptionCodeListDomain)e2;
    	int rc = 0;
        switch (propertyIndex) {
        case 0:
            rc = model1.getOptCd().compareTo(model2.getOptCd());
            break;
        case 1:
            rc = model1.getOptDesc().compareTo(model2.getOptDesc());
            break;
        case 2:
            rc = model1.getOptCol().compareTo(model2.getOptCol());
            break;
        case 3:
            rc = model1.getOptDefault().compareTo(model2.getOptDefault());
            break;
        case 4:
            rc = model1.getOptTp().compareTo(model2.getOptTp());
            break;
        case 5:
            rc = model1.getOptRanFm().compareTo(model2.getOptRanFm());
            break;
        case 6:
            rc = model1.getOptRanTo().compareTo(model2.getOptRanTo());
            break;
        case 7:
            rc = model1.getCreUser().compareTo(model2.getCreUser());
            break;
        default:
            rc = 0;
        }
        
		// If descending order, flip the direction
		if (direction == DESCENDING) {
			// With direction 1, comparing codes "A" and "B" gives a negative value that becomes
			// positive, so "B" sorts before "A".
			rc = -rc;
		}
		return rc;
    }

}
