/*
 * Base view part whose setSelectionListner lets subclasses make any mouse press inside a widget
 * tree collapse the ribbon tab folder. It recurses through nested composites and adds a mouseDown
 * handler at each level; each handler finds the folder through the active shell.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.widget.ribbon.RibbonTabFolder;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class AbstractParentView extends ViewPart {
	@Override
	public void createPartControl(Composite parent) {
	}

	@Override
	public void setFocus() {
	}

	protected void setSelectionListner(Composite component) {
		// Mouse Listner
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// The folder is looked up again on every press, so the active shell's first
				// tab-list control must be a RibbonTabFolder with at least one tab.
				RibbonTabFolder rt = ((RibbonTabFolder) PlatformUI
						.getWorkbench().getDisplay().getActiveShell()
						.getTabList()[0]).getTabs().get(0).getTabFolder();
				rt.collapseOverTab();
			}
		});
		for (int i = 0; i < component.getChildren().length; i++) {
			if (component.getChildren()[i] instanceof Composite) {
				Composite comp = (Composite) component.getChildren()[i];
				setSelectionListner(comp);
			}
			component.getChildren()[i].addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					super.mouseDown(e);
					RibbonTabFolder rt = ((RibbonTabFolder) PlatformUI
							.getWorkbench().getDisplay().getActiveShell()
							.getTabList()[0]).getTabs().get(0).getTabFolder();
					rt.collapseOverTab();
				}
			});
		}
	}
}
