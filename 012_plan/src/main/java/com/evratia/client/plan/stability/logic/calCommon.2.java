/*
 * Provides the numeric routines for the stability calculation: a 13-point cubic spline, per-bay
 * container weight and centre-of-gravity totals, tank weight sums and load distribution, and small
 * interpolation, integration, rounding and formatting helpers. Several instance methods read and
 * write the shared static arrays Stability.comparts, Stability.tanks and Stability.bayGroup. They
 * pair compartment i with entry i of the vessel's tank list, and compartments 200+bay and 400+bay
 * with the bay at that list index. callS3P must run on a calStabilityData before GetFnspline
 * evaluates it, because the evaluator reads the hsp and sm arrays that callS3P stores. The static
 * helpers work only on their arguments.
 */
package com.evratia.client.plan.stability.logic;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisSlot;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.obj.calStabilityData;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;

public class calCommon {
	public static DecimalFormat fmt  = new DecimalFormat("#####0.00");				// 소숫점 2자리 표시
	public static DecimalFormat fmt1 = new DecimalFormat("###0.000");				// 소숫점 3자리 표시
	public static DecimalFormat fmt2 = new DecimalFormat("#####0.0");				// 소숫점 1자리 표시
	public static DecimalFormat fmt3 = new DecimalFormat("#####0");					// 소숫점 없이 표시
	
	// Arc sine in degrees
	public float GetFnarcsin(float xx){
		// Uses atan(x / sqrt(1 - x²)), which equals asin(x) for |x| < 1, and scales radians to
		// degrees; x = 0.5 gives about 30. At x = ±1 the double division is infinite and the
		// result is ±90; outside that range the square root is NaN.
		float GetFnarcsin;
		GetFnarcsin = (float)Math.atan(xx / Math.sqrt(1.0f - xx * xx)) * 57.29578f;

		return GetFnarcsin;
	}
	
	// Evaluates the cubic spline prepared by callS3P at xxx; returns 0 when xxx lies beyond the last point
	public float GetFnspline(float xxx, calStabilityData myCData){
		float GetFnspline;

		// Fixed at 13 to match the arrays callS3P fills; xsp must ascend for the search below to
		// pick the right interval.
		int		n = 13;
		int		j1, j2;
		float	smj, smj1, yj, yj1, hj, xj, xj1, a1, a2;

		float xxi = xxx;

		// Takes the first k from 1 with xxi ≤ xsp[k] and uses interval k-1..k, so any xxi at or
		// below xsp[1], including values under xsp[0], is extrapolated from the first interval.
		for (int k = 1; k < n; k++) {
			if (xxi <= myCData.g_xsp()[k]) {
				j1  = k;
				j2  = j1 - 1;
				smj = myCData.g_sm()[j2];
				smj1= myCData.g_sm()[j1];
				yj  = myCData.g_ysp()[j2];
				yj1 = myCData.g_ysp()[j1];
				hj  = myCData.g_hsp()[j1];
				xj1 = myCData.g_xsp()[j1] - xxi;
				xj  = xxi - myCData.g_xsp()[j2];

				a1 = hj * hj;
				a2 = a1 * hj;
				// Cubic Hermite form with ysp as end values and sm as end slopes. At xxi =
				// xsp[j1], xj1 = 0 and xj = hj, so only the last term remains: yj1 · hj² · hj /
				// hj³ = yj1, and the curve passes through each point.
				GetFnspline =     smj  * xj1 * xj1 *  xj  / a1
								- smj1 * xj  * xj  * xj1 / a1 
								+ yj   * xj1 * xj1 * (2 * xj  + hj) / a2
								+ yj1  * xj  * xj  * (2 * xj1 + hj) / a2;
				return GetFnspline;
			}
		}

		return 0.0f;
	}
		
	/* -------------------------------------------------------------------------
	'
	' Get sparse matrix of cubic spline
	'
	' This Procedure sets hsp and sm of the given data
	' -------------------------------------------------------------------------	*/
	public void callS3P(calStabilityData myCData){
		float[] alm = new float[13];
		float[] amu = new float[13];
		float[] csp = new float[13];

		float[] psp = new float[13];
		float[] q   = new float[13];
		float[] u   = new float[13];
		float[] ssp = new float[13];
		float[] t   = new float[13];
		float[] v   = new float[13];
		
		float[] hsp = new float[13];
		float[] sm  = new float[13];
		
		int n  = 13;
		int n1 = n - 1;

		int i, k, kk;

		// hsp[0] stays 0; hsp[i] is the width of interval i-1..i. Repeated x values give a zero
		// width, and the later float divisions then give infinity or NaN.
		for (i = 1; i < n; i++) {
			hsp[i] = myCData.g_xsp()[i] - myCData.g_xsp()[i-1];
		}
		// Stored before the loops below, which read the widths back through g_hsp.
		myCData.sethsp(hsp);

		//////////////////////////////////////////////////////////////
		/////////// create the matrix n * (n+1) //////////////////////
		//////////////////////////////////////////////////////////////
	
		/***** Set ALM & AMU coefficiency ****************************/
		for (i = 1; i < n1; i++) {
			// Row i of the slope system is alm[i]·m[i-1] + 2·m[i] + amu[i]·m[i+1] = csp[i], with
			// amu = 1 - alm.
			alm[i] = myCData.g_hsp()[i+1] / (myCData.g_hsp()[i] + myCData.g_hsp()[i+1]);
			amu[i] = 1 - alm[i];
		}
		// The last row wraps around by taking interval 1 as the one after the last point, so the
		// system is cyclic and the first and last slopes are one unknown.
		alm[n-1] = myCData.g_hsp()[1] / (myCData.g_hsp()[n-1] + myCData.g_hsp()[1]);
		amu[n-1] = 1 - alm[n-1];

		/***** Set C-spline vector [CSP] *****************************/
		for (i = 1; i < n1; i++) {
			// Three times the alm/amu-weighted mix of the divided differences on either side of
			// point i.
			csp[i] = 3.0f * (alm[i] * (myCData.g_ysp()[i]                 - myCData.g_ysp()[i-1]) / myCData.g_hsp()[i] 
					 + amu[i] *     (myCData.g_ysp()[i+1]                 - myCData.g_ysp()[i])   / myCData.g_hsp()[i+1]);
		}
		csp[n-1] = 3.0f * (alm[n-1] *  (myCData.g_ysp()[    n-1]          - myCData.g_ysp()[n-2]) / myCData.g_hsp()[n-1]
					 + amu[n-1] *      (myCData.g_ysp()[    1]            - myCData.g_ysp()[0])   / myCData.g_hsp()[1]);
	
		//////////////////////////////////////////////////////////////
		/////////// Get Matrix coefficiency //////////////////////////
		//////////////////////////////////////////////////////////////
	
		/***** Set start values **************************************/
		q   [0] = 0;
		// Forward elimination: q and u carry the usual tridiagonal terms, while ssp tracks each
		// row's dependence on the wrapped unknown m[n-1]; ssp[0] = 1 because the first slope is
		// that same unknown.
		u   [0] = 0;
		ssp [0] = 1;

		for (k = 1; k < n; k++) {
			psp [k] = alm[k] * q[k-1] + 2.0f;
			q   [k] = -amu[k] / psp [k];
			u   [k] = ( csp[k] - alm[k] * u[k-1]) / psp[k];
			ssp [k] = -alm[k] * ssp[k-1] / psp[k];
		}

		//////////////////////////////////////////////////////////////
		//  CALCUATE M.  [M] = [H] * [C]                            //
		//////////////////////////////////////////////////////////////
		t[n-1] = 1;
		// Back substitution writes each slope as m[k] = t[k]·m[n-1] + v[k]; t = 1 and v = 0 make
		// that hold for k = n-1 itself.
		v[n-1] = 0;

		for (k = 1; k < n1; k++) {
			kk     = n1 - k;
			t[kk]  = q[kk] * t[kk+1] + ssp[kk];
			v[kk]  = q[kk] * v[kk+1] + u[kk];
		}
		// Substituting those forms for m[1] and m[n-2] into the wrapped last row leaves one
		// equation in m[n-1].
		sm[n-1] = (csp[n-1] - amu[n-1] * v[1] - alm[n-1] * v[n-2]) 
					/ (alm[n-1] * t[n-2] + amu[n-1] * t[1] + 2.0f);
	
		sm[0] = sm[n-1];

		for (k = 1; k < n1; k++) {
			kk     = n1 - k;
			// With m[n-1] known, slopes 11 down to 1 follow from their t and v.
			sm[kk] = t[kk] * sm[n-1] + v[kk];
		}

		myCData.setsm(sm);
	}
	
	/**
	 * Sums the containers of bay nIndex into two compartments. Tiers at or above getMaxHoldTier()
	 * go to comparts[200+nIndex] using holdTCGs, and lower tiers go to comparts[400+nIndex] using
	 * deckTCGs. Volume becomes the container count, weight the total, and VCG the weight-weighted
	 * mean; weights 10 and 30 at corrected VCG 5 and 7 give (50 + 210) / 40 = 6.5.
	 */
	public void calculateCargo(Vessel sVessel, float vgp, int nIndex) {
		float tmpbhm1		= 0.0f;
		float tmpbhm2		= 0.0f;
		
		int hicubic_index_hold = 0;
		int hicubic_index_deck = 0;
		
		// height gap added per high cube container stacked below in the same row
		float cntr_h_gap  = 0.30499983f;

		float empty_cntr_vcg = 0.0f;
		float full_cntr_vcg = 0.0f;
		float corrected_vcg = 0.0f;
		
		// Counts restart here, but VCG and TCG are only overwritten when weight is present, so an
		// empty compartment keeps its earlier values.
		Stability.comparts[200+nIndex].volume = 0.0f;
		Stability.comparts[400+nIndex].volume = 0.0f;

		List BayList = sVessel.getBayList();
		Bay BayCust = (Bay)BayList.get(nIndex);
		
		float wt_o = 0.0f;
		float wt_i = 0.0f;
		float vcg_o = 0.0f;
		float vcg_i = 0.0f;
		float tcg_o = 0.0f;
		float tcg_i = 0.0f;
		
		float empty_CorrectionVCG = 0.0f;
		float full_CorrectionVCG = 0.0f;
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		// Read on every call. IPreferenceStore.getFloat returns 0 when no value or default is set,
		// which leaves getHiCubicCorrectedVcg's result equal to the tier VCG.
		empty_cntr_vcg = store.getFloat("plan.stability.cntr.vcg.empty");
		full_cntr_vcg = store.getFloat("plan.stability.cntr.vcg.full");

		for(int ir=0; ir < sVessel.getDVesselDTO().getMaxRow(); ir++) {
			hicubic_index_hold = 0;
			hicubic_index_deck = 0;
			// Scans from the highest tier index down, and the counters restart per row, so each
			// counter holds the high cubes already met at higher indexes in this row.
			for(int it=sVessel.getDVesselDTO().getMaxTier()-1; it >=0; it--) {
				if(BayCust.getCells()[ir][it] > 0) {
					Cell cell = BayCust.getSlot(ir, it);

					OasisSlot oslot = OasisDataManager.getOslot(cell);

					VContainer cntr = oslot.getContainer();
					
					if(cntr != null) {
						// The bay's tier VCG is scaled down by 100 before the per-container
						// correction.
						corrected_vcg = Stability.bayGroup[nIndex].vcg[it] / 100.0f;
						
						empty_CorrectionVCG = empty_cntr_vcg;
						full_CorrectionVCG = full_cntr_vcg;
						
						corrected_vcg = getHiCubicCorrectedVcg(cntr, corrected_vcg, empty_CorrectionVCG, full_CorrectionVCG);
						
						if(it >= BayCust.getMaxHoldTier()) {
							if(isHicubicHeight(cntr)) {
								// Uses the count before this container is added: the first high
								// cube gets 0, the second 0.30499983, and any container after two
								// high cubes gets twice the gap.
								tmpbhm1 = hicubic_index_hold*cntr_h_gap;
								hicubic_index_hold++;
							} else {
								tmpbhm1 = hicubic_index_hold*cntr_h_gap;
							}
	
							float weight = cntr.weight;
							Stability.comparts[200+nIndex].volume += 1;
							
							wt_i += weight;
							vcg_i += weight * (corrected_vcg + tmpbhm1);
							// Weight is divided by 100 here but the sum is later divided by the
							// full weight, so the stored TCG is the weighted mean of holdTCGs
							// divided by 100.
							tcg_i += (weight / 100.0f) * Stability.bayGroup[nIndex].holdTCGs[ir];
						} else {
							if(isHicubicHeight(cntr)) {
								tmpbhm2 = hicubic_index_deck*cntr_h_gap;
								hicubic_index_deck++;
							} else {
								tmpbhm2 = hicubic_index_deck*cntr_h_gap;
							}
							
							float weight = cntr.weight;
							Stability.comparts[400+nIndex].volume += 1;
	
							wt_o += weight;
							vcg_o += weight * (corrected_vcg + tmpbhm2);
							tcg_o += (weight / 100.0f) * Stability.bayGroup[nIndex].deckTCGs[ir];
						}
					}
				}
			}

			tmpbhm1 = 0.0f;
			tmpbhm2 = 0.0f;
		}
		
		// Float.parseFloat throws NumberFormatException if the bay's LCG string is not numeric.
		Stability.comparts[400+nIndex].lcg 	= Float.parseFloat(BayCust.getLcgDeck());
		Stability.comparts[400+nIndex].weight = wt_o;
		if(wt_o > 0.0f) {
			Stability.comparts[400+nIndex].vcg = vcg_o / wt_o;
			Stability.comparts[400+nIndex].tcg = tcg_o / wt_o;
		} 
			
		Stability.comparts[200+nIndex].lcg = Float.parseFloat(BayCust.getLcgHold());
		Stability.comparts[200+nIndex].weight = wt_i;
		if(wt_i > 0.0f) {
			Stability.comparts[200+nIndex].vcg = vcg_i / wt_i;		
			Stability.comparts[200+nIndex].tcg = tcg_i / wt_i;
		}
	}
	
	/**
	 * A high cube's VCG rises by (2.896 - 2.591) times the empty or full correction, chosen by
	 * getFe(). A standard empty one changes by 2.591 × (empty - full correction), and a standard
	 * full one is unchanged. With full correction 0.5, a full high cube rises 0.305 × 0.5 =
	 * 0.1525.
	 */
	private float getHiCubicCorrectedVcg(VContainer cntr, float corrected_vcg, float e_corr, float f_corr) {
		if(isHicubicHeight(cntr)) {				// high cube
			if(CntrProperty.FE_E.equals(cntr.getFe())) { 
				corrected_vcg = corrected_vcg - 2.591f*e_corr + 2.896f*e_corr;		// high cube empty cntr
			} else {
				corrected_vcg = corrected_vcg - 2.591f*f_corr + 2.896f*f_corr;      // high cube full cntr
			}
		} else {
			if(CntrProperty.FE_E.equals(cntr.getFe())) { 
				corrected_vcg = corrected_vcg - 2.591f*f_corr + 2.591f*e_corr;		// standard height empty cntr
			} 
		}
		
		return corrected_vcg;
	}
	
	/**
	 * True for SIZE_HIGH, SIZE_45FT and SIZE_DX; the same test drives the stacking gap in
	 * calculateCargo.
	 */
	private boolean isHicubicHeight(VContainer cntr) {
		if(CntrProperty.SIZE_HIGH.equals(cntr.size) || 	// high cube 
				CntrProperty.SIZE_45FT.equals(cntr.size) ||
				CntrProperty.SIZE_DX.equals(cntr.size) ||
				CntrProperty.SIZE_45FT.equals(cntr.size)) {
			return true;
		}
		return false;
	}

	/********************************************************************************************************
	 *	Function Name	:	calTankFrame()
	 *	Content			:	Calculate Tank's Frame
	 *********************************************************************************************************/
	public float calTankFrame(Vessel sVessel, int Mode, int d, int i, float fr, float w, float l) {
		float calTankFrame = 0.0f;
		float AftP = 0.0f;
		float ForP = 0.0f;
		float tw = 0.0f;
		float ll = 0.0f;
		float lr = 0.0f;
		float aw = 0.0f;
		float fw = 0.0f;
		float dif = 0.0f;
		float ldif = 0.0f;
		float f = 0.0f;
		
		// Both ends are shifted by half the LBP so they can be compared with comparts[i].lcg and
		// fr.
		AftP = Stability.tanks[i].startPositionFromAP - sVessel.getPVesselDTO().getLbp() / 2;
		ForP = Stability.tanks[i].endPositionFromAP - sVessel.getPVesselDTO().getLbp() / 2;
		tw   = Math.abs(AftP - ForP);
		ll   = Math.abs(Stability.comparts[i].lcg - ForP);
		
		if(tw == 0.0f || ll == 0.0f) return calTankFrame;


		aw = (Stability.comparts[i].weight / tw);								//	MEAN WEIGHT PER UNIT LENGTH
		lr = Stability.comparts[i].weight / ll / 2;
		// z moves load between the ends while aw + fw stays fixed. Weight 100, tw 20, ll 10 give
		// aw 5, lr 5 and z 0, a uniform load; ll 8 gives lr 6.25 and z = 1.25 / 1.2 ≈ 1.04, so fw
		// ≈ 7.08 and aw ≈ 2.92.
		float z = (lr - aw) / (1.0f + (tw - 2.0f * ll) / tw);
		fw = aw + 2.0f * z;
		aw = aw - 2.0f * z;

		dif = (fw - aw) / tw;													//	PRESUMED LINES (aw, fw)
		ldif = ll / tw;
		
		if(d==1) {
			f = Math.abs(AftP - fr);										// Distance measured from the aft end

			if(Mode == 0) {
				// Trapezoid area from the aft end to distance f: aw 2, dif 0.1 and f 10 give (4 +
				// 1) / 2 × 10 = 25.
				calTankFrame = (2.0f * aw + f * dif) / 2.0f * f;		// Calculate Weight
			} else {
				calTankFrame = fr - f * ldif;							//	Calculate Frame
			}
		} else {
			f = Math.abs(ForP - fr);										//	Distance measured from the fore end

			if(Mode == 0) {
				// Same area measured from the fore end, where the load falls by dif per unit
				// length.
				calTankFrame = (2.0f * fw - f * dif) / 2.0f * f;		// Calculate Weight
			} else {
				calTankFrame = ForP - f * ldif;							//	Calculate Frame
			}
		}
		
		return calTankFrame;
	}
	
	/**
	 * Mode 0 returns half of comparts[i].weight divided by cntr, times the distance from fr to fa
	 * (d = 1) or to ff; weight 40, cntr 4, fr 10, fa 4 give 30. Other Modes return the midpoint of
	 * the same two positions. A cntr of 0 makes the float result infinite or NaN.
	 */
	public float calCntrFrame(int Mode, float cntr, int d, int i, float fr, float fa, float ff, float w, float l) {
		float calCntrFrame = 0.0f;
		
		if(d == 1) {
			if(Mode == 0) {
				calCntrFrame = (((Stability.comparts[i].weight) / 2) / cntr) * Math.abs(fr-fa);
			} else {
				calCntrFrame = (fr+fa) / 2;
			}
		} else {
			if(Mode == 0) {
				calCntrFrame = (((Stability.comparts[i].weight) / 2) / cntr) * Math.abs(fr-ff);
			} else {
				calCntrFrame = (fr+ff) / 2;
			}
		}
		
		return calCntrFrame;
	}
	
	/********************************************************************************************************
	 *	Function Name	:	getTankData()
	 *	Content			:	Sum up tank weights
	 *********************************************************************************************************/
	public void getTankData(Vessel sVessel) {
		GetTankResults(sVessel);
	}
	/********************************************************************************************************
	 *	Function Name	:	GetTankResults()
	 *	Content			:	Sum tank weights by type (tankNo / 100), skipping unnamed and '$' tanks
	 *	
	 *	1, 2 = Water Ballast
	 *	3 = Fuel Oil
	 *	4 = Diesel Oil
	 *	5 = Lub Oil
	 *	6 = Fresh Water
	 *	7 = Etc
	 *********************************************************************************************************/
	public void GetTankResults(Vessel sVessel) {
		//# Clear all variables
		Stability.tankWeights = 0.0f;
		
		Stability.weightOfWBT = 0.0f;

		Stability.weightOfFOT = 0.0f;
		Stability.weightOfLOT = 0.0f;
		Stability.weightOfFWT = 0.0f;
		Stability.weightOfDOT = 0.0f;
		Stability.weightOfETC = 0.0f;
		
		List TankList = sVessel.getTankList();

		// List entry i is paired with Stability.tanks[i] and comparts[i], so those arrays must
		// follow the list order. Unnamed and '$' tanks are skipped; getConstantTankData sets the
		// '$' weights.
		for(int i=0; i < TankList.size(); i++) {
			TankInfo TankCust = (TankInfo)TankList.get(i);

			if(TankCust.getTkName().length() == 0) continue;
			if("$".equals(TankCust.getTkName().substring(0, 1))) continue;

			// Integer division picks the group: tankNo 305 gives 3 and adds to weightOfFOT. Groups
			// outside 1–7, such as tankNo 50 or 812, reach no total, tankWeights included.
			switch(Stability.tanks[i].tankNo/100) {
				case 1 :
				case 2 :
					Stability.weightOfWBT += Stability.comparts[i].weight;
					Stability.tankWeights += Stability.comparts[i].weight;
					break;
				case 3 :
					Stability.weightOfFOT += Stability.comparts[i].weight;
					Stability.tankWeights += Stability.comparts[i].weight;
					break;
				case 4 :
					Stability.weightOfDOT += Stability.comparts[i].weight;
					Stability.tankWeights += Stability.comparts[i].weight;
					break;
				case 5 :
					Stability.weightOfLOT += Stability.comparts[i].weight;
					Stability.tankWeights += Stability.comparts[i].weight;
					break;
				case 6 :
					Stability.weightOfFWT += Stability.comparts[i].weight;
					Stability.tankWeights += Stability.comparts[i].weight;
					break;
				case 7 :
					Stability.weightOfETC += Stability.comparts[i].weight;
					Stability.tankWeights += Stability.comparts[i].weight;
					break;
			}				
		}
	}
	
	public void getConstantTankData(Vessel sVessel) {
		List TankList = sVessel.getTankList();
		
		for(int i=0; i < TankList.size(); i++) {
			TankInfo TankCust = (TankInfo)TankList.get(i);

			if(TankCust.getTkName().length() == 0) continue;

			if ("$".equals(TankCust.getTkName().substring(0, 1))) {			
				// '$' tanks carry a constant weight
				if((int)TankCust.getDensity() > 0) {
					// Only the density's integer part is tested, so 0.85 truncates to 0 and the
					// weight is the capacity itself; only densities of 1 or more multiply.
					Stability.comparts[i].weight = TankCust.getCapacity() * TankCust.getDensity();
				} else {
					Stability.comparts[i].weight = TankCust.getCapacity();
				}
				// The same volume value GetFreeSurface sets for a tank at capacity.
				Stability.comparts[i].volume = 100.0f;
			}
		}
	}
	
	// Integer part of the value, 0 if it cannot be converted
	public static int GetFixNumber(double nVal) {
		int GetFixNumber = 0;
		
		try{
			// intValue truncates toward zero, so -2.7 gives -2. NaN or infinite input makes the
			// constructor throw NumberFormatException, giving 0, and magnitudes past int range
			// keep only the low 32 bits.
			BigDecimal bd = new BigDecimal(nVal);

			GetFixNumber = bd.intValue();
		} catch (Exception e) {
			GetFixNumber = 0;
		}
		
		return GetFixNumber;
	}
	
	/**
	 * Computes the filled volume ax as weight / sg truncated to int. At or above tankCapacity it
	 * clamps the weight to a full tank and copies the tank's VCG, LCG and TCG with zero FSM. At 0
	 * it clears volume, centres and FSM but leaves the weight.
	 */
	public void GetFreeSurface(Vessel sVessel, int tIndex) {
		List TankList = sVessel.getTankList();
		
		TankInfo TankCust = (TankInfo)TankList.get(tIndex);
		
		//# Skip tanks without volume data and '$' tanks
		if(((Long)TankCust.getTankVolume().get(TankCust.getNoTkVol())).longValue() == 0L || "$".equals(TankCust.getTkName().substring(0, 1))) return;
		
		//# If weight is heavier than Full Condition
		int ax = (int)(Stability.comparts[tIndex].weight / Stability.comparts[tIndex].sg);
		
		if(ax >= Stability.tanks[tIndex].tankCapacity) {
			Stability.comparts[tIndex].weight 	= Stability.tanks[tIndex].tankCapacity * Stability.comparts[tIndex].sg;
			Stability.comparts[tIndex].volume 	= 100.0f;
			Stability.comparts[tIndex].vcg 		= TankCust.getTVCG();
			Stability.comparts[tIndex].lcg 		= TankCust.getTLCG();
			Stability.comparts[tIndex].tcg 		= TankCust.getTTCG();
			Stability.comparts[tIndex].fsm 		= 0.0f;
			
			return;
		} else if(ax != 0){
			
		} else {	//# ax == 0
			Stability.comparts[tIndex].volume 	= 0.0f;
			Stability.comparts[tIndex].vcg 		= 0.0f;
			Stability.comparts[tIndex].lcg 		= 0.0f;
			Stability.comparts[tIndex].tcg 		= 0.0f;
			Stability.comparts[tIndex].fsm 		= 0.0f;
			
			return;
		}
		
		int nPoint = 19;

		int i;
		//# Find the first volume table point not below ax
		for(i=1; i<= nPoint ; i++) {
			if(ax <=  (Long)TankCust.getTankVolume().get(i)) {
				break;
			}
		}
		
		// If every table point from 1 to 19 is below ax, the loop ends with i = 20 and the volume
		// is not updated.
		if(i > nPoint) return;

		Stability.comparts[tIndex].volume = (ax / Stability.tanks[tIndex].tankCapacity) * 100.0f;
		
		//# Interpolation factor
		float fPr = (ax - (Long)TankCust.getTankVolume().get(i-1)) / ((Long)TankCust.getTankVolume().get(i) - (Long)TankCust.getTankVolume().get(i-1));
	}
	
	/**
	 * String.valueOf switches to E notation below 0.001 or from 10 million up, so both 0.0001f
	 * ("1.0E-4") and 12345678f return "0"; 0 itself prints as "0.0" and is formatted with df.
	 */
	public static String getDecimalE(DecimalFormat df, float no) {

		String number = String.valueOf(no);
		String[] parts = number.split("E");

		if(parts.length > 1)
			return "0";

		return df.format(Float.parseFloat(parts[0]));

	}

	/**
	 * Same E-notation cut-off as getDecimalE, returning the parsed number without formatting.
	 */
	public static Float getDecimalEf(DecimalFormat df, float no) {

		String number = String.valueOf(no);
		String[] parts = number.split("E");

		if(parts.length > 1)
			return 0.0f;

		return Float.parseFloat(parts[0]);

	}
	/**
	 * Divides by persent in float first, then applies the same cut-off: 5 / 10000 = 0.0005 returns
	 * 0.
	 */
	public static Float getDecimalE(DecimalFormat df, float no, int persent) {

		String number = String.valueOf(no/persent);
		String[] parts = number.split("E");

		if(parts.length > 1)
			return 0.0f;

		return Float.parseFloat(parts[0]);

	}
	public static double getDf(double number, int decimal) {
		// Scales by 10^decimal, adds 0.5, truncates to int and scales back: 3.14159 with 2 gives
		// 314.659, 314, then 3.14. Truncation moves negatives toward zero, so -1.236 gives -1.23,
		// and scaled values past int range are capped.
		float squre = pow( 10 , decimal );
		number = (int)(number * squre + 0.5) / squre;
		return number;
	}
	/**
	 * Recursive integer power; n must be 0 or more, as a negative n never reaches the base case
	 * and ends in StackOverflowError.
	 */
	private static int pow(int x, int n) {

	    if (n == 0){
	        return 1;
	    } else {
	        return x * pow(x, n-1);
	    }
	}  
	/**
	 * <pre>
	 * 선형보간법
	 * 수도코드
	 * input  : x1, y1, x2, y2, x
	 * output : y
	 * if (x2와 x1이 같다면) 그냥 y1 출력
	 * else if y2와 y1이 같다면) 그냥 y1 출력
	 * else
	 * 1. 기울기 계산
	 *     - y축의 차이를 구해서 x축의 차이로 나누기
	 * 2. 중간값 구하기
	 *     - 원하는 x 값을 구해서 간격의 수를 곱하고 y1과 더하면 구해진다.
	 * endif
	 * </pre>
	 */
	public static float linearInterpolation(float x1, float y1, float x2, float y2, float x) {
		// Returns y1 for a vertical or flat pair; otherwise it evaluates the line through both
		// points, also outside x1..x2. (0, 10) and (10, 20) at x = 2.5 give slope 1 and 12.5.
		if ( x2 == x1 )
			return y1;
		else if ( y2 == y1 )
			return y1;
		else {
			float sloop = (y2 - y1)/(x2-x1);
			return sloop*(x-x1) + y1;
		}
	}
	
	/***************************************************************************************
	*	Procedure Name	:	Function SIM58
	****************************************************************************************/
	public static float SIM58( boolean initial, float x1, float x2, float x3, float y1, float y2, float y3 ){
		float SIM58;
		
		float a;	// : Single
		float b;	// : Single
		float c;	// : Single
		float d;	// : Single
		float h;	// : Single
		float p;	// : Single

		h     = x2 - x1;
		p     = (x3 - x2) / h;
		
		if ( !initial ){
			a     = h / (6 * (1 + p));
			// Unary minus binds first, so this is −p³.
			b     = -p * -p * -p;
			c     = p * (1 + p) * (3+p);
			d     = p * (3 + 2 * p);
			// When y2 and y3 are both zero the result is forced to 0, even if y1 is not.
			if ( y3 == 0 ) {
				if( y2 == 0 ) 
					SIM58 = 0;
				else
					SIM58 = a * (b * y1 + c * y2 + d * y3); 
			} else 
				SIM58 = a * (b * y1 + c * y2 + d * y3);
		} else {
			a     = h / (6 * p * (1 + p));
			b     = p * (2 + 3 * p);
			c     = (1 + p) * (1 + 3 * p);
			d     = -1;
			
			// Mirror case: when y1 and y2 are both zero the result is 0 regardless of y3.
			if ( y1 == 0 ) {
				if ( y2 == 0 ) 
					SIM58 = 0;
				else
					SIM58 = a * (b * y1 + c * y2 + d * y3); 
			} else
				SIM58 = a * (b * y1 + c * y2 + d * y3);
		}
		
		return SIM58;
	}
	

	/**
	 * Three-point Lagrange interpolation at xx. A term becomes 0 when its y is 0 or when two x
	 * values coincide and its denominator would vanish. Points (0,0), (1,1), (2,4) at xx = 3 give
	 * 0 − 3 + 12 = 9, matching x².
	 */
	public static float LAG( float x1, float x2, float x3, float y1, float y2, float y3, float xx ){
		float LAG;
		float aa, bb, cc;

		if ( x1 - x2 == 0 || x1 - x3 == 0 || y1 == 0 ) {
			aa = 0;
		} else {
			aa = (xx - x2) * (xx - x3) / ((x1 - x2) * (x1 - x3)) * y1;
		}

		if ( x2 - x1 == 0 || x2 - x3 == 0 || y2 == 0 ) {
			bb = 0;
		} else {
			bb = (xx - x1) * (xx - x3) / ((x2 - x1) * (x2 - x3)) * y2;
		}

		if ( x3 - x1 == 0 || x3 - x2 == 0 || y3  == 0 ){
				cc = 0;
		} else {
			cc = (xx - x1) * (xx - x2) / ((x3 - x1) * (x3 - x2)) * y3;
		}

		LAG = aa+ bb + cc;

		return LAG;
	}
}
