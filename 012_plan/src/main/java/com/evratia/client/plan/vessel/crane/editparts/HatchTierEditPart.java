/*
 * Draws one hatch tier and can make it blink on request. While active, it listens to every bay in
 * its model, and bay children or POL changes repaint the figure. A Find Visibility event with a
 * non-null value starts a repeating SWT timer that flips the figure's visibleValue every 500 ms. A
 * null value or deactivation cancels that timer.
 */
package com.evratia.client.plan.vessel.crane.editparts;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.bay.editparts.AbstractMyEditPart;
import com.evratia.client.plan.vessel.bay.editpolicies.LayoutEditPolicy;
import com.evratia.client.plan.vessel.crane.figure.HatchTierFigure;
import com.evratia.client.plan.vessel.crane.model.HatchTierModel;
import com.evratia.opus.cvp.model.vessel.Hatch;

import org.eclipse.draw2d.IFigure;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;

public class HatchTierEditPart extends AbstractMyEditPart{

	private HatchTierModel model;
	private Hatch hatch;

	protected IFigure createFigure() {
		model = (HatchTierModel)getModel();
		hatch = OasisDataManager.getMyVessel().getHatch(this.model.getIhatch());
		HatchTierFigure figure = new HatchTierFigure(this.model);
		figure.setBounds(this.model.getRectangle());

		return figure;
	}



	public void activate(){
		super.activate();
		
		for(int i=0;i<model.getBays().size();i++){
			OasisBay obay = (OasisBay)model.getBays().get(i);
			obay.addPropertyChangeListener(this);
		}
	}
	
	public void deactivate(){
		super.deactivate();
		if(runnable != null) {
			// An SWT timerExec call with a negative delay cancels the pending run, so the blinking
			// stops when the part is deactivated.
			display.timerExec(time_stop, runnable);
		}
		
		for(int i=0;i<model.getBays().size();i++){
			OasisBay obay = (OasisBay)model.getBays().get(i);
			obay.removePropertyChangeListener(this);
		}
	}

	protected void createEditPolicies() {
		installEditPolicy("LayoutEditPolicy", new LayoutEditPolicy());
	}

	public void refreshVisuals() {
		super.refreshVisuals();
	}

	/**
	 * Taken when the part is constructed; time_run is the blink period in ms, and time_stop, being
	 * negative, cancels a scheduled runnable.
	 */
	final Display display = Display.getDefault();
	final int time_run = 500;
	final int time_stop = -1;
	private Runnable runnable = null;
	public void propertyChange(PropertyChangeEvent evt) {

		String prop = evt.getProperty();

		if("Bay Children Change".equals(prop) || "Pol change".equals(prop)){
			HatchTierFigure figure = (HatchTierFigure)getFigure();
			figure.repaint();
		} else if("Find Visibility".equals(prop)) {
			if(evt.getNewValue() != null) {
				// Any earlier blink is cancelled first, so repeated events never leave two timers
				// running for this part.
				if(runnable != null) {
					display.timerExec(time_stop, runnable);
				}
				runnable = new Runnable() {
				     public void run() {
				    	 HatchTierFigure figure = (HatchTierFigure)getFigure();
				    	 figure.bvisibility = true;
				    	 // reverse for recall of paintFigure()
				    	 figure.visibleValue = !figure.visibleValue;
				    	 figure.repaint();
					     // Reschedules the same runnable instance, giving a repeat every time_run
					     // ms until that instance is cancelled.
					     display.timerExec(time_run, this);
				    }
				};
				display.timerExec(time_run, runnable);
			} else {
				// Acts only if a blink was started: it cancels the timer, clears bvisibility and
				// repaints the tier's rectangle.
				if(runnable != null) {
					display.timerExec(time_stop, runnable);
					HatchTierFigure figure = (HatchTierFigure)getFigure();
					figure.bvisibility = false;
					getFigure().repaint(model.getRectangle());
				}
			}
			
		}
		
	}
}
