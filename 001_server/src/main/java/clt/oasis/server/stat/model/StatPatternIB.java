/*
 * Getter-only row bean; eta is text, so it sorts and compares as a string, and qty must be parsed
 * before any arithmetic.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * One row of the pattern query: op1 (vessel), op2 (section), eta as yy-mm-... text and the
 * quantity, all Strings.
 */
public class StatPatternIB extends BaseObject {
	private String op1;
	private String op2;
	private String eta;
	private String qty;

	public String getOp1() {
		return op1;
	}

	public String getOp2() {
		return op2;
	}

	public String getEta() {
		return eta;
	}

	public String getQty() {
		return qty;
	}
}
