/*
 * Shared stability arithmetic for the plan client. callS3P fits a 13-node spline by writing
 * interval widths and node slopes into the calStabilityData it is given, and GetFnspline must run
 * after it to evaluate that curve. calculateCargo, the tank methods and GetFreeSurface read and
 * write the static arrays in Stability: comparts entries 200+bay (hold) and 400+bay (deck) take
 * cargo totals, and the low indices line up with the vessel's tank list and with Stability.tanks.
 * The static helpers format, truncate, round, interpolate and integrate single values.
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
	
	/**
	 * Shared formatters: fmt keeps two decimals, fmt1 three, fmt2 one and fmt3 none, and each
	 * keeps at least one integer digit, so fmt formats 0.5 as "0.50".
	 */
	public static DecimalFormat fmt = new DecimalFormat("#####0.00");
	public static DecimalFormat fmt1 = new DecimalFormat("###0.000");
	public static DecimalFormat fmt2 = new DecimalFormat("#####0.0");
	public static DecimalFormat fmt3 = new DecimalFormat("#####0");
	
	/**
	 * Uses asin(x) = atan(x / sqrt(1 - x²)) and converts radians to degrees. For x = ±1 the
	 * division gives an infinity, so the result is ±90. For |x| > 1 the result is NaN.
	 */
	public float GetFnarcsin(float xx){		
		float outResult;
		// arcsin via atan, result in degrees
		outResult=(float)Math.atan(xx/Math.sqrt(1 - xx*xx))*(float)57.29578;		
		return outResult;
	}
	/**
	 * Finds the first node k in 1..12 with xxx <= xsp[k] and evaluates the cubic on interval [k-1,
	 * k]. Values below xsp[0] fall into the first interval. Values above xsp[12] find no interval
	 * and return 0. Needs hsp and sm from callS3P.
	 */
	public float GetFnspline(float xxx, calStabilityData CData){
		float xxi,xj1, xj,hj1,hj2,hj3, smj,smj1,yj,yj1,yy;
		float outResult = 0;
		int n=13;

		xxi = xxx;
		int k, j, j1;
		k=1;
		while (k < n){
			if (xxi <= CData.g_xsp()[k]) {
				j1=k;
				j=j1-1;
				smj= CData.g_sm() [j];
				smj1= CData.g_sm() [j1];
				yj= CData.g_ysp() [j];
				yj1= CData.g_ysp() [j1];
				hj1= CData.g_hsp() [j1];
				xj1= CData.g_xsp() [j1] - xxi;
				xj=xxi-CData.g_xsp() [j];
				hj2=hj1*hj1;
				hj3=hj2*hj1;
				// Hermite cubic on one interval, using node values yj and yj1 and node slopes smj
				// and smj1. At xxi = xsp[j], xj is 0 and the expression reduces to yj. At xsp[j1],
				// xj1 is 0 and it reduces to yj1.
				yy=smj*xj1*xj1*xj/hj2 - smj1*xj*xj*xj1/hj2 + yj*xj1*xj1*(2*xj+hj1)/hj3 + yj1*xj*xj*(2*xj1+hj1)/hj3;  
				outResult=yy;
				break;
			}else{
				k=k+1;
			}
		}
		return outResult;
	}
	/**
	 * Needs xsp and ysp with 13 entries in ascending x. Stores the interval widths (hsp[i] =
	 * xsp[i] - xsp[i-1]; hsp[0] stays 0), then solves λ·m[i-1] + 2·m[i] + μ·m[i+1] = csp[i] for
	 * the node slopes and stores them with setsm.
	 */
	public void callS3P(calStabilityData CData){	
		float[] alm = new float[13];
		float[] amu = new float[13];
		float[] csp = new float[13];
		float[] psp = new float[13];
		float[] q = new float[13];
		float[] u = new float[13];
		float[] ssp = new float[13];
		float[] t = new float[13];
		float[] v = new float[13];
		float[] hsp = new float[13];
		float[] sm = new float[13];
		int n = 13;

		int i, k, kk;
		for (i=1; i < n; i++){
			hsp[i] = CData.g_xsp()[i] - CData.g_xsp()[i-1];
		}
		CData.sethsp(hsp);

		for (i=1; i < n-1; i++){		
			alm[i] = CData.g_hsp()[i+1] / (CData.g_hsp()[i] + CData.g_hsp()[i+1]);
			amu[i] = 1.0f - alm[i];
		}
		// The last node wraps around to the first interval (hsp[1] and ysp[1] - ysp[0]), so the
		// system is cyclic. This is why sm[0] is later set equal to sm[n-1].
		alm[n-1]=CData.g_hsp()[1] / (CData.g_hsp()[n-1] + CData.g_hsp()[1]);
		amu[n-1] = 1.0f - alm[n-1];

		for (i=1; i < n-1; i++){
			csp[i] = 3.0f*(alm[i] * (CData.g_ysp()[i] - CData.g_ysp()[i-1])/CData.g_hsp()[i]
				+ amu[i] * (CData.g_ysp()[i+1] - CData.g_ysp()[i])/CData.g_hsp()[i+1]);
		}
		csp[n-1] = 3.0f*(alm[n-1]*(CData.g_ysp()[n-1] - CData.g_ysp()[n-2])/CData.g_hsp()[n-1]
			+ amu[n-1]*(CData.g_ysp()[1] - CData.g_ysp()[0])/CData.g_hsp()[1]);

		q[0] = 0;
		u[0] = 0;
		ssp[0] = 1;

		// Forward sweep of the cyclic tridiagonal solve. Each slope is expressed as t[k]·sm[n-1] +
		// v[k], with ssp carrying the coefficient of the wrapped unknown.
		for (k=1; k < n; k++){
			psp[k] = alm[k] * q[k-1] + 2.0f;
			q[k] = - amu[k]/psp[k];
			u[k] = (csp[k] - alm[k]*u[k-1])/psp[k];
			ssp[k] = -alm[k] * ssp[k-1]/psp[k];
		}
		t[n-1] =1;
		v[n-1] = 0;

		for (k=1; k < n-1; k++){
			kk = n-1-k;
			t[kk] = q[kk] * t[kk+1] + ssp[kk];
			v[kk] = q[kk] * v[kk+1] + u[kk];
		}
		// Solves for the single wrapped slope sm[n-1]. The back-substituted t and v then give
		// every interior slope.
		sm[n-1] = (csp[n-1] - amu[n-1] * v[1] - alm[n-1] * v[n-2])
			/ (amu[n-1] * t[1] + alm[n-1] * t[n-2] + 2);
		sm[0] = sm[n-1];

		for (k = 1; k < n-1; k++){
			kk = n-1-k;
			sm[kk] = t[kk] * sm[n-1] + v[kk];
		}
		CData.setsm(sm);
	}

	/**
	 * Bay의 Hold/Deck 컨테이너 무게와 VCG/TCG 모멘트를 계산한다.
	 */
	public void calculateCargo(Vessel sVessel, float vgp, int bay)
	{
		
		float holdVcgGap = 0; // 하이큐브 누적 높이 보정값 (Hold)
		float deckVcgGap = 0; // 하이큐브 누적 높이 보정값 (Deck)

		// volume counts the containers found in the hold and deck compartments of this bay, so it
		// is cleared before counting. weight is overwritten below. vcg and tcg are not cleared.
		Stability.comparts[200 + bay].volume = 0;
		Stability.comparts[400 + bay].volume = 0;

		List BayList = sVessel.getBayList();
		Bay BayCust = (Bay) BayList.get(bay);

		float totWeightOnDeck = 0; 
		float totWeightInHold = 0;
		float vcgMomentOnDeck = 0;	
		float vcgMomentInHold = 0;	
		float tcgMomentOnDeck = 0; 
		float tcgMomentInHold = 0;
		float cntrHeightDiff = 0.30499983f; // 하이큐브와 일반 컨테이너의 높이 차이
		float correctedVcg = 0;
		/* empty와 full VCG 비율(환경설정)을 이용하여 hicubic VCG를 보정한다. */
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		float emptyVcg = store.getFloat("plan.stability.cntr.vcg.empty");
		float fullVcg = store.getFloat("plan.stability.cntr.vcg.full");
		
		// Each row is scanned from the highest tier index down to 0. Hi-cube counts restart per
		// row, so stacked height offsets never carry across rows.
		for (int ir = 0; ir < sVessel.getDVesselDTO().getMaxRow(); ir++) {
			int hicubicCountInHold = 0; // Row 내 하이큐브 개수 (Hold)
			int hicubicCountOnDeck = 0; // Row 내 하이큐브 개수 (Deck)
			for (int it = sVessel.getDVesselDTO().getMaxTier() - 1; it >= 0; it--) {
				
				// A cell value above 0 marks a slot that exists. An existing slot with no
				// container is skipped.
				if (BayCust.getCells()[ir][it] > 0) {
					
					Cell cell = BayCust.getSlot(ir, it);
					OasisSlot oslot = OasisDataManager.getOslot(cell);
					
					// 실제 장치 여부확인
					VContainer cntr = oslot.getContainer();
					if (cntr == null) continue;
					
					// VCG값 구하기.
					correctedVcg = Stability.bayGroup[bay].vcg[it]/100f;
					// The base VCG comes from bayGroup in hundredths (for example 1250 becomes
					// 12.5) before the empty/full correction.
					correctedVcg = getHiCubicCorrectedVcg(cntr, correctedVcg, emptyVcg, fullVcg);
					
								
					// Tier indices at or above getMaxHoldTier count as hold, and lower indices
					// count as deck.
					if (it >= BayCust.getMaxHoldTier()) { // In Hold

						if(isHicubicHeight(cntr)){

							// The gap counts only hi-cubes met earlier in this row, because the
							// count is bumped after it is used. For example, after two hi-cubes
							// the next container, of any size, is lifted by 2 × 0.305 ≈ 0.61.
							holdVcgGap = hicubicCountInHold * cntrHeightDiff;
							hicubicCountInHold++;
						} else {
							holdVcgGap = hicubicCountInHold * cntrHeightDiff;
						}
						
						float weight = cntr.weight;
						Stability.comparts[200 + bay].volume++;
						
						totWeightInHold += weight;
						vcgMomentInHold += weight * (correctedVcg + holdVcgGap);
						// Weight is divided by 100 for the TCG moment but not for the VCG moment.
						// The stored tcg is therefore the weight-averaged TCG divided by 100.
						tcgMomentInHold += (weight / 100) * Stability.bayGroup[bay].holdTCGs[ir];

					} else { // On Deck
						
						if(isHicubicHeight(cntr)){

							deckVcgGap = hicubicCountOnDeck * cntrHeightDiff;
							hicubicCountOnDeck++;
						} else {
							deckVcgGap = hicubicCountOnDeck * cntrHeightDiff;
						}
						
						
						float weight = cntr.weight;
						Stability.comparts[400 + bay].volume++;
						
						totWeightOnDeck += weight;
						vcgMomentOnDeck += weight * (correctedVcg + deckVcgGap);
 						tcgMomentOnDeck += (weight / 100) * Stability.bayGroup[bay].deckTCGs[ir];
					}
				}
			}
			// The gaps are recomputed before each use, so this reset only affects the value left
			// after the last row.
			deckVcgGap = 0;
			holdVcgGap = 0;
		}

		// Pure Data
		Stability.comparts[400 + bay].lcg = Float.parseFloat(BayCust.getLcgDeck());
		Stability.comparts[400 + bay].weight = totWeightOnDeck;
		// With no weight in this part of the bay, vcg and tcg keep their previous values, which
		// avoids a 0/0 division. getLcgDeck must parse as a float, or parseFloat throws.
		if (totWeightOnDeck > 0) {
			Stability.comparts[400 + bay].vcg = vcgMomentOnDeck / totWeightOnDeck;
			Stability.comparts[400 + bay].tcg = tcgMomentOnDeck / totWeightOnDeck;
		}
		
		Stability.comparts[200 + bay].lcg = Float.parseFloat(BayCust.getLcgHold());
		Stability.comparts[200 + bay].weight = totWeightInHold;
		if (totWeightInHold > 0) {
			Stability.comparts[200 + bay].vcg = vcgMomentInHold / totWeightInHold;
			Stability.comparts[200 + bay].tcg = tcgMomentInHold / totWeightInHold;
		}
	}
	
	/*
	 * 하이큐브 여부와 empty/full 여부에 따라 VCG를 보정한다.
	 */
	private float getHiCubicCorrectedVcg(VContainer cntr, float correctedVcg, float emptyVcg, float fullVcg) {
		// Swaps the 2.591·fullVcg term in the base VCG according to type. An empty hi-cube uses
		// 2.896·emptyVcg, a full hi-cube uses 2.896·fullVcg, and an empty standard container uses
		// 2.591·emptyVcg. A full standard container is returned unchanged. Note that 2.896 − 2.591
		// is about cntrHeightDiff.
		if (isHicubicHeight(cntr)) { //high cubic		
			if (CntrProperty.FE_E.equals(cntr.getFe()))
				correctedVcg = correctedVcg - 2.591f * fullVcg  + 2.896f * emptyVcg;
			else
				correctedVcg = correctedVcg - 2.591f * fullVcg  + 2.896f * fullVcg;
		} else {
			if (CntrProperty.FE_E.equals(cntr.getFe()))
				correctedVcg = correctedVcg - 2.591f * fullVcg  + 2.591f * emptyVcg;
		}
		return correctedVcg;
	}
	
	private boolean isHicubicHeight(VContainer cntr) {
		// Returns true when the size equals the high, 45FT or DX constant. Both the VCG correction
		// and the row gap counting depend on this test.
		if (	CntrProperty.SIZE_HIGH.equals(cntr.size)
		     || CntrProperty.SIZE_45FT.equals(cntr.size)
		     || CntrProperty.SIZE_DX.equals(cntr.size)
		     || CntrProperty.SIZE_45FT.equals(cntr.size)
		) {
			return true;
		}
	return false;
	}
	
	/**
	 * Spreads tank i's weight as a straight-line (trapezoid) load along the tank. Positions are
	 * shifted by LBP/2 so they are measured from midship. Mode 0 returns the weight between the
	 * chosen tank end and fr. Any other Mode returns a position. d == 1 measures from the tank
	 * start, and any other d measures from the tank end.
	 */
	public float calTankFrame(Vessel sVessel, int Mode, int d, int i, float fr, float w, float l){
		float f, ldif ;
		float outResult = 0;

		/**
		Mode=0, calculate weight by frame number;
		otherwise calculate frame number by weight
		d=1 measured from tank start, otherwise from tank end */

		float tankStart = Stability.tanks[i].startPositionFromAP - sVessel.getPVesselDTO().getLbp()/2;
		float tankEnd = Stability.tanks[i].endPositionFromAP - sVessel.getPVesselDTO().getLbp()/2;		
		
		float h = Math.abs(tankStart - tankEnd);

		//Origin is Represented by Station 10		
		float h1 = Math.abs(Stability.comparts[i].lcg - tankEnd);
		// A zero tank length, or an LCG lying exactly at the tank end, would divide by zero below,
		// so 0 is returned instead.
		if (h == 0 || h1 == 0){
			return outResult;
		}else{
			// x is the mean load per unit length. fw and aw are the end intensities chosen so that
			// their average stays x, and dif is the slope between them. The area over the whole
			// length therefore equals the weight.
			float x = Stability.comparts[i].weight/h;
			float y = Stability.comparts[i].weight/h1/2;
			float z = (y - x) / (1 + (h - 2*h1)/h);
			float fw = x + 2*z;
			float aw = x - 2*z;

			float dif = (fw - aw)/h;
			float ldif2 = h1/h;
			if (d==1){
				f = Math.abs(tankStart - fr);
				ldif = ldif2;
				// Example: weight 100, h 10, h1 5 gives x = 10, z = 0 and dif = 0. With f = 4, the
				// result is (20/2)·4 = 40.
				if (Mode==0){outResult = ((2*aw + f*dif)/2)*f; return outResult;}
				else            {outResult = fr - f*ldif;return outResult;}
			}else{
				f = Math.abs(tankEnd - fr);
				ldif = ldif2;
				if (Mode==0){outResult = ((2*fw - f*dif)/2)*f;return outResult;}
				else            {outResult = tankEnd - f*ldif;return outResult;}
			}
		}
	}

	/**
	 * Mode 0 returns half of compartment i's weight divided by cntr, times the distance from fr to
	 * fa (d == 1) or to ff (any other d). Any other Mode returns the midpoint of fr and that
	 * frame.
	 */
	public float calCntrFrame(int Mode, float cntr, int d, int i, float fr, float fa, float ff,  float w , float l){
		float outResult = 0;

		/**Mode=0, calculate weight by frame number; */
		/*			calculate frame number by weight  */
		/*d=1 cal od AFT*/
		/*d=2 cal od FORE*/

		if (d==1){
			if (Mode==0){
				outResult = ((Stability.comparts[i].weight/2)/cntr)*Math.abs(fr - fa);
				return outResult;
			}else{
				outResult = (fr+fa)/2;
				return outResult;
			}
		}else{
			if (Mode==0){
				outResult = ((Stability.comparts[i].weight/2)/cntr)*Math.abs(fr - ff);
				return outResult;
			}else{
				outResult = (fr+ff)/2;
				return outResult;
			}
		}
	}
	/**
	 * Alias that runs GetTankResults.
	 */
	public void getTankData(Vessel sVessel){ 
		GetTankResults(sVessel);
		}
	
	/**
	Call the results of the tank calculation
	 */
	public void GetTankResults(Vessel sVessel)
	{
		// Totals are cleared first, so each call rebuilds them from comparts rather than adding to
		// old sums.
		Stability.tankWeights = 0;
		Stability.weightOfWBT = 0;
		Stability.weightOfFOT = 0;
		Stability.weightOfLOT = 0;
		Stability.weightOfFWT = 0;
		Stability.weightOfDOT = 0;
		Stability.weightOfETC = 0;
		
		List TankList = sVessel.getTankList();
		for (int i = 0; i < TankList.size(); i++) {
			TankInfo TankCust = (TankInfo)TankList.get(i);
			// Tanks with an empty name or a "$" prefix are left out. getConstantTankData handles
			// the "$" tanks.
			if( 0 == TankCust.getTkName().length() || "$".equals(TankCust.getTkName().substring(0,1)) ){ // 공탱크 이거나 계산하지 않는거를 제외시킨다. 
				continue;
			}
			
			// The hundreds digit of tankNo picks the category: 1 and 2 are WBT, 3 FOT, 4 DOT, 5
			// LOT, 6 FWT and 7 ETC. For example, tankNo 305 adds to FOT. Other values add to no
			// total.
			switch (Stability.tanks[i].tankNo/100){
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
				case 7:
					Stability.weightOfETC += Stability.comparts[i].weight;
					Stability.tankWeights += Stability.comparts[i].weight;
					break;
			}
		}
	}

	/**
	Call the results of the tank Constant Data 
	 */
	public void getConstantTankData(Vessel sVessel)
	{
		List TankList = sVessel.getTankList();
		
		for (int i = 0; i < TankList.size(); i++) {
			TankInfo TankCust = (TankInfo)TankList.get(i);
			
			// Only tanks named with a "$" prefix are handled here.
			if( 0 == TankCust.getTkName().length() || !"$".equals(TankCust.getTkName().substring(0,1)) ){
				continue;
			}
			
			// A density above zero scales the capacity; otherwise the weight is the bare
			// capacity.
			if( TankCust.getDensity() > 0 ){
				Stability.comparts[i].weight = TankCust.getCapacity()*TankCust.getDensity();
			}else{
				Stability.comparts[i].weight = TankCust.getCapacity();
			}
			
			// Marks these tanks as full (100).
			Stability.comparts[i].volume = 100;
		}
	}
	
	/*
	 * 소수점 이하 버림
	 */
	public static int GetFixNumber(double nVal) {
		int outResult = 0;
		try {
			// intValue truncates toward zero, so 3.99 becomes 3 and -2.7 becomes -2. NaN or
			// infinity makes the BigDecimal constructor throw, which yields 0.
			BigDecimal value = new BigDecimal(nVal);
			outResult = value.intValue();
		} catch (Exception e) {
			outResult = 0;
		}
		return outResult;
	}
	
	public void GetFreeSurface(Vessel sVessel,int tIndex)
	{
		int ix, ax;
		float f1;
		
		List TankList = sVessel.getTankList();
		TankInfo TankCust = (TankInfo)TankList.get(tIndex);
		
		// Skipped when the volume-table entry at getNoTkVol is 0 or the tank name starts with "$".
		if(  0 == ((Long)TankCust.getTankVolume().get(TankCust.getNoTkVol())).longValue() || "$".equals(TankCust.getTkName().substring(0,1)) ){ // Tank vol이 0 이거나 계산에 넣지 않는경우 돌리지 않는다.
			return;
		}
		// ax is the liquid volume (weight / sg), truncated to a whole number. At or above
		// capacity, weight is clamped to a full tank and the tank's own centroids are used with
		// fsm 0.
		ax = (int) (Stability.comparts[tIndex].weight / Stability.comparts[tIndex].sg);
		if (ax >= Stability.tanks[tIndex].tankCapacity){
			Stability.comparts[tIndex].weight = Stability.tanks[tIndex].tankCapacity * Stability.comparts[tIndex].sg;
			Stability.comparts[tIndex].volume = 100;
			Stability.comparts[tIndex].vcg = TankCust.getTVCG();
			Stability.comparts[tIndex].lcg = TankCust.getTLCG();
			Stability.comparts[tIndex].tcg = TankCust.getTTCG();
			Stability.comparts[tIndex].fsm = 0;
		}else if(ax != 0){
			ix=1;
			
			// Finds the first table entry from index 1 to 19 that is at least ax. If none is
			// found, ix ends at 20 and the method returns without updating the compartment.
			while( ix < 20 ){
				if( ax <= (Long)TankCust.getTankVolume().get(ix) ){
					break;
				}
	    		ix ++;
			}
			
			if (ix > 19) return;
			
			// Fill level as a percentage of tankCapacity.
			Stability.comparts[tIndex].volume = ax/Stability.tanks[tIndex].tankCapacity*100;
			
			f1 = (ax-(Long)TankCust.getTankVolume().get(ix-1))/( (Long)TankCust.getTankVolume().get(ix)-(Long)TankCust.getTankVolume().get(ix-1) );

		}else{
			Stability.comparts[tIndex].volume = 0;
			Stability.comparts[tIndex].vcg = 0;
			Stability.comparts[tIndex].lcg = 0;
			Stability.comparts[tIndex].tcg = 0;
			Stability.comparts[tIndex].fsm = 0;
		}
	}
	

	// 지수 표기(E)인 값은 0으로 표시한다.
	public static String getDecimalE(DecimalFormat df, float no){
		// String.valueOf switches a float to E notation below 1e-3 or at 1e7 and above. Such
		// values show as "0": 0.0004 gives "0", while 12.345 with fmt gives "12.35" under
		// DecimalFormat's default half-even rounding.
		String number = String.valueOf(no);
		String[] str  = number.split("E");
		if ( str.length > 1) { return "0"; }
		
		return df.format(Float.parseFloat(str[0]));
	}
	
	// 지수 표기(E)인 값은 0으로 처리한다.
	public static Float getDecimalEf(DecimalFormat df, float no){
		// Same E-notation test as above, but returns the parsed float without formatting.
		String number = String.valueOf(no);
		String[] str  = number.split("E");
		if ( str.length > 1) { return (float)0; }
		
		return Float.parseFloat(str[0]);
	}
	
	// persent로 나눈 값이 지수 표기(E)이면 0으로 처리한다.
	public static Float getDecimalE(DecimalFormat df, float no, int persent){
		
		// Divides by persent first, so for example 5 / 10000 = 5.0E-4 becomes 0.
		String number = String.valueOf(no/persent);
		String[] str  = number.split("E");
		if ( str.length > 1) { return (float)0; }
		
		return Float.parseFloat(str[0]);
	} 
	
	public static double getDf(double number, int decimal) {
		float squre = pow(10, decimal); 
		// Rounds half up to the given number of decimals: getDf(3.14159, 2) gives (int)(314.659) /
		// 100 = 3.14. The int cast truncates toward zero, so -1.235 gives -123 / 100 = -1.23.
		number = (int) (number * squre + 0.5) / squre;
		return number;
	}
	
	private static int pow(int x, int n) {
		// Recursive integer power. It needs n >= 0, because a negative n never reaches the base
		// case.
		if (n == 0)
			return 1;
		return x * pow(x, n - 1);
	}
	
	public static float linearInterpolation(float x1, float y1, float x2, float y2, float x) {
		float a = 0L;
		// Straight line through the two points, extrapolated outside them. For example, (0, 0) and
		// (10, 20) at x = 2.5 give 5. Equal x values return y1 instead of dividing by zero.
		if (x2 == x1) {
			return y1;
		} else if (y2 == y1) {
			return y1;
		} else {
			a = (y2 - y1) / (x2 - x1);

			return a * (x - x1) + y1;
		}
	}
	
	/*
	*  5-8 rule integration over three points;
	*  initial selects the first interval, otherwise the second.
	*/
	public static float SIM58(boolean initial, float x1, float x2, float x3, float y1, float y2, float y3)
	{
	float h, p, a, b, c, d, value1;

	// p is the ratio of the second interval width to the first. With p = 1, the second-interval
	// form is h/12·(-y1 + 8y2 + 5y3) and the first-interval form is h/12·(5y1 + 8y2 - y3).
	h = x2-x1;
	p = (x3-x2)/h;


	if (! initial) {
	    a = h/(6*(1+p));
	    b = -p*-p*-p;
	    c = (p*(1+p)*(3+p));
	    d = (p*(3+2*p));


	    // When both points bounding the integrated interval are zero, the result is forced to 0,
	    // so the far point's negative weight cannot make it nonzero.
	    if (y3 == 0) {
		if (y2 == 0)
		    value1 = 0;
		else
		    value1 = (a*(b*y1+c*y2+d*y3));
	    }
	    else
		value1 = (a*(b*y1+c*y2+d*y3));
	} else {
	    a = h/(6*p*(1+p));
	    b = (p*(2+3*p));
	    c = (1+p)*(1+3*p);
	    d = -1;


	    if (y1 == 0) {
		if ( y2 == 0)
		    value1 = 0;
		else
		    value1 = (a*(b*y1+c*y2+d*y3));
	    } else
		value1 = (a*(b*y1+c*y2+d*y3));
	}
	return value1;
	}


	/*
	* 	PURPOSE: USED TO COMPUTE THE VALUE OF LAGRANGE POLYNOMIAL
	* 	INPUT: NODE POINTS X1,X2,X3 AND Y1,Y2,Y3
	*/
	/** Lagrange 2차 다항식, 3점 보간 알고리즘 */ 
	public static float LAG(float x1, float x2, float x3, float y1, float y2, float y3,float xx) {

		float aa = 0L;
		float bb = 0L;
		float cc = 0L;
		float xy = 0L;
		// Lagrange polynomial algorithm.		
		aa = ((x1 - x2) != 0L && (x1 - x3) != 0L && y1 != 0L) ? ((xx - x2) * (xx - x3) / ((x1 - x2) * (x1 - x3)) * y1) : 0L;
		bb = ((x2 - x1) != 0L && (x2 - x3) != 0L && y2 != 0L) ? ((xx - x1) * (xx - x3) / ((x2 - x1) * (x2 - x3)) * y2) : 0L;
		cc = ((x3 - x1) != 0L && (x3 - x2) != 0L && y3 != 0L) ? ((xx - x1) * (xx - x2) / ((x3 - x1) * (x3 - x2)) * y3) : 0L;
		
		xy = aa + bb + cc;
		return xy;
	}
	
}
