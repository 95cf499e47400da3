/*
 * Process-wide hub that relays container-change, POL-change and update notifications to every
 * registered ICntrChangeListener, in the order they registered.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import java.util.ArrayList;
import java.util.List;

public class CntrChangeController {
	/**
	 * ArrayList keeps registration order and allows duplicates, so a listener added twice is
	 * notified twice; remove drops only its first occurrence.
	 */
	private List listeners = new ArrayList();
    private static CntrChangeController instance; 

    public static CntrChangeController getInstance()
    {
        // Creates the single shared instance on first call and returns the same one afterwards.
        if(instance == null)
        {
            synchronized(CntrChangeController.class)
            {
            	instance = new CntrChangeController();
            }
        }
        return instance;
    }
    
	
	public void addSummaryListner(ICntrChangeListener listener) {
		listeners.add(listener);
	}
	
	public void removeSummaryListner(ICntrChangeListener listener) {
		listeners.remove(listener);
	}
	
	public void occureChangeCntrEvent(ArrayList cntrs, boolean badd) {
		for (int i = 0; i < listeners.size(); i++) {
			final ICntrChangeListener listener = (ICntrChangeListener)listeners.get(i);		
			// Every listener receives the same list and flag; an exception from one stops delivery
			// to the ones after it.
			listener.changeCntrs(cntrs, badd);		
		}
	}
	
	public void occureChangePolEvent() {
		for (int i = 0; i < listeners.size(); i++) {
			final ICntrChangeListener listener = (ICntrChangeListener)listeners.get(i);		
			listener.changePOL();		
		}
	}
	
	public void occureUpdateCntrEvent() {
		for (int i = 0; i < listeners.size(); i++) {
			final ICntrChangeListener listener = (ICntrChangeListener)listeners.get(i);		
			listener.updateCntrs();		
		}
	}
}
