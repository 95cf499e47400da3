/*
 * Checked exception for synchronisation failures, built from a message, a cause, or both, so
 * callers must catch or declare it.
 */
package com.evratia.client.core.sync;

/**
 * Failure of a file synchronisation job (connect, login, transfer).
 */
public class SynchronizeException extends Exception {

	private static final long serialVersionUID = 1L;

	public SynchronizeException(String message) {
		super(message);
	}

	public SynchronizeException(String message, Throwable cause) {
		super(message, cause);
	}

	public SynchronizeException(Throwable cause) {
		super(cause);
	}
}
