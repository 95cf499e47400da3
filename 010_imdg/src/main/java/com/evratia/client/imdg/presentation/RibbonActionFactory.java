/*
 * Builds ribbon buttons and drop-down menu entries whose images load from the
 * com.evratia.client.imdg plug-in. createButton and createButtonHaveSub differ only in button
 * style, and both attach a CommandButton for the command id when a workbench window is given.
 * createSubButtonView adds an item to a split button's menu and makes a selection of that button
 * open its menu.
 */
package com.evratia.client.imdg.presentation;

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

public final class RibbonActionFactory {
	private static Logger log = Logger.getLogger(RibbonActionFactory.class);
	/**
	 * Plug-in id against which every image path is resolved, such as the paths in IPathImage.
	 */
	private static String PlugIn_EDITOR = "com.evratia.client.imdg";

	public static RibbonButton createButton(RibbonGroup parent, IWorkbenchWindow window, String buttonName,
			String buttonImage, String commandId) {
		RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage(PlugIn_EDITOR, buttonImage),
				buttonName, RibbonButton.STYLE_BIG);

		// A null window gives a button with an image and a label but no command binding.
		if (window != null) {
			new CommandButton(result, commandId);
		}

		return result;
	}

	public static RibbonButton createButtonHaveSub(RibbonGroup parent, IWorkbenchWindow window, String buttonName,
			String buttonImage, String commandId) {
		RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage(PlugIn_EDITOR, buttonImage),
				buttonName, RibbonButton.STYLE_ARROW_DOWN_SPLIT);

		if (window != null) {
			new CommandButton(result, commandId);
		}

		return result;
	}

	public static void createSubButtonView(RibbonButton parent, String buttonName, String buttonImage,
			final String Category) {
		MenuItem result = new MenuItem(parent.getMenu(), SWT.NONE);
		result.setImage(ResourceManager.getPluginImage(PlugIn_EDITOR, buttonImage));
		result.setText(buttonName);
		result.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				try {
					@SuppressWarnings("unused")
					IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

					if (Category == "1" || Category == "2" || Category == "3") {
					}
				} catch (Exception e1) {
					log.error(e1);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Each call registers one more listener that calls showMenu, so a button given three
		// sub-items gets three showMenu calls per selection. e.data is cast to RibbonButton, so
		// the event must carry the button in its data.
		parent.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				RibbonButton rb = (RibbonButton) e.data;
				rb.showMenu();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}
}
