/*
 * Builds the Average Weight screen: a container holding one bottom-style CTabFolder whose single
 * tab carries an AverageWeightComposite. The folder is styled white and its tab strip is hidden.
 * The tab is then created and selected, and only after that is the inherited click listener spread
 * over the widget tree.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.AverageWeightComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Title: AverageWeightView View Class</p>
 * <p>Description: AverageWeight Code의 Main View</p>
 *
 */
public class AverageWeightView extends AbstractParentView {

    /** 코드 고유 ID */
	public static final String ID = "com.evratia.client.code.view.AverageWeight";
	/** View 메뉴 ID */
	public static final String HEAD = "Average Weight";

	/** Composite AverageWeight */
	public AverageWeightComposite averComp = null;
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
		// FillLayout makes the tab folder take the whole area of the container.
		container.setLayout(new FillLayout(SWT.HORIZONTAL));

		// tabfolder initialization.
		tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
		tabFolder.setBackground(SharedColors.COLOR_WHITE);
		tabFolder.setSingle(true);
		tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
		tabFolder.setMRUVisible(true);
		tabFolder.setBorderVisible(false);
		// Zero height hides the tab strip, so only the page content is shown.
		tabFolder.setTabHeight(0);

		Display display = getSite().getShell().getDisplay();
		display = Display.getCurrent();

		Color[] colors = new Color[] {
									SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE
		};

		// setSelectionBackground takes one percent fewer than colors, so three colors need two
		// stops; with all three white, the vertical gradient is plain white.
		int[] percents = new int[] { 4, 60 };
		tabFolder.setSelectionBackground(colors, percents, true);
		tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

		tabGenerator();
		// Runs after tabGenerator so that the composite's controls already exist when the tree is
		// walked; passing parent also hooks the part's root.
		this.setSelectionListner(parent);
	}

	/**
	 * Tab 생성.<br>
	 * Tab을 생성하고 그 안에 컨테이너를 삽입한다.
	 */
	private void tabGenerator()
	{
		tbtm_1 = new CTabItem(tabFolder, SWT.NONE);
		tbtm_1.setText("This Page is a Average Weight Page.");
		// setControl only accepts a control whose parent is tabFolder, so the composite is created
		// directly in it; isCanUpdate is read once, here.
		averComp = new AverageWeightComposite(tabFolder, SWT.NONE, isCanUpdate);
		tbtm_1.setControl(averComp);
		tabFolder.setSelection(tbtm_1);
	}

	/**
	 * set Focus
	 */
	public void setFocus()
	{

	}

}
