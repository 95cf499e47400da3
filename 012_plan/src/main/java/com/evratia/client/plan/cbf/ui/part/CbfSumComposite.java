/*
 * Builds and shows a tree grid of remaining container quantities, one row per summary key (the POD
 * for SUM_BY_POD) with operator children, plus a TOTAL row, from a Hashtable of PContainer
 * entries. calculateSummary adds every entry to its row, its operator child and the TOTAL row
 * through the recalculate methods, then subtracts the containers that caculateLoading fetches. It
 * then orders the rows by the port or operator lists from DataHelper, hands the root map to
 * CbfUtils and sets the viewer input. refresh later adds or removes lists of VContainers against
 * the rows in the grid. Selecting a cell refills the linked CbfDetailComposite for that row's POD
 * and operator; a quantity cell also builds a Cbf template with an averaged weight and stores it
 * in PlanOption. Column indexes fixed in arrangeColumnGroups2 are relied on by the selection
 * listener, setExpendColumnGroups and initTable, so the layout and those numbers must change
 * together.
 */
package com.evratia.client.plan.cbf.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.cbf.ui.CbfPlanView;
import com.evratia.client.plan.cbf.ui.PContainer;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.obj.SearchOption;
import com.evratia.client.plan.tool.sum.view.InquirySumModel;
import com.evratia.client.plan.tool.sum.view.InquirySumModel2;
import com.evratia.client.plan.tool.sum.view.SumContainerManager;
import com.evratia.client.plan.tool.sum.viewer.CbfSumLabelProvider2;
import com.evratia.client.plan.tool.sum.viewer.InquiryContextProvider2;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.server.StringUtils;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * A Composite that owns one GridTreeViewer and keeps the summary model in root between calls.
 * calculateSummary must run before refresh. setCbfDetailComposite and setCbfList must be called
 * before rows are selected, because the selection listener and resetNormalAverageWeight use the
 * detail composite and cbfList directly.
 */
public class CbfSumComposite extends Composite {
	
	/**
	 * Tree grid created with SWT.VIRTUAL. Its input is the parentless root model that
	 * calculateSummary builds, and its column order is fixed by arrangeColumnGroups2.
	 */
	private GridTreeViewer gviewer;

	/**
	 * Expanded flags for the column groups. initExpandInx seeds all eleven from one preference.
	 * initTable overwrites entries from the grid before the columns are disposed, so a rebuild
	 * keeps what the user toggled. setExpendColumnGroups applies only the first eight.
	 */
	public boolean[] expandInx = new boolean[11];
	
	/**
	 * Read once in the constructor. The VContainer recalculation overloads ask it for a bay's cell
	 * size to split hi-cube counts.
	 */
	protected Vessel vessel;
	/**
	 * Summary rows keyed by their sumContext: one per summary key plus the TOTAL row. A new map
	 * replaces it on every calculateSummary call and is handed to CbfUtils. caculateLoading,
	 * refresh and getSubRootModel read it afterwards.
	 */
	protected TreeMap root;
	
	//CBF Detail
	private CbfDetailComposite cbfDetailComposite; 
	
	/**
	 * CBF records used to fill the detail table and to average weights. getAverageWeight casts
	 * each element to the server-side Cbf domain class.
	 */
	private ArrayList cbfList;
	
	protected GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	protected ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();

	/**
	 * Grid row whose data was last sent to the detail composite, or -1 when none was. Selecting
	 * another row recomputes the detail; selecting another cell in the same row only changes what
	 * is expanded.
	 */
	private int selectedRow = -1;
	
	/**
	 * Passed through unchanged to CbfUtils and the detail composite on every selection.
	 */
	private boolean isInclOper = false;
	
	private String sumBy;
	
	/**
	 * Steps run in this order: the viewer and content provider are set up, the expanded flags are
	 * seeded, the columns are built and the grid is styled. The selection listener and label
	 * provider are then attached, and the vessel is read last.
	 */
	public CbfSumComposite(Composite parent, int style) {
		super(parent, style);

		setLayout(new FillLayout());

		// Hash lookup lets the JFace viewer map model elements to grid items through a hash table
		// instead of scanning the items.
		gviewer = new GridTreeViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.VIRTUAL);
		gviewer.setUseHashlookup(true);
		gviewer.setContentProvider(new InquiryContextProvider2());

		// Seeding has to come first: on this first build initTable finds no columns, so nothing
		// overwrites the preference values.
		initExpandInx();

		arrangeColumnGroups();

		gviewer.getGrid().setLinesVisible(true);
		gviewer.getGrid().setHeaderVisible(true);
		gviewer.getGrid().setRowsResizeable(false);
		gviewer.getGrid().setLineColor(SharedColors.COLOR_200_200_200);
		gviewer.getGrid().setFont(ResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL));
		gviewer.getGrid().setItemHeight(20);

		// The instance returned here is not kept; getInstance is called again just before
		// getMyVessel.
		OasisDataManager.getInstance();

		gviewer.getGrid().setCellSelectionEnabled(true);
		// selection listener
		gviewer.addSelectionChangedListener(new CbfSelectionListener());

		gviewer.setLabelProvider(new CbfSumLabelProvider2());

		OasisDataManager.getInstance();
		vessel = OasisDataManager.getMyVessel();
	}
	
	/**
	 * Sets all eleven flags to the boolean preference plan.display.loading.summary, so every group
	 * starts either all expanded or all collapsed.
	 */
	public void initExpandInx() {
		boolean expandLdSummary = Activator.getDefault().getPreferenceStore().getBoolean("plan.display.loading.summary");
		
		for(int i = 0; i<11; i++) {
			expandInx[i] = expandLdSummary;
		}
	}
	
	public void setCbfDetailComposite(CbfDetailComposite cbfDetailComposite) {
		this.cbfDetailComposite = cbfDetailComposite;
	}
	
	/**
	 * Rebuilds the whole summary from cntrs and resets the viewer input. Keys must be Strings,
	 * since each key's toString is used for the lookup. Each entry is added to its row, that row's
	 * operator child, the TOTAL row and a TOTAL operator child; containers from caculateLoading
	 * are then subtracted, and rows are reordered for display. sumBy chooses both the row key and
	 * the display order.
	 */
	public void calculateSummary(String sumBy, Hashtable cntrs, boolean isInclOper) {
		
		// A new map each time, so rows from an earlier call never carry over. selectedRow is reset
		// for the same reason, so the next selection refills the detail table.
		this.root = new TreeMap();
		
		this.sumBy = sumBy;
		this.isInclOper = isInclOper;
		
		selectedRow = -1;

		Iterator ir = cntrs.keySet().iterator();

		InquirySumModel2 item;
		InquirySumModel2 titem;

		// The TOTAL row exists before the loop so each entry can be added to it alongside its own
		// row.
		titem = new InquirySumModel2(null, InquirySumModel2.TOTAL);
		root.put(titem.sumContext, titem);

		while (ir.hasNext()) {

			String str = ir.next().toString();
			PContainer ocntr = (PContainer) cntrs.get(str);

			String key = "";
			
			// Only SUM_BY_POD takes the key from the entry. For any other sumBy every entry lands
			// in one shared row, and the ordering step below decides only where that row goes.
			if(sumBy.equals(SumContainerManager.SUM_BY_POD)){
				key = ocntr.pod;
			}

			// The first entry with a given key creates its row, tagged with the current sumBy.
			item = (InquirySumModel2) root.get(key);
			if (item == null) {		
				item = new InquirySumModel2(null, key);								
				item.sumBy = sumBy;
				
				root.put(key, item);
			}
									
			// ocntr is declared PContainer, so the PContainer overload is chosen: counts scale by
			// getTotalQty and there is no operator filter. For example a normal 20 entry with
			// total quantity 3 adds 3 to both t20 and f20.
			recalculateSumItem2(item, ocntr, true);
			recalculateSumItem2(titem, ocntr, true);			

			// CBF quantity counts only normal cargo without H/I and tank
			if( CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type())
					&& NullChecker.isNullOrEmpty(ocntr.getHi1())
					&& NullChecker.isNullOrEmpty(ocntr.getHi2())
					&& !CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type()) ) {
				// Sizes are compared with equals here but with String.matches inside the
				// recalculate methods. A size that equals none of the four constants adds to no
				// cbf field.
				if(CntrProperty.SIZE_20.equals(ocntr.getSize())){
					item.cbf20 += ocntr.getTotalQty();
					titem.cbf20 += ocntr.getTotalQty();		
				} else if(CntrProperty.SIZE_40.equals(ocntr.getSize())){
					item.cbf40 += ocntr.getTotalQty();
					titem.cbf40 += ocntr.getTotalQty();		
				} else if(CntrProperty.SIZE_HIGH.equals(ocntr.getSize())){
					item.cbfHc += ocntr.getTotalQty();
					titem.cbfHc += ocntr.getTotalQty();					
				} else if(CntrProperty.SIZE_45FT.equals(ocntr.getSize())){
					item.cbf45 += ocntr.getTotalQty();
					titem.cbf45 += ocntr.getTotalQty();							
				}
			}
										
			// Finds this row's operator child by comparing sumContext with the entry's operator.
			// Children stay in the order the operators were first seen.
			boolean hasChild = false;
			InquirySumModel2 oprItem = null;

			for(int i=0; i<item.children.size(); i++) {
				oprItem = (InquirySumModel2) item.children.get(i);

				if( oprItem.sumContext.equals(ocntr.getOperator()) ) {
					hasChild = true;
					break;
				}
			}						

			// No match: a new child is created with the row as parent and with the row's sumBy, so
			// a row gets one child per operator.
			if( !hasChild ) {
				oprItem = new InquirySumModel2(item, ocntr.getOperator());						
				oprItem.sumBy = item.sumBy;
				item.children.add(oprItem);
			}

			if( oprItem != null ) {

				recalculateSumItem2(oprItem, ocntr, true);

				// The operator child gets the same CBF size counts as its row, under the same
				// normal, no-H/I, non-tank rule.
				if( CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type())
						&& NullChecker.isNullOrEmpty(ocntr.getHi1())
						&& NullChecker.isNullOrEmpty(ocntr.getHi2())
						&& !CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type()) ) {
					if(CntrProperty.SIZE_20.equals(ocntr.getSize())){
						oprItem.cbf20 += ocntr.getTotalQty();						
					} else if(CntrProperty.SIZE_40.equals(ocntr.getSize())){
						oprItem.cbf40 += ocntr.getTotalQty();						
					} else if(CntrProperty.SIZE_HIGH.equals(ocntr.getSize())){
					  oprItem.cbfHc += ocntr.getTotalQty();						
					}	else if(CntrProperty.SIZE_45FT.equals(ocntr.getSize())){
						oprItem.cbf45 += ocntr.getTotalQty();						
					}
				}
			}

			// Operator별 Total 현황
			for(int i=0; i<titem.children.size(); i++) {
				oprItem = (InquirySumModel2) titem.children.get(i);

				if( oprItem.sumContext.equals(ocntr.getOperator()) ) {
					hasChild = true;
					break;
				}
			}						

			// Children of the TOTAL row take the operator code as their sumBy instead of the
			// parent's.
			if( !hasChild ) {
				oprItem = new InquirySumModel2(titem, ocntr.getOperator());
				oprItem.sumBy = ocntr.getOperator();
				titem.children.add(oprItem);
			}

			// TOTAL's operator children get only the general recalculation, not the cbf20 to cbf45
			// counts that the other rows' operator children receive.
			if( oprItem != null ) {
				recalculateSumItem2(oprItem, ocntr, true);
			}					
		}

		// Runs after every entry has been added, so the subtraction finds the rows and operator
		// children already in place.
		caculateLoading(cntrs);

		// 계산된 합계를 정렬한다.
		LinkedHashMap map = new LinkedHashMap();
		// The iterator over root's keys is taken now and used after the preferred ordering, to
		// append whatever the lists did not place.
		ir = root.keySet().iterator();
		// For POD, POL and DEST summaries the rows follow the order of DataHelper.getPods. A group
		// port's member ports come right after the group itself when they have rows.
		if(sumBy.equals(SumContainerManager.SUM_BY_POD) || 
				sumBy.equals(SumContainerManager.SUM_BY_POL) ||
				sumBy.equals(SumContainerManager.SUM_BY_DEST)){
			ArrayList pods = DataHelper.getPods();
			for (int i = 0; i < pods.size(); i++) {
				PortModel pod = (PortModel) pods.get(i);
				if (root.get(pod.getPortCd()) != null) {
					map.put(pod.getPortCd(), root.get(pod.getPortCd()));
				}

				if (pod.isGroup()) {
					for (int j = 0; j < pod.getGroupPort().size(); j++) {
						String gport = ((PortModel) pod.getGroupPort().get(j))
								.getPortCd();
						if (root.get(gport) != null) {
							map.put(gport, root.get(gport));
						}
					}
				}
			}
		} else if(sumBy.equals(SumContainerManager.SUM_BY_OPR)){
			// For operator summaries the order is that of the list from DataHelper.getOprs,
			// matched by favorite code.
			ArrayList oprs = DataHelper.getOprs();
			for (int i = 0; i < oprs.size(); i++) {
				LaneFavoriteListDomain oper = (LaneFavoriteListDomain) oprs.get(i);
				if (root.get(oper.getFavoriteCd()) != null) {
					map.put(oper.getFavoriteCd(), root.get(oper.getFavoriteCd()));
				}
			}
		}

		// Rows not placed yet, including the TOTAL row and any key missing from the lists, follow
		// in the TreeMap's sorted key order. The null check keeps rows that are already placed
		// where they are.
		while (ir.hasNext()) {
			String str = ir.next().toString();
			if (map.get(str) == null) {
				map.put(str, root.get(str));
			}
		}
		ir = map.keySet().iterator();
		// A parentless model with null context serves as the tree root. Every top row's parent is
		// rewired to it, so these rows no longer have a null parent.
		InquirySumModel2 rootSumModel = new InquirySumModel2(null, null);
		while (ir.hasNext()) {
			String str = ir.next().toString();
			InquirySumModel2 model = (InquirySumModel2) map.get(str);
			if (model != null) {
				model.parent = rootSumModel;
				rootSumModel.children.add(model);
			}
		}

		// Setting the input replaces the whole tree. The same root map object is then passed to
		// CbfUtils.
		gviewer.setInput(rootSumModel);
		CbfUtils.setCbfSummaryMap(root);
	}
	
	/**
	 * Returns null when there is no summary or no row for key. Otherwise it returns the row's
	 * first child whose sumContext equals key. If there is none, a new parentless item is put into
	 * root under key, replacing the row there, and that item is returned.
	 */
	private InquirySumModel2 getSubRootModel(String key) {
		if(root == null)
			return null;
		
		if(root.get(key) == null)
			return null;
		
		InquirySumModel2 parentItem = (InquirySumModel2)root.get(key);
		InquirySumModel2 subRoot = null;
		
		for(int i=0; i<parentItem.children.size(); i++) {
			subRoot = (InquirySumModel2)parentItem.children.get(i);
			
			if( subRoot.sumContext.equals(key) ) {				
				return subRoot;
			}
		}				
		
		subRoot = new InquirySumModel2(null, key);
		root.put(key, subRoot);
		
		return subRoot;
	}
	
	/**
	 * Subtracts the containers returned by ContainerManager.getCurrentContainers with
	 * GET_LI_MATCH_POL. A container is taken off its POD row and the TOTAL row when some entry in
	 * cbfMap has that POD, and off the row's operator child when some entry has that operator.
	 * Containers whose POD has no row are skipped.
	 */
	private void caculateLoading(Hashtable<String, PContainer> cbfMap) {

		// loading containers
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_LI_MATCH_POL, false);

		// With no container table nothing is subtracted and the summary stays as built.
		if( cntrs == null )
			return;

		VContainer cntr;
		InquirySumModel2 item;
		
		Iterator ir = cntrs.keySet().iterator();
		
		// Looked up once. calculateSummary, the only caller, creates the TOTAL row before calling
		// here.
		InquirySumModel2 titem = (InquirySumModel2)root.get(InquirySumModel2.TOTAL);
		
		while (ir.hasNext()) {
			cntr = (VContainer) cntrs.get(ir.next().toString());

			// Rows are found by POD code whatever sumBy was, so only POD-keyed rows can be
			// reduced.
			item = (InquirySumModel2)root.get(cntr.getPod());
			if( item == null )
				continue;
							
			// 차감 대상인지 판단하자.
			boolean isContain = false;
			// A linear scan over all CBF entries for each container; it only asks whether any
			// entry has the same POD.
			for ( PContainer cbf : cbfMap.values()) {
				if (cbf.getPod().equals(cntr.getPod())) {
					isContain = true;
					break;
				}
			}
			
			if (isContain) {				
				// badd false subtracts through the VContainer overload, where counts move by one
				// per container. That overload skips any item whose non-empty oprCd differs from
				// the container's operator.
				recalculateSumItem2(item, cntr, false);
				recalculateSumItem2(titem, cntr, false);				
			}			
			
			// The POD row's child with the container's operator is also reduced, but only when
			// some CBF entry has the same operator.
			item = findOprChild(item, cntr.getOperator());
			if(item==null) {
				continue;
			} else {								
				isContain = false;
				for ( PContainer cbf : cbfMap.values()) {
					if (cbf.getOperator().equals(cntr.getOperator())) {
						isContain = true;
						break;
					}
				}
				
				if (isContain) {					
					recalculateSumItem2(item, cntr, false);
				}
			}
		}
	}

	/**
	 * The POD that a row's detail table is filtered by. An operator row takes its POD from the
	 * parent row. Under the TOTAL row, an operator row whose oprCd equals its own sumContext keeps
	 * that context. It then equals oprCd and is cleared below, so the detail is not filtered by
	 * POD. The TOTAL context ("ZZZZZ") is passed on as an empty POD.
	 */
	private String detailPodCd(InquirySumModel2 model) {
		String sumContext = NullChecker.isNullOrEmpty(model.oprCd)?model.sumContext:model.parent.sumContext;
		if (sumContext.equals(InquirySumModel2.TOTAL) && model.oprCd != null && model.oprCd.equals(model.sumContext)) {
			sumContext = model.sumContext;
		}
		String podCd = InquirySumModel2.TOTAL.equals(sumContext)?"":sumContext;
		// Worked example: a row with oprCd OP under a POD row P1 takes P1, which is neither TOTAL
		// nor OP, so P1 is returned. A POD row P1 with empty oprCd returns P1 itself.
		if(podCd.equals(model.oprCd)) {
			podCd = "";
		}
		return podCd;
	}

	/**
	 * Returns the first child whose sumContext equals opr, or null. Children are in the order
	 * calculateSummary added them.
	 */
	private InquirySumModel2 findOprChild(InquirySumModel2 parent, String opr) {
		for (int i = 0; i < parent.children.size(); i++) {
			InquirySumModel2 child = (InquirySumModel2) parent.children.get(i);
			if (child.sumContext.equals(opr)) {
				return child;
			}
		}
		return null;
	}
	
	/**
	 * Adds (badd true) or removes (badd false) one container from an InquirySumModel, counting
	 * each container as one unit. It splits full and empty by size and sends hi-cubes to the 2h or
	 * hc counters by cell size. It also updates special, cargo-class and weight totals.
	 */
	protected void recalculateSumItem(InquirySumModel item, VContainer ocntr, boolean badd)
	{
		// akslot takes the over_acutal value when it parses above zero, otherwise the extra slots
		// that getAddSlot computes from the five over_slot fields. Non-numeric text in these
		// fields makes parseInt throw NumberFormatException.
		if (ocntr.over_acutal.length() > 0 && Integer.parseInt(ocntr.over_acutal) > 0) {
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot += iover;
		} else if (ocntr.over_sloth.length() > 0 || ocntr.over_slotp.length() > 0 || ocntr.over_slots.length() > 0 || ocntr.over_slotf.length() > 0 || ocntr.over_slota.length() > 0) {
			int iover = getAddSlot(ocntr);
			if (iover > 0) {
				item.akslot += iover;
			}
		}

		if (!ocntr.fe.equals(CntrProperty.FE_E)) {
			// Sizes are tested with String.matches, so each constant is read as a regular
			// expression that must match the whole size string.
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				if (badd) {
					item.t20++;
					item.f20++;
				} else {
					item.t20--;
					item.f20--;
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				if (badd) {
					item.t40++;
					item.f40++;
				} else {
					item.t40--;
					item.f40--;
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				// hi-cube container
				String sbay = ocntr.bay;
				
				String cellSize = "";
				if (vessel.getBay(sbay) != null) {
					cellSize = NullChecker.fixNullString(vessel.getBay(sbay).getCellSize()).trim();
				} else if (NullChecker.fixNullString(ocntr.getSztp_iso()).length() > 0) {  
					//ISO code로 체크한다.. 
					cellSize = ocntr.getSztp_iso().substring(0, 1);
				} 				
									
				// A hi-cube in a cell whose size equals SIZE_20 goes to t2h and f2h; any other
				// cell size goes to thc and fhc.
				if( CntrProperty.SIZE_20.equals(cellSize) ) { //2
					if (badd) {
						item.t2h++;
						item.f2h++;
					} else {
						item.t2h--;
						item.f2h--;
					}
				} else {	//other size
					if (badd) {
						item.thc++;
						item.fhc++;
					} else {
						item.thc--;
						item.fhc--;
					}
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {				
				if (badd) {
					item.t45++;
					item.f45++;
				} else {
					item.t45--;
					item.f45--;
				}
			}   
		} 

		// empty
		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				if (badd) {
					item.e20++;
				} else {
					item.e20--;
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				if (badd) {
					item.e40++;
				} else {
					item.e40--;
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				// ehc
				String sbay = ocntr.bay;
				
				String cellSize = "";
				if (vessel.getBay(sbay) != null) {
					cellSize = NullChecker.fixNullString(vessel.getBay(sbay).getCellSize()).trim();
				} else if (NullChecker.fixNullString(ocntr.getSztp_iso()).length() > 0) {  
					//ISO code로 체크한다.. 
					cellSize = ocntr.getSztp_iso().substring(0, 1);
				} 								
				
				if( CntrProperty.SIZE_20.equals(cellSize) ) { //2
					if (badd) {
						item.e2h++;
					} else {
						item.e2h--;
					}
				}
				else {
					if (badd) {
						item.ehc++;
					} else {
						item.ehc--;
					}

				}
				
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {				
				if (badd) {
					item.e45++;
				} else {
					item.e45--;
				}
			}   
		}
		
		// 스폐셜 수량계산
		if( (!CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()))
				|| (!NullChecker.isNullOrEmpty(ocntr.getHi1())) || 
				(!NullChecker.isNullOrEmpty(ocntr.getHi2())) ||
				(CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type())) ){
			
			// Special cargo is anything not normal, carrying H/I, or in a tank. Each such
			// container moves the sp counter of its size by one.
			int spQty = badd?1:-1;
			
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {					
				item.sp20 += spQty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				item.sp40 += spQty;					
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				item.spHc += spQty;					
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {
				item.sp45 += spQty;					
			}
		}	

		// In this overload tanks count in tk only when the cargo is normal.
		if (ocntr.getCargo_type().equals(CntrProperty.CARGO_NORMAL) && 
				ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK)) {
			if (badd) {
				item.tk++;
			} else {
				item.tk--;
			}
		}
				
		// The cargo classes are exclusive branches, but a branch can also bump other counters. A
		// reefer with a UN number also counts as dg, and a danger container with a temperature
		// also counts as rf.
		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
			if (badd) {
				item.rf+=1;
			} else {
				item.rf-=1;
			}
			
			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd) {
					item.dg+=1;
				} else {
					item.dg-=1;
				}
			}
			
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak+=1;
				} else {
					item.ak-=1;
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
			if (badd) {
				item.dg+=1;
			} else {
				item.dg-=1;
			}
			
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd) {
					item.rf+=1;
				} else {
					item.rf-=1;
				}
			}
			
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak+=1;
				} else {
					item.ak-=1;
				}
			}			
			
			if (!NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())) {				
				if (badd) {
					item.dm+=1;
				} else {
					item.dm-=1;
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			if (badd) {
				item.bb+=1;
			} else {
				item.bb-=1;
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)) {
			if (badd) {
				item.ak+=1;
			} else {
				item.ak-=1;
			}
									
			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd) {
					item.dg+=1;
				} else {
					item.dg-=1;
				}
			}
			
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd) {
					item.rf+=1;
				} else {
					item.rf-=1;
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {
			if (badd) {
				item.fr+=1;
			} else {
				item.fr-=1;
			}												
		} else {
			// Any other cargo counts as dm when H/I is present; otherwise it counts as ak when any
			// over_slot value is above zero.
			if (NullChecker.isNullOrEmpty(ocntr.getHi1()) && NullChecker.isNullOrEmpty(ocntr.getHi2())) {
				if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0
						) {
					if (badd) {
						item.ak+=1;
					} else {
						item.ak-=1;
					}
				}
			} else {
				if (badd) {
					item.dm+=1;
				} else {
					item.dm-=1;
				}
			}
		}	
		
		// Weight goes to etwgt for empties and to ftwgt otherwise, and always to twgt, one
		// container's weight at a time.
		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (badd) {
				item.etwgt+=ocntr.weight;
			} else {
				item.etwgt-=ocntr.weight;
			}
		} else {
			if (badd) {
				item.ftwgt+=ocntr.weight;
			} else {
				item.ftwgt-=ocntr.weight;
			}
		}
		
		if (badd){
			item.twgt+=ocntr.weight;
		}
		else{
			item.twgt-=ocntr.weight;	
		}
	}	
	
	/**
	 * PContainer version of the same bookkeeping: every counter moves by getTotalQty instead of
	 * one, and hi-cubes are not split by cell size. The quantity branch is chosen by cargo, H/I
	 * and tank alone, and empties are added to the e counters separately.
	 */
	protected void recalculateSumItem(InquirySumModel item, PContainer ocntr,
			boolean badd) {

		if (ocntr.over_acutal.length() > 0
				&& Integer.parseInt(ocntr.over_acutal) > 0) {
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot += iover;
		} else if (ocntr.over_sloth.length() > 0
				|| ocntr.over_slotp.length() > 0
				|| ocntr.over_slots.length() > 0
				|| ocntr.over_slotf.length() > 0
				|| ocntr.over_slota.length() > 0) {
			int iover = getAddSlot(ocntr);
			if (iover > 0) {
				item.akslot += iover;
			}
		}		

		// Normal cargo without H/I and not in a tank feeds the t and f counters; everything else
		// feeds the sp counters.
		if( (CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()) && NullChecker.isNullOrEmpty(ocntr
						.getHi1()) && NullChecker.isNullOrEmpty(ocntr.getHi2()) && !CntrProperty.CNTR_TANK
						.equals(ocntr.getCntr_type()))) {

			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				if (badd) {
					item.t20 += ocntr.getTotalQty();
					item.f20 += ocntr.getTotalQty();
				} else {
					item.t20 -= ocntr.getTotalQty();
					item.f20 -= ocntr.getTotalQty();
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				if (badd) {
					item.t40 += ocntr.getTotalQty();
					item.f40 += ocntr.getTotalQty();
				} else {
					item.t40 -= ocntr.getTotalQty();
					item.f40 -= ocntr.getTotalQty();
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				if (badd) {
					item.thc += ocntr.getTotalQty();
					item.fhc += ocntr.getTotalQty();
				} else {
					item.thc -= ocntr.getTotalQty();
					item.fhc -= ocntr.getTotalQty();
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {
				if (badd) {
					item.t45 += ocntr.getTotalQty();
					item.f45 += ocntr.getTotalQty();
				} else {
					item.t45 -= ocntr.getTotalQty();
					item.f45 -= ocntr.getTotalQty();
				}
			}
		} else { //Special cargo수량 계산 
			// spQty carries the sign: a total quantity of 4 gives +4 when adding and -4 when
			// removing.
			int spQty = ocntr.getTotalQty() * (badd?1:-1);
			
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				item.sp20 += spQty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				item.sp40 += spQty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				item.spHc += spQty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {
				item.sp45 += spQty;
			}	
		}

		if (CntrProperty.FE_E.equals(ocntr.getFe())) {
			int qty = ocntr.getTotalQty() * (badd?1:-1);
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				item.e20 += qty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				item.e40 += qty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				item.ehc += qty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {
				item.e45 += qty;
			}
		}
		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
			if (badd) {
				item.rf += ocntr.getTotalQty();
			} else {
				item.rf -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd) {
					item.dg += ocntr.getTotalQty();
				} else {
					item.dg -= ocntr.getTotalQty();
				}
			}

			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak += ocntr.getTotalQty();
				} else {
					item.ak -= ocntr.getTotalQty();
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
			if (badd) {
				item.dg += ocntr.getTotalQty();
			} else {
				item.dg -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd) {
					item.rf += ocntr.getTotalQty();
				} else {
					item.rf -= ocntr.getTotalQty();
				}
			}

			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak += ocntr.getTotalQty();
				} else {
					item.ak -= ocntr.getTotalQty();
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			if (badd) {
				item.bb += ocntr.getTotalQty();
			} else {
				item.bb -= ocntr.getTotalQty();
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)) {
			if (badd) {
				item.ak += ocntr.getTotalQty();
			} else {
				item.ak -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd) {
					item.dg += ocntr.getTotalQty();
				} else {
					item.dg -= ocntr.getTotalQty();
				}
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd) {
					item.rf += ocntr.getTotalQty();
				} else {
					item.rf -= ocntr.getTotalQty();
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {			
			if (badd) {
				item.fr += ocntr.getTotalQty();
			} else {
				item.fr -= ocntr.getTotalQty();
			}			
		} else if( (!ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER))
				&& ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK) ){
			if (badd) {
				item.tk += ocntr.getTotalQty();
			} else {
				item.tk -= ocntr.getTotalQty();
			}
		} else {
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak += ocntr.getTotalQty();
				} else {
					item.ak -= ocntr.getTotalQty();
				}
			}
		}		

		// H/I is counted in dm for every cargo class, outside the cargo chain.
		if (!NullChecker.isNullOrEmpty(ocntr.getHi1())
				|| !NullChecker.isNullOrEmpty(ocntr.getHi2())) {
			if (badd) {
				item.dm += ocntr.getTotalQty();
			} else {
				item.dm -= ocntr.getTotalQty();
			}
		}

		// Weights here are not multiplied by getTotalQty, so one entry adds its weight once
		// whatever its quantity.
		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (badd) {
				item.etwgt += ocntr.weight;
			} else {
				item.etwgt -= ocntr.weight;
			}
		} else {
			if (badd) {
				item.ftwgt += ocntr.weight;
			} else {
				item.ftwgt -= ocntr.weight;
			}
		}

		 if (badd) {
			 item.twgt += ocntr.weight;

		 } else {
			 item.twgt -= ocntr.weight;
		 }
	}
	
	/**
	 * VContainer version used by caculateLoading and refresh. An item with a non-empty oprCd
	 * accepts only containers of that operator, so operator children are filtered while rows
	 * without oprCd take every container. Apart from that filter and the tank rule it matches
	 * recalculateSumItem for VContainer.
	 */
	protected void recalculateSumItem2(InquirySumModel2 item, VContainer ocntr, boolean badd)
	{
		if (!NullChecker.isNullOrEmpty(item.oprCd)) {
			if (!item.oprCd.equals(ocntr.getOperator())) {
				return;
			}			
		}
		
		if (ocntr.over_acutal.length() > 0 && Integer.parseInt(ocntr.over_acutal) > 0) {
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot += iover;
		} else if (ocntr.over_sloth.length() > 0 || ocntr.over_slotp.length() > 0 || ocntr.over_slots.length() > 0 || ocntr.over_slotf.length() > 0 || ocntr.over_slota.length() > 0) {
			int iover = getAddSlot(ocntr);
			if (iover > 0) {
				item.akslot += iover;
			}
		}

		if (!ocntr.fe.equals(CntrProperty.FE_E)) {
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				if (badd) {
					item.t20++;
					item.f20++;
				} else {
					item.t20--;
					item.f20--;
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				if (badd) {
					item.t40++;
					item.f40++;
				} else {
					item.t40--;
					item.f40--;
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				// hi-cube container
				String sbay = ocntr.bay;
				
				
				String cellSize = "";
				if (vessel.getBay(sbay) != null) {
					cellSize = NullChecker.fixNullString(vessel.getBay(sbay).getCellSize()).trim();
				} else if (NullChecker.fixNullString(ocntr.getSztp_iso()).length() > 0) {  
					//ISO code로 체크한다.. 
					cellSize = ocntr.getSztp_iso().substring(0, 1);
				} 					
				
				if( CntrProperty.SIZE_20.equals(cellSize) ) { //2
					if (badd) {
						item.t2h++;
						item.f2h++;
					} else {
						item.t2h--;
						item.f2h--;
					}
				} else {	//other size
					if (badd) {
						item.thc++;
						item.fhc++;
					} else {
						item.thc--;
						item.fhc--;
					}
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {				
				if (badd) {
					item.t45++;
					item.f45++;
				} else {
					item.t45--;
					item.f45--;
				}
			}   
		} 

		// empty
		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				if (badd) {
					item.e20++;
				} else {
					item.e20--;
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				if (badd) {
					item.e40++;
				} else {
					item.e40--;
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				// ehc
				String sbay = ocntr.bay;
				
				
				String cellSize = "";
				if (vessel.getBay(sbay) != null) {
					cellSize = NullChecker.fixNullString(vessel.getBay(sbay).getCellSize()).trim();
				} else if (NullChecker.fixNullString(ocntr.getSztp_iso()).length() > 0) {  
					//ISO code로 체크한다.. 
					cellSize = ocntr.getSztp_iso().substring(0, 1);
				} 												
				
				if( CntrProperty.SIZE_20.equals(cellSize) ) { //2
					if (badd) {
						item.e2h++;
					} else {
						item.e2h--;
					}
				}
				else {
					if (badd) {
						item.ehc++;
					} else {
						item.ehc--;
					}

				}
				
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {				
				if (badd) {
					item.e45++;
				} else {
					item.e45--;
				}
			}   
		}

		if( (!CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()))
				|| (!NullChecker.isNullOrEmpty(ocntr.getHi1())) || 
				(!NullChecker.isNullOrEmpty(ocntr.getHi2())) ||
				(CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type())) ){
			
			int spQty = badd?1:-1;
			
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {					
				item.sp20 += spQty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				item.sp40 += spQty;					
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				item.spHc += spQty;					
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {
				item.sp45 += spQty;					
			}
		}		
		
		
		// Tank counting here ignores cargo class: tk moves when the container type is CNTR_TANK or
		// when the cargo type equals CNTR_TANK2.
		if (ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK)) {
			if (badd) {
				item.tk+=1;
			} else {
				item.tk-=1;				
			}
		}else if (ocntr.getCargo_type().equals(CntrProperty.CNTR_TANK2)) {
			if (badd) {
				item.tk+=1;
			} else {
				item.tk-=1;				
			}
		}
		
		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
			if (badd) {
				item.rf+=1;
			} else {
				item.rf-=1;
			}
			
			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd) {
					item.dg+=1;
				} else {
					item.dg-=1;
				}
			}
			
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak+=1;
				} else {
					item.ak-=1;
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
			if (badd) {
				item.dg+=1;
			} else {
				item.dg-=1;
			}
			
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd) {
					item.rf+=1;
				} else {
					item.rf-=1;
				}
			}
			
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak+=1;
				} else {
					item.ak-=1;
				}
			}
			
			if (!NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())) {				
				if (badd) {
					item.dm+=1;
				} else {
					item.dm-=1;
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			if (badd) {
				item.bb+=1;
			} else {
				item.bb-=1;
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)) {
			if (badd) {
				item.ak+=1;
			} else {
				item.ak-=1;
			}
									
			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd) {
					item.dg+=1;
				} else {
					item.dg-=1;
				}
			}
			
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd) {
					item.rf+=1;
				} else {
					item.rf-=1;
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {
			if (badd) {
				item.fr+=1;
			} else {
				item.fr-=1;
			}												
		}
		else {
			if (NullChecker.isNullOrEmpty(ocntr.getHi1()) && NullChecker.isNullOrEmpty(ocntr.getHi2())) {
				if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0
						) {
					if (badd) {
						item.ak+=1;
					} else {
						item.ak-=1;
					}
				}
			} else {
				if (badd) {
					item.dm+=1;
				} else {
					item.dm-=1;
				}
			}
		}	
		
		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (badd) {
				item.etwgt+=ocntr.weight;
			} else {
				item.etwgt-=ocntr.weight;
			}
		} else {
			if (badd) {
				item.ftwgt+=ocntr.weight;
			} else {
				item.ftwgt-=ocntr.weight;
			}
		}
		
		if (badd){
			item.twgt+=ocntr.weight;
		}
		else{
			item.twgt-=ocntr.weight;	
		}
	}
	
	/**
	 * PContainer version used by calculateSummary. It matches the PContainer recalculateSumItem,
	 * with three additions: danger tanks also count in tk, flexibags count in fb, and weights are
	 * multiplied by getTotalQty and counted only for empties and normal cargo.
	 */
	protected void recalculateSumItem2(InquirySumModel2 item, PContainer ocntr, boolean badd)
	{		
		if (ocntr.over_acutal.length() > 0 && Integer.parseInt(ocntr.over_acutal) > 0) {
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot += iover;
		} else if (ocntr.over_sloth.length() > 0 || ocntr.over_slotp.length() > 0 || ocntr.over_slots.length() > 0 || ocntr.over_slotf.length() > 0 || ocntr.over_slota.length() > 0) {
			int iover = getAddSlot(ocntr);
			if (iover > 0) {
				item.akslot += iover;
			}
		}

		// 수량 계산은 Normal 타입의 Cargo는 40,20 피트 계산한다.
		if( CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type())  //Normal
						&& NullChecker.isNullOrEmpty(ocntr.getHi1())	//HI 
						&& NullChecker.isNullOrEmpty(ocntr.getHi2())
						&& !CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type()) ) {

			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				if (badd) {
					item.t20 += ocntr.getTotalQty();
					item.f20 += ocntr.getTotalQty();
				} else {
					item.t20 -= ocntr.getTotalQty();
					item.f20 -= ocntr.getTotalQty();
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				if (badd) {
					item.t40 += ocntr.getTotalQty();
					item.f40 += ocntr.getTotalQty();
				} else {
					item.t40 -= ocntr.getTotalQty();
					item.f40 -= ocntr.getTotalQty();
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				if (badd) {
					item.thc += ocntr.getTotalQty();
					item.fhc += ocntr.getTotalQty();
				} else {
					item.thc -= ocntr.getTotalQty();
					item.fhc -= ocntr.getTotalQty();
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {				
				if (badd) {
					item.t45 += ocntr.getTotalQty();
					item.f45 += ocntr.getTotalQty();
				} else {
					item.t45 -= ocntr.getTotalQty();
					item.f45 -= ocntr.getTotalQty();
				}
			}			
		} else {
			// Special 수량계산
			int spQty = ocntr.getTotalQty() * (badd?1:-1);
			
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {					
				item.sp20 += spQty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				item.sp40 += spQty;					
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				item.spHc += spQty;					
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {
				item.sp45 += spQty;					
			}
		}

		// empty
		if (CntrProperty.FE_E.equals(ocntr.getFe()) ) {
			int qty = ocntr.getTotalQty() * (badd?1:-1);			
			
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				item.e20 += qty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				item.e40 += qty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				item.ehc += qty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {
				item.e45 += qty;
			}
		}

		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
			if (badd) {
				item.rf += ocntr.getTotalQty();
			} else {
				item.rf -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd) {
					item.dg += ocntr.getTotalQty();
				} else {
					item.dg -= ocntr.getTotalQty();
				}
			}

			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak += ocntr.getTotalQty();
				} else {
					item.ak -= ocntr.getTotalQty();
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
			if (badd) {
				item.dg += ocntr.getTotalQty();
			} else {
				item.dg -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd) {
					item.rf += ocntr.getTotalQty();
				} else {
					item.rf -= ocntr.getTotalQty();
				}
			}

			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak += ocntr.getTotalQty();
				} else {
					item.ak -= ocntr.getTotalQty();
				}
			}
			
			// A danger entry in a tank container counts in both dg and tk.
			if( (CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type())) ){
				if (badd) {
					item.tk += ocntr.getTotalQty();
				} else {
					item.tk -= ocntr.getTotalQty();
				}				
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			if (badd) {
				item.bb += ocntr.getTotalQty();
			} else {
				item.bb -= ocntr.getTotalQty();
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)) {
			if (badd) {
				item.ak += ocntr.getTotalQty();
			} else {
				item.ak -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd) {
					item.dg += ocntr.getTotalQty();
				} else {
					item.dg -= ocntr.getTotalQty();
				}
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd) {
					item.rf += ocntr.getTotalQty();
				} else {
					item.rf -= ocntr.getTotalQty();
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {			
			if (badd) {
				item.fr += ocntr.getTotalQty();
			} else {
				item.fr -= ocntr.getTotalQty();
			}		
		} else if( (!ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER))
				&& ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK) ){
			if (badd) {
				item.tk += ocntr.getTotalQty();
			} else {
				item.tk -= ocntr.getTotalQty();
			}
		} else {
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak += ocntr.getTotalQty();
				} else {
					item.ak -= ocntr.getTotalQty();
				}
			} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FLEXIBAG)) {				
				if (badd) {
					item.fb += ocntr.getTotalQty();
				} else {
					item.fb -= ocntr.getTotalQty();
				}
			} 
		}
		
		if (!NullChecker.isNullOrEmpty(ocntr.getHi1())
				|| !NullChecker.isNullOrEmpty(ocntr.getHi2())) {
			if (badd) {
				item.dm += ocntr.getTotalQty();
			} else {
				item.dm -= ocntr.getTotalQty();
			}
		}
		

		// Weight is per unit here: an empty entry with weight 2.5 and total quantity 4 moves etwgt
		// by 10. Full entries of non-normal cargo add no weight.
		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (badd) {
				item.etwgt += ocntr.weight * ocntr.getTotalQty();
			} else {
				item.etwgt -= ocntr.weight * ocntr.getTotalQty();
			}
		} else if( CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type())){
			if (badd) {
				item.ftwgt += ocntr.weight * ocntr.getTotalQty();
			} else {
				item.ftwgt -= ocntr.weight * ocntr.getTotalQty();
			}
		}

		 // twgt uses the same condition as the two branches above, so it moves by exactly what
		 // etwgt or ftwgt moved.
		 if(ocntr.fe.equals(CntrProperty.FE_E) || CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type())) {
			 if (badd) {
				item.twgt += ocntr.weight * ocntr.getTotalQty();
			} else {
				item.twgt -= ocntr.weight * ocntr.getTotalQty();
			}						 
		 }
	}
	
	/**
	 * Same bookkeeping as the PContainer recalculateSumItem, applied to an InquirySumModel2. It
	 * has no danger-tank or flexibag counts, and it adds weight once per entry rather than per
	 * unit.
	 */
	protected void recalculateSumOprItem(InquirySumModel2 item, PContainer ocntr, boolean badd)
	{		
		if (ocntr.over_acutal.length() > 0 && Integer.parseInt(ocntr.over_acutal) > 0) {
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot += iover;
		} else if (ocntr.over_sloth.length() > 0 || ocntr.over_slotp.length() > 0 || ocntr.over_slots.length() > 0 || ocntr.over_slotf.length() > 0 || ocntr.over_slota.length() > 0) {
			int iover = getAddSlot(ocntr);
			if (iover > 0) {
				item.akslot += iover;
			}
		}

		// 수량 계산은 Normal 타입의 Cargo는 40,20 피트 계산한다.
		if( CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type())  //Normal
						&& NullChecker.isNullOrEmpty(ocntr.getHi1())	//HI 
						&& NullChecker.isNullOrEmpty(ocntr.getHi2())
						&& !CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type()) ) {

			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				if (badd) {
					item.t20 += ocntr.getTotalQty();
					item.f20 += ocntr.getTotalQty();
				} else {
					item.t20 -= ocntr.getTotalQty();
					item.f20 -= ocntr.getTotalQty();
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				if (badd) {
					item.t40 += ocntr.getTotalQty();
					item.f40 += ocntr.getTotalQty();
				} else {
					item.t40 -= ocntr.getTotalQty();
					item.f40 -= ocntr.getTotalQty();
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				if (badd) {
					item.thc += ocntr.getTotalQty();
					item.fhc += ocntr.getTotalQty();
				} else {
					item.thc -= ocntr.getTotalQty();
					item.fhc -= ocntr.getTotalQty();
				}
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {				
				if (badd) {
					item.t45 += ocntr.getTotalQty();
					item.f45 += ocntr.getTotalQty();
				} else {
					item.t45 -= ocntr.getTotalQty();
					item.f45 -= ocntr.getTotalQty();
				}
			}			
		} else {
			// Special 수량계산
			int spQty = ocntr.getTotalQty() * (badd?1:-1);
			
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {					
				item.sp20 += spQty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				item.sp40 += spQty;					
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				item.spHc += spQty;					
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {
				item.sp45 += spQty;					
			}
		}

		// empty
		if (CntrProperty.FE_E.equals(ocntr.getFe()) ) {
			int qty = ocntr.getTotalQty() * (badd?1:-1);			
			
			if (ocntr.size.matches(CntrProperty.SIZE_20)) {
				item.e20 += qty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_40)) {
				item.e40 += qty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)) {
				item.ehc += qty;
			} else if (ocntr.size.matches(CntrProperty.SIZE_45FT)) {
				item.e45 += qty;
			}
		}

		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
			if (badd) {
				item.rf += ocntr.getTotalQty();
			} else {
				item.rf -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd) {
					item.dg += ocntr.getTotalQty();
				} else {
					item.dg -= ocntr.getTotalQty();
				}
			}

			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak += ocntr.getTotalQty();
				} else {
					item.ak -= ocntr.getTotalQty();
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
			if (badd) {
				item.dg += ocntr.getTotalQty();
			} else {
				item.dg -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd) {
					item.rf += ocntr.getTotalQty();
				} else {
					item.rf -= ocntr.getTotalQty();
				}
			}

			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak += ocntr.getTotalQty();
				} else {
					item.ak -= ocntr.getTotalQty();
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			if (badd) {
				item.bb += ocntr.getTotalQty();
			} else {
				item.bb -= ocntr.getTotalQty();
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)) {
			if (badd) {
				item.ak += ocntr.getTotalQty();
			} else {
				item.ak -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd) {
					item.dg += ocntr.getTotalQty();
				} else {
					item.dg -= ocntr.getTotalQty();
				}
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd) {
					item.rf += ocntr.getTotalQty();
				} else {
					item.rf -= ocntr.getTotalQty();
				}
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {			
			if (badd) {
				item.fr += ocntr.getTotalQty();
			} else {
				item.fr -= ocntr.getTotalQty();
			}		
		} else if( (!ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER))
				&& ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK) ){
			if (badd) {
				item.tk += ocntr.getTotalQty();
			} else {
				item.tk -= ocntr.getTotalQty();
			}
		} else {
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd) {
					item.ak += ocntr.getTotalQty();
				} else {
					item.ak -= ocntr.getTotalQty();
				}
			}						
		}
		
		if (!NullChecker.isNullOrEmpty(ocntr.getHi1())
				|| !NullChecker.isNullOrEmpty(ocntr.getHi2())) {
			if (badd) {
				item.dm += ocntr.getTotalQty();
			} else {
				item.dm -= ocntr.getTotalQty();
			}
		}
		

		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (badd) {
				item.etwgt += ocntr.weight;
			} else {
				item.etwgt -= ocntr.weight;
			}
		} else {
			if (badd) {
				item.ftwgt += ocntr.weight;
			} else {
				item.ftwgt -= ocntr.weight;
			}
		}

		 if (badd) {
			 item.twgt += ocntr.weight;

		 } else {
			 item.twgt -= ocntr.weight;
		 }
	}
	
									
	/**
	 * Rebuilds all columns, widens every column by 10 pixels and clears the PlanOption
	 * type-changed flag.
	 */
	protected void arrangeColumnGroups()
	{
		Activator.getDefault().getPreferenceStore();
		
		arrangeColumnGroups2();
		
		// Widths set in arrangeColumnGroups2 are base values; every column of positive width ends
		// 10 pixels wider, so a 40-pixel column shows as 50.
		for( GridColumn column : gviewer.getGrid().getColumns() ) {
			if( column.getWidth() > 0 )				
				column.setWidth(column.getWidth()+10);
		}
		
		PlanOption.setTypeChanged(false);
	}
							
	/**
	 * Clears the grid, then creates 29 columns in a fixed order. Column 0 is the tree column; 1 to
	 * 8 are full/empty quantities with 9 as their summary; 10 to 18 are special classes with 19 as
	 * summary; 20 to 23 are CBF quantities with 24 as summary; 25 and 26 show total TEU and 27 and
	 * 28 total weight.
	 */
	private void arrangeColumnGroups2() {
		
		initTable();
		
		Activator.getDefault().getPreferenceStore();
	    GridColumn column;
		
		// Column 0 holds the tree expanders and the row label.
		column = new GridColumn(gviewer.getGrid(), SWT.CENTER);
		
		column.setWidth(90);
		column.setText("Sum.by");		
		
		column.setHeaderRenderer(headerRenderer);
		column.setCellRenderer(new CellRenderer_Center());		
		column.setTree(true);
		
		GridColumnGroup columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setText("Remain Quantity");				
		columnGroup.setHeaderRenderer(groupHeaderRenderer);
        
        // Detail columns 1 to 8 alternate full and empty for 20, 40, HC and 45; the listener maps
        // x values 1 to 8 onto them.
        column = setColumn(columnGroup, "20(F)", 40);        
        column = setColumn(columnGroup, "20(E)", 40);        
        column = setColumn(columnGroup, "40(F)", 40);        
        column = setColumn(columnGroup, "40(E)", 40);  
        column = setColumn(columnGroup, "HC(F)", 40);        
        column = setColumn(columnGroup, "HC(E)", 40);      
        column = setColumn(columnGroup, "45(F)", 40);        
        column = setColumn(columnGroup, "45(E)", 40);  
            
        // A summary column: in a Nebula column group it shows only while the group is collapsed.
        // The columns that setColumn creates show only while the group is expanded.
        column = new GridColumn(columnGroup, SWT.CENTER);	
        
        column.setText("Remain Quantity - TOTAL");
        column.setWidth(160);
        column.setDetail(false);
        column.setSummary(true);
        column.setHeaderRenderer(headerRenderer);
		
		columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setText("Remain - Special Quantity");				
		columnGroup.setHeaderRenderer(groupHeaderRenderer);
        
        // Columns 10 to 18 in this order; the listener maps each index to the cargo class shown in
        // its header image.
        column = setColumn(columnGroup, "RF", 35);
        column.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_REEFER));
        column = setColumn(columnGroup, "DG", 35);
        column.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DANGER));
        column = setColumn(columnGroup, "BB", 35);
        column.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_BREAKBULK));
        column = setColumn(columnGroup, "AK", 35);
        column.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_AWKWARD));
        column = setColumn(columnGroup, "EM", 35);
        column.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_EMPTY));
        column = setColumn(columnGroup, "BN", 35);
        column.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_FRBUNDLE));
        column = setColumn(columnGroup, "HI", 35);            
        column.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DAMAGE));
        column = setColumn(columnGroup, "TK", 35);
        column.setImage(ResourceImages.getImage("plan/status/ContainerType_Tank_16.png"));        
        column = setColumn(columnGroup, "FB", 35);	
        column.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_FLEXIBAG));        
            
        column = new GridColumn(columnGroup, SWT.CENTER);	
        
        column.setText("Remain - Special Summary");
        column.setWidth(160);
        column.setDetail(false);
        column.setSummary(true);
        column.setHeaderRenderer(headerRenderer);
        
		columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setText("C.B.F. Quantity");				
		columnGroup.setHeaderRenderer(groupHeaderRenderer);
        
        column = setColumn(columnGroup, "20", 50);        
        column = setColumn(columnGroup, "40", 50);        
        column = setColumn(columnGroup, "HC", 50);  
        column = setColumn(columnGroup, "45", 50);  
            
        column = new GridColumn(columnGroup, SWT.CENTER);			
        column.setText("C.B.F. Quantity TOTAL");
        column.setWidth(160);
        column.setDetail(false);
        column.setSummary(true);
        column.setHeaderRenderer(headerRenderer);
                
		columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setText("C.B.F.");				
		columnGroup.setHeaderRenderer(groupHeaderRenderer);		 		       
        
        // Both TEU columns carry the same title: the detail one shows while the group is expanded
        // and the summary one while it is collapsed, so one is visible at a time.
        column = setColumn(columnGroup, "Total TEU", 100);  
            
        column = new GridColumn(columnGroup, SWT.CENTER);			
        column.setText("Total TEU");
        column.setWidth(100);
        column.setDetail(false);
        column.setSummary(true);
        column.setHeaderRenderer(headerRenderer);
        
		columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setText("C.B.F.");				
		columnGroup.setHeaderRenderer(groupHeaderRenderer);		 		       
        
        // Same pattern for weight, on columns 27 and 28; setExpendColumnGroups drives this group
        // through column 27.
        column = setColumn(columnGroup, "Total Wgt", 100);  
            
        column = new GridColumn(columnGroup, SWT.CENTER);			
        column.setText("Total Wgt");
        column.setWidth(100);
        column.setDetail(false);
        column.setSummary(true);
        column.setHeaderRenderer(headerRenderer);
	}
	
	/**
	 * Creates a right-aligned detail column in the group; with summary off it is hidden while the
	 * group is collapsed.
	 */
	protected GridColumn setColumn(GridColumnGroup columnGroup, String text, int width) {
		GridColumn column = new GridColumn(columnGroup, SWT.RIGHT);	
		column.setText(text);		
        column.setWidth(width);
        column.setSummary(false);        
        column.setHeaderRenderer(headerRenderer);
        column.setCellRenderer(new CellRenderer_Center());
        return column;		
	}
	
	
	/**
	 * Adds a group with one detail column titled F at the given width and a summary column titled
	 * like the group at 1.6 times that width, so a width of 50 gives 80.
	 */
	protected void setColumnGroup (String text, int width)
	{
		GridColumnGroup columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setHeaderRenderer(groupHeaderRenderer);
		columnGroup.setText(text);
		setColumn(columnGroup, "F", width);
		GridColumn column;
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText(text);	
		column.setWidth((int)(width*1.6));
		column.setDetail(false);
		column.setSummary(true);
		column.setHeaderRenderer(headerRenderer);
		column.setCellRenderer(new CellRenderer_Center());
	}		
	
	/**
	 * Applies expanded flags by looking up a column in each group. In the current layout columns
	 * 3, 6 and 9 all sit in the Remain Quantity group and 12, 15 and 18 in the special group, so
	 * those groups end with expandInx[2] and expandInx[5]. Column 21 reaches the CBF quantity
	 * group and 27 the weight group.
	 */
	public void setExpendColumnGroups(boolean enable) {
		Grid grid = gviewer.getGrid();
		
		grid.getColumn(3).getColumnGroup().setExpanded(expandInx[0]);
		grid.getColumn(6).getColumnGroup().setExpanded(expandInx[1]);
		grid.getColumn(9).getColumnGroup().setExpanded(expandInx[2]);
		grid.getColumn(12).getColumnGroup().setExpanded(expandInx[3]);
		grid.getColumn(15).getColumnGroup().setExpanded(expandInx[4]);
		grid.getColumn(18).getColumnGroup().setExpanded(expandInx[5]);
		grid.getColumn(21).getColumnGroup().setExpanded(expandInx[6]);

		grid.getColumn(27).getColumnGroup().setExpanded(expandInx[7]);
	}
	
	/**
	 * Reacts to cell selection in the summary grid. It switches the plan mode, refills the detail
	 * composite when the row changes, and then acts on the selected column.
	 */
	class CbfSelectionListener implements ISelectionChangedListener {
	
		public void selectionChanged(SelectionChangedEvent event) 
		{
			// The mode switch runs even when the selection is empty.
			changePlanMode();			
			
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();			
				
			Object[] obj = selection.toArray();
			if( obj.length == 0 ) return;
			
			// Runs only when something is selected, before any column is handled.
			SetSlotAction.clearReset();
		
			// only the first selected row is handled
			for( int i=0; i<1; i++ ) {							
	
				// x is the column of the first selected cell and decides the action below, so
				// these numbers must follow arrangeColumnGroups2.
				int x = ((GridTreeViewer)event.getSource()).getGrid().getCellSelection()[0].x;

				if( obj[i] instanceof InquirySumModel2 ) {
					InquirySumModel2 model = (InquirySumModel2) obj[i];	
									
					// 행이 변경된 경우 container table을 update한다.
					cbfDetailComposite.getGviewer().getGrid().deselectAll();
					// Grid row indexes are compared, so clicking another cell in the same row
					// keeps the current detail data and only changes what is expanded.
					if( selectedRow != ((GridTreeViewer)event.getSource()).getGrid().getCellSelection()[0].y ){
						
						// The detail is always summarized by cargo, from cbfList filtered by the
						// row's POD from detailPodCd and by its operator code.
						cbfDetailComposite.calculateSummary(SumContainerManager.SUM_BY_CARGO, CbfUtils.cvrtCbf2Container(cbfList, detailPodCd(model), model.oprCd, isInclOper), isInclOper);
						selectedRow = ((GridTreeViewer)event.getSource()).getGrid().getCellSelection()[0].y;					
					}
															
					// Columns 10 to 18 expand the matching cargo class in the detail for the row's
					// operator. H/I is passed as the literal key H/I and TK as the tank container
					// type.
					if( x == 10 ) {	//RF
						cbfDetailComposite.expandCargoWithOpr(CntrProperty.CARGO_REEFER, model.oprCd, isInclOper);
					} else if( x == 11 ) {	//DG
						cbfDetailComposite.expandCargoWithOpr(CntrProperty.CARGO_DANGER, model.oprCd, isInclOper);
					} else if( x == 12 ) {  //BB
						cbfDetailComposite.expandCargoWithOpr(CntrProperty.CARGO_BREAKBULK, model.oprCd, isInclOper);
					} else if( x == 13 ){  //AK
						cbfDetailComposite.expandCargoWithOpr(CntrProperty.CARGO_AWKWARD, model.oprCd, isInclOper);
					}  else if( x == 14 ){  //EM
						cbfDetailComposite.expandCargoWithOpr(CntrProperty.CARGO_EMPTY, model.oprCd, isInclOper);
					}  else if( x == 15 ){  //BN
						cbfDetailComposite.expandCargoWithOpr(CntrProperty.CARGO_FRBUNDLE, model.oprCd, isInclOper);
					}      				
					else if( x == 16 ){  //HI
						cbfDetailComposite.expandCargoWithOpr("H/I", model.oprCd, isInclOper);
					}
			        else if( x == 17 ) {	//TK
			        	cbfDetailComposite.expandCargoWithOpr(CntrProperty.CNTR_TANK, model.oprCd, isInclOper);		        			        	
			        } 
			        else if( x == 18 ) {	//FB
			        	cbfDetailComposite.expandCargoWithOpr(CntrProperty.CARGO_FLEXIBAG, model.oprCd, isInclOper);
			        }
					else if( x < 9 ){ 
						String sztp = "";
						String fe = CntrProperty.FE_F;
						int iqty = 0;
						// Only full columns set spQty; empty columns leave it at zero.
						int spQty = 0;
						float weight = 0;
						
						// Example: clicking column 3 on a row with f40 = 12 and sp40 = 2 gives
						// iqty 12, spQty 2, size-type D4 and full. The weight is then the average
						// over the matching D4 full records.
						if( x == 1 ) {		//20F
							iqty = model.f20;		
							spQty = model.sp20;
							
							sztp = "D2";
							fe = CntrProperty.FE_F;	
							cbfDetailComposite.expandCargoWithOpr(CntrProperty.SIZE_20, fe, model.oprCd, isInclOper);					
							weight = getAverageWeight(model, sztp, fe);
						} else if( x == 2 ) {	//20E
							iqty = model.e20;		
							
							sztp = "D2";
							fe = CntrProperty.FE_E;	
							cbfDetailComposite.expandCargoWithOpr(CntrProperty.SIZE_20, fe, model.oprCd, isInclOper);	
							weight = getAverageWeight(model, sztp, fe);
						} else if( x == 3 ) {	//40F
							iqty = model.f40;
							spQty = model.sp40;
							
							sztp = "D4";
							fe = CntrProperty.FE_F;	
							cbfDetailComposite.expandCargoWithOpr(CntrProperty.SIZE_40, fe, model.oprCd, isInclOper);
							weight = getAverageWeight(model, sztp, fe);
						} else if( x == 4 ) {	//40E
							iqty = model.e40;
							
							sztp = "D4";
							fe = CntrProperty.FE_E;	
							cbfDetailComposite.expandCargoWithOpr(CntrProperty.SIZE_40, fe, model.oprCd, isInclOper);	
							weight = getAverageWeight(model, sztp, fe);
						} else if( x == 5 ) {	//HCF
							iqty = model.fhc;
							spQty = model.spHc;
							sztp = "D5";
							fe = CntrProperty.FE_F;	
							cbfDetailComposite.expandCargoWithOpr(CntrProperty.SIZE_HIGH, fe, model.oprCd, isInclOper);
							weight = getAverageWeight(model, sztp, fe);
						} else if( x == 6 ) {	//HCE							
							iqty = model.ehc;
							sztp = "D5";
							fe = CntrProperty.FE_E;	
							cbfDetailComposite.expandCargoWithOpr(CntrProperty.SIZE_HIGH, fe, model.oprCd, isInclOper);
							weight = getAverageWeight(model, sztp, fe);
						} else if( x == 7 ) {	//45F							
							iqty = model.f45;
							spQty = model.sp45;
							sztp = "D7";
							fe = CntrProperty.FE_F;	
							cbfDetailComposite.expandCargoWithOpr(CntrProperty.SIZE_45FT, fe, model.oprCd, isInclOper);
							weight = getAverageWeight(model, sztp, fe);
							
							// The two 45-foot columns also set search type 3 and run
							// setLoadableSpace with the CBF length set to SIZE_45FT, then clear
							// that length right after the call.
							SearchOption.searchType = 3;
							SetSlotAction.setCbfLength(CntrProperty.SIZE_45FT);
							SetSlotAction.setLoadableSpace(Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());
							SetSlotAction.setCbfLength(null);							
						} else if( x == 8 ) {	//45E							
							iqty = model.e45;
							sztp = "D7";
							fe = CntrProperty.FE_E;	
							cbfDetailComposite.expandCargoWithOpr(CntrProperty.SIZE_45FT, fe, model.oprCd, isInclOper);	
							weight = getAverageWeight(model, sztp, fe);
							
							SearchOption.searchType = 3;
							SetSlotAction.setCbfLength(CntrProperty.SIZE_45FT);
							SetSlotAction.setLoadableSpace(Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());							
							SetSlotAction.setCbfLength(null);
						}				
												
						
						Cbf cbf = new Cbf();
						// A row without operator code supplies its own sumContext as POD. An
						// operator row takes the POD from its parent and the operator from its own
						// sumContext; for an operator child of the TOTAL row that POD is the TOTAL
						// context.
						if (NullChecker.isNullOrEmpty(model.oprCd)) {
							cbf.setPod(model.sumContext);		
						} else {
							cbf.setPod(model.parent.sumContext);	
							cbf.setOperator(model.sumContext);
						}
						cbf.setCargo(CntrProperty.CARGO_NORMAL);
						cbf.setSztp(sztp);					
						// Size-type, ISO code, container type, height and length all come from
						// sztp, so they stay consistent with the clicked column.
						cbf.setSztp_iso(SztpConverter.privateConversion(cbf.getSztp(), ""));
						cbf.setCntrtype(SztpConverter.getCntrType(cbf.getSztp_iso()));
						cbf.setFe(fe);			
						cbf.setPol(NullChecker.fixNullString(CbfUtils.getCbfShedule().getPort()));

						cbf.setHeight(SztpConverter.getHeight(cbf.getSztp_iso()));
						cbf.setLength(SztpConverter.getLength(cbf.getSztp_iso()));
						
						cbf.setWgtgroup(PlanOption.getWgtGroup());
						
						cbf.setWeight(weight);
					
						cbf.setIqty(iqty);
						cbf.setSpQty(spQty);
								
						// The template is stored in PlanOption, where resetNormalAverageWeight
						// later finds it. The POD is also set there when DataHelper knows the
						// port.
						PlanOption.setCbf(cbf);
						
						PortModel port = DataHelper.getPod(cbf.getPod());
						if(port != null) {
							PlanOption.setPod(port);
						}
					} else {
						// Summary column 9 and columns 19 onward reach here and expand the detail
						// with an empty cargo key.
						cbfDetailComposite.expandCargo("", isInclOper);
					}
				}
			} //end of for
		}
		
		/**
		 * Puts the plan into mode 7 and focuses the CbfPlanView if it is open. When the mode is
		 * already 7, nothing happens.
		 */
		private void changePlanMode(){
						
			if(PlanOption.getIPlanMode() != 7){
				PlanOption.setIPlanMode(7);
				
				// active plan view 
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				CbfPlanView planView = (CbfPlanView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.CbfPlanView");
				if(planView != null){
					planView.setFocus();
				}
			}
			
		}
	}	

	/**
	 * Must be set before rows are selected, because selection handling and weight averaging read
	 * it directly.
	 */
	public void setCbfList(ArrayList cbfList) {
		this.cbfList = cbfList;
	}
	
	/**
	 * Applies a list of VContainers to the rows in the grid. Each call passes !badd to
	 * recalculateSumItem2, so badd true takes them off the remaining quantities and false puts
	 * them back. calculateSummary must have run first, since root supplies the TOTAL row.
	 */
	public void refresh(ArrayList list, boolean badd) {
		// 차감 대상인지 판단하자.
		VContainer cntr;
		
		InquirySumModel2 titem = (InquirySumModel2)root.get(InquirySumModel2.TOTAL);
		
		Iterator ir = list.iterator();
		while (ir.hasNext()) {
			cntr = (VContainer) ir.next();									
					
			InquirySumModel2 model;
			// Every grid item is visited for every container, so the cost grows with containers
			// times rows. Items without data are skipped.
			for( GridItem gitem : gviewer.getGrid().getItems() ) {
				model = (InquirySumModel2)gitem.getData();

				if(model == null)
					continue;				
					
				// A row whose sumContext equals the container's POD is updated together with the
				// TOTAL row.
				if(cntr.getPod().equals(model.sumContext)) {							
					recalculateSumItem2(model, cntr, !badd);
					recalculateSumItem2(titem, cntr, !badd);
				}
	
				// An operator row is updated when its parent's sumContext is the container's POD
				// and its own sumContext is the container's operator.
				if(!NullChecker.isNullOrEmpty(model.oprCd)) {
					if(cntr.getPod().equals(model.parent.sumContext) && cntr.getOperator().equals(model.sumContext)){
						recalculateSumItem2(model, cntr, !badd);
					}
				}
			}			
			
		}
		
		// One refresh after all containers, so the grid redraws with the updated counters.
		gviewer.refresh();
	}	
	
	/**
	 * Extra slots for an oversized container. x combines over_slots and over_slotp, y is
	 * over_sloth, and z combines over_slotf and over_slota; empty fields count as zero, and
	 * non-numeric ones make parseInt throw. The positive values are combined into a slot count,
	 * then 2 is subtracted for a size other than "2" (not going below 0) and 1 for size "2".
	 */
	protected int getAddSlot(VContainer cntr) {
		int slot=1;
		int x = 0;
		int y = 0;
		int z = 0;
		if(!StringUtils.isEmpty(cntr.getOver_slots()) && !StringUtils.isEmpty(cntr.getOver_slotp())) {
			x = Integer.parseInt(cntr.getOver_slots()) + Integer.parseInt(cntr.getOver_slotp());
		}
		else if(!StringUtils.isEmpty(cntr.getOver_slots()))
			x = Integer.parseInt(cntr.getOver_slots());
		else if(!StringUtils.isEmpty(cntr.getOver_slotp()))
			x = Integer.parseInt(cntr.getOver_slotp());
		
		if(!StringUtils.isEmpty(cntr.getOver_sloth())) 
			y = Integer.parseInt(cntr.getOver_sloth());
		
		if(!StringUtils.isEmpty(cntr.getOver_slotf()) && !StringUtils.isEmpty(cntr.getOver_slota())) {
			z = Integer.parseInt(cntr.getOver_slotf()) + Integer.parseInt(cntr.getOver_slota());
		}
		else if(!StringUtils.isEmpty(cntr.getOver_slotf()))
			z = Integer.parseInt(cntr.getOver_slotf());
		else if(!StringUtils.isEmpty(cntr.getOver_slota()))
			z = Integer.parseInt(cntr.getOver_slota());
		
		// All three positive: the product of each value plus one. For example x = 1, y = 1, z = 1
		// gives 8, so the result is 7 for size "2" or 6 otherwise.
		if((x*y*z) > 0) {
			slot = (x+1) * (y+1) * (z+1);
		}
		else if((x*y) > 0){
			slot = (x+1) * (y+1);
			if(!"2".equals(cntr.getSize()))
				slot = slot*2;
		}
		else if((x*z) > 0) 
			slot = (x+1) * (z+1);
		else if((y*z) > 0) 
			slot = (y+1) * (z+1);
		else if((x+y+z) > 0) { 
			// One value positive: the sum plus one. Example: over_slots 1 alone with size "2"
			// gives 2, minus 1, so 1 extra slot.
			slot = x+y+z+1;
			if(!"2".equals(cntr.getSize()))
				slot = slot*2;
		}
		
		// With no positive value slot stays 1, so the result is 0 for size "2" and -1 clamped to 0
		// for any other size.
		if(!"2".equals(cntr.getSize())) {
			slot = slot-2;
			if(slot < 0)
				slot = 0;
		} else {
			slot = slot-1;
		}
		
		
		return slot;
	}
	
	/**
	 * Disposes every row, column and column group, last first so the remaining indexes stay valid.
	 * Before a column at a tracked position is disposed, its group's expanded state is stored in
	 * expandInx.
	 */
	protected void initTable() {
		Grid grid = gviewer.getGrid();
		
		int no = grid.getItemCount();
		
		for(int i=0; i<no; i++) {
			grid.getItem(no-i-1).dispose();
		}
		
		no = grid.getColumnCount();
		for(int i=0; i<no; i++) {
			// Positions 3 to 21 and 27 are the same ones setExpendColumnGroups uses. A group holds
			// several columns, so each position reads the flag of the group that owns it.
			switch(no-i-1){				
				case 3:
					expandInx[0] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();
					break;
				case 6:
					expandInx[1] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();
					break;
				case 9:
					expandInx[2] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();
					break;
				case 12:
					expandInx[3] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();
					break;
				case 15:
					expandInx[4] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();
					break;					
				case 18:
					expandInx[5] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();	
					break;
				case 21:
					expandInx[6] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();	
					break;
				case 27:
					expandInx[7] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();	
					break;
				case 32:						
					expandInx[8] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();
					break;
				case 35:						
					expandInx[9] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();
					break;
				case 38:						
					expandInx[10] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();
					break;
			}
			grid.getColumn(no-i-1).dispose();
		}
		
		// Groups are disposed after all their columns.
		no = grid.getColumnGroupCount();
		
		for(int i=0; i<no; i++) {
			grid.getColumnGroup(no-i-1).dispose();
		}
	}
	
	public GridTreeViewer getGviewer() {
		return gviewer;
	}	
	/**
	 * Recomputes the weight of the Cbf template in PlanOption for the selected row. It uses
	 * size-type D2 when length equals LENGTH_2 and D4 otherwise, with the template's own
	 * full/empty value. Like the listener, it first refills the detail if the row changed; a
	 * template must already be stored in PlanOption.
	 */
	public void resetNormalAverageWeight(String length) {
		IStructuredSelection selection = (IStructuredSelection) gviewer.getSelection();			
		
		Object[] obj = selection.toArray();
		
		// With nothing selected the template is left unchanged.
		if( obj.length == 0 ) return;
		
		
		for( int i=0; i<1; i++ ) {							

			int x = gviewer.getGrid().getCellSelection()[0].x;
			
			if( obj[i] instanceof InquirySumModel2 ) {
				InquirySumModel2 model = (InquirySumModel2) obj[i];							
				
				// 행이 변경된 경우 container table을 update한다.
				cbfDetailComposite.getGviewer().getGrid().deselectAll();
				if( selectedRow != gviewer.getGrid().getCellSelection()[0].y ){
					cbfDetailComposite.calculateSummary(SumContainerManager.SUM_BY_CARGO, CbfUtils.cvrtCbf2Container(cbfList, detailPodCd(model), model.oprCd, isInclOper), isInclOper);
					selectedRow = gviewer.getGrid().getCellSelection()[0].y;					
				}														
				
				// Only quantity columns (x below 9) recompute the weight; other columns only
				// refresh the detail.
				if( x < 9 ) {
					String sztp = "";
					
					if(CntrProperty.LENGTH_2.equals(length)) {
						sztp = "D2";
					} else {
						sztp = "D4";
					}
					
					Cbf cbf = PlanOption.getCbf();
					
					float weight = getAverageWeight(model, sztp, cbf.getFe());
					
					cbf.setWeight(weight);
				}
			}
		}			
	}
	
	/**
	 * Quantity-weighted average weight of the normal and empty records in cbfList that share the
	 * row's POD, size-type and full/empty value, and also its operator for an operator row.
	 * Example: records of 10.0 x 3 and 20.0 x 1 give 50 / 4 = 12.5.
	 */
	private float getAverageWeight(InquirySumModel2 model, String sztp, String fe) {
		int qty = 0 ;
		float weight = 0;
		String podCd="";
		String oprCd = "";
		
		// POD and operator are taken the same way as in the listener: a row without operator code
		// is itself the POD.
		if(NullChecker.isNullOrEmpty(model.oprCd)) {
			podCd = model.sumContext;
		}else {
			podCd = model.parent.sumContext;
			oprCd = model.sumContext;
		}
		
		for(int j=0; j < cbfList.size();j++) {
			com.evratia.server.cbf.domain.Cbf cbf = (com.evratia.server.cbf.domain.Cbf)cbfList.get(j);
			// Other cargo classes are left out of the average.
			if(cbf.getCargo().equals(CntrProperty.CARGO_NORMAL) || cbf.getCargo().equals(CntrProperty.CARGO_EMPTY)) {
				if(!"".equals(oprCd)) {
					if(cbf.getPod().equals(podCd) && cbf.getOperator().equals(oprCd) && cbf.getSztp().equals(sztp) && cbf.getFe().equals(fe)) {
						qty += cbf.getIqty();
						weight += (cbf.getWeight()*cbf.getIqty());								
					}
				}else {
					if(cbf.getPod().equals(podCd) && cbf.getSztp().equals(sztp) && cbf.getFe().equals(fe)){
						qty += cbf.getIqty();
						weight += (cbf.getWeight()*cbf.getIqty());
					}
				}								
			}
		}
		
		// With no matching quantity the result stays 0. Otherwise it is rounded to one decimal, so
		// 32 / 3 = 10.667 becomes 10.7.
		if(qty != 0) {
			weight = weight/qty;
			
			weight = Math.round(weight*10.0f)/10.0f;
		}
		
		return weight;
	}
}
