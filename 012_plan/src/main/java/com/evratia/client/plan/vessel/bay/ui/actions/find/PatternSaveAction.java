/*
 * Collects stowage patterns from the active bay edit parts and sends them to the server in one
 * batch update. save walks each BayLayerEditPart in the given list and inspects its
 * PatternEditPart children. It keeps a pattern only when its bay code matches the owning bay and
 * every key field is filled. It then calls updateByBatchPlanList and finally the inherited run.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.find;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.editparts.BayLayerEditPart;
import com.evratia.client.plan.vessel.bay.editparts.PatternEditPart;
import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;
import com.evratia.client.plan.vessel.bay.ui.part.PatternView;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class PatternSaveAction extends AbstractBayEditorAction {
	private static final Logger log = Logger.getLogger(PatternSaveAction.class);
	
	public PatternSaveAction() {
		setId("PatternSaveAction");
		setText("Save");
		setImageDescriptor(ResourceImages.getImageDescriptor("save3.png"));
	}

	public void save(PatternView view, List actives){
		ArrayList<SimulationPlanDomain> updateList = new ArrayList<SimulationPlanDomain>();
		SimulationPlanDomain pattern = null;
		PatternEditPart patternEp = null;
		
		for(Object objBay:actives){
			if(objBay instanceof BayLayerEditPart){
				for(Object obj:((BayLayerEditPart)objBay).getChildren()){
					if(obj instanceof PatternEditPart){
						patternEp = (PatternEditPart)obj;
						pattern = patternEp.getModel().getPattern();
						
						// only patterns belonging to this bay with all key fields filled are saved
						if(!"".equals(NullChecker.fixNullString(pattern.getBayCd()))
						&& patternEp.getModel().getBay().getBayNo().equals(pattern.getBayCd().substring(1))){
							if(!"".equals(NullChecker.fixNullString(pattern.getPlnPodCd()))
							&& !"".equals(NullChecker.fixNullString(pattern.getPlnPolCd()))
							&& !"".equals(NullChecker.fixNullString(pattern.getMdlVerId()))
							&& !"".equals(NullChecker.fixNullString(pattern.getBayCd()))
							&& !"".equals(NullChecker.fixNullString(pattern.getHtchCvrCd()))){
								updateList.add(pattern);
							}
						}
					}
				}					
			}
		}
		
		// The server call is skipped when no pattern qualified, so no empty batch is sent.
		if(updateList.size() > 0){
			ModelManagerServer.getInstance().updateByBatchPlanList(updateList);
		}
		
		super.run();
	}
}
