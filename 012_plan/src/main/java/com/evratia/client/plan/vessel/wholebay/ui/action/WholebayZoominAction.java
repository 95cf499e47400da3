/*
 * Toolbar action labelled Zoom In. When run, it calls occureZoomIn on the one listener set through
 * addPropertyChangeListener, and it does nothing when no listener is set.
 */
package com.evratia.client.plan.vessel.wholebay.ui.action;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.vessel.wholebay.ui.IWholeBayControlListener;

import org.eclipse.jface.action.Action;

public class WholebayZoominAction extends Action {
	private IWholeBayControlListener listener;

	public WholebayZoominAction() {
		super();
		setText("Zoom In");
		setImageDescriptor(ResourceImages
				.getImageDescriptor("plan/zoomin.png"));
	}

	/**
	 * This overload takes an IWholeBayControlListener and keeps only the most recent one.
	 */
	public void addPropertyChangeListener(IWholeBayControlListener listener) {
		this.listener = listener;
	}

	public void removePropertyChangeListener() {
		super.removePropertyChangeListener(listener);
	}

	public void run() {
		if (listener != null) {
			listener.occureZoomIn();
		}
	}
}
