/*
 * Builds an editor for one lane's port rotation. Choosing a lane, or typing it and pressing Enter,
 * reloads the left grid of favorite port codes and the right grid of rotation rows from
 * CodeManagerServer. The plus button or a left double-click adds a port. The minus button or a
 * right double-click removes one. The up and down tool items swap neighbours, and a read-only
 * combo over the Direction cell edits direction. Each change is sent to the server and the right
 * grid is then re-queried. The open combo_dir and sBeforeItem are shared state, and other actions
 * first save and dispose that pending direction edit.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.LanePortRotationListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ArmEvent;
import org.eclipse.swt.events.ArmListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Button and tool-item enablement follows selection. A left-grid selection enables only the plus
 * button. A single right-grid cell enables minus, up and down. Lane changes and deletes turn all
 * four off. When isCanUpdate is false the grid handlers return early and all four stay disabled.
 */
public class ModelPortRotationComposite extends Composite{

	private static Logger log = Logger.getLogger(ModelPortRotationComposite.class);
	private Combo combo_lane = null;
	private ComboViewer comboViewer_selectedLane = null;
	private ToolItem toolItem_up;
	private ToolItem toolItem_down;
	private MenuItem popup_item;
	/**
	 * Both viewers are public; their inputs are the ArrayLists returned by Input_PortCd and
	 * Input_PortRt, replaced wholesale on every reload.
	 */
	public GridTableViewer gridTableViewer_portCd = null;
	public GridTableViewer gridTableViewer_portRt = null;
	/**
	 * Scratch row reference overwritten by the up/down handlers, InsertToPortRt, deleteToPortRt
	 * and the public color/font getters; each assigns it before use, so it carries nothing between
	 * calls.
	 */
	private GridItem item = null;
	/**
	 * Set only by PortSequenceUpandDown to the selected row and the neighbour it swaps with.
	 */
	private GridItem selectItem = null;
	private GridItem otherItem = null;
	private Button button_right = null;
	private Button button_left = null;
	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer();
	/**
	 * One renderer instance of each kind is shared by every column that uses it.
	 */
	private CellRenderer_Center CcellRenderer = new CellRenderer_Center();
	private CellRenderer_Left LcellRenderer = new CellRenderer_Left();
	/**
	 * Inline Direction editor placed over a right-grid cell; null or disposed when no edit is
	 * open, which is what each handler tests before saving it through UpdatePortRotation(null,
	 * sBeforeItem).
	 */
	private Combo combo_dir = null;
	/**
	 * Left-grid row position saved by the Refresh popup so it can be reselected after the reload.
	 */
	private int nPortCdSel;
	/**
	 * Active workbench window captured at construction and used only as the parent of error
	 * messages.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * When false, grid clicks and selections do nothing and the four action controls stay
	 * disabled; data is still loaded and shown.
	 */
	private boolean isCanUpdate = false;
	/**
	 * Text of the last right-grid cell clicked; when a Direction combo is saved it is sent as the
	 * direction held before the edit.
	 */
	private String sBeforeItem = "";	
	
	
	/**
	 * The order at the end matters: the lane list is loaded and its first entry selected before
	 * both grids are first queried, because the queries read combo_lane's text.
	 */
	public ModelPortRotationComposite(Composite parent, int style, boolean isCanUpdate) {
		super(parent, style);
		
		this.isCanUpdate = isCanUpdate;
		this.setBackground(SharedColors.COLOR_WHITE);
		
		FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		fillLayout.spacing = 5;
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		this.setLayout(fillLayout);
		
		Group group = new Group(this, SWT.NONE);
		group.setBackground(SharedColors.COLOR_WHITE);

		// Five columns: the port-code group spans columns 0-1, the port-rotation group spans 3-4,
		// and column 2 between them holds spacer labels and, at the bottom, the button composite.
		GridLayout gl_group = new GridLayout(5, false);
		gl_group.verticalSpacing = 3;
		gl_group.horizontalSpacing = 3;
		gl_group.marginHeight = 3;
		gl_group.marginWidth = 3;
		group.setLayout(gl_group);

		Label lblNewLabel = new Label(group, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel.setBackground(SharedColors.COLOR_WHITE);
		lblNewLabel.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblNewLabel.setText("Port Rotation");
		
		// Empty label filling the middle cell of the header row so the next label starts in column
		// 3.
		new Label(group, SWT.NONE);

		Label label_space = new Label(group, SWT.NONE);
		label_space.setBackground(SharedColors.COLOR_WHITE);
		GridData gd_label_space = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_label_space.widthHint = 680;
		label_space.setLayoutData(gd_label_space);
		label_space.setText("");
		
		
		Group group_portCd = new Group(group, SWT.NONE);
		group_portCd.setBackground(SharedColors.COLOR_WHITE);
		group_portCd.setLayout(new GridLayout(2, false));
		// Spans two columns and five rows, the same as the rotation group, so the middle column
		// has five rows to fill.
		GridData gd_group_portCd = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 5);
		gd_group_portCd.widthHint = 566;
		gd_group_portCd.heightHint = 247;
		group_portCd.setLayoutData(gd_group_portCd);
		
		
		Label lblLane = new Label(group_portCd, SWT.NONE);
		lblLane.setBackground(SharedColors.COLOR_WHITE);
		lblLane.setForeground(SWTResourceManager.getColor(25, 25, 112));
		lblLane.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblLane.setText("Lane");
		// combo_lane is the viewer's own Combo; its text, picked from the list or typed, is the
		// lane code every query, insert, update and delete sends.
		comboViewer_selectedLane = new ComboViewer(group_portCd, SWT.NONE);
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());
		combo_lane= comboViewer_selectedLane.getCombo();
		GridData gd_combo_lane = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_lane.widthHint = 100;
		combo_lane.setLayoutData(gd_combo_lane);
		// Reloading replaces both inputs, which drops any selection, so the add, remove and move
		// controls are switched off below.
		combo_lane.addSelectionListener(new SelectionAdapter() {		// combo에서의 수정 선택시	
			public void widgetSelected(SelectionEvent e) {
				
				gridTableViewer_portCd.setInput(Input_PortCd());				// Port Code 조회용
				gridTableViewer_portRt.setInput(Input_PortRt());				// Port Rotation 조회용
				
				toolItem_up.setEnabled(false);		// 순서 조정용 toolItem up key (default = 비활성화)
				toolItem_down.setEnabled(false);	// 순서 조정용 toolItem down key (default = 비활성화)
				button_right.setEnabled(false);		// port rotation에 추가시킬 button key (default = 비활성화)
				button_left.setEnabled(false);		// port rotation에서 삭제시킬 button key (default = 비활성화)
			}
		});
		combo_lane.addKeyListener(new KeyAdapter() {			// comboBox에서 입력을 통해 Lane을 검색한다.
			public void keyPressed(KeyEvent e) {
				
				// Any other key opens the drop-down so the typed prefix can be matched against the
				// list; Escape and Enter close it.
				if (e.keyCode != SWT.ESC && e.keyCode != SWT.CR && e.keyCode != SWT.KEYPAD_CR) {
					combo_lane.setListVisible(true);
				}else {
					combo_lane.setListVisible(false);
				}
				//enter or keypad enter
				if ((e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) && combo_lane.getText().trim().length() != 0) {
					// Only Enter with non-blank text triggers the reload; a blank lane would be
					// sent as an empty laneCd.
					gridTableViewer_portCd.setInput(Input_PortCd());				// Port Code 조회용
					gridTableViewer_portRt.setInput(Input_PortRt());				// Port Rotation 조회용
				}
			}
		});
		// 소문자로 입력되면 대문자로 변환해준다.
		combo_lane.addVerifyListener(new VerifyListener() {
			// Compares the byte length in the platform default charset with the char count. For
			// example, typing "ab" gives 2 and 2, so "AB" is inserted. A character that encodes to
			// more than one byte makes the counts differ and cancels the whole insertion.
			public void verifyText(VerifyEvent e) {
				// Only allow english
				if (e.text.getBytes().length == e.text.length())
					e.text = e.text.toUpperCase();
				else
					e.doit = false;
			}
		});


		Label lblNewLabel_1 = new Label(group_portCd, SWT.NONE);
		lblNewLabel_1.setForeground(SharedColors.COLOR_WHITE);
		lblNewLabel_1.setBackground(ResourceManager.getColor(65, 105, 225));
		lblNewLabel_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblNewLabel_1.setAlignment(SWT.CENTER);
		lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_1.setText("Favorite Code");


		gridTableViewer_portCd = new GridTableViewer(group_portCd, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		Grid grid_portCd = gridTableViewer_portCd.getGrid();
		// A double-click on a favorite port adds it to the rotation, the same as pressing the plus
		// button.
		grid_portCd.addMouseListener(new MouseAdapter() {		// grid Double Click event 발생시 
			public void mouseDoubleClick(MouseEvent e) {
				
				if ( !isCanUpdate ){
					return;
				}
				
				// Needs both an existing selection and a row under the pointer; a double-click on
				// empty grid area does nothing.
				if (!(gridTableViewer_portCd.getSelection().isEmpty())) {

					Point pt = new Point(e.x, e.y);
					GridItem item = gridTableViewer_portCd.getGrid().getItem(pt);
					if (item == null) {
						return;
					}else {
						// Any open Direction edit is saved against the selected right-grid row
						// before the insert reloads that grid.
						if(combo_dir != null && !combo_dir.isDisposed()){
							UpdatePortRotation(null, sBeforeItem);
							combo_dir.dispose();
						}
						InsertToPortRt();		// Port Rotation에 Port Code를 추가 시킨다.
					}

				}
			}
		});
		grid_portCd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				if ( !isCanUpdate ){
					return;
				}
				
				// Cell selection on the right grid is switched off and back on, mirroring the
				// left-grid toggle in the right grid's listener, before the buttons are set for a
				// left-side selection.
				gridTableViewer_portRt.getGrid().setCellSelectionEnabled(false);
				gridTableViewer_portRt.getGrid().setCellSelectionEnabled(true);
				
				toolItem_up.setEnabled(false);		// 순서 조정용 toolItem up key (default = 비활성화)
				toolItem_down.setEnabled(false);	// 순서 조정용 toolItem down key (default = 비활성화)
				
				if(!(gridTableViewer_portCd.getSelection().isEmpty())){
					button_right.setEnabled(true);		// 왼쪽에서 Selection 상태가 되었기 때문에 right Button을 활성화
					button_left.setEnabled(false);		// 왼쪽에서 Selection 상태가 되었기 때문에 left Button은 비활성화
				}else{
					button_right.setEnabled(false);		// 왼쪽에서 Selection이 되어 있지 않기 때문에, right Button을 비활성화
					button_left.setEnabled(false);		// 왼쪽에서 Selection이 되어 있지 않기 때문에, left Button을 비활성화
				}
				
			}
		});
		GridData gd_grid_portCd = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gd_grid_portCd.widthHint = 554;
		grid_portCd.setLayoutData(gd_grid_portCd);
		grid_portCd.setHeaderVisible(true);
		grid_portCd.setItemHeight(20);
		grid_portCd.setLineColor(SharedColors.COLOR_LINE);
		grid_portCd.setFont(SharedColors.SYSTEM_FONT_9);

		GridViewerColumn gridViewerColumn_portCd_code = new GridViewerColumn(gridTableViewer_portCd, SWT.NONE);
		GridColumn gridColumn_portCd_code = gridViewerColumn_portCd_code.getColumn();
		gridColumn_portCd_code.setCellRenderer(CcellRenderer);
		gridColumn_portCd_code.setHeaderRenderer(headerRenderer);
		gridColumn_portCd_code.setWidth(100);
		gridColumn_portCd_code.setText("Code");
		// Colors come from the row's stored color strings, so each port shows the colors it was
		// saved with.
		gridViewerColumn_portCd_code.setLabelProvider(new ColumnLabelProvider() {

			public String getText(Object element) {
				return ((LaneFavoriteListDomain) element).getFavoriteCd();
			}
			
			public Color getBackground(Object element){
				String sColor = ((LaneFavoriteListDomain) element).getBgColrCtnt();
				
				// A blank color string returns null, leaving the grid's default color.
				if( sColor.trim().length() != 0 ){
					// Drops the first and last characters and splits the rest on commas. For
					// example, "{200,100,50}" yields "200", "100", "50", parsed as red, green and
					// blue.
					String aColor[] = sColor.trim().substring(1,(sColor.length()-1)).split(",");
					return ResourceManager.getColor(new RGB( Integer.parseInt(aColor[0].trim()), Integer.parseInt(aColor[1].trim()), Integer.parseInt(aColor[2].trim()) ));						
				}else{
					return null;
				}
			}
			
			public Font getFont(Object element){
				return SharedColors.SYSTEM_FONT_9_B;
			}
			
			public Color getForeground(Object element){
				String sColor = ((LaneFavoriteListDomain) element).getFrgrndColrCtnt();
				
				if( sColor.trim().length() != 0 ){
					// Same "{r,g,b}" parsing as the background; a blank value keeps the default
					// foreground.
					String aColor[] = sColor.trim().substring(1,(sColor.length()-1)).split(",");
					return ResourceManager.getColor(new RGB( Integer.parseInt(aColor[0].trim()), Integer.parseInt(aColor[1].trim()), Integer.parseInt(aColor[2].trim()) ));						
				}else{
					return null;
				}
			}

		});
		
		GridViewerColumn gridViewerColumn_portCd_name = new GridViewerColumn(gridTableViewer_portCd, SWT.NONE);
		GridColumn gridColumn_portCd_name = gridViewerColumn_portCd_name.getColumn();
		gridColumn_portCd_name.setWidth(230);
		gridColumn_portCd_name.setText("Name");
		gridColumn_portCd_name.setCellRenderer(LcellRenderer);
		gridColumn_portCd_name.setHeaderRenderer(headerRenderer);
		gridViewerColumn_portCd_name.setLabelProvider(new ColumnLabelProvider() {

			public String getText(Object element) {
				return ((LaneFavoriteListDomain) element).getPortNm();
			}

		});
		GridViewerColumn gridViewerColumn_portCd_Prefix = new GridViewerColumn(gridTableViewer_portCd, SWT.NONE);
		GridColumn gridColumn_portCd_Prefix = gridViewerColumn_portCd_Prefix.getColumn();
		gridColumn_portCd_Prefix.setCellRenderer(CcellRenderer);
		gridColumn_portCd_Prefix.setHeaderRenderer(headerRenderer);
		gridColumn_portCd_Prefix.setWidth(60);
		gridColumn_portCd_Prefix.setText("Abbr.");
		gridViewerColumn_portCd_Prefix.setLabelProvider(new ColumnLabelProvider() {

			public String getText(Object element) {
				return ((LaneFavoriteListDomain) element).getAbbrNm();
			}

		});
		GridViewerColumn gridViewerColumn_portCd_subPortCount = new GridViewerColumn(gridTableViewer_portCd, SWT.NONE);
		GridColumn gridColumn_portCd_subPortCount = gridViewerColumn_portCd_subPortCount.getColumn();
		gridColumn_portCd_subPortCount.setWidth(110);
		gridColumn_portCd_subPortCount.setText("Count");
		gridColumn_portCd_subPortCount.setCellRenderer(CcellRenderer);
		gridColumn_portCd_subPortCount.setHeaderRenderer(headerRenderer);
		gridViewerColumn_portCd_subPortCount.setLabelProvider(new ColumnLabelProvider() {

			public String getText(Object element) {
				
				String sCnt = ((LaneFavoriteListDomain) element).getSubPortCnt();
				
				// A count of "0" is shown as an empty cell; any other value is shown as given.
				if ( "0".equals(sCnt.trim()) ){
					sCnt = "";
				}
				
				return sCnt;
			}

		});
		
		// ArrayContentProvider turns each input ArrayList into one grid row per element.
		gridTableViewer_portCd.setContentProvider(new ArrayContentProvider());

		Menu Pop_menu = new Menu(grid_portCd);
		grid_portCd.setMenu(Pop_menu);
		
		popup_item = new MenuItem(Pop_menu, SWT.NONE);
		popup_item.setImage(SharedColors.Img_refresh);
		popup_item.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				
				// Saves the row position; the reload replaces every item, so it must be read
				// first.
				nPortCdSel = gridTableViewer_portCd.getGrid().getSelectionIndex();

				gridTableViewer_portCd.setInput(Input_PortCd());
				// Reselection is by position, not by port; if the reloaded list is ordered
				// differently another port ends up selected.
				gridTableViewer_portCd.getGrid().select(nPortCdSel);

			}
		});
		popup_item.setText("Refresh");

		// Middle-column spacer for the second row, keeping the rotation group in columns 3-4.
		new Label(group, SWT.NONE);

		Group group_portRt = new Group(group, SWT.NONE);
		group_portRt.setLayout(new GridLayout(2, false));
		GridData gd_group_portRt = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 5);
		gd_group_portRt.widthHint = 492;
		gd_group_portRt.heightHint = 102;
		group_portRt.setLayoutData(gd_group_portRt);
		group_portRt.setBackground(SharedColors.COLOR_WHITE);
		
		
		ToolBar toolBar_PortRotation = new ToolBar(group_portRt, SWT.FLAT | SWT.RIGHT);
		toolBar_PortRotation.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
		toolBar_PortRotation.setBackground(SharedColors.COLOR_WHITE);
		
		// Moves the selected rotation row one place up; starts disabled until a single right-grid
		// cell is selected.
		toolItem_up = new ToolItem(toolBar_PortRotation, SWT.NONE);
		toolItem_up.setEnabled(false);
		toolItem_up.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				
				// Saves a pending Direction edit first, because the swap reads every cell of both
				// rows.
				if(combo_dir != null && !combo_dir.isDisposed()){
					UpdatePortRotation(null, sBeforeItem);
					combo_dir.dispose();
				}
				
				int nMin =1;
				item = gridTableViewer_portRt.getGrid().getSelection()[0];
				
				// Reads the Index column of the first selected row; only a value above 1 is moved.
				// For example, index 1 is already first and nothing happens.
				if (nMin < Integer.valueOf(item.getText(0))) {
					PortSequenceUpandDown(true);
				}
			}
		});
		toolItem_up.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/code/up.png"));
		toolItem_down = new ToolItem(toolBar_PortRotation, SWT.NONE);
		toolItem_down.setEnabled(false);
		toolItem_down.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				
				if(combo_dir != null && !combo_dir.isDisposed()){
					UpdatePortRotation(null, sBeforeItem);
					combo_dir.dispose();
				}

				// The bottom bound is the row count; with 5 rows, a row showing Index 5 is not
				// moved down.
				int nMax = gridTableViewer_portRt.getGrid().getItemCount();
				item = gridTableViewer_portRt.getGrid().getSelection()[0];

				// Both checks treat the Index column as numbering the rows 1..n in display order,
				// which PortSequenceUpandDown relies on when it takes the neighbouring row by
				// position.
				if (nMax > Integer.valueOf(item.getText(0))) {
					PortSequenceUpandDown(false);
				}
			}
		});
		toolItem_down.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/code/down.png"));
		
		
		Label lblNewLabel_3 = new Label(group_portRt, SWT.NONE);
		lblNewLabel_3.setBackground(ResourceManager.getColor(65, 105, 225));
		lblNewLabel_3.setForeground(SharedColors.COLOR_WHITE);
		lblNewLabel_3.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblNewLabel_3.setAlignment(SWT.CENTER);
		lblNewLabel_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		lblNewLabel_3.setText("Port Rotation");

		// Cell selection is on so a click targets one cell; mouseUp uses that to open the
		// Direction editor only over column 2.
		gridTableViewer_portRt = new GridTableViewer(group_portRt, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		Grid grid_portRt = gridTableViewer_portRt.getGrid();
		grid_portRt.setCellSelectionEnabled(true);
		
		// The editor places combo_dir over the clicked cell; grabHorizontal stretches it to the
		// cell's full width.
		final GridEditor editor = new GridEditor(grid_portRt);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		
		// On mouse-up, finds the clicked cell by testing each visible row's column bounds against
		// the pointer, and opens the Direction combo when it lies in column 2.
		grid_portRt.addMouseListener(new MouseAdapter(){
			public void mouseUp(MouseEvent e) {
			
				if ( !isCanUpdate ){
					return;
				}
				
				// A combo still open from an earlier click is disposed here without a call to
				// UpdatePortRotation.
				if(combo_dir != null && !combo_dir.isDisposed()){
					combo_dir.dispose();
				}
				
				Rectangle clientArea = gridTableViewer_portRt.getGrid().getClientArea();
				
		        Point pt = new Point(e.x, e.y);
		        
		        // Scanning starts at the top visible row, since rows scrolled above cannot contain
		        // the point.
		        int index = gridTableViewer_portRt.getGrid().getTopIndex();
		        
		        while (index < gridTableViewer_portRt.getGrid().getItemCount()) {
		          
		          boolean visible = false;
		          final GridItem item = gridTableViewer_portRt.getGrid().getItem(index);
		          
		          //해당 열을 찾는다.
		          for (int i = 0; i < gridTableViewer_portRt.getGrid().getColumnCount(); i++) {
		            // Bounds are in grid client coordinates, the same space as the mouse event's x
		            // and y.
		            Rectangle rect = item.getBounds(i);
		            if (rect.contains(pt)) {
		              final int column = i;
		              // Recorded for any clicked column, not just Direction, so it always holds
		              // the last cell clicked.
		              sBeforeItem = item.getText(column);
		              if (column == 2) {		// column의 index가 2일 경우, combo_dir 실행
		            	  combo_dir = new Combo(gridTableViewer_portRt.getGrid(), SWT.READ_ONLY);
		            	  // Direction codes are queried again each time the editor opens.
		            	  combo_dir.setItems(getDirection());		// Direction Code 조회용
			
			              // Handles leaving the combo. Focus-out or Return writes the choice into
			              // the cell and saves it only if it differs. Escape closes the combo
			              // without writing the cell.
			              Listener comboListener = new Listener() {
				              public void handleEvent(Event e) {
			               
				                Point[] pSelect = null;
	
				                switch (e.type) {
					                case SWT.FocusOut:
					                	// The cell text is updated before the comparison and the
					                	// update, because UpdatePortRotation reads the new
					                	// direction from column 2 of the item.
					                	item.setText(column, combo_dir.getText());
					                	combo_dir.dispose();
						                
						                // sBeforeItem is trimmed but the new text is not. Choosing
						                // the value already shown skips the server update and
						                // reload.
						                if(!(sBeforeItem.trim().equals(item.getText(column)))){
						                	// Cell selection is saved before the reload, because
						                	// setInput replaces every item and loses it.
						                	pSelect = gridTableViewer_portRt.getGrid().getCellSelection();
						                
						                	UpdatePortRotation(item, sBeforeItem);
						                
						                	gridTableViewer_portRt.setInput(Input_PortRt());
						                
						                	// The saved cells are restored by position in the
						                	// reloaded grid.
						                	gridTableViewer_portRt.getGrid().setCellSelection(pSelect);		// 다시 조회한 후 기존 셀 선택을 복원한다.
						                }
						                
						                gridTableViewer_portRt.refresh();
						                break;
					                // Traversal keys arrive here while the combo has focus.
					                case SWT.Traverse:
						                switch (e.detail) {
							                case SWT.TRAVERSE_RETURN:
						                	    item.setText(column, combo_dir.getText());
						                	    combo_dir.dispose();
						                	    
			                	                if(!(sBeforeItem.trim().equals(item.getText(column)))){		// 이전 값과 다를 경우에만, update 진행
			                	                	pSelect = gridTableViewer_portRt.getGrid().getCellSelection();
			                	                
			                	                	UpdatePortRotation(item, sBeforeItem);
			                	                
			                	                	gridTableViewer_portRt.setInput(Input_PortRt());
			                	                
			                	                	gridTableViewer_portRt.getGrid().setCellSelection(pSelect);		// 다시 조회한 후 기존 셀 선택을 복원한다.
			                	                }
							                    
			                	                gridTableViewer_portRt.refresh();
					                      break;
						                // Escape skips the cell update and falls through to the
						                // shared dispose and refresh below.
						                case SWT.TRAVERSE_ESCAPE:
						                     break;
						                // Any other traversal, such as Tab, returns at once,
						                // leaving the combo open and the traversal unchanged.
						                default:
						                	    return;
						                }
						                
						                // For Return and Escape, doit=false cancels the traversal,
						                // so focus stays put instead of moving to the next
						                // control.
						                combo_dir.dispose();
					                	gridTableViewer_portRt.refresh();
						                e.doit = false;
						                break;
				                }
		                	}
			              };
			             
			              // On focus-in, clears the cell's combo icon and copies the combo's
			              // current text into the cell, so the cell shows the value being edited.
			              Listener comboSelection = new Listener() {
				              public void handleEvent(Event e) {
				                item.setImage(column, null);
				                item.setText(column, combo_dir.getText());
				                gridTableViewer_portRt.refresh();
			                }
			              };
			             
			              combo_dir.addListener(SWT.FocusIn, comboSelection);
			              combo_dir.addListener(SWT.FocusOut, comboListener);
			              combo_dir.addListener(SWT.Traverse, comboListener);
			              // The editor is bound to the clicked item and column index, so it
			              // follows that cell.
			              editor.setEditor(combo_dir, item, i);
			              combo_dir.setText(item.getText(i));
			              // Opens the list immediately, so one click both starts the edit and
			              // shows the choices.
			              combo_dir.setListVisible(true);
			              combo_dir.setFocus();
			              // Returns after opening the editor so no further rows or columns are
			              // tested.
			              return;
			            }
		              }
		              
		              // A row counts as visible if any of its column bounds intersects the client
		              // area.
		              if (!visible && rect.intersects(clientArea)) {
		                visible = true;
		              }
		            }
		            
		            // The first row with no visible column ends the scan, so rows below the
		            // viewport are never tested.
		            if (!visible)
		              return;
		            index++;
		          }
		         }
	        
			// A double-click on a rotation row removes it, the same as pressing the minus button.
			public void mouseDoubleClick(MouseEvent e) {
				
				if ( !isCanUpdate ){
					return;
				}
				
				if (!(gridTableViewer_portRt.getSelection().isEmpty())) {
					Point pt = new Point(e.x, e.y);
					GridItem item = gridTableViewer_portRt.getGrid().getItem(pt);
					
					if (item == null) {
						return;
					} else {
						// A pending Direction edit is saved before the delete reloads the grid and
						// discards the open combo's row.
						if(combo_dir != null && !combo_dir.isDisposed()){
							UpdatePortRotation(null, sBeforeItem);
							combo_dir.dispose();
						}
						deleteToPortRt();		// 해당 Lane의 순환지 중 Index에서 더블클릭한 부분을 삭제한다.
					}
				}
			}
		});

		grid_portRt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				try{
					
					if ( !isCanUpdate ){
						return;
					}
				
					// Left-grid selection is switched off and back on, mirroring the toggle in the
					// left grid's listener, before the buttons are set for a right-side selection.
					gridTableViewer_portCd.getGrid().setSelectionEnabled(false);
					gridTableViewer_portCd.getGrid().setSelectionEnabled(true);
					
					// Counts cells, not rows. A click gives 1; shift-selecting two cells of the
					// same row gives 2 and disables all four controls.
					if(gridTableViewer_portRt.getGrid().getCellSelection().length > 1){		// 여러 셀이 선택된 경우, 모든 버튼을 비활성화한다.
						button_right.setEnabled(false);		// right Button 비활성화
						button_left.setEnabled(false);		// left Button 비활성화
						toolItem_up.setEnabled(false);		// 순서 조정용 toolItem up key (default = 비활성화)
						toolItem_down.setEnabled(false);	// 순서 조정용 toolItem down key (default = 비활성화)
					}else if ( !gridTableViewer_portRt.getSelection().isEmpty() ){
						button_right.setEnabled(false);		// 오른쪽에서 Selection 상태가 되었기 때문에 right Button 비활성화
						button_left.setEnabled(true);		// 오른쪽에서 Selection 상태가 되었기 때문에 left Button 활성화
						toolItem_up.setEnabled(true);		// 순서 조정용 toolItem up key (default = 비활성화)
						toolItem_down.setEnabled(true);		// 순서 조정용 toolItem down key (default = 비활성화)
					} else {
						button_right.setEnabled(false);		// 오른쪽에서 Selection이 되어 있지 않기 때문에 right Button을 비활성화
						button_left.setEnabled(false);		// 오른쪽에서 Selection이 되어 있지 않기 때문에, left Button을 비활성화
						toolItem_up.setEnabled(false);		// 순서 조정용 toolItem up key (default = 비활성화)
						toolItem_down.setEnabled(false);	// 순서 조정용 toolItem down key (default = 비활성화)
					}
				}catch(Exception e2){
					log.error(e2);
				}
			}
		});
		GridData gd_grid_portRt = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gd_grid_portRt.widthHint = 512;
		grid_portRt.setLayoutData(gd_grid_portRt);
		grid_portRt.setHeaderVisible(true);
		grid_portRt.setItemHeight(20);
		grid_portRt.setLineColor(SharedColors.COLOR_LINE);
		grid_portRt.setFont(SharedColors.SYSTEM_FONT_9);

		// Column 0: the rotation sequence that up, down and delete read from the cell text.
		GridViewerColumn gridViewerColumn_PortRoIndex = new GridViewerColumn(gridTableViewer_portRt, SWT.NONE);
		GridColumn gridColumn_PortRoIndex = gridViewerColumn_PortRoIndex.getColumn();
		gridColumn_PortRoIndex.setCellRenderer(CcellRenderer);
		gridColumn_PortRoIndex.setHeaderRenderer(headerRenderer);
		gridColumn_PortRoIndex.setWidth(80);
		gridColumn_PortRoIndex.setText("Index");
		gridViewerColumn_PortRoIndex.setLabelProvider(new ColumnLabelProvider() {

			public String getText(Object element) {
				return ((LanePortRotationListDomain) element).getPortSeq();
			}

		});
		// Column 1 carries the port's stored colors; UpdatePortRotation and the swap read
		// background and foreground back from this column.
		GridViewerColumn gridViewer_PortRoCode = new GridViewerColumn(gridTableViewer_portRt,SWT.NONE);
		GridColumn gridColumn_PortRoCode = gridViewer_PortRoCode.getColumn();
		gridColumn_PortRoCode.setCellRenderer(CcellRenderer);
		gridColumn_PortRoCode.setHeaderRenderer(headerRenderer);
		gridColumn_PortRoCode.setWidth(100);
		gridColumn_PortRoCode.setText("Port Code");
		gridViewer_PortRoCode.setLabelProvider(new ColumnLabelProvider() {

			public String getText(Object element) {
				return ((LanePortRotationListDomain) element).getPortCd();
			}
			
			public Color getBackground(Object element){
				String sColor = ((LanePortRotationListDomain) element).getBgColrCtnt();
				
				// Same "{r,g,b}" parsing as the favorite grid; a blank string keeps the default
				// colors.
				if( sColor.trim().length() != 0 ){
					String aColor[] = sColor.trim().substring(1,(sColor.length()-1)).split(",");
					return ResourceManager.getColor( Integer.parseInt(aColor[0].trim()), Integer.parseInt(aColor[1].trim()), Integer.parseInt(aColor[2].trim()) );						
				}else{
					return null;
				}
			}
			
			public Font getFont(Object element){
				return SharedColors.SYSTEM_FONT_9_B;
			}
			
			public Color getForeground(Object element){
				String sColor = ((LanePortRotationListDomain) element).getFrgrndColrCtnt();
				
				if( sColor.trim().length() != 0 ){
					String aColor[] = sColor.trim().substring(1,(sColor.length()-1)).split(",");
					return ResourceManager.getColor( Integer.parseInt(aColor[0].trim()), Integer.parseInt(aColor[1].trim()), Integer.parseInt(aColor[2].trim()) );						
				}else{
					return null;
				}
			}

		});
		// Column 2, the only column mouseUp opens the Direction combo over.
		GridViewerColumn gridViewerColumn_PortRoDirection = new GridViewerColumn(gridTableViewer_portRt, SWT.NONE);
		GridColumn gridColumn_PortRoDirection = gridViewerColumn_PortRoDirection.getColumn();
		gridColumn_PortRoDirection.setWidth(80);
		gridColumn_PortRoDirection.setText("Direction");
		gridColumn_PortRoDirection.setCellRenderer(CcellRenderer);
		gridColumn_PortRoDirection.setHeaderRenderer(headerRenderer);
		// Fixed width, keeping the combo icon and the combo editor aligned with the cell.
		gridColumn_PortRoDirection.setResizeable(false);
		gridViewerColumn_PortRoDirection.setLabelProvider(new ColumnLabelProvider() {
			
			public String getText(Object element) {
				return ((LanePortRotationListDomain) element).getDirCd();
			}
			public Color getBackground(Object element){
				// Every Direction cell uses the required-field background, marking the direction
				// as a value each row must have.
				return SharedColors.COLOR_REQUIRED;
			}
			public Image getImage(Object element){
	            return SharedColors.Img_combo;
			}

		});
		// Column 3: abbreviation, sent as portAbbrNm when a row is updated or swapped.
		GridViewerColumn gridViewerColumn_PortRoABBR = new GridViewerColumn(gridTableViewer_portRt, SWT.NONE);
		GridColumn gridColumn_PortRoABBR = gridViewerColumn_PortRoABBR.getColumn();
		gridColumn_PortRoABBR.setWidth(60);
		gridColumn_PortRoABBR.setText("Abbr.");
		gridColumn_PortRoABBR.setCellRenderer(CcellRenderer);
		gridColumn_PortRoABBR.setHeaderRenderer(headerRenderer);
		gridViewerColumn_PortRoABBR.setLabelProvider(new ColumnLabelProvider() {

			public String getText(Object element) {
				return ((LanePortRotationListDomain) element).getPortAbbrNm();
			}

		});

		Menu Pop_menu1 = new Menu(grid_portRt);
		grid_portRt.setMenu(Pop_menu1);

		MenuItem popup_item2 = new MenuItem(Pop_menu1, SWT.NONE);
		// The arm event fires when the menu item is highlighted, not when it is chosen, so the
		// reload runs as soon as the pointer reaches Refresh.
		popup_item2.addArmListener(new ArmListener() {
									// Port Rotation grid refresh 후 해당 Index에 Selection을 유지한다.
			public void widgetArmed(ArmEvent e) {
				// With no row selected nothing is reloaded; otherwise the same row position is
				// reselected after the query.
				if ( !gridTableViewer_portRt.getSelection().isEmpty() ){
					int Index = gridTableViewer_portRt.getGrid().getSelectionIndex();
					gridTableViewer_portRt.setInput(Input_PortRt());
					gridTableViewer_portRt.getGrid().select(Index);
				}
			}
		});
		popup_item2.setImage(SharedColors.Img_refresh);
		popup_item2.setText("Refresh");
		
		// Set after the columns and label providers so the first setInput builds rows with every
		// column.
		gridTableViewer_portRt.setContentProvider(new ArrayContentProvider());

		// Middle-column spacer for the third row.
		new Label(group, SWT.NONE);

		//combo에 Lane Code List를 해당 메소드를 통해 보여준다.
		LaneCdList();

		// Selects the first lane so the initial queries below have a lane code; with an empty list
		// nothing is selected and the combo text stays blank.
		combo_lane.select(0);
		
		// Two more spacers fill the middle column of rows four and five, pushing the button
		// composite to the bottom row.
		new Label(group, SWT.NONE);

		new Label(group, SWT.NONE);


		// Single-column holder stacking the plus and minus buttons between the two groups.
		Composite composite_btn = new Composite(group, SWT.NONE);
		composite_btn.setBackground(SharedColors.COLOR_WHITE);
		composite_btn.setLayout(new GridLayout(1, false));
		GridData gd_composite_btn = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_composite_btn.heightHint = 68;
		composite_btn.setLayoutData(gd_composite_btn);

		
		
		// Plus button: saves any open Direction edit against the selected rotation row, then adds
		// the selected favorite port.
		button_right = new Button(composite_btn, SWT.NONE);
		button_right.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				
				if(combo_dir != null && !combo_dir.isDisposed()){
					UpdatePortRotation(null, sBeforeItem);
					combo_dir.dispose();
				}
				
				InsertToPortRt();		// Port Rotation에 Port Code를 추가 시킨다.
			}
		});
		button_right.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/code/plus.png"));
		button_right.setText("");
		button_right.setEnabled(false);
		
		// Minus button: saves any open Direction edit, then deletes the selected rotation row.
		button_left = new Button(composite_btn, SWT.NONE);
		button_left.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				
				if(combo_dir != null && !combo_dir.isDisposed()){
					UpdatePortRotation(null, sBeforeItem);
					combo_dir.dispose();
				}
				
				deleteToPortRt();		// 해당 Lane의 순환지 중 Index에서 선택한 부분을 삭제한다.
			}
		});
		button_left.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/code/minus.png"));
		button_left.setText("");
		button_left.setEnabled(false);

		// Initial load for the first lane; both queries read combo_lane, so this must follow
		// select(0).
		gridTableViewer_portCd.setInput(Input_PortCd());				// Port Code 조회용
		gridTableViewer_portRt.setInput(Input_PortRt());				// Port Rotation 조회용

		// 수정 권한이 없으면 버튼을 모두 비활성화한다.
		if ( !isCanUpdate ){
			// These controls are already disabled at creation; the calls make the rule explicit
			// for read-only use.
			toolItem_up.setEnabled(false);
			toolItem_down.setEnabled(false);
			button_right.setEnabled(false);
			button_left.setEnabled(false);
		}
	}
	

	//Combo box에 Lane List를 조회한다.
	private synchronized void LaneCdList() {
		// Prefers the lane list already held by DataHelper and queries the server with an empty
		// filter only when that list is null or empty.
		try {
			ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
			if (LaneModel == null || LaneModel.size() == 0) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
			}
			// The lane domain objects become the combo's items, labelled by
			// LaneComboBoxLabelProvider.
			comboViewer_selectedLane.setInput(LaneModel);
		} catch (Exception e) {
			log.error(e);
			// A failure leaves the combo without items and shows the error; the constructor still
			// goes on to select and query.
			MessageHandler.openMessage(this.window, "Code","The client system error has occurred. - [" + e.toString() + "]","ERROR");
		}
	}
	
	/**
	 * Returns the direction codes for the combo editor, in the order the server lists them.
	 */
	private synchronized String[] getDirection() {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Filters the common system code list by the class code "C-009" and the current date.
			map.put("clssTpCd", "C-009");
			map.put("crntDt", new Date());
			ArrayList<CommonSystemCodeListDomain> aList = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			
			// One slot per returned code; each slot holds that domain's clssCd.
			String[] akeyCombo = new String[aList.size()];

			CommonSystemCodeListDomain domain = null;
			
			for (int x = 0; x < aList.size(); x++) {
				   domain = aList.get(x);
				   akeyCombo[x] = domain.getClssCd();
			}
			return akeyCombo;
			
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(this.window, "Code","The client system error has occurred. - [" + e.toString() + "]","ERROR");
			// Returns null after showing the error, so the caller gets no direction list.
			return null;
		}
	}
	
	// 해당 메소드는 현재 combo에서 선택된 Lane의 Port Code List를 조회하기 위해 사용된다.
	private ArrayList<LaneFavoriteListDomain> Input_PortCd() {
		// Queries the PORT favorites for the lane text currently in the combo; returns null after
		// showing the error if the query throws.
		ArrayList<LaneFavoriteListDomain> laneFavoriteListDomain = null;
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("laneCd",combo_lane.getText());	// 콤보박스에서 선택된 Lane 코드
			map.put("cateCd","PORT");				// 즐겨찾기에서의 카테고리코드는 항구에서는 PORT이기 때문에
			laneFavoriteListDomain = CodeManagerServer.getInstance().SelectLaneFavoriteList(map);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(this.window, "Code","The client system error has occurred. - [" + e.toString() + "]","ERROR");
		}
		return laneFavoriteListDomain;
	}

	// 해당 메소드는 현재 combo에서 선택된 Lane의 Port Rotation List를 조회하기 위해 사용된다.
	private ArrayList<LanePortRotationListDomain> Input_PortRt() {
		// Queries the rotation rows for the lane text currently in the combo; the grid's Index,
		// Port Code, Direction and Abbr. columns are filled from each element.
		ArrayList<LanePortRotationListDomain> lanePortRotationListDomain = null;
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("laneCd",combo_lane.getText());	// 콤보박스에서 선택된 Lane 코드
			lanePortRotationListDomain = CodeManagerServer.getInstance().SelectLanePortRotationList(map);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(this.window, "Code","The client system error has occurred. - [" + e.toString() + "]","ERROR");
		}
		return lanePortRotationListDomain;

	}

	//Port Rotation에 해당 Port Code를 추가 시켜준다.
	private void InsertToPortRt() {
		// Uses the first selected favorite row; callers reach this only from a left-grid
		// double-click or the plus button, both tied to a left-grid selection.
		item = gridTableViewer_portCd.getGrid().getSelection()[0];
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("laneCd", combo_lane.getText());						// 콤보박스에서 현재 선택된 Lane Code
			map.put("dirCd", "E");											// East/W를 통해 선택과 동시에 입력되기 때문에 우선 E로넣음 (초기값 설정)
			map.put("prntPortSeq", 0);										// Port Seq의 초기값 설정
			// Left-grid columns are 0 code, 1 name and 2 abbreviation, which these three puts read
			// from.
			map.put("portCd", item.getText(0));								// portCode Grid Selection된 Port Code값
			map.put("portAbbrNm", item.getText(2));							// portAbbr Grid Selection된 Port Abbr값
			map.put("portDesc", item.getText(1));							// portDesc Grid Selection된 Port Name값
			// "{r,g,b}", the form the color label providers parse back.
			map.put("bgColrCtnt", ColorConverter.toColor(item.getBackground(0)));		// 배경색상 Code
			map.put("frgrndColrCtnt", ColorConverter.toColor(item.getForeground(0)));	// 글자색상 Code
			map.put("sysUser", Activator.getUSER());						// 현재 User
			CodeManagerServer.getInstance().InsertLanePortRotation(map);	// LanePortRotation에 삽입해준다.

			// The rotation grid is reloaded first to show the new row, then the favorites are
			// reloaded, because adding a port can change the favorites' data, such as the Count
			// column.
			gridTableViewer_portRt.setInput(Input_PortRt());				// 삽입시킨후 다시 조회해서 보여준다.
			int Index = gridTableViewer_portCd.getGrid().getSelectionIndex();	// 선택된 Index 저장
			gridTableViewer_portCd.setInput(Input_PortCd());				// PortCode grid를 다시 보여준다.
			// Reselects the left row by position, keeping the plus button's target in place for
			// repeated adds.
			gridTableViewer_portCd.getGrid().select(Index);					// 저장된 index값을 다시 선택해서 보여준다.
			
		} catch (Exception e2) {
			log.error(e2);
			MessageHandler.openMessage(this.window, "Code","The client system error has occurred. - [" + e2.toString() + "]","ERROR");
		}
	}

	// 해당 메소드는 Lane Port Rotation에서 해당 port Rotation을 삭제시키기 위해 사용된다.
	private void deleteToPortRt() {
		// Uses the first selected rotation row; the delete is keyed by lane, sequence and
		// direction.
		item = gridTableViewer_portRt.getGrid().getSelection()[0];
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Reads the direction as currently shown in the cell, which equals the saved value
			// once any pending edit has been saved.
			map.put("dirCd", item.getText(2));					// 선택된 Grid의 2번째 열, Direction Code
			map.put("laneCd", combo_lane.getText());			// 콤보박스에서 현재 선택된 Lane Code
			map.put("portSeq", item.getText(0));				// 선택된 Grid의 0번째 열, 즉 Port Sequence
			CodeManagerServer.getInstance().DeleteLanePortRotation(map);
			// After the reload no row is selected, so the four controls are disabled to match.
			gridTableViewer_portRt.setInput(Input_PortRt());
			
			toolItem_up.setEnabled(false);					// 삭제 된 후 순서 조정용 toolItem up key 비활성화
			toolItem_down.setEnabled(false);				// 삭제 된 후 순서 조정용 toolItem down key 비활성화
			button_right.setEnabled(false);					// 삭제 된 후 port rotation에 추가시킬 button key 비활성화
			button_left.setEnabled(false);					// 삭제 된 후 port rotation에서 삭제시킬 button key 비활성화
			
		} catch (Exception e2) {
			log.error(e2);
			MessageHandler.openMessage(this.window, "Code","The client system error has occurred. - [" + e2.toString()+ "]","ERROR");
		}
	}

	// 해당 메소드는 Lane Code에 해당하는 Port Rotation을 수정시키기 위해 사용되어진다.
	private void UpdatePortRotation(GridItem item, String dirCd) {

		try {
			// With a null item the open combo's text is copied into column 2 of the first selected
			// row, which the caller treats as the row being edited; combo_dir must still be
			// undisposed here.
			if( item == null ){		// it could be modified from combo or mouse click event
				item = gridTableViewer_portRt.getGrid().getSelection()[0];		// grid에서 선택된 해당 Lane Code,  
				item.setText(2, combo_dir.getText());							// 저장한 grid Selection이 된 곳의 combo_dir text를 저장된 곳에 set해준다.
			}
			
			HashMap<String, Object> selectMap = new HashMap<String, Object>();
			// Right-grid columns are 0 Index, 1 Port Code, 2 Direction and 3 Abbr., which the puts
			// below read.
			selectMap.put("portAbbrNm", item.getText(3));					// Port Abbr
			// The description is not shown in any column, so it is read from the domain object the
			// viewer attached to the row.
			selectMap.put("portDesc", ((LanePortRotationListDomain)item.getData()).getPortDesc());			// Port Description
			// Colors come from column 1, the only rotation column with per-row colors.
			selectMap.put("bgColrCtnt",ColorConverter.toColor(item.getBackground(1)) );				// Background content
			selectMap.put("frgrndColrCtnt", ColorConverter.toColor(item.getForeground(1)) );			// Foreground content
			selectMap.put("sysUser", Activator.getUSER());														// user ID 수정한 user
			selectMap.put("crntDt", new Date());																// 현재 수정한 시점의 Time
			selectMap.put("laneCd", combo_lane.getText());												// 콤보박스에서 선택된 Lane Code
			selectMap.put("portCd", item.getText(1));														// grid에서 선택된 Port Code
			selectMap.put("dirCd", item.getText(2));														// grid에서 선택된 Direction Code
			// The direction before the edit, sent with portSeq in the same map;
			// PortSequenceUpandDown fills these two keys the same way, with the values the row
			// held before the change.
			selectMap.put("dirCd2", dirCd);														// 수정 전 Direction Code
			selectMap.put("portSeq", item.getText(0));											// grid에서 설정된 Port Sequence (Port Rotation의 index)
			
			CodeManagerServer.getInstance().UpdateLanePortRotation(selectMap);
			
		} catch (Exception e2) {
			log.error(e2);
			MessageHandler.openMessage(this.window, "Code","The client system error has occurred. - [" + e2.toString() + "]","ERROR");
		}

	}

	//해당 메소드는 Port Rotation의 순서를 변경하기 위해 사용된다.
	private void PortSequenceUpandDown(boolean flag) {
		
		/***********************************************************************************************************************
		 * 	앞 / 뒤 Port Sequence 변경을 위해  현재 Selection이 되어 있는 Port Sequence값(selectItem), 그 전후의 Port Sequence값(otherItem)
		 *  현재 selected 되어져있는 부분의 index값*/
		GridItem[] items = gridTableViewer_portRt.getGrid().getItems();
		// Swaps the selected row with the row above (flag true) or below, by display position; the
		// up/down handlers have already checked the target exists.
		int index = gridTableViewer_portRt.getGrid().getSelectionIndex();
		selectItem = items[index];
		int target;
		
		try {
			if (flag) {				// 위로 이동
				target = index -1;
				// items[target] is the neighbour by position, which matches the neighbour by
				// sequence only while the grid lists rows in Index order.
				otherItem = items[target];
			} else {				// 아래로 이동
				target = index +1;
				otherItem = items[target];
			}
			HashMap<String, Object> selectMap = new HashMap<String, Object>();
			HashMap<String, Object> otherMap = new HashMap<String, Object>();
			
			// Both maps hold the full data of their own row; only the sequence keys set below are
			// crossed over.
			selectMap.put("portAbbrNm", selectItem.getText(3));								// 선택된 Port의 Port Abbr
			selectMap.put("portDesc", ((LanePortRotationListDomain)selectItem.getData()).getPortDesc());			// 선택된 Port의 Port Description
			selectMap.put("bgColrCtnt",ColorConverter.toColor(selectItem.getBackground(1)) );			// 선택된 Port의 Background content
			selectMap.put("frgrndColrCtnt", ColorConverter.toColor(selectItem.getForeground(1)) );		// 선택된 Port의 Foreground content
			selectMap.put("sysUser", Activator.getUSER());														// 선택된 Port의 수정한 user ID
			selectMap.put("crntDt", new Date());																// 선택된 Port의 수정한 시점의 Time
			selectMap.put("laneCd", combo_lane.getText());														// 선택된 Port의 Lane Code
			selectMap.put("portCd", selectItem.getText(1));														// 선택된 Port의 Port Code
			selectMap.put("dirCd", selectItem.getText(2));														// 선택된 Port의 Direction Code
			otherMap.put("portAbbrNm", otherItem.getText(3));									// 교환 대상 Port의 Port Abbr
			otherMap.put("portDesc", ((LanePortRotationListDomain)otherItem.getData()).getPortDesc());			// 교환 대상 Port의 Port Description
			otherMap.put("bgColrCtnt",ColorConverter.toColor(otherItem.getBackground(1)) );				// 교환 대상 Port의 Background content
			otherMap.put("frgrndColrCtnt", ColorConverter.toColor(otherItem.getForeground(1)) );			// 교환 대상 Port의 Foreground content
			otherMap.put("sysUser", Activator.getUSER());														// 교환 대상 Port의 수정한 user ID
			otherMap.put("crntDt", new Date());																// 교환 대상 Port의 수정한 시점의 Time
			otherMap.put("laneCd", combo_lane.getText());														// 교환 대상 Port의 Lane Code
			otherMap.put("portCd", otherItem.getText(1));														// 교환 대상 Port의 Port Code
			otherMap.put("dirCd", otherItem.getText(2));														// 교환 대상 Port의 Direction Code
			
			//업데이트 준비
			selectMap.put("dirCd2", otherItem.getText(2));		
			// The keys cross: selectMap gets the other row's portSeq and dirCd2, and otherMap gets
			// the selected row's. For example, with seq 2 (port A) and seq 3 (port B), moving B up
			// writes B into seq 2 and A into seq 3.
			selectMap.put("portSeq", otherItem.getText(0));
			otherMap.put("dirCd2", selectItem.getText(2));		
			otherMap.put("portSeq", selectItem.getText(0));
			//******************* 두 Port의 Sequence 변경 start *******************
			CodeManagerServer.getInstance().UpdateLanePortRotation(selectMap);
			CodeManagerServer.getInstance().UpdateLanePortRotation(otherMap);
			//******************* 두 Port의 Sequence 변경 end *******************
			
			HashMap<String, Object> subSelectMap = new HashMap<String, Object>();
			//******************* 하위 Rotation Sequence 변경 start *******************
			subSelectMap.put("laneCd", combo_lane.getText());
			// Children keyed by parent sequence are renumbered in three steps through the
			// temporary value "100". For example, moving 3 up over 2 runs 3→100, then 2→3, then
			// 100→2, so the two groups never share a parent sequence between steps.
			subSelectMap.put("beforePrntPortSeq", selectItem.getText(0)); 
			subSelectMap.put("AfterPrntPortSeq", "100");
			CodeManagerServer.getInstance().UpdateSubPortRotationSequence(subSelectMap);		
			
			subSelectMap.put("laneCd", combo_lane.getText());
			// The same map is reused; each put replaces the previous step's before and after
			// values.
			subSelectMap.put("beforePrntPortSeq", otherItem.getText(0));
			subSelectMap.put("AfterPrntPortSeq", selectItem.getText(0)); 
			CodeManagerServer.getInstance().UpdateSubPortRotationSequence(subSelectMap);	
			
			subSelectMap.put("laneCd", combo_lane.getText());
			subSelectMap.put("beforePrntPortSeq", "100");
			subSelectMap.put("AfterPrntPortSeq", otherItem.getText(0)); 
			CodeManagerServer.getInstance().UpdateSubPortRotationSequence(subSelectMap);
			//******************* 하위 Rotation Sequence 변경 end *******************
			
			gridTableViewer_portRt.setInput(Input_PortRt());
			// Reload first, then select; the final selection is replaced below by the target
			// position.
			gridTableViewer_portRt.getGrid().setSelection(index);
		} catch (Exception e2) {
			log.error(e2);
			MessageHandler.openMessage(this.window, "Code","The client system error has occurred. - [" + e2.toString()+ "]","ERROR");
			return;
		}
		// Runs only after a successful swap and selects the moved port at its new position, so
		// repeated clicks keep moving it; on error the early return leaves the selection as it
		// was.
		gridTableViewer_portRt.getGrid().setSelection(target);		// 이동한 위치의 Port Sequence를 선택된 상태로 만든다.
	}
	
	//선택된 lane Code를 리턴한다.
	public String getLaneCode(){
		// Returns the combo's text, which may be typed text rather than an entry from the lane
		// list.
		return combo_lane.getText();
	}
	
	// Grid의 열에 대한 배경색 값을 리턴한다.
	public Color getPortRtBackground(){
		// Needs a selected rotation row; returns column 1's background, the port's stored color as
		// rendered.
		item = gridTableViewer_portRt.getGrid().getSelection()[0];
		return item.getBackground(1);
	}
	
	// Grid의 열에 대한 글자 색상 값을 리턴한다.
	public Color getPortRtForeground(){
		// Foreground of column 1 of the first selected rotation row; needs a selection like the
		// background getter.
		item = gridTableViewer_portRt.getGrid().getSelection()[0];
		return item.getForeground(1);
	}
	
	// Grid의 열에 대한 폰트 값을 리턴한다.
	public Font getPortRtFont(){
		// Font of column 1 of the first selected rotation row, set by the Port Code column's label
		// provider.
		item = gridTableViewer_portRt.getGrid().getSelection()[0];
		return item.getFont(1);
	}
}
