/*
 * Groups a table of containers into one summary row per key and shows the rows in a grid.
 * calculateSummary picks each container's key from its POD, POL, operator, fdest or sztp field,
 * according to sumBy. It adds the container to that key's InquirySumModel and to a total row
 * through the inherited recalculateSumItem. The rows are collected in the inherited sorted root
 * map. They are then copied into a LinkedHashMap in display order: reference-list entries first,
 * then every remaining key in sorted order. That map becomes the viewer input. When represent is
 * set, setRepresentPort replaces a member port with the code of its group port.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.tool.sum.viewer.InquirySumLabelProvider;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * <pre>
 * InquirySumComposite
 * </pre>
 */
public class InquirySumComposite extends SummaryComposite {
	/**
	 * Holds the criterion passed to the most recent calculateSummary call.
	 */
	private String sumBy;

	public InquirySumComposite(Composite parent, int style) {
		super(parent, style);
		
		// gviewer comes from the superclass, so it must already exist once the super constructor
		// returns.
		gviewer.setLabelProvider(new InquirySumLabelProvider());
	}

	@Override
	protected void arrangeColumnGroups() {
		super.arrangeColumnGroups();
		
		setColumnGroup("TTL", 40);
		setColumnGroup("TEU", 40);
		setColumnGroup("WEIGHT", 70);
	}
	@Override
	protected void checkSubclass() {
	}

	public GridTableViewer getGviewer() {
		return this.gviewer;
	}
	/**
	 * @param sumBy : POD, POL, OPERATOR, DEST, SZTP
	 * @param cntrs containers to summarize
	 * @param represent group POD/POL by their representative port
	 */
	public void calculateSummary(String sumBy, Hashtable cntrs, boolean represent) {
		// Each call starts a fresh sorted map, so rows from an earlier summary never carry over.
		root = new TreeMap<String, InquirySumModel>();
		this.sumBy = sumBy;

		VContainer ocntr;
		InquirySumModel titem; // total sum item

		Iterator ir = cntrs.keySet().iterator();
		// The total row is created before the loop, so it exists even when cntrs is empty.
		titem = new InquirySumModel(InquirySumModel.TOTAL);
		root.put(titem.sumContext, titem);

		while (ir.hasNext()) {
			String str = ir.next().toString();
			ocntr = (VContainer) cntrs.get(str);

			InquirySumModel item;
			String key = "";

			// If sumBy matches none of the five constants, key keeps its initial value and every
			// container falls into one shared row.
			if(sumBy.equals(SumContainerManager.SUM_BY_POD)) {
				if(represent){
					// For example, a POD that is listed as a member of a group port is counted
					// under the group port's code, so all members of that group share one row.
					key = setRepresentPort(ocntr.pod);
				} else {
					key = ocntr.pod;
				}
			} else if(sumBy.equals(SumContainerManager.SUM_BY_POL)) {
				if(represent){
					key = setRepresentPort(ocntr.pol);
				} else {
					key = ocntr.pol;
				}
			} else if(sumBy.equals(SumContainerManager.SUM_BY_OPR)) {
				key = ocntr.operator;
			} else if(sumBy.equals(SumContainerManager.SUM_BY_DEST)) {
				key = ocntr.fdest;
			} else if(sumBy.equals(SumContainerManager.SUM_BY_SZTP)) {
				key = ocntr.sztp;
			}

			// get data
			item = (InquirySumModel) root.get(key);
			if (item == null) {
				item = new InquirySumModel(key);
				item.sumBy = sumBy;
				root.put(key,item);
			}

			// Each container is added (true) both to its own row and to the total row, so the
			// total equals the sum of the rows.
			recalculateSumItem(item,ocntr,true);
			recalculateSumItem(titem,ocntr,true);
		}

		// 순서대로 보여주기
		LinkedHashMap map = new LinkedHashMap();
		// The iterator is taken now, but it is only used after the ordered pass, and root is not
		// changed in between.
		ir = root.keySet().iterator();
		// detail
		if(sumBy.equals(SumContainerManager.SUM_BY_POD) || sumBy.equals(SumContainerManager.SUM_BY_POL) || sumBy.equals(SumContainerManager.SUM_BY_DEST)) {
			ArrayList pods = DataHelper.getPods();
			for(int i=0; i<pods.size(); i++) {
				PortModel pod = (PortModel) pods.get(i);
				// A group port is placed before its member ports, and both appear in the order of
				// the POD list.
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
		} else if(sumBy.equals(SumContainerManager.SUM_BY_OPR)) {
			ArrayList oprs = DataHelper.getOprs();
			for(int i=0; i<oprs.size(); i++) {
				LaneFavoriteListDomain oper = (LaneFavoriteListDomain) oprs.get(i);
				if(root.get(oper.getFavoriteCd()) != null)
					map.put(oper.getFavoriteCd(), root.get(oper.getFavoriteCd()));
			}
		}

		// 나머지
		while (ir.hasNext()) {
			String str = ir.next().toString();
			// Root never holds null values, so a null here means the key has not been placed yet.
			if(map.get(str) == null) {
				map.put(str,root.get(str));
			}
		}

		gviewer.setInput(map);
	}
	
	/**
	 * 해당 POD에 대한 Representation Port를 반환한다.
	 * 
	 * @param str POD Port
	 * @return Representation Port
	 */
	private static String setRepresentPort(String str){
		// Returns the first group port whose member list contains str. A port in no group, or a
		// null str, is returned unchanged.
		ArrayList list = DataHelper.getPods();
		for(int i=0; i<list.size(); i++) {
			PortModel port = (PortModel) list.get(i);
			if(port.isGroup()) {
				for(int j=0; j<port.getGroupPort().size(); j++) {
					if(((PortModel)port.getGroupPort().get(j)).getPortCd().equals(str)){
						return port.getPortCd();
					} 
				}
			}
		}
		return str;
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
