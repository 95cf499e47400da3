/*
 * Builds the IMDG ribbon tab, which gathers the buttons of the File, Segregation and Tools tabs
 * onto one tab in three groups. Each button reuses the icon and handler class of its counterpart
 * on those tabs, but some labels differ, such as "Class1" for the mixed-stowage button. The
 * constructor passes the tab name and perspective id to the superclass and keeps the window.
 * fillRibbonTab then builds the groups File, Segregation and Tools in that order, each with the
 * same font.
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
 * <i>IMDG</i> Ribbon  Tab Builder
 * 
 */
public final class TabBuilder extends AbstractTabBuilder {

	private final IWorkbenchWindow window;

    public static String TabName = "IMDG";

    /**
     * The third group here is named Tools, while ToolsTabBuilder names its group Import; both hold
     * the same import button.
     */
    public static String MenuName1 = "File";
    public static String MenuName2 = "Segregation";
    public static String MenuName3 = "Tools";

    /**
     * In FileTabBuilder the new button is labelled "UNNO", and Save and Exit sit in separate
     * groups; here all four share one group.
     */
    public static String ButtonName_G1_B1 = "New";
	public static String ButtonName_G1_B2 = "Save";
	public static String ButtonName_G1_B3 = "Save As..";
	public static String ButtonName_G1_B4 = "Exit";

	public static String ButtonName_G2_B1 = "Table";
	public static String ButtonName_G2_B2 = "Freight \n Containers";
	public static String ButtonName_G2_B3 = "Between  \nBulk and DG";
	public static String ButtonName_G2_B4 = "Class1";

	public static String ButtonName_G3_B1 = "Import";

    private  Font font = ResourceManager.getFont("Arial", 9, SWT.NORMAL);

    public TabBuilder(AbstractWindowBuilder shellBuilder) {
        // All four tab builders in this package pass the same perspective id string.
        super(shellBuilder, TabName, "com.evratia.client.imdg.ImdgPerspective");
		this.window = shellBuilder.getWindow();
    }

    /*
     * Ribbon Tab 을 생성한다.
     * @see com.evratia.client.imdg.builder.AbstractTabBuilder#fillRibbonTab(com.evratia.client.widget.ribbon.RibbonTab)
     */
    @Override
    protected void fillRibbonTab(RibbonTab tab) {
    	
    	createGroup1(tab);
		createGroup2(tab);
		createGroup3(tab);
		
    }

    private void createGroup1(RibbonTab tab) {
    	
		RibbonGroup sg = new RibbonGroup(tab, MenuName1);
		sg.setFont(font);
		RibbonActionFactory.createButton(sg, window, ButtonName_G1_B1, "icons/32/IMDG_New.png", "com.evratia.client.imdg.command.ActionHandlerNew");
		RibbonActionFactory.createButton(sg, window, ButtonName_G1_B2, "icons/32/Imdg_File_Save.png", "com.evratia.client.imdg.command.ActionHandlerSave"); 	
		RibbonActionFactory.createButton(sg, window, ButtonName_G1_B3, "icons/32/Imdg_File_SaveAs.png", "com.evratia.client.imdg.command.ActionHandlerSaveAs");
		// Handler classes are named by plain strings, so renaming a handler class means changing
		// these strings by hand, here and in the other tab builders.
		RibbonActionFactory.createButton(sg, window, ButtonName_G1_B4, "icons/32/Imdg_File_Exit.png", "com.evratia.client.imdg.command.ActionHandlerExit");
    }

    private void createGroup2(RibbonTab tab) {

        RibbonGroup sg = new RibbonGroup(tab, MenuName2);
		sg.setFont(font);
		RibbonActionFactory.createButton(sg, window, ButtonName_G2_B1, "icons/32/IMDG_SegregationTable.png", "com.evratia.client.imdg.command.ActionHandlerTable");
		RibbonActionFactory.createButton(sg, window, ButtonName_G2_B2, "icons/32/IMDG_Segregation Freight.png", "com.evratia.client.imdg.command.ActionHandlerFreightContainers");
		RibbonActionFactory.createButton(sg, window, ButtonName_G2_B3, "icons/32/IMDG_Segregation-bulk.png", "com.evratia.client.imdg.command.ActionHandlerBetweenBulkNDG");
		RibbonActionFactory.createButton(sg, window, ButtonName_G2_B4, "icons/32/IMDG_Segregation-class1.png", "com.evratia.client.imdg.command.ActionHandlerPermitted");		
	
    }

    private void createGroup3(RibbonTab tab) {
     
    	RibbonGroup sg = new RibbonGroup(tab, MenuName3);
		sg.setFont(font);
		// This button has the same icon and handler class name as the one on the Tools tab, so
		// both tabs run the same import handler.
		RibbonActionFactory.createButton(sg, window, ButtonName_G3_B1, "icons/32/IMDG_Import.png", "com.evratia.client.imdg.command.ActionHandlerImport");

    }
}
