/*
 * Builds a three-tab panel whose tabs each hold a Nebula grid table: handling instructions, reefer
 * rows, and an ETC list. The three viewers are public and use ArrayContentProvider, so callers
 * fill them by passing an array or collection to setInput. The order in which each constructor
 * creates columns sets the column index that its label provider receives. Double-clicking a row
 * looks up the summary view under one of two view IDs and calls SelectionTree with that row's POD
 * and OPR codes. The form toolkit is created along with the composite and released by its dispose
 * listener.
 */
package com.evratia.client.cbf.ui.view.composite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.view.CBF_SummaryView;
import com.evratia.client.cbf.ui.view.composite.others.BN_SummaryLabelProvider;
import com.evratia.client.cbf.ui.view.composite.others.HI_SummaryLabelProvider;
import com.evratia.client.cbf.ui.view.composite.others.RF_SummaryLabelProvider;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class Hi_Rf_EtcComposite extends Composite {
	/**
	 * Bound to the display current at construction, so the composite must be built on the UI
	 * thread; the dispose listener registered in the constructor releases it.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * Callers fill this viewer with CbfNormalListDomain rows; its double-click handler casts the
	 * first selected element to that type.
	 */
	public GridTableViewer gridTableViewer_hi = null;
	/**
	 * Expects CbfReeferListDomain rows, the type its double-click handler casts to.
	 */
	public GridTableViewer gridTableViewer_rf = null;
	/**
	 * Backs the ETC tab and, like the handling-instruction viewer, is cast to CbfNormalListDomain
	 * on double-click.
	 */
	public GridTableViewer gridTableViewer_bn_dm_hg = null;

	private CTabFolder tabFolder_vs = null;
	
	/**
	 * One header renderer and one cell renderer instance are shared by every column of all three
	 * grids, so changing either one changes them all.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();

	/**
	 * The active workbench window is captured once, when the composite is constructed; the
	 * double-click handlers later search that window's active page even if another window has
	 * become active.
	 */
	private IWorkbenchWindow window	= PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Shared by all three double-click handlers and overwritten on each double-click, so it holds
	 * the result of the latest lookup, which may be null.
	 */
	private CBF_SummaryView summaryView = null;
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public Hi_Rf_EtcComposite(Composite parent, int style) {
		super(parent, style);
		
		// Ties the toolkit's lifetime to this composite, so toolkit resources are freed when the
		// widget tree is disposed.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		
		
		// The tab folder is the only child, so FillLayout makes it take the whole area of the
		// composite.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		tabFolder_vs = new CTabFolder(this, SWT.BORDER | SWT.TOP);
		tabFolder_vs.setTabHeight(20);
		tabFolder_vs.setSimple(true);
		{
			Display display = Display.getCurrent();
			
			// The selected-tab background is a vertical gradient of three stops, where the first
			// and last are the same title colour.
			Color[] colors = new Color[3];
			colors[0] = display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND);
			colors[1] = display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
			colors[2] = colors[0];

			// SWT expects one fewer percentage than colours. Here the fill moves from title
			// background to the gradient colour by 4% of the height, then back to title background
			// by 60%, and the last colour fills the remaining 40%.
			int[] percents = new int[] {4, 60};
			tabFolder_vs.setSelectionBackground(colors, percents, true);
			tabFolder_vs.setSelectionForeground(display.getSystemColor(SWT.COLOR_TITLE_FOREGROUND));
		}
		tabFolder_vs.setForeground(SharedColors.COLOR_TABFOLDER);
		// Shows all three tab headers rather than only the selected one.
		tabFolder_vs.setSingle(false);
		tabFolder_vs.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(tabFolder_vs);
		toolkit.paintBordersFor(tabFolder_vs);

		// Handling Instruction Item
		CTabItem tItem_hi = new CTabItem(tabFolder_vs, SWT.NONE);
		tItem_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Handling_Instruction.png"));
		tItem_hi.setText("Handing Instruction");
		
		Composite composite_special = new Composite(tabFolder_vs, SWT.NONE);
		composite_special.setBackground(SharedColors.COLOR_WHITE);
		tItem_hi.setControl(composite_special);
		toolkit.paintBordersFor(composite_special);
		// A single column. marginHeight and marginWidth are zero, so only the explicit 7-pixel
		// top, bottom and left margins apply and there is no right margin.
		GridLayout gl_composite_special = new GridLayout(1, false);
		gl_composite_special.marginBottom = 7;
		gl_composite_special.marginTop = 7;
		gl_composite_special.marginLeft = 7;
		gl_composite_special.verticalSpacing = 0;
		gl_composite_special.horizontalSpacing = 0;
		gl_composite_special.marginHeight = 0;
		gl_composite_special.marginWidth = 0;
		composite_special.setLayout(gl_composite_special);
		
		
		gridTableViewer_hi = new GridTableViewer(composite_special, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		Grid grid = gridTableViewer_hi.getGrid();
		// Each of the three grids gets the same handler, differing only in the viewer it reads and
		// the row type it casts to.
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				IStructuredSelection selection = (IStructuredSelection)gridTableViewer_hi.getSelection();
				// A double-click on a grid with no selection does nothing.
				if (!selection.isEmpty()) {
					Point pt = new Point(e.x, e.y);
					// getItem returns null when the point falls on blank space below the rows, so
					// double-clicking there is ignored even while a row is still selected.
					GridItem item = gridTableViewer_hi.getGrid().getItem(pt);
					if(item == null) return;
					// Uses the first selected element rather than the item under the pointer. The
					// first click of the double-click normally selects the row under the pointer,
					// so in practice the two usually agree.
					CbfNormalListDomain domain = (CbfNormalListDomain) selection.getFirstElement();

					// The first view ID is tried, then the second. If neither view is open on the
					// active page, findView yields null and the double-click has no effect.
					summaryView	= (CBF_SummaryView)window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");
					if(summaryView == null)
						summaryView	= (CBF_SummaryView)window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
					if(summaryView != null)
						summaryView.SelectionTree(domain.getPodCd(), domain.getOprCd());
				}
			}
		});
		// Left-aligned and filling vertically, grabbing extra space in both directions. The
		// 59-pixel height hint is only the preferred height, because vertical fill stretches the
		// grid to the tab.
		GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid.heightHint = 59;
		grid.setLayoutData(gd_grid);
		grid.setHeaderVisible(true);
		// Every row is 20 pixels high, the same as the tab height set on the folder.
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid);

		// 1. POD
		GridViewerColumn gridViewerColumn_pod = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		final GridColumn gridColumn_pod = gridViewerColumn_pod.getColumn();
		gridColumn_pod.setHeaderRenderer(headerRenderer);
		gridColumn_pod.setCellRenderer(cellRenderer);
		// None of the columns can be resized. The fixed widths 70+60+50+50+50+50+150 add up to a
		// 480-pixel row; anything wider than the tab scrolls horizontally.
		gridColumn_pod.setResizeable(false);
		gridColumn_pod.setWidth(70);
		gridColumn_pod.setText("POD");

		// 2. OPR
		GridViewerColumn gridViewerColumn_opr = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		final GridColumn gridColumn_opr = gridViewerColumn_opr.getColumn();
		gridColumn_opr.setHeaderRenderer(headerRenderer);
		gridColumn_opr.setCellRenderer(cellRenderer);
		gridColumn_opr.setResizeable(false);			
		gridColumn_opr.setWidth(60);
		gridColumn_opr.setText("OPR");		
		
		// 3. TYPE
		GridViewerColumn gridViewerColumn_type = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		final GridColumn gridColumn_type = gridViewerColumn_type.getColumn();
		gridColumn_type.setHeaderRenderer(headerRenderer);
		gridColumn_type.setCellRenderer(cellRenderer);
		gridColumn_type.setResizeable(false);
		gridColumn_type.setWidth(50);
		gridColumn_type.setText("TYPE");
		
		// 4. SIZE
		GridViewerColumn gridViewerColumn_size = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		final GridColumn gridColumn_size = gridViewerColumn_size.getColumn();
		gridColumn_size.setHeaderRenderer(headerRenderer);
		gridColumn_size.setCellRenderer(cellRenderer);
		gridColumn_size.setResizeable(false);
		gridColumn_size.setWidth(50);
		gridColumn_size.setText("SIZE");
		
		// 5. Code
		GridViewerColumn gridViewerColumn_code = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		final GridColumn gridColumn_code = gridViewerColumn_code.getColumn();
		gridColumn_code.setHeaderRenderer(headerRenderer);
		gridColumn_code.setCellRenderer(cellRenderer);
		gridColumn_code.setResizeable(false);
		gridColumn_code.setWidth(50);
		gridColumn_code.setText("Code");
		
		// 6. Q'ty
		GridViewerColumn gridViewerColumn_qty = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		final GridColumn gridColumn_qty = gridViewerColumn_qty.getColumn();
		gridColumn_qty.setHeaderRenderer(headerRenderer);
		gridColumn_qty.setCellRenderer(cellRenderer);
		gridColumn_qty.setResizeable(false);
		gridColumn_qty.setWidth(50);
		gridColumn_qty.setText("Q'ty");
		
		// 7 Remark 
		GridViewerColumn gridViewerColumn_remark = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		final GridColumn gridColumn_remark = gridViewerColumn_remark.getColumn();
		gridColumn_remark.setHeaderRenderer(headerRenderer);
		gridColumn_remark.setCellRenderer(cellRenderer);
		gridColumn_remark.setResizeable(false);
		gridColumn_remark.setWidth(150);
		gridColumn_remark.setText("Remark");
		
		// Input must be an array or collection. Each element becomes one row and is passed to the
		// label provider.
		gridTableViewer_hi.setContentProvider(new ArrayContentProvider());
		gridTableViewer_hi.setLabelProvider(new HI_SummaryLabelProvider());
		
		CTabItem tItem_rf = new CTabItem(tabFolder_vs, SWT.NONE);
		tItem_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_reefer.png"));
		tItem_rf.setText("Reefer");
		
		Composite composite = new Composite(tabFolder_vs, SWT.NONE);
		composite.setFont(SharedColors.SYSTEM_FONT_9);
		composite.setBackground(SharedColors.COLOR_WHITE);
		tItem_rf.setControl(composite);
		toolkit.paintBordersFor(composite);
		
		// Four columns with the same 7-pixel top, bottom and left margins. The grid's horizontal
		// span of 4 lets it take the full width.
		GridLayout gl_composite = new GridLayout(4, false);
		gl_composite.marginBottom = 7;
		gl_composite.marginTop = 7;
		gl_composite.marginLeft = 7;
		gl_composite.marginHeight = 0;
		gl_composite.marginWidth = 0;
		gl_composite.verticalSpacing = 2;
		gl_composite.horizontalSpacing = 0;
		composite.setLayout(gl_composite);
		
				
		// Holds the reefer rows. Its double-click handler casts selections to CbfReeferListDomain,
		// so the input must contain only that type.
		gridTableViewer_rf = new GridTableViewer(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		Grid grid1 = gridTableViewer_rf.getGrid();
		grid1.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				IStructuredSelection selection = (IStructuredSelection)gridTableViewer_rf.getSelection();
				if (!selection.isEmpty()) {
					Point pt = new Point(e.x, e.y);
					GridItem item = gridTableViewer_rf.getGrid().getItem(pt);
					if(item == null) return;
					CbfReeferListDomain domain = (CbfReeferListDomain) selection.getFirstElement();

					summaryView	= (CBF_SummaryView)window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");
					if(summaryView == null)
						summaryView	= (CBF_SummaryView)window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
					if(summaryView != null)
						summaryView.SelectionTree(domain.getPodCd(), domain.getOprCd());
				}
			}
		});
		GridData gd_grid1 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid1.heightHint = 59;
		grid1.setLayoutData(gd_grid1);
		grid1.setItemHeight(20);
		grid1.setLineColor(SharedColors.COLOR_LINE);
		grid1.setHeaderVisible(true);
		grid1.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid1);

		// 1. POD
		GridViewerColumn gridViewerColumn_pod1 = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		final GridColumn gridColumn_pod1 = gridViewerColumn_pod1.getColumn();
		gridColumn_pod1.setHeaderRenderer(headerRenderer);
		gridColumn_pod1.setCellRenderer(cellRenderer);
		gridColumn_pod1.setAlignment(SWT.CENTER);
		gridColumn_pod1.setResizeable(false);
		gridColumn_pod1.setWidth(70);
		gridColumn_pod1.setText("POD");

		// 2. OPR
		GridViewerColumn gridViewerColumn_opr1 = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		final GridColumn gridColumn_opr1 = gridViewerColumn_opr1.getColumn();
		gridColumn_opr1.setHeaderRenderer(headerRenderer);
		gridColumn_opr1.setCellRenderer(cellRenderer);
		gridColumn_opr1.setAlignment(SWT.CENTER);
		gridColumn_opr1.setResizeable(false);			
		gridColumn_opr1.setWidth(60);
		gridColumn_opr1.setText("OPR");		
		
		// 3. SIZE
		GridViewerColumn gridViewerColumn_type1 = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		final GridColumn gridColumn_type1 = gridViewerColumn_type1.getColumn();
		gridColumn_type1.setHeaderRenderer(headerRenderer);
		gridColumn_type1.setCellRenderer(cellRenderer);
		gridColumn_type1.setAlignment(SWT.CENTER);
		gridColumn_type1.setResizeable(false);
		gridColumn_type1.setWidth(50);
		gridColumn_type1.setText("SIZE");
		
		// 4. Set. Temp
		GridViewerColumn gridViewerColumn_setTemp = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		final GridColumn gridColumn_setTemp = gridViewerColumn_setTemp.getColumn();
		gridColumn_setTemp.setHeaderRenderer(headerRenderer);
		gridColumn_setTemp.setCellRenderer(cellRenderer);
		gridColumn_setTemp.setResizeable(false);
		gridColumn_setTemp.setAlignment(SWT.CENTER);
		gridColumn_setTemp.setWidth(80);
		gridColumn_setTemp.setText("Set. Temp");
		
		// 5. Q'ty		
		GridViewerColumn gridViewerColumn_qty1 = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		final GridColumn gridColumn_qty1 = gridViewerColumn_qty1.getColumn();
		gridColumn_qty1.setHeaderRenderer(headerRenderer);
		gridColumn_qty1.setCellRenderer(cellRenderer);
		gridColumn_qty1.setAlignment(SWT.CENTER);
		gridColumn_qty1.setResizeable(false);
		gridColumn_qty1.setWidth(50);
		gridColumn_qty1.setText("Q'ty");
		
		// 6 Remark 
		GridViewerColumn gridViewerColumn_remark1 = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		final GridColumn gridColumn_remark1 = gridViewerColumn_remark1.getColumn();
		gridColumn_remark1.setHeaderRenderer(headerRenderer);
		gridColumn_remark1.setCellRenderer(cellRenderer);
		gridColumn_remark1.setResizeable(false);
		gridColumn_remark1.setAlignment(SWT.CENTER);

		// Reefer widths 70+60+50+80+50+130 add up to a 440-pixel row.
		gridColumn_remark1.setWidth(130);
		gridColumn_remark1.setText("Remark");
		
		// Both providers are in place before any input is set, so their order here does not
		// matter.
		gridTableViewer_rf.setLabelProvider(new RF_SummaryLabelProvider());
		gridTableViewer_rf.setContentProvider(new ArrayContentProvider());

		//---------------------------------------------
		// 기타 Item
		CTabItem tItem_etc = new CTabItem(tabFolder_vs, SWT.NONE);
		tItem_etc.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/ETC.png"));
		tItem_etc.setText("ETC");
		
		Composite composite1 = new Composite(tabFolder_vs, SWT.NONE);
		composite1.setFont(SharedColors.SYSTEM_FONT_9);
		composite1.setBackground(SharedColors.COLOR_WHITE);
		tItem_etc.setControl(composite1);
		toolkit.paintBordersFor(composite1);
		
		GridLayout gl_composite1 = new GridLayout(4, false);
		gl_composite1.marginBottom = 7;
		gl_composite1.marginTop = 7;
		gl_composite1.marginLeft = 7;
		gl_composite1.marginHeight = 0;
		gl_composite1.marginWidth = 0;
		gl_composite1.verticalSpacing = 2;
		gl_composite1.horizontalSpacing = 0;
		composite1.setLayout(gl_composite1);
				
		// Like the handling-instruction grid, this viewer is double-click cast to
		// CbfNormalListDomain, so ETC rows must be that type.
		gridTableViewer_bn_dm_hg = new GridTableViewer(composite1, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		Grid grid2 = gridTableViewer_bn_dm_hg.getGrid();
		grid2.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				IStructuredSelection selection = (IStructuredSelection)gridTableViewer_bn_dm_hg.getSelection();
				if (!selection.isEmpty()) {
					Point pt = new Point(e.x, e.y);
					GridItem item = gridTableViewer_bn_dm_hg.getGrid().getItem(pt);
					if(item == null) return;
					CbfNormalListDomain domain = (CbfNormalListDomain) selection.getFirstElement();

					summaryView	= (CBF_SummaryView)window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");
					if(summaryView == null)
						summaryView	= (CBF_SummaryView)window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
					if(summaryView != null)
						summaryView.SelectionTree(domain.getPodCd(), domain.getOprCd());
				}
			}
		});
		GridData gd_grid2 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid2.heightHint = 59;
		grid2.setLayoutData(gd_grid2);
		grid2.setItemHeight(20);
		grid2.setLineColor(SharedColors.COLOR_LINE);
		grid2.setHeaderVisible(true);
		grid2.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid2);

		// 1. Division
		GridViewerColumn gridViewerColumn_division = new GridViewerColumn(gridTableViewer_bn_dm_hg, SWT.NONE);
		final GridColumn gridColumn_division = gridViewerColumn_division.getColumn();
		gridColumn_division.setHeaderRenderer(headerRenderer);
		gridColumn_division.setCellRenderer(cellRenderer);
		gridColumn_division.setResizeable(false);
		gridColumn_division.setWidth(25);
		gridColumn_division.setText("");

		// 2. POD
		GridViewerColumn gridViewerColumn_pod2 = new GridViewerColumn(gridTableViewer_bn_dm_hg, SWT.NONE);
		final GridColumn gridColumn_pod2 = gridViewerColumn_pod2.getColumn();
		gridColumn_pod2.setHeaderRenderer(headerRenderer);
		gridColumn_pod2.setCellRenderer(cellRenderer);
		gridColumn_pod2.setResizeable(false);
		gridColumn_pod2.setWidth(70);
		gridColumn_pod2.setText("POD");

		// 3. OPR
		GridViewerColumn gridViewerColumn_opr2 = new GridViewerColumn(gridTableViewer_bn_dm_hg, SWT.NONE);
		final GridColumn gridColumn_opr2 = gridViewerColumn_opr2.getColumn();
		gridColumn_opr2.setHeaderRenderer(headerRenderer);
		gridColumn_opr2.setCellRenderer(cellRenderer);
		gridColumn_opr2.setResizeable(false);			
		gridColumn_opr2.setWidth(60);
		gridColumn_opr2.setText("OPR");		
		
		// 4. TYPE
		GridViewerColumn gridViewerColumn_type2 = new GridViewerColumn(gridTableViewer_bn_dm_hg, SWT.NONE);
		final GridColumn gridColumn_type2 = gridViewerColumn_type2.getColumn();
		gridColumn_type2.setHeaderRenderer(headerRenderer);
		gridColumn_type2.setCellRenderer(cellRenderer);
		gridColumn_type2.setResizeable(false);
		gridColumn_type2.setWidth(50);
		gridColumn_type2.setText("TYPE");
		
		// 5. SIZE
		GridViewerColumn gridViewerColumn_size1 = new GridViewerColumn(gridTableViewer_bn_dm_hg, SWT.NONE);
		final GridColumn gridColumn_size1 = gridViewerColumn_size1.getColumn();
		gridColumn_size1.setHeaderRenderer(headerRenderer);
		gridColumn_size1.setCellRenderer(cellRenderer);
		gridColumn_size1.setResizeable(false);
		gridColumn_size1.setWidth(50);
		gridColumn_size1.setText("SIZE");
		
		// 6. Used Q'ty
		GridViewerColumn gridViewerColumn_usedqty = new GridViewerColumn(gridTableViewer_bn_dm_hg, SWT.NONE);
		final GridColumn gridColumn_usedqty = gridViewerColumn_usedqty.getColumn();
		gridColumn_usedqty.setWidth(70);
		gridColumn_usedqty.setHeaderRenderer(headerRenderer);
		gridColumn_usedqty.setCellRenderer(cellRenderer);
		gridColumn_usedqty.setResizeable(false);
		gridColumn_usedqty.setText("Used Q'ty");
		
		// 7. Q'ty
		GridViewerColumn gridViewerColumn_qty2 = new GridViewerColumn(gridTableViewer_bn_dm_hg, SWT.NONE);
		final GridColumn gridColumn_qty2 = gridViewerColumn_qty2.getColumn();
		gridColumn_qty2.setHeaderRenderer(headerRenderer);
		gridColumn_qty2.setCellRenderer(cellRenderer);
		gridColumn_qty2.setResizeable(false);
		gridColumn_qty2.setWidth(50);
		// ETC widths 25+70+60+50+50+70+50+150 add up to a 525-pixel row, the widest of the three
		// tabs.
		gridColumn_qty2.setText("Q'ty");
		
		// 8 Remark 
		GridViewerColumn gridViewerColumn_remark2 = new GridViewerColumn(gridTableViewer_bn_dm_hg, SWT.NONE);
		final GridColumn gridColumn_remark2 = gridViewerColumn_remark2.getColumn();
		gridColumn_remark2.setHeaderRenderer(headerRenderer);
		gridColumn_remark2.setCellRenderer(cellRenderer);
		gridColumn_remark2.setResizeable(false);
		gridColumn_remark2.setWidth(150);
		gridColumn_remark2.setText("Remark");
		
		// Content provider first, then label provider, the same order as the handling-instruction
		// grid. Both are set before a caller supplies input.
		gridTableViewer_bn_dm_hg.setContentProvider(new ArrayContentProvider());
		gridTableViewer_bn_dm_hg.setLabelProvider(new BN_SummaryLabelProvider());
		
		// 처음 선택된 Tab 설정
		tabFolder_vs.setSelection(tItem_hi);	
	}

}
