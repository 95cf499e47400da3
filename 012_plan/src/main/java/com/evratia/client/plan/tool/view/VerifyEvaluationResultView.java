/*
 * Reuses VerifyResultView's table, columns, sorting and display unchanged; only the view ID
 * differs.
 */
package com.evratia.client.plan.tool.view;

/**
 * The plan evaluation's wrongly stowed containers (EvaluatorUtil's invalid list), in the plan
 * check's result table.
 */
public class VerifyEvaluationResultView extends VerifyResultView {

	public static final String ID = "com.evratia.client.plan.tool.view.VerifyEvaluationResultView";
}
