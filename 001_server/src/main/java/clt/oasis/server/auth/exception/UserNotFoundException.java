/*
 * Checked exception with the fixed message "User not found"; the Serializable it declares is
 * already implied by Exception.
 */
package clt.oasis.server.auth.exception;

import java.io.Serializable;

public class UserNotFoundException extends Exception implements Serializable {
	static final long serialVersionUID = -4866045641806831343L;

	public UserNotFoundException() {
		super("User not found");
	}
}
