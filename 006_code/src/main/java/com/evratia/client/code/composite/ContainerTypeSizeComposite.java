/*
 * Builds a two-grid screen for viewing and editing container type/size codes: the upper grid lists
 * rows for the operator code fetched from the server, and the lower grid lists rows for the ISO
 * code picked in a combo. The constructor builds both grids with columns taken from one cached
 * header record (HeardRefresh). It then fills the ISO combo and operator label (InitCombo), and
 * only after that loads rows through input_gridViewer, because the query needs Opr_CD and the
 * combo text. Mouse and key handlers record the clicked cell in the selGrid fields, toggle each
 * toolbar's edit item, and open the Grid1 or Grid2 dialog. Each dialog is followed by a reload of
 * that grid and a restore of the cell selection. Public getters expose the operator code, the ISO
 * code and the last chosen cell.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.ContainerTypeSizeLabelProvider;
import com.evratia.client.code.dialog.CreateContainer_Grid1Dialog;
import com.evratia.client.code.dialog.CreateContainer_Grid2Dialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.ContainerTypeSizeHeaderListDomain;
import com.evratia.server.code.domain.ISOTypeSizeDetailDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Container Type/Size 관리 화면 Composite
 */

public class ContainerTypeSizeComposite extends Composite {

	/****************************************************
	 *	Member Values
	 *****************************************************/
	private static Logger log = Logger.getLogger(ContainerTypeSizeComposite.class);
	/**
	 * Upper grid; its rows come from input_gridViewer(0) and do not depend on the ISO combo.
	 */
	private GridTableViewer gridTableViewer_operator = null;
	/**
	 * Lower grid; its rows come from input_gridViewer(1) and are reloaded whenever the ISO combo
	 * selection changes or Enter is pressed in it.
	 */
	public GridTableViewer gridTableViewer_condition = null;
	/**
	 * Read-only combo whose items are the ISO descriptions; the text shown is mapped back to a
	 * code through mISOCode.
	 */
	private Combo combo_ISO = null;
	/**
	 * Captured once at construction and used only as the parent for error message boxes.
	 */
	private IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Maps ISO description to ISO code in insertion order; InitCombo adds to it on every reload
	 * without clearing it, so a repeated description overwrites its code in place.
	 */
	private LinkedHashMap<String, String> mISOCode = new LinkedHashMap<String, String>();
	/**
	 * Only set and read through getSztpLists and setSztpLists; no other method here touches it.
	 */
	private ArrayList<ISOTypeSizeDetailDomain> sztpLists = new ArrayList<ISOTypeSizeDetailDomain>();
	/**
	 * Header text of the last upper-grid column hit by a mouse press, double-click or key press;
	 * getSelectGrid(0) returns it.
	 */
	private String selGrid1_Column = "";
	/**
	 * Text of the last chosen upper-grid cell; handlers test whether it is blank to decide if
	 * editing is allowed, and getCode(0) returns it.
	 */
	private String selGrid1_Item = "";
	/**
	 * Header text of the last lower-grid column hit; returned by getSelectGrid(1).
	 */
	private String selGrid2_Column = "";
	/**
	 * Text of the last chosen lower-grid cell; a blank value makes editGrid2Cell and Enter open
	 * the dialog in mode 0, otherwise mode 1.
	 */
	private String selGrid2_Item = "";
	public ToolBar toolBar_grid1 = null;
	public ToolBar toolBar_grid2 = null;
	/**
	 * When false, both toolbars are disabled at the end of the constructor and both double-click
	 * handlers return at once.
	 */
	private boolean isCanUpdate;
	/**
	 * Operator code set by InitCombo from the first A-001 row, or empty if there is none; it is
	 * sent as oprCd in every grid query.
	 */
	private String Opr_CD = "";
	private Label label_Opr = null;
	/**
	 * Header list fetched at most once; while it is non-null HeardRefresh does nothing, so later
	 * refreshes reuse the first result.
	 */
	private ArrayList<ContainerTypeSizeHeaderListDomain> headerListDomains = null;
	/**
	 * First entry of headerListDomains; its gettRn value is the data column count and
	 * getCol1..getCol20 supply the column titles for both grids.
	 */
	private ContainerTypeSizeHeaderListDomain headerListDomain = null;
	/**
	 * One renderer instance of each kind is shared by every column of both grids created in the
	 * constructor.
	 */
	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer();
	private CellRenderer_Center CcellRenderer = new CellRenderer_Center();
	private CellRenderer_Left LcellRenderer = new CellRenderer_Left();
	
	/**********************************************************************
	 * Container Type/Size Composite 생성자
	 * @param parent
	 * @param style
	 * @param isCanUpdate
	 **********************************************************************/
	public ContainerTypeSizeComposite(final Composite parent, int style, boolean isCanUpdate) {
		// The caller's style flags go straight to Composite; isCanUpdate is stored before any
		// handler can read it.
		super(parent, style);
		this.isCanUpdate = isCanUpdate;

		// Resets the parent's cursor to the arrow whenever the pointer moves over the parent.
		parent.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				parent.setCursor(SharedColors.Cursor_Arrow);
			}
		});
		setBackground(SharedColors.COLOR_WHITE);

		// Horizontal FillLayout with 5-pixel spacing and margins, so the single outer group fills
		// the composite.
		FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		fillLayout.spacing = 5;
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		setLayout(fillLayout);

		// Outer group with a 3-column GridLayout; the title row below fills its three cells with
		// the title and two empty labels.
		Group group = new Group(this, SWT.NONE);
		group.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				setCursor(SharedColors.Cursor_Arrow);
			}
		});
		group.setBackground(SharedColors.COLOR_WHITE);
		group.setLayout(new GridLayout(3, false));
		{
			// The title takes the first cell of the 3-column row and the next two labels only pad
			// the other two cells, so the content group starts on a new row.
			Label label_Title = new Label(group, SWT.NONE);
			label_Title.setFont(SharedColors.SYSTEM_FONT_11_B);
			label_Title.setBackground(SharedColors.COLOR_WHITE);
			label_Title.setText("Container Type/Size");
			new Label(group, SWT.NONE);
			new Label(group, SWT.NONE);
		}
		{
			// Operator SizeType Group
			Group group_Container = new Group(group, SWT.NONE);
			{
				group_Container.setBackground(SharedColors.COLOR_WHITE);
				group_Container.setLayout(new GridLayout(1, false));
				// Spans all 3 columns and 2 rows of the outer layout and grabs extra space both
				// ways; widthHint sets the preferred width to 1067 pixels.
				GridData gd_group_Container = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 2);
				gd_group_Container.widthHint = 1067;
				group_Container.setLayoutData(gd_group_Container);
			}
			{
				// Operator의 Size/Type 정보를 확인하기 위해 Combo의 변화 유무와 상관없이 해당 테이블에는 고정적으로 표시된다.
				// 따라서 이벤트 처리 필요 X
				Group grp_ContainerType = new Group(group_Container, SWT.NONE);
				grp_ContainerType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				grp_ContainerType.setFont(SharedColors.SYSTEM_FONT_10_B);
				grp_ContainerType.setText("Condition");
				// Four cells in one row: caption, operator code label, toolbar, and an empty
				// filler label.
				grp_ContainerType.setLayout(new GridLayout(4, false));
				grp_ContainerType.setBackground(SharedColors.COLOR_WHITE);
				{
					Label lblOperatorCode = new Label(grp_ContainerType, SWT.NONE);
					lblOperatorCode.setForeground(ResourceManager.getColor(0, 0, 128));
					lblOperatorCode.setFont(SharedColors.SYSTEM_FONT_10_B);
					lblOperatorCode.setBackground(SharedColors.COLOR_WHITE);
					lblOperatorCode.setText("Operator Code - ");
				}
				{
					// Filled by InitCombo with Opr_CD; it stays blank if that lookup fails or
					// returns no rows.
					label_Opr = new Label(grp_ContainerType, SWT.NONE);
					label_Opr.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
					label_Opr.setFont(SharedColors.SYSTEM_FONT_10_B);
					label_Opr.setBackground(SharedColors.COLOR_WHITE);
				}
				{
					// The single item of this toolbar is index 0, which the grid handlers enable
					// and disable through getItem(0).
					toolBar_grid1 = new ToolBar(grp_ContainerType, SWT.FLAT | SWT.RIGHT);
					toolBar_grid1.setBackground(SharedColors.COLOR_WHITE);
					toolBar_grid1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					{
						ToolItem toolItem_edit = new ToolItem(toolBar_grid1, SWT.NONE);
						toolItem_edit.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								// getSelectionCount counts selected rows, so the button does
								// nothing when no cell is selected.
								if(gridTableViewer_operator.getGrid().getSelectionCount() != 0)
								{
									// The first selected cell is saved before the dialog runs so
									// it can be reselected after the grid reloads.
									Point pSel = gridTableViewer_operator.getGrid().getCellSelection()[0];
									// Opens the Grid1 dialog in mode 1; this button is enabled
									// only after a handler found a non-blank cell outside column
									// 0.
									CreateContainer_Grid1Dialog containerDialog = new CreateContainer_Grid1Dialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 1);
									containerDialog.open();
									// Reloads the upper grid after the modal dialog closes so
									// changes made there show up, then reselects the saved cell.
									gridTableViewer_operator.setInput(input_gridViewer(0));
									gridTableViewer_operator.getGrid().setCellSelection(pSel);
								}
							}
						});
						toolItem_edit.setImage(SharedColors.Img_update);
						toolItem_edit.setToolTipText("Modify the Value.");
						// Starts disabled; only a single non-blank cell selection in a data column
						// enables it.
						toolItem_edit.setEnabled(false);
					}
				}
				// Fills the fourth cell of the 4-column row so the layout has no gap.
				new Label(grp_ContainerType, SWT.NONE);
			}
			// Must run before the column loop below, because that loop reads headerListDomain.
			HeardRefresh();
			gridTableViewer_operator = new GridTableViewer(group_Container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
			// Hash lookup lets the viewer find items by element quickly when setInput replaces the
			// rows.
			gridTableViewer_operator.setUseHashlookup(true);
			{
				Grid grid_1 = gridTableViewer_operator.getGrid();
				grid_1.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						// Runs on every key press while rows are selected, including arrow keys
						// that move the cell selection.
						if(!gridTableViewer_operator.getSelection().isEmpty())
						{
							// A multi-cell selection disables editing, because the handlers and
							// dialogs work on one cell only.
							if(gridTableViewer_operator.getGrid().getCellSelection().length > 1){
								toolBar_grid1.getItem(0).setEnabled(false);
							} else {
								// Takes the first selected cell as (column index, row index); the
								// two guards below return if either no longer exists.
								Point pt = gridTableViewer_operator.getGrid().getCellSelection()[0];
								if(gridTableViewer_operator.getGrid().getColumn(pt) == null) return;
								if(gridTableViewer_operator.getGrid().getItem(pt.y) == null) return;
								
								// Reads the cell text through the row item and the column index,
								// then stores the column header text for getSelectGrid.
								selGrid1_Item = gridTableViewer_operator.getGrid().getItem(pt.y).getText(pt.x);
								selGrid1_Column = gridTableViewer_operator.getGrid().getColumn(pt.x).getText();
								// A blank cell disables editing; a non-blank one enables it, and
								// Enter then also opens the Grid1 dialog in mode 1.
								if(selGrid1_Item.trim().length() == 0){
									toolBar_grid1.getItem(0).setEnabled(false);
								} else{
									toolBar_grid1.getItem(0).setEnabled(true);
									if(e.keyCode  == SWT.CR)
									{
										CreateContainer_Grid1Dialog containerDialog = new CreateContainer_Grid1Dialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 1);
										containerDialog.open();
									}
								}
								// Reloads rows after every handled key, not only Enter, and then
								// restores the same cell selection.
								gridTableViewer_operator.setInput(input_gridViewer(0));
								gridTableViewer_operator.getGrid().setCellSelection(pt);
							}
						}
					}
				});
				grid_1.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseDoubleClick(MouseEvent e) {
						// Read-only users cannot open the editor by double-click; the toolbar is
						// already disabled for them in the constructor.
						if(!isCanUpdate) return;
						if(gridTableViewer_operator.getGrid().getCellSelectionCount() > 1) return;
						
						// Event coordinates are relative to the grid, so getColumn(pt) and
						// getItem(pt) find the column and row under the pointer.
						Point pt = new Point(e.x, e.y);
						if(gridTableViewer_operator.getGrid().getColumn(pt) == null) return;
						selGrid1_Column = gridTableViewer_operator.getGrid().getColumn(pt).getText();
						GridItem Item = gridTableViewer_operator.getGrid().getItem(pt);
						if(Item ==  null) return;
						
						// Scans each column's cell bounds in the hit row to find the index of the
						// clicked column; column 0 is the Type/Size label and is never editable.
						for (int i = 0; i < gridTableViewer_operator.getGrid().getColumnCount(); i++) {
							Rectangle rect = Item.getBounds(i);
							if (rect.contains(pt)) {
								if(i == 0) return;
								// Saved before the reload so the same cell is reselected after the
								// dialog closes.
								Point pSel = gridTableViewer_operator.getGrid().getCellSelection()[0];
								selGrid1_Item = Item.getText(i);
								// The dialog opens only for a non-blank cell, but the grid is
								// reloaded in either case.
								if(selGrid1_Item.trim().length() != 0){
									CreateContainer_Grid1Dialog containerDialog = new CreateContainer_Grid1Dialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 1);
									containerDialog.open();
								}
								gridTableViewer_operator.setInput(input_gridViewer(0));
								gridTableViewer_operator.getGrid().setCellSelection(pSel);
							}
						}
					}
					// Updates the saved cell and the edit button state on every press, so the
					// toolbar button always reflects the cell last clicked.
					public void mouseDown(MouseEvent e) {
						// Pressing while more than one cell is selected disables editing and
						// leaves the saved cell unchanged.
						if(gridTableViewer_operator.getGrid().getCellSelectionCount() > 1)
						{
							toolBar_grid1.getItem(0).setEnabled(false);
							return ;
						}
						
						Point pt = new Point(e.x, e.y);
						if(gridTableViewer_operator.getGrid().getColumn(pt) == null) return;
						selGrid1_Column = gridTableViewer_operator.getGrid().getColumn(pt).getText();
						GridItem Item = gridTableViewer_operator.getGrid().getItem(pt);
						if(Item ==  null) return;
						
						// Same column search as in mouseDoubleClick: column 0 disables the button,
						// a blank data cell disables it, and a non-blank one enables it.
						for (int i = 0; i < gridTableViewer_operator.getGrid().getColumnCount(); i++) {
							Rectangle rect = Item.getBounds(i);
							if (rect.contains(pt)) {
								if(i == 0){
									toolBar_grid1.getItem(0).setEnabled(false);
								} else{
									selGrid1_Item = Item.getText(i);
									if(selGrid1_Item.trim().length() == 0){
										toolBar_grid1.getItem(0).setEnabled(false);
									} else{
										toolBar_grid1.getItem(0).setEnabled(true);
									}
								}
							}
						}
					}
				});
				grid_1.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
					}
				});
				grid_1.setFont(SharedColors.SYSTEM_FONT_9);
				// Item height and line color match the lower grid, which is set up the same way
				// below.
				grid_1.setItemHeight(20);
				grid_1.setLineColor(SharedColors.COLOR_LINE);
				// Cell selection mode makes getCellSelection return (column, row) points, which
				// all handlers here depend on.
				grid_1.setCellSelectionEnabled(true);
				grid_1.setHeaderVisible(true);
				GridData gd_grid_1 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
				gd_grid_1.heightHint = 240;
				grid_1.setLayoutData(gd_grid_1);
				
				// Operator Column Setting Start
				GridViewerColumn gridViewerColumn1_TypeSize = new GridViewerColumn(gridTableViewer_operator, SWT.NONE);
				// Column 0 always holds the Type/Size label; refreshes keep it and rebuild only
				// the columns after it.
				GridColumn gridColumn1_TypeSize = gridViewerColumn1_TypeSize.getColumn();
				gridColumn1_TypeSize.setWidth(100);
				gridColumn1_TypeSize.setText("Type/Size");
				gridColumn1_TypeSize.setCellRenderer(LcellRenderer);
				gridColumn1_TypeSize.setHeaderRenderer(headerRenderer);

				// An empty gettRn gives 0 data columns, and any other value must parse as an
				// integer. For example, "5" builds columns 1 to 5 titled getCol1 to getCol5, six
				// columns in all with Type/Size.
				int nCnt = Integer.valueOf( (headerListDomain.gettRn().length() == 0) ? "0" : headerListDomain.gettRn() );
				for(int i = 1; i <= nCnt; i++)
				{
					GridViewerColumn gridViewerColumn1 = new GridViewerColumn(gridTableViewer_operator, SWT.NONE);
					GridColumn gridColumn1 = gridViewerColumn1.getColumn();
					gridColumn1.setAlignment(SWT.CENTER);
					gridColumn1.setCellRenderer(CcellRenderer);
					gridColumn1.setHeaderRenderer(headerRenderer);
					gridColumn1.setWidth(80);
					// Titles exist only for indexes 1 to 20; a count above 20 still creates the
					// extra columns, but their header text is never set.
					switch (i) {
						case 1: gridColumn1.setText(headerListDomain.getCol1()); 	break;
						case 2: gridColumn1.setText(headerListDomain.getCol2()); 	break;
						case 3: gridColumn1.setText(headerListDomain.getCol3()); 	break;
						case 4: gridColumn1.setText(headerListDomain.getCol4()); 	break;
						case 5: gridColumn1.setText(headerListDomain.getCol5()); 	break;
						case 6: gridColumn1.setText(headerListDomain.getCol6()); 	break;
						case 7: gridColumn1.setText(headerListDomain.getCol7()); 	break;
						case 8: gridColumn1.setText(headerListDomain.getCol8()); 	break;
						case 9: gridColumn1.setText(headerListDomain.getCol9()); 	break;
						case 10: gridColumn1.setText(headerListDomain.getCol10()); 	break;
						case 11: gridColumn1.setText(headerListDomain.getCol11()); 	break;
						case 12: gridColumn1.setText(headerListDomain.getCol12()); 	break;
						case 13: gridColumn1.setText(headerListDomain.getCol13()); 	break;
						case 14: gridColumn1.setText(headerListDomain.getCol14()); 	break;
						case 15: gridColumn1.setText(headerListDomain.getCol15()); 	break;
						case 16: gridColumn1.setText(headerListDomain.getCol16()); 	break;
						case 17: gridColumn1.setText(headerListDomain.getCol17()); 	break;
						case 18: gridColumn1.setText(headerListDomain.getCol18()); 	break;
						case 19: gridColumn1.setText(headerListDomain.getCol19()); 	break;
						case 20: gridColumn1.setText(headerListDomain.getCol20()); 	break;
					}
				}
				// Context menu whose only item rebuilds the data columns and reloads the upper
				// grid.
				Menu menu = new Menu(grid_1);
				grid_1.setMenu(menu);
				MenuItem menuItem_refresh = new MenuItem(menu, SWT.NONE);
				menuItem_refresh.setImage(SharedColors.Img_refresh);
				menuItem_refresh.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// HeardRefresh fetches again only while headerListDomains is null, so
						// after a first successful load the same header record is reused here.
						HeardRefresh();
						GridColumn[] columes = gridTableViewer_operator.getGrid().getColumns();
						// Starts at index 1 so the Type/Size column survives and only the data
						// columns are disposed before being rebuilt.
						for (int x = 1; x < columes.length; x++) {
							columes[x].dispose();
						}
						// Same count rule as at construction. The rebuilt columns are made
						// non-resizable and, unlike the constructor's columns, get no cell or
						// header renderer.
						int nCnt = Integer.valueOf( (headerListDomain.gettRn().length() == 0) ? "0" : headerListDomain.gettRn() );
						for(int x = 1; x <= nCnt; x++)
						{
							GridViewerColumn gridViewerColumn1 = new GridViewerColumn(gridTableViewer_operator, SWT.NONE);
							GridColumn gridColumn1 = gridViewerColumn1.getColumn();
							gridColumn1.setResizeable(false);
							gridColumn1.setAlignment(SWT.CENTER);
							gridColumn1.setWidth(80);
							
							switch (x) {
								case 1: gridColumn1.setText(headerListDomain.getCol1()); 	break;
								case 2: gridColumn1.setText(headerListDomain.getCol2()); 	break;
								case 3: gridColumn1.setText(headerListDomain.getCol3()); 	break;
								case 4: gridColumn1.setText(headerListDomain.getCol4()); 	break;
								case 5: gridColumn1.setText(headerListDomain.getCol5()); 	break;
								case 6: gridColumn1.setText(headerListDomain.getCol6()); 	break;
								case 7: gridColumn1.setText(headerListDomain.getCol7()); 	break;
								case 8: gridColumn1.setText(headerListDomain.getCol8()); 	break;
								case 9: gridColumn1.setText(headerListDomain.getCol9()); 	break;
								case 10: gridColumn1.setText(headerListDomain.getCol10()); 	break;
								case 11: gridColumn1.setText(headerListDomain.getCol11()); 	break;
								case 12: gridColumn1.setText(headerListDomain.getCol12()); 	break;
								case 13: gridColumn1.setText(headerListDomain.getCol13()); 	break;
								case 14: gridColumn1.setText(headerListDomain.getCol14()); 	break;
								case 15: gridColumn1.setText(headerListDomain.getCol15()); 	break;
								case 16: gridColumn1.setText(headerListDomain.getCol16()); 	break;
								case 17: gridColumn1.setText(headerListDomain.getCol17()); 	break;
								case 18: gridColumn1.setText(headerListDomain.getCol18()); 	break;
								case 19: gridColumn1.setText(headerListDomain.getCol19()); 	break;
								case 20: gridColumn1.setText(headerListDomain.getCol20()); 	break;
							}
						}
						// Providers are set again before setInput so the reload uses the rebuilt
						// column set.
						gridTableViewer_operator.setLabelProvider(new ContainerTypeSizeLabelProvider());
						gridTableViewer_operator.setContentProvider(new ArrayContentProvider());
						gridTableViewer_operator.setInput(input_gridViewer(0));
					}
				});
				menuItem_refresh.setText("Refresh");
				// Operator Column Setting End
				
				gridTableViewer_operator.setLabelProvider(new ContainerTypeSizeLabelProvider());
				// ArrayContentProvider takes the ArrayList from input_gridViewer as the row
				// elements; each domain object becomes one row.
				gridTableViewer_operator.setContentProvider(new ArrayContentProvider());
			}
			{
				// ISO Code의 SizeType 정보를 표시해주는 부분이므로 Combo의 상태변화에 따라서 이벤트 처리 필요
				Group grp_Condition = new Group(group_Container, SWT.NONE);
				// Three cells in one row: caption, ISO combo, and toolbar.
				grp_Condition.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				grp_Condition.setFont(SharedColors.SYSTEM_FONT_10_B);
				grp_Condition.setBackground(SharedColors.COLOR_WHITE);
				grp_Condition.setLayout(new GridLayout(3, false));
				grp_Condition.setText("Condition");
				{
					Label lblISOCode = new Label(grp_Condition, SWT.NONE);
					lblISOCode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lblISOCode.setForeground(ResourceManager.getColor(0, 0, 128));
					lblISOCode.setFont(SharedColors.SYSTEM_FONT_10_B);
					lblISOCode.setBackground(SharedColors.COLOR_WHITE);
					lblISOCode.setText("ISO Code - ");
				}
				{
					combo_ISO = new Combo(grp_Condition, SWT.READ_ONLY);
					// Reloads the ISO list on every mouse press on the combo, before the drop-down
					// shows, while keeping the current text.
					combo_ISO.addMouseListener(new MouseAdapter() {
						public void mouseDown(MouseEvent e)
						{
							InitCombo();
						}
					});
					combo_ISO.addVerifyListener(new VerifyListener() {
						@Override
						public void verifyText(VerifyEvent e) {
							// Keeps text whose default-charset encoding has one byte per character
							// and upper-cases it, so "ab" becomes "AB"; any text that needs more
							// bytes than characters is rejected.
							if(e.text.getBytes().length == e.text.length())
								e.text = e.text.toUpperCase();
							else
								e.doit = false;
						}
					});
					combo_ISO.addKeyListener(new KeyAdapter() {
						@Override
						public void keyPressed(KeyEvent e) {
							// Enter reloads the lower grid for the currently shown ISO
							// description.
							if(e.keyCode == SWT.CR) gridTableViewer_condition.setInput(input_gridViewer(1));
						}
					});
					
					combo_ISO.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							// Each selection change reloads the lower grid with the newly chosen
							// ISO code.
							gridTableViewer_condition.setInput(input_gridViewer(1));
						}
					});
					combo_ISO.setFont(SharedColors.SYSTEM_FONT_9);
					GridData gd_combo_ISO = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
					gd_combo_ISO.widthHint = 120;
					combo_ISO.setLayoutData(gd_combo_ISO);
					// At most 15 characters.
					combo_ISO.setTextLimit(15);
				}
				{
					toolBar_grid2 = new ToolBar(grp_Condition, SWT.FLAT | SWT.RIGHT);
					toolBar_grid2.setBackground(SharedColors.COLOR_WHITE);
					toolBar_grid2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					{
						ToolItem toolItem_edit1 = new ToolItem(toolBar_grid2, SWT.NONE);
						toolItem_edit1.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								// Acts only when a row is selected; editGrid2Cell picks mode 0 or
								// 1 from selGrid2_Item and reloads afterward.
								if(gridTableViewer_condition.getGrid().getSelectionCount() != 0)
								{
									editGrid2Cell(gridTableViewer_condition.getGrid().getCellSelection()[0]);
								}
							}
						});
						toolItem_edit1.setImage(SharedColors.Img_update);
						toolItem_edit1.setToolTipText("Modify the Value.");
						// Starts disabled; a click or key on any data cell of the lower grid
						// enables it.
						toolItem_edit1.setEnabled(false);
					}
				}
			}

			// Built after the ISO condition group so it sits below the combo inside the
			// single-column container layout.
			gridTableViewer_condition = new GridTableViewer(group_Container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
			gridTableViewer_condition.setUseHashlookup(true);
			{
				Grid grid_2 = gridTableViewer_condition.getGrid();
				grid_2.addMouseListener(new MouseAdapter() {
					public void mouseDoubleClick(MouseEvent e) {
						// Same gates as the upper grid: no update rights, or more than one
						// selected cell, means no editor.
						if(!isCanUpdate) return;
						if(gridTableViewer_condition.getGrid().getCellSelectionCount() > 1) return;
						
						Point pt = new Point(e.x, e.y);
						if(gridTableViewer_condition.getGrid().getColumn(pt) == null) return;
						selGrid2_Column = gridTableViewer_condition.getGrid().getColumn(pt).getText();
						GridItem Item = gridTableViewer_condition.getGrid().getItem(pt);
						if(Item ==  null) return;
						
						// Finds the clicked column in the hit row; column 0 returns at once, any
						// other column opens the Grid2 dialog through editGrid2Cell, blank or not.
						for (int i = 0; i < gridTableViewer_condition.getGrid().getColumnCount(); i++) {
							Rectangle rect = Item.getBounds(i);
							if (rect.contains(pt)) {
								if(i == 0) return;
								Point pSel = gridTableViewer_condition.getGrid().getCellSelection()[0];
								selGrid2_Item = Item.getText(i);
								editGrid2Cell(pSel);
							}
						}
					}
					// Tracks the clicked lower-grid cell for getSelectGrid(1) and getCode(1) and
					// sets the toolbar state.
					public void mouseDown(MouseEvent e) {
						if(gridTableViewer_condition.getGrid().getCellSelectionCount() > 1)
						{
							toolBar_grid2.getItem(0).setEnabled(false);
							return ;
						}
						
						Point pt = new Point(e.x, e.y);
						if(gridTableViewer_condition.getGrid().getColumn(pt) == null) return;
						selGrid2_Column = gridTableViewer_condition.getGrid().getColumn(pt).getText();
						GridItem Item = gridTableViewer_condition.getGrid().getItem(pt);
						if(Item ==  null) return;
						
						for (int i = 0; i < gridTableViewer_condition.getGrid().getColumnCount(); i++) {
							Rectangle rect = Item.getBounds(i);
							if (rect.contains(pt)) {
								// Column 0 disables editing. Any data column enables it, blank or
								// not, since editGrid2Cell opens mode 0 for a blank cell.
								if(i == 0){
									toolBar_grid2.getItem(0).setEnabled(false);
								} else{
									selGrid2_Item = Item.getText(i);
									if(selGrid2_Item.trim().length() == 0){
										toolBar_grid2.getItem(0).setEnabled(true);
									} else{
										toolBar_grid2.getItem(0).setEnabled(true);
									}
								}
							}
						}
					}
				});
				grid_2.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						// Same key handling as the upper grid, except that a blank cell still
						// enables editing and Enter on it opens the Grid2 dialog in mode 0.
						if(!gridTableViewer_condition.getSelection().isEmpty())
						{
							if(gridTableViewer_condition.getGrid().getCellSelection().length > 1){
								toolBar_grid2.getItem(0).setEnabled(false);
							} else {
								// Cell selection points are (column, row); the guards return if
								// that column or row index is gone.
								Point pt = gridTableViewer_condition.getGrid().getCellSelection()[0];
								if(gridTableViewer_condition.getGrid().getColumn(pt) == null) return;
								if(gridTableViewer_condition.getGrid().getItem(pt.y) == null) return;
								
								selGrid2_Item = gridTableViewer_condition.getGrid().getItem(pt.y).getText(pt.x);
								selGrid2_Column = gridTableViewer_condition.getGrid().getColumn(pt.x).getText();
								if(selGrid2_Item.trim().length() == 0){
									toolBar_grid2.getItem(0).setEnabled(true);
									if(e.keyCode  == SWT.CR)
									{
										CreateContainer_Grid2Dialog containerDialog = new CreateContainer_Grid2Dialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 0);
										containerDialog.open();
									}
								} else{
									toolBar_grid2.getItem(0).setEnabled(true);
									if(e.keyCode  == SWT.CR)
									{
										CreateContainer_Grid2Dialog containerDialog = new CreateContainer_Grid2Dialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 1);
										containerDialog.open();
									}
								}
								// Reload and reselection follow every handled key, whether or not
								// a dialog was opened.
								gridTableViewer_condition.setInput(input_gridViewer(1));
								gridTableViewer_condition.getGrid().setCellSelection(pt);
							}
						}
					}
				});
				grid_2.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
					}
				});
				GridData gd_grid_2 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
				// Preferred height is 289 pixels, taller than the upper grid's 240.
				gd_grid_2.heightHint = 289;
				grid_2.setLayoutData(gd_grid_2);
				grid_2.setFont(SharedColors.SYSTEM_FONT_9);
				grid_2.setItemHeight(20);
				grid_2.setLineColor(SharedColors.COLOR_LINE);
				grid_2.setCellSelectionEnabled(true);
				grid_2.setHeaderVisible(true);
				
				// ISO Column Setting Start
				GridViewerColumn gridViewerColumn1_TypeSize1 = new GridViewerColumn(gridTableViewer_condition, SWT.NONE);
				// Column 0 of the lower grid is the Type/Size label, matched to the upper grid's
				// layout.
				GridColumn gridColumn1_TypeSize1 = gridViewerColumn1_TypeSize1.getColumn();
				gridColumn1_TypeSize1.setWidth(100);
				gridColumn1_TypeSize1.setCellRenderer(LcellRenderer);
				gridColumn1_TypeSize1.setText("Type/Size");
				gridColumn1_TypeSize1.setHeaderRenderer(headerRenderer);

				// Uses the same header record and count rule as the upper grid, so both grids get
				// identical data column titles.
				int nCnt1 = Integer.valueOf( (headerListDomain.gettRn().length() == 0) ? "0" : headerListDomain.gettRn() );
				for(int i = 1; i <= nCnt1; i++)
				{
					GridViewerColumn gridViewerColumn1 = new GridViewerColumn(gridTableViewer_condition, SWT.NONE);
					GridColumn gridColumn1 = gridViewerColumn1.getColumn();
					gridColumn1.setAlignment(SWT.CENTER);
					gridColumn1.setCellRenderer(CcellRenderer);
					gridColumn1.setHeaderRenderer(headerRenderer);
					gridColumn1.setWidth(80);
					switch (i) {
						case 1: gridColumn1.setText(headerListDomain.getCol1()); 	break;
						case 2: gridColumn1.setText(headerListDomain.getCol2()); 	break;
						case 3: gridColumn1.setText(headerListDomain.getCol3()); 	break;
						case 4: gridColumn1.setText(headerListDomain.getCol4()); 	break;
						case 5: gridColumn1.setText(headerListDomain.getCol5()); 	break;
						case 6: gridColumn1.setText(headerListDomain.getCol6()); 	break;
						case 7: gridColumn1.setText(headerListDomain.getCol7()); 	break;
						case 8: gridColumn1.setText(headerListDomain.getCol8()); 	break;
						case 9: gridColumn1.setText(headerListDomain.getCol9()); 	break;
						case 10: gridColumn1.setText(headerListDomain.getCol10()); 	break;
						case 11: gridColumn1.setText(headerListDomain.getCol11()); 	break;
						case 12: gridColumn1.setText(headerListDomain.getCol12()); 	break;
						case 13: gridColumn1.setText(headerListDomain.getCol13()); 	break;
						case 14: gridColumn1.setText(headerListDomain.getCol14()); 	break;
						case 15: gridColumn1.setText(headerListDomain.getCol15()); 	break;
						case 16: gridColumn1.setText(headerListDomain.getCol16()); 	break;
						case 17: gridColumn1.setText(headerListDomain.getCol17()); 	break;
						case 18: gridColumn1.setText(headerListDomain.getCol18()); 	break;
						case 19: gridColumn1.setText(headerListDomain.getCol19()); 	break;
						case 20: gridColumn1.setText(headerListDomain.getCol20()); 	break;
					}
				}
				// Context menu that rebuilds the lower grid's data columns and reloads it for the
				// current ISO code.
				Menu menu1 = new Menu(grid_2);
				grid_2.setMenu(menu1);
				MenuItem menuItem_refresh1 = new MenuItem(menu1, SWT.NONE);
				menuItem_refresh1.setImage(SharedColors.Img_refresh);
				menuItem_refresh1.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						HeardRefresh();
						// Index 0 is kept, as in the upper grid refresh; only columns 1 and up are
						// disposed.
						GridColumn[] columes = gridTableViewer_condition.getGrid().getColumns();
						for (int x = 1; x < columes.length; x++) {
							columes[x].dispose();
						}
						int nCnt = Integer.valueOf( (headerListDomain.gettRn().length() == 0) ? "0" : headerListDomain.gettRn() );
						for(int i = 1; i <= nCnt; i++)
						{
							GridViewerColumn gridViewerColumn1 = new GridViewerColumn(gridTableViewer_condition, SWT.NONE);
							GridColumn gridColumn1 = gridViewerColumn1.getColumn();
							gridColumn1.setResizeable(false);
							gridColumn1.setAlignment(SWT.CENTER);
							gridColumn1.setWidth(80);
							
							switch (i) {
								case 1: gridColumn1.setText(headerListDomain.getCol1()); 	break;
								case 2: gridColumn1.setText(headerListDomain.getCol2()); 	break;
								case 3: gridColumn1.setText(headerListDomain.getCol3()); 	break;
								case 4: gridColumn1.setText(headerListDomain.getCol4()); 	break;
								case 5: gridColumn1.setText(headerListDomain.getCol5()); 	break;
								case 6: gridColumn1.setText(headerListDomain.getCol6()); 	break;
								case 7: gridColumn1.setText(headerListDomain.getCol7()); 	break;
								case 8: gridColumn1.setText(headerListDomain.getCol8()); 	break;
								case 9: gridColumn1.setText(headerListDomain.getCol9()); 	break;
								case 10: gridColumn1.setText(headerListDomain.getCol10()); 	break;
								case 11: gridColumn1.setText(headerListDomain.getCol11()); 	break;
								case 12: gridColumn1.setText(headerListDomain.getCol12()); 	break;
								case 13: gridColumn1.setText(headerListDomain.getCol13()); 	break;
								case 14: gridColumn1.setText(headerListDomain.getCol14()); 	break;
								case 15: gridColumn1.setText(headerListDomain.getCol15()); 	break;
								case 16: gridColumn1.setText(headerListDomain.getCol16()); 	break;
								case 17: gridColumn1.setText(headerListDomain.getCol17()); 	break;
								case 18: gridColumn1.setText(headerListDomain.getCol18()); 	break;
								case 19: gridColumn1.setText(headerListDomain.getCol19()); 	break;
								case 20: gridColumn1.setText(headerListDomain.getCol20()); 	break;
							}
						}
						gridTableViewer_condition.setLabelProvider(new ContainerTypeSizeLabelProvider());
						gridTableViewer_condition.setContentProvider(new ArrayContentProvider());
						// The reload uses the ISO code of the combo's current text.
						gridTableViewer_condition.setInput(input_gridViewer(1));
					}
				});
				menuItem_refresh1.setText("Refresh");
				// ISO Column Setting End
				
				gridTableViewer_condition.setLabelProvider(new ContainerTypeSizeLabelProvider());
				gridTableViewer_condition.setContentProvider(new ArrayContentProvider());
			}
		}

		// Fills the combo and Opr_CD first, because both setInput calls below read them to build
		// their query.
		InitCombo();
		// Picks the first ISO entry so the lower grid's first load has an ISO code to query.
		combo_ISO.select(0);
		gridTableViewer_operator.setInput(input_gridViewer(0));
		gridTableViewer_condition.setInput(input_gridViewer(1));
		// With no update rights, both toolbars are disabled as a whole, whatever state their items
		// are in.
		if(!isCanUpdate)
		{
			toolBar_grid1.setEnabled(false);
			toolBar_grid2.setEnabled(false);
		}
	}

	/**********************************************************************
	 * ISO Code Combo 및 Operator Code 설정
	 **********************************************************************/
	private void InitCombo()
	{
		// Current text is kept across removeAll so the restore step below can reselect the same
		// description.
		final String Imsi = combo_ISO.getText();
		ArrayList<CommonSystemCodeListDomain> codeLists1 = null;
		ArrayList<SystemClassCodeListDomain> codeLists2 = null;
		
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("crntDt", new Date());
			// Class type C-003 selects the ISO code list; crntDt is the current time.
			map.put("clssTpCd", "C-003");
			combo_ISO.removeAll();
			
			codeLists1 = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			// Adds each description at index x, appending in server order, and records its code in
			// mISOCode.
			for(int x=0; x<codeLists1.size(); x++)
			{
				CommonSystemCodeListDomain domain = codeLists1.get(x);
				mISOCode.put(domain.getClssDesc(), domain.getClssCd());
				combo_ISO.add(domain.getClssDesc(), x);
			}
			// select(0) runs only when the restored text matches no item, so a reload keeps the
			// chosen entry.
			combo_ISO.setText(Imsi);
			if(combo_ISO.getItemCount() > 0 && combo_ISO.getSelectionIndex() < 0)
				combo_ISO.select(0);
			
			// The same map is reused with class type A-001 and a fresh date to fetch the operator
			// code.
			map.put("clssTpCd", "A-001");
			map.put("crntDt", new Date());
			codeLists2 = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
			// Only the first returned row is used; an empty result leaves the operator code blank.
			Opr_CD = (codeLists2.size() == 0) ? "" : codeLists2.get(0).getClssCd();
			label_Opr.setText(Opr_CD);
		} catch (Exception e) {
			// A failure after removeAll leaves the combo empty and Opr_CD unchanged, and the error
			// is logged and shown in a box.
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}

	/**
	 * Opens the dialog on the chosen ISO cell with 0 for an empty cell and 1 for a filled one (the
	 * key handler uses the same rule for Enter), then reloads the ISO rows and restores the cell
	 * selection pSel.
	 */
	private void editGrid2Cell(Point pSel) {
		// Mode comes from the saved cell text: a blank or whitespace-only cell gives 0, anything
		// else 1. The dialog is modal, so the reload below runs after it closes.
		CreateContainer_Grid2Dialog containerDialog = new CreateContainer_Grid2Dialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, (selGrid2_Item.trim().length() == 0) ? 0 : 1);
		containerDialog.open();
		gridTableViewer_condition.setInput(input_gridViewer(1));
		gridTableViewer_condition.getGrid().setCellSelection(pSel);
	}

	/**********************************************************************
	 * SizeType Data Set
	 * @param nNum
	 * @return
	 **********************************************************************/
	public ArrayList<ContainerTypeSizeHeaderListDomain> input_gridViewer(int nNum)
	{
		// Stays null for any nNum other than 0 or 1, and is forced to null after a failure.
		ArrayList<ContainerTypeSizeHeaderListDomain> containerTypeSizeListDomains = null;

		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("crntDt", new Date());
			// Both queries get the same map with oprCd and cntrISOCd. cntrISOCd is null when the
			// combo text is not a key of mISOCode.
			map.put("oprCd", Opr_CD);
			map.put("cntrISOCd", mISOCode.get(combo_ISO.getText()));
			
			// 0 selects the operator type/size list for the upper grid, and 1 selects the ISO
			// type/size list for the lower grid.
			if(nNum == 0)
				containerTypeSizeListDomains = CodeManagerServer.getInstance().SelectContainerTypeSizeList(map);
			else if(nNum == 1){
				containerTypeSizeListDomains = CodeManagerServer.getInstance().SelectISOTypeSizeList(map);
			}
		} catch (Exception e) {
			// Errors are logged and shown in a box, and the method returns null instead of
			// throwing.
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
			containerTypeSizeListDomains = null;
		}
		
		return containerTypeSizeListDomains;
	}
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**********************************************************************
	 * Operator Code Return
	 * @return
	 **********************************************************************/
	public String getOperatorCode(){ return Opr_CD; }
	
	/**********************************************************************
	 * ISO Code Return
	 * @return
	 **********************************************************************/
	public String getISO(){ return mISOCode.get(combo_ISO.getText()); }
	
	/**********************************************************************
	 * Grid Value Return
	 * @param nNum
	 * @return
	 **********************************************************************/
	public String[] getSelectGrid(int nNum)
	{
		// Returns the Type/Size text of the first selected row and the last recorded column
		// header. A row must be selected, because index 0 of an empty selection array throws.
		if(nNum == 0)
		{
			GridItem item = gridTableViewer_operator.getGrid().getSelection()[0];
			return new String[] {item.getText(0), selGrid1_Column};
		}
		else
		{
			GridItem item = gridTableViewer_condition.getGrid().getSelection()[0];
			return new String[] {item.getText(0), selGrid2_Column};
		}
	}
	
	/**********************************************************************
	 * 선택된 셀의 값 반환
	 * @param nNum
	 * @return
	 **********************************************************************/
	public String getCode(int nNum)
	{
		// 0 returns the upper grid's saved cell text; every other value returns the lower grid's.
		if(nNum == 0)
			return selGrid1_Item;
		else
			return selGrid2_Item;
	}

	/**********************************************************************
	 * Component SizeType Column Data Set
	 **********************************************************************/
	private void HeardRefresh()
	{
		// Fetches only while the list is null. After a fetch that yields no header, a later call
		// fetches again.
		if(headerListDomains == null)
		{
			try {
				headerListDomains = CodeManagerServer.getInstance().ContainerTypeSizeHeaderList();
				// An empty list throws from get(0); the catch shows the error and headerListDomain
				// keeps its old value.
				headerListDomain = headerListDomains.get(0);
				if(headerListDomain != null)return;
			} catch (Exception e) {
				log.error(e);
				MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
			}
		}
	}
	
	/**
	 * Returns the live description-to-code map, not a copy, so changes a caller makes are seen by
	 * getISO and input_gridViewer.
	 */
	public LinkedHashMap<String, String> getISOCode()
	{
		return mISOCode;
	}
	
	public ArrayList<ISOTypeSizeDetailDomain> getSztpLists()
	{
		return sztpLists;
	}
	
	public void setSztpLists(ArrayList<ISOTypeSizeDetailDomain> sztpLists)
	{
		this.sztpLists = sztpLists;
	}
}
