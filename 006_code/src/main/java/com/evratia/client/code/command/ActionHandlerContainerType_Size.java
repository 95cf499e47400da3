/*
 * Command handler that works out the update right for the Container Type/Size view, stores it in
 * that view's static isCanUpdate flag and then shows the view in the active workbench window.
 */
package com.evratia.client.code.command;

import com.evratia.client.code.view.ContainerType_SizeView;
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
 * Opens the Container Type/Size view; the user's update right on this command decides whether it may
 * change codes (a stand-alone client may).
 */
public class ActionHandlerContainerType_Size extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Stays true on a stand-alone client, where no authority check is made.
		boolean result = true;
		if (!CorePlugin.getClient().isbStandAlone())
			result = AuthorityChecker.isCanUpdate(event.getCommand().getId(), Activator.getUSER());
		// The flag is static, so each run of this command replaces it for the whole view class.
		ContainerType_SizeView.isCanUpdate = result;
		// Throws ExecutionException when the event carries no active workbench window.
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		new ShowViewAction(window, "Container Type/Size", "com.evratia.client.code.view.ContainerType_Size", false).run();
		return null;
	}
}
