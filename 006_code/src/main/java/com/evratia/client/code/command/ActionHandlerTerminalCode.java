/*
 * Command handler that works out the update right for the Terminal Code view, stores it in
 * TmlInfoViewer's static isCanUpdate flag and then shows that view in the active workbench window.
 */
package com.evratia.client.code.command;

import com.evratia.client.code.view.TmlInfoViewer;
import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.core.CorePlugin;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Opens the Terminal Code view; the user's update right on this command decides whether it may
 * change codes (a stand-alone client may).
 */
public class ActionHandlerTerminalCode extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Stays true on a stand-alone client, where no authority check is made.
		boolean result = true;
		if (!CorePlugin.getClient().isbStandAlone())
			result = AuthorityChecker.isCanUpdate(event.getCommand().getId(), Activator.getUSER());
		// The flag is static, so each run of this command replaces it for the whole view class.
		TmlInfoViewer.isCanUpdate = result;
		// Throws ExecutionException when the event carries no active workbench window.
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		new ShowViewAction(window, "Terminal Code", "com.evratia.client.code.view.TmlInfoViewer", false).run();
		return null;
	}
}
