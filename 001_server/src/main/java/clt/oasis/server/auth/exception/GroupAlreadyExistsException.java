/*
 * Subclass of SecurityException whose constructor always sets the message "Group already exists".
 */
package clt.oasis.server.auth.exception;

public class GroupAlreadyExistsException extends SecurityException {

	static final long serialVersionUID = -6738475669893636532L;

	public GroupAlreadyExistsException() {
		super("Group already exists");
	}
}
