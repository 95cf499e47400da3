/*
 * Builds the fixed CBF perspective, where the hidden editor area serves only as the anchor for two
 * folders. The left folder opens CbfEditorView and reserves slots for four view ids. The right
 * placeholder folder is reserved for CodeHelpView.
 */
package com.evratia.client.cbf.perspective;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;

/**
 * cbf 화면의 Perspective 설정을 위한 클래스
 */
public class CbfPerspective implements IPerspectiveFactory {
	
	/**
	 * 초기화면의 레이아웃을 생성
	 */
	public void createInitialLayout(IPageLayout layout) {
	    String editorArea = layout.getEditorArea();
	    layout.setEditorAreaVisible(false);

	    // Folder ids "1" and "2" only need to be unique within this layout.
	    IFolderLayout folder_left = layout.createFolder("1", IPageLayout.LEFT, 0.8f, editorArea);
	    folder_left.addView("com.evratia.client.cbf.ui.view.CbfEditorView");
	    
	    // A placeholder only reserves a spot, so a view with this id opens in this folder when it
	    // is shown later.
	    folder_left.addPlaceholder("com.evratia.client.code.view.WeightGroup");
	    folder_left.addPlaceholder("com.evratia.client.code.view.AverageWeight");
	    
	    folder_left.addPlaceholder("com.evratia.client.cbf.ui.view.CBF_SummaryView");
	    folder_left.addPlaceholder("com.evratia.client.cbf.ui.view.CbfEditorView");
	    
	    IPlaceholderFolderLayout folder_right = layout.createPlaceholderFolder("2", IPageLayout.RIGHT, 0.2f, editorArea);
	    folder_right.addPlaceholder("com.evratia.client.cbf.ui.view.CodeHelpView");
	    
	    // CBF 에디터 뷰는 닫을 수 없도록 처리
	    layout.getViewLayout("com.evratia.client.cbf.ui.view.CbfEditorView").setCloseable(false);
	    // A fixed layout stops users from moving views; together with the close lock above,
	    // CbfEditorView cannot be closed by the user.
	    layout.setFixed(true);
	}
}
