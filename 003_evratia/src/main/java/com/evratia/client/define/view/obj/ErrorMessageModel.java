/*
 * Holds one validation result that the views' setErrorItem methods read: a message, a remark
 * naming the bay or tank, a row number kept as text, and a table name. All four are plain strings
 * that start out null.
 */
package com.evratia.client.define.view.obj;

public class ErrorMessageModel {
	private String errorMessage;
	private String remark;
	private String rowNumber;
	private String tableName;


	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRowNumber() {
		return rowNumber;
	}

	public void setRowNumber(String rowNumber) {
		this.rowNumber = rowNumber;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
}
