/*
 * Builds the Code For EDI screen: a white, bottom-style CTabFolder fills a container, and its only
 * tab, with its strip hidden, shows a CodeForEDIComposite. After the tab is created and selected,
 * setSelectionListner attaches the click handler to the whole tree under parent, including the
 * composite's own controls.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.CodeForEDIComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Title: CodeEDI View Class</p>
 * <p>Description: CodeEDI Code의 Main View</p>
 *
 */
public class CodeforEDIView extends AbstractParentView {

    /** 코드 고유 ID */
	public static final String ID = "com.evratia.client.code.view.CodeForEDI";
	/** View 메뉴 ID */
	public static final String HEAD = "Code For EDI";

	/** Composite Code For EDI */
	public CodeForEDIComposite codeEDIComp = null;
	/** Window Tab */
	public CTabFolder tabFolder = null;
	/** Tab Item */
	public CTabItem tbtm_1 = null;

	/**
	 * createPartControl
	 */
	public void createPartControl(Composite parent)
	{
		// composite Initialization
		Composite container = new Composite(parent, SWT.NONE);
		container.setFont(SharedColors.SYSTEM_FONT_9);
		// FillLayout gives the tab folder the full size of the container.
		container.setLayout(new FillLayout(SWT.HORIZONTAL));

		// tabfolder initialization.
		tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
		tabFolder.setBackground(SharedColors.COLOR_WHITE);
		tabFolder.setSingle(true);
		tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
		tabFolder.setMRUVisible(true);
		tabFolder.setBorderVisible(false);
		// The strip gets no height, so the folder shows only the selected page.
		tabFolder.setTabHeight(0);

		Display display = getSite().getShell().getDisplay();
		display = Display.getCurrent();

		Color[] colors = new Color[] {
									SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE
		};

		// For three colors SWT expects two percent stops; all white here, so the vertical gradient
		// has no visible change.
		int[] percents = new int[] { 4, 60 };
		tabFolder.setSelectionBackground(colors, percents, true);
		// Set after the dark color above, so white is the selection foreground that stays in
		// effect.
		tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

		tabGenerator();
		// Must come after tabGenerator; controls created later would not receive the mouse-down
		// listener.
		this.setSelectionListner(parent);
	}

	/**
	 * Tab 생성.<br>
	 * Tab을 생성하고 그 안에 컨테이너를 삽입한다.
	 */
	private void tabGenerator()
	{
		tbtm_1 = new CTabItem(tabFolder, SWT.NONE);
		tbtm_1.setText("This Page is a Code For EDI Page.");
		// Created with tabFolder as parent because setControl rejects controls with any other
		// parent; isCanUpdate is passed by value.
		codeEDIComp = new CodeForEDIComposite(tabFolder, SWT.NONE, isCanUpdate);
		tbtm_1.setControl(codeEDIComp);
		// Selecting the item makes its control the visible page.
		tabFolder.setSelection(tbtm_1);
	}

	/**
	 * set Focus
	 */
	public void setFocus()
	{

	}

}
