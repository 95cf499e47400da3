/*
 * Shows the bays of one selected hatch in a row and offers two radio toolbar actions that switch
 * the plan container length between 20 and 40. buildBayView rebuilds the viewer contents from the
 * vessel on initialization and on updateCntrs. createActions adds the length buttons and registers
 * the view as a PlanOption listener, so changeLength can keep the radio pair in step with the
 * stored length. dispose removes that listener again. Of the listener callbacks shown, only
 * changeLength has a body.
 */
package com.evratia.client.plan.vessel.bay.ui.part;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.menu.ui.part.IPlanOptionListener;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.client.plan.vessel.bay.model.BayLayerModel;
import com.evratia.client.plan.vessel.bay.model.RootLayerModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.cbf.model.Cbf;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;

/**
 * 
 * It is the part for hatch section view.
 *
 */
public class HatchSectionView extends AbstractBayView implements IPlanOptionListener {
	public static final String ID = "com.evratia.client.plan.vessel.bay.ui.part.HatchSectionView"; //$NON-NLS-1$

	public static final String HEAD = "Hatch View";
	
	public static final String IMAGE = "bay_a.ico";
	
	/** The action to plan 20.*/
	private Action action2;

	/** The action to plan 40.*/
	private Action action4;		
	
	@Override
	protected void initializeGraphicalViewer() {
		buildBayView(zoom, iSelHatch);
	}
	
	@Override
	protected void buildBayView(int iZoom, int iHatch) {

		try {		
			setVessel(OasisDataManager.getMyVessel());
			
			setZoomSize(iZoom);
			
			RootLayerModel parent = new RootLayerModel();
			Hatch hatch = getVessel().getHatch(iHatch);

			int location = 0;
			BayLayerModel baymodel;
			// Bays are placed left to right, from the start bay to the end bay, at x 0, 1, 2 and
			// so on.
			for(int i=hatch.getStartBay(); i<=hatch.getEndBay(); i++) {
				// a "B" type hatch ends with its combined bay one before the end bay
				if("B".equals(hatch.getType()) && i==hatch.getEndBay()-1) {
					baymodel = getBayLayerModelB(i, new Point(location++, 0));
					parent.addChild(baymodel);
					// Take a B hatch with start bay 1 and end bay 3: bay 1 is drawn normally at x
					// 0, and bay 2 is drawn through getBayLayerModelB at x 1. The break then stops
					// the loop, so bay 3 gets no model of its own.
					break;
				}
				baymodel = getBayLayerModel(i, new Point(location++, 0));
				parent.addChild(baymodel);
			}

			getGraphicalViewer().setContents(parent);
			FlickerManager.bayFlickeringStop();
			FlickerManager.bayFlickering();	
			
		} catch (Exception e) {
			String msg = PlanMessages.getString("error.server");
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	protected void createActions() {

		super.createActions();
		
		action2 = new Action("MODE_PLAN", Action.AS_RADIO_BUTTON) {
		
			@Override
			public void run() {
				// Selecting the button that already matches the current length returns early, so
				// PlanOption is not set to the same value again.
				if(CntrProperty.LENGTH_20.equals(PlanOption.getLength())) return;
				
				PlanOption.setLength(CntrProperty.LENGTH_20);
		
			}
		};
		action2.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.widget","icons/plan/status/2.png"));
				        
		action4 = new Action("MODE_PLAN", Action.AS_RADIO_BUTTON) {
		
			
			@Override
			public void run() {
				if(CntrProperty.LENGTH_40.equals(PlanOption.getLength())) return;

				PlanOption.setLength(CntrProperty.LENGTH_40);

			}
		};
		action4.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.widget","icons/plan/status/4.png"));

		// This runs only after both actions exist, since changeLength sets their checked state. It
		// gives the radio pair its initial state from the stored length.
		changeLength(PlanOption.getLength());
		IToolBarManager manager = getViewSite().getActionBars().getToolBarManager();

		manager.add(action2);
		manager.add(action4);
		manager.add(new Separator());
		
		// Registered last, once the actions exist, because the listener method changeLength
		// touches them.
		PlanOption.setPlanOptionListener(this);
	}
		

	@Override
	public void dispose() {

		super.dispose();
		// Unregistering here stops PlanOption from holding this disposed view as a listener.
		PlanOption.removePlanOptionListener(this);
	}
	
	public void changeNewCbf(Cbf cbf) {}

	public void changePod(PortModel pod) {}

	public void changePol(PortModel pol) {}

	public void change2ndPod(PortModel pod2) {}

	public void changeHeight(String value) {}

	public void changeCntrType(String value) {}

	public void changeCargoType(String value) {}

	public void changeOperator(String value) {}

	public void changeWgtGroup(String value) {}

	public void changeDgClass(String value) {}

	public void changeHI1(String value) {}

	public void changeHI2(String value) {}
	
	public void changeLength(String value) {
		// matches treats LENGTH_20 as a regular expression over the whole value. Any value that
		// does not match it checks the 40 button, not only LENGTH_40.
		if(value.matches(CntrProperty.LENGTH_20)) {
			action2.setChecked(true);
			action4.setChecked(false);
		} else {
			action2.setChecked(false);
			action4.setChecked(true);
		}
	}
	
	public void startWarning(boolean stop) {}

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
