/*
 * Shows a tree grid of container groups for CBF planning and ties row actions to the bay views and
 * planning state. The public calculateSummary stores a Hashtable of PContainer entries. It or one
 * of the expandCargo variants then rebuilds a two-level tree: an invisible root, one group node
 * per summary key, and one detail row per container entry. Each detail row carries its total
 * quantity and a planned quantity, which is counted by matching against the vessel's current
 * containers; the same match writes the stow positions onto the entry. Selecting a row turns it
 * into a Cbf that is pushed into PlanOption and SearchOption, and a right-click or double-click
 * opens the bays where it is stowed. The refresh method then adjusts planned counts and positions
 * one container at a time after a drop or a removal, without rebuilding the tree.
 */
package com.evratia.client.plan.cbf.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Right;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.cbf.ui.CbfPlanView;
import com.evratia.client.plan.cbf.ui.PContainer;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.common.function.OpenBayViewAction;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.client.plan.tool.obj.SearchOption;
import com.evratia.client.plan.tool.sum.view.CbfDetailLabelProvider;
import com.evratia.client.plan.tool.sum.view.DetailContextProvider;
import com.evratia.client.plan.tool.sum.view.SumContainerManager;
import com.evratia.client.plan.tool.sum.view.SumDetailModel;
import com.evratia.client.plan.tool.sum.view.SumDetailViewerSorter2;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * State shared by all methods: gviewer shows the tree held in root; cntrs is the source set that
 * every summary variant reads; menu is rebuilt on each right-click. cbfSumComposite must be set
 * through setCbfSumComposite before the first row selection, because the selection listener
 * deselects its grid.
 */
public class CbfDetailComposite extends Composite {
	
	private GridTreeViewer gviewer;
	/**
	 * Replaced with a fresh tree on every summary call; refresh edits its detail rows in place.
	 */
	private SumDetailModel root;
	private CbfSumComposite cbfSumComposite;
	private CellRenderer cellRenderer = new CellRenderer();
	private CellRenderer_Center cellRendererCenter = new CellRenderer_Center();
	private CellRenderer_Right cellRendererRight = new CellRenderer_Right();
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private Menu menu;
	/**
	 * Set only by the public calculateSummary, so that method must run before any expandCargo
	 * variant, or cntrs.keySet() throws a NullPointerException.
	 */
	private Hashtable cntrs;

	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public CbfDetailComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
		// The style includes SWT.VIRTUAL; the rest of the setup uses this viewer's Grid, and the
		// mouse listeners read row data from Grid items.
		gviewer = new GridTreeViewer(this, SWT.VIRTUAL|SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL);
		final Grid grid = gviewer.getGrid();
		grid.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				Point p = new Point(e.x, e.y);

				// Segment Group Tool Tip
				GridColumn col = grid.getColumn(p);
				// A null column means the pointer is outside any column. In that case, or over any
				// of the four listed headers, the code refreshes the tooltips of all four of those
				// cells on the hovered row at once.
				if (col == null
						|| col.getText().equals("Seg.Grp")
						|| col.getText().equals("Co-Loaded")
						|| col.getText().equals("Coloaded FP")
						|| col.getText().equals("H.I")) {
					
					GridItem item = grid.getItem(p);
					if (item != null) {
						// Index 40 is the second, 130-pixel Seg.Grp column built by
						// arrangeColumnGroups, not the zero-width one at 38. Indexes 15, 16 and 18
						// are Co-Loaded, Coloaded FP and H.I.
						String segGrp = item.getText(40);
						item.setToolTipText(40, segGrp);
						
						String coloaded = item.getText(15);
						item.setToolTipText(15, coloaded);
						String coloadedFp = item.getText(16);
						item.setToolTipText(16, coloadedFp);
						
						String hi = item.getText(18);
						// Two H.I cell values get a longer remark text in the tooltip; any other
						// value is shown unchanged.
						if(CntrProperty.CARGO_FLEXIBAG.equals(hi)){
							hi = CntrProperty.RMK_FLEXIBAG;
						}else if(CntrProperty.CARGO_MIXED_DG.equals(hi)){
							hi = CntrProperty.RMK_Coloaded;
						}
						item.setToolTipText(18, hi);
					}
				}
			}
		});
		grid.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				if (e.button == 3) { // 마우스 오른쪽 버튼일 경우 
					// The popup menu is shared and built afresh on each right-click, so the
					// previous row's items are disposed first; an early return below therefore
					// leaves the menu empty.
					for (MenuItem item : menu.getItems()) {
						item.dispose();
					}
					int selectionIndex = gviewer.getGrid().getSelectionIndex();
					if (selectionIndex < 0) {
						return;
					}
					// Rows without a container or without a stow position, such as group nodes,
					// get no bay entries.
					SumDetailModel model = (SumDetailModel) gviewer.getGrid().getItem(selectionIndex).getData();
					if (model == null || model.getCntr() == null
							|| NullChecker.isNullOrEmpty(model.getCntr().getStow_position())) {
						return;
					}
					String position = model.getCntr().getStow_position();
					// Stow positions are kept as a comma-joined string; getLoadingQty and refresh
					// write it in that form.
					final String[] stowages = position.split("\\,");
					LinkedHashMap<String, String> bays = new LinkedHashMap<String, String>();

					for (String stow : stowages) {
						// Two characters are needed because the first two are used as the bay
						// number.
						if (stow.length() < 2) {
							continue;
						}
						// The LinkedHashMap keeps one entry per bay in first-seen order. For
						// example, three positions starting with 01, 01 and 03 yield the menu
						// items "01 Bay" and "03 Bay".
						bays.put(stow.substring(0, 2) + " Bay", stow); // 위치 정보에 해당하는 베이 확인
					}
					
					for (final String bay : bays.keySet()) {
						final MenuItem mntmNewItem = new MenuItem(menu, SWT.NONE); // 해당 베이 표시하는 메뉴 추가
						mntmNewItem.setText(bay);
						mntmNewItem.addSelectionListener(new SelectionAdapter() {
							public void widgetSelected(SelectionEvent e) {
								// The bay number is taken back from the first two characters of
								// the item label, which were built from the stow position above.
								String bayNo = mntmNewItem.getText().substring(0, 2);
								OpenBayViewAction.openBaybyBayIdx(OasisDataManager.getMyVessel().getBay(bayNo).getBayIdx()); // 해당 베이 열기
							}
						});
					}
					// After the bay items, a separator and one action are added that make all of
					// the row's positions flicker together.
					new MenuItem(menu, SWT.SEPARATOR);
					final MenuItem mntmNewItem = new MenuItem(menu, SWT.NONE);
					mntmNewItem.setText("Fickerling");
					mntmNewItem.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e) {
							// Any running flicker is stopped before the new slot set is started.
							if(FlickerManager.isFlickering){
								FlickerManager.stopFlickering();
							}
							ArrayList[] list = ContainerManager.getOasisSlotWithFilter(stowages);
							// The first slot in the first list decides which bay view is opened;
							// when that list is empty, flickering starts without opening a bay.
							if(list[0].size()>0) OpenBayViewAction.openBaybyBayIdx(((OasisBay)list[0].get(0)).getBay().getBayIdx());
							FlickerManager.startFlickering(list);							
						}
					});
				}
			}
		});		
		// Hash lookup lets the viewer map model objects to items quickly; it is set before any
		// input is given.
		gviewer.setUseHashlookup(true);
		// The columns must exist before the next line addresses column 5 by index.
		arrangeColumnGroups();
		// Column 5 is Opr, so the operator column starts hidden.
		gviewer.getGrid().getColumn(5).setWidth(0);
		
		// The label provider must return cell texts in the exact column order built by
		// arrangeColumnGroups, since the tooltip code and the width changes address the cells by
		// index.
		gviewer.setLabelProvider(new CbfDetailLabelProvider());
		gviewer.setContentProvider(new DetailContextProvider());
				
		gviewer.getGrid().setFont(ResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL));
		gviewer.getGrid().setLineColor(SharedColors.COLOR_200_200_200);
		gviewer.getGrid().setLinesVisible(true);
		gviewer.getGrid().setHeaderVisible(true);
		gviewer.getGrid().setRowsResizeable(false);
		gviewer.getGrid().setItemHeight(20);
		
		// The menu is created after the mouse listener above, which is safe because that listener
		// reads the field only when a mouse-up event arrives.
		menu = new Menu(grid); // 팝업 메뉴를 위한 메뉴 객체 생성
		grid.setMenu(menu);
		
		// addSorter casts the viewer's sorter to SumDetailViewerSorter2, so that sorter must stay
		// installed.
		gviewer.setSorter(new SumDetailViewerSorter2());
		gviewer.addSelectionChangedListener(new CbfSelectionListener());
		gviewer.addDoubleClickListener(new CbfDoubleClickListener());
	}
	
	/**
	 * Summarises one cargo code. Column 17 (Temp) is shown at 40 pixels except for awkward and
	 * breakbulk cargo, and the five over-dimension columns are shown except for reefer cargo.
	 */
	public void expandCargo(String cargo, boolean isInclOper){ 
		if(!CntrProperty.CARGO_AWKWARD.equals(cargo) && !CntrProperty.CARGO_BREAKBULK.equals(cargo)){
			gviewer.getGrid().getColumn(17).setWidth(40);
		}else{
			gviewer.getGrid().getColumn(17).setWidth(0);
		}
		int widthOvSlot = 0;
		if(!CntrProperty.CARGO_REEFER.equals(cargo)){
			widthOvSlot = 40; 
		}
		// Columns 26 to 30 are OVH, OVL, OVA, OVP and OVS, in that order.
		for(int i = 26; i <= 30; i++ ){
			gviewer.getGrid().getColumn(i).setWidth(widthOvSlot);
		}
		// This reads the cntrs set stored by the earlier public calculateSummary call.
		calculateSummary(SumContainerManager.SUM_BY_CARGO, cargo, isInclOper);
		// expandAll runs after setInput so that each new group node opens with its rows visible.
		gviewer.expandAll();
	}

	/**
	 * Same column handling as expandCargo, but the summary also filters by operator code.
	 */
	public void expandCargoWithOpr(String cargo, String oprCd, boolean isInclOper){ 
		if(!CntrProperty.CARGO_AWKWARD.equals(cargo) && !CntrProperty.CARGO_BREAKBULK.equals(cargo)){
			gviewer.getGrid().getColumn(17).setWidth(40);
		}else{
			gviewer.getGrid().getColumn(17).setWidth(0);
		}
		int widthOvSlot = 0;
		if(!CntrProperty.CARGO_REEFER.equals(cargo)){
			widthOvSlot = 40; 
		}
		for(int i = 26; i <= 30; i++ ){
			gviewer.getGrid().getColumn(i).setWidth(widthOvSlot);
		}
		calculateSummaryWithOpr(SumContainerManager.SUM_BY_CARGO, cargo, oprCd, isInclOper);
		gviewer.expandAll();
	}
	/**
	 * Same column handling, but a row that matches by size must also match the given FE value.
	 */
	public void expandCargo(String cargo, String fe, boolean isInclOper){ 
		if(!CntrProperty.CARGO_AWKWARD.equals(cargo) && !CntrProperty.CARGO_BREAKBULK.equals(cargo)){
			gviewer.getGrid().getColumn(17).setWidth(40);
		}else{
			gviewer.getGrid().getColumn(17).setWidth(0);
		}
		int widthOvSlot = 0;
		if(!CntrProperty.CARGO_REEFER.equals(cargo)){
			widthOvSlot = 40; 
		}
		for(int i = 26; i <= 30; i++ ){
			gviewer.getGrid().getColumn(i).setWidth(widthOvSlot);
		}
		calculateSummary(SumContainerManager.SUM_BY_CARGO, cargo, fe, isInclOper);
		gviewer.expandAll();
	}

	/**
	 * Combines the FE and operator filters; the column widths are set exactly as in the other
	 * expandCargo variants.
	 */
	public void expandCargoWithOpr(String cargo, String fe, String oprCd, boolean isInclOper){ 
		if(!CntrProperty.CARGO_AWKWARD.equals(cargo) && !CntrProperty.CARGO_BREAKBULK.equals(cargo)){
			gviewer.getGrid().getColumn(17).setWidth(40);
		}else{
			gviewer.getGrid().getColumn(17).setWidth(0);
		}
		int widthOvSlot = 0;
		if(!CntrProperty.CARGO_REEFER.equals(cargo)){
			widthOvSlot = 40; 
		}
		for(int i = 26; i <= 30; i++ ){
			gviewer.getGrid().getColumn(i).setWidth(widthOvSlot);
		}
		calculateSummaryWithOpr(SumContainerManager.SUM_BY_CARGO, cargo, fe, oprCd, isInclOper);
		gviewer.expandAll();
	}
	
	/**
	 * Entry point that stores the container set for all later summaries, then builds an unfiltered
	 * tree by passing an empty cargo string.
	 */
	public void calculateSummary(String sumBy, Hashtable cntrs, boolean isInclOper){
		this.cntrs = cntrs;
		calculateSummary(sumBy, "", isInclOper);
	}
	
	/**
	 * Skips entries with zero total quantity. Under SUM_BY_CARGO, rows are grouped by each entry's
	 * sumby key and normal cargo is left out; with any other sumBy value the key stays "", so
	 * every row falls under one group node.
	 */
	private void calculateSummary(String sumBy, String cargo, boolean isInclOper) {
		root = new SumDetailModel(null);
		SumDetailModel detailModel;
		SumDetailModel subRoot;
		PContainer ccntr;
		Iterator iter = cntrs.keySet().iterator();
		while (iter.hasNext()) {
			String cntrKey = iter.next().toString();
			ccntr = (PContainer) cntrs.get(cntrKey);
			if (ccntr.getTotalQty() == 0) {
				continue;
			}
			String key = "";
			if (sumBy.equals(SumContainerManager.SUM_BY_CARGO)) {
				key = ccntr.getSumby();
				if (CntrProperty.CARGO_NORMAL.equals(key)) continue;
			}
			String compareKey = key;
			// Every literal H/I is removed from the compared key, so for the high-size code an H/I
			// marker in the key does not count toward the contains test below.
			if (CntrProperty.SIZE_HIGH.equals(cargo)) {
				compareKey = compareKey.replaceAll("H/I", "");
			}
			// Because && binds tighter than ||, an entry is kept when its size equals cargo, or
			// cargo is empty, or the key contains cargo. For example, cargo "" keeps every
			// non-normal entry, while a size code keeps both same-size entries and entries whose
			// key contains that code.
			if (!NullChecker.isNullOrEmpty(cargo) && ccntr.getSize().equals(cargo)
					|| NullChecker.isNullOrEmpty(cargo)
					|| compareKey.contains(cargo)
					) {
				// The group node is looked up or created before the row is added, so each distinct
				// key yields exactly one group.
				subRoot = getSubRootModel(key);
				detailModel = new SumDetailModel(subRoot, subRoot.sumBy);
				detailModel.pcntr = ccntr;
				detailModel.setTotalQty(ccntr.getTotalQty());
				// getLoadingQty also rewrites this entry's stow position string, which the
				// right-click menu and double-click handlers later read.
				detailModel.setPlanQty(getLoadingQty(ccntr, key, isInclOper));
				subRoot.children.add(detailModel);
			}
		}
		// Only the group nodes are sorted here, using SumDetailModel's natural order; the viewer's
		// sorter orders items again when the input is shown.
		Collections.sort(root.children);
		this.gviewer.setInput(root);
	}
	
		/**
		 * Unlike calculateSummary, normal-cargo entries are not dropped outright. A tank with both
		 * hazard fields empty is regrouped under "TANK", and any other normal entry is skipped.
		 */
		private void calculateSummaryWithOpr(String sumBy, String cargo, String oprCd, boolean isInclOper) {
			root = new SumDetailModel(null);
			SumDetailModel detailModel;
			SumDetailModel subRoot;
			PContainer ccntr;
			Iterator iter = cntrs.keySet().iterator();
			while (iter.hasNext()) {
				String cntrKey = iter.next().toString();
				ccntr = (PContainer) cntrs.get(cntrKey);
				if (ccntr.getTotalQty() == 0) {
					continue;
				}
				String key = "";
				if (sumBy.equals(SumContainerManager.SUM_BY_CARGO)) {
					key = ccntr.getSumby();
					if (CntrProperty.CARGO_NORMAL.equals(key)) {
						// The totalQty test here always passes, because zero-quantity entries were
						// already skipped above.
						if(CntrProperty.CNTR_TANK.equals(ccntr.getCntr_type()) 
								&& NullChecker.isNullOrEmpty(ccntr.getHi1()) 
								&& NullChecker.isNullOrEmpty(ccntr.getHi2()) 
								&& ccntr.getTotalQty() > 0 )
							key = "TANK";
						else
							continue;
					}
				}
				String compareKey = key;
				if (CntrProperty.SIZE_HIGH.equals(cargo)) {
					compareKey = compareKey.replaceAll("H/I", "");
				}
				// With an operator given, an entry whose size equals cargo is kept whatever its
				// operator. Otherwise, when cargo is non-empty, the key must contain cargo and the
				// operator must equal oprCd. An empty cargo keeps every entry.
				if(!NullChecker.isNullOrEmpty(oprCd)) {
					if((!NullChecker.isNullOrEmpty(cargo) && ccntr.getSize().equals(cargo))) {
						System.out.println(cargo + " " + oprCd);
					} else if((!NullChecker.isNullOrEmpty(cargo) && !compareKey.contains(cargo)) ||
							(!NullChecker.isNullOrEmpty(cargo) && compareKey.contains(cargo) && !ccntr.getOperator().equals(oprCd))) {
						continue;
					}
				} else {
					// Without an operator, the entry is skipped only when cargo is non-empty, its
					// size differs from cargo and its key does not contain cargo.
					if ((NullChecker.isNullOrEmpty(cargo) || !ccntr.getSize().equals(cargo))
							&& !NullChecker.isNullOrEmpty(cargo) && !compareKey.contains(cargo)) {
						continue;	
					}
				}
				subRoot = getSubRootModel(key);
				detailModel = new SumDetailModel(subRoot, subRoot.sumBy);
				detailModel.pcntr = ccntr;
				detailModel.setTotalQty(ccntr.getTotalQty());
				detailModel.setPlanQty(getLoadingQty(ccntr, key, isInclOper));
				subRoot.children.add(detailModel);
			}
			// The tree is set as input without sorting the group nodes first.
			this.gviewer.setInput(root);
		}
	
	/**
	 * Same tank regrouping as calculateSummaryWithOpr. The size match also requires an equal FE
	 * value, while the empty-cargo and key-contains cases ignore FE.
	 */
	private void calculateSummary(String sumBy, String cargo, String fe, boolean isInclOper) {
		root = new SumDetailModel(null);
		SumDetailModel detailModel;
		SumDetailModel subRoot;
		PContainer ccntr;
		Iterator iter = cntrs.keySet().iterator();
		while (iter.hasNext()) {
			String cntrKey = iter.next().toString();
			ccntr = (PContainer) cntrs.get(cntrKey);
			if (ccntr.getTotalQty() == 0) {
				continue;
			}
			String key = "";
			if (sumBy.equals(SumContainerManager.SUM_BY_CARGO)) {
				key = ccntr.getSumby();
				if (CntrProperty.CARGO_NORMAL.equals(key)) {
					if(CntrProperty.CNTR_TANK.equals(ccntr.getCntr_type()) 
							&& NullChecker.isNullOrEmpty(ccntr.getHi1()) 
							&& NullChecker.isNullOrEmpty(ccntr.getHi2()) 
							&& ccntr.getTotalQty() > 0 )
						key = "TANK";
					else
						continue;
				}
			}
			String compareKey = key;
			if (CntrProperty.SIZE_HIGH.equals(cargo)) {
				compareKey = compareKey.replaceAll("H/I", "");
			}
			// Precedence again gives (size equals cargo and FE equals fe) or cargo empty or key
			// contains cargo. For example, a matching size with a different FE is still kept if
			// the key contains cargo.
			if (!NullChecker.isNullOrEmpty(cargo) && ccntr.getSize().equals(cargo)&& ccntr.getFe().equals(fe)
					|| NullChecker.isNullOrEmpty(cargo)
					|| compareKey.contains(cargo)
					) {
				subRoot = getSubRootModel(key);
				detailModel = new SumDetailModel(subRoot, subRoot.sumBy);
				detailModel.pcntr = ccntr;
				detailModel.setTotalQty(ccntr.getTotalQty());
				detailModel.setPlanQty(getLoadingQty(ccntr, key, isInclOper));
				subRoot.children.add(detailModel);
			}
		}
		this.gviewer.setInput(root);
	}

	/**
	 * Most restrictive variant: with an operator given, FE and operator must both match in every
	 * case except an empty cargo.
	 */
	private void calculateSummaryWithOpr(String sumBy, String cargo, String fe, String oprCd, boolean isInclOper) {
		root = new SumDetailModel(null);
		SumDetailModel detailModel;
		SumDetailModel subRoot;
		PContainer ccntr;
		Iterator iter = cntrs.keySet().iterator();
		while (iter.hasNext()) {
			String cntrKey = iter.next().toString();
			ccntr = (PContainer) cntrs.get(cntrKey);
			if (ccntr.getTotalQty() == 0) {
				continue;
			}
			String key = "";
			if (sumBy.equals(SumContainerManager.SUM_BY_CARGO)) {
				key = ccntr.getSumby();
				if (CntrProperty.CARGO_NORMAL.equals(key)) {	
					if(CntrProperty.CNTR_TANK.equals(ccntr.getCntr_type()) 
							&& NullChecker.isNullOrEmpty(ccntr.getHi1()) 
							&& NullChecker.isNullOrEmpty(ccntr.getHi2()) 
							&& ccntr.getTotalQty() > 0 )
						key = "TANK";
					else
						continue;
				}
			}
			String compareKey = key;
			if (CntrProperty.SIZE_HIGH.equals(cargo)) {
				compareKey = compareKey.replaceAll("H/I", "");
			}
			if(!NullChecker.isNullOrEmpty(oprCd)) {
				// a matching cargo key passes when FE and operator both match
				if((!NullChecker.isNullOrEmpty(cargo) && ccntr.getSize().equals(cargo)&& ccntr.getFe().equals(fe) && ccntr.getOperator().equals(oprCd)) ||
						NullChecker.isNullOrEmpty(cargo) ||
						(compareKey.contains(cargo) && ccntr.getFe().equals(fe) && ccntr.getOperator().equals(oprCd)))
				{ } else { continue; }				
			} else {
				// Without an operator this is the same test as the FE-only calculateSummary.
				if((!NullChecker.isNullOrEmpty(cargo) && ccntr.getSize().equals(cargo)&& ccntr.getFe().equals(fe)) ||
						NullChecker.isNullOrEmpty(cargo) || compareKey.contains(cargo)) { 
				} else {
					continue;
				}
			}
			subRoot = getSubRootModel(key);
			detailModel = new SumDetailModel(subRoot, subRoot.sumBy);
			detailModel.pcntr = ccntr;
			detailModel.setTotalQty(ccntr.getTotalQty());
			detailModel.setPlanQty(getLoadingQty(ccntr, key, isInclOper));
			subRoot.children.add(detailModel);
		}
		// Like the other operator variant, the group nodes are left unsorted.
		this.gviewer.setInput(root);
	}
	
	/**
	 * Counts the vessel's current containers that CbfUtils.isSameModel treats as the same model as
	 * the given entry, honouring isInclOper, and rebuilds the entry's stow position list from
	 * them.
	 */
	private int getLoadingQty(VContainer cbf, String key, boolean isInclOper) {
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL_AMTCH_POL, false);
		// When no container set is available, the count is 0 and the entry's existing stow
		// position is left as it was.
		if (cntrs == null) {
			return 0;
		}
		VContainer cntr;
		Iterator iter = cntrs.keySet().iterator();
		int cnt = 0;
		// The position list is cleared first, so repeated summaries do not pile up old positions.
		cbf.setStow_position("");
		while (iter.hasNext()) {
			cntr = (VContainer) cntrs.get(iter.next().toString());
			if (CbfUtils.isSameModel(cbf, cntr, isInclOper)) {
				String stowage = cbf.getStow_position();
				if(!NullChecker.isNullOrEmpty(stowage)){
					stowage = stowage + ",";
				}
				// Positions are joined with commas and no leading comma. For example, matches at A
				// and then B give "A,B" and a return value of 2.
				stowage += cntr.getStow_position();
				cbf.setStow_position(stowage);
				cnt++;
			}
		}
		return cnt;
	}
	
	/**
	 * Searches the root's direct children linearly for a group whose sumBy equals the key; if none
	 * exists, it appends a new group node created with the flag constructor. This relies on root
	 * holding only group nodes.
	 */
	private SumDetailModel getSubRootModel(String sumBy) {
		for (int i = 0; i < root.children.size(); i++) {
			SumDetailModel subRoot = (SumDetailModel) root.children.get(i);
			if (subRoot.sumBy.equals(sumBy)) {
				return subRoot;
			}
		}
		SumDetailModel subRoot = new SumDetailModel(root, sumBy, true);
		root.children.add(subRoot);
		return subRoot;
	}
	
	/**
	 * Builds the 44 columns once, in the order that fixes every index used elsewhere (5 Opr, 15
	 * Co-Loaded, 16 Coloaded FP, 17 Temp, 18 H.I, 26 to 30 OVH to OVS, 40 the visible Seg.Grp).
	 * Inserting a column shifts all later indexes.
	 */
	private void arrangeColumnGroups() {
		GridViewerColumn column = new GridViewerColumn(gviewer, SWT.LEFT);
		column.getColumn().setWidth(100);
		column.getColumn().setText("Sum.by");
		column.getColumn().setHeaderRenderer(headerRenderer);
		// Only this first column draws the tree expanders, so group and detail rows nest under it.
		column.getColumn().setTree(true);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(50);
		column.getColumn().setText("R.QTY");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(50);
		column.getColumn().setText("T.Qty");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(70);
		column.getColumn().setText("Position");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		// The number passed here is the key handed to the sorter's doSort, not necessarily the
		// grid index; Position sits at grid index 3 but passes 2.
		addSorter(column, 2);
		
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(55);
		column.getColumn().setText("POD");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 4);

		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("Opr");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 5);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(20);
		column.getColumn().setText("FE");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 6);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(50);
		column.getColumn().setText("Cargo");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRenderer);
		addSorter(column, 7);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(50);
		column.getColumn().setText("Sztp");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 8);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		// Zero-width columns exist but stay hidden until code such as expandCargo gives them a
		// width.
		column.getColumn().setWidth(0);
		column.getColumn().setText("W.Grp");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 9);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("Weight");		
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererRight);		
		addSorter(column, 10);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("VGM");		
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererRight);		
		addSorter(column, 11);
				
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("Imdg");		
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);		
		addSorter(column, 12);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("Unno");		
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);		
		addSorter(column, 13);		
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(50);
		column.getColumn().setText("FP");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 14);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(85);
		column.getColumn().setText("Co-Loaded");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 15);

		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(85);
		column.getColumn().setText("Coloaded FP");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 15);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("Temp");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererRight);
		addSorter(column, 17);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("H.I");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 18);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("Pre Pos");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 19);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("S.Port");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 20);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("S.Type");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 21);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("S.Rsn");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 22);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("S.Acc");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 23);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("S.Party");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 24);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("Delv.");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 25);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OVH");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 26);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OVL");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 27);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OVA");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 28);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OVP");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 29);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OVS");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 30);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("OSH");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 26);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("OSP");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 32);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("OSS");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 33);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("L.Qty");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 34);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(50);
		column.getColumn().setText("M.P");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 41);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("Void");
		column.getColumn().setHeaderRenderer(headerRenderer);
		// This column gets no header-click sorting because addSorter is not called for it.
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("NOS");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 37);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(0);
		column.getColumn().setText("Seg.Grp");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 38);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(70);
		column.getColumn().setText("Stow.Hdl");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 39);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(130);
		column.getColumn().setText("Seg.Grp");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 43);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(70);
		column.getColumn().setText("Category");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 44);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("CLQ");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 45);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER); // NOS
		column.getColumn().setWidth(40);
		column.getColumn().setText("NOS");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		addSorter(column, 46);

	}
	
	/**
	 * Wires a header click to sort by the given key, then redraw, then mark the clicked header
	 * with an ascending or descending icon.
	 */
	private void addSorter(GridViewerColumn tcolumn, final int column) {
		tcolumn.getColumn().addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event){				
				// This cast depends on the constructor having installed a SumDetailViewerSorter2.
				SumDetailViewerSorter2 sorter = (SumDetailViewerSorter2)gviewer.getSorter();
				sorter.doSort(column);
				
				gviewer.refresh();
				// Every header icon is cleared before the clicked header gets its icon, so at most
				// one header shows a direction icon.
				initailizeColumnIcon();	
				// Direction 0 shows the ascending icon; any other value shows the descending one.
				if( sorter.getDirection() == 0) {					
					tcolumn.getColumn().setImage(ResourceImages.getImage("asc.ico"));
				} else {
					tcolumn.getColumn().setImage(ResourceImages.getImage("desc.ico"));
				}
				
			}
		});		
	}
	
	/**
	 * Removes the sort icon from every grid column.
	 */
	private void initailizeColumnIcon() {
		for (int i = 0 ; i<gviewer.getGrid().getColumnCount() ; i++){
			GridColumn column = gviewer.getGrid().getColumn(i);
			column.setImage(null);
		}	
	}
	
	/**
	 * Turns the first selected detail row into the CBF that the planning tools work with.
	 */
	class CbfSelectionListener implements ISelectionChangedListener 
	{

		public void selectionChanged(SelectionChangedEvent event) {
			// Without a loaded vessel, selection has no effect at all, not even the plan mode
			// switch.
			if (OasisDataManager.getMyVessel() == null)
				return;
			changePlanMode();
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			Object[] obj = selection.toArray();
			// Previous loadable-slot marks are cleared before the new row is evaluated.
			SetSlotAction.clearReset();

			// Clears the companion summary grid's selection, which needs cbfSumComposite to have
			// been set.
			cbfSumComposite.getGviewer().getGrid().deselectAll();

			SumDetailModel model;
			PContainer cntr;
			Cbf cbf;
			for (int i = 0; i < obj.length; i++) {
				if (obj[i] instanceof SumDetailModel) {
					model = (SumDetailModel) obj[i];
					cntr = model.getPcntr();
					// Group nodes carry no container and are passed over, so selecting a group
					// alone does nothing more.
					if (cntr == null) {
						continue;
					}
					cbf = new Cbf();
					cbf.setCargo(cntr.getCargo_type());
					cbf.setCntrtype(SztpConverter.getCntrType(cntr.getSztp_iso()));
					cbf.setCo_loaed(cntr.getCo_loaded());
					cbf.setDgclass(NullChecker.fixNullString(cntr.getImdg()));
					cbf.setFp(cntr.getFlashPoint());
					cbf.setCo_fp(cntr.getCoFlashpoint());
					cbf.setFe(NullChecker.fixNullString(cntr.getFe()));
					cbf.setHeight(SztpConverter.getHeight(cntr.getSztp_iso()));
					cbf.setHi1(NullChecker.fixNullString(cntr.getHi1()));
					cbf.setHi2(NullChecker.fixNullString(cntr.getHi2()));
					cbf.setLength(SztpConverter.getLength(cntr.getSztp_iso()));
					cbf.setLimitQty("Y".equals(cntr.getImdg4()));
					cbf.setMp(cntr.isMp());
					cbf.setOperator(NullChecker.fixNullString(cntr.getOperator()));
					cbf.setOva(NullChecker.fixNullString(cntr.getOver_acutal()));
					cbf.setOver_slota(NullChecker.fixNullString(cntr.getOver_slota()));
					cbf.setOver_slotf(NullChecker.fixNullString(cntr.getOver_slotf()));
					cbf.setOver_sloth(NullChecker.fixNullString(cntr.getOver_sloth()));
					cbf.setOver_slotp(NullChecker.fixNullString(cntr.getOver_slotp()));
					cbf.setOver_slots(NullChecker.fixNullString(cntr.getOver_slots()));
					cbf.setOva(NullChecker.fixNullString(cntr.getOver_a()));
					cbf.setOvf(NullChecker.fixNullString(cntr.getOver_f()));
					cbf.setOvh(NullChecker.fixNullString(cntr.getOver_h()));
					cbf.setOvp(NullChecker.fixNullString(cntr.getOver_p()));
					cbf.setOvs(NullChecker.fixNullString(cntr.getOver_s()));
					cbf.setPod(NullChecker.fixNullString(cntr.getPod()));
					cbf.setPod2(NullChecker.fixNullString(cntr.getPod2()));
					
					// When the entry has no POL, the port from the CBF schedule is used.
					if(NullChecker.isNullOrEmpty(cntr.getPol()))
						cbf.setPol(NullChecker.fixNullString(CbfUtils.getCbfShedule().getPort()));
					else
						cbf.setPol(NullChecker.fixNullString(cntr.getPol()));
					
					cbf.setRemark(NullChecker.fixNullString(cntr.getRemark()));
					cbf.setSztp(NullChecker.fixNullString(cntr.getSztp()));
					cbf.setSztp_iso(NullChecker.fixNullString(cntr.getSztp_iso()));
					cbf.setTemp(NullChecker.fixNullString(cntr.getTemp()));
					cbf.setUnno(NullChecker.fixNullString(cntr.getUnno()));
					cbf.setWeight(cntr.getWeight());
					cbf.setWgtgroup(PlanOption.getWgtGroup());

					// The quantity still to load is total minus planned. For example, a total of
					// 10 with 4 planned gives 6.
					cbf.setIqty(model.getTotalQty() - model.getPlanQty());
					cbf.setOperMap(cntr.getOperMap());
					// PlanOption gets the Cbf here and again at the end, after SetSlotAction has
					// run.
					PlanOption.setCbf(cbf);

					// Reefer sets search type 1 and 45ft sets type 3, without touching the other
					// SearchOption fields. The dangerous-goods branch sets type 2 along with the
					// IMDG class, UN number, flash point, MP and limited-quantity options.
					if (CntrProperty.CARGO_REEFER.equals(cbf.getCargo())) {
						SearchOption.searchType = 1;
					} else if (CntrProperty.CARGO_DANGER.equals(cbf.getCargo())) {
						ImdgItem imdgItem = new ImdgItem();
						imdgItem.setClassNo(cbf.getDgclass());
						imdgItem.setUnno(cbf.getUnno());
						imdgItem.setFlashpoint(cbf.getFp());
						SearchOption.checkMP = !cbf.isMp();
						if (cbf.isLimitQty()) {
							SearchOption.limitedQty = "Y";
						} else {
							SearchOption.limitedQty = "";
						}
						SearchOption.searchType = 2;
						SearchOption.scope = 1;
						SearchOption.unno = imdgItem;
						SearchOption.checkRadientHeat = true;
						SearchOption.cbf = cbf;
					} else if (CntrProperty.SIZE_45FT.equals(cbf.getLength())) {
						SearchOption.searchType = 3;
					}

					// Loadable space is computed only for the three cargo cases above. The length
					// is set just for that call and then cleared, so later calls are not affected
					// by it.
					if (CntrProperty.CARGO_DANGER.equals(cbf.getCargo()) || CntrProperty.CARGO_REEFER.equals(cbf.getCargo()) || CntrProperty.SIZE_45FT.equals(cbf.getLength())) {
						SetSlotAction.setCbfLength(cbf.getLength());
						SetSlotAction.setLoadableSpace(Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());
						SetSlotAction.setCbfLength(null);
					} else {
						SetSlotAction.clearReset();
					}

					PlanOption.setHeight(cbf.getHeight());
					PlanOption.setCntrType(cbf.getCntrtype());
					PlanOption.setCargoType(cbf.getCargo());
					PlanOption.setCbf(cbf);
					// The loop stops after the first row that has a container, so a multi-row
					// selection acts on that row only.
					break;
				}
			}
		}

		/**
		 * Switches to plan mode 7 only when another mode is active, and focuses the CBF plan view
		 * if it is open in the active page.
		 */
		private void changePlanMode() {
			if (PlanOption.getIPlanMode() != 7) {
				PlanOption.setIPlanMode(7);
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				CbfPlanView planView = (CbfPlanView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.CbfPlanView");
				if (planView != null) {
					planView.setFocus();
				}
			}
		}
	}

	/**
	 * Opens the bay of the first stow position of the first selected row.
	 */
	class CbfDoubleClickListener implements IDoubleClickListener 
	{

		public void doubleClick(DoubleClickEvent event) {
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			Object[] obj = selection.toArray();
			// An empty selection is ignored; otherwise the first element is cast to
			// SumDetailModel.
			if (obj.length == 0) {
				return;
			}
			SumDetailModel model = (SumDetailModel) obj[0];
			if (model.getCntr() == null)
				return;
			// More than two characters are required before the first two are used as the bay
			// number. fixNullString lets a null position pass this check.
			if (NullChecker.fixNullString(model.getCntr().getStow_position()).length() > 2) {
				String bayNo = model.getCntr().getStow_position().substring(0, 2);
				OpenBayViewAction.openBaybyBayIdx(OasisDataManager.getMyVessel().getBay(bayNo).getBayIdx());
			}
		}
	}

	/**
	 * @return the gviewer
	 */
	public GridTreeViewer getGviewer() {
		return gviewer;
	}
	
	/**
	 * Updates planned counts and positions in place after containers are dropped (badd true) or
	 * removed (badd false), so the tree does not have to be rebuilt.
	 */
	public void refresh(ArrayList list, boolean badd, boolean isInclOper)  {
		GridItem[] items;
		GridItem item;
		SumDetailModel model;
		for (VContainer cntr : (ArrayList<VContainer>)list) {
			// The item array is read again for each changed container, and every row whose model
			// matches is updated, not only the first.
			items = gviewer.getGrid().getItems();
			for (int i = 0; i < items.length; i++) {
				item = items[i];
				model = (SumDetailModel) item.getData();
				if (model != null && model.getPcntr() != null) {
					
					if (CbfUtils.isSameModel(model.getPcntr(), cntr, isInclOper)) {
						
						// A drop appends the container's position with the same comma rule as
						// getLoadingQty and adds one to the planned quantity.
						if (badd) {
							// drop
							String stowage  = model.getPcntr().getStow_position();
							if(!NullChecker.isNullOrEmpty(stowage)){
								stowage = stowage + ",";
							}
							stowage += cntr.getStow_position();							
							model.getPcntr().setStow_position(stowage);
							model.setPlanQty(model.getPlanQty() + 1);
						} else {
							// remove
							String stowage  = model.getPcntr().getStow_position();
							String delStow = cntr.getStow_position();
							// A container without a current stow position is removed by its
							// previous bay, row and tier, joined with dashes.
							if(NullChecker.isNullOrEmpty(delStow)){
								delStow = cntr.getPrebay()+"-"+cntr.getPrerow()+"-"+cntr.getPretier();
							}
							// replaceAll treats delStow as a regular expression. For example,
							// removing B from "A,B,C" gives "A,,C", which is then collapsed to
							// "A,C".
							stowage = stowage.replaceAll(delStow, "").replaceAll(",,", ",");
							
							// Only one edge comma is trimmed. For example, removing A from "A,B"
							// leaves ",B", which becomes "B"; anything shorter than two characters
							// becomes empty.
							if(stowage.length()<2){
								stowage = "";
							}else if(",".equals(stowage.substring(0,1))){
								stowage = stowage.substring(1,stowage.length());
							}else if(",".equals(stowage.substring(stowage.length()-1,stowage.length()))){
								stowage = stowage.substring(0,stowage.length()-1);
							}
							model.getPcntr().setStow_position(stowage);
							// Each removal lowers the planned quantity by one, whatever the
							// position text matched.
							model.setPlanQty(model.getPlanQty() - 1);
							
						}
					}
				}
			}
		}
		// A single refresh after all updates redraws the changed quantities and positions.
		gviewer.refresh();
	}

	/**
	 * @return the cbfSumComposite
	 */
	public CbfSumComposite getCbfSumComposite() {
		return cbfSumComposite;
	}

	/**
	 * @param cbfSumComposite the cbfSumComposite to set
	 */
	public void setCbfSumComposite(CbfSumComposite cbfSumComposite) {
		// Must be set before any row is selected, because the selection listener deselects this
		// composite's grid.
		this.cbfSumComposite = cbfSumComposite;
	}

}
