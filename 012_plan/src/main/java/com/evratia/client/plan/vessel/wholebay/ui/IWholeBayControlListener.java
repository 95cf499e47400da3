/*
 * Receives zoom requests and display-option changes from the whole-bay menu bar, and through
 * IPropertyChangeListener also JFace property-change events.
 */
package com.evratia.client.plan.vessel.wholebay.ui;

import org.eclipse.jface.util.IPropertyChangeListener;

public interface IWholeBayControlListener extends IPropertyChangeListener {
	
	public void occureZoomIn();
	public void occureZoomOut();
	public void changeDisplayOption(int opt);
	public void changeDisplayLIOption(int opt);
	public void changeCellDisplayMode();
	public void changeLineSeparator(int opt);
	
}
