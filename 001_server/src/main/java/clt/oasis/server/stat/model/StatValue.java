/*
 * The row and column values place the cell; only colValue has a setter, so it alone can be
 * relabelled after loading, and value stays text.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * One cell of a statistics query: the row and column values it falls under, its value, and the
 * column code where the query lists column items.
 */
public class StatValue extends BaseObject {
	private String rowValue;
	private String colValue;
	private String value;
	private String colCode;

	public String getRowValue() {
		return rowValue;
	}

	public String getColValue() {
		return colValue;
	}

	public void setColValue(String colValue) {
		this.colValue = colValue;
	}

	public String getValue() {
		return value;
	}

	public String getColCode() {
		return colCode;
	}
}
