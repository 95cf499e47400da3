/*
 * Builds the "Help" ribbon tab. fillRibbonTab adds one group holding a data graph menu, an error
 * list view, preferences, an optional password menu and an About menu. Each is created by
 * RibbonActionFactory against the workbench window kept from the shell builder. Unlike the groups
 * built by the other tab builders here, this one is enabled as soon as it is filled.
 */
package com.evratia.client.define.tab;

import com.evratia.client.define.Activator;
import com.evratia.client.define.RibbonActionFactory;
import com.evratia.client.define.builder.AbstractTabBuilder;
import com.evratia.client.define.builder.AbstractWindowBuilder;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.IWorkbenchWindow;

public class HelpTabBuilder extends AbstractTabBuilder {


    /**
     * Read from the shell builder after the super call and passed to every menu factory call
     * below.
     */
    private final IWorkbenchWindow window;
    
    private static String tabName = "Help";
    private static String groupName = "Tool for help";
    private static String perspectiveName = "com.evratia.client.define.perspective.DefinePerspective";

    /**
     * Help Tab Builder의 생성자
     *
     * @param shellBuilder	Application Shell Builder
     */
    public HelpTabBuilder(AbstractWindowBuilder shellBuilder) {
    	// tabName and perspectiveName are static because instance fields cannot be read before the
    	// super call returns.
    	super(shellBuilder,tabName,perspectiveName);
        this.window = shellBuilder.getWindow();
    }

    @Override
    protected void fillRibbonTab(RibbonTab tab) {
    	createHelp(tab);
    }
    
    /**
     * Help Ribbon Menu 생성
     *
     * @param tab
     */
    private void createHelp(RibbonTab tab){
		RibbonGroup rg = new RibbonGroup(tab, groupName);
		Font font = ResourceManager.getFont("Arial", 8, SWT.NONE);
		rg.setFont(font);

		RibbonActionFactory.createDataGraphMenu(rg, window);
		RibbonActionFactory.createErrorListView(rg, window);
		RibbonActionFactory.createPreferenceMenu(rg, window);
		
		// The password menu is added only when DataManager.isDbEnv() is true at the moment the tab
		// is filled, and it still comes before About.
		if(DataManager.isDbEnv()){
			RibbonActionFactory.createPasswordMenu(rg, window);
		}
		RibbonActionFactory.createAboutMenu(rg, window);
		
		// The group is enabled and then appended to Activator's shared group list.
		rg.setEnabled(true);
		Activator.getRibbonGroups().add(rg);
		
    }

    private boolean hasAuthority(String key) {
        boolean result = false;
        String[] rcpArgs = Platform.getApplicationArgs();
        for (int i = 0; i < rcpArgs.length; i++) {
            if (rcpArgs[i].equalsIgnoreCase(key)) {
                result = true;
                break;
            }
        }
        return result;
    }

    
}
