/*
 * Action that stops flickering through FlickerManager. Unlike the flickering actions, it extends
 * Action directly and sets no command id.
 */
package com.evratia.client.plan.general.execute;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.tool.obj.FlickerManager;

import org.eclipse.jface.action.Action;

public class FlickeringStopAction extends Action {

	public FlickeringStopAction() {
		super();
		setText("Flickering Stop");
		setImageDescriptor(ResourceImages.getImageDescriptor("Stop_blue.png"));
	}
	
	public void run() {
		FlickerManager.stopFlickering();
	}
}
