/*
 * Table content provider that reports row changes to an optional quantity listener. Each added
 * ShiftTableModel row reports one more container of its size. Each refresh reports a removal of
 * one with an empty size.
 */
package com.evratia.client.plan.shift.ui.viewer;

import com.evratia.client.common.viewer.TableContentProvider;
import com.evratia.client.common.viewer.dnd.TableEvent;

public class ShiftContentProvider extends TableContentProvider {
	
	private IShiftQtyListener shiftListener;

	public IShiftQtyListener getShiftListener() {
		return shiftListener;
	}

	public void setShiftListener(IShiftQtyListener shiftListener) {
		this.shiftListener = shiftListener;
	}
	
	public void removeShiftListener() {
		this.shiftListener = null;
	}
	
	public void addEvent(TableEvent e) {
		super.addEvent(e);
		if (e.receiver() instanceof ShiftTableModel) {
			ShiftTableModel updateTableModel = (ShiftTableModel) e.receiver();
			String size = updateTableModel.getContainer().getSize();
			if (shiftListener != null) {
				// Added rows of any other type are passed to the superclass but not counted.
				shiftListener.changeQty(true, size,1);
			}
		}
	}
	
	public void removeEvent(TableEvent e) {
		super.removeEvent(e);
	}
	
	public void updateEvent(TableEvent e) {
		super.updateEvent(e);
	}

	public void refreshEvent(TableEvent e){
		super.refreshEvent(e);
		if (shiftListener != null) {
			// Fires on every refresh whenever a listener is set.
			shiftListener.changeQty(false,"",1);
		}		
	}
}
