/*
 * Builds the File ribbon tab for the IMDG perspective. The constructor passes the tab name and
 * perspective id to the superclass and keeps the workbench window. fillRibbonTab then adds three
 * groups, New, Save and System. Every group gets the same font field, and each button is made
 * through RibbonActionFactory from a label, an icon path and a handler class name, with the kept
 * window passed along.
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
 * <i>File</i> Ribbon  Tab Builder
 * 
 */
public final class FileTabBuilder extends AbstractTabBuilder {

	private final IWorkbenchWindow window;

    /**
     * These labels are public and not final, so other code can reassign them; the constructor and
     * the group methods read whatever value each holds at the moment they run.
     */
    public static String TabName = "File";

    public static String MenuName1 = "New";
    public static String MenuName2 = "Save";
    public static String MenuName3 = "System";

    public static String ButtonName_G1_B1 = "UNNO";	
	public static String ButtonName_G2_B1 = "Save";	
	public static String ButtonName_G2_B2 = "Save As..";	
	public static String ButtonName_G3_B1 = "Exit";	

    private  Font font = ResourceManager.getFont("Arial", 9, SWT.NORMAL);

    public FileTabBuilder(AbstractWindowBuilder shellBuilder) {
        super(shellBuilder, TabName, "com.evratia.client.imdg.ImdgPerspective");
		this.window = shellBuilder.getWindow();
    }

    /*
     * Ribbon Tab 을 생성한다.
     * @see com.evratia.client.imdg.builder.AbstractTabBuilder#fillRibbonTab(com.evratia.client.widget.ribbon.RibbonTab)
     */
    @Override
    protected void fillRibbonTab(RibbonTab tab) {
    	
    	// Groups are added to the tab in the order of these calls.
    	createGroup1(tab);
		createGroup2(tab);
		createGroup3(tab);
    }

    private void createGroup1(RibbonTab tab) {
    	
		RibbonGroup sg = new RibbonGroup(tab, MenuName1);
		sg.setFont(font);
		// The handler is named by a class-name string, so the compiler does not check that the
		// class exists, and a rename of the handler is not followed here.
		RibbonActionFactory.createButton(sg, window, ButtonName_G1_B1, "icons/32/IMDG_New.png", "com.evratia.client.imdg.command.ActionHandlerNew");		
    }

    private void createGroup2(RibbonTab tab) {
        RibbonGroup sg = new RibbonGroup(tab, MenuName2);
		sg.setFont(font);
		RibbonActionFactory.createButton(sg, window, ButtonName_G2_B1, "icons/32/Imdg_File_Save.png", "com.evratia.client.imdg.command.ActionHandlerSave");
		RibbonActionFactory.createButton(sg, window, ButtonName_G2_B2, "icons/32/Imdg_File_SaveAs.png", "com.evratia.client.imdg.command.ActionHandlerSaveAs"); 	
		
    }

    private void createGroup3(RibbonTab tab) {
		RibbonGroup sg = new RibbonGroup(tab, MenuName3);
		sg.setFont(font);
		RibbonActionFactory.createButton(sg, window, ButtonName_G3_B1, "icons/32/Imdg_File_Exit.png", "com.evratia.client.imdg.command.ActionHandlerExit");
    }
}
