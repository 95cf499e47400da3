/*
 * Base Eclipse view with empty createPartControl and setFocus, plus a helper that makes a mouse
 * press anywhere in a composite tree collapse the ribbon tab folder.
 */
package com.evratia.client.report.view;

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

    /**
     * Adds a mouse listener to the component and all of its children that collapses the ribbon tab on click.
     * @param component
     */
    protected void setSelectionListner(Composite component) {
        component.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                // Relies on the active shell's first tab-list control being a RibbonTabFolder; the
                // first tab's folder is then collapsed.
                RibbonTabFolder rt = ((RibbonTabFolder)PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[0]).getTabs().get(0).getTabFolder();
                rt.collapseOverTab();
            }

        });

        // SWT sends a mouse press only to the control under the pointer, not to its parents, so
        // each child needs its own listener, and child composites are walked recursively to reach
        // every nested control.
        for (int i = 0; i < component.getChildren().length; i++) {
            if (component.getChildren()[i] instanceof Composite) {
                Composite comp = (Composite)component.getChildren()[i];
                setSelectionListner(comp);
            }
            component.getChildren()[i].addMouseListener(new MouseAdapter() {
                @Override
                public void mouseDown(MouseEvent e) {
                    super.mouseDown(e);
                    RibbonTabFolder rt = ((RibbonTabFolder)PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[0]).getTabs().get(0)
                            .getTabFolder();
                    rt.collapseOverTab();
                }

            });
        }
    }
}
