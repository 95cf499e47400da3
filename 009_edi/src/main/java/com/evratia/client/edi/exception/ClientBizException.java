/*
 * An exception that carries an error code, an optional JDOM element and a message text looked up
 * from that code. getMessage returns the looked-up text instead of any message held by the
 * superclass.
 */
package com.evratia.client.edi.exception;

import com.evratia.client.edi.message.EDIMessages;
import com.evratia.server.StringUtils;

import org.jdom.Element;

public class ClientBizException extends Exception {
    private String errorCode;
    private String detailMessage;
    private Element errSegment;

    public ClientBizException(Throwable cause) {
        super(cause);
    }

    public ClientBizException(String errorCode) {
        this(errorCode, null);
    }

    public ClientBizException(String errorCode, Element e) {
        this(errorCode, null, e);
    }

    /**
     * The code must not be one that StringUtils.isEmpty reports as empty, or the constructor
     * throws a RuntimeException instead of building the exception. The args fill placeholders in
     * the text that EDIMessages returns for the code.
     */
    public ClientBizException(String errorCode, Object[] args, Element errSegment) {
        super();
        fillInStackTrace();
        this.errSegment = errSegment;
        this.errorCode = errorCode;
        this.errorCode = errorCode;
        if (StringUtils.isEmpty(errorCode)) {
            throw new RuntimeException("Error code cannot be empty");
        } else {
            // 根据错误码获取描述信息，并用传入的参数替换占位符
            this.detailMessage = EDIMessages.getString(errorCode, args);
        }

    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Element getErrSegment() {
        return this.errSegment;
    }

    // 重写getMessage()方法
    @Override
    public String getMessage() {
        // For instances built from a cause only, detailMessage is never set, so this returns null
        // rather than the cause's message.
        return this.detailMessage;
    }

    public void setMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

}
