/*
 * Encodes and decodes the stored password form, and decoding an encoded value gives back the
 * original text.
 */
package com.evratia.client.define.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The form in which the FTP passwords are kept in the TOS settings (CVP_FTP1_PWD, CVP_FTP2_PWD):
 * written by the password dialog, read by the upload. Base64 of the UTF-8 text; it keeps the
 * password out of plain sight, it does not keep it secret.
 */
public class CryptUtil {

	public static String encryptString(String text) {
		if (text == null) {
			return "";
		}
		// For example, "abc" encodes to "YWJj".
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	/** The password of a stored value; an empty or unreadable value gives "". */
	public static String decryptString(String value) {
		if (value == null || value.length() == 0) {
			return "";
		}
		try {
			return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return "";
		}
	}
}
