/*
 * Checked exception whose constructor always sets the message "Category not found".
 */
package clt.oasis.server.auth.exception;

public class CategoryNotFoundException extends Exception {

	static final long serialVersionUID = -6738475669893636532L;

	public CategoryNotFoundException() {
		super("Category not found");
	}
}
