/*
 * Holds one bay job's quantity and the crane assigned to it.
 */
package com.evratia.client.plan.obj;

import com.evratia.client.plan.vessel.side.ui.part.Crane;

/**
 * bay 딜리버리 객체
 */
class BayItem {
    public int iQty;
    public Crane crane;

    public BayItem() {
        super();
    }
}
