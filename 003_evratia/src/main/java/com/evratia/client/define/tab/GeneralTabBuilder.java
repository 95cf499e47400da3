/*
 * Builds the "General" ribbon tab of the define perspective. The constructor passes the tab and
 * perspective names to the superclass and keeps the shell builder's workbench window.
 * fillRibbonTab then adds a single group whose eleven menus are each created by
 * RibbonActionFactory against that window. The group starts disabled and is added to the shared
 * list returned by Activator.getRibbonGroups().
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

public final class GeneralTabBuilder extends AbstractTabBuilder {

    /**
     * Workbench window taken from the shell builder; every menu factory call in this class
     * receives it.
     */
    private final IWorkbenchWindow window;
    
    private static String tabName = "General";
    private static String groupName = "General Infomation";
    private static String perspectiveName = "com.evratia.client.define.perspective.DefinePerspective";
    
    /**
     * General Tab Builder의 생성자
     * @param shellBuilder	Application Shell Builder
     */
    public GeneralTabBuilder(AbstractWindowBuilder shellBuilder) {
    	// The super call must come first, and instance fields cannot be read in its arguments, so
    	// tabName and perspectiveName are static.
    	super(shellBuilder,tabName,perspectiveName);
        this.window = shellBuilder.getWindow();
    }

    @Override
    protected void fillRibbonTab(RibbonTab tab) {
    	createGroupGeneral(tab);
    }
    
   
	/**
     * General Infomation Group Ribbon Menu 생성
     * @param tab
     */
    private void createGroupGeneral(RibbonTab tab){
    	RibbonGroup rg = new RibbonGroup(tab, groupName);
		// Arial 8 with SWT.NONE, the plain style, is set on the group before any menu is created.
		Font font = ResourceManager.getFont("Arial", 8, SWT.NONE);
		rg.setFont(font);
		RibbonActionFactory.createParticularMenu(rg, window);
		RibbonActionFactory.createFrameMenu(rg, window);
		RibbonActionFactory.createLightWeightMenu(rg, window);
		RibbonActionFactory.createDeadWeightMenu(rg, window);
		RibbonActionFactory.createBonjeanMenu(rg, window);
		RibbonActionFactory.createTankArrangeMenu(rg, window);
		RibbonActionFactory.createVolumeMenu(rg, window);
		RibbonActionFactory.createAllowableStrengthMenu(rg, window);
		RibbonActionFactory.createHydrostaticMenu(rg, window);
		RibbonActionFactory.createKNMenu(rg, window);
		RibbonActionFactory.createDownFloodingMenu(rg, window);
		
		// The group is disabled before it is registered, and nothing in this class enables it
		// again.
		rg.setEnabled(false);
		Activator.getRibbonGroups().add(rg);
    }
}
