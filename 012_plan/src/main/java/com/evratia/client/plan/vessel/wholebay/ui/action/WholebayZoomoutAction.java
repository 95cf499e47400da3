/*
 * Toolbar action labelled Zoom Out. When run, it calls occureZoomOut on the single listener set
 * through addPropertyChangeListener, and it does nothing until one is set.
 */
package com.evratia.client.plan.vessel.wholebay.ui.action;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.vessel.wholebay.ui.IWholeBayControlListener;

import org.eclipse.jface.action.Action;

public class WholebayZoomoutAction extends Action {
	private IWholeBayControlListener listener;

	public WholebayZoomoutAction() {
		super();
		setText("Zoom Out");
		setImageDescriptor(ResourceImages
				.getImageDescriptor("plan/zoomout.png"));
	}

	public void addPropertyChangeListener(IWholeBayControlListener listener) {
		this.listener = listener;
	}

	/**
	 * Hands the stored listener to Action's own property listener removal.
	 */
	public void removePropertyChangeListener() {
		super.removePropertyChangeListener(listener);
	}

	public void run() {
		if (listener != null) {
			listener.occureZoomOut();
		}
	}

}
