/*
 * Exposes a message's language, code, header, body, group and dp codes as strings, through getters
 * only.
 */
package com.evratia.tos.code.models;

import com.evratia.tos.core.model.IOpusObject;

public interface IMessage extends IOpusObject {

	public String getLanguage();

	public String getCode();

	public String getHeader();

	public String getBody();

	public String getGroupCode();

	public String getDpCode();
}
