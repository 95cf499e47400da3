/*
 * Builds the Tools ribbon tab, which holds one Import group with a single button for the import
 * handler. It follows the same pattern as the other tab builders: the superclass gets the tab name
 * and perspective id, and the kept window and font go to the group and button.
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
 * <i>Tools</i> Ribbon  Tab Builder
 * 
 */
public final class ToolsTabBuilder extends AbstractTabBuilder {

	private final IWorkbenchWindow window;

    public static String TabName = "Tools";

    public static String MenuName1 = "Import";

    public static String ButtonName_G1_B1 = "Dangerous\nGoods List";

    private  Font font = ResourceManager.getFont("Arial", 9, SWT.NORMAL);

    public ToolsTabBuilder(AbstractWindowBuilder shellBuilder) {
        super(shellBuilder, TabName, "com.evratia.client.imdg.ImdgPerspective");
		// The window is read once here, from the shell builder, and reused for every button this
		// builder creates.
		this.window = shellBuilder.getWindow();
    }

    /*
     * Ribbon Tab 을 생성한다.
     * @see com.evratia.client.imdg.builder.AbstractTabBuilder#fillRibbonTab(com.evratia.client.widget.ribbon.RibbonTab)
     */
    @Override
    protected void fillRibbonTab(RibbonTab tab) {
    	
    	createGroup1(tab);
		
		
    }

    private void createGroup1(RibbonTab tab) {
    	
		RibbonGroup sg = new RibbonGroup(tab, MenuName1);
		sg.setFont(font);
		RibbonActionFactory.createButton(sg, window, ButtonName_G1_B1, "icons/32/IMDG_Import.png", "com.evratia.client.imdg.command.ActionHandlerImport");
    }
}
