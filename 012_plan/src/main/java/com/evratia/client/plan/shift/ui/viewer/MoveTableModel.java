/*
 * Table row for the move table that carries one container and an optional plan slot; setContainer
 * also copies the container's key into the row key, so the container passed in must be non-null.
 */
package com.evratia.client.plan.shift.ui.viewer;

import com.evratia.client.common.viewer.AbstractTableModel;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.server.plan.domain.VContainer;

public class MoveTableModel extends AbstractTableModel {
	private VContainer ocontainer;
	private PlanSlot oslot;
	
	public void setContainer( VContainer acontainer )
	{
		this.ocontainer = acontainer;
		setKey(acontainer.key);
	}
	public VContainer getContainer()
	{
		return this.ocontainer;
	}
	
	public void setOasisSlot( PlanSlot aslot )
	{
		this.oslot = aslot;
	}
	public PlanSlot getOasisSlot()
	{
		return this.oslot;
	}
}
