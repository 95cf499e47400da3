/*
 * Builds a grid of rows with settings per row inside a form-styled composite: a Nebula
 * GridTableViewer with seven fixed-width columns, including a set-temperature column, and a first
 * column that works as a Y/N checkbox. Construction goes toolkit styling, layout, viewer,
 * click-to-toggle listener, columns, then content and label providers. Rows arrive through the
 * public viewer field. A GridItem-to-GridItem table is kept only so callers can get or replace it.
 */
package com.evratia.client.cbf.ui.wizard.composite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.wizard.composite.other.WizardRFLabelProvider;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.widget.ResourceManager;

import java.util.Hashtable;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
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

public class WizardReeferComposite extends Composite {

	/**
	 * Display.getCurrent() ties this toolkit to the calling thread's display, so construction must
	 * happen on the SWT UI thread. It is disposed together with the composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();

	/**
	 * Exposed for setInput and selection access; usable for input only after the constructor has
	 * attached its providers.
	 */
	public GridTableViewer gridTableViewer_rf = null;

	/**
	 * The checked image goes with cell text "Y"; OFF_Check goes with "N".
	 */
	private Image ON_Check = ResourceManager.getPluginImage(
			"com.evratia.client.widget", "icons/common/check_box_01.png");
	private Image OFF_Check = ResourceManager.getPluginImage(
			"com.evratia.client.widget", "icons/common/check_box_00.png");

	/**
	 * Both keys and values must be non-null because Hashtable refuses nulls. setRFTable stores the
	 * given reference, so both sides mutate the same map.
	 */
	private Hashtable<GridItem, GridItem> RFTable = new Hashtable<GridItem, GridItem>();

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public WizardReeferComposite(Composite parent, int style) {
		super(parent, style);
		// Dispose event
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				// Frees the toolkit's resources when this composite is disposed.
				toolkit.dispose();
			}
		});
		// Applies form colors to the composite; paintBordersFor makes the toolkit draw borders
		// around styled children.
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);

		// One column with zero margins and spacing keeps the grid flush with the composite.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		setLayout(gridLayout);

		gridTableViewer_rf = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Hash lookup maps elements to items by hash, so row elements must implement equals and
		// hashCode consistently.
		gridTableViewer_rf.setUseHashlookup(true);

		final Grid grid = gridTableViewer_rf.getGrid();
		grid.addMouseListener(new MouseAdapter() {
			// Toggles the checkbox cell that was clicked. Nothing happens if the point hits no row
			// or the viewer has an empty selection.
			public void mouseDown(MouseEvent e) {
				Point pt = new Point(e.x, e.y);
				GridItem item = gridTableViewer_rf.getGrid().getItem(pt);
				int nCnt = gridTableViewer_rf.getGrid().getColumnCount();

				if (gridTableViewer_rf.getSelection().isEmpty() == false && item != null) {
					for (int x = 0; x < nCnt; x++) {// 순회
						// Walks the columns in order to find the one holding the click point; a
						// null bounds aborts the walk.
						Rectangle rect = item.getBounds(x);
						if (rect == null) {
							break;
						}
						// Only a hit in column 0 changes anything; the default branch ignores all
						// other columns.
						if (rect.contains(pt)) {
							switch (x) {
							case 0:
								StringBuffer strValue = new StringBuffer();
								// Compared after trimming. For example, " N" becomes "Y" with the
								// checked image, "Y" becomes "N" with the unchecked image, and
								// text that is neither stays untouched.
								strValue.append(item.getText(x).trim());
								if ("Y".equals(strValue.toString())) {
									item.setImage(x, OFF_Check);
									item.setText(x, "N");
								} else if ("N".equals(strValue.toString())) {
									item.setImage(x, ON_Check);
									item.setText(x, "Y");
								}
								break;
							default:
								break;
							}
						}
					}
				}
			}
		});
		// Stretches vertically and grabs extra space; 59 is just the preferred height hint.
		GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, true, true, 5, 1);
		gd_grid.heightHint = 59;
		grid.setLayoutData(gd_grid);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setHeaderVisible(true);
		toolkit.paintBordersFor(grid);

		// Check
		GridViewerColumn gridViewerColumn_Check = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		// Column index 0 is 24 pixels wide with a blank header and holds the Y/N text and image.
		GridColumn gridColumn_check = gridViewerColumn_Check.getColumn();
		gridColumn_check.setAlignment(SWT.CENTER);
		gridColumn_check.setResizeable(false);
		gridColumn_check.setText("");
		gridColumn_check.setWidth(24);
		gridColumn_check.setCellRenderer(cellRenderer);
		gridColumn_check.setHeaderRenderer(headerRenderer);

		// POD
		GridViewerColumn gridViewerColumn_pod = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		// Columns are indexed in creation order: 1 POD, 2 OPR, 3 SIZE, 4 Set. Temp, 5 Q'ty, 6
		// Remark. The label provider must return text for these indices.
		GridColumn gridColumn_pod = gridViewerColumn_pod.getColumn();
		gridColumn_pod.setHeaderRenderer(headerRenderer);
		gridColumn_pod.setCellRenderer(cellRenderer);
		gridColumn_pod.setResizeable(false);
		gridColumn_pod.setAlignment(SWT.CENTER);
		gridColumn_pod.setWidth(70);
		gridColumn_pod.setText("POD");

		// OPR
		GridViewerColumn gridViewerColumn_opr = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn gridColumn_opr = gridViewerColumn_opr.getColumn();
		gridColumn_opr.setHeaderRenderer(headerRenderer);
		gridColumn_opr.setCellRenderer(cellRenderer);
		gridColumn_opr.setResizeable(false);
		gridColumn_opr.setAlignment(SWT.CENTER);
		gridColumn_opr.setWidth(60);
		gridColumn_opr.setText("OPR");

		// Size
		GridViewerColumn gridViewerColumn_type = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		// The variables named _type carry the SIZE header here, at index 3.
		GridColumn gridColumn_type = gridViewerColumn_type.getColumn();
		gridColumn_type.setHeaderRenderer(headerRenderer);
		gridColumn_type.setCellRenderer(cellRenderer);
		gridColumn_type.setResizeable(false);
		gridColumn_type.setWidth(50);
		gridColumn_type.setAlignment(SWT.CENTER);
		gridColumn_type.setText("SIZE"); // Size

		// Set Temp.
		GridViewerColumn gridViewerColumn_setTemp = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		// At 80 pixels this is wider than the other value columns, to fit the temperature text.
		GridColumn gridColumn_setTemp = gridViewerColumn_setTemp.getColumn();
		gridColumn_setTemp.setHeaderRenderer(headerRenderer);
		gridColumn_setTemp.setCellRenderer(cellRenderer);
		gridColumn_setTemp.setResizeable(false);
		gridColumn_setTemp.setWidth(80);
		gridColumn_setTemp.setAlignment(SWT.CENTER);
		gridColumn_setTemp.setText("Set. Temp");

		// Q'ty
		GridViewerColumn gridViewerColumn_qty = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn gridColumn_qty = gridViewerColumn_qty.getColumn();
		gridColumn_qty.setHeaderRenderer(headerRenderer);
		gridColumn_qty.setCellRenderer(cellRenderer);
		gridColumn_qty.setResizeable(false);
		gridColumn_qty.setWidth(50);
		gridColumn_qty.setAlignment(SWT.CENTER);
		gridColumn_qty.setText("Q'ty");

		// Remark
		GridViewerColumn gridViewerColumn_remark = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn gridColumn_remark = gridViewerColumn_remark.getColumn();
		gridColumn_remark.setHeaderRenderer(headerRenderer);
		gridColumn_remark.setCellRenderer(cellRenderer);
		gridColumn_remark.setResizeable(false);
		// No setAlignment call, so Remark keeps the default alignment. At 130 it is the widest
		// column.
		gridColumn_remark.setWidth(130);
		gridColumn_remark.setText("Remark");

		// Input must be an array or Collection; each element becomes one grid row.
		gridTableViewer_rf.setContentProvider(new ArrayContentProvider());// List Contents
		gridTableViewer_rf.setLabelProvider(new WizardRFLabelProvider());// Label Provider
	}

	/**
	 * Gives out the live map rather than a copy.
	 */
	public Hashtable<GridItem, GridItem> getRFTable() {
		return RFTable;
	}

	/**
	 * Swaps in the caller's map; a null would be stored unchanged.
	 */
	public void setRFTable(Hashtable<GridItem, GridItem> rFTable) {
		RFTable = rFTable;
	}

}
