/*
 * Handles the save command. It takes the edited item from the active part when that part is the
 * UNNO inquiry view and hands it to the IMDG set that CommonConfig.dataSourceType selects.
 */
package com.evratia.client.imdg.command;

import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.imdg.ui.UnnoDetailView;
import com.evratia.client.imdg.util.CommonConfig;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Saves the dangerous good shown in the active UNNO inquiry view into the IMDG data source. Does
 * nothing when another part is active.
 */
public class ActionHandlerSave extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The target is whatever part is active when the command runs, through the chain of active
		// window and active page, not a part stored earlier.
		IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		// Any other active part is skipped without a message, and the handler still returns null.
		if (part instanceof UnnoDetailView) {
			// The data source kind is read again on each save, so a change to
			// CommonConfig.dataSourceType takes effect at the next run.
			ImdgSetFactory.getImdgSet(CommonConfig.dataSourceType).save(((UnnoDetailView) part).getChangedImdgItem());
		}
		return null;
	}
}
