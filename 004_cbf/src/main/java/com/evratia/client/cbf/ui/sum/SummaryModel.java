/*
 * Holds one summary row: a pod key, per-height counters summed over all operators, and one
 * SumChild per operator with the same counters. SummaryComposite fills the rows and the label
 * provider reads them.
 */
package com.evratia.client.cbf.ui.sum;

import java.util.ArrayList;

public class SummaryModel {
	public static String TOTAL = "ZZZZZ";
	public String pod;

	public ArrayList oprs;

	public int qty_20;
	public int qty_40;
	public int qty_h;
	public int qty_45;
	public int qty_opr;

	public int counter;

	public SummaryModel(String pod) {
		this.pod = pod;

		oprs = new ArrayList();
	}

	/**
	 * Scans the children in order and returns the first one with an equal operator, or null if
	 * there is none.
	 */
	public SumChild getSumChild(String opr) {
		for (int j = 0; j < oprs.size(); j++) {
			SumChild sub = (SumChild) oprs.get(j);

			if (sub.opr.equals(opr)) {
				return sub;
			}
		}

		return null;
	}
	
	public void addSumChild(String opr){
		SumChild sub = new SumChild(opr);
		oprs.add(sub);
	}

	public class SumChild {
		public String opr;

		public int qty_20;
		public int qty_40;
		public int qty_h;
		public int qty_45;
		public int qty_opr;

		public SumChild(String opr) {
			this.opr = opr;
		}
	}
}
