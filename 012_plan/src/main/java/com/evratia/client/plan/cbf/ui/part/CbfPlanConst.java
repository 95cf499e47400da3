/*
 * Shared string constants: a total key "0" and the POD label "TOTAL", identifiers for plan
 * quantity states (plus, zero, minus, unlimited), and identifiers for prohibiting or permitting
 * SPCL.
 */
package com.evratia.client.plan.cbf.ui.part;

public class CbfPlanConst {

	public static final String TOTAL_OPR = "0";
	public static final String TOTAL_POD = "TOTAL";

	public static final String CBF_PLAN_QTY_PLUS = "CBF_PLAN_QTY_PLUS";
	public static final String CBF_PLAN_QTY_ZERO = "CBF_PLAN_QTY_ZERO";
	public static final String CBF_PLAN_QTY_MINUS = "CBF_PLAN_QTY_MINUS";
	public static final String CBF_PLAN_QTY_UNLIMIT = "CBF_PLAN_QTY_UNLIMIT";

	public static final String CBF_PLAN_PROHIBIT_SPCL = "CBF_PLAN_PROHIBIT_SPCL";
	public static final String CBF_PLAN_PERMIT_SPCL = "CBF_PLAN_PERMIT_SPCL";

}
