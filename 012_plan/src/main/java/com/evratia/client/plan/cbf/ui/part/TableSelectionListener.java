/*
 * Reacts to a table selection by taking only the first selected element. When it is a
 * CbfTableModel, its Cbf is stored in PlanOption, and the containers on it that are not planned
 * are gathered by container number and stored as booking containers.
 */
package com.evratia.client.plan.cbf.ui.part;

import com.evratia.client.cbf.view.CbfTableModel;
import com.evratia.client.common.plan.xml.CbfContainer;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.server.cbf.model.Cbf;

import java.util.Hashtable;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class TableSelectionListener implements ISelectionChangedListener {
	public void selectionChanged(SelectionChangedEvent event) {
		//첫번째 선택한 객체를 참조하도록 한다.
		IStructuredSelection ss = (IStructuredSelection) event.getSelection();
		Object obj = ss.getFirstElement();
		if (obj instanceof CbfTableModel) {
			Cbf cbf = ((CbfTableModel)obj).getCbf();
			PlanOption.setCbf(cbf);
			
			if( cbf.getCntrs().size() > 0 )
			{
				Hashtable cntrs = new Hashtable();
				CbfContainer cbfcntr;
				for(int i=0; i < cbf.getCntrs().size(); i++)
				{
					cbfcntr = (CbfContainer)cbf.getCntrs().get(i);
					if( cbfcntr.isPlanned() == false )
					{
						// A repeated container number keeps the last container with that number.
						cntrs.put(cbfcntr.getCntrNo(), cbfcntr);
					}
				}
				// Booking containers are replaced only when at least one unplanned container
				// exists, so a Cbf whose containers are all planned leaves the earlier set in
				// PlanOption.
				if( cntrs.size() > 0)
					PlanOption.setBookingCntrs(cntrs);
			}
		}
	}
}
