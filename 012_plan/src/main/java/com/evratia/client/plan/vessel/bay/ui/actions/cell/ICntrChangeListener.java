/*
 * Callbacks that CntrChangeController invokes on each registered listener.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import java.util.ArrayList;

public interface ICntrChangeListener {
	void changeCntrs(ArrayList cntrs, boolean bcheck);
	void changePOL();
	void updateCntrs();
}
