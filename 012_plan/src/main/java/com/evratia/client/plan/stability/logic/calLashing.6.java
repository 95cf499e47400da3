package com.evratia.client.plan.stability.logic;
import com.evratia.opus.cvp.model.lashing.Lashing;

// Lashing calculation for one cell position: fore and aft lashing, rack, shear, compression and tension forces.
public class calLashing {
	
	
	/**
	 * All per-cell arrays are indexed [pi][pj][tier], with pi below 200 and pj below 31. The
	 * formulas always read tiers 0 to 8 whatever maxCellcnt is, so slots above the stack add to
	 * every sum unless they hold zero.
	 */
	private float[][][] CellHeight 			= new float[200][31][10];	/* Cell Height */
	private float[][][] WindForce 			= new float[200][31][10];	/* Wind Force */
	private float[][][] DeckPForce	 		= new float[200][31][10];	/* DeckP Force */
	private float[][][] DeckHForce 			= new float[200][31][10];	/* DeckH Force */
	/**
	 * This is the upper bound of the tier loops. The rack switch covers tiers 0 to 8, while the
	 * shear, compression and tension switches stop at tier 7.
	 */
	private int 		maxCellcnt;										/* number of cells in the stack */
	private float[][][] DeckForce 			= new float[200][31][10];	/* DeckForce */
	/**
	 * sumDkforceN feeds the rack force of tier N-1. sumDkforce2, sumDkforce3 and sumDkforce4 also
	 * enter the lashing force formulas.
	 */
	private float		sumDkforce1, 
						sumDkforce2, 
						sumDkforce3, 
						sumDkforce4, 
						sumDkforce5, 
						sumDkforce6, 
						sumDkforce7, 
						sumDkforce8, 
						sumDkforce9;
	/**
	 * Both coefficients start at 0. With a zero coefficient and non-zero Kl1 or Kl2, every lashing
	 * force is 0. If the stiffness is also zero, the 0/0 division gives NaN.
	 */
	private float 		ForeKc		 = 0.0f;
	private float 		AfterKc 	 = 0.0f;
	/**
	 * The last index is 0 for fore and 1 for aft, matching pMode. The output arrays in Lashing use
	 * the same convention for their last index. AlphaAngle and BetaAngle hold degrees.
	 */
	private float[][][] Kl1 		 = new float[200][31][2];
	private float[][][] Kl2 		 = new float[200][31][2];
	private float[][][] AlphaAngle 	 = new float[200][31][2];
	private float[][][] BetaAngle 	 = new float[200][31][2];	
	
	
	/**
	 * Calculates the lashing, rack, shear, compression and tension forces of the 2nd tier on the bridge,
	 * for the fore side (pMode 0) or the aft side.
	 */
	private void OnBridge2ndTierCalc(int pMode, int pBridge, int pi, int pj) {
		
		// The flags are 0 or 1 and act as multipliers below: a 0 removes that lashing's term from
		// the rack, shear, compression and tension sums. They start at 1, so a lashing counts as
		// applied unless both of its pattern digits are among 0, 4, 5, 8. pMode 0 selects the fore
		// side, and any other value selects the aft side. Results go into static arrays of
		// Lashing, so all instances share them.
		int inForeShortFixValue = 1;	/* 1: fore short lashing applied, 0: not applied */
		int inAftShortFixValue 	= 1;	/* 1: aft short lashing applied, 0: not applied */
		int inForeLongFixValue 	= 1;	/* 1: fore long lashing applied, 0: not applied */
		int inAftLongFixValue 	= 1;	/* 1: aft long lashing applied, 0: not applied */
		
		/* no lashing pattern for this cell */
		if (Lashing.LPatternFore[pi][pj] == null) {
			return ;
		}
		
		// Both early returns come before the lashing forces are reset, so a null or short pattern
		// leaves every output of this cell at whatever it held before. This length test reads the
		// fore pattern in both modes.
		if (Lashing.LPatternFore[pi][pj].length() < 3) return ;
		
		/* fore side */
		if (pMode == 0) {
			
			/* Fore long lashing: pattern digits 3 and 4 */
			if (("0".equals(Lashing.LPatternFore[pi][pj].substring(2, 3)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(2, 3)) || "5".equals(Lashing.LPatternFore[pi][pj].substring(2, 3)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))) &&
				("0".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)) || "5".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)))) { 
				// Clearing the flag here zeroes every long lashing term below and selects the
				// short-only branch, or no lashing force at all if the short flag is also cleared.
				inForeLongFixValue = 0;									/* both digits among 0, 4, 5, 8 */
			}
			
			/* Fore short lashing: pattern digits 1 and 2 */
			if (("0".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) || "5".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(0, 1))) && 
				("0".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) || "5".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)))) {
				// If both flags end up 0, none of the force branches runs, and both slots keep the
				// zero set just after.
				inForeShortFixValue = 0;								/* both digits among 0, 4, 5, 8 */
	        }
			
			// This reset is needed because the branches below write only some slots, and when both
			// flags are 0 they write none. Without it, values from an earlier call would feed the
			// rack, shear, compression and tension sums. Slot 1 is non-zero only when both flags
			// are 1, so multiplying a slot 1 term by a flag below never changes a result.
			Lashing.ForeLashingForce[pi][pj][0] = 0.0f;
			Lashing.ForeLashingForce[pi][pj][1] = 0.0f;
			
			// Exactly one branch runs for each flag pair. The pair 0,0 runs none, so both forces
			// remain zero.
			if (inForeShortFixValue == 1 && inForeLongFixValue == 1) {

				// Both lashings are applied here. Angles are in degrees and are turned into
				// radians by multiplying by pi/180. The factor 1/cos grows without bound as the
				// angle nears 90 degrees. If Kl1 + 2*ForeKc is zero, the float division gives
				// Infinity or NaN rather than an exception, and that value spreads into every sum
				// below.
				Lashing.ForeLashingForce[pi][pj][0] = (float)((1.0/Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)) * ((2.0f*ForeKc*sumDkforce3+(ForeKc*DeckForce[pi][pj][0])) / ((Kl1[pi][pj][0]+2.0f*ForeKc)))-((2.0f*ForeKc/(Kl1[pi][pj][0]+2.0f*ForeKc)) * ((2.0f*ForeKc*Kl1[pi][pj][0]*sumDkforce2 + DeckForce[pi][pj][0]*Kl1[pi][pj][0]*ForeKc + ForeKc*(Kl1[pi][pj][0]+2.0f*ForeKc)*sumDkforce4) / (Kl2[pi][pj][0]*(Kl1[pi][pj][0]+2.0f*ForeKc)+3.0f*Kl1[pi][pj][0]*ForeKc+2.0f*(ForeKc*ForeKc)))));
				// Slot 1 uses the long lashing angle BetaAngle and shares its denominator with the
				// second term of slot 0.
				Lashing.ForeLashingForce[pi][pj][1] = (float)((1.0/Math.cos(BetaAngle[pi][pj][0] *3.141592653589793 /180.0)) * ((2.0f*ForeKc*Kl1[pi][pj][0]*sumDkforce3 + (Kl1[pi][pj][0] * ForeKc * DeckForce[pi][pj][1]) +	ForeKc * (Kl1[pi][pj][0]+2.0f*ForeKc) * sumDkforce4) / (Kl2[pi][pj][0] * (Kl1[pi][pj][0]+2.0f*ForeKc)+3.0f*Kl1[pi][pj][0]*ForeKc+2.0f*(ForeKc*ForeKc))));
			
			} else if (inForeShortFixValue == 1 && inForeLongFixValue == 0) {
				// This branch is for the short lashing alone. Example: ForeKc 10, Kl1 20,
				// sumDkforce3 100, DeckForce 50 and an angle of 30 degrees give (2000 + 500) / 40
				// = 62.5, divided by cos 30 (0.866), which is about 72.17.
				Lashing.ForeLashingForce[pi][pj][0] = (float)((1.0/Math.cos(AlphaAngle[pi][pj][0] *3.141592653589793 /180.0)) * ((2.0f*ForeKc*sumDkforce3+ForeKc*DeckForce[pi][pj][0]) / (Kl1[pi][pj][0]+2.0f*ForeKc)));
			} else if (inForeShortFixValue == 0 && inForeLongFixValue == 1) {
				// This branch is for the long lashing alone. It uses the same form with Kl2 and
				// BetaAngle, and the result is stored in slot 0 while slot 1 stays 0.
				Lashing.ForeLashingForce[pi][pj][0] = (float)((1.0/Math.cos(BetaAngle[pi][pj][0] *3.141592653589793 /180.0)) * ((2.0f*ForeKc*sumDkforce3+ForeKc*DeckForce[pi][pj][0]) / (Kl2[pi][pj][0]+2.0f*ForeKc)));
			}

			// Each pass writes only its own tier slot, so counting down gives the same result as
			// counting up. Only tiers below maxCellcnt are written, and higher slots keep earlier
			// values. No case matches an x of 9 or more, and a maxCellcnt of 0 or less skips the
			// loop.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
				switch ( x ) {
					case 0	              								: 
						// The rack force at tier x is sumDkforce(x+1) minus the horizontal part,
						// force times cos(angle), of each applied lashing. Example: sumDkforce1
						// 100 and a short force of 72.17 at 30 degrees give 72.17 * 0.866 = 62.5,
						// so the rack is 37.5.
						Lashing.RackForce[pi][pj][0][0] = (float)(	sumDkforce1 -  Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0] *3.141592653589793 /180.0) * inForeLongFixValue 
                       											  - Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0] *3.141592653589793 /180.0) * inForeShortFixValue);  
																										break;
					case 1											:
						Lashing.RackForce[pi][pj][1][0] = (float)(	sumDkforce2 - Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeLongFixValue 
																	- Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeShortFixValue); 
																										break;
					case 2											:             		
						Lashing.RackForce[pi][pj][2][0] = (float)(	sumDkforce3 - Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeLongFixValue 
                 												- Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeShortFixValue); 
                       													break;
					case 3											: 
						// At tier 3 only the long lashing is subtracted. From tier 4 up, the rack
						// force is the plain sum with no lashing relief.
						Lashing.RackForce[pi][pj][3][0] = (float)(	sumDkforce4 - Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeLongFixValue); 
																										break;
					case 4											: 
						// From tier 4 up the rack force is the raw sum, so sumDkforce5 to
						// sumDkforce9 pass through unchanged.
						Lashing.RackForce[pi][pj][4][0] = sumDkforce5;                                            	      
																										break;
					case 5											: 
						Lashing.RackForce[pi][pj][5][0] = sumDkforce6;                              
																										break;
					case 6											: 
						Lashing.RackForce[pi][pj][6][0] = sumDkforce7;                    
																										break;
					case 7											: 
						Lashing.RackForce[pi][pj][7][0] = sumDkforce8;          
                																						break;
					case 8											: 
						Lashing.RackForce[pi][pj][8][0] = sumDkforce9;
                        																				break;
				}
			
			}	

			// The shear force at tier x is 0.55 times the sum of DeckHForce and WindForce from
			// tier x through tier 8. Example for tier 7: 0.55 * (10 + 10 + 5 + 5) = 16.5. There is
			// no case 8, so tier 8 gets a rack force but no shear.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
				switch ( x ) {
								case 0	:
									// Lashing relief in shear follows the same pattern as in rack:
									// both lashings at tiers 0 to 2, the long lashing only at tier
									// 3, none above.
									Lashing.ShearForce[pi][pj][0][0] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+DeckHForce[pi][pj][1]+DeckHForce[pi][pj][0]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]+WindForce[pi][pj][1]+WindForce[pi][pj][0]-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue));
									break;
								case 1	:
									Lashing.ShearForce[pi][pj][1][0] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+DeckHForce[pi][pj][1]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]+WindForce[pi][pj][1]-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue));
									break;
								case 2	:
									Lashing.ShearForce[pi][pj][2][0] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue));
									break;
								case 3	:
									Lashing.ShearForce[pi][pj][3][0] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue));
									break;
								case 4	:
									Lashing.ShearForce[pi][pj][4][0] = 0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]);
									break;
								case 5	:
									Lashing.ShearForce[pi][pj][5][0] = 0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]);
									break;
								case 6	:
									Lashing.ShearForce[pi][pj][6][0] = 0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]);
									break;
								case 7	:
									Lashing.ShearForce[pi][pj][7][0] = 0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+WindForce[pi][pj][8]+WindForce[pi][pj][7]);
								    break;
				
				}
				
			}

			// The compression at tier x is the sum of DeckPForce from x to 8. To that is added,
			// for each tier k from x to 8, DeckForce[k] times the sum of CellHeight x..k, divided
			// by 2.438. Lower tiers also add the lashing vertical parts and subtract the lashing
			// horizontal parts times a height lever. Example for tier 7: DeckPForce 5 and 5,
			// DeckForce 2 and 2, heights 2.438 each give 10 + 2*2 + 2*1 = 16.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
						switch ( x ) {
							case 0	:
								// cos(90 - angle) equals sin(angle), which is the vertical part of
								// the lashing force: at 30 degrees it is half the force. The
								// horizontal part is multiplied by the summed heights of the tiers
								// below the lashing point, divided by 2.438.
								Lashing.CompForce[pi][pj][0][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckPForce[pi][pj][0]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f+DeckForce[pi][pj][1]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f+DeckForce[pi][pj][0]*CellHeight[pi][pj][0]/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][0])*3.141592653589793 /180.0)+Lashing.ForeLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][0])*3.141592653589793 /180.0)*inForeShortFixValue-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*(CellHeight[pi][pj][2]+CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f);
								break;
							case 1	:
								Lashing.CompForce[pi][pj][1][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f+DeckForce[pi][pj][1]*CellHeight[pi][pj][1]/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][0])*3.141592653589793 /180.0) * inForeLongFixValue+Lashing.ForeLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][0])*3.141592653589793 /180.0)*inForeShortFixValue-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue*CellHeight[pi][pj][1]/2.438f);
								break;
							case 2	:
								Lashing.CompForce[pi][pj][2][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][2])/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][0])*3.141592653589793 /180.0) * inForeLongFixValue+Lashing.ForeLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][0])*3.141592653589793 /180.0)*inForeShortFixValue-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue *CellHeight[pi][pj][1]/2.438f);
								break;
							case 3	:
								Lashing.CompForce[pi][pj][3][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][3])/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][0])*3.141592653589793 /180.0)*inForeLongFixValue+Lashing.ForeLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][0])*3.141592653589793 /180.0)*inForeShortFixValue);
								break;
							case 4	:
								// From tier 4 up, fore compression has no lashing terms.
								Lashing.CompForce[pi][pj][4][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][4])/2.438f);
								break;
							case 5	:
								Lashing.CompForce[pi][pj][5][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][5])/2.438f);
								break;
							case 6	:
								Lashing.CompForce[pi][pj][6][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][6])/2.438f);
								break;
							case 7	:
								Lashing.CompForce[pi][pj][7][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][7])/2.438f);
							    break;
										
						}
							
			}

			// Tension uses the same DeckPForce sum as compression but subtracts the
			// height-weighted DeckForce terms. It adds back the lashing horizontal part times its
			// lever and has no vertical lashing term. Nothing clamps the result, so it goes
			// negative whenever the weighted terms exceed the DeckPForce sum. Example for tier 7,
			// with the compression numbers: 10 - 4 - 2 = 4.
			for (int x = (maxCellcnt-1);x >= 0;x--) {
						switch ( x ) {
							 case 0	:
								// At tier 0 the long lashing lever spans tiers 0 to 2 and the
								// short lashing lever spans tiers 0 to 1.
								Lashing.TensionForce[pi][pj][0][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckPForce[pi][pj][0]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f-DeckForce[pi][pj][1]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f-DeckForce[pi][pj][0]*CellHeight[pi][pj][0]/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue*(CellHeight[pi][pj][2]+CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f);
								break;
							case 1	:
								Lashing.TensionForce[pi][pj][1][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f-DeckForce[pi][pj][1]*CellHeight[pi][pj][1]/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue*CellHeight[pi][pj][0]/2.438f);
								break;
							case 2	:
								Lashing.TensionForce[pi][pj][2][0] =	(float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*CellHeight[pi][pj][2]/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeLongFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue *CellHeight[pi][pj][0]/2.438f);
								break;
							case 3	:
								// At tier 3 only the long lashing adds back, with a lever of
								// CellHeight[1] / 2.438.
								Lashing.TensionForce[pi][pj][3][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][3])/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue *CellHeight[pi][pj][1]/2.438f);
								break;
							case 4	:
								// From tier 4 up, tension is load minus height-weighted DeckForce,
								// with no lashing terms.
								Lashing.TensionForce[pi][pj][4][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*CellHeight[pi][pj][4]/2.438f);
								break;
							case 5	:
								Lashing.TensionForce[pi][pj][5][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*CellHeight[pi][pj][5]/2.438f);
								break;
							case 6	:
								Lashing.TensionForce[pi][pj][6][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*CellHeight[pi][pj][6]/2.438f);
								break;
							case 7	:
								Lashing.TensionForce[pi][pj][7][0] =  (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*CellHeight[pi][pj][7]/2.438f);
							    break;
						}
							
			}
			
		/* aft side */
		} else {

			/* Aft long lashing: pattern digits 3 and 4 */
			if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3)) || "5".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))) &&
			("0".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)) || "5".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))  || "8".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)))) {
				// Same rule as the fore long lashing, but read from the aft pattern.
				inAftLongFixValue = 0;									/* both digits among 0, 4, 5, 8 */
			}
			
			/* Aft short lashing: pattern digits 1 and 2 */
			if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) || "5".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1))) && 
			("0".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) || "5".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)))) {
				// Same rule as the fore short lashing, but read from the aft pattern.
				inAftShortFixValue = 0;									/* both digits among 0, 4, 5, 8 */
			}

			// Same reset as on the fore side: stale aft forces would otherwise leak into the aft
			// rack, shear, compression and tension. Slot 1 is again non-zero only when both aft
			// flags are 1.
			Lashing.AftLashingForce[pi][pj][0] = 0.0f;
			Lashing.AftLashingForce[pi][pj][1] = 0.0f;
			
			// The aft side mirrors the fore side, using AfterKc and index 1 of the angle and
			// stiffness arrays. Its results go to the last index 1 of the Lashing output arrays.
			if (inAftShortFixValue == 1 && inAftLongFixValue == 1) {
				// Same form as the fore formula, with the aft angles and AfterKc.
				Lashing.AftLashingForce[pi][pj][0] = (float)((1.0/Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)) * ((2.0f*AfterKc*sumDkforce3+(AfterKc*DeckForce[pi][pj][0])) / ((Kl1[pi][pj][1]+2.0f*AfterKc)))-((2.0f*AfterKc/(Kl1[pi][pj][1]+2.0f*AfterKc)) * ((2.0f*AfterKc*Kl1[pi][pj][1]*sumDkforce2 + DeckForce[pi][pj][0]*Kl1[pi][pj][0]*AfterKc + AfterKc*(Kl1[pi][pj][1]+2.0f*AfterKc)*sumDkforce4) / (Kl2[pi][pj][1]*(Kl1[pi][pj][1]+2.0f*AfterKc)+3.0f*Kl1[pi][pj][1]*AfterKc+2.0f*(AfterKc*AfterKc)))));
				Lashing.AftLashingForce[pi][pj][1] = (float)((1.0/Math.cos(BetaAngle[pi][pj][1] *3.141592653589793 /180.0)) * ((2.0f*AfterKc*Kl1[pi][pj][1]*sumDkforce3 + (Kl1[pi][pj][1] * AfterKc * DeckForce[pi][pj][0]) +	AfterKc * (Kl1[pi][pj][1]+2.0f*AfterKc) * sumDkforce4) / (Kl2[pi][pj][0] * (Kl1[pi][pj][1]+2.0f*AfterKc)+3.0f*Kl1[pi][pj][1]*AfterKc+2.0f*(AfterKc*AfterKc))));
			} else if (inAftShortFixValue == 1 && inAftLongFixValue == 0) {
				Lashing.AftLashingForce[pi][pj][0] = (float)((1.0/Math.cos(AlphaAngle[pi][pj][1] *3.141592653589793 /180.0)) * ((2.0f*AfterKc*sumDkforce3+AfterKc*DeckForce[pi][pj][0]) / (Kl1[pi][pj][1]+2.0f*AfterKc)));
			} else if (inAftShortFixValue == 0 && inAftLongFixValue == 1) {
				// This is the aft long-only case. Its result is again stored in slot 0, and slot 1
				// stays 0.
				Lashing.AftLashingForce[pi][pj][0] = (float)((1.0/Math.cos(BetaAngle[pi][pj][1] *3.141592653589793 /180.0)) * ((2.0f*AfterKc*sumDkforce3+AfterKc*DeckForce[pi][pj][0]) / (Kl2[pi][pj][1]+2.0f*AfterKc)));
			}
			
			// These are the same per-tier rules as the fore rack: sumDkforce(x+1) less the lashing
			// horizontal parts at tiers 0 to 2, the long lashing only at tier 3, and no lashing
			// from tier 4.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
				switch ( x ) {
					case 0											:
						Lashing.RackForce[pi][pj][0][1] = (float)(	sumDkforce1 -  Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1] *3.141592653589793 /180.0) * inAftLongFixValue 
                       											  - Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1] *3.141592653589793 /180.0) * inAftShortFixValue);  
																										break;
					case 1											:
						Lashing.RackForce[pi][pj][1][1] = (float)(	sumDkforce2 - Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftLongFixValue 
																	- Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftShortFixValue); 
																										break;
					case 2											:             		
						Lashing.RackForce[pi][pj][2][1] = (float)(	sumDkforce3 - Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftLongFixValue 
                 												- Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftShortFixValue); 
                       													break;
					case 3											: 
						Lashing.RackForce[pi][pj][3][1] = (float)(	sumDkforce4 - Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftLongFixValue); 
																										break;
					case 4											: 
						Lashing.RackForce[pi][pj][4][1] = sumDkforce5;                                            	      
																										break;
					case 5											: 
						Lashing.RackForce[pi][pj][5][1] = sumDkforce6;                              
																										break;
					case 6											: 
						Lashing.RackForce[pi][pj][6][1] = sumDkforce7;                    
																										break;
					case 7											: 
						Lashing.RackForce[pi][pj][7][1] = sumDkforce8;          
                																						break;
					case 8											: 
						Lashing.RackForce[pi][pj][8][1] = sumDkforce9;
                        																				break;
				}
			}
			
			// Aft shear uses the same 0.55 factor and tier ranges as the fore shear. Tier 8 is not
			// covered.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
				switch ( x ) {
								case 0	:
									Lashing.ShearForce[pi][pj][0][1] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+DeckHForce[pi][pj][1]+DeckHForce[pi][pj][0]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]+WindForce[pi][pj][1]+WindForce[pi][pj][0]-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue));
									break;
								case 1	:
									Lashing.ShearForce[pi][pj][1][1] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+DeckHForce[pi][pj][1]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]+WindForce[pi][pj][1]-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue));
									break;
								case 2	:
									Lashing.ShearForce[pi][pj][2][1] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue));
									break;
								case 3	:
									Lashing.ShearForce[pi][pj][3][1] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue));
									break;
								case 4	:
									Lashing.ShearForce[pi][pj][4][1] = 0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]);
									break;
								case 5	:
									Lashing.ShearForce[pi][pj][5][1] = 0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]);
									break;
								case 6	:
									Lashing.ShearForce[pi][pj][6][1] = 0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]);
									break;
								case 7	:
									Lashing.ShearForce[pi][pj][7][1] = 0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+WindForce[pi][pj][8]+WindForce[pi][pj][7]);
								    break;
				
				}
				
			}

			// Aft compression follows the fore rules. The long lashing vertical part still enters
			// at tier 4 here.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
						switch ( x ) {
							case 0	: 
								Lashing.CompForce[pi][pj][0][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckPForce[pi][pj][0]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f+DeckForce[pi][pj][1]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f+DeckForce[pi][pj][0]*CellHeight[pi][pj][0]/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftLongFixValue+Lashing.AftLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftShortFixValue-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*(CellHeight[pi][pj][2]+CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f);
								break;
							case 1	:
								Lashing.CompForce[pi][pj][1][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f+DeckForce[pi][pj][1]*CellHeight[pi][pj][1]/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][1])*3.141592653589793 /180.0) * inAftLongFixValue+Lashing.AftLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftShortFixValue-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue*CellHeight[pi][pj][0]/2.438f);
								break;
							case 2	:
								Lashing.CompForce[pi][pj][2][1] =	(float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][2])/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][1])*3.141592653589793 /180.0) * inAftLongFixValue+Lashing.AftLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftShortFixValue-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue *CellHeight[pi][pj][0]/2.438f);
								break;
							case 3	:
								Lashing.CompForce[pi][pj][3][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][3])/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftLongFixValue+Lashing.AftLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftShortFixValue-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*CellHeight[pi][pj][1]/2.438f);
								break;
							case 4	:
								// Slot 1 is non-zero only when both aft flags are 1, so this term
								// is 0 for single-lashing patterns.
								Lashing.CompForce[pi][pj][4][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][4])/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftLongFixValue);
								break;
							case 5	:
								Lashing.CompForce[pi][pj][5][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][5])/2.438f);
								break;
							case 6	:
								Lashing.CompForce[pi][pj][6][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][6])/2.438f);
								break;
							case 7	:
								Lashing.CompForce[pi][pj][7][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][7])/2.438f);
							    break;
										
						}
							
			}

			// Aft tension mirrors the fore tension: load minus height-weighted DeckForce plus
			// lashing relief on the lower tiers. It is not clamped at zero.
			for (int x = (maxCellcnt-1);x >= 0;x--) {
						switch ( x ) {
							case 0	:
								Lashing.TensionForce[pi][pj][0][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckPForce[pi][pj][0]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f-DeckForce[pi][pj][1]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f-DeckForce[pi][pj][0]*CellHeight[pi][pj][0]/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*(CellHeight[pi][pj][2]+CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f);
								break;
							case 1	:
								Lashing.TensionForce[pi][pj][1][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f-DeckForce[pi][pj][1]*CellHeight[pi][pj][1]/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*(CellHeight[pi][pj][2]+CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f);
								break;
							case 2	:
								Lashing.TensionForce[pi][pj][2][1] =	(float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*CellHeight[pi][pj][2]/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftLongFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue *CellHeight[pi][pj][0]/2.438f);
								break;
							case 3	:
								Lashing.TensionForce[pi][pj][3][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][3])/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue *CellHeight[pi][pj][1]/2.438f);
								break;
							case 4	:
								Lashing.TensionForce[pi][pj][4][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*CellHeight[pi][pj][4]/2.438f);
								break;
							case 5	:
								Lashing.TensionForce[pi][pj][5][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*CellHeight[pi][pj][5]/2.438f);
								break;
							case 6	:
								Lashing.TensionForce[pi][pj][6][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*CellHeight[pi][pj][6]/2.438f);
								break;
							case 7	:
								Lashing.TensionForce[pi][pj][7][1] =  (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*CellHeight[pi][pj][7]/2.438f);
							    break;
						}	
			}
		}
	}
	
	
}
