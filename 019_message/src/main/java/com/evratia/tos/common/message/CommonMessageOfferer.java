/*
 * Declares read-only lookups: a title by code, and a message by code alone or by group, language
 * and code.
 */
package com.evratia.tos.common.message;

public interface CommonMessageOfferer {

	public Title getTitle(String titleCode);
	
	public Message getMessage(String messageCode);
	
	public Message getMessage(String messageGrpCode, String messageLang, String messageCode);
	
}
