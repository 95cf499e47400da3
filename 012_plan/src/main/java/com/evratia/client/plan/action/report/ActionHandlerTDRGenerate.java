package com.evratia.client.plan.action.report;

import com.evratia.client.plan.general.dialog.GenerateTdrAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerTDRGenerate  extends AbstractHandler implements IHandler {
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Each run builds a new action for the window the command came from, so nothing is carried
        // over between invocations.
        GenerateTdrAction reportAction = new GenerateTdrAction(HandlerUtil.getActiveWorkbenchWindow(event));
        reportAction.run();
        return null;
    }
}
