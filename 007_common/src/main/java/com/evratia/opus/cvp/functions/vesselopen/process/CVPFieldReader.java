/*
 * Wraps one record split on "^" and a cursor, pos, that every next call moves on by one field, so
 * callers must ask for the fields in exactly the order they were written. The typed readers build
 * on next: empty or missing fields turn into 0, "" or false instead of failing, while text that is
 * not a number still throws from the parse.
 */
package com.evratia.opus.cvp.functions.vesselopen.process;

/**
 * Reads the "^"-separated fields of one profile record in order. Fields past the end read as
 * empty; empty and "null" fields read as 0 when a number is asked for, "null" as null text.
 */
public class CVPFieldReader {

	private String[] fields;

	private int pos;

	public CVPFieldReader(String record) {
		// The limit -1 keeps trailing empty fields, so "a^b^" gives three fields, the last one
		// empty; a null or empty record gives none.
		fields = record == null || record.length() == 0 ? new String[0] : record.split("\\^", -1);
	}

	/** Whether a field with text is left (the empty field after a record's last "^" is none). */
	public boolean hasNext() {
		for (int i = pos; i < fields.length; i++) {
			if (fields[i].length() > 0) {
				return true;
			}
		}
		return false;
	}

	/** The number of fields left, the empty one after a trailing "^" included. */
	public int remaining() {
		return fields.length - pos;
	}

	public String next() {
		// Reading past the end does not move pos and returns "", which is why a short record
		// yields zeros rather than an exception.
		return pos < fields.length ? fields[pos++] : "";
	}

	/** The next field as text, null when it was written from a null ("null"). */
	public String nextString() {
		String value = next();
		return "null".equals(value) ? null : value;
	}

	public float nextFloat() {
		String value = next().trim();
		return value.length() == 0 || "null".equals(value) ? 0f : Float.parseFloat(value);
	}

	public int nextInt() {
		String value = next().trim();
		// Parsed as a double and cast, so "12.7" gives 12 and "-1.5" gives -1.
		return value.length() == 0 || "null".equals(value) ? 0 : (int) Double.parseDouble(value);
	}

	public boolean nextBoolean() {
		// Only "true", in any case, gives true; empty, "null" or any other text gives false.
		return Boolean.parseBoolean(next().trim());
	}

	public void skip(int count) {
		// Not bounds-checked: pos may pass the end, after which every read returns "".
		pos += count;
	}
}
