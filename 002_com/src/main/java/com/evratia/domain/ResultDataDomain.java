/*
 * Carries a call's outcome: a success flag, an untyped result that the reader must cast, a message
 * object and an error text; nothing here ties these together.
 */
package com.evratia.domain;

import com.evratia.domain.property.MessageDomain;
import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class ResultDataDomain implements Serializable {
	/**
	 * Starts true, so a new instance reports success until setSuccess(false) is called.
	 */
	private boolean success = true;
	private Object resultData;
	private MessageDomain messageVO;
	private String errMsg;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public Object getResultData() {
		return resultData;
	}

	public void setResultData(Object resultData) {
		this.resultData = resultData;
	}

	public MessageDomain getMessageVO() {
		return messageVO;
	}

	public void setMessageVO(MessageDomain messageVO) {
		this.messageVO = messageVO;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
