/*
 * Builds the Company Policy screen. A container is laid out by FillLayout around one bottom-style
 * CTabFolder, which is styled white and has a zero-height strip. Its single tab holds a
 * CompanyPolicyforComposite that receives the shared isCanUpdate flag. Once that tab exists and is
 * selected, the inherited setSelectionListner hooks mouse-down on every control beneath parent.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.CompanyPolicyforComposite;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Title: Company View Class</p>
 * <p>Description: Company Policy Code의 Main View</p>
 *
 */
public class CompanyPolicyView extends AbstractParentView {

    /** 코드 고유 ID */
	public static final String ID = "com.evratia.client.code.view.CompanyPolicy";
	/** View 메뉴 ID */
	public static final String HEAD = "Company Policy";

	/** Composite Company Policy */
	public CompanyPolicyforComposite companyCompo = null;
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
		container.setLayout(new FillLayout(SWT.HORIZONTAL));

		// tabfolder initialization.
		tabFolder = new CTabFolder(container, SWT.BORDER | SWT.BOTTOM);
		tabFolder.setBackground(SharedColors.COLOR_WHITE);
		// With single mode on, only the selected tab appears in the strip, which is hidden anyway
		// by the zero height below.
		tabFolder.setSingle(true);
		tabFolder.setSelectionForeground(SWTResourceManager.getColor(0, 51, 51));
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
		tabFolder.setMRUVisible(true);
		tabFolder.setBorderVisible(false);
		// Zero tab height leaves the folder showing just the page content.
		tabFolder.setTabHeight(0);

		Display display = getSite().getShell().getDisplay();
		display = Display.getCurrent();

		Color[] colors = new Color[] {
									SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE, SharedColors.COLOR_WHITE
		};

		// Two stops for three colors, matching what setSelectionBackground requires; each color is
		// white, so the result is flat white.
		int[] percents = new int[] { 4, 60 };
		tabFolder.setSelectionBackground(colors, percents, true);
		tabFolder.setSelectionForeground(SharedColors.COLOR_WHITE);

		tabGenerator();
		// Called last, so the tree it walks already includes the composite built in tabGenerator.
		this.setSelectionListner(parent);
	}

	/**
	 * Tab 생성.<br>
	 * Tab을 생성하고 그 안에 컨테이너를 삽입한다.
	 */
	private void tabGenerator()
	{
		tbtm_1 = new CTabItem(tabFolder, SWT.NONE);
		tbtm_1.setText("This Page is a Company Policy Page.");
		// The parent must be tabFolder, since setControl throws for a control owned by another
		// composite; the update flag is copied in at this point.
		companyCompo = new CompanyPolicyforComposite(tabFolder, SWT.NONE, isCanUpdate);
		tbtm_1.setControl(companyCompo);
		// Selection makes this item's control the page shown in the folder.
		tabFolder.setSelection(tbtm_1);
	}

	/**
	 * set Focus
	 */
	public void setFocus()
	{

	}

}
