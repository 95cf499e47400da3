package com.evratia.client.report.rcp;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.update.internal.core.UpdateCore;
import org.eclipse.update.internal.scheduler.UpdateSchedulerPlugin;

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
        configurer.setShowFastViewBars(true);
        configurer.setShowPerspectiveBar(true);
        configurer.setTitle("TDR/RDR Report");

        // UpdateVersion and update scheduler options
        Preferences pref = UpdateCore.getPlugin().getPluginPreferences();
        // These preferences are written every time a window opens, so values changed in the
        // preference pages are set back on the next start.
        pref.setValue("org.eclipse.update.core.updateVersions", "compatible");
        pref = UpdateSchedulerPlugin.getDefault().getPluginPreferences();
        pref.setValue("enabled", true);
        pref.setValue("schedule", "on-startup");

        // The scheduler checks for updates at startup but does not download them on its own.
        pref.setValue("download", false);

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
