/*
 * Represents a node of the summary detail tree. Each node links to its parent and a list of
 * children. It is either a subtotal row (subSum true, labelled by sumBy) or a container row
 * carrying cntr, with pcntr alongside. Callers set the quantities as plain values.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.plan.cbf.ui.PContainer;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

public class SumDetailModel implements Comparable<SumDetailModel> {

	public SumDetailModel parent;
	public ArrayList children;
	/**
	 * No constructor sets this; callers assign it directly. SumDetailLabelProvider reads it only
	 * for rows whose subSum is false.
	 */
	public VContainer cntr;
	public boolean subSum;

	public PContainer pcntr;

	public String sumBy; // display text

	private int totalQty;
	private int planQty;

	public SumDetailModel(SumDetailModel parent) {
		children = new ArrayList();
		this.parent = parent;
	}

	public SumDetailModel(SumDetailModel parent, String sumBy) {
		children = new ArrayList();
		this.parent = parent;
		this.sumBy = sumBy;
	}

	public SumDetailModel(SumDetailModel parent, String sumBy, boolean subSum) {
		children = new ArrayList();
		this.parent = parent;
		this.subSum = subSum;
		this.sumBy = sumBy;
	}

	public VContainer getCntr() {
		return cntr;
	}

	public PContainer getPcntr() {
		return pcntr;
	}

	public int getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(int totalQty) {
		this.totalQty = totalQty;
	}

	public int getPlanQty() {
		return planQty;
	}

	public void setPlanQty(int planQty) {
		this.planQty = planQty;
	}


	/**
	 * sumBy must be non-null and non-empty on both sides. Rows order by first character, then
	 * shorter text first. Equal first character and length gives 0.
	 */
	@Override
	public int compareTo(SumDetailModel o) {
		// Example: "A9" sorts before "A10", because the first characters match and a length of 2
		// is less than 3.
		char first = this.sumBy.charAt(0);
		char second = o.sumBy.charAt(0);
		if (first < second) {
			return -1;
		} else if (first == second) {
			if (this.sumBy.length() < o.sumBy.length()) {
				return -1;
			} else if (this.sumBy.length() > o.sumBy.length()) {
				return 1;
			} else {
				return 0;
			}
		} else {
			return 1;
		}
	}
}
