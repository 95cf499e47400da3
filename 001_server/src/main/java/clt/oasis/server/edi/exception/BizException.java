/*
 * Checked business exception that carries an error code, a message looked up from ResourceManager
 * by that code, and optionally the JDOM element where the error arose.
 */
package clt.oasis.server.edi.exception;

import clt.oasis.server.common.resource.ResourceManager;
import clt.oasis.server.utils.StringUtils;

import org.jdom.Element;

/**
 * <pre>
 * Business exception
 * </pre>
 * 
 */
public class BizException extends Exception {

    private String errorCode;

    private String detailMessage;

    private Element errSegment;

    private static final long serialVersionUID = 7614158623987264135L;

    /**
     * Sets neither errorCode nor detailMessage, so getErrorCode and getMessage return null for an
     * exception built here.
     */
    public BizException(Throwable arg0) {
        super(arg0);
    }

    /**
     * Delegates with no element attached.
     */
    public BizException(String errorCode) {
        this(errorCode, null);
    }

    public BizException(String errorCode, Element e) {
        fillInStackTrace();
        this.errSegment = e;
        this.errorCode = errorCode;
        this.errorCode = errorCode;
        // An empty code is refused with an unchecked exception, and the message is never looked
        // up.
        if (StringUtils.isEmpty(errorCode))
            throw new RuntimeException("Error code cannot be empty");
        // getMessage returns this looked-up text rather than Throwable's own message.
        this.detailMessage = ResourceManager.getInstance()
                .getString(errorCode);
    }

    /**
     * @return the errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode
     *            the errorCode to set
     */
    public void setErrorCode(String errorCode) {
        // Changing the code does not refresh detailMessage; call setMessage as well to keep them
        // matched.
        this.errorCode = errorCode;
    }

    /**
     * @return the errSegment
     */
    public Element getErrSegment() {
        return errSegment;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        return detailMessage;
    }

    /**
     * @param detailMessage
     *            the detailMessage to set
     */
    public void setMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

}
