/*
 * Builds an SWT panel around a single Nebula grid viewer whose first column is a Y/N toggle. The
 * remaining columns are POD, OPR, TYPE, SIZE, a used quantity, five columns under an "Over
 * Dimension" group, a quantity and a remark. The constructor runs the steps in order: toolkit
 * styling, viewer creation, a mouse handler that flips the toggle cell, column creation in display
 * order, and finally an array content provider with a row label provider. Owners feed rows through
 * the public viewer field and may park an item-to-item table in the panel through the getter and
 * setter.
 */
package com.evratia.client.cbf.ui.wizard.composite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.wizard.composite.other.WizardBBLabelProvider;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.widget.ResourceManager;

import java.util.Hashtable;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class WizardBreakBulkComposite extends Composite {
	/**
	 * Needs the current display, so construction must happen on the UI thread. The dispose
	 * listener set up in the constructor frees it.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * Each renderer here is a single instance reused by every column the constructor adds.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	/**
	 * Exposed so owners can call setInput and read items; it holds null only until the constructor
	 * body runs.
	 */
	public GridTableViewer gridTableViewer_bb = null;
	/**
	 * Drawn in column 0 for text Y, with the image below drawn for N; the click handler switches
	 * one for the other.
	 */
	private Image ON_Check= ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png");;
	private Image OFF_Check= ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_00.png");;
	/**
	 * Kept only for callers through the accessor pair. Hashtable refuses null keys and values and
	 * synchronizes each call.
	 */
	private Hashtable<GridItem, GridItem> BBTable = new Hashtable<GridItem, GridItem>();

	public WizardBreakBulkComposite(Composite parent, int style) {
		super(parent, style);
		// Disposing the panel also disposes the toolkit and its resources.
		this.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});

		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		// A single column with no margins or spacing leaves the grid flush with the panel.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		this.setLayout(gridLayout);

		gridTableViewer_bb = new GridTableViewer(this, SWT.BORDER | SWT.H_SCROLL	| SWT.V_SCROLL);
		// With hash lookup on, the viewer finds items by element hash, so input elements need
		// consistent equals and hashCode.
		gridTableViewer_bb.setUseHashlookup(true);

		Grid grid = gridTableViewer_bb.getGrid();
		
		// cells click event
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				Point pt = new Point(e.x, e.y);
				GridItem item = gridTableViewer_bb.getGrid().getItem(pt);
				Rectangle rect;
				// Fetched on each click. The count covers the grouped columns too, thirteen here,
				// and the toggle cell is index 0.
				int nCnt = gridTableViewer_bb.getGrid().getColumnCount();
				// Nothing happens unless the viewer already has a selection. A click on blank
				// space below the rows yields a null item and also stops here.
				if (gridTableViewer_bb.getSelection().isEmpty()) return;
				if (item == null) return;
				// Walks the columns until one contains the click, and that column decides the
				// outcome. Any column other than 0 returns at once. For example, a click in the
				// Used Q'ty cell matches at x=5 and leaves everything unchanged.
				for (int x=0; x<nCnt; x++){
					rect = item.getBounds(x);
					// A null bounds rectangle ends the whole handler, not only this iteration.
					if (rect == null) return;
					if (rect.contains(pt)){
						if (x != 0) return;
						// Comparison is on trimmed text, so "N " still counts as unchecked, while
						// text that is neither Y nor N is left alone. The change touches only the
						// widget item's text and image; the input element is not modified.
						if ("Y".equals(item.getText(x).trim())){ //checked
							item.setImage(x, OFF_Check);
							item.setText(x,"N");
						}
						else if ("N".equals(item.getText(x).trim())){ //un checked
							item.setImage(x, ON_Check);
							item.setText(x, "Y");
						}
					}
				}
			}
		});

		// Takes extra space both ways and fills vertically, asking for a height of 59 pixels.
		GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid.heightHint = 59;
		grid.setLayoutData(gd_grid);
		grid.setHeaderVisible(true);
		grid.setFont(SharedColors.SYSTEM_FONT_9);

		toolkit.paintBordersFor(grid);

		// check column
		GridViewerColumn gridViewerColumn_Check = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn gridColumn_check = gridViewerColumn_Check.getColumn();
		gridColumn_check.setAlignment(SWT.CENTER);
		gridColumn_check.setResizeable(false);
		gridColumn_check.setText("");
		gridColumn_check.setWidth(24);
		gridColumn_check.setCellRenderer(this.cellRenderer);
		gridColumn_check.setHeaderRenderer(this.headerRenderer);

		GridViewerColumn gridViewerColumn_pod = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn gridColumn_pod = gridViewerColumn_pod.getColumn();
		gridColumn_pod.setHeaderRenderer(this.headerRenderer);
		gridColumn_pod.setCellRenderer(this.cellRenderer);
		gridColumn_pod.setResizeable(false);
		gridColumn_pod.setAlignment(SWT.CENTER);
		gridColumn_pod.setWidth(70);
		gridColumn_pod.setText("POD");

		GridViewerColumn gridViewerColumn_opr = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn gridColumn_opr = gridViewerColumn_opr.getColumn();
		gridColumn_opr.setHeaderRenderer(this.headerRenderer);
		gridColumn_opr.setCellRenderer(this.cellRenderer);
		gridColumn_opr.setResizeable(false);
		gridColumn_opr.setAlignment(SWT.CENTER);
		gridColumn_opr.setWidth(60);
		gridColumn_opr.setText("OPR");

		GridViewerColumn gridViewerColumn_type = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn gridColumn_type = gridViewerColumn_type.getColumn();
		gridColumn_type.setHeaderRenderer(this.headerRenderer);
		gridColumn_type.setCellRenderer(this.cellRenderer);
		gridColumn_type.setResizeable(false);
		gridColumn_type.setAlignment(SWT.CENTER);
		gridColumn_type.setWidth(50);
		gridColumn_type.setText("TYPE");

		GridViewerColumn gridViewerColumn_size = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn gridColumn_size = gridViewerColumn_size.getColumn();
		gridColumn_size.setHeaderRenderer(this.headerRenderer);
		gridColumn_size.setCellRenderer(this.cellRenderer);
		gridColumn_size.setResizeable(false);
		gridColumn_size.setAlignment(SWT.CENTER);
		gridColumn_size.setWidth(50);
		gridColumn_size.setText("SIZE");

		GridViewerColumn gridViewerColumn_userqty = new GridViewerColumn(
				gridTableViewer_bb, SWT.NONE);
		// Placed before the group, so it takes index 5 and pushes the grouped columns to indexes 6
		// through 10.
		GridColumn gridColumn_usedqty = gridViewerColumn_userqty.getColumn();
		gridColumn_usedqty.setHeaderRenderer(this.headerRenderer);
		gridColumn_usedqty.setCellRenderer(this.cellRenderer);
		gridColumn_usedqty.setResizeable(false);
		gridColumn_usedqty.setAlignment(SWT.CENTER);
		gridColumn_usedqty.setWidth(70);
		gridColumn_usedqty.setText("Used Q'ty");


		// Group
		GridColumnGroup gridColumnGroup = new GridColumnGroup(grid, SWT.NONE);
		gridColumnGroup.setHeaderRenderer(this.groupHeaderRenderer);
		gridColumnGroup.setText("Over Dimension");
		

		// A plain grid column created in the group, not through a viewer column.
		GridColumn gridColumn_height = new GridColumn(gridColumnGroup, SWT.NONE);
		gridColumn_height.setText("Height");
		gridColumn_height.setHeaderRenderer(this.headerRenderer);
		gridColumn_height.setCellRenderer(this.cellRenderer);
		gridColumn_height.setResizeable(false);
		gridColumn_height.setAlignment(SWT.CENTER);
		gridColumn_height.setWidth(50);

		GridColumn gridColumn_port = new GridColumn(gridColumnGroup, SWT.NONE);
		gridColumn_port.setText("Port");
		gridColumn_port.setHeaderRenderer(this.headerRenderer);
		gridColumn_port.setCellRenderer(this.cellRenderer);
		gridColumn_port.setResizeable(false);
		gridColumn_port.setAlignment(SWT.CENTER);
		gridColumn_port.setWidth(50);

		GridColumn gridColumn_stbd = new GridColumn(gridColumnGroup, SWT.NONE);
		gridColumn_stbd.setText("Stb'd");
		gridColumn_stbd.setHeaderRenderer(this.headerRenderer);
		gridColumn_stbd.setCellRenderer(this.cellRenderer);
		gridColumn_stbd.setResizeable(false);
		gridColumn_stbd.setAlignment(SWT.CENTER);
		gridColumn_stbd.setWidth(50);

		GridColumn gridColumn_fore = new GridColumn(gridColumnGroup, SWT.NONE);
		gridColumn_fore.setText("Fore");
		gridColumn_fore.setHeaderRenderer(this.headerRenderer);
		gridColumn_fore.setCellRenderer(this.cellRenderer);
		gridColumn_fore.setResizeable(false);
		gridColumn_fore.setAlignment(SWT.CENTER);
		gridColumn_fore.setWidth(50);

		GridColumn gridColumn_aft = new GridColumn(gridColumnGroup, SWT.NONE);
		gridColumn_aft.setText("AFT");
		gridColumn_aft.setHeaderRenderer(this.headerRenderer);
		gridColumn_aft.setCellRenderer(this.cellRenderer);
		gridColumn_aft.setResizeable(false);
		gridColumn_aft.setAlignment(SWT.CENTER);
		gridColumn_aft.setWidth(50);
		// info
		GridViewerColumn gridViewerColumn_qty = new GridViewerColumn(
				gridTableViewer_bb, SWT.NONE);
		GridColumn gridColumn_qty = gridViewerColumn_qty.getColumn();
		gridColumn_qty.setWidth(50);
		gridColumn_qty.setHeaderRenderer(this.headerRenderer);
		gridColumn_qty.setCellRenderer(this.cellRenderer);
		gridColumn_qty.setResizeable(false);
		gridColumn_qty.setAlignment(SWT.CENTER);
		gridColumn_qty.setText("Q'ty");
		// info
		GridViewerColumn gridViewerColumn_remark = new GridViewerColumn(
				gridTableViewer_bb, SWT.NONE);
		GridColumn gridColumn_remark = gridViewerColumn_remark.getColumn();
		gridColumn_remark.setHeaderRenderer(this.headerRenderer);
		gridColumn_remark.setCellRenderer(this.cellRenderer);
		gridColumn_remark.setResizeable(false);
		gridColumn_remark.setWidth(100);
		gridColumn_remark.setText("Remark");
		// An array or collection is expected as input, and this provider must be in place before
		// setInput is called. The label provider then supplies each row's cells.
		gridTableViewer_bb.setContentProvider(new ArrayContentProvider());
		gridTableViewer_bb.setLabelProvider(new WizardBBLabelProvider());
	}
	
	/**
	 * Hands back the same instance stored here, so the caller's edits are seen by this panel.
	 */
	public Hashtable<GridItem, GridItem> getBBTable() {
		return BBTable;
	}

	/**
	 * Swaps in the given table, and the panel drops its reference to the old one.
	 */
	public void setBBTable(Hashtable<GridItem, GridItem> bBTable) {
		BBTable = bBTable;
	}
}
