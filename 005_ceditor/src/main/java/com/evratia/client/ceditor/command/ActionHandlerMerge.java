/*
 * Eclipse command handler that runs a merge action only when the active page holds at least two
 * view references with the bay plan view id.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.MergeAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerMerge extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();

		IViewReference[] views =window.getActivePage().getViewReferences();
		
		boolean isCheckd = false;
		int nCnt = 0;
		// The loop counts matching references and stops at the second one. For views A, B, C where
		// A and C are bay plans, nCnt reaches 2 at C and the merge runs. With one bay plan,
		// isCheckd stays false.
		for(int x=0;x<views.length;x++)
		{
			IViewReference view = views[x];
			if(view.getId().equalsIgnoreCase("com.evratia.client.ceditor.ui.view.BayPlanView"))
			{				
				nCnt++;
				if(nCnt==2)
				{
					isCheckd = true;
					break;
				}
			}
		}
		
		if(isCheckd)
		{
			new MergeAction(window).run();
		}
		return null;
	}
}
