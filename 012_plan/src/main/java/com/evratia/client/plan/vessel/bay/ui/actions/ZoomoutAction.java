/*
 * Lowers the bay view's zoom by one step, down to a floor of 0.
 */
package com.evratia.client.plan.vessel.bay.ui.actions;

import com.evratia.client.common.ResourceImages;

/**
 * Zoom Out
 */
public class ZoomoutAction extends AbstractBayEditorAction {
	public ZoomoutAction() {
		super();
		setText("Zoom Out");
		setImageDescriptor(ResourceImages.getImageDescriptor("plan/zoomout.png" )); //$NON-NLS-1$
		setId("#ZoomOut");
	}

	public void run() {
		int izoom = this.view.zoom;
		// At 0 nothing happens. Otherwise the new level goes to redrawinZoom, and this action does
		// not write view.zoom itself.
		if(izoom>0){
			izoom --;
			this.view.redrawinZoom(izoom);
		}
	}
}
