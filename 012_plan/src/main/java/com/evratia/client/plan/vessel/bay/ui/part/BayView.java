/*
 * Shows every bay of one hatch of the current vessel side by side in a graphical viewer.
 * buildBayView fetches the vessel, applies the zoom and wraps one bay layer model per bay in a
 * root model. It hands that model to the viewer and then restarts bay flickering.
 * initializeGraphicalViewer and updateCntrs both call it with the inherited zoom and iSelHatch, so
 * each refresh rebuilds the whole picture.
 */
package com.evratia.client.plan.vessel.bay.ui.part;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.client.plan.vessel.bay.model.BayLayerModel;
import com.evratia.client.plan.vessel.bay.model.RootLayerModel;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;

/**
 * 
 * It is the part for bay view.
 *
 */
public class BayView extends AbstractBayView {
	public static final String ID = "com.evratia.client.plan.vessel.bay.ui.part.BayView"; //$NON-NLS-1$

	public static final String HEAD = "Bay View";
	
	public static final String IMAGE = "bay_a.ico";

	
	public static boolean isUpdatable = true;
	
	
	@Override
	protected void initializeGraphicalViewer() {
		buildBayView(zoom, iSelHatch);
	}
	
	@Override
	protected void buildBayView(int iZoom, int iHatch) {

		try {		
			// The vessel is read again on every build, so a rebuild through updateCntrs uses the
			// data manager's current vessel.
			setVessel(OasisDataManager.getMyVessel());
			
			setZoomSize(iZoom);
			
			RootLayerModel parent = new RootLayerModel();
			Hatch hatch = getVessel().getHatch(iHatch);

			// location gives each bay the next column. With start bay 1 and end bay 3 the bays
			// land at x 0, 1 and 2, in the order 1,2,3 or 3,2,1.
			int location = 0;
			BayLayerModel baymodel;
			IPreferenceStore prfStore = Activator.getDefault().getPreferenceStore();
			
			// bays are laid out from start to end bay or in reverse, depending on the arrange preference
			if(prfStore.getInt("plan.display.bay.aggange")==DisplayConst.DISP_BAY_ARRANGE_RIGHT ) {
				for(int i=hatch.getStartBay(); i<=hatch.getEndBay(); i++) {
					baymodel = getBayLayerModel(i, new Point(location++, 0));
					parent.addChild(baymodel);
				}
			} else {
				for(int i=hatch.getEndBay(); i>=hatch.getStartBay(); i--) {
					baymodel = getBayLayerModel(i, new Point(location++, 0));
					parent.addChild(baymodel);
				}				
			}

			getGraphicalViewer().setContents(parent);
			// Flickering is stopped before it is started again, so each rebuild restarts it once.
			FlickerManager.bayFlickeringStop();
			FlickerManager.bayFlickering();		
			
		} catch (Exception e) {
			// Any exception ends the build before or at setContents and is passed to
			// ExceptionHandler with a message built from it.
			String msg = PlanMessages.getString("Bay view-"+e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}
	

	@Override
	public void dispose() {

		super.dispose();
	}
	

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {

		super.selectionChanged(part, selection);

		if (this.equals(this.getSite().getPage().getActivePart())) {
		}
	}
	
	@Override
	public void changeCntrs(ArrayList list, boolean badd) {
		
	}

	@Override
	public void changePOL() {
		
	}

	@Override
	public void updateCntrs() {
		buildBayView(zoom, iSelHatch);
	}
}
