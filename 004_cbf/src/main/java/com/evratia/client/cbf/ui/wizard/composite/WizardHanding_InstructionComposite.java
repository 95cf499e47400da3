/*
 * Builds a panel holding one grid table: a narrow check column followed by seven fixed-width
 * columns headed POD, OPR, TYPE, SIZE, Code, Q'ty and Remark. Owners drive the grid through the
 * public viewer, passing an array or Collection as input that the content and label providers turn
 * into rows. Clicking the first cell of a row while the viewer has a selection flips its text
 * between Y and N and swaps the matching check image. The toolkit that styles the panel is
 * released by a dispose listener, and the hashtable is exposed only through a getter and setter.
 */
package com.evratia.client.cbf.ui.wizard.composite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.wizard.composite.other.WizardHILabelProvider;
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

public class WizardHanding_InstructionComposite extends Composite {
	
	/**
	 * Display.getCurrent() is null off the UI thread, so construction belongs on the UI thread;
	 * the toolkit is freed when this composite is disposed.
	 */
	private final FormToolkit toolkit  = new FormToolkit(Display.getCurrent());
	private ColumnHeaderRenderer headerRenderer       = new ColumnHeaderRenderer();
	private CellRenderer         cellRenderer         = new CellRenderer();
	/**
	 * Public so owners can set input and read rows; it is assigned once in the constructor.
	 */
	public GridTableViewer gridTableViewer_hi = null;
	
	/**
	 * The two images the mouse handler alternates in column 0: ON_Check pairs with text Y,
	 * OFF_Check with N.
	 */
	private Image ON_Check  = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png");
	private Image OFF_Check = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_00.png");
	
	/**
	 * Stored for callers via getHITable and setHITable only; this class never reads or fills it.
	 */
	private Hashtable<GridItem, GridItem> HITable = new Hashtable<GridItem, GridItem>();
	
	public WizardHanding_InstructionComposite( final Composite parent, final int style) {
		super(parent, style);
		
		addDisposeListener(new DisposeListener (){
			public void widgetDisposed( DisposeEvent e) {
				toolkit.dispose();
			}
		});
		
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		// One column with zero margins and spacing, so the grid fills the composite edge to edge.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		setLayout(gridLayout);
		
		gridTableViewer_hi = new GridTableViewer(this, SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL);
		// With hash lookup on, elements are matched to items through a hash table, so row objects
		// need stable equals and hashCode.
		gridTableViewer_hi.setUseHashlookup(true);
		Grid grid = gridTableViewer_hi.getGrid();
		// Clicking the first column of a selected row toggles its Y/N check mark
		grid.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e){
				Point pt = new Point(e.x, e.y);
				// If no row lies under the point, getItem returns null; that case and an empty
				// selection both end the handler before any cell bounds are checked.
				GridItem item = gridTableViewer_hi.getGrid().getItem(pt);
				int nCnt = gridTableViewer_hi.getGrid().getColumnCount();
				if(gridTableViewer_hi.getSelection().isEmpty()||item ==null) return;
				for(int x=0;x<nCnt;x++){
					// Walks the cells in column order to find the one containing the click; a null
					// bound ends the search.
					Rectangle rect = item.getBounds( x);
					if(rect == null) return;
					if(rect.contains( pt)) {
						// Only index 0 toggles, and a click inside any other column returns
						// immediately. Example: text "N" becomes "Y" with ON_Check, and a second
						// click restores "N" with OFF_Check. Any other text, after trimming, is
						// left untouched.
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
		
		// Fills vertically and grabs extra space both ways, and requests 59 pixels as the grid's
		// preferred height.
		GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid.heightHint = 59;
		grid.setLayoutData(gd_grid);
		grid.setHeaderVisible(true);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid);
		
		// The check column must be created first, since creation order sets indexes and the mouse
		// handler toggles only index 0.
		GridViewerColumn gridViewerColumn_Check = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn gridColumn_check = gridViewerColumn_Check.getColumn();
		gridColumn_check.setAlignment(SWT.CENTER);
		gridColumn_check.setResizeable(false);
		gridColumn_check.setText("");
		gridColumn_check.setWidth(24);	
		gridColumn_check.setCellRenderer(cellRenderer);
		gridColumn_check.setHeaderRenderer(headerRenderer);
		
		// The data columns are fixed-width and share one header renderer and one cell renderer.
		// OPR and Remark keep the default alignment, while the others are centered.
		GridViewerColumn gridViewerColumn_pod = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn gridColumn_pod = gridViewerColumn_pod.getColumn();
		gridColumn_pod.setHeaderRenderer(headerRenderer);
		gridColumn_pod.setCellRenderer(cellRenderer);
		gridColumn_pod.setResizeable(false);
		gridColumn_pod.setAlignment(SWT.CENTER);
		gridColumn_pod.setWidth(70);
		gridColumn_pod.setText("POD"); 
		
		GridViewerColumn gridViewerColumn_opr = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn gridColumn_opr = gridViewerColumn_opr.getColumn();
		gridColumn_opr.setHeaderRenderer(headerRenderer);
		gridColumn_opr.setCellRenderer(cellRenderer);
		gridColumn_opr.setResizeable(false);
		gridColumn_opr.setWidth(60);
		gridColumn_opr.setText("OPR"); 
		
		GridViewerColumn gridViewerColumn_type = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn gridColumn_type = gridViewerColumn_type.getColumn();
		gridColumn_type.setHeaderRenderer(headerRenderer);
		gridColumn_type.setCellRenderer(cellRenderer);
		gridColumn_type.setResizeable(false);
		gridColumn_type.setAlignment(SWT.CENTER);
		gridColumn_type.setWidth(50);
		gridColumn_type.setText("TYPE"); 
		
		GridViewerColumn gridViewerColumn_size = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn gridColumn_size = gridViewerColumn_size.getColumn();
		gridColumn_size.setHeaderRenderer(headerRenderer);
		gridColumn_size.setCellRenderer(cellRenderer);
		gridColumn_size.setResizeable(false);
		gridColumn_size.setAlignment(SWT.CENTER);
		gridColumn_size.setWidth(50);
		gridColumn_size.setText("SIZE"); 
		
		GridViewerColumn gridViewerColumn_code = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn gridColumn_code = gridViewerColumn_code.getColumn();
		gridColumn_code.setHeaderRenderer(headerRenderer);
		gridColumn_code.setCellRenderer(cellRenderer);
		gridColumn_code.setResizeable(false);
		gridColumn_code.setAlignment(SWT.CENTER);
		gridColumn_code.setWidth(50);
		gridColumn_code.setText("Code"); 
		
		
		GridViewerColumn gridViewerColumn_qty = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn gridColumn_qty = gridViewerColumn_qty.getColumn();
		gridColumn_qty.setHeaderRenderer(headerRenderer);
		gridColumn_qty.setCellRenderer(cellRenderer);
		gridColumn_qty.setAlignment(SWT.CENTER);
		gridColumn_qty.setResizeable(false);
		gridColumn_qty.setWidth(50);
		gridColumn_qty.setText("Q'ty"); 
		
		GridViewerColumn gridViewerColumn_remark = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn gridColumn_remark = gridViewerColumn_remark.getColumn();
		gridColumn_remark.setHeaderRenderer(headerRenderer);
		gridColumn_remark.setCellRenderer(cellRenderer);
		gridColumn_remark.setResizeable(false);
		gridColumn_remark.setWidth(150);
		gridColumn_remark.setText("Remark"); 
		
		// The input must be an array or Collection, and each element becomes one row rendered by
		// the label provider.
		gridTableViewer_hi.setContentProvider(new ArrayContentProvider());
		gridTableViewer_hi.setLabelProvider(new WizardHILabelProvider());
		
	}

	/**
	 * Hands back the field's own table rather than a copy, so all holders see each other's
	 * changes.
	 */
	public Hashtable<GridItem, GridItem> getHITable() {
		return HITable;
	}

	/**
	 * Swaps in a new reference; a table fetched earlier through getHITable stops being the one
	 * this composite returns.
	 */
	public void setHITable(Hashtable<GridItem, GridItem> hITable) {
		HITable = hITable;
	}
	
}
