/*
 * Re-exposes the clt.oasis EDI business exception in this package; each constructor forwards a
 * cause, an error code, or a code with a JDOM element to the parent.
 */
package com.evratia.server.edi.exception;

import org.jdom.Element;

/**
 * The server's EDI business exception under the name the client imports.
 */
public class BizException extends clt.oasis.server.edi.exception.BizException {

	private static final long serialVersionUID = 1L;

	public BizException(Throwable arg0) {
		super(arg0);
	}

	public BizException(String errorCode) {
		super(errorCode);
	}

	public BizException(String errorCode, Element e) {
		super(errorCode, e);
	}
}
