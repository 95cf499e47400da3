/*
 * Unchecked application exception: as a RuntimeException it can be thrown without a throws clause,
 * and each constructor passes its arguments straight to the superclass.
 */
package clt.oasis.server.common.exception;

public class OasisException extends RuntimeException {
	private static final long serialVersionUID = -156706775548584969L;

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
