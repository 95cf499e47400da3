/*
 * Menu entry for the voyage description, with its label, tooltip and icon set. Its run body is
 * empty, so selecting it performs no work.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * @desc Voyage Description 메뉴 Action (동작 없음)
 */
public class VesselDescDialogAction extends Action {
	private IWorkbenchWindow window;
	
	public VesselDescDialogAction(IWorkbenchWindow window) {
		this.window = window;
		setText("Voyage Description");
    	setToolTipText("Voyage Description...");
    	setImageDescriptor(ResourceImages.getImageDescriptor("voy_desc.png"));
	}
	
	public void run() {
	}
}
