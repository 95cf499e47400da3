/*
 * Describes sixteen statistic columns as three parallel tables: ColumnMeta objects, display labels
 * and SQL expressions, all ordered by the INDEX_ constants. Lookups go by index, so the three
 * arrays and the constants must keep the same order. Adding or moving a column means updating all
 * four together.
 */
package com.evratia.client.common.model.stat;

import com.evratia.client.common.util.ColumnMeta;

public class StatColumns {

	private static StatColumns singleInstance;
	/**
	 * Each ColumnMeta is built from the same label that the matching COL_ constant holds.
	 */
	private ColumnMeta[] columns = {
			new ColumnMeta("Vessel"),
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

	public final static int INDEX_VESSEL = 0;
	public final static int INDEX_VVD = 1;
	public final static int INDEX_DIRECTION = 2;
	public final static int INDEX_SIZE = 3;
	public final static int INDEX_FE = 4;
	public final static int INDEX_POL = 5;
	public final static int INDEX_POD = 6;
	public final static int INDEX_OPERATOR = 7;
	public final static int INDEX_LANE = 8;
	public final static int INDEX_CARGO = 9;
	public final static int INDEX_IMDG = 10;
	public final static int INDEX_PORT = 11;
	public final static int INDEX_WEIGHT = 12;
	public final static int INDEX_VOYAGE = 13;
	public final static int INDEX_CALL = 14;
	public final static int INDEX_PORT_CALL = 15;
	
	public final static String COL_VESSEL = "Vessel";
	public final static String COL_VVD = "VVD";
	public final static String COL_DIRECTION = "Direction";
	public final static String COL_SIZE = "Size";
	public final static String COL_FE = "FE";
	public final static String COL_POL = "POL";
	public final static String COL_POD = "POD";
	public final static String COL_OPERATOR = "Operator";
	public final static String COL_LANE = "Lane";
	public final static String COL_CARGO = "Cargo";
	public final static String COL_IMDG = "IMDG";
	public final static String COL_PORT = "Port";
	public final static String COL_WEIGHT = "WGT GRP";
	public final static String COL_Voyage = "Voyage";
	public final static String COL_CALL = "Indicator";
	public final static String COL_PORT_CALL = "Port/Ind";
	
	/**
	 * SQL expressions, some qualified by the table aliases a and b. In SQL, || joins strings, so
	 * DB_VVD yields a single value from vsl_cd, voy_no and dir_cd, and DB_PORT_CALL yields one
	 * from port_cd and call_ind.
	 */
	public final static String DB_VESSEL = "a.vsl_cd";
	public final static String DB_VVD = "a.vsl_cd||a.voy_no||a.dir_cd";
	public final static String DB_DIRECTION = "dir_cd";
	public final static String DB_SIZE = "cntr_size";
	public final static String DB_FE = "fe";
	public final static String DB_POL = "pol";
	public final static String DB_POD = "pod";
	public final static String DB_OPERATOR = "opr_cd";
	public final static String DB_LANE = "b.lane_cd";
	public final static String DB_CARGO = "cargo_type";
	public final static String DB_IMDG = "imdg";
	public final static String DB_PORT = "port_cd";
	public final static String DB_WEIGHT = "wgt_group";
	public final static String DB_Voyage = "voy_no";
	public final static String DB_CALL = "call_ind";
	public final static String DB_PORT_CALL = "port_cd||call_ind"; // Port + Call

	private static final String[] COL_PROPERTIES = new String[] {
			COL_VESSEL, COL_VVD, COL_DIRECTION, COL_SIZE, COL_FE, COL_POL, COL_POD, COL_OPERATOR, COL_LANE
			, COL_CARGO, COL_IMDG, COL_PORT, COL_WEIGHT, COL_Voyage, COL_CALL, COL_PORT_CALL
	};
	
	private static final String[] DB_PROPERTIES = new String[] {
			DB_VESSEL, DB_VVD, DB_DIRECTION, DB_SIZE, DB_FE, DB_POL, DB_POD, DB_OPERATOR, DB_LANE
			, DB_CARGO, DB_IMDG, DB_PORT, DB_WEIGHT, DB_Voyage, DB_CALL, DB_PORT_CALL
	};
	
	private StatColumns() {}

	/**
	 * Created on the first call and kept in a static field. The label and SQL tables are static,
	 * so getTextArray and getDbText work without an instance.
	 */
	public static StatColumns getInstance() {
		if(singleInstance == null) {
			singleInstance = new StatColumns();
		}
		return singleInstance;
	}

	public ColumnMeta[] getColumns() {
		return columns;
	}

	/**
	 * Returns the internal array itself, so a caller writing into it changes every later lookup.
	 */
	public static String[] getTextArray(){
		return COL_PROPERTIES;
	}

	/**
	 * An index outside 0 to 15 throws ArrayIndexOutOfBoundsException. For example, INDEX_POD (6)
	 * gives "POD", and getDbText(6) gives "pod".
	 */
	public String getColumnText(int index) {
		return COL_PROPERTIES[index];
	}
	
	public static String getDbText(int index) {
		return DB_PROPERTIES[index];
	}
}
