/*
 * Thrown by a property set's key check, so callers must catch or declare it.
 */
package clt.oasis.server.auth.exception;

/**
 * Checked exception for a property key that the property set does not define.
 */
public class PropertyNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public PropertyNotFoundException(String msg) {
		super(msg);
	}
}
