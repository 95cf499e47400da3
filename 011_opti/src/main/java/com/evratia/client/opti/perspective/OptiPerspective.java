/*
 * A perspective factory that lays out a single view folder, hides the editor area and locks the
 * arrangement.
 */
package com.evratia.client.opti.perspective;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class OptiPerspective implements IPerspectiveFactory{

	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.getEditorArea();
		layout.setEditorAreaVisible(false);
		
		IFolderLayout folder = layout.createFolder("", IPageLayout.RIGHT, (float)0.7, "com.evratia.client.opti.view.CreateModelView");
		// The ":*" suffix lets instances of these views with any secondary id open in this folder.
		folder.addPlaceholder("com.evratia.client.opti.view.CreateModelView:*");
		
		folder.addPlaceholder("com.evratia.client.opti.view.HistoryView:*");
		
		// A fixed layout stops the user from rearranging the parts.
		layout.setFixed(true);
		
	}

}
