/*
 * Shows the weight group composite as the only content of an Eclipse view, inside a tab folder
 * whose tab strip is hidden by a zero tab height. createPartControl creates and styles the
 * container and folder and then calls tabGenerator, which builds the tab and its composite and
 * selects it. setSelectionListner is called last.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.WeightGroupComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Weight Group view: hosts the weight group composite in a single tab.
 */
public class WeightGroupView extends AbstractParentView {

    public static final String ID = "com.evratia.client.code.view.WeightGroup";
    public static final String HEAD = "Weight Group";

    /**
     * All three public fields are set only during createPartControl and are null before it.
     */
    public WeightGroupComposite weightComp = null;
    public CTabFolder tabFolder = null;
    public CTabItem tbtm_1 = null;

    @Override
    public void createPartControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setFont(SharedColors.SYSTEM_FONT_9);
        container.setLayout(new FillLayout(SWT.HORIZONTAL));

        tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
        tabFolder.setBackground(SharedColors.COLOR_WHITE);
        // Single mode shows only the selected tab in the strip, and this folder has only one.
        tabFolder.setSingle(true);
        tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
        tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
        tabFolder.setMRUVisible(true);
        tabFolder.setBorderVisible(false);
        tabFolder.setTabHeight(0); // tabHeight 제거.

        getSite().getShell().getDisplay();
        Display.getCurrent();
        Color[] colors = new Color[3];
        colors[0] = SharedColors.COLOR_WHITE;
        colors[1] = SharedColors.COLOR_WHITE;
        colors[2] = SharedColors.COLOR_WHITE;

        // The two percents mark the blend points between three colors, 4 and 60, and must rise;
        // all stops are white, so the selection is flat white.
        int[] percents = new int[colors.length - 1];
        percents[0] = 4; // 맨왼쪽위치
        percents[1] = 60; // 선택된위치

        tabFolder.setSelectionBackground(colors, percents, true);
        // This white foreground replaces the dark one set earlier.
        tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

        tabGenerator();
        setSelectionListner(parent); /** Tab 선택시 이벤트 처리 **/

    }

    private void tabGenerator() {

        tbtm_1 = new CTabItem(tabFolder, SWT.NONE);
        tbtm_1.setText("This Page is a Weight Group Page.");
        // The composite gets the inherited isCanUpdate flag as it stands at creation.
        weightComp = new WeightGroupComposite(tabFolder, SWT.NONE, isCanUpdate);
        tbtm_1.setControl(weightComp);

        // A selected tab is needed for the folder to display its composite.
        tabFolder.setSelection(tbtm_1); // detail 0번index 자동선택될수 있도록
    }

    @Override
    public void setFocus() {
    }

}
