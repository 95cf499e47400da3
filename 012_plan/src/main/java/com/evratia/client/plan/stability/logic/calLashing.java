/*
 * Computes lashing loads for the containers stowed on deck. For each bay and deck row, it turns
 * container weights, the periods derived from Casegm and Lbp, and the wind speed into per-level
 * vertical, horizontal and wind loads. Rod forces then yield rack, shear, compression and tension
 * values, which are written into static arrays on Lashing. calLashingMain and RecalLashing first
 * prepare shared state through initialLashingPara, which loads the four-digit lashing patterns,
 * derives rod areas, angles and flexibilities in calFactor, and sets Tr, Tp and Th; they then call
 * calLashingBay once per bay. calLashingBay fills the per-level arrays, the row sums sumDkforce1
 * to sumDkforce9, ForeKc, AfterKc and maxCellcnt, and then calls one of three solvers per row side
 * according to the bridge code. Every method shares these instance fields, so patterns and periods
 * must be prepared before any bay is calculated.
 */
package com.evratia.client.plan.stability.logic;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisSlot;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.server.plan.domain.VContainer;

import java.util.List;

// Lashing setup: loading lashing patterns, preparing parameters, and driving the
// per-bay calculation.
public class calLashing {

	/**
	 * Used in degrees. It is converted to radians for the cos and sin that weight the pitch part
	 * of DeckPmax and DeckHmax (cos 22° ≈ 0.9272, sin 22° ≈ 0.3746). It is multiplied directly
	 * into their roll part together with the 0.07024 constant. Its cosine also scales every wind
	 * force.
	 */
	private float RAngle		= 22.0F;	//Inclination angle of Rope	

	/**
	 * Set in initialLashingPara to 0.70 × vessel width / √Casegm; width 32.2 with Casegm 1.21
	 * gives 0.70 × 32.2 / 1.1 ≈ 20.49. Its square divides the roll terms of DeckPmax and DeckHmax,
	 * so Tr stays 0 and those terms are not finite until initialLashingPara reaches its last step.
	 */
	private float Tr = 0.0F;
	/**
	 * Set to 0.50 × √Lbp, so Lbp 256 gives 8.0; it is only copied into Th, which is the value the
	 * deck formulas read.
	 */
	private float Tp = 0.0F;
	/**
	 * Because Th equals Tp, Th² is 0.25 × Lbp, so the pitch term 0.05 × Lbp / Th² in calLashingBay
	 * reduces to 0.2 for any positive Lbp; for example, 0.05 × 256 / 64 = 0.2.
	 */
	private float Th = 0.0F;

	/**
	 * Absolute transverse offset of each deck row, indexed [bay][row] and taken as |TCG| / 100, so
	 * TCG 1260 and -1260 both give 12.6. It feeds the roll part of DeckPmax. Bay indexes must stay
	 * below 200 and row indexes below 31, or the array access throws.
	 */
	private float[][]		Y_DeckRowTCG 	= new float[200][31];
	/**
	 * Deck LCG per bay, parsed from the bay's string value at the start of calLashingBay; a
	 * non-numeric string throws NumberFormatException before any row of that bay is processed.
	 */
	private float[]			X_BayLCG 		= new float[200];
	/**
	 * Height of each deck level above Stability.draftMid, indexed [bay][row][level] and computed
	 * from tier VCG / 100. Level 0 is the tier at the end of the bay's tier list, so the level
	 * dimension of 10 limits how many deck tiers a bay may list.
	 */
	private float[][][]		Zm_CellVCG		= new float[200][31][10];
	/**
	 * Height of each level, used as a lever arm in the compression and tension sums: 2.92 for
	 * high-cube and 45 ft containers, 2.62 for all other sizes. Every moment term divides a sum of
	 * these heights by 2.438.
	 */
	private float[][][]		CellHeight		= new float[200][31][10];

	/**
	 * Wind load per level, already halved in calLashingBay; DeckForce adds it in once, and the
	 * shear sums add it again for every level from the given one up to index 8.
	 */
	private float[][][]		WindForce 		= new float[200][31][10];

	/**
	 * Vertical acceleration factor per level: 1.2 × cos 22° from the pitch part, plus a roll term
	 * that grows with the row's transverse offset Y and shrinks with Tr². DeckPForce multiplies it
	 * by a quarter of the container weight.
	 */
	private float[][][]		DeckPmax 		= new float[200][31][10];
	/**
	 * Horizontal factor per level: 1.2 × sin 22° from the pitch part, plus a roll term that grows
	 * with the level's height Zm above draftMid, also divided by Tr².
	 */
	private float[][][]		DeckHmax 		= new float[200][31][10];
	/**
	 * Vertical load per level, DeckPmax × weight / 4. The compression and tension sums add every
	 * entry from the given level up to index 8, whether or not a container sits there.
	 */
	private float[][][]		DeckPForce 		= new float[200][31][10];
	/**
	 * Horizontal load per level, DeckHmax × weight / 2. DeckForce splits it one third to its own
	 * level and two thirds to the level below, and the shear sums add it whole.
	 */
	private float[][][]		DeckHForce 		= new float[200][31][10];

	/**
	 * Scratch digits of one pattern string, rewritten for every row in initialLashingPara:
	 * strValue2 takes character 0, strValue1 character 1, strValue4 character 2 and strValue3
	 * character 3. calFactor receives them as Sv1..Sv4, where Sv1 and Sv2 drive the short-rod area
	 * and Sv3 and Sv4 the long-rod area.
	 */
	private String strValue1;
	private String strValue2;
	private String strValue3;
	private String strValue4;

	/**
	 * Number of cells holding a container in the row being calculated. It is recounted in
	 * calLashingBay and read by the three solvers as the bound of every level loop, so levels at
	 * or above it are never written for that row.
	 */
	private int	maxCellcnt;

	/**
	 * Combined horizontal force per level: the level's wind, plus a third of its own DeckHForce,
	 * plus two thirds of the DeckHForce of the level above it. The last counted level takes half
	 * its wind and only its own third.
	 */
	private float[][][] DeckForce= new float[200][31][10];

	/**
	 * Cumulative deck forces for the current row: sumDkforceN is the sum of DeckForce from level
	 * N-1 up to the last counted level. With three levels, sumDkforce1 = D0+D1+D2, sumDkforce2 =
	 * D1+D2, sumDkforce3 = D2, and sumDkforce4 to sumDkforce9 are 0.
	 */
	private float sumDkforce1;
	/**
	 * Sum from level 1 up. It is the main load term of the first lashing force in NonBridgeCalc
	 * and OnBridgeCalc, and the rack value at level 1 before any rod share is subtracted.
	 */
	private float sumDkforce2;
	/**
	 * Sum from level 2 up. It is the main load term in OnBridge2ndTierCalc and the upper-load term
	 * inside the coupling part of OnBridgeCalc.
	 */
	private float sumDkforce3;
	/**
	 * Sum from level 3 up. It enters the coupling term of OnBridge2ndTierCalc and becomes the rack
	 * value at level 3 in the two solvers that leave that level free of rod terms.
	 */
	private float sumDkforce4;
	/**
	 * Sum from level 4 up, copied unchanged into the rack value at level 4 by every solver.
	 */
	private float sumDkforce5;

	/**
	 * Sums from levels 5 to 8 up, copied directly into the rack values at those levels. All nine
	 * sums are reset together only for rows holding at least one container.
	 */
	private float sumDkforce6,sumDkforce7,sumDkforce8,sumDkforce9;

	//Lashing Item
	private float ForeKc 		= 0.0F;
	/**
	 * Stack stiffness constants for the fore side (ForeKc) and the after side (AfterKc).
	 * calLashingBay reassigns them for every container: 0.75 and 3.15 for high-cube and 45 ft,
	 * 0.65 and 2.85 for other sizes. A row's solver therefore uses the values of the last
	 * container visited, the one at the smallest tier position.
	 */
	private float AfterKc 		= 0.0F;

	/**
	 * Short-rod cross-section per [pattern][row][side], where side 0 is fore and 1 is after. It is
	 * π (d/2)² of the short rod diameter times 1.0 or 1.5, or 0 when the digits give no short rod.
	 */
	private float[][][] Areals1	= new float[200][31][2];
	/**
	 * Long-rod cross-section, built the same way from the long rod diameter.
	 */
	private float[][][] Areals2	= new float[200][31][2];

	/**
	 * Modulus factor in the Kl1 denominator; 9.8 is used for both rod types.
	 */
	private float Empls1 = 9.8F;
	/**
	 * Modulus factor in the Kl2 denominator, equal to the short-rod value.
	 */
	private float Empls2 = 9.8F;

	/**
	 * Short-rod flexibility, length / (area × 9.8 × cos²α), per [pattern][row][side]. It is set to
	 * 0 when the division yields NaN or Infinity, as a zero area does.
	 */
	private float[][][] Kl1			= new float[200][31][2];
	/**
	 * Long-rod flexibility, built like Kl1 from the long rod length, the long area and BetaAngle.
	 */
	private float[][][] Kl2			= new float[200][31][2];
	/**
	 * Short-rod angle in degrees: 47 when the digits give a short rod, 90 otherwise. The solvers
	 * divide lashing forces by its cosine and subtract the horizontal part F·cos α.
	 */
	private float[][][] AlphaAngle	= new float[200][31][2];
	/**
	 * Long-rod angle in degrees: 65 when the digits give a long rod, 90 otherwise; it is used like
	 * AlphaAngle for the long rod terms.
	 */
	private float[][][] BetaAngle	= new float[200][31][2];

	/**
	 * Lashing settings, read once when the instance is created: rod diameters and lengths for
	 * calFactor, and the wind speed for calLashingBay. The reference is fixed at construction and
	 * does not follow a later vessel returned by OasisDataManager.
	 */
	Lashing Ls				= OasisDataManager.getMyVessel().getLashingDTO();

	/**
	 * Bay list captured at construction. Its size bounds the bay loops, while calLashingBay
	 * fetches each bay again by the same index from the vessel current at call time.
	 */
	List BayList			= OasisDataManager.getMyVessel().getBayList();

	/**
	 * Runs the full calculation for one Casegm value. A negative value only copies the lashing
	 * patterns into Lashing. Otherwise the patterns are copied again, the rod factors and periods
	 * are prepared, and every bay is calculated in list order.
	 */
	public void calLashingMain(float Casegm, boolean bridgeflag) 
	{
		// Returning here keeps a negative Casegm away from √Casegm in initialLashingPara, where it
		// would produce NaN for Tr and for every roll term.
		if (Casegm < 0){
			setLashingPattern(OasisDataManager.getMyVessel());
			return;
		}else{
			// Passing true makes initialLashingPara copy the patterns from the vessel before
			// deriving rod factors, so edits to the vessel's pattern list take effect in this run.
			initialLashingPara(OasisDataManager.getMyVessel(),Casegm, true);
		} 

		// The patterns, factors and periods are already prepared at this point. If
		// initialLashingPara stopped early because patterns were missing or Lbp was not positive,
		// the bays below still run on whatever values the instance held before.
		if (BayList == null) return;	
		for(int i = 0; i< BayList.size(); i++)
		{
			// Each call re-reads the vessel from OasisDataManager and uses the shared fields
			// prepared above; passing false for initialflag keeps that preparation from repeating
			// for every bay.
			calLashingBay(OasisDataManager.getMyVessel(), Casegm, i, bridgeflag, false);
		}  
		return;
	}

	/**
	 * Works like calLashingMain, except that it reuses the pattern strings already held in Lashing
	 * instead of copying them from the vessel. It therefore relies on an earlier load by
	 * setLashingPattern or calLashingMain.
	 */
	public void RecalLashing(float Casegm, boolean bridgeflag)
	{
		if (Casegm < 0)
		{
			setLashingPattern(OasisDataManager.getMyVessel());
			return;
		}else
		{
			// Passing false skips the copy, but the rod factors and Tr, Tp and Th are still
			// recomputed from the current Casegm and Lbp.
			initialLashingPara(OasisDataManager.getMyVessel(),Casegm, false);
		}

		// Each bay writes only its own [bay] slices of the arrays, and the per-row fields are
		// reset inside calLashingBay, so one bay's results are independent of the bays calculated
		// before it.
		for(int i = 0; i< BayList.size(); i++)
		{
			calLashingBay(OasisDataManager.getMyVessel(), Casegm, i, bridgeflag, false);
		}  
		return;
	}

	/**
	 * Copies each vessel pattern into the static Lashing tables: 31 pattern strings and 31 integer
	 * bridge codes per side. Pattern i lands in row i of those tables, and the solvers later read
	 * that row with the bay index, so pattern i serves bay i.
	 */
	private void setLashingPattern(Vessel sVessel){
		
		List PatternList   = sVessel.getLashPatternList();
		
		for (int i = 0; i < PatternList.size(); i++) 
		{
			LashPattern PatternCust = (LashPattern)PatternList.get(i);
			
			// A pattern with any missing list ends the whole load rather than just this pattern,
			// so the patterns after it keep the values already held in Lashing.
			if(isEmptyLashingData(PatternCust))
				return;
	
			// Each list must hold at least 31 entries, otherwise get throws
			// IndexOutOfBoundsException. A bridge entry that is not an integer string throws
			// NumberFormatException from Integer.parseInt.
			for (int j = 0; j < 31; j++){
				Lashing.LPatternFore[i][j] = PatternCust.getLashingPatternFore().get(j);
				Lashing.LBridgeFore[i][j]  = Integer.parseInt(PatternCust.getLashingBridgeFore().get(j));
			}
	
			// The after side is copied once the fore side of the same pattern is complete, using
			// the same 31-entry rule and parsing.
			for (int j = 0; j < 31; j++){
				Lashing.LPatternAfter[i][j]= PatternCust.getLashingPatternAfter().get(j);
				Lashing.LBridgeAfter[i][j] = Integer.parseInt(PatternCust.getLashingBridgeAfter().get(j));
			}
		}
		return;
	}
	/**
	 * Returns true as soon as any of the four per-side lists is null. Both the pattern strings and
	 * the bridge codes must be present before setLashingPattern copies anything.
	 */
	private boolean isEmptyLashingData(LashPattern patternCust){
		
		if (patternCust.getLashingPatternFore() == null)
			return true;
		
		if (patternCust.getLashingBridgeFore() == null)
			return true;
		
		if (patternCust.getLashingPatternAfter() == null)
			return true;
		
		if (patternCust.getLashingBridgeAfter() == null)
			return true;
		
		return false;
			
	}
	/**
	 * Prepares the shared per-row rod factors and the three periods. When xBool is true, it first
	 * copies every pattern into Lashing. The factor step splits each of the 31 fore and 31 after
	 * strings per pattern into four characters, so every string needs at least four characters, or
	 * substring throws StringIndexOutOfBoundsException.
	 */
	private void initialLashingPara(Vessel sVessel, float Casegm, boolean xBool){
		
		List PatternList   = sVessel.getLashPatternList();
		
		// Leaves every field unchanged when the list is empty or the first pattern lacks its fore
		// or after string list.
		if(isNullLashing(PatternList)) return;
		
		// With xBool false, the digits below come from whatever pattern strings Lashing already
		// holds, possibly from an earlier vessel load.
		if (xBool == true){
			for (int i = 0; i < PatternList.size(); i++) 
			{
				LashPattern PatternCust = (LashPattern)PatternList.get(i);

				for (int j = 0; j < 31; j++){
					Lashing.LPatternFore[i][j] = PatternCust.getLashingPatternFore().get(j);
					Lashing.LBridgeFore[i][j] = Integer.parseInt(PatternCust.getLashingBridgeFore().get(j));
				}

				for (int j = 0; j < 31; j++){
					Lashing.LPatternAfter[i][j]= PatternCust.getLashingPatternAfter().get(j);
					Lashing.LBridgeAfter[i][j] = Integer.parseInt(PatternCust.getLashingBridgeAfter().get(j));
				}
			}
		}

		// When Lbp is zero or negative, the rod factors and Tr, Tp and Th keep their earlier
		// values, because √Lbp and the 0.05 × Lbp / Th² term need a positive Lbp.
		if (OasisDataManager.getMyVessel().getPVesselDTO().getLbp() <=0) return; 

		//Initialize Lashing Factor
		for (int i = 0; i < PatternList.size(); i++) 
		{
			// Splits the fore pattern into four digits in swapped pairs. For "0141": strValue2 =
			// "0", strValue1 = "1", strValue4 = "4" and strValue3 = "1", so calFactor receives Sv1
			// = "1", Sv2 = "0", Sv3 = "1" and Sv4 = "4".
			for (int j =0; j < 31; j++){
				strValue2 = Lashing.LPatternFore[i][j].substring(0,1);
				strValue1 = Lashing.LPatternFore[i][j].substring(1,2);
				strValue4 = Lashing.LPatternFore[i][j].substring(2,3);
				strValue3 = Lashing.LPatternFore[i][j].substring(3,4);
				// xFA 0 stores the fore results in slot 0 of Areals1, Areals2, AlphaAngle,
				// BetaAngle, Kl1 and Kl2.
				calFactor(i,j,0,strValue1,strValue2,strValue3,strValue4,sVessel);
			}

			// The after pattern goes through the same swapped split, and calFactor stores its
			// results in slot 1.
			for (int j =0; j < 31; j++){
				strValue2 = Lashing.LPatternAfter[i][j].substring(0,1);
				strValue1 = Lashing.LPatternAfter[i][j].substring(1,2);
				strValue4 = Lashing.LPatternAfter[i][j].substring(2,3);
				strValue3 = Lashing.LPatternAfter[i][j].substring(3,4);		
				// Rows are processed in the same order on both sides, so fore and after factors
				// for row j always come from the same pattern entry i.
				calFactor(i,j,1,strValue1,strValue2,strValue3,strValue4,sVessel);
			}

		}

		//calculate variables for determining wind force
		Tr = (float)0.70* (float)(OasisDataManager.getMyVessel().getPVesselDTO().getWidth()/Math.sqrt(Double.parseDouble(String.valueOf(Casegm))));
		// Tr, computed on the line before, divides the width by √Casegm; Casegm 0 makes Tr
		// Infinity, which turns the roll terms of DeckPmax and DeckHmax into 0. Tp depends only on
		// Lbp, so Lbp 400 gives 0.5 × 20 = 10.
		Tp = (float)0.50*(float)Math.sqrt(OasisDataManager.getMyVessel().getPVesselDTO().getLbp());
		// Th is the value calLashingBay reads, and keeping it equal to Tp fixes the pitch factor
		// at 1 + 0.2 = 1.2 before the 22° angle is applied.
		Th=Tp;

	}

	/**
	 * Checks only the first pattern, and only whether its fore and after pattern strings exist;
	 * bridge lists and later patterns are not examined, and an empty list counts as missing.
	 */
	private boolean isNullLashing(List patternList) {

		if(patternList.size() ==0) 
			return true; 

		LashPattern PatternCust = (LashPattern)patternList.get(0);
		if (PatternCust.getLashingPatternFore() == null) return true; 
		if (PatternCust.getLashingPatternAfter() == null) return true; 

		return false;
	}

 
	
 
 
	/**
	 * Sets the short and long rod areas and angles for one pattern row and side from the four
	 * digits, then the two flexibilities. Sv1 and Sv2 govern short rods, Sv3 and Sv4 long rods. A
	 * digit "0" means the position is empty. "4", "5" and "8" are treated as not counting, and
	 * other digits count. Which digits pass the "not 4, 5 or 8" test decides whether an area is 0,
	 * one rod (× 1.0) or 1.5 times that.
	 */
	private void calFactor(int xi, int yi,int xFA, String Sv1, String Sv2, String Sv3 , String Sv4 , Vessel  sVessel  ) {
		// Only Sv1 is set: if it counts, one short rod at 47° with no long rod; if it is 4, 5 or
		// 8, no rods at all and both angles 90°.
		if(!"0".equals(Sv1) && "0".equals(Sv2) && "0".equals(Sv3) && "0".equals(Sv4)) {
			if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)) {
				// Short area π (d/2)²: a diameter of 0.025 gives 0.0125² × 3.1415927 ≈ 4.909e-4,
				// and the trailing 1.0 is the one-rod multiplier.
				Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 47;
				BetaAngle[xi][yi][xFA]= 90;
			} else {
				// With no counting rod, both areas are 0, and the Kl step below turns the
				// resulting division by zero into 0.
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if("0".equals(Sv1) && !"0".equals(Sv2) && "0".equals(Sv3) && "0".equals(Sv4)) {
			if(!"4".equals(Sv2) && !"5".equals(Sv2) && !"8".equals(Sv2)) {
				Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 47;
				BetaAngle[xi][yi][xFA]= 90;
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if("0".equals(Sv1) && "0".equals(Sv2) && !"0".equals(Sv3) && "0".equals(Sv4)) {
			if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)) {
				Areals1[xi][yi][xFA]= 0;
				// Long area π (d/2)² of the long rod diameter; a diameter of 0.03 gives 0.015² ×
				// 3.1415927 ≈ 7.069e-4.
				Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 65;
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if("0".equals(Sv1) && "0".equals(Sv2) && "0".equals(Sv3) && !"0".equals(Sv4)) {
			if(!"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 65;
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if(!"0".equals(Sv1) && !"0".equals(Sv2) && "0".equals(Sv3) && "0".equals(Sv4)) {
			if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)) {
				if(!"4".equals(Sv2) && !"5".equals(Sv2) && !"8".equals(Sv2)) {
					// Two counting short rods: for the 0.025 diameter, 4.909e-4 × 1.5 ≈ 7.363e-4.
					Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.5F;
					Areals2[xi][yi][xFA]= 0;
					AlphaAngle[xi][yi][xFA]= 47;
					BetaAngle[xi][yi][xFA]= 90;
				} else {
					Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
					Areals2[xi][yi][xFA]= 0;
					AlphaAngle[xi][yi][xFA]= 47;
					BetaAngle[xi][yi][xFA]= 90;
				}
			} else if(!"4".equals(Sv2) && !"5".equals(Sv2) && !"8".equals(Sv2)) {
				// Sv1 is 4, 5 or 8 and Sv2 counts: a single short rod at 47°.
				Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 47;
				BetaAngle[xi][yi][xFA]= 90;
			} else {
				Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if("0".equals(Sv1) && "0".equals(Sv2) && !"0".equals(Sv3) && !"0".equals(Sv4)) {
			if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)) {
				if(!"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
					Areals1[xi][yi][xFA]= 0;
					// Two counting long rods: with the 0.03 diameter, 7.069e-4 × 1.5 ≈ 1.060e-3.
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				} else {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				}
			} else if(!"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
				// Sv3 is 4, 5 or 8 and Sv4 counts: one long rod at 65°.
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 65;
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if(!"0".equals(Sv1) && "0".equals(Sv2) && (!"0".equals(Sv3) || !"0".equals(Sv4))) {
			if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)) {
				// Reached unless both long digits are 4, 5 or 8, in which case the short rod
				// stands alone with β 90°.
				if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
					// Exactly one long digit in 4, 5 or 8 with the other outside that set gives
					// one long rod (× 1.0); any other mix reaching here gives × 1.5.
					if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
							&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4)) || ("4".equals(Sv3)
							|| "5".equals(Sv3) || "8".equals(Sv3)) && !"4".equals(Sv4) && !"5".equals(Sv4)
							&& !"8".equals(Sv4)) {
						// Pattern "0141" arrives here: Sv1 "1" counts, Sv3 "1" is outside 4, 5 and
						// 8 while Sv4 "4" is inside, so both kinds get one rod's area with α 47°
						// and β 65°.
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					} else {
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					}
				} else {
					// Computed in double with full π and cast back to float; it equals the float
					// form to within float rounding.
					Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.0);
					Areals2[xi][yi][xFA]= 0;
					AlphaAngle[xi][yi][xFA]= 47;
					BetaAngle[xi][yi][xFA]= 90;
				}
			} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
					|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
				if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4)) || ("4".equals(Sv3)
						|| "5".equals(Sv3) || "8".equals(Sv3)) && !"4".equals(Sv4) && !"5".equals(Sv4)
						&& !"8".equals(Sv4)) {
					// Sv1 does not count: the short area is 0 at 90°, and only the long digits
					// choose the long area.
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				} else {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				}
			} else {
				// No rod counts in this branch: both areas are 0 and both angles 90°, so Kl1 and
				// Kl2 both end up 0 below.
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if("0".equals(Sv1) && !"0".equals(Sv2) && (!"0".equals(Sv3) || !"0".equals(Sv4))) {
			if(!"4".equals(Sv2) && !"5".equals(Sv2) && !"8".equals(Sv2)) {
				if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
					if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
							&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4)) || ("4".equals(Sv3)
							|| "5".equals(Sv3) || "8".equals(Sv3)) && !"4".equals(Sv4) && !"5".equals(Sv4)
							&& !"8".equals(Sv4)) {
						// One short rod and one long rod: both areas at 1.0, α 47° and β 65°.
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					} else {
						// One short rod and two long rods: the long area rises to 1.5.
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					}
				} else {
					// The long digits are both 4, 5 or 8: the short rod stands alone with β 90°.
					Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.0);
					Areals2[xi][yi][xFA]= 0;
					AlphaAngle[xi][yi][xFA]= 47;
					BetaAngle[xi][yi][xFA]= 90;
				}
			} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
					|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
				if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4)) || ("4".equals(Sv3)
						|| "5".equals(Sv3) || "8".equals(Sv3)) && !"4".equals(Sv4) && !"5".equals(Sv4)
						&& !"8".equals(Sv4)) {
					// Sv2 does not count: long rods only, with the same 1.0 or 1.5 choice.
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				} else {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				}
			} else {
				// Neither Sv2 nor any long digit counts: no rods, and both flexibilities become 0.
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if(!"0".equals(Sv1) && !"0".equals(Sv2) && (!"0".equals(Sv3) || !"0".equals(Sv4))) {
			// True when at least one short digit counts; otherwise control goes to the long-only
			// part at the end of this branch.
			if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)
					|| !"4".equals(Sv2) && !"5".equals(Sv2) && !"8".equals(Sv2)) {
				// Sv1 counts and Sv2 is 4, 5 or 8: one short rod.
				if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)
						&& ("4".equals(Sv2) || "5".equals(Sv2) || "8".equals(Sv2))) {
					// At least one long digit counts; otherwise the long area stays 0 with β 90°.
					if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
							|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
						// Sv3 counts and Sv4 is 4, 5 or 8: one long rod, area 1.0.
						if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
								&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4))) {
							Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3) || "4".equals(Sv4)
								|| "5".equals(Sv4) || "8".equals(Sv4)) {
							// Reached with Sv3 counting, which after the previous test means Sv4
							// counts as well: two long rods, area 1.5.
							Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						} else {
							// Sv3 does not count but Sv4 does: one long rod.
							Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						}
					} else {
						// No long digit counts: the short rod stands alone with β 90°.
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= 0;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 90;
					}
				} else if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)
						|| "4".equals(Sv2) && "5".equals(Sv2) && "8".equals(Sv2)) {
					if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
							|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
						if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
								&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4))) {
							// Reached when Sv1 counts and Sv2 is outside 4, 5 and 8, so both short
							// digits count: the short area is 1.5, and the long area is chosen as
							// in the previous block.
							Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.5);
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3) || "4".equals(Sv4)
								|| "5".equals(Sv4) || "8".equals(Sv4)) {
							// Both short and both long digits count: 1.5 on each area, α 47° and β
							// 65°.
							Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.5);
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						} else {
							// Two short rods with one long rod.
							Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.5);
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						}
					} else {
						// Two short rods and no counting long rod: β 90°.
						Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.5);
						Areals2[xi][yi][xFA]= 0;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 90;
					}
				} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
					if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
							&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4))) {
						// Only Sv2 counts among the short digits: the short area is 1.0, with the
						// same long choice.
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3) || "4".equals(Sv4)
							|| "5".equals(Sv4) || "8".equals(Sv4)) {
						// One short rod with two long rods.
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					} else {
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					}
				} else {
					// One short rod (Sv2) and no counting long rod.
					Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
					Areals2[xi][yi][xFA]= 0;
					AlphaAngle[xi][yi][xFA]= 47;
					BetaAngle[xi][yi][xFA]= 90;
				}
			} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
					|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
				if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4))) {
					// Neither short digit counts but Sv3 does: the short area is 0 at 90°, with
					// one long rod.
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3) || "4".equals(Sv4)
						|| "5".equals(Sv4) || "8".equals(Sv4)) {
					Areals1[xi][yi][xFA]= 0;
					// No counting short rod and two counting long rods: long area 1.5 at 65°.
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				} else {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				}
			} else {
				// No digit in this branch counts: all areas are 0, and both flexibilities end up
				// 0.
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		}
		if (xi == 20 && yi == 9 ) {
			xi = 20;
		}

				// a zero area or a 90 degree angle gives a non-finite value, which counts as no stiffness
				Kl1[xi][yi][xFA] = (float) (Ls.getRodLengthS2() / (Areals1[xi][yi][xFA] *Empls1* 
						(  Math.cos((double)AlphaAngle[xi][yi][xFA]*Math.PI/ 180) * 
						   Math.cos((double)AlphaAngle[xi][yi][xFA]*Math.PI/ 180) )));
				// String.valueOf of a float yields "NaN" or "Infinity" for those values, so this
				// catches 0 / 0 and a positive length over a zero area. With area 4.909e-4, α 47°
				// and length 5: 5 / (4.909e-4 × 9.8 × 0.4651) ≈ 2234.5.
				if("NaN".equals(String.valueOf(Kl1[xi][yi][xFA])) || "Infinity".equals(String.valueOf(Kl1[xi][yi][xFA]))){
					Kl1[xi][yi][xFA] = 0;
				}
				// Same formula for the long rods with BetaAngle. cos² 65° ≈ 0.1786 against 0.4651
				// for 47°, so a long rod of the same length and area comes out about 2.6 times as
				// flexible.
				Kl2[xi][yi][xFA] = (float) (Ls.getRodLengthL2() / (Areals2[xi][yi][xFA] *Empls2* 
						(  Math.cos((double)BetaAngle[xi][yi][xFA]*Math.PI/ 180) * 
						   Math.cos((double)BetaAngle[xi][yi][xFA]*Math.PI/ 180) )));
				// Zeroing keeps NaN and Infinity out of the solver formulas, where Kl appears only
				// added to or multiplied by Kc.
				if("NaN".equals(String.valueOf(Kl2[xi][yi][xFA])) || "Infinity".equals(String.valueOf(Kl2[xi][yi][xFA]))){
					Kl2[xi][yi][xFA] = 0;
				}
 
	}
	
	// Derives per-cell loads and wind forces for a bay's deck rows, sums the deck forces
	// and dispatches the fore and aft bridge calculations.
	public void calLashingBay(Vessel sVessel,float Casegm,int vBay, boolean bridgeflag, boolean initialflag)
	{
		// Inside the row loop, i is the row, j the tier position, and x the counted level used
		// after the tier walk.
		int i, j, x ;
		// Set when the row holds at least one container. It decides whether the row runs a solver
		// or gets zeroed fore lashing forces.
		boolean RowFlag = false; 
		
		// A caller that calculates one bay on its own passes true so patterns, factors and periods
		// are prepared first. calLashingMain and RecalLashing pass false after preparing them
		// once.
		if (initialflag)
		{
			initialLashingPara(sVessel, Casegm,true); 
		}

		// vBay indexes both the vessel's bay list and the first dimension of every array, so it
		// must be below 200 and below the bay list size.
		Bay BayCust		 = sVessel.getBayList().get(vBay);
		X_BayLCG[vBay] = Float.parseFloat(BayCust.getLcgDeck());
		
		// Rows and tiers come from the bay's deck lists; getCells()[row][tier] marks which row and
		// tier pairs hold a slot.
		List DeckRowList =	BayCust.getDeckRowList();

		List DeckTierList =	 BayCust.getDeckTierList();
		
		// Rows are handled one at a time. ForeKc, AfterKc, maxCellcnt and the sums are shared
		// fields, so each row's solvers must finish before the next row overwrites them.
		for (i = 0; i < DeckRowList.size(); i++) {
			
			Row RowCust	= (Row) DeckRowList.get(i);
			RowFlag = false;
			// j는 현재 TIER수를 의미
			for (j = DeckTierList.size()-1; j >= 0; j--) {
				// Walking tier positions from the end of the list to the start fills levels 0, 1,
				// 2 and so on in that order.
				Tier TierCust = (Tier) DeckTierList.get(j);

				// A cell value of 0 or less means this row and tier have no slot, so nothing is
				// read or written for it.
				if(BayCust.getCells()[i][j]>0){
					
					// Looks up the planning slot for the cell; the container on it supplies the
					// weight and size behind every value written below.
					Cell cell = BayCust.getSlot(i, j);
					OasisSlot oslot = OasisDataManager.getOslot(cell);
					VContainer cntr = oslot.getContainer();
					// An empty slot writes nothing for its level and does not set RowFlag.
					if (cntr != null) {
						RowFlag = true;
						// 전체 TIER에서 현재 TIER를 빼주면 LEVEL LashingForce를 구할 수 있는 ARRAY순서가 됨
						int lj = DeckTierList.size()-1-j;
						// TCG is divided by 100 and made positive, so port and starboard rows at
						// equal distance get the same roll term in DeckPmax.
						Y_DeckRowTCG[vBay][ i] = Math.abs(Float.parseFloat(RowCust.getTcg())/100.0f);
						// VCG / 100 minus the mid draft: VCG 2500 with draftMid 10 gives Zm = 15,
						// which feeds the roll part of DeckHmax.
						Zm_CellVCG[vBay][ i][lj] = Float.parseFloat(TierCust.getVcg()) / 100 - Stability.draftMid;
						// Worked case with Lbp 256 (Th = 8), Tr ≈ 20.49 and Y = 12.6: 1.2 × 0.9272
						// ≈ 1.1126, plus 0.07024 × 22 × 12.6 / 419.9 ≈ 0.0464, about 1.159 in
						// total.
						DeckPmax[vBay][ i][lj] = (float) ((1.0f+0.05f*sVessel.getPVesselDTO().getLbp()/(Th*Th))*Math.cos(RAngle*Math.PI/180)+0.07024*RAngle*Y_DeckRowTCG[vBay][ i]/(Tr*Tr));
						// Same shape with sin 22° and the level height: 1.2 × 0.3746 ≈ 0.4495,
						// plus 1.5453 × 15 / 419.9 ≈ 0.0552, about 0.505 for Zm = 15.
						DeckHmax[vBay][ i][lj] = (float) ((1.0f+0.05f*sVessel.getPVesselDTO().getLbp()/(Th*Th))*Math.sin(RAngle*Math.PI/180)+0.07024*RAngle*Zm_CellVCG[vBay][ i][lj]/(Tr*Tr));
						// Weight 20 with DeckPmax 1.159 gives 20 × 1.159 / 4 ≈ 5.795.
						DeckPForce[vBay][ i][lj] = DeckPmax[vBay][ i][lj] * cntr.weight / 4.0f;
						// Weight 20 with DeckHmax 0.505 gives 20 × 0.505 / 2 ≈ 5.05.
						DeckHForce[vBay][ i][lj] = DeckHmax[vBay][ i][lj] * cntr.weight / 2.0f;
						
						// Container size picks the wind coefficient, the cell height and both Kc
						// constants. The checks run high-cube, 45 ft, then 40 ft, and any other
						// size, including 20 ft, takes the last branch.
						if (CntrProperty.SIZE_HIGH.equals(cntr.size)) {
							// Wind speed 30 gives 293.7053 × 900 × 0.9272 / 100000 ≈ 2.451 before
							// the halving below; the whole expression is in double, so 1/100000 is
							// not integer division.
							WindForce[vBay][ i][lj] = (float) (293.7053f*(Ls.getSpeedWind() * Ls.getSpeedWind())*Math.cos(RAngle*Math.PI/180)*1/100000);
							CellHeight[vBay][ i][lj] = 2.92f;
							ForeKc = 0.75f;
							AfterKc = 3.15f;
						}
						else if (CntrProperty.SIZE_45FT.equals(cntr.size)) {
							// Wind speed 30 gives about 2.758 before halving, the largest of the
							// four coefficients.
							WindForce[vBay][ i][lj] = (float) (330.5148f*(Ls.getSpeedWind() * Ls.getSpeedWind())*Math.cos(RAngle*Math.PI/180)*1/100000);
							CellHeight[vBay][ i][lj] = 2.92f;
							ForeKc = 0.75f;
							AfterKc = 3.15f;
						} 
						else if (CntrProperty.SIZE_40.equals(cntr.size)) {
							// Wind speed 30 gives about 2.199 before halving and 1.0995 after.
							WindForce[vBay][ i][lj] = (float) (263.53006f*(Ls.getSpeedWind() * Ls.getSpeedWind())*Math.cos(RAngle*Math.PI/180)*1/100000);
							CellHeight[vBay][ i][lj] = 2.62f;
							ForeKc = 0.65f;
							AfterKc = 2.85f;
						} else { // 20이하사이즈
							// Wind speed 30 gives about 1.093 before halving and 0.546 after.
							WindForce[vBay][ i][lj] = (float) (130.94366f*(Ls.getSpeedWind() * Ls.getSpeedWind())*Math.cos(RAngle*Math.PI/180)*1/100000);
							CellHeight[vBay][ i][lj] = 2.62f;
							ForeKc = 0.65f;
							AfterKc = 2.85f;
						}
						// Every size is halved here, and DeckForce halves the last counted level's
						// wind once more.
						WindForce[vBay][ i][lj] = WindForce[vBay][ i][lj]/2;
					}
				}
			}
			
			// LASHING Force 계산
			if (RowFlag)
			{
				// LASHING Force 초기화
				sumDkforce1 = 0;
				// All nine sums restart at zero for each row holding containers, because the
				// solvers read them as fields rather than parameters.
				sumDkforce2 = 0;
				sumDkforce3 = 0;
				sumDkforce4 = 0;
				sumDkforce5 = 0;
				sumDkforce6 = 0;
				sumDkforce7 = 0;
				sumDkforce8 = 0;
				sumDkforce9 = 0;
				// Recounted per row; it becomes the level bound for DeckForce, the sums and all
				// four result loops of the solvers.
				maxCellcnt = 0;
				
				// CELL 수 CHECK
				for (j = 0; j < DeckTierList.size(); j++) {
					// Counts cells with a container from tier position 0 upward. Only the count is
					// kept, and levels 0 to count − 1 are then used, so a gap in the stack shifts
					// which filled levels fall inside the bound.
					if(BayCust.getCells()[i][j]>0){
						
						Cell cell = BayCust.getSlot(i, j);
						OasisSlot oslot = OasisDataManager.getOslot(cell);
						VContainer cntr = oslot.getContainer();
						if (cntr != null) {
							maxCellcnt++;
						}
					}
				}
				
				// Walks from the last counted level down to 0. Each level reads the DeckHForce of
				// level x + 1, which the tier walk already filled, so the order of this loop does
				// not change the results.
				for (x = maxCellcnt - 1; x >= 0; x-- ) {		
					if (x!=(maxCellcnt - 1))
					{
						// Example with DeckHForce 5 and wind 1.1 on every level: 1.1 + 5 / 3 + 2 ×
						// 5 / 3 = 6.1.
						DeckForce[vBay][ i][x] = WindForce[vBay][ i][x] + DeckHForce[vBay][ i][x]/3.0f + 2.0f*DeckHForce[vBay][ i][x+1]/3.0f;
					}
					else
					{
						// The last counted level: 1.1 / 2 + 5 / 3 ≈ 2.217 in the same example.
						DeckForce[vBay][ i][x] = WindForce[vBay][ i][x] / 2.0f + DeckHForce[vBay][ i][x]/3.0f;
					}
				}
				
				// Cumulative deck force per level
				for (x = maxCellcnt - 1; x >= 0; x-- ) {
					// With three levels D0 = 6.1, D1 = 6.1 and D2 = 2.217: sumDkforce1 = 14.417,
					// sumDkforce2 = 8.317 and sumDkforce3 = 2.217. The x >= 0 test is always true
					// inside this loop.
					if (x>=0 ) sumDkforce1 += DeckForce[vBay][ i][x];
					if (x>=1) sumDkforce2 += DeckForce[vBay][ i][x];
					if (x>=2) sumDkforce3 += DeckForce[vBay][ i][x];
					if (x>=3) sumDkforce4 += DeckForce[vBay][ i][x];
					if (x>=4) sumDkforce5 += DeckForce[vBay][ i][x];
					if (x>=5) sumDkforce6 += DeckForce[vBay][ i][x];
					if (x>=6) sumDkforce7 += DeckForce[vBay][ i][x];
					if (x>=7) sumDkforce8 += DeckForce[vBay][ i][x];
					if (x>=8) sumDkforce9 += DeckForce[vBay][ i][x];
				}
				
				// Local KC
				int sForeMode = Lashing.LBridgeFore[vBay][ i];
				// pMode 0 tells the solver to work on the fore side, reading slot 0 factors and
				// ForeKc.
				if (sForeMode==1)
				{
					// Local KC fix
					OnBridgeCalc(0,sForeMode,vBay,i);
				}
				else if (sForeMode==0)
				{
					// pBridge receives the code that was just tested; the side is chosen by pMode
					// alone.
					NonBridgeCalc(0,sForeMode,vBay,i);
				}
				else if (sForeMode==2)
				{
					// 2nd TIER
					OnBridge2ndTierCalc(0,sForeMode,vBay,i);
				}
				
				// Local KC
				int sAftMode = Lashing.LBridgeAfter[vBay][ i];
				// The after code is read separately, so the two sides of one row may use different
				// solvers; pMode 1 selects the after side and AfterKc.
				if (sAftMode==1)
				{
					// Local KC fix
					OnBridgeCalc(1,sAftMode,vBay,i);
				}
				else if (sAftMode==0)
				{
					// Passing pMode 1 makes NonBridgeCalc read the after pattern and write slot 1
					// of the rack, shear, compression and tension arrays.
					NonBridgeCalc(1,sAftMode,vBay,i);
				}
				else if (sAftMode==2)
				{
					// OnBridge2ndTierCalc on the after side uses the after pattern and AfterKc.
					OnBridge2ndTierCalc(1,sAftMode,vBay,i);
				}
			}
			else
			{
				// A row without containers gets zero fore lashing forces; the after forces and the
				// rack, shear, compression and tension values are not written here.
				Lashing.ForeLashingForce[vBay][ i][0] = 0; 
				Lashing.ForeLashingForce[vBay][ i][1] = 0; 
			}
		}
	}

	// Computes the non-bridge lashing, rack, shear, compression and tension forces of one stack,
	// for the fore side when pMode is 0 and for the after side otherwise.
	private void NonBridgeCalc(int pMode, int pBridge, int pi, int pj) {
		// Each flag is 1 when its rod kind is active. It multiplies that rod's terms in the rack,
		// shear, compression and tension sums, so an inactive kind drops out of them.
		int inForeShortFixValue;
		int inAftShortFixValue;
		int inForeLongFixValue;
		int inAftLongFixValue;
		// The guard tests only the fore pattern, even when pMode selects the after side, so a
		// missing fore pattern skips both sides.
		if (Lashing.LPatternFore[pi][pj] == null) {
			return;
		} else if (Lashing.LPatternFore[pi][pj].length() < 3) {
			return;
		} else {
			// Each flag is cleared when both digits of its pattern pair are 0, 4, 5 or 8
			inForeShortFixValue = 1;
			// Flags start at 1, and only the pair for the side chosen by pMode is then evaluated.
			inAftShortFixValue = 1;
			inForeLongFixValue = 1;
			inAftLongFixValue = 1;

			// pMode 0 writes ForeLashingForce and slot 0 of the result tables; any other value
			// writes AftLashingForce and slot 1.
			if (pMode == 0) {
				// Characters 2 and 3 are the long-rod digits. When both are 0, 4, 5 or 8, as in
				// "1104", the long flag is cleared.
				if (("0".equals(Lashing.LPatternFore[pi][pj].substring(2, 3)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))  ||
 					"5".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))  || "8".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))) &&
 					("0".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(3, 4))  ||
 					 "5".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)))) {
					inForeLongFixValue = 0;
				}
				// Characters 0 and 1 are the short-rod digits; "0141" keeps the short flag because
				// character 1 is "1".
				if (("0".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) ||
					 "5".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(0, 1))) &&
					("0".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) ||
					 "5".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)))) {
					inForeShortFixValue = 0;
				}
				// Both forces start at 0, so a side with neither rod kind active ends with zero
				// lashing forces.
				Lashing.ForeLashingForce[pi][pj][0] = 0.0F;
				Lashing.ForeLashingForce[pi][pj][1] = 0.0F;

				// Both kinds active. The two denominators used here are algebraically equal,
				// Kl1·Kl2 + Kc·Kl2 + 2·Kc·Kl1 + Kc². With Kc 0.65, Kl1 2, Kl2 3, sumDkforce2 8 and
				// DeckForce[0] 6, the denominator is 10.9725 and the short force is (1.4217 +
				// 1.2973) / cos 47° ≈ 3.987.
				if (inForeShortFixValue == 1 && inForeLongFixValue == 1) {
					Lashing.ForeLashingForce[pi][pj][0] = (float) (1.0D
							/ Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D)
							* (sumDkforce2
									* ForeKc
									* Kl2[pi][pj][0]
									/ (Kl2[pi][pj][0] * (Kl1[pi][pj][0] + ForeKc) + 2.0F * ForeKc * Kl1[pi][pj][0] + ForeKc * ForeKc) + DeckForce[pi][pj][0]
									* ForeKc * (Kl2[pi][pj][0] + ForeKc) / (Kl1[pi][pj][0] * ForeKc + (Kl1[pi][pj][0] + ForeKc) * (Kl2[pi][pj][0] + ForeKc))));

					// The long force is built in steps before dividing by cos β. In the same
					// example: 8 × 3.0225 / 10.9725 ≈ 2.204, plus 6 × 0.65 × 2 / 10.9725 ≈ 0.711,
					// then 2.915 / cos 65° ≈ 6.896.
					Lashing.ForeLashingForce[pi][pj][1] = (sumDkforce2 * (2.0F * ForeKc * Kl1[pi][pj][0] + ForeKc * ForeKc));
					Lashing.ForeLashingForce[pi][pj][1] /= (Kl2[pi][pj][0] * (Kl1[pi][pj][0] + ForeKc) + 2.0F * ForeKc * Kl1[pi][pj][0] + ForeKc * ForeKc);
					Lashing.ForeLashingForce[pi][pj][1] += (DeckForce[pi][pj][0] * ForeKc * Kl1[pi][pj][0] / (Kl1[pi][pj][0] * ForeKc + (Kl1[pi][pj][0] + ForeKc)
							* (Kl2[pi][pj][0] + ForeKc)));
					Lashing.ForeLashingForce[pi][pj][1] = (float) (1.0D
							/ Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * Lashing.ForeLashingForce[pi][pj][1]);
				} else if (inForeShortFixValue == 1 && inForeLongFixValue == 0) {
					// Short rods only: sumDkforce1 is split between rod and stack as Kc / (Kl1 +
					// Kc). With sumDkforce1 10, Kc 0.65 and Kl1 2: 10 × 0.65 / 2.65 ≈ 2.453, and /
					// cos 47° ≈ 3.597. With Kl1 0 the rod takes all of it: 10 / 0.682 ≈ 14.66.
					Lashing.ForeLashingForce[pi][pj][0] = (float) (1.0D
							/ Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * (sumDkforce1 * ForeKc / (Kl1[pi][pj][0] + ForeKc)));
				} else if (inForeShortFixValue == 0 && inForeLongFixValue == 1) {
					// Long rods only: the same split with Kl2 and β. The result goes to slot 0,
					// and slot 1 stays 0.
					Lashing.ForeLashingForce[pi][pj][0] = (float) (1.0D / Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * (sumDkforce1 * ForeKc / (Kl2[pi][pj][0] + ForeKc)));
				}

				// Only levels below maxCellcnt are written; each switch case writes its own level,
				// so the direction of the walk does not matter.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// Level 0 takes the full lower sum minus the horizontal parts of both
						// active rods. Example: 14 − (6.896 × cos 65° + 3.987 × cos 47°) = 14 −
						// (2.915 + 2.719) ≈ 8.366.
						Lashing.RackForce[pi][pj][0][0] = (float) (sumDkforce1 - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue + Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeShortFixValue));
						break;
					case 1:
						// At level 1, only the long rod's horizontal part is subtracted from
						// sumDkforce2.
						Lashing.RackForce[pi][pj][1][0] = (float) (sumDkforce2 - Lashing.ForeLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue);
						break;
					case 2:
						// From level 2 up, rack is the plain cumulative sum with no rod terms.
						Lashing.RackForce[pi][pj][2][0] = sumDkforce3;
						break;
					case 3:
						Lashing.RackForce[pi][pj][3][0] = sumDkforce4;
						break;
					case 4:
						Lashing.RackForce[pi][pj][4][0] = sumDkforce5;
						break;
					case 5:
						Lashing.RackForce[pi][pj][5][0] = sumDkforce6;
						break;
					case 6:
						Lashing.RackForce[pi][pj][6][0] = sumDkforce7;
						break;
					case 7:
						Lashing.RackForce[pi][pj][7][0] = sumDkforce8;
						break;
					case 8:
						Lashing.RackForce[pi][pj][8][0] = sumDkforce9;
						break;
					default:
						break;
					}
				}
				// Shear at each level is 0.55 × the horizontal loads and winds from that level up
				// to index 8. The full arrays are read regardless of maxCellcnt, so levels above
				// the stack contribute whatever those slots hold.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// Level 0 subtracts both rods' horizontal parts inside the 0.55 factor;
						// the double literal 0.550000011920929 is the float 0.55 widened to
						// double.
						Lashing.ShearForce[pi][pj][0][0] = (float) (0.550000011920929D * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
								+ DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3] + DeckHForce[pi][pj][2] + DeckHForce[pi][pj][1] + DeckHForce[pi][pj][0]
								+ WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3]
								+ WindForce[pi][pj][2] + WindForce[pi][pj][1] + WindForce[pi][pj][0] - Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue - Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeShortFixValue));
						break;
					case 1:
						// Level 1 subtracts only the long rod's horizontal part.
						Lashing.ShearForce[pi][pj][1][0] = (float) (0.550000011920929D * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
								+ DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3] + DeckHForce[pi][pj][2] + DeckHForce[pi][pj][1] + WindForce[pi][pj][8]
								+ WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3] + WindForce[pi][pj][2]
								+ WindForce[pi][pj][1] - Lashing.ForeLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue));
						break;
					case 2:
						// From level 2 up there are no rod terms. Example at level 7: 0.55 × (5 +
						// 5 + 1.1 + 1.1) = 6.71.
						Lashing.ShearForce[pi][pj][2][0] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3]
										+ DeckHForce[pi][pj][2] + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4]
										+ WindForce[pi][pj][3] + WindForce[pi][pj][2]);

						break;
					case 3:
						Lashing.ShearForce[pi][pj][3][0] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3]
										+ WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3]);
						break;
					case 4:
						Lashing.ShearForce[pi][pj][4][0] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + WindForce[pi][pj][8]
										+ WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4]);
						break;
					case 5:
						Lashing.ShearForce[pi][pj][5][0] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + WindForce[pi][pj][8] + WindForce[pi][pj][7]
										+ WindForce[pi][pj][6] + WindForce[pi][pj][5]);
						break;
					case 6:
						Lashing.ShearForce[pi][pj][6][0] = 0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + WindForce[pi][pj][8] + WindForce[pi][pj][7]
								+ WindForce[pi][pj][6]);
						break;
					case 7:
						// There is no case for level 8, so this solver never writes shear for a
						// ninth counted level.
						Lashing.ShearForce[pi][pj][7][0] = 0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + WindForce[pi][pj][8] + WindForce[pi][pj][7]);
						break;
					default:
						break;
					}

				}

				// Compression at a level is the vertical loads from that level up, plus each
				// higher DeckForce times the stack height between the level and that load, divided
				// by 2.438. Rod terms are added near the bottom.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// Level 0 adds the rods' vertical parts, cos(90° − angle) = sin angle, and
						// subtracts their horizontal parts times lever arms: h0 + h1 for the long
						// rod, h0 for the short rod. The long rod terms carry no flag; this has no
						// effect because slot 1 is 0 whenever the long flag is 0.
						Lashing.CompForce[pi][pj][0][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckPForce[pi][pj][0] + DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F + DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F + DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3]) / 2.438F + DeckForce[pi][pj][2]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								+ DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
								+ DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
								+ Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][0]) * 3.141592653589793D / 180.0D)
								+ Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos((90.0D - AlphaAngle[pi][pj][0]) * 3.141592653589793D / 180.0D)
								* inForeShortFixValue - Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D)
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.437999963760376D
								- Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeShortFixValue
								* CellHeight[pi][pj][0] / 2.437999963760376D);

						break;
					case 1:
						// Level 1 keeps both rods' vertical parts but only the long rod's lever
						// term, with arm h1.
						Lashing.CompForce[pi][pj][1][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F + DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								+ DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								+ DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
								+ Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][0]) * 3.141592653589793D / 180.0D)
								* inForeLongFixValue + Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos((90.0D - AlphaAngle[pi][pj][0]) * 3.141592653589793D / 180.0D)
								* inForeShortFixValue - Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue
								* CellHeight[pi][pj][1] / 2.437999963760376D);

						break;
					case 2:
						// Level 2 adds only the long rod's vertical part and no lever term.
						Lashing.CompForce[pi][pj][2][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5]) / 2.438F + DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								+ DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								+ DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F
								+ Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][0]) * 3.141592653589793D / 180.0D)
								* inForeLongFixValue);

						break;
					case 3:
						// From level 3 up, only loads and the stacked DeckForce moments remain.
						Lashing.CompForce[pi][pj][3][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								+ DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F;
						break;
					case 4:
						Lashing.CompForce[pi][pj][4][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
						break;
					case 5:
						Lashing.CompForce[pi][pj][5][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								+ DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
						break;
					case 6:
						Lashing.CompForce[pi][pj][6][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								+ DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
						break;
					case 7:
						// Level 7 example with DeckPForce 5 on levels 7 and 8, DeckForce 2 on
						// level 8 and 3 on level 7, and heights 2.62: 10 + 2 × 5.24 / 2.438 + 3 ×
						// 2.62 / 2.438 ≈ 10 + 4.299 + 3.224 ≈ 17.52.
						Lashing.CompForce[pi][pj][7][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
						break;
					default:
						break;
					}

				}

				// Tension mirrors compression: the same vertical sum minus the DeckForce moment
				// terms, with the rods' moments added back near the bottom.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// Level 0 adds back the long rod's horizontal part times (h0 + h1) / 2.438
						// and the short rod's times h0 / 2.438.
						Lashing.TensionForce[pi][pj][0][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckPForce[pi][pj][0] - DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F - DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F - DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3]) / 2.438F - DeckForce[pi][pj][2]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								- DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
								- DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
								+ Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.437999963760376D
								+ Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeShortFixValue
								* CellHeight[pi][pj][0] / 2.437999963760376D);

						break;
					case 1:
						// Level 1 adds back only the long rod's part, with arm h1.
						Lashing.TensionForce[pi][pj][1][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F - DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								- DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								- DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
								+ Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue
								* CellHeight[pi][pj][1] / 2.437999963760376D);

						break;
					case 2:
						// From level 2 up, no rod terms appear.
						Lashing.TensionForce[pi][pj][2][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5]) / 2.438F - DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								- DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								- DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F;

						break;
					case 3:
						Lashing.TensionForce[pi][pj][3][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] - DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								- DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F;
						break;
					case 4:
						Lashing.TensionForce[pi][pj][4][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
						break;
					case 5:
						Lashing.TensionForce[pi][pj][5][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								- DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
						break;
					case 6:
						Lashing.TensionForce[pi][pj][6][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								- DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
						break;
					case 7:
						// Level 7 with the compression example numbers: 10 − 4.299 − 3.224 ≈
						// 2.477. The value turns negative once the moment terms exceed the
						// vertical sum.
						Lashing.TensionForce[pi][pj][7][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
						break;
					default:
						break;
					}
				}
			} else {
				// The after flags use the same rule on the after pattern, so they do not depend on
				// the fore digits.
				if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))  ||
					 "5".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))  || "8".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))) &&
 					 ("0".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))  ||
 					  "5".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)))) {
					inAftLongFixValue = 0;
				}
				if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) ||
					 "5".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1))) &&
					("0".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) ||
					 "5".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)))) {
					inAftShortFixValue = 0;
				}
				// Reset first, so an after side with no active rod kind keeps zero forces.
				Lashing.AftLashingForce[pi][pj][0] = 0.0F;
				Lashing.AftLashingForce[pi][pj][1] = 0.0F;
				// Same two-rod solution as the fore side, built from the slot 1 factors and
				// AfterKc. AfterKc is at least 2.85, against 0.65 or 0.75 for ForeKc, so the stack
				// share Kc / (Kl + Kc) is larger for the same rods.
				if (inAftShortFixValue == 1 && inAftLongFixValue == 1) {
					Lashing.AftLashingForce[pi][pj][0] = (float) (1.0D
							/ Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D)
							* (sumDkforce2
									* AfterKc
									* Kl2[pi][pj][1]
									/ (Kl2[pi][pj][1] * (Kl1[pi][pj][1] + AfterKc) + 2.0F * AfterKc * Kl1[pi][pj][1] + AfterKc * AfterKc) + DeckForce[pi][pj][0]
									* AfterKc * (Kl2[pi][pj][1] + AfterKc) / (Kl1[pi][pj][1] * AfterKc + (Kl1[pi][pj][1] + AfterKc) * (Kl2[pi][pj][1] + AfterKc))));

					// Long force numerator: sumDkforce2 × (2·AfterKc·Kl1 + AfterKc²); it is then
					// divided by the shared denominator, increased by the DeckForce[0] share, and
					// divided by cos β.
					Lashing.AftLashingForce[pi][pj][1] = (sumDkforce2 * (2.0F * AfterKc * Kl1[pi][pj][1] + AfterKc * AfterKc));
					Lashing.AftLashingForce[pi][pj][1] /= (Kl2[pi][pj][1] * (Kl1[pi][pj][1] + AfterKc) + 2.0F * AfterKc * Kl1[pi][pj][1] + AfterKc * AfterKc);
					Lashing.AftLashingForce[pi][pj][1] += (DeckForce[pi][pj][0] * AfterKc * Kl1[pi][pj][1] / (Kl1[pi][pj][1] * AfterKc + (Kl1[pi][pj][1] + AfterKc)
							* (Kl2[pi][pj][1] + AfterKc)));
					Lashing.AftLashingForce[pi][pj][1] = (float) (1.0D
							/ Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * Lashing.AftLashingForce[pi][pj][1]);
				} else if (inAftShortFixValue == 1 && inAftLongFixValue == 0) {
					// The cos division comes last here, with the same result. With sumDkforce1 10,
					// AfterKc 2.85 and Kl1 2: 10 × 2.85 / 4.85 ≈ 5.876, then / cos 47° ≈ 8.616.
					Lashing.AftLashingForce[pi][pj][0] = (float) (sumDkforce1 * AfterKc / (Kl1[pi][pj][1] + AfterKc) / Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D));
				} else if (inAftShortFixValue == 0 && inAftLongFixValue == 1) {
					// Long rods only, result in slot 0 as on the fore side.
					Lashing.AftLashingForce[pi][pj][0] = (float) (sumDkforce1 * AfterKc / (Kl2[pi][pj][1] + AfterKc) / Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D));
				}
				// After rack values go to slot 1 with the fore level rules: both rods at level 0,
				// long rod at level 1, plain sums above.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// Subtracting the two rod parts separately gives the same result as
						// subtracting their sum on the fore side.
						Lashing.RackForce[pi][pj][0][1] = (float) (sumDkforce1 - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue - Lashing.AftLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftShortFixValue);
						break;
					case 1:
						Lashing.RackForce[pi][pj][1][1] = (float) (sumDkforce2 - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue);
						break;
					case 2:
						Lashing.RackForce[pi][pj][2][1] = sumDkforce3;
						break;
					case 3:
						Lashing.RackForce[pi][pj][3][1] = sumDkforce4;
						break;
					case 4:
						Lashing.RackForce[pi][pj][4][1] = sumDkforce5;
						break;
					case 5:
						Lashing.RackForce[pi][pj][5][1] = sumDkforce6;
						break;
					case 6:
						Lashing.RackForce[pi][pj][6][1] = sumDkforce7;
						break;
					case 7:
						Lashing.RackForce[pi][pj][7][1] = sumDkforce8;
						break;
					case 8:
						Lashing.RackForce[pi][pj][8][1] = sumDkforce9;
						break;
					default:
						break;
					}

				}
				// After shear uses the after lashing forces and the slot 1 angles; the load and
				// wind terms are the same as on the fore side.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						Lashing.ShearForce[pi][pj][0][1] = (float) (0.550000011920929D * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
								+ DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3] + DeckHForce[pi][pj][2] + DeckHForce[pi][pj][1] + DeckHForce[pi][pj][0]
								+ WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3]
								+ WindForce[pi][pj][2] + WindForce[pi][pj][1] + WindForce[pi][pj][0] - Lashing.AftLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue - Lashing.AftLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftShortFixValue));

						break;
					case 1:
						Lashing.ShearForce[pi][pj][1][1] = (float) (0.550000011920929D * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
								+ DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3] + DeckHForce[pi][pj][2] + DeckHForce[pi][pj][1] + WindForce[pi][pj][8]
								+ WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3] + WindForce[pi][pj][2]
								+ WindForce[pi][pj][1] - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue));

						break;
					case 2:
						Lashing.ShearForce[pi][pj][2][1] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3]
										+ DeckHForce[pi][pj][2] + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4]
										+ WindForce[pi][pj][3] + WindForce[pi][pj][2]);

						break;
					case 3:
						Lashing.ShearForce[pi][pj][3][1] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3]
										+ WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3]);

						break;
					case 4:
						Lashing.ShearForce[pi][pj][4][1] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + WindForce[pi][pj][8]
										+ WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4]);

						break;
					case 5:
						Lashing.ShearForce[pi][pj][5][1] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + WindForce[pi][pj][8] + WindForce[pi][pj][7]
										+ WindForce[pi][pj][6] + WindForce[pi][pj][5]);

						break;
					case 6:
						Lashing.ShearForce[pi][pj][6][1] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]);

						break;
					case 7:
						Lashing.ShearForce[pi][pj][7][1] = 0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + WindForce[pi][pj][8] + WindForce[pi][pj][7]);
						break;
					default:
						break;
					}
				}
				// After compression, written to slot 1.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// Lever arms are h0 + h1 for the long rod and h0 for the short rod, as on
						// the fore side. Here the long rod's vertical and lever terms at level 0
						// carry the long flag.
						Lashing.CompForce[pi][pj][0][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckPForce[pi][pj][0] + DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F + DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F + DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3]) / 2.438F + DeckForce[pi][pj][2]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								+ DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
								+ DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
								+ Lashing.AftLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][1]) * 3.141592653589793D / 180.0D)
								* inAftLongFixValue + Lashing.AftLashingForce[pi][pj][0]
								* Math.cos((90.0D - AlphaAngle[pi][pj][1]) * 3.141592653589793D / 180.0D)
								* inAftShortFixValue - Lashing.AftLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.437999963760376D
								- Lashing.AftLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftShortFixValue
								* CellHeight[pi][pj][0] / 2.437999963760376D);

						break;
					case 1:
						// Level 1: both vertical parts, and the long rod's lever term with arm h1.
						Lashing.CompForce[pi][pj][1][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F + DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								+ DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								+ DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
								+ Lashing.AftLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][1]) * 3.141592653589793D / 180.0D)
								* inAftLongFixValue + Lashing.AftLashingForce[pi][pj][0]
								* Math.cos((90.0D - AlphaAngle[pi][pj][1]) * 3.141592653589793D / 180.0D)
								* inAftShortFixValue - Lashing.AftLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue
								* CellHeight[pi][pj][1] / 2.437999963760376D);

						break;
					case 2:
						// Level 2: the long rod's vertical part only.
						Lashing.CompForce[pi][pj][2][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5]) / 2.438F + DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								+ DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								+ DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F
								+ Lashing.AftLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][1]) * 3.141592653589793D / 180.0D)
								* inAftLongFixValue);

						break;
					case 3:
						Lashing.CompForce[pi][pj][3][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								+ DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F;

						break;
					case 4:
						Lashing.CompForce[pi][pj][4][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
						break;
					case 5:
						Lashing.CompForce[pi][pj][5][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								+ DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
						break;
					case 6:
						Lashing.CompForce[pi][pj][6][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								+ DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
						break;
					case 7:
						Lashing.CompForce[pi][pj][7][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
						break;
					default:
						break;
					}
				}

				// After tension, slot 1, with the fore side's terms using the after forces and
				// angles.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// Level 0 adds back both rods' moments: long arm h0 + h1, short arm h0.
						Lashing.TensionForce[pi][pj][0][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckPForce[pi][pj][0] - DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F - DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F - DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3]) / 2.438F - DeckForce[pi][pj][2]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								- DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
								- DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
								+ Lashing.AftLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.437999963760376D
								+ Lashing.AftLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftShortFixValue
								* CellHeight[pi][pj][0] / 2.437999963760376D);
						break;
					case 1:
						// Level 1: the long rod's moment with arm h1.
						Lashing.TensionForce[pi][pj][1][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F - DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								- DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								- DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
								+ Lashing.AftLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue
								* CellHeight[pi][pj][1] / 2.437999963760376D);

						break;
					case 2:
						Lashing.TensionForce[pi][pj][2][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5]) / 2.438F - DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								- DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								- DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F;

						break;
					case 3:
						Lashing.TensionForce[pi][pj][3][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] - DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								- DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F;
						break;
					case 4:
						Lashing.TensionForce[pi][pj][4][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
						break;
					case 5:
						Lashing.TensionForce[pi][pj][5][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								- DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
						break;
					case 6:
						Lashing.TensionForce[pi][pj][6][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								- DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
						break;
					case 7:
						// The highest case is level 7; a level 8 tension is never written by this
						// solver.
						Lashing.TensionForce[pi][pj][7][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
						break;
					default:
						break;
					}
				}
			}
		}
	}

    /**
     * Computes the lashing, rack, shear, compression and tension forces of cell
     * (pi, pj): the fore side when pMode is 0, otherwise the aft side.
     */
    private void OnBridgeCalc(int pMode, int pBridge, int pi, int pj)
    {
        // All four flags start at 1, and only the pair for the side chosen by pMode is cleared
        // when needed; the other pair is never read.
        int inForeShortFixValue = 1;
        int inAftShortFixValue = 1;
        int inForeLongFixValue = 1;
        int inAftLongFixValue = 1;

        //fore lashing calc

        if (Lashing.LPatternFore[pi][pj] == null)
        {
            // A missing fore pattern ends the method for both sides.
            return;
        }
        if (Lashing.LPatternFore[pi][pj].length() < 3)
        {
            return;
        }

        // The fore side writes slot 0 of every result table; the after branch writes slot 1.
        if (pMode == 0)
        {
            // The long flag is cleared when characters 2 and 3 are both 0, 4, 5 or 8.
            if (("0".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))
                    || "4".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))
                    || "5".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))
                    || "8".equals(Lashing.LPatternFore[pi][pj].substring(2, 3)))

                    && ("0".equals(Lashing.LPatternFore[pi][pj].substring(3, 4))
                    || "4".equals(Lashing.LPatternFore[pi][pj].substring(3, 4))
                    || "5".equals(Lashing.LPatternFore[pi][pj].substring(3, 4))
                    || "8".equals(Lashing.LPatternFore[pi][pj].substring(3, 4))))
            {
                inForeLongFixValue = 0;
            }

            // The short flag is cleared when characters 0 and 1 are both 0, 4, 5 or 8; "5008"
            // clears both flags and leaves both forces at 0.
            if (("0".equals(Lashing.LPatternFore[pi][pj].substring(0, 1))
                    || "4".equals(Lashing.LPatternFore[pi][pj].substring(0, 1))
                    || "5".equals(Lashing.LPatternFore[pi][pj].substring(0, 1))
                    || "8".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)))

                    && ("0".equals(Lashing.LPatternFore[pi][pj].substring(1, 2))
                    || "4".equals(Lashing.LPatternFore[pi][pj].substring(1, 2))
                    || "5".equals(Lashing.LPatternFore[pi][pj].substring(1, 2))
                    || "8".equals(Lashing.LPatternFore[pi][pj].substring(1, 2))))
            {
                inForeShortFixValue = 0;
            }

            // Reset first, so a side with no active rod kind keeps zero forces.
            Lashing.ForeLashingForce[pi][pj][0] = 0;
            Lashing.ForeLashingForce[pi][pj][1] = 0;

            //short and long
            if (inForeShortFixValue == 1 && inForeLongFixValue == 1)
            {
                // This bridge form weights sumDkforce2 twice and the bottom force once. With Kc
                // 0.65, sumDkforce2 6 and DeckForce[0] 4, the numerator is 1.3 × 6 + 0.65 × 4 =
                // 10.4.
                Lashing.ForeLashingForce[pi][pj][0] = ((2 * ForeKc) * (sumDkforce2) + (ForeKc) * DeckForce[pi][pj][0]);
                // Divided by Kl1 + 2·Kc and by cos α: with Kl1 2, 10.4 / 3.3 / 0.682 ≈ 4.621.
                Lashing.ForeLashingForce[pi][pj][0] = (float) ((1 / Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180)) * (Lashing.ForeLashingForce[pi][pj][0] / (Kl1[pi][pj][0] + (2 * ForeKc))));

                // Subtracts the coupling term (2·Kc / (Kl1 + 2·Kc)) × 2·Kc·Kl1 × (sumDkforce1 +
                // DeckForce[0]·Kl1·Kc + Kc·(Kl1 + 2·Kc)·sumDkforce3) / D, with D = Kl2·(Kl1 +
                // 2·Kc) + 3·Kl1·Kc + 2·Kc². This part is not divided by cos α.
                Lashing.ForeLashingForce[pi][pj][0] = (Lashing.ForeLashingForce[pi][pj][0] - (((2 * ForeKc) / (Kl1[pi][pj][0] + (2 * ForeKc))) * ((2 * ForeKc) * (Kl1[pi][pj][0])
                        * (sumDkforce1 + DeckForce[pi][pj][0] * Kl1[pi][pj][0] * ForeKc
                                + ForeKc * (Kl1[pi][pj][0] + (2 * ForeKc)) * sumDkforce3) / (Kl2[pi][pj][0] * (Kl1[pi][pj][0] + (2 * ForeKc))
                                + (3 * Kl1[pi][pj][0]) * ForeKc + (2 * (ForeKc * ForeKc))))));

                // Long force numerator: 2·Kl1·Kc × (sumDkforce2 + DeckForce[0]·Kl1·Kc + Kc·(Kl1 +
                // 2·Kc)·sumDkforce3).
                Lashing.ForeLashingForce[pi][pj][1] = (2 * Kl1[pi][pj][0]) * ForeKc * (sumDkforce2 + DeckForce[pi][pj][0] * Kl1[pi][pj][0] * ForeKc
                        + ForeKc * (Kl1[pi][pj][0] + (2 * ForeKc)) * sumDkforce3);

                // Divided by the same D as the coupling term; with Kc 0.65, Kl1 2 and Kl2 3, D = 3
                // × 3.3 + 3.9 + 0.845 = 14.645.
                Lashing.ForeLashingForce[pi][pj][1] = (Lashing.ForeLashingForce[pi][pj][1]
                        / (Kl2[pi][pj][0] * (Kl1[pi][pj][0] + (2 * ForeKc)) + (3 * Kl1[pi][pj][0]) * ForeKc + (2 * (ForeKc * ForeKc))));

                // Finally divided by cos β, about 0.4226 for 65°.
                Lashing.ForeLashingForce[pi][pj][1] = (float) ((1 / Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * Lashing.ForeLashingForce[pi][pj][1]);

            }
            //short
            else if (inForeShortFixValue == 1 && inForeLongFixValue == 0)
            {
                // Short rods only: the first step of the two-rod case without the coupling term,
                // 4.621 in the example above.
                Lashing.ForeLashingForce[pi][pj][0] = ((2 * ForeKc) * (sumDkforce2) + (ForeKc) * DeckForce[pi][pj][0]);
                Lashing.ForeLashingForce[pi][pj][0] = (float) ((1 / Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180)) * (Lashing.ForeLashingForce[pi][pj][0] / (Kl1[pi][pj][0] + (2 * ForeKc))));
            }
            //long
            else if (inForeShortFixValue == 0 && inForeLongFixValue == 1)
            {
                // Long rods only: the same numerator over Kl2 + 2·Kc and cos β, stored in slot 0.
                // With Kl2 3: 10.4 / 4.3 / 0.4226 ≈ 5.723.
                Lashing.ForeLashingForce[pi][pj][0] = ((2 * ForeKc) * (sumDkforce2) + (ForeKc) * DeckForce[pi][pj][0]);
                Lashing.ForeLashingForce[pi][pj][0] = (float) ((1 / Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * (Lashing.ForeLashingForce[pi][pj][0] / (Kl2[pi][pj][0] + (2 * ForeKc))));
            }

            // rack force calc
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {

                switch (x)
                {
                    case 0:
                        // Bridge rack: levels 0 and 1 subtract both active rods, level 2 subtracts
                        // only the long rod, and higher levels are plain sums.
                        Lashing.RackForce[pi][pj][0][0] = (float) (sumDkforce1 - (Lashing.ForeLashingForce[pi][pj][1]
                                * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue
                                - (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue));
                        break;

                    case 1:
                        // Level 1 uses sumDkforce2 with both rods' horizontal parts subtracted.
                        Lashing.RackForce[pi][pj][1][0] = (float) ((sumDkforce2) - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue - (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue));
                        break;

                    case 2:
                        // Level 2 subtracts only the long rod's horizontal part from sumDkforce3.
                        Lashing.RackForce[pi][pj][2][0] = (float) ((sumDkforce3) - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue);

                        break;

                    case 3:
                        // Levels 3 to 8 are plain cumulative sums. The switch has no default, so a
                        // level above 8 writes nothing.
                        Lashing.RackForce[pi][pj][3][0] = (sumDkforce4);
                        break;
                    case 4:
                        Lashing.RackForce[pi][pj][4][0] = (sumDkforce5);
                        break;
                    case 5:
                        Lashing.RackForce[pi][pj][5][0] = (sumDkforce6);
                        break;
                    case 6:
                        Lashing.RackForce[pi][pj][6][0] = (sumDkforce7);
                        break;
                    case 7:
                        Lashing.RackForce[pi][pj][7][0] = (sumDkforce8);
                        break;
                    case 8:
                        Lashing.RackForce[pi][pj][8][0] = (sumDkforce9);
                        break;

                }

            }
            //shear force calc
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {
                switch (x)
                {
                    case 0:
                        // Bridge shear, level 0: all loads and winds from index 0 to 8, minus both
                        // rods' horizontal parts, then times 0.55.
                        Lashing.ShearForce[pi][pj][0][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + DeckHForce[pi][pj][1]
                                + DeckHForce[pi][pj][0]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                + WindForce[pi][pj][1]
                                + WindForce[pi][pj][0]
                                - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue
                                - (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue)));
                        break;

                    case 1:
                        // Level 1 also subtracts both rods.
                        Lashing.ShearForce[pi][pj][1][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + DeckHForce[pi][pj][1]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                + WindForce[pi][pj][1]
                                - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue
                                - (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue)));
                        break;

                    case 2:
                        // Level 2 subtracts only the long rod.
                        Lashing.ShearForce[pi][pj][2][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue));

                        break;

                    case 3:
                        // No rod terms from level 3 up, and level 8 has no case.
                        Lashing.ShearForce[pi][pj][3][0] = (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]));
                        break;
                    case 4:
                        Lashing.ShearForce[pi][pj][4][0] = (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]));
                        break;
                    case 5:
                        Lashing.ShearForce[pi][pj][5][0] = (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]));
                        break;
                    case 6:
                        Lashing.ShearForce[pi][pj][6][0] = (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]));
                        break;
                    case 7:
                        Lashing.ShearForce[pi][pj][7][0] = (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7]));
                        break;

                }

            }

            //comp force
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {

                switch (x)
                {
                    case 0:
                        // Level 0 compression on the bridge uses longer arms than NonBridgeCalc:
                        // h0 + h1 + h2 for the long rod and h0 + h1 for the short rod. The long
                        // terms carry no flag, with no effect because slot 1 is 0 whenever the
                        // long flag is 0.
                        Lashing.CompForce[pi][pj][0][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                + DeckPForce[pi][pj][0]
                                //Deck force calc by using cell height
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                + DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
                                + DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
                                + Lashing.ForeLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][0]) * Math.PI / 180)
                                + Lashing.ForeLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue
                                - Lashing.ForeLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][0] * Math.PI / 180)
                                * (CellHeight[pi][pj][2] + CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.438F
                                - Lashing.ForeLashingForce[pi][pj][0] * Math.cos(AlphaAngle[pi][pj][0] * Math.PI / 180) * inForeShortFixValue
                                * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.438F);
                        break;

                    case 1:
                        // Level 1: both vertical parts, long arm h0 + h1, short arm h1.
                        Lashing.CompForce[pi][pj][1][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                //Deck force calc by using cell height
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                + DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
                                + Lashing.ForeLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue
                                + Lashing.ForeLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue
                                - Lashing.ForeLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][0] * Math.PI / 180) * inForeLongFixValue
                                * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
                                - Lashing.ForeLashingForce[pi][pj][0] * Math.cos(AlphaAngle[pi][pj][0] * Math.PI / 180) * inForeLongFixValue
                                * CellHeight[pi][pj][1] / 2.438F);
                        break;

                    case 2:
                        // Level 2: both rods' vertical parts and no lever terms.
                        Lashing.CompForce[pi][pj][2][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                //Deck force calc by using cell height
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F
                                + Lashing.ForeLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue
                                + Lashing.ForeLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue);
                        break;

                    case 3:
                        // Level 3: only the long rod's vertical part.
                        Lashing.CompForce[pi][pj][3][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F
                                + Lashing.ForeLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue);
                        break;

                    case 4:
                        // Levels 4 to 7 carry no rod terms; with heights 2.62 each, the level 4
                        // arm for DeckForce[8] is 5 × 2.62 / 2.438 ≈ 5.373.
                        Lashing.CompForce[pi][pj][4][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
                        break;

                    case 5:
                        Lashing.CompForce[pi][pj][5][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
                        break;

                    case 6:
                        Lashing.CompForce[pi][pj][6][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
                        break;

                    case 7:
                        Lashing.CompForce[pi][pj][7][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
                        break;

                }

            }

            //tension force calc 
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {

                switch (x)
                {
                    case 0:
                        // Level 0 tension adds back the rod moments with the bridge arms h0 + h1 +
                        // h2 for the long rod and h0 + h1 for the short rod.
                        Lashing.TensionForce[pi][pj][0][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                + DeckPForce[pi][pj][0]
                                - DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                - DeckForce[pi][pj][7] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                - DeckForce[pi][pj][6] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                - DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F
                                - DeckForce[pi][pj][4] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F
                                - DeckForce[pi][pj][3] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]) / 2.438F
                                - DeckForce[pi][pj][2] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                - DeckForce[pi][pj][1] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1]) / 2.438F
                                - DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
                                + (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue * (CellHeight[pi][pj][2] + CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F
                                + (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F);
                        break;

                    case 1:
                        // Level 1: arm h0 + h1 for the long rod and h0 for the short rod.
                        Lashing.TensionForce[pi][pj][1][0] = (float) ((DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F)
                                - (DeckForce[pi][pj][2] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2]) / 2.438F)
                                - (DeckForce[pi][pj][1] * (CellHeight[pi][pj][1]) / 2.438F))
                                + (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F
                                + (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue * (CellHeight[pi][pj][0])) / 2.438F);
                        break;

                    case 2:

                        // Level 2: only the long rod, with arm h1.
                        Lashing.TensionForce[pi][pj][2][0] = (float) ((DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]) / 2.438F)
                                - (DeckForce[pi][pj][2] * (CellHeight[pi][pj][2]) / 2.438F))
                                + (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue * (CellHeight[pi][pj][1])) / 2.438F);
                        break;

                    case 3:
                        // From level 3 up, no rod terms.
                        Lashing.TensionForce[pi][pj][3][0] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][3]) / 2.438F));
                        break;

                    case 4:
                        Lashing.TensionForce[pi][pj][4][0] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][4]) / 2.438F));
                        break;

                    case 5:
                        Lashing.TensionForce[pi][pj][5][0] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][5]) / 2.438F));
                        break;

                    case 6:
                        Lashing.TensionForce[pi][pj][6][0] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][6]) / 2.438F));
                        break;

                    case 7:
                        // Level 7 is the highest case; with the earlier compression numbers it
                        // gives about 2.477.
                        Lashing.TensionForce[pi][pj][7][0] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][7]) / 2.438F));
                        break;
                }

            }

            //aft lashing calc
        } else
        {
            // After flags come from the after pattern: characters 2 and 3 for the long flag, 0 and
            // 1 for the short flag.
            if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))
                    || "4".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))
                    || "5".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))
                    || "8".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3)))

                    && ("0".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))
                    || "4".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))
                    || "5".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))
                    || "8".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))))
            {
                inAftLongFixValue = 0;
            }

            if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1))
                    || "4".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1))
                    || "5".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1))
                    || "8".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)))

                    && ("0".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2))
                    || "4".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2))
                    || "5".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2))
                    || "8".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2))))
            {
                inAftShortFixValue = 0;
            }

            // Reset first, so an after side without an active rod kind keeps zero forces.
            Lashing.AftLashingForce[pi][pj][0] = 0;
            Lashing.AftLashingForce[pi][pj][1] = 0;
            if (inAftShortFixValue == 1 && inAftLongFixValue == 1)
            {
                // Same first step as the fore side, using AfterKc, the slot 1 factors and
                // sumDkforce2.
                Lashing.AftLashingForce[pi][pj][0] = ((2 * AfterKc) * (sumDkforce2) + (AfterKc) * DeckForce[pi][pj][0]);
                Lashing.AftLashingForce[pi][pj][0] = (float) ((1 / Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180)) * (Lashing.AftLashingForce[pi][pj][0] / (Kl1[pi][pj][1] + (2 * AfterKc))));

                // Coupling term for the after side with the after stiffnesses, again not divided
                // by cos α.
                Lashing.AftLashingForce[pi][pj][0] = (Lashing.AftLashingForce[pi][pj][0] - (((2 * AfterKc) / (Kl1[pi][pj][1] + (2 * AfterKc))) * ((2 * AfterKc) * (Kl1[pi][pj][1])
                        * (sumDkforce1 + DeckForce[pi][pj][0] * Kl1[pi][pj][1] * AfterKc
                                + AfterKc * (Kl1[pi][pj][1] + (2 * AfterKc)) * sumDkforce3) / (Kl2[pi][pj][1] * (Kl1[pi][pj][1] + (2 * AfterKc))
                                + (3 * Kl1[pi][pj][1]) * AfterKc + (2 * (AfterKc * AfterKc))))));

                // This numerator sums three separate terms: 2·Kl1·AfterKc·sumDkforce2,
                // DeckForce[0]·Kl1·AfterKc, and AfterKc·(Kl1 + 2·AfterKc)·sumDkforce3. With
                // AfterKc 2.85, Kl1 2, sums 6 and 2 and DeckForce[0] 4: 68.4 + 22.8 + 43.89 =
                // 135.09.
                Lashing.AftLashingForce[pi][pj][1] = (2 * Kl1[pi][pj][1]) * AfterKc * (sumDkforce2) + DeckForce[pi][pj][0] * Kl1[pi][pj][1] * AfterKc
                        + AfterKc * (Kl1[pi][pj][1] + (2 * AfterKc)) * sumDkforce3;

                // Divided by D built from AfterKc and the slot 1 stiffnesses.
                Lashing.AftLashingForce[pi][pj][1] = (Lashing.AftLashingForce[pi][pj][1]
                        / (Kl2[pi][pj][1] * (Kl1[pi][pj][1] + (2 * AfterKc)) + (3 * Kl1[pi][pj][1]) * AfterKc + (2 * (AfterKc * AfterKc))));

                // Then divided by cos β of the after long rod.
                Lashing.AftLashingForce[pi][pj][1] = (float) ((1 / Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * Lashing.AftLashingForce[pi][pj][1]);

            } else if (inAftShortFixValue == 1 && inAftLongFixValue == 0)
            {
                // Short only, after side: (2 × 2.85 × 6 + 2.85 × 4) / (2 + 5.7) = 45.6 / 7.7 ≈
                // 5.922, then / cos 47° ≈ 8.683.
                Lashing.AftLashingForce[pi][pj][0] = ((2 * AfterKc) * (sumDkforce2) + (AfterKc) * DeckForce[pi][pj][0]);
                Lashing.AftLashingForce[pi][pj][0] = (float) ((1 / Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180)) * (Lashing.AftLashingForce[pi][pj][0] / (Kl1[pi][pj][1] + (2 * AfterKc))));
            } //aft lashing calc- long
            else if (inAftShortFixValue == 0 && inAftLongFixValue == 1)
            {
                // Long only, after side: stored in slot 0 with Kl2 and β.
                Lashing.AftLashingForce[pi][pj][0] = ((2 * AfterKc) * (sumDkforce2) + (AfterKc) * DeckForce[pi][pj][0]);
                Lashing.AftLashingForce[pi][pj][0] = (float) ((1 / Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * ((Lashing.AftLashingForce[pi][pj][0]) / (Kl2[pi][pj][1] + (2 * AfterKc))));
            }

            // rack force calc
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {

                switch (x)
                {
                    case 0:
                        // After rack follows the fore rule: both rods at levels 0 and 1, long rod
                        // only at level 2.
                        Lashing.RackForce[pi][pj][0][1] = (float) (sumDkforce1 - (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue
                                - (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue));

                        break;

                    case 1:
                        // Level 1 subtracts both after rods from sumDkforce2.
                        Lashing.RackForce[pi][pj][1][1] = (float) ((sumDkforce2) - (Lashing.AftLashingForce[pi][pj][1]
                                * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue
                                - (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue));
                        break;

                    case 2:
                        // Level 2 subtracts only the long after rod.
                        Lashing.RackForce[pi][pj][2][1] = (float) ((sumDkforce3) - (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue);
                        break;

                    case 3:
                        Lashing.RackForce[pi][pj][3][1] = sumDkforce4;
                        break;
                    case 4:
                        Lashing.RackForce[pi][pj][4][1] = sumDkforce5;
                        break;
                    case 5:
                        Lashing.RackForce[pi][pj][5][1] = sumDkforce6;
                        break;
                    case 6:
                        Lashing.RackForce[pi][pj][6][1] = sumDkforce7;
                        break;
                    case 7:
                        Lashing.RackForce[pi][pj][7][1] = sumDkforce8;
                        break;
                    case 8:
                        Lashing.RackForce[pi][pj][8][1] = sumDkforce9;
                        break;

                }

            }
            //shear force calc

            for (int x = maxCellcnt - 1; x >= 0; x--)
            {
                switch (x)
                {
                    case 0:
                        // After shear at level 0 uses the slot 1 forces and angles with both rods
                        // subtracted.
                        Lashing.ShearForce[pi][pj][0][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7]
                                + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + DeckHForce[pi][pj][1]
                                + DeckHForce[pi][pj][0]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                + WindForce[pi][pj][1]
                                + WindForce[pi][pj][0]
                                - (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue
                                - (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue)));
                        break;

                    case 1:
                        // Level 1 subtracts both rods.
                        Lashing.ShearForce[pi][pj][1][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + DeckHForce[pi][pj][1]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                + WindForce[pi][pj][1]
                                - (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue
                                - (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue)));
                        break;

                    case 2:
                        // Level 2 subtracts the long rod only.
                        Lashing.ShearForce[pi][pj][2][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7]
                                + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                - (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue));
                        break;

                    case 3:
                        // From level 3 up, loads and winds only.
                        Lashing.ShearForce[pi][pj][3][1] = (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]));
                        break;
                    case 4:
                        Lashing.ShearForce[pi][pj][4][1] = (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]));
                        break;
                    case 5:
                        Lashing.ShearForce[pi][pj][5][1] = (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]));
                        break;
                    case 6:
                        Lashing.ShearForce[pi][pj][6][1] = (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]));
                        break;
                    case 7:
                        Lashing.ShearForce[pi][pj][7][1] = (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7]));
                        break;

                }

            }

            //comp force
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {
                switch (x)
                {
                    case 0:
                        // After compression, level 0: both vertical parts with their flags, and
                        // lever arms h0 + h1 + h2 for the long rod and h0 + h1 for the short rod.
                        Lashing.CompForce[pi][pj][0][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
                                + DeckPForce[pi][pj][6]
                                + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                + DeckPForce[pi][pj][0]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                + DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
                                + DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
                                + Lashing.AftLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue
                                + Lashing.AftLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue
                                - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * Math.PI / 180) * inAftLongFixValue
                                * (CellHeight[pi][pj][2] + CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.438F
                                - Lashing.AftLashingForce[pi][pj][0] * Math.cos(AlphaAngle[pi][pj][1] * Math.PI / 180) * inAftShortFixValue
                                * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.438F);
                        break;

                    case 1:
                        // Level 1: long arm h0 + h1 and short arm h0.
                        Lashing.CompForce[pi][pj][1][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                + DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
                                + Lashing.AftLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue
                                + Lashing.AftLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue
                                - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * Math.PI / 180) * inAftLongFixValue
                                * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.438F
                                - Lashing.AftLashingForce[pi][pj][0] * Math.cos(AlphaAngle[pi][pj][1] * Math.PI / 180) * inAftShortFixValue
                                * CellHeight[pi][pj][0] / 2.438F);
                        break;

                    case 2:
                        // Level 2: both vertical parts and the long rod's lever term with arm h1.
                        Lashing.CompForce[pi][pj][2][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F
                                + Lashing.AftLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue
                                + Lashing.AftLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue
                                - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * Math.PI / 180) * inAftLongFixValue
                                * CellHeight[pi][pj][1] / 2.438F);

                        break;

                    case 3:
                        // Level 3: only the long rod's vertical part.
                        Lashing.CompForce[pi][pj][3][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F
                                + Lashing.AftLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue);
                        break;

                    case 4:
                        // Levels 4 to 7 carry no rod terms.
                        Lashing.CompForce[pi][pj][4][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
                        break;

                    case 5:
                        Lashing.CompForce[pi][pj][5][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
                        break;

                    case 6:
                        Lashing.CompForce[pi][pj][6][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
                        break;

                    case 7:
                        Lashing.CompForce[pi][pj][7][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
                        break;
                }

            }

            //tension force calc
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {
                switch (x)
                {
                    case 0:
                        // After tension, level 0: rod moments added back with arms h0 + h1 + h2
                        // and h0 + h1.
                        Lashing.TensionForce[pi][pj][0][1]
                                = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                        + DeckPForce[pi][pj][5]
                                        + DeckPForce[pi][pj][4]
                                        + DeckPForce[pi][pj][3]
                                        + DeckPForce[pi][pj][2]
                                        + DeckPForce[pi][pj][1]
                                        + DeckPForce[pi][pj][0]
                                        - DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                        - DeckForce[pi][pj][7] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                        - DeckForce[pi][pj][6] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                        - DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F
                                        - DeckForce[pi][pj][4] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F
                                        - DeckForce[pi][pj][3] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]) / 2.438F
                                        - DeckForce[pi][pj][2] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                        - DeckForce[pi][pj][1] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1]) / 2.438F
                                        - DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
                                        + (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue * (CellHeight[pi][pj][2] + CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F
                                        + (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F);
                        break;

                    case 1:
                        // Level 1: arms h0 + h1 and h0.
                        Lashing.TensionForce[pi][pj][1][1] = (float) ((DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F)
                                - (DeckForce[pi][pj][2] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2]) / 2.438F)
                                - (DeckForce[pi][pj][1] * (CellHeight[pi][pj][1]) / 2.438F))
                                + (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F
                                + (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue * (CellHeight[pi][pj][0])) / 2.438F);
                        break;

                    case 2:
                        // Level 2: long rod only, arm h1.
                        Lashing.TensionForce[pi][pj][2][1]
                                = (float) (((DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]) / 2.438F)
                                - (DeckForce[pi][pj][2] * (CellHeight[pi][pj][2]) / 2.438F))
                                + (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue * (CellHeight[pi][pj][1])) / 2.438F));

                        break;

                    case 3:
                        // From level 3 up, no rod terms.
                        Lashing.TensionForce[pi][pj][3][1] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][3]) / 2.438F));
                        break;

                    case 4:
                        Lashing.TensionForce[pi][pj][4][1] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][4]) / 2.438F));
                        break;

                    case 5:
                        Lashing.TensionForce[pi][pj][5][1] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][5]) / 2.438F));
                        break;

                    case 6:
                        Lashing.TensionForce[pi][pj][6][1] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][6]) / 2.438F));
                        break;

                    case 7:
                        // The top case is level 7; levels beyond it are not written.
                        Lashing.TensionForce[pi][pj][7][1] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][7])
                                / 2.438F));
                        break;
                }

            }

        }

    }	
	
	
	/**
	 * Calculates the lashing, rack, shear, compression and tension forces of the 2nd tier on the bridge,
	 * for the fore side (pMode 0) or the aft side.
	 */
	private void OnBridge2ndTierCalc(int pMode, int pBridge, int pi, int pj) {
		
		// Only the pair for the side chosen by pMode is evaluated below.
		int inForeShortFixValue = 1;	/* 1: fore short lashing applied, 0: not applied */
		int inAftShortFixValue 	= 1;	/* 1: aft short lashing applied, 0: not applied */
		int inForeLongFixValue 	= 1;	/* 1: fore long lashing applied, 0: not applied */
		int inAftLongFixValue 	= 1;	/* 1: aft long lashing applied, 0: not applied */
		
		/* no lashing pattern for this cell */
		if (Lashing.LPatternFore[pi][pj] == null) {
			// A missing fore pattern ends the method for both sides, as in the other solvers.
			return ;
		}
		
		if (Lashing.LPatternFore[pi][pj].length() < 3) return ;
		
		/* fore side */
		if (pMode == 0) {
			
			/* Fore long lashing: pattern digits 3 and 4 */
			if (("0".equals(Lashing.LPatternFore[pi][pj].substring(2, 3)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(2, 3)) || "5".equals(Lashing.LPatternFore[pi][pj].substring(2, 3)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))) &&
				("0".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)) || "5".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)))) { 
				// Once this is 0, every long-rod term in the rack, shear and lever sums is
				// multiplied away.
				inForeLongFixValue = 0;									/* both digits among 0, 4, 5, 8 */
			}
			
			/* Fore short lashing: pattern digits 1 and 2 */
			if (("0".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) || "5".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(0, 1))) && 
				("0".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) || "5".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)))) {
				inForeShortFixValue = 0;								/* both digits among 0, 4, 5, 8 */
	        }
			
			// Forces are reset so an inactive side reads as zero.
			Lashing.ForeLashingForce[pi][pj][0] = 0.0f;
			Lashing.ForeLashingForce[pi][pj][1] = 0.0f;
			
			// Both kinds active. Compared with OnBridgeCalc, the loads move up one level:
			// sumDkforce3 is the main term, and sumDkforce2 and sumDkforce4 appear in the coupling
			// term.
			if (inForeShortFixValue == 1 && inForeLongFixValue == 1) {

				// The cos α division applies only to the first term. The coupling term 2·Kc / (Kl1
				// + 2·Kc) × (2·Kc·Kl1·sumDkforce2 + DeckForce[0]·Kl1·Kc + Kc·(Kl1 +
				// 2·Kc)·sumDkforce4) / D is then subtracted.
				Lashing.ForeLashingForce[pi][pj][0] = (float)((1.0/Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)) * ((2.0f*ForeKc*sumDkforce3+(ForeKc*DeckForce[pi][pj][0])) / ((Kl1[pi][pj][0]+2.0f*ForeKc)))-((2.0f*ForeKc/(Kl1[pi][pj][0]+2.0f*ForeKc)) * ((2.0f*ForeKc*Kl1[pi][pj][0]*sumDkforce2 + DeckForce[pi][pj][0]*Kl1[pi][pj][0]*ForeKc + ForeKc*(Kl1[pi][pj][0]+2.0f*ForeKc)*sumDkforce4) / (Kl2[pi][pj][0]*(Kl1[pi][pj][0]+2.0f*ForeKc)+3.0f*Kl1[pi][pj][0]*ForeKc+2.0f*(ForeKc*ForeKc)))));
				// The long force uses DeckForce at level 1 in its middle term, the same D =
				// Kl2·(Kl1 + 2·Kc) + 3·Kl1·Kc + 2·Kc², and a final division by cos β.
				Lashing.ForeLashingForce[pi][pj][1] = (float)((1.0/Math.cos(BetaAngle[pi][pj][0] *3.141592653589793 /180.0)) * ((2.0f*ForeKc*Kl1[pi][pj][0]*sumDkforce3 + (Kl1[pi][pj][0] * ForeKc * DeckForce[pi][pj][1]) +	ForeKc * (Kl1[pi][pj][0]+2.0f*ForeKc) * sumDkforce4) / (Kl2[pi][pj][0] * (Kl1[pi][pj][0]+2.0f*ForeKc)+3.0f*Kl1[pi][pj][0]*ForeKc+2.0f*(ForeKc*ForeKc))));
			
			} else if (inForeShortFixValue == 1 && inForeLongFixValue == 0) {
				// Short only: (2·Kc·sumDkforce3 + Kc·DeckForce[0]) / (Kl1 + 2·Kc) / cos α. Kc
				// 0.65, sumDkforce3 4, DeckForce[0] 4 and Kl1 2 give 7.8 / 3.3 / 0.682 ≈ 3.466.
				Lashing.ForeLashingForce[pi][pj][0] = (float)((1.0/Math.cos(AlphaAngle[pi][pj][0] *3.141592653589793 /180.0)) * ((2.0f*ForeKc*sumDkforce3+ForeKc*DeckForce[pi][pj][0]) / (Kl1[pi][pj][0]+2.0f*ForeKc)));
			} else if (inForeShortFixValue == 0 && inForeLongFixValue == 1) {
				// Long only: the same numerator over Kl2 + 2·Kc and cos β, stored in slot 0.
				Lashing.ForeLashingForce[pi][pj][0] = (float)((1.0/Math.cos(BetaAngle[pi][pj][0] *3.141592653589793 /180.0)) * ((2.0f*ForeKc*sumDkforce3+ForeKc*DeckForce[pi][pj][0]) / (Kl2[pi][pj][0]+2.0f*ForeKc)));
			}

			// This solver's rack subtracts both rods at levels 0, 1 and 2 and the long rod at
			// level 3.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
				switch ( x ) {
					case 0	              								: 
						// Same subtraction shape as the other solvers: with forces 6.896 and 3.987
						// and sumDkforce1 14, it gives about 8.366.
						Lashing.RackForce[pi][pj][0][0] = (float)(	sumDkforce1 -  Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0] *3.141592653589793 /180.0) * inForeLongFixValue 
                       											  - Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0] *3.141592653589793 /180.0) * inForeShortFixValue);  
																										break;
					case 1											:
						// Level 1 subtracts both rods from sumDkforce2.
						Lashing.RackForce[pi][pj][1][0] = (float)(	sumDkforce2 - Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeLongFixValue 
																	- Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeShortFixValue); 
																										break;
					case 2											:             		
						// Level 2 still subtracts both rods in this solver.
						Lashing.RackForce[pi][pj][2][0] = (float)(	sumDkforce3 - Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeLongFixValue 
                 												- Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeShortFixValue); 
                       													break;
					case 3											: 
						// Level 3 subtracts only the long rod from sumDkforce4.
						Lashing.RackForce[pi][pj][3][0] = (float)(	sumDkforce4 - Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeLongFixValue); 
																										break;
					case 4											: 
						// From level 4 up, plain cumulative sums.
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

			// Shear subtracts both rods at levels 0 to 2 and the long rod at level 3.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
				switch ( x ) {
								case 0	:
									// Level 0: all loads and winds minus both rods' horizontal
									// parts, then times 0.55.
									Lashing.ShearForce[pi][pj][0][0] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+DeckHForce[pi][pj][1]+DeckHForce[pi][pj][0]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]+WindForce[pi][pj][1]+WindForce[pi][pj][0]-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue));
									break;
								case 1	:
									// Level 1 subtracts both rods.
									Lashing.ShearForce[pi][pj][1][0] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+DeckHForce[pi][pj][1]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]+WindForce[pi][pj][1]-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue));
									break;
								case 2	:
									// Level 2 also subtracts both rods here.
									Lashing.ShearForce[pi][pj][2][0] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue));
									break;
								case 3	:
									// Level 3 subtracts only the long rod.
									Lashing.ShearForce[pi][pj][3][0] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue));
									break;
								case 4	:
									// No rod terms from level 4 up, and level 8 has no case.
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

			// Fore compression with rod lever terms down through level 2.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
						switch ( x ) {
							case 0	:
								// Level 0: arms h0 + h1 + h2 for the long rod and h0 + h1 for the
								// short rod. The long vertical part carries no flag, with no
								// effect because slot 1 is 0 whenever the long flag is 0.
								Lashing.CompForce[pi][pj][0][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckPForce[pi][pj][0]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f+DeckForce[pi][pj][1]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f+DeckForce[pi][pj][0]*CellHeight[pi][pj][0]/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][0])*3.141592653589793 /180.0)+Lashing.ForeLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][0])*3.141592653589793 /180.0)*inForeShortFixValue-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*(CellHeight[pi][pj][2]+CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f);
								break;
							case 1	:
								// Level 1: both vertical parts, long arm h0 + h1, short arm h1.
								Lashing.CompForce[pi][pj][1][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f+DeckForce[pi][pj][1]*CellHeight[pi][pj][1]/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][0])*3.141592653589793 /180.0) * inForeLongFixValue+Lashing.ForeLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][0])*3.141592653589793 /180.0)*inForeShortFixValue-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue*CellHeight[pi][pj][1]/2.438f);
								break;
							case 2	:
								// Level 2 repeats level 1's rod terms: the same vertical parts and
								// the same arms.
								Lashing.CompForce[pi][pj][2][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][2])/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][0])*3.141592653589793 /180.0) * inForeLongFixValue+Lashing.ForeLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][0])*3.141592653589793 /180.0)*inForeShortFixValue-Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f-Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue *CellHeight[pi][pj][1]/2.438f);
								break;
							case 3	:
								// Level 3: both vertical parts and no lever terms.
								Lashing.CompForce[pi][pj][3][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][3])/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][0])*3.141592653589793 /180.0)*inForeLongFixValue+Lashing.ForeLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][0])*3.141592653589793 /180.0)*inForeShortFixValue);
								break;
							case 4	:
								// Levels 4 to 7: loads and stacked DeckForce moments only.
								Lashing.CompForce[pi][pj][4][0] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][4])/2.438f);
								break;
							case 5	:
								Lashing.CompForce[pi][pj][5][0] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][5])/2.438f);
								break;
							case 6	:
								Lashing.CompForce[pi][pj][6][0] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][6])/2.438f);
								break;
							case 7	:
								Lashing.CompForce[pi][pj][7][0] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][7])/2.438f);
							    break;
										
						}
							
			}

			// Fore tension adds rod moments back down through level 3.
			for (int x = (maxCellcnt-1);x >= 0;x--) {
						switch ( x ) {
							 case 0	:
								// Level 0: arms h0 + h1 + h2 and h0 + h1.
								Lashing.TensionForce[pi][pj][0][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckPForce[pi][pj][0]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f-DeckForce[pi][pj][1]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f-DeckForce[pi][pj][0]*CellHeight[pi][pj][0]/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue*(CellHeight[pi][pj][2]+CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f);
								break;
							case 1	:
								// Level 1: arms h0 + h1 and h0.
								Lashing.TensionForce[pi][pj][1][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f-DeckForce[pi][pj][1]*CellHeight[pi][pj][1]/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue*CellHeight[pi][pj][0]/2.438f);
								break;
							case 2	:
								// Level 2 uses the same arms as level 1.
								Lashing.TensionForce[pi][pj][2][0] =	(float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*CellHeight[pi][pj][2]/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0) * inForeLongFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.ForeLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeShortFixValue *CellHeight[pi][pj][0]/2.438f);
								break;
							case 3	:
								// Level 3: long rod only, arm h1.
								Lashing.TensionForce[pi][pj][3][0] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][3])/2.438f+Lashing.ForeLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][0]*3.141592653589793 /180.0)*inForeLongFixValue *CellHeight[pi][pj][1]/2.438f);
								break;
							case 4	:
								// From level 4 up, no rod terms.
								Lashing.TensionForce[pi][pj][4][0] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*CellHeight[pi][pj][4]/2.438f);
								break;
							case 5	:
								Lashing.TensionForce[pi][pj][5][0] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*CellHeight[pi][pj][5]/2.438f);
								break;
							case 6	:
								Lashing.TensionForce[pi][pj][6][0] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*CellHeight[pi][pj][6]/2.438f);
								break;
							case 7	:
								Lashing.TensionForce[pi][pj][7][0] =  (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*CellHeight[pi][pj][7]/2.438f);
							    break;
						}
							
			}
			
		/* aft side */
		} else {

			/* Aft long lashing: pattern digits 3 and 4 */
			if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3)) || "5".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))) &&
			("0".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)) || "5".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))  || "8".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)))) {
				// The after flags depend only on the after pattern's digits.
				inAftLongFixValue = 0;									/* both digits among 0, 4, 5, 8 */
			}
			
			/* Aft short lashing: pattern digits 1 and 2 */
			if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) || "5".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1))) && 
			("0".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) || "5".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)))) {
				inAftShortFixValue = 0;									/* both digits among 0, 4, 5, 8 */
			}

			// Reset so an after side with no active rod kind keeps zero forces.
			Lashing.AftLashingForce[pi][pj][0] = 0.0f;
			Lashing.AftLashingForce[pi][pj][1] = 0.0f;
			
			// Same two-rod form as the fore side, using AfterKc and the slot 1 factors.
			if (inAftShortFixValue == 1 && inAftLongFixValue == 1) {
				// The coupling term is subtracted after the cos α division, as on the fore side.
				Lashing.AftLashingForce[pi][pj][0] = (float)((1.0/Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)) * ((2.0f*AfterKc*sumDkforce3+(AfterKc*DeckForce[pi][pj][0])) / ((Kl1[pi][pj][1]+2.0f*AfterKc)))-((2.0f*AfterKc/(Kl1[pi][pj][1]+2.0f*AfterKc)) * ((2.0f*AfterKc*Kl1[pi][pj][1]*sumDkforce2 + DeckForce[pi][pj][0]*Kl1[pi][pj][1]*AfterKc + AfterKc*(Kl1[pi][pj][1]+2.0f*AfterKc)*sumDkforce4) / (Kl2[pi][pj][1]*(Kl1[pi][pj][1]+2.0f*AfterKc)+3.0f*Kl1[pi][pj][1]*AfterKc+2.0f*(AfterKc*AfterKc)))));
				// The long force's middle term uses DeckForce at level 0; the result is divided by
				// D from the slot 1 stiffnesses and then by cos β.
				Lashing.AftLashingForce[pi][pj][1] = (float)((1.0/Math.cos(BetaAngle[pi][pj][1] *3.141592653589793 /180.0)) * ((2.0f*AfterKc*Kl1[pi][pj][1]*sumDkforce3 + (Kl1[pi][pj][1] * AfterKc * DeckForce[pi][pj][0]) +	AfterKc * (Kl1[pi][pj][1]+2.0f*AfterKc) * sumDkforce4) / (Kl2[pi][pj][1] * (Kl1[pi][pj][1]+2.0f*AfterKc)+3.0f*Kl1[pi][pj][1]*AfterKc+2.0f*(AfterKc*AfterKc))));
			} else if (inAftShortFixValue == 1 && inAftLongFixValue == 0) {
				// Short only with AfterKc: sumDkforce3 4, DeckForce[0] 4 and Kl1 2 give (22.8 +
				// 11.4) / 7.7 ≈ 4.442, then / cos 47° ≈ 6.513.
				Lashing.AftLashingForce[pi][pj][0] = (float)((1.0/Math.cos(AlphaAngle[pi][pj][1] *3.141592653589793 /180.0)) * ((2.0f*AfterKc*sumDkforce3+AfterKc*DeckForce[pi][pj][0]) / (Kl1[pi][pj][1]+2.0f*AfterKc)));
			} else if (inAftShortFixValue == 0 && inAftLongFixValue == 1) {
				// Long only, slot 0, using Kl2 and β.
				Lashing.AftLashingForce[pi][pj][0] = (float)((1.0/Math.cos(BetaAngle[pi][pj][1] *3.141592653589793 /180.0)) * ((2.0f*AfterKc*sumDkforce3+AfterKc*DeckForce[pi][pj][0]) / (Kl2[pi][pj][1]+2.0f*AfterKc)));
			}
			
			// After rack: both rods at levels 0 to 2 and the long rod only at level 3.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
				switch ( x ) {
					case 0											:
						// Level 0 subtracts both after rods from sumDkforce1.
						Lashing.RackForce[pi][pj][0][1] = (float)(	sumDkforce1 -  Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1] *3.141592653589793 /180.0) * inAftLongFixValue 
                       											  - Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1] *3.141592653589793 /180.0) * inAftShortFixValue);  
																										break;
					case 1											:
						Lashing.RackForce[pi][pj][1][1] = (float)(	sumDkforce2 - Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftLongFixValue 
																	- Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftShortFixValue); 
																										break;
					case 2											:             		
						// Level 2 subtracts both after rods from sumDkforce3.
						Lashing.RackForce[pi][pj][2][1] = (float)(	sumDkforce3 - Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftLongFixValue 
                 												- Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftShortFixValue); 
                       													break;
					case 3											: 
						// Level 3 subtracts only the long after rod.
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
			
			// After shear follows the same level rules as the fore side of this solver.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
				switch ( x ) {
								case 0	:
									// Level 0: both rods subtracted inside the 0.55 factor.
									Lashing.ShearForce[pi][pj][0][1] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+DeckHForce[pi][pj][1]+DeckHForce[pi][pj][0]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]+WindForce[pi][pj][1]+WindForce[pi][pj][0]-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue));
									break;
								case 1	:
									Lashing.ShearForce[pi][pj][1][1] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+DeckHForce[pi][pj][1]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]+WindForce[pi][pj][1]-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue));
									break;
								case 2	:
									// Level 2 still subtracts both rods.
									Lashing.ShearForce[pi][pj][2][1] = (float)(0.55f*(DeckHForce[pi][pj][8]+DeckHForce[pi][pj][7]+DeckHForce[pi][pj][6]+DeckHForce[pi][pj][5]+DeckHForce[pi][pj][4]+DeckHForce[pi][pj][3]+DeckHForce[pi][pj][2]+WindForce[pi][pj][8]+WindForce[pi][pj][7]+WindForce[pi][pj][6]+WindForce[pi][pj][5]+WindForce[pi][pj][4]+WindForce[pi][pj][3]+WindForce[pi][pj][2]-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue));
									break;
								case 3	:
									// Level 3: long rod only.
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

			// After compression keeps rod lever terms one level higher than the fore side of this
			// solver, through level 3.
			for (int x=(maxCellcnt-1);x >= 0;x--) {
						switch ( x ) {
							case 0	: 
								// Level 0: both vertical parts with flags, and arms h0 + h1 + h2
								// and h0 + h1.
								Lashing.CompForce[pi][pj][0][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckPForce[pi][pj][0]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f+DeckForce[pi][pj][1]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f+DeckForce[pi][pj][0]*CellHeight[pi][pj][0]/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftLongFixValue+Lashing.AftLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftShortFixValue-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*(CellHeight[pi][pj][2]+CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f);
								break;
							case 1	:
								// Level 1: arms h0 + h1 for the long rod and h0 for the short rod.
								Lashing.CompForce[pi][pj][1][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f+DeckForce[pi][pj][1]*CellHeight[pi][pj][1]/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][1])*3.141592653589793 /180.0) * inAftLongFixValue+Lashing.AftLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftShortFixValue-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue*CellHeight[pi][pj][0]/2.438f);
								break;
							case 2	:
								// Level 2 repeats level 1's rod terms.
								Lashing.CompForce[pi][pj][2][1] =	(float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f+DeckForce[pi][pj][2]*(CellHeight[pi][pj][2])/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][1])*3.141592653589793 /180.0) * inAftLongFixValue+Lashing.AftLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftShortFixValue-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f-Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue *CellHeight[pi][pj][0]/2.438f);
								break;
							case 3	:
								// Level 3: both vertical parts and the long rod's lever term with
								// arm h1.
								Lashing.CompForce[pi][pj][3][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f+DeckForce[pi][pj][3]*(CellHeight[pi][pj][3])/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftLongFixValue+Lashing.AftLashingForce[pi][pj][0]*Math.cos((90.0-AlphaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftShortFixValue-Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*CellHeight[pi][pj][1]/2.438f);
								break;
							case 4	:
								// Level 4: only the long rod's vertical part.
								Lashing.CompForce[pi][pj][4][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f+DeckForce[pi][pj][4]*(CellHeight[pi][pj][4])/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos((90.0-BetaAngle[pi][pj][1])*3.141592653589793 /180.0)*inAftLongFixValue);
								break;
							case 5	:
								Lashing.CompForce[pi][pj][5][1] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f+DeckForce[pi][pj][5]*(CellHeight[pi][pj][5])/2.438f);
								break;
							case 6	:
								Lashing.CompForce[pi][pj][6][1] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f+DeckForce[pi][pj][6]*(CellHeight[pi][pj][6])/2.438f);
								break;
							case 7	:
								Lashing.CompForce[pi][pj][7][1] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckForce[pi][pj][8]*(CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f+DeckForce[pi][pj][7]*(CellHeight[pi][pj][7])/2.438f);
							    break;
										
						}
							
			}

			// After tension adds rod moments back down through level 3.
			for (int x = (maxCellcnt-1);x >= 0;x--) {
						switch ( x ) {
							case 0	:
								// Level 0: arms h0 + h1 + h2 and h0 + h1.
								Lashing.TensionForce[pi][pj][0][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]+DeckPForce[pi][pj][0]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f-DeckForce[pi][pj][1]*(CellHeight[pi][pj][0]+CellHeight[pi][pj][1])/2.438f-DeckForce[pi][pj][0]*CellHeight[pi][pj][0]/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*(CellHeight[pi][pj][2]+CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f);
								break;
							case 1	:
								// Level 1 uses the same arms as level 0.
								Lashing.TensionForce[pi][pj][1][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]+DeckPForce[pi][pj][1]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*(CellHeight[pi][pj][1]+CellHeight[pi][pj][2])/2.438f-DeckForce[pi][pj][1]*CellHeight[pi][pj][1]/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue*(CellHeight[pi][pj][2]+CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f);
								break;
							case 2	:
								// Level 2: arms h0 + h1 and h0.
								Lashing.TensionForce[pi][pj][2][1] =	(float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]+DeckPForce[pi][pj][2]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][2]+CellHeight[pi][pj][3])/2.438f-DeckForce[pi][pj][2]*CellHeight[pi][pj][2]/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0) * inAftLongFixValue*(CellHeight[pi][pj][1]+CellHeight[pi][pj][0])/2.438f+Lashing.AftLashingForce[pi][pj][0]*Math.cos(AlphaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftShortFixValue *CellHeight[pi][pj][0]/2.438f);
								break;
							case 3	:
								// Level 3: long rod only, arm h1.
								Lashing.TensionForce[pi][pj][3][1] = (float)(DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]+DeckPForce[pi][pj][3]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*(CellHeight[pi][pj][3]+CellHeight[pi][pj][4])/2.438f-DeckForce[pi][pj][3]*(CellHeight[pi][pj][3])/2.438f+Lashing.AftLashingForce[pi][pj][1]*Math.cos(BetaAngle[pi][pj][1]*3.141592653589793 /180.0)*inAftLongFixValue *CellHeight[pi][pj][1]/2.438f);
								break;
							case 4	:
								Lashing.TensionForce[pi][pj][4][1] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]+DeckPForce[pi][pj][4]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*(CellHeight[pi][pj][4]+CellHeight[pi][pj][5])/2.438f-DeckForce[pi][pj][4]*CellHeight[pi][pj][4]/2.438f);
								break;
							case 5	:
								Lashing.TensionForce[pi][pj][5][1] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]+DeckPForce[pi][pj][5]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*(CellHeight[pi][pj][5]+CellHeight[pi][pj][6])/2.438f-DeckForce[pi][pj][5]*CellHeight[pi][pj][5]/2.438f);
								break;
							case 6	:
								Lashing.TensionForce[pi][pj][6][1] = (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]+DeckPForce[pi][pj][6]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*(CellHeight[pi][pj][6]+CellHeight[pi][pj][7])/2.438f-DeckForce[pi][pj][6]*CellHeight[pi][pj][6]/2.438f);
								break;
							case 7	:
								// The top case is level 7; with the example numbers it gives about
								// 2.477, and levels beyond it are not written.
								Lashing.TensionForce[pi][pj][7][1] =  (DeckPForce[pi][pj][8]+DeckPForce[pi][pj][7]-DeckForce[pi][pj][8]*(CellHeight[pi][pj][7]+CellHeight[pi][pj][8])/2.438f-DeckForce[pi][pj][7]*CellHeight[pi][pj][7]/2.438f);
							    break;
						}	
			}
		}
	}
}
