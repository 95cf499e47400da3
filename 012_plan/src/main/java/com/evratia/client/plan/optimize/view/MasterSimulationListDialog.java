/*
 * Shows a modal SWT dialog for finding a simulation plan by vessel and lane code, picking one,
 * optionally deleting child plans, and opening the chosen one. open() builds the widgets in
 * createContents(), which fills the tree once through inputTreeData() and setTree(); the search
 * button repeats that fill with the current combo text. Selecting a grid row stores its
 * VVDListDomain in domain and a ModelVersionListDomain in targetSchedule. Open then reads
 * targetSchedule, fetches the plan history from the server, converts it with
 * getSimulationPlanDomain() and hands the result to OptimizeHelper before closing the shell. Each
 * grid row is a TreeModel whose gbn value "P" marks a parent row and other values mark its plan
 * rows.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.vessel.bay.ui.part.PatternView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.client.widget.common.util.SharedColors;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.server.cbf.domain.VVDListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.ModelVersionListDomain;
import com.evratia.server.opti.domain.SimulationPlanDomain;
import com.evratia.server.opti.domain.SimulationPlanHistoryDomain;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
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
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Runs its own event loop in open(), so the caller blocks until the shell is disposed by Open,
 * Cancel or the window close box.
 */
public class MasterSimulationListDialog extends Dialog {

	/* 로그  */
	private static Logger	log = Logger.getLogger(MasterSimulationListDialog.class);
	
	/* 현재 윈도우  */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/* 체크버튼이미지  */
	private Image img_checkd = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_03.png");
	/**
	 * img_selectd_check marks the parent of the selected row, img_child marks plan rows in the
	 * first column, and img_checkd is the default parent icon.
	 */
	private Image img_selectd_check = ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/check_box_01.png");	
	private Image img_child = ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/plus.png");	
	
	/**
	 * Drawn at the left of column 1 on plan rows; mouseUp treats a 16x16 square there as the
	 * delete button and mouseMove shows a hand cursor over it.
	 */
	private Image img_del = ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/del.png");		
	
	/**
	 * Returned by open() after the loop ends.
	 */
	protected Object result;
	protected Shell shell;
	
	/* Vessel Schedule */
	private VslSchedule schedule = null;
	
	/* 콤보뷰어(Vessel) */
	private ComboViewer comboViewer_selectedVessel = null;	
	private Combo combo_vessel = null;
	
	/* 콤보뷰어(Lane) */
	private ComboViewer comboViewer_selectedLane = null;	
	private Combo combo_lane = null;
	
	/* 트리뷰어 */
	private GridTreeViewer gridTableViewer = null;		
	
	/* 버튼 */
	private Button btnSearch = null;
	private Button btnOpen = null;
	private Button btnCancel = null;	
	
	/* 상태라벨 */
	private Label label_state  = null;
	/**
	 * label_img and label_state show the current selection; every path that clears the selection
	 * also clears both labels and disables btnOpen.
	 */
	private Label label_img = null;
	
	/* VVD Model */
	private VVDListDomain domain = null;
	
	/* 스케줄 for Model Log */
	private ModelVersionListDomain targetSchedule;
	
	/**
	 * Create the dialog.
	 * @param parent
	 */
	public MasterSimulationListDialog(Shell parent) {
		super(parent);
		setText("Open Simulation Plan List");
	}	
	
	/**
	 * Create the dialog.
	 * @param parent
	 * @param schedule
	 */
	public MasterSimulationListDialog(Shell parent, VslSchedule schedule) {
		super(parent);
		setText("Open Simulation Plan List");
		
		// When set, createContents copies its vessel code and lane into the combos before the
		// first search, so the list opens already filtered.
		this.schedule = schedule;
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// createContents() must run first because it creates shell; the loop below pumps events
		// until a handler closes and disposes it.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		// APPLICATION_MODAL blocks input to the other application windows while the list is open.
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setSize(490,500);
		shell.setText(getText());
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/CBF_Editor_New.png"));
		
		//다이얼로그 윈도우의 센터를 맞춘다.
		Utils.centerDialogOnScreen(shell);

		GridLayout gl_shell = new GridLayout(1, false);
		gl_shell.verticalSpacing = 2;
		gl_shell.horizontalSpacing = 2;
		gl_shell.marginHeight = 2;
		gl_shell.marginWidth = 2;
		
		shell.setLayout(gl_shell);
		
		// 검색 그룹 -------------------------------------------------------------------------------------//
		Group grpSearch = new Group(shell, SWT.NONE);
		grpSearch.setBackground(SharedColors.COLOR_WHITE);
		grpSearch.setText(" Search ");
		
		GridData gd_grpSearch = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_grpSearch.heightHint = 67;
		grpSearch.setLayoutData(gd_grpSearch);		
		grpSearch.setFont(SharedColors.SYSTEM_FONT_10_B);
		
		
		/* Vessel Label */
		Label label_vessel = new Label(grpSearch, SWT.NONE);
		// grpSearch is given no layout, so its labels, combos and button are placed with absolute
		// bounds in group coordinates.
		label_vessel.setBounds(33, 22, 44, 15);		
		label_vessel.setText("Vessel : ");
		label_vessel.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_vessel.setBackground(SharedColors.COLOR_WHITE);
		
		comboViewer_selectedVessel = new ComboViewer(grpSearch, SWT.NONE);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());
		combo_vessel = comboViewer_selectedVessel.getCombo();

		combo_vessel.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {		
				// The vessel list is loaded lazily on the first click or key press; once items
				// exist this is skipped and no new server call is made.
				if(combo_vessel.getItemCount() == 0)
				{
					initialCombo(0);
				}				
			}
		});		
		
		combo_vessel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if(combo_vessel.getItemCount() == 0)
				{
					initialCombo(0);
				}
				
				// Enter moves focus from vessel to lane, and from lane to the search button, so a
				// keyboard-only search is possible; any other key drops the list open.
				if(e.keyCode != SWT.CR && e.keyCode != SWT.KEYPAD_CR) {
					combo_vessel.setListVisible(true);
				}else{
					combo_lane.setFocus();
				}
			}
		});
		
		//멀티바이트 문자는 입력받지 않는다.
		combo_vessel.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// getBytes() uses the platform default charset, so any character that encodes to
				// more than one byte makes the counts differ and the edit is rejected.
				if(e.text.getBytes().length == e.text.length())
					e.text = e.text.toString();
				else
					e.doit = false;
			}
		});
		
		combo_vessel.setBounds(86, 19, 88, 23);
		combo_vessel.setFont(SharedColors.SYSTEM_FONT_9);
		combo_vessel.setBackground(SharedColors.COLOR_WHITE);		
		// Typed text is capped at 7 characters in both combos.
		combo_vessel.setTextLimit(7);		
		
		/* Lane Label */
		Label label_lane = new Label(grpSearch, SWT.NONE);
		label_lane.setBounds(33, 50, 44, 15);
		label_lane.setText("Lane : ");
		label_lane.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_lane.setBackground(SharedColors.COLOR_WHITE);
		
		
		comboViewer_selectedLane = new ComboViewer(grpSearch, SWT.NONE);
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());
		combo_lane = comboViewer_selectedLane.getCombo();
		
		combo_lane.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				
				// Same lazy load as the vessel combo, using case 1 of initialCombo.
				if(combo_lane.getItemCount() == 0)
				{
					initialCombo(1);
				}
				
				if(e.keyCode != SWT.CR && e.keyCode != SWT.KEYPAD_CR) {
					combo_lane.setListVisible(true);
				}else{
					btnSearch.setFocus();
				}
			}
		});
		
		combo_lane.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(combo_lane.getItemCount() == 0)
				{
					initialCombo(1);
				}
			}
		});
		
		//멀티바이트 문자는 입력받지 않는다.
		combo_lane.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if(e.text.getBytes().length == e.text.length())
					e.text = e.text.toString();
				else
					e.doit = false;
			}
		});		
		
		combo_lane.setBounds(86, 47, 88, 23);
		combo_lane.setFont(SharedColors.SYSTEM_FONT_9);
		combo_lane.setBackground(SharedColors.COLOR_WHITE);		
		combo_lane.setTextLimit(7);
	
				
		/* Search Button */
		btnSearch = new Button(grpSearch, SWT.NONE);
		btnSearch.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				
				try {
					// The old selection is cleared before reloading, because the rows it referred
					// to are about to be replaced.
					label_img.setBackgroundImage(null);
					label_state.setText("");
					label_state.setToolTipText("");
					label_state.pack();
					// targetSchedule keeps its old value here; only the disabled Open button stops
					// it being used until a new row is selected.
					btnOpen.setEnabled(false);
					
					//트리테이블을 채운다.
					inputTreeData();
					
					//그리드에 포커스를 준다.
					gridTableViewer.getGrid().setFocus();
					
				} catch (Exception eLog) {
					System.out.println(eLog);
				}
				
			}
		});
		
		btnSearch.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/search_25.png"));
		btnSearch.setBounds(395, 19, 62, 55);
		btnSearch.setText("");
		
		// Grid Treeviewer           ----------------------------------------------------------------------------------  //
		/* Grid Treeviewer */
		gridTableViewer = new GridTreeViewer(shell, SWT.BORDER | SWT.V_SCROLL | SWT.VIRTUAL);
		// Hash lookup lets the viewer map each TreeModel to its grid item quickly, which matters
		// for refresh and expand calls on this virtual grid.
		gridTableViewer.setUseHashlookup(true);		
		Grid grid = gridTableViewer.getGrid();
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setItemHeight(18);
		
		// Headers are hidden since both columns have empty titles; the row icons and the status
		// label carry the meaning instead.
		grid.setHeaderVisible(false);
		grid.setColumnScrolling(true);
		grid.setSelectionEnabled(true);
		grid.setCellSelectionEnabled(false);
		grid.setLinesVisible(false);
		grid.setBackground(ResourceManager.getColor(200, 200, 200));		
		
		//Grid 이벤트 처리
		grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSel = gridTableViewer.getGrid().getSelectionIndex();
				
				// A selection index of -1 means nothing is selected. Parent rows can be selected
				// too, so targetSchedule may be built from a parent's domain.
				if(nSel != -1){
					btnOpen.setEnabled(true);
					GridItem item = gridTableViewer.getGrid().getSelection()[0];
					TreeModel model = (TreeModel)item.getData();
					
					domain = model.getVvdDomain();
					targetSchedule = new ModelVersionListDomain();
					// The booking forecast number serves as the model version id that the Open
					// handler later passes to selectSimulationData.
					targetSchedule.setMdlVerId(domain.getBkg_fcast_no());
					targetSchedule.setTgtLaneCd(domain.getLane_cd());
					targetSchedule.setTgtVslCd(domain.getVsl_cd());
					targetSchedule.setTgtVoyNo(domain.getVoy_no());
					targetSchedule.setTgtDirCd(domain.getDir_cd());
					
					label_img.setBackgroundImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/add.png"));
					label_state.setText(domain.getVsl_cd()+"-"+domain.getVoy_no()+"-"+domain.getDir_cd()+"-"+domain.getLane_cd());
					label_state.setToolTipText("Vessel-Voyage-Dir-Lane");
					label_state.pack();
					
					// The refresh runs before the parent icon is set, so the label providers'
					// redraw does not overwrite the new icon on the selected row's parent.
					gridTableViewer.refresh();
					
					if(item.getParentItem() != null){
						item.getParentItem().setImage(0, img_selectd_check);
					}					
				}				
				
			}
		});
		
		//Grid Mouse 이벤트 처리
		grid.addMouseListener(new MouseAdapter() {
			//더블클릭
			public void mouseDoubleClick(MouseEvent e) {
				
				// getItem(pt) returns null when the double click lands below the last row, so
				// nothing happens there.
				Point pt = new Point(e.x, e.y);
				
				//그리드 선택 row
				GridItem item = gridTableViewer.getGrid().getItem(pt);
				
				if(item == null)
					return;
				
				//선택 col
				for (int x=0; x<gridTableViewer.getGrid().getColumnCount(); x++) {

					Rectangle rect = item.getBounds(x);
					
					if(rect.contains(pt)){					
						// Each column rectangle is separate, so at most one column matches and the
						// row toggles once: expanded rows collapse and collapsed rows expand two
						// levels.
						if(gridTableViewer.getExpandedState(item.getData()))
							gridTableViewer.collapseToLevel(item.getData(), 2);
						else
							gridTableViewer.expandToLevel(item.getData(), 2);					
					}
				}		
			}	
				
			//클릭
			public void mouseUp(MouseEvent e) {
				
				Point pt = new Point(e.x, e.y);
				
				//그리드 선택 row
				GridItem item = gridTableViewer.getGrid().getItem(pt);

				if(item == null)
					return;
				
				// Only a click inside the 16x16 icon square of column 1 on a row whose gbn is "C"
				// starts a delete; clicks anywhere else just fall through.
				TreeModel element = (TreeModel)item.getData();		
				
				//선택 col
				for (int i=0; i<gridTableViewer.getGrid().getColumnCount(); i++) {					

					Rectangle rect = item.getBounds(i);
					
					if(rect.contains(pt)){					
						if(i == 1){ 
							if("C".equals(element.getGbn())){
								
								// The square starts at the cell's top-left corner, the same spot
								// where img_del is drawn for plan rows.
								Rectangle check_Img = new Rectangle(rect.x, rect.y, 16, 16);
								
								if(check_Img.contains(pt)){
									
									try 
									{
										VVDListDomain vvdDomain = element.getVvdDomain();
										
										if(MessageHandler.openMessageBtnEvent(window, "Delete", "Delete Simulation Plan ( "+vvdDomain.getFcast_seq()+" ) ?", "CONFIRM"))
										{
											// The server row is deleted first; the in-memory node
											// is removed only if that call returns without an
											// exception.
											ModelManagerServer.getInstance().deleteSimulationPlanData(element.getBkg_fcast_no());
											// element.parent is the top item passed in setTree, so
											// removing from its child list drops the row without
											// reloading the whole tree.
											element.parent.getChild().remove(element);
											gridTableViewer.refresh();
											btnOpen.setEnabled(false);
											
											label_img.setBackgroundImage(null);
											label_state.setText("");
											label_state.setToolTipText("");
											label_state.pack();
										}
									} catch (Exception e2) {
										// On failure the tree, labels and selection are left as
										// they were.
										log.error(e2);
										return;
									}
								}									
							}
						}
					}
				}		
			}
		});
		
		
		//MouseMoveListener
		grid.addMouseMoveListener(new MouseMoveListener() {			
			@Override
			public void mouseMove(MouseEvent e) {
				
				// The cursor is re-decided on every move, even over rows with no delete icon, so
				// it never stays stuck as a hand.
				Point pt = new Point(e.x, e.y);
				
				//그리드 선택 row
				GridItem item = gridTableViewer.getGrid().getItem(pt);
				
				if(item == null)
					return;
				
				TreeModel element = (TreeModel)item.getData();		
				
				//선택 col
				for (int i=0; i<gridTableViewer.getGrid().getColumnCount(); i++) {
					
					Rectangle rect = item.getBounds(i);
					
					if(rect.contains(pt)){					
						if(i == 1){ 
							if("C".equals(element.getGbn())){
								
								Rectangle check_Img = new Rectangle(rect.x, rect.y, 16, 16);
								
								if(check_Img.contains(pt))
									shell.setCursor(ResourceManager.getCursor(SWT.CURSOR_HAND));
							}	
						} else {
							// Columns are checked in order and a later column can override the
							// cursor set by an earlier one. For a point inside the delete icon,
							// column 0 sets an arrow and column 1 then sets the hand; everywhere
							// else the cursor ends as an arrow.
							shell.setCursor(ResourceManager.getCursor(SWT.CURSOR_ARROW));
						}
					} else {
						shell.setCursor(ResourceManager.getCursor(SWT.CURSOR_ARROW));
					}
				}		
			}
		});	
		
		
		//Grid Column
		/* VVD */
		GridViewerColumn gridViewerColumn_vvd = new GridViewerColumn(gridTableViewer, SWT.NONE);
		gridViewerColumn_vvd.setLabelProvider(new ColumnLabelProvider() {
			
			public Font getFont(Object element) {
				
				// Parent rows use the 9-point font and the darker 180 grey; plan rows use 8 point
				// and the 200 grey, which matches the grid background.
				if("P".equals(((TreeModel)element).getGbn()))
				{
					return SharedColors.SYSTEM_FONT_9;
				} else {
					return SharedColors.SYSTEM_FONT_8;
				}
			}
			@Override
			public Image getImage(Object element) {
				
				// The first column icon tells the row kinds apart: a checkbox for parents and a
				// plus for plan rows.
				if("P".equals(((TreeModel)element).getGbn()))
				{
					return img_checkd;
				} else {
					return img_child;
				}
				
			}			
				
			@Override
			public String getText(Object element) {
				return ((TreeModel)element).getVvd();
			}
			
			public Color getBackground(Object element) {
				
				if("P".equals(((TreeModel)element).getGbn()))
				{
					return ResourceManager.getColor(180, 180, 180);
				} else {
					return ResourceManager.getColor(200, 200, 200);
				}
			}		
		
		});
		
		GridColumn gridColumn_vvd = gridViewerColumn_vvd.getColumn();
		gridColumn_vvd.setWidth(220);
		gridColumn_vvd.setText("");	
		gridColumn_vvd.setResizeable(false);		
		// Column 0 holds the tree expand controls; column 1 shows only the delete icon and the
		// eta/etd text.
		gridColumn_vvd.setTree(true);
		
		/* ETA ETD */
		GridViewerColumn gridViewerColumn_eta_etd = new GridViewerColumn(gridTableViewer, SWT.NONE);
		gridViewerColumn_eta_etd.setLabelProvider(new ColumnLabelProvider() {
			
			public Font getFont(Object element) {
				return SharedColors.SYSTEM_FONT_8;
			}
			@Override
			public String getText(Object element) {
				return ((TreeModel)element).getEta_etd();
			}
			
			@Override
			public Image getImage(Object element) {
				
				if("P".equals(((TreeModel)element).getGbn()))
				{
					return null;
				} else {
					// Only non-parent rows get the delete icon, but mouseUp acts on it only when
					// gbn is exactly "C".
					return img_del;
				}					
			}			
				
			public Color getBackground(Object element) {
				if("P".equals(((TreeModel)element).getGbn()))
				{
					return ResourceManager.getColor(180, 180, 180);
				} else {
					return ResourceManager.getColor(200, 200, 200);
				}
			}		
			
		});
		
		GridColumn gridColumn_eta_etd = gridViewerColumn_eta_etd.getColumn();
		gridColumn_eta_etd.setWidth(260);
		gridColumn_eta_etd.setText("");	
		gridColumn_eta_etd.setResizeable(false);
		
		//트리테이블에 프로바이더를 셋팅한다.
		gridTableViewer.setContentProvider(new TreeContentProvider());
		
		// 버튼그룹   ------------------------------------------------------------------------- //
		Composite composite_btn = new Composite(shell, SWT.NONE);
		composite_btn.setBackground(SharedColors.COLOR_WHITE);
		
		// Four columns hold the selection icon, the status text (which takes the spare width),
		// Open and Cancel, in that order.
		GridLayout gl_composite_btn = new GridLayout(4, false);
		gl_composite_btn.verticalSpacing = 2;
		gl_composite_btn.horizontalSpacing = 2;
		gl_composite_btn.marginHeight = 2;
		gl_composite_btn.marginWidth = 2;
		composite_btn.setLayout(gl_composite_btn);
		
		composite_btn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Image 관련 라벨
		label_img = new Label(composite_btn, SWT.NONE);
		label_img.setBackground(SharedColors.COLOR_WHITE);
		
		GridData gd_label_img = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_label_img.heightHint = 16;
		gd_label_img.widthHint = 16;
		label_img.setLayoutData(gd_label_img);
		label_img.setText("");		
				
		// 상태 관련 라벨
		label_state = new Label(composite_btn, SWT.NONE);
		label_state.setBackground(SharedColors.COLOR_WHITE);
		label_state.setFont(SharedColors.SYSTEM_FONT_9);
		label_state.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_state.setText("");		

		// Open 버튼
		btnOpen = new Button(composite_btn, SWT.NONE);		
		btnOpen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// targetSchedule stays null until the first grid selection, so Open does nothing
				// before a row has been chosen.
				if(targetSchedule == null){
					return;
				} else {
					
					// This must be stored before the next call, because selectSimulationData is
					// given the schedule read back from OasisDataManager.
					OasisDataManager.getInstance().setTargetSchedule(targetSchedule);
					
					// The converted plans are stored under an empty-string key; the same map is
					// passed both to OptimizeHelper and to PatternView.createPattenDataList.
					HashMap<String, ArrayList<SimulationPlanDomain>> map = new HashMap<String, ArrayList<SimulationPlanDomain>>();
					
					//선택한 Model ID로 Model Data를 조회한다.
					map.put("",getSimulationPlanDomain(ModelManagerServer.getInstance().selectSimulationData(OasisDataManager.getInstance().getTargetSchedule())));
					
					OptimizeHelper.getInstance().setSimulationData(map);
		     	   
					PatternView patternView = new PatternView();
		     	   
					// The pattern list is built from the map after the simulation data is set, and
					// the shell closes only after both have been stored.
					OptimizeHelper.getInstance().setPatternList(patternView.createPattenDataList(map));
		     	  		     	   
					shell.close();
				}			
				
			}
		});
		GridData gd_btnNewButton_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_1.widthHint = 95;
		btnOpen.setLayoutData(gd_btnNewButton_1);
		btnOpen.setText("&Open");
		btnOpen.setEnabled(false);
		
		// Cancel 버튼
		btnCancel = new Button(composite_btn, SWT.NONE);		
		btnCancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell.close();
			}
		});
		GridData gd_btnNewButton_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_2.widthHint = 75;
		btnCancel.setLayoutData(gd_btnNewButton_2);
		btnCancel.setText("&Cancel");
		
		
		/* VVD */
		if (schedule != null) {
        	
        	// The text is set directly without loading combo items; initialCombo later keeps this
        	// text when the lists are filled.
        	combo_vessel.setText(schedule.getVslCode());
        	combo_lane.setText(schedule.getLane());
		}
		
		//트리테이블을 채운다.
		inputTreeData();		
        
		//그리드에 포커스를 준다.
		grid.setFocus();
	}
	
	/*
	 * VesselPlanList
	 */
	private ArrayList<SimulationPlanDomain> getSimulationPlanDomain(ArrayList<SimulationPlanHistoryDomain> simulationData)
	{
		// Turns each plan history row into a SimulationPlanDomain with a hatch code, a position
		// code and a hatch cover code. The result keeps the input order, and an empty input gives
		// an empty list.
		ArrayList<SimulationPlanDomain> planList = new ArrayList<SimulationPlanDomain>();
		Vessel vessel = OasisDataManager.getMyVessel();
		
		DecimalFormat df = new DecimalFormat("000");
		
		for(SimulationPlanHistoryDomain historyDomain:simulationData)
		{
			// Bay hatch indexes start at 0 and become 1-based here. The bay is looked up in the
			// vessel from OasisDataManager.getMyVessel().
			int hatchIdx = vessel.getBay(historyDomain.getFmBayCd()).getHatchIdx() + 1;
			
			// Numbers past the bridge position move up by one. With bridge position 5, hatch index
			// 4 gives 5 and stays "005", while index 5 gives 6, then 7, and becomes "007"; so
			// "006" is never produced.
			if(hatchIdx > vessel.getDVesselDTO().getBridgePos()) hatchIdx++;
			SimulationPlanDomain planDomain = new SimulationPlanDomain();
			// The "000" pattern pads to three digits, so 7 becomes "007".
			planDomain.setHtchCd(df.format(hatchIdx));
			
			// The position code comes from the from-side cover value: "Hold" gives UN, and any
			// other value, null included, gives ON.
			if("Hold".equals(historyDomain.getFmHtchCvrCd())){planDomain.setVpsnCd("UN");}
			else{planDomain.setVpsnCd("ON");}
			
			// The cover code comes from the to-side value: Port gives P, Center and CnPort both
			// give C1, CnStbd gives C2, and any other value or null gives S.
			if("Port".equals(historyDomain.getToHtchCvrCd())){planDomain.setHtchCvrCd("P");}
			else if("Center".equals(historyDomain.getToHtchCvrCd())){planDomain.setHtchCvrCd("C1");}
			else if("CnPort".equals(historyDomain.getToHtchCvrCd())){planDomain.setHtchCvrCd("C1");}
			else if("CnStbd".equals(historyDomain.getToHtchCvrCd())){planDomain.setHtchCvrCd("C2");}
			else{planDomain.setHtchCvrCd("S");}
			
			planDomain.setPlnPodCd(historyDomain.getToPlnPodCd());
			// The from-fields copy the converted values, so each plan starts with its from and
			// current hatch, position and cover codes equal.
			planDomain.setFmHtchCd(planDomain.getHtchCd());
			planDomain.setFmVpsnCd(planDomain.getVpsnCd());
			planDomain.setFmHtchCvrCd(planDomain.getHtchCvrCd());
			
			planList.add(planDomain);
		}
		
		return planList;
	}
	
	/*
	 * 콤보박스 셋팅
	 */
	private void initialCombo(int nNum) {
		
		try 
		{
			// The typed text is saved so it can be put back after setInput repopulates the combo
			// items.
			String Imsi = "";
			
			HashMap<String, Object> map = new HashMap<String, Object>();			
			
			switch (nNum) 
			{
				case 0: //Vessel
					
					// 현재 Select된 텍스트를 임시 저장한다.
					Imsi = combo_vessel.getText();
					ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
					
					// The cached list from DataHelper is used first; the server is asked only when
					// that list is null or empty, with an empty parameter map.
					if( VesselModel == null || VesselModel.size() == 0) {
						VesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(map);
					}
					
					comboViewer_selectedVessel.setInput(VesselModel);	
					// Restores what the user had typed, which the new items would otherwise
					// replace.
					combo_vessel.setText(Imsi);
					
					// 콤보내의 항목수가 5개를 넘으면 스크롤이 생기도록 5개로 고정한다.
					if(combo_vessel.getItemCount() > 5) {
						// The drop-down shows at most 5 rows and scrolls beyond that; shorter
						// lists keep the default count.
						combo_vessel.setVisibleItemCount(5);
					}					
					break;
				case 1: //Lane				
					
					// 현재 Select된 텍스트를 임시 저장한다.
					Imsi = combo_lane.getText();
					ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
					
					if( LaneModel == null || LaneModel.size() == 0) {
						LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
					}
					
					comboViewer_selectedLane.setInput(LaneModel);	
					combo_lane.setText(Imsi);
					
					// 콤보내의 항목수가 5개를 넘으면 스크롤이 생기도록 5개로 고정한다.
					if(combo_lane.getItemCount() > 5) {
						combo_lane.setVisibleItemCount(5);
					}					
					break;					
			}	
			
		} catch (Exception e) {
			// If loading fails the combo stays empty, so the next click or key press tries again.
			log.error(e);							
		} 
	}	
	
	/*
	 * Simulation List VVD  Show Data
	 */
	private void inputTreeData() 
	{
		ArrayList<VVDListDomain> list;
		
		try 
		{
			HashMap<String, Object> map = new HashMap<String, Object>();						
			
			// Blank combos add no key, so an empty vessel or lane code leaves that field out of
			// the search map.
			if(!NullChecker.isNullOrEmpty(combo_vessel.getText())) {
				map.put("vslCd", combo_vessel.getText());
			}					
			
			if(!NullChecker.isNullOrEmpty(combo_lane.getText())) {
				map.put("laneCd", combo_lane.getText());
			}						
			
			// The server call receives only the vslCd and laneCd keys set above; its result is
			// passed directly to setTree.
			list = ModelManagerServer.getInstance().selectSimulationVVDList(map);			
			setTree(list);		
			
		} catch (Exception e) {
			// On failure the error is logged and the grid keeps its previous rows.
			log.error(e);
		}
	}	
	
	/*
	 * Planning List Tree Data
	 */
	public void setTree(ArrayList<VVDListDomain> list) {

		VVDListDomain domain = null;
		
		// The list must be ordered with each "P" row before its plan rows, because each plan row
		// is attached to the last parent row seen.
		int nCnt = list.size();
		
		// The root is the invisible viewer input; only its children appear as top-level rows, and
		// an empty list leaves the grid empty.
		TreeModel root	= new TreeModel("", "", "", "", null, null);
		TreeModel topItem = null;
		TreeModel subItem = null;
		
		for(int x=0; x<nCnt; x++)
		{
			domain = list.get(x);
			
			if("P".equals(domain.getGbn()))
			{
				// Parent text joins vessel, voyage, direction, port and lane with dashes, for
				// example "ABCD-0012-E-XXX-LN1"; top items get a null parent.
				topItem = new TreeModel(domain.getGbn(), domain.getVsl_cd()+"-"+domain.getVoy_no()+"-"+domain.getDir_cd()+"-"+domain.getPort_cd()+"-"+domain.getLane_cd(), "", domain.getBkg_fcast_no(), domain, null);
				root.child.add(topItem);
			}
			else
			{
				// Plan row text is the forecast sequence and the booking forecast number, for
				// example "3  /  F0001"; topItem becomes its parent for getParent and for the
				// delete handler.
				subItem = new TreeModel(domain.getGbn(), domain.getFcast_seq()+"  /  "+domain.getBkg_fcast_no(), "", domain.getBkg_fcast_no(), domain, topItem);
				topItem.child.add(subItem);
			}
		}
		
		gridTableViewer.setInput(root);
		// Every parent opens at once, so all plan rows are visible without expanding them one by
		// one.
		gridTableViewer.expandAll();
	}	
	
	/**
	 * 트리 데이터 설정을 위한 ContentProvider ------------------------------------------------------------------------------------------ //
	 */
	public class TreeContentProvider implements ITreeContentProvider {
		
		@Override
		public Object[] getElements(Object inputElement) {
			// The root and the row nodes are the same type, so the top-level rows are simply the
			// root's child list.
			return ((TreeModel)inputElement).child.toArray();
		}
		
		@Override
		public void dispose() {
			
		}
		
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			
		}
		
		@Override
		public Object[] getChildren(Object parentElement) {
			// Children are read exactly like the top-level elements: the node's child list.
			return getElements(parentElement);
		}
		
		@Override
		public Object getParent(Object element) {
			if (element == null)
				return null;
			
				// Returns null for the root and for top items, because setTree builds both with a
				// null parent.
				return ((TreeModel)element).parent;
			}
		
		@Override
		public boolean hasChildren(Object element) {
			// Only non-empty child lists show an expand control, so plan rows and parents with no
			// plans show none.
			if(((TreeModel)element).child.size() > 0)
				return true;
			
				return false;
		}
	}	
}
