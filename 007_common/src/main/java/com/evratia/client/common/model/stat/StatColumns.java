/*
 * Maps sixteen stat table columns between three parallel forms: ColumnMeta objects, display names
 * and SQL column expressions. All three are indexed by the INDEX_ constants. A caller picks a
 * column by index, then reads its display name with getColumnText or its database expression with
 * getDbText. Only position links an entry in one array to its partner in the others, so the three
 * must keep the same order.
 */
package com.evratia.client.common.model.stat;

import com.evratia.client.common.util.ColumnMeta;

public class StatColumns {

	// Singleton
	private static StatColumns singleInstance;
	private StatColumns(){}
	/**
	 * Creates the instance on the first call and returns that same object afterwards, so callers
	 * share one columns array.
	 */
	public static StatColumns getInstance(){
		if (singleInstance == null){
			singleInstance = new StatColumns();
		}
		return singleInstance;
	}
	/*************************************************
		Stat Row Table Columns
	**************************************************/
	private ColumnMeta[] columns = {

			new ColumnMeta("Vessel"), // 0
			new ColumnMeta("VVD"),
			new ColumnMeta("Direction"),
			new ColumnMeta("Size"),
			new ColumnMeta("FE"),
			new ColumnMeta("POL"),
			new ColumnMeta("POD"),
			new ColumnMeta("Operator"),
			new ColumnMeta("Lane"),
			new ColumnMeta("Cargo"),
			new ColumnMeta("IMDG"),
			new ColumnMeta("Port"),
			new ColumnMeta("WGT GRP"),
			new ColumnMeta("Voyage"),
			new ColumnMeta("Indicator"),
			new ColumnMeta("Port/Ind")
			
		};
	
	/**
	 * The Application Column Element Name Constants
	 */
	public static final int INDEX_VESSEL 	= 0;
	/**
	 * Each index selects the same column in columns, COL_PROPERTIES and DB_PROPERTIES. For
	 * example, 12 gives "WGT GRP" and wgt_group, and 15 gives "Port/Ind" and port_cd||call_ind.
	 * Adding a column means appending it to all three arrays and adding an index here.
	 */
	public static final int INDEX_VVD 		= 1;
	public static final int INDEX_DIRECTION	= 2;
	public static final int INDEX_SIZE 		= 3;
	public static final int INDEX_FE 		= 4;
	public static final int INDEX_POL 		= 5;
	public static final int INDEX_POD		= 6;
	public static final int INDEX_OPERATOR	= 7;
	public static final int INDEX_LANE 		= 8;
	public static final int INDEX_CARGO 	= 9;
	public static final int INDEX_IMDG 		= 10;
	public static final int INDEX_PORT 		= 11;
	public static final int INDEX_WEIGHT 	= 12;
	public static final int INDEX_VOYAGE 	= 13;
	public static final int INDEX_CALL 		= 14;
	public static final int INDEX_PORT_CALL = 15;

	/**
	 * These repeat the entries of COL_PROPERTIES and the ColumnMeta labels, so a renamed column
	 * must change in all three places for lookups by name and by index to agree.
	 */
	public static final String COL_VESSEL 		= "Vessel";
	public static final String COL_VVD 			= "VVD";
	public static final String COL_DIRECTION 	= "Direction";
	public static final String COL_SIZE 		= "Size";
	public static final String COL_FE 			= "FE";
	public static final String COL_POL 			= "POL";
	public static final String COL_POD 			= "POD";
	public static final String COL_OPERATOR		= "Operator";
	public static final String COL_LANE 		= "Lane";
	public static final String COL_CARGO 		= "Cargo";
	public static final String COL_IMDG 		= "IMDG";
	public static final String COL_PORT 		= "Port";
	public static final String COL_WEIGHT 		= "WGT GRP";
	public static final String COL_Voyage 		= "Voyage";
	public static final String COL_CALL 		= "Indicator";
	public static final String COL_PORT_CALL 	= "Port/Ind";
	
	/**
	 *
	 *  DB Table Column Constants, Do not change!! 
	 *
	 */
	public static final String DB_VESSEL 		= "a.vsl_cd";
	/**
	 * The a. and b. prefixes are table aliases that the using query must define, and || is SQL
	 * string concatenation. DB_VVD therefore joins vessel code, voyage number and direction code
	 * into one value. These constants duplicate DB_PROPERTIES entry for entry.
	 */
	public static final String DB_VVD 			= "a.vsl_cd||a.voy_no||a.dir_cd";
	public static final String DB_DIRECTION 	= "dir_cd";
	public static final String DB_SIZE 			= "cntr_size";
	public static final String DB_FE 			= "fe";
	public static final String DB_POL 			= "pol";
	public static final String DB_POD 			= "pod";
	public static final String DB_OPERATOR 		= "opr_cd";
	public static final String DB_LANE 			= "b.lane_cd";
	public static final String DB_CARGO 		= "cargo_type";
	public static final String DB_IMDG 			= "imdg";
	public static final String DB_PORT 			= "port_cd";
	public static final String DB_WEIGHT 		= "wgt_group";
	public static final String DB_Voyage 		= "voy_no";
	public static final String DB_CALL 			= "call_ind";
	public static final String DB_PORT_CALL 	= "port_cd||call_ind";
	
	/**
	 * The Array for Application Column Element Name
	 */
	private static final String[] COL_PROPERTIES={
			"Vessel",
			"VVD",
			"Direction",
			"Size",
			"FE",
			"POL",
			"POD",
			"Operator",
			"Lane",
			"Cargo",
			"IMDG",
			"Port",
			"WGT GRP",
			"Voyage",
			"Indicator",
			"Port/Ind"
	};
	
	/**
	 *
	 *  DB Table Column Constants, Do not change!! 
	 *
	 */
	private static final String[] DB_PROPERTIES={
			"a.vsl_cd",
			"a.vsl_cd||a.voy_no||a.dir_cd",
			"dir_cd",
			"cntr_size",
			"fe",
			"pol",
			"pod",
			"opr_cd",
			"b.lane_cd",
			"cargo_type",
			"imdg",
			"port_cd",
			"wgt_group",
			"voy_no",
			"call_ind",
			"port_cd||call_ind"
	};
		
	public ColumnMeta[] getColumns(){ 
		return this.columns;
	}
	
	/**
	 * Returns a header array of Application Stat Table
	 * @return	COL_PROPERTIES (Element Name Array)
	 */
	public static String[] getTextArray(){
		// Returns COL_PROPERTIES itself, not a copy, so an element a caller writes changes what
		// getColumnText returns later.
		return COL_PROPERTIES;
	}	
	
	/**
	 * Returns the Element of Application Stat Table
	 * @param	idx column index
	 * @return	a column Name of App table
	 */
	public String getColumnText(int idx){
		// Valid for idx 0 to 15; any other value throws ArrayIndexOutOfBoundsException.
		return COL_PROPERTIES[idx];
	}
	
	
	/**
	 * Returns the Database Stat Table Element Name
	 * @param idx column index
	 * @return a column name of the DB table
	 */
	public static String getDbText(int idx){
		// Uses the same 0 to 15 range; for example, getDbText(INDEX_VVD) returns
		// a.vsl_cd||a.voy_no||a.dir_cd.
		return DB_PROPERTIES[idx];
	}
}
