/*
 * Callback told when the shift table's container count changes, by size and quantity.
 */
package com.evratia.client.plan.shift.ui.viewer;

public interface IShiftQtyListener {	
	public void changeQty(boolean isAdd, String size, int totalQty);
}
