/*
 * Describes one table column per instance (table, column, type, nullability, length and scale),
 * every value a string stored as given, with no parsing or validation.
 */
package com.evratia.domain;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class SourceGeneratorDomain implements Serializable {
	private String columnType;
	/**
	 * A string, not a boolean, so whatever marker the caller sets comes back unchanged.
	 */
	private String nullable;
	private String tableName;
	/**
	 * Scale and length stay strings; a caller that needs numbers must parse them itself.
	 */
	private String dataScale;
	private String dataLength;
	private String columnName;

	public String getColumnType() {
		return columnType;
	}

	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}

	public String getNullable() {
		return nullable;
	}

	public void setNullable(String nullable) {
		this.nullable = nullable;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getDataScale() {
		return dataScale;
	}

	public void setDataScale(String dataScale) {
		this.dataScale = dataScale;
	}

	public String getDataLength() {
		return dataLength;
	}

	public void setDataLength(String dataLength) {
		this.dataLength = dataLength;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
}
