/*
 * Wraps the JDK's standard Base64 encoder to turn bytes into text, with no line breaks added.
 */
package com.evratia.util.security;

import java.util.Base64;

/**
 * Base64 text of enciphered bytes (EncDESKey), on the JDK's encoder.
 */
public class Base64Encode {

	public String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
