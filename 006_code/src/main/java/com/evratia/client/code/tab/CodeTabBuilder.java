/*
 * Fills the "Code" ribbon tab with groups and buttons whose layout comes from server queries.
 * fillRibbonTab fetches the groups for the tab id, createGroup fetches each group's buttons, and
 * createButton builds each button and binds it to a command. The standalone flag selects
 * CodeManagerServer or PlanManagerServer, and the latter also receives the current user. One
 * parameter map is shared by every query.
 */
package com.evratia.client.code.tab;

import com.evratia.client.code.CommandButton;
import com.evratia.client.code.SharedColors;
import com.evratia.client.code.builder.AbstractTabBuilder;
import com.evratia.client.code.builder.AbstractWindowBuilder;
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

import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.IWorkbenchWindow;

public final class CodeTabBuilder extends AbstractTabBuilder {
	private final IWorkbenchWindow window;
	public static String MenuName = "Code";
	private Font font9 =SharedColors.SYSTEM_FONT_9;
	/**
	 * Sent as the "tab" parameter of the group query.
	 */
	private String moduleId="3";
	private static final String perspectiveId = "com.evratia.client.code.perspective.CodePerspective";
	/**
	 * Command ids from the server use this prefix and are rewritten to codePackage.
	 */
	private static final String planPackage="com.evratia.client.plan.action.code";
	private static final String codePackage="com.evratia.client.code.command";
	/**
	 * Never cleared, so later queries keep earlier keys: each createGroup overwrites "gp" while
	 * "tab" and, outside standalone mode, "sysUser" carry over.
	 */
	private HashMap<String, String> map = new HashMap<String, String>();
	
	public CodeTabBuilder(AbstractWindowBuilder shellBuilder) {
		super(shellBuilder,MenuName, perspectiveId);
		// Kept for createButton, which binds a command only when the window is non-null.
		window = shellBuilder.getWindow();
	}

	@Override
	protected void fillRibbonTab(RibbonTab tab) {
		// Both branches build groups the same way; only the server and the extra "sysUser" key
		// differ.
		if(CorePlugin.getClient().isbStandAlone()){
			map.put("tab", moduleId);
			ArrayList<GroupCreationListDomain> groupList = CodeManagerServer.getInstance().GroupCreation(map);
			for(GroupCreationListDomain groupListDomain : groupList){
				createGroup(tab,groupListDomain.getMdlNm(),groupListDomain.getGp());
			}
		}else{
			String connUser = Activator.getUSER();
			map.put("sysUser", connUser);
			map.put("tab", moduleId);
			ArrayList<GroupCreationListDomain> groupList = PlanManagerServer.getInstance().GroupCreation(map);
			for(GroupCreationListDomain groupListDomain : groupList){
				createGroup(tab,groupListDomain.getMdlNm(),groupListDomain.getGp());
			}
		}
	}
	
	/**
	 * The moduleId parameter shadows the field and holds the group's gp value, not the tab id.
	 */
	private void createGroup(RibbonTab tab, String groupName, String moduleId){
		ArrayList<ButtonCreationListDomain> buttonList = null;
		if(CorePlugin.getClient().isbStandAlone()){
			map.put("gp", moduleId);
			buttonList = CodeManagerServer.getInstance().ButtonCreation(map);
		}else{
			map.put("sysUser", Activator.getUSER());
			map.put("gp", moduleId);
			buttonList = PlanManagerServer.getInstance().ButtonCreation(map);
		}
		RibbonGroup sg = new RibbonGroup(tab, groupName);
		sg.setFont(this.font9);
		// A group with no buttons is still created, just hidden.
		if(buttonList.size() == 0){
			sg.setVisible(false);
		}else{
			for(ButtonCreationListDomain buttonListDomain : buttonList){
				String commandId = getOwnCommandId(buttonListDomain);
				// The button's gp value goes into createButton's moduleId parameter, which is
				// forwarded to RibbonButton.
				createButton(sg,window, buttonListDomain.getBtnGp(), buttonListDomain.getMdlNm(), buttonListDomain.getBtnImgNm(), commandId);
			}
		}
	}
	
	private String getOwnCommandId(ButtonCreationListDomain buttonListDomain){
		String commandId = buttonListDomain.getPgmNm();
		// Moves every occurrence of the plan package prefix to the code package, e.g.
		// com.evratia.client.plan.action.code.Open becomes com.evratia.client.code.command.Open.
		commandId = commandId.replace(planPackage, codePackage);
		return commandId;
	}
	
	private RibbonButton createButton(RibbonGroup parent,
			IWorkbenchWindow window, String moduleId, String buttonName, String buttonImage, String commandId) {
		// The image is looked up by name in the widget plugin; the name and the gp value are
		// passed straight to RibbonButton.
		RibbonButton result = new RibbonButton(parent,
				ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName, 16,
				moduleId);
		// A whitespace-only command id or a null window leaves the button without a command.
		if (window != null && commandId.trim().length() != 0) {
			new CommandButton(result, commandId);
		}
		return result;
	}
}
