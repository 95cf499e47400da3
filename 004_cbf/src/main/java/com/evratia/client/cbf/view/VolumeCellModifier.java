/*
 * Binds the cell modifier to a summary view. The POD and operator choice lists come from the
 * shared editor helper, and each change hook forwards to the linked composite, which must be a
 * SummaryComposite for the casts to succeed.
 */
package com.evratia.client.cbf.view;

import com.evratia.client.cbf.ui.sum.SummaryComposite;
import com.evratia.client.cbf.ui.widget.CbfDetailComposite;
import com.evratia.server.cbf.model.Cbf;

public class VolumeCellModifier extends CellModifier {

	public VolumeCellModifier(CbfDetailComposite parent) {
		super(parent);
	}
	
	/**
	 * Runs from the superclass constructor after helper is set, and fills pods and oprs before the
	 * shared lists are loaded.
	 */
	@Override
	public void setModifyItems(){
		pods = helper.getStrPods();
        oprs = helper.getStrOprs();
		super.setModifyItems();     
	}

	@Override
	public void updateTableQty(Cbf cbf, String oldVaule, String newValue) {
		((SummaryComposite)linkComp).updateQty(cbf, oldVaule, newValue);
	}

	@Override
	public void updateTablePod(Cbf cbf, String oldVaule, String newValue) {
		((SummaryComposite)linkComp).updatePodItem(cbf, oldVaule, newValue);
	}

	@Override
	public void updateTableOpr(Cbf cbf, String oldVaule, String newValue) {
		((SummaryComposite)linkComp).updateOprItem(cbf, oldVaule, newValue);
	}
	
	@Override
	public void updateTableSztp(Cbf cbf, String newHeight){
		((SummaryComposite)linkComp).updateSztpItem(cbf, newHeight);
	}

}
