/*
 * Static helpers that build ribbon buttons whose images come from the com.evratia.client.widget
 * plugin. createButton and createButtonHaveSub make a large button or a split-arrow button and,
 * when a workbench window is given, pass it to CommandButton with the command id.
 * createSubButtonView adds a menu entry to a split button that opens one of three EDI views chosen
 * by a category code, and makes the parent button show its menu when clicked.
 */
package com.evratia.client.edi.presentation;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public final class RibbonActionFactory {
	private static Logger log = Logger.getLogger(RibbonActionFactory.class);

	private static HashMap<Object, Object> map = new HashMap<Object, Object>();

	/**
	 * 
	 * @param parent
	 *            父项
	 * @param window
	 *            窗口
	 * @param buttonName
	 *            按钮名称
	 * @param buttonImage
	 *            按钮图标地址 如:/icons/image..png
	 * @param commandId
	 *            命令ID
	 * @return
	 */
	public static RibbonButton createButton(RibbonGroup parent, IWorkbenchWindow window, String buttonName, String buttonImage,
			String commandId) {
		// Images are loaded from the com.evratia.client.widget plugin, so buttonImage is a path inside
		// that plugin.
		RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName, RibbonButton.STYLE_BIG);
		// With a null window the button is still created, but no CommandButton is attached, so the
		// command id is ignored.
		if (window != null) {
			new CommandButton(result, commandId);
		}
		return result;
	}

	public static RibbonButton createButtonHaveSub(RibbonGroup parent, IWorkbenchWindow window, String buttonName, String buttonImage,
			String commandId) {
		RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName,
				RibbonButton.STYLE_ARROW_DOWN_SPLIT);
		if (window != null) {
			new CommandButton(result, commandId);
		}
		return result;
	}

	/**
	 * Category picks the view: "1" opens the EDI send folder view, "2" the receive folder view and
	 * "3" the translate history view; any other value makes the entry do nothing when clicked.
	 */
	public static void createSubButtonView(final RibbonButton parent, String buttonName, String buttonImage, final String Category) {
		final MenuItem result = new MenuItem(parent.getMenu(), SWT.NONE);
		result.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage));
		result.setText(buttonName);
		result.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				try {
					// The window is looked up at click time, not when the menu entry is built.
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					if ("1".equals(Category))
						new ShowViewAction(window, "EDI Send Folder", "com.evratia.client.edi.ui.ExportView", false).run();
					else if ("2".equals(Category)) 
						new ShowViewAction(window, "EDI Receive Folder", "com.evratia.client.edi.ui.ImportView", false).run();
					else if ("3".equals(Category))
						new ShowViewAction(window, "Translate History", "com.evratia.client.edi.ui.HistoryView", false).run();
				} catch (Exception e1) {
					// Failures while opening a view are only logged, so the user sees no dialog.
					log.error(e1);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		parent.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// Takes the clicked button from e.data, so the ribbon widget must place the
				// RibbonButton there for this cast to succeed.
				RibbonButton rb = (RibbonButton) e.data;
				rb.showMenu();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

	}
}
