/*
 * Unchecked, so the auth methods can throw it without declaring it; where this class is imported,
 * its name shadows java.lang.SecurityException.
 */
package clt.oasis.server.auth.exception;

/**
 * Unchecked exception for a refused login, password change or rights change, with an optional
 * message or cause.
 */
public class SecurityException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public SecurityException() {
		super();
	}

	public SecurityException(String msg) {
		super(msg);
	}

	public SecurityException(Throwable cause) {
		super(cause);
	}
}
