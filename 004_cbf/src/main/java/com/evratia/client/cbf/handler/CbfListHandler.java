/*
 * Command handler that opens the view with a fixed ID in the active workbench window and focuses
 * it. A PartInitException is written to the log and shown to the user through MessageHandler on
 * the same window. With no active window in the event context, the handler does nothing.
 */
package com.evratia.client.cbf.handler;

import com.evratia.client.widget.common.message.MessageHandler;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * <pre>
 * CBF List를 열어주기 위한 Handler<br/>
 * </pre>
 * @name    : com.evratia.client.cbf.handler.CbfListHandler.java
 */
public class CbfListHandler extends AbstractHandler implements IHandler {
    private static Logger log = Logger.getLogger(CbfListHandler.class);

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // The window is taken from the execution event's application context, so it is null when
        // the command runs without a workbench window.
        IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);
        if (window != null) {
            try {
                IWorkbenchPage page = window.getActivePage();
                page.showView("clt.oasis.client.cbf.ui.view.CbfListView").setFocus();
            } catch (PartInitException e) {
                log.error(e);
                MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [ " + e.toString() + " ]", "ERROR");
            }
        }

        // There is no execution result, so null is returned whether the view opened or failed.
        return null;
    }

}
