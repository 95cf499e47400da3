/*
 * Builds the Handling Instruction screen: one bottom-style CTabFolder fills a container, is styled
 * white with its strip hidden, and holds a single tab whose content is a
 * HandlingInstructionComposite. createPartControl creates and selects that tab first, then calls
 * setSelectionListner on parent so that the mouse-down handler covers every control, including
 * those inside the composite.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.HandlingInstructionComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Title: HandlingInstruction View Class</p>
 * <p>Description: HandlingInstruction Code의 Main View</p>
 *
 */
public class HandlingInstructionView extends AbstractParentView {

    /** 코드 고유 ID */
	public static final String ID = "com.evratia.client.code.view.HandlingInstruction";
	/** View 메뉴 ID */
	public static final String HEAD = "Handling Instruction";

	/** Composite Handling Instruction */
	public HandlingInstructionComposite handComp = null;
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
		// FillLayout stretches the tab folder over the whole container.
		container.setLayout(new FillLayout(SWT.HORIZONTAL));

		// tabfolder initialization.
		tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
		tabFolder.setBackground(SharedColors.COLOR_WHITE);
		tabFolder.setSingle(true);
		tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
		tabFolder.setMRUVisible(true);
		tabFolder.setBorderVisible(false);
		// A tab height of zero hides the strip; the page content is all that shows.
		tabFolder.setTabHeight(0);

		Display display = getSite().getShell().getDisplay();
		display = Display.getCurrent();

		Color[] colors = new Color[] {
									SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE
		};

		// Three colors take two percent stops in this call; all are white, so the selected area
		// stays a flat white.
		int[] percents = new int[] { 4, 60 };
		tabFolder.setSelectionBackground(colors, percents, true);
		// The selection foreground set here, after the earlier dark one, is the one that stays in
		// effect.
		tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

		tabGenerator();
		// This runs after tabGenerator on purpose, so that the composite's controls are already
		// there when the tree is walked.
		this.setSelectionListner(parent);
	}

	/**
	 * Tab 생성.<br>
	 * Tab을 생성하고 그 안에 컨테이너를 삽입한다.
	 */
	private void tabGenerator()
	{
		tbtm_1 = new CTabItem(tabFolder, SWT.NONE);
		tbtm_1.setText("This Page is a Port Code Page.");
		// setControl accepts only children of tabFolder, so the composite is created in it;
		// isCanUpdate is passed by value.
		handComp = new HandlingInstructionComposite(tabFolder, SWT.NONE, isCanUpdate);
		tbtm_1.setControl(handComp);
		// The selected item's control is the one shown.
		tabFolder.setSelection(tbtm_1);
	}

	/**
	 * set Focus
	 */
	public void setFocus()
	{

	}

}
