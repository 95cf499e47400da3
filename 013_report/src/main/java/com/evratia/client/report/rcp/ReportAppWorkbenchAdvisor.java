/*
 * Gives each new workbench window the report window advisor and names the perspective that the
 * first window opens with; shutdown needs no extra work.
 */
package com.evratia.client.report.rcp;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * <i> 클라이언트의 다양한 기능들을 담당하게 되는 메인 핵심클래스
 */

public class ReportAppWorkbenchAdvisor extends WorkbenchAdvisor {

    // Report Default Perspective
    private static final String PERSPECTIVE_ID = "clt.oasis.client.report.rcp.ReportPerspective"; //$NON-NLS-1$

    /**
     * Called once for each window the workbench creates, so each window gets its own advisor.
     */
    public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
        return new ReportAppWorkbenchWindowAdvisor(configurer);
    }

    public String getInitialWindowPerspectiveId() {
        return PERSPECTIVE_ID;
    }

    public void postShutdown() {
    }
}
