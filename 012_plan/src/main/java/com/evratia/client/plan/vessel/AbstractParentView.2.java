/*
 * A view part with empty control creation and focus handling, giving subclasses a helper that
 * makes a click inside a composite tree collapse the workbench ribbon. The helper walks the tree
 * recursively and adds a mouse-down listener to each control it reaches.
 */
package com.evratia.client.plan.vessel;

import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class AbstractParentView extends ViewPart {

	public AbstractParentView() {
		super();
	}

	@Override
	public void createPartControl(Composite parent) {
		
		
	}

	@Override
	public void setFocus() { 
		
	}
	
	
	/**
	 * Call this on the root composite after its children are built; the walk happens once, so
	 * controls added later get no listener.
	 */
	protected void setSelectionListner(Composite component){
		

		
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				Control[] control =PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList();
				for(int i = 0; i <  control.length; i++)				{
					// Only the first RibbonTabFolder in the active shell's tab list is collapsed,
					// reached through its first tab's own folder, and the loop stops there.
					if(control[i] instanceof RibbonTabFolder){
						RibbonTabFolder rt = ((RibbonTab)((RibbonTabFolder)control[i]).getTabs().get(0)).getTabFolder();
						rt.collapseOverTab();
						break;
					}
				}	
			}
		});
		
		for(int i = 0; i <  component.getChildren().length; i++)
		{
			if(component.getChildren()[i] instanceof Composite){
				Composite comp = (Composite)component.getChildren()[i];
				setSelectionListner(comp);
			}
			
			component.getChildren()[i].addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					super.mouseDown(e);
					Control[] control =PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList();

					for(int i = 0; i <  control.length; i++)				{
						if(control[i] instanceof RibbonTabFolder){
							RibbonTabFolder rt = ((RibbonTab)((RibbonTabFolder)PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[i]).getTabs().get(0)).getTabFolder();
							rt.collapseOverTab();
							break;
						}
					}	
				}
			});
		}
	}
}
