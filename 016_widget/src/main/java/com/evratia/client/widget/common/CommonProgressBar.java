/*
 * Adds nothing of its own: the constructor hands the display to DataGatheringProgressBar and keeps
 * its behaviour unchanged.
 */
package com.evratia.client.widget.common;

import org.eclipse.swt.widgets.Display;

/**
 * The progress popup the optimisation engine jobs report to; the same popup as
 * DataGatheringProgressBar, with its default message.
 */
public class CommonProgressBar extends DataGatheringProgressBar {

	public CommonProgressBar(Display display) {
		super(display);
	}
}
