/*
 * Getter and setter pairs for a code, its name, and background and foreground colours.
 */
package com.evratia.tos.code.models;

public interface ICode {
	String getCode();
	void setCode(String code);

	String getName();
	void setName(String name);

	String getBackColor();
	void setBackColor(String backColor);

	String getForeColor();
	void setForeColor(String foreColor);
}
