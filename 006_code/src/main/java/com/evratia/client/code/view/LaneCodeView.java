/*
 * Builds the Lane Code screen: a container is laid out with FillLayout around a bottom-style
 * CTabFolder, and one hidden tab carries a LaneCodeComposite. The folder is styled white. The tab
 * is created and selected, and then the inherited setSelectionListner walks everything under
 * parent, so that a click in the lane page reaches the shared mouse-down handler.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.LaneCodeComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Title: LaneCode View Class</p>
 * <p>Description: LaneCode Code의 Main View</p>
 *
 */
public class LaneCodeView extends AbstractParentView {

    /** 코드 고유 ID */
	public static final String ID = "com.evratia.client.code.view.LaneCode";
	/** View 메뉴 ID */
	public static final String HEAD = "Lane Code";

	/** Composite Lane Code */
	public LaneCodeComposite laneComp = null;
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
		// The tab folder fills the container through this layout.
		container.setLayout(new FillLayout(SWT.HORIZONTAL));

		// tabfolder initialization.
		tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
		tabFolder.setBackground(SharedColors.COLOR_WHITE);
		tabFolder.setSingle(true);
		tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
		tabFolder.setMRUVisible(true);
		tabFolder.setBorderVisible(false);
		// Zero height hides the strip, so only the selected page shows.
		tabFolder.setTabHeight(0);

		Display display = getSite().getShell().getDisplay();
		display = Display.getCurrent();

		Color[] colors = new Color[] {
									SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE
		};

		// setSelectionBackground requires one percent fewer than colors, here two stops for three
		// colors; all are white, so there is no visible gradient.
		int[] percents = new int[] { 4, 60 };
		tabFolder.setSelectionBackground(colors, percents, true);
		tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

		tabGenerator();
		// This call must follow tabGenerator; controls created later get no mouse-down listener.
		this.setSelectionListner(parent);
	}

	/**
	 * Tab 생성.<br>
	 * Tab을 생성하고 그 안에 컨테이너를 삽입한다.
	 */
	private void tabGenerator()
	{
		tbtm_1 = new CTabItem(tabFolder, SWT.NONE);
		tbtm_1.setText("This Page is a Lane Code Page.");
		// The composite is created inside tabFolder because setControl rejects any other parent;
		// the update flag is fixed at this point.
		laneComp = new LaneCodeComposite(tabFolder, SWT.NONE, isCanUpdate);
		tbtm_1.setControl(laneComp);
		// Selecting the item shows its control as the page.
		tabFolder.setSelection(tbtm_1);
	}

	/**
	 * set Focus
	 */
	public void setFocus()
	{

	}

}
