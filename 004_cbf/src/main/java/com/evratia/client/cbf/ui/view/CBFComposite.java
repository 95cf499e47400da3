/*
 * Builds and drives a tree grid of container volumes by POD and operator. The constructor lays out
 * a fixed set of grouped columns and wires a content and label provider, and the public methods
 * fill or reshape the CBFTreeModel tree behind the grid. setOpenSchedule reads the volume rows of
 * cbfview.volumeComposite, adds up per-operator totals in PodTable, appends TOTAL rows and hands
 * the flat list to setTree, which nests operator rows under POD rows. ResetMainCBFTree instead
 * patches an existing tree so its PODs and operators match, and are ordered like, the lists
 * volumeComposite reports. SelectionTree expands and selects one POD/operator pair and mirrors the
 * expansion in the volume grid.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.dialog.CBFDetailWeightDialog;
import com.evratia.client.cbf.view.CBFContentProvider;
import com.evratia.client.cbf.view.CBFLabelProvider;
import com.evratia.client.cbf.view.CBFTreeModel;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import com.evratia.server.cbf.domain.ModelCbfViewListDomain;
import com.evratia.server.cbf.domain.OpenScheduleDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CBFComposite extends Composite {
	
    /**
     * Number of counters in each accumulator list of PodTable. setOpenSchedule writes indices 0 to
     * 8 and reads indices 0 to 31 back, so the size must stay at least 32.
     */
    public static final int COLUME_SIZE = 37; 
	/**
	 * Bound to the display current at construction, so the composite has to be created on the UI
	 * thread; it is disposed together with this composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	
	/**
	 * <pre>
	 * CBF Table
	 * </pre>
	 */
	public GridTreeViewer gridTableViewer_cbf = null;
	
	/**
	 * <pre>
	 * CBF Table Header Renderer
	 * </pre>
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	/**
	 * <pre>
	 * CBF Table Cell Renderer
	 * </pre>
	 */
	private CellRenderer cellRenderer = new CellRenderer();
	
	/**
	 * <pre>
	 * CBF Table Group Renderer
	 * </pre>
	 */
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	
	/**
	 * <pre>
	 * CBF Editor View
	 * </pre>
	 */
	private CbfEditorView cbfview = null;
	
	/**
	 * <pre>
	 * CBF Table Schedule
	 * </pre>
	 */
	private OpenScheduleDomain schedule = null;
	
	/**
	 * Running column totals keyed by operator code, with the key "TOTAL" for rows that open a POD.
	 * Every setOpenSchedule call clears and refills it, then reads it back to build the summary
	 * rows.
	 */
	private Hashtable<String, ArrayList<Integer>> PodTable = new Hashtable<String, ArrayList<Integer>>();
	
	/**
	 * Creates the 12-column layout, the tree grid spanning it, every column in display order and
	 * the providers. Column creation order fixes the column indices that the label provider and
	 * the double-click handler rely on.
	 */
	public CBFComposite(Composite parent, int style, CbfEditorView view) {
		super(parent, style);
		setFont(SharedColors.SYSTEM_FONT_9);
		
		// The toolkit is not a widget, so it has to be released explicitly when this composite
		// goes away.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		
		// Adapting paints this composite with the toolkit's white background and border style.
		toolkit.setBackground(SharedColors.COLOR_WHITE);		
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);		
		
		// Twelve layout columns with no margins or spacing. The grid below spans all twelve, so it
		// is the only cell that takes width.
		GridLayout gridLayout = new GridLayout(12, false);
		gridLayout.marginWidth = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		setLayout(gridLayout);
				
		cbfview = view;
		
		// VIRTUAL lets the grid create items lazily. Hash lookup lets expandToLevel, update and
		// setSelection find the item for a model element without scanning the tree.
		gridTableViewer_cbf = new GridTreeViewer(this, SWT.BORDER | SWT.VIRTUAL);
		
		gridTableViewer_cbf.setUseHashlookup(true);
		final Grid grid_cbf = gridTableViewer_cbf.getGrid();
		grid_cbf.setItemHeight(20);
		grid_cbf.setLineColor(SharedColors.COLOR_LINE);
		
		// Turning selection off clears the grid's selected rows and cells. Turning it straight
		// back on leaves the grid selectable, but with nothing highlighted once focus moves away.
		grid_cbf.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {				
				
				gridTableViewer_cbf.getGrid().setSelectionEnabled(false);				
				gridTableViewer_cbf.getGrid().setSelectionEnabled(true);					
			}
		});		
		
		grid_cbf.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				Point pt = new Point(e.x, e.y);
				// The row is found from the click position. A click below the last row yields null
				// and is ignored.
				GridItem item = gridTableViewer_cbf.getGrid().getItem(pt);
				if (item == null) {
					return;
				}
				CBFTreeModel model = (CBFTreeModel) item.getData();
				//show detail weight dialog
				int colIdx = gridTableViewer_cbf.getCell(pt).getColumnIndex();
				String value = item.getText(colIdx);
				// The dialog opens only for a non-empty cell outside column 0. Indices follow
				// creation order: 0 is POD, 1 to 12 are the F/E/Sum columns of the 20', 40', H/C
				// and 45' groups, and 13 is the ungrouped Sum, which is excluded.
				if (colIdx > 0 && !"".equals(value)) {
				  if(colIdx != 13) {
					showDetailDialog(model, colIdx);
				  }
				}	
				//row double click event
				if (colIdx > 0 && "0".equals(model.oprCd)) return;
				// Double-clicking a data cell of a POD row (operator code "0") only opens the
				// dialog. Any other double-click toggles the row one level, so a double-click in
				// the POD column expands or collapses that POD.
				if (gridTableViewer_cbf.getExpandedState(item.getData())){
					gridTableViewer_cbf.collapseToLevel(item.getData(),1);
				}else{
					gridTableViewer_cbf.expandToLevel(item.getData(),1);;
				}
			
			}
		});
		// Grabs space in both directions across all 12 layout columns. The heightHint of 59 is
		// only a preferred height; FILL lets the grid grow vertically.
		GridData gd_grid_cbf = new GridData(SWT.LEFT, SWT.FILL, true, true, 12, 1);
		gd_grid_cbf.heightHint = 59;
		grid_cbf.setLayoutData(gd_grid_cbf);
		grid_cbf.setFont(SharedColors.SYSTEM_FONT_9);
		grid_cbf.setHeaderVisible(true);
		toolkit.paintBordersFor(grid_cbf);
		
		
		// POD is created through the viewer and marked as the tree column, so its cells carry the
		// expand toggle. It stays outside any group.
		GridViewerColumn gridViewerColumn_POD = new GridViewerColumn(gridTableViewer_cbf, SWT.CENTER);
		GridColumn gridColumn_POD = gridViewerColumn_POD.getColumn();
		gridColumn_POD.setAlignment(SWT.CENTER);
		gridColumn_POD.setTree(true);
		gridColumn_POD.setResizeable(false);
		gridColumn_POD.setText("POD");
		gridColumn_POD.setWidth(70);
		gridColumn_POD.setHeaderRenderer(headerRenderer);
		
		
	    // 20 Equipment Group
		final GridColumnGroup gridColumnGroup_20 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		// TOGGLE groups can be collapsed from their header. Starting them expanded shows the F and
		// E columns, which are marked setSummary(false), and hides the Sum column until the group
		// is collapsed.
		gridColumnGroup_20.setExpanded(true);
		gridColumnGroup_20.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_20.setText("20'");
		
		GridColumn gridColumn_D2_Full = new GridColumn(gridColumnGroup_20, SWT.NONE);
		gridColumn_D2_Full.setAlignment(SWT.RIGHT);
		gridColumn_D2_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Full.setCellRenderer(cellRenderer);				
		gridColumn_D2_Full.setResizeable(false);
		gridColumn_D2_Full.setSummary(false);
		gridColumn_D2_Full.setText("F");
		gridColumn_D2_Full.setWidth(45);
		
		GridColumn gridColumn_D2_Empty = new GridColumn(gridColumnGroup_20, SWT.NONE);
		gridColumn_D2_Empty.setAlignment(SWT.RIGHT);		
		gridColumn_D2_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Empty.setCellRenderer(cellRenderer);				
		gridColumn_D2_Empty.setResizeable(false);
		gridColumn_D2_Empty.setSummary(false);
		gridColumn_D2_Empty.setText("E");
		gridColumn_D2_Empty.setWidth(45);
				
		GridColumn summaryColumn_D2 = new GridColumn(gridColumnGroup_20, SWT.NONE);
		summaryColumn_D2.setAlignment(SWT.RIGHT);
		summaryColumn_D2.setHeaderRenderer(headerRenderer);
        summaryColumn_D2.setCellRenderer(cellRenderer);	
        summaryColumn_D2.setText("Sum");
        summaryColumn_D2.setWidth(90);
        summaryColumn_D2.setTree(false);		
		summaryColumn_D2.setResizeable(false);
		// With setDetail(false) and setSummary(true), this column appears only while its group is
		// collapsed, taking the place of the F and E columns.
		summaryColumn_D2.setDetail(false);
		summaryColumn_D2.setSummary(true);
			        	       
		// 40 Equipment Group
		final GridColumnGroup gridColumnGroup_40 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_40.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_40.setExpanded(true);
		gridColumnGroup_40.setText("40'");
		
		GridColumn gridColumn_D4_Full = new GridColumn(gridColumnGroup_40, SWT.NONE);
		gridColumn_D4_Full.setAlignment(SWT.RIGHT);
		gridColumn_D4_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Full.setCellRenderer(cellRenderer);				
		gridColumn_D4_Full.setResizeable(false);
		gridColumn_D4_Full.setSummary(false);
		gridColumn_D4_Full.setText("F");
		gridColumn_D4_Full.setWidth(45);
		
		GridColumn gridColumn_D4_Empty = new GridColumn(gridColumnGroup_40, SWT.NONE);
		gridColumn_D4_Empty.setAlignment(SWT.RIGHT);
		gridColumn_D4_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Empty.setCellRenderer(cellRenderer);				
		gridColumn_D4_Empty.setResizeable(false);
		gridColumn_D4_Empty.setSummary(false);
		gridColumn_D4_Empty.setText("E");
		gridColumn_D4_Empty.setWidth(45);
		
		GridColumn summaryColumn_D4 = new GridColumn(gridColumnGroup_40, SWT.NONE);
		summaryColumn_D4.setAlignment(SWT.RIGHT);
		summaryColumn_D4.setHeaderRenderer(headerRenderer);
		summaryColumn_D4.setCellRenderer(cellRenderer);
		summaryColumn_D4.setText("Sum");
		summaryColumn_D4.setWidth(90);		
		summaryColumn_D4.setResizeable(false);
		summaryColumn_D4.setDetail(false);
		summaryColumn_D4.setSummary(true);
		

		// H/C Group
		GridColumnGroup gridColumnGroup_HC = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_HC.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_HC.setExpanded(true);
		gridColumnGroup_HC.setText("H/C");
		
		GridColumn gridColumn_D5_Full = new GridColumn(gridColumnGroup_HC, SWT.NONE);		
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Full.setCellRenderer(cellRenderer);
		gridColumn_D5_Full.setAlignment(SWT.RIGHT);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setSummary(false);
		gridColumn_D5_Full.setText("F");
		gridColumn_D5_Full.setWidth(45);
		
		GridColumn gridColumn_D5_Empty = new GridColumn(gridColumnGroup_HC, SWT.NONE);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setAlignment(SWT.RIGHT);
		gridColumn_D5_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Empty.setCellRenderer(cellRenderer);				
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setSummary(false);
		gridColumn_D5_Empty.setText("E");
		gridColumn_D5_Empty.setWidth(45);
		
		GridColumn summaryColumn_D5 = new GridColumn(gridColumnGroup_HC, SWT.NONE);		
		summaryColumn_D5.setAlignment(SWT.RIGHT);
		summaryColumn_D5.setHeaderRenderer(headerRenderer);	
		summaryColumn_D5.setCellRenderer(cellRenderer);			
		summaryColumn_D5.setText("Sum");
		summaryColumn_D5.setWidth(90);
		summaryColumn_D5.setResizeable(false);
		summaryColumn_D5.setDetail(false);
		summaryColumn_D5.setSummary(true);
		
       // 45 Equipment Group
		GridColumnGroup gridColumnGroup_45 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);	
		gridColumnGroup_45.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_45.setExpanded(true);
		gridColumnGroup_45.setText("45'");
		
		GridColumn gridColumn_D7_Full = new GridColumn(gridColumnGroup_45, SWT.NONE);		
		gridColumn_D7_Full.setAlignment(SWT.RIGHT);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Full.setCellRenderer(cellRenderer);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setSummary(false);
		gridColumn_D7_Full.setText("F");
		gridColumn_D7_Full.setWidth(45);
		
		GridColumn gridColumn_D7_Empty = new GridColumn(gridColumnGroup_45, SWT.NONE);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setAlignment(SWT.RIGHT);		
		gridColumn_D7_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Empty.setCellRenderer(cellRenderer);				
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setSummary(false);
		gridColumn_D7_Empty.setText("E");
		gridColumn_D7_Empty.setWidth(45);
		
		GridColumn summaryColumn_D7 = new GridColumn(gridColumnGroup_45, SWT.NONE);
		summaryColumn_D7.setResizeable(false);
		summaryColumn_D7.setAlignment(SWT.RIGHT);
		summaryColumn_D7.setHeaderRenderer(headerRenderer);
		summaryColumn_D7.setCellRenderer(cellRenderer);
		summaryColumn_D7.setText("Sum");
		summaryColumn_D7.setWidth(90);		
		summaryColumn_D7.setDetail(false);
		summaryColumn_D7.setSummary(true);
		
		//group-less column
		final GridColumn gridColumn_SUM = new GridColumn(grid_cbf, SWT.NONE);
		// Being outside any group, this column stays visible whatever state the groups are in. The
		// double-click handler skips it as column 13.
		gridColumn_SUM.setAlignment(SWT.RIGHT);
		gridColumn_SUM.setText("Sum");
		gridColumn_SUM.setHeaderRenderer(headerRenderer);	
		gridColumn_SUM.setCellRenderer(cellRenderer);	
		gridColumn_SUM.setWidth(55);
		
		
		// Reefer Group
		GridColumnGroup gridColumnGroup_Reefer = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_Reefer.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_Reefer.setExpanded(true);		
		gridColumnGroup_Reefer.setText("Reefer");
		
		GridColumn gridColumn_R2 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R2.setAlignment(SWT.CENTER);				
		gridColumn_R2.setResizeable(false);
		gridColumn_R2.setHeaderRenderer(headerRenderer);
		gridColumn_R2.setCellRenderer(cellRenderer);
		gridColumn_R2.setSummary(false);
		gridColumn_R2.setText("20RF");
		gridColumn_R2.setWidth(50);		
		
		GridColumn gridColumn_R4 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R4.setAlignment(SWT.CENTER);
		gridColumn_R4.setResizeable(false);
		gridColumn_R4.setHeaderRenderer(headerRenderer);
		gridColumn_R4.setCellRenderer(cellRenderer);
		gridColumn_R4.setSummary(false);
		gridColumn_R4.setText("40RF");
		gridColumn_R4.setWidth(50);
		
		GridColumn gridColumn_R5 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);		
		gridColumn_R5.setAlignment(SWT.CENTER);
		gridColumn_R5.setResizeable(false);
		gridColumn_R5.setHeaderRenderer(headerRenderer);
		gridColumn_R5.setCellRenderer(cellRenderer);
		gridColumn_R5.setSummary(false);
		gridColumn_R5.setText("40RH");
		gridColumn_R5.setWidth(50);
		
		GridColumn summaryColumn_Reefer = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);		
		summaryColumn_Reefer.setAlignment(SWT.CENTER);
		summaryColumn_Reefer.setHeaderRenderer(headerRenderer);
		summaryColumn_Reefer.setCellRenderer(cellRenderer);
		summaryColumn_Reefer.setText("Sum");
		summaryColumn_Reefer.setWidth(120);			
		summaryColumn_Reefer.setResizeable(false);
		summaryColumn_Reefer.setDetail(false);
		summaryColumn_Reefer.setSummary(true);	
		
        
		//Dangerous Cargo Container Group
		GridColumnGroup gridColumnGroup_CargoType = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_CargoType.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_CargoType.setExpanded(true);
		gridColumnGroup_CargoType.setText("Dangerous Cargo");		
		
		GridColumn gridColumn_CargoType_D2 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D2.setText("20GP");
	    gridColumn_CargoType_D2.setAlignment(SWT.CENTER);
	    gridColumn_CargoType_D2.setResizeable(false);
	    gridColumn_CargoType_D2.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D2.setCellRenderer(cellRenderer);				
		gridColumn_CargoType_D2.setSummary(false);
		gridColumn_CargoType_D2.setWidth(45);

		GridColumn gridColumn_CargoType_D4 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D4.setText("40GP");
		gridColumn_CargoType_D4.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D4.setResizeable(false);
		gridColumn_CargoType_D4.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D4.setCellRenderer(cellRenderer);				
		gridColumn_CargoType_D4.setSummary(false);
		gridColumn_CargoType_D4.setWidth(45);

		GridColumn gridColumn_CargoType_D5 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D5.setText("40HC");
		gridColumn_CargoType_D5.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D5.setResizeable(false);
		gridColumn_CargoType_D5.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D5.setCellRenderer(cellRenderer);				
		gridColumn_CargoType_D5.setSummary(false);
		gridColumn_CargoType_D5.setWidth(45);

		GridColumn gridColumn_CargoType_D7 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D7.setText("45HC");
		gridColumn_CargoType_D7.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D7.setResizeable(false);
		gridColumn_CargoType_D7.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D7.setCellRenderer(cellRenderer);				
		gridColumn_CargoType_D7.setSummary(false);
		gridColumn_CargoType_D7.setWidth(45);

		GridColumn gridColumn_CargoType_T2 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);				
		gridColumn_CargoType_T2.setAlignment(SWT.CENTER);
		gridColumn_CargoType_T2.setResizeable(false);
		gridColumn_CargoType_T2.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_T2.setCellRenderer(cellRenderer);				
		gridColumn_CargoType_T2.setSummary(false);
		gridColumn_CargoType_T2.setText("20TK");
		gridColumn_CargoType_T2.setWidth(45);

		GridColumn gridColumn_CargoType_T4 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_T4.setAlignment(SWT.CENTER);
		gridColumn_CargoType_T4.setResizeable(false);
		gridColumn_CargoType_T4.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_T4.setCellRenderer(cellRenderer);				
		gridColumn_CargoType_T4.setSummary(false);
		gridColumn_CargoType_T4.setText("40TK");
		gridColumn_CargoType_T4.setWidth(45);

		GridColumn summaryColumn_CargoType = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		summaryColumn_CargoType.setAlignment(SWT.CENTER);
		summaryColumn_CargoType.setHeaderRenderer(headerRenderer);
		summaryColumn_CargoType.setCellRenderer(cellRenderer);
		summaryColumn_CargoType.setText("Sum");
		summaryColumn_CargoType.setWidth(200);			
		summaryColumn_CargoType.setResizeable(false);
		summaryColumn_CargoType.setDetail(false);
		summaryColumn_CargoType.setSummary(true);					
		
		//Awkward Cargo Group
        GridColumnGroup gridColumnGroup_CargoType2 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);		
		gridColumnGroup_CargoType2.setExpanded(true);
		gridColumnGroup_CargoType2.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_CargoType2.setText("Awkward Cargo");
		
		GridColumn gridColumn_O2 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_O2.setAlignment(SWT.CENTER);
		gridColumn_O2.setHeaderRenderer(headerRenderer);
		gridColumn_O2.setCellRenderer(cellRenderer);				
		gridColumn_O2.setResizeable(false);
		gridColumn_O2.setSummary(false);
		gridColumn_O2.setText("20OT");
		gridColumn_O2.setWidth(45);

		GridColumn gridColumn_O4 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_O4.setAlignment(SWT.CENTER);
		gridColumn_O4.setHeaderRenderer(headerRenderer);
		gridColumn_O4.setCellRenderer(cellRenderer);				
		gridColumn_O4.setResizeable(false);
		gridColumn_O4.setSummary(false);
		gridColumn_O4.setText("40OT");
		gridColumn_O4.setWidth(45);

		GridColumn gridColumn_S4 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_S4.setAlignment(SWT.CENTER);
		gridColumn_S4.setHeaderRenderer(headerRenderer);
		gridColumn_S4.setCellRenderer(cellRenderer);				
		gridColumn_S4.setResizeable(false);
		gridColumn_S4.setSummary(false);
		gridColumn_S4.setText("40OS");
		gridColumn_S4.setWidth(45);

		GridColumn gridColumn_O5 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_O5.setAlignment(SWT.CENTER);
		gridColumn_O5.setHeaderRenderer(headerRenderer);
		gridColumn_O5.setCellRenderer(cellRenderer);				
		gridColumn_O5.setResizeable(false);
		gridColumn_O5.setSummary(false);
		gridColumn_O5.setText("40HT");
		gridColumn_O5.setWidth(45);

		GridColumn gridColumn_F2 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_F2.setAlignment(SWT.CENTER);
		gridColumn_F2.setHeaderRenderer(headerRenderer);
		gridColumn_F2.setCellRenderer(cellRenderer);				
		gridColumn_F2.setResizeable(false);
		gridColumn_F2.setSummary(false);
		gridColumn_F2.setText("20FR");
		gridColumn_F2.setWidth(45);

		GridColumn gridColumn_F4 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_F4.setAlignment(SWT.CENTER);
		gridColumn_F4.setHeaderRenderer(headerRenderer);
		gridColumn_F4.setCellRenderer(cellRenderer);				
		gridColumn_F4.setResizeable(false);
		gridColumn_F4.setSummary(false);
		gridColumn_F4.setText("40FR");
		gridColumn_F4.setWidth(45);

		GridColumn gridColumn_FH = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_FH.setAlignment(SWT.CENTER);
		gridColumn_FH.setHeaderRenderer(headerRenderer);
		gridColumn_FH.setCellRenderer(cellRenderer);				
		gridColumn_FH.setResizeable(false);
		gridColumn_FH.setSummary(false);
		gridColumn_FH.setText("40FH");
		gridColumn_FH.setWidth(45);

		GridColumn gridColumn_A2 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_A2.setAlignment(SWT.CENTER);
		gridColumn_A2.setHeaderRenderer(headerRenderer);
		gridColumn_A2.setCellRenderer(cellRenderer);				
		gridColumn_A2.setResizeable(false);
		gridColumn_A2.setSummary(false);
		gridColumn_A2.setText("20SR");
		// A width of 0 keeps this column and its index in place while showing nothing. The same
		// holds for 40SR and for the BB, BN, DM and HG columns below.
		gridColumn_A2.setWidth(0);

		GridColumn gridColumn_A4 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_A4.setAlignment(SWT.CENTER);
		gridColumn_A4.setHeaderRenderer(headerRenderer);
		gridColumn_A4.setCellRenderer(cellRenderer);				
		gridColumn_A4.setResizeable(false);
		gridColumn_A4.setSummary(false);
		gridColumn_A4.setText("40SR");
		gridColumn_A4.setWidth(0);

		GridColumn summaryColumn_CargoType1 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		summaryColumn_CargoType1.setHeaderRenderer(headerRenderer);
		summaryColumn_CargoType1.setCellRenderer(cellRenderer);
		summaryColumn_CargoType1.setAlignment(SWT.CENTER);
		summaryColumn_CargoType1.setText("Sum");
		summaryColumn_CargoType1.setWidth(240);	
		summaryColumn_CargoType1.setResizeable(false);
		summaryColumn_CargoType1.setDetail(false);
		summaryColumn_CargoType1.setSummary(true);					
		
		GridColumn gridColumn_BB = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_BB.setText("BB");
		gridColumn_BB.setAlignment(SWT.CENTER);
		gridColumn_BB.setHeaderRenderer(headerRenderer);
		gridColumn_BB.setCellRenderer(cellRenderer);	
		gridColumn_BB.setWidth(0);

		GridColumn gridColumn_BN = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_BN.setWidth(0);
		gridColumn_BN.setAlignment(SWT.CENTER);
		gridColumn_BN.setHeaderRenderer(headerRenderer);
		gridColumn_BN.setCellRenderer(cellRenderer);	
		gridColumn_BN.setText("BN");

		GridColumn gridColumn_DM = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_DM.setWidth(0);
		gridColumn_DM.setAlignment(SWT.CENTER);
		gridColumn_DM.setHeaderRenderer(headerRenderer);
		gridColumn_DM.setCellRenderer(cellRenderer);	
		gridColumn_DM.setText("DM");

		GridColumn gridColumn_HG = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_HG.setWidth(0);
		gridColumn_HG.setAlignment(SWT.CENTER);
		gridColumn_HG.setHeaderRenderer(headerRenderer);
		gridColumn_HG.setCellRenderer(cellRenderer);	
		gridColumn_HG.setText("HG");
	
	    GridViewerColumn gridViewerColumn_H_I = new GridViewerColumn(gridTableViewer_cbf, SWT.CENTER);
		// H/I is the last column created, index 39, and like POD it is made through the viewer.
		GridColumn gridColumn_H_I = gridViewerColumn_H_I.getColumn();
		gridColumn_H_I.setAlignment(SWT.CENTER);
		gridColumn_H_I.setResizeable(false);
		gridColumn_H_I.setText("H/I");
		gridColumn_H_I.setWidth(70);
		gridColumn_H_I.setHeaderRenderer(headerRenderer);		

	    // No input is set here, so the grid stays empty until setOpenSchedule, setTree or
	    // ResetMainCBFTree supplies a root model.
	    gridTableViewer_cbf.setContentProvider(new CBFContentProvider());
	    gridTableViewer_cbf.setLabelProvider(new CBFLabelProvider());
		
	}
	
	/**
	 * Called from the double-click handler with a column index of 1 to 12 or above 13. The row
	 * model, the owning view and that index are passed so the dialog knows which cell was
	 * double-clicked.
	 */
	protected void showDetailDialog(CBFTreeModel model, int colIdx) {
		
		CBFDetailWeightDialog dialog = new CBFDetailWeightDialog(getShell(), model, cbfview, colIdx);
		dialog.open();		
		
	}
	
	/**
	 * Rebuilds the whole tree from the volume rows in volumeComposite and always returns true.
	 * Each row is copied with its eight volume quantities and their sum, every other count is set
	 * to "0", and the quantities are added to a per-operator counter list in PodTable. The last
	 * nOprSize + 1 volume rows are then read again to emit a TOTAL row and one sum row per
	 * operator from those counters.
	 */
	public boolean setOpenSchedule(OpenScheduleDomain schedule) {
		this.schedule = schedule ;
		
		// Without clearing, counters from an earlier call would be added into the new totals.
		PodTable.clear();
		
		List<CbfVolumeListDomain> volumeList = cbfview.volumeComposite.getVolumeList();
		
		CbfVolumeListDomain volumeDomain = null ;
		
		ArrayList<ModelCbfViewListDomain> cbfList = new ArrayList<ModelCbfViewListDomain>();
		
		ArrayList<Integer> sumList = null;
		
		int nVolumeSum = 0;
		
		// The operator count decides how many trailing volume rows are reused as templates for the
		// TOTAL block below.
		int nOprSize = cbfview.volumeComposite.getOperator().size();
		int nVolumeSize = volumeList.size();
		
		// Controls how a blank operator code is read. A blank met while isImsi is true opens a POD
		// row (code "0", counted under "TOTAL"). A blank met right after such a row is treated as
		// an ordinary operator whose code is the empty string. Any row with a code sets it back to
		// true.
		boolean isImsi = true;
		
		
		for (int x = 0; x < nVolumeSize; x++) {
			volumeDomain = volumeList.get(x);
			
			ModelCbfViewListDomain viewListDomain = new ModelCbfViewListDomain();
			viewListDomain.setPodCd(volumeDomain.getPodCd());
			
			// Example: rows (A,""), (A,"K1"), (B,""), (B,"K1") give POD rows for A and B counted
			// under "TOTAL", and two K1 rows counted together under "K1". Only length 0 counts as
			// blank here, so a code made of spaces goes to the operator branch.
			if (volumeDomain.getOprCd().length() == 0 && isImsi) {
				// The code is already empty here, so this always sets "0", the marker setTree uses
				// for POD rows.
				viewListDomain.setOprCd(volumeDomain.getOprCd().trim().length() == 0 ? "0" : volumeDomain.getOprCd());				
				isImsi = false;
				sumList = PodTable.get("TOTAL");
				
				// A fresh list of COLUME_SIZE zeros is made the first time a key is used. It is
				// stored into PodTable only after the row's counts have been added.
				if (sumList == null) {
					sumList = new ArrayList<Integer>(COLUME_SIZE);
					
					for (int i = 0; i < COLUME_SIZE; i++) {
						sumList.add(0);
					}
				}
				
			} else {
				// Any coded row, or a second blank right after a POD row, is counted under its own
				// code as the key.
				viewListDomain.setOprCd(volumeDomain.getOprCd());				
				isImsi = true;
				
				sumList = PodTable.get(volumeDomain.getOprCd());
				
				if (sumList == null) {
					sumList = new ArrayList<Integer>(COLUME_SIZE);
					
					for (int i = 0; i < COLUME_SIZE; i++) {
						sumList.add(0);
					}
				}				
			}			
			                       
			viewListDomain.setSvf2(volumeDomain.getVf2Qty());
			// Each quantity must be an integer string; otherwise Integer.valueOf throws
			// NumberFormatException and the rebuild stops. Indices 0 to 7 receive the eight
			// quantities in the order they are set below.
			sumList.set(0, sumList.get(0) + Integer.valueOf(volumeDomain.getVf2Qty()));
			
			viewListDomain.setSve2(volumeDomain.getVe2Qty());
			sumList.set(1, sumList.get(1) + Integer.valueOf(volumeDomain.getVe2Qty()));
			
			viewListDomain.setSvf4(volumeDomain.getVf4Qty());
			sumList.set(2, sumList.get(2) + Integer.valueOf(volumeDomain.getVf4Qty()));
			
			viewListDomain.setSve4(volumeDomain.getVe4Qty());
			sumList.set(3, sumList.get(3) + Integer.valueOf(volumeDomain.getVe4Qty()));
			
			viewListDomain.setSvfh(volumeDomain.getVfhQty());
			sumList.set(4, sumList.get(4) + Integer.valueOf(volumeDomain.getVfhQty()));
			
			viewListDomain.setSveh(volumeDomain.getVehQty());
			sumList.set(5, sumList.get(5) + Integer.valueOf(volumeDomain.getVehQty()));
			
			viewListDomain.setSvfl(volumeDomain.getVflQty());
			sumList.set(6, sumList.get(6) + Integer.valueOf(volumeDomain.getVflQty()));
			
			viewListDomain.setSvel(volumeDomain.getVelQty());
			sumList.set(7, sumList.get(7) + Integer.valueOf(volumeDomain.getVelQty()));
			
			// Row total of the eight quantities, stored as text and added at index 8. For example,
			// 3, 1, 2, 0, 0, 0, 0, 0 gives "6".
			nVolumeSum = Integer.valueOf(volumeDomain.getVf2Qty()) + Integer.valueOf(volumeDomain.getVe2Qty()) + Integer.valueOf(volumeDomain.getVf4Qty()) + Integer.valueOf(volumeDomain.getVe4Qty()) + Integer.valueOf(volumeDomain.getVfhQty()) + Integer.valueOf(volumeDomain.getVehQty()) + Integer.valueOf(volumeDomain.getVflQty()) + Integer.valueOf(volumeDomain.getVelQty());
			viewListDomain.setSvsum(nVolumeSum + "");	
			sumList.set(8, sumList.get(8) + nVolumeSum);
			
			// The remaining counts are not taken from the volume row. Each starts as "0" and none
			// is added to the counters, so indices 9 and up stay 0.
			viewListDomain.setSr2("0");
			viewListDomain.setSr4("0");
			viewListDomain.setSrh("0");
			
			viewListDomain.setSdgn2("0");
			viewListDomain.setSdgn4("0");
			viewListDomain.setSdgnh("0");
			viewListDomain.setSdgn5("0");
			viewListDomain.setSdgt2("0");
			viewListDomain.setSdgt4("0");
			
			viewListDomain.setSako2("0");
			viewListDomain.setSako4("0");
			viewListDomain.setSako5("0");
			viewListDomain.setSaks4("0");
			viewListDomain.setSakf2("0");
			viewListDomain.setSakf4("0");
			viewListDomain.setSakfh("0");
			viewListDomain.setSaka2("0");
			viewListDomain.setSaka4("0");

			viewListDomain.setSbb("0");
			viewListDomain.setSbn("0");
			viewListDomain.setSdm("0");
			viewListDomain.setShg("0");
			viewListDomain.setShi("0");
			
			cbfList.add(viewListDomain);
			
			// isImsi is false only right after a POD row, so the list is stored back under the
			// same key it was read from.
			if (isImsi) {
				PodTable.put(volumeDomain.getOprCd(), sumList);
			} else {
				PodTable.put("TOTAL", sumList);
			}
			
		}					
			
		ModelCbfViewListDomain viewListDomain = null;	
		//총합계 넣어주기
		int nCount =  nVolumeSize - (nOprSize + 1);
		// The summary block reuses the last nOprSize + 1 volume rows as templates; for example, 8
		// rows and 2 operators give x = 5, 6, 7. With fewer rows than that, the method returns
		// before setTree and the grid is left as it was.
		if (nCount <= -1) return true;
		for (int x = nCount; x < nVolumeSize; x++) {
			volumeDomain = volumeList.get(x);
			viewListDomain = new ModelCbfViewListDomain();
			// isImsi carries over from the first loop, which ends true after an operator row. A
			// blank template row therefore becomes the TOTAL POD row, with its counters taken from
			// "TOTAL". The other template rows become operator sum rows that keep the template's
			// POD code.
			if (volumeDomain.getOprCd().trim().length() == 0 && isImsi) {
				viewListDomain.setPodCd("TOTAL");
				viewListDomain.setOprCd("0"); 
				isImsi = false;
				sumList = PodTable.get("TOTAL");
			} else {
				viewListDomain.setPodCd(volumeDomain.getPodCd());
				viewListDomain.setOprCd(volumeDomain.getOprCd());
				isImsi = true;
				sumList = PodTable.get(volumeDomain.getOprCd());
			}
			
			// Counters are turned back into strings in the order the first loop set them. Indices
			// 9 to 31 read 0 because only 0 to 8 were added.
			viewListDomain.setSvf2(sumList.get(0) + ""); 
			viewListDomain.setSve2(sumList.get(1) + ""); 
			viewListDomain.setSvf4(sumList.get(2) + ""); 
			viewListDomain.setSve4(sumList.get(3) + ""); 
			viewListDomain.setSvfh(sumList.get(4) + ""); 
			viewListDomain.setSveh(sumList.get(5) + ""); 
			viewListDomain.setSvfl(sumList.get(6) + ""); 
			viewListDomain.setSvel(sumList.get(7) + ""); 
			viewListDomain.setSvsum(sumList.get(8) + ""); 
			viewListDomain.setSr2(sumList.get(9) + ""); 
			viewListDomain.setSr4(sumList.get(10) + ""); 
			viewListDomain.setSrh(sumList.get(11) + ""); 
			viewListDomain.setSdgn2(sumList.get(12) + ""); 
			viewListDomain.setSdgn4(sumList.get(13) + ""); 
			viewListDomain.setSdgnh(sumList.get(14) + ""); 
			viewListDomain.setSdgn5(sumList.get(15) + ""); 
			viewListDomain.setSdgt2(sumList.get(16) + ""); 
			viewListDomain.setSdgt4(sumList.get(17) + "");
			viewListDomain.setSako2(sumList.get(18) + "");
			viewListDomain.setSako4(sumList.get(19) + "");
			viewListDomain.setSako5(sumList.get(20) + "");
			viewListDomain.setSaks4(sumList.get(21) + "");
			viewListDomain.setSakf2(sumList.get(22) + "");
			viewListDomain.setSakf4(sumList.get(23) + "");
			viewListDomain.setSakfh(sumList.get(24) + "");
			viewListDomain.setSaka2(sumList.get(25) + "");
			viewListDomain.setSaka4(sumList.get(26) + "");
			viewListDomain.setSbb(sumList.get(27) + "");
			viewListDomain.setSbn(sumList.get(28) + "");
			viewListDomain.setSdm(sumList.get(29) + "");
			viewListDomain.setShg(sumList.get(30) + "");
			viewListDomain.setShi(sumList.get(31) + ""); 
			cbfList.add(viewListDomain);		
		}
		// setTree empties cbfList and sets the tree as input. collapseAll then folds every POD
		// except the last root item, which here is the TOTAL row.
		setTree(cbfList); 
		collapseAll(); 
		return true;
	}
	
	public OpenScheduleDomain getOpenScheduleDomain() {
		return this.schedule;
	}

	/**
	 * Removes the grid items only; the viewer input and PodTable are kept.
	 */
	public void ClearAll()
	{
		gridTableViewer_cbf.getGrid().removeAll();
	}
	
	/**
	 * Tree 구조로 데이터 넣어주기
	 * @param cbfList
	 */
	public void setTree(ArrayList<ModelCbfViewListDomain> cbfList) {
		
		// Turns the flat list into a two-level tree. Each row with operator code "0" becomes a POD
		// node under an empty root, and every following row becomes an operator child of the
		// latest POD node, so the list must begin with a "0" row. Rows are taken from the front
		// and removed, so the caller's list is empty afterwards.
		int nCnt = cbfList.size();
		ModelCbfViewListDomain returnVo = new ModelCbfViewListDomain();
		// The root holds empty values and a null parent and serves as the viewer input.
		CBFTreeModel root = new CBFTreeModel("","","","","","","","","",
				"","","","","","","","","",
				"","","","","","","","","",
				"","","","","","","","","",null);
		CBFTreeModel topItem = null;
		CBFTreeModel subItem = null;
		ArrayList<String> podList = null;
		String bgColor = "";
		String fontColor = "";
		for (int i = 0; i < nCnt; i++) {
			returnVo = cbfList.get(i);
			if ("0".equals(returnVo.getOprCd())) {
				bgColor = "";
				fontColor = "";
				// TOTAL gets no colors. Other PODs take background and font color from the view's
				// POD table only when its entry has exactly two values; otherwise both stay blank.
				if (!"TOTAL".equals(returnVo.getPodCd())) {
					podList = cbfview.getPodTable().get(returnVo.getPodCd() );
					if (podList != null && podList.size() == 2) {
						bgColor = podList.get(0);
						fontColor = podList.get(1);
					}
				}
				
				// Constructor order is background color, font color, POD, operator, the counts in
				// column order, then the parent.
				topItem = new CBFTreeModel(bgColor, fontColor,
										   returnVo.getPodCd(), returnVo.getOprCd(), 
										   returnVo.getSvf2(),returnVo.getSve2(),returnVo.getSvf4(),
										   returnVo.getSve4(),returnVo.getSvfh(),returnVo.getSveh(),
										   returnVo.getSvfl(),returnVo.getSvel(),returnVo.getSvsum(),
										   returnVo.getSr2(),returnVo.getSr4(),returnVo.getSrh(),returnVo.getSdgn2(),
										   returnVo.getSdgn4(),returnVo.getSdgnh(),returnVo.getSdgn5(),returnVo.getSdgt2(),returnVo.getSdgt4()
										   ,returnVo.getSako2(),returnVo.getSako4(),returnVo.getSako5(),returnVo.getSaks4(),
										   returnVo.getSakf2(),returnVo.getSakf4(),
										   returnVo.getSakfh(),returnVo.getSaka2(),returnVo.getSaka4(),
										   returnVo.getSbb(),returnVo.getSbn(),returnVo.getSdm(),returnVo.getShg(),returnVo.getShi(), root
										   ); 				
				root.child.add(topItem);
			} else {
				// A blank operator code is looked up as "X" in the operator color table. A missing
				// entry leaves both colors empty, while an existing entry must hold at least two
				// values.
				ArrayList<String> operList = cbfview.getOperTable().get(returnVo.getOprCd().trim().length() == 0 ? "X" : returnVo.getOprCd());
				
				subItem = new CBFTreeModel(
						operList == null ? "" : operList.get(0), operList == null ? "" : operList.get(1),
						returnVo.getPodCd(), returnVo.getOprCd(), 
						returnVo.getSvf2(),returnVo.getSve2(),returnVo.getSvf4(),
						returnVo.getSve4(),returnVo.getSvfh(),returnVo.getSveh(),
						returnVo.getSvfl(),returnVo.getSvel(),returnVo.getSvsum(),
						returnVo.getSr2(),returnVo.getSr4(),returnVo.getSrh(),returnVo.getSdgn2(),
						returnVo.getSdgn4(),returnVo.getSdgnh(),returnVo.getSdgn5(),returnVo.getSdgt2(),returnVo.getSdgt4()
						,returnVo.getSako2(),returnVo.getSako4(),returnVo.getSako5(),returnVo.getSaks4(),
						returnVo.getSakf2(),returnVo.getSakf4(),
						returnVo.getSakfh(),returnVo.getSaka2(),returnVo.getSaka4(),
						returnVo.getSbb(),returnVo.getSbn(),returnVo.getSdm(),returnVo.getShg(),returnVo.getShi(), topItem
					); 
				
				// The operator node gets the current POD node as its parent and is also added to
				// that node's children.
				topItem.child.add(subItem);
			}
			
			// Removing the processed row and stepping i and nCnt back keeps i at 0, so each pass
			// reads the next row from the front.
			cbfList.remove(i);
			i--;
			nCnt--;
		}
		
		// Replacing the input drops any earlier tree, including nodes added by ResetMainCBFTree.
		gridTableViewer_cbf.setInput(root);
	}

	
	/**
	 * Collapses every root item one level except the last, so the TOTAL row that setOpenSchedule
	 * and ResetMainCBFTree place at the end keeps its state. An empty grid does nothing.
	 */
	public void collapseAll() {  
		
		GridItem[] rootItems = gridTableViewer_cbf.getGrid().getRootItems();
		
		for(int x=0;x<rootItems.length-1;x++){  
			gridTableViewer_cbf.collapseToLevel(rootItems[x].getData(), 1);
		}  
	}  
	
	/**
	 * Adjusts the existing tree in place to the POD and operator lists currently in
	 * volumeComposite, rather than rebuilding it. It adds missing PODs (with all operators) and
	 * missing operators, removes PODs and operators no longer listed, then sorts both levels into
	 * list order with TOTAL last. Counts in added nodes are empty strings.
	 */
	public void ResetMainCBFTree() 
	{
		ArrayList<String> podList = null;
		String bgColor = "";
		String fontColor = "";
		
		GridItem rootItem[] = gridTableViewer_cbf.getGrid().getRootItems();
		CBFTreeModel addPodItem = null;
		CBFTreeModel addOprItem = null;
		// The copies are edited below, so removing found entries leaves the lists held by
		// volumeComposite unchanged.
		ArrayList<String> OprList = (ArrayList<String>)cbfview.volumeComposite.getOperator().clone();
		ArrayList<String> PodList =  (ArrayList<String>)cbfview.volumeComposite.getPod().clone();
		
		// TOTAL joins the POD list so that an empty tree gets a TOTAL node too.
		if ( !PodList.contains("TOTAL") ) PodList.add("TOTAL");
		
		if ( rootItem.length != 0 )
		{
			// Whatever remains in PodList after this loop is a POD with no root item yet, matched
			// against the text shown in column 0.
			for (int x =0 ;x<rootItem.length;x++){
				
				if (PodList.contains(rootItem[x].getText(0)))
				{
					PodList.remove(rootItem[x].getText(0));
				}			
			}
			
			// Only the first POD's children are checked. An operator shown as " " corresponds to
			// "X" in the list, and what remains in OprList is later added to every POD that lacks
			// it.
			CBFTreeModel podModel = (CBFTreeModel)rootItem[0].getData();
			ArrayList<CBFTreeModel> oprChild = podModel.child;
			CBFTreeModel oprModel =null;
			
			for (int x =0 ;x<oprChild.size();x++){
				oprModel = oprChild.get(x);
				if (OprList.contains(" ".equals(oprModel.getOprCd()) ? "X" : oprModel.getOprCd()))
				{
					OprList.remove(" ".equals(oprModel.getOprCd()) ? "X" : oprModel.getOprCd());
				}			
			}						
			
		}
		CBFTreeModel rootModel = null;
		
		// Reusing the first item's parent keeps new PODs in the same model the viewer already
		// shows. With no items, a new empty root is made and later set as input.
		if ( rootItem.length != 0)  rootModel=((CBFTreeModel)rootItem[0].getData()).getParent();					
		else rootModel= new CBFTreeModel("","","","","","","","","",
				"","","","","","","","","",
				"","","","","","","","","",
				"","","","","","","","","",null);		
		
		boolean isIndexCheck = false;		
	   		
		if (PodList.size() != 0){	
			// With an existing tree, new PODs go in before the last child, which keeps TOTAL at
			// the end; for example, children [A, TOTAL] plus B give [A, B, TOTAL].
			if ( rootItem.length != 0 ) isIndexCheck = true;			
			for (int x =0 ;x<PodList.size();x++){
				bgColor = "";
				fontColor = "";
				if (!"TOTAL".equals(PodList.get(x))) {
					// Every POD other than TOTAL must have an entry of at least two values in the
					// POD color table here, unlike in setTree, which accepts a missing one.
					podList = cbfview.getPodTable().get(PodList.get(x));
					bgColor = podList.get(0);
					fontColor = podList.get(1);
				}
				addPodItem = new CBFTreeModel(bgColor, fontColor, PodList.get(x),"0",
						"","","","","","","","","",
						"","","","","","","","","",
						"","","","","","","","","",
						"","","","","",rootModel);
				// Each new POD gets one empty child per listed operator, in list order. The
				// operator "X" is stored as " ", the blank code.
				for (int y=0;y<cbfview.volumeComposite.getOperator().size();y++){		
					podList = cbfview.getOperTable().get(cbfview.volumeComposite.getOperator().get(y));
					addOprItem = new CBFTreeModel(podList.get(0),podList.get(1),"",(cbfview.volumeComposite.getOperator().get(y).equals("X") ? " " : cbfview.volumeComposite.getOperator().get(y)),
							"","","","","","","","","",
							"","","","","","","","","",
							"","","","","","","","","",
							"","","","","",rootModel); 
					addPodItem.child.add(addOprItem);
				}
				if ( isIndexCheck) rootModel.child.add(rootModel.child.size()-1, addPodItem);
				else rootModel.child.add(rootModel.child.size(), addPodItem);				
			}
			// An existing input is refreshed so the viewer picks up the new children; an empty
			// tree gets rootModel as its first input.
			if ( rootItem.length != 0) {
				gridTableViewer_cbf.update(rootModel,null);
				gridTableViewer_cbf.refresh();
			}
			else  gridTableViewer_cbf.setInput(rootModel);
		}
		
		// Missing operators are added to every root node, including TOTAL and the PODs just
		// created, unless DupCheck finds them already there.
		if (OprList.size() != 0 ){	
			rootItem = gridTableViewer_cbf.getGrid().getRootItems();
			for (int x=0;x<rootItem.length;x++){
				addPodItem = (CBFTreeModel)rootItem[x].getData();
				for (int y=0;y<OprList.size();y++){
					if (DupCheck(addPodItem.child,OprList.get(y))) {
						podList = cbfview.getOperTable().get(OprList.get(y));
						addOprItem = new CBFTreeModel(podList.get(0),podList.get(1),"",OprList.get(y).equals("X") ? " " : OprList.get(y),
								"","","","","","","","","",
								"","","","","","","","","",
								"","","","","","","","","",
								"","","","","",rootModel); 
						addPodItem.child.add(addOprItem);
					}
				}
				gridTableViewer_cbf.update(addPodItem,null);
				gridTableViewer_cbf.refresh();
			}
		}
		
		// Items are fetched again because the additions above may have created new root items.
		rootItem = gridTableViewer_cbf.getGrid().getRootItems();
		
		if ( rootItem.length != 0 )
		{
			List<Integer> IndexList = new ArrayList<Integer>();
			Hashtable<Integer, CBFTreeModel> IndexMap = new Hashtable<Integer, CBFTreeModel>();
			int nTemp = -1;

			for (int x=0;x<rootItem.length;x++){
				CBFTreeModel treeModel = (CBFTreeModel)rootItem[x].getData();
				// A root node's sort key is its POD's position in volumeComposite's POD list. For
				// example, list [B, A] gives B key 0, A key 1 and TOTAL key 999.
				nTemp = cbfview.volumeComposite.getPod().indexOf(treeModel.getPodCd());
				if (nTemp == -1)
				{						
					// A POD that is no longer listed is detached from its parent and left out of
					// the sort. The viewer is refreshed at once, which can dispose its grid item.
					if (!"TOTAL".equals(treeModel.getPodCd().trim()))
					{
						treeModel.child.clear();
						treeModel.getParent().child.remove(treeModel);
						gridTableViewer_cbf.update(treeModel, null);
						gridTableViewer_cbf.refresh();
						continue;
					}
					else
					{
						//Total 은무조건 맨 끝에 붙인다.
						nTemp=999;
					}				
				}			
				IndexList.add(nTemp);				
				IndexMap.put(nTemp, treeModel);
			}
			
			Collections.sort(IndexList, comparator);
			
			// The first root item still alive supplies the root model, because items of removed
			// PODs may already be disposed.
			for (int i=0;i<rootItem.length;i++){
				if (!rootItem[i].isDisposed() )
				{
					rootModel = ((CBFTreeModel)rootItem[i].getData()).getParent();
					break;
				}
			}			
		
			// Children are rebuilt from the sorted keys; a removed POD has no key and is not added
			// back.
			rootModel.child.clear();
			
			for (int i=0;i<IndexList.size();i++){
				rootModel.child.add( IndexMap.get(IndexList.get(i)));
			}		
		
			gridTableViewer_cbf.update(rootModel, null);
			gridTableViewer_cbf.refresh();
			IndexList.clear();
			IndexMap.clear();
			
			rootItem = gridTableViewer_cbf.getGrid().getRootItems();
			
			CBFTreeModel podModel = null;
			ArrayList<CBFTreeModel> Podchild = null;
			CBFTreeModel oprModel = null;
			
			// Same pass for the second level: each POD's operators are ordered by their index in
			// volumeComposite's operator list, and unlisted operators are removed. A code of " "
			// is looked up as "X".
			for (int x=0;x<rootItem.length;x++){							
				podModel = (CBFTreeModel)rootItem[x].getData();
				Podchild = podModel.child;
				IndexList.clear();
				IndexMap.clear();
				for (int y=0;y<Podchild.size();y++){
					oprModel = Podchild.get(y);
					nTemp = cbfview.volumeComposite.getOperator().indexOf(" ".equals(oprModel.getOprCd()) ? "X" : oprModel.getOprCd());
					if (nTemp == -1)
					{
						podModel.child.remove(oprModel);
						// Stepping y back after a removal keeps the loop on the element that moved
						// into this slot.
						y--;
						gridTableViewer_cbf.update(podModel, null);
						gridTableViewer_cbf.refresh();
					}
					else{
						IndexList.add(nTemp);
						IndexMap.put(nTemp, oprModel);						
					}					
				}
				Collections.sort(IndexList, comparator);								
				
				// Podchild is the same list as podModel.child, so clearing it empties the POD
				// before the sorted children are put back.
				Podchild.clear();
				
				for (int y=0;y<IndexList.size();y++){
					podModel.child.add( IndexMap.get(IndexList.get(y)));
				}
				
				gridTableViewer_cbf.update(podModel, null);
				gridTableViewer_cbf.refresh();
			}
		}
	}
	
	/**
	 * Sorts integers in ascending order. It orders the position keys above, so TOTAL's 999 lands
	 * last as long as the lists hold fewer than 999 entries.
	 */
	Comparator<Integer> comparator = new Comparator<Integer>(){
		@Override
		public int compare(Integer o1, Integer o2) {
			
			if (o1 > o2){
				return 1;
			}else{
				if (o1 < o2){
					return -1;
				}else{
					return 0;
				}			
			}
			
		}
	};
	
	/**
	 * Returns true when no child has the operator code, meaning the operator may be added. "X" is
	 * matched against the stored blank code " "; for example, children " " and "K1" with OprName
	 * "X" give false.
	 */
	public boolean DupCheck(ArrayList<CBFTreeModel> OprChild,String OprName)
	{
		ArrayList<String> OprList = new ArrayList<String>();		
		
		for (int i=0;i<OprChild.size();i++)
		{
			OprList.add(OprChild.get(i).oprCd);
		}		
		
		int Index = OprList.indexOf("X".equals(OprName) ? " " : OprName);		
		
		if (Index == -1) return true;
		else return false;			
	}
	
   /**
    * Shows one POD/operator pair. It collapses the tree, expands the POD whose trimmed column-0
    * text equals pod, and selects the first child whose operator code matches oper, comparing
    * blank codes on either side as "X". The volume grid is then collapsed and the same POD
    * expanded there.
    */
   public void SelectionTree(String pod, String oper)
   {
	   collapseAll();
	   CBFTreeModel podDomain = null ; 
	   CBFTreeModel oprDomain = null;
	   ArrayList<CBFTreeModel> oprDomainChild = null;
	   GridItem rootItem[] = gridTableViewer_cbf.getGrid().getRootItems();
	   
	   for (int x=0;x<rootItem.length;x++){
		   if (rootItem[x].getText(0).trim().equals(pod))
		   {
			   gridTableViewer_cbf.expandToLevel(rootItem[x].getData(), 1);
			   podDomain = (CBFTreeModel)rootItem[x].getData();
			   oprDomainChild = podDomain.getChild();
			   for (int y=0;y<oprDomainChild.size();y++)
			   {
				   oprDomain = oprDomainChild.get(y);
				   
				   if ((oprDomain.getOprCd().trim().length() == 0 ? "X" : oprDomain.getOprCd()).equals(oper.trim().length() == 0 ? "X" : oper) )
				   {
					   StructuredSelection selPort = new StructuredSelection(oprDomain);
					   gridTableViewer_cbf.setSelection(selPort);				   
					   
					   break;
				   }	
			   }
		   }
	   }
	   
	   cbfview.volumeComposite.collapseAll();
	   GridItem rootVolumeItem[] = cbfview.volumeComposite.gridTableViewer_volume.getGrid().getRootItems();
	   for (int x=0;x<rootVolumeItem.length;x++){
		   if (rootVolumeItem[x].getText(0).trim().equals(pod))
		   {
			   cbfview.volumeComposite.gridTableViewer_volume.expandToLevel(rootVolumeItem[x].getData(), 1);
			   // The selection index is copied from this grid to the volume grid, so it lands on
			   // the same row only while both grids show rows in the same order. The method
			   // returns after the first matching POD.
			   cbfview.volumeComposite.gridTableViewer_volume.getGrid().setSelection(gridTableViewer_cbf.getGrid().getSelectionIndex());
			   return;
		   }
	   }	  	   
	   
   }	
	
}
