/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package com.evratia.client.common.exception;

/**
 * A hatch cover index that the cover count of the hatch does not have.
 */
public class WrongHatchCoverPropertyException extends Exception {

	private static final long serialVersionUID = 1L;

	public WrongHatchCoverPropertyException(String message) {
		super(message);
	}
}
