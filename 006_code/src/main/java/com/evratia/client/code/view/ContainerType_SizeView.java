/*
 * Builds the Container Type/Size screen: a container holds a bottom-style CTabFolder, white and
 * with its strip hidden, and that folder's one tab displays a ContainerTypeSizeComposite. Creating
 * and selecting the tab must come before setSelectionListner, which walks the widget tree under
 * parent so that a click on any of the composite's controls also runs the inherited handler.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.ContainerTypeSizeComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Title: ContainerType/Size View Class</p>
 * <p>Description: ContainerType/Size Code의 Main View</p>
 *
 */
public class ContainerType_SizeView extends AbstractParentView {

    /** 코드 고유 ID */
	public static final String ID = "com.evratia.client.code.view.ContainerType_Size";
	/** View 메뉴 ID */
	public static final String HEAD = "Container Type/Size";

	/** Composite Container Code */
	public ContainerTypeSizeComposite containerComp = null;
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
		// FillLayout sizes the tab folder to fill the container.
		container.setLayout(new FillLayout(SWT.HORIZONTAL));

		// tabfolder initialization.
		tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
		tabFolder.setBackground(SharedColors.COLOR_WHITE);
		tabFolder.setSingle(true);
		tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
		tabFolder.setMRUVisible(true);
		tabFolder.setBorderVisible(false);
		// A zero-height strip hides the tab itself, leaving only the content area.
		tabFolder.setTabHeight(0);

		Display display = getSite().getShell().getDisplay();
		display = Display.getCurrent();

		Color[] colors = new Color[] {
									SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE
		};

		// setSelectionBackground needs colors.length - 1 percents, here 3 - 1 = 2; since every
		// color is white, no gradient is visible.
		int[] percents = new int[] { 4, 60 };
		tabFolder.setSelectionBackground(colors, percents, true);
		// This overrides the dark foreground applied a few lines up, so the selected label is
		// white.
		tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

		tabGenerator();
		// The walk happens after tabGenerator, so the composite's controls get the listener;
		// anything added to the view afterwards would not.
		this.setSelectionListner(parent);
	}

	/**
	 * Tab 생성.<br>
	 * Tab을 생성하고 그 안에 컨테이너를 삽입한다.
	 */
	private void tabGenerator()
	{
		tbtm_1 = new CTabItem(tabFolder, SWT.NONE);
		tbtm_1.setText("This Page is a Container Type/Size Page.");
		// setControl below only accepts a control parented by tabFolder; isCanUpdate is sampled
		// once, at construction.
		containerComp = new ContainerTypeSizeComposite(tabFolder, SWT.NONE, isCanUpdate);
		tbtm_1.setControl(containerComp);
		// The selected item's control becomes the visible page.
		tabFolder.setSelection(tbtm_1);
	}

	/**
	 * set Focus
	 */
	public void setFocus()
	{

	}

}
