/*
 * Holds two BSA formula identifiers and reads the selected one from the plugin preference store
 * under bsa.formula.type.
 */
package com.evratia.client.report.constants;

import com.evratia.client.report.Activator;


@SuppressWarnings("unchecked")
public class BsaConstants {
	
	public static final String BSA_FORMULA_H = "BSA_FORMULA_H";
	public static final String BSA_FORMULA_I = "BSA_FORMULA_I";
	
	public static String getFormulaType(){
		return Activator.getDefault().getPreferences().getString("bsa.formula.type");
	}

}
