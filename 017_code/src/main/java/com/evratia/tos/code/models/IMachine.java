/*
 * Adds getter-only type and type description on top of ICode's settable properties.
 */
package com.evratia.tos.code.models;

public interface IMachine extends ICode {
	String getType();

	String getTypeDesc();
}
