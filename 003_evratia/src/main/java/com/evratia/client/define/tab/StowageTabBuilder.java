/*
 * Builds the "Stowage" ribbon tab of the define perspective. fillRibbonTab creates one "Stowage
 * Infomation" group in 8-point Arial. It passes that group, with the workbench window kept from
 * the shell builder, to thirteen RibbonActionFactory calls, including the size, cell, side view,
 * LCG, TCG, VCG, torsion, wind, IMDG and MinGm menus. The group is then disabled and appended to
 * Activator's shared group list.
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

public class StowageTabBuilder extends AbstractTabBuilder {


    /**
     * Set once in the constructor and shared by every menu factory call.
     */
    private final IWorkbenchWindow window;
    
    private static String tabName = "Stowage";
    private static String groupName = "Stowage Infomation";
    private static String perspectiveName = "com.evratia.client.define.perspective.DefinePerspective";

    /**
     * Stowage Tab Builder의 생성자
     *
     * @param shellBuilder	Application Shell Builder
     */
    public StowageTabBuilder(AbstractWindowBuilder shellBuilder) {
    	super(shellBuilder,tabName,perspectiveName);
        this.window = shellBuilder.getWindow();
    }

    @Override
    protected void fillRibbonTab(RibbonTab tab) {
    	createGroupStowage(tab);
    }
   
	/**
     * Stowage Infomation Group Ribbon Menu 생성
     *
     * @param tab
     */
    private void createGroupStowage(RibbonTab tab){
  		// The group must exist before the factory calls, because each call receives it.
  		RibbonGroup rg = new RibbonGroup(tab, groupName);
  		Font font = ResourceManager.getFont("Arial", 8, SWT.NONE);
      	rg.setFont(font);
	  	RibbonActionFactory.createStowageSizeMenu(rg, window);
	  	RibbonActionFactory.createCellInfoMenu(rg, window);
	  	RibbonActionFactory.createSideViewMenu(rg, window);
	  	RibbonActionFactory.createHatchCoverClrMenu(rg, window);
	  	RibbonActionFactory.createStackweightMenu(rg, window);
	  	RibbonActionFactory.createCellGuideClrMenu(rg, window);
	  	RibbonActionFactory.createStowageLCGMenu(rg, window);
	  	RibbonActionFactory.createStowageTCGMenu(rg, window);
	  	RibbonActionFactory.createStowageVCGMenu(rg, window);
	  	RibbonActionFactory.createAllowableTorsionMenu(rg, window);
	  	RibbonActionFactory.createWindPressureMenu(rg, window);
	  	RibbonActionFactory.createIMDGCertMenu(rg, window);
	  	RibbonActionFactory.createMinGmMenu(rg, window);
	  	
	  	// Disabling happens only after all thirteen menus are created, and registration comes
	  	// last.
	  	rg.setEnabled(false);
      	Activator.getRibbonGroups().add(rg);
     }
}
