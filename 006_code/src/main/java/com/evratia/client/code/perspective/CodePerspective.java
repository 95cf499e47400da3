/*
 * Builds the fixed starting layout of the code perspective. The editor area is hidden, and one
 * folder holds the code views: the port code view is open at start, and the others are registered
 * as placeholders so that they open in that same folder.
 */
package com.evratia.client.code.perspective;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class CodePerspective implements IPerspectiveFactory {

	@Override
	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(false);

		// The folder sits to the left of the editor area and takes 0.7 of the space split from it.
		IFolderLayout leftfolder = layout.createFolder("1", IPageLayout.LEFT, (float) 0.7, editorArea);
		leftfolder.addView("com.evratia.client.code.view.PortCode");
		leftfolder.addPlaceholder("com.evratia.client.code.view.PortCode");
		leftfolder.addPlaceholder("com.evratia.client.code.view.LaneCode");
		leftfolder.addPlaceholder("com.evratia.client.code.view.VesselCode");
		leftfolder.addPlaceholder("com.evratia.client.code.view.OperatorCode");
		leftfolder.addPlaceholder("com.evratia.client.code.view.ContainerType_Size");
		leftfolder.addPlaceholder("com.evratia.client.code.view.CodeForEDI");
		leftfolder.addPlaceholder("com.evratia.client.code.view.CompanyPolicy");
		leftfolder.addPlaceholder("com.evratia.client.code.view.PortPolicy");
		leftfolder.addPlaceholder("com.evratia.client.code.view.FavoriteCode");
		leftfolder.addPlaceholder("com.evratia.client.code.view.HandlingInstruction");
		leftfolder.addPlaceholder("com.evratia.client.code.view.PortRotation");
		leftfolder.addPlaceholder("com.evratia.client.code.view.classificationCode");
		leftfolder.addPlaceholder("com.evratia.client.code.view.WeightGroup");
		leftfolder.addPlaceholder("com.evratia.client.code.view.AverageWeight");

		// Fixed means its parts cannot be moved or zoomed, and the initial views cannot be closed.
		layout.setFixed(true);

	}
}
