package com.evratia.client.report.rcp;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.Preferences;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * <i> 클라이언트 Shell 창에 대한 정의를 담당하는 클래스 
 */

public class ReportAppWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {
    public ReportAppWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
        super(configurer);
    }

    public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
        return new ReportAppActionBarAdvisor(configurer);
    }

    /**
     * Runs before each window's controls are created, so these settings apply when that window
     * first appears.
     */
    public void preWindowOpen() {

        IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
        // Width 1000 and height 750 pixels are used when the window first opens.
        configurer.setInitialSize(new Point(1000, 750));
        configurer.setShowCoolBar(true);
        configurer.setShowStatusLine(true);
        configurer.setShowProgressIndicator(true);
        configurer.setShowPerspectiveBar(true);
        configurer.setTitle("TDR/RDR Report");

        // update scheduler options (the p2 scheduler, which took over the Update Manager's keys)
        // These preferences are written every time a window opens, so values changed in the
        // preference pages are set back on the next start.
        Preferences pref = InstanceScope.INSTANCE.getNode("org.eclipse.equinox.p2.ui.sdk.scheduler");
        pref.putBoolean("enabled", true);
        pref.put("schedule", "on-startup");

        // The scheduler checks for updates at startup but does not download them on its own.
        pref.putBoolean("download", false);

        // show Traditional Style Tab preference 
        PlatformUI.getPreferenceStore().setValue("SHOW_TRADITIONAL_STYLE_TABS", false);

        // Initial display "progress of job"
        PlatformUI.getPreferenceStore().setValue("SHOW_PROGRESS_ON_STARTUP", true);

        // Perspective Bar option
        PlatformUI.getPreferenceStore().setValue("DOCK_PERSPECTIVE_BAR", "topLeft");

        // Perspective Toolbar option
        PlatformUI.getPreferenceStore().setValue("SHOW_TEXT_ON_PERSPECTIVE_BAR", true);
    }
}
