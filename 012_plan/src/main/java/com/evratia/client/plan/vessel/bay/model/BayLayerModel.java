/*
 * Model for one bay layer. It keeps the OasisBay, an untyped child list, display settings (zoom,
 * cell size, mode, view type, combined) and flags for special cargo and for hold start and end.
 * Inserting a PatternModel at an index re-scans the children and rebuilds the special-cargo flags
 * from their patterns.
 */
package com.evratia.client.plan.vessel.bay.model;

import com.evratia.client.plan.obj.OasisBay;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.util.ArrayList;
import java.util.List;

public class BayLayerModel extends AbstractModelElement 
{
	/**
	 * Children are stored as Object, and addChild(Object) assumes each one is an
	 * AbstractModelElement.
	 */
	private List children = new ArrayList();
	private OasisBay obay;
	
	private int zoom;
	private int cellSize;
	
	private int baymode;
	
	private boolean combined;
	
	private int viewType = 0;
	
	private boolean isCargoRf = false;
	private boolean isCargo45 = false;
	private boolean isCargoAk = false;
	
	private boolean isHoldStart = false;
	private boolean isHoldEnd = false;
	
	public BayLayerModel(OasisBay obay)
	{
		this.obay = obay;		
	}	
	
	public void addChild(Object child) 
	{		
		// The child must be an AbstractModelElement, or the cast fails after the child is already
		// in the list. This form does not refresh the special-cargo flags.
		children.add( child );
		((AbstractModelElement)child).setParent( this );
	}
	
	public void addChild( int index, Object child  )
	{
		children.add(index, child);
		// Only PatternModel children get a parent link here and trigger a fresh special-cargo
		// scan.
		if( child instanceof PatternModel )
		{
			((AbstractModelElement)child).setParent( this );
			inspectSpecialCargo();
		}
	}
	
	public List getChildren() 
	{
		return children;
	}
	
	public OasisBay getObay() {
		return obay;
	}
	
	public void setZoom(int zoom) {
		this.zoom = zoom;
	}
	
	public int getZoom() {
		return zoom;
	}
	
	public void setBayMode( int mode) {
		this.baymode = mode;
	}
	
	public int getMode() {
		return this.baymode;
	}
	
	public boolean isCombined() {
		return combined;
	}
	
	public void setCombined(boolean combined) {
		this.combined = combined;
	}
	
	public int getViewType() {
		return viewType;
	}
	
	public void setViewType( int viewType) {
		this.viewType = viewType;
	}	
	
	/**
	 * 10개의 cgo만 검사.
	 */
	public void inspectSpecialCargo()
	{
		SimulationPlanDomain pattern = null;
		int inspectedHatchCover = 0;
		// The flags are cleared first, so the result reflects only the current children. Once a
		// flag is set during the scan, it stays true.
		isCargoRf = false;
		isCargo45 = false;
		isCargoAk = false;
		for ( Object obj : this.getChildren() ) 
		{
			if ( obj instanceof PatternModel ) 
			{
				pattern = ((PatternModel) obj).getPattern();
				
				if( pattern.getCgoRf() != null && !"".equals(pattern.getCgoRf()) ){
					makeCargoRfExist();
				}
				
				if( pattern.getCgo45() != null && !"".equals(pattern.getCgo45()) ){
					makeCargo45Exist();
				}
				
				if( pattern.getCgoAk() != null && !"".equals(pattern.getCgoAk()) ){
					makeCargoAkExist();
				}
				
				// Only PatternModel children count toward the limit; other children are skipped
				// without being counted.
				inspectedHatchCover++;
				if( inspectedHatchCover >= 10 ) break;
			}
		}
	}

	
	/**
	 * These setters only turn a flag on. A flag is cleared only by the next inspectSpecialCargo.
	 */
	public void makeCargoRfExist(){
		isCargoRf = true;
	}
	
	public void makeCargo45Exist(){
		isCargo45 = true;
	}
	
	public void makeCargoAkExist(){
		isCargoAk = true;
	}
	
	public boolean isCargoRf() {
		return isCargoRf;
	}
	
	public boolean isCargo45(){
		return isCargo45;
	}
	
	public boolean isCargoAk(){
		return isCargoAk;
	}

	public int getCellSize() {
		return cellSize;
	}

	public void setCellSize(int cellSize) {
		this.cellSize = cellSize;
	}

	public void setHoldStart( boolean value){
		this.isHoldStart = value;
	}
	
	public void setHoldEnd( boolean value){
		this.isHoldEnd = value;
	}
	
	public boolean isHoldStart(){
		return this.isHoldStart; 
	}
	
	public boolean isHoldEnd(){
		return this.isHoldEnd; 
	}
	
	
}
