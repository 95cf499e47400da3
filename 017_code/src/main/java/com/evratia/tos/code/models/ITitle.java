/*
 * Getter-only view of a title's language, code, full and short names.
 */
package com.evratia.tos.code.models;

import com.evratia.tos.core.model.IOpusObject;

public interface ITitle extends IOpusObject {

	public String getLanguage();

	public String getCode();

	public String getFullName();

	public String getShortName();
}
