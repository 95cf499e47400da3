/*
 * Callback with a source object and a sub-object when a quantity changes.
 */
package com.evratia.client.plan.vessel.side.ui.part;

public interface ICraneAssignListener {
	public void changeQtyAction(Object src , Object sub);
}
