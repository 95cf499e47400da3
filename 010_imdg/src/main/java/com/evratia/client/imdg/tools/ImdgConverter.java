package com.evratia.client.imdg.tools;

import com.evratia.client.common.constants.IMDG;
import com.evratia.client.imdg.constants.ImdgContent;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.widget.common.util.NullChecker;

/**
 * Static helpers that fill the segregation fields of an ImdgItem. Each method edits the item
 * passed in and returns that same instance.
 */
public class ImdgConverter {

	/**
	 * Looks up the table for the item's current data. A null or empty result leaves the existing
	 * table untouched instead of clearing it.
	 */
	public static ImdgItem segreationTable(ImdgItem imdgItem){

		String segregationTable = ImdgContent.getSegregationTable(imdgItem);
		if(!NullChecker.isNullOrEmpty(segregationTable)) {
			imdgItem.setSegregationTable(segregationTable);
		}

		return imdgItem;

	}

	/**
	 * Only SW1 and SW2 are handled; any other code, including null, returns the item unchanged
	 * because the constant is on the left of equals.
	 */
	public static ImdgItem stowageCode(ImdgItem imdgItem, String code){

		if( "SW1".equals(code) ) {

			// Stowage category SW1 requires indicating the value 1 in column Heat Sources of segregation table
			imdgItem.setHeatSource("1");

		} else if ( "SW2".equals(code) ) {

			// Clear Living
			imdgItem.setClearLiving("Y");

		}

		return imdgItem;

	}

	/**
	 * Applies one segregation code. The matching branch edits the class table or the group table,
	 * or sets another item field. Both tables are then written back, and the hold table is reset
	 * from the class table. An unknown or null code matches no branch, but these writes still
	 * happen.
	 */
	public static ImdgItem segregationCode(ImdgItem imdgItem, String code){

		// Both tables are read before any branch runs, so branches edit local strings and the item
		// is not touched until the writes at the end.
		String segregationTable = imdgItem.getSegregationTableString().toString();
		String segregationTable2 = imdgItem.getSegregationTable2String().toString();
		// Set only by SG26 when it writes its own hold table; it stops the final step from
		// overwriting that table.
		boolean isSetTableForHold = false;

		if( "SG1".equals(code) ) {
			//Ensure that compatibility group A is always kept at the following distances from substances of compatibility group B: When these dangerous chemicals are intended to be
			//carried in an index category number of 1.3.
			imdgItem.setExtClassNo("1.3");
			// These branches set the extended class and replace the whole class table with the one
			// looked up for that class, discarding the current row.
			segregationTable = segregationTable(imdgItem.getExtClassNo());
		} else if ( "SG2".equals(code) ) {
			// Ensure that compatibility group A is always kept at the following distances from substances of compatibility group B:  When these dangerous chemicals are intended to be
			// carried in an index category number of 1.2
			imdgItem.setExtClassNo("1.2");
			segregationTable = segregationTable(imdgItem.getExtClassNo());
		} else if ( "SG3".equals(code) ) {
			// Ensure that compatibility group A is always kept at the following distances from substances of compatibility group B:  When these dangerous chemicals are intended to be
			// carried in an index category number of 1.3
			imdgItem.setExtClassNo("1.3");
			segregationTable = segregationTable(imdgItem.getExtClassNo());
		} else if ( "SG4".equals(code) ) {
			//Ensure that compatibility group A is always kept at the following distances from substances of compatibility group B: When these dangerous chemicals are intended to be
			//carried in an index category number of 2.1
			imdgItem.setExtClassNo("2.1");
			segregationTable = segregationTable(imdgItem.getExtClassNo());
		} else if ( "SG5".equals(code) ) {
			// Ensure that compatibility group A is always kept at the following distances from substances of compatibility group B: When these dangerous chemicals are intended to be
			// carried in an index category number of 3
			imdgItem.setExtClassNo("3");
			segregationTable = segregationTable(imdgItem.getExtClassNo());
		} else if ( "SG6".equals(code) ) {
			//Ensure that compatibility group A is always kept at the following distances from substances of compatibility group B: When these dangerous chemicals are intended to be
			//carried in an index category number of 5.1
			imdgItem.setExtClassNo("5.1");
			segregationTable = segregationTable(imdgItem.getExtClassNo());
		} else if ( "SG7".equals(code) ) {
			//Ensure that compatibility group A is always kept away from substances of compatibility group B: Class 3
			segregationTable = replaceTable("3", "1", segregationTable);
		} else if ( "SG8".equals(code) ) {
			//Ensure that compatibility group A is always kept away from substances of compatibility group B: Division 4.1
			segregationTable = replaceTable("4.1", "1", segregationTable);
		} else if ( "SG9".equals(code) ) {
			// Ensure that compatibility group A is always kept away from substances of compatibility group B: Division 4.3
			segregationTable = replaceTable("4.3", "1", segregationTable);
		} else if ( "SG10".equals(code) ) {
			//Ensure that compatibility group A is always kept away from substances of compatibility group B: Division 5.1
			segregationTable = replaceTable("5.1", "1", segregationTable);
		} else if ( "SG11".equals(code) ) {
			//Ensure that compatibility group A is always kept away from substances of compatibility group B: Division 6.2
			segregationTable = replaceTable("6.2", "1", segregationTable);
		} else if ( "SG12".equals(code) ) {
			//Ensure that compatibility group A is always kept away from substances of compatibility group B: Class 7
			segregationTable = replaceTable("7", "1", segregationTable);
		} else if ( "SG13".equals(code) ) {
			//Ensure that compatibility group A is always kept away from substances of compatibility group B: Class 8
			segregationTable = replaceTable("8", "1", segregationTable);
		} else if ( "SG14".equals(code) ) {
			//Ensure that compatibility group A is always kept separated by an intervening compartment or hold from substances of compatibility group B:
			//Class 1, all divisions except 1.4
			segregationTable = replaceTable("1.1", "2", segregationTable);
			// Each call replaces one position and keeps the rest, so successive calls build up on
			// the same string.
			segregationTable = replaceTable("1.2", "2", segregationTable);
			segregationTable = replaceTable("1.3", "2", segregationTable);
			segregationTable = replaceTable("1.5", "2", segregationTable);
			segregationTable = replaceTable("1.6", "2", segregationTable);
		} else if ( "SG15".equals(code) ) {
			//Ensure that compatibility group A is always kept separated by an intervening compartment or hold from substances of compatibility group B:  Class 3
			segregationTable = replaceTable("3", "2", segregationTable);
		} else if ( "SG16".equals(code) ) {
			//Ensure that compatibility group A is always kept separated by an intervening compartment or hold from substances of compatibility group B: Division 4.1
			segregationTable = replaceTable("4.1", "2", segregationTable);
		} else if ( "SG17".equals(code) ) {
			//Ensure that compatibility group A is always kept separated by an intervening compartment or hold from substances of compatibility group B:Division 5.1
			segregationTable = replaceTable("5.1", "2", segregationTable);
		} else if ( "SG18".equals(code) ) {
			//Ensure that compatibility group A is always kept separated by an intervening compartment or hold from substances of compatibility group B: Division 6.2
			segregationTable = replaceTable("6.2", "2", segregationTable);
		} else if ( "SG19".equals(code) ) {
			//Ensure that compatibility group A is always kept separated by an intervening compartment or hold from substances of compatibility group B:
			//Class 7
			segregationTable = replaceTable("7", "2", segregationTable);
		} else if ( "SG20".equals(code) ) {
			// Ensure that compatibility group A is always kept away from substances contained in compatibility group B: Group 1
			segregationTable2 = replaceGroup("1", "1", segregationTable2);
		} else if ( "SG21".equals(code) ) {
			//Ensure that compatibility group A is always kept away from substances contained in compatibility group B: Group 18
			segregationTable2 = replaceGroup("18", "1", segregationTable2);
		} else if ( "SG24".equals(code) ) {
			//Ensure that compatibility group A is always kept away from substances contained in compatibility group B: Group 17
			segregationTable2 = replaceGroup("17", "1", segregationTable2);
		} else if ( "SG25".equals(code) ) {
			//Ensure that compatibility group A is always kept at the following distances from substances of compatibility group B: Classes 2.1 or 3 alone
			segregationTable = replaceTable("2.1", "2", segregationTable);
			segregationTable = replaceTable("3", "2", segregationTable);
		} else if ( "SG26".equals(code) ) {
			//Ensure that compatibility group A is always kept away from substances of compatibility group B: Classes 2.1 or 3 in adjacent hold or compartment
			segregationTable = replaceTable("2.1", "3", segregationTable);
			segregationTable = replaceTable("3", "3", segregationTable);
			// For the UN numbers listed below, SG26 also writes 2 at the 2.1 and 3 positions of
			// the hold table. This edit starts from the item's current hold table, not from the
			// row built just above.
			String unno = imdgItem.getUnno();

			// The item must have a UN number when SG26 is applied, since equals is called on it
			// directly.
			if( unno.equals("1309") ||
					unno.equals("1396") ||
					unno.equals("1869") ||
					unno.equals("3089") ||
					unno.equals("1402") ||
					unno.equals("1393") ||
					unno.equals("1401") ||
					unno.equals("1415")) {
				// The hold table is stored as a char array; it becomes a string so replaceTable
				// can edit it, then goes back to an array.
				String segHold = String.valueOf(imdgItem.getSegregationTableForHold());
				segHold = replaceTable("2.1", "2", segHold);
				segHold = replaceTable("3", "2", segHold);
				imdgItem.setSegregationTableForHold(segHold.toCharArray());
				isSetTableForHold = true;
			}
		} else if ( "SG27".equals(code) ) {
			//Ensure that compatibility group A is always separated from substances of compatibility group B by the greatest possible distance: Cyanides Group 4 and acids Group 13
			segregationTable2 = replaceGroup("4", "1", segregationTable2);
			// Group codes edit the 18-position group table through replaceGroup, not the class
			// table.
			segregationTable2 = replaceGroup("13", "1", segregationTable2);
		} else if ( "SG28".equals(code) ) {
			//Ensure that compatibility group A is always kept separated by the greatest possible distance from substances contained in compatibility group B: Group 2
			segregationTable2 = replaceGroup("2", "1", segregationTable2);
		} else if ( "SG29".equals(code) || "SG50".equals(code) ) {
			//BUT only sealed containers to be carried (which will result in 'foodstuffs' being carried on Deck and in separate RO/ROs!)
			imdgItem.setFoodstuffs("2");
		} else if ( "SG30".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B                   by a complete hold or compartment: Group 7
			segregationTable2 = replaceGroup("7", "1", segregationTable2);
		} else if ( "SG31".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Group 9
			segregationTable2 = replaceGroup("9", "1", segregationTable2);
		} else if ( "SG32".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Group 10
			segregationTable2 = replaceGroup("10", "1", segregationTable2);
		} else if ( "SG33".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Group 15
			segregationTable2 = replaceGroup("15", "1", segregationTable2);
		} else if ( "SG34".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Cyanides  Group 4 and acids Group 13
			segregationTable2 = replaceGroup("4", "1", segregationTable2);
			segregationTable2 = replaceGroup("13", "1", segregationTable2);
		} else if ( "SG35".equals(code) || "SG70".equals(code) || "SG75".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances contained in compatibility group B by a complete hold or compartment: Group 1
			segregationTable2 = replaceGroup("1", "2", segregationTable2);
		} else if ( "SG36".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances contained in compatibility group B by a complete hold or compartment: Group 18
			segregationTable2 = replaceGroup("18", "2", segregationTable2);
		} else if ( "SG37".equals(code) || "SG38".equals(code) || "SG39".equals(code) || "SG40".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances contained in compatibility group B by a complete hold or compartment: Group 2
			segregationTable2 = replaceGroup("2", "2", segregationTable2);
		} else if ( "SG42".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Class 3
			segregationTable2 = replaceGroup("3", "2", segregationTable2);
		} else if ( "SG45".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Division 4.1
			segregationTable2 = replaceGroup("4", "2", segregationTable2);
		} else if ( "SG47".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Division 5.1
			segregationTable2 = replaceGroup("5", "2", segregationTable2);
		} else if ( "SG49".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Division 6.2
			segregationTable2 = replaceGroup("6", "2", segregationTable2);
		} else if ( "SG51".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Class 8
			segregationTable2 = replaceGroup("8", "2", segregationTable2);
		} else if ( "SG54".equals(code) || "SG55".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Group 11
			segregationTable2 = replaceGroup("11", "2", segregationTable2);
		} else if ( "SG56".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Group 12
			segregationTable2 = replaceGroup("12", "2", segregationTable2);
		} else if ( "SG58".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Group 13
			segregationTable2 = replaceGroup("13", "2", segregationTable2);
		} else if ( "SG59".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Group 14
			segregationTable2 = replaceGroup("14", "2", segregationTable2);
		} else if ( "SG60".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Group 16
			segregationTable2 = replaceGroup("16", "2", segregationTable2);
		} else if ( "SG61".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B by a complete hold or compartment: Group 15
			segregationTable2 = replaceGroup("15", "2", segregationTable2);
		} else if ( "SG63".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances of compatibility group B: Class 1, all divisions except 1.4
			segregationTable = replaceTable("1.1", "4", segregationTable);
			segregationTable = replaceTable("1.2", "4", segregationTable);
			segregationTable = replaceTable("1.3", "4", segregationTable);
			segregationTable = replaceTable("1.5", "4", segregationTable);
			segregationTable = replaceTable("1.6", "4", segregationTable);
		} else if ( "SG67".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances contained in compatibility group B by a complete hold or compartment: #3503
			//BUT if you need to have #3503 alone in a mixed hold, still keep Class 1 divisions 1.1, 1.2, 1.3, 1.5 and 1.6 separated by an intervening compartment or hold,
			//regardless whether they are loaded in the same mixed hold as #3503 or loaded in a separate mixed hold without #3503
			segregationTable = replaceTable("1.4", "2", segregationTable);
			// The positions differ, so the order of these calls does not matter: 1.4 gets 2 and
			// the other class 1 divisions get 4.
			segregationTable = replaceTable("1.1", "4", segregationTable);
			segregationTable = replaceTable("1.2", "4", segregationTable);
			segregationTable = replaceTable("1.3", "4", segregationTable);
			segregationTable = replaceTable("1.5", "4", segregationTable);
			segregationTable = replaceTable("1.6", "4", segregationTable);
		} else if ( "SG68".equals(code) ) {
			//forbidden or to be separated from Class 3 Liquids by entire hold - ventilated!

			segregationTable = replaceTable("3", "2", segregationTable);

			segregationTable = replaceTable("4.1", "1", segregationTable);
		} else if ( "SG68".equals(code) ) {
			//forbidden or separated from Class 1 by entire hold - ventilated!

			//segregation table 1
			segregationTable = replaceTable("1.1", "4", segregationTable);
			segregationTable = replaceTable("1.2", "4", segregationTable);
			segregationTable = replaceTable("1.3", "4", segregationTable);
			segregationTable = replaceTable("1.5", "4", segregationTable);
			segregationTable = replaceTable("1.6", "4", segregationTable);
		} else if ( "SG69".equals(code) ) {
			//To be separated from Class 1 (UN 0081, carried in Class 1 barges) by two holds
			segregationTable = replaceTable("1.1", "2", segregationTable);
			segregationTable = replaceTable("1.2", "2", segregationTable);
			segregationTable = replaceTable("1.3", "2", segregationTable);
			segregationTable = replaceTable("1.5", "2", segregationTable);
			segregationTable = replaceTable("1.6", "2", segregationTable);
		} else if ( "SG74".equals(code) ) {
			//Ensure that compatibility group A is always kept separated from substances contained in compatibility group B by healthcare products
			//from class 1 ; component see statement on IMO PIP label
			imdgItem.setExtClassNo("1.4");
			// Like SG1 to SG6, this replaces the whole class table with the table looked up for
			// extended class 1.4.
			segregationTable = segregationTable(imdgItem.getExtClassNo());
		}

		imdgItem.setSegregationTable(segregationTable);
		imdgItem.setSegregationTable2(segregationTable2);

		if ( ! isSetTableForHold ) {
			// Unless SG26 set it, the hold table becomes a copy of the final class table, so
			// earlier hold-only content is replaced on every call.
			imdgItem.setSegregationTableForHold(segregationTable.toCharArray());
		}
		return imdgItem;

	}

	/**
	 * The lookup goes through a new item carrying only the class number, so no other field of the
	 * caller's item affects it.
	 */
	private static String segregationTable(String classNo) {
		ImdgItem imdgItem = new ImdgItem();
		imdgItem.setClassNo(classNo);
		return ImdgContent.getSegregationTable(imdgItem);
	}

	/**
	 * Returns a copy of the 20-position class row with one position replaced. The 1-based index
	 * comes from IMDG.getDgClassIndex, and index n replaces character n-1. Example: index 3 on
	 * "ABCDEFGHIJKLMNOPQRST" with symbol "X" gives "ABXDEFGHIJKLMNOPQRST". Characters past
	 * position 20 are dropped.
	 */
	private static String replaceTable(String classNo, String symbol, String segregation) {

		String output = "";
		int index = IMDG.getDgClassIndex(classNo);

		// At index 1 there is no prefix, and the symbol becomes the first character.
		if(index > 1) {
			output = segregation.substring(0, index-1);
		}

		output = output + symbol;

		// At index 20 the symbol ends the row and no tail is appended; below 20 the input must
		// have at least 20 characters.
		if(index < 20) {
			output = output + segregation.substring(index, 20);
		}

		return output;
	}

	/**
	 * Same as replaceTable, but for the 18-position group row, and the position is the group
	 * number itself. Example: group "4" with symbol "1" keeps characters 1 to 3, writes "1" as the
	 * 4th, and keeps 5 to 18.
	 */
	private static String replaceGroup(String groupNo, String symbol, String segregation) {

		String output = "";
		int index = NullChecker.fixNullStringToZeroInt(groupNo);

		if(index > 1) {
			output = segregation.substring(0, index-1);
		}

		output = output + symbol;

		// Below 18 the input must have at least 18 characters; anything past position 18 is
		// dropped.
		if(index < 18) {
			output = output + segregation.substring(index, 18);
		}

		return output;
	}

}
