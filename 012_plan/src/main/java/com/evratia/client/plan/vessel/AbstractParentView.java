/*
 * Base bay ViewPart whose part control and focus handling are left empty for subclasses.
 * Subclasses pass their root composite to setSelectionListner. After that, a mouse press anywhere
 * inside that composite collapses the ribbon tab folder found in the active shell.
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

/**
 * <pre> 베이 view를 위한 추상 ViewPart 클래스 </pre>
 * 
 */
public class AbstractParentView extends ViewPart {

    @Override
    public void createPartControl(Composite parent) {
    }

    @Override
    public void setFocus() {
    }

    /**
     * Recurses through the whole control tree, adding listeners on every call. Calling it again on
     * the same tree therefore stacks further listeners.
     */
    protected void setSelectionListner(Composite component){
        component.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                // Scans the active shell's tab list for the first RibbonTabFolder. It then
                // collapses the folder that owns that folder's first tab, and the break stops
                // after the first match.
                Control[] control = PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList();
                        for( int i =0 ; i<control.length; i++){
                            if(control[i] instanceof RibbonTabFolder){
                                RibbonTabFolder rt = ((RibbonTabFolder)control[i]).getTabs().get(0).getTabFolder();
                                rt.collapseOverTab();
                                break;
                            }
                        }
                }
        });
        
        // Composite children are handled recursively first, which adds the listener to their own
        // subtree. Every child, composite or not, then receives the listener below.
        for(int i=0; i<component.getChildren().length; i++){
            if(component.getChildren()[i] instanceof Composite){
                Composite comp = (Composite)component.getChildren()[i];
                setSelectionListner(comp);
            }
            component.getChildren()[i].addMouseListener(new MouseAdapter() {
                @Override
                public void mouseDown(MouseEvent e) {
                    super.mouseDown(e);
                    Control[] control = PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList();
                            for( int i =0 ; i<control.length; i++){
                                if(control[i] instanceof RibbonTabFolder){
                                    // Reads the tab list again and takes element i, rather than
                                    // using control[i] directly.
                                    RibbonTab firstTab = ((RibbonTabFolder)PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[i]).getTabs().get(0);
                                    RibbonTabFolder rt = firstTab.getTabFolder();
                                    rt.collapseOverTab();
                                    break;
                                }
                            }
                    }
            });
        }
    }
}
