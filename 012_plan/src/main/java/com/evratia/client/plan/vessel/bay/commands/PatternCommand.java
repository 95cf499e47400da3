/*
 * Base of the undoable pattern edits on a bay layer view: the draw, delete and swap subclasses
 * change the PatternEditPart models in the selection, and this class turns the result into
 * simulation-data updates and a property event. A subclass's execute must first fill oldPtList
 * with stackOldValue in selection order, then change the patterns, then call this execute, which
 * picks the event by subclass type and fires it. undo copies the stacked values back by position
 * and fires an undo event, and redo clears the selection and runs the command again through the
 * base class. Changes reach paired bays through changePairPattern.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.opti.service.functions.OptiBinder;
import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.editparts.BayLayerEditPart;
import com.evratia.client.plan.vessel.bay.editparts.PatternEditPart;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.jface.viewers.StructuredSelection;

public class PatternCommand extends Command {

	private static final Logger log = Logger.getLogger(PatternCommand.class);

	private EditPartViewer viewer;

	/**
	 * The selection is captured once at construction, so later selection changes do not alter the
	 * target set.
	 */
	private Object[] list;

	/**
	 * Copies of each target's pattern values taken before the change, in the same order as the
	 * PatternEditParts in list; undo and the draw event match entries by that index.
	 */
	protected List<SimulationPlanDomain>  oldPtList  = new ArrayList<SimulationPlanDomain>();
	
	public PatternCommand(EditPartViewer viewer, Collection newSelections) {
		this.viewer = viewer;
		this.list = newSelections.toArray();
	}

	/**
	 * Finds the pattern in another bay of the same hatch whose hatch cover index and hatch
	 * position match the origin, gives it the origin's pattern, repaints it and re-inspects its
	 * bay's special cargo. Only the first match is changed; isFound stops the outer bay loop as
	 * well as the inner one.
	 */
	protected void changePairPattern(PatternEditPart originEp) {

		BayLayerEditPart bayEp = null;
		PatternEditPart pairEp = null;
		boolean isFound = false;

		for (Object obj : viewer.getContents().getChildren()) {
			if (obj instanceof BayLayerEditPart) {
				bayEp = (BayLayerEditPart) obj;
				for (Object pObj : bayEp.getChildren()) {
					if (pObj instanceof PatternEditPart) {
						pairEp = (PatternEditPart) pObj;

						if ((pairEp.getModel().getBay().getHatchNo().equals(originEp.getModel().getBay().getHatchNo()))
								&& !(pairEp.getModel().getBay().getBayNo().equals(originEp.getModel().getBay().getBayNo()))
								&& (pairEp.getModel().getHatchCoverIndex() == originEp.getModel().getHatchCoverIndex())
								&& pairEp.getModel().getHatchVpsn().equals(originEp.getModel().getHatchVpsn())) {

							pairEp.getModel().setPattern(originEp.getModel().getPattern());
							pairEp.getFigure().repaint();

							isFound = true;
							inspectSpecialCargoInBay(pairEp);
							break;
						}
					}
				}
			}

			if (isFound){
				break;
			}
		}
	}

	protected void inspectSpecialCargoInBay(PatternEditPart ep){

		ep.getModel().getParent().inspectSpecialCargo();
		((BayLayerEditPart)ep.getParent()).getFigure().repaint();
	}

	
	
	protected EditPartViewer getViewer() {
		return this.viewer;
	}

	/**
	 * A null source means clear. An empty or null cargo type clears the POD and all cargo flags,
	 * and a known type clears only its own flag. Any other type clears nothing. Hatch
	 * code and position code are not copied.
	 */
	protected void copyPatternValue(SimulationPlanDomain 			from, 
									SimulationPlanDomain 			to){

		if( from != null){
			to.setBayCd(from.getBayCd());
			to.setHtchCvrCd(from.getHtchCvrCd());
			to.setPlnPolCd(from.getPlnPolCd());
			to.setMdlVerId(from.getMdlVerId());
			to.setPlnPodCd(from.getPlnPodCd());
			to. setCgoRf(from.getCgoRf());
			to.setCgo45(from.getCgo45());
			to.setCgoAk(from.getCgoAk());
			to. setCgoDg(from.getCgoDg());
		}
		else{
			if( NullChecker.isNullOrEmpty(OptimizeHelper.getInstance().getCgo_type())){
				to.setPlnPodCd("");
				to. setCgoRf("");
				to.setCgoAk("");
				to.setCgo45("");
				to.setCgoDg("");
			}
			else if( "RF".equals(OptimizeHelper.getInstance().getCgo_type())){
				to. setCgoRf("");
			} 
			else if( "AK".equals(OptimizeHelper.getInstance().getCgo_type())){
				to.setCgoAk("");
			} 
			else if( "D7".equals(OptimizeHelper.getInstance().getCgo_type())){
				to.setCgo45("");
			} 
			else if( "DG".equals(OptimizeHelper.getInstance().getCgo_type())){
				to.setCgoDg("");
			} 
		}
	}
	
	/**
	 * Stores a fresh copy rather than the live pattern, so later edits to the pattern do not
	 * change the saved value.
	 */
	protected void stackOldValue( SimulationPlanDomain newPattern){
		SimulationPlanDomain oldPattern = new SimulationPlanDomain();
		copyPatternValue( newPattern, oldPattern);
		oldPtList.add( oldPattern);
	}
	
	/**
	 * Used only for a delete with no cargo type: when the pattern has from-hatch fields, they
	 * become its current hatch, cover and position codes and are then blanked.
	 */
	protected void deleteOldValue( SimulationPlanDomain newPattern){
		if(!NullChecker.isNullOrEmpty(newPattern.getFmHtchCd())){
			newPattern.setHtchCd(newPattern.getFmHtchCd());
			newPattern.setHtchCvrCd(newPattern.getFmHtchCvrCd());
			newPattern.setVpsnCd(newPattern.getFmVpsnCd());
			
			newPattern.setFmHtchCd("");
			newPattern.setFmHtchCvrCd("");
			newPattern.setFmVpsnCd("");
		}
	}
	
	/**
	 * Walks the targets in the same order stackOldValue used, so the i-th PatternEditPart gets the
	 * i-th saved value, and i advances only on a restored part. Each touched bay is kept once in
	 * the map, keyed by its toString, so inspection and repaint run once per bay.
	 */
	private void undoList(){
		HashMap<String, BayLayerEditPart> map = new HashMap<String, BayLayerEditPart>();

		int i = 0;
		PatternEditPart editPart = null;
		for (Object obj : getTargetList()) {
			if (obj instanceof PatternEditPart) 
			{
				editPart = (PatternEditPart) obj;
				if(oldPtList.size() > i)
				{
					copyPatternValue( oldPtList.get(i++),editPart.getModel().getPattern());
					map.put(editPart.getParent().toString(), (BayLayerEditPart)editPart.getParent());
					changePairPattern(editPart);
				}
			}
		}
	
		Iterator<String> it = map.keySet().iterator();
		BayLayerEditPart bayEp = null;
		while(it.hasNext()){
			bayEp = map.get(it.next());
			bayEp.getModel().inspectSpecialCargo();
			bayEp.getFigure().repaint();
		}
	}
	
	/**
	 * Only the three known subclasses produce an event; any other subclass fires nothing. The
	 * event goes out before deleteOldValue, so removeSimulationData still sees the from-hatch
	 * fields.
	 */
	public void execute() {
		super.execute();
		
		String commandType = null;
		if(this instanceof PatternDrawCommand){
			commandType = "EVENT_PATTERN_DRAW";
		}
		else if(this instanceof PatternSwapCommand){
			commandType = "EVENT_PATTERN_SWAP";
		}
		else if(this instanceof PatternDeleteCommand){
			commandType = "EVENT_PATTERN_DELETE";
		}
		
		if(commandType != null)
			firePropertyChange(commandType, oldPtList, extractPatterns(list));

		if(this instanceof PatternDeleteCommand && NullChecker.isNullOrEmpty(OptimizeHelper.getInstance().getCgo_type())){
			for( int i=0; i<extractPatterns(list).size() ;i++ ){
				deleteOldValue( extractPatterns(list).get(i));
			}
		}
	}

	/**
	 * With an empty selection nothing is restored or fired, but the selection is cleared either
	 * way. The undo event only broadcasts; firePropertyChange updates simulation data just for
	 * draw and delete.
	 */
	public void undo() {
		
		if( getTargetList() != null && getTargetList().length > 0){
			undoList();
			
			firePropertyChange("EVENT_PATTERN_UNDO", extractPatterns(list), oldPtList);
		}
		
		viewer.setSelection(new StructuredSelection(new ArrayList()));
	}

	/**
	 * The base redo runs execute again, which rebuilds oldPtList from the current patterns.
	 */
	public void redo() {
		viewer.setSelection(new StructuredSelection(new ArrayList()));
		super.redo();
	}
	
	public Object[] getTargetList(){
		return list;
	}
	
	public List<SimulationPlanDomain> getOldList(){
		return oldPtList;
	}

	/**
	 * Returns the live pattern objects of the PatternEditParts in selection order, skipping any
	 * other selected items.
	 */
	private List<SimulationPlanDomain> extractPatterns(Object[] value) {
		List<SimulationPlanDomain> list = new ArrayList<SimulationPlanDomain>();
		for (Object obj : value) {
			if (obj instanceof PatternEditPart) {
				list.add(((PatternEditPart) obj).getModel().getPattern());
			}
		}
		return list;
	}
	
	/**
	 * Applies the edit to OptimizeHelper's simulation data, then always broadcasts the event
	 * through OptiBinder with SimulationPlanDomain.class as source. The old and new lists are
	 * paired by index.
	 */
	private void firePropertyChange( 	String 								property, 
										List<SimulationPlanDomain>  		oldValue,
										List<SimulationPlanDomain> 			newValue) {
		
		if( "EVENT_PATTERN_DRAW".equals(property)){
			
			for( int i=0; i<newValue.size();i++){
				// bCargo stays true when no known cargo type is active; otherwise it is true only
				// if the old pattern lacked that type's flag. For example, with type RF an old
				// CgoRf of "" gives true and an old "RF" gives false.
				boolean bCargo = true;
				
				if( "D7".equals(OptimizeHelper.getInstance().getCgo_type())) 
					bCargo = NullChecker.isNullOrEmpty(oldValue.get(i).getCgo45());
				
				else if( "RF".equals(OptimizeHelper.getInstance().getCgo_type())) 
					bCargo = NullChecker.isNullOrEmpty(oldValue.get(i).getCgoRf());
				
				else if( "AK".equals(OptimizeHelper.getInstance().getCgo_type())) 
					bCargo = NullChecker.isNullOrEmpty(oldValue.get(i).getCgoAk());
				
				else if( "DG".equals(OptimizeHelper.getInstance().getCgo_type())) 
					bCargo = NullChecker.isNullOrEmpty(oldValue.get(i).getCgoDg());
				
				// The new domain carries only the cargo code, POL, POD and the from and current
				// hatch, cover and position codes; the second argument tells whether the old
				// pattern had no POD.
				SimulationPlanDomain domain = new SimulationPlanDomain();
				domain.setCargoCd( newValue.get(i).getCargoCd());
				domain.setPlnPolCd( newValue.get(i).getPlnPolCd());
				domain. setPlnPodCd( newValue.get(i).getPlnPodCd());
				
				domain.setFmHtchCd(newValue.get(i).getFmHtchCd());
				domain.setFmHtchCvrCd(newValue.get(i).getFmHtchCvrCd());
				domain.setFmVpsnCd(newValue.get(i).getFmVpsnCd());
				
				domain.setHtchCd(newValue.get(i).getHtchCd());
				domain.setHtchCvrCd(newValue.get(i).getHtchCvrCd());
				domain.setVpsnCd(newValue.get(i).getVpsnCd());
				
				OptimizeHelper.getInstance().putSimulationData( 
										domain, 
										NullChecker.isNullOrEmpty(oldValue.get(i).getPlnPodCd()), 
										bCargo);
			}
		}
		else if( "EVENT_PATTERN_DELETE".equals(property)){
			for( int i=0; i<newValue.size();i++){
				// With no cargo type the whole pattern is removed; with one, only that type's data
				// is removed.
				if( NullChecker.isNullOrEmpty(OptimizeHelper.getInstance().getCgo_type())){
					OptimizeHelper.getInstance().removeSimulationData( newValue.get(i));
					OptimizeHelper.getInstance().deletePattern( newValue.get(i));
				}
				else{
					OptimizeHelper.getInstance().removeSimulationData( newValue.get(i), OptimizeHelper.getInstance().getCgo_type());
				}
			}
		}

		PropertyChangeEvent event = new PropertyChangeEvent(SimulationPlanDomain.class, property, oldValue, newValue);
		OptiBinder.getInstance().firePropertyChange(event);
	}
}
