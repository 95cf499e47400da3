/*
 * Fills the two menus behind the report window's big button. The ribbon menu gets open-file
 * entries, a separator and an exit entry, each tied to an action on the builder's window. The
 * plain SWT menu gets only the workbench's standard exit command. Both read the window through
 * getWindow, so the constructor must hand it on first.
 */
package com.evratia.client.report.builder;

import com.evratia.client.report.action.OpenRdrFileAction;
import com.evratia.client.report.action.OpenTdrFileAction;
import com.evratia.client.widget.ribbon.RibbonBigButtonMenu;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * Builds the ribbon's big-button menus of the report window: open a TDR or RDR file, exit.
 */
public final class ShellBuilder extends AbstractWindowBuilder {

    public ShellBuilder(IWorkbenchWindow window) {
        super(window);
    }

    protected void fillBigButtonImageMenu(RibbonBigButtonMenu bigButtonMenu) {
        final IWorkbenchWindow window = getWindow();
        bigButtonMenu.addMenu("Open TDR File", null, "T", new OpenTdrFileAction(window));
        bigButtonMenu.addMenu("Open RDR File", null, "R", new OpenRdrFileAction(window));
        // A "-" label with no image, key or action adds a separator line.
        bigButtonMenu.addMenu("-", null, "", null);
        // Closes the whole workbench, not just this window; window is final so the anonymous
        // action can capture it.
        bigButtonMenu.addMenu("Exit", null, "X", new Action() {
            public void run() {
                window.getWorkbench().close();
            }
        });
    }

    protected void fillBigButtonMenu(Menu bbMenu) {
        CommandContributionItem item = new CommandContributionItem(
                new CommandContributionItemParameter(getWindow(), null,
                        "org.eclipse.ui.file.exit", CommandContributionItem.STYLE_PUSH));
        // An index of -1 appends the item after any existing entries instead of inserting it at a
        // position.
        item.fill(bbMenu, -1);
    }
}
