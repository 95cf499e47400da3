/*
 * Customises the workbench at each lifecycle stage. Before startup it applies a theme, turns off
 * layout save and restore, and prunes preference pages. The CVP page is kept only in DB mode,
 * using the `DataManager` flag set before the workbench runs. In `preStartup` it runs an update
 * job with a URL taken from server config or preferences. If the job reports an update, a restart
 * flag is set, and `postStartup` acts on it by restarting the workbench. Before shutdown, all
 * views are closed.
 */
package com.evratia.client.define.app;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.define.Activator;
import com.evratia.client.define.action.ActionCloseAll;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.tos.ContextFactory;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.tos.config.Config;
import com.evratia.tos.config.ConfigManager;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.internal.ide.AboutInfo;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchAdvisor;
import org.eclipse.ui.themes.IThemeManager;

public class RibbonIDEWorkbenchAdvisor extends IDEWorkbenchAdvisor {

	/**
	 * The config manager is fetched once, when the advisor is built, and is used for server-side
	 * settings such as the update site.
	 */
	private ConfigManager configManager;

	public RibbonIDEWorkbenchAdvisor() {
		configManager = (ConfigManager) ContextFactory.getInstance().ctx.getBean("configManager");
	}

	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new RibbonIDEWorkbenchWindowAdvisor(this, configurer);
	}

	public String getInitialWindowPerspectiveId() {
		// The index is the position of the newest window, so the first window uses index 0.
		int index = PlatformUI.getWorkbench().getWorkbenchWindowCount() - 1;

		String perspectiveId = null;
		AboutInfo[] welcomeInfos = getWelcomePerspectiveInfos();

		// A welcome perspective is used only when one exists at that index. Otherwise the define
		// perspective is the fallback.
		if (index >= 0 && welcomeInfos != null && index < welcomeInfos.length) {
			perspectiveId = welcomeInfos[index].getWelcomePerspectiveId();
		}

		if (perspectiveId == null) {
			perspectiveId = "com.evratia.client.define.perspective.DefinePerspective";
		}

		return perspectiveId;
	}

	private void configureLookAndFeel(IWorkbenchWindowConfigurer configurer) {

		// The 4.x workbench has no presentation factories; its look comes from the theme alone.

        IThemeManager themeMan = PlatformUI.getWorkbench().getThemeManager();
        
        // The same theme ID is also applied in `initialize`.
        themeMan.setCurrentTheme("com.evratia.client.ribbonide.theme");
	}

	@Override
	public void initialize(IWorkbenchConfigurer configurer) {

		/** workbench preference */
		PlatformUI.getPreferenceStore().setValue("SHOW_TRADITIONAL_STYLE_TABS", true);
		/** workspace의 테마 설정 */
		PlatformUI.getWorkbench().getThemeManager().setCurrentTheme("com.evratia.client.ribbonide.theme");

		/** workbench Layout */
		configurer.setSaveAndRestore(false);

		/** PerferencePage 설정 */
		PreferenceManager preferenceManager = PlatformUI.getWorkbench().getPreferenceManager();
		// Each listed page ID is removed from the preferences dialog.
		preferenceManager.remove("org.eclipse.debug.ui.DebugPreferencePage");
		preferenceManager.remove("org.eclipse.jdt.ui.preferences.JavaBasePreferencePage");
		preferenceManager.remove("org.eclipse.team.ui.TeamPreferences");
		preferenceManager.remove("org.eclipse.ui.preferencePages.Workbench");

		/** dbEnv가 아닌 경우에 호선 연결정보 설정페이지 삭제 */
		if (!DataManager.isDbEnv()) {
			// The CVP connection page is removed when DB mode is off.
			preferenceManager.remove("com.evratia.client.define.preference.CvpPreferencePage");
		}

		// The parent initialization runs after these settings, so it starts with the pruned
		// preference tree and save/restore turned off.
		super.initialize(configurer);
	}

	@Override
	public void preStartup() {

		// The parent pre-startup runs first, and then the update check.
		super.preStartup();

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String updateUrl = store.getString("profile.update.url");

		/** 터미널별 업데이트 url 분기처리 */
		if (DataManager.isDbEnv()) {
			// In DB mode the server's update site wins. A blank value falls back to the stored
			// preference URL.
			updateUrl = getConfigValue("CVP_UPDATE_SITE");

			if (NullChecker.isNullOrEmpty(updateUrl)) {
				updateUrl = store.getString("profile.update.url");
			}
		}

		// A true result from the update job only marks a restart, which `postStartup` carries out.
		if (CorePlugin.getClient().appUpdateJob(updateUrl, store.getString("profile.update.feature"))) {
			Activator.setRestart(true);
		}
	}

	private String getConfigValue(String configId) {
		Config config = configManager.getConfig(configId);

		// A missing config entry gives "", as does a null value after `fixNullString`.
		if (config == null) {
			return "";
		}

		return NullChecker.fixNullString(config.getValue());
	}

	@Override
	public void postStartup() {
		// Once the workbench is up, it restarts if the update step set the flag.
		if (Activator.isRestart()) {
			PlatformUI.getWorkbench().restart();
		}
		super.postStartup();
	}

	@Override
	public boolean preShutdown() {
		// All views are closed before the parent shutdown check runs.
		ActionCloseAll.closeAllView();

		return super.preShutdown();
	}


}
