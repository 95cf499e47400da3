/*
 * Builds the CBF ribbon tab from group and button definitions fetched at run time. fillRibbonTab
 * asks for the groups of module "2", and createGroup asks for each group's buttons. createButton
 * then asks whether a button has sub-buttons: without them it becomes a plain command button, and
 * with them it becomes a drop-down whose menu items run commands. Each lookup uses
 * CodeManagerServer when the client is stand-alone, and PlanManagerServer with the connected user
 * otherwise. One map is shared by all lookups and by the commands run from menu items, so its keys
 * carry over between calls, and each call overwrites "gp" before querying.
 */
package com.evratia.client.cbf.tab;

import com.evratia.client.cbf.CommandButton;
import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.builder.AbstractTabBuilder;
import com.evratia.client.cbf.builder.AbstractWindowBuilder;
import com.evratia.client.common.Activator;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.server.plan.domain.ButtonCreationListDomain;
import com.evratia.server.plan.domain.GroupCreationListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 *
 * CBF 모듈 탭입니다.
 * 
 */
public final class cbfTabBuilder extends AbstractTabBuilder {
    
	private static Logger log = Logger.getLogger(cbfTabBuilder.class);
	
    private final IWorkbenchWindow window;
    
    /**
     * Query parameters shared across lookups: "tab" selects the module, "gp" the group code being
     * queried, and "sysUser" the user in connected mode. The same instance is also passed as the
     * parameters of each sub-menu command's ExecutionEvent.
     */
    private HashMap<String,String> map = new HashMap<String,String>();
    
    public static String MenuName = "CBF";
    
    private Font font = SharedColors.SYSTEM_FONT_9;
    
    /**
     * Sent as "tab"; createGroup's own moduleId parameter shadows this field and carries a group
     * code instead.
     */
    private String moduleId = "2";
    
    private static final String perspectiveId = "com.evratia.client.cbf.perspective.cbfPerspective";
    
    private static final String planPackage = "com.evratia.client.plan.action.cbf";
    private static final String cbfPackage = "com.evratia.client.cbf.action";
    
    public cbfTabBuilder ( final AbstractWindowBuilder shellBuilder  ) {
        super( shellBuilder, MenuName, perspectiveId );
        this.window = shellBuilder.getWindow();
    }
    
    /**
     * 그룹 만들때 사용하는 코드
     */
    protected void fillRibbonTab ( final RibbonTab tab ) {
    	ArrayList<GroupCreationListDomain> groupList = null;
    	// Client DB처리
		if (CorePlugin.getClient().isbStandAlone()){
			map.put("tab", moduleId);
			groupList = CodeManagerServer.getInstance().GroupCreation(map);
			
		} else {
		
			String connUser = Activator.getUSER();
			map.put("sysUser", connUser);
		
			map.put("tab", moduleId);
		
			groupList = PlanManagerServer.getInstance().GroupCreation(map);
			
		}
		
		// Each returned group becomes a RibbonGroup named by getMdlNm, and its buttons are queried
		// by getGp.
		for(GroupCreationListDomain groupListDomain : groupList){
			createGroup(tab, groupListDomain.getMdlNm(), groupListDomain.getGp());
		}
    }
    
    private void createGroup(RibbonTab tab, String groupName, String moduleId){
    	ArrayList<ButtonCreationListDomain> buttonList = null;
    	if (CorePlugin.getClient().isbStandAlone()) {
			map.put("gp", moduleId);
			buttonList = CodeManagerServer.getInstance().ButtonCreation(map);
    	} else {
    		map.put("sysUser", Activator.getUSER());
    		map.put("gp", moduleId);
    		buttonList = PlanManagerServer.getInstance().ButtonCreation(map);
    	}
    	
        RibbonGroup sg = new RibbonGroup(tab, groupName);
        sg.setFont(this.font);
        
        // A group with no buttons is still created, but it is hidden.
        if(buttonList.size() == 0){
        	sg.setVisible(false);
        } else {
        	for(ButtonCreationListDomain buttonListDomain : buttonList){
        		String commandId = this.getOwnCommandId(buttonListDomain);
        		// getBtnGp is passed as createButton's moduleId, which becomes both the sub-button
        		// query key and the button's id.
        		createButton(sg, window, buttonListDomain.getBtnGp(), buttonListDomain.getMdlNm(), buttonListDomain.getBtnImgNm(), commandId);
        	}
        }
    }
    
    /**
     * Program names are stored under the plan action package, and every occurrence of it is
     * rewritten to this plug-in's package. For example, "com.evratia.client.plan.action.cbf.Open"
     * becomes "com.evratia.client.cbf.action.Open". getPgmNm must not be null.
     */
    private String getOwnCommandId(ButtonCreationListDomain buttonListDomain){
    	String commandId = buttonListDomain.getPgmNm();
		commandId = commandId.replace(planPackage, cbfPackage);
		return commandId;
    }
    private RibbonButton createButton(RibbonGroup parent, IWorkbenchWindow window, String moduleId, final String buttonName, final String buttonImage, final String commandId){
    	ArrayList<ButtonCreationListDomain> subButtonList = null;
		if (CorePlugin.getClient().isbStandAlone()) {
			map.put("gp", moduleId);
			subButtonList = CodeManagerServer.getInstance().SubButtonCreation(map);
		} else {
			String connUser = Activator.getUSER();
			map.put("sysUser", connUser );
			map.put("gp", moduleId);
			subButtonList = PlanManagerServer.getInstance().SubButtonCreation(map);
		}

		
		// With no sub-buttons, the button is created with 16 and gets a CommandButton only when
		// there is a window and commandId is not blank. With sub-buttons, it is created with 2 and
		// each entry becomes a menu item with its own rewritten command id.
		if(subButtonList.size() == 0){
			
			RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName, 16, moduleId);
			if(window != null && commandId.trim().length() != 0){
				new CommandButton(result, commandId);
			}
			return result;
			
		} else {
			RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName, 2, moduleId);
			for(ButtonCreationListDomain buttonListDomain : subButtonList){
				String subCommandId = this.getOwnCommandId(buttonListDomain);
				this.createSubButton(result, buttonListDomain.getMdlNm(), buttonListDomain.getBtnImgNm(), subCommandId);
				
			}
			return result;
		}
		
    }
    
	/**
	 * Adds one menu item that runs commandId through the workbench command service. It also adds a
	 * listener to the parent that takes the RibbonButton from the event's data field and shows its
	 * menu.
	 */
	private void createSubButton(RibbonButton parent, final String buttonName, final String buttonImage, final String commandId) {
		MenuItem result = new MenuItem(parent.getMenu(), SWT.NONE);
		result.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage));
		result.setText(buttonName);
		result.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// 세부 메뉴에서 실행
				try {
					// executeWithChecks throws if the command is undefined, disabled or unhandled;
					// the catch logs those cases and any handler failure instead of propagating
					// them.
					PlatformUI.getWorkbench().getService(ICommandService.class).getCommand(commandId).executeWithChecks(new ExecutionEvent(null, map, null, null));
				} catch (Exception e1) {
					log.error(e1);
				}
				
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
		
		parent.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				RibbonButton rb = (RibbonButton) e.data;
				rb.showMenu();
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
	}
   
}
