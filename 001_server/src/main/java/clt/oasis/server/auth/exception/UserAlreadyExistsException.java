/*
 * Subclass of SecurityException whose constructor always sets the message "User already exists".
 */
package clt.oasis.server.auth.exception;

public class UserAlreadyExistsException extends SecurityException {

	static final long serialVersionUID = -6738475669893636532L;

	public UserAlreadyExistsException() {
		super("User already exists");
	}
}
