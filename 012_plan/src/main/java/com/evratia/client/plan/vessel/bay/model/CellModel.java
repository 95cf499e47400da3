/*
 * Model behind one bay cell. It holds a primary PlanSlot, a second PlanSlot for a combined cell,
 * and zoom, display and copy-paste state. isAvailable decides from slot occupancy, the combine
 * flag and a preference whether the cell can take a container. The planning methods rebind the
 * slots when needed and fire plan change events named in IModelPropertyIds. The POD and data
 * changes also tell the bay to refresh its status. The active slot is chosen by comparing cell
 * size with PlanOption.getLength().
 */
package com.evratia.client.plan.vessel.bay.model;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.WeightCalculation;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.jface.preference.IPreferenceStore;

public class CellModel extends AbstractModelElement
{
	private PlanSlot oslot;
	private PlanSlot oslotB; // second slot of a combined cell
	
	private int zoom;
	private int display;
	private int displayLi;
	
	private boolean bcombine; 
	private boolean bunuable;

	private boolean doPaste;

	private VContainer copiedContainer;
	
	public CellModel(PlanSlot objs)
	{
		this.oslot = objs;
	}
	
	public void setOasisSlot( PlanSlot os )
	{
		this.oslot = os;
	}
	
	public PlanSlot getOasisSlot()
	{
		return this.oslot;
	}
	
	public PlanSlot getOasisSlotB()
	{
		return this.oslotB;
	}
	
	public void setOasisSlotB( PlanSlot os )
	{
		this.oslotB = os;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}
	
	public int getZoom() {
		return zoom;
	}

	public void setDisplay(int disp) {
		this.display = disp;
	}
	
	public int getDisplay() {
		return display;
	}
	
	public int getDisplayLi() {
		return displayLi;
	}

	public void setDisplayLi(int dispLi) {
		this.displayLi = dispLi;
	}
	
	public void setCombined( boolean b ){
		this.bcombine = b;
	}
	
	public boolean getCombined(){
		return bcombine;
	}
	
	public boolean isBunuable(){
		return bunuable;
	}
	
	public void setBunuable( boolean unuable ){
		this.bunuable = unuable;
	}
	
	public boolean isAvailable()
	{
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean isNotDistiguishSize = store.getBoolean("plan.action.move.distiguish");
		
		// Here a set oslotB marks the cell as combined, while the later check uses the bcombine
		// flag; the two are set separately.
		if( this.oslotB == null )
		{
			if( this.oslot.isBoccupy() && oslot.getContainer() == null ) return false;
		}
		else	// Combined
		{
			// The slot whose cell size equals the current length is checked. For example, with
			// length "4" and an oslot cell size of 2, oslotB is checked.
			if( String.valueOf(this.oslot.getSlot().getCellSize()).equals(PlanOption.getLength()) )
			{
				// In this case the preference value is returned instead of false.
				if( this.oslot.isBoccupy() && oslot.getContainer() == null ) return isNotDistiguishSize;
			}
			else
			{
				if( this.oslotB.isBoccupy() && oslotB.getContainer() == null ) return isNotDistiguishSize;
			}
		}
		if( bcombine )
		{
			// When oslot's cell size does not match the length, oslotB alone decides the result:
			// false if it is occupied or its slot type is "U", otherwise true.
			if( !PlanOption.getLength().matches(String.valueOf(this.oslot.getSlot().getCellSize())) )
			{
				if( oslotB != null && (oslotB.isBoccupy() || "U".equals(oslotB.getSlot().getSlotType()) ))
				{
					return false;
				}
				return true;
			}
		}
		
		return true;
	}
	
	public void LIPlanning( VContainer container, PlanSlot mySlot, PlanSlot mySlotB )
	{
		// Slots are compared by reference. Both are replaced only when a different slot is passed,
		// so mySlotB is ignored if mySlot is already current.
		if( oslot != mySlot )
		{
			oslot = mySlot;
			oslotB = mySlotB;
		}
		
		mySlot.occurePlanChangeEvent(container, IModelPropertyIds.ADD_LI);
		
		int iover = 0;
		// Each over-slot string is added only when non-empty, and a non-empty one must parse as an
		// integer. For example, "2", "" and "1" sum to 3, which fires a CHANGE_PROPERTY event
		// after ADD_LI.
		if( container.over_sloth.length() > 0 ) iover += Integer.valueOf(container.over_sloth).intValue();
		if( container.over_slotp.length() > 0 ) iover += Integer.valueOf(container.over_slotp).intValue();
		if( container.over_slots.length() > 0 ) iover += Integer.valueOf(container.over_slots).intValue();
		
		if( iover > 0 ) mySlot.occurePlanChangeEvent(container, IModelPropertyIds.CHANGE_PROPERTY);
		
		// 20HC, 53, 53HC 중 하나라도 있는지 확인
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		// Each size sets its preference flag and marks the type as changed only the first time.
		// The SIZE_HIGH case also requires a cell size of 2.
		if( CntrProperty.SIZE_HIGH.equals(container.size) && mySlot.getSlot().getCellSize() == 2 )
		{
			if( !store.getBoolean("plan.inquiry.table.20hc") )
			{
				store.setValue("plan.inquiry.table.20hc", true);
				PlanOption.setTypeChanged(true);
			}
		}
		else if ( CntrProperty.SIZE_DW.equals(container.size) )
		{
			if( !store.getBoolean("plan.inquiry.table.53") )
			{
				store.setValue("plan.inquiry.table.53", true);
				PlanOption.setTypeChanged(true);
			}
		}
		else if ( CntrProperty.SIZE_DX.equals(container.size) )
		{
			if( !store.getBoolean("plan.inquiry.table.53hc") )
			{
				store.setValue("plan.inquiry.table.53hc", true);
				PlanOption.setTypeChanged(true);
			}
		}	
	}
	
	public void RemoveLI()
	{
		VContainer container = oslot.getContainer();
		// The weight is passed in tenths and truncated, so 12.34 becomes 123. The slot must hold a
		// container, and the weight is adjusted before REMOVE_LI fires.
		if( container.weight > 0 ) WeightCalculation.weightRegulation(true, oslot.getSlot(), (int)(container.weight*10), false);
		oslot.occurePlanChangeEvent(container, IModelPropertyIds.REMOVE_LI);
	}
	
	public void RemoveLI(PlanSlot mySlot, PlanSlot mySlotB){
		// Rebinds the slots the same way LIPlanning does before removing.
		if( oslot != mySlot )
		{
			oslot = mySlot;
			oslotB = mySlotB;
		}
		
		VContainer container = oslot.getContainer();
		if( container.weight > 0 ) WeightCalculation.weightRegulation(true, oslot.getSlot(), (int)(container.weight*10), false);
		
		mySlot.occurePlanChangeEvent(container, IModelPropertyIds.REMOVE_LI);
	}
	
	public void PodChange( VContainer ocntr )
	{
		oslot.occurePlanChangeEvent(ocntr, IModelPropertyIds.CHANGE_POD);
		
		// After the event, the bay looked up by the slot's bay index is told its status changed.
		// ClearOverSlot does not do this.
		OasisDataManager.getObay(oslot.getSlot().getBayIdx()).occurChangeStatus();
	}
	
	public void DataChange( VContainer ocntr )
	{
		oslot.occurePlanChangeEvent(ocntr, IModelPropertyIds.CHANGE_PROPERTY);
		
		OasisDataManager.getObay(oslot.getSlot().getBayIdx()).occurChangeStatus();
	}
	
	public void ClearOverSlot( VContainer ocntr )
	{
		oslot.occurePlanChangeEvent(ocntr, IModelPropertyIds.CLEAR_OVER_SLOT);
	}
	
	public PlanSlot getCurrentSlot()
	{
		PlanSlot mySlot = oslot;
		if( bcombine )
		{
			String length = PlanOption.getLength();
			String mySize = String.valueOf(mySlot.getSlot().getCellSize());
			
			// With bcombine set, oslotB is current whenever oslot's cell size does not match the
			// length.
			if( !length.matches(mySize) )
			{
				mySlot = oslotB;
			}
		}
		return mySlot;
	}

	
	public VContainer getCopiedContainer() {
		return copiedContainer;
	}

	
	public void setCopiedContainer(VContainer copiedContainer) {
		this.copiedContainer = copiedContainer;
	}
	public boolean isDoPaste() {
		return doPaste;
	}
	public void setDoPaste(boolean doPaste) {
		this.doPaste = doPaste;
	}
	
	
}
