/*
 * Supplies the window-specific parts of the ribbon shell on top of AbstractWindowBuilder: the
 * entries of the big-button image menu, the commands in the big-button menu, and the step run
 * after creation. It can be built from a plain Shell or from a workbench window. The
 * window-dependent steps, which are the command menu items and the perspective listener, are
 * skipped whenever getWindow() returns null. After creation, a PerspectiveToTabSynchronizer built
 * on the shell is registered as the window's perspective listener.
 */
package com.evratia.client.opti.builder;

import com.evratia.client.opti.PerspectiveToTabSynchronizer;
import com.evratia.client.opti.action.ActionNewMenu;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonBigButtonMenu;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

@SuppressWarnings("restriction")
public final class ShellBuilder extends AbstractWindowBuilder {
	
	public ShellBuilder(Shell shell) {
		super(shell);
	}
	
	public ShellBuilder(IWorkbenchWindow window) {
		super(window);
	}

	/**
	 * Left empty, so this builder adds nothing to the tab folder at this step.
	 */
	@Override
	protected void configureHelp(RibbonTabFolder rtf) {
	}

	@Override
	protected void fillBigButtonImageMenu(RibbonBigButtonMenu bigButtonMenu) {
		// One action instance serves every entry, so each menu item runs the same run() and prints
		// the same marker.
		ActionNewMenu act = new ActionNewMenu();
		bigButtonMenu.addMenu("Menu 1", ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/opti/menu/main_new.png"), "N", act);

		bigButtonMenu.addMenu("Menu 2", ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/opti/menu/main_open.png"), "O", act);

		bigButtonMenu.addMenu("menu 3", ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/opti/menu/main_save.png"), "S", act);

		// Entries labelled "-" are added with no image, an empty key string and no action; the
		// same form is used again at the second "-" entry.
		bigButtonMenu.addMenu("-", null, "", null);

		bigButtonMenu.addMenu("Menu 4", ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/opti/menu/main_export.png"), "E", act);

		bigButtonMenu.addMenu("Menu 5", ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/opti/menu/main_optimized.png"), "U", act);
		bigButtonMenu.addMenu("Menu 6", ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/opti/menu/main_convert.png"), "C", act);

		bigButtonMenu.addMenu("-", null, "", null);
		bigButtonMenu.addMenu("Exit", ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/opti/menu/main_exit.png"), "X", act);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void fillBigButtonMenu(Menu bbMenu) {
		
		// Both items need a workbench window for their command parameters, so nothing is added
		// when there is none.
		if(getWindow() == null) return;
		
		CommandContributionItem vesselOpenitem = new CommandContributionItem(
				new CommandContributionItemParameter(getWindow(), null,
						"com.evratia.client.define.command.SetVesselOpen",
						CommandContributionItem.STYLE_PUSH));
		// Index -1 appends the item at the end of the menu, so the vessel-open command appears
		// before the exit command.
		vesselOpenitem.fill(bbMenu, -1);
		
		CommandContributionItem item = new CommandContributionItem(
				new CommandContributionItemParameter(getWindow(), null,
						"org.eclipse.ui.file.exit",
						CommandContributionItem.STYLE_PUSH));
		item.fill(bbMenu, -1);
	}

	@Override
	protected void postCreate() {
		hookPerspectivesToTabs();
	}

	@SuppressWarnings("deprecation")
	private void hookPerspectivesToTabs() {
		final IWorkbenchWindow window = getWindow();
		
		if (window != null) {
			// Without a window there are no perspective events to follow, so the shell is left
			// without a listener.
			window.addPerspectiveListener(new PerspectiveToTabSynchronizer(getShell()));
		}
	}
}
