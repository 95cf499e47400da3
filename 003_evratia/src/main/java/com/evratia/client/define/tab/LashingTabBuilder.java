/*
 * Builds the "Lashing" ribbon tab for the define perspective. It fills the tab with one group
 * holding the menus from createCSMConfMenu and createLashingPatternMenu, both made for the shell
 * builder's workbench window. The group is added to Activator's shared list in a disabled state.
 */
package com.evratia.client.define.tab;

import com.evratia.client.define.Activator;
import com.evratia.client.define.RibbonActionFactory;
import com.evratia.client.define.builder.AbstractTabBuilder;
import com.evratia.client.define.builder.AbstractWindowBuilder;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.IWorkbenchWindow;

public class LashingTabBuilder extends AbstractTabBuilder {


    private final IWorkbenchWindow window;
    
    private static String tabName = "Lashing";
    private static String groupName = "Lashing Infomation";
    private static String perspectiveName = "com.evratia.client.define.perspective.DefinePerspective";

    /**
     * Lashing Tab Builder의 생성자
     *
     * @param shellBuilder	Application Shell Builder
     */
    public LashingTabBuilder(AbstractWindowBuilder shellBuilder) {
    	super(shellBuilder,tabName,perspectiveName);
        // The window is read after super returns and is handed to both menu factory calls.
        this.window = shellBuilder.getWindow();
    }

    @Override
    protected void fillRibbonTab(RibbonTab tab) {
    	createGroupLashing(tab);
    }
   
	/**
     * Lashing Infomation Group Ribbon Menu 생성
     * @param tab
     */
    private void createGroupLashing(RibbonTab tab){
  		RibbonGroup rg = new RibbonGroup(tab, groupName);
  		Font font = ResourceManager.getFont("Arial", 8, SWT.NONE);
      	rg.setFont(font);
      	RibbonActionFactory.createCSMConfMenu(rg, window);
      	RibbonActionFactory.createLashingPatternMenu(rg, window);
      	// The group is disabled before it is registered, and nothing in this class enables it
      	// again.
      	rg.setEnabled(false);
      	Activator.getRibbonGroups().add(rg);
     }
    
}
