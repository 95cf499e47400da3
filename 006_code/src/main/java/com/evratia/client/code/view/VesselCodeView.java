/*
 * Shows the vessel code composite as the only content of an Eclipse view, placed in one tab of a
 * tab folder with no visible tab strip. createPartControl builds the container and folder and
 * gives the selection a white look. tabGenerator then makes the tab and composite and selects it,
 * and setSelectionListner follows.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.VesselCodeComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
* Vessel Code view: hosts the vessel code composite in a single tab.
*/

public class VesselCodeView extends AbstractParentView{

    public static final String ID = "com.evratia.client.code.view.VesselCode";
    public static final String HEAD = "Vessel Code";
    
    /**
     * Null until tabGenerator runs inside createPartControl.
     */
    public VesselCodeComposite veseelComp = null;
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
        // With a tab height of 0 the tab strip is hidden, and the composite takes the folder's
        // whole area.
        tabFolder.setTabHeight(0);
        
        getSite().getShell().getDisplay();
        Display.getCurrent();
        Color[] colors = new Color[3];
        colors[0] = SharedColors.COLOR_WHITE;
        colors[1] = SharedColors.COLOR_WHITE;
        colors[2] = SharedColors.COLOR_WHITE;

        // SWT expects colors.length - 1 percents in rising order; here 3 colors give 2 values, 4
        // and 60, all blending white into white.
        int[] percents = new int[colors.length - 1];
        percents[0] = 4; // 맨왼쪽위치
        percents[1] = 60; // 선택된위치

        tabFolder.setSelectionBackground(colors, percents, true);
        // Set after the dark foreground above, so white is what the selected tab uses.
        tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);
        
        tabGenerator();
        setSelectionListner(parent); //** Tab 선택시 이벤트 처리 */
        
	}


    private void tabGenerator(){
    	tbtm_1 = new CTabItem (tabFolder,SWT.NONE);
    	tbtm_1.setText("This Page is a Vessel Code Page.");
    	// The inherited isCanUpdate flag is handed to the composite when it is created.
    	veseelComp = new VesselCodeComposite(tabFolder, SWT.NONE, isCanUpdate);

    	tbtm_1.setControl(veseelComp);

        // Selecting the single tab shows its composite as soon as the view appears.
        tabFolder.setSelection(tbtm_1); //detail 0번index 자동선택될수 있도록~
    }
    
	@Override
	public void setFocus() {
	}

}
