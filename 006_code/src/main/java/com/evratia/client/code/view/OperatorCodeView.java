/*
 * Shows the operator code composite as the only content of an Eclipse view, inside a tab folder
 * whose tab strip is hidden. createPartControl builds a container and the folder and styles the
 * selected tab in white. It then calls tabGenerator to add the one tab and its composite before
 * calling setSelectionListner.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.OperatorCodeComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Operator Code view: hosts the operator code composite in a single tab.
 */
public class OperatorCodeView extends AbstractParentView {

    public static final String ID = "com.evratia.client.code.view.OperatorCode";
    public static final String HEAD = "Operator Code";

    /**
     * All three fields stay null until createPartControl has run.
     */
    public OperatorCodeComposite opComp = null;
    public CTabFolder tabFolder = null;
    public CTabItem tbtm_1 = null;

    @Override
    public void createPartControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setFont(SharedColors.SYSTEM_FONT_9);
        container.setLayout(new FillLayout(SWT.HORIZONTAL));

        tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
        tabFolder.setBackground(SharedColors.COLOR_WHITE);
        tabFolder.setSingle(true);
        tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
        tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
        tabFolder.setMRUVisible(true);
        tabFolder.setBorderVisible(false);
        // A height of 0 hides the tab strip, so the tab title set in tabGenerator is never seen
        // and only the composite shows.
        tabFolder.setTabHeight(0);

        getSite().getShell().getDisplay();
        Display.getCurrent();
        Color[] colors = new Color[3];
        colors[0] = SharedColors.COLOR_WHITE;
        colors[1] = SharedColors.COLOR_WHITE;
        colors[2] = SharedColors.COLOR_WHITE;

        // SWT needs one percent fewer than colors, rising in order: 4 and 60 split the three
        // colors, and since all are white the selection draws as plain white.
        int[] percents = new int[colors.length - 1];
        percents[0] = 4; // 맨왼쪽위치
        percents[1] = 60; // 선택된위치

        tabFolder.setSelectionBackground(colors, percents, true);
        // This replaces the dark foreground set a few lines above; the later call is the one that
        // takes effect.
        tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

        tabGenerator();
        setSelectionListner(parent); /** Tab 선택시 이벤트 처리 */

    }

    private void tabGenerator() {

        tbtm_1 = new CTabItem(tabFolder, SWT.NONE);
        tbtm_1.setText("This Page is a Operator Code Page.");
        opComp = new OperatorCodeComposite(tabFolder, SWT.NONE, isCanUpdate);
        tbtm_1.setControl(opComp);

        // Selecting the only tab makes the folder display its composite as soon as the view opens.
        tabFolder.setSelection(tbtm_1); // detail 0번index 자동선택될수 있도록~
    }

    @Override
    public void setFocus() {
    }

}
