/*
 * Collects tab builders as they register. When create() runs, it builds the ribbon shell on the
 * workbench window's shell, asks each builder for its tab in registration order, and selects the
 * first tab made. Builders must register before create() to get a tab; a builder added afterwards
 * gets none.
 */
package com.evratia.client.ceditor.builder;

import com.evratia.client.widget.ribbon.RibbonShell;
import com.evratia.client.widget.ribbon.RibbonTab;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Builds the ribbon of the container editor's window: the tabs of the tab builders made for it, in
 * the order they were made, the first one selected.
 */
public abstract class AbstractWindowBuilder {

	private final IWorkbenchWindow window;

	/**
	 * Null until create() runs, so getShell returns null before that.
	 */
	private RibbonShell ribbonShell;

	private final List<AbstractTabBuilder> tabBuilders = new ArrayList<AbstractTabBuilder>();

	protected AbstractWindowBuilder(IWorkbenchWindow window) {
		this.window = window;
	}

	/** The workbench window. */
	public IWorkbenchWindow getWindow() {
		return window;
	}

	/** The ribbon made by create(). */
	public RibbonShell getShell() {
		return ribbonShell;
	}

	void addTabBuilder(AbstractTabBuilder tabBuilder) {
		tabBuilders.add(tabBuilder);
	}

	/**
	 * Makes the ribbon on the window's shell and returns its control, for the window to lay out.
	 */
	public Control create() {
		ribbonShell = new RibbonShell(window.getShell());
		RibbonTab first = null;
		for (AbstractTabBuilder tabBuilder : tabBuilders) {
			RibbonTab tab = tabBuilder.createTab(ribbonShell.getRibbonTabFolder());
			if (first == null) {
				first = tab;
			}
		}
		// With no tab builders registered there is no tab, so selection is skipped and an empty
		// ribbon is returned.
		if (first != null) {
			ribbonShell.getRibbonTabFolder().selectTab(first);
		}
		return ribbonShell.getRibbon();
	}
}
