package com.evratia.client.ceditor.view;

import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class AbstractParentView extends ViewPart {

	public AbstractParentView() {
	}

	@Override
	public void createPartControl(Composite parent) {

	}

	@Override
	public void setFocus() {

	}

	/*
	 * Adds a mouse listener to the given control and all of its child
	 * controls, so that a click on any of them collapses the ribbon
	 * tab folder of the active shell.
	 */
	protected void setSelectionListner(Composite component){
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {				
				super.mouseDown(e);			
				// Assumes the active shell's first tab-list entry is a RibbonTabFolder holding at
				// least one RibbonTab; if not, the cast or get(0) throws inside the mouse handler.
				RibbonTabFolder rt = ((RibbonTabFolder)PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[0]).getTabs().get(0).getTabFolder();
				rt.collapseOverTab();
			}
	    });
		
		// Covers only controls that exist at call time; children created later get no listener.
		for( int i=0; i< component.getChildren().length; i++){
			if(component.getChildren()[i] instanceof Composite){
				Composite comp = (Composite)component.getChildren()[i];
				setSelectionListner(comp);
			}
			component.getChildren()[i].addMouseListener(new MouseAdapter() {
				
				@Override
				public void mouseDown(MouseEvent e) {				
					super.mouseDown(e);
					// Same shell lookup as above, with the same assumptions.
					RibbonTabFolder rt = ((RibbonTabFolder)PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[0]).getTabs().get(0).getTabFolder();
					rt.collapseOverTab();
				}
		    });
		}
		
	}
	
}
