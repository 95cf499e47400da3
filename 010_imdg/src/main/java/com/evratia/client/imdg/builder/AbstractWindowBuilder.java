/*
 * Keeps a workbench window and the tab builders that registered with it. fillTabs asks each
 * builder, in registration order, to build its tab in the given folder.
 */
package com.evratia.client.imdg.builder;

import com.evratia.client.widget.ribbon.RibbonTabFolder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Holds the workbench window of the IMDG ribbon and the tab builders made for it; fillTabs builds
 * their tabs, in the order the builders were made, into the ribbon's tab folder.
 */
public abstract class AbstractWindowBuilder {

	private final IWorkbenchWindow window;

	private final List<AbstractTabBuilder> tabBuilders = new ArrayList<AbstractTabBuilder>();

	protected AbstractWindowBuilder(IWorkbenchWindow window) {
		this.window = window;
	}

	public IWorkbenchWindow getWindow() {
		return window;
	}

	/**
	 * Package-private; called only from the AbstractTabBuilder constructor.
	 */
	void addTabBuilder(AbstractTabBuilder tabBuilder) {
		tabBuilders.add(tabBuilder);
	}

	/**
	 * Each builder makes a new tab on every call, so calling this twice on one folder doubles the
	 * tabs.
	 */
	public void fillTabs(RibbonTabFolder tabFolder) {
		for (AbstractTabBuilder tabBuilder : tabBuilders) {
			tabBuilder.createTab(tabFolder);
		}
	}
}
