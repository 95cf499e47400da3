/*
 * Passes table events to TableContentProvider and reports quantity changes to one
 * IShiftQtyListener: an add reports true with the added container's size, and a refresh reports
 * false with an empty size.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.viewer.TableContentProvider;
import com.evratia.client.common.viewer.dnd.TableEvent;
import com.evratia.client.plan.shift.ui.viewer.IShiftQtyListener;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;

public class SummaryContentProvider extends TableContentProvider{

	private IShiftQtyListener shiftListener;
	
	public IShiftQtyListener getShiftListener() {
		return shiftListener;
	}

	public void setShiftListener(IShiftQtyListener shiftListener) {
		this.shiftListener = shiftListener;
	}
	
	public void removeShiftListener(){
		this.shiftListener = null;
	}
	
	/**
	 * A listener must be set when add or refresh events arrive, since it is called without a null
	 * check; the receiver must be a ShiftTableModel.
	 */
	@Override
	public void addEvent(TableEvent event) {
		super.addEvent(event);
		ShiftTableModel model = (ShiftTableModel) event.receiver();
		String size = model.getContainer().getSize();
		this.shiftListener.changeQty(true, size, 1);
	}
	
	@Override
	public void removeEvent(TableEvent event) {
		super.removeEvent(event);
	}
	
	@Override
	public void updateEvent(TableEvent event) {
		super.updateEvent(event);
	}
	
	@Override
	public void refreshEvent(TableEvent event) {
		super.refreshEvent(event);
		this.shiftListener.changeQty(false, "", 1);
	}
	
}
