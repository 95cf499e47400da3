/*
 * Shows the one current bay from OasisDataManager in a graphical viewer, with an optional
 * horizontal slider for stepping through bays when the single-bay slider preference is on. Moving
 * the slider maps its position to a bay index, stores it as the current bay and calls
 * changeBayIdx. buildBayView draws that bay and moves the slider back to match, so the slider and
 * the current bay stay in step. Container updates rebuild the whole view.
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
import com.evratia.opus.cvp.model.Vessel;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.ui.IWorkbenchPart;

public class SingleBayView extends AbstractBayView {

	public static final String ID = "com.evratia.client.plan.vessel.bay.ui.part.SingleBayView";
	public static final String HEAD = "Single Bay";

	/**
	 * Both are read once, when the view object is created, not on each rebuild.
	 */
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	Vessel myVessel = OasisDataManager.getMyVessel();
	Slider slider;

	public SingleBayView() {
		dispViewType = DisplayConst.DISP_BAY_VIEW_ONE;
	}

	@Override
	public void createPartControl(final Composite parent) {
		super.createPartControl(parent);

		if (store.getBoolean("plan.display.bay.silder.single")) {
			slider = new Slider(compositeBack, 1);
			slider.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			slider.setMinimum(0);
			slider.setIncrement(1);
			slider.setPageIncrement(1);
			// The thumb is added because an SWT slider only reaches maximum minus thumb, so
			// selections run from 0 to the vessel's maxBay.
			slider.setMaximum(myVessel.getDVesselDTO().getMaxBay() + slider.getThumb());

			slider.setSelection(OasisDataManager.getInstance().getCurrentBay());
			slider.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					int perspectiveValue = 0;
					// With the left slider setting the direction is reversed: bay = maxBay -
					// selection. The result is then clamped to 0..maxBay-1, so with maxBay 20 a
					// selection of 0 gives 20, which is clamped to 19.
					if (store.getInt("plan.display.bay.slider") == DisplayConst.DISP_BAY_SLIDER_LEFT) {
						perspectiveValue = myVessel.getDVesselDTO().getMaxBay() - slider.getSelection();
					} else {
						perspectiveValue = slider.getSelection();
					}

					if (perspectiveValue < 0)
						perspectiveValue = 0;
					else if (perspectiveValue >= myVessel.getDVesselDTO().getMaxBay())
						perspectiveValue = myVessel.getDVesselDTO().getMaxBay() - 1;

					OasisDataManager.getInstance().setCurrentBay(perspectiveValue);
					changeBayIdx();
				}
			});
		}
		setSelectionListner(parent);
	}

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

			int location = 0;
			// Only one bay model is added; location++ passes 0, placing it at the origin.
			BayLayerModel baymodel = getBayLayerModel(OasisDataManager.getInstance().getCurrentBay(), new Point(
					location++, 0));
			parent.addChild(baymodel);

			getGraphicalViewer().setContents(parent);

			if (slider != null) {
				int perspectiveValue = 0;
				// Same mapping as the slider listener, applied in reverse, so the slider points at
				// the bay just drawn.
				if (store.getInt("plan.display.bay.slider") == DisplayConst.DISP_BAY_SLIDER_LEFT) {
					perspectiveValue = myVessel.getDVesselDTO().getMaxBay()
							- OasisDataManager.getInstance().getCurrentBay();
				} else {
					perspectiveValue = OasisDataManager.getInstance().getCurrentBay();
				}
				slider.setSelection(perspectiveValue);
			}

			// Flickering is stopped and started again for the newly set contents.
			FlickerManager.bayFlickeringStop();
			FlickerManager.bayFlickering();

		} catch (Exception e) {
			String msg = PlanMessages.getString("Single bay view -" + e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		super.selectionChanged(part, selection);

		if (this.equals(getSite().getPage().getActivePart())) {
		}
	}

	/**
	 * This view ignores incremental container and POL changes; updateCntrs rebuilds the whole bay
	 * instead.
	 */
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
