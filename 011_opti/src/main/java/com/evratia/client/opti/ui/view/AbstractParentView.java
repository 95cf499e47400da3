/*
 * Gives Eclipse view parts a base with empty control and focus hooks, plus a helper that walks an
 * SWT widget tree and adds mouse-down listeners that collapse the workbench ribbon's open tab.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * createPartControl and setFocus do nothing here, so a subclass that builds no controls shows an
 * empty part.
 */
public class AbstractParentView extends ViewPart {

	@Override
	public void createPartControl(Composite parent) {
	}

	@Override
	public void setFocus() {
	}

	// Collapses the ribbon's open tab when this component or any descendant is clicked
	protected void setSelectionListner(Composite component){
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// The ribbon is found through the active shell: its first tab-list control must be
				// a RibbonTabFolder with at least one tab, or the cast or get(0) throws.
				RibbonTabFolder rt = ((RibbonTabFolder) PlatformUI.getWorkbench().getDisplay()
						.getActiveShell().getTabList()[0]).getTabs().get(0).getTabFolder();
				rt.collapseOverTab();
			}
		});
		// Each child gets a listener from the add below; a Composite child is also recursed into,
		// so its descendants at any depth are covered.
		for (int i = 0; i < component.getChildren().length; i++) {
			if (component.getChildren()[i] instanceof Composite) {
				Composite comp = (Composite) component.getChildren()[i];
				setSelectionListner(comp);
			}
			component.getChildren()[i].addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					super.mouseDown(e);
					RibbonTabFolder rt = ((RibbonTabFolder) PlatformUI.getWorkbench().getDisplay()
							.getActiveShell().getTabList()[0]).getTabs().get(0).getTabFolder();
					rt.collapseOverTab();
				}
			});
		}
	}
}
