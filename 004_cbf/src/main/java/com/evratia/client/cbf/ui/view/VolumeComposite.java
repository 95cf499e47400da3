package com.evratia.client.cbf.ui.view;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.util.ShowViewAction;
import com.evratia.client.cbf.view.CBFTreeModel;
import com.evratia.client.cbf.view.tree.VolumeContentProvider;
import com.evratia.client.cbf.view.tree.VolumeLabelProvider;
import com.evratia.client.cbf.view.tree.VolumeTreeModel;
import com.evratia.client.code.view.FavoriteCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Adapted to a FormToolkit so it paints like the surrounding form; it keeps the CbfEditorView
 * given at construction and writes straight into that view's main grid and special cargo
 * composite, so it only works inside that editor.
 */
public class VolumeComposite extends Composite{
	
	/**
	 * Failures in the expand and collapse handlers and in the two Input_volume methods are logged
	 * through this logger.
	 */
	private static Logger log = Logger.getLogger(VolumeComposite.class);
	
	/**
	 * Text limit for every cell editor; since the verify listeners admit only digits, the largest
	 * value that can be typed is 9999.
	 */
	private final int MAX_LEN = 4;
	/**
	 * Built on Display.getCurrent(), which is null off the UI thread, so the composite must be
	 * created on the UI thread; the dispose listener in the constructor releases the toolkit with
	 * the composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * Captured once at construction; the error dialog in Input_volume and the view opening in
	 * displayErrorMessage use this window rather than looking up the active one again.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * Column indices used throughout the class: 0 is the tree column with the POD or operator
	 * code, then F, E and Sum for each group, so 1-3 are 20', 4-6 are 40', 7-9 are H/C and 10-12
	 * are 45'.
	 */
	public GridTreeViewer gridTableViewer_volume = null;
	/**
	 * Holds the list fetched or passed in by Input_volume until checkVolumeList swaps in its
	 * padded copy, so after a load it is the POD-major list that setTree built the tree from.
	 */
	public List<CbfVolumeListDomain> volumeList = null;
	
	/**
	 * The editor view passed to the constructor; its composite_cbf grid, specialComposite,
	 * schedule and POD and operator tables are all used from here.
	 */
	private CbfEditorView cbfView = null;
	
	/**
	 * Text of the edited cell when its editor opened, "0" when blank; the commit handlers compare
	 * against it, restore it on a refused edit, and UpdateCbfVolume uses it to shift the parent
	 * total.
	 */
	private String sBeforeItem_volume = "";
	/**
	 * The row's four group Sum cells (columns 3, 6, 9 and 12) captured when an editor opens; they
	 * are cleared at the start of each edit attempt and written back after E-column edits.
	 */
	private String sBeforeItem_SumVolume_20  = "";
	private String sBeforeItem_SumVolume_40 = "";
	private String sBeforeItem_SumVolume_HC = "";
	private String sBeforeItem_SumVolume_45 = "";
	
	/**
	 * One instance of each renderer is shared by all columns and groups of the grid.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	
	/**
	 * POD codes and operator codes in first-seen order, rebuilt by setTree; a blank operator code
	 * is stored as "X". ResetVolumeTree uses them as the wanted order, and getVolumeList and
	 * checkValue take the number of rows per POD from aOperator.
	 */
	private ArrayList<String> aPod = null;
	private ArrayList<String> aOperator = null;
	
	/**
	 * One map per committed edit, appended by UpdateCbfVolume; this class only appends to it and
	 * never clears it.
	 */
	public ArrayList<HashMap<String, Object>> VolumeSave = new ArrayList<HashMap<String,Object>>();
	
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 * @param view
	 */
	public VolumeComposite(Composite parent, int style, CbfEditorView view) {
		
		// Builds a tab folder with one Volume tab whose body holds the grid; the mouse and key
		// listeners and all thirteen columns are set up here, and the content and label providers
		// are attached last.
		super(parent, style);
		
		// The toolkit belongs to this composite, so it is disposed together with it.
		this.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		// Adapting the composite, the tab folder and the grid to the toolkit gives them its colors
		// and border painting.
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		cbfView = view;
		
		// Top tabs with a border; only the Volume tab is created below.
		CTabFolder tabFolder_vs = new CTabFolder(this, SWT.BORDER | SWT.TOP);
		tabFolder_vs.setTabHeight(20);
		Display display = Display.getCurrent();
		// Selected-tab gradient: three colors need two percentages, so the title background fades
		// to the gradient color by 4% and back to the title background by 60%, drawn vertically.
		int colorCount = 3;
		Color[] colors = new Color[colorCount];
		colors[0] = display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND);
		colors[1] = display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
		colors[2] = colors[0];
		int[] percents = new int[colorCount - 1];
		percents[0] = 4;
		percents[1] = 60;
		tabFolder_vs.setSelectionBackground(colors, percents, true);
		tabFolder_vs.setSelectionForeground(display.getSystemColor(SWT.COLOR_TITLE_FOREGROUND));
		tabFolder_vs.setForeground(SharedColors.COLOR_TABFOLDER);
		// Not single mode, so the tab strip draws every tab rather than only the selected one.
		tabFolder_vs.setSingle(false);
		tabFolder_vs.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(tabFolder_vs);
		toolkit.paintBordersFor(tabFolder_vs);
		
		CTabItem tabItem_volume = new CTabItem(tabFolder_vs, SWT.NONE);
		tabItem_volume.setText("Volume");
		
		Composite composite_volume = new Composite(tabFolder_vs, SWT.NONE);
		composite_volume.setBackground(SharedColors.COLOR_WHITE);
		composite_volume.setFont(SharedColors.SYSTEM_FONT_9);
		tabItem_volume.setControl(composite_volume);
		toolkit.paintBordersFor(composite_volume);
		
		// One-column layout with margins of 7 pixels set on each side separately; marginHeight and
		// marginWidth are zeroed so they do not add to them.
		GridLayout gl_composite_volume = new GridLayout(1, false);
		gl_composite_volume.marginRight = 7;
		gl_composite_volume.marginBottom = 7;
		gl_composite_volume.horizontalSpacing = 0;
		gl_composite_volume.marginTop = 7;
		gl_composite_volume.marginLeft = 7;
		gl_composite_volume.marginHeight = 0;
		gl_composite_volume.verticalSpacing = 2;
		gl_composite_volume.marginWidth = 0;
		composite_volume.setLayout(gl_composite_volume);
		
		// With SWT.VIRTUAL the viewer may create child items only when their parents are expanded;
		// getVolumeList and UpdateCbfVolume expand everything before they read rows by index.
		gridTableViewer_volume = new GridTreeViewer(composite_volume, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.VIRTUAL);
		// Hash lookup maps each VolumeTreeModel element to its item quickly, which the many
		// element-based expandToLevel, collapseToLevel, update and getExpandedState calls depend
		// on.
		gridTableViewer_volume.setUseHashlookup(true);
		
		final Grid grid = gridTableViewer_volume.getGrid();
		grid.setItemHeight(20);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		// Anchored left and filling vertically, without grabbing horizontal space, and spanning
		// two rows of the one-column layout.
		grid.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 2));
		grid.setHeaderVisible(true);
		grid.setLineColor(SharedColors.COLOR_LINE);
		// Cell selection is what the key handler and the Return navigation in the editors read
		// through getCellSelection.
		grid.setCellSelectionEnabled(true);
		
		// One editor for the whole grid: each edit creates a new Text and places it over the
		// chosen cell, and each commit or Escape disposes that Text.
		final GridEditor editor = new GridEditor(grid);
		editor.horizontalAlignment = SWT.LEFT;
	    editor.grabHorizontal = true;
	    
	    // Double-click toggles a root row in both grids; mouse-up opens a cell editor at the
	    // clicked point.
	    grid.addMouseListener(new MouseAdapter() {
	    	public void mouseDoubleClick(MouseEvent e) {
	    		
	    		// A double-click with no selected row does nothing, since the rest of the handler
	    		// indexes the selection array.
	    		if(gridTableViewer_volume.getGrid().getSelectionCount() == 0) return;
	    		try {
   					// Looks the editor view up by its id on the active page instead of using the
   					// cbfView field, which this local shadows for the rest of the handler; a
   					// failed lookup ends in the catch below.
   					CbfEditorView cbfView = (CbfEditorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
   					GridTreeViewer cbfMainGrid = cbfView.composite_cbf.gridTableViewer_cbf;
   					GridItem[] volumeTree_RootItems = gridTableViewer_volume.getGrid().getRootItems();
   					GridItem[] volumeTree_SelectItems = gridTableViewer_volume.getGrid().getSelection();
   					GridItem[] cbfMainRootItems = cbfMainGrid.getGrid().getRootItems();
   					
   					// Finds the main-grid root whose column-0 text equals the selected row's
   					// trimmed column-0 text. When nothing matches, for example when an operator
   					// row whose code is not also a POD code is selected, index 0 is kept and the
   					// main grid's first root is the one toggled.
   					int nCbfRoot = 0;
   					for(int x = 0; x < cbfMainRootItems.length; x++) {
   						if(volumeTree_SelectItems[0].getText(0).trim().equals(cbfMainRootItems[x].getText(0))) {
   							nCbfRoot = x;
   							break;
   						}
   					}
   					
   					// An expanded selected row is collapsed one level together with the matching
   					// main-grid root, and the handler stops; only a collapsed row goes on to the
   					// expand path below.
   					if(gridTableViewer_volume.getExpandedState(volumeTree_SelectItems[0].getData())) {
   						gridTableViewer_volume.collapseToLevel(volumeTree_SelectItems[0].getData(), 1);
   						// The length check keeps an empty main grid from being indexed.
   						if(cbfMainRootItems.length != 0) cbfMainGrid.collapseToLevel(cbfMainRootItems[nCbfRoot].getData(), 1);
   						return;
   					} 
   					
   					// Every root in both grids is collapsed first, so after a double-click only
   					// the selected root and its main-grid counterpart are open and both trees show
   					// the same POD.
   					for(int x = 0; x < volumeTree_RootItems.length; x++) {
   						gridTableViewer_volume.collapseToLevel(volumeTree_RootItems[x].getData(), 1);
   					}
   					for(int x = 0; x < cbfMainRootItems.length; x++) {
   						cbfMainGrid.collapseToLevel(cbfMainRootItems[x].getData(), 1);
   					}

   					// Expands one level, showing the operator rows of the selected POD in both
   					// grids.
   					gridTableViewer_volume.expandToLevel(volumeTree_SelectItems[0].getData(), 1);
   					if(cbfMainRootItems.length != 0) cbfMainGrid.expandToLevel(cbfMainRootItems[nCbfRoot].getData(), 1);
   					return;
   				} catch (Exception e2) {
   					// Any failure in the lookup or the toggling is only logged; the user sees no
   					// message.
   					log.error(e2);
   				}
  		  }
			
			public void mouseUp(MouseEvent e) {
				
				// Edits write through to the main CBF grid by row index, so nothing is edited
				// while that grid has no roots.
				if(cbfView.composite_cbf.gridTableViewer_cbf.getGrid().getRootItemCount() == 0) return;
				
				Point pt = new Point(e.x, e.y);
				// The point is passed on because CellEditEvent picks the column by testing which
				// cell bounds contain it, not from the grid's cell selection.
				CellEditEvent(pt, editor);
				
			}
		});
		
		grid.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				
				// Both keys act on the selected cell, so they do nothing while no cell is selected.
				if (gridTableViewer_volume.getGrid().getCellSelection().length == 0) return;
				String sTxt = String.valueOf(e.character);
				
				// A single digit typed on a selected cell opens that cell's editor pre-filled with
				// the digit; other characters fall through to the Return check.
				if(sTxt.matches("[\\d]")) {
					
					// Same guard as mouse-up: no editing while the main grid is empty.
					if(cbfView.composite_cbf.gridTableViewer_cbf.getGrid().getRootItemCount() == 0) return;
					
					// Point x is the column index and y the row; only the first selected cell is
					// used.
					Point pt = gridTableViewer_volume.getGrid().getCellSelection()[0];
					CellEditKeyEvent(sTxt,pt, editor);
				} else if (e.keyCode == SWT.CR) {
					
					// Return toggles the selected root as a double-click does, with the extra
					// checks below.
					Point pt = gridTableViewer_volume.getGrid().getCellSelection()[0];
					GridItem item = gridTableViewer_volume.getGrid().getSelection()[0];
					int column = pt.x;
					
					// Return acts only on a cell that carries its own background color, whereas
					// CellEditKeyEvent opens an editor only on cells without one, so the kind of
					// cell decides whether a key toggles or edits.
					if (item == null) return;
					if (item.getBackground(column) == null) return;
					if(gridTableViewer_volume.getGrid().getSelectionCount() == 0) return;
					
		    		// From here the body repeats the double-click handler: match the selected
		    		// row's column-0 text to a main-grid root, collapse both if the row is open,
		    		// otherwise collapse every root in both grids and expand the row and its
		    		// counterpart.
		    		try {
	   					CbfEditorView cbfView = (CbfEditorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
	   					GridTreeViewer cbfMainGrid = cbfView.composite_cbf.gridTableViewer_cbf;
	   					GridItem[] volumeTree_RootItems = gridTableViewer_volume.getGrid().getRootItems();
	   					GridItem[] volumeTree_SelectItems = gridTableViewer_volume.getGrid().getSelection();
	   					GridItem[] cbfMainRootItems = cbfMainGrid.getGrid().getRootItems();
	   					
	   					int nCbfRoot = 0;
	   					for(int x = 0; x < cbfMainRootItems.length; x++) {
	   						if(volumeTree_SelectItems[0].getText(0).trim().equals(cbfMainRootItems[x].getText(0))) {
	   							nCbfRoot = x;
	   							break;
	   						}
	   					}
	   					
	   					if(gridTableViewer_volume.getExpandedState(volumeTree_SelectItems[0].getData())) {
	   						gridTableViewer_volume.collapseToLevel(volumeTree_SelectItems[0].getData(), 1);
	   						if(cbfMainRootItems.length != 0) cbfMainGrid.collapseToLevel(cbfMainRootItems[nCbfRoot].getData(), 1);
	   						return;
	   					} 
	   					
	   					for(int x = 0; x < volumeTree_RootItems.length; x++) {
	   						gridTableViewer_volume.collapseToLevel(volumeTree_RootItems[x].getData(), 1);
	   					}
	   					for(int x = 0; x < cbfMainRootItems.length; x++) {
	   						cbfMainGrid.collapseToLevel(cbfMainRootItems[x].getData(), 1);
	   					}

	   					gridTableViewer_volume.expandToLevel(volumeTree_SelectItems[0].getData(), 1);
	   					if(cbfMainRootItems.length != 0) cbfMainGrid.expandToLevel(cbfMainRootItems[nCbfRoot].getData(), 1);
	   					return;
	   				} catch (Exception e2) {
	   					log.error(e2);
	   				}
				} 
				
			};
			
			// Empty override; all key handling happens on key press.
			public void keyReleased(KeyEvent e) {
			};
			
		});
		
		toolkit.paintBordersFor(grid);
		
		// Column 0 is the tree column, carrying the expand toggles; getVolumeList reads it as the
		// POD code on root rows and the operator code on child rows, and UpdateCbfVolume reads the
		// parent's text here as the POD code.
		GridViewerColumn gridViewerColumn_POD = new GridViewerColumn(gridTableViewer_volume, SWT.NONE);
		GridColumn gridColumn_POD = gridViewerColumn_POD.getColumn();
		gridColumn_POD.setAlignment(SWT.CENTER);
		gridColumn_POD.setTree(true);
		gridColumn_POD.setResizeable(false);
		gridColumn_POD.setText("POD");
		gridColumn_POD.setWidth(70);
		gridColumn_POD.setHeaderRenderer(headerRenderer);
		
		// Each group adds three columns in the order F, E, Sum, which gives the fixed indices that
		// the editing and summing code uses everywhere in the class.
		GridColumnGroup gridColumnGroup_20 = new GridColumnGroup(grid, SWT.NONE);
		gridColumnGroup_20.setExpanded(true);
		gridColumnGroup_20.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_20.setText("20'");
		
		// F columns (1, 4, 7, 10) are the ones whose edits are checked against the group's Sum
		// before they are saved.
		GridColumn gridColumn_D2_Full = new GridColumn(gridColumnGroup_20, SWT.NONE);
		gridColumn_D2_Full.setAlignment(SWT.CENTER);
		gridColumn_D2_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Full.setCellRenderer(cellRenderer);
		gridColumn_D2_Full.setResizeable(false);
		gridColumn_D2_Full.setSummary(false);
		gridColumn_D2_Full.setText("F");
		gridColumn_D2_Full.setWidth(40);
		
		// E columns (2, 5, 8, 11) are saved without a Sum check, and the row's Sum is put back to
		// its pre-edit value afterwards.
		GridColumn gridColumn_D2_Empty = new GridColumn(gridColumnGroup_20, SWT.NONE);
		gridColumn_D2_Empty.setAlignment(SWT.CENTER);
		gridColumn_D2_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Empty.setCellRenderer(cellRenderer);
		gridColumn_D2_Empty.setResizeable(false);
		gridColumn_D2_Empty.setSummary(false);
		gridColumn_D2_Empty.setText("E");
		gridColumn_D2_Empty.setWidth(40);
		
		// Sum is marked summary-only while F and E are detail-only, which in a Nebula column group
		// means Sum shows while the group is collapsed and F and E while it is expanded; the
		// groups are created expanded. The text at index 3 is read and written either way.
		GridColumn summaryColumn_D2 = new GridColumn(gridColumnGroup_20, SWT.NONE);
		summaryColumn_D2.setAlignment(SWT.CENTER);
		summaryColumn_D2.setHeaderRenderer(headerRenderer);
		summaryColumn_D2.setCellRenderer(cellRenderer);
		summaryColumn_D2.setText("Sum");
		summaryColumn_D2.setWidth(80);
		summaryColumn_D2.setTree(false);
		summaryColumn_D2.setResizeable(false);
		summaryColumn_D2.setDetail(false);
		summaryColumn_D2.setSummary(true);
		
		// Same layout as the 20' group, giving indices 4, 5 and 6.
		GridColumnGroup gridColumnGroup_40 = new GridColumnGroup(grid, SWT.NONE);
		gridColumnGroup_40.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_40.setExpanded(true);
		gridColumnGroup_40.setText("40'");
		
		GridColumn gridColumn_D4_Full = new GridColumn(gridColumnGroup_40, SWT.NONE);
		gridColumn_D4_Full.setAlignment(SWT.CENTER);
		gridColumn_D4_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Full.setCellRenderer(cellRenderer);
		gridColumn_D4_Full.setResizeable(false);
		gridColumn_D4_Full.setSummary(false);
		gridColumn_D4_Full.setText("F");
		gridColumn_D4_Full.setWidth(40);
		
		GridColumn gridColumn_D4_Empty = new GridColumn(gridColumnGroup_40, SWT.NONE);
		gridColumn_D4_Empty.setAlignment(SWT.CENTER);
		gridColumn_D4_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Empty.setCellRenderer(cellRenderer);
		gridColumn_D4_Empty.setResizeable(false);
		gridColumn_D4_Empty.setSummary(false);
		gridColumn_D4_Empty.setText("E");
		gridColumn_D4_Empty.setWidth(40);
		
		GridColumn summaryColumn_D4 = new GridColumn(gridColumnGroup_40, SWT.NONE);
		summaryColumn_D4.setAlignment(SWT.CENTER);
		summaryColumn_D4.setHeaderRenderer(headerRenderer);
		summaryColumn_D4.setCellRenderer(cellRenderer);
		summaryColumn_D4.setText("Sum");
		summaryColumn_D4.setWidth(80);
		summaryColumn_D4.setResizeable(false);
		summaryColumn_D4.setDetail(false);
		summaryColumn_D4.setSummary(true);
		
		// H/C group: indices 7, 8 and 9.
		GridColumnGroup gridColumnGroup_HC = new GridColumnGroup(grid, SWT.NONE);
		gridColumnGroup_HC.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_HC.setExpanded(true);
		gridColumnGroup_HC.setText("H/C");
		
		GridColumn gridColumn_D5_Full = new GridColumn(gridColumnGroup_HC, SWT.NONE);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Full.setCellRenderer(cellRenderer);
		gridColumn_D5_Full.setAlignment(SWT.CENTER);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setSummary(false);
		gridColumn_D5_Full.setText("F");
		gridColumn_D5_Full.setWidth(40);
		
		GridColumn gridColumn_D5_Empty = new GridColumn(gridColumnGroup_HC, SWT.NONE);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setAlignment(SWT.CENTER);
		gridColumn_D5_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Empty.setCellRenderer(cellRenderer);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setSummary(false);
		gridColumn_D5_Empty.setText("E");
		gridColumn_D5_Empty.setWidth(40);
		
		GridColumn summaryColumn_D5 = new GridColumn(gridColumnGroup_HC, SWT.NONE);
		summaryColumn_D5.setAlignment(SWT.CENTER);
		summaryColumn_D5.setHeaderRenderer(headerRenderer);
		summaryColumn_D5.setCellRenderer(cellRenderer);
		summaryColumn_D5.setText("Sum");
		summaryColumn_D5.setWidth(80);
		summaryColumn_D5.setResizeable(false);
		summaryColumn_D5.setDetail(false);
		summaryColumn_D5.setSummary(true);
		
		// 45' group: indices 10, 11 and 12, the last columns of the grid, which is why Return on
		// column 11 wraps to column 1 of the next row.
		GridColumnGroup gridColumnGroup_45 = new GridColumnGroup(grid, SWT.NONE);
		gridColumnGroup_45.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_45.setExpanded(true);
		gridColumnGroup_45.setText("45'");
		
		GridColumn gridColumn_D7_Full = new GridColumn(gridColumnGroup_45, SWT.NONE);
		gridColumn_D7_Full.setAlignment(SWT.CENTER);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Full.setCellRenderer(cellRenderer);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setSummary(false);
		gridColumn_D7_Full.setText("F");
		gridColumn_D7_Full.setWidth(40);
		
		GridColumn gridColumn_D7_Empty = new GridColumn(gridColumnGroup_45, SWT.NONE);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setAlignment(SWT.CENTER);
		gridColumn_D7_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Empty.setCellRenderer(cellRenderer);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setSummary(false);
		gridColumn_D7_Empty.setText("E");
		gridColumn_D7_Empty.setWidth(40);
		
		GridColumn summaryColumn_D7 = new GridColumn(gridColumnGroup_45, SWT.NONE);
		summaryColumn_D7.setResizeable(false);
		summaryColumn_D7.setAlignment(SWT.CENTER);
		summaryColumn_D7.setHeaderRenderer(headerRenderer);
		summaryColumn_D7.setCellRenderer(cellRenderer);
		summaryColumn_D7.setText("Sum");
		summaryColumn_D7.setWidth(80);
		summaryColumn_D7.setDetail(false);
		summaryColumn_D7.setSummary(true);
		
		// Providers are attached once all columns exist; setTree later supplies the
		// VolumeTreeModel root as input.
		gridTableViewer_volume.setContentProvider(new VolumeContentProvider());
		gridTableViewer_volume.setLabelProvider(new VolumeLabelProvider());
		// Makes the only tab the selected one so the grid is visible from the start.
		tabFolder_vs.setSelection(tabItem_volume);

	}
	
	/**
	 * Fetches the rows for the current schedule from the server, pads them with checkVolumeList
	 * and rebuilds the tree. A null server result sets volumeList to null and leaves the grid as
	 * it was; any exception is logged and shown in an error dialog on the captured window.
	 */
	public void Input_volume() {
		
		try {
			 
			this.volumeList = getVolume();
			if(this.volumeList == null) return;
			checkVolumeList();
			setTree(this.volumeList);
			
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}
	
	/**
	 * Same pipeline for a list supplied by the caller. There is no null check, so a null list
	 * fails inside checkVolumeList and ends in the error dialog.
	 */
	public void Input_volume(List<CbfVolumeListDomain> list) {
		
		try {
			
			this.volumeList = list;
			checkVolumeList();
			setTree(this.volumeList);
			
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}
	
	/**
	 * Turns volumeList into a complete POD-major matrix: every POD gets a row followed by one row
	 * for every operator that appears anywhere in the input, in first-seen order. Combinations
	 * missing from the input become placeholders with every quantity and weight set to "0".
	 */
	private void checkVolumeList() {
		
		List<CbfVolumeListDomain> list = this.volumeList;
		List<String> podList = new ArrayList<String>(20);
		List<String> oprList = new ArrayList<String>(20);
		
		// 1. POD, OPERATOR 만  추출 (중복  없이)
		for (CbfVolumeListDomain domain : list) {
			 // A row counts as a POD row when its POD code is non-empty, otherwise as an operator
			 // row when its operator code is non-empty; a row with both empty adds to neither
			 // list.
			 if (domain.getPodCd().length() != 0) {
				 if (!podList.contains(domain.getPodCd())) podList.add(domain.getPodCd());
			 } else if (domain.getOprCd().length() != 0) {
				 if (!oprList.contains(domain.getOprCd())) oprList.add(domain.getOprCd());
			 }
		}
		
		// Builds the skeleton: with PODs A and B and operators X and Y the list is A, X, Y, B, X,
		// Y, that is podList.size() × (oprList.size() + 1) entries.
		CbfVolumeListDomain podDomain, oprDomain;
		List<CbfVolumeListDomain> saveList = new ArrayList<CbfVolumeListDomain>();
		for (int x = 0; x < podList.size(); x++) {
			podDomain = new CbfVolumeListDomain();
			podDomain.setPodCd(podList.get(x));
			podDomain.setOprCd("");
			podDomain.setVe2Qty("0");
			podDomain.setVe4Qty("0");
			podDomain.setVehQty("0");
			podDomain.setVelQty("0");
			podDomain.setVf2Qty("0");
			podDomain.setVf4Qty("0");
			podDomain.setVfhQty("0");
			podDomain.setVflQty("0");
			podDomain.setVe2TotWgt("0");
			podDomain.setVe4TotWgt("0");
			podDomain.setVehTotWgt("0");
			podDomain.setVelTotWgt("0");
			podDomain.setVf2TotWgt("0");
			podDomain.setVf4TotWgt("0");
			podDomain.setVfhTotWgt("0");
			podDomain.setVflTotWgt("0");
			saveList.add(podDomain);
			for (int z = 0; z < oprList.size(); z++) {
				oprDomain = new CbfVolumeListDomain();
				oprDomain.setPodCd("");
				oprDomain.setOprCd(oprList.get(z));
				oprDomain.setVe2Qty("0");
				oprDomain.setVe4Qty("0");
				oprDomain.setVehQty("0");
				oprDomain.setVelQty("0");
				oprDomain.setVf2Qty("0");
				oprDomain.setVf4Qty("0");
				oprDomain.setVfhQty("0");
				oprDomain.setVflQty("0");
				oprDomain.setVe2TotWgt("0");
				oprDomain.setVe4TotWgt("0");
				oprDomain.setVehTotWgt("0");
				oprDomain.setVelTotWgt("0");
				oprDomain.setVf2TotWgt("0");
				oprDomain.setVf4TotWgt("0");
				oprDomain.setVfhTotWgt("0");
				oprDomain.setVflTotWgt("0");
				saveList.add(oprDomain);
			}
		}
		
		// Fills the skeleton in input order. A POD row replaces its placeholder and remembers its
		// index; an operator row replaces the first matching placeholder after that index, which
		// lies in the current POD's block. Operator rows must therefore follow their POD row:
		// input A, Y, B, X puts A at 0, Y at 2, B at 3 and X at 4.
		int currentPodIndex = -1;
		for (int i = 0; i < list.size(); i++) {
			CbfVolumeListDomain tmpDomain = list.get(i);
			if (tmpDomain.getPodCd().trim().length() != 0) {
				String pod = tmpDomain.getPodCd();
				for (int j = 0; j < saveList.size(); j++) {
					if (pod.equals(saveList.get(j).getPodCd())) {
						currentPodIndex = j;
						saveList.set(j, tmpDomain);
						break;
					}
				}
			} else {
				String opr = tmpDomain.getOprCd();
				// An operator row before any POD row finds currentPodIndex at -1, so the search
				// starts at 0 and lands in the first POD's block; a second row for the same
				// operator under one POD overwrites the first.
				for (int j = currentPodIndex + 1; j < saveList.size(); j++) {
					if (opr.equals(saveList.get(j).getOprCd())) {
						saveList.set(j, tmpDomain);
						break;
					}
				}
			}
		}
		
		// The caller's list is not modified; only the field now points at the padded list.
		this.volumeList = saveList;
	}
	
	/**
	 * Builds the VolumeTreeModel tree from a POD-major list: each POD row becomes a child of an
	 * invisible root and each other row a child of the most recent POD row. The list must start
	 * with a POD row, which checkVolumeList's output does whenever it is non-empty. aPod and
	 * aOperator are rebuilt here in first-seen order.
	 */
	@SuppressWarnings("unchecked")
	private void setTree(List<CbfVolumeListDomain> cbfList) {
		
		int nCnt = cbfList.size();
		// Placeholder only; every iteration replaces it with a list element.
		CbfVolumeListDomain returnVo = new CbfVolumeListDomain();
		// The invisible root has empty texts and no parent; the viewer shows only its children.
		VolumeTreeModel root = new VolumeTreeModel("", "", "", "", "", "", "", "", "", "", "", "", null); //root
		VolumeTreeModel topItem = null, subItem = null;
		
		aPod = new ArrayList<String>();
		aOperator = new ArrayList<String>();
		ArrayList<String> podList = null;
		String bgColor = "", fontColor = "";
		
		for(int i = 0; i < nCnt; i++) {
			
			returnVo = cbfList.get(i);
			if(returnVo.getPodCd().trim().length() != 0) {
				bgColor = "";
				fontColor = "";
				// The TOTAL row gets no colors; any other POD takes element 0 of its POD-table
				// entry as background and element 1 as font color, and a POD missing from the
				// table gets empty strings.
				if(!"TOTAL".equals(returnVo.getPodCd())) {
					podList = cbfView.getPodTable().get(returnVo.getPodCd());
					bgColor = podList == null ? "" : podList.get(0);
					fontColor = podList == null ? "" : podList.get(1);
				}
				// Quantities are passed in column order, F then E for 20', 40', H/C and 45', so
				// they land under columns 1-2, 4-5, 7-8 and 10-11; no Sum value is passed.
				topItem = new VolumeTreeModel(bgColor, fontColor, returnVo.getPodCd(), returnVo.getOprCd(), returnVo.getVf2Qty(), returnVo.getVe2Qty(), returnVo.getVf4Qty(), returnVo.getVe4Qty(), returnVo.getVfhQty(), returnVo.getVehQty(), returnVo.getVflQty(), returnVo.getVelQty(), root);
				root.child.add(topItem);
				if(!aPod.contains(returnVo.getPodCd())) aPod.add(returnVo.getPodCd());
			} else {
				// A blank operator code is looked up, and recorded in aOperator, under the key
				// "X", so an operator " " uses the "X" entry of the operator table.
				ArrayList<String> operList = cbfView.getOperTable().get(returnVo.getOprCd().trim().length() == 0 ? "X" : returnVo.getOprCd());
				subItem = new VolumeTreeModel(operList == null ? "" : operList.get(0), operList == null ? "" : operList.get(1), returnVo.getPodCd(), returnVo.getOprCd(), returnVo.getVf2Qty(), returnVo.getVe2Qty(), returnVo.getVf4Qty(), returnVo.getVe4Qty(), returnVo.getVfhQty(), returnVo.getVehQty(), returnVo.getVflQty(), returnVo.getVelQty(), topItem);
				topItem.child.add(subItem);
				if(!aOperator.contains(returnVo.getOprCd().trim().length() == 0 ? "X" : returnVo.getOprCd())) aOperator.add(returnVo.getOprCd().trim().length() == 0 ? "X" : returnVo.getOprCd());
			}
		}
		
		// Setting a new input rebuilds the viewer from this root, replacing the previous tree.
		gridTableViewer_volume.setInput(root);
		
	}
	
	/**
	 * Creates an empty list on first use so callers never get null; the field itself is returned,
	 * so a caller that changes it changes the order ResetVolumeTree reconciles against.
	 */
	public ArrayList<String> getPod() {
		
		if(aPod == null) aPod = new ArrayList<String>(0);
		return aPod;
	}
	
	/**
	 * Replaces the POD order; ResetVolumeTree adds rows for codes in this list, drops rows whose
	 * codes are missing from it and sorts the rest into its order.
	 */
	public void setPod(ArrayList<String> pod) {
		
		this.aPod = pod;
	}
	
	/**
	 * Same lazy creation as getPod; getVolumeList and checkValue take the number of rows under
	 * each POD from this list's size.
	 */
	public ArrayList<String> getOperator() {
		
		if(aOperator == null) aOperator = new ArrayList<String>(0);
		return aOperator;
	}
	
	/**
	 * Replaces the operator list; the lists hold "X" for a blank operator, as setTree records it
	 * and as ResetVolumeTree and DupCheck compare it.
	 */
	public void setOperator(ArrayList<String> operator) {
		
		this.aOperator = operator;
	}
	
	/**
	 * Reads the grid back into domain objects, one per row in display order. Every row is expanded
	 * first so all items exist and indices are continuous, then each root's expanded state is
	 * restored. Rows are classified by position: with O operators, rows 0, O+1, 2(O+1) and so on
	 * are POD rows, so with O = 2 rows 0, 3 and 6 are PODs, and every POD must have exactly
	 * aOperator.size() children.
	 */
	public List<CbfVolumeListDomain> getVolumeList() {
		
		List<CbfVolumeListDomain> Volume = new ArrayList<CbfVolumeListDomain>();
		ArrayList<Boolean> aState = new ArrayList<Boolean>(10); 
		int nOperatorSize = getOperator().size();
		GridItem[] rootItem = gridTableViewer_volume.getGrid().getRootItems();
		int nSumCnt =	rootItem.length;
		
		// No roots: returns the empty list without expanding anything.
		if(nSumCnt == 0) return Volume;
		
		for(int x = 0; x < nSumCnt; x++) {
			// Each root's state is remembered before expandAll so it can be put back at the end.
			aState.add(x, gridTableViewer_volume.getExpandedState(rootItem[x].getData()));
		}
		
		gridTableViewer_volume.expandAll();
		int nVolumeCnt = gridTableViewer_volume.getGrid().getItemCount();
		
		GridItem VolumeItem = null;
		int nRoot = 0;
		
		for(int x = 0; x < nVolumeCnt; x++) {
			
			 VolumeItem = gridTableViewer_volume.getGrid().getItem(x);
			 CbfVolumeListDomain volumeDomain = new CbfVolumeListDomain();
			 
			 // Row x is a POD row when it equals nRoot × (O + 1), nRoot being the number of POD
			 // rows already seen.
			 if(x == nRoot * (nOperatorSize + 1)) {
				 volumeDomain.setPodCd(VolumeItem.getText(0));
				 volumeDomain.setOprCd("");
				 nRoot++;
			 } else {
				volumeDomain.setOprCd(VolumeItem.getText(0));
				volumeDomain.setPodCd("");
			 }
			 
			 // Only the F and E cells are read; the Sum columns 3, 6, 9 and 12 are skipped and the
			 // domain's weight fields stay unset.
			 volumeDomain.setVf2Qty(VolumeItem.getText(1));
			 volumeDomain.setVe2Qty(VolumeItem.getText(2));
			 volumeDomain.setVf4Qty(VolumeItem.getText(4));
			 volumeDomain.setVe4Qty(VolumeItem.getText(5));
			 volumeDomain.setVfhQty(VolumeItem.getText(7));
			 volumeDomain.setVehQty(VolumeItem.getText(8));
			 volumeDomain.setVflQty(VolumeItem.getText(10));
			 volumeDomain.setVelQty(VolumeItem.getText(11));
			 Volume.add(volumeDomain);
			 
		 }
		 
		 // Restores the remembered expansion root by root.
		 for(int x = 0; x < rootItem.length; x++) {
			 if(aState.get(x)) {
				 gridTableViewer_volume.expandToLevel(rootItem[x].getData(), 1);
			 } else {
				 gridTableViewer_volume.collapseToLevel(rootItem[x].getData(), 1);
			 }
	  	}
		
		return Volume;
		
	}
	
	/**
	 * Builds the query map for CbfManagerServer.CbfVolume from the editor view's schedule array
	 * and forecast number. The schedule array must have at least five entries: index 0 goes to
	 * vslCd, 1 to skdVoyNo, 2 to laneCd, 3 to polCd and 4 to skdDirCd. dvnCd is sent empty here,
	 * while UpdateCbfVolume sends "U" under the same key.
	 */
	private ArrayList<CbfVolumeListDomain> getVolume() {
		
		 String[] aSchedule = cbfView.getSchedule();
		 HashMap<String, Object> map = new HashMap<String, Object>();
		 map.put("dvnCd", "");
		 map.put("laneCd", aSchedule[2]);
		 map.put("sysUser", Activator.getUSER());
		 map.put("vslCd", aSchedule[0]);
		 map.put("skdVoyNo", aSchedule[1]);
		 map.put("skdDirCd", aSchedule[4]);
		 map.put("polCd", aSchedule[3]);
		 map.put("bkgFcastNo", cbfView.getBkgFcastNo());
		 
		 return CbfManagerServer.getInstance().CbfVolume(map);
				 
	}
	
	/**
	 * Removes the grid items directly without touching the viewer input, aPod, aOperator or
	 * volumeList.
	 */
	public void ClearAll() {
		
		gridTableViewer_volume.getGrid().removeAll();
		
	}
	
	/**
	 * Collapses each root by one level, which hides every operator row; GridCloseAll does the
	 * same.
	 */
	public void collapseAll(){
		
		GridItem[] rootItems = gridTableViewer_volume.getGrid().getRootItems();
		for(int x = 0; x < rootItems.length; x++) {
			gridTableViewer_volume.collapseToLevel(rootItems[x].getData(), 1);
	    }
		
	}
	
	/**
	 * Returns the model of the first selected row, or null when nothing is selected;
	 * UpdateCbfVolume writes the new quantity into whatever row is selected when the commit runs.
	 */
	private VolumeTreeModel getCbfVolume(){
		
		IStructuredSelection selection = (IStructuredSelection) gridTableViewer_volume.getSelection();
		return (VolumeTreeModel) selection.getFirstElement();
		
	}
	
	/**
	 * Opens a Text editor for the cell under a mouse-up point. It scans rows from the selected
	 * index downward, testing every column's bounds against the point, and stops when the point
	 * hits an editable column (1, 2, 4, 5, 7, 8, 10 or 11), when a scanned row has no cell in the
	 * client area, or when a scanned row has background colors on its first three cells. A hit on
	 * column 0 or a Sum column opens nothing and does not end the scan. The whole method holds the
	 * class-wide lock, as do CellEditKeyEvent and UpdateCbfVolume.
	 */
	private void CellEditEvent(Point pt, final GridEditor editor) {
		synchronized (VolumeComposite.class) {

			// Cleared first, so they stay empty when the point hits no editable cell.
			sBeforeItem_SumVolume_20 = "";
			sBeforeItem_SumVolume_40 = "";
			sBeforeItem_SumVolume_HC = "";
			sBeforeItem_SumVolume_45 = "";

			Rectangle clientArea = gridTableViewer_volume.getGrid().getClientArea();
			int x;
			boolean visible;
			int index = gridTableViewer_volume.getGrid().getSelectionIndex();
			// Nothing selected, nothing to edit.
			if (index == -1) return;
			while (index < gridTableViewer_volume.getGrid().getItemCount()) {

				visible = false;
				final GridItem item = gridTableViewer_volume.getGrid().getItem(index);
				// Rows whose cells 0, 1 and 2 all have background colors are not edited, and the
				// method returns as soon as the scan reaches one.
				if (item.getBackground(0) != null && item.getBackground(1) != null && item.getBackground(2) != null) return;

				for (x = 0; x < gridTableViewer_volume.getGrid().getColumnCount(); x++) {
					Rectangle rect = item.getBounds(x);

					if (rect.contains(pt)) {
						final int column = x;
						// Saves the pre-edit value, a blank cell counting as "0", and all four Sum
						// cells of the row; the commit handlers compare against and restore from
						// these.
						sBeforeItem_volume = item.getText(column).trim().length() == 0 ? "0" : item.getText(column);
						sBeforeItem_SumVolume_20 = item.getText(3);
						sBeforeItem_SumVolume_40 = item.getText(6);
						sBeforeItem_SumVolume_HC = item.getText(9);
						sBeforeItem_SumVolume_45 = item.getText(12);

						// Column 1, 20' F. The Text accepts only digits, at most MAX_LEN of them,
						// and commits on focus loss or Return.
						if (column == 1) {
							final Text text_d2_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d2_f.setTextLimit(MAX_LEN);
							text_d2_f.addVerifyListener(new VerifyListener() {
								public void verifyText(VerifyEvent e) {
									e.doit = e.text.matches("[\\d]*");
								}
							});
							text_d2_f.addKeyListener(new KeyAdapter() {
								public void keyReleased(KeyEvent e) {

									// Emptying the editor clears this cell's background color in
									// the volume grid.
									if (text_d2_f.getText().trim().length() == 0) item.setBackground(column, null);
								}
							});
							Listener textListener = new Listener() {
								public void handleEvent(final Event e) {
									switch (e.type) {
										// Focus loss commits: the editor text is written into the
										// cell first, then the Text is disposed, and nothing more
										// happens when the text equals the saved pre-edit value.
										case SWT.FocusOut:
											item.setText(column, text_d2_f.getText());
											text_d2_f.dispose();
											if (!sBeforeItem_volume.equals(item.getText(column))) {

												// An emptied editor fails this parse, so clearing
												// the cell shows the not-numeric message and puts
												// the old value back.
												try {
													Integer.valueOf(item.getText(column));
												} catch (Exception e1) {
													ErrorMSG("Volume - It is not a numeric.");
													item.setText(column, sBeforeItem_volume);
													return;
												}

												// CheckTotal is the row's 20' Sum shifted by the
												// change, Sum + (new − old). With old 10, Sum 3 and
												// new 5, nAmount is 7 and CheckTotal is −2, so the
												// edit is refused and 10 is restored; with new 12
												// CheckTotal is 5 and the edit is saved.
												int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(3)).intValue();
												int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
												// Rewrites the cell as a plain integer, so "007"
												// becomes "7".
												item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
												if (CheckTotal < 0) {
													ErrorMSG("[20'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
													item.setText(column, sBeforeItem_volume);
												} else if (CheckTotal >= 0) {
													// UpdateCbfVolume runs before the Sum is written: it
													// sets this row's Sum to the main grid's F + E
													// total, and the next line then overwrites it with
													// CheckTotal.
													UpdateCbfVolume(getCbfVolume(), item, column, "2");
													item.setText(3, CheckTotal + "");
													Message("Volume - Success!");
												}

											}
											break;
										// Return commits like focus loss and then moves the cell
										// selection; Escape skips to the dispose below without
										// writing the editor text; any other traversal returns
										// without cancelling, so its default proceeds and the
										// focus-out commit runs if focus leaves the editor.
										case SWT.Traverse:
											switch (e.detail) {
												case SWT.TRAVERSE_RETURN:
													item.setText(column, text_d2_f.getText());
													text_d2_f.dispose();
													if (!sBeforeItem_volume.equals(item.getText(column))) {

														try {
															Integer.valueOf(item.getText(column));
														} catch (Exception e1) {
															ErrorMSG("Volume - It is not a numeric.");
															item.setText(column, sBeforeItem_volume);
															return;
														}

														int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(3)).intValue();
														int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
														item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
														if (CheckTotal < 0) {
															ErrorMSG("[20'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
															item.setText(column, sBeforeItem_volume);
														} else if (CheckTotal >= 0) {
															UpdateCbfVolume(getCbfVolume(), item, column, "2");
															item.setText(3, CheckTotal + "");
															Message("Volume - Success!");
														}

													}
													// Moves the selection one column right, from F to
													// the E cell of the same group.
													final Point selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													break;
												case SWT.TRAVERSE_ESCAPE:
													break;
												default:
													return;
											}
											// Reached by Return and Escape; doit = false stops the
											// traversal, so the key does nothing further in the
											// grid or shell.
											text_d2_f.dispose();
											e.doit = false;
											break;
									}
								}
							};
							text_d2_f.addListener(SWT.FocusOut, textListener);
							text_d2_f.addListener(SWT.Traverse, textListener);
							// The editor sits over column x of the row, filled with the current
							// cell text and fully selected, so typing replaces the old value.
							editor.setEditor(text_d2_f, item, x);
							text_d2_f.setText(item.getText(x));
							text_d2_f.selectAll();
							text_d2_f.setFocus();
							return;
						} else if (column == 2) {
							// Column 2, 20' E: saved without a Sum check, and the row's Sum is
							// reset afterwards to the value captured when the editor opened.
							final Text text_d2_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d2_e.setTextLimit(MAX_LEN);
							text_d2_e.addVerifyListener(new VerifyListener() {
								public void verifyText(VerifyEvent e) {
									e.doit = e.text.matches("[\\d]*");
								}
							});
							text_d2_e.addKeyListener(new KeyAdapter() {
								public void keyReleased(KeyEvent e) {

									if (text_d2_e.getText().trim().length() == 0) item.setBackground(column, null);
								}
							});
							Listener textListener = new Listener() {
								public void handleEvent(final Event e) {
									switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_d2_e.getText());
											text_d2_e.dispose();
											if (!sBeforeItem_volume.equals(item.getText(column))) {

												try {
													Integer.valueOf(item.getText(column));
												} catch (Exception e1) {
													ErrorMSG("Volume - It is not a numeric.");
													item.setText(column, sBeforeItem_volume);
													// On a non-numeric value the Sum is restored as well
													// as the cell.
													item.setText(3, sBeforeItem_SumVolume_20);
													return;
												}

												// UpdateCbfVolume rewrites this row's Sum from the
												// main grid, and the lines after it restore the
												// captured Sum, so an E edit leaves the volume row's
												// Sum as it was.
												UpdateCbfVolume(getCbfVolume(), item, column, "2");
												item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
												item.setText(3, sBeforeItem_SumVolume_20);
											}
											break;
										case SWT.Traverse:
											switch (e.detail) {
												case SWT.TRAVERSE_RETURN:
													item.setText(column, text_d2_e.getText());
													text_d2_e.dispose();
													if (!sBeforeItem_volume.equals(item.getText(column))) {

														try {
															Integer.valueOf(item.getText(column));
														} catch (Exception e1) {
															ErrorMSG("Volume - It is not a numeric.");
															item.setText(column, sBeforeItem_volume);
															item.setText(3, sBeforeItem_SumVolume_20);
															return;
														}

														UpdateCbfVolume(getCbfVolume(), item, column, "2");
														item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
														item.setText(3, sBeforeItem_SumVolume_20);
													}
													final Point selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
													// Moves two columns right, from E past the Sum
													// column to the next group's F cell, here from
													// column 2 to 4.
													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 2, selPt.y));
													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													break;
												case SWT.TRAVERSE_ESCAPE:
													break;
												default:
													return;
											}
											text_d2_e.dispose();
											e.doit = false;
											break;
									}
								}
							};
							text_d2_e.addListener(SWT.FocusOut, textListener);
							text_d2_e.addListener(SWT.Traverse, textListener);
							editor.setEditor(text_d2_e, item, x);
							text_d2_e.setText(item.getText(x));
							text_d2_e.selectAll();
							text_d2_e.setFocus();
							return;
						} else if (column == 4) {
							// Column 4, 40' F: same rules as column 1, checked against the 40' Sum
							// at index 6 and saved with size code "4".
							final Text text_d4_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d4_f.setTextLimit(MAX_LEN);
							text_d4_f.addVerifyListener(new VerifyListener() {
								public void verifyText(VerifyEvent e) {
									e.doit = e.text.matches("[\\d]*");
								}
							});
							text_d4_f.addKeyListener(new KeyAdapter() {
								public void keyReleased(KeyEvent e) {

									if (text_d4_f.getText().trim().length() == 0) item.setBackground(column, null);
								}
							});
							Listener textListener = new Listener() {
								public void handleEvent(final Event e) {
									switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_d4_f.getText());
											text_d4_f.dispose();
											if (!sBeforeItem_volume.equals(item.getText(column))) {

												try {
													Integer.valueOf(item.getText(column));
												} catch (Exception e1) {
													ErrorMSG("Volume - It is not a numeric.");
													item.setText(column, sBeforeItem_volume);
													return;
												}

												// With old 8, Sum 8 and new 0, nAmount is 0 and
												// CheckTotal is 0, which is still accepted; only a
												// negative result is refused.
												int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(6)).intValue();
												int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
												item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
												if (CheckTotal < 0) {
													ErrorMSG("[40'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
													item.setText(column, sBeforeItem_volume);
												} else if (CheckTotal >= 0) {
													UpdateCbfVolume(getCbfVolume(), item, column, "4");
													item.setText(6, CheckTotal + "");
													Message("Volume - Success!");
												}
											}
											break;
										case SWT.Traverse:
											switch (e.detail) {
												case SWT.TRAVERSE_RETURN:
													item.setText(column, text_d4_f.getText());
													text_d4_f.dispose();
													if (!sBeforeItem_volume.equals(item.getText(column))) {

														try {
															Integer.valueOf(item.getText(column));
														} catch (Exception e1) {
															ErrorMSG("Volume - It is not a numeric.");
															item.setText(column, sBeforeItem_volume);
															return;
														}

														int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(6)).intValue();
														int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
														item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
														if (CheckTotal < 0) {
															ErrorMSG("[40'] - (Volume[] -  Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
															item.setText(column, sBeforeItem_volume);
														} else if (CheckTotal >= 0) {
															UpdateCbfVolume(getCbfVolume(), item, column, "4");
															item.setText(6, CheckTotal + "");
															Message("Volume - Success!");
														}
													}
													final Point selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));

													break;
												case SWT.TRAVERSE_ESCAPE:
													break;
												default:
													return;
											}
											text_d4_f.dispose();
											e.doit = false;
											break;
									}
								}
							};
							text_d4_f.addListener(SWT.FocusOut, textListener);
							text_d4_f.addListener(SWT.Traverse, textListener);
							editor.setEditor(text_d4_f, item, x);
							text_d4_f.setText(item.getText(x));
							text_d4_f.selectAll();
							text_d4_f.setFocus();
							return;
						} else if (column == 5) {
							// Column 5, 40' E: like column 2, restoring the 40' Sum at index 6 and
							// saving with size code "4".
							final Text text_d4_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d4_e.setTextLimit(MAX_LEN);
							text_d4_e.addVerifyListener(new VerifyListener() {
								public void verifyText(VerifyEvent e) {
									e.doit = e.text.matches("[\\d]*");
								}
							});
							text_d4_e.addKeyListener(new KeyAdapter() {
								public void keyReleased(KeyEvent e) {

									if (text_d4_e.getText().trim().length() == 0) item.setBackground(column, null);
								}
							});
							Listener textListener = new Listener() {
								public void handleEvent(final Event e) {
									switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_d4_e.getText());
											text_d4_e.dispose();
											if (!sBeforeItem_volume.equals(item.getText(column))) {

												try {
													Integer.valueOf(item.getText(column));
												} catch (Exception e1) {
													ErrorMSG("Volume - It is not a numeric.");
													item.setText(column, sBeforeItem_volume);
													item.setText(6, sBeforeItem_SumVolume_40);
													return;
												}

												UpdateCbfVolume(getCbfVolume(), item, column, "4");
												item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
												item.setText(6, sBeforeItem_SumVolume_40);
											}
											break;
										case SWT.Traverse:
											switch (e.detail) {
												case SWT.TRAVERSE_RETURN:
													item.setText(column, text_d4_e.getText());
													text_d4_e.dispose();
													if (!sBeforeItem_volume.equals(item.getText(column))) {

														try {
															Integer.valueOf(item.getText(column));
														} catch (Exception e1) {
															ErrorMSG("Volume - It is not a numeric.");
															item.setText(column, sBeforeItem_volume);
															item.setText(6, sBeforeItem_SumVolume_40);
															return;
														}

														UpdateCbfVolume(getCbfVolume(), item, column, "4");
														item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
														item.setText(6, sBeforeItem_SumVolume_40);
													}

													final Point selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
													// Return moves one column right here, from column 5
													// to the 40' Sum at column 6, while columns 2 and 8
													// move two.
													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													break;
												case SWT.TRAVERSE_ESCAPE:
													break;
												default:
													return;
											}
											text_d4_e.dispose();
											e.doit = false;
											break;
									}
								}
							};
							text_d4_e.addListener(SWT.FocusOut, textListener);
							text_d4_e.addListener(SWT.Traverse, textListener);
							editor.setEditor(text_d4_e, item, x);
							text_d4_e.setText(item.getText(x));
							text_d4_e.selectAll();
							text_d4_e.setFocus();
							return;
						} else if (column == 7) {
							// Column 7, H/C F: checked against the Sum at index 9 and saved with
							// size code "H".
							final Text text_d5_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d5_f.setTextLimit(MAX_LEN);
							text_d5_f.addVerifyListener(new VerifyListener() {
								public void verifyText(VerifyEvent e) {
									e.doit = e.text.matches("[\\d]*");
								}
							});
							text_d5_f.addKeyListener(new KeyAdapter() {
								public void keyReleased(KeyEvent e) {

									if (text_d5_f.getText().trim().length() == 0) item.setBackground(column, null);
								}
							});
							Listener textListener = new Listener() {
								public void handleEvent(final Event e) {
									switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_d5_f.getText());
											text_d5_f.dispose();
											if (!sBeforeItem_volume.equals(item.getText(column))) {

												try {
													Integer.valueOf(item.getText(column));
												} catch (Exception e1) {
													ErrorMSG("Volume - It is not a numeric.");
													item.setText(column, sBeforeItem_volume);
													return;
												}

												// With old 4, Sum 4 and new 1, nAmount is 0 and
												// CheckTotal is 1, so the edit is saved and the H/C
												// Sum becomes 1.
												int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(9)).intValue();
												int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
												item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
												if (CheckTotal < 0) {
													ErrorMSG("[H/C] - (Volume[] -  Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
													item.setText(column, sBeforeItem_volume);
												} else if (CheckTotal >= 0) {
													UpdateCbfVolume(getCbfVolume(), item, column, "H");
													item.setText(9, CheckTotal + "");
													Message("Volume - Success!");
												}
											}
											break;
										case SWT.Traverse:
											switch (e.detail) {
												case SWT.TRAVERSE_RETURN:
													item.setText(column, text_d5_f.getText());
													text_d5_f.dispose();
													if (!sBeforeItem_volume.equals(item.getText(column))) {

														try {
															Integer.valueOf(item.getText(column));
														} catch (Exception e1) {
															ErrorMSG("Volume - It is not a numeric.");
															item.setText(column, sBeforeItem_volume);
															return;
														}

														int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(9)).intValue();
														int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
														item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
														if (CheckTotal < 0) {
															ErrorMSG("[H/C] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
															item.setText(column, sBeforeItem_volume);
														} else if (CheckTotal >= 0) {
															UpdateCbfVolume(getCbfVolume(), item, column, "H");
															item.setText(9, CheckTotal + "");
															Message("Volume - Success!");
														}
													}
													final Point selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													break;
												case SWT.TRAVERSE_ESCAPE:
													break;
												default:
													return;
											}
											text_d5_f.dispose();
											e.doit = false;
											break;
									}
								}
							};
							text_d5_f.addListener(SWT.FocusOut, textListener);
							text_d5_f.addListener(SWT.Traverse, textListener);
							editor.setEditor(text_d5_f, item, x);
							text_d5_f.setText(item.getText(x));
							text_d5_f.selectAll();
							text_d5_f.setFocus();
							return;
						} else if (column == 8) {
							// Column 8, H/C E: like column 2 with the Sum at index 9 and size code
							// "H"; Return jumps two columns to column 10.
							final Text text_d5_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d5_e.setTextLimit(MAX_LEN);
							text_d5_e.addVerifyListener(new VerifyListener() {
								public void verifyText(VerifyEvent e) {
									e.doit = e.text.matches("[\\d]*");
								}
							});
							text_d5_e.addKeyListener(new KeyAdapter() {
								public void keyReleased(KeyEvent e) {

									if (text_d5_e.getText().trim().length() == 0) item.setBackground(column, null);
								}
							});
							Listener textListener = new Listener() {
								public void handleEvent(final Event e) {
									switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_d5_e.getText());
											text_d5_e.dispose();
											if (!sBeforeItem_volume.equals(item.getText(column))) {

												try {
													Integer.valueOf(item.getText(column));
												} catch (Exception e1) {
													ErrorMSG("Volume - It is not a numeric.");
													item.setText(column, sBeforeItem_volume);
													item.setText(9, sBeforeItem_SumVolume_HC);
													return;
												}

												UpdateCbfVolume(getCbfVolume(), item, column, "H");
												item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
												item.setText(9, sBeforeItem_SumVolume_HC);
											}
											break;
										case SWT.Traverse:
											switch (e.detail) {
												case SWT.TRAVERSE_RETURN:
													item.setText(column, text_d5_e.getText());
													text_d5_e.dispose();
													if (!sBeforeItem_volume.equals(item.getText(column))) {

														try {
															Integer.valueOf(item.getText(column));
														} catch (Exception e1) {
															ErrorMSG("Volume - It is not a numeric.");
															item.setText(column, sBeforeItem_volume);
															item.setText(9, sBeforeItem_SumVolume_HC);
															return;
														}

														UpdateCbfVolume(getCbfVolume(), item, column, "H");
														item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
														item.setText(9, sBeforeItem_SumVolume_HC);
													}

													final Point selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 2, selPt.y));
													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													break;
												case SWT.TRAVERSE_ESCAPE:
													break;
												default:
													return;
											}
											text_d5_e.dispose();
											e.doit = false;
											break;
									}
								}
							};
							text_d5_e.addListener(SWT.FocusOut, textListener);
							text_d5_e.addListener(SWT.Traverse, textListener);
							editor.setEditor(text_d5_e, item, x);
							text_d5_e.setText(item.getText(x));
							text_d5_e.selectAll();
							text_d5_e.setFocus();
							return;
						} else if (column == 10) {
							// Column 10, 45' F: checked against the Sum at index 12 and saved with
							// size code "L".
							final Text text_d7_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d7_f.setTextLimit(MAX_LEN);
							text_d7_f.addVerifyListener(new VerifyListener() {
								public void verifyText(VerifyEvent e) {
									e.doit = e.text.matches("[\\d]*");
								}
							});
							text_d7_f.addKeyListener(new KeyAdapter() {
								public void keyReleased(KeyEvent e) {

									if (text_d7_f.getText().trim().length() == 0) item.setBackground(column, null);
								}
							});
							Listener textListener = new Listener() {
								public void handleEvent(final Event e) {
									switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_d7_f.getText());
											text_d7_f.dispose();
											if (!sBeforeItem_volume.equals(item.getText(column))) {

												try {
													Integer.valueOf(item.getText(column));
												} catch (Exception e1) {
													ErrorMSG("Volume - It is not a numeric.");
													item.setText(column, sBeforeItem_volume);
													return;
												}

												// With old 6, Sum 2 and new 3, nAmount is 4 and
												// CheckTotal is −1, so the edit is refused and 6 is
												// restored.
												int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(12)).intValue();
												int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
												item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
												if (CheckTotal < 0) {
													ErrorMSG("[45'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
													item.setText(column, sBeforeItem_volume);
												} else if (CheckTotal >= 0) {
													UpdateCbfVolume(getCbfVolume(), item, column, "L");
													item.setText(12, CheckTotal + "");
													Message("Volume - Success!");
												}
											}
											break;
										case SWT.Traverse:
											switch (e.detail) {
												case SWT.TRAVERSE_RETURN:
													item.setText(column, text_d7_f.getText());
													text_d7_f.dispose();
													if (!sBeforeItem_volume.equals(item.getText(column))) {

														try {
															Integer.valueOf(item.getText(column));
														} catch (Exception e1) {
															ErrorMSG("Volume - It is not a numeric.");
															item.setText(column, sBeforeItem_volume);
															return;
														}

														int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(12)).intValue();
														int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
														item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
														if (CheckTotal < 0) {
															ErrorMSG("[45'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
															item.setText(column, sBeforeItem_volume);
														} else if (CheckTotal >= 0) {
															UpdateCbfVolume(getCbfVolume(), item, column, "L");
															item.setText(12, CheckTotal + "");
															Message("Volume - Success!");
														}
													}
													final Point selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													break;
												case SWT.TRAVERSE_ESCAPE:
													break;
												default:
													return;
											}
											text_d7_f.dispose();
											e.doit = false;
											break;
									}
								}
							};
							text_d7_f.addListener(SWT.FocusOut, textListener);
							text_d7_f.addListener(SWT.Traverse, textListener);
							editor.setEditor(text_d7_f, item, x);
							text_d7_f.setText(item.getText(x));
							text_d7_f.selectAll();
							text_d7_f.setFocus();
							return;
						} else if (column == 11) {
							// Column 11, 45' E, the last editable column: like column 2 with the
							// Sum at index 12 and size code "L", and Return wraps to the next row.
							final Text text_d7_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d7_e.setTextLimit(MAX_LEN);
							text_d7_e.addVerifyListener(new VerifyListener() {
								public void verifyText(VerifyEvent e) {
									e.doit = e.text.matches("[\\d]*");
								}
							});
							text_d7_e.addKeyListener(new KeyAdapter() {
								public void keyReleased(KeyEvent e) {

									if (text_d7_e.getText().trim().length() == 0) item.setBackground(column, null);
								}
							});
							Listener textListener = new Listener() {
								public void handleEvent(final Event e) {
									switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_d7_e.getText());
											text_d7_e.dispose();
											// Exceptions from this focus-out commit are swallowed
											// here.
											try {
												if (!sBeforeItem_volume.equals(item.getText(column))) {

													try {
														Integer.valueOf(item.getText(column));
													} catch (Exception e1) {
														ErrorMSG("Volume - It is not a numeric.");
														item.setText(column, sBeforeItem_volume);
														item.setText(12, sBeforeItem_SumVolume_45);
														return;
													}

													UpdateCbfVolume(getCbfVolume(), item, column, "L");
													item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
													item.setText(12, sBeforeItem_SumVolume_45);
												}
											} catch (Exception e1) {
											}
											break;
										case SWT.Traverse:
											switch (e.detail) {
												case SWT.TRAVERSE_RETURN:
													item.setText(column, text_d7_e.getText());
													text_d7_e.dispose();
													try {
														if (!sBeforeItem_volume.equals(item.getText(column))) {

															try {
																Integer.valueOf(item.getText(column));
															} catch (Exception e1) {
																ErrorMSG("Volume - It is not a numeric.");
																item.setText(column, sBeforeItem_volume);
																item.setText(12, sBeforeItem_SumVolume_45);
																return;
															}

															UpdateCbfVolume(getCbfVolume(), item, column, "L");
															item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
															item.setText(12, sBeforeItem_SumVolume_45);
														}

														// move to the first editable cell of the next row
														final Point CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
														// Column 11 − 10 gives column 1, the first F cell,
														// on the row after the current selection; the grid
														// then scrolls down one row.
														int CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
														gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 10, CurrentIndex + 1));
														gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
														gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex() + 1);
														gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));

													} catch (Exception e1) {
														// If moving to the next row throws, the editor is
														// disposed and the event cancelled here, and the
														// shared dispose below is skipped.
														e.doit = false;
														text_d7_e.dispose();
														return;
													}
													break;
												case SWT.TRAVERSE_ESCAPE:
													break;
												default:
													return;
											}
											text_d7_e.dispose();
											e.doit = false;
											break;
									}
								}
							};
							text_d7_e.addListener(SWT.FocusOut, textListener);
							text_d7_e.addListener(SWT.Traverse, textListener);
							editor.setEditor(text_d7_e, item, x);
							text_d7_e.setText(item.getText(x));
							text_d7_e.selectAll();
							text_d7_e.setFocus();
							return;
						}
					}
					// A row counts as visible when any of its cells meets the client area; the
					// first row with none ends the scan, so rows below the visible area are never
					// tested.
					if (!visible && rect.intersects(clientArea)) visible = true;
				}
				if (!visible) return;
				index++;
			}
		}
	}
	
	/**
	 * Opens an editor on the selected cell after a digit key, with that digit as its initial text.
	 * Unlike the mouse path it edits only a cell without its own background color, uses
	 * checkNumeric for F columns, skips the numeric check for E columns, shows no success message
	 * and moves the selection relative to the cell where editing began.
	 */
	private void CellEditKeyEvent(String txt, Point pt, final GridEditor editor) {
		synchronized (VolumeComposite.class) {

			// Cleared before the checks below, so an edit that is refused leaves no sums from an
			// earlier edit behind.
			sBeforeItem_SumVolume_20 = "";
			sBeforeItem_SumVolume_40 = "";
			sBeforeItem_SumVolume_HC = "";
			sBeforeItem_SumVolume_45 = "";

			// The row comes from the row selection and the column from the cell-selection point
			// read by the key handler.
			final GridItem item = gridTableViewer_volume.getGrid().getSelection()[0];
			final int column = pt.x;
			if (item == null) return;
			// Cells with their own background color are not edited from the keyboard; Return on
			// such a cell toggles the row instead.
			if (item.getBackground(column) != null) return;

			// Pre-edit value and the four Sum cells, captured as in CellEditEvent.
			sBeforeItem_volume = item.getText(column).trim().length() == 0 ? "0" : item.getText(column);
			sBeforeItem_SumVolume_20 = item.getText(3);
			sBeforeItem_SumVolume_40 = item.getText(6);
			sBeforeItem_SumVolume_HC = item.getText(9);
			sBeforeItem_SumVolume_45 = item.getText(12);

			// Same row rule as the mouse path: a row with background colors on cells 0, 1 and 2 is
			// not edited.
			if (item.getBackground(0) != null && item.getBackground(1) != null && item.getBackground(2) != null) return;

			if (column == 1) {
				final Text text_d2_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
				text_d2_f.setTextLimit(MAX_LEN);
				text_d2_f.addVerifyListener(new VerifyListener() {
					public void verifyText(VerifyEvent e) {
						e.doit = e.text.matches("[\\d]*");
					}
				});
				text_d2_f.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {

						if (text_d2_f.getText().trim().length() == 0) item.setBackground(column, null);
					}
				});
				Listener textListener = new Listener() {
					public void handleEvent(final Event e) {
						switch (e.type) {
							case SWT.FocusOut:
								item.setText(column, text_d2_f.getText());
								text_d2_f.dispose();
								if (!sBeforeItem_volume.equals(item.getText(column))) {
									// checkNumeric shows the message and restores the old value
									// itself, so the handler just stops.
									if (!checkNumeric(item, column)) return;
									// Same Sum check as the mouse path: with old 0, Sum 0 and new
									// 3, CheckTotal is 3 and the edit is saved.
									int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(3)).intValue();
									int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
									item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
									if (CheckTotal < 0) {
										ErrorMSG("[20'] - (Volume - Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
										item.setText(column, sBeforeItem_volume);
									} else if (CheckTotal >= 0) {
										UpdateCbfVolume(getCbfVolume(), item, column, "2");
										// No success message is shown on this path.
										item.setText(3, CheckTotal + "");
									}
								}
								break;
							case SWT.Traverse:
								switch (e.detail) {
									case SWT.TRAVERSE_RETURN:
										item.setText(column, text_d2_f.getText());
										text_d2_f.dispose();
										if (!sBeforeItem_volume.equals(item.getText(column))) {
											if (!checkNumeric(item, column)) return;
											int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(3)).intValue();
											int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
											item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
											if (CheckTotal < 0) {
												ErrorMSG("[20'] - (Volume - Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
												item.setText(column, sBeforeItem_volume);
											} else if (CheckTotal >= 0) {
												UpdateCbfVolume(getCbfVolume(), item, column, "2");
												item.setText(3, CheckTotal + "");
											}
										}
										// Moves from pt, the cell where the editor opened, one
										// column right.
										gridTableViewer_volume.getGrid().setCellSelection(new Point(pt.x + 1, pt.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										break;
									case SWT.TRAVERSE_ESCAPE:
										break;
									default:
										return;
								}
								text_d2_f.dispose();
								e.doit = false;
								break;
						}
					}
				};
				text_d2_f.addListener(SWT.FocusOut, textListener);
				text_d2_f.addListener(SWT.Traverse, textListener);
				editor.setEditor(text_d2_f, item, column);
				// The typed digit becomes the text and the caret sits after it, so pressing 7 then
				// 5 gives "75".
				text_d2_f.setText(txt);
				text_d2_f.setSelection(1, 1);
				text_d2_f.setFocus();
				return;
			} else if (column == 2) {
				// Column 2 from the keyboard, with no numeric check: an emptied editor reaches
				// UpdateCbfVolume, which counts a blank as 0, and the cell is then written as "0".
				final Text text_d2_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
				text_d2_e.setTextLimit(MAX_LEN);
				text_d2_e.addVerifyListener(new VerifyListener() {
					public void verifyText(VerifyEvent e) {
						e.doit = e.text.matches("[\\d]*");
					}
				});
				text_d2_e.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {

						if (text_d2_e.getText().trim().length() == 0) item.setBackground(column, null);
					}
				});
				Listener textListener = new Listener() {
					public void handleEvent(final Event e) {
						switch (e.type) {
							case SWT.FocusOut:
								item.setText(column, text_d2_e.getText());
								text_d2_e.dispose();
								if (!sBeforeItem_volume.equals(item.getText(column))) {
									UpdateCbfVolume(getCbfVolume(), item, column, "2");
									item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
									item.setText(3, sBeforeItem_SumVolume_20);
								}
								break;
							case SWT.Traverse:
								switch (e.detail) {
									case SWT.TRAVERSE_RETURN:
										item.setText(column, text_d2_e.getText());
										text_d2_e.dispose();
										if (!sBeforeItem_volume.equals(item.getText(column))) {
											UpdateCbfVolume(getCbfVolume(), item, column, "2");
											item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
											item.setText(3, sBeforeItem_SumVolume_20);
										}
										// Two columns right from pt, skipping the 20' Sum.
										gridTableViewer_volume.getGrid().setCellSelection(new Point(pt.x + 2, pt.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										break;
									case SWT.TRAVERSE_ESCAPE:
										break;
									default:
										return;
								}
								text_d2_e.dispose();
								e.doit = false;
								break;
						}
					}
				};
				text_d2_e.addListener(SWT.FocusOut, textListener);
				text_d2_e.addListener(SWT.Traverse, textListener);
				editor.setEditor(text_d2_e, item, column);
				text_d2_e.setText(txt);
				text_d2_e.setSelection(1, 1);
				text_d2_e.setFocus();
				return;
			} else if (column == 4) {
				// Column 4 from the keyboard: 40' F, checked against the Sum at index 6, size code
				// "4".
				final Text text_d4_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
				text_d4_f.setTextLimit(MAX_LEN);
				text_d4_f.addVerifyListener(new VerifyListener() {
					public void verifyText(VerifyEvent e) {
						e.doit = e.text.matches("[\\d]*");
					}
				});
				text_d4_f.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {

						if (text_d4_f.getText().trim().length() == 0) item.setBackground(column, null);
					}
				});
				Listener textListener = new Listener() {
					public void handleEvent(final Event e) {
						switch (e.type) {
							case SWT.FocusOut:
								item.setText(column, text_d4_f.getText());
								text_d4_f.dispose();
								if (!sBeforeItem_volume.equals(item.getText(column))) {
									if (!checkNumeric(item, column)) return;
									int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(6)).intValue();
									int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
									item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
									if (CheckTotal < 0) {
										ErrorMSG("[40'] - (Volume - Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
										item.setText(column, sBeforeItem_volume);
									} else if (CheckTotal >= 0) {
										UpdateCbfVolume(getCbfVolume(), item, column, "4");
										item.setText(6, CheckTotal + "");
									}
								}
								break;
							case SWT.Traverse:
								switch (e.detail) {
									case SWT.TRAVERSE_RETURN:
										item.setText(column, text_d4_f.getText());
										text_d4_f.dispose();
										if (!sBeforeItem_volume.equals(item.getText(column))) {
											if (!checkNumeric(item, column)) return;
											int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(6)).intValue();
											int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
											item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
											if (CheckTotal < 0) {
												ErrorMSG("[40'] - (Volume - Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
												item.setText(column, sBeforeItem_volume);
											} else if (CheckTotal >= 0) {
												UpdateCbfVolume(getCbfVolume(), item, column, "4");
												item.setText(6, CheckTotal + "");
											}
										}
										gridTableViewer_volume.getGrid().setCellSelection(new Point(pt.x + 1, pt.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));

										break;
									case SWT.TRAVERSE_ESCAPE:
										break;
									default:
										return;
								}
								text_d4_f.dispose();
								e.doit = false;
								break;
						}
					}
				};
				text_d4_f.addListener(SWT.FocusOut, textListener);
				text_d4_f.addListener(SWT.Traverse, textListener);
				editor.setEditor(text_d4_f, item, column);
				text_d4_f.setText(txt);
				text_d4_f.setSelection(1, 1);
				text_d4_f.setFocus();
				return;
			} else if (column == 5) {
				// Column 5 from the keyboard: 40' E, restoring the Sum at index 6, size code "4".
				final Text text_d4_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
				text_d4_e.setTextLimit(MAX_LEN);
				text_d4_e.addVerifyListener(new VerifyListener() {
					public void verifyText(VerifyEvent e) {
						e.doit = e.text.matches("[\\d]*");
					}
				});
				text_d4_e.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {

						if (text_d4_e.getText().trim().length() == 0) item.setBackground(column, null);
					}
				});
				Listener textListener = new Listener() {
					public void handleEvent(final Event e) {
						switch (e.type) {
							case SWT.FocusOut:
								item.setText(column, text_d4_e.getText());
								text_d4_e.dispose();
								if (!sBeforeItem_volume.equals(item.getText(column))) {
									UpdateCbfVolume(getCbfVolume(), item, column, "4");
									item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
									item.setText(6, sBeforeItem_SumVolume_40);
								}
								break;
							case SWT.Traverse:
								switch (e.detail) {
									case SWT.TRAVERSE_RETURN:
										item.setText(column, text_d4_e.getText());
										text_d4_e.dispose();
										if (!sBeforeItem_volume.equals(item.getText(column))) {
											UpdateCbfVolume(getCbfVolume(), item, column, "4");
											item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
											item.setText(6, sBeforeItem_SumVolume_40);
										}
										// Here Return moves two columns right, from column 5 to 7.
										gridTableViewer_volume.getGrid().setCellSelection(new Point(pt.x + 2, pt.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										break;
									case SWT.TRAVERSE_ESCAPE:
										break;
									default:
										return;
								}
								text_d4_e.dispose();
								e.doit = false;
								break;
						}
					}
				};
				text_d4_e.addListener(SWT.FocusOut, textListener);
				text_d4_e.addListener(SWT.Traverse, textListener);
				editor.setEditor(text_d4_e, item, column);
				text_d4_e.setText(txt);
				text_d4_e.setSelection(1, 1);
				text_d4_e.setFocus();
				return;
			} else if (column == 7) {
				// Column 7 from the keyboard: H/C F, checked against the Sum at index 9, size code
				// "H".
				final Text text_d5_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
				text_d5_f.setTextLimit(MAX_LEN);
				text_d5_f.addVerifyListener(new VerifyListener() {
					public void verifyText(VerifyEvent e) {
						e.doit = e.text.matches("[\\d]*");
					}
				});
				text_d5_f.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {

						if (text_d5_f.getText().trim().length() == 0) item.setBackground(column, null);
					}
				});
				Listener textListener = new Listener() {
					public void handleEvent(final Event e) {
						switch (e.type) {
							case SWT.FocusOut:
								item.setText(column, text_d5_f.getText());
								text_d5_f.dispose();
								if (!sBeforeItem_volume.equals(item.getText(column))) {
									if (!checkNumeric(item, column)) return;
									int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(9)).intValue();
									int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
									item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
									if (CheckTotal < 0) {
										ErrorMSG("[H/C] - (Volume - Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
										item.setText(column, sBeforeItem_volume);
									} else if (CheckTotal >= 0) {
										UpdateCbfVolume(getCbfVolume(), item, column, "H");
										item.setText(9, CheckTotal + "");
									}
								}
								break;
							case SWT.Traverse:
								switch (e.detail) {
									case SWT.TRAVERSE_RETURN:
										item.setText(column, text_d5_f.getText());
										text_d5_f.dispose();
										if (!sBeforeItem_volume.equals(item.getText(column))) {
											if (!checkNumeric(item, column)) return;
											int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(9)).intValue();
											int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
											item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
											if (CheckTotal < 0) {
												ErrorMSG("[H/C] - (Volume - Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
												item.setText(column, sBeforeItem_volume);
											} else if (CheckTotal >= 0) {
												UpdateCbfVolume(getCbfVolume(), item, column, "H");
												item.setText(9, CheckTotal + "");
											}
										}
										gridTableViewer_volume.getGrid().setCellSelection(new Point(pt.x + 1, pt.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										break;
									case SWT.TRAVERSE_ESCAPE:
										break;
									default:
										return;
								}
								text_d5_f.dispose();
								e.doit = false;
								break;
						}
					}
				};
				text_d5_f.addListener(SWT.FocusOut, textListener);
				text_d5_f.addListener(SWT.Traverse, textListener);
				editor.setEditor(text_d5_f, item, column);
				text_d5_f.setText(txt);
				text_d5_f.setSelection(1, 1);
				text_d5_f.setFocus();
				return;
			} else if (column == 8) {
				// Column 8 from the keyboard: H/C E, restoring the Sum at index 9, size code "H".
				final Text text_d5_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
				text_d5_e.setTextLimit(MAX_LEN);
				text_d5_e.addVerifyListener(new VerifyListener() {
					public void verifyText(VerifyEvent e) {
						e.doit = e.text.matches("[\\d]*");
					}
				});
				text_d5_e.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {

						if (text_d5_e.getText().trim().length() == 0) item.setBackground(column, null);
					}
				});
				Listener textListener = new Listener() {
					public void handleEvent(final Event e) {
						switch (e.type) {
							case SWT.FocusOut:
								item.setText(column, text_d5_e.getText());
								text_d5_e.dispose();
								if (!sBeforeItem_volume.equals(item.getText(column))) {
									UpdateCbfVolume(getCbfVolume(), item, column, "H");
									item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
									item.setText(9, sBeforeItem_SumVolume_HC);
								}
								break;
							case SWT.Traverse:
								switch (e.detail) {
									case SWT.TRAVERSE_RETURN:
										item.setText(column, text_d5_e.getText());
										text_d5_e.dispose();
										if (!sBeforeItem_volume.equals(item.getText(column))) {
											UpdateCbfVolume(getCbfVolume(), item, column, "H");
											item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
											item.setText(9, sBeforeItem_SumVolume_HC);
										}
										gridTableViewer_volume.getGrid().setCellSelection(new Point(pt.x + 2, pt.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										break;
									case SWT.TRAVERSE_ESCAPE:
										break;
									default:
										return;
								}
								text_d5_e.dispose();
								e.doit = false;
								break;
						}
					}
				};
				text_d5_e.addListener(SWT.FocusOut, textListener);
				text_d5_e.addListener(SWT.Traverse, textListener);
				editor.setEditor(text_d5_e, item, column);
				text_d5_e.setText(txt);
				text_d5_e.setSelection(1, 1);
				text_d5_e.setFocus();
				return;
			} else if (column == 10) {
				// Column 10 from the keyboard: 45' F, checked against the Sum at index 12, size
				// code "L".
				final Text text_d7_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
				text_d7_f.setTextLimit(MAX_LEN);
				text_d7_f.addVerifyListener(new VerifyListener() {
					public void verifyText(VerifyEvent e) {
						e.doit = e.text.matches("[\\d]*");
					}
				});
				text_d7_f.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {

						if (text_d7_f.getText().trim().length() == 0) item.setBackground(column, null);
					}
				});
				Listener textListener = new Listener() {
					public void handleEvent(final Event e) {
						switch (e.type) {
							case SWT.FocusOut:
								item.setText(column, text_d7_f.getText());
								text_d7_f.dispose();
								if (!sBeforeItem_volume.equals(item.getText(column))) {
									if (!checkNumeric(item, column)) return;
									int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(12)).intValue();
									int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
									item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
									if (CheckTotal < 0) {
										ErrorMSG("[45'] - (Volume - Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
										item.setText(column, sBeforeItem_volume);
									} else if (CheckTotal >= 0) {
										UpdateCbfVolume(getCbfVolume(), item, column, "L");
										item.setText(12, CheckTotal + "");
									}
								}
								break;
							case SWT.Traverse:
								switch (e.detail) {
									case SWT.TRAVERSE_RETURN:
										item.setText(column, text_d7_f.getText());
										text_d7_f.dispose();
										if (!sBeforeItem_volume.equals(item.getText(column))) {
											if (!checkNumeric(item, column)) return;
											int nAmount = Integer.valueOf(sBeforeItem_volume).intValue() - Integer.valueOf(item.getText(12)).intValue();
											int CheckTotal = Integer.valueOf(item.getText(column)).intValue() - nAmount;
											item.setText(column, (item.getText(column).trim().length() == 0 ? 0 : Integer.valueOf(item.getText(column)).intValue()) + "");
											if (CheckTotal < 0) {
												ErrorMSG("[45'] - (Volume - Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
												item.setText(column, sBeforeItem_volume);
											} else if (CheckTotal >= 0) {
												UpdateCbfVolume(getCbfVolume(), item, column, "L");
												item.setText(12, CheckTotal + "");
											}
										}
										gridTableViewer_volume.getGrid().setCellSelection(new Point(pt.x + 1, pt.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										break;
									case SWT.TRAVERSE_ESCAPE:
										break;
									default:
										return;
								}
								text_d7_f.dispose();
								e.doit = false;
								break;
						}
					}
				};
				text_d7_f.addListener(SWT.FocusOut, textListener);
				text_d7_f.addListener(SWT.Traverse, textListener);
				editor.setEditor(text_d7_f, item, column);
				text_d7_f.setText(txt);
				text_d7_f.setSelection(1, 1);
				text_d7_f.setFocus();
				return;
			} else if (column == 11) {
				// Column 11 from the keyboard: 45' E, restoring the Sum at index 12; Return wraps
				// to column 1 of the next row.
				final Text text_d7_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
				text_d7_e.setTextLimit(MAX_LEN);
				text_d7_e.addVerifyListener(new VerifyListener() {
					public void verifyText(VerifyEvent e) {
						e.doit = e.text.matches("[\\d]*");
					}
				});
				text_d7_e.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {

						if (text_d7_e.getText().trim().length() == 0) item.setBackground(column, null);
					}
				});
				Listener textListener = new Listener() {
					public void handleEvent(final Event e) {
						switch (e.type) {
							case SWT.FocusOut:
								item.setText(column, text_d7_e.getText());
								text_d7_e.dispose();
								if (!sBeforeItem_volume.equals(item.getText(column))) {
									UpdateCbfVolume(getCbfVolume(), item, column, "L");
									item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
									item.setText(12, sBeforeItem_SumVolume_45);
								}
								break;
							case SWT.Traverse:
								switch (e.detail) {
									case SWT.TRAVERSE_RETURN:
										item.setText(column, text_d7_e.getText());
										text_d7_e.dispose();
										if (!sBeforeItem_volume.equals(item.getText(column))) {
											UpdateCbfVolume(getCbfVolume(), item, column, "L");
											item.setText(column, (item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)) + ""));
											item.setText(12, sBeforeItem_SumVolume_45);
										}
										try {
											// move to the first editable cell of the next row
											Point CurrentItem = pt;
											// pt.x is 11 here, so x − 10 selects column 1 on the
											// row after the current selection.
											int CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 10, CurrentIndex + 1));
											gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
											gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex() + 1);
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										} catch (Exception e1) {
											// A failure while moving only leaves the inner switch,
											// so the shared dispose and doit = false below still
											// run.
											break;
										}
										break;
									case SWT.TRAVERSE_ESCAPE:
										break;
									default:
										return;
								}
								text_d7_e.dispose();
								e.doit = false;
								break;
						}
					}
				};
				text_d7_e.addListener(SWT.FocusOut, textListener);
				text_d7_e.addListener(SWT.Traverse, textListener);
				editor.setEditor(text_d7_e, item, column);
				text_d7_e.setText(txt);
				text_d7_e.setSelection(1, 1);
				text_d7_e.setFocus();
				return;
			}
		}
	}
	
	/**
	 * Pushes one committed volume edit into the CbfEditorView's main grid and recomputes the
	 * totals there. The edited row must be an operator row under a POD row, and once both trees
	 * are fully expanded the main grid must hold the matching row at the same index, since rows
	 * are paired only by position. It also updates the volume and CBF models for the column,
	 * appends a change map to VolumeSave, calls the special cargo composite and leaves only the
	 * edited POD open.
	 */
	private void UpdateCbfVolume(VolumeTreeModel volumeTreeModel, GridItem item, int nColumn, String cntrSzCd) {
		synchronized (VolumeComposite.class) {
			// A POD row has no parent item; editing one makes the reads below fail, and the catch
			// puts the old text back.
			GridItem parentItem = item.getParentItem();
			GridItem currentItem = item;
			CBFTreeModel cbf_Cmodel = null;
			CBFTreeModel cbf_Pmodel = null;
			try {
				GridTreeViewer cbfMainGrid = cbfView.composite_cbf.gridTableViewer_cbf;
				// Both trees are expanded fully so every row exists and indices in the two grids
				// line up.
				cbfMainGrid.expandAll();
				gridTableViewer_volume.expandAll();
				/* CBF Main Grid Set */
				int cIndex = gridTableViewer_volume.getGrid().getIndexOfItem(currentItem);
				// Scrolls the main grid to the paired row, expands its parent and selects it.
				cbfMainGrid.getGrid().setTopIndex(cIndex);
				GridItem cbf_Citem = cbfMainGrid.getGrid().getItem(cIndex);
				GridItem cbf_Pitem = cbf_Citem.getParentItem();

				cbfMainGrid.expandToLevel(cbf_Pitem.getData(), 1);
				cbfMainGrid.getGrid().setSelection(cIndex);
				// Blank cells count as "0" for the arithmetic.
				String sCItem = currentItem.getText(nColumn).trim().length() == 0 ? "0" : currentItem.getText(nColumn);
				String sPItem = parentItem.getText(nColumn).trim().length() == 0 ? "0" : parentItem.getText(nColumn);

				// The parent total swaps the old child value for the new one: parent 30, old 10
				// and new 15 give 35.
				int nSum = (Integer.valueOf(sPItem) - Integer.valueOf(sBeforeItem_volume)) + Integer.valueOf(sCItem);
				// The main grid shows zeros as blanks, while the volume parent gets the number
				// even when it is 0.
				cbf_Citem.setText(nColumn, (sCItem.equals("0") ? "" : Integer.valueOf(sCItem)) + "");
				cbf_Pitem.setText(nColumn, (nSum == 0 ? "" : Integer.valueOf(nSum)) + "");
				parentItem.setText(nColumn, nSum + "");

				String Total = "";
				// Per group, stores the new value in the three models and recomputes the group's
				// Sum (F + E) for the child and parent rows in both grids, blanks counting as 0.
				switch (nColumn) {
					case 1:
					case 2:
						cbf_Cmodel = (CBFTreeModel) cbf_Citem.getData();
						cbf_Pmodel = (CBFTreeModel) cbf_Pitem.getData();

						// The volume model gets the normalized value, while the main-grid models
						// take the text just written, which is blank for 0.
						if (nColumn == 1) {
							volumeTreeModel.setSvf2(sCItem);
							cbf_Cmodel.setSvf2(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSvf2(cbf_Pitem.getText(nColumn));
						} else if (nColumn == 2) {
							volumeTreeModel.setSve2(sCItem);
							cbf_Cmodel.setSve2(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSve2(cbf_Pitem.getText(nColumn));
						}

						Total = ((cbf_Citem.getText(1).trim().length() == 0 ? 0: Integer.valueOf(cbf_Citem.getText(1))) + (cbf_Citem.getText(2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Citem.getText(2)))) + "";

						// The volume row's Sum takes the main grid's F + E total, for example F 4
						// and E 3 give 7; an F-column caller then replaces it with its CheckTotal
						// and an E-column caller with the captured Sum.
						cbf_Citem.setText(3, Total);
						currentItem.setText(3, Total);
						Total = ((cbf_Pitem.getText(1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Pitem.getText(1))) + (cbf_Pitem.getText(2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Pitem.getText(2)))) + "";

						cbf_Pitem.setText(3, Total);
						parentItem.setText(3, Total);
						break;
					case 4:
					case 5:
						cbf_Cmodel = (CBFTreeModel) cbf_Citem.getData();
						cbf_Pmodel = (CBFTreeModel) cbf_Pitem.getData();

						if (nColumn == 4) {
							volumeTreeModel.setSvf4(sCItem);
							cbf_Cmodel.setSvf4(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSvf4(cbf_Pitem.getText(nColumn));
						} else if (nColumn == 5) {
							volumeTreeModel.setSve4(sCItem);
							cbf_Cmodel.setSve4(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSve4(cbf_Pitem.getText(nColumn));
						}

						Total = ((cbf_Citem.getText(4).trim().length() == 0 ? 0: Integer.valueOf(cbf_Citem.getText(4))) + (cbf_Citem.getText(5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Citem.getText(5)))) + "";

						cbf_Citem.setText(6, Total);
						currentItem.setText(6, Total);
						Total = ((cbf_Pitem.getText(4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Pitem.getText(4))) + (cbf_Pitem.getText(5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Pitem.getText(5)))) + "";

						cbf_Pitem.setText(6, Total);
						parentItem.setText(6, Total);
						break;
					case 7:
					case 8:
						cbf_Cmodel = (CBFTreeModel) cbf_Citem.getData();
						cbf_Pmodel = (CBFTreeModel) cbf_Pitem.getData();

						if (nColumn == 7) {
							volumeTreeModel.setSvfh(sCItem);
							cbf_Cmodel.setSvfh(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSvfh(cbf_Pitem.getText(nColumn));
						} else if (nColumn == 8) {
							volumeTreeModel.setSveh(sCItem);
							cbf_Cmodel.setSveh(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSveh(cbf_Pitem.getText(nColumn));
						}

						Total = ((cbf_Citem.getText(7).trim().length() == 0 ? 0: Integer.valueOf(cbf_Citem.getText(7))) + (cbf_Citem.getText(8).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Citem.getText(8)))) + "";

						cbf_Citem.setText(9, Total);
						currentItem.setText(9, Total);
						Total = ((cbf_Pitem.getText(7).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Pitem.getText(7))) + (cbf_Pitem.getText(8).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Pitem.getText(8)))) + "";

						cbf_Pitem.setText(9, Total);
						parentItem.setText(9, Total);
						break;
					case 10:
					case 11:
						cbf_Cmodel = (CBFTreeModel) cbf_Citem.getData();
						cbf_Pmodel = (CBFTreeModel) cbf_Pitem.getData();

						if (nColumn == 10) {
							volumeTreeModel.setSvfl(sCItem);
							cbf_Cmodel.setSvfl(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSvfl(cbf_Pitem.getText(nColumn));
						} else if (nColumn == 11) {
							volumeTreeModel.setSvel(sCItem);
							cbf_Cmodel.setSvel(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSvel(cbf_Pitem.getText(nColumn));
						}

						Total = ((cbf_Citem.getText(10).trim().length() == 0 ? 0: Integer.valueOf(cbf_Citem.getText(10))) + (cbf_Citem.getText(11).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Citem.getText(11)))) + "";

						cbf_Citem.setText(12, Total);
						currentItem.setText(12, Total);
						Total = ((cbf_Pitem.getText(10).trim().length() == 0 ? 0: Integer.valueOf(cbf_Pitem.getText(10))) + (cbf_Pitem.getText(11).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Pitem.getText(11)))) + "";

						cbf_Pitem.setText(12, Total);
						parentItem.setText(12, Total);
						break;
				}

				// Refreshes only the edited element's row in the volume viewer.
				gridTableViewer_volume.update(volumeTreeModel, null);

				// Column 13 of the main grid holds the row total over the four group Sums. The
				// child's total is recomputed from columns 3, 6, 9 and 12, which must all hold
				// numbers because blanks are not mapped to 0 here; the parent's total shifts by
				// the child's change, so parent 50, old child 20 and new child 25 give 55.
				int ImsiTotal = cbf_Pitem.getText(13).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Pitem.getText(13));
				int beforeSum = cbf_Citem.getText(13).trim().length() == 0 ? 0 : Integer.valueOf(cbf_Citem.getText(13));
				int Sum = Integer.valueOf(cbf_Citem.getText(3)) + Integer.valueOf(cbf_Citem.getText(6)) + Integer.valueOf(cbf_Citem.getText(9)) + Integer.valueOf(cbf_Citem.getText(12));
				cbf_Citem.setText(13, (Sum == 0 ? "" : Sum) + "");

				Sum = (ImsiTotal - beforeSum) + Sum;
				cbf_Pitem.setText(13, (Sum == 0 ? "" : Sum) + "");
				cbf_Cmodel.setSvsum(cbf_Citem.getText(13));
				cbf_Pmodel.setSvsum(cbf_Pitem.getText(13));
				cbfView.composite_cbf.gridTableViewer_cbf.update(cbf_Cmodel, null);
				cbfView.composite_cbf.gridTableViewer_cbf.update(cbf_Pmodel, null);

				// After the refresh, the edited main-grid cell is colored red.
				cbfView.composite_cbf.gridTableViewer_cbf.refresh();
				cbf_Citem.setBackground(nColumn, ResourceManager.getColor(SWT.COLOR_RED));

				// Change record for VolumeSave: the cell's quantity, the POD code from the parent
				// row, the operator code from the child row with blank sent as a single space, and
				// the size code chosen by the caller.
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("dvnCd", "U");
				map.put("bkgFcastNo", cbfView.getBkgFcastNo());
				map.put("laneCd", cbfView.getSchedule()[2]);
				map.put("cntrQty", currentItem.getText(nColumn));
				map.put("sysUser", Activator.getUSER());
				map.put("podCd", parentItem.getText(0).trim());
				map.put("oprCd", currentItem.getText(0).trim().length() == 0 ? " " : currentItem.getText(0));
				map.put("cntrSzCd", cntrSzCd);

				// F or E is read from the edited column's header text: "F" adds cgoTpCd "N", "E"
				// adds "EM", and any other header adds no cgoTpCd.
				String isEmpty = currentItem.getParent().getColumn(nColumn).getText().trim();
				map.put("fullMtyCd", isEmpty);
				if ("F".equals(isEmpty.trim())) {
					map.put("cgoTpCd", "N");
				} else if ("E".equals(isEmpty.trim())) {
					map.put("cgoTpCd", "EM");
				}

				// One entry per commit; repeated edits of the same cell add several entries.
				VolumeSave.add(map);

				// Leaves only the edited POD's root open in each grid.
				GridItem[] cbfRootItem = cbfMainGrid.getGrid().getRootItems();
				for (int x = 0; x < cbfRootItem.length; x++) {
					if (cbf_Pitem.getText(0).trim().equals(cbfRootItem[x].getText(0))) {
						cbfMainGrid.expandToLevel(cbfRootItem[x].getData(), 1);
					} else {
						cbfMainGrid.collapseToLevel(cbfRootItem[x].getData(), 1);
					}
				}

				GridItem[] volumeRootItem = gridTableViewer_volume.getGrid().getRootItems();
				for (int x = 0; x < volumeRootItem.length; x++) {
					if (parentItem.getText(0).trim().equals(volumeRootItem[x].getText(0))) {
						gridTableViewer_volume.expandToLevel(volumeRootItem[x].getData(), 1);
					} else {
						gridTableViewer_volume.collapseToLevel(volumeRootItem[x].getData(), 1);
					}
				}

				// Volume 합계 계산
				GridItem childItem = null;
				// The last main-grid root is treated as the total row: columns 1 to 13 are cleared
				// and refilled with the sums over every other root, blanks counting as 0 and zero
				// sums shown blank. With roots A holding 5 and B holding 7 in a column, the total
				// row shows 12.
				int nSumCnt = cbfRootItem.length - 1;
				int nRootIndex = 0;
				ArrayList<Integer> aSum = new ArrayList<Integer>(33);
				ArrayList<Boolean> aState = new ArrayList<Boolean>(10);

				for (int x = 1; x <= 13; x++) {
					cbfRootItem[nSumCnt].setText(x, "");
					aSum.add(x - 1, 0);
				}

				int TotalSum = 0;
				for (int x = 0; x < nSumCnt; x++) {
					for (int y = 1; y <= 13; y++) {
						TotalSum = (cbfRootItem[nSumCnt].getText(y).trim().length() == 0 ? 0 : Integer.valueOf(cbfRootItem[nSumCnt].getText(y))) + (cbfRootItem[x].getText(y).trim().length() == 0 ? 0 : Integer.valueOf(cbfRootItem[x].getText(y)));

						cbfRootItem[nSumCnt].setText(y, ((TotalSum == 0 ? "" : TotalSum) + ""));
					}
					// Each root's expanded state is recorded here, and the total root's right
					// after the loop, so the loop further down can restore them.
					aState.add(x, cbfMainGrid.getExpandedState(cbfRootItem[x].getData()));
				}
				
				aState.add(nSumCnt, cbfMainGrid.getExpandedState(cbfRootItem[nSumCnt].getData()));
				// For each operator position x, child x + 1 of every non-total root is summed into
				// child x + 1 of the total root. Every root must list its operator rows in
				// aOperator order at the same offsets; collapsed children still count in the
				// grid's item indices once expandAll has created them.
				for (int x = 0; x < aOperator.size(); x++) {
					
					for (int y = 1; y <= 13; y++) {
						aSum.set(y - 1, 0);
					}
					
					for (int y = 0; y < nSumCnt; y++) {
						nRootIndex = cbfMainGrid.getGrid().getIndexOfItem(cbfRootItem[y]);
						childItem = cbfMainGrid.getGrid().getItem(nRootIndex + (x + 1));
						for (int z = 1; z <= 13; z++) {
							aSum.set(z - 1, (aSum.get(z - 1) + (childItem.getText(z).trim().length() == 0 ? 0 : Integer.valueOf(childItem.getText(z)))));
						}
					}

					nRootIndex = cbfMainGrid.getGrid().getIndexOfItem(cbfRootItem[nSumCnt]);
					childItem = cbfMainGrid.getGrid().getItem(nRootIndex + (x + 1));
					for (int z = 1; z <= 13; z++) {
						childItem.setText(z, ((aSum.get(z - 1) == 0 ? "" : aSum.get(z - 1)) + ""));
					}
				}

				// Restores the expansion recorded above for every main-grid root.
				for (int x = 0; x < cbfRootItem.length; x++) {
					if (aState.get(x)) {
						cbfMainGrid.expandToLevel(cbfRootItem[x].getData(), 1);
					} else {
						cbfMainGrid.collapseToLevel(cbfRootItem[x].getData(), 1);
					}
				}
				// Calls the special cargo composite with true, then calls SpecialCargoSave for
				// each index 0 through 7.
				cbfView.specialComposite.isBtnSave(true);

				cbfView.specialComposite.SpecialCargoSave(0);
				cbfView.specialComposite.SpecialCargoSave(1);
				cbfView.specialComposite.SpecialCargoSave(2);
				cbfView.specialComposite.SpecialCargoSave(3);
				cbfView.specialComposite.SpecialCargoSave(4);
				cbfView.specialComposite.SpecialCargoSave(5);
				cbfView.specialComposite.SpecialCargoSave(6);
				cbfView.specialComposite.SpecialCargoSave(7);

				// Collapses the main grid, then cbfMainTreeLink reopens the main-grid root at the
				// index of the volume root left expanded above.
				cbfView.composite_cbf.collapseAll();
				cbfMainTreeLink();

			} catch (Exception e) {
				// Only the edited cell's text is restored; whatever the try block had already
				// written to other cells, models or VolumeSave stays as it is.
				currentItem.setText(nColumn, sBeforeItem_volume);
			}
		}
	}
	
	/**
	 * Returns false, after showing an error and restoring the value from before the edit, when the
	 * cell text is not a number.
	 */
	private boolean checkNumeric(GridItem item, int column) {
		// With the editors admitting only digits and at most four characters, an emptied editor is
		// the usual text that fails here.
		try {
			Integer.valueOf(item.getText(column));
			return true;
		} catch (Exception e1) {
			ErrorMSG("Volume - It is not a numeric.");
			item.setText(column, sBeforeItem_volume);
			return false;
		}
	}
	
	/**
	 * Finds the status line through Activator by the active window's toString value, so an active
	 * workbench window is required.
	 */
	private void ErrorMSG(String msg) {
		
		String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		Activator.getStatusLineManager(statusKey).setErrorMessage("");
		Activator.getStatusLineManager(statusKey).setErrorMessage(msg);
		
	}
	
	/**
	 * An error message hides a normal message in a JFace status line, so the error text is cleared
	 * before the success text is set.
	 */
	private void Message(String msg) {
		
		String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		Activator.getStatusLineManager(statusKey).setErrorMessage("");
		Activator.getStatusLineManager(statusKey).setMessage(msg);
		
	}
	
	/**
	 * Reconciles the tree with aPod and aOperator: adds a zero-filled row for each listed POD not
	 * yet shown, adds each listed operator missing under the first POD to every POD, removes PODs
	 * and operators no longer listed, sorts both levels into list order and recomputes the POD
	 * rows' F and E cells. Operators are " " in the models and "X" in the lists. A code missing
	 * from the favorite tables opens the Favorite Code view and stops the method partway.
	 */
	@SuppressWarnings("unchecked")
	public void ResetVolumeTree() {
		
		ArrayList<String> podList = null;
		String bgColor = "", fontColor = "";
		
		GridItem[] rootItem = gridTableViewer_volume.getGrid().getRootItems();
		VolumeTreeModel addPodItem = null, addOprItem = null;
		
		// Working copies: codes are removed from these as they are found in the tree, leaving only
		// the ones to add.
		ArrayList<String> OprList = (ArrayList<String>) aOperator.clone();
		ArrayList<String> PodList = (ArrayList<String>) aPod.clone();
		
		if(rootItem.length != 0) {
			for(int x = 0; x < rootItem.length; x++) {
				if(PodList.contains(rootItem[x].getText(0))) {
					PodList.remove(rootItem[x].getText(0));
				}
			}
			
			// Only the first POD's children are checked, so the operator set is taken to be the
			// same under every POD.
			VolumeTreeModel podModel = (VolumeTreeModel)rootItem[0].getData();
			ArrayList<VolumeTreeModel> oprChild = podModel.child;
			VolumeTreeModel oprModel = null;
			for(int x = 0; x < oprChild.size(); x++) {
				oprModel = oprChild.get(x);
				if(OprList.contains(" ".equals(oprModel.getOprCd())? "X" : oprModel.getOprCd())) {
					OprList.remove(" ".equals(oprModel.getOprCd())? "X" : oprModel.getOprCd());
				} 
			}
		}
		
		VolumeTreeModel rootModel = null;
		if(rootItem.length != 0) {
			// Reuses the invisible root of the existing tree, or makes a new one when the grid is
			// empty.
			rootModel = ((VolumeTreeModel)rootItem[0].getData()).getParent();
		} else {
			rootModel = new VolumeTreeModel("", "", "", "", "", "", "", "", "", "", "", "", null);
		}
	
		if(PodList.size() != 0) {
			
			for(int x = 0; x < PodList.size(); x++) {
			
				// TOTAL needs no POD-table entry; any other new POD must have one.
				if(!"TOTAL".equals(PodList.get(x))) {
					podList = cbfView.getPodTable().get(PodList.get(x));
					if(podList == null) {
						displayErrorMessage(PodList.get(x), true);
						// A missing POD or operator shows the warning and opens Favorite Code,
						// then returns before the viewer is refreshed or given the new root.
						return;
					}
					bgColor = podList.get(0);
					fontColor = podList.get(1);
				}
				
				// New PODs start with "0" in every quantity and get a row for every operator in
				// aOperator, not only for the missing ones.
				addPodItem = new VolumeTreeModel(bgColor, fontColor, PodList.get(x), "", "0", "0", "0", "0", "0", "0", "0", "0", rootModel);
				for(int y = 0; y < aOperator.size(); y++) {
					
					ArrayList<String> operList = cbfView.getOperTable().get(aOperator.get(y));
					if(operList == null) {
						displayErrorMessage(aOperator.get(y), false);
						return;
					}
					
					// The model stores " " for the list's "X" operator.
					addOprItem = new VolumeTreeModel(operList.get(0), operList.get(1),"", "X".equals(aOperator.get(y)) ? " " : aOperator.get(y), "0", "0", "0", "0", "0", "0", "0", "0", addPodItem);
					addPodItem.child.add(addOprItem);
				}
				
				// New PODs are appended; the sort further down puts them into aPod order.
				rootModel.child.add(rootModel.child.size(), addPodItem);
			}
			
			// An existing tree is refreshed in place; an empty grid gets the new root as input.
			if(rootItem.length != 0) {
				gridTableViewer_volume.update(rootModel, null);
				gridTableViewer_volume.refresh();
			} else {
				gridTableViewer_volume.setInput(rootModel);
			}
	 	}
		
		// Operators added to aOperator since the tree was built are appended under every POD row
		// that lacks them; DupCheck returns true when the operator is absent.
		if(OprList.size() != 0) {
			
			rootItem = gridTableViewer_volume.getGrid().getRootItems();
			for(int x = 0; x < rootItem.length; x++){
				addPodItem = (VolumeTreeModel) rootItem[x].getData();
				for(int y = 0; y < OprList.size(); y++){
					if(DupCheck(addPodItem.child, OprList.get(y))) {
						ArrayList<String> operList = cbfView.getOperTable().get(OprList.get(y));
						addOprItem = new VolumeTreeModel(operList.get(0), operList.get(1),"", "X".equals(OprList.get(y)) ? " " : OprList.get(y), "0", "0", "0", "0", "0", "0", "0", "0", addPodItem);
						addPodItem.child.add(addOprItem);
					}
				}
				gridTableViewer_volume.update(addPodItem, null);
				gridTableViewer_volume.refresh();
			}
	 	}
		
		// Prunes and sorts the POD level: each root's position in aPod is its sort key, unlisted
		// PODs are removed and the root's children are rebuilt in key order. With aPod [B, A] and
		// rows A, B the keys are 1 and 0, sorted to 0, 1, giving B then A.
		rootItem = gridTableViewer_volume.getGrid().getRootItems();
		if(rootItem.length != 0) {
			
			List<Integer> IndexList = new ArrayList<Integer>();
			Hashtable<Integer, VolumeTreeModel> IndexMap = new Hashtable<Integer, VolumeTreeModel>();
			int nTemp = -1;
			
			for(int x = 0; x < rootItem.length; x++) {
				
				VolumeTreeModel treeModel = (VolumeTreeModel) rootItem[x].getData();
				nTemp = aPod.indexOf(treeModel.getPodCd());
				if(nTemp == -1) {
					treeModel.child.clear();
					// Detaches the POD from the invisible root; the refresh then drops its row.
					treeModel.getParent().child.remove(treeModel);
					gridTableViewer_volume.update(treeModel, null);
					gridTableViewer_volume.refresh();
				} else {
					IndexList.add(nTemp);
					IndexMap.put(nTemp, treeModel);
				}
		 	}
			
			Collections.sort(IndexList, comparator);
			// Items of PODs removed above may be disposed by the refreshes, so the root model is
			// taken from the first item still alive.
			for(int i = 0; i < rootItem.length; i++) {
				if(!rootItem[i].isDisposed()) {
					rootModel = ((VolumeTreeModel) rootItem[i].getData()).getParent();
					break;
				}
			}
			rootModel.child.clear();
			for(int i = 0; i < IndexList.size(); i++) {
				rootModel.child.add(IndexMap.get(IndexList.get(i)));
			}
			gridTableViewer_volume.update(rootModel, null);
			gridTableViewer_volume.refresh();
			IndexList.clear();
			IndexMap.clear();
			
			// Same prune and sort for the operator level of each POD, keyed by position in
			// aOperator.
			rootItem = gridTableViewer_volume.getGrid().getRootItems();
			VolumeTreeModel podModel = null;
			ArrayList<VolumeTreeModel> Podchild = null;
			VolumeTreeModel oprModel = null;
			for(int x = 0; x < rootItem.length; x++) {
				
				podModel = (VolumeTreeModel)rootItem[x].getData();
				Podchild = podModel.child;
				
				IndexMap.clear();
				IndexList.clear();
				
				for(int y = 0; y < Podchild.size(); y++) {
					oprModel = Podchild.get(y);
					nTemp = aOperator.indexOf(" ".equals(oprModel.getOprCd()) ? "X" : oprModel.getOprCd());
					if(nTemp == -1) {
						podModel.child.remove(oprModel);
						// Steps back after a removal so the element that moved into slot y is not
						// skipped.
						y--;
						gridTableViewer_volume.update(podModel, null);
						gridTableViewer_volume.refresh();
					} else {
						IndexList.add(nTemp);
						IndexMap.put(nTemp, oprModel);
					}
				}
				
				Collections.sort(IndexList, comparator);
				podModel.child.clear();
				for(int y = 0; y < IndexList.size(); y++) {
					podModel.child.add(IndexMap.get(IndexList.get(y)));
				}
				gridTableViewer_volume.update(podModel, null);
				gridTableViewer_volume.refresh();
			}
			// The POD rows' F and E cells are recomputed from their children after the reshaping.
			VolumeTotal();
		}
		
	}
	
	/**
	 * Warns that a port or operator code has no favorite-code entry and opens the Favorite Code
	 * view on it: category 0 for a port, 1 for an operator, with the lane from schedule index 2.
	 */
	private void displayErrorMessage(String item, boolean isPort) {
		
		String type = "";
		if(isPort) {
			 type = "Port";
		} else {
			 type = "Operator";
		}
		
		MessageDialog.openWarning(this.getShell(), "Warning", type + " '" + item + "' is not defined in favorite code.");
		if(!CorePlugin.getClient().isbStandAlone()) {// STANDALONE mode does not have authority check.
			// Refreshes the view's update permission for the current user before the view is
			// shown.
			FavoriteCodeView.isCanUpdate = AuthorityChecker.isCanUpdate("com.evratia.client.plan.action.code.ActionHandlerFavorite", Activator.getUSER());
		}
		new ShowViewAction(window, "Favorite Code", "com.evratia.client.code.view.FavoriteCode", false).run();
		FavoriteCodeView view =(FavoriteCodeView)window.getActivePage().findView("com.evratia.client.code.view.FavoriteCode"); 
		if(isPort) {
			view.changeCategoryAndLane(0, item, cbfView.getSchedule()[2]);
		} else {
			view.changeCategoryAndLane(1,item, cbfView.getSchedule()[2]);
		}
		
	}
	
	/**
	 * Returns true when no child in the list has the given operator code, "X" being compared as a
	 * single space, and false when one does; ResetVolumeTree adds an operator only on true.
	 */
	public boolean DupCheck(ArrayList<VolumeTreeModel> OprChild, String OprName) {
		
		ArrayList<String> OprList = new ArrayList<String>();
		for(int i = 0; i < OprChild.size(); i++) {
			OprList.add(OprChild.get(i).oprCd);
		}
		
		int Index = OprList.indexOf("X".equals(OprName) ? " " : OprName);
		if(Index == -1) {
			return true;
		} else {
			return false;
		}
		
	}
	
	/**
	 * Sets each POD row's eight F and E cells to the sums of its children's model values; the Sum
	 * columns and the POD models are left unchanged. The child values are parsed with
	 * Integer.valueOf, so every one must be a number, as the "0" placeholders are.
	 */
	private void VolumeTotal() {
		
		GridItem[] rootItem = gridTableViewer_volume.getGrid().getRootItems();
		GridItem podItem = null;
		ArrayList<VolumeTreeModel> Podchild = null;
		VolumeTreeModel oprModel = null;
		
		// Slots 0 to 7 map to columns 1, 2, 4, 5, 7, 8, 10 and 11; every slot is reset to 0 after
		// each POD.
		ArrayList<Integer> totalList = new ArrayList<Integer>(8);
		for(int x = 0; x < 12; x++) {
			totalList.add(x, 0);
		}
		
		for(int x = 0; x < rootItem.length; x++) {
			podItem = rootItem[x];
			Podchild = ((VolumeTreeModel)podItem.getData()).child;
			for(int y = 0; y < Podchild.size(); y++) {
				oprModel = Podchild.get(y);
				totalList.set(0, totalList.get(0) + Integer.valueOf(oprModel.getSvf2()));
				totalList.set(1, totalList.get(1) + Integer.valueOf(oprModel.getSve2()));
				totalList.set(2, totalList.get(2) + Integer.valueOf(oprModel.getSvf4()));
				totalList.set(3, totalList.get(3) + Integer.valueOf(oprModel.getSve4()));
				totalList.set(4, totalList.get(4) + Integer.valueOf(oprModel.getSvfh()));
				totalList.set(5, totalList.get(5) + Integer.valueOf(oprModel.getSveh()));
				totalList.set(6, totalList.get(6) + Integer.valueOf(oprModel.getSvfl()));
				totalList.set(7, totalList.get(7) + Integer.valueOf(oprModel.getSvel()));
			}
			podItem.setText(1, totalList.get(0) + "");
			podItem.setText(2, totalList.get(1) + "");
			podItem.setText(4, totalList.get(2) + "");
			podItem.setText(5, totalList.get(3) + "");
			podItem.setText(7, totalList.get(4) + "");
			podItem.setText(8, totalList.get(5) + "");
			podItem.setText(10, totalList.get(6) + "");
			podItem.setText(11, totalList.get(7) + "");
			
			for(int x1 = 0; x1 < totalList.size(); x1++) {
				totalList.set(x1, 0);
			}
			
		}
		
	}
	
	/**
	 * Ascending integer order, the same result as natural ordering; it sorts the aPod and
	 * aOperator positions in ResetVolumeTree.
	 */
	Comparator<Integer> comparator = new Comparator<Integer>() {
		public int compare(Integer o1, Integer o2) {
			
			if(o1 > o2) {
				return 1;
			} else if(o1 < o2) {
				return -1;
			} else {
				return 0;
			}
		}
	};
	
	/**
	 * Same as collapseAll: every root is collapsed one level.
	 */
	public void GridCloseAll() {
		GridItem[] rootItems = gridTableViewer_volume.getGrid().getRootItems();
		for(int x = 0; x < rootItems.length; x++) {
			gridTableViewer_volume.collapseToLevel(rootItems[x].getData(), 1);
	    }
			
	}
	
	/**
	 * Repairs negative group Sums: for any row whose Sum cell (3, 6, 9 or 12) starts with "-", the
	 * magnitude goes into that group's F cell and the Sum becomes "0", so a 40' Sum of "-5" sets
	 * column 4 to "5" and column 6 to "0". Returns true when any cell changed, and in that case
	 * also recomputes every POD row's F and E cells from its operator rows.
	 */
	public boolean checkValue() {
		
		GridItem[] Items = gridTableViewer_volume.getGrid().getItems();
		String Imsi = "";
		boolean isCheck = false;
		
		for(int x = 0; x < Items.length; x++) {
			
			Imsi = Items[x].getText(3);
			if(Imsi.startsWith("-")) {
				Items[x].setText(1, Imsi.substring(1, Imsi.length()));
				Items[x].setText(3, "0");
				isCheck = true;
			}
			
			Imsi = Items[x].getText(6);
			if(Imsi.startsWith("-")) {
				Items[x].setText(4, Imsi.substring(1, Imsi.length()));
				Items[x].setText(6, "0");
				isCheck = true;
			}
			
			Imsi = Items[x].getText(9);
			if(Imsi.startsWith("-")) {
				Items[x].setText(7, Imsi.substring(1, Imsi.length()));
				Items[x].setText(9, "0");
				isCheck = true;
			}
			
			Imsi = Items[x].getText(12);
			if(Imsi.startsWith("-")) {
				Items[x].setText(10, Imsi.substring(1, Imsi.length()));
				Items[x].setText(12, "0");
				isCheck = true;
			}
		}
		
		// Each POD is expanded and its children read by position, the aOperator.size() rows right
		// after it, so every POD must have exactly that many operator rows with numbers in their F
		// and E cells; the roots stay expanded afterwards.
		if(isCheck) {
			
			int nParnet = -1;
			int nChild = getOperator().size();
			GridItem[] rootItem = gridTableViewer_volume.getGrid().getRootItems();
			GridItem podItem = null, oprItem = null;
			ArrayList<Integer> totalList = new ArrayList<Integer>(8);
			
			for(int x = 0; x < 12; x++) {
				totalList.add(x, 0);
			}
			
			for(int x = 0; x < rootItem.length; x++) {
				podItem = rootItem[x];
				nParnet = gridTableViewer_volume.getGrid().getIndexOfItem(podItem);
				gridTableViewer_volume.expandToLevel(podItem.getData(), 1);
				for(int y = 0; y < nChild; y++) {
					
					oprItem = gridTableViewer_volume.getGrid().getItem(nParnet + (y + 1));
					totalList.set(0, totalList.get(0) + Integer.valueOf(oprItem.getText(1)));
					totalList.set(1, totalList.get(1) + Integer.valueOf(oprItem.getText(2)));
					totalList.set(2, totalList.get(2) + Integer.valueOf(oprItem.getText(4)));
					totalList.set(3, totalList.get(3) + Integer.valueOf(oprItem.getText(5)));
					totalList.set(4, totalList.get(4) + Integer.valueOf(oprItem.getText(7)));
					totalList.set(5, totalList.get(5) + Integer.valueOf(oprItem.getText(8)));
					totalList.set(6, totalList.get(6) + Integer.valueOf(oprItem.getText(10)));
					totalList.set(7, totalList.get(7) + Integer.valueOf(oprItem.getText(11)));
					
				}
				
				podItem.setText(1, totalList.get(0) + "");
				podItem.setText(2, totalList.get(1) + "");
				podItem.setText(4, totalList.get(2) + "");
				podItem.setText(5, totalList.get(3) + "");
				podItem.setText(7, totalList.get(4) + "");
				podItem.setText(8, totalList.get(5) + "");
				podItem.setText(10, totalList.get(6) + "");
				podItem.setText(11, totalList.get(7) + "");
				
				for(int x1 = 0; x1 < totalList.size(); x1++) {
					totalList.set(x1, 0);
				}
			}
		}
		
		return isCheck;
		
	}
	
	/**
	 * Expands the main-grid root at the same index as the last expanded root of the volume grid,
	 * so both grids must list PODs in the same order. At least one volume root must be expanded,
	 * which UpdateCbfVolume, its caller, ensures just before.
	 */
	private void cbfMainTreeLink() {
		
		GridItem[] rootitems = gridTableViewer_volume.getGrid().getRootItems();
		int nVolumeTree = -1;
		
		// When several roots are expanded, the last one wins.
		for(int x = 0; x < rootitems.length; x++) {
			if(gridTableViewer_volume.getExpandedState(rootitems[x].getData())) {
				nVolumeTree = x;
			}
		}
		
		rootitems = cbfView.composite_cbf.gridTableViewer_cbf.getGrid().getRootItems();
		cbfView.composite_cbf.gridTableViewer_cbf.expandToLevel(rootitems[nVolumeTree].getData(), 1);
	}
	
}
