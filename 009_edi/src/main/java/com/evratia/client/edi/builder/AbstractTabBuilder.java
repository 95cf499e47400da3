/*
 * Base for one ribbon tab: registered with its window builder on construction, and turned into a
 * filled tab by createTab.
 */
package com.evratia.client.edi.builder;

import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

/**
 * One ribbon tab (the perspective id names the perspective it belongs to). The builder registers with its window builder
 * when made; its tab is made and filled when the window builder creates the ribbon.
 */
public abstract class AbstractTabBuilder {

	private final String tabName;

	protected AbstractTabBuilder(AbstractWindowBuilder shellBuilder, String tabName, String perspectiveId) {
		this.tabName = tabName;
		// This runs before a subclass constructor body, so subclass fields are set after
		// registration; they are read only when createTab runs.
		shellBuilder.addTabBuilder(this);
	}

	RibbonTab createTab(RibbonTabFolder tabFolder) {
		RibbonTab tab = new RibbonTab(tabFolder, tabName);
		fillRibbonTab(tab);
		return tab;
	}

	protected abstract void fillRibbonTab(RibbonTab tab);
}
