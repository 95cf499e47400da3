/*
 * Keeps up to fifteen definable field names for one table as separate string properties, with the
 * table name alongside. Callers set each name through its own setter, and getFieldName reads them
 * back by position, so code that loops over field numbers need not call fifteen getters. Names
 * never set stay null and come back as null.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set, and the
 * table whose field names they are (the key its DAO statements read and write them by).
 */
public class DefinableFieldDomain implements Serializable {
	/**
	 * Table the fifteen names belong to; getFieldName does not consult it.
	 */
	private String tableName;
	/**
	 * First of fifteen slots that getFieldName reads as position 1; adding a slot also means
	 * adding it to that method's array.
	 */
	private String fieldName1;
	private String fieldName2;
	private String fieldName3;
	private String fieldName4;
	private String fieldName5;
	private String fieldName6;
	private String fieldName7;
	private String fieldName8;
	private String fieldName9;
	private String fieldName10;
	private String fieldName11;
	private String fieldName12;
	private String fieldName13;
	private String fieldName14;
	private String fieldName15;

	public String getFieldName1() {
		return fieldName1;
	}

	public void setFieldName1(String fieldName1) {
		this.fieldName1 = fieldName1;
	}

	public String getFieldName2() {
		return fieldName2;
	}

	public void setFieldName2(String fieldName2) {
		this.fieldName2 = fieldName2;
	}

	public String getFieldName3() {
		return fieldName3;
	}

	public void setFieldName3(String fieldName3) {
		this.fieldName3 = fieldName3;
	}

	public String getFieldName4() {
		return fieldName4;
	}

	public void setFieldName4(String fieldName4) {
		this.fieldName4 = fieldName4;
	}

	public String getFieldName5() {
		return fieldName5;
	}

	public void setFieldName5(String fieldName5) {
		this.fieldName5 = fieldName5;
	}

	public String getFieldName6() {
		return fieldName6;
	}

	public void setFieldName6(String fieldName6) {
		this.fieldName6 = fieldName6;
	}

	public String getFieldName7() {
		return fieldName7;
	}

	public void setFieldName7(String fieldName7) {
		this.fieldName7 = fieldName7;
	}

	public String getFieldName8() {
		return fieldName8;
	}

	public void setFieldName8(String fieldName8) {
		this.fieldName8 = fieldName8;
	}

	public String getFieldName9() {
		return fieldName9;
	}

	public void setFieldName9(String fieldName9) {
		this.fieldName9 = fieldName9;
	}

	public String getFieldName10() {
		return fieldName10;
	}

	public void setFieldName10(String fieldName10) {
		this.fieldName10 = fieldName10;
	}

	public String getFieldName11() {
		return fieldName11;
	}

	public void setFieldName11(String fieldName11) {
		this.fieldName11 = fieldName11;
	}

	public String getFieldName12() {
		return fieldName12;
	}

	public void setFieldName12(String fieldName12) {
		this.fieldName12 = fieldName12;
	}

	public String getFieldName13() {
		return fieldName13;
	}

	public void setFieldName13(String fieldName13) {
		this.fieldName13 = fieldName13;
	}

	public String getFieldName14() {
		return fieldName14;
	}

	public void setFieldName14(String fieldName14) {
		this.fieldName14 = fieldName14;
	}

	public String getFieldName15() {
		return fieldName15;
	}

	public void setFieldName15(String fieldName15) {
		this.fieldName15 = fieldName15;
	}

	/** The name of definable field i (1 to 15). */
	public String getFieldName(int i) {
		// Builds a fresh array of the current values on each call, so later setter calls are
		// always seen and the array is never stored. Order matters: fieldName1 sits at index 0 and
		// fieldName15 at index 14.
		String[] names = {fieldName1, fieldName2, fieldName3, fieldName4, fieldName5, fieldName6, fieldName7, fieldName8,
				fieldName9, fieldName10, fieldName11, fieldName12, fieldName13, fieldName14, fieldName15};
		// Shifts the one-based position to an array index, so getFieldName(3) reads names[2],
		// which is fieldName3; an i of 0, below 0 or above 15 throws
		// ArrayIndexOutOfBoundsException.
		return names[i - 1];
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
}
