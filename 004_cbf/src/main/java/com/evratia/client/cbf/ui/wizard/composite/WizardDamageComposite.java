/*
 * Builds the same kind of one-column form panel as WizardBundleComposite: a bordered Nebula grid
 * viewer fed an array or collection and labelled by WizardDMLabelProvider. It has seven
 * fixed-width columns and leaves out the Used Q'ty column. A press inside the first, check-mark
 * column flips its text between Y and N and swaps the matching image, on the grid item only. A
 * GridItem-to-GridItem table is held and exposed through a getter and setter but is not read
 * within this class.
 */
package com.evratia.client.cbf.ui.wizard.composite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.wizard.composite.other.WizardDMLabelProvider;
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

public class WizardDamageComposite extends Composite {

	/**
	 * Display.getCurrent() is null off the UI thread, so construct this composite on the SWT UI
	 * thread; the dispose listener below releases the toolkit.
	 */
	private final FormToolkit toolkit = new FormToolkit(
			Display.getCurrent()
			);
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer 			= new CellRenderer();
	/**
	 * Public and assigned in the constructor; callers use it to set the input and to reach the
	 * grid.
	 */
	public GridTableViewer gridTableViewer_dm 	= null;
	
	/**
	 * Images shown for the Y and N states of column 0; this class does not dispose them.
	 */
	private Image ON_Check 	= ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png");
	private Image OFF_Check = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_00.png");
	/**
	 * Hashtable rejects null keys and values; setDMTable swaps in a new instance rather than
	 * copying entries.
	 */
	private Hashtable<GridItem, GridItem> DMTable 		= new Hashtable<GridItem, GridItem>();
	
	

	public WizardDamageComposite(Composite parent, int style) {
		super(parent, style);
		// Releases the toolkit together with this composite.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		
		this.setLayout(gridLayout);
		
		this.gridTableViewer_dm 	= new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Elements are then looked up through a hash table, so input elements must have consistent
		// equals and hashCode.
		this.gridTableViewer_dm.setUseHashlookup(true);
		

		final Grid grid_dm = gridTableViewer_dm.getGrid();

		// Clicking the first column toggles its Y/N check mark
		grid_dm.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				Point pt 			= new Point(e.x, e.y);
				GridItem item 		= gridTableViewer_dm.getGrid().getItem(pt);
				int nCnt 			= gridTableViewer_dm.getGrid().getColumnCount();
				
				// Nothing toggles while the viewer selection is empty, or when the press misses
				// every row.
				if(gridTableViewer_dm.getSelection().isEmpty() || item == null ) {
					return;
				}
				 
				
				for(int x = 0 ; x < nCnt ; x++) {
					Rectangle rect = item.getBounds(x);
					// Missing bounds for a column end the handler without checking the remaining
					// columns.
					if(rect == null) return;
			        if (rect.contains(pt)) {
			        	// Only index 0 reacts, so the check column must stay the first column
			        	// created.
			        	if(x != 0) return;
			        	// Values are trimmed first, so "Y " becomes "N"; anything else, such as an
			        	// empty cell, is left alone. Only the GridItem changes, so a viewer
			        	// refresh restores whatever the label provider returns.
			        	if("Y".equals(item.getText(x).trim()) ){
			        		item.setImage(x, OFF_Check);
			        		item.setText(x, "N");
			        	}else if("N".equals(item.getText(x).trim()) ){
			        		item.setImage(x, ON_Check);
			        		item.setText(x, "Y");
			        	}
			        }
				}
			}
		});
		
		// Left horizontal alignment keeps the grid at its preferred width while it still fills
		// vertically; heightHint asks for 59 pixels of height.
		GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid.heightHint = 59;
		grid_dm.setLayoutData(gd_grid);
		grid_dm.setHeaderVisible(true);
		grid_dm.setFont(SharedColors.SYSTEM_FONT_9);
	    toolkit.paintBordersFor(grid_dm);
	    

	    // Column indices follow creation order: 0 check, 1 POD, 2 OPR, 3 TYPE, 4 SIZE, 5 Q'ty, 6
	    // Remark. The total width is 24+70+60+50+50+50+150 = 454 pixels, and no column can be
	    // resized.
	    GridViewerColumn gridViewerColumn_Check 		= new GridViewerColumn(this.gridTableViewer_dm, SWT.NONE);
	    GridColumn gridColumn_check  					= gridViewerColumn_Check.getColumn();
	    gridColumn_check.setAlignment(SWT.CENTER);
	    gridColumn_check.setResizeable(false);
	    gridColumn_check.setText("");
	    gridColumn_check.setWidth(24);
	    gridColumn_check.setCellRenderer(this.cellRenderer);
	    gridColumn_check.setHeaderRenderer(this.headerRenderer);
	    
		GridViewerColumn gridViewerColumn_pod 		= new GridViewerColumn(this.gridTableViewer_dm, SWT.NONE);
		GridColumn gridColumn_pod 					= gridViewerColumn_pod.getColumn();
		gridColumn_pod.setHeaderRenderer(this.headerRenderer);
		gridColumn_pod.setCellRenderer(this.cellRenderer);
		gridColumn_pod.setAlignment(SWT.CENTER);
		gridColumn_pod.setResizeable(false);
		gridColumn_pod.setWidth(70);
		gridColumn_pod.setText("POD");
		

		GridViewerColumn gridViewerColumn_opr 		= new GridViewerColumn(this.gridTableViewer_dm, SWT.NONE);
		GridColumn gridColumn_opr 					= gridViewerColumn_opr.getColumn();
		gridColumn_opr.setHeaderRenderer(this.headerRenderer);
		gridColumn_opr.setCellRenderer(this.cellRenderer);
		gridColumn_opr.setAlignment(SWT.CENTER);
		gridColumn_opr.setResizeable(false);
		gridColumn_opr.setWidth(60);
		gridColumn_opr.setText("OPR");

		GridViewerColumn gridViewerColumn_type 		= new GridViewerColumn(this.gridTableViewer_dm, SWT.NONE);
		GridColumn gridColumn_type 					= gridViewerColumn_type.getColumn();
		gridColumn_type.setHeaderRenderer(this.headerRenderer);
		gridColumn_type.setCellRenderer(this.cellRenderer);
		gridColumn_type.setResizeable(false);
		gridColumn_type.setAlignment(SWT.CENTER);
		gridColumn_type.setWidth(50);
		gridColumn_type.setText("TYPE");

		GridViewerColumn gridViewerColumn_size 		= new GridViewerColumn(this.gridTableViewer_dm, SWT.NONE);
		GridColumn gridColumn_size 					= gridViewerColumn_size.getColumn();
		gridColumn_size.setHeaderRenderer(this.headerRenderer);
		gridColumn_size.setCellRenderer(this.cellRenderer);
		gridColumn_size.setResizeable(false);
		gridColumn_size.setAlignment(SWT.CENTER);
		gridColumn_size.setWidth(50);
		gridColumn_size.setText("SIZE");

		GridViewerColumn gridViewerColumn_qty 		= new GridViewerColumn(this.gridTableViewer_dm, SWT.NONE);
		GridColumn gridColumn_qty 					= gridViewerColumn_qty.getColumn();
		gridColumn_qty.setHeaderRenderer(this.headerRenderer);
		gridColumn_qty.setCellRenderer(this.cellRenderer);
		gridColumn_qty.setResizeable(false);
		gridColumn_qty.setAlignment(SWT.CENTER);
		gridColumn_qty.setWidth(50);
		gridColumn_qty.setText("Q'ty");

		GridViewerColumn gridViewerColumn_remark 	= new GridViewerColumn(this.gridTableViewer_dm, SWT.NONE);
		GridColumn gridColumn_remark 				= gridViewerColumn_remark.getColumn();
		gridColumn_remark.setHeaderRenderer(this.headerRenderer);
		gridColumn_remark.setCellRenderer(this.cellRenderer);
		// Unlike the other columns, Remark gets no alignment call and keeps the column default.
		gridColumn_remark.setResizeable(false);
		gridColumn_remark.setWidth(150);
		gridColumn_remark.setText("Remark");
		
		// The input must be an array or Collection, with one row per element; cell text and images
		// come from WizardDMLabelProvider.
		this.gridTableViewer_dm.setContentProvider(new ArrayContentProvider());
		this.gridTableViewer_dm.setLabelProvider(new WizardDMLabelProvider());
		
	}
	
	/**
	 * Hands out the live table rather than a copy.
	 */
	public Hashtable<GridItem, GridItem> getDMTable() {
		return DMTable;
	}
	
	public void setDMTable(Hashtable<GridItem, GridItem> dMTable) {
		this.DMTable = dMTable;
	}
}
