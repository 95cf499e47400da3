/*
 * Builds and keeps a tree of summary rows in a Nebula grid: one row per grouping key (the POD when
 * summing by POD), a TOTAL row, and operator child rows under them. calculateSummary adds every
 * PContainer in the given table to its row, to TOTAL and to operator children through
 * recalculateSumItem2. Then caculateLoading subtracts the VContainers returned by
 * ContainerManager, so the columns hold remaining amounts. Rows are ordered by DataHelper's port
 * or operator lists, hung under an invisible top node and set as the viewer input, and the root
 * map is passed to CbfUtils. Afterwards, refresh subtracts or restores single containers on the
 * same rows, and a cell selection drives the linked CbfDetailComposite and can set the current
 * Cbf's average weight from cbfList. arrangeColumnGroups rebuilds the column groups, carrying
 * their expanded state through expandInx.
 */
package com.evratia.client.plan.cbf.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.cbf.ui.PContainer;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.stability.NullChecker;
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

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Tree-grid panel of summary rows that owns root, the grid columns and the selection link to a
 * detail panel; calculateSummary must run before refresh, which reads root without a null check.
 */
public class CbfSumComposite extends Composite {

	/**
	 * Expanded state of the column groups, eleven slots. initExpandInx fills it from the
	 * preference, initTable saves it from the live groups before columns are disposed, and
	 * setExpendColumnGroups pushes it back to the groups.
	 */
	public boolean[] expandInx = new boolean[11];
	/**
	 * Read once in the constructor; the VContainer overloads look up bay cell sizes in it to split
	 * HC units, so it must be non-null when they run.
	 */
	protected Vessel vessel;
	protected GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	protected ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	/**
	 * Tree viewer whose Grid holds every column and row built here; exposed through getGviewer.
	 */
	private GridTreeViewer gviewer;
	/**
	 * Detail panel that is recalculated when the selected summary row changes in
	 * resetNormalAverageWeight; it has to be set through setCbfDetailComposite before a row is
	 * selected.
	 */
	private CbfDetailComposite cbfDetailComposite;
	/**
	 * Raw rows from setCbfList. resetNormalAverageWeight converts them for the detail panel, and
	 * getAverageWeight casts each element to the server-domain Cbf, so the list must hold only
	 * that type.
	 */
	private ArrayList cbfList;

	/**
	 * Grouping mode of the last calculateSummary call, compared against the SUM_BY constants of
	 * SumContainerManager.
	 */
	private String sumBy;
	/**
	 * Maps each row's sumContext to its InquirySumModel2 and is replaced on every
	 * calculateSummary; its sorted key order decides where rows go when the port or operator lists
	 * do not place them.
	 */
	protected TreeMap root;
	/**
	 * Grid row last sent to the detail panel; -1 means none yet, so the next selection always
	 * recalculates the detail.
	 */
	private int selectedRow = -1;

	/**
	 * Include-operator flag from the last calculateSummary, passed on unchanged when the detail
	 * panel is rebuilt.
	 */
	private boolean isInclOper = false;

	/**
	 * Builds the grid and its columns. initExpandInx runs before arrangeColumnGroups, so the first
	 * build starts from the preference value, because initTable finds no groups to read on an
	 * empty grid.
	 */
	public CbfSumComposite(Composite parent, int style) {
		super(parent, style);

		this.setLayout(new FillLayout());

		// SWT.VIRTUAL lets the grid create rows on demand; hash lookup keeps the element-to-item
		// mapping fast when models are updated in place.
		gviewer = new GridTreeViewer(this, SWT.VIRTUAL | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gviewer.setUseHashlookup(true);
		gviewer.setContentProvider(new InquiryContextProvider2());
		initExpandInx();
		arrangeColumnGroups();

		gviewer.getGrid().setLinesVisible(true);
		gviewer.getGrid().setHeaderVisible(true);
		gviewer.getGrid().setRowsResizeable(false); // resizing rows are not supported
		gviewer.getGrid().setLineColor(SharedColors.COLOR_200_200_200);
		gviewer.getGrid().setFont(ResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL));
		gviewer.getGrid().setItemHeight(20);
		OasisDataManager.getInstance();
		gviewer.getGrid().setCellSelectionEnabled(true);

		gviewer.addSelectionChangedListener(new CbfSelectionListener());
		gviewer.setLabelProvider(new CbfSumLabelProvider2());

		OasisDataManager.getInstance();
		this.vessel = OasisDataManager.getMyVessel();

	}

	/**
	 * Sets all eleven expand flags to the boolean preference plan.display.loading.summary; a key
	 * that was never set reads as false, the preference store default.
	 */
	public void initExpandInx() {
		boolean b = Activator.getDefault().getPreferenceStore().getBoolean("plan.display.loading.summary");
		for (int i = 0; i < 11; i++) {
			expandInx[i] = b;
		}
	}

	public void setCbfDetailComposite(CbfDetailComposite cbfDetailComposite) {
		this.cbfDetailComposite = cbfDetailComposite;
	}

	/**
	 * Rebuilds the whole summary tree from cntrs, whose values must be PContainer. Each container
	 * is added to its group row, to TOTAL and to operator children; caculateLoading then
	 * subtracts, rows are ordered, and the tree becomes the viewer input. Example: two PContainers
	 * for POD A, operator X with total quantity 3 and operator Y with 2, both normal, no hi
	 * values, not tank, size SIZE_20, give row A with cbf20 5 and children X and Y, and TOTAL with
	 * cbf20 5.
	 */
	public void calculateSummary(String sumBy, Hashtable cntrs, boolean isInclOper) {
		// A fresh map on each call, so rows from a previous summary never carry over.
		root = new TreeMap();
		this.sumBy = sumBy;
		this.isInclOper = isInclOper;

		// Row indices from the old tree no longer apply; resetting forces the next selection to
		// rebuild the detail panel.
		selectedRow = -1;
		Iterator ir = cntrs.keySet().iterator();

		// set items
		InquirySumModel2 titem = new InquirySumModel2(null, InquirySumModel2.TOTAL);
		// TOTAL is stored under its own sumContext key, so it takes part in the sorted key order
		// like any group row.
		root.put(titem.sumContext, titem);
		while (ir.hasNext()) {
			String str = ir.next().toString();
			PContainer ocntr = (PContainer) cntrs.get(str);

			// Only SUM_BY_POD sets a key. For any other sumBy the key stays the empty string, and
			// every container lands in one shared group row.
			String key = "";
			if (sumBy.equals(SumContainerManager.SUM_BY_POD)) {
				key = ocntr.pod;
			}
			// The first container of a key creates the row; later ones reuse it from root.
			InquirySumModel2 item = (InquirySumModel2) root.get(key);

			if (item == null) {
				item = new InquirySumModel2(null, key);
				item.sumBy = sumBy;
				root.put(key, item);
			}

			// Adds quantities, special-cargo counts and weights to both the group row and TOTAL;
			// the PContainer overload scales them by getTotalQty.
			recalculateSumItem2(item, ocntr, true);
			recalculateSumItem2(titem, ocntr, true);

			// The cbf20, cbf40, cbfHc and cbf45 fields take only normal cargo with empty hi1 and
			// hi2 that is not a tank, the same test as the plain branch in recalculateSumItem2;
			// any other size value adds nothing.
			if (CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()) && NullChecker.isNullOrEmpty(ocntr.getHi1()) && NullChecker.isNullOrEmpty(ocntr.getHi2())
					&& !CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type())) {
				if (CntrProperty.SIZE_20.equals(ocntr.getSize())) {
					item.cbf20 += ocntr.getTotalQty();
					titem.cbf20 += ocntr.getTotalQty();
				} else if (CntrProperty.SIZE_40.equals(ocntr.getSize())) {
					item.cbf40 += ocntr.getTotalQty();
					titem.cbf40 += ocntr.getTotalQty();
				} else if (CntrProperty.SIZE_HIGH.equals(ocntr.getSize())) {
					item.cbfHc += ocntr.getTotalQty();
					titem.cbfHc += ocntr.getTotalQty();
				} else if (CntrProperty.SIZE_45FT.equals(ocntr.getSize())) {
					item.cbf45 += ocntr.getTotalQty();
					titem.cbf45 += ocntr.getTotalQty();
				}
			}

			// => nested
			boolean hasChild = false;
			InquirySumModel2 oprItem = null;
			// Looks for this container's operator among the group row's children by sumContext; if
			// none matches, hasChild stays false and a new child is made.
			for (int i = 0; i < item.children.size(); i++) {
				oprItem = (InquirySumModel2) item.children.get(i);
				if (oprItem.sumContext.equals(ocntr.getOperator())) {
					hasChild = true;
					break;
				}
			}

			if (!hasChild) {
				oprItem = new InquirySumModel2(item, ocntr.getOperator());
				oprItem.sumBy = item.sumBy;
				item.children.add(oprItem);
			}

			// The operator child gets the same sums and the same cbf size rule as its group row,
			// and each container of the row goes into exactly one such child.
			if (oprItem != null) {
				recalculateSumItem2(oprItem, ocntr, true);
				if (CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()) && NullChecker.isNullOrEmpty(ocntr.getHi1()) && NullChecker.isNullOrEmpty(ocntr.getHi2())
						&& !CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type())) {
					if (CntrProperty.SIZE_20.equals(ocntr.getSize())) {
						oprItem.cbf20 += ocntr.getTotalQty();
					} else if (CntrProperty.SIZE_40.equals(ocntr.getSize())) {
						oprItem.cbf40 += ocntr.getTotalQty();
					} else if (CntrProperty.SIZE_HIGH.equals(ocntr.getSize())) {
						oprItem.cbfHc += ocntr.getTotalQty();
					} else if (CntrProperty.SIZE_45FT.equals(ocntr.getSize())) {
						oprItem.cbf45 += ocntr.getTotalQty();
					}
				}
			}

			// This second search, over TOTAL's children, reuses hasChild from the search above; a
			// child is created under TOTAL only when hasChild is still false after both searches.
			for (int i = 0; i < titem.children.size(); i++) {
				oprItem = (InquirySumModel2) titem.children.get(i);
				if (oprItem.sumContext.equals(ocntr.getOperator())) {
					hasChild = true;
					break;
				}
			}

			if (!hasChild) {
				oprItem = new InquirySumModel2(titem, ocntr.getOperator());
				oprItem.sumBy = ocntr.getOperator();
				titem.children.add(oprItem);
			}

			// TOTAL's operator children get recalculateSumItem2 only; their cbf size fields are
			// not added here.
			if (oprItem != null) {
				recalculateSumItem2(oprItem, ocntr, true);
			}
			// <= nested
		}

		// Runs after all adds, so the subtractions land on rows that already exist; containers
		// whose POD has no row are ignored.
		this.caculateLoading(cntrs);

		// LinkedHashMap keeps display order: rows placed by the reference lists come first, then
		// the rest in root's sorted key order.
		LinkedHashMap pmap = new LinkedHashMap();
		ir = root.keySet().iterator();

		// Port-based modes follow the order of DataHelper.getPods. Example: a pods list B, A while
		// root holds A, B and C gives rows B, A, then C with the other leftover keys.
		if (sumBy.equals(SumContainerManager.SUM_BY_POD) || sumBy.equals(SumContainerManager.SUM_BY_POL) || sumBy.equals(SumContainerManager.SUM_BY_DEST)) {
			ArrayList pods = DataHelper.getPods();
			for (int i = 0; i < pods.size(); i++) {
				PortModel pod = (PortModel) pods.get(i);
				if (root.get(pod.getPortCd()) != null) {
					pmap.put(pod.getPortCd(), root.get(pod.getPortCd()));
				}

				// Members of a group port are placed right after the group entry. A key already
				// placed keeps its first position, since LinkedHashMap put does not move existing
				// keys.
				if (pod.isGroup()) {
					for (int j = 0; j < pod.getGroupPort().size(); j++) {
						String gport = ((PortModel) pod.getGroupPort().get(j)).getPortCd();
						if (root.get(gport) != null) {
							pmap.put(gport, root.get(gport));
						}
					}
				}
			}
		} else if (sumBy.equals(SumContainerManager.SUM_BY_OPR)) {
			// Operator mode follows the favorite codes returned by DataHelper.getOprs.
			ArrayList oprs = DataHelper.getOprs();
			for (int i = 0; i < oprs.size(); i++) {
				LaneFavoriteListDomain oper = (LaneFavoriteListDomain) oprs.get(i);
				if (root.get(oper.getFavoriteCd()) != null) {
					pmap.put(oper.getFavoriteCd(), root.get(oper.getFavoriteCd()));
				}
			}
		}

		// Appends every key not yet placed, TOTAL included, in ascending TreeMap order; the null
		// check stops a placed row from being inserted twice.
		while (ir.hasNext()) {
			String str = ir.next().toString();
			if (pmap.get(str) == null) {
				pmap.put(str, root.get(str));
			}
		}

		ir = pmap.keySet().iterator();
		
		// invisible top node holding the ordered summary rows as the tree input
		InquirySumModel2 rootSumModel = new InquirySumModel2(null, null);
		while(ir.hasNext()){
			String str = ir.next().toString();
			InquirySumModel2 model = (InquirySumModel2) pmap.get(str); 
			if(model != null) {
				// Rows are reparented to the invisible top node that becomes the tree input; their
				// operator children still point at the row.
				model.parent  = rootSumModel;
				rootSumModel.children.add(model);
			}
		}
		
		
		// Setting the input replaces the grid rows with the new tree.
		gviewer.setInput(rootSumModel);

		CbfUtils.setCbfSummaryMap(root);
	}

	/**
	 * Returns the first child whose sumContext equals opr, or null when the row has none;
	 * caculateLoading uses it to reach operator rows.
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
	 * Returns null when no summary exists or no row has this key. Otherwise it returns the row's
	 * child whose sumContext equals key; failing that, it makes a parentless model for key and
	 * stores it in root, replacing the row held under that key.
	 */
	private InquirySumModel2 getSubRootModel(String key) {

		if (root == null)
			return null;
		if (((InquirySumModel2) root.get(key)) == null)
			return null;

		InquirySumModel2 parentItem = (InquirySumModel2) root.get(key);

		for (int i = 0; i < parentItem.children.size(); i++) {
			InquirySumModel2 subRoot = (InquirySumModel2) parentItem.children.get(i);
			if (subRoot.sumContext.equals(key)) {
				return subRoot;
			}
		}

		InquirySumModel2 subRoot = new InquirySumModel2(null, key);
		root.put(key, subRoot);
		return subRoot;
	}

	/**
	 * Subtracts each VContainer returned by ContainerManager.getCurrentContainers from the row
	 * keyed by its POD and from TOTAL, then from that row's operator child; a null result leaves
	 * the added sums as they are. Rows are looked up by POD, so only POD-keyed summaries get these
	 * subtractions. Example: row A with t20 5 and one full VContainer of size SIZE_20 for POD A
	 * ends with t20 and f20 one lower.
	 */
	@SuppressWarnings("deprecation")
	private void caculateLoading(Hashtable<String, PContainer> cbfMap) {
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_LI_MATCH_POL, false);
		if (cntrs == null)
			return;
		Iterator ir = cntrs.keySet().iterator();
		// calculateSummary stores TOTAL in root before calling here, so this lookup finds it.
		InquirySumModel2 titem = (InquirySumModel2) root.get(InquirySumModel2.TOTAL);

		while (ir.hasNext()) {

			VContainer cntr = (VContainer) cntrs.get(ir.next().toString());
			// Containers whose POD has no row are skipped entirely, operator child included.
			InquirySumModel2 item = (InquirySumModel2) root.get(cntr.getPod());
			if (item == null)
				continue;

			// The row and TOTAL are reduced only if some entry in cbfMap has the same POD.
			Iterator ir2 = cbfMap.values().iterator();
			boolean eq = false;
			while (ir2.hasNext()) {
				PContainer cbf = (PContainer) ir2.next();
				if (cbf.getPod().equals(cntr.getPod())) {
					eq = true;
					break;
				}
			}
			if (eq) {
				recalculateSumItem2(item, cntr, false);
				recalculateSumItem2(titem, cntr, false);
			}

			// => nested
			item = findOprChild(item, cntr.getOperator());
			// The operator child is reduced only if some entry in cbfMap has that operator, for
			// any POD; recalculateSumItem2 also skips it when its oprCd is set and differs.
			if (item != null) {
				ir2 = cbfMap.values().iterator();
				eq = false;
				while (ir2.hasNext()) {
					PContainer cbf = (PContainer) ir2.next();
					if (cbf.getOperator().equals(cntr.getOperator())) {
						eq = true;
						break;
					}
				}
				if (eq) {
					recalculateSumItem2(item, cntr, false);
				}
			}

		}// end of while

	}

	/**
	 * Adds (badd true) or removes (badd false) one VContainer on an InquirySumModel; every count
	 * moves by one and the weights by the container's weight. Quantities go by full or empty and
	 * by size, special counts by cargo type, and HC units are split by cell size.
	 */
	protected void recalculateSumItem(InquirySumModel item, VContainer ocntr, boolean badd) {
		// akslot takes over_acutal when it is a positive number; otherwise, if any over_slot
		// string is non-empty, it takes getAddSlot's result when that is positive. over_acutal
		// must be non-null and the strings numeric, since Integer.parseInt throws
		// NumberFormatException otherwise. Within this method akslot only grows, whatever badd is.
		if (ocntr.over_acutal.length() > 0 && Integer.parseInt(ocntr.over_acutal) > 0) {
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot += iover;
		} else if (ocntr.over_sloth.length() > 0 || ocntr.over_slotp.length() > 0 || ocntr.over_slots.length() > 0 || ocntr.over_slotf.length() > 0 || ocntr.over_slota.length() > 0) {
			int iover = getAddSlot(ocntr);
			if (iover > 0)
				item.akslot += iover;
		}

		// Anything that is not FE_E counts as full, in the t and f counters by size. Size is
		// compared with String.matches, so the SIZE constants act as regular expressions.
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
				// HC units take the cell size of their bay from the vessel, else the first
				// character of sztp_iso; a value equal to SIZE_20 goes to the 2h counters and
				// anything else to hc.
				String sbay = ocntr.bay;
				String cellSize = "";
				if (vessel.getBay(sbay) != null) {
					cellSize = NullChecker.fixNullString(vessel.getBay(sbay).getCellSize()).trim();
				} else if (NullChecker.fixNullString(ocntr.getSztp_iso()).length() > 0) {
					cellSize = ocntr.getSztp_iso().substring(0, 1);
				}

				if (CntrProperty.SIZE_20.equals(cellSize)) {
					if (badd) {
						item.t2h++;
						item.f2h++;
					} else {
						item.t2h--;
						item.f2h--;
					}
				} else {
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

		// Empty containers go to the e counters by size, with the same HC cell-size split as full
		// ones.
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
				String sbay = ocntr.bay;
				String cellSize = "";
				if (vessel.getBay(sbay) != null) {
					cellSize = NullChecker.fixNullString(vessel.getBay(sbay).getCellSize()).trim();
				} else if (NullChecker.fixNullString(ocntr.getSztp_iso()).length() > 0) {
					cellSize = ocntr.getSztp_iso().substring(0, 1);
				}

				if (CntrProperty.SIZE_20.equals(cellSize)) {
					if (badd) {
						item.e2h++;
					} else {
						item.e2h--;
					}
				} else {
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

		// Special counts move by one when cargo is not normal, hi1 or hi2 is set, or the container
		// is a tank; a size that matches none of the four constants changes nothing.
		if (!CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()) || !NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())
				|| CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type())) {
			int spQty = badd ? 1 : -1;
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

		// tk moves only for normal cargo in a tank container; getCargo_type and getCntr_type must
		// be non-null.
		if (ocntr.getCargo_type().equals(CntrProperty.CARGO_NORMAL) &&
				ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK)) {
			if(badd) item.tk++; else item.tk--;
		}
		// => sub..
		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
			// The cargo type picks one branch: reefer, danger, breakbulk, awkward, FRBUNDLE, or
			// the rest. Reefer also moves dg when an UN number is present and ak when any
			// over_slot value is positive.
			if (badd)
				item.rf++;
			else
				item.rf--;
			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd)
					item.dg++;
				else
					item.dg--;
			}
			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak++;
				else
					item.ak--;
			}

		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
			// dg계산
			if (badd)
				item.dg++;
			else
				item.dg--;
			// rf계산
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd)
					item.rf++;
				else
					item.rf--;
			}

			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak++;
				else
					item.ak--;
			}
			if (!NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())) {
				if (badd)
					item.dm++;
				else
					item.dm--;
			}

		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			if (badd)
				item.bb++;
			else
				item.bb--;
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)) {
			if (badd)
				item.ak++;
			else
				item.ak--;

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) { // dg계산
				if (badd)
					item.dg++;
				else
					item.dg--;

			}
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {// rf계산
				if (badd)
					item.rf++;
				else
					item.rf--;
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {
			if (badd)
				item.fr++;
			else
				item.fr--;
		} else {
			// hi계산
			if (!NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())) {
				if (badd)
					item.dm++;
				else
					item.dm--;
			} else { // ac계산
				if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
					if (badd)
						item.ak++;
					else
						item.ak--;
				}
			}
		}

		// etwgt takes empties and ftwgt the rest, while twgt moves by the same weight either way,
		// so twgt equals etwgt plus ftwgt for items fed only by this method.
		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (badd)
				item.etwgt += ocntr.weight;
			else
				item.etwgt -= ocntr.weight;
		} else {
			if (badd)
				item.ftwgt += ocntr.weight;
			else
				item.ftwgt -= ocntr.weight;
		}

		if (badd)
			item.twgt += ocntr.weight;
		else
			item.twgt -= ocntr.weight;
	}

	/**
	 * PContainer version of recalculateSumItem: each count moves by getTotalQty instead of one,
	 * but weights still move by the single weight field. Example: total quantity 3, weight 20.0,
	 * normal plain unit of size SIZE_40, full, badd true gives t40 and f40 +3 and ftwgt and twgt
	 * +20.0.
	 */
	protected void recalculateSumItem(InquirySumModel item, PContainer ocntr, boolean badd) {
		if (ocntr.over_acutal.length() > 0 && Integer.parseInt(ocntr.over_acutal) > 0) {
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot += iover;
		} else if (ocntr.over_sloth.length() > 0 || ocntr.over_slotp.length() > 0 || ocntr.over_slots.length() > 0 || ocntr.over_slotf.length() > 0 || ocntr.over_slota.length() > 0) {
			int iover = getAddSlot(ocntr);
			if (iover > 0)
				item.akslot += iover;
		}

		// Plain units count into t and f by size whether full or empty; every other unit goes to
		// sp by size.
		if (CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()) && NullChecker.isNullOrEmpty(ocntr.getHi1()) && NullChecker.isNullOrEmpty(ocntr.getHi2())
				&& !CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type())) { // /general is no hi/ac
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
		} else {// special (EM included)
			int spQty = ocntr.getTotalQty() * (badd ? 1 : -1);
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

		// Empties are also counted by size in the e counters; HC has no cell-size split in this
		// overload and goes to ehc.
		if (CntrProperty.FE_E.equals(ocntr.getFe())) {
			int qty = ocntr.getTotalQty() * (badd ? 1 : -1);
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

		// => sub..
		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
			if (badd)
				item.rf += ocntr.getTotalQty();
			else
				item.rf -= ocntr.getTotalQty();

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd)
					item.dg += ocntr.getTotalQty();
				else
					item.dg -= ocntr.getTotalQty();
			}
			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak += ocntr.getTotalQty();
				else
					item.ak -= ocntr.getTotalQty();
			}

		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
			// dg계산
			if (badd)
				item.dg += ocntr.getTotalQty();
			else
				item.dg -= ocntr.getTotalQty();
			// rf계산
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd)
					item.rf += ocntr.getTotalQty();
				else
					item.rf -= ocntr.getTotalQty();
			}

			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak += ocntr.getTotalQty();
				else
					item.ak -= ocntr.getTotalQty();
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			if (badd)
				item.bb += ocntr.getTotalQty();
			else
				item.bb -= ocntr.getTotalQty();
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)) {
			if (badd)
				item.ak += ocntr.getTotalQty();
			else
				item.ak -= ocntr.getTotalQty();

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) { // dg계산
				if (badd)
					item.dg += ocntr.getTotalQty();
				else
					item.dg -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {// rf계산
				if (badd)
					item.rf += ocntr.getTotalQty();
				else
					item.rf -= ocntr.getTotalQty();
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {
			if (badd)
				item.fr += ocntr.getTotalQty();
			else
				item.fr -= ocntr.getTotalQty();
		} else if (!ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER) && ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK)) {
			// Tank containers reach tk only when no earlier cargo-type branch matched, so a reefer
			// tank counts as rf and not tk.
			if (badd)
				item.tk += ocntr.getTotalQty();
			else
				item.tk -= ocntr.getTotalQty();
		} else {
			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak += ocntr.getTotalQty();
				else
					item.ak -= ocntr.getTotalQty();
			}
		}

		// hi계산
		if (!NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())) {
			// hi values move dm for every cargo type here, after the branch, whereas the
			// VContainer overload checks them only for danger and the last case.
			if (badd)
				item.dm += ocntr.getTotalQty();
			else
				item.dm -= ocntr.getTotalQty();
		}

		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (badd)
				item.etwgt += ocntr.weight;
			else
				item.etwgt -= ocntr.weight;
		} else {
			if (badd)
				item.ftwgt += ocntr.weight;
			else
				item.ftwgt -= ocntr.weight;
		}

		if (badd)
			item.twgt += ocntr.weight;
		else
			item.twgt -= ocntr.weight;
	}

	/**
	 * Same as recalculateSumItem for VContainer but on an InquirySumModel2, with an operator guard
	 * and a wider tk rule; caculateLoading and refresh use it to subtract or restore single
	 * containers.
	 */
	protected void recalculateSumItem2(InquirySumModel2 item, VContainer ocntr, boolean badd) {
		// A model bound to an operator (non-empty oprCd) ignores containers of other operators, so
		// a call on an operator child with a mismatched container changes nothing.
		if (!NullChecker.isNullOrEmpty(item.oprCd) && !item.oprCd.equals(ocntr.getOperator()))
			return;
		if (ocntr.over_acutal.length() > 0 && Integer.parseInt(ocntr.over_acutal) > 0) {
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot += iover;
		} else if (ocntr.over_sloth.length() > 0 || ocntr.over_slotp.length() > 0 || ocntr.over_slots.length() > 0 || ocntr.over_slotf.length() > 0 || ocntr.over_slota.length() > 0) {
			int iover = getAddSlot(ocntr);
			if (iover > 0)
				item.akslot += iover;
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
				String sbay = ocntr.bay;
				String cellSize = "";
				if (vessel.getBay(sbay) != null) {
					cellSize = NullChecker.fixNullString(vessel.getBay(sbay).getCellSize()).trim();
				} else if (NullChecker.fixNullString(ocntr.getSztp_iso()).length() > 0) {
					cellSize = ocntr.getSztp_iso().substring(0, 1);
				}

				if (CntrProperty.SIZE_20.equals(cellSize)) {
					if (badd) {
						item.t2h++;
						item.f2h++;
					} else {
						item.t2h--;
						item.f2h--;
					}
				} else {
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
				String sbay = ocntr.bay;
				String cellSize = "";
				if (vessel.getBay(sbay) != null) {
					cellSize = NullChecker.fixNullString(vessel.getBay(sbay).getCellSize()).trim();
				} else if (NullChecker.fixNullString(ocntr.getSztp_iso()).length() > 0) {
					cellSize = ocntr.getSztp_iso().substring(0, 1);
				}

				if (CntrProperty.SIZE_20.equals(cellSize)) {
					if (badd) {
						item.e2h++;
					} else {
						item.e2h--;
					}
				} else {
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

		if (!CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()) || !NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())
				|| CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type())) {
			int spQty = badd ? 1 : -1;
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

		// tk moves for any tank container whatever its cargo; otherwise it moves for a cargo type
		// equal to CNTR_TANK2.
		if (ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK)) {
			if(badd) item.tk++; else item.tk--;

		}else if (ocntr.getCargo_type().equals(CntrProperty.CNTR_TANK2)) {
			if (badd)
				item.tk++;
			else
				item.tk--;
		}

		// => sub..
		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
			if (badd)
				item.rf++;
			else
				item.rf--;

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd)
					item.dg++;
				else
					item.dg--;
			}
			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak++;
				else
					item.ak--;
			}

		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
			// dg계산
			if (badd)
				item.dg++;
			else
				item.dg--;
			// rf계산
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd)
					item.rf++;
				else
					item.rf--;
			}

			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak++;
				else
					item.ak--;
			}
			if (!NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())) {
				if (badd)
					item.dm++;
				else
					item.dm--;
			}

		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			if (badd)
				item.bb++;
			else
				item.bb--;
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)) {
			if (badd)
				item.ak++;
			else
				item.ak--;

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) { // dg계산
				if (badd)
					item.dg++;
				else
					item.dg--;

			}
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {// rf계산
				if (badd)
					item.rf++;
				else
					item.rf--;
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {
			if (badd)
				item.fr++;
			else
				item.fr--;
		} else {
			// hi계산
			if (!NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())) {
				if (badd)
					item.dm++;
				else
					item.dm--;
			} else { // ac계산
				if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
						|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
					if (badd)
						item.ak++;
					else
						item.ak--;
				}
			}
		}

		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (badd)
				item.etwgt += ocntr.weight;
			else
				item.etwgt -= ocntr.weight;
		} else {
			if (badd)
				item.ftwgt += ocntr.weight;
			else
				item.ftwgt -= ocntr.weight;
		}

		if (badd)
			item.twgt += ocntr.weight;
		else
			item.twgt -= ocntr.weight;
	}

	/**
	 * Adds or removes a PContainer on an InquirySumModel2 during calculateSummary, with counts and
	 * weights scaled by getTotalQty. Unlike the VContainer overload it has no operator guard, so
	 * callers choose the right child.
	 */
	protected void recalculateSumItem2(InquirySumModel2 item, PContainer ocntr, boolean badd) {

		// akslot takes one unit's extra slots from over_acutal or getAddSlot, with no getTotalQty
		// factor and no dependence on badd.
		if (ocntr.over_acutal.length() > 0 && Integer.parseInt(ocntr.over_acutal) > 0) {
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot += iover;
		} else if (ocntr.over_sloth.length() > 0 || ocntr.over_slotp.length() > 0 || ocntr.over_slots.length() > 0 || ocntr.over_slotf.length() > 0 || ocntr.over_slota.length() > 0) {
			int iover = getAddSlot(ocntr);
			if (iover > 0)
				item.akslot += iover;
		}

		if (CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()) && NullChecker.isNullOrEmpty(ocntr.getHi1()) && NullChecker.isNullOrEmpty(ocntr.getHi2())
				&& !CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type())) {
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
		} else {// special (EM included)
			int spQty = ocntr.getTotalQty() * (badd ? 1 : -1);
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
			int qty = ocntr.getTotalQty() * (badd ? 1 : -1);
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

		// => sub..
		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
			if (badd)
				item.rf += ocntr.getTotalQty();
			else
				item.rf -= ocntr.getTotalQty();

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd)
					item.dg += ocntr.getTotalQty();
				else
					item.dg -= ocntr.getTotalQty();
			}
			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak += ocntr.getTotalQty();
				else
					item.ak -= ocntr.getTotalQty();
			}

		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
			// dg계산
			if (badd)
				item.dg += ocntr.getTotalQty();
			else
				item.dg -= ocntr.getTotalQty();
			// rf계산
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd)
					item.rf += ocntr.getTotalQty();
				else
					item.rf -= ocntr.getTotalQty();
			}

			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak += ocntr.getTotalQty();
				else
					item.ak -= ocntr.getTotalQty();
			}
			// Danger cargo in a tank container also moves tk in this overload.
			if (ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK)) {
				if (badd)
					item.tk += ocntr.getTotalQty();
				else
					item.tk -= ocntr.getTotalQty();
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			if (badd)
				item.bb += ocntr.getTotalQty();
			else
				item.bb -= ocntr.getTotalQty();
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)) {
			if (badd)
				item.ak += ocntr.getTotalQty();
			else
				item.ak -= ocntr.getTotalQty();

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) { // dg계산
				if (badd)
					item.dg += ocntr.getTotalQty();
				else
					item.dg -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {// rf계산
				if (badd)
					item.rf += ocntr.getTotalQty();
				else
					item.rf -= ocntr.getTotalQty();
			}

		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {
			if (badd)
				item.fr += ocntr.getTotalQty();
			else
				item.fr -= ocntr.getTotalQty();
		} else if (!ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER) && ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK)) {
			if (badd)
				item.tk += ocntr.getTotalQty();
			else
				item.tk -= ocntr.getTotalQty();
		} else {
			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak += ocntr.getTotalQty();
				else
					item.ak -= ocntr.getTotalQty();
			} else {
				// FLEXIBAG cargo reaches fb only through this last branch, and only when it has no
				// positive over_slot value.
				if (ocntr.cargo_type.equals(CntrProperty.CARGO_FLEXIBAG)) {
					if (badd)
						item.fb += ocntr.getTotalQty();
					else
						item.fb -= ocntr.getTotalQty();
				}
			}
		}

		// hi계산
		if (!NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())) {
			if (badd)
				item.dm += ocntr.getTotalQty();
			else
				item.dm -= ocntr.getTotalQty();
		}

		// Weight is per unit here and is multiplied by getTotalQty. Example: weight 12.5, quantity
		// 4, normal full, badd true gives ftwgt and twgt +50.0. Full units of non-normal cargo
		// change neither ftwgt nor twgt.
		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (badd)
				item.etwgt += ocntr.weight * ocntr.getTotalQty();
			else
				item.etwgt -= ocntr.weight * ocntr.getTotalQty();
		} else {
			if (CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type())) {
				if (badd)
					item.ftwgt += ocntr.weight * ocntr.getTotalQty();
				else
					item.ftwgt -= ocntr.weight * ocntr.getTotalQty();
			}
		}

		// twgt takes only empties and normal cargo, so it stays equal to etwgt plus ftwgt.
		if (ocntr.fe.equals(CntrProperty.FE_E) || CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type())) {
			if (badd)
				item.twgt += ocntr.weight * ocntr.getTotalQty();
			else
				item.twgt -= ocntr.weight * ocntr.getTotalQty();
		}
	}

	/**
	 * Same counting as recalculateSumItem for PContainer but on an InquirySumModel2: counts scale
	 * by getTotalQty, weights move by the single weight field, and full non-normal units still
	 * count in ftwgt and twgt.
	 */
	protected void recalculateSumOprItem(InquirySumModel2 item, PContainer ocntr, boolean badd) {
		if (ocntr.over_acutal.length() > 0 && Integer.parseInt(ocntr.over_acutal) > 0) {
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot += iover;
		} else if (ocntr.over_sloth.length() > 0 || ocntr.over_slotp.length() > 0 || ocntr.over_slots.length() > 0 || ocntr.over_slotf.length() > 0 || ocntr.over_slota.length() > 0) {
			int iover = getAddSlot(ocntr);
			if (iover > 0)
				item.akslot += iover;
		}

		if (CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()) && NullChecker.isNullOrEmpty(ocntr.getHi1()) && NullChecker.isNullOrEmpty(ocntr.getHi2())
				&& !CntrProperty.CNTR_TANK.equals(ocntr.getCntr_type())) { // /general is no hi/ac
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
		} else {// special (EM included)
			int spQty = ocntr.getTotalQty() * (badd ? 1 : -1);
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
			int qty = ocntr.getTotalQty() * (badd ? 1 : -1);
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

		// => sub..
		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
			if (badd)
				item.rf += ocntr.getTotalQty();
			else
				item.rf -= ocntr.getTotalQty();

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) {
				if (badd)
					item.dg += ocntr.getTotalQty();
				else
					item.dg -= ocntr.getTotalQty();
			}
			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak += ocntr.getTotalQty();
				else
					item.ak -= ocntr.getTotalQty();
			}

		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
			// dg계산
			if (badd)
				item.dg += ocntr.getTotalQty();
			else
				item.dg -= ocntr.getTotalQty();
			// rf계산
			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {
				if (badd)
					item.rf += ocntr.getTotalQty();
				else
					item.rf -= ocntr.getTotalQty();
			}

			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak += ocntr.getTotalQty();
				else
					item.ak -= ocntr.getTotalQty();
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			if (badd)
				item.bb += ocntr.getTotalQty();
			else
				item.bb -= ocntr.getTotalQty();
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)) {
			if (badd)
				item.ak += ocntr.getTotalQty();
			else
				item.ak -= ocntr.getTotalQty();

			if (!NullChecker.isNullOrEmpty(ocntr.getUnno())) { // dg계산
				if (badd)
					item.dg += ocntr.getTotalQty();
				else
					item.dg -= ocntr.getTotalQty();
			}

			if (!NullChecker.isNullOrEmpty(ocntr.getTemp())) {// rf계산
				if (badd)
					item.rf += ocntr.getTotalQty();
				else
					item.rf -= ocntr.getTotalQty();
			}
		} else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {
			if (badd)
				item.fr += ocntr.getTotalQty();
			else
				item.fr -= ocntr.getTotalQty();
		} else if (!ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER) && ocntr.getCntr_type().equals(CntrProperty.CNTR_TANK)) {
			if (badd)
				item.tk += ocntr.getTotalQty();
			else
				item.tk -= ocntr.getTotalQty();
		} else {
			// ac계산
			if (NullChecker.fixNullStringToZeroInt(ocntr.getOver_slota()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotf()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_slotp()) > 0 || NullChecker.fixNullStringToZeroInt(ocntr.getOver_slots()) > 0
					|| NullChecker.fixNullStringToZeroInt(ocntr.getOver_sloth()) > 0) {
				if (badd)
					item.ak += ocntr.getTotalQty();
				else
					item.ak -= ocntr.getTotalQty();
			}
		}

		// hi계산
		if (!NullChecker.isNullOrEmpty(ocntr.getHi1()) || !NullChecker.isNullOrEmpty(ocntr.getHi2())) {
			if (badd)
				item.dm += ocntr.getTotalQty();
			else
				item.dm -= ocntr.getTotalQty();
		}

		if (ocntr.fe.equals(CntrProperty.FE_E)) {
			if (badd)
				item.etwgt += ocntr.weight;
			else
				item.etwgt -= ocntr.weight;
		} else {
			if (badd)
				item.ftwgt += ocntr.weight;
			else
				item.ftwgt -= ocntr.weight;
		}

		if (badd)
			item.twgt += ocntr.weight;
		else
			item.twgt -= ocntr.weight;
	}

	/**
	 * Rebuilds all columns through arrangeColumnGroups2, widens every column of positive width by
	 * 10 pixels, and clears PlanOption's type-changed flag. Example: a 40-pixel quantity column
	 * ends at 50, and a 160-pixel summary column at 170.
	 */
	protected void arrangeColumnGroups() {

		Activator.getDefault().getPreferenceStore();
		arrangeColumnGroups2();
        
        for(GridColumn column:gviewer.getGrid().getColumns()) {
        	if(column.getWidth() > 0) column.setWidth(column.getWidth() + 10);
        }
		PlanOption.setTypeChanged(false);
	}

	/**
	 * Lays out the Sum.by tree column, then the Remain Quantity, Remain - Special Quantity and
	 * C.B.F. Quantity groups, then two C.B.F. groups. Column indices come out as 0 for Sum.by, 1
	 * to 9, 10 to 19, 20 to 24, 25 to 26 and 27 to 28, which initTable, setExpendColumnGroups and
	 * resetNormalAverageWeight rely on.
	 */
	private void arrangeColumnGroups2() {

		// initTable first saves group expansion into expandInx, then clears the old rows, columns
		// and groups.
		this.initTable();
		Activator.getDefault().getPreferenceStore();
		GridColumnGroup columnGroup = null;
		GridColumn column = new GridColumn(gviewer.getGrid(), SWT.CENTER);
		column.setWidth(90);
		column.setText("Sum.by");
		column.setHeaderRenderer(headerRenderer);
		column.setCellRenderer(new CellRenderer_Center());
		// setTree makes this the column that draws the tree expand controls for operator child
		// rows.
		column.setTree(true);

		// A toggle group shows its detail columns while expanded and its summary columns while
		// collapsed.
		columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setText("Remain Quantity");
		columnGroup.setHeaderRenderer(groupHeaderRenderer);

		column = setColumn(columnGroup, "20(F)", 40);
		column = setColumn(columnGroup, "20(E)", 40);
		column = setColumn(columnGroup, "40(F)", 40);
		column = setColumn(columnGroup, "40(E)", 40);
		column = setColumn(columnGroup, "HC(F)", 40);
		column = setColumn(columnGroup, "HC(E)", 40);
		column = setColumn(columnGroup, "45(F)", 40);
		column = setColumn(columnGroup, "45(E)", 40);

		// Summary-only column: setDetail false hides it while the group is expanded, and
		// setSummary true shows it while collapsed.
		column = new GridColumn(columnGroup, SWT.CENTER);
		column.setText("Remain Quantity - TOTAL");
		column.setWidth(160);
		column.setDetail(false);
		column.setSummary(true);
		column.setHeaderRenderer(headerRenderer);
		/////////////////
		columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setText("Remain - Special Quantity");
		columnGroup.setHeaderRenderer(groupHeaderRenderer);
		column = setColumn(columnGroup, "RF", 35);
		// Special-cargo columns carry the icon that OasisUtilHelper.getCargoImage returns for each
		// cargo constant; TK loads a bundled image by path instead.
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
		///////////////////////////////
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

		///////////////////////////////
		columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setText("C.B.F.");
		columnGroup.setHeaderRenderer(groupHeaderRenderer);
		// Each C.B.F. group pairs a detail and a summary column with the same title, so the value
		// shows in both states.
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
		column = setColumn(columnGroup, "Total Wgt", 100);

		column = new GridColumn(columnGroup, SWT.CENTER);
		column.setText("Total Wgt");
		column.setWidth(100);
		column.setDetail(false);
		column.setSummary(true);
		column.setHeaderRenderer(headerRenderer);

	}

	/**
	 * Creates a detail column in the group with right-aligned style, a centered cell renderer and
	 * setSummary false, so it shows only while the group is expanded.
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
	 * Builds one toggle group with an F detail column and a summary column titled like the group
	 * and 1.6 times as wide; the int cast truncates, so width 45 gives 72 and width 33 gives 52.
	 */
	protected void setColumnGroup(String text, int width) {
		final GridColumnGroup columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setHeaderRenderer(groupHeaderRenderer);
		columnGroup.setText(text);
		GridColumn column = setColumn(columnGroup, "F", width);
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText(text);
		column.setWidth((int) (width * 1.6));
		column.setDetail(false);
		column.setSummary(true);
		column.setHeaderRenderer(headerRenderer);
		column.setCellRenderer(new CellRenderer_Center());
	}

	/**
	 * Applies expandInx slots 0 to 7 to the groups owning columns 3, 6, 9, 12, 15, 18, 21 and 27.
	 * Several of these columns share a group, so the last slot applied wins: slot 2 sets Remain
	 * Quantity, slot 5 the special group, slot 6 C.B.F. Quantity and slot 7 Total Wgt.
	 */
	public void setExpendColumnGroups(boolean b) {

		Grid grid = gviewer.getGrid();
		int index = 0;
		grid.getColumn(3 + index).getColumnGroup().setExpanded(expandInx[0]);
		grid.getColumn(6 + index).getColumnGroup().setExpanded(expandInx[1]);
		grid.getColumn(9 + index).getColumnGroup().setExpanded(expandInx[2]);
		grid.getColumn(12 + index).getColumnGroup().setExpanded(expandInx[3]);
		grid.getColumn(15 + index).getColumnGroup().setExpanded(expandInx[4]);
		grid.getColumn(18 + index).getColumnGroup().setExpanded(expandInx[5]);
		grid.getColumn(21 + index).getColumnGroup().setExpanded(expandInx[6]);
		grid.getColumn(27 + index).getColumnGroup().setExpanded(expandInx[7]);
	}

	public void setCbfList(ArrayList cbfList) {
		this.cbfList = cbfList;
	}

	/**
	 * Applies VContainers to the rows already built, then redraws. b true subtracts them and b
	 * false adds them back, the same direction caculateLoading used. Each container changes the
	 * row whose sumContext is its POD, TOTAL, and the operator child under that POD; root must
	 * exist and list must hold only VContainer.
	 */
	public void refresh(ArrayList list, boolean b) {
		InquirySumModel2 titem = (InquirySumModel2) root.get(InquirySumModel2.TOTAL);

		for (VContainer cntr : (ArrayList<VContainer>) list) {
			for (GridItem item : gviewer.getGrid().getItems()) {
				InquirySumModel2 model = (InquirySumModel2) item.getData();
				if (model != null && cntr.getPod().equals(model.sumContext)) {
					recalculateSumItem2(model, cntr, !b);
					recalculateSumItem2(titem, cntr, !b);
				}
				// Operator children are recognized by a non-empty oprCd and match by their
				// parent's POD and their own sumContext; recalculateSumItem2's oprCd guard also
				// applies.
				if (model != null && !NullChecker.isNullOrEmpty(model.oprCd) && cntr.getPod().equals(model.parent.sumContext) && cntr.getOperator().equals(model.sumContext)) {
					recalculateSumItem2(model, cntr, !b);
				}
			}
		}
		// The models were changed in place, so a viewer refresh is needed to redraw the labels.
		this.gviewer.refresh();
	}

	/**
	 * Computes extra slots from the over_slot strings: x from over_slots and over_slotp, y from
	 * over_sloth, z from over_slotf and over_slota, each pair summed when both are set. The
	 * positive dimensions pick a formula, then 2 is subtracted for sizes other than 2 (floored at
	 * 0), or 1 for size 2. Example: x 1, y 0, z 2, size 4 gives (1+1)*(2+1) = 6, minus 2 = 4; with
	 * size 2 it gives 5.
	 */
	protected int getAddSlot(VContainer cntr) {
		int slot = 1;
		int x = 0, y = 0, z = 0;
		if (!StringUtils.isEmpty(cntr.getOver_slots()) && !StringUtils.isEmpty(cntr.getOver_slotp())) {
			x = Integer.parseInt(cntr.getOver_slots()) + Integer.parseInt(cntr.getOver_slotp());
		} else if (!StringUtils.isEmpty(cntr.getOver_slots())) {
			x = Integer.parseInt(cntr.getOver_slots());
		} else if (!StringUtils.isEmpty(cntr.getOver_slotp())) {
			x = Integer.parseInt(cntr.getOver_slotp());
		}
		if (!StringUtils.isEmpty(cntr.getOver_sloth())) {
			y = Integer.parseInt(cntr.getOver_sloth());
		}
		if (!StringUtils.isEmpty(cntr.getOver_slotf()) && !StringUtils.isEmpty(cntr.getOver_slota())) {
			z = Integer.parseInt(cntr.getOver_slotf()) + Integer.parseInt(cntr.getOver_slota());
		} else if (!StringUtils.isEmpty(cntr.getOver_slotf())) {
			z = Integer.parseInt(cntr.getOver_slotf());
		} else if (!StringUtils.isEmpty(cntr.getOver_slota())) {
			z = Integer.parseInt(cntr.getOver_slota());
		}

		// Two or three positive dimensions multiply their (n+1) factors; one positive dimension
		// gives its value plus one. The x with y case and the single-dimension case double for
		// sizes other than 2. Example: x 1, y 1, size 4 gives 2*2*2 = 8, minus 2 = 6.
		if (x * y * z > 0) {
			slot = (x + 1) * (y + 1) * (z + 1);
		} else if (x * y > 0) {
			slot = (x + 1) * (y + 1);
			if (!"2".equals(cntr.getSize()))
				slot = slot * 2;
		} else if (x * z > 0) {
			slot = (x + 1) * (z + 1);
		} else if (y * z > 0) {
			slot = (y + 1) * (z + 1);
		} else if (x + y + z > 0) {
			slot = x + y + z + 1;
			if (!"2".equals(cntr.getSize()))
				slot = slot * 2;
		}
		// With every string empty, slot stays 1, so the result is 0 for size 2 and, after -1 is
		// clamped, 0 for other sizes; a size-2 result cannot go below 0 because slot is at least
		// 1.
		if (!"2".equals(cntr.getSize())) {
			slot = slot - 2;
			if (slot < 0)
				slot = 0;
		} else {
			slot = slot - 1;
		}
		return slot;
	}

	/**
	 * Disposes every row, column and column group, saving the expanded state of selected columns'
	 * groups into expandInx just before each column goes.
	 */
	protected void initTable() {
		Grid grid = gviewer.getGrid();
		int no = grid.getItemCount();
		// Disposal runs from the last index down, so every index still to be visited stays valid.
		for (int i = 0; i < no; i++) {
			grid.getItem(no - i - 1).dispose();
		}
		no = grid.getColumnCount();
		for (int i = 0; i < no; i++) {
			// With the arrangeColumnGroups2 layout, columns 3, 6 and 9 belong to Remain Quantity,
			// 12, 15 and 18 to the special group, 21 to C.B.F. Quantity and 27 to Total Wgt, the
			// same columns setExpendColumnGroups writes back.
			switch (no - i - 1) {
			case 3:
				expandInx[0] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			case 6:
				expandInx[1] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			case 9:
				expandInx[2] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			case 12:
				expandInx[3] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			case 15:
				expandInx[4] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			case 18:
				expandInx[5] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			case 21:
				expandInx[6] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			case 27:
				expandInx[7] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			case 32:
				expandInx[8] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			case 35:
				expandInx[9] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			case 38:
				expandInx[10] = grid.getColumn(no - i - 1).getColumnGroup().getExpanded();
				break;
			}
			grid.getColumn(no - i - 1).dispose();
		}
		// Groups are disposed after their columns, also in reverse index order.
		no = grid.getColumnGroupCount();
		for (int i = 0; i < no; i++) {
			grid.getColumnGroup(no - i - 1).dispose();
		}

	}

	public GridTreeViewer getGviewer() {
		return gviewer;
	}

	/**
	 * Handles a cell selection. When the row changed, it rebuilds the detail panel for the
	 * selected row; for a click in columns 0 to 8 of a POD row or its operator child, it sets the
	 * current Cbf's weight to an average from cbfList. length picks the size type: LENGTH_2 gives
	 * D2, anything else D4.
	 */
	public void resetNormalAverageWeight(String length) {
		
		
        // Returns when nothing is selected; the cell selection read below must then hold at least
        // one cell.
        IStructuredSelection selection = (IStructuredSelection) this.gviewer.getSelection();
        Object[] obj = selection.toArray();
        if (obj.length == 0) {
            return;
        }

		// Only the first selected element is handled.
		for (int i = 0; i < 1; i++) {
			// x is the column of the first selected cell and decides below whether a weight is
			// written.
			int x = this.gviewer.getGrid().getCellSelection()[0].x;

			if (obj[i] instanceof InquirySumModel2) {
				InquirySumModel2 model = (InquirySumModel2) obj[i];

				// The detail grid's selection is cleared on every click, even when its contents
				// are kept.
				this.cbfDetailComposite.getGviewer().getGrid().deselectAll();
				if (this.selectedRow != this.gviewer.getGrid().getCellSelection()[0].y) {
					 	// The detail panel is summed by cargo from the CBF rows converted for this
					 	// row's POD and oprCd; a sumContext equal to the literal ZZZZZ is passed
					 	// as an empty string.
					 	this.cbfDetailComposite.calculateSummary(SumContainerManager.SUM_BY_CARGO,
							CbfUtils.cvrtCbf2Container(this.cbfList, ("ZZZZZ".equals(model.sumContext)) ? "" : model.sumContext, model.oprCd, isInclOper), this.isInclOper);
					 	
					// Remembering the grid row lets repeated clicks in the same row keep the
					// detail panel as it is.
					this.selectedRow = this.gviewer.getGrid().getCellSelection()[0].y;
				}

				// Columns 0 to 8 are Sum.by and the eight remain-quantity detail columns. Only a
				// click there, outside the TOTAL row and its operator rows, writes an average
				// weight into the current CBF.
				if (x < 9) {
					String sztp = "";
					if (CntrProperty.LENGTH_2.equals(length)) {
						sztp = "D2";
					} else {
						sztp = "D4";
					}
					Cbf cbf = PlanOption.getCbf();
					// Rows under TOTAL are skipped: the TOTAL row itself and any child whose
					// parent is TOTAL.
					boolean underTotal = InquirySumModel2.TOTAL.equals(model.sumContext)
							|| (model.parent != null && InquirySumModel2.TOTAL.equals(model.parent.sumContext));
					if (!underTotal) {
						// Uses the fe of the current Cbf from PlanOption, so the average matches
						// its full or empty status.
						float weight = getAverageWeight(model, sztp, cbf.getFe());
						cbf.setWeight(weight);
					}
				}
			}
		}
		

	}

	/**
	 * Weighted average weight of the normal or empty CBF rows that match the model's POD, the size
	 * type and fe, and also the operator for an operator child; returns 0 when nothing matches.
	 * Example: rows of quantity 2 at 10.0 and 1 at 12.5 sum to 32.5 over 3.
	 */
	private float getAverageWeight(InquirySumModel2 model, String sztp, String fe) {
		int qty = 0;
		float weight = 0;
		String podCd = "";
		String oprCd = "";

		// A row without oprCd is a POD row and filters by POD only; an operator child takes the
		// POD from its parent and the operator from its own sumContext.
		if (NullChecker.isNullOrEmpty(model.oprCd)) {
			podCd = model.sumContext;
		} else {
			podCd = model.parent.sumContext;
			oprCd = model.sumContext;
		}

		for (int j = 0; j < this.cbfList.size(); j++) {
			com.evratia.server.cbf.domain.Cbf cbf = (com.evratia.server.cbf.domain.Cbf) this.cbfList.get(j);
			// Only NORMAL and EMPTY cargo rows enter the average; getCargo, getPod, getOperator,
			// getSztp and getFe must be non-null for the equals calls.
			if (cbf.getCargo().equals(CntrProperty.CARGO_NORMAL) || cbf.getCargo().equals(CntrProperty.CARGO_EMPTY)) {
				if (!"".equals(oprCd)) {
					if (cbf.getPod().equals(podCd) && cbf.getOperator().equals(oprCd) && cbf.getSztp().equals(sztp) && cbf.getFe().equals(fe)) {
						qty += cbf.getIqty();
						weight += cbf.getWeight() * cbf.getIqty();
					}
				} else {
					if (cbf.getPod().equals(podCd) && cbf.getSztp().equals(sztp) && cbf.getFe().equals(fe)) {
						qty += cbf.getIqty();
						weight += cbf.getWeight() * cbf.getIqty();
					}
				}
			}
		}  
		// When qty is 0 the division is skipped and the sum is returned as is, which is 0 when no
		// row matched.
		if (qty != 0) {
			weight = weight / (float) qty;
			// Rounds to one decimal by scaling by 10: 32.5 over 3 is 10.833, 108.33 rounds to 108,
			// and dividing by 10 gives 10.8.
			weight = Math.round(weight * 10) / (float) 10;
		}
		return weight;
	}

}
