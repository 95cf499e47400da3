/*
 * Plain read-write bean with no checks on any field; adjust accepts any String, so the N/U/D/A
 * states are kept only by the code that sets them.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * Common code row (port, lane, vessel, operator, ...): the code and its name, the colours and
 * prefix it is shown with, and adjust, the row's edit state: "N" new, "U" updated, "D" deleted,
 * "A" as stored.
 */
public class OasisCode extends BaseObject {
	private String code;
	private String name;
	/**
	 * Stored as text with no format check, and the reader has to interpret it.
	 */
	private String backColor;
	private String foreColor;
	private String prefix;
	/**
	 * Starts null, which is none of the four states until a caller sets it.
	 */
	private String adjust;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBackColor() {
		return backColor;
	}

	public void setBackColor(String backColor) {
		this.backColor = backColor;
	}

	public String getForeColor() {
		return foreColor;
	}

	public void setForeColor(String foreColor) {
		this.foreColor = foreColor;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getAdjust() {
		return adjust;
	}

	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}
}
