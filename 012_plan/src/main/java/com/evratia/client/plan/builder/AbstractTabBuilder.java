/*
 * Base for ribbon tab builders. The constructor adds the builder to its window builder's list.
 * Later, during create, that window builder calls createTab, which makes a
 * RibbonTabWithPerspective from the stored name and perspective id and hands it to the subclass to
 * fill.
 */
package com.evratia.client.plan.builder;

import com.evratia.client.plan.RibbonTabWithPerspective;
import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

/**
 * One ribbon tab, tied to the given perspective. The builder registers with its window builder
 * when made; its tab is made and filled when the window builder creates the ribbon.
 */
public abstract class AbstractTabBuilder {

	private final String tabName;

	private final String perspectiveId;

	protected AbstractTabBuilder(AbstractWindowBuilder shellBuilder, String tabName, String perspectiveId) {
		this.tabName = tabName;
		this.perspectiveId = perspectiveId;
		shellBuilder.addTabBuilder(this);
	}

	RibbonTab createTab(RibbonTabFolder tabFolder) {
		RibbonTab tab = new RibbonTabWithPerspective(tabFolder, tabName, perspectiveId);
		fillRibbonTab(tab);
		return tab;
	}

	protected abstract void fillRibbonTab(RibbonTab tab);
}
