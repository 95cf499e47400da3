/*
 * Builds a panel with two tabs, "Awkward" and "Break bulk", each holding a Nebula grid viewer with
 * fixed-width columns, several of them under an "Over Dimension" column group. The constructor
 * does all the work: it styles the tab folder, builds each tab's grid, adds its columns in a set
 * order and attaches an array content provider and a tab-specific label provider. It never sets
 * viewer input, so rows appear only once input is set on the two public viewers. Double-clicking a
 * row in either grid finds a summary view in the active workbench page and passes it the row's pod
 * and opr codes. A form toolkit created with the composite styles its controls and is disposed
 * along with it.
 */
package com.evratia.client.cbf.ui.view.composite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.view.CBF_SummaryView;
import com.evratia.client.cbf.ui.view.composite.others.AK_SummaryLabelProvider;
import com.evratia.client.cbf.ui.view.composite.others.BB_SummaryLabelProvider;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.CbfAwkListDomain;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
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

public class Ak_BbComposite extends Composite {

	/**
	 * Built on the current display, so the composite must be created on the UI thread. It is owned
	 * here and released by the dispose listener registered in the constructor.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());

	/**
	 * Public so that code outside can set input on it. Its label provider picks cell text by
	 * column position, so the column order built in the constructor must stay in step with that
	 * provider.
	 */
	public GridTableViewer gridTableViewer_bb = null;
	/**
	 * Holds Awkward rows. Both grids' double-click handlers cast the selected element to
	 * CbfAwkListDomain, so the input for either viewer must contain only that type.
	 */
	public GridTableViewer gridTableViewer_ak = null;
	private CTabFolder tabFolder_vs = null;

	/**
	 * One instance of each renderer is shared by every column and group header in both grids, so
	 * any state a renderer keeps affects all of them.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();

	/**
	 * Fetched once at construction. The double-click handlers use it later to reach the active
	 * page.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Overwritten on each double-click with whichever summary view was found, or null if none was.
	 */
	private CBF_SummaryView summaryView = null;

	/**
	 * Create the composite.
	 */
	public Ak_BbComposite(Composite parent, int style) {
		super(parent, style);

		// The toolkit allocates its own resources, such as colours, so it is released together
		// with this composite rather than left to outlive it.
		this.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});

		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		tabFolder_vs = new CTabFolder(this, SWT.BORDER | SWT.TOP);
		tabFolder_vs.setTabHeight(20);
		tabFolder_vs.setSimple(true);
		Display display = Display.getCurrent();
		// Three colours with two percentages draw a vertical gradient on the selected tab. It runs
		// from the title background at the top to the gradient colour at 4% of the height, then
		// back to the title background by 60%. SWT requires percents to have exactly one entry
		// fewer than colors, hence colors.length - 1.
		Color[] colors = new Color[3];
		colors[0] = display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND);
		colors[1] = display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
		colors[2] = colors[0];
		int[] percents = new int[colors.length - 1];
		percents[0] = 4;
		percents[1] = 60;
		tabFolder_vs.setSelectionBackground(colors, percents, true);
		tabFolder_vs.setSelectionForeground(display.getSystemColor(SWT.COLOR_TITLE_FOREGROUND));
		tabFolder_vs.setForeground(SharedColors.COLOR_TABFOLDER);
		// Draws every tab's header in the folder instead of only the selected one.
		tabFolder_vs.setSingle(false);
		tabFolder_vs.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(tabFolder_vs);
		toolkit.paintBordersFor(tabFolder_vs);

		// Awkward(AK)*-*-*-*--**-*-*-*-**-*-*-*-**-*-*-*--**-*-*-
		CTabItem tItem_ak = new CTabItem(tabFolder_vs, SWT.NONE);
		tItem_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_awkward.png"));
		tItem_ak.setText("Awkward");

		Composite composite_special = new Composite(tabFolder_vs, SWT.NONE);
		composite_special.setBackground(SharedColors.COLOR_WHITE);
		tItem_ak.setControl(composite_special);
		toolkit.paintBordersFor(composite_special);
		// A one-column layout with 7-pixel top, bottom and left margins and no spacing, so the
		// grid sits directly inside the tab.
		GridLayout gl_composite_special = new GridLayout(1, false);
		gl_composite_special.marginBottom = 7;
		gl_composite_special.marginTop = 7;
		gl_composite_special.marginLeft = 7;
		gl_composite_special.verticalSpacing = 0;
		gl_composite_special.horizontalSpacing = 0;
		gl_composite_special.marginHeight = 0;
		gl_composite_special.marginWidth = 0;
		composite_special.setLayout(gl_composite_special);

		gridTableViewer_ak = new GridTableViewer(composite_special, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		final Grid grid = gridTableViewer_ak.getGrid();
		// Acts only when the selection is non-empty and a row lies under the pointer. The row
		// check stops a double-click on the header or on blank space below the rows from acting on
		// the earlier selection. It looks up the summary view under the first id, then the second,
		// and skips the call if neither is open.
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// Awkward(AK)일 경우
				IStructuredSelection selection = (IStructuredSelection) gridTableViewer_ak.getSelection();
				if (!selection.isEmpty()) {
					Point pt = new Point(e.x, e.y);
					GridItem item = gridTableViewer_ak.getGrid().getItem(pt);
					if (item == null)
						return;

					CbfAwkListDomain domain = (CbfAwkListDomain) selection.getFirstElement();

					summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");
					if (summaryView == null) {
						summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
					}
					if (summaryView != null)
						summaryView.SelectionTree(domain.getPodCd(), domain.getOprCd());
				}
			}
		});
		// Horizontal alignment is LEFT while horizontal grab is true, so the cell widens but the
		// grid keeps its preferred width, the sum of its columns (70+60+50+50+5×50+50 = 530 pixels
		// here). The 59-pixel height hint sets the preferred height, and vertical fill lets the
		// grid grow to the tab's height.
		GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid.heightHint = 59;
		grid.setLayoutData(gd_grid);
		grid.setHeaderVisible(true);
		// Rows are 20 pixels, the same as the tab height set above.
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid);

		// Grid Column 생성
		// Awkward 의 Column에 해당하는 Grid Column 추가하는 부분
		{

			// POD
			GridViewerColumn gridViewerColumn_pod = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
			// Columns are appended in creation order, and that order gives their indices: Pod 0,
			// OPR 1, TYPE 2, SIZE 3, Height 4, Port 5, Stb'd 6, Fore 7, AFT 8, Q'ty 9. Inserting
			// or moving a column here shifts every later index that the label provider relies on.
			GridColumn gridColumn_pod = gridViewerColumn_pod.getColumn();
			gridColumn_pod.setWidth(70);
			gridColumn_pod.setText("Pod");
			gridColumn_pod.setHeaderRenderer(headerRenderer);
			gridColumn_pod.setCellRenderer(cellRenderer);
			gridColumn_pod.setAlignment(SWT.CENTER);
			// Turning off resizing keeps the column widths fixed, so the grid's total width stays
			// at the computed sum.
			gridColumn_pod.setResizeable(false);

			// OPR
			GridViewerColumn gridViewerColumn_Opr = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
			GridColumn gridColumn_Opr = gridViewerColumn_Opr.getColumn();
			gridColumn_Opr.setWidth(60);
			gridColumn_Opr.setText("OPR");
			gridColumn_Opr.setHeaderRenderer(headerRenderer);
			gridColumn_Opr.setCellRenderer(cellRenderer);
			gridColumn_Opr.setAlignment(SWT.CENTER);
			gridColumn_Opr.setResizeable(false);

			// TYPE
			GridViewerColumn gridViewerColumn_type = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
			GridColumn gridColumn_type = gridViewerColumn_type.getColumn();
			gridColumn_type.setWidth(50);
			gridColumn_type.setText("TYPE");
			gridColumn_type.setHeaderRenderer(headerRenderer);
			gridColumn_type.setCellRenderer(cellRenderer);
			gridColumn_type.setAlignment(SWT.CENTER);
			gridColumn_type.setResizeable(false);

			// SIZE
			GridViewerColumn gridViewerColumn_size = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
			GridColumn gridColumn_size = gridViewerColumn_size.getColumn();

			gridColumn_size.setWidth(50);
			gridColumn_size.setText("SIZE");
			gridColumn_size.setHeaderRenderer(headerRenderer);
			gridColumn_size.setCellRenderer(cellRenderer);
			gridColumn_size.setAlignment(SWT.CENTER);
			gridColumn_size.setResizeable(false);

			// Over Dimension.
			GridColumnGroup gridColumnGroup = new GridColumnGroup(grid, SWT.NULL);
			gridColumnGroup.setText("Over Dimension");
			gridColumnGroup.setHeaderRenderer(groupHeaderRenderer);

			// height.
			GridColumn gridColumn_height = new GridColumn(gridColumnGroup, SWT.NONE);
			gridColumn_height.setText("Height");
			gridColumn_height.setWidth(50);
			gridColumn_height.setHeaderRenderer(headerRenderer);
			gridColumn_height.setCellRenderer(cellRenderer);
			gridColumn_height.setAlignment(SWT.CENTER);
			gridColumn_height.setResizeable(false);

			// port.
			GridColumn gridColumn_port = new GridColumn(gridColumnGroup, SWT.NONE);
			gridColumn_port.setText("Port");
			gridColumn_port.setWidth(50);
			gridColumn_port.setHeaderRenderer(headerRenderer);
			gridColumn_port.setCellRenderer(cellRenderer);
			gridColumn_port.setAlignment(SWT.CENTER);
			gridColumn_port.setResizeable(false);

			// stb'd
			GridColumn gridColumn_stbd = new GridColumn(gridColumnGroup, SWT.NONE);
			gridColumn_stbd.setText("Stb'd");
			gridColumn_stbd.setWidth(50);
			gridColumn_stbd.setHeaderRenderer(headerRenderer);
			gridColumn_stbd.setCellRenderer(cellRenderer);
			gridColumn_stbd.setAlignment(SWT.CENTER);
			gridColumn_stbd.setResizeable(false);

			// fore.
			GridColumn gridColumn_fore = new GridColumn(gridColumnGroup, SWT.NONE);
			gridColumn_fore.setText("Fore");
			gridColumn_fore.setWidth(50);
			gridColumn_fore.setHeaderRenderer(headerRenderer);
			gridColumn_fore.setCellRenderer(cellRenderer);
			gridColumn_fore.setAlignment(SWT.CENTER);
			gridColumn_fore.setResizeable(false);

			// aft.
			GridColumn gridColumn_aft = new GridColumn(gridColumnGroup, SWT.NONE);
			gridColumn_aft.setText("AFT");
			gridColumn_aft.setWidth(50);
			gridColumn_aft.setHeaderRenderer(headerRenderer);
			gridColumn_aft.setCellRenderer(cellRenderer);
			gridColumn_aft.setAlignment(SWT.CENTER);
			gridColumn_aft.setResizeable(false);

			// Q'ty
			GridViewerColumn gridViewerColumn_qty = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
			GridColumn gridColumn_qty = gridViewerColumn_qty.getColumn();
			gridColumn_qty.setWidth(50);
			gridColumn_qty.setText("Q'ty");
			gridColumn_qty.setHeaderRenderer(headerRenderer);
			gridColumn_qty.setCellRenderer(cellRenderer);
			gridColumn_qty.setAlignment(SWT.CENTER);
			gridColumn_qty.setResizeable(false);

			// grid 에 provider 설정.
			gridTableViewer_ak.setContentProvider(new ArrayContentProvider());
			gridTableViewer_ak.setLabelProvider(new AK_SummaryLabelProvider());
		}

		// Break Bulk(BB)*-*-*-*--**-*-*-*-**-*-*-*-**-*-*-*--**-*-*-
		CTabItem tItem_bb = new CTabItem(tabFolder_vs, SWT.NONE);
		// The icon is loaded from the "com.evratia.client.widget" plug-in's bundle rather than
		// this one.
		tItem_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_BreakBulk.png"));
		tItem_bb.setText("Break bulk");

		Composite composite = new Composite(tabFolder_vs, SWT.NONE);
		composite.setFont(SharedColors.SYSTEM_FONT_9);
		composite.setBackground(SharedColors.COLOR_WHITE);
		tItem_bb.setControl(composite);
		toolkit.paintBordersFor(composite);
		// Four columns with 2-pixel vertical spacing. The grid's layout data spans all four, so it
		// still takes the whole width.
		GridLayout gl_composite = new GridLayout(4, false);
		gl_composite.marginBottom = 7;
		gl_composite.marginTop = 7;
		gl_composite.marginLeft = 7;
		gl_composite.marginHeight = 0;
		gl_composite.marginWidth = 0;
		gl_composite.verticalSpacing = 2;
		gl_composite.horizontalSpacing = 0;
		composite.setLayout(gl_composite);

		gridTableViewer_bb = new GridTableViewer(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid1 = gridTableViewer_bb.getGrid();
		// Same handling as the Awkward grid. The first selected element is cast to
		// CbfAwkListDomain here too, so Break bulk input must hold that type, or the double-click
		// throws a ClassCastException.
		grid1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// Break Bulk(BB)일 경우
				IStructuredSelection selection = (IStructuredSelection) gridTableViewer_bb.getSelection();
				if (!selection.isEmpty()) {
					Point pt = new Point(e.x, e.y);
					GridItem item = gridTableViewer_bb.getGrid().getItem(pt);
					if (item == null)
						return;

					CbfAwkListDomain domain = (CbfAwkListDomain) selection.getFirstElement();

					summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");
					if (summaryView == null) {
						summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
					}
					if (summaryView != null)
						summaryView.SelectionTree(domain.getPodCd(), domain.getOprCd());
				}
			}
		});
		// Same sizing as the Awkward grid. With the extra Used Q'ty column, the preferred width is
		// 70+60+50+50+70+5×50+50 = 600 pixels.
		GridData gd_grid1 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid1.heightHint = 59;
		grid1.setLayoutData(gd_grid1);
		grid1.setItemHeight(20);
		grid1.setLineColor(SharedColors.COLOR_LINE);
		grid1.setHeaderVisible(true);
		grid1.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid1);

		// Grid Column 생성
		// Break Bulk 의 Column에 해당하는 Grid Column 추가하는 부분
		{

			// POD
			GridViewerColumn gridViewerColumn_pod = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
			// The Break bulk order differs from Awkward: POD 0, OPR 1, TYPE 2, SIZE 3, Used Q'ty
			// 4, Height 5, Port 6, Stb'd 7, Fore 8, AFT 9, Q'ty 10. That makes eleven columns
			// against ten, so the grouped columns sit one index later than in the Awkward grid.
			GridColumn gridColumn_pod = gridViewerColumn_pod.getColumn();
			gridColumn_pod.setHeaderRenderer(headerRenderer);
			gridColumn_pod.setCellRenderer(cellRenderer);
			gridColumn_pod.setResizeable(false);
			gridColumn_pod.setAlignment(SWT.CENTER);
			gridColumn_pod.setWidth(70);
			gridColumn_pod.setText("POD");

			// OPR
			GridViewerColumn gridViewerColumn_opr = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
			GridColumn gridColumn_opr = gridViewerColumn_opr.getColumn();
			gridColumn_opr.setHeaderRenderer(headerRenderer);
			gridColumn_opr.setCellRenderer(cellRenderer);
			gridColumn_opr.setAlignment(SWT.CENTER);
			gridColumn_opr.setResizeable(false);
			gridColumn_opr.setWidth(60);
			gridColumn_opr.setText("OPR");

			// TYPE
			GridViewerColumn gridViewerColumn_type = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
			GridColumn gridColumn_type = gridViewerColumn_type.getColumn();
			gridColumn_type.setHeaderRenderer(headerRenderer);
			gridColumn_type.setCellRenderer(cellRenderer);
			gridColumn_type.setResizeable(false);
			gridColumn_type.setAlignment(SWT.CENTER);
			gridColumn_type.setWidth(50);
			gridColumn_type.setText("TYPE");

			// SIZE
			GridViewerColumn gridViewerColumn_size = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
			GridColumn gridColumn_size = gridViewerColumn_size.getColumn();
			gridColumn_size.setHeaderRenderer(headerRenderer);
			gridColumn_size.setCellRenderer(cellRenderer);
			gridColumn_size.setResizeable(false);
			gridColumn_size.setAlignment(SWT.CENTER);
			gridColumn_size.setWidth(50);
			gridColumn_size.setText("SIZE");

			// USED Q'TY.
			GridViewerColumn gridViewerColumn_userqty = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);

			// Inserted before the group, which is why every "Over Dimension" column here sits one
			// place later than its Awkward counterpart.
			GridColumn gridColumn_usedqty = gridViewerColumn_userqty.getColumn();
			gridColumn_usedqty.setAlignment(SWT.CENTER);
			gridColumn_usedqty.setHeaderRenderer(headerRenderer);
			gridColumn_usedqty.setCellRenderer(cellRenderer);
			gridColumn_usedqty.setResizeable(false);
			gridColumn_usedqty.setAlignment(SWT.CENTER);
			gridColumn_usedqty.setWidth(70);
			gridColumn_usedqty.setText("Used Q'ty");

			// Over Dimension.
			GridColumnGroup gridColumnGroup = new GridColumnGroup(grid1, SWT.NULL);
			gridColumnGroup.setHeaderRenderer(groupHeaderRenderer);
			gridColumnGroup.setText("Over Dimension");

			// height.
			GridColumn gridColumn_height = new GridColumn(gridColumnGroup, SWT.NONE);
			gridColumn_height.setText("Height");
			gridColumn_height.setHeaderRenderer(headerRenderer);
			gridColumn_height.setCellRenderer(cellRenderer);
			gridColumn_height.setResizeable(false);
			gridColumn_height.setAlignment(SWT.CENTER);
			gridColumn_height.setWidth(50);

			// port.
			GridColumn gridColumn_port = new GridColumn(gridColumnGroup, SWT.NONE);
			gridColumn_port.setText("Port");
			gridColumn_port.setHeaderRenderer(headerRenderer);
			gridColumn_port.setCellRenderer(cellRenderer);
			gridColumn_port.setResizeable(false);
			gridColumn_port.setAlignment(SWT.CENTER);
			gridColumn_port.setWidth(50);

			// stb'd
			GridColumn gridColumn_stbd = new GridColumn(gridColumnGroup, SWT.NONE);
			gridColumn_stbd.setText("Stb'd");
			gridColumn_stbd.setHeaderRenderer(headerRenderer);
			gridColumn_stbd.setCellRenderer(cellRenderer);
			gridColumn_stbd.setResizeable(false);
			gridColumn_stbd.setAlignment(SWT.CENTER);
			gridColumn_stbd.setWidth(50);

			// fore.
			GridColumn gridColumn_fore = new GridColumn(gridColumnGroup, SWT.NONE);
			gridColumn_fore.setText("Fore");
			gridColumn_fore.setHeaderRenderer(headerRenderer);
			gridColumn_fore.setCellRenderer(cellRenderer);
			gridColumn_fore.setResizeable(false);
			gridColumn_fore.setAlignment(SWT.CENTER);
			gridColumn_fore.setWidth(50);

			// aft.
			GridColumn gridColumn_aft = new GridColumn(gridColumnGroup, SWT.NONE);
			gridColumn_aft.setText("AFT");
			gridColumn_aft.setHeaderRenderer(headerRenderer);
			gridColumn_aft.setCellRenderer(cellRenderer);
			gridColumn_aft.setResizeable(false);
			gridColumn_aft.setAlignment(SWT.CENTER);
			gridColumn_aft.setWidth(50);

			// Q'ty
			GridViewerColumn gridViewerColumn_qty = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
			GridColumn gridColumn_qty = gridViewerColumn_qty.getColumn();
			gridColumn_qty.setWidth(50);
			gridColumn_qty.setHeaderRenderer(headerRenderer);
			gridColumn_qty.setCellRenderer(cellRenderer);
			gridColumn_qty.setResizeable(false);
			gridColumn_qty.setAlignment(SWT.CENTER);
			gridColumn_qty.setText("Q'ty");

			// grid 에 provider 설정.
			gridTableViewer_bb.setContentProvider(new ArrayContentProvider());
			// A different label provider class from the Awkward grid, because the column indices
			// differ between the two tabs.
			gridTableViewer_bb.setLabelProvider(new BB_SummaryLabelProvider());
		}

		// 최초 Awkward 가 선택 되도록
		tabFolder_vs.setSelection(tItem_ak);
	}

}
