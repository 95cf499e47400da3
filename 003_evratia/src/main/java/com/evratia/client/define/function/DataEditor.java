/*
 * Static helpers that add or drop a leading bay number on per-row bay arrays, centring hold data
 * in the wider deck layout by half the deck-minus-hold row difference. Other helpers zero-pad bay
 * numbers and drop selected entries from lists and arrays.
 */
package com.evratia.client.define.function;

import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.vessel.Design;

import java.util.ArrayList;

public class DataEditor {

	/**
	 * Keeps clrs.length - dMaxRow entries starting at index dMaxRowHalf after the bay number; with
	 * 10 deck rows, 8 hold rows and 10 values, values 1 to 8 survive. Returns clrs unchanged,
	 * without parsing bayNo, when deck rows do not exceed hold rows.
	 */
	public static int[] addBayNumber_Hold(Design dVessel, String bayNo, int[] clrs){
		int dMaxRow = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow();
		int dMaxRowHalf = dMaxRow / 2;
		
		if(dMaxRow <= 0) return clrs;
		
		int[] newClrs = new int[clrs.length - dMaxRow + 1];
		newClrs[0] = Integer.parseInt(bayNo);
		
		for (int i = dMaxRowHalf; i < newClrs.length + dMaxRowHalf - 1; i++) {
			newClrs[i - dMaxRowHalf + 1] = clrs[i];
		}
		return newClrs;
	}
	
	/**
	 * Drops the leading bay number; values needs at least maxHoldRow + 1 entries.
	 */
	public static int[] deleteBayNumber_Hold(Design dVessel, int[] values)
	{
		int dMaxRow = dVessel.getMaxHoldRow();
		int[] items = new int[dMaxRow];
		for (int i = 0; i < dMaxRow; i++)
		{
			items[i] = values[i + 1];
		}
		return items;
	}
	
	public static int[] addBayNumber_Deck(Design dVessel, String bayNo, int[] clrs){
		
		int[] newClrs = new int[clrs.length + 1];
		newClrs[0] = Integer.parseInt(bayNo);
		
		for (int i = 1; i < clrs.length + 1; i++) {
			newClrs[i] = clrs[i - 1];
		}
		return newClrs;
		
	}
	
	public static int[] deleteBayNumber_Deck(Design dVessel, int[] values)
	{
		int dMaxRow = dVessel.getMaxDeckRow();
		int[] items = new int[dMaxRow];
		for (int i = 0; i < dMaxRow; i++)
		{
			items[i] = values[i + 1];
		}
		return items;
	}
	
	/**
	 * Each element must be a String and is converted with NullChecker.fixNullStringToZeroInt; a
	 * non-numeric bayNo throws NumberFormatException from parseInt.
	 */
	public static int[] addBayNumber_Deck(Design dVessel, String bayNo, ArrayList values){
		
		int[] newClrs = new int[values.size() + 1];
		newClrs[0] = Integer.parseInt(bayNo);
		
		for (int i = 0; i < values.size(); i++) {
			newClrs[i + 1] = NullChecker.fixNullStringToZeroInt((String)values.get(i));
		}
		
		return newClrs;
	}
	
	public static int[] addBayNumber_Hold(Design dVessel, String bayNo, ArrayList values){
		
		int dMaxRow = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow();
		int i = dMaxRow / 2;
		
		int[] newClrs = new int[values.size() + 1];
		newClrs[0] = Integer.parseInt(bayNo);
		
		// No centring offset applies here: the whole list follows the bay number.
		for (i = 1; i < newClrs.length; i++) {
			newClrs[i] = NullChecker.fixNullStringToZeroInt((String)values.get(i - 1));
		}
		
		return newClrs;
		
	}
	    
	public static int[] addBayNumber_CellGuide(Design dVessel, String bayNo, int[] clrs){
		int dMaxRow = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow();
		int dMaxRowHalf = dMaxRow / 2;
		
		if(dMaxRow <= 0) return clrs;
		
		int[] newClrs = new int[clrs.length + 1];
		newClrs[0] = Integer.parseInt(bayNo);
		
		// With dMaxRowHalf of 0 or 1 all of clrs is copied; with 2 and 5 values, clrs[0..3] fill
		// slots 1 to 4 and slot 5 stays 0.
		for (int i = dMaxRowHalf; i < Math.min(newClrs.length, newClrs.length + dMaxRowHalf - 1); i++) {
			newClrs[i - dMaxRowHalf + 1] = clrs[i - dMaxRowHalf];
		}
		return newClrs;
	}
	
     
	public static int[] deleteBayNumber_CellGuide(Design dVessel, int[] values){
		int dMaxRow = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow();
		if(dMaxRow < 0) {
			dMaxRow = 0;
		}
		
		int dMaxRowHalf = dMaxRow / 2;
		
		// Values after the bay number come first, then dMaxRow zeros; 9 values and dMaxRow 2 give
		// 8 copied entries and 2 zeros.
		int[] items = new int[values.length - 1 + dMaxRow];
		for (int i = 1; i < values.length; i++)
		{
			items[i - 1] = values[i];
		}
		return items;
	}
	
	public static String getBayNumber(int Bayno){
		String BayNo = String.valueOf(Bayno);
		// Pads to at least two characters: 5 becomes "05", 123 stays as it is.
		for (int i = BayNo.length(); i < 2; i++) {
			BayNo = "0" + BayNo;
		}
		return BayNo;
	}
	
	public static void removeItems(ArrayList list, ArrayList selectIndexes)
	{
		for (int i = 0; i < selectIndexes.size(); i++)
		{
			// The index is turned into an int so remove(int) deletes by position; each removal
			// shifts later items, so [1,3] on [a,b,c,d,e] removes b, then e.
			list.remove(Integer.parseInt(String.valueOf(selectIndexes.get(i))));
		}
	}
	
	public static String[] removeIndexColumn(String[] column, int[] selectIndexes)
	{
		String[] newColumn = new String[column.length - selectIndexes.length];
		
		// selectIndexes must be ascending, distinct and in range: j advances only on a match, so
		// any other index leaves extra items and overflows newColumn.
		for(int i = 0, j = 0, index = 0; i < column.length; i++)
		{
			if(j < selectIndexes.length && i == selectIndexes[j])
			{
				j++;
				continue;
			}
			
			newColumn[index++] = column[i];
		}
		return newColumn;
	}
	
	public static int[] removeIndexColumn(int[] column, int[] selectIndexes)
	{
		int[] newColumn = new int[column.length - selectIndexes.length];
		
		for(int i = 0, j = 0, index = 0; i < column.length; i++)
		{
			if(j < selectIndexes.length && i == selectIndexes[j])
			{
				j++;
				continue;
			}
			
			newColumn[index++] = column[i];
		}
		return newColumn;
	}
}
