/*
 * Builds the Segregation ribbon tab: one group of four buttons for the segregation handlers, in
 * the same pattern as the File tab. The superclass gets the tab name and perspective id, the
 * window taken from the shell builder is handed to every button, and one font is set on the group.
 */
package com.evratia.client.imdg.tab;

import com.evratia.client.imdg.builder.AbstractTabBuilder;
import com.evratia.client.imdg.builder.AbstractWindowBuilder;
import com.evratia.client.imdg.presentation.RibbonActionFactory;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * <i>Segregation</i> Ribbon  Tab Builder
 * 
 */
public final class SegregationTabBuilder extends AbstractTabBuilder {

	private final IWorkbenchWindow window;

    public static String TabName = "Segregation";

    public static String MenuName1 = "Segregation";

    public static String ButtonName_G1_B1 = "Table";
	/**
	 * These labels contain line breaks; TabBuilder uses the same four handlers under shorter
	 * labels.
	 */
	public static String ButtonName_G1_B2 = "Freight Containers \n On Board";
	public static String ButtonName_G1_B3 = "Between \n Bulk and DG";
	public static String ButtonName_G1_B4 = "Permitted Mixed Stowage \n for Class1";		

    private  Font font = ResourceManager.getFont("Arial", 9, SWT.NORMAL);

    public SegregationTabBuilder(AbstractWindowBuilder shellBuilder) {
        super(shellBuilder, TabName, "com.evratia.client.imdg.ImdgPerspective");
	    this.window = shellBuilder.getWindow();
    }

    /*
     * Ribbon Tab 을 생성한다.
     * @see com.evratia.client.imdg.builder.AbstractTabBuilder#fillRibbonTab(com.evratia.client.widget.ribbon.RibbonTab)
     */
    @Override
    protected void fillRibbonTab(RibbonTab tab) {
    	
    	// Only one group is built; its four buttons are created in the order written below.
    	createGroup1(tab);
    }

    private void createGroup1(RibbonTab tab) {
    	
		RibbonGroup sg = new RibbonGroup(tab, MenuName1);
		sg.setFont(font);
		RibbonActionFactory.createButton(sg, window, ButtonName_G1_B1, "icons/32/IMDG_SegregationTable.png", "com.evratia.client.imdg.command.ActionHandlerTable");
		// The icon file name contains a space and has to match the resource name exactly.
		RibbonActionFactory.createButton(sg, window, ButtonName_G1_B2, "icons/32/IMDG_Segregation Freight.png", "com.evratia.client.imdg.command.ActionHandlerFreightContainers");
		RibbonActionFactory.createButton(sg, window, ButtonName_G1_B3, "icons/32/IMDG_Segregation-bulk.png", "com.evratia.client.imdg.command.ActionHandlerBetweenBulkNDG"); 	
		RibbonActionFactory.createButton(sg, window, ButtonName_G1_B4, "icons/32/IMDG_Segregation-class1.png", "com.evratia.client.imdg.command.ActionHandlerPermitted");
    }
}
