/*
 * Closes all editors and hides all views in every open perspective of the active workbench page.
 * It returns early when there is no active page. An exception in one perspective is printed, and
 * the loop moves on to the next perspective.
 */
package com.evratia.client.report.common;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ViewFunction {

	private static IWorkbenchWindow window;
	
	public static void closeActiveViews() {
		
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchPage workbenchPage = workbench.getActiveWorkbenchWindow().getActivePage();
		
		if (workbenchPage == null) return;
		
		IPerspectiveDescriptor[] perfs = workbench.getActiveWorkbenchWindow().getActivePage().getOpenPerspectives();
		
		if (perfs.length > 0) {
			workbench.getActiveWorkbenchWindow().getActivePage().getPerspective().getId();
			
			for (int k = 0; k < perfs.length ; k ++) {
				try {
					// Makes perfs[k] the current perspective, so the editor and view calls below
					// act on it.
					workbench.getActiveWorkbenchWindow().getActivePage().setPerspective(perfs[k]);
					
					IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
					
					// The false argument closes editors without saving them.
					workbench.getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);

					IViewReference[] refs = page.getViewReferences();
					for (int i = 0; i < refs.length; i++) {
						// getPart(false) does not create parts that are not yet created. Those
						// return null, fail the instanceof test and stay open.
						IWorkbenchPart part = refs[i].getPart(false);
						if (part instanceof IViewPart)
							page.hideView((IViewPart)part);
	
					}
				}
				catch (Exception e) {
					System.out.println(e.getMessage());
				}
			}
		}

	}	

}
