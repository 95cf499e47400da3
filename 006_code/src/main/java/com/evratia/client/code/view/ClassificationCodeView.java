/*
 * Builds the Classification Code screen. A container is filled by a bottom-style CTabFolder,
 * styled white with a zero-height strip, and one tab holds a ClassificationCodeComposite.
 * createPartControl must create and select that tab before it calls setSelectionListner, so that
 * the listener reaches every control of the composite.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.ClassificationCodeComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Title: ClassificationCode View Class</p>
 * <p>Description: Classification Code의 Main View</p>
 *
 */
public class ClassificationCodeView extends AbstractParentView {

    /** 코드 고유 ID */
	public static final String ID = "com.evratia.client.code.view.classificationCode";
	/** View 메뉴 ID */
	public static final String HEAD = "Classification Code";

	/** Composite Classification Code */
	public ClassificationCodeComposite codeComp = null;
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
		// The horizontal FillLayout stretches the single child, the tab folder, over the
		// container.
		container.setLayout(new FillLayout(SWT.HORIZONTAL));

		// tabfolder initialization.
		tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
		tabFolder.setBackground(SharedColors.COLOR_WHITE);
		tabFolder.setSingle(true);
		tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
		tabFolder.setMRUVisible(true);
		tabFolder.setBorderVisible(false);
		// Height 0 hides the strip; with setSingle above, the one selected tab is all the folder
		// shows.
		tabFolder.setTabHeight(0);

		Display display = getSite().getShell().getDisplay();
		display = Display.getCurrent();

		Color[] colors = new Color[] {
									SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE
		};

		// The two stops sit between three colors, as the SWT call requires (length of colors minus
		// one); all three are white, so the shading is uniform.
		int[] percents = new int[] { 4, 60 };
		tabFolder.setSelectionBackground(colors, percents, true);
		// This call replaces the dark selection foreground set earlier, so the selected text is
		// white.
		tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

		tabGenerator();
		// The order matters: the tree is walked now, after tabGenerator, so the new composite's
		// children also get the mouse-down hook.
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
		// The composite's parent must be tabFolder for setControl below to accept it; the flag's
		// value at this moment fixes its edit mode.
		codeComp = new ClassificationCodeComposite(tabFolder, SWT.NONE, isCanUpdate);
		tbtm_1.setControl(codeComp);
		tabFolder.setSelection(tbtm_1);
	}

	/**
	 * set Focus
	 */
	public void setFocus()
	{

	}

}
