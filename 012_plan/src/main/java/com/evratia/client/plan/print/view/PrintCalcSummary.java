/*
 * Builds per-category counts for a print legend from the containers of the configured target.
 * calcCurrentCntrs walks the containers once and files each one in several sorted maps, one per
 * category, keyed by the full value. Each map also gets a TOTAL entry that sums every container
 * filed in it. Nothing here clears the maps, so a second call counts the same containers again.
 */
package com.evratia.client.plan.print.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * The legend of the whole-bay print: for each subject (POD, size, type, cargo, delivery, weight
 * group) one PrintSum a value, with the prefix the bay cells show and the 20'/40' counts of the
 * printed containers, plus a "TOTAL" row.
 */
public class PrintCalcSummary {

	/**
	 * TreeMap orders rows by String natural order. "TOTAL" is a key like any other, so it sorts
	 * among the values and is not necessarily last.
	 */
	public TreeMap rootPod = new TreeMap();
	public TreeMap rootCntrSize = new TreeMap();
	public TreeMap rootCntrType = new TreeMap();
	public TreeMap rootCgo = new TreeMap();
	public TreeMap rootDelv = new TreeMap();
	public TreeMap rootWgrp = new TreeMap();

	private PrintConfig config;

	public PrintCalcSummary(PrintConfig config) {
		this.config = config;
	}

	/** Counts the containers the print covers: config.target's containers, only the current POD's for a discharging plan. */
	public void calcCurrentCntrs() {
		Hashtable cntrs = ContainerManager.getCurrentContainers(config.target);
		if (cntrs == null)
			return;
		Iterator ir = cntrs.values().iterator();
		while (ir.hasNext()) {
			VContainer ocntr = (VContainer) ir.next();
			if ("DIS".equals(config.target2) && !ocntr.pod.equals(PlanOption.getPod()))
				continue;

			if (!StringUtils.isEmpty(ocntr.pod))
				add(rootPod, ocntr.pod, DataHelper.getPod(ocntr.pod).getAbbrNm(), ocntr);
			// High-cube and 45' sizes keep their whole code as the prefix. Other non-empty sizes
			// use their first character, so a size "40" would show "4". An empty size gets no size
			// row.
			if (ocntr.size.equals(CntrProperty.SIZE_HIGH) || ocntr.size.equals(CntrProperty.SIZE_45FT))
				add(rootCntrSize, ocntr.size, ocntr.size, ocntr);
			else if (ocntr.size.length() > 0)
				add(rootCntrSize, ocntr.size, ocntr.size.substring(0, 1), ocntr);
			add(rootCntrType, ocntr.cntr_type, ocntr.cntr_type, ocntr);
			// Normal cargo gets no row, so the cargo legend lists only special cargo.
			if (ocntr.cargo_type.length() > 0 && !CntrProperty.CARGO_NORMAL.equals(ocntr.cargo_type))
				add(rootCgo, ocntr.cargo_type, ocntr.cargo_type.substring(0, 1), ocntr);
			// The delivery prefix is at most two characters and the weight group prefix at most
			// one. Shorter values are used whole.
			add(rootDelv, ocntr.delivery, ocntr.delivery.length() > 1 ? ocntr.delivery.substring(0, 2) : ocntr.delivery, ocntr);
			add(rootWgrp, ocntr.wgtgroup, ocntr.wgtgroup.length() > 0 ? ocntr.wgtgroup.substring(0, 1) : "", ocntr);
		}
	}

	/** Counts the container in the value's row and in the TOTAL row; an empty value is not listed. */
	private void add(TreeMap root, String value, String prefix, VContainer ocntr) {
		if (StringUtils.isEmpty(value))
			return;
		// One value always reuses one row, so the row's prefix is whatever the first container
		// with that value supplied.
		PrintSum item = (PrintSum) root.get(value);
		if (item == null) {
			item = new PrintSum();
			item.text = value;
			item.prefix = prefix;
			root.put(value, item);
		}
		PrintSum total = (PrintSum) root.get("TOTAL");
		if (total == null) {
			total = new PrintSum();
			total.text = "TOTAL";
			total.prefix = "";
			root.put("TOTAL", total);
		}
		// Only SIZE_20 and SIZE_20HC count as 20'. Every other size, 45' included, counts in
		// qty40, both in the value's row and in TOTAL.
		if (CntrProperty.SIZE_20.equals(ocntr.size) || CntrProperty.SIZE_20HC.equals(ocntr.size)) {
			item.qty20++;
			total.qty20++;
		} else {
			item.qty40++;
			total.qty40++;
		}
	}
}
