/*
 * Keeps the ribbon tab selection in step with the workbench's active perspective: on activation it
 * picks a tab whose perspective id matches, and other perspective changes are ignored.
 */
package com.evratia.client.cbf;

import com.evratia.client.cbf.builder.AbstractTabBuilder;
import com.evratia.client.widget.ribbon.RibbonShell;
import com.evratia.client.widget.ribbon.RibbonTab;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Selects the first ribbon tab of an activated perspective, unless the selected tab already
 * belongs to it.
 */
public class PerspectiveToTabSynchronizer implements IPerspectiveListener {

	private final RibbonShell ribbonShell;

	public PerspectiveToTabSynchronizer(RibbonShell ribbonShell) {
		this.ribbonShell = ribbonShell;
	}

	public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
		RibbonTab selected = ribbonShell.getRibbonTabFolder().getSelectedTab();
		// A selected tab that already belongs to the perspective is kept, so a user's choice among
		// that perspective's tabs survives.
		if (selected != null && perspective.getId().equals(AbstractTabBuilder.getPerspectiveId(selected))) {
			return;
		}
		// Tabs are tried in folder order and the first match wins; if no tab matches, the
		// selection stays as it was.
		for (RibbonTab tab : ribbonShell.getRibbonTabFolder().getTabs()) {
			if (perspective.getId().equals(AbstractTabBuilder.getPerspectiveId(tab))) {
				ribbonShell.getRibbonTabFolder().selectTab(tab);
				return;
			}
		}
	}

	/**
	 * Only activation moves the selection.
	 */
	public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective, String changeId) {
	}
}
