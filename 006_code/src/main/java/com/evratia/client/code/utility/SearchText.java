/*
 * Builds the regular expression that the code filters use for a contains search, falling back to a
 * quoted text when the typed input is not a valid pattern.
 */
package com.evratia.client.code.utility;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The search text of the code composites' filters.
 */
public final class SearchText {

	private SearchText() {
	}

	/**
	 * The pattern a filter's String.matches uses to find s anywhere in a code: ".*" + s + ".*",
	 * so "AB" matches "XABY". s is read as a regular expression, so its metacharacters keep their
	 * meaning; a text that is not a valid pattern is matched as plain text.
	 */
	public static String containsPattern(String s) {
		String pattern = ".*" + s + ".*";
		try {
			// Compiling only tests the pattern and the result is dropped. For "A(B" compilation
			// fails, so the text is quoted and the parenthesis is matched as a plain character.
			Pattern.compile(pattern);
		} catch (PatternSyntaxException e) {
			pattern = ".*" + Pattern.quote(s) + ".*";
		}
		return pattern;
	}
}
