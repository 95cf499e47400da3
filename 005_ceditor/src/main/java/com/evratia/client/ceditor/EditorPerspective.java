/*
 * Builds a fixed perspective with the editor area hidden, adding one folder split off the editor
 * area at a 0.80 ratio that holds placeholders for the bay plan and conflict views.
 */
package com.evratia.client.ceditor;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class EditorPerspective implements IPerspectiveFactory {

	public static final String ID = "com.evratia.client.ceditor.EditorPerspective";
	
	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		IFolderLayout folder_left = layout.createFolder("1", IPageLayout.LEFT, 0.80f, editorArea);
		folder_left.addPlaceholder("com.evratia.client.ceditor.ui.view.BayPlanView");
		folder_left.addPlaceholder("com.evratia.client.ceditor.ui.view.ConflictView");
		
		layout.setEditorAreaVisible(false);
		layout.setFixed(true);
	}
}
