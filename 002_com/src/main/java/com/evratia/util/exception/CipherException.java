/*
 * Checked exception that carries only a message and is raised when enciphering fails.
 */
package com.evratia.util.exception;

/**
 * Thrown when a text cannot be enciphered (EncDESKey).
 */
public class CipherException extends Exception {

	public CipherException(String message) {
		super(message);
	}
}
