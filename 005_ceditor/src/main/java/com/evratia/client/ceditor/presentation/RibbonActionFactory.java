/*
 * Static helpers that build ribbon buttons and drop-down menu entries for the editor plugin. Each
 * image is looked up through ResourceManager by plugin id plus a relative icon path. A button is
 * bound to a command only when a workbench window is supplied. Sub-entries are added to a split
 * button's menu, and the split button is wired to open that menu when clicked.
 */
package com.evratia.client.ceditor.presentation;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.imdg.presentation.CommandButton;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public final class RibbonActionFactory {
	private static Logger log = Logger.getLogger(RibbonActionFactory.class);
	/**
	 * Plugin id used for every image lookup here, so icon paths resolve relative to this bundle.
	 */
	private static String PlugIn_EDITOR = "com.evratia.client.ceditor";

	public static RibbonButton createButton(RibbonGroup parent,
			IWorkbenchWindow window, String buttonName, String buttonImage,
			String commandId) {
		RibbonButton result = new RibbonButton(parent,
				ResourceManager.getPluginImage(PlugIn_EDITOR, buttonImage),
				buttonName, RibbonButton.STYLE_BIG);
		// A null window yields a button that shows its image and label but runs no command.
		if (null != window) {
			new CommandButton(result, commandId);
		}
		return result;
	}

	public static RibbonButton createButtonHaveSub(RibbonGroup parent,
			IWorkbenchWindow window, String buttonName, String buttonImage,
			String commandId) {
		// The split style gives the button an arrow part; createSubButtonView fills the menu
		// behind it.
		RibbonButton result = new RibbonButton(parent,
				ResourceManager.getPluginImage(PlugIn_EDITOR, buttonImage),
				buttonName, RibbonButton.STYLE_ARROW_DOWN_SPLIT);
		if (null != window) {
			new CommandButton(result, commandId);
		}
		return result;
	}

	public static void createSubButtonView(RibbonButton parent,
			String buttonName, String buttonImage, final String Category) {
		MenuItem result = new MenuItem(parent.getMenu(), SWT.NONE);
		result.setImage(ResourceManager.getPluginImage(PlugIn_EDITOR,
				buttonImage));
		result.setText(buttonName);
		result.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					if (Category != "1"
							&& Category != "2"
							&& Category != "3") {
					}
				} catch (Exception ex) {
					// Exceptions are logged instead of escaping into the SWT event loop.
					log.error(ex);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Clicking the parent opens its menu; this listener expects the event's data to carry the
		// RibbonButton.
		parent.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				RibbonButton rb = (RibbonButton) e.data;
				rb.showMenu();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}
}
