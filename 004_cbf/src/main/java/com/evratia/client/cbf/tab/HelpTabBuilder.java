/*
 * Builds the Help ribbon tab, tied to the CBF perspective id. fillRibbonTab adds one group holding
 * two buttons, bound to the workbench help-contents command and the about command. The buttons are
 * made through RibbonActionFactory with the window captured in the constructor.
 */
package com.evratia.client.cbf.tab;

import com.evratia.client.cbf.RibbonActionFactory;
import com.evratia.client.cbf.builder.AbstractTabBuilder;
import com.evratia.client.cbf.builder.AbstractWindowBuilder;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.IWorkbenchWindow;

public final class HelpTabBuilder extends AbstractTabBuilder {
    
    
    
    private final IWorkbenchWindow window;
    
    private HashMap<Object,Object> map = new HashMap<Object,Object>();
    
    public static String MenuName = "Help";
    
    public static String ButtonName_HELP_1 = "Help Contents";
    public static String ButtonName_HELP_2 = "About OPUS Stowage \n Feature Product";
    
    /**
     * Fetched from ResourceManager as Arial 8 normal when the builder is created, then applied to
     * the Help group.
     */
    private Font font = ResourceManager.getFont("Arial", 8, SWT.NORMAL);
    
    public HelpTabBuilder ( final AbstractWindowBuilder shellBuilder  ) {
        super( shellBuilder, MenuName, "com.evratia.client.cbf.perspective.cbfPerspective" );
        // Kept so that each button can bind its command to this window.
        this.window = shellBuilder.getWindow();
    }
    
    protected void fillRibbonTab ( final RibbonTab tab ) {
        this.createGroupHelp(tab);
    }
    
    
    private void createGroupHelp(RibbonTab tab) {
        RibbonGroup sg = new RibbonGroup(tab, "Help");
        sg.setFont(this.font);
        
        RibbonActionFactory.createButton(sg, window, ButtonName_HELP_1, "icons/cbf/HelpContents.png", "org.eclipse.ui.help.helpContents");
        // The About button runs the workbench about command, showing the product information.
        RibbonActionFactory.createButton(sg, window, ButtonName_HELP_2, "icons/cbf/AboutOPUSFeatureProduct.png", "org.eclipse.ui.help.aboutAction");
    }
}
