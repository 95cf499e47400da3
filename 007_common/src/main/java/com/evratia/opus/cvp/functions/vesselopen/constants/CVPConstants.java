/*
 * CVPReqController.readSections splits the whole profile text by SEPARATOR_PART into sections and
 * each section by SEPARATOR_LINE into records, so these values must match what the profile writers
 * emit.
 */
package com.evratia.opus.cvp.functions.vesselopen.constants;

/**
 * Separators of the profile text: fields are separated by "^", the records of one section by
 * SEPARATOR_LINE, and each section ends with SEPARATOR_PART2.
 */
public class CVPConstants {

	public static final String SEPARATOR_LINE = "\r\n";

	public static final String SEPARATOR_PART2 = "\r\n\r\n";

	/** The section separator as split() takes it: splits what SEPARATOR_PART2 joins. */
	public static final String SEPARATOR_PART = "\r\n\r\n";
}
