/*
 * Exit command. It first walks every open perspective of the active page and closes its views,
 * asking whether to save each bay plan view whose name starts with ">". Only then does it ask for
 * confirmation and quit the workbench. closeActiveViews is public and static, so it can run
 * without a handler instance, and it returns true only when every perspective was processed
 * without a Cancel or an exception.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.SaveAction;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.widget.common.message.MessageHandler;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ActionHandlerExit extends AbstractHandler implements IHandler  {

	private static Logger log = Logger.getLogger(ActionHandlerExit.class);
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// If the close pass returns false (no page, no perspective, Cancel or an error), no exit
		// prompt is shown and the program keeps running.
		boolean b = closeActiveViews();
		if(b){
			if (MessageHandler.openMessageBtnEvent(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), Messages.ActionHandlerExit_0,"Do you want to exit OPUS-Stowage program?", Messages.ActionHandlerExit_1)) {
				// ActionFactory.QUIT creates the workbench's standard quit action for this window,
				// and running it closes the workbench.
				ActionFactory.QUIT.create(window).run();//exit program
			}
		}
		
		
		return null;
	}

	
	/**
	 * Returns false when there is no active page, when no perspective is open, when the user
	 * presses Cancel, or when any exception occurs. Views and editors closed before that point
	 * stay closed.
	 */
	public static boolean closeActiveViews() {
		// The prompt offers Yes, No and Cancel with a working icon; rc holds the button the user
		// pressed.
		int msg_style = SWT.ICON_WORKING | SWT.YES | SWT.NO | SWT.CANCEL;
		int rc = 0;
		
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage workbenchPage = workbench.getActiveWorkbenchWindow().getActivePage();
		if (workbenchPage == null) {
			return false;
		}
		
		IPerspectiveDescriptor[] perfs = workbench.getActiveWorkbenchWindow().getActivePage().getOpenPerspectives();
		if(perfs.length > 0) {
			workbench.getActiveWorkbenchWindow().getActivePage().getPerspective().getId();
			for(int k = 0; k < perfs.length; k++) {
				try {
					// Activating each perspective in turn makes getViewReferences list that
					// perspective's views; once the loop ends, the last perspective in the array
					// stays active.
					workbench.getActiveWorkbenchWindow().getActivePage().setPerspective(perfs[k]);
					IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
					// Passing false closes all editors without saving them.
					workbench.getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
					IViewReference[] refs = page.getViewReferences();
					
					// A perspective with no views is skipped.
					if (refs.length == 0)
						continue;
					
					for (int x = 0; x < refs.length; x++) {
						// getPart(false) does not create parts that were never instantiated, so
						// such references give null, fail the instanceof test and are left alone.
						IWorkbenchPart part = refs[x].getPart(false);
						if (part instanceof IViewPart){
							BayPlanView planView =null;
						
							try {
								// A view that is not a BayPlanView makes this cast throw
								// ClassCastException, so it is hidden and the loop moves on.
								planView = (BayPlanView)part;
							}catch(Exception ex){
								page.hideView(refs[x]);
								continue;
							}
							
							// Only views whose own name starts with ">" get the save prompt;
							// others close at once. The reference's name is the registered
							// label, without the ">" mark.
							if(planView.getPartName().trim().startsWith(">")){
								MessageBox messageBox = new MessageBox(window.getShell(), msg_style);
								messageBox.setText(Messages.CEDITOR_HEAD+" -  Save Bayplan");
								messageBox.setMessage("[ "+planView.getPartName() +" ] - "+Messages.CHANGES_SAVE );
		
								rc = messageBox.open();
								if (rc == SWT.YES) {
									SaveAction saveAction = new SaveAction(window);
									// After Yes the view is saved but not hidden, so it stays
									// open.
									saveAction.run(true);
								}
								else if ( rc == SWT.NO) {
									// On No the edits are dropped: the changed flag is cleared and
									// the view is hidden without saving.
									planView.setContentChanged(false);
									page.hideView(refs[x]);
								}
								else if ( rc == SWT.CANCEL) {
									// Cancel stops the whole pass at once, and the caller then
									// does not quit.
									return false;
								}
							}else{
								// Views without the ">" mark close right away, with their changed
								// flag cleared first.
								planView.setContentChanged(false);
								page.hideView(refs[x]);
							}
						}
					}
				}
				catch(Exception ex) {
					// Any exception while processing a perspective is logged and ends the pass, so
					// the remaining perspectives are not visited.
					log.error(ex);
					return false;
				}
			}
			return true;
		}
		else {  
			// With no open perspective the pass reports false, so the exit prompt is not shown.
			return false;
		}

	}

}
