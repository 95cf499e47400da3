/*
 * Holds one message record: its language, group, code, title, content and display code name, plus
 * creation and update timestamps. Callers read content with placeholders swapped in through the
 * two getChgMsgContent overloads, and can copy the record with clone.
 */
package com.evratia.tos.common.message;

import java.io.Serializable;
import java.util.Date;

public class Message implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String messageLang;
	private String messageGrpCode;
	private String messageCode;
	private String messageTitle;
	private String messageContent;
	private String messageDpCodeName;

	/**
	 * Creation and update timestamps have getters but no setters in this class.
	 */
	private Date creTs;

	private Date updTs;

	public String getMessageLang() {
		return messageLang;
	}

	public void setMessageLang(String messageLang) {
		this.messageLang = messageLang;
	}

	public String getMessageGrpCode() {
		return messageGrpCode;
	}

	public void setMessageGrpCode(String messageGrpCode) {
		this.messageGrpCode = messageGrpCode;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public String getMessageDpCodeName() {
		return messageDpCodeName;
	}

	public void setMessageDpCodeName(String messageDpCodeName) {
		this.messageDpCodeName = messageDpCodeName;
	}

	public Date getCreTs() {
		return creTs;
	}

	public Date getUpdTs() {
		return updTs;
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares the same Date objects as the
	 * original. The catch branch cannot run because the class implements Cloneable, so null is not
	 * returned in practice.
	 */
	@Override
	public Message clone() {
		try {
			return (Message) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Applies each pair in array order with String.replaceAll, so each target is a regex and each
	 * value a replacement string in which $ and backslash are special. Later pairs see the results
	 * of earlier ones. chgValue must be at least as long as chgTarget, and content must not be
	 * null. Example: content "Hi \{0\}" is wrong, but content "Hi {0}" with target "\\{0\\}" and
	 * value "Bob" gives "Hi Bob". An unescaped "{0}" as a target throws PatternSyntaxException.
	 */
	public String getChgMsgContent(String[] chgTarget, String[] chgValue) {
		String content = getMessageContent();
		
		for (int i = 0; i < chgTarget.length; ++i) {
			content = content.replaceAll(chgTarget[i], chgValue[i]);
		}
		return content;
	}

	public String getChgMsgContent(String chgTarget, String chgValue) {
		return getMessageContent().replaceAll(chgTarget, chgValue);
	}

	@Override
	public String toString() {
		return new StringBuilder("Message [")
				.append("messageLang=").append(messageLang).append(", ")
				.append("messageCode=").append(messageCode).append(", ")
				.append("messageTitle=").append(messageTitle).append(", ")
				.append("messageContent=").append(messageContent).append(", ")
				.append("messageGrpCode=").append(messageGrpCode).append(", ")
				.append("messageDpCodeName=").append(messageDpCodeName).append(", ")
				.append("creTs=").append(creTs).append(", ")
				.append("updTs=").append(updTs)
				.append("]").toString();
	}
}
