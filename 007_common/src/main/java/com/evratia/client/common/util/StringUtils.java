/*
 * Adds a case-insensitive similarity score to the server's string helpers: similarity lower-cases
 * both strings, takes the longer as the base and returns the share of its length left after
 * subtracting the single-row Levenshtein distance editDistance computes.
 */
package com.evratia.client.common.util;

/**
 * String helpers of the client: those of the server API, plus similarity.
 */
public class StringUtils extends com.evratia.server.StringUtils {

	/**
	 * 1.0 for equal strings down to 0.0 for nothing in common: the share of the longer string
	 * that needs no edit (Levenshtein distance), case ignored.
	 */
	public static double similarity(String s1, String s2) {
		String longer = s1.toLowerCase(), shorter = s2.toLowerCase();
		if (longer.length() < shorter.length()) {
			longer = s2.toLowerCase();
			shorter = s1.toLowerCase();
		}
		// Both strings empty would divide by zero, so that case counts as fully similar.
		if (longer.length() == 0) return 1.0;
		// Example: "Kitten" and "sitting" give longer "sitting" (7) and distance 3, so (7 - 3) / 7
		// is about 0.571.
		return (longer.length() - editDistance(longer, shorter)) / (double) longer.length();
	}

	/**
	 * Keeps one row of the distance table: costs[j] is the cost of turning a's first i characters
	 * into b's first j, and prev holds the diagonal cell.
	 */
	private static int editDistance(String a, String b) {
		int[] costs = new int[b.length() + 1];
		for (int j = 0; j < costs.length; j++) costs[j] = j;
		for (int i = 1; i <= a.length(); i++) {
			int prev = costs[0];
			costs[0] = i;
			for (int j = 1; j <= b.length(); j++) {
				int cur = costs[j];
				costs[j] = Math.min(Math.min(costs[j] + 1, costs[j - 1] + 1),
						prev + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
				prev = cur;
			}
		}
		return costs[b.length()];
	}
}
