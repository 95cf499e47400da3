/*
 * Shows the CBF summary in the plan client and keeps a tree of loading counts, grouped by port of
 * discharge and operator, up to date. createPartControl takes the grids and combos the parent view
 * builds, adds double-click handlers to the six cargo grids, and seeds the open schedule from the
 * current indicator. Double-clicking a row pushes its port, operator, size, container type, cargo
 * type and handling instruction into the shared PlanOption settings through the change* methods.
 * Those methods also update an open PlanStatusView and an open weight group dialog. The
 * constructor registers the view with CntrChangeController and dispose removes it. setTree and
 * changeCntrs pass each container to setCbfTable, which counts it on matching rows or creates the
 * rows that are missing.
 */
package com.evratia.client.plan.cbf.ui.part;

import com.evratia.client.cbf.ui.sum.CBFSummaryTreeModel;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.dialog.pallet.WeightGroupDialog;
import com.evratia.client.plan.menu.ui.part.IPlanOptionListener;
import com.evratia.client.plan.menu.ui.part.PlanStatusView;
import com.evratia.client.plan.tool.sum.view.SummaryTableModel;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ICntrChangeListener;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.server.cbf.domain.ModelCbfViewListDomain;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * CBF Summary View
 */
public class CBF_SummaryView extends com.evratia.client.cbf.ui.view.CBF_SummaryView implements ICntrChangeListener,
		IPlanOptionListener {
	public final static String ID = "com.evratia.client.plan.cbf.ui.part.CBF_SummaryView";
	public final static String HEAD = "CBF Summary";

	/**
	 * Disposed in dispose, together with removing the listener registration.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());

	/**
	 * Filled in createPartControl from the controls the parent view creates, and null until then.
	 */
	private GridTreeViewer gridTreeViewer_cbf = null;

	private GridTableViewer viewerDG = null;
	private GridTableViewer viewerBB = null;
	private GridTableViewer viewerAK = null;
	private GridTableViewer viewerHI = null;
	private GridTableViewer viewerRF = null;
	private GridTableViewer viewerBN_DM_HG = null;

	/**
	 * Looked up again on every change* call; it is null when the PlanStatusView is not open in the
	 * active page.
	 */
	private PlanStatusView statusView = null;

	/**
	 * Taken from the parent in createPartControl; changeCntrs compares its text with each
	 * container's POL.
	 */
	private Combo combo_port = null;

	/**
	 * Holds the last pod, size and type text read from a double-clicked row, shared by all six
	 * grids and empty at start. changePod reads selectdPod, while the other two stop changeHeight
	 * and changeCntrType from being called again when the next row shows the same text.
	 */
	private String selectdPod = "";
	private String selectdSize = "";
	private String selectdType = "";



	public CBF_SummaryView() {
		super();

		// CNTR(change Pod,Size, Cntr Type, Op, Oog)
		CntrChangeController.getInstance().addSummaryListner(this);
	}

	public void createPartControl(final Composite parent) {
		// Must run first, because the lines below read the controls and composites it creates.
		super.createPartControl(parent);

		// Super useing Data
		BkgFcastNo = super.getBkgFcastNo();
		// combo_vessel, combo_dir, combo_lane and text_voyage are inherited fields set again from
		// the parent's getters; combo_port is this class's own field.
		combo_vessel = super.getCombo_vessel();
		combo_dir = super.getCombo_dir();
		combo_lane = super.getCombo_lane();
		combo_port = super.getCombo_port();

		text_voyage = super.getText_voyage();
		gridTreeViewer_cbf = super.getGridTreeViewer_cbf();
		// Each of the six grids gets its own double-click handler below; the handlers differ in
		// column layout and in which container types they keep.
		viewerDG = super.composite_DG.gridTableViewer_dg;
		viewerAK = super.composite_ak_bb.gridTableViewer_ak;
		viewerBB = super.composite_ak_bb.gridTableViewer_bb;
		viewerHI = super.composite_hi_rf_etc.gridTableViewer_hi;
		viewerRF = super.composite_hi_rf_etc.gridTableViewer_rf;
		viewerBN_DM_HG = super.composite_hi_rf_etc.gridTableViewer_bn_dm_hg;

		// viewerDG rows: column 0 is the pod, 1 the operator, 2 the container type and 3 the size.
		// Cargo type is always CARGO_DANGER, and only tank is kept as its own type, with every
		// other type sent as normal.
		viewerDG.getGrid().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {

				// Nothing changes unless a row is selected; the row actually used is the one under
				// the pointer, and a click outside any row returns early.
				if(!viewerDG.getSelection().isEmpty()){

					// Clears the selection in the other five grids so that only this grid shows a
					// selected row.
					resetFocus(viewerDG);

					Point pt = new Point (e.x, e.y);

					GridItem item = viewerDG.getGrid().getItem(pt);
					if (item == null) return;

					// selectdPod is set before changePod because changePod compares PlanOption's
					// pod with it.
					changeOperator(item.getText(1));
					selectdPod = item.getText(0);
					changePod(DataHelper.getPod(item.getText(0)));
					changeCargoType(CntrProperty.CARGO_DANGER);
					// Example: the first double-click calls changeHeight because selectdSize
					// starts empty (unless the cell is empty too); a later row with the same size
					// text skips the call.
					if(!selectdSize.equals(item.getText(3))){
						changeHeight(item.getText(3));
						selectdSize = item.getText(3);
					}
					if(!selectdType.equals(item.getText(2))){
						if(item.getText(2).equals(CntrProperty.CNTR_TANK)){
							changeCntrType(CntrProperty.CNTR_TANK);
						}else{
							changeCntrType(CntrProperty.CNTR_NORMAL);
						}
						selectdType = item.getText(2);
					}
					// These rows carry no handling instruction, so both HI options are cleared.
					changeHI1("");
					changeHI2("");
				}

			}
		});

		// Same column layout as viewerDG with cargo type CARGO_AWKWARD; flat rack, super rack and
		// open top are kept, and any other type becomes normal.
		viewerAK.getGrid().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {

				if(!viewerAK.getSelection().isEmpty()){
					resetFocus(viewerAK);

					Point pt = new Point (e.x, e.y);

					GridItem item = viewerAK.getGrid().getItem(pt);
					if (item == null) return;

					changeOperator(item.getText(1));
					selectdPod = item.getText(0);
					changePod(DataHelper.getPod(item.getText(0)));
					changeCargoType(CntrProperty.CARGO_AWKWARD);
					if(!selectdSize.equals(item.getText(3))){
						changeHeight(item.getText(3));
						selectdSize = item.getText(3);
					}
					if(!selectdType.equals(item.getText(2))){
						if(item.getText(2).equals(CntrProperty.CNTR_FLATRACK)){
							changeCntrType(CntrProperty.CNTR_FLATRACK);
						}else if(item.getText(2).equals(CntrProperty.CNTR_SUPERRACK)){
							changeCntrType(CntrProperty.CNTR_SUPERRACK);
						}else if(item.getText(2).equals(CntrProperty.CNTR_OPENTOP)){
							changeCntrType(CntrProperty.CNTR_OPENTOP);
						}else{
							changeCntrType(CntrProperty.CNTR_NORMAL);
						}
						selectdType = item.getText(2);
					}
					changeHI1("");
					changeHI2("");
				}
			}
		});

		// Same column layout with cargo type CARGO_BREAKBULK; only super rack and flat rack are
		// kept as their own types.
		viewerBB.getGrid().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {

				if(!viewerBB.getSelection().isEmpty()){
					resetFocus(viewerBB);

					Point pt = new Point (e.x, e.y);

					GridItem item = viewerBB.getGrid().getItem(pt);
					if (item == null) return;

					changeOperator(item.getText(1));
					selectdPod = item.getText(0);
					changePod(DataHelper.getPod(item.getText(0)));
					changeCargoType(CntrProperty.CARGO_BREAKBULK);
					if(!selectdSize.equals(item.getText(3))){
						changeHeight(item.getText(3));
						selectdSize = item.getText(3);
					}
					if(!selectdType.equals(item.getText(2))){
						if(item.getText(2).equals(CntrProperty.CNTR_SUPERRACK)){
							changeCntrType(CntrProperty.CNTR_SUPERRACK);
						}else if(item.getText(2).equals(CntrProperty.CNTR_FLATRACK)){
							changeCntrType(CntrProperty.CNTR_FLATRACK);
						}else{
							changeCntrType(CntrProperty.CNTR_NORMAL);
						}
						selectdType = item.getText(2);
					}
					changeHI1("");
					changeHI2("");
				}

			}
		});

		// Same column layout with cargo type CARGO_NORMAL; seven named container types are kept,
		// and column 4 holds the handling instruction.
		viewerHI.getGrid().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {

				if(!viewerHI.getSelection().isEmpty()){

					resetFocus(viewerHI);

					Point pt = new Point (e.x, e.y);

					GridItem item = viewerHI.getGrid().getItem(pt);
					if (item == null) return;

					changeOperator(item.getText(1));
					selectdPod = item.getText(0);
					changePod(DataHelper.getPod(item.getText(0)));
					changeCargoType(CntrProperty.CARGO_NORMAL);
					if(!selectdSize.equals(item.getText(3))){
						changeHeight(item.getText(3));
						selectdSize = item.getText(3);
					}
					if(!selectdType.equals(item.getText(2))){
						if(item.getText(2).equals(CntrProperty.CNTR_REEFER)){
							changeCntrType(CntrProperty.CNTR_REEFER);
						}else if(item.getText(2).equals(CntrProperty.CNTR_OPENTOP)){
							changeCntrType(CntrProperty.CNTR_OPENTOP);
						}else if(item.getText(2).equals(CntrProperty.CNTR_OPENSIDE)){
							changeCntrType(CntrProperty.CNTR_OPENSIDE);
						}else if(item.getText(2).equals(CntrProperty.CNTR_SUPERRACK)){
							changeCntrType(CntrProperty.CNTR_SUPERRACK);
						}else if(item.getText(2).equals(CntrProperty.CNTR_PLATFORM)){
							changeCntrType(CntrProperty.CNTR_PLATFORM);
						}else if(item.getText(2).equals(CntrProperty.CNTR_TANK)){
							changeCntrType(CntrProperty.CNTR_TANK);
						}else if(item.getText(2).equals(CntrProperty.CNTR_FLATRACK)){
							changeCntrType(CntrProperty.CNTR_FLATRACK);
						}else{
							changeCntrType(CntrProperty.CNTR_NORMAL);
						}
						selectdType = item.getText(2);
					}
					// HI1 is set only when column 4 is not blank, and HI2 is left as it was,
					// unlike the other grids, which clear both.
					if(item.getText(4).trim().length()!=0){
						changeHI1(item.getText(4));
					}
				}

			}
		});

		// viewerRF rows have no type column: column 2 is the size, and the container type is
		// always reefer.
		viewerRF.getGrid().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {

				if(!viewerRF.getSelection().isEmpty()){

					resetFocus(viewerRF);

					Point pt = new Point (e.x, e.y);

					GridItem item = viewerRF.getGrid().getItem(pt);
					if (item == null) return;

					changeOperator(item.getText(1));
					selectdPod = item.getText(0);
					changePod(DataHelper.getPod(item.getText(0)));
					changeCargoType(CntrProperty.CARGO_REEFER);
					if(!selectdSize.equals(item.getText(2))){
						changeHeight(item.getText(2));
						selectdSize = item.getText(2);
					}
					// Called on every double-click, not only on change, and it updates the type
					// cache.
					changeCntrType(CntrProperty.CNTR_REEFER);
					selectdType = CntrProperty.CNTR_REEFER;
					changeHI1("");
					changeHI2("");
				}

			}
		});

		// In these rows the columns shift by one (1 pod, 2 operator, 3 type, 4 size), and the
		// cargo type comes from the tooltip of column 0.
		viewerBN_DM_HG.getGrid().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {

				if(!viewerBN_DM_HG.getSelection().isEmpty()){

					resetFocus(viewerBN_DM_HG);

					Point pt = new Point (e.x, e.y);

					GridItem item = viewerBN_DM_HG.getGrid().getItem(pt);
					if (item == null) return;

					changeOperator(item.getText(2));
					selectdPod = item.getText(1);
					changePod(DataHelper.getPod(item.getText(1)));
					if(!selectdSize.equals(item.getText(4))){
						changeHeight(item.getText(4));
						selectdSize = item.getText(4);
					}

					// Uses the first letter of the trimmed tooltip: B gives CARGO_FRBUNDLE, D
					// gives CARGO_DAMAGE and H gives CARGO_HANGER; a blank tooltip or any other
					// letter leaves the cargo type as it was.
					if(item.getToolTipText(0).trim().length()!=0){
						if(item.getToolTipText(0).trim().startsWith("B")){
							changeCargoType(CntrProperty.CARGO_FRBUNDLE);
						}else if(item.getToolTipText(0).trim().startsWith("D")){
							changeCargoType(CntrProperty.CARGO_DAMAGE);
						}else if(item.getToolTipText(0).trim().startsWith("H")){
							changeCargoType(CntrProperty.CARGO_HANGER);
						}
					}

					if(!selectdType.equals(item.getText(3))){
						if(item.getText(3).equals(CntrProperty.CNTR_REEFER)){
							changeCntrType(CntrProperty.CNTR_REEFER);
						}else if(item.getText(3).equals(CntrProperty.CNTR_OPENTOP)){
							changeCntrType(CntrProperty.CNTR_OPENTOP);
						}else if(item.getText(3).equals(CntrProperty.CNTR_OPENSIDE)){
							changeCntrType(CntrProperty.CNTR_OPENSIDE);
						}else if(item.getText(3).equals(CntrProperty.CNTR_SUPERRACK)){
							changeCntrType(CntrProperty.CNTR_SUPERRACK);
						}else if(item.getText(3).equals(CntrProperty.CNTR_PLATFORM)){
							changeCntrType(CntrProperty.CNTR_PLATFORM);
						}else if(item.getText(3).equals(CntrProperty.CNTR_TANK)){
							changeCntrType(CntrProperty.CNTR_TANK);
						}else if(item.getText(3).equals(CntrProperty.CNTR_FLATRACK)){
							changeCntrType(CntrProperty.CNTR_FLATRACK);
						}else{
							changeCntrType(CntrProperty.CNTR_NORMAL);
						}
						selectdType = item.getText(3);
					}
					changeHI1("");
					changeHI2("");
				}

			}
		});


		// Builds the open schedule from the current indicator with an empty booking forecast
		// number. this.schedule is the inherited field that setCbfTable compares with the
		// indicator before counting any container. With no indicator, the parent's schedule is
		// kept.
		VslSchedule schedule = OasisDataManager.getIndicator();
		if(schedule != null){
			OpenScheduleDomain scheduleDomain = new OpenScheduleDomain();

			scheduleDomain.setBkgFcastNo("");
			scheduleDomain.setLaneCd(schedule.getLane());
			scheduleDomain.setPolCd(schedule.getPort());
			scheduleDomain.setSkdDirCd(schedule.getDirection());
			scheduleDomain.setSkdVoyNo(schedule.getVoyNo());
			scheduleDomain.setVslCd(schedule.getVslCode());
			OpenScheduleDomain search = scheduleDomain;

			this.schedule = search;
			super.setComposite_seek(search);
		}

		setSelectionListner(parent);
	}

	/**
	 * Removes the registration first so that no container change reaches this view while it is
	 * torn down, then disposes the toolkit and the parent.
	 */
	public void dispose(){
		CntrChangeController.getInstance().removeSummaryListner(this);
		toolkit.dispose();
		super.dispose();
	}

	@Override
	public void setFocus() {
	}

	/**
	 * After the parent fills the tree, the loading counts are added only when OasisDataManager has
	 * a vessel; without one, the tree keeps just the parent's rows.
	 */
	public void setTree(ArrayList<ModelCbfViewListDomain> d){
		super.setTree(d);

		Vessel myVessel = OasisDataManager.getMyVessel();
		if(myVessel != null){
			calcLoadingSummary();
		}
	}

	/**
	 * Adds each container that ContainerManager returns for GET_LI_MATCH_POL with badd true, then
	 * refreshes once.
	 */
	private void calcLoadingSummary(){
		GroupModel root = new GroupModel();

		Hashtable<String, VContainer> conts = ContainerManager.getCurrentContainers(ContainerManager.GET_LI_MATCH_POL);
		// A null result is treated as an empty table, so the tree is still refreshed.
		if(conts == null)
			conts = new Hashtable<String, VContainer>();

		Enumeration<VContainer> e = conts.elements();
		SummaryTableModel sumItem = new SummaryTableModel();
		sumItem.setKey("ZZZZZ");
		root.addChild( sumItem );

		VContainer cntr = null;
		while(e.hasMoreElements()) {
			cntr = e.nextElement();
			setCbfTable(cntr, true);
		}

		gridTreeViewer_cbf.refresh();
	}
	/**
	 * Each element must be a VContainer, and badd is handed unchanged to every addLoadQty call.
	 * The tree is refreshed once after the whole list, even when no container matched.
	 */
	public void changeCntrs(ArrayList datas, boolean badd) {
		// only containers loaded at the selected port are counted
		VContainer cntr = null;
		for(int i=0; i<datas.size(); i++) {
			cntr = (VContainer)datas.get(i);

			if(!combo_port.getText().equals(cntr.getPol()))
				continue;

			setCbfTable(cntr, badd);

		}
		gridTreeViewer_cbf.refresh();
	}

	/**
	 * Counts one container in the summary tree. Top-level rows are POD rows marked by operator
	 * "0", with a TOTAL row kept last, and each holds one child per operator. The container is
	 * counted on the TOTAL row, its POD row, the TOTAL row's operator child and the POD row's
	 * operator child. Any operator child, TOTAL operator child or whole POD row that is missing is
	 * created.
	 */
	private void setCbfTable(VContainer cntr, boolean badd){

		ArrayList<String> podList = null;
		String bgColor = "";
		String fontColor = "";
		boolean exist = false;

		VslSchedule vslSchedule = DataHelper.getIndicator();
		OpenScheduleDomain opeSchedule = super.schedule;
		// Nothing is counted unless the indicator's vessel, lane, direction and port equal the
		// open schedule's trimmed codes; a null indicator field compares as an empty string.
		if(!((vslSchedule.getVslCode()==null?"":vslSchedule.getVslCode()).equals(opeSchedule.getVslCd().trim())
				&&(vslSchedule.getLane()==null?"":vslSchedule.getLane()).equals(opeSchedule.getLaneCd().trim())
				&&(vslSchedule.getDirection()==null?"":vslSchedule.getDirection()).equals(opeSchedule.getSkdDirCd().trim())
				&&(vslSchedule.getPort()==null?"":vslSchedule.getPort()).equals(opeSchedule.getPolCd().trim())
		)){
			return;
		}

		// The first pass counts the container on rows that already exist: the TOTAL row and the
		// POD row for the container's pod, both marked by operator "0".
		for(int j=0 ; j < ((CBFSummaryTreeModel)gridTreeViewer_cbf.getGrid().getData()).child.size() ; j++){
			CBFSummaryTreeModel model = ((CBFSummaryTreeModel)gridTreeViewer_cbf.getGrid().getData()).child.get(j);
			if(model!=null&&"TOTAL".equals(model.getPodCd())&&"0".equals(model.getOprCd())){
				model.addLoadQty(cntr, 1, badd);
			}else if(model!=null&&model.getPodCd().equals(cntr.getPod())&&"0".equals(model.getOprCd())){
				model.addLoadQty(cntr, 1, badd);
			}
			// Once the POD's operator child is found, exist stops the child scan for later POD
			// rows, but the TOTAL row is still scanned so its operator child is counted as well.
			if(!exist || (model!=null&&"TOTAL".equals(model.getPodCd()))){
				for(int k=0 ; k < model.child.size() ; k++){
					CBFSummaryTreeModel model2 = model.child.get(k);
						// Operators are compared after mapping: a one-character row code counts as
						// " ", and an empty container operator counts as " ". Example: a row " "
						// matches a container with operator "", while a row "ABC" matches only
						// "ABC". The TOTAL branch does not set exist.
						if(model2!=null&&"TOTAL".equals(model2.getPodCd())&&(model2.getOprCd().length()==1?" ":model2.getOprCd()).equals(cntr.getOperator().length()==0?" ":cntr.getOperator())){
							model2.addLoadQty(cntr, 1, badd);
						}else if(model2!=null&&model.getPodCd().equals(cntr.getPod())&&(model2.getOprCd().length()==1?" ":model2.getOprCd()).equals(cntr.getOperator().length()==0?" ":cntr.getOperator())){
							model2.addLoadQty(cntr, 1, badd);
							exist = true;
							break;
						}
				}
			}
		}

		// Index of the last top-level row, which the code treats as the TOTAL row.
		int size = ((CBFSummaryTreeModel)gridTreeViewer_cbf.getInput()).child.size()-1;
		// no matching operator row yet: create one
		if (!exist) {

			// The operator table supplies the first two constructor values of the new row, and
			// they become empty strings for an unknown operator; a blank operator is used as " "
			// both as the key and in the row.
			ArrayList<String> operList = super.getOperTable().get(cntr.getOperator().trim().length()==0?" ":cntr.getOperator());
			/**************************************************************************
			 * SET CHILD MODEL
			 **************************************************************************/
			CBFSummaryTreeModel newModel = new CBFSummaryTreeModel(operList==null?"":operList.get(0), operList==null?"":operList.get(1), cntr.getPod(), cntr.getOperator().trim().length()==0?" ":cntr.getOperator());
			newModel.addLoadQty(cntr, 1, badd);

			/**************************************************************************
			 * SET TOTAL
			 **************************************************************************/
			for(int j=0 ; j < ((CBFSummaryTreeModel)gridTreeViewer_cbf.getGrid().getData()).child.size() ; j++){
				CBFSummaryTreeModel model = ((CBFSummaryTreeModel)gridTreeViewer_cbf.getGrid().getData()).child.get(j);
				for(int k=0 ; k < model.child.size() ; k++){
					CBFSummaryTreeModel model2 = model.child.get(k);
					if(model2.getPodCd().equals(cntr.getPod())){
							model.child.add(newModel);
							// setCbfTableTotal always returns true, which ends both loops and
							// skips the POD creation below.
							exist = setCbfTableTotal(cntr, badd);
							break;
					}
				}
				if(exist){
					break;
				}
			}

			/**************************************************************************
			 * SET POD MODEL
			 **************************************************************************/
			if (!exist) {
				// No POD row has this pod yet, so the TOTAL row is read before the list changes;
				// it is then removed, the new POD row is added, and TOTAL is re-added so that it
				// stays last.
				CBFSummaryTreeModel totalModel = ((CBFSummaryTreeModel)gridTreeViewer_cbf.getInput()).child.get(size);
				//Total addLoadQty
				setCbfTableTotal(cntr, badd);

				//POD addLoadQty
				podList = super.getPodTable().get(cntr.getPod());


				// Colours come from the pod table only when it holds exactly two entries; a
				// missing pod or any other size leaves both empty.
				if(podList==null){
					bgColor = "";
					fontColor = "";
				}else if(podList.size()==2&&podList!=null){
					bgColor = podList.get(0);
					fontColor = podList.get(1);
				}
				// Operator "0" marks this as a POD row, which the first pass looks for on later
				// containers.
				CBFSummaryTreeModel podModel = new CBFSummaryTreeModel(bgColor, fontColor, cntr.getPod(), "0");
				podModel.child.add(newModel);
				podModel.addLoadQty(cntr, 1, badd);
				((CBFSummaryTreeModel)gridTreeViewer_cbf.getInput()).child.remove(size);
				((CBFSummaryTreeModel)gridTreeViewer_cbf.getInput()).child.add(podModel);
				((CBFSummaryTreeModel)gridTreeViewer_cbf.getInput()).child.add(totalModel);
			}


		}
	}

	/**
	 * Makes sure the last top-level row has a child for the container's operator, matched with the
	 * same " " mapping as in setCbfTable. A matching child is not counted here, since
	 * setCbfTable's first pass adds the container to it; a missing child is created with the
	 * container counted once. Always returns true.
	 */
	private boolean setCbfTableTotal(VContainer cntr, boolean badd){//TOTAL
		boolean exist = false;

		int size = ((CBFSummaryTreeModel)gridTreeViewer_cbf.getInput()).child.size()-1;
		CBFSummaryTreeModel totalModel = ((CBFSummaryTreeModel)gridTreeViewer_cbf.getInput()).child.get(size);

		CBFSummaryTreeModel model = null;
		for(int l=0 ; l < totalModel.child.size(); l++){
			model = totalModel.child.get(l);
			if((model.getOprCd().length()==1?" ":model.getOprCd()).equals(cntr.getOperator().trim().length()==0?" ":cntr.getOperator())){
				exist = true;
				break;
			}
		}
		if(!exist){
			// The new row keeps the operator text as the container has it, with pod "TOTAL" and
			// empty colours.
			CBFSummaryTreeModel newModel = new CBFSummaryTreeModel("", "", "TOTAL", cntr.getOperator());
			newModel.addLoadQty(cntr, 1, badd);
			totalModel.child.add(newModel);
			exist = true;
		}
		return exist;
	}

	/**
	 * Does nothing here, like the other empty overrides in this class, so these notifications
	 * leave the view unchanged.
	 */
	@Override
	public void changePOL() {

	}
	/**
	 * The pod option is replaced only when its current value differs from selectdPod, the pod text
	 * of the last double-clicked row, and the status view is told only then.
	 */
	@Override
	public void changePod(PortModel pod) {
		// Fetched afresh on each call; findView gives null when the view is not open, hence the
		// null checks below.
		statusView = (PlanStatusView)PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage()
		.findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if(!PlanOption.getPod().equals(selectdPod)){
			PlanOption.setPod(pod);
			if (statusView != null) statusView.changePod(pod);
		}


	}
	@Override
	public void changePol(PortModel pol) {

	}

	@Override
	public void change2ndPod(PortModel pod2) {

	}

	@Override
	public void changeLength(String size) {

	}

	/**
	 * Any size other than high, 45ft, DW or DX is stored as normal. The plan option is always set,
	 * even if unchanged, and the status view too when it is open.
	 */
	@Override
	public void changeHeight(String size) {

		statusView = (PlanStatusView)PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage()
		.findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		String height;
		if(CntrProperty.SIZE_HIGH.equals(size)){
			height = CntrProperty.SIZE_HIGH;
		}else if(CntrProperty.SIZE_45FT.equals(size)){
			height = CntrProperty.SIZE_45FT;
		}else if(CntrProperty.SIZE_DW.equals(size)){
			height = CntrProperty.SIZE_DW;
		}else if(CntrProperty.SIZE_DX.equals(size)){
			height = CntrProperty.SIZE_DX;
		}else{
			height = CntrProperty.SIZE_NORMAL;
		}
		PlanOption.setHeight(height);
		if (statusView != null) statusView.changeHeight(height);
	}

	/**
	 * Any value outside the eight named container types becomes CNTR_NORMAL. Like changeHeight,
	 * this sets PlanOption and the status view on every call, even when the value is unchanged.
	 * CNTR_VENTILAT is accepted here, although no grid handler passes it.
	 */
	@Override
	public void changeCntrType(String type) {
		statusView = (PlanStatusView)PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage()
		.findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");

		String cntrType;
		if(CntrProperty.CNTR_REEFER.equals(type)){
			cntrType = CntrProperty.CNTR_REEFER;
		}else if(CntrProperty.CNTR_FLATRACK.equals(type)){
			cntrType = CntrProperty.CNTR_FLATRACK;
		}else if(CntrProperty.CNTR_OPENTOP.equals(type)){
			cntrType = CntrProperty.CNTR_OPENTOP;
		}else if(CntrProperty.CNTR_PLATFORM.equals(type)){
			cntrType = CntrProperty.CNTR_PLATFORM;
		}else if(CntrProperty.CNTR_TANK.equals(type)){
			cntrType = CntrProperty.CNTR_TANK;
		}else if(CntrProperty.CNTR_OPENSIDE.equals(type)){
			cntrType = CntrProperty.CNTR_OPENSIDE;
		}else if(CntrProperty.CNTR_VENTILAT.equals(type)){
			cntrType = CntrProperty.CNTR_VENTILAT;
		}else if(CntrProperty.CNTR_SUPERRACK.equals(type)){
			cntrType = CntrProperty.CNTR_SUPERRACK;
		}else{
			cntrType = CntrProperty.CNTR_NORMAL;
		}
		PlanOption.setCntrType(cntrType);
		if (statusView != null) statusView.changeCntrType(cntrType);
	}

	/**
	 * Unlike changeHeight and changeCntrType, this acts only when the value differs from
	 * PlanOption's current cargo type, and it stores the value as given, without mapping.
	 */
	@Override
	public void changeCargoType(String type) {
		statusView = (PlanStatusView)PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage()
		.findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if(!PlanOption.getCargoType().equals(type)){
			PlanOption.setCargoType(type);
			if (statusView != null) statusView.changeCargoType(type);
		}
	}

	/**
	 * The plan option and the status view change only for a new operator, but an open weight group
	 * dialog is given the operator on every call. The dialog counts as open when its shell exists
	 * and is not disposed.
	 */
	@Override
	public void changeOperator(String opr) {
		statusView = (PlanStatusView)PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage()
		.findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if(!PlanOption.getOperator().equals(opr)){
			PlanOption.setOperator(opr);
			if (statusView != null) statusView.changeOperatorText(opr);
		}

		Shell weightShell = Activator.getWeightGroupDialog();
		if(weightShell!=null && !weightShell.isDisposed()){
			WeightGroupDialog dialog = Activator.getWeightGroup();
			dialog.setOperator(opr);
		}
	}

	/**
	 * Does nothing; the counts change only through changeCntrs and setTree.
	 */
	@Override
	public void updateCntrs() {

	}

	@Override
	public void changeNewCbf(Cbf cbf) {

	}




	@Override
	public void startWarning(boolean start) {
	}

	/**
	 * Resets the selection of the grids other than the given one.
	 * @param viewer
	 */
	private void resetFocus(GridTableViewer viewer){
		// Disabling selection on a Nebula Grid clears its selected items, and enabling it again
		// keeps the grid selectable, so each false/true pair empties one grid's selection. A
		// viewer that is none of the six fields clears all six.
		if(viewer.equals(viewerDG)){
			viewerBB.getGrid().setSelectionEnabled(false);
			viewerBB.getGrid().setSelectionEnabled(true);
			viewerAK.getGrid().setSelectionEnabled(false);
			viewerAK.getGrid().setSelectionEnabled(true);
			viewerHI.getGrid().setSelectionEnabled(false);
			viewerHI.getGrid().setSelectionEnabled(true);
			viewerRF.getGrid().setSelectionEnabled(false);
			viewerRF.getGrid().setSelectionEnabled(true);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(false);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(true);
		}else if(viewer.equals(viewerBB)){
			viewerDG.getGrid().setSelectionEnabled(false);
			viewerDG.getGrid().setSelectionEnabled(true);
			viewerAK.getGrid().setSelectionEnabled(false);
			viewerAK.getGrid().setSelectionEnabled(true);
			viewerHI.getGrid().setSelectionEnabled(false);
			viewerHI.getGrid().setSelectionEnabled(true);
			viewerRF.getGrid().setSelectionEnabled(false);
			viewerRF.getGrid().setSelectionEnabled(true);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(false);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(true);
		}else if(viewer.equals(viewerAK)){
			viewerDG.getGrid().setSelectionEnabled(false);
			viewerDG.getGrid().setSelectionEnabled(true);
			viewerBB.getGrid().setSelectionEnabled(false);
			viewerBB.getGrid().setSelectionEnabled(true);
			viewerHI.getGrid().setSelectionEnabled(false);
			viewerHI.getGrid().setSelectionEnabled(true);
			viewerRF.getGrid().setSelectionEnabled(false);
			viewerRF.getGrid().setSelectionEnabled(true);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(false);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(true);
		}else if(viewer.equals(viewerHI)){
			viewerDG.getGrid().setSelectionEnabled(false);
			viewerDG.getGrid().setSelectionEnabled(true);
			viewerBB.getGrid().setSelectionEnabled(false);
			viewerBB.getGrid().setSelectionEnabled(true);
			viewerAK.getGrid().setSelectionEnabled(false);
			viewerAK.getGrid().setSelectionEnabled(true);
			viewerRF.getGrid().setSelectionEnabled(false);
			viewerRF.getGrid().setSelectionEnabled(true);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(false);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(true);
		}else if(viewer.equals(viewerRF)){
			viewerDG.getGrid().setSelectionEnabled(false);
			viewerDG.getGrid().setSelectionEnabled(true);
			viewerBB.getGrid().setSelectionEnabled(false);
			viewerBB.getGrid().setSelectionEnabled(true);
			viewerAK.getGrid().setSelectionEnabled(false);
			viewerAK.getGrid().setSelectionEnabled(true);
			viewerHI.getGrid().setSelectionEnabled(false);
			viewerHI.getGrid().setSelectionEnabled(true);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(false);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(true);
		}else if(viewer.equals(viewerBN_DM_HG)){
			viewerDG.getGrid().setSelectionEnabled(false);
			viewerDG.getGrid().setSelectionEnabled(true);
			viewerBB.getGrid().setSelectionEnabled(false);
			viewerBB.getGrid().setSelectionEnabled(true);
			viewerAK.getGrid().setSelectionEnabled(false);
			viewerAK.getGrid().setSelectionEnabled(true);
			viewerHI.getGrid().setSelectionEnabled(false);
			viewerHI.getGrid().setSelectionEnabled(true);
			viewerRF.getGrid().setSelectionEnabled(false);
			viewerRF.getGrid().setSelectionEnabled(true);
		}else{
			viewerDG.getGrid().setSelectionEnabled(false);
			viewerDG.getGrid().setSelectionEnabled(true);
			viewerBB.getGrid().setSelectionEnabled(false);
			viewerBB.getGrid().setSelectionEnabled(true);
			viewerAK.getGrid().setSelectionEnabled(false);
			viewerAK.getGrid().setSelectionEnabled(true);
			viewerHI.getGrid().setSelectionEnabled(false);
			viewerHI.getGrid().setSelectionEnabled(true);
			viewerRF.getGrid().setSelectionEnabled(false);
			viewerRF.getGrid().setSelectionEnabled(true);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(false);
			viewerBN_DM_HG.getGrid().setSelectionEnabled(true);
		}
	}

	@Override
	public void changeWgtGroup(String type) {

	}

	@Override
	public void changeDgClass(String type) {

	}
	/**
	 * Stores the value only when it differs, then updates both the status view's HI1 control and
	 * its shared HI text. An open weight group dialog gets the value on every call, including the
	 * empty string the grid handlers use to clear it.
	 */
	@Override
	public void changeHI1(String hi) {
		statusView = (PlanStatusView)PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage()
		.findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if(!PlanOption.getHI1().equals(hi)){
			PlanOption.setHI1(hi);
			if (statusView != null) statusView.changeHI1(hi);
			if (statusView != null) statusView.changeHIText(hi);
		}

		Shell weightShell = Activator.getWeightGroupDialog();
		if(weightShell!=null && !weightShell.isDisposed()){
			WeightGroupDialog dialog = Activator.getWeightGroup();
			dialog.setHandingInstruction(hi);
		}
	}

	/**
	 * Works like changeHI1, but both methods write the same HI text on the status view and the
	 * same handling instruction on the dialog. The grid handlers call changeHI2 after changeHI1,
	 * so the dialog ends with the HI2 value.
	 */
	@Override
	public void changeHI2(String hi2) {
		statusView = (PlanStatusView)PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage()
		.findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if(!PlanOption.getHI2().equals(hi2)){
			PlanOption.setHI2(hi2);
			if (statusView != null) statusView.changeHI2(hi2);
			if (statusView != null) statusView.changeHIText(hi2);
		}

		Shell weightShell = Activator.getWeightGroupDialog();
		if(weightShell!=null && !weightShell.isDisposed()){
			WeightGroupDialog dialog = Activator.getWeightGroup();
			dialog.setHandingInstruction(hi2);
		}
	}
}
