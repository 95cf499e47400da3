/*
 * Concrete window builder for the plan window. It adds nothing to the big button's image menu. The
 * ribbon's menu gets a single push item for the platform exit command, which can only be built
 * when a workbench window was given at construction.
 */
package com.evratia.client.plan.builder;

import com.evratia.client.widget.ribbon.RibbonBigButtonMenu;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * Builds the plan window's ribbon. Its tabs, groups and buttons come from the server's menu rows
 * (config.AuthorityConnectionModule); the big button's menu holds only Exit.
 */
public final class ShellBuilder extends AbstractWindowBuilder {

	public ShellBuilder(Shell shell) {
		super(shell);
	}

	public ShellBuilder(IWorkbenchWindow window) {
		super(window);
	}

	@Override
	protected void fillBigButtonImageMenu(RibbonBigButtonMenu bigButtonMenu) {
	}

	@Override
	protected void fillBigButtonMenu(Menu bbMenu) {
		// Without a window no command item can be built, so the menu stays empty.
		if (getWindow() == null)
			return;
		// The item is built from the window and the platform exit command id. Filling at index -1
		// appends it to the end of the menu.
		CommandContributionItem item = new CommandContributionItem(
				new CommandContributionItemParameter(getWindow(), null, "org.eclipse.ui.file.exit", CommandContributionItem.STYLE_PUSH));
		item.fill(bbMenu, -1);
	}
}
