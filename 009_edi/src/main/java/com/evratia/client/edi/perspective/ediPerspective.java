/*
 * Builds the EDI perspective: it registers default EDI folder paths in the core plugin's
 * preference store, hides the editor area, adds a left folder a quarter of the window wide, and
 * locks the layout.
 */
package com.evratia.client.edi.perspective;

import com.evratia.client.core.CorePlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class ediPerspective implements IPerspectiveFactory {

	public static final String ID="com.evratia.client.edi.perspective.ediPerspective";

	public void createInitialLayout(IPageLayout layout) {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		// setDefault only changes the fallback value, so any path the user already saved stays in
		// effect.
		store.setDefault("edi.path.import", "c:\\edi\\import");
		store.setDefault("edi.path.export", "c:\\edi\\export");
		store.setDefault("edi.path.odf", "c:\\edi\\odf");
		store.setDefault("edi.path.temp", "c:\\edi\\temp");
		
		layout.setEditorAreaVisible(false);
		
		String folderId = "topFolder"; //$NON-NLS-1$
		layout.createFolder(folderId, IPageLayout.LEFT, 0.25f, layout
                .getEditorArea());
		
		layout.addPerspectiveShortcut(ediPerspective.ID);
		layout.setFixed(true);
	}
}
