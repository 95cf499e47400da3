/*
 * Builds a panel holding one grid table: a narrow check column followed by nine fixed-width
 * columns headed POD, OPR, TYPE, SIZE, Class, Unno, MP, Q'ty and Remark. Owners reach the grid
 * through the public viewer field. They set an array or Collection as input, and the viewer turns
 * each element into a row through the content and label providers. A mouse handler on the grid
 * flips the first cell of a clicked row between Y and N and swaps the matching check image. The
 * form toolkit styles the composite and grid and is disposed with it, while the hashtable is only
 * stored and handed back through its getter and setter.
 */
package com.evratia.client.cbf.ui.wizard.composite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.wizard.composite.other.WizardDGLabelProvider;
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

public class WizardDangerousComposite extends Composite {
	
	/**
	 * Created on Display.getCurrent(), which is null off the UI thread, so this composite has to
	 * be constructed on the UI thread; the dispose listener below releases the toolkit.
	 */
	private final FormToolkit toolkit  = new FormToolkit(Display.getCurrent());
	private ColumnHeaderRenderer headerRenderer       = new ColumnHeaderRenderer();
	private CellRenderer         cellRenderer         = new CellRenderer();
	/**
	 * Public so owners can set input and read rows directly; it stays null only until the
	 * constructor assigns it.
	 */
	public GridTableViewer gridTableViewer_dg = null;
	
	/**
	 * The mouse handler puts ON_Check into column 0 when the text becomes Y, and puts OFF_Check
	 * there when the text becomes N.
	 */
	private Image ON_Check  = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png");
	private Image OFF_Check = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_00.png");
	
	/**
	 * Held only for callers through getDGTable and setDGTable; nothing in this class reads or
	 * fills it.
	 */
	private Hashtable<GridItem, GridItem> DGTable = new Hashtable<GridItem, GridItem>();
	
	public WizardDangerousComposite( final Composite parent, final int style) {
		super(parent, style);
		
		// Ties the toolkit's lifetime to this composite, so its resources are freed when the
		// widget tree is disposed.
		addDisposeListener(new DisposeListener (){
			public void widgetDisposed( DisposeEvent e) {
				toolkit.dispose();
			}
		});
		
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		// A single column with zero margins and spacing lets the grid sit flush against the
		// composite's edges.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		setLayout(gridLayout);
		
		gridTableViewer_dg = new GridTableViewer(this, SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL);
		// Hash lookup maps elements to grid items through a table, so row elements need consistent
		// equals and hashCode.
		gridTableViewer_dg.setUseHashlookup(true);
		Grid grid = gridTableViewer_dg.getGrid();
		// Clicking the first column of a selected row toggles its Y/N check mark
		grid.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e){
				Point pt = new Point(e.x, e.y);
				// When no row lies under the point, getItem returns null; that case and an empty
				// viewer selection both end the handler before any cell is examined.
				GridItem item = gridTableViewer_dg.getGrid().getItem(pt);
				int nCnt = gridTableViewer_dg.getGrid().getColumnCount();
				if(gridTableViewer_dg.getSelection().isEmpty()||item ==null) return;
				for(int x=0;x<nCnt;x++){
					// Scans the cells left to right to find the one under the click; if a column
					// has no bounds, the scan stops there.
					Rectangle rect = item.getBounds( x);
					if(rect == null) return;
					if(rect.contains( pt)) {
						// Only column 0 toggles, and a click inside any other column returns at
						// once. Example: cell text " Y " trims to Y, so the cell becomes N with
						// OFF_Check, and the next click turns it back to Y with ON_Check. Text
						// other than Y or N, such as an empty string, is left unchanged.
						if(x==0){
							if("Y".equals(item.getText(x).trim())){
								item.setImage(x, OFF_Check);
								item.setText(x, "N");
							} else if("N".equals(item.getText(x).trim())){
								item.setImage(x, ON_Check);
								item.setText(x, "Y");
							}
							}else{
								return;
							}
					}
				}
			}
			
		});
		
		// Fills vertically and grabs extra space in both directions; heightHint 59 is the
		// preferred height the layout requests for the grid.
		GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid.heightHint = 59;
		grid.setLayoutData(gd_grid);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setHeaderVisible(true);
		toolkit.paintBordersFor(grid);
		
		// Creation order fixes column indexes, so this check column must stay first because the
		// mouse handler toggles only index 0. Its 24-pixel width, blank header and fixed size keep
		// it a small click target.
		GridViewerColumn gridViewerColumn_Check = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_check = gridViewerColumn_Check.getColumn();
		gridColumn_check.setAlignment(SWT.CENTER);
		gridColumn_check.setResizeable(false);
		gridColumn_check.setText("");
		gridColumn_check.setWidth(24);	
		gridColumn_check.setCellRenderer(cellRenderer);
		gridColumn_check.setHeaderRenderer(headerRenderer);
		
		
		// Each data column is fixed-width and shares the header and cell renderers. All of them up
		// to Q'ty are centered, while Remark keeps the default alignment.
		GridViewerColumn gridViewerColumn_pod = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_pod = gridViewerColumn_pod.getColumn();
		gridColumn_pod.setHeaderRenderer(headerRenderer);
		gridColumn_pod.setCellRenderer(cellRenderer);
		gridColumn_pod.setAlignment(SWT.CENTER);
		gridColumn_pod.setResizeable(false);
		gridColumn_pod.setWidth(70);
		gridColumn_pod.setText("POD"); 
		
		GridViewerColumn gridViewerColumn_Opr = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_Opr = gridViewerColumn_Opr.getColumn();
		gridColumn_Opr.setHeaderRenderer(headerRenderer);
		gridColumn_Opr.setCellRenderer(cellRenderer);
		gridColumn_Opr.setAlignment(SWT.CENTER);
		gridColumn_Opr.setResizeable(false);
		gridColumn_Opr.setWidth(60);
		gridColumn_Opr.setText("OPR"); 	
		
		GridViewerColumn gridViewerColumn_type = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_type = gridViewerColumn_type.getColumn();
		gridColumn_type.setHeaderRenderer(headerRenderer);
		gridColumn_type.setCellRenderer(cellRenderer);
		gridColumn_type.setAlignment(SWT.CENTER);
		gridColumn_type.setResizeable(false);
		gridColumn_type.setWidth(50);
		gridColumn_type.setText("TYPE"); 			
		
		GridViewerColumn gridViewerColumn_size = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_size = gridViewerColumn_size.getColumn();
		gridColumn_size.setWidth(50);
		gridColumn_size.setHeaderRenderer(headerRenderer);
		gridColumn_size.setCellRenderer(cellRenderer);
		gridColumn_size.setAlignment(SWT.CENTER);
		gridColumn_size.setResizeable(false);
		gridColumn_size.setText("SIZE"); 			
		
		GridViewerColumn gridViewerColumn_class = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_class = gridViewerColumn_class.getColumn();
		gridColumn_class.setHeaderRenderer(headerRenderer);
		gridColumn_class.setCellRenderer(cellRenderer);
		gridColumn_class.setResizeable(false);
		gridColumn_class.setAlignment(SWT.CENTER);
		gridColumn_class.setWidth(50);
		gridColumn_class.setText("Class"); 
		
		GridViewerColumn gridViewerColumn_unno = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_unno = gridViewerColumn_unno.getColumn();
		gridColumn_unno.setHeaderRenderer(headerRenderer);
		gridColumn_unno.setCellRenderer(cellRenderer);
		gridColumn_unno.setResizeable(false);
		gridColumn_unno.setAlignment(SWT.CENTER);
		gridColumn_unno.setWidth(50);
		gridColumn_unno.setText("Unno");
		
		GridViewerColumn gridViewerColumn_mp = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_mp = gridViewerColumn_mp.getColumn();
		gridColumn_mp.setHeaderRenderer(headerRenderer);
		gridColumn_mp.setCellRenderer(cellRenderer);
		gridColumn_mp.setResizeable(false);
		gridColumn_mp.setAlignment(SWT.CENTER);
		gridColumn_mp.setWidth(50);
		gridColumn_mp.setText("MP"); 
		
		GridViewerColumn gridViewerColumn_qty = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_qty = gridViewerColumn_qty.getColumn();
		gridColumn_qty.setHeaderRenderer(headerRenderer);
		gridColumn_qty.setCellRenderer(cellRenderer);
		gridColumn_qty.setAlignment(SWT.CENTER);
		gridColumn_qty.setResizeable(false);
		gridColumn_qty.setWidth(50);
		gridColumn_qty.setText("Q'ty"); 			
		
		GridViewerColumn gridViewerColumn_remark = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn gridColumn_remark = gridViewerColumn_remark.getColumn();
		gridColumn_remark.setHeaderRenderer(headerRenderer);
		gridColumn_remark.setCellRenderer(cellRenderer);
		gridColumn_remark.setResizeable(false);
		gridColumn_remark.setWidth(130);
		gridColumn_remark.setText("Remark"); 
		
		// ArrayContentProvider takes an array or Collection as the viewer input and yields one row
		// per element, which the label provider then renders.
		gridTableViewer_dg.setContentProvider(new ArrayContentProvider());
		gridTableViewer_dg.setLabelProvider(new WizardDGLabelProvider());
		
	}
	
	/**
	 * Returns the field's own table rather than a copy, so changes made by a caller are visible to
	 * every other holder.
	 */
	public Hashtable<GridItem, GridItem> getDGTable() {
		return DGTable;
	}

	/**
	 * Replaces the held reference; a table obtained earlier from getDGTable is no longer the one
	 * this composite returns.
	 */
	public void setDGTable(Hashtable<GridItem, GridItem> dGTable) {
		DGTable = dGTable;
	}


}
