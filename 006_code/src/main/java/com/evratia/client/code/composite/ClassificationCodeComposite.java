/*
 * Shows a two-pane editor for system codes: a master grid of classification codes on the left and,
 * for the selected master row, a detail grid of its class codes on the right. Master rows come
 * from CodeManagerServer.SelectSystemCodeList and detail rows from selectSystemClassCodeList, each
 * queried with a deltFlg key derived from that pane's "Use" combo. A regex ViewerFilter narrows
 * the master grid locally from the search combos and text. Toolbar add, edit and delete open the
 * create and update dialogs or call the server delete methods, then re-query or patch the grid.
 * Most handlers recompute the shared nMasterCheck and isDetailCheck fields from the selected rows
 * and the background color of column 0 before using them.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.SystemCodeClassLabelProvider;
import com.evratia.client.code.composite.others.SystemCodeLabelProvider;
import com.evratia.client.code.dialog.CreateClassCodeDialog;
import com.evratia.client.code.dialog.CreateCodeDialog;
import com.evratia.client.code.dialog.UpdateClassCodeDialog;
import com.evratia.client.code.dialog.UpdateCodeDialog;
import com.evratia.client.code.dialog.search.ClassificationCode_SearchDialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.code.utility.Export_Excel;
import com.evratia.client.code.utility.SearchText;
import com.evratia.client.common.Activator;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.SystemCodeListDomain;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * SWT composite holding both panes; every listener is an anonymous class wired in the constructor
 * and shares state through the fields below.
 */
public class ClassificationCodeComposite extends Composite {
	
	/**
	 * Receives every exception caught by the handlers; the user also gets a MessageHandler error
	 * dialog in most of them.
	 */
	private static Logger log = Logger.getLogger(ClassificationCodeComposite.class);
	
	// Trading partner과 EDI Sender를 연동으로 하기 위해서 구분 코드
	private String partnerList = "C-008";
	private String senderList  = "E-001";

	/**
	 * Both viewers are public, and their Grid items are read by column index throughout: column 0
	 * is the code and column 5 is the Use value in both grids.
	 */
	public GridTableViewer gridTableViewer_master;
	public GridTableViewer gridTableViewer_detail;
	/**
	 * Captured once when the field is initialised; every dialog, file chooser and message box in
	 * this class is parented to this window's shell.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Reassigned in the constructor: it first holds the master grid's menu and finally the detail
	 * grid's menu.
	 */
	public Menu Pop_menu;
	/**
	 * Search-field selector; its item index (0 to 4) picks the domain field that the filter
	 * matches and, at index 0, turns on the upper-case single-byte rule for text_seek.
	 */
	private Combo combo_seek = null;
	private Text text_seek;
	
	/**
	 * Enabled only while combo_seek is on "Flag"; index 1 filters on sysFlg "N", index 2 on "Y",
	 * and index 0 uses an empty search string.
	 */
	private Combo combo_Flag;
	private ViewerFilter filter;
	/**
	 * Regex built by setSearchText and read by the filter; null or empty lets every row through,
	 * so the master grid starts unfiltered.
	 */
	private String searchString = "";
	/**
	 * Toolbar items are addressed by index in creation order: 0 add, 1 edit, 2 delete, in both
	 * toolbars.
	 */
	public ToolBar toolBar_master = null;
	public ToolBar toolBar_detail = null;
	
	// true이면 필터가 Area 코드로 검색
	public boolean isDialog = false;	
	
	// 사용자 권한체크---------------------------------------
	private boolean isCanUpdate;
	// ------------------------------------------------------

	private Combo combo_use_master = null;
	private Combo combo_use_detail = null;

	/**
	 * One renderer instance of each kind is shared by the columns of both grids.
	 */
	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer();
	private CellRenderer_Center CcellRenderer = new CellRenderer_Center();
	private CellRenderer_Left LcellRenderer = new CellRenderer_Left();
	
	/**
	 * True when the selected detail row has a background color on column 0; passed to
	 * UpdateClassCodeDialog.
	 */
	private boolean isDetailCheck = false;
	/**
	 * Mode passed to the dialogs and used to choose toolbar states: -1 for an ordinary master row,
	 * 2 for partnerList, and 3 for senderList in the detail add, edit, delete and double-click
	 * handlers. Other handlers set 2 for either code. Each handler recomputes it from the
	 * currently selected master row before reading it.
	 */
	private int nMasterCheck = -1;
	
	// 생성자
	// 부모 composite, 스타일 코드, 사용자 정의 insert/modify/delete 권한 여부
	public ClassificationCodeComposite(final Composite parent, int style
			, boolean isCanUpdate) 
	{
		// The style argument is not forwarded; the composite is created with SWT.NONE. Widgets are
		// built in order: master group, its toolbar, search bar, master grid and menu, then the
		// detail group, toolbar, Use combo, grid and menu, and finally the permission lockout.
		super(parent, SWT.NONE);
		
		this.isCanUpdate = isCanUpdate; 
		
		// 마우스 이동 시 커서를 화살표로 설정
		parent.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				parent.setCursor(SharedColors.Cursor_Arrow);								
			}
		});
		
		
		 // 그룹의 설정값
		setBackground(SharedColors.COLOR_WHITE);
		setFont(SharedColors.SYSTEM_FONT_9);
		// Horizontal FillLayout gives the master and detail groups equal width side by side, with
		// 10-pixel margins and gap.
		FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		fillLayout.marginHeight = 10;
		fillLayout.marginWidth = 10;
		fillLayout.spacing = 10;
		setLayout(fillLayout);
		
		// 마스터그룹 설정
		Group group_master = new Group(this, SWT.NONE);
		// 마우스 이동 시 커서를 화살표로 설정---------------------------
		group_master.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				setCursor(SharedColors.Cursor_Arrow);								
			}
		});
		//-------------------------------------------------------
		group_master.setBackground(SharedColors.COLOR_WHITE);
		// Four columns: the first row is title label, spacer, toolbar and a second spacer label;
		// the search bar group and the grid below each span all four.
		GridLayout gl_group_master = new GridLayout(4, false);
		gl_group_master.verticalSpacing = 10;
		group_master.setLayout(gl_group_master);
		
		// Master Label Create
		Label lblMaster = new Label(group_master, SWT.CENTER);
		lblMaster.setForeground(ResourceManager.getColor(SWT.COLOR_BLACK));
		lblMaster.setBackground(SharedColors.COLOR_WHITE);
		lblMaster.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblMaster.setFont(ResourceManager.getFont("Arial", 11, SWT.BOLD));
		lblMaster.setText("Master System Code");
		
		new Label(group_master, SWT.NONE);	

		// Master Toolbar Create
		toolBar_master = new ToolBar(group_master, SWT.FLAT | SWT.RIGHT);
		toolBar_master.setBackground(SharedColors.COLOR_WHITE);
		toolBar_master.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		
		ToolItem toolItem_master_add = new ToolItem(toolBar_master, SWT.NONE);
		
		// Opens the create dialog modally; the master grid is not re-queried here, so new codes
		// appear after Refresh or a Use change.
		toolItem_master_add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				CreateCodeDialog dialog = new CreateCodeDialog(window.getShell());
				dialog.open();				
			}
		});		
		toolItem_master_add.setImage(SharedColors.Img_add);
		toolItem_master_add.setToolTipText("Add New Value.");
		
		ToolItem toolItem_master_edit = new ToolItem(toolBar_master, SWT.NONE);
		toolItem_master_edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Edit needs a selected master row; the selection's first element is the
				// SystemCodeListDomain handed to the dialog.
				if (gridTableViewer_master.getGrid().getSelectionCount() == 0) {
					return;
				}
				
				IStructuredSelection selection = (IStructuredSelection)gridTableViewer_master.getSelection();
				SystemCodeListDomain domain = (SystemCodeListDomain)selection.getFirstElement();
				GridItem selItem = gridTableViewer_master.getGrid().getSelection()[0];

				// A master row counts as partner/sender (mode 2) only if column 0 carries a
				// background color and its trimmed code equals partnerList or senderList;
				// otherwise the dialog gets -1.
				if(selItem.getBackground(0) != null)
				{
					if (selItem.getText(0).trim().equals(partnerList) ||
						selItem.getText(0).trim().equals(senderList))						
					{
						nMasterCheck = 2;
					}
					else
					{
						nMasterCheck = -1;	
					}					
				}	
				else
				{
					nMasterCheck = -1;					
				}
				
				UpdateCodeDialog dialog = new UpdateCodeDialog(window.getShell(), domain, nMasterCheck);
				dialog.open();
				
				// update re-reads the labels of the edited element's row, and refresh re-applies
				// the filter to all rows.
				gridTableViewer_master.update(domain, null);
				gridTableViewer_master.refresh();
				
				// The row's Use value is the inverse of deltFlg, so deltFlg "Y" means Use "N". If
				// the edited row no longer matches the Use filter, it is disposed from the grid
				// and disappears without a new query. For example, with the filter on "Y" and the
				// dialog setting deltFlg "Y", sUse becomes "N" and the row is removed. With the
				// filter on "ALL", nothing is removed.
				String sUse = "";
				if ("Y".equals(domain.getDeltFlg())) {
					sUse = "N";
				}else {
					sUse = "Y"; 
				}
				
				// The cast relies on the input being the ArrayList that addContents or
				// Master_Refresh passed to setInput.
				if(!sUse.equals(combo_use_master.getText()) && !("ALL".equals(combo_use_master.getText()))){
					// The element is taken out of the viewer input as well as the grid.
					((ArrayList<?>) gridTableViewer_master.getInput()).remove(domain);
					gridTableViewer_master.remove(domain);
				}
			}
		});		
		toolItem_master_edit.setImage(SharedColors.Img_update);
		toolItem_master_edit.setToolTipText("Modify the Value.");
		
		ToolItem toolItem_master_del = new ToolItem(toolBar_master, SWT.NONE);
		toolItem_master_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (gridTableViewer_master.getGrid().getSelectionCount() == 0) {
					return;
				}

				// Deleting a master code is refused with a warning while any detail row is
				// selected, so a detail selection must be cleared first.
				int nNum = gridTableViewer_detail.getGrid().getSelectionCount();
				if(nNum > 0){
					MessageHandler.openMessage(window, "Code", "Do you want to edit selected code?", "WARN");
					return;
				}
				
				// The code is read from column 0 before the confirmation dialog, so the value sent
				// is the one selected when Delete was clicked.
				GridItem item = gridTableViewer_master.getGrid().getSelection()[0];
				String sSelection = item.getText(0);
				
				// 확인 메세지 처리--- 
				boolean isChecked = MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to delete selected code?", "CONFIRM");
				
				// Declining the confirmation leaves the server and the grid unchanged.
				if (isChecked)
				{
					try {
						// Index is kept so the same position can be reselected after the refresh;
						// the row that followed the deleted one then takes its place.
						int Index = gridTableViewer_master.getGrid().getSelectionIndex();
						
						// Server delete request: code, current client time and the user from
						// Activator.
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("clssTpCd", sSelection);
						map.put("crntDt", new Date());
						map.put("sysUser", Activator.getUSER());
						
						CodeManagerServer.getInstance().deleteSystemCode(map);

						// Master_Refresh replaces the input with a new query, so the old GridItem
						// may have been disposed; isDisposed is checked before reading it.
						Master_Refresh();
						gridTableViewer_master.getGrid().select(Index);
						
						if(!item.isDisposed())
						{
							// Column 5 is the Use value: "Y" enables edit and delete, "N" enables
							// edit only, anything else disables both.
							String str = item.getText(5);
													
							if("Y".equals(str)){
								toolBar_master.getItem(1).setEnabled(true);
								toolBar_master.getItem(2).setEnabled(true);
							}
							else if ("N".equals(str))
							{
								toolBar_master.getItem(1).setEnabled(true);
								toolBar_master.getItem(2).setEnabled(false);
							}
							else
							{
								toolBar_master.getItem(1).setEnabled(false);
								toolBar_master.getItem(2).setEnabled(false);	
							}
						}		
						else
						{
							toolBar_master.getItem(1).setEnabled(false);
							toolBar_master.getItem(2).setEnabled(false);
						}
					} catch (Exception e2) {
						log.error(e2);
					}				
				}
			}
		});	
		toolItem_master_del.setImage(SharedColors.Img_del);
		toolItem_master_del.setToolTipText("Delete the Value.");

		// All three master buttons start enabled; the lockout at the end of the constructor
		// disables them again when isCanUpdate is false.
		toolBar_master.getItem(0).setEnabled(true);
		toolBar_master.getItem(1).setEnabled(true);
		toolBar_master.getItem(2).setEnabled(true);
		
		// 빈 칸 라벨
		new Label(group_master, SWT.NONE);
		Group group_m = new Group(group_master, SWT.NONE);
		group_m.setBackground(SharedColors.COLOR_WHITE);		
		// Six columns for the search bar: Use label, Use combo, spacer, search-field combo, flag
		// combo and search text.
		group_m.setLayout(new GridLayout(6, false));
		
		group_m.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));		
		
		Label label_use_m = new Label(group_m, SWT.NONE);
		label_use_m.setFont(SharedColors.SYSTEM_FONT_10_B);
		label_use_m.setBackground(SharedColors.COLOR_WHITE);
		label_use_m.setForeground(ResourceManager.getColor(0, 0, 128));
		label_use_m.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_use_m.setText("Use");
	
		// Use 설정
		combo_use_master = new Combo(group_m, SWT.READ_ONLY);	
		combo_use_master.setItems(new String[] {"ALL", "Y", "N"});
		// Starting on "Y" means addContents sends no deltFlg key for the first load.
		combo_use_master.select(1);	// 기본값: Y
		// Enter repeats the selection handling below: the master list is re-queried, the detail
		// grid is emptied and its Use combo disabled until a master row is selected again.
		combo_use_master.addKeyListener(new KeyAdapter() {	
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == SWT.CR){
					gridTableViewer_master.setInput(addContents());
					gridTableViewer_detail.getGrid().removeAll();

					combo_use_detail.setEnabled(false);

					if (isCanUpdate) {
						toolBar_master.getItem(0).setEnabled(true);
						toolBar_master.getItem(1).setEnabled(false);
						toolBar_master.getItem(2).setEnabled(false);

					} else {
						toolBar_master.getItem(0).setEnabled(false);
						toolBar_master.getItem(1).setEnabled(false);
						toolBar_master.getItem(2).setEnabled(false);
					}
				}
			}
		});
		combo_use_master.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Changing the Use filter re-queries the master list from the server; any master
				// selection is lost, so edit and delete are disabled and only add stays on when
				// updates are allowed.
				gridTableViewer_master.setInput(addContents());
				gridTableViewer_detail.getGrid().removeAll();
				
				combo_use_detail.setEnabled(false);

				if (isCanUpdate) {
					toolBar_master.getItem(0).setEnabled(true);					
					toolBar_master.getItem(1).setEnabled(false);
					toolBar_master.getItem(2).setEnabled(false);
				} else {
					toolBar_master.getItem(0).setEnabled(false);
					toolBar_master.getItem(1).setEnabled(false);
					toolBar_master.getItem(2).setEnabled(false);
				}
			}
		});
		GridData gd_combo_use = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_use.widthHint = 60;
		combo_use_master.setLayoutData(gd_combo_use);
		
		Label lable_space = new Label(group_m, SWT.NONE);
		lable_space.setBackground(SharedColors.COLOR_WHITE);
		GridData gd_label_space = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_space.widthHint = 15;
		lable_space.setLayoutData(gd_label_space);
		lable_space.setText("");
		
		// 조회조건
		combo_seek = new Combo(group_m, SWT.READ_ONLY);
		// Switching the search field clears isDialog so the filter goes back to combo_seek, then
		// rebuilds the pattern from the current text or flag.
		combo_seek.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {		
				String sSeek = combo_seek.getText();
				isDialog = false;
				
				if ("Code".equals(sSeek.trim())) {
					text_seek.setEnabled(true);
					combo_Flag.setEnabled(false);
					setSearchText(text_seek.getText());
				} 
				else if ("Name".equals(sSeek.trim())) {
					text_seek.setEnabled(true);
					combo_Flag.setEnabled(false);
					setSearchText(text_seek.getText());
				} 
				else if ("Flag".equals(sSeek.trim())) {
					text_seek.setEnabled(false);
					combo_Flag.setEnabled(true);
					
					// select(0) runs first, so nIndex is 0 here and the pattern is built from an
					// empty string; choosing "Flag" therefore starts at "All".
					combo_Flag.select(0);
					int nIndex = combo_Flag.getSelectionIndex();
					String Seek = "";
					if(nIndex == 1)
						Seek = "N";						
					else if(nIndex ==2)
						Seek = "Y";						

					setSearchText(Seek);
				} 
				else if ("Area".equals(sSeek.trim())) {
					text_seek.setEnabled(true);
					combo_Flag.setEnabled(false);
					setSearchText(text_seek.getText());
				} 
				else if ("Description".equals(sSeek.trim())) { 					
					text_seek.setEnabled(true);
					combo_Flag.setEnabled(false);
					setSearchText(text_seek.getText());
				}
				
				gridTableViewer_master.refresh();
			}
		});	
		// Item order must match the filter's switch cases and the verify listener: 0 Code, 1 Name,
		// 2 Flag, 3 Area, 4 Description.
		combo_seek.setItems(new String[] {"Code", "Name", "Flag", "Area", "Description"});
		combo_seek.select(0);
		
		combo_Flag = new Combo(group_m, SWT.READ_ONLY);
		combo_Flag.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				int nIndex = combo_Flag.getSelectionIndex();
				String Seek = "";
				isDialog = false;
				
				// Maps the flag item to the sysFlg value matched: "SYSTEM" (1) matches "N", "USER
				// DEFINE" (2) matches "Y", "All" (0) leaves the search string empty.
				if(nIndex == 1)
					Seek = "N";						
				else if(nIndex ==2)
					Seek = "Y";	
			
				setSearchText(Seek);
				gridTableViewer_master.refresh();
			}
		});	
		combo_Flag.setItems(new String[] {"All", "SYSTEM" , "USER DEFINE"});
		combo_Flag.select(0);
		combo_Flag.setEnabled(false);
		
		text_seek = new Text(group_m, SWT.BORDER);
		text_seek.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Runs on every edit: the pattern is rebuilt, a stale detail list is cleared with its Use
		// combo disabled, and the master grid is filtered again.
		text_seek.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {						
				isDialog = false;
				setSearchText(text_seek.getText());
				
				if (gridTableViewer_detail.getGrid().getItemCount() != 0) {
					combo_use_detail.setEnabled(false);
					gridTableViewer_detail.getGrid().removeAll();
				}
				
				gridTableViewer_master.refresh();	
			}
		});

		text_seek.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {	
				// Only in "Code" mode: text whose default-charset byte length equals its character
				// length is upper-cased, otherwise the whole insertion is rejected. Typing "ab"
				// inserts "AB"; in a multibyte charset such as UTF-8 a Hangul character takes more
				// than one byte and is refused.
				int nIndex = combo_seek.getSelectionIndex();
				if(nIndex == 0){
					if(e.text.getBytes().length == e.text.length()){					
						e.text = e.text.toUpperCase();
					}
					else{
						e.doit = false;
					}
				}
			}
		});	
		// At most 15 characters can be typed into the search field.
		text_seek.setTextLimit(15);

		// Master 테이블 그리드 생성
		gridTableViewer_master = new GridTableViewer(group_master, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Hash lookup lets update(domain, null) and remove(domain) find the row for an element
		// through a map; elements must keep stable equals and hashCode while shown.
		gridTableViewer_master.setUseHashlookup(true);
		
		Grid grid_master = gridTableViewer_master.getGrid();
		
		// master grid select event
		grid_master.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				if (gridTableViewer_master.getGrid().getSelectionCount() != 0)
				{
					GridItem selItem = gridTableViewer_master.getGrid().getSelection()[0];
					
					// Unlike the other handlers, this check ignores the row's background color:
					// the partner or sender code alone gives mode 2.
					if(selItem.getText(0).trim().equals(partnerList) ||
					   selItem.getText(0).trim().equals(senderList) )
					{
						nMasterCheck = 2;						
					}
					else
					{
						nMasterCheck = -1;	
					}	
					
					// GridItem data is the domain element the viewer bound to the row.
					SystemCodeListDomain domain = (SystemCodeListDomain)gridTableViewer_master.getGrid().getSelection()[0].getData();
					
					// 권한 체크 추가
					if(!isCanUpdate)
					{
						combo_use_detail.setEnabled(true);
					}
					else if(nMasterCheck == -1)
					{
						toolBar_detail.getItem(0).setEnabled(true);
						toolBar_detail.getItem(1).setEnabled(false);
						toolBar_detail.getItem(2).setEnabled(false);
						combo_use_detail.setEnabled(true);						
	
						toolBar_master.getItem(0).setEnabled(true);
						// deltFlg is the inverse of Use: deltFlg "Y" (Use "N") allows edit only,
						// deltFlg "N" (Use "Y") allows edit and delete.
						if("Y".equals(domain.getDeltFlg()))
						{
							toolBar_master.getItem(1).setEnabled(true);
							toolBar_master.getItem(2).setEnabled(false);
						}
						else if ("N".equals(domain.getDeltFlg()))
						{
							toolBar_master.getItem(1).setEnabled(true);
							toolBar_master.getItem(2).setEnabled(true);
						}
						else
						{
							toolBar_master.getItem(1).setEnabled(false);
							toolBar_master.getItem(2).setEnabled(false);	
						}						
					}else if (nMasterCheck == 1 || nMasterCheck == 2)
					{
						toolBar_detail.getItem(0).setEnabled(true);
						combo_use_detail.setEnabled(true);
						
						if (nMasterCheck == 1) {
							toolBar_detail.getItem(0).setEnabled(false);
							combo_use_detail.select(1);
							combo_use_detail.setEnabled(false);
						}
						toolBar_detail.getItem(1).setEnabled(false);
						toolBar_detail.getItem(2).setEnabled(false);
						
						toolBar_master.getItem(0).setEnabled(true);
						toolBar_master.getItem(1).setEnabled(true);
						toolBar_master.getItem(2).setEnabled(false);
					}
				
					try
					{
						// The detail query uses the master code from column 0 and the detail Use
						// combo's filter.
						String sSelection = gridTableViewer_master.getGrid().getSelection()[0].getText(0);

						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("clssTpCd", sSelection);
						
						// deltFlg mapping for the Use combo: "Y" sends no key, "ALL" sends "T",
						// and "N" falls to the inner ternary's else branch and sends "Y".
						if (!"Y".equals(combo_use_detail.getText())) {
							map.put("deltFlg", "ALL".equals(combo_use_detail.getText())?"T":"Y".equals(combo_use_detail.getText())?"":"Y");
						}

						ArrayList<SystemClassCodeListDomain> detailList = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
						
						callDetailData(detailList);
					}
					catch (Exception e2)
					{
						// A failed query leaves the previous detail rows in place and shows the
						// exception text to the user.
						log.error(e2);
						MessageHandler.openMessage(window, "Code", 
								"The client system error has occurred. - [" + e2.toString() + "]", "ERROR");
					}								
				}
			}
		});
		
		
		grid_master.setHeaderVisible(true);
		grid_master.setRowsResizeable(false);
		grid_master.setFont(SharedColors.SYSTEM_FONT_9);
		grid_master.setItemHeight(20);
		grid_master.setLineColor(SharedColors.COLOR_LINE);
		grid_master.setRowHeaderVisible(true);
		
		// Double-click is the edit button's action, gated by update rights; it repeats the same
		// mode check, dialog, refresh and Use-filter removal.
		grid_master.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				
				// 권한 체크 추가
				if (!isCanUpdate) return;
				
				if (gridTableViewer_master.getGrid().getSelectionCount() == 0) {
					return;
				}
				
				GridItem selItem = gridTableViewer_master.getGrid().getSelection()[0];
				
				if(selItem.getBackground(0) != null)
				{
					if (selItem.getText(0).trim().equals(partnerList) ||
						selItem.getText(0).trim().equals(senderList))						
					{
						nMasterCheck = 2;
					}
					else
					{
						nMasterCheck = -1;					
					}						
				}	
				else
				{
					nMasterCheck = -1;	
				}	
				
				IStructuredSelection selection = (IStructuredSelection) gridTableViewer_master.getSelection();
				SystemCodeListDomain domain = (SystemCodeListDomain) selection.getFirstElement();
				UpdateCodeDialog dialog = new UpdateCodeDialog(window.getShell(), domain, nMasterCheck);
				dialog.open();
				gridTableViewer_master.update(domain, null);
				gridTableViewer_master.refresh();

				String sUse = "";
				if ("Y".equals(domain.getDeltFlg())) {
					sUse = "N";
				}else {
					sUse = "Y"; 
				}
				
				if(!sUse.equals(combo_use_master.getText()) && !("ALL".equals(combo_use_master.getText()))){
					((ArrayList<?>) gridTableViewer_master.getInput()).remove(domain);
					gridTableViewer_master.remove(domain);
				}
			}
		});
		
		grid_master.setFont(SharedColors.SYSTEM_FONT_9);
		grid_master.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		
		
		// Column order fixes the indices read by getText: 0 Code, 1 Name, 2 Flag, 3 Area, 4
		// Description, 5 Use; sendCodeUpdateData copies them in this order.
		GridViewerColumn gridViewerColumn_m1 = new GridViewerColumn(gridTableViewer_master, SWT.NONE);
		GridColumn gridColumn_m1 = gridViewerColumn_m1.getColumn();
		gridColumn_m1.setWordWrap(true);
		gridColumn_m1.setHeaderRenderer(headerRenderer);
		gridColumn_m1.setWidth(80);
		gridColumn_m1.setText("Code");
		
		GridViewerColumn gridViewerColumn_m2 = new GridViewerColumn(gridTableViewer_master, SWT.NONE);
		GridColumn gridColumn_m2 = gridViewerColumn_m2.getColumn();
		gridColumn_m2.setCellRenderer(LcellRenderer);
		gridColumn_m2.setHeaderRenderer(headerRenderer);
		gridColumn_m2.setWidth(150);
		gridColumn_m2.setText("Name");
		
		GridViewerColumn gridViewerColumn_m3 = new GridViewerColumn(gridTableViewer_master, SWT.NONE);
		GridColumn gridColumn_m3 = gridViewerColumn_m3.getColumn();
		gridColumn_m3.setCellRenderer(CcellRenderer);
		gridColumn_m3.setHeaderRenderer(headerRenderer);
		gridColumn_m3.setWidth(100);
		gridColumn_m3.setText("Flag");

		GridViewerColumn gridViewerColumn_m4 = new GridViewerColumn(gridTableViewer_master, SWT.NONE);
		GridColumn gridColumn_m4 = gridViewerColumn_m4.getColumn();
		gridColumn_m4.setCellRenderer(CcellRenderer);
		gridColumn_m4.setHeaderRenderer(headerRenderer);
		gridColumn_m4.setWidth(80);
		gridColumn_m4.setText("Area");

		GridViewerColumn gridViewerColumn_m5 = new GridViewerColumn(gridTableViewer_master, SWT.NONE);
		GridColumn gridColumn_m5 = gridViewerColumn_m5.getColumn();
		gridColumn_m5.setCellRenderer(LcellRenderer);
		gridColumn_m5.setHeaderRenderer(headerRenderer);
		gridColumn_m5.setWidth(180);
		gridColumn_m5.setText("Description");

		GridViewerColumn gridViewerColumn_m6 = new GridViewerColumn(gridTableViewer_master, SWT.NONE);
		GridColumn gridColumn_m6 = gridViewerColumn_m6.getColumn();
		gridColumn_m6.setCellRenderer(CcellRenderer);
		gridColumn_m6.setHeaderRenderer(headerRenderer);
		gridColumn_m6.setWidth(100);
		gridColumn_m6.setText("Use");
			
		// Master context menu: Search, Export to Excel, separator, Refresh.
		Pop_menu = new Menu(grid_master);
		grid_master.setMenu(Pop_menu);
		
		final MenuItem popup_item0 = new MenuItem(Pop_menu, SWT.NONE);	
		popup_item0.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The menu item disables itself as the modeless search dialog opens.
				popup_item0.setEnabled(false);
				
				ClassificationCode_SearchDialog searchDialog = new ClassificationCode_SearchDialog(getShell(), SWT.MODELESS | SWT.CLOSE | SWT.TITLE | SWT.BORDER);
				searchDialog.open();
			}
		});
		popup_item0.setImage(SharedColors.Img_search);
		popup_item0.setText("Search");	

		final MenuItem popup_item1 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item1.setImage(SharedColors.Img_excel);		
		popup_item1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {					
					// Save dialog limited to *.xls, starting in the user's home directory and
					// asking before overwriting; a cancelled dialog returns null and nothing is
					// exported.
					FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
					String[] sFilter = { "*.xls" };
					dialog.setFilterExtensions(sFilter);
					dialog.setText("Export Excel...");
					dialog.setFilterPath(System.getProperty("user.home"));
					dialog.setOverwrite(true);
					String sPath = dialog.open();
					if (sPath != null) new Export_Excel(gridTableViewer_master, sPath, "Master System Code", window);
				}catch (Exception ex) {
					log.error(ex);
					MessageHandler.openMessage(window, "Code", 
							"The client system error has occurred. - [" + ex.toString() + "]", "ERROR");
				}
			}
		});					
		popup_item1.setText("Export to Excel");	

		new MenuItem(Pop_menu, SWT.SEPARATOR);

		final MenuItem popup_item2 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item2.setImage(SharedColors.Img_refresh);		
		popup_item2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Re-queries the master list with the current Use filter and keeps the selected
				// position.
				Master_Refresh();				
			}
		});
		popup_item2.setText("Refresh");	

		// ArrayContentProvider takes the ArrayList from addContents as input, which is why the
		// edit handlers can cast getInput back to ArrayList.
		gridTableViewer_master.setLabelProvider(new SystemCodeLabelProvider());
		gridTableViewer_master.setContentProvider(new ArrayContentProvider());
		
		// Runs for each master element on every refresh. String.matches needs the whole field to
		// match the pattern, so the pattern from SearchText decides whether partial text matches.
		filter = new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				if (searchString == null || searchString.length() == 0) {
					return true;
				}
				else {
					// When isDialog is true, the pattern is matched against the area code whatever
					// combo_seek shows.
					if(isDialog)
					{
						if (((SystemCodeListDomain) element).getSysAreaCd().matches(searchString)){
							return true;
						}
					}
					else
					{
						int nSel = combo_seek.getSelectionIndex();
						switch (nSel) {
						case 0:
							if (((SystemCodeListDomain) element).getClssTpCd().matches(searchString)) {
								return true;
							}
							break;
						case 1:
							if (((SystemCodeListDomain) element).getClssTpNm().matches(searchString)) {
								return true;
							}
							break;
						case 2:
							if (((SystemCodeListDomain) element).getSysFlg().matches(searchString)) {
								return true;
							}
							break;
						case 3:
							if (((SystemCodeListDomain) element).getSysAreaCd().matches(searchString)) {
								return true;
							}
							break;
						case 4:
							if (((SystemCodeListDomain) element).getClssCdDesc().matches(searchString)) {
								return true;
							}
							break;
						}
					}
				}

				return false;
			}
		};
		// Installed before the first setInput, so the initial load is already filtered (with an
		// empty pattern, every row passes).
		gridTableViewer_master.addFilter(filter);

		// combo_use_master already exists at this point, which addContents needs to build its
		// query.
		gridTableViewer_master.setInput(addContents());


		Group group_detail = new Group(this, SWT.NONE);
		// 마우스 이동 시 커서를 화살표로 설정---------------------------
		group_detail.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				setCursor(SharedColors.Cursor_Arrow);								
			}
		});
		//-------------------------------------------------------

		group_detail.setBackground(SharedColors.COLOR_WHITE);
		group_detail.setFont(SharedColors.SYSTEM_FONT_9);
		// Two columns: title and toolbar on the first row; the Use bar and the grid span both
		// below.
		GridLayout gl_group_detail = new GridLayout(2, false);
		gl_group_detail.verticalSpacing = 10;
		group_detail.setLayout(gl_group_detail);
		
		Label lblDetail = new Label(group_detail, SWT.CENTER);
		lblDetail.setForeground(ResourceManager.getColor(0, 0, 0));
		lblDetail.setBackground(SharedColors.COLOR_WHITE);
		lblDetail.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblDetail.setText("Detail System Class Code");
		lblDetail.setFont(SharedColors.SYSTEM_FONT_11_B);
		
		toolBar_detail = new ToolBar(group_detail, SWT.FLAT | SWT.RIGHT);
		toolBar_detail.setBackground(SharedColors.COLOR_WHITE);
		toolBar_detail.setForeground(ResourceManager.getColor(SWT.COLOR_TITLE_FOREGROUND));
		toolBar_detail.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		
		ToolItem toolItem_detail_add = new ToolItem(toolBar_detail, SWT.NONE);
		toolItem_detail_add.addSelectionListener(new SelectionAdapter() {
			// Add needs a selected master row; the mode sent to the create dialog separates
			// partner (2) from sender (3), and only rows with a background color on column 0 can
			// get either.
			public void widgetSelected(SelectionEvent e) {
				if (gridTableViewer_master.getGrid().getSelectionCount() != 0) {
					
					GridItem selItem = gridTableViewer_master.getGrid().getSelection()[0];
					if(selItem.getBackground(0) != null)
					{
						if (selItem.getText(0).trim().equals(partnerList))
						{
							nMasterCheck = 2;
						}
						else if(selItem.getText(0).trim().equals(senderList))
						{
							nMasterCheck = 3;
						}
						else
						{
							nMasterCheck = -1;	
						}
					}
					else
					{
						nMasterCheck = -1;	
					}

					CreateClassCodeDialog dialog = new CreateClassCodeDialog(window.getShell(), nMasterCheck);
					dialog.open();				
				}
			}
		});
		toolItem_detail_add.setImage(SharedColors.Img_add);
		toolItem_detail_add.setToolTipText("Add New Value.");
		
		ToolItem toolItem_detail_edit = new ToolItem(toolBar_detail, SWT.NONE);
		toolItem_detail_edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Edit needs a selected detail row and reads the master selection without checking
				// it, so a master row must also be selected.
				if (gridTableViewer_detail.getGrid().getSelectionCount() != 0) {
					IStructuredSelection selection = (IStructuredSelection) gridTableViewer_detail.getSelection();
					SystemClassCodeListDomain domain = (SystemClassCodeListDomain) selection.getFirstElement();
					
					GridItem selItem = gridTableViewer_master.getGrid().getSelection()[0];
					if(selItem.getBackground(0) != null)
					{
						if (selItem.getText(0).trim().equals(partnerList))
						{
							nMasterCheck = 2;
						}
						else if(selItem.getText(0).trim().equals(senderList))
						{
							nMasterCheck = 3;
						}
						else
						{
							nMasterCheck = -1;	
						}
					}
					else
					{
						nMasterCheck = -1;	
					}

					// Tells the update dialog whether the detail row itself is marked by a
					// background color on column 0.
					if(gridTableViewer_detail.getGrid().getSelection()[0].getBackground(0) != null)
					{
						isDetailCheck = true;
					}
					else
					{
						isDetailCheck = false;
					}
					
					UpdateClassCodeDialog dialog = new UpdateClassCodeDialog(window.getShell(), domain, isDetailCheck, nMasterCheck);
					dialog.open();					
					// The detail row is re-rendered only when the master row has no background
					// color; otherwise its labels are not recomputed here.
					if(gridTableViewer_master.getGrid().getSelection()[0].getBackground(0) == null)
					{
						gridTableViewer_detail.update(domain, null);
						gridTableViewer_detail.refresh();
						
						if(nMasterCheck != -1)
						{
							GridItem[] items = gridTableViewer_detail.getGrid().getItems();
							for(int x = 0; x < items.length; x++) 
							{
								items[x].setBackground(0,ResourceManager.getColor(SWT.COLOR_WHITE));	
							}
						}						
					}

					String sUse = "";
					if ("Y".equals(domain.getDeltFlg())) {
						sUse = "N";
					}else {
						sUse = "Y"; 
					}
					// Same Use rule as the master edit, but only the grid item is disposed; the
					// element stays in the detail viewer's input list.
					if(!sUse.equals(combo_use_detail.getText()) && !("ALL".equals(combo_use_detail.getText()))){
						gridTableViewer_detail.getGrid().getSelection()[0].dispose();
					}
				}
			}
		});
		toolItem_detail_edit.setImage(SharedColors.Img_update);
		toolItem_detail_edit.setToolTipText("Modify the Value.");
		
		ToolItem toolItem_detail_del = new ToolItem(toolBar_detail, SWT.NONE);
		toolItem_detail_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (gridTableViewer_detail.getGrid().getSelectionCount() != 0) {
					
					// Codes are read before confirmation: master code from master column 0, detail
					// code from detail column 0, and the EDI key from detail column 1.
					GridItem item_master = gridTableViewer_master.getGrid().getSelection()[0];
					String sClssTpcd = item_master.getText(0);
					
					GridItem item_detail = gridTableViewer_detail.getGrid().getSelection()[0];
					String sClsscd 		 = item_detail.getText(0);
					String sEdiKey       = item_detail.getText(1);
									
					// 확인 메세지 처리경고메세지 띄우고, 확인을 받는다. - 
					boolean isChecked = MessageHandler.openMessageBtnEvent(
							window, "Code", "Do you want to delete selected code?", "CONFIRM");
					
					if (isChecked){
						try {
							GridItem selItem = gridTableViewer_master.getGrid().getSelection()[0];
							if(selItem.getBackground(0) != null)
							{
								if (selItem.getText(0).trim().equals(partnerList))
								{
									nMasterCheck = 2;
								}
								else if(selItem.getText(0).trim().equals(senderList))
								{
									nMasterCheck = 3;
								}
								else
								{
									nMasterCheck = -1;	
								}
							}
							else
							{
								nMasterCheck = -1;	
							}
							
							Timestamp timestamp = null;
							Date crnDt = new Date();
							int Index = gridTableViewer_detail.getGrid().getSelectionIndex();
							
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("clssTpCd", sClssTpcd);
							map.put("clssCd", sClsscd);
							map.put("crntDt", crnDt);							
							map.put("sysUser", Activator.getUSER());
							
							// Start and end dates come from columns 2 and 3 and must be in
							// Timestamp.valueOf's "yyyy-[m]m-[d]d hh:mm:ss[.f...]" form; any other
							// text throws IllegalArgumentException, caught below, before any
							// server delete runs.
							timestamp = Timestamp.valueOf(item_detail.getText(2));
							map.put("useStDt", new Date(timestamp.getTime()));
						
							timestamp = Timestamp.valueOf(item_detail.getText(3));
							map.put("useEndDt", new Date(timestamp.getTime()));
												
							// The class code is deleted first; if the EDI delete that follows
							// throws, the class code is already gone and the error message is
							// shown.
							CodeManagerServer.getInstance().deleteSystemClassCode(map);

							Detail_Refresh(sClssTpcd);
							// Reselects by position after Detail_Refresh, so the next row moves
							// under the cursor.
							gridTableViewer_detail.getGrid().select(Index);
							
							// For a partner master the trading partner whose id equals the
							// detail's column 1 text is deleted too; for a sender master, the
							// sender with that id.
							if(nMasterCheck == 2)
							{
								TradingPartnerDTO partnerDTO = new TradingPartnerDTO();
								partnerDTO.setPartnerId(sEdiKey);
								EdiManagerServer.getInstance().deleteTradingPartner(partnerDTO);
							}
							else if(nMasterCheck == 3)
							{
								SenderDTO senderDTO = new SenderDTO();
								senderDTO.setSenderId(sEdiKey);
								EdiManagerServer.getInstance().deleteSender(senderDTO);
							}							
							
							// The refresh can dispose the old item, so its Use column is read only
							// if it survives; otherwise edit and delete are disabled.
							if(!item_detail.isDisposed())
							{		
								String str = item_detail.getText(5);								
								if("Y".equals(str)){
									toolBar_detail.getItem(1).setEnabled(true);
									toolBar_detail.getItem(2).setEnabled(true);
								}
								else if ("N".equals(str))
								{
									toolBar_detail.getItem(1).setEnabled(true);
									toolBar_detail.getItem(2).setEnabled(false);
								}
								else
								{
									toolBar_detail.getItem(1).setEnabled(false);
									toolBar_detail.getItem(2).setEnabled(false);	
								}								
							}
							else
							{
								toolBar_detail.getItem(1).setEnabled(false);
								toolBar_detail.getItem(2).setEnabled(false);
							}
							
						} catch (Exception e2) {
							log.error(e2);
							MessageHandler.openMessage(window, "Code", 
									"The client system error has occurred. - [" + e2.toString() + "]", "ERROR");
						}
					}
				}
			}
		});
		toolItem_detail_del.setImage(SharedColors.Img_del);
		toolItem_detail_del.setToolTipText("Delete the Value.");

		// Detail buttons start disabled and are enabled by selecting a master row.
		toolBar_detail.getItem(0).setEnabled(false);
		toolBar_detail.getItem(1).setEnabled(false);
		toolBar_detail.getItem(2).setEnabled(false);
		
		Group group_d = new Group(group_detail, SWT.NONE);
		group_d.setBackground(SharedColors.COLOR_WHITE);		
		group_d.setLayout(new GridLayout(2, false));
		
		group_d.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		Label label_use_d = new Label(group_d, SWT.NONE);
		label_use_d.setFont(SharedColors.SYSTEM_FONT_10_B);
		label_use_d.setBackground(SharedColors.COLOR_WHITE);
		label_use_d.setForeground(ResourceManager.getColor(0, 0, 128));
		label_use_d.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_use_d.setText("Use");
	
		// Use 설정
		combo_use_detail = new Combo(group_d, SWT.READ_ONLY);	
		combo_use_detail.setItems(new String[] {"ALL", "Y", "N"});
		combo_use_detail.select(1);	// 기본값: Y
		// Stays disabled until a master row is selected, since its queries need a master code.
		combo_use_detail.setEnabled(false);
		// Enter re-queries the detail list for the selected master code with the new Use filter,
		// then resets the detail buttons so that only add may be enabled.
		combo_use_detail.addKeyListener(new KeyAdapter() {	
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == SWT.CR){
					try{
						if (gridTableViewer_master.getGrid().getSelectionCount() != 0) {
					
							String sSelection = gridTableViewer_master.getGrid().getSelection()[0].getText(0);

							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("clssTpCd", sSelection);
							// The Enter path also sends the client time as crntDt; the selection
							// path below does not.
							map.put("crntDt", new Date());
							if (!"Y".equals(combo_use_detail.getText())) {
								map.put("deltFlg", "ALL".equals(combo_use_detail.getText())?"T":"Y".equals(combo_use_detail.getText())?"":"Y");
							}

							ArrayList<SystemClassCodeListDomain> detailList = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
							callDetailData(detailList);					
							
							GridItem selItem = gridTableViewer_master.getGrid().getSelection()[0];
							if(selItem.getBackground(0) != null)
							{
								if (selItem.getText(0).trim().equals(partnerList) ||
									selItem.getText(0).trim().equals(senderList))								
								{
									nMasterCheck = 2;
								}
								else
								{
									nMasterCheck = -1;	
								}								
							}	
							else
							{
								nMasterCheck = -1;	
							}
							
							if(nMasterCheck == -1)
							{
								if (isCanUpdate) {
									toolBar_detail.getItem(0).setEnabled(true);
									toolBar_detail.getItem(1).setEnabled(false);
									toolBar_detail.getItem(2).setEnabled(false);

								} else {
									toolBar_detail.getItem(0).setEnabled(false);
									toolBar_detail.getItem(1).setEnabled(false);
									toolBar_detail.getItem(2).setEnabled(false);
								}
							}
							else if (nMasterCheck == 1)
							{
								toolBar_detail.getItem(0).setEnabled(false);
								toolBar_detail.getItem(1).setEnabled(false);
								toolBar_detail.getItem(2).setEnabled(false);
							}		
							else if (nMasterCheck == 2)
							{
								toolBar_detail.getItem(0).setEnabled(true);
								toolBar_detail.getItem(1).setEnabled(false);
								toolBar_detail.getItem(2).setEnabled(false);
							}
						}
						else {
							// With no master row selected, only add is enabled, and only with
							// update rights.
							if (isCanUpdate) {
								toolBar_detail.getItem(0).setEnabled(true);
								toolBar_detail.getItem(1).setEnabled(false);
								toolBar_detail.getItem(2).setEnabled(false);

							} else {
								toolBar_detail.getItem(0).setEnabled(false);
								toolBar_detail.getItem(1).setEnabled(false);
								toolBar_detail.getItem(2).setEnabled(false);
							}
						}
					}
					catch (Exception e2)
					{
						log.error(e2);
						MessageHandler.openMessage(window, "Code", 
								"The client system error has occurred. - [" + e2.toString() + "]", "ERROR");
					}
				}
			}
		});
		
		// Selecting a Use value does the same detail re-query and button reset as pressing Enter.
		combo_use_detail.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				try{
					if (gridTableViewer_master.getGrid().getSelectionCount() != 0) {
						String sSelection = gridTableViewer_master.getGrid().getSelection()[0].getText(0);

						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("clssTpCd", sSelection);
						
						if (!"Y".equals(combo_use_detail.getText())) {
							map.put("deltFlg", "ALL".equals(combo_use_detail.getText())?"T":"Y".equals(combo_use_detail.getText())?"":"Y");
						}

						ArrayList<SystemClassCodeListDomain> detailList = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
						callDetailData(detailList);					
						
						GridItem selItem = gridTableViewer_master.getGrid().getSelection()[0];
						if(selItem.getBackground(0) != null)
						{
							if (selItem.getText(0).trim().equals(partnerList) ||
								selItem.getText(0).trim().equals(senderList))								
							{
								nMasterCheck = 2;
							}
							else
							{
								nMasterCheck = -1;	
							}								
						}	
						else
						{
							nMasterCheck = -1;	
						}
						
						if(nMasterCheck == -1)
						{
							if (isCanUpdate) {
								toolBar_detail.getItem(0).setEnabled(true);
								toolBar_detail.getItem(1).setEnabled(false);
								toolBar_detail.getItem(2).setEnabled(false);

							} else {
								toolBar_detail.getItem(0).setEnabled(false);
								toolBar_detail.getItem(1).setEnabled(false);
								toolBar_detail.getItem(2).setEnabled(false);
							}
						}
						else if (nMasterCheck == 1)
						{
							toolBar_detail.getItem(0).setEnabled(false);
							toolBar_detail.getItem(1).setEnabled(false);
							toolBar_detail.getItem(2).setEnabled(false);
						}		
						else if (nMasterCheck == 2)
						{
							toolBar_detail.getItem(0).setEnabled(true);
							toolBar_detail.getItem(1).setEnabled(false);
							toolBar_detail.getItem(2).setEnabled(false);
						}
					}
					else {
						if (isCanUpdate) {
							toolBar_detail.getItem(0).setEnabled(true);
							toolBar_detail.getItem(1).setEnabled(false);
							toolBar_detail.getItem(2).setEnabled(false);

						} else {
							toolBar_detail.getItem(0).setEnabled(false);
							toolBar_detail.getItem(1).setEnabled(false);
							toolBar_detail.getItem(2).setEnabled(false);
						}
					}
				}
				catch (Exception e2)
				{
					log.error(e2);
					MessageHandler.openMessage(window, "Code", 
							"The client system error has occurred. - [" + e2.toString() + "]", "ERROR");
				}
				
			}
		});

		GridData gd_combo_use_detail = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_use_detail.widthHint = 60;
		combo_use_detail.setLayoutData(gd_combo_use_detail);
		
		gridTableViewer_detail = new GridTableViewer(group_detail, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Detail rows are sized from their content; unlike the master viewer, no hash lookup is
		// enabled here.
		gridTableViewer_detail.setAutoPreferredHeight(true);
		
		Grid grid_detail = gridTableViewer_detail.getGrid();
		// With update rights, selecting a detail row enables add and sets edit and delete from the
		// row's deltFlg, the same way as for master rows.
		grid_detail.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// 권한 체크 추가
				if (!isCanUpdate) return;
				
				if (gridTableViewer_detail.getGrid().getSelectionCount() != 0) {
					
					// Returns early without a master selection because the mode is derived from
					// it.
					if (gridTableViewer_master.getGrid().getSelectionCount() == 0) return;
					GridItem selItem = gridTableViewer_master.getGrid().getSelection()[0];
					if(selItem.getBackground(0) != null)
					{
						if (selItem.getText(0).trim().equals(partnerList) ||
							selItem.getText(0).trim().equals(senderList))								
						{				
							nMasterCheck = 2;	
						}
						else
						{
							nMasterCheck = -1;	
						}								
					}	
					else
					{
						nMasterCheck = -1;	
					}					
					
					if (nMasterCheck == -1 || nMasterCheck == 2)
					{
						// Example: a detail with deltFlg "N" (Use "Y") enables add, edit and
						// delete; with deltFlg "Y" only add and edit are enabled.
						SystemClassCodeListDomain domain  = (SystemClassCodeListDomain)gridTableViewer_detail.getGrid().getSelection()[0].getData();
						toolBar_detail.getItem(0).setEnabled(true); 
						
						if("Y".equals(domain.getDeltFlg()))
						{
							toolBar_detail.getItem(1).setEnabled(true);
							toolBar_detail.getItem(2).setEnabled(false);
						}
						else if ("N".equals(domain.getDeltFlg()))
						{
							toolBar_detail.getItem(1).setEnabled(true);							
							toolBar_detail.getItem(2).setEnabled(true);
						}
						else
						{
							toolBar_detail.getItem(1).setEnabled(false);
							toolBar_detail.getItem(2).setEnabled(false);	
						}						
					}
					else if (nMasterCheck == 1)
					{
						toolBar_detail.getItem(0).setEnabled(false);
						toolBar_detail.getItem(1).setEnabled(true);
						toolBar_detail.getItem(2).setEnabled(false);
					}	
				}
			}}
		);
		
		// Detail double-click mirrors the detail edit button: same mode, isDetailCheck, dialog,
		// conditional refresh and Use-based disposal.
		grid_detail.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {					
				
				// 권한 체크 추가
				if (!isCanUpdate) return;
				
				if (gridTableViewer_detail.getGrid().getSelectionCount() != 0) {
					IStructuredSelection selection = (IStructuredSelection) gridTableViewer_detail.getSelection();
					// The domain is taken before the master-selection guard, which only affects
					// the mode check that follows.
					SystemClassCodeListDomain domain = (SystemClassCodeListDomain) selection.getFirstElement();
					
					if (gridTableViewer_master.getGrid().getSelectionCount() == 0) return;
					GridItem selItem = gridTableViewer_master.getGrid().getSelection()[0];
					if(selItem.getBackground(0) != null)
					{
						if (selItem.getText(0).trim().equals(partnerList))
						{				
							nMasterCheck = 2;
						}
						else if(selItem.getText(0).trim().equals(senderList))
						{
							nMasterCheck = 3;
						}
						else
						{
							nMasterCheck = -1;	
						}						
					}
					else
					{
						nMasterCheck = -1;	
					}
					
					if(gridTableViewer_detail.getGrid().getSelection()[0].getBackground(0) != null)
					{
						isDetailCheck = true;
					}
					else
					{
						isDetailCheck = false;
					}
					
					UpdateClassCodeDialog dialog = new UpdateClassCodeDialog(window.getShell(), domain, isDetailCheck, nMasterCheck);
					dialog.open();					
					
					if(gridTableViewer_master.getGrid().getSelection()[0].getBackground(0) == null)
					{
						gridTableViewer_detail.update(domain, null);
						gridTableViewer_detail.refresh();	
						
						if(nMasterCheck != -1) 
						{
							GridItem[] items = gridTableViewer_detail.getGrid().getItems();
							for(int x = 0; x < items.length; x++) 
							{
								items[x].setBackground(0,ResourceManager.getColor(SWT.COLOR_WHITE));	
							}
						}						
					}						
					
					String sUse = "";
					if ("Y".equals(domain.getDeltFlg())) {
						sUse = "N";
					}else {
						sUse = "Y"; 
					}
					if(!sUse.equals(combo_use_detail.getText()) && !("ALL".equals(combo_use_detail.getText()))){
						gridTableViewer_detail.getGrid().getSelection()[0].dispose();
					}
				}
			}
		});
		grid_detail.setRowsResizeable(false);
		grid_detail.setRowHeaderVisible(true);
		grid_detail.setHeaderVisible(true); 
		grid_detail.setItemHeight(20);
		grid_detail.setLineColor(SharedColors.COLOR_LINE);

		grid_detail.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_grid_detail = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		// Preferred height of 246 pixels for the detail grid.
		gd_grid_detail.heightHint = 246;
		grid_detail.setLayoutData(gd_grid_detail);
		
		// Column indices read elsewhere: 0 Code, 1 Description (the EDI key on delete), 2 Start
		// Date and 3 End Date (parsed as timestamps), 4 Order, 5 Use.
		GridViewerColumn gridViewerColumn_d1 = new GridViewerColumn(gridTableViewer_detail, SWT.NONE);
		GridColumn gridColumn_d1 = gridViewerColumn_d1.getColumn();		
		gridColumn_d1.setHeaderRenderer(headerRenderer);
		gridColumn_d1.setWidth(80);
		gridColumn_d1.setText("Code");
		
		GridViewerColumn gridViewerColumn_d2 = new GridViewerColumn(gridTableViewer_detail, SWT.NONE);
		GridColumn gridColumn_d2 = gridViewerColumn_d2.getColumn();
		gridColumn_d2.setCellRenderer(LcellRenderer);
		gridColumn_d2.setHeaderRenderer(headerRenderer);
		gridColumn_d2.setWidth(115);
		gridColumn_d2.setText("Description");
		
		GridViewerColumn gridViewerColumn_d3 = new GridViewerColumn(gridTableViewer_detail, SWT.NONE);
		GridColumn gridColumn_d3 = gridViewerColumn_d3.getColumn();
		gridColumn_d3.setCellRenderer(CcellRenderer);
		gridColumn_d3.setHeaderRenderer(headerRenderer);
		gridColumn_d3.setWidth(160);
		gridColumn_d3.setText("Start Date");

		GridViewerColumn gridViewerColumn_d4 = new GridViewerColumn(gridTableViewer_detail, SWT.NONE);
		GridColumn gridColumn_d4 = gridViewerColumn_d4.getColumn();
		gridColumn_d4.setCellRenderer(CcellRenderer);
		gridColumn_d4.setHeaderRenderer(headerRenderer);
		gridColumn_d4.setWidth(160);
		gridColumn_d4.setText("End Date");
		
		GridViewerColumn gridViewerColumn_d5 = new GridViewerColumn(gridTableViewer_detail, SWT.NONE);		
		GridColumn gridColumn_d5 = gridViewerColumn_d5.getColumn();
		gridColumn_d5.setCellRenderer(CcellRenderer);
		gridColumn_d5.setHeaderRenderer(headerRenderer);
		gridColumn_d5.setWidth(80);
		gridColumn_d5.setText("Order");
		
		GridViewerColumn gridViewerColumn_d6 = new GridViewerColumn(gridTableViewer_detail, SWT.NONE);		
		GridColumn gridColumn_d6 = gridViewerColumn_d6.getColumn();
		gridColumn_d6.setCellRenderer(CcellRenderer);
		gridColumn_d6.setHeaderRenderer(headerRenderer);
		gridColumn_d6.setWidth(100);
		gridColumn_d6.setText("Use");

		// The detail grid gets its own menu, with Export only; Pop_menu now refers to this menu.
		Pop_menu = new Menu(grid_detail);
		grid_detail.setMenu(Pop_menu);
		
		final MenuItem popup_item11 = new MenuItem(Pop_menu, SWT.NONE);	
		popup_item11.setImage(SharedColors.Img_excel);		
		popup_item11.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {					
					FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
					String[] sFilter = { "*.xls" };
					dialog.setFilterExtensions(sFilter);
					dialog.setText("Export Excel...");
					dialog.setFilterPath(System.getProperty("user.home"));
					dialog.setOverwrite(true);
					String sPath = dialog.open();
					// Exports the detail grid as shown, under its own sheet title.
					if (sPath != null) new Export_Excel(gridTableViewer_detail, sPath, "Detail System Class Code", window);
				}catch (Exception ex) {	
					log.error(ex);
					MessageHandler.openMessage(window, "Code", 
							"The client system error has occurred. - [" + ex.toString() + "]", "ERROR");
				}
			}
		});		
		popup_item11.setText("Export to Excel");
		
		// The detail label provider is a different class from the master one, matching the detail
		// columns.
		gridTableViewer_detail.setLabelProvider(new SystemCodeClassLabelProvider());
		gridTableViewer_detail.setContentProvider(new ArrayContentProvider());
		
		// 권한 체크 추가
		if (!isCanUpdate) {
			toolBar_master.getItem(0).setEnabled(false);
			toolBar_master.getItem(1).setEnabled(false);
			toolBar_master.getItem(2).setEnabled(false);					
				
			toolBar_detail.getItem(0).setEnabled(false);
			toolBar_detail.getItem(1).setEnabled(false);
			toolBar_detail.getItem(2).setEnabled(false);
		}
	}
	
	// 조건에 맞는 마스터 list를 만들어서 return
	private ArrayList<SystemCodeListDomain> addContents() {
		// Builds the master query from the Use combo with the same mapping as the detail query; on
		// a server error it logs, reports, and returns null, which becomes the viewer input.
		HashMap<String, Object> map = new HashMap<String, Object>();
		ArrayList<SystemCodeListDomain> list = null;
		
		try {
			if (!"Y".equals(combo_use_master.getText())) {
				map.put("deltFlg", "ALL".equals(combo_use_master.getText())?"T":"Y".equals(combo_use_master.getText())?"":"Y");
			}
			list = CodeManagerServer.getInstance().SelectSystemCodeList(map);

		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", 
					"The client system error has occurred. - [" + e.toString() + "]", "ERROR");
			return null;
		}
		return list;
	}
	
	public void Master_Refresh() {
		try {
			// The index is taken before setInput replaces the rows and is reselected by position
			// afterwards.
			int nSel = gridTableViewer_master.getGrid().getSelectionIndex();
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			if (!"Y".equals(combo_use_master.getText())) {
				map.put("deltFlg", "ALL".equals(combo_use_master.getText())?"T":"Y".equals(combo_use_master.getText())?"":"Y");
			}
			
			// Errors leave the grid's previous input and selection untouched.
			ArrayList<SystemCodeListDomain> updatelist = CodeManagerServer.getInstance().SelectSystemCodeList(map);
			gridTableViewer_master.setInput(updatelist);
			gridTableViewer_master.getGrid().select(nSel);

		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", 
					"The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}
	
	public void Detail_Refresh(String Code) {
		try {
			// Same pattern as Master_Refresh, filtered by the detail Use combo and limited to the
			// given master code.
			int nSel = gridTableViewer_detail.getGrid().getSelectionIndex();
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			if (!"Y".equals(combo_use_detail.getText())) {
				map.put("deltFlg", "ALL".equals(combo_use_detail.getText())?"T":"Y".equals(combo_use_detail.getText())?"":"Y");
			}
			map.put("clssTpCd", Code);
			
			ArrayList<SystemClassCodeListDomain> updatelist = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
			gridTableViewer_detail.setInput(updatelist);
			gridTableViewer_detail.getGrid().select(nSel);

		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", 
					"The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}

	}	
	
	/**
	 * An empty result clears the rows with removeAll and leaves the previous input set; a
	 * non-empty one becomes the new input.
	 */
	private void callDetailData(ArrayList<SystemClassCodeListDomain> detailList) {
		if(detailList.size() == 0) {
			gridTableViewer_detail.getGrid().removeAll();
		}
		else {
			gridTableViewer_detail.setInput(detailList);
			
			// Reads the master selection, so callers must have a master row selected; when that
			// row has a background color on column 0, column 0 of every detail row is painted
			// white.
			if(gridTableViewer_master.getGrid().getSelection()[0].getBackground(0) != null)
			{	
				if(detailList.size() != 0) 
				{
					GridItem[] items = gridTableViewer_detail.getGrid().getItems();
					for(int x = 0; x < items.length; x++) 
					{
						items[x].setBackground(0,ResourceManager.getColor(SWT.COLOR_WHITE));	
					}
					
				}
			}
			
		}
	}	
	
	/**
	 * Copies the six columns of the selected master row, trimming Description (index 4); with no
	 * master selection, getSelection()[0] throws ArrayIndexOutOfBoundsException.
	 */
	public String[] sendCodeUpdateData() {		
		GridItem item = gridTableViewer_master.getGrid().getSelection()[0];
		String[] array_data = new String[6];

		array_data[0] = item.getText(0);
		array_data[1] = item.getText(1);
		array_data[2] = item.getText(2);
		array_data[3] = item.getText(3);
		array_data[4] = item.getText(4).trim();
		array_data[5] = item.getText(5);
		
		return array_data;
	}
	
	/**
	 * Returns seven values: the master code followed by the six detail columns of the selected
	 * detail row, in grid order.
	 */
	public String[] sendCodeClassUpdateData() {		
		GridItem item1 = gridTableViewer_master.getGrid().getSelection()[0];
		GridItem item2 = gridTableViewer_detail.getGrid().getSelection()[0];

		if (item2 == null) {
			return null;
		}
		
		String[] array_data = new String[7];
		array_data[0] = item1.getText(0);
		array_data[1] = item2.getText(0);
		array_data[2] = item2.getText(1);
		array_data[3] = item2.getText(2);
		array_data[4] = item2.getText(3);
		array_data[5] = item2.getText(4);
		array_data[6] = item2.getText(5);
		
		return array_data;
	}
	
	/**
	 * The pattern from SearchText.containsPattern is used directly as the regex in the filter's
	 * String.matches calls; callers refresh the master viewer afterwards.
	 */
	public void setSearchText(String s) {
		this.searchString = SearchText.containsPattern(s);
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}	

}
