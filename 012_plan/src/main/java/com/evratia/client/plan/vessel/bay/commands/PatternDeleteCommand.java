/*
 * Clears the selected patterns and their pair-bay patterns. execute snapshots every target before
 * changing any, so a pair that is itself selected is saved in its old state, then clears each one
 * according to the current cargo type and re-inspects and repaints each touched bay once.
 * Exceptions are only logged, and the base execute still runs to send the delete event.
 */
package com.evratia.client.plan.vessel.bay.commands;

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
 * 선택한 Pattern들을 삭제한다.
 */
public class PatternDeleteCommand extends PatternCommand {
	private static final Logger log = Logger.getLogger(PatternDeleteCommand.class);
	
	public PatternDeleteCommand(EditPartViewer viewer, Collection newSelections) {
		super(viewer, newSelections);
	}

	public void execute() {
		
		try{
			// Reset on every run, so a redo stacks fresh values instead of appending to the
			// previous run's list.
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
					
					copyPatternValue( null, editPart.getModel().getPattern());
					
					// Model의 갱신내용을 View에 반영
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
			log.error(e);
		}
		
		// super의 execute 에서 Event 전송
		super.execute();
	}
}
