/*
 * Cell editing for the cargo table, built on CellModifier. Before the base class builds its edit
 * items, it loads the POD and operator choices from helper. It then forwards quantity, POD,
 * operator and size-type changes to linkComp, which it casts to SummaryComposite so the summary
 * view follows each edit.
 */
package com.evratia.client.cbf.view;

import com.evratia.client.cbf.ui.sum.SummaryComposite;
import com.evratia.client.cbf.ui.widget.CbfDetailComposite;
import com.evratia.server.cbf.model.Cbf;

public class CargoCellModifier extends CellModifier {
	
    public CargoCellModifier(CbfDetailComposite parent) {
    	super(parent);    
    }
    
    @Override
    public void setModifyItems(){
		// Both lists are assigned before super.setModifyItems() runs, so the base method sees the
		// current choices.
		pods 	= helper.getStrPods();
		oprs 	= helper.getStrOprs();
		super.setModifyItems();
	}
    
	@Override
	public void updateTableQty(Cbf cbf, String oldVaule, String newValue){
		((SummaryComposite)linkComp).updateQty(cbf, oldVaule, newValue);
	}
	
	@Override
	public void updateTablePod(Cbf cbf, String oldVaule, String newValue){
		((SummaryComposite)linkComp).updatePodItem(cbf, oldVaule, newValue);
	}
	
	@Override
	public void updateTableOpr(Cbf cbf, String oldVaule, String newValue){
		((SummaryComposite)linkComp).updateOprItem(cbf, oldVaule, newValue);
	}
	
	@Override
	public void updateTableSztp(Cbf cbf, String newHeight){
		((SummaryComposite)linkComp).updateSztpItem(cbf, newHeight);
	}	
}
