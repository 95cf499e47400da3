/*
 * Entry point run by the Equinox application framework. It creates the SWT display, marks the
 * client standalone when no user is logged in, and then runs the workbench with a ribbon advisor
 * until the workbench closes. The workbench return code decides whether the platform exits,
 * restarts or relaunches. The display is disposed on every path out of start.
 */
package com.evratia.client.report.rcp;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.report.app.RibbonIDEWorkbenchAdvisor;
import com.evratia.client.report.common.CodeDataHelper;

import org.apache.log4j.Logger;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * <i> 클라이언트 최초실행시 필요로 하는 여러가지 환경설정들을 적용하는 클래스
 */
public class ReportApplication implements IApplication {
    private static Logger log = Logger.getLogger(ReportApplication.class);
    private static final String PROP_EXIT_CODE = "eclipse.exitcode";

    public Object start(IApplicationContext context) throws Exception {

        Display display = PlatformUI.createDisplay();
        try {
            // All these implements are RCP Job 
            if (!login(display.getActiveShell())){ 
                return IApplication.EXIT_OK;
            }
            // Blocks in the workbench event loop until the workbench shuts down.
            int returnCode = PlatformUI.createAndRunWorkbench(display, new RibbonIDEWorkbenchAdvisor());
            if (returnCode != PlatformUI.RETURN_RESTART) {
                return IApplication.EXIT_OK;
            }
            // A restart may be a relaunch. If the eclipse.exitcode system property holds the same
            // integer as EXIT_RELAUNCH, relaunch is returned. A missing or non-numeric property
            // gives null, and that falls through to EXIT_RESTART.
            Integer exitCode = Integer.getInteger(PROP_EXIT_CODE);
            return IApplication.EXIT_RELAUNCH.equals(exitCode) ? IApplication.EXIT_RELAUNCH : IApplication.EXIT_RESTART;
        } finally {
            display.dispose();
        }
    }
    
    public void stop() {
    }

    /**
     *  Switches to standalone mode when no user is logged in 
     */
    private boolean login(Shell shell){
        try {
            // An exception from the user lookup is only logged and login still returns true, so
            // startup goes on.
            if (CorePlugin.getClient().getUser() == null) {
                CodeDataHelper.setBStandAlone(true);
            }
        } catch (Exception ex) {
            log.error(ex);
        }
        return true;
    }
}
