/*
 * Unchecked wrapper exception of the client, so methods can pass on a checked cause or a message
 * without declaring it. Its three constructors hand their arguments straight to RuntimeException.
 */
package com.evratia.client.common.exception;

/**
 * Unchecked exception of the client: thrown where a checked cause (parse, security) cannot be
 * handled by the caller.
 */
public class AppException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AppException(String message) {
		super(message);
	}

	public AppException(Throwable cause) {
		super(cause);
	}

	public AppException(String message, Throwable cause) {
		super(message, cause);
	}
}
