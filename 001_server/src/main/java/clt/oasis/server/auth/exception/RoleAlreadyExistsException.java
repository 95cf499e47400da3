/*
 * Subclass of SecurityException whose constructor always sets the message "Role already exists".
 */
package clt.oasis.server.auth.exception;

public class RoleAlreadyExistsException extends SecurityException {

	static final long serialVersionUID = -6738475669893636532L;

	public RoleAlreadyExistsException() {
		super("Role already exists");
	}
}
