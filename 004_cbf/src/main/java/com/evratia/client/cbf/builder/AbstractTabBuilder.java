/*
 * Makes one ribbon tab per builder and remembers, for each tab made, the perspective it was built
 * for. A builder adds itself to its window builder's list while it is constructed. The window
 * builder's create() later calls createTab, which makes the tab, records its perspective id in a
 * shared weak map, then has the subclass fill it.
 */
package com.evratia.client.cbf.builder;

import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One ribbon tab, shown with the given perspective. The builder registers with its window builder
 * when made; its tab is made and filled when the window builder creates the ribbon.
 */
public abstract class AbstractTabBuilder {

	/**
	 * Shared by all builders and keyed by tab; the weak keys let an entry go once its tab is no
	 * longer referenced elsewhere.
	 */
	private static final Map<RibbonTab, String> perspectiveIds = new WeakHashMap<RibbonTab, String>();

	private final String tabName;

	private final String perspectiveId;

	protected AbstractTabBuilder(AbstractWindowBuilder shellBuilder, String tabName, String perspectiveId) {
		this.tabName = tabName;
		this.perspectiveId = perspectiveId;
		shellBuilder.addTabBuilder(this);
	}

	RibbonTab createTab(RibbonTabFolder tabFolder) {
		RibbonTab tab = new RibbonTab(tabFolder, tabName);
		// Recorded before filling, so fillRibbonTab can already look up the tab's perspective.
		perspectiveIds.put(tab, perspectiveId);
		fillRibbonTab(tab);
		return tab;
	}

	/** The perspective a tab was built for, or null. */
	public static String getPerspectiveId(RibbonTab tab) {
		return perspectiveIds.get(tab);
	}

	protected abstract void fillRibbonTab(RibbonTab tab);
}
