/*
 * Subclasses the clt.oasis exception to give it this package's name; every constructor passes its
 * message and cause to the parent and adds no state.
 */
package com.evratia.server.common;

/**
 * The server's unchecked exception under the name the client imports.
 */
public class OasisException extends clt.oasis.server.common.exception.OasisException {

	private static final long serialVersionUID = 1L;

	public OasisException() {
		super();
	}

	public OasisException(String message, Throwable cause) {
		super(message, cause);
	}

	public OasisException(String message) {
		super(message);
	}

	public OasisException(Throwable cause) {
		super(cause);
	}
}
