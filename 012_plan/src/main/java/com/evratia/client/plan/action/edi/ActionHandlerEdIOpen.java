/*
 * Runs the EDI import action, passing whether the current user may update under this command's id.
 * It then sets the ribbon window's title to the header string from OasisDataManager and redraws
 * the ribbon. The header is read after the import has run, so the title reflects the state the
 * import leaves.
 */
package com.evratia.client.plan.action.edi;

import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.plan.app.RibbonIDEWorkbenchWindowAdvisor;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.general.dialog.ImportEdiFileAction;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerEdIOpen extends AbstractHandler implements IHandler {

	private static Logger log = Logger.getLogger(ActionHandlerEdIOpen.class);

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		try {
			// Command Id 가져오는 과정//
			String commandId = event.getCommand().getId();
			// The permission check is keyed by this command's id together with the logged-in
			// user's id.
			boolean result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
			new ImportEdiFileAction(HandlerUtil.getActiveWorkbenchWindow(event), result).run();

			String toDraw = OasisDataManager.getInstance().getStrHeader();
			
			// 창 제목을 헤더 문자열로 변경
			RibbonIDEWorkbenchWindowAdvisor.ribbon.getShell().setText(toDraw);
			// Ribbon 다시 Draw
			RibbonIDEWorkbenchWindowAdvisor.ribbon.redraw();
		} catch (Exception e) {
			// Any failure, including one in the permission lookup, is only logged and does not
			// reach the caller.
			log.error(e);
		}
		return null;
	}
}
