/*
 * One serializable filter condition holding a property index, a condition index and a value.
 * getItemString turns these indexes back into display text through CntrColumns and CONDITIONS.
 */
package com.evratia.client.common.plan.xml;

import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.common.util.Filter;

import java.io.Serializable;

/**
 * One condition of a MyFilter: a container property (CntrColumns index), a condition (index
 * into CONDITIONS) and the value compared with.
 */
public class MyFilterItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The same array object as Filter.CONDITIONS, so condition indexes mean the same thing in both
	 * classes.
	 */
	public static final String[] CONDITIONS = Filter.CONDITIONS;

	private int property;
	private int condition;
	private String value;

	public MyFilterItem(int property, int condition, String value) {
		this.property = property;
		this.condition = condition;
		this.value = value;
	}

	public int getProperty() {
		return property;
	}

	public int getCondition() {
		return condition;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The item as a table row reads it, e.g. "OPR = OWN".
	 */
	public String getItemString() {
		// A condition outside CONDITIONS throws ArrayIndexOutOfBoundsException, and a null value
		// prints as "null".
		return CntrColumns.getColumnText(property) + " " + CONDITIONS[condition] + " " + value;
	}
}
