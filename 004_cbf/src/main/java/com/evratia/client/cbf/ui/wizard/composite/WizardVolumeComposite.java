/*
 * Shows container volumes in a two-level tree grid, with a top row per POD and a child row per
 * operator under it, and lets the user tick which POD and operator pairs to keep. setTree turns a
 * flat list into the tree model and records the distinct POD and operator codes. CheckVolume needs
 * setTree to have run first; it disables rows that are not in the given lists and seeds
 * VolumeTable with the enabled child rows. A mouse-down handler on the check column flips Y and N,
 * pushes the change from a POD down to its children or from a child up to its POD, and keeps
 * VolumeTable in step. The check state lives only in the text and image of column 0 of each grid
 * item.
 */
package com.evratia.client.cbf.ui.wizard.composite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.wizard.composite.other.WizardVolumeLabelProvider;
import com.evratia.client.cbf.view.tree.VolumeContentProvider;
import com.evratia.client.cbf.view.tree.VolumeTreeModel;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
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

/**
 * Composite holding one tree grid: a check column, a POD tree column, then four column groups of
 * F, E and Sum columns, which makes column indexes 0 to 13.
 */
public class WizardVolumeComposite extends Composite {
	
	/**
	 * Display.getCurrent() is only non-null on the UI thread, so this composite must be built
	 * there.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();	
	private CellRenderer cellRenderer = new CellRenderer();	
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	
	public GridTreeViewer gridTableViewer_volume = null;
	
	private ArrayList<String> aPod = null;
	
	private ArrayList<String> aOperator = null;

	/**
	 * Each check cell keeps its text and image as a pair: Y with ON_Check, N with OFF_Check, NO
	 * with Disable_check. The handlers read only the text, so both must always be set together.
	 */
	private Image Disable_check = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_03.png"); //Check Disabled 이미지
	private Image ON_Check = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png"); //Check ON 이미지
	private Image OFF_Check = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_00.png"); //Check OFF 이미지
	
	private List<CbfVolumeListDomain> cbfList = null;
	
	/**
	 * Maps "POD_OPERATOR" keys to checked child rows, with a blank operator written as "X". For
	 * example, POD P1 with a blank operator gives "P1_X". Entries are added when a child becomes Y
	 * and removed when it becomes N.
	 */
	private Hashtable<String, GridItem> VolumeTable = new Hashtable<String, GridItem>();

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public WizardVolumeComposite(Composite parent, int style) {
		super(parent, style);		
		//-----------------------------------------------------------
		// toolkit이 dispose되기도 전에 container가 먼저 dispose되어,
		// 컨테이너 안에 있는 에디터들이 처리되지 않는등의 문제가 야기됨
		this.addDisposeListener(new DisposeListener() {
			
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		//----------------------------------------------------------
		// this Layout
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		this.setLayout(gridLayout);
		
		// The viewer is virtual, so rows are created lazily as tree nodes are expanded.
		gridTableViewer_volume = new GridTreeViewer(this, SWT.VIRTUAL | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Lets the viewer find items by element through a hash table, so the tree model elements
		// must keep stable equals and hashCode.
		gridTableViewer_volume.setUseHashlookup(true);
		
		Grid grid = gridTableViewer_volume.getGrid();

		grid.addMouseListener(new MouseAdapter() {
			
			
			// Toggles the check only when the press lands in column 0 of a row that is already
			// selected. Cells reading NO match neither branch, so disabled rows ignore clicks.
			public void mouseDown(MouseEvent e) {
				Point pt = new Point(e.x, e.y);
				GridItem item = gridTableViewer_volume .getGrid().getItem(pt);
				int nCnt = gridTableViewer_volume .getGrid().getColumnCount();
				// Returning on an empty selection means the first press on a row only selects it;
				// the toggle happens on a press once the row is selected.
				if(gridTableViewer_volume .getSelection().isEmpty()){
					return;
				}
				else if(item == null){
					return;
				}
				//테이블 선택 버근을 위한 셀영역 찾기
				for(int x = 0; x < nCnt; x++){
					Rectangle rect = item.getBounds(x);
					if(rect == null){
						return;
					}
					if(rect.contains(pt)){

						//CHECK 컬럼이 아니면 CHECK 기능을 막기위해 return
						if(x != 0){
							return;
						}
						
						int pNum = 0, nCheck = 0;
						GridItem parentItem = null, childItem = null;
						GridItem[] rootItems = gridTableViewer_volume.getGrid().getRootItems();
						
						// Y to N: a top row clears all its children, while a child row may clear
						// its POD.
						if("Y".equals(item.getText(x).trim())){
							//////////////////////   Y -> N   ////////////////////////////////
							
							item.setImage(x, OFF_Check);
							item.setText(x, "N");
							
							parentItem = item.getParentItem();
							
							if(parentItem == null){
								//CHECK 한 ROW의 부모가 NULL일 때는 Child가 있으므로 처리를 해준다.
								parentItem = rootItems[aPod.indexOf(item.getText(1))];
								pNum = gridTableViewer_volume.getGrid().getIndexOfItem(parentItem);
								
								// Assumes the POD's children sit directly after it in grid order
								// and that their count equals aOperator.size(). The range runs
								// from pNum+1 through pNum+aOperator.size().
								for(int y = pNum+1; y < pNum + 1 + aOperator.size(); y++){
									childItem = gridTableViewer_volume.getGrid().getItem(y);
									
									if("Y".equals(childItem.getText(x).trim())){
										childItem.setText(0, "N");
										childItem.setImage(0, OFF_Check);
										
										// On a child row, column 1 holds the operator code, so the
										// key rebuilt here matches the one used by CheckVolume and
										// by the N to Y path.
										VolumeTable.remove(parentItem.getText(1)+"_" + ((childItem.getText(1).trim().length() == 0) ? "X": childItem.getText(1)));
									}
								}
								
							}else{
								//POD의 Child 일 때 처리
								if(parentItem != null){
									// The clicked child is already N, so it counts here too. For
									// example, with 3 operators where the other two are N and NO,
									// nCheck reaches 3 and the POD turns N. Afterwards, the
									// child's own key is dropped from VolumeTable.
									pNum = gridTableViewer_volume.getGrid().getIndexOfItem(parentItem);
									nCheck = 0;
									for (int y = pNum + 1; y < pNum + 1 + aOperator.size(); y++) {
										childItem = gridTableViewer_volume.getGrid().getItem(y);
										
										//Operator의 Check 상태가 N 또는 NO인지 체크.
										if("N".equals(childItem.getText(x).trim()) || "NO".equals(childItem.getText(x).trim())){
											nCheck++;
											
											//모든 Operator가 N 또는 NO 면 POD는 N으로 설정
											if (nCheck == aOperator.size()) {
												parentItem.setText(0, "N");
												parentItem.setImage(0, OFF_Check);
											}
										}
										
									}	
									
									//Operator - Y -> N으로 Check 체인지 하면 Hashtable에서 삭제해준다.
									VolumeTable.remove(parentItem.getText(1)+"_" + ((item.getText(1).trim().length() == 0) ? "X": item.getText(1)));
		
								}
								
							}
							
						} else if("N".equals(item.getText(x).trim())){
							//////////////////////   N -> Y   ////////////////////////////////
							item.setImage(x, ON_Check);
							item.setText(x, "Y");
							
							parentItem = item.getParentItem();
							
							if(parentItem == null){
								//CHECK 한 ROW의 부모가 NULL일 때는 Child가 있으므로 처리를 해준다.
								parentItem = rootItems[aPod.indexOf(item.getText(1))];
								pNum = gridTableViewer_volume.getGrid().getIndexOfItem(parentItem);
								
								// Only children reading N are turned on; children reading NO stay
								// disabled and are not added to VolumeTable.
								for(int y = pNum+1; y < pNum + 1 + aOperator.size(); y++){
									childItem = gridTableViewer_volume.getGrid().getItem(y);
									
									if("N".equals(childItem.getText(x).trim())){
										childItem.setText(0, "Y");
										childItem.setImage(0, ON_Check);
										
										VolumeTable.put(parentItem.getText(1)+"_" + ((childItem.getText(1).trim().length() == 0) ? "X": childItem.getText(1)), childItem);
									}
								}
								
							}else{
								//POD의 Child 일 때 처리
								if(parentItem != null){
									pNum = gridTableViewer_volume.getGrid().getIndexOfItem(parentItem);
									nCheck = 0;
									// The first Y found among the children, which includes the
									// clicked one, turns the POD on. Since ++nCheck is at least 1
									// there, the inner test always passes. The clicked child is
									// then put into VolumeTable.
									for (int y = pNum + 1; y < pNum + 1 + aOperator.size(); y++) {
										childItem = gridTableViewer_volume.getGrid().getItem(y);
										
										//POD의 Operator 중 Y인 것이 있으면 부모 POD의 Check 상태를 Y로 SET
										if("Y".equals(childItem.getText(x).trim())){
											if(++nCheck > 0) {
												parentItem.setText(0, "Y");
												parentItem.setImage(0, ON_Check);
											}
										}
									}
									
									//Operator - N -> Y로 Check 체인지 하면 Hashtable에 PUT 해준다.
									VolumeTable.put(parentItem.getText(1)+"_" + ((item.getText(1).trim().length() == 0) ? "X": item.getText(1)), item);
									
								}
								
							}
							
						}
					}
				}
			
			}

			// Double-click outside the check column expands or collapses the selected row by one
			// level; double-clicks in column 0 are ignored so that rapid ticking does not fold the
			// tree.
			public void mouseDoubleClick(MouseEvent e) {

				Point pt = new Point(e.x, e.y);
				GridItem item = gridTableViewer_volume.getGrid().getItem(pt);
				int nCnt = gridTableViewer_volume.getGrid().getColumnCount();

				if(gridTableViewer_volume .getSelection().isEmpty()){
					return;
				}
				else if(item == null){
					return;
				}
				
				//테이블 선택 버근을 위한 셀영역 찾기
				for(int x = 0; x < nCnt; x++){
					Rectangle rect = item.getBounds(x);
					if(rect == null){
						return;
					}
					if(rect.contains(pt)){

						//CHECK 컬럼 더블클릭은 펼침/접기를 막기위해 return
						if(x == 0){
							return;
						}
					}
				}
				
				// The selection was checked non-empty above, so items[0] exists.
				GridItem[] items = gridTableViewer_volume.getGrid().getSelection();
				
				
				
				if(gridTableViewer_volume.getExpandedState(items[0].getData()))
					gridTableViewer_volume.collapseToLevel(items[0].getData(), 1);
				else
					gridTableViewer_volume.expandToLevel(items[0].getData(), 1);
			}

		});
		
		// This layout data is replaced at the next setLayoutData call, so only gd_grid_1 takes
		// effect: grabbing both ways, filling vertically, with a height hint of 59.
		GridData gd_grid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_grid.heightHint = 242;
		grid.setLayoutData(gd_grid);
		toolkit.paintBordersFor(grid);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_grid_1 = new GridData(SWT.LEFT, SWT.FILL, true, true, 1, 2);
		gd_grid_1.heightHint = 59;
		grid.setLayoutData(gd_grid_1);
		grid.setHeaderVisible(true);
		// Row selection, not cell selection, is what both mouse handlers read through
		// getSelection.
		grid.setCellSelectionEnabled(false);
			
		// Column 0 holds the Y, N or NO text and its checkbox image.
		GridViewerColumn gridViewerColumn_Check = new GridViewerColumn(gridTableViewer_volume, SWT.NONE);
		GridColumn gridColumn_check = gridViewerColumn_Check.getColumn();
		gridColumn_check.setAlignment(SWT.CENTER);
		gridColumn_check.setResizeable(false);
		gridColumn_check.setText("");
		gridColumn_check.setWidth(23);		
		gridColumn_check.setCellRenderer(cellRenderer);
		gridColumn_check.setHeaderRenderer(headerRenderer);
		
		// Column 1 is the tree column, which carries the expand toggle. It shows the POD code on
		// top rows and the operator code on child rows.
		GridViewerColumn gridViewerColumn_POD = new GridViewerColumn(gridTableViewer_volume, SWT.NONE);
		GridColumn gridColumn_POD = gridViewerColumn_POD.getColumn();
		gridColumn_POD.setAlignment(SWT.CENTER);
		gridColumn_POD.setTree(true);
		gridColumn_POD.setResizeable(false);
		gridColumn_POD.setText("POD");
		gridColumn_POD.setWidth(70);
		gridColumn_POD.setHeaderRenderer(headerRenderer);
						
		// D2
		GridColumnGroup gridColumnGroup_D2 = new GridColumnGroup(grid, SWT.NONE);
		gridColumnGroup_D2.setExpanded(true);
		gridColumnGroup_D2.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D2.setText("20'");
		
		// Each group's F and E columns have setSummary(false), so they show only while the group
		// is expanded. All groups start expanded.
		GridColumn gridColumn_D2_Full = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		gridColumn_D2_Full.setAlignment(SWT.CENTER);
		gridColumn_D2_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Full.setCellRenderer(cellRenderer);
		gridColumn_D2_Full.setResizeable(false);
		gridColumn_D2_Full.setSummary(false);
		gridColumn_D2_Full.setText("F");
		gridColumn_D2_Full.setWidth(40);
		
		GridColumn gridColumn_D2_Empty = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		gridColumn_D2_Empty.setAlignment(SWT.CENTER);
		gridColumn_D2_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Empty.setCellRenderer(cellRenderer);
		gridColumn_D2_Empty.setResizeable(false);
		gridColumn_D2_Empty.setSummary(false);
		gridColumn_D2_Empty.setText("E");
		gridColumn_D2_Empty.setWidth(40);
		
		// With setDetail(false) and setSummary(true), each Sum column shows only when its group is
		// collapsed, standing in for the F and E pair.
		GridColumn summaryColumn_D2 = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		summaryColumn_D2.setAlignment(SWT.CENTER);
		summaryColumn_D2.setHeaderRenderer(headerRenderer);
		summaryColumn_D2.setCellRenderer(cellRenderer);
		summaryColumn_D2.setText("Sum");
		summaryColumn_D2.setWidth(80);
		summaryColumn_D2.setTree(false);
		summaryColumn_D2.setResizeable(false);
		summaryColumn_D2.setDetail(false);
		summaryColumn_D2.setSummary(true);
				
		// D4
		GridColumnGroup gridColumnGroup_D4 = new GridColumnGroup(grid, SWT.NONE);
		gridColumnGroup_D4.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D4.setExpanded(true);
		gridColumnGroup_D4.setText("40'");

		GridColumn gridColumn_D4_Full = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_Full.setAlignment(SWT.CENTER);
		gridColumn_D4_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Full.setCellRenderer(cellRenderer);
		gridColumn_D4_Full.setResizeable(false);
		gridColumn_D4_Full.setSummary(false);
		gridColumn_D4_Full.setText("F");
		gridColumn_D4_Full.setWidth(40);
		
		GridColumn gridColumn_D4_Empty = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_Empty.setAlignment(SWT.CENTER);
		gridColumn_D4_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Empty.setCellRenderer(cellRenderer);
		gridColumn_D4_Empty.setResizeable(false);
		gridColumn_D4_Empty.setSummary(false);
		gridColumn_D4_Empty.setText("E");
		gridColumn_D4_Empty.setWidth(40);
		
		GridColumn summaryColumn_D4 = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		summaryColumn_D4.setAlignment(SWT.CENTER);
		summaryColumn_D4.setHeaderRenderer(headerRenderer);
		summaryColumn_D4.setCellRenderer(cellRenderer);
		summaryColumn_D4.setText("Sum");
		summaryColumn_D4.setWidth(80);
		summaryColumn_D4.setResizeable(false);
		summaryColumn_D4.setDetail(false);
		summaryColumn_D4.setSummary(true);
		
		// D5
		GridColumnGroup gridColumnGroup_D5 = new GridColumnGroup(grid, SWT.NONE);
		gridColumnGroup_D5.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D5.setExpanded(true);
		gridColumnGroup_D5.setText("H/C");
		
		GridColumn gridColumn_D5_Full = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Full.setCellRenderer(cellRenderer);
		gridColumn_D5_Full.setAlignment(SWT.CENTER);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setSummary(false);
		gridColumn_D5_Full.setText("F");
		gridColumn_D5_Full.setWidth(40);
		
		GridColumn gridColumn_D5_Empty = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setAlignment(SWT.CENTER);
		gridColumn_D5_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Empty.setCellRenderer(cellRenderer);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setSummary(false);
		gridColumn_D5_Empty.setText("E");
		gridColumn_D5_Empty.setWidth(40);
		
		GridColumn summaryColumn_D5 = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		summaryColumn_D5.setAlignment(SWT.CENTER);
		summaryColumn_D5.setHeaderRenderer(headerRenderer);
		summaryColumn_D5.setCellRenderer(cellRenderer);
		summaryColumn_D5.setText("Sum");
		summaryColumn_D5.setWidth(80);
		summaryColumn_D5.setResizeable(false);
		summaryColumn_D5.setDetail(false);
		summaryColumn_D5.setSummary(true);
							
		// D7
		GridColumnGroup gridColumnGroup_D7 = new GridColumnGroup(grid, SWT.NONE);
		gridColumnGroup_D7.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D7.setExpanded(true);
		gridColumnGroup_D7.setText("45'");
		
		GridColumn gridColumn_D7_Full = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		gridColumn_D7_Full.setAlignment(SWT.CENTER);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Full.setCellRenderer(cellRenderer);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setSummary(false);
		gridColumn_D7_Full.setText("F");
		gridColumn_D7_Full.setWidth(40);
		
		GridColumn gridColumn_D7_Empty = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setAlignment(SWT.CENTER);
		gridColumn_D7_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Empty.setCellRenderer(cellRenderer);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setSummary(false);
		gridColumn_D7_Empty.setText("E");
		gridColumn_D7_Empty.setWidth(40);
		
		GridColumn summaryColumn_D7 = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		summaryColumn_D7.setResizeable(false);
		summaryColumn_D7.setAlignment(SWT.CENTER);
		summaryColumn_D7.setHeaderRenderer(headerRenderer);
		summaryColumn_D7.setCellRenderer(cellRenderer);
		summaryColumn_D7.setText("Sum");
		summaryColumn_D7.setWidth(80);
		summaryColumn_D7.setDetail(false);
		summaryColumn_D7.setSummary(true);
		
		gridTableViewer_volume.setContentProvider(new VolumeContentProvider());
		gridTableViewer_volume.setLabelProvider(new WizardVolumeLabelProvider());					
		
	}
	
	/**
	 * Builds the tree from a flat, ordered list. A row with a POD code starts a new top node, and
	 * each following row with a blank POD code becomes a child of that node. This also rebuilds
	 * aPod and aOperator, which the click handler and CheckVolume use to find row ranges.
	 */
	public void setTree(List<CbfVolumeListDomain> cbfList){
		this.cbfList = cbfList;
		int nCnt = this.cbfList.size();
		CbfVolumeListDomain returnVo = new CbfVolumeListDomain(); 
		VolumeTreeModel root = new VolumeTreeModel("","","","","","","","","","","","",null);
		VolumeTreeModel topItem = null, subItem = null;
		aPod = new ArrayList<String>();
		aOperator = new ArrayList<String>();
		
		for(int i = 0; i < nCnt; i++){			
			returnVo = cbfList.get(i);
			
			if(returnVo.getPodCd().trim().length() != 0){										
				topItem = new VolumeTreeModel("","",returnVo.getPodCd(), returnVo.getOprCd(), 
						returnVo.getVf2Qty(), returnVo.getVe2Qty(), returnVo.getVf4Qty(), 
						returnVo.getVe4Qty(), returnVo.getVfhQty(), returnVo.getVehQty(), 
						returnVo.getVflQty(), returnVo.getVelQty(), root);
				root.child.add(topItem);
				
				if(!aPod.contains(returnVo.getPodCd())){
					aPod.add(returnVo.getPodCd());
				}												
			}
			else{
				// A blank-POD row attaches to the latest top node, so the list must begin with a
				// POD row.
				subItem = new VolumeTreeModel("","",returnVo.getPodCd(), returnVo.getOprCd(), 
						returnVo.getVf2Qty(), returnVo.getVe2Qty(), returnVo.getVf4Qty(), 
						returnVo.getVe4Qty(), returnVo.getVfhQty(), returnVo.getVehQty(), 
						returnVo.getVflQty(), returnVo.getVelQty(), topItem);
				topItem.child.add(subItem);
				
				// Operators are collected once each across all PODs, with a blank code stored as
				// "X", which matches the keys in VolumeTable.
				if(!aOperator.contains((returnVo.getOprCd().trim().length()==0)?"X":returnVo.getOprCd())){
					aOperator.add((returnVo.getOprCd().trim().length()==0)?"X":returnVo.getOprCd());
				}												
			}						
			// Each element is removed after use and the index and count are stepped back, so the
			// loop always reads index 0. The passed list, which the cbfList field also refers to,
			// ends up empty.
			cbfList.remove(i--);
			nCnt--;			
		}
		
		// Setting the input hands the root to VolumeContentProvider, which creates the grid rows.
		gridTableViewer_volume.setInput(root);		
	}
	
	/**
	 * Marks rows as disabled (NO) when their POD is not in Pod or their operator is not in Opr,
	 * and registers every remaining child row in VolumeTable. The local aPod shadows the field,
	 * while the child ranges still use the field aOperator filled by setTree.
	 */
	public void CheckVolume(ArrayList<String> Pod, ArrayList<String> Opr){
		ArrayList<String> aPod = Pod;
		ArrayList<String> aOpr = Opr;
		
		Grid grid = gridTableViewer_volume.getGrid();
		// Expanding everything first makes every child row exist in the grid, so that
		// getIndexOfItem and getItem can walk each POD's children by index.
		gridTableViewer_volume.expandAll();
		GridItem[] rootItems = grid.getRootItems();
		int pNum = 0;
		GridItem childItem = null;
		
		for(int x=0; x<rootItems.length; x++){
			//포드가 없을 때 표시 이미지 변경
			if(aPod.contains(rootItems[x].getText(1)) == false){
				rootItems[x].setText(0, "NO");
				rootItems[x].setImage(0, Disable_check);
				
				pNum = grid.getIndexOfItem(rootItems[x]);	
				
				for(int y=pNum+1; y<pNum + 1 + aOperator.size(); y++){
					childItem = grid.getItem(y);
					childItem.setText(0, "NO");
					childItem.setImage(0, Disable_check);											
				}

			}
			//포드가 있을 때 Operator 체크
			else{
				pNum = grid.getIndexOfItem(rootItems[x]);	
				for(int y=pNum+1; y<pNum + 1 + aOperator.size(); y++){
					childItem = grid.getItem(y);
					
					//오퍼레이터 없으면 DISABLE 상태로 변경
					if(aOpr.contains((childItem.getText(1).trim().length() == 0) ? "X": childItem.getText(1)) == false){
						childItem.setText(0, "NO");
						childItem.setImage(0, Disable_check);
					}else{
					
						VolumeTable.put(rootItems[x].getText(1)+"_" + ((childItem.getText(1).trim().length() == 0) ? "X": childItem.getText(1)), childItem);
					}
				}
				
			}
			
		}
		
		//모든 POD를 COLLAPSE
		collapseAll();
	}
	
	/**
	 * Collapses each POD by one level, leaving the operator rows hidden under their PODs;
	 * CheckVolume calls this to undo its expandAll.
	 */
	public void collapseAll(){
		Grid grid = gridTableViewer_volume.getGrid();
		GridItem[] rootItems = grid.getRootItems();
		
		for(int x=0; x<rootItems.length; x++){
			gridTableViewer_volume.collapseToLevel(rootItems[x].getData(), 1);
		}
		
	}
	
	/**
	 * Returns the live list of distinct POD codes in first-seen order, or null before setTree.
	 */
	public ArrayList<String> getaWizardPod(){
		return aPod;
	}

	/**
	 * Returns the live list of distinct operator codes, with blank written as "X", or null before
	 * setTree.
	 */
	public ArrayList<String> getaWizardOperator(){
		return aOperator;
	}
	
	/**
	 * Returns the same table that the click handler and CheckVolume change, so callers see the
	 * current checked rows.
	 */
	public Hashtable<String, GridItem> getVolumeTable(){
		return VolumeTable;
	}
	
	/**
	 * After setTree this list is the one that setTree emptied.
	 */
	public List<CbfVolumeListDomain> getCbfList(){
		return this.cbfList;
	}
}
