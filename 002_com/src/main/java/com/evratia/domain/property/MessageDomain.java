package com.evratia.domain.property;

import com.evratia.util.NullChecker;

public class MessageDomain implements Cloneable {
    
    private String msgCode = null;
	private String msgTitle = null;
	private String msgContent = null;
	
	public String getMsgCode() {
	    return NullChecker.fixNullString(msgCode);
	}

	public void setMsgCode(String msgCode) {
	    this.msgCode = msgCode;
	}
	
	public String getMsgTitle() {
	    return NullChecker.fixNullString(msgTitle);
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}
	
	public String getMsgContent() {
	    return NullChecker.fixNullString(msgContent);
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
	
	/**
	 * Each chgTarget[i] is a regular expression and each chgValue[i] a replacement in which $ and
	 * \ are special. Pairs apply in index order, so later patterns also see earlier inserted text.
	 * chgValue needs at least chgTarget.length entries.
	 */
	public String getChgMsgContent(String[] chgTarget, String[] chgValue) {
	     
        String tmp = getMsgContent();
        
        for (int i = 0; i < chgTarget.length; i++) {
            tmp = tmp.replaceAll(chgTarget[i], chgValue[i]);
        }
        
        return tmp;
	}
	
	public String getChgMsgContent(String chgTarget, String chgValue) {
        
        String tmp = getMsgContent();
        tmp = tmp.replaceAll(chgTarget, chgValue);
        
        return tmp;
	}
	

	/** A copy whose content a caller may change (getChgMsgContent) without touching the shared one. */
	@Override
	public MessageDomain clone() {
		try {
			return (MessageDomain) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
