/*
 * Preference-store keys shared by the preference pages, the defaults initializer and readers
 * elsewhere in the plugin.
 */
package com.evratia.client.report.preferences;

public interface ITrdrPreferences {

	public static final String P_BOOLEAN_TS = "booleanPreference.ts";
	public static final String P_BOOLEAN_OPTION = "booleanPreference.option";
	public static final String P_BOOLEAN_ADD = "booleanPreference.add";
	public static final String P_BOOLEAN_TEMP = "booleanPreference.temp";
	public static final String P_BOOLEAN_COD = "booleanPreference.cod";
	public static final String P_BOOLEAN_RESTOW = "booleanPreference.restow";
	public static final String P_BOOLEAN_45 = "booleanPreference.hc";

	/**
	 * Holds "0", "2" or "3", the radio values offered by TrdrSumPreference; the initializer
	 * defaults it to "0".
	 */
	public static final String P_CHOICE = "choicePreference";

	public static final String DB_URL = "db.url";
	public static final String DB_USER = "db.user";
	public static final String DB_PWD = "db.pwd";

	public static final String TEMPLATE_PATH = "path.template";
	public static final String FILTER_PATH = "path.filter";
	public static final String TDR_FILE_PATH = "path.tdr";
	public static final String RDR_FILE_PATH = "path.rdr";
	
	/**
	 * BsaConstants.getFormulaType reads this key as a literal string, so the two must stay equal.
	 */
	public static final String BSA_FORMULA_TYPE = "bsa.formula.type";
}
