/*
 * The base class for one ribbon tab. The constructor registers the builder with its window
 * builder. createTab makes a RibbonTab with the stored name and hands it to the subclass's
 * fillRibbonTab to fill.
 */
package com.evratia.client.imdg.builder;

import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

/**
 * One ribbon tab of the IMDG window. The builder registers with its window builder when made; its
 * tab is made and filled later, when the window builder fills the ribbon.
 */
public abstract class AbstractTabBuilder {

	private final String tabName;

	protected AbstractTabBuilder(AbstractWindowBuilder shellBuilder, String tabName, String perspectiveId) {
		this.tabName = tabName;
		// Registering here fixes the tab order to the order in which builders are made.
		shellBuilder.addTabBuilder(this);
	}

	void createTab(RibbonTabFolder tabFolder) {
		// Each call makes a new tab.
		fillRibbonTab(new RibbonTab(tabFolder, tabName));
	}

	protected abstract void fillRibbonTab(RibbonTab tab);
}
