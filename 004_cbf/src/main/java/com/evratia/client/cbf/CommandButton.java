/*
 * Ties a ribbon button to a workbench command: each press looks up the handler service and
 * executes the command by its id.
 */
package com.evratia.client.cbf;

import com.evratia.client.widget.ribbon.RibbonButton;

import org.apache.log4j.Logger;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Runs the command with the given id through the workbench handler service when the ribbon button
 * is pressed. The ribbon rows name the handler class as the command id.
 */
public final class CommandButton {

	private static Logger log = Logger.getLogger(CommandButton.class);

	public CommandButton(RibbonButton button, final String commandId) {
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// The service is looked up at press time, so the button can be made before a
					// workbench runs.
					IHandlerService handlerService = PlatformUI.getWorkbench().getService(IHandlerService.class);
					handlerService.executeCommand(commandId, null);
				} catch (Exception ex) {
					// Any failure, such as an unknown command or a failing handler, is only
					// logged, and the press does nothing visible.
					log.error(ex);
				}
			}
		});
	}
}
