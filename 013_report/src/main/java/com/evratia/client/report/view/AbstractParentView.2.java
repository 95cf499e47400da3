package com.evratia.client.report.view;

import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Base view class. Provides empty part control and focus handling and a
 * helper that collapses the ribbon when a view is clicked.
 * 
 */
public class AbstractParentView extends ViewPart {
	/**
	 * This method is used to create part controller in respective view.
	 */
	public void createPartControl(Composite parent) {
	}

	/**
	 * This method is used to set focus on respective view
	 */
	public void setFocus() {
	}

	/**
	 * this method is to collapse ribbon.
	 * 
	 * @param component
	 *            is main view part.
	 */
	protected void setSelectionListner(Composite component) {
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// The first tab-list entry of the active shell must be the ribbon folder, or the
				// cast throws ClassCastException. A null active shell throws NullPointerException.
				RibbonTabFolder ribbon = (RibbonTabFolder) PlatformUI
						.getWorkbench().getDisplay().getActiveShell()
						.getTabList()[0];
				// The collapse goes through the first tab's folder.
				RibbonTabFolder rt = ((RibbonTab) ribbon.getTabs().get(0))
						.getTabFolder();
				rt.collapseOverTab();
			}
		});
		// SWT mouse events do not pass up to parent controls, so every descendant needs its own
		// listener. Only controls that exist at this call are covered.
		for (int i = 0; i < component.getChildren().length; i++) {
			if (component.getChildren()[i] instanceof Composite) {
				Composite comp = (Composite) component.getChildren()[i];
				setSelectionListner(comp);
			}
			component.getChildren()[i].addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					super.mouseDown(e);
					RibbonTabFolder ribbon = (RibbonTabFolder) PlatformUI
							.getWorkbench().getDisplay().getActiveShell()
							.getTabList()[0];
					RibbonTabFolder rt = ((RibbonTab) ribbon.getTabs().get(0))
							.getTabFolder();
					rt.collapseOverTab();
				}
			});
		}
	}
}
