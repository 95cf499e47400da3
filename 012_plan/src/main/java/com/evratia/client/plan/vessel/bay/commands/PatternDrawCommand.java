/*
 * Fills the selected patterns with a POD and the active cargo flag, and gives each pair bay the
 * same pattern. The POD is taken from the plan option at construction, and canExecute blocks a
 * drop onto a pattern that already has a POD while no cargo type is active. execute snapshots all
 * targets, edits them, re-inspects each touched bay once and then lets the base execute send the
 * draw event.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.editparts.BayLayerEditPart;
import com.evratia.client.plan.vessel.bay.editparts.PatternEditPart;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.gef.EditPartViewer;

/**
 * Container Pattern을    Bay layer 에 Draw 한다. <br>
 * Pair Bay에도 동일한  Pattern을 적용한다.
 */
public class PatternDrawCommand extends PatternCommand {
	private static final Logger log = Logger.getLogger(PatternDrawCommand.class);

	/**
	 * Read once in the constructor, so redo reapplies the same POD even if the option has changed
	 * since.
	 */
	private String newPod = "";
	
	public PatternDrawCommand(EditPartViewer viewer, Collection newSelections) {
		super(viewer, newSelections);
		
		this.newPod = PlanOption.getPod(); 
	}

	public boolean canExecute() {
		PatternEditPart editPart = null;
		for (Object obj : getTargetList()) {
			if (obj instanceof PatternEditPart) {
				editPart = (PatternEditPart) obj;
				
				//Cargo type이 없을 때는 POD가 할당된 Pattern에 DRAG & DROP 안된다..
				if( !NullChecker.isNullOrEmpty(editPart.getModel().getPattern().getPlnPodCd())
						&& NullChecker.isNullOrEmpty(OptimizeHelper.getInstance().getCgo_type())){
					return false;
				}
			}
		}
		
		// Reached only when every target has no POD or a cargo type is active.
		return super.canExecute();
	}
	
	public void execute() {
		
		try{
			oldPtList = new ArrayList<SimulationPlanDomain>();
			PatternEditPart editPart = null;
			HashMap<String, BayLayerEditPart> map = new HashMap<String, BayLayerEditPart>();
			
			for (Object obj : getTargetList()) {
				if (obj instanceof PatternEditPart) 
				{
					editPart = (PatternEditPart) obj;
					
					stackOldValue( editPart.getModel().getPattern());
				}
			}
			
			for (Object obj : getTargetList()) {
				if (obj instanceof PatternEditPart) 
				{
					editPart = (PatternEditPart) obj;
					
					// An existing POD is kept; only an empty one takes newPod.
					if(NullChecker.isNullOrEmpty(editPart.getModel().getPattern().getPlnPodCd()))
						editPart.getModel().getPattern().setPlnPodCd(newPod);
					
					if( "RF".equals(OptimizeHelper.getInstance().getCgo_type())){
						editPart.getModel().getPattern().setCgoRf("RF");
					}
					
					// Cargo type D7 is stored in the Cgo45 field. Each type sets only its own
					// flag, and with no type only the POD changes.
					if( "D7".equals(OptimizeHelper.getInstance().getCgo_type())){
						editPart.getModel().getPattern().setCgo45("D7");
					}
					
					if( "AK".equals(OptimizeHelper.getInstance().getCgo_type())){
						editPart.getModel().getPattern().setCgoAk("AK");
					}
					
					if( "DG".equals(OptimizeHelper.getInstance().getCgo_type())){
						editPart.getModel().getPattern().setCgoDg("DG");
					}
					
					editPart.getFigure().repaint();
					
					map.put(editPart.getParent().toString(), (BayLayerEditPart)editPart.getParent());
					
					changePairPattern(editPart);
				}
			}
		
			Iterator<String> it = map.keySet().iterator();
			BayLayerEditPart bayEp = null;
			while(it.hasNext()){
				bayEp = map.get(it.next());
				bayEp.getModel().inspectSpecialCargo();
				bayEp.getFigure().repaint();
			}
			
		}catch (Exception e) {
			// A failure is only logged; the base execute still fires the event for whatever was
			// already changed.
			log.error(e);
		}
		// super의 execute에서 Event 전송
		super.execute();
	}
	
}
