/*
 * Builds the Favorite Code screen. A container is filled by a bottom-style CTabFolder, white with
 * a zero-height strip, and its single tab holds a FavoriteCodeComposite. The tab is built and
 * selected before the inherited click listener is spread over the tree. changeCategoryAndLane
 * passes calls through to that composite, so it works only after createPartControl has set
 * favorCode.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.FavoriteCodeComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Title: FavoriteCode View Class</p>
 * <p>Description: Favorite Code의 Main View</p>
 *
 */
public class FavoriteCodeView extends AbstractParentView {

    /** 코드 고유 ID */
	public static final String ID = "com.evratia.client.code.view.FavoriteCode";
	/** View 메뉴 ID */
	public static final String HEAD = "Favorite Code";

	/** Composite Favorite Code */
	public FavoriteCodeComposite favorCode = null;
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
		// The folder is the container's only child and takes its full area through FillLayout.
		container.setLayout(new FillLayout(SWT.HORIZONTAL));

		// tabfolder initialization.
		tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
		tabFolder.setBackground(SharedColors.COLOR_WHITE);
		tabFolder.setSingle(true);
		tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
		tabFolder.setMRUVisible(true);
		tabFolder.setBorderVisible(false);
		// The strip height of zero hides the tab, so the single page fills the folder.
		tabFolder.setTabHeight(0);

		Display display = getSite().getShell().getDisplay();
		display = Display.getCurrent();

		Color[] colors = new Color[] {
									SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE
		};

		// With three colors SWT requires two percent stops; all three colors are white, so the
		// shading is plain.
		int[] percents = new int[] { 4, 60 };
		tabFolder.setSelectionBackground(colors, percents, true);
		tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

		tabGenerator();
		// Placed after tabGenerator so that the composite's controls are in the tree when it is
		// walked.
		this.setSelectionListner(parent);
	}

	/**
	 * Tab 생성.<br>
	 * Tab을 생성하고 그 안에 컨테이너를 삽입한다.
	 */
	private void tabGenerator()
	{
		tbtm_1 = new CTabItem(tabFolder, SWT.NONE);
		tbtm_1.setText("This Page is a Favorite Code Page.");
		// Parented to tabFolder, as setControl requires; the isCanUpdate value at this moment is
		// what the composite receives.
		favorCode = new FavoriteCodeComposite(tabFolder, SWT.NONE, isCanUpdate);
		tbtm_1.setControl(favorCode);
		// Selecting the item makes the composite the page on display.
		tabFolder.setSelection(tbtm_1);
	}

	/**
	 * set Focus
	 */
	public void setFocus()
	{

	}

	/**
	 * @param category
	 * @param value
	 * @param laneCode
	 */
	public void changeCategoryAndLane(int category, String value, String laneCode) {
		// Forwards all three arguments unchanged to the composite; favorCode is null until
		// createPartControl has run, and a call made before that throws a NullPointerException.
		favorCode.changeCategoryAndLane(category, value, laneCode);
	}

}
