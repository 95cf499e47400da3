/*
 * Checked exception with the four usual constructors, so a message, a cause, both or neither can
 * be given; Directory and Repository catch it while building property sets.
 */
package clt.oasis.server.auth.exception;

public class InvalidPropertyTypeException extends Exception {
	static final long serialVersionUID = -2135250102457116403L;

	public InvalidPropertyTypeException() {
		super();
	}

	public InvalidPropertyTypeException(String msg) {
		super(msg);
	}

	public InvalidPropertyTypeException(Throwable cause) {
		super(cause);
	}

	public InvalidPropertyTypeException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
