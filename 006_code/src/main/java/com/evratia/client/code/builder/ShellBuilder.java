/*
 * Concrete builder of the code window's ribbon. It adds nothing to the big button's image menu and
 * puts a single push item for the workbench exit command into the right-click menu.
 */
package com.evratia.client.code.builder;

import com.evratia.client.widget.ribbon.RibbonBigButtonMenu;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * Builds the code window's ribbon. Its tab, groups and buttons come from the menu rows
 * (tab.CodeTabBuilder); the big button's menu holds only Exit.
 */
public final class ShellBuilder extends AbstractWindowBuilder {

	public ShellBuilder(IWorkbenchWindow window) {
		super(window);
	}

	@Override
	protected void fillBigButtonImageMenu(RibbonBigButtonMenu bigButtonMenu) {
	}

	@Override
	protected void fillBigButtonMenu(Menu bbMenu) {
		// A null id leaves the contribution item without its own id; the command id alone decides
		// what it runs.
		CommandContributionItem item = new CommandContributionItem(
				new CommandContributionItemParameter(getWindow(), null, "org.eclipse.ui.file.exit", CommandContributionItem.STYLE_PUSH));
		// Index -1 appends the item after any items already in the menu.
		item.fill(bbMenu, -1);
	}
}
