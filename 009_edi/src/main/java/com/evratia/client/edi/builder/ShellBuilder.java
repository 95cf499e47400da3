/*
 * Fills the EDI window's ribbon menus: the big-button image menu gets entries that each run an EDI
 * command through the workbench handler service, a separator and an Exit entry that closes the
 * workbench, while the right-click menu gets Eclipse's standard exit command.
 */
package com.evratia.client.edi.builder;

import com.evratia.client.widget.ribbon.RibbonBigButtonMenu;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * Builds the ribbon's big-button menus of the EDI window: open an EDI file, make one, open a saved
 * plan, validate, preferences, exit. Each entry runs the EDI command of that name (the handler's
 * class name) through the handler service, as the ribbon's buttons do.
 */
public final class ShellBuilder extends AbstractWindowBuilder {
    private static Logger log = Logger.getLogger(ShellBuilder.class);

    private static final String ACTION = "com.evratia.client.edi.action.";

    public ShellBuilder(IWorkbenchWindow window) {
        super(window);
    }

    protected void fillBigButtonImageMenu(RibbonBigButtonMenu bigButtonMenu) {
        // Held in a final local so the Exit action can reach the window.
        final IWorkbenchWindow window = getWindow();
        bigButtonMenu.addMenu("Open EDI File", null, "O", command(ACTION + "ActionHandlerOpenEDIFile"));
        bigButtonMenu.addMenu("Make EDI File", null, "M", command(ACTION + "ActionHandlerMakeEDIFile"));
        bigButtonMenu.addMenu("Open Saved Plan File", null, "P", command(ACTION + "ActionHandlerOpenSavedPlanFile"));
        bigButtonMenu.addMenu("Validate", null, "V", command(ACTION + "ActionHandlerValidate"));
        // A "-" label with no image, key or action adds a separator line.
        bigButtonMenu.addMenu("-", null, "", null);
        bigButtonMenu.addMenu("Preference", null, "R", command(ACTION + "ActionHandlerPreference"));
        // Closes the workbench through its own shutdown rather than ending the process directly.
        bigButtonMenu.addMenu("Exit", null, "X", new Action() {
            public void run() {
                window.getWorkbench().close();
            }
        });
    }

    /**
     * Builds an action that looks up the handler service when it runs and executes the command by
     * id with no triggering event. Any failure, such as an undefined, disabled or unhandled
     * command, is only logged, so the user sees nothing.
     */
    private static Action command(final String commandId) {
        return new Action() {
            public void run() {
                try {
                    IHandlerService handlerService = PlatformUI.getWorkbench().getService(IHandlerService.class);
                    handlerService.executeCommand(commandId, null);
                } catch (Exception ex) {
                    log.error(ex);
                }
            }
        };
    }

    protected void fillBigButtonMenu(Menu bbMenu) {
        // With no label given, the item takes its text from the command; fill at index -1 appends
        // it to the menu.
        CommandContributionItem item = new CommandContributionItem(
                new CommandContributionItemParameter(getWindow(), null,
                        "org.eclipse.ui.file.exit", CommandContributionItem.STYLE_PUSH));
        item.fill(bbMenu, -1);
    }
}
