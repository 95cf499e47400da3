/*
 * Serves as a base Eclipse view whose part-control and focus methods do nothing, and gives
 * subclasses a helper that makes clicks inside a widget tree collapse a ribbon. The helper walks
 * the tree recursively and hooks a mouse-down listener that finds the ribbon through the active
 * shell's tab list.
 */
package com.evratia.client.imdg.ui;

import com.evratia.client.widget.ribbon.RibbonTabFolder;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class AbstractParentView extends ViewPart {

	public AbstractParentView() {
		
	}
	
	public void createPartControl(Composite parent) {

	}
	
	
	public void setFocus() {

	}
	
	/**
	 * Call after the widget tree is built, because only children present at that moment receive
	 * listeners.
	 */
	protected void setSelectionListner(Composite component) {
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Expects the first tab-list entry of the active shell to be a RibbonTabFolder;
				// the cast fails otherwise.
				RibbonTabFolder tab = (RibbonTabFolder) PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[0];
				RibbonTabFolder rt = tab.getTabs().get(0).getTabFolder();
				rt.collapseOverTab();
			}
		});

		// Recursing into Composite children reaches descendants at every depth.
		for(int i=0; i<component.getChildren().length; i++) {
			if(component.getChildren()[i] instanceof Composite) {
				Composite comp = (Composite) component.getChildren()[i];
				setSelectionListner(comp);
			} 
			component.getChildren()[i].addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					super.mouseDown(e);
					RibbonTabFolder tab = (RibbonTabFolder) PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[0];
					RibbonTabFolder rt = tab.getTabs().get(0).getTabFolder();
					rt.collapseOverTab();
				}
			});
		}
	}
}
