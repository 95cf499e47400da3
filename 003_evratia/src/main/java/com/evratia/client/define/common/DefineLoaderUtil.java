/*
 * Holds string constants for define file kinds (DEF, CVP) and load types (D for database, F for
 * file), which DataManager uses. It also builds a File by appending a vessel code to a path.
 */
package com.evratia.client.define.common;

import java.io.File;

public class DefineLoaderUtil 
{
	public static String DEFINE_DEF = "DEF";
	public static String DEFINE_CVP = "CVP";

	/**
	 * DataManager compares these codes with equals, so a config value must match exactly to select
	 * a type.
	 */
	public static String TYPE_DB = "D";
	public static String TYPE_FILE = "F";


	private static String dirDef = "define/def/";
	private static String dirCvp = "define/cvp/";
	public static String DEFINE_DIR = "oasis_define";
	
	/**
	 * path is joined without a separator, so it must end with one: "data/" and "ABC.cvp" give
	 * data/ABC.cvp.
	 */
	public static File getDefineFile(String vslCode, String type, boolean bStandAlone, String path)
	{
		String fileName = path + vslCode;
		try
		{
			return new File(fileName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

}
