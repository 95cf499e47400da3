/*
 * Builds an SWT panel with one "Dangerous" tab that holds a Nebula grid of dangerous-cargo rows in
 * eight fixed-width, centred columns. Rows reach the grid through the public viewer field.
 * ArrayContentProvider splits the input into rows, and DG_SummaryLabelProvider turns each row into
 * cell values. Double-clicking a row looks up an open summary view under one of two view ids and
 * hands it that row's POD and OPR codes. A FormToolkit made with the composite styles every
 * control and is disposed together with the composite.
 */
package com.evratia.client.cbf.ui.view.composite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.view.CBF_SummaryView;
import com.evratia.client.cbf.ui.view.composite.others.DG_SummaryLabelProvider;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.CbfDgListDomain;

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

public class DgComposite extends Composite {
	/**
	 * Display.getCurrent() is null off the UI thread, so this composite has to be constructed on
	 * the display thread.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * Public so other code can set the viewer's input and refresh it; the constructor is the only
	 * place here that assigns it.
	 */
	public GridTableViewer gridTableViewer_dg = null;
	private CTabFolder tabFolder_vs = null;
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	/**
	 * Captured once at construction, so later double-clicks always use the window that was active
	 * when the composite was built.
	 */
	private IWorkbenchWindow window =PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Overwritten on every double-click with whichever summary view is found, or null if none is
	 * open.
	 */
	private CBF_SummaryView summaryView = null;

	public DgComposite(Composite parent, int style) {
		super(parent, style);

		// Ties the toolkit's lifetime to this composite, so its resources are released when the
		// composite is disposed.
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});

		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));

		tabFolder_vs = new CTabFolder(this, SWT.TOP | SWT.BORDER);
		tabFolder_vs.setTabHeight(20);
		tabFolder_vs.setSimple(true);
		Display d = Display.getCurrent();
		// A three-stop selected-tab gradient: title background, then the gradient colour at 4%,
		// then back to the title background at 60%; percents must have one entry fewer than
		// colors, here 2 for 3.
		Color[] colors = new Color[3];
		colors[0] = d.getSystemColor(SWT.COLOR_TITLE_BACKGROUND);
		colors[1] = d.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
		colors[2] = colors[0];
		int[] percents = new int[colors.length - 1];
		percents[0] = 4;
		percents[1] = 60;
		tabFolder_vs.setSelectionBackground(colors, percents, true);
		tabFolder_vs.setForeground(SharedColors.COLOR_TABFOLDER);
		tabFolder_vs.setSelectionForeground(d.getSystemColor(SWT.COLOR_TITLE_FOREGROUND));
		// false shows every tab header instead of only the selected one.
		tabFolder_vs.setSingle(false);
		tabFolder_vs.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(tabFolder_vs);
		toolkit.paintBordersFor(tabFolder_vs);
		
		CTabItem tItem_dg = new CTabItem(tabFolder_vs, SWT.NONE);
		tItem_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_dangerous.png"));
		tItem_dg.setText("Dangerous");

		Composite composite_special = new Composite(tabFolder_vs, SWT.NONE);
		composite_special.setBackground(SharedColors.COLOR_WHITE);

		// The tab shows composite_special as its content while it is selected.
		tItem_dg.setControl(composite_special);
		toolkit.paintBordersFor(composite_special);
		// marginHeight and marginWidth are zero, so the only margins are the explicit 7-pixel top,
		// bottom and left ones; the right edge has none.
		GridLayout gl_composite_special = new GridLayout(1, false);
		gl_composite_special.marginBottom = 7;
		gl_composite_special.marginTop = 7;
		gl_composite_special.marginLeft = 7;
		gl_composite_special.verticalSpacing = 0;
		gl_composite_special.horizontalSpacing = 0;
		gl_composite_special.marginHeight = 0;
		gl_composite_special.marginWidth = 0;
		composite_special.setLayout(gl_composite_special);

		gridTableViewer_dg = new GridTableViewer(composite_special, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Hash lookup maps elements to items through equals/hashCode, so input elements need
		// consistent implementations of both.
		gridTableViewer_dg.setUseHashlookup(true);
		Grid grid = gridTableViewer_dg.getGrid();
		
		// Double-click on a row selects its POD/OPR in the summary view
		grid.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// An empty selection, for example a double-click before any row was chosen, does
				// nothing.
				IStructuredSelection sts = (IStructuredSelection) gridTableViewer_dg.getSelection();
				
			
				if (!sts.isEmpty()){
					Point pt = new Point(e.x, e.y);
					// The hit test at the click point returns null over the header or the empty
					// area below the rows, and that case is ignored.
					GridItem selItem = gridTableViewer_dg.getGrid().getItem(pt);
					
					if ( selItem == null ) return;
		    		
					// The row passed on is the first selected element, and the cast requires the
					// input elements to be CbfDgListDomain.
					CbfDgListDomain summary = (CbfDgListDomain) sts.getFirstElement();

		   		 	// Two view ids are tried in order; if neither view is open in the active page,
		   		 	// the double-click has no effect.
		   		 	summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");
		   		 	if ( summaryView == null ) {
	   		 			summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
		   		 	}
		   		 	
		   		 	if ( summaryView != null ) {
		   		 		summaryView.SelectionTree (summary.getPodCd(), summary.getOprCd());
		   		 	}
		   		 	
				}
    		  }
		});
		
		// Fills and grabs space in both directions with a 59-pixel preferred height; the span of 5
		// is larger than the single column of the parent layout.
		GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, true, true, 5, 1);
		gd_grid.heightHint = 59;
		grid.setLayoutData(gd_grid);
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setHeaderVisible(true);
		toolkit.paintBordersFor(grid);

		// POD
		GridViewerColumn gridViewerColumn_pod = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_pod = gridViewerColumn_pod.getColumn();
		gridColumn_pod.setHeaderRenderer(headerRenderer);
		gridColumn_pod.setCellRenderer(cellRenderer);
		gridColumn_pod.setResizeable(false);
		gridColumn_pod.setAlignment(SWT.CENTER);
		gridColumn_pod.setWidth(70);
		gridColumn_pod.setText("POD");

		// OPR
		GridViewerColumn gridViewerColumn_Opr = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_Opr = gridViewerColumn_Opr.getColumn();
		gridColumn_Opr.setHeaderRenderer(headerRenderer);
		gridColumn_Opr.setCellRenderer(cellRenderer);
		gridColumn_Opr.setAlignment(SWT.CENTER);
		gridColumn_Opr.setResizeable(false);
		gridColumn_Opr.setWidth(60);
		gridColumn_Opr.setText("OPR");

		// TYPE
		GridViewerColumn gridViewerColumn_type = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_type = gridViewerColumn_type.getColumn();
		gridColumn_type.setHeaderRenderer(headerRenderer);
		gridColumn_type.setCellRenderer(cellRenderer);
		gridColumn_type.setResizeable(false);
		gridColumn_type.setAlignment(SWT.CENTER);
		gridColumn_type.setWidth(50);
		gridColumn_type.setText("TYPE");

		// SIZE
		GridViewerColumn gridViewerColumn_size = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_size = gridViewerColumn_size.getColumn();
		gridColumn_size.setWidth(50);
		gridColumn_size.setHeaderRenderer(headerRenderer);
		gridColumn_size.setCellRenderer(cellRenderer);
		gridColumn_size.setResizeable(false);
		gridColumn_size.setAlignment(SWT.CENTER);
		gridColumn_size.setText("SIZE");

		// Class
		GridViewerColumn gridViewerColumn_class = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_class = gridViewerColumn_class.getColumn();
		gridColumn_class.setHeaderRenderer(headerRenderer);
		gridColumn_class.setCellRenderer(cellRenderer);
		gridColumn_class.setResizeable(false);
		gridColumn_class.setAlignment(SWT.CENTER);
		gridColumn_class.setWidth(50);
		gridColumn_class.setText("Class");

		// Unno
		GridViewerColumn gridViewerColumn_unno = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_unno = gridViewerColumn_unno.getColumn();
		gridColumn_unno.setHeaderRenderer(headerRenderer);
		gridColumn_unno.setCellRenderer(cellRenderer);
		gridColumn_unno.setResizeable(false);
		gridColumn_unno.setAlignment(SWT.CENTER);
		gridColumn_unno.setWidth(50);
		gridColumn_unno.setText("Unno");

		// MP 
		GridViewerColumn gridViewerColumn_mp = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_mp = gridViewerColumn_mp.getColumn();
		gridColumn_mp.setHeaderRenderer(headerRenderer);
		gridColumn_mp.setCellRenderer(cellRenderer);
		gridColumn_mp.setResizeable(false);
		gridColumn_mp.setAlignment(SWT.CENTER);
		gridColumn_mp.setWidth(50);
		gridColumn_mp.setText("MP");

		// Q'TY
		GridViewerColumn gridViewerColumn_qty = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_qty = gridViewerColumn_qty.getColumn();
		gridColumn_qty.setHeaderRenderer(headerRenderer);
		gridColumn_qty.setCellRenderer(cellRenderer);
		gridColumn_qty.setResizeable(false);
		gridColumn_qty.setAlignment(SWT.CENTER);
		gridColumn_qty.setWidth(50);
		gridColumn_qty.setText("Q'ty");

		// ArrayContentProvider accepts an array or a Collection as input and yields each entry as
		// one row.
		gridTableViewer_dg.setContentProvider(new ArrayContentProvider());
		// The label provider must produce values for all eight columns in the order they were
		// created above.
		gridTableViewer_dg.setLabelProvider(new DG_SummaryLabelProvider());

		// Selects the only tab so its grid is visible as soon as the composite is shown.
		tabFolder_vs.setSelection(tItem_dg);
	}

}
