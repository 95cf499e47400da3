/*
 * Checked exception that can be built with or without a message and adds no state of its own.
 */
package clt.oasis.server.auth.exception;

public class AuthenticationException extends Exception {
	private static final long serialVersionUID = 6129457333091153236L;

	public AuthenticationException() {
	}

	public AuthenticationException(String arg) {
		super(arg);
	}

}
