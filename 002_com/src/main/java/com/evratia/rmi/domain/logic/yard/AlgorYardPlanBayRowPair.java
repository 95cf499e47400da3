/*
 * Holds a bay's row direction, from and to rows and max plan tier as direction/from/to/tier text.
 * toString writes that layout and parse reads it back.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.util.StringHandler;

public class AlgorYardPlanBayRowPair {
	/**
	 * isNull is true only for this shared instance; parse always builds new objects, so what it
	 * returns reports false.
	 */
	public static final AlgorYardPlanBayRowPair NULL = new AlgorYardPlanBayRowPair();
	
	public String rowDirection;
	public int fromRow;
	public int toRow;
	public int planMaxTier;
	
	public AlgorYardPlanBayRowPair(){
		this.rowDirection = null;
		this.fromRow = 0;
		this.toRow = 0;
		this.planMaxTier = 0;
	}
	
	public AlgorYardPlanBayRowPair(String rowDiect, int frow, int trow, int maxTier){
		this.rowDirection = rowDiect;
		this.fromRow = frow;
		this.toRow = trow;
		this.planMaxTier = maxTier;
	}
	
	public static AlgorYardPlanBayRowPair parse(String planBayRowInfo){
		// Null, empty or wrongly delimited text gives the all-default pair: null direction, zeros
		// elsewhere.
		if(planBayRowInfo == null || planBayRowInfo.equals("")){
			return new AlgorYardPlanBayRowPair();
		}
		else
		{
			//정상
			if(StringHandler.getDelimCount(planBayRowInfo, "/") == 3)
			{
				// A non-numeric row or tier piece makes Integer.parseInt throw
				// NumberFormatException; it is not caught here.
				int frow = Integer.parseInt(StringHandler.getPieceStr(planBayRowInfo, "/", 1));
				int trow = Integer.parseInt(StringHandler.getPieceStr(planBayRowInfo, "/", 2));
				int maxTier = Integer.parseInt(StringHandler.getPieceStr(planBayRowInfo, "/", 3));
				
				return new AlgorYardPlanBayRowPair(	
						StringHandler.getPieceStr(planBayRowInfo, "/", 0),
						frow,
						trow,
						maxTier
				);
			}
			else
			{
				return new AlgorYardPlanBayRowPair();
			}
		}
	}
	
	@Override
	public String toString() {
		return rowDirection + "/" + fromRow + "/" + toRow + "/" + planMaxTier;
	}
	
	public boolean isNull(){ 
		return this == NULL; 
	}
}
