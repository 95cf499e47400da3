package com.evratia.client.report.rcp;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * <i> 클라이언트 프레임워크의 기본디자인 설정을 담당하는 클래스. 에디터 영역을 숨기고 레이아웃을 고정한다.</i>
 */

public class ReportPerspective implements IPerspectiveFactory {
    /**
     * No editor area, and the fixed layout keeps views from being moved or zoomed.
     */
    public void createInitialLayout(IPageLayout layout) {
        layout.setEditorAreaVisible(false);

        layout.setFixed(true);
    }
}
