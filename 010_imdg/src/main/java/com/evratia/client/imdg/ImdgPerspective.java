/*
 * Sets up the IMDG perspective. The editor area is hidden, and one folder named "imdg" takes
 * almost the whole page. The segregation views and the UN number detail view open in that folder
 * when they are shown.
 */
package com.evratia.client.imdg;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * IMDG perspective: no editor area, one folder that takes the IMDG views the ribbon opens.
 */
public class ImdgPerspective implements IPerspectiveFactory {

	public static final String ID = "com.evratia.client.imdg.ImdgPerspective";

	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(false);

		// The folder takes 95% of the page to the left of the hidden editor area.
		IFolderLayout folder = layout.createFolder("imdg", IPageLayout.LEFT, 0.95f, layout.getEditorArea());
		folder.addPlaceholder("com.evratia.client.imdg.ui.SegregationTableView");
		folder.addPlaceholder("com.evratia.client.imdg.ui.SegregationFreightView");
		folder.addPlaceholder("com.evratia.client.imdg.ui.SegregationBulkView");
		folder.addPlaceholder("com.evratia.client.imdg.ui.SegregationMixedView");
		// ":*" catches instances of the detail view with any secondary id; the next line catches
		// the one without.
		folder.addPlaceholder("com.evratia.client.imdg.ui.UnnoDetailView:*");
		folder.addPlaceholder("com.evratia.client.imdg.ui.UnnoDetailView");
	}
}
