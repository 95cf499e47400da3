/*
 * After a mouse release finishes the normal marquee selection, this tool scans the viewer's
 * selection for the first hatch-tier edit part. It makes that hatch's first bay the current bay in
 * the data manager, then opens the bay view by the hatch index. Other selected parts are ignored,
 * and the loop stops after the first hatch-tier part.
 */
package com.evratia.client.plan.vessel.side.ui.part;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.OpenBayViewAction;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.bay.ui.tools.BayMarqueeSelectionTool;
import com.evratia.client.plan.vessel.crane.editparts.HatchTierEditPart;
import com.evratia.client.plan.vessel.crane.model.HatchTierModel;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.MouseEvent;

class ManagerViewSelectionTool extends BayMarqueeSelectionTool {

	@Override
	public void mouseUp(MouseEvent me, EditPartViewer viewer) {
		super.mouseUp(me, viewer);
		
		List list = ((IStructuredSelection)this.getViewer().getSelection()).toList();
		for(int i=0; i< list.size(); i++)
		{
			EditPart epart = (EditPart)list.get(i);
			if(epart instanceof HatchTierEditPart)
			{
				HatchTierModel smodel = (HatchTierModel)epart.getModel();
				// Only the first bay of the hatch becomes the current bay, and that happens before
				// the bay view opens.
				OasisBay obay = (OasisBay)smodel.getBays().get(0);
				OasisDataManager.getInstance().setCurrentBay(obay.getBay().getBayIdx());
				OpenBayViewAction.openBaybyHatchIdx(smodel.getIhatch());
				break;
			}
		}
	}

}
