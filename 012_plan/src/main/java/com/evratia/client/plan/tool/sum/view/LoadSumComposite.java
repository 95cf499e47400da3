/*
 * Live loading summary grouped by POD. It registers with CntrChangeController so that container
 * changes, POL changes and updates refresh the grid. calculateSummary reads the current containers
 * from ContainerManager and builds per-POD rows plus a total in the inherited root map. It orders
 * them like InquirySumComposite, following the POD list with group ports before their members and
 * then the remaining keys. It restores the grid selection index afterwards. changeCntrs adds or
 * subtracts the given containers in root, and rebuilds the column groups if PlanOption reports a
 * type change. It then recomputes everything through calculateSummary.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.tool.sum.viewer.LoadSumLabelProvider;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ICntrChangeListener;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Composite;

@SuppressWarnings({"rawtypes", "unchecked"})
/**
 * <pre>
 * View Component for Load Summary
 * </pre>
 */
public class LoadSumComposite extends SummaryComposite implements ICntrChangeListener{

	public LoadSumComposite(Composite parent, int style) {
		super(parent, style);

		gviewer.setLabelProvider(new LoadSumLabelProvider());

		// 최초 표시
		calculateSummary();

		// Registration comes after the first summary, so root is already filled before the
		// controller can call back.
		CntrChangeController.getInstance().addSummaryListner(this);
	}

	@Override
	public void dispose() {
		// Unregisters before disposal, so the controller stops calling into this composite once
		// its widgets are gone.
		CntrChangeController.getInstance().removeSummaryListner(this);
		super.dispose();
	}

	@Override
	protected void checkSubclass() {
	}

	@Override
	protected void arrangeColumnGroups() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		super.arrangeColumnGroups();

		// These three groups follow whatever groups the superclass arranged.
		setColumnGroup("TTL(20)", 45);
		setColumnGroup("TTL(40)", 45);
		setColumnGroup("TEU", 45);

		// Clears the flag because the groups were just rebuilt; changeCntrs and updateCntrs test
		// it to decide whether to rebuild.
		PlanOption.setTypeChanged(false);
		setExpendColumnGroups(store.getBoolean("plan.display.loading.summary"));
	}
	
	// The expansion state comes from the inherited expandInx array. Each grid column index (3, 6 …
	// 38) names one column inside a group, so the grid needs at least 39 columns and expandInx at
	// least 11 entries.
	public void setExpendColumnGroups(boolean bool){
		Grid grid = gviewer.getGrid();	
		grid.getColumn(3).getColumnGroup().setExpanded(expandInx[0]);
		grid.getColumn(6).getColumnGroup().setExpanded(expandInx[1]);
		grid.getColumn(9).getColumnGroup().setExpanded(expandInx[2]);
		grid.getColumn(12).getColumnGroup().setExpanded(expandInx[3]);
		grid.getColumn(15).getColumnGroup().setExpanded(expandInx[4]);
		grid.getColumn(18).getColumnGroup().setExpanded(expandInx[5]);
		grid.getColumn(21).getColumnGroup().setExpanded(expandInx[6]);
		grid.getColumn(27).getColumnGroup().setExpanded(expandInx[7]);
		grid.getColumn(32).getColumnGroup().setExpanded(expandInx[8]);
		grid.getColumn(35).getColumnGroup().setExpanded(expandInx[9]);
		grid.getColumn(38).getColumnGroup().setExpanded(expandInx[10]);
	}

	/**
	 * 기본 요약정보를 표시한다.
	 */
	public void calculateSummary() {
		// Saved so the same row index can be selected again after setInput replaces the rows.
		int index = gviewer.getGrid().getSelectionIndex();
		root = new TreeMap<String, InquirySumModel>();
		// Only containers returned for the GET_LI_MATCH_POL mode are summarized.
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_LI_MATCH_POL);

		VContainer ocntr;
		InquirySumModel titem; // total sum item

		Iterator ir = cntrs.keySet().iterator();
		titem = new InquirySumModel(InquirySumModel.TOTAL);
		root.put(titem.sumContext, titem);

		while (ir.hasNext()) {
			String str = ir.next().toString();
			ocntr = (VContainer) cntrs.get(str);

			InquirySumModel item;
			String key = "";
			// Grouping is always by the raw POD, without mapping members to their group port.
			key = ocntr.pod;

			// get data
			item = (InquirySumModel) root.get(key);
			if (item == null) {
				item = new InquirySumModel(key);
				item.sumBy = SumContainerManager.SUM_BY_POD;
				root.put(key,item);
			}

			recalculateSumItem(item,ocntr,true);
			recalculateSumItem(titem,ocntr,true);
		}

		// 순서대로 보여주기
		LinkedHashMap map = new LinkedHashMap();
		ir = root.keySet().iterator();
		// detail

		ArrayList pods = DataHelper.getPods();
		for(int i=0; i<pods.size(); i++) {
			PortModel pod = (PortModel) pods.get(i);
			if(root.get(pod.getPortCd()) != null)
				map.put(pod.getPortCd(),root.get(pod.getPortCd()));
			if(pod.isGroup()) {
				for(int j=0; j<pod.getGroupPort().size(); j++) {
					String gport = ((PortModel)pod.getGroupPort().get(j)).getPortCd();
					if(root.get(gport) != null)
						map.put(gport, root.get(gport));
				}
			}
		}

		// 나머지
		while (ir.hasNext()) {
			String str = ir.next().toString();
			if(map.get(str) == null) {
				map.put(str,root.get(str));
			}
		}

		gviewer.setInput(map);
		gviewer.getGrid().setSelection(index);
	}

	@Override
	public void changeCntrs(ArrayList list, boolean badd) {
		VContainer ocntr;
		InquirySumModel titem; // total sum item

		// The total row is reused when present and recreated if root has lost it.
		titem = (InquirySumModel) root.get(InquirySumModel.TOTAL);
		if (titem == null) {
			titem = new InquirySumModel(InquirySumModel.TOTAL);
			root.put(titem.sumContext, titem);
		}

		for(int i=0; i<list.size(); i++) {
			ocntr = (VContainer) list.get(i);
			InquirySumModel item;
			String key = "";
			key = ocntr.pod;

			// get data
			item = (InquirySumModel) root.get(key);
			if (item == null) {
				item = new InquirySumModel(key);
				item.sumBy = SumContainerManager.SUM_BY_POD;
				root.put(key,item);
			}

			// badd true adds the container's figures and false subtracts them, from both its row
			// and the total.
			recalculateSumItem(item,ocntr,badd);

			recalculateSumItem(titem,ocntr,badd);

			// A row whose full and empty counts sum to zero or less is dropped; the total row is
			// never removed here.
			if (item.getTotal(true)+item.getTotal(false)<=0)
				root.remove(key);
		}

		// Column groups are rebuilt before the data, so the new rows are shown under the new
		// layout.
		if (PlanOption.isTypeChanged()) {
			arrangeColumnGroups();
			PlanOption.setTypeChanged(false);
		}
		// calculateSummary rebuilds root from the current container set, replacing the incremental
		// changes made above.
		calculateSummary();
	}

	@Override
	public void changePOL() {
		// The container set depends on POL matching, so a POL change needs a full rebuild.
		calculateSummary();
	}
	@Override
	public void updateCntrs() {
		gviewer.getGrid().getSelectionIndex();

		// Only a type change forces the column groups to be rebuilt; otherwise only the rows are
		// recomputed.
		if (PlanOption.isTypeChanged()) {
			arrangeColumnGroups();
			PlanOption.setTypeChanged(false);
		}
		calculateSummary();
	}
}
