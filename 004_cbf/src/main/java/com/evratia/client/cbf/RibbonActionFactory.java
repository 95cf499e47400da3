/*
 * Builds ribbon buttons and their drop-down menu items, loading every image through
 * ResourceManager from the "com.evratia.client.widget" plug-in. A big or split-arrow button is
 * created first and, when a window is given, bound to a command id. Each later sub-button call
 * appends one MenuItem to that button's menu and registers a listener that opens the menu on
 * selection. Menu items either run an Eclipse command by id or open one of three workbench views,
 * and exceptions raised while running are logged rather than thrown.
 */
package com.evratia.client.cbf;

import com.evratia.client.cbf.util.ShowViewAction;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 * RibbonAction을 관리하는 Factory Class
 */
public final class RibbonActionFactory {
	
	private static Logger log = Logger.getLogger(RibbonActionFactory.class);
	
	/**
	 * Passed as the parameter map of every ExecutionEvent built for a sub-menu command. Nothing in
	 * this class adds entries to it.
	 */
	private static HashMap<Object,Object> map = new HashMap<Object,Object>();
	
	/**
	 * RibbonButton Action Class
	 */
	public static RibbonButton createButton( RibbonGroup parent, IWorkbenchWindow window,String buttonName,String buttonImage ,final String commandId )
	{
		// STYLE_BIG button whose image is looked up by file name in the widget plug-in.
		RibbonButton result = new RibbonButton(
				parent,
				ResourceManager.getPluginImage("com.evratia.client.widget",buttonImage),
				buttonName,
				RibbonButton.STYLE_BIG);
		
		// With a null window, no CommandButton is attached, so the button has no command bound.
		if( window != null){
			new CommandButton( result, commandId);
		}
		
		return result;
	}
	
	/**
	 * RibbonButton with MenuItems
	 */
	public static RibbonButton createButtonHaveSub( RibbonGroup parent, IWorkbenchWindow window,String buttonName,String buttonImage ,String commandId )
	{
		// Same as createButton except for STYLE_ARROW_DOWN_SPLIT. The command is still bound to
		// the button itself.
		RibbonButton result = new RibbonButton(
				parent,
				ResourceManager.getPluginImage("com.evratia.client.widget",buttonImage),
				buttonName,
				RibbonButton.STYLE_ARROW_DOWN_SPLIT);
		
		if( window != null){
			new CommandButton( result, commandId);
		}
		
		return result;
	}
	
	/**
	 * RibbonButton > MenuItems -> Command
	 */
	public static void createSubButtonCommand( RibbonButton parent,String buttonName, String buttonImage,final String commandId ){
		
		// SWT requires a non-null parent menu, so getMenu() must return one. Each call appends
		// after items from earlier calls.
		MenuItem result = new MenuItem(parent.getMenu(),SWT.NONE);
		result.setImage(
			ResourceManager.getPluginImage("com.evratia.client.widget",buttonImage));
		result.setText(buttonName);
		
		result.addSelectionListener( new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// The command is looked up on each click. executeWithChecks throws if the id
					// is undefined, disabled or unhandled, and the catch below only logs.
					PlatformUI.getWorkbench().getService(ICommandService.class).getCommand(commandId).executeWithChecks(new ExecutionEvent(null, map, null, null));
					
				} catch (Exception e1){
					
					log.error(e1);
				}
				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
		});
		
		// A new listener is added on every call, and each one opens the same menu.
		parent.addSelectionListener( new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {

				// Works only while the event's data field holds the RibbonButton; otherwise the
				// cast fails.
				RibbonButton rb = (RibbonButton)e.data;
				rb.showMenu();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		} );
	}
	
	/**
	 * RibbonPopButton > MenuItems -> Views
	 */
	public static void createSubButtonView( RibbonButton parent,String buttonName, String buttonImage,final String Category ){
		
		MenuItem result = new MenuItem(parent.getMenu(), SWT.NONE);
		result.setImage(
				ResourceManager.getPluginImage("com.evratia.client.widget",buttonImage));
		result.setText(buttonName);
		
		result.addSelectionListener( new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					
					// "Abbr", "Weight" and "Average" each open one view with its title, and any
					// other Category does nothing.
					if (Category == "Abbr") {
						ShowViewAction action = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Abbreviation", "com.evratia.client.cbf.ui.view.CodeHelpView", false);
						action.run();
					} else if (Category == "Weight") {
						ShowViewAction act = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Weight Group", "com.evratia.client.code.view.WeightGroup", false);
						act.run();
					} else if (Category == "Average") {
						ShowViewAction act = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Average Weight", "com.evratia.client.code.view.AverageWeight", false);
						act.run();
					} 
				} catch (Exception e1){
					
					log.error(e1);
				}
				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
		});
		
		parent.addSelectionListener( new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {

				RibbonButton rb = (RibbonButton)e.data;
				rb.showMenu();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		} );
	}

}
