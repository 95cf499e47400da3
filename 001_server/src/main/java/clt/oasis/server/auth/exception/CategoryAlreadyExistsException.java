/*
 * Checked exception whose constructor always sets the message "Category already exists".
 */
package clt.oasis.server.auth.exception;

public class CategoryAlreadyExistsException extends Exception {

	static final long serialVersionUID = -6738475669893636532L;

	public CategoryAlreadyExistsException() {
		super("Category already exists");
	}
}
