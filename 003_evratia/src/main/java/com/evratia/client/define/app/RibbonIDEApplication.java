/*
 * Starts the desktop application. The Opus and TOS configuration is prepared before the workbench
 * is created. `loadConfigurator` first syncs the `.env` files in the configurator directory with
 * the TOS URL preference. It then loads the active environment and copies its service URL and the
 * server-side settings into preferences. It also sets `DataManager`'s DB-environment flag, which
 * the workbench advisor reads while initializing. After the workbench exits, the display is
 * disposed and the instance location is released, whatever the outcome.
 */
package com.evratia.client.define.app;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.config.EnvIni;
import com.evratia.client.define.config.OpusConfigurator;
import com.evratia.client.define.config.RuntimeConfig;
import com.evratia.client.define.tos.ContextFactory;
import com.evratia.client.define.util.NullChecker;
import com.evratia.tos.config.Config;
import com.evratia.tos.config.ConfigManager;

import java.io.File;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.ide.ChooseWorkspaceDialog;
import org.eclipse.ui.internal.ide.application.IDEApplication;

public class RibbonIDEApplication extends IDEApplication {

	public static final String METADATA_FOLDER = ".metadata";

	private static final String PROP_EXIT_CODE = "eclipse.exitcode";

	/**
	 * On a restart request this value is compared with the `eclipse.exitcode` system property to
	 * choose between relaunch and restart.
	 */
	private static final Integer EXIT_RELAUNCH = new Integer(24);

	public Object start(IApplicationContext appContext) throws Exception {

		// Configuration is loaded after the display exists and before the workbench runs, so the
		// advisor sees the DB-environment flag already set.
		Display display = createDisplay();

		/** opus configurator 초기화 */
		loadConfigurator();

		try {
			// If a splash shell exists, it gets the standard workspace window title and the
			// default window images.
			Shell shell = WorkbenchPlugin.getSplashShell(display);

			if (shell != null) {
				shell.setText(ChooseWorkspaceDialog.getWindowTitle());
				shell.setImages(Window.getDefaultImages());
			}

			int returnCode = PlatformUI.createAndRunWorkbench(display, new RibbonIDEWorkbenchAdvisor());
			if (returnCode != PlatformUI.RETURN_RESTART) {
				return EXIT_OK;
			}
			// Relaunch is returned only when the system property holds exactly 24; any other
			// value, including an unset one, gives restart.
			return EXIT_RELAUNCH.equals(Integer.getInteger(PROP_EXIT_CODE)) ? EXIT_RELAUNCH : EXIT_RESTART;

		} finally {
			if (display != null) {
				display.dispose();
			}

			// workbaench_ide가 종료할때 InstanceLocation이 설정되어 있는 경우
			// stow_define를 다시 실행할때 설정되어 있던 경로로 다시 설정되므로 null로 초기화 해준다.
			Location instanceLoc = Platform.getInstanceLocation();
			if (instanceLoc != null) {
				instanceLoc.release();
			}
		}
	}

	/***
	 * <pre>
	 * 1.tos서버와 연결되어 있는 경우 인경우 해당 서버에 연결되어 있는 env 파일을  active처리 한다.
	 * 2.1을 통해  연결된 환경변수에서는 dbUseYn를 확인하여, 해당 값의 따라서 (db:define, file:opus)  데이터를 구분하여 사용하도록 한다.
	 * 
	 * </pre>
	 */
	private void loadConfigurator() {
		// Any failure while preparing `.env` files is printed and ignored, so the configurator
		// still loads whatever files exist.
		try {
			// 1.tos인 경우
			makeDefaultEnvFile();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// The configurator is run with no arguments, and its active environment becomes the
		// runtime environment.
		OpusConfigurator.main(new String[0]);
		RuntimeConfig.setEnvIni(OpusConfigurator.getActiveEnvIni());

		// web service 주소 설정
		String wasUrl = OpusConfigurator.getActiveEnvIni().getWasUrl();
		// A blank service URL leaves the stored TOS URL preference unchanged.
		if (!NullChecker.isNullOrEmpty(wasUrl)) {
			Activator.getDefault().getPreferenceStore().setValue("profile.tos.url", wasUrl);
		}

		// 2.dbUseYn == db(define) 또는 file(opus) 설정
		boolean isDbEnv = false;
		ConfigManager configManager;

		try {
			// Any exception from here on, such as a missing bean, falls into the catch. The DB
			// flag then keeps the value reached so far, which is false unless the first setting
			// was already read as "Y".
			configManager = (ConfigManager) ContextFactory.getInstance().ctx.getBean("configManager");

			Config config = configManager.getConfig("CVP_DB_ENV_USE");
			// Only the exact value "Y" turns on DB mode.
			if (config != null && "Y".equals(configManager.getConfig("CVP_DB_ENV_USE").getValue())) {
				isDbEnv = true;
			}

			config = configManager.getConfig("CVP_TML_CD");
			if (config != null && !NullChecker.isNullOrEmpty(config.getValue())) {
				Activator.getDefault().getPreferenceStore().setValue("profile.terminal.code", config.getValue());
			}
		} catch (Exception e) {
			DataManager.setDbEnv(isDbEnv);
		}

		DataManager.setDbEnv(isDbEnv);
	}

	/** 기본설정(tos-cvp.env) 파일을  체크하는 경우 처리 로직  */
	private void makeDefaultEnvFile() throws Exception {
		IPreferenceStore preference = Activator.getDefault().getPreferenceStore();
		String tosUrl = preference.getString("profile.tos.url");

		// Without a TOS URL preference, the env files are left untouched.
		if (NullChecker.isNullOrEmpty(tosUrl)) {
			return;
		}

		OpusConfigurator opusConfig = new OpusConfigurator();
		File dir = new File(OpusConfigurator.getDirPath());
		if (!dir.exists()) {
			dir.mkdirs();
		}

		String fileList[] = dir.list();
		boolean isExist = false;
		EnvIni envIni;

		// Every file in the directory that does not end in `.env` (case-insensitive) is deleted.
		for (String file : fileList) {
			if (!file.toLowerCase().endsWith(".env")) {
				File delFile = new File(OpusConfigurator.getDirPath() + "/" + file);
				delFile.delete();
				continue;
			}

			envIni = OpusConfigurator.openEnvIni(OpusConfigurator.getDirPath() + "/" + file);
			if (envIni == null) {
				continue;
			}

			// An env file matches when its service URL contains the preference URL. A matching
			// file is made active and rewritten only if it was not active already. Non-matching
			// active files are switched off, so at most the matching files stay active.
			if (envIni.getWasUrl().contains(tosUrl)) {
				if (!"Y".equals(envIni.getActive())) {
					envIni.setActive("Y");
					opusConfig.writeEnvFile(envIni);
				}
				isExist = true;
			} else if ("Y".equals(envIni.getActive())) {
				// 기본  tos-cvp.env의 url이 변경되는 경우에 대한 대비
				envIni.setActive("N");
				opusConfig.writeEnvFile(envIni);
			}
		}

		if (!isExist) {
			if ((tosUrl.length() < 8 || !"http://".equals(tosUrl.substring(0, 7))) && !tosUrl.startsWith("https://")) {
				tosUrl = "http://" + tosUrl;
			}

			envIni = new EnvIni();
			envIni.setEnvironment("tos-cvp");
			envIni.setActive("Y");
			envIni.setWasUrl(tosUrl);
			// The new file is named after its environment, so it is written as `tos-cvp.env` in
			// the configurator directory.
			envIni.setFilePath(OpusConfigurator.getDirPath() + "/" + envIni.getEnvironment() + ".env");
			opusConfig.writeEnvFile(envIni);
		}
	}

	protected Display createDisplay() {
		return PlatformUI.createDisplay();
	}
}
