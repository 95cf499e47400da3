/*
 * Builds a ribbon on a shell in a fixed order when create() runs. The order is the big button's
 * image menu, a plain menu opened from the ribbon, the tabs of the registered tab builders with
 * the first one selected, the help area, then the postCreate hook. Tab builders add themselves
 * through addTabBuilder while they are constructed, so all of them must exist before create(); one
 * made later gets no tab. Subclasses supply the two menus and may override the help and
 * post-create hooks.
 */
package com.evratia.client.cbf.builder;

import com.evratia.client.widget.ribbon.RibbonBigButtonMenu;
import com.evratia.client.widget.ribbon.RibbonShell;
import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Builds the ribbon of one shell: the big-button menus, then the tabs of the tab builders made for
 * it, in the order they were made (the first one selected), the help area, then postCreate.
 */
public abstract class AbstractWindowBuilder {

	private final Shell shell;

	private final IWorkbenchWindow window;

	private RibbonShell ribbonShell;

	/**
	 * Filled by AbstractTabBuilder's constructor; this order is the order in which create() calls
	 * createTab.
	 */
	private final List<AbstractTabBuilder> tabBuilders = new ArrayList<AbstractTabBuilder>();

	protected AbstractWindowBuilder(Shell shell) {
		this.shell = shell;
		this.window = null;
	}

	protected AbstractWindowBuilder(IWorkbenchWindow window) {
		this.shell = window.getShell();
		this.window = window;
	}

	/** The workbench window, or null when built around a bare shell. */
	public IWorkbenchWindow getWindow() {
		return window;
	}

	/** The ribbon made by create(). */
	public RibbonShell getShell() {
		// Null until create() has run.
		return ribbonShell;
	}

	void addTabBuilder(AbstractTabBuilder tabBuilder) {
		tabBuilders.add(tabBuilder);
	}

	/**
	 * Makes the ribbon on the shell and returns its control, for the window to lay out.
	 */
	public Control create() {
		ribbonShell = new RibbonShell(shell);
		fillBigButtonImageMenu(ribbonShell.getBigButtonMenu());
		// the plain menu of the big button opens on a right click on the ribbon
		Menu bbMenu = new Menu(ribbonShell.getRibbon());
		fillBigButtonMenu(bbMenu);
		ribbonShell.getRibbon().setMenu(bbMenu);
		// Only the first tab made is kept for selection; with no tab builders, no tab is selected.
		RibbonTab first = null;
		for (AbstractTabBuilder tabBuilder : tabBuilders) {
			RibbonTab tab = tabBuilder.createTab(ribbonShell.getRibbonTabFolder());
			if (first == null) {
				first = tab;
			}
		}
		if (first != null) {
			ribbonShell.getRibbonTabFolder().selectTab(first);
		}
		configureHelp(ribbonShell.getRibbonTabFolder());
		postCreate();
		return ribbonShell.getRibbon();
	}

	protected abstract void fillBigButtonImageMenu(RibbonBigButtonMenu bigButtonMenu);

	protected abstract void fillBigButtonMenu(Menu bbMenu);

	/** Fills the help area at the right of the tab folder. */
	protected void configureHelp(RibbonTabFolder rtf) {
	}

	/**
	 * Runs last, after the tabs and the help area exist; does nothing by default.
	 */
	protected void postCreate() {
	}
}
