/*
 * Lets numbers stored as text go through a DecimalFormat pattern directly.
 */
package com.evratia.opus.cvp.util;

import java.text.DecimalFormat;

/**
 * A DecimalFormat that also formats numbers given as text (as the profile tables hold them).
 */
public class TDecimalFormat extends DecimalFormat {

	private static final long serialVersionUID = 1L;

	public TDecimalFormat(String pattern) {
		super(pattern);
	}

	/** The text read as a number, formatted; blank text formats as 0. */
	public String format(String number) {
		// Non-numeric text throws NumberFormatException here, unlike StringUtils.fixFloat. With
		// pattern "0.0", "3.14" formats as "3.1".
		return format(number == null || number.trim().length() == 0 ? 0d : Double.parseDouble(number.trim()));
	}
}
