/*
 * Base view part for the code screens: createPartControl and setFocus are empty here and are
 * overridden by subclasses. setSelectionListner walks a widget tree and hooks mouse-down on each
 * control, so a click anywhere in the view calls collapseOverTab on the ribbon tab folder.
 * Subclasses read the static isCanUpdate flag when they build their composite.
 */
package com.evratia.client.code.view;

import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * 설명       : 상위 코드 View.<br>
 *           MDI Open 될때 TabFolder의 Mouse Click 리스너 지정.
 */
public class AbstractParentView extends ViewPart {

    /**
     * One value is shared by all views. Subclasses pass it by value into their composite's
     * constructor, so it must be set before createPartControl runs, and later changes do not reach
     * composites already built.
     */
    public static boolean isCanUpdate = false;

    @Override
    public void createPartControl(Composite parent) {
    }

    @Override
    public void setFocus() {
    }

    /**
     * 설명      : View의 기본이 되는 Composite MouseEvent 지정
     * 파라메타  : component 하위 컴포넌트를 포함한 부모 컴포넌트
     */
    protected void setSelectionListner(Composite component) {
        component.addMouseListener(new MouseAdapter() {
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                // This needs an active shell whose first tab-list entry is a RibbonTabFolder with
                // at least one tab; otherwise the cast or the get(0) call throws inside the event.
                RibbonTabFolder rt = ((RibbonTabFolder) PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[0]).getTabs().get(0).getTabFolder();
                rt.collapseOverTab();
            }
        });

        // Recurses into child composites so that controls nested at any depth are reached;
        // controls created after this call get no listener.
        for (int i = 0; i < component.getChildren().length; i++) {
            if(component.getChildren()[i] instanceof Composite){
                Composite comp = (Composite) component.getChildren()[i];
                this.setSelectionListner(comp);
            }
            component.getChildren()[i].addMouseListener(new MouseAdapter() {
                public void mouseDown(MouseEvent e) {
                    super.mouseDown(e);
                    RibbonTabFolder rt = ((RibbonTabFolder) PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[0]).getTabs().get(0).getTabFolder();
                    rt.collapseOverTab();
                }
            });
        }
    }
}
