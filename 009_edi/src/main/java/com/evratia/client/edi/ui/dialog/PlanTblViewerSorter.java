/*
 * Table sorter for the bay plan popup; its getSortValue rates every pair of elements as equal.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.common.viewer.TableViewerSorter;

/**
 * PlanTblViewerSorter
 */

public class PlanTblViewerSorter extends TableViewerSorter {

    public int getSortValue(Object e1, Object e2) {
        return 0;
    }

}
