/*
 * Loads the certification settings of one vessel from the CD_VESSEL table into public static
 * string fields that other code reads directly. init runs one parameterised query keyed on the
 * vessel code and copies each column through Convert.Null2Str into its field. All fields are
 * class-wide, so only one vessel's values are held at a time, and each successful init overwrites
 * the previous vessel's values. Until init has loaded a row, the fields keep their initial empty
 * strings. Exceptions are passed to ExceptionHandler instead of being thrown, so callers get no
 * failure signal apart from that handler.
 */
package com.evratia.client.imdg.model;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.message.Messages;
import com.evratia.client.imdg.util.Convert;
import com.evratia.client.imdg.util.DBH;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ShipCertification {
	/**
	 * Vessel code given to the most recent init call, used as the query's bind parameter.
	 */
	private static String myVessel;
	/**
	 * Each field starts as an empty string, so code that reads it before init runs gets a non-null
	 * value.
	 */
	public static String class11 = "";
	public static String class12 = "";
	public static String class13 = "";
	public static String class14 = "";
	public static String class15 = "";
	public static String class16 = "";
	public static String class21 = "";
	public static String class22 = "";
	public static String class23 = "";
	public static String class3 = "";
	public static String class41 = "";
	public static String class42 = "";
	public static String class43 = "";
	public static String class51 = "";
	public static String class52 = "";
	public static String class61 = "";
	public static String class62 = "";
	public static String class7 = "";
	public static String class8 = "";
	public static String class9 = "";
	/**
	 * Field names differ from the column names: fp_deck_3A reads column fp_deck_a, and each cg_
	 * field reads a one-letter suffix, e.g. cg_deck_solution reads cg_deck_u.
	 */
	public static String fp_deck_3A = "";
	public static String fp_deck_3B = "";
	public static String fp_deck_3C = "";
	public static String fp_hold_3A = "";
	public static String fp_hold_3B = "";
	public static String fp_hold_3C = "";
	public static String cg_deck_liquid = "";
	public static String cg_deck_solid = "";
	public static String cg_deck_solution = "";
	public static String cg_deck_gases = "";
	public static String cg_hold_liquid = "";
	public static String cg_hold_solid = "";
	public static String cg_hold_solution = "";
	public static String cg_hold_gases = "";
	
	public static void init(String vessel)	{
		myVessel = vessel;
		try	{
			// Every column listed here is read back by its label in the loop below, so a new field
			// needs both a column here and a matching getString call, or getString throws
			// SQLException.
			String sql ="SELECT class11, class12, class13, class14, class15, class16,"+
						"class21, class22, class23,"+
						"class3,"+
						"class41, class42, class43,"+
						"class51, class52,"+
						"class61, class62,"+
						"class7,"+
						"class8,"+
						"class9,"+
						"fp_deck_a, fp_deck_b, fp_deck_c, fp_hold_a, fp_hold_b, fp_hold_c,"+
						"cg_deck_l, cg_deck_s, cg_deck_u, cg_deck_g,"+
						"cg_hold_l, cg_hold_s, cg_hold_u, cg_hold_g"+
						" FROM CD_VESSEL WHERE vsl_cd = ?";
			// The vessel code is bound as a parameter rather than concatenated into the SQL.
			PreparedStatement pstmt = DBH.getConnection().prepareStatement(sql);
			pstmt.setString(1, myVessel);
			ResultSet rs = pstmt.executeQuery();
			// If no row matches, the loop body never runs and every field keeps its earlier value,
			// which may belong to a vessel loaded before; if several rows match, the last row
			// wins.
			while (rs.next()) {
				class11 = Convert.Null2Str(rs.getString("class11"));
				class12 = Convert.Null2Str(rs.getString("class12"));
				class13 = Convert.Null2Str(rs.getString("class13"));
				class14 = Convert.Null2Str(rs.getString("class14"));
				class15 = Convert.Null2Str(rs.getString("class15"));
				class16 = Convert.Null2Str(rs.getString("class16"));
				class21 = Convert.Null2Str(rs.getString("class21"));
				class22 = Convert.Null2Str(rs.getString("class22"));
				class23 = Convert.Null2Str(rs.getString("class23"));
				class3 = Convert.Null2Str(rs.getString("class3"));
				class41 = Convert.Null2Str(rs.getString("class41"));
				class42 = Convert.Null2Str(rs.getString("class42"));
				class43 = Convert.Null2Str(rs.getString("class43"));
				class51 = Convert.Null2Str(rs.getString("class51"));
				class52 = Convert.Null2Str(rs.getString("class52"));
				class61 = Convert.Null2Str(rs.getString("class61"));
				class62 = Convert.Null2Str(rs.getString("class62"));
				class7 = Convert.Null2Str(rs.getString("class7"));
				class8 = Convert.Null2Str(rs.getString("class8"));
				class9 = Convert.Null2Str(rs.getString("class9"));
				fp_deck_3A = Convert.Null2Str(rs.getString("fp_deck_a"));
				fp_deck_3B = Convert.Null2Str(rs.getString("fp_deck_b"));
				fp_deck_3C = Convert.Null2Str(rs.getString("fp_deck_c"));
				fp_hold_3A = Convert.Null2Str(rs.getString("fp_hold_a"));
				fp_hold_3B = Convert.Null2Str(rs.getString("fp_hold_b"));
				fp_hold_3C = Convert.Null2Str(rs.getString("fp_hold_c"));
				cg_deck_liquid = Convert.Null2Str(rs.getString("cg_deck_l"));
				cg_deck_solid = Convert.Null2Str(rs.getString("cg_deck_s"));
				cg_deck_solution = Convert.Null2Str(rs.getString("cg_deck_u"));
				cg_deck_gases = Convert.Null2Str(rs.getString("cg_deck_g"));
				cg_hold_liquid = Convert.Null2Str(rs.getString("cg_hold_l"));
				cg_hold_solid = Convert.Null2Str(rs.getString("cg_hold_s"));
				cg_hold_solution = Convert.Null2Str(rs.getString("cg_hold_u"));
				cg_hold_gases = Convert.Null2Str(rs.getString("cg_hold_g"));
	        }
			pstmt.close();
	    } catch (ClassNotFoundException e) {
	    	// All three handlers do the same thing: the exception message is used as a key into
	    	// Messages, and the result goes to ExceptionHandler with the exception; nothing is
	    	// rethrown.
	    	String msg = Messages.getString(e.getMessage());
	    	ExceptionHandler.handleException(msg, e);
		} catch (SQLException e) {
	    	String msg = Messages.getString(e.getMessage());
	    	ExceptionHandler.handleException(msg, e);
		} catch (Exception e) {
	    	String msg = Messages.getString(e.getMessage());
	    	ExceptionHandler.handleException(msg, e);
		}
	}
	
	public static void save()	{
		
	}
}
