/*
 * Builds ribbon buttons with images from the report plug-in, optionally bound to a command, and
 * fills a button's drop-down menu with items that run import or export actions picked by a
 * category code. The action fields are static and shared by every menu item this class creates.
 * Each selection overwrites them. setMenuEnableSetting then enables the import actions only
 * outside stand-alone mode and when the client grants the view's enable_role. Import actions are
 * created, then given their enablement, then run only if enabled.
 */
package com.evratia.client.report.presentation;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.report.action.ExportRdrFileAction;
import com.evratia.client.report.action.ExportRdrTextAction;
import com.evratia.client.report.action.ExportTdrFileAction;
import com.evratia.client.report.action.ExportTdrTextAction;
import com.evratia.client.report.action.ImportRdrAction;
import com.evratia.client.report.action.ImportTdrAction;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * RDR Ribbon 실행 버튼의 Action 의 중복 코드를 막고, 추가 및 변경 사항이 있을 경우 적은 코드로 대응할 있게 한다.
 *
 */
	
public final class RibbonActionFactory {

	private static Logger log = Logger.getLogger(RibbonActionFactory.class);
	/**
	 * Plug-in id under which every button and menu image path is looked up.
	 */
	private static String PlugIn_Report = "com.evratia.client.report";
	/**
	 * Each of these holds the action most recently created by a sub-menu item and is replaced on
	 * every selection.
	 */
	private static ExportTdrTextAction writeTdrText ;
	private static ExportTdrFileAction writeTdrFile ;
	
	private static ExportRdrTextAction writeRdrText ;
	private static ExportRdrFileAction writeRdrFile ;
	private static ImportTdrAction 		saveTdrAction;
	private static ImportRdrAction saveRdrAction;
	
	/**
	 * Differs from createButtonHaveSub only in the style value given to RibbonButton, 16 here and
	 * 2 there. With a null window no CommandButton is attached.
	 */
	public static RibbonButton createButton(RibbonGroup parent, IWorkbenchWindow window, String buttonName, String buttonImage, String commandId) {
		final RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage(PlugIn_Report, buttonImage), buttonName, 16);
		if(window != null) {
			new CommandButton(result, commandId);
		}
		return result;
	}
	
		
	public static RibbonButton createButtonHaveSub(RibbonGroup parent, IWorkbenchWindow window, String buttonName, String buttonImage, String commandId) {
		final RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage(PlugIn_Report, buttonImage), buttonName, 2);
		if(window != null) {
			new CommandButton(result, commandId);
		}	
		
		return result;
	}

	/**
	 * Adds one item to the parent button's menu. Category "1" imports TDR, "2" exports TDR text,
	 * "3" imports RDR and "4" exports RDR text. Any other code gives an item that does nothing
	 * when selected.
	 */
	public static void 	createSubButtonView(final RibbonButton parent, String buttonName, String buttonImage, final String Category) {
		final MenuItem result = new MenuItem(parent.getMenu(), SWT.NONE);
		
		result.setImage(ResourceManager.getPluginImage(PlugIn_Report, buttonImage));
		result.setText(buttonName);
		
		
		result.addSelectionListener(new SelectionListener() {			
			
			public void widgetSelected(SelectionEvent e) {	
				try {
					// The window is looked up at click time, not when the menu item is built.
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					if ("1".equals(Category)) {
						saveTdrAction = new ImportTdrAction(window);
						// The new action starts with its own default enablement, so the permission
						// check must run before isEnabled() decides whether it runs.
						setMenuEnableSetting();
						if (saveTdrAction.isEnabled()) {
							saveTdrAction.run();
						}
					} else if ("2".equals(Category)) {
						// Export actions run at once, with no permission check.
						writeTdrText = new ExportTdrTextAction(window);
						writeTdrText.run();
					} else if ("3".equals(Category)) {
						saveRdrAction = new ImportRdrAction(window);
						setMenuEnableSetting();
						if (saveRdrAction.isEnabled()) {
							saveRdrAction.run();
						}
					} else if ("4".equals(Category)) {
						writeRdrText = new ExportRdrTextAction(window);
						writeRdrText.run();
					}
					
				} catch(Exception e1) {
					// Failures are only logged, so a failing action does not escape the selection
					// handler.
					log.error(e1);
				}
		
			}				
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		parent.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e) {
				// Depends on the event carrying the RibbonButton itself in e.data.
				RibbonButton rb = (RibbonButton)e.data;
				rb.showMenu(); 
				// Re-applies the permission rule each time the menu opens, to whichever import
				// actions were last created.
				setMenuEnableSetting();
			}

			public void widgetDefaultSelected(SelectionEvent e) {               
			}
		});
	}
	
	/**
	 * Example: in stand-alone mode the action is disabled and canPerformAction is never called,
	 * because of the short-circuit &&. Otherwise the view's enable_role permission decides.
	 */
	private static void setMenuEnableSetting(){
		// actions only exist once their menu item has been selected
		if (saveTdrAction != null) {
			if (!CodeDataHelper.isBStandAlone() && CorePlugin.getClient().canPerformAction("com.evratia.client.report.trdr.ui.tdr.TdrView","enable_role")) {
				saveTdrAction.setEnabled(true);
	        } else {
	        	saveTdrAction.setEnabled(false);
	        }
		}
		
		if (saveRdrAction != null) {
			if (!CodeDataHelper.isBStandAlone() && CorePlugin.getClient().canPerformAction("com.evratia.client.report.trdr.ui.rdr.RdrView","enable_role")) {
				saveRdrAction.setEnabled(true);
	        } else {
	        	saveRdrAction.setEnabled(false);
	        }
		}
		
	}
}
