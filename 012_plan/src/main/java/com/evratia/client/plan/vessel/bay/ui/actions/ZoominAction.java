/*
 * Raises the bay view's zoom by one step, up to a limit of 10.
 */
package com.evratia.client.plan.vessel.bay.ui.actions;

import com.evratia.client.common.ResourceImages;

/**
 * Zoom In
 */
public class ZoominAction extends AbstractBayEditorAction {
	public ZoominAction() {
		super();
		setText("Zoom In");
		setImageDescriptor(ResourceImages.getImageDescriptor("plan/zoomin.png" )); //$NON-NLS-1$
		setId("#ZoomIn");
	}

	public void run() {
		int izoom = this.view.zoom;
		// At 10 nothing happens. Otherwise the new level goes to redrawinZoom, and this action
		// does not write view.zoom itself.
		if(izoom<10){
			izoom ++;
			this.view.redrawinZoom(izoom);
		}
	}
}
