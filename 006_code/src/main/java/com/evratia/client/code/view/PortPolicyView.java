/*
 * Shows the port policy composite as the only content of an Eclipse view, inside a tab folder
 * whose tabs are styled white and whose tab strip has zero height. createPartControl does the
 * layout and styling, then tabGenerator adds the one tab holding the composite and selects it, and
 * setSelectionListner runs last.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.PortPolicyComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Port Policy view: hosts the port policy composite in a single tab.
 */
public class PortPolicyView extends AbstractParentView {

    public static final String ID = "com.evratia.client.code.view.PortPolicy";
    public static final String HEAD = "Port Policy";

    /**
     * Created in tabGenerator, so it is null until createPartControl has run.
     */
    public PortPolicyComposite portPolicyCompo = null;
    public CTabFolder tabFolder = null;
    public CTabItem tbtm_1 = null;

    @Override
    public void createPartControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setFont(SharedColors.SYSTEM_FONT_9);
        container.setLayout(new FillLayout(SWT.HORIZONTAL));

        tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
        tabFolder.setBackground(SharedColors.COLOR_WHITE);
        // The dark foreground here is overridden by the white foreground set after the selection
        // background.
        tabFolder.setSingle(true);
        tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
        tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
        tabFolder.setMRUVisible(true);
        tabFolder.setBorderVisible(false);
        // Zero tab height hides the tab row, leaving the composite to fill the folder.
        tabFolder.setTabHeight(0);

        getSite().getShell().getDisplay();
        Display.getCurrent();
        Color[] colors = new Color[3];
        colors[0] = SharedColors.COLOR_WHITE;
        colors[1] = SharedColors.COLOR_WHITE;
        colors[2] = SharedColors.COLOR_WHITE;

        // Sized to colors.length - 1 = 2 as SWT requires; the values must increase, as 4 then 60
        // do.
        int[] percents = new int[colors.length - 1];
        percents[0] = 4; // 맨왼쪽위치
        percents[1] = 60; // 선택된위치

        tabFolder.setSelectionBackground(colors, percents, true);
        tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

        tabGenerator();
        setSelectionListner(parent); /** Tab 선택시 이벤트 처리 */

    }

    private void tabGenerator() {

        tbtm_1 = new CTabItem(tabFolder, SWT.NONE);
        tbtm_1.setText("This Page is a Port Policy Page.");
        // The flag isCanUpdate comes from the parent view class and is passed to the composite as
        // it is at this point.
        portPolicyCompo = new PortPolicyComposite(tabFolder, SWT.NONE, isCanUpdate);
        tbtm_1.setControl(portPolicyCompo);

        // Selecting the tab makes its composite visible right away.
        tabFolder.setSelection(tbtm_1); // detail 0번index 자동선택될수 있도록
    }

    @Override
    public void setFocus() {
    	//nothing set
    }
}
