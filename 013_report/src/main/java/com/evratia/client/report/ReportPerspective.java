/*
 * Opens a fixed layout with the editor area hidden, so the perspective shows only its views and
 * they cannot be rearranged.
 */
package com.evratia.client.report;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class ReportPerspective implements IPerspectiveFactory {
	public static final String ID = "com.evratia.client.report.ReportPerspective";
	
	public void createInitialLayout(IPageLayout factory) {
		factory.setEditorAreaVisible(false);
		factory.setFixed(true);
	}
}
