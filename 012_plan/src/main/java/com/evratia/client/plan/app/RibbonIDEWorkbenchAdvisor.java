/*
 * Customizes the Eclipse IDE workbench for the planning client. It gives each window a ribbon
 * window advisor, picks the first perspective, and applies preferences and a theme when the
 * workbench initializes. It also runs work around startup and shutdown, most of it only when the
 * client is not stand-alone. In that connected mode, preStartup may flag a restart after an update
 * job, and postStartup then either restarts or runs plugin cleanup, check-out and an import
 * dialog. On shutdown, preShutdown releases locks, records login history and logs out. In
 * stand-alone mode, postStartup only opens the single import dialog.
 */
package com.evratia.client.plan.app;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.file.ui.dialog.ImportDialog;
import com.evratia.client.plan.file.ui.dialog.SingleImportDialog;
import com.evratia.client.time_msg.notifier.ProgramDayCheck;
import com.evratia.server.plan.domain.MenuCreationListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.internal.ide.AboutInfo;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchAdvisor;

@SuppressWarnings("restriction")
public class RibbonIDEWorkbenchAdvisor extends IDEWorkbenchAdvisor {

	private static Logger log = Logger.getLogger(RibbonIDEWorkbenchAdvisor.class);
	
	/**
	 * Day-check notifier created at the end of a connected postStartup; it stays null in
	 * stand-alone mode, or when an earlier startup step throws.
	 */
	private ProgramDayCheck	check						=	null;

	
	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new RibbonIDEWorkbenchWindowAdvisor(this, configurer);
	}
	
	@Override
	public String getInitialWindowPerspectiveId() {
		
		// Use the welcome perspective of the newest window if defined, otherwise the planPerspective.
		
		int windowCount = PlatformUI.getWorkbench().getWorkbenchWindowCount() - 1;
		String perspId = null;
		AboutInfo[] welcomePerspectiveInfos = getWelcomePerspectiveInfos();
		// windowCount is the index of the newest window, so one open window gives 0 and selects
		// the first welcome info, while no window gives -1 and falls to the default.
		if (windowCount >= 0 && welcomePerspectiveInfos != null && windowCount < welcomePerspectiveInfos.length) {
			perspId = welcomePerspectiveInfos[windowCount].getWelcomePerspectiveId();
		}
		// Reached when no welcome info matched or the matched info has no welcome perspective id.
		if (perspId == null) {
			perspId = "com.evratia.client.plan.perspective.planPerspective";

		}
		return perspId;
    }
	
	@Override
    public void initialize(IWorkbenchConfigurer configurer) {
		// Set before super.initialize(configurer) runs, so the inherited initialization already
		// sees this preference, the theme and the trimmed preference pages.
		PlatformUI.getPreferenceStore().setValue("SHOW_TRADITIONAL_STYLE_TABS", true);
		PlatformUI.getWorkbench().getThemeManager().setCurrentTheme("com.evratia.client.ribbonide.theme");
		removeUnusedPreferencePages();
		super.initialize(configurer);
    }

	/**
	 * Remove unused preference pages
	 */
	private void removeUnusedPreferencePages() {
		// Pages are removed from the workbench preference dialog by id; JFace returns null for an
		// id that is not present.
		PreferenceManager pm = PlatformUI.getWorkbench().getPreferenceManager();
		
		pm.remove("org.eclipse.ui.preferencePages.Workbench");
		pm.remove("org.eclipse.update.internal.ui.preferences.MainPreferencePage");
		pm.remove("org.eclipse.help.ui.browsersPreferencePage");
		pm.remove("org.eclipse.team.ui.TeamPreferences");
		pm.remove("org.eclipse.debug.ui.DebugPreferencePage");
		pm.remove("org.eclipse.jdt.ui.preferences.JavaBasePreferencePage");
	}

	@Override
	public boolean preShutdown() {
		// Runs before the window check, so it happens even when shutdown is then refused.
		OasisDataManager.getInstance().checkUploadPlan();
		IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// With no active window the shutdown is vetoed.
		if (activeWorkbenchWindow == null) {
			return false;
		}	
		
		// The window's toString is the key the ribbon shell was registered under, the same
		// windowID the window advisor uses.
		String OutputKey = activeWorkbenchWindow.toString();
		HashMap<String, Object> map = new HashMap<String, Object>();
		try {
			if(!CorePlugin.getClient().isbStandAlone()){
				String title = Activator.getRibbonShell(OutputKey).getText();
				// With a title such as "A-B-C-D-E" the split gives five parts, so the fourth part
				// "D" is set as the port.
				String[]	port	=	title.split("-");
				if(port != null && port.length > 4){
					OasisDataManager.getIndicator().setPort(port[3]);
				}
				OasisDataManager.getInstance().releaseSkdLocking();
				// The map is filled for the login history call with dvnCd "U", then cleared and
				// refilled for logout.
				map.put("dvnCd", "U");
				map.put("usrId", OasisDataManager.getInstance().getUser().getId());
				map.put("lginCnnDt", com.evratia.client.common.Activator.getLOGIN_CNN_DT());
				PlanManagerServer.getInstance().SelectLoginHistory(map);
				map.clear();
				map.put("userId", OasisDataManager.getInstance().getUser().getId());
				PlanManagerServer.getInstance().logout(map);
			}
		} catch (Exception e) {
			// Failures are shown and logged, but shutdown still proceeds because true is returned
			// below.
			MessageDialog.openError(activeWorkbenchWindow.getShell(), "End the program", "Application error has occurred. - [ " + e + " ]");
			log.error(e);
		}
		return true;
	}

	@Override
	public void preStartup() {
		if(!CorePlugin.getClient().isbStandAlone()){
			// A true result marks the plugin for restart, and postStartup acts on that flag.
			if(CorePlugin.getClient().appUpdateJob()){
				Activator.setRestart(true);
			}
		}
	}
	
	@Override
	public void postStartup() {
		if(!CorePlugin.getClient().isbStandAlone()){
			if (Activator.isRestart()) {
				PlatformUI.getWorkbench().restart();
			}
			else {
				try {
					CorePlugin.getClient().appPluginDelete();
					CorePlugin.getClient().checkOutJob();
					// Reads the menu list stored by the window advisor while it built the ribbon.
					if(isExistVesselScheduleMenu()){
						new ImportDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()).open();
					}
					check	=	new ProgramDayCheck(true);
				} catch (Exception e) {
					log.error(e);
				}
			}
		}else{
			new SingleImportDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()).open();			
		}
	}
	
	/**
	 * Returns true when any menu module name contains "schedule" in any letter case: "Vessel
	 * Schedule" lowercases to "vessel schedule" and matches. An empty list returns false.
	 */
	private boolean isExistVesselScheduleMenu(){
		ArrayList<MenuCreationListDomain>	menuList	=	com.evratia.client.common.Activator.getPLAN_MENU_LIST();
		for(int x = 0;x < menuList.size();x++){
			String	menuName	=	menuList.get(x).getMdlNm().toLowerCase();
			if(menuName.indexOf("schedule") >= 0){
				return true;
			}
		}
		
		return false;
	}

}
