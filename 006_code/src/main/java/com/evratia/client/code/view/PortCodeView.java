/*
 * Shows the port code composite as the only content of an Eclipse view, hosted in a single tab of
 * a tab folder whose tab strip is hidden. createPartControl sets up the parent layout, container
 * and styled folder, then tabGenerator creates the tab and composite before setSelectionListner is
 * called.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.PortCodeComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Port Code view: hosts the port code composite in a single tab.
 */
public class PortCodeView extends AbstractParentView {

    public static final String ID = "com.evratia.client.code.view.PortCode";

    public static final String HEAD = "Port Code";

    /**
     * Filled in by tabGenerator; null before createPartControl runs.
     */
    public PortCodeComposite portComp = null;
    public CTabFolder tabFolder = null;
    public CTabItem tbtm_1 = null;

    @Override
    public void createPartControl(Composite parent) {
        // A FillLayout on the parent makes the container take the view's whole client area.
        parent.setLayout(new FillLayout());
        Composite container = new Composite(parent, SWT.NONE);
        container.setFont(SharedColors.SYSTEM_FONT_9);
        container.setLayout(new FillLayout(SWT.HORIZONTAL));

        tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
        tabFolder.setBackground(SharedColors.COLOR_WHITE);
        // In single mode the strip shows only the selected tab, which here is the only one.
        tabFolder.setSingle(true);
        tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
        tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
        tabFolder.setMRUVisible(true);
        tabFolder.setBorderVisible(false);
        tabFolder.setTabHeight(0);

        getSite().getShell().getDisplay();
        Display.getCurrent();
        Color[] colors = new Color[3];
        colors[0] = SharedColors.COLOR_WHITE;
        colors[1] = SharedColors.COLOR_WHITE;
        colors[2] = SharedColors.COLOR_WHITE;

        // The percents array must be one shorter than colors: 4 and 60 mark where the three white
        // stops meet, giving a uniform white selection.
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
        tbtm_1.setText("This Page is a Port Code Page.");
        // The composite is built with the inherited isCanUpdate flag as it is at this moment.
        portComp = new PortCodeComposite(tabFolder, SWT.NONE, isCanUpdate);
        tbtm_1.setControl(portComp);

        // Without a selection the folder would show no control, so the single tab is selected at
        // once.
        tabFolder.setSelection(tbtm_1); // detail 0번index 자동선택될수 있도록~
    }

    @Override
    public void setFocus() {
    }
}
