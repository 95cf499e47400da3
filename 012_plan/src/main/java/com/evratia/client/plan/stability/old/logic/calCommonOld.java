/*
 * Fills the shared static stability arrays in StabilityOld, working from the vessel's bays, tanks,
 * deadweight entries and lightship figures. Per-bay container totals go to a[200+bay] and
 * a[400+bay], tanks to a[i] by tank index, deadweight to a[600] and lightship to a[601]. callS3P
 * solves for node slopes of a 13-point periodic cubic spline and stores hsp and sm on the
 * calStabilityDataOld object. GetFnspline reads those values back, so callS3P must run first. The
 * remaining static helpers handle rounding and formatting.
 */
package com.evratia.client.plan.stability.old.logic;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisSlot;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.plan.stability.old.data.calStabilityDataOld;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;

public class calCommonOld {

	public static DecimalFormat fmt 	= new DecimalFormat("#####0.00");
	public static DecimalFormat fmt1	= new DecimalFormat("###0.000");
	public static DecimalFormat fmt2	= new DecimalFormat("#####0.0");
	public static DecimalFormat fmt3	= new DecimalFormat("#####0");
	
	// arcsin in degrees
	public float GetFnarcsin(float xx){
		// Arcsin is computed as atan(x/sqrt(1-x²)) and scaled by 180/π; x=0.5 gives
		// atan(0.57735)=0.5236 rad, or 30°. At x=±1 the division yields ±infinity, so the result
		// is ±90.
		return (float) (Math.atan(xx / Math.sqrt(1.0f - xx * xx))) * 57.2957795f;		
	}
	
	/**
	 * Finds the first node k≥1 with xxx ≤ xsp[k] and evaluates the Hermite cubic on [xsp[k-1],
	 * xsp[k]]. Inputs below xsp[0] still use the first interval, and inputs above xsp[12] return
	 * 0.
	 */
	public float GetFnspline(float xxx, calStabilityDataOld CData) {
		float outResult = 0.f;
		int n = 13;
		int j, k, j1;
		float smj, smj1, yj, yj1, xj, xj1, hj1, hj2, hj3, Yy;

		for (k = 1; k < n; ++k) {
			if (xxx <= CData.g_xsp()[k]) {
				j1 = k;
				j = j1 - 1;

				smj = CData.g_sm()[j];
				smj1 = CData.g_sm()[j1];
				yj = CData.g_ysp()[j];
				yj1 = CData.g_ysp()[j1];
				hj1 = CData.g_hsp()[j1];
				xj1 = CData.g_xsp()[j1] - xxx;
				xj = xxx - CData.g_xsp()[j];

				hj2 = hj1 * hj1;
				hj3 = hj2 * hj1;

				// Hermite form using node values ysp and slopes sm. At xxx = xsp[j1], xj1=0 and
				// xj=h, so Yy reduces to yj1·h²·h/h³ = yj1, which reproduces the node value.
				Yy = smj * xj1 * xj1 * xj / hj2 - smj1 * xj * xj * xj1 / hj2 + yj * xj1 * xj1 * (2.0f * xj + hj1) / hj3
						+ yj1 * xj * xj * (2.0f * xj1 + hj1) / hj3;
				outResult = Yy;

				break;
			}
		}
		return outResult;
	}
	
	/**
	 * Builds and solves the cyclic tridiagonal system for the slope at each of 13 nodes. xsp must
	 * strictly increase, or an hsp of zero divides by zero. Node 12 is closed against node 1, and
	 * sm[0] is set equal to sm[12].
	 */
	public void callS3P(calStabilityDataOld CData) {
		int i, k, kk;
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
		int n1 = n - 1;

		for (i = 1; i < n; i++) {
			// hsp[0] stays 0. The widths must be stored with sethsp before the loops below read
			// them back through g_hsp().
			hsp[i] = CData.g_xsp()[i] - CData.g_xsp()[i - 1];
		}
		CData.sethsp(hsp);
		for (i = 1; i < n1; i++) {
			alm[i] = CData.g_hsp()[i + 1] / (CData.g_hsp()[i] + CData.g_hsp()[i + 1]);
			amu[i] = 1.f - alm[i];
		}

		// For the wrap-around equation at the last node, the first interval hsp[1] acts as its
		// forward neighbour.
		alm[n - 1] = CData.g_hsp()[1] / (CData.g_hsp()[ n - 1] + CData.g_hsp()[1]);
		amu[n - 1] = 1.f - alm[n - 1];

		for (i = 1; i < n1; i++)
			csp[i] = 3.f * (alm[i] * (CData.g_ysp()[i] - CData.g_ysp()[i - 1]) / CData.g_hsp()[i] + amu[i]
					* (CData.g_ysp()[i + 1] - CData.g_ysp()[i]) / CData.g_hsp()[i + 1]);

		csp[n - 1] = 3.f * (alm[n - 1] * (CData.g_ysp()[n - 1] - CData.g_ysp()[n - 2]) / CData.g_hsp()[n - 1] + amu[n - 1]
				* (CData.g_ysp()[1] - CData.g_ysp()[0]) / CData.g_hsp()[1]);

		q[0] = 0.f;
		u[0] = 0.f;
		ssp[0] = 1.f;

		// Forward elimination. ssp carries each row's coupling to the unknown sm[n-1] that the
		// periodic closure adds.
		for (k = 1; k < n; k++) {
			psp[k] = alm[k] * q[k - 1] + 2.f;
			q[k] = -amu[k] / psp[k];
			u[k] = (csp[k] - alm[k] * u[k - 1]) / psp[k];
			ssp[k] = -alm[k] * ssp[k - 1] / psp[k];
		}

		t[n - 1] = 1.f;
		v[n - 1] = 0.f;

		for (k = 1; k < n1; k++) {
			// kk runs 11 down to 1, giving each slope in the form sm[kk] = t[kk]·sm[n-1] + v[kk].
			kk = n1 - 1 - k + 1;
			t[kk] = q[kk] * t[kk + 1] + ssp[kk];
			v[kk] = q[kk] * v[kk + 1] + u[kk];
		}

		// Closing equation for node 12, using neighbours node 1 and node 11. After it, every other
		// slope follows from the t and v coefficients.
		sm[n - 1] = (csp[n - 1] - amu[n - 1] * v[1] - alm[n - 1] * v[n - 2])/(amu[n - 1] * t[1] + alm[n - 1] * t[n - 2] + 2.f);
		sm[0] = sm[n - 1];

		for (k = 1; k < n1; k++) {
			kk = n1 - 1 - k + 1;
			sm[kk] = t[kk] * sm[n - 1] + v[kk];
		}
		CData.setsm(sm);
	}
	
	
	/**
	 * For one bay, sums container weight plus vertical and transverse moments. Tiers at or above
	 * getMaxHoldTier go to a[200+bay] using ht offsets; lower tiers go to a[400+bay] using dt
	 * offsets. vol counts one per container. Cells with getCells() ≤ 0 are skipped.
	 */
	public void calculateCargo(Vessel sVessel, float vgp,int bay) {
		int ir, it;
		float hold_vcg_gap, deck_vcg_gap = 0f;
		float wh, vh, th;
		float wd, vd, td;
		wh = 0f;
		vh = 0f;
		th = 0f;
		wd = 0f;
		vd = 0f;
		td = 0f;
		StabilityOld.a[200 + bay].vol = 0f;
		StabilityOld.a[400 + bay].vol = 0f;
		List<Bay> BayList = sVessel.getBayList();
		Bay BayCust = BayList.get(bay);
		float cntrHeightDiff = 0.30499983f;
		float vcg_diff = 0f;
		for (ir = 0; ir <= sVessel.getDVesselDTO().getMaxRow() - 1; ir++) {
			// number of high-cube containers counted so far in this row (hold / deck)
			int tempIndex = 0;
			int tempIndex2 = 0;
			// Tiers are walked from the top down, so the counters hold the high-cube containers
			// already passed above the current tier. Example: a high-cube at tier 5 gets gap 0,
			// and a standard box at tier 4 below it gets 1×0.305.
			for (it = sVessel.getDVesselDTO().getMaxTier() - 1; it >= 0; it--) {
				if (BayCust.getCells()[ir][it] > 0) {
					Cell cell = BayCust.getSlot(ir, it);
					OasisSlot oslot = OasisDataManager.getOslot(cell);
					VContainer cntr = oslot.getContainer();
						if (cntr != null) {
							vcg_diff = getContainerVcgDiff(cntr);
							if (it >= BayCust.getMaxHoldTier() ) {
								if(isHicubicHeight(cntr)){
									hold_vcg_gap = tempIndex*cntrHeightDiff;
									tempIndex += 1;
								}else{
									hold_vcg_gap = tempIndex*cntrHeightDiff;
								}
								float wtPerTon = cntr.weight ;
								StabilityOld.a[200 + bay].vol += 1.f;
	
								
								wh = wh + wtPerTon;
								// Vertical arm in metres: the tier table value /100, plus the
								// per-container offset, plus the stacking gap.
								vh = vh + wtPerTon * (StabilityOld.G[bay].v[it] / 100f + vcg_diff + hold_vcg_gap);
								th = th + wtPerTon / 100.f * StabilityOld.G[bay].ht[ir];
							} else {
								if(isHicubicHeight(cntr)){
									deck_vcg_gap = tempIndex2*cntrHeightDiff;
									tempIndex2 += 1;
								}else{
									deck_vcg_gap = tempIndex2*cntrHeightDiff;
								}
								float wtPerTon = cntr.weight ;
								StabilityOld.a[400 + bay].vol += 1.f;
	
									wd = wd + wtPerTon;
									vd = vd + wtPerTon * (StabilityOld.G[bay].v[it] / 100.f +vcg_diff + deck_vcg_gap);
									td = td + wtPerTon / 100.f * StabilityOld.G[bay].dt[ir];
		
							}
						}
				}
				hold_vcg_gap = 0.f;
				deck_vcg_gap = 0.f;
			}
	
		}
		StabilityOld.a[400 + bay].lg = Float.parseFloat(BayCust.getLcgDeck());
		StabilityOld.a[400 + bay].w = wd;
		// vg and tg are weighted means. With zero weight they keep whatever values were already in
		// the entry, which avoids dividing by zero.
		if (wd > 0f) {
			StabilityOld.a[400 + bay].vg = vd / wd;
			StabilityOld.a[400 + bay].tg = td / wd;
		}
		StabilityOld.a[200 + bay].lg = Float.parseFloat(BayCust.getLcgHold());
		StabilityOld.a[200 + bay].w = wh;
		if (wh > 0f) {
			StabilityOld.a[200 + bay].vg = vh / wh;
			StabilityOld.a[200 + bay].tg = th / wh;
		}
	
		
	}
	
	/**
	 * Offset is a height factor times a preference-based difference. Empty containers use
	 * empty−full and others use full−0.45. Example: full=0.5 gives a standard full box 2.591×0.05
	 * = 0.12955. getFloat returns 0 for a preference with no value or default.
	 */
	private float getContainerVcgDiff(VContainer cntr) {
		

			IPreferenceStore store = Activator.getDefault().getPreferenceStore();
			float emptyVcg = store.getFloat("plan.stability.cntr.vcg.empty");
			float fullVcg = store.getFloat("plan.stability.cntr.vcg.full");
			
			float vcgDiff = 0;
			float vcg_gap_fe = emptyVcg - fullVcg;
			float vcg_gap_ff = fullVcg - 0.45f;
			if(isHicubicHeight(cntr)){
				if(CntrProperty.FE_E.equals(cntr.getFe())){
					vcgDiff = 2.896f*vcg_gap_fe;
				}else{
					vcgDiff = 2.896f*vcg_gap_ff;
				}
			}else{
				if(CntrProperty.FE_E.equals(cntr.getFe())){
					vcgDiff = 2.591f*vcg_gap_fe;
				}else{
					vcgDiff = 2.591f*vcg_gap_ff;
				}
			}
			
			
			return vcgDiff;

	}
	
	/**
	 * True for the SIZE_HIGH, SIZE_45FT and SIZE_DX codes; any other size counts as standard
	 * height.
	 */
	private boolean isHicubicHeight(VContainer cntr) {
		if (CntrProperty.SIZE_HIGH.equals(cntr.size) || CntrProperty.SIZE_45FT.equals(cntr.size) || CntrProperty.SIZE_DX.equals(cntr.size) || CntrProperty.SIZE_45FT.equals(cntr.size)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Models a tank's weight a[i].w as a linear load between its ends fap and ffp, stored in
	 * hundredths, over length h. Since fw+aw = 2x, the load sums to x·h = w. Returns 0 when the
	 * length or the lcg offset h1 is zero.
	 */
	public float calTankFrame(int Mode, int d, int i, float fr, float w, float l) {
		float outResult = 0.0f;
		float h, h1, x, y, z, fw, aw, dif, ldif, f;

		h = Math.abs(StabilityOld.tk[i].fap - StabilityOld.tk[i].ffp) / 100.f;
		h1 = Math.abs(StabilityOld.a[i].lg - StabilityOld.tk[i].ffp / 100.f);
		if (h == 0.f || h1 == 0.f)
			return outResult;
		x = StabilityOld.a[i].w / h;
		y = StabilityOld.a[i].w / h1 / 2.f;

		z = (y - x) / (1.f + (h - 2.f * h1) / h);

		fw = x + 2.f * z;
		aw = x - 2.f * z;
		dif = (fw - aw) / h;
		ldif = h1 / h;
		if (d == 1) {
			f = Math.abs(StabilityOld.tk[i].fap / 100.f - fr);
			// Mode 0 gives the trapezoid area over distance f from the chosen end, using that
			// end's intensity and slope dif. Any other Mode returns a position shifted by f·ldif.
			if (Mode == 0)
				outResult = (2.f * aw + f * dif) / 2.f * f;
			else
				outResult = fr - f * ldif;
		} else {
			f = Math.abs(StabilityOld.tk[i].ffp / 100.f - fr);
			if (Mode == 0)
				outResult = (2.f * fw - f * dif) / 2.f * f;
			else
				outResult = StabilityOld.tk[i].ffp / 100.f - f * ldif;
		}
		return outResult;
	}


	/**
	 * Mode 0 apportions a[i].w by distance: w/2/cntr·|fr−end|. For example w=20, cntr=6 and
	 * distance 3 gives 5. Any other Mode returns the midpoint of fr and that end; d==1 picks fa,
	 * anything else ff.
	 */
	public float calCntrFrame(int Mode, float cntr, int d, int i, float fr, float fa, float ff, float w, float l) {
		float outResult = 0.f;

		if (d == 1) {
			if (Mode == 0)
				outResult = StabilityOld.a[i].w / 2.f / cntr * Math.abs(fr - fa);
			else
				outResult = (fr + fa) / 2.f;
		} else {
			if (Mode == 0)
				outResult = StabilityOld.a[i].w / 2.f / cntr * Math.abs(fr - ff);
			else
				outResult = (fr + ff) / 2.f;

		}

		return outResult;
	}
	
	public void GetTankData(Vessel sVessel) {

		GetTankResults(sVessel);
	}

	/**
	 * Resets the category totals, then loads every tank entry from Stability.comparts and adds its
	 * weight to one total. setCompart runs before the name checks, so blank and "$" tanks are
	 * loaded too but not summed.
	 */
	public void GetTankResults(Vessel sVessel) {


		int i;
		StabilityOld.tkvol = 0;
		StabilityOld.dsbw = 0.f;
		StabilityOld.dsfw = 0.f;
		StabilityOld.dsoil = 0.f;
		StabilityOld.dsot = 0.f;

		List<TankInfo> TankList = sVessel.getTankList();

		for (i = 0; i < TankList.size(); i++) {
			TankInfo TankCust = TankList.get(i);
			setCompart(i);
			// The length check must come first, or substring(0, 1) would throw on an empty name.
			if (TankCust.getTkName().length() == 0)
				continue;
			if ("$".equals(TankCust.getTkName().substring(0, 1))){
				continue;
			}
			// tank category is given by the hundreds digit of the tank number
			int nn = StabilityOld.tk[i].no / 100;

			// Example: tank number 305 gives 3, which adds to dsoil. Hundreds digits 1–7 also add
			// to tkvol; any other digit is counted nowhere.
			switch (nn) {
			case 1:
			case 2:
				StabilityOld.dsbw = StabilityOld.dsbw + StabilityOld.a[i].w;
				StabilityOld.tkvol = StabilityOld.tkvol + StabilityOld.a[i].w;
				break;
			case 3:
			case 4:
			case 5:
				StabilityOld.dsoil = StabilityOld.dsoil + StabilityOld.a[i].w;
				StabilityOld.tkvol = StabilityOld.tkvol + StabilityOld.a[i].w;
				break;
			case 6:
				StabilityOld.dsfw = StabilityOld.dsfw + StabilityOld.a[i].w;
				StabilityOld.tkvol = StabilityOld.tkvol + StabilityOld.a[i].w;
				break;
			case 7:
				StabilityOld.dsot = StabilityOld.dsot + StabilityOld.a[i].w;
				StabilityOld.tkvol = StabilityOld.tkvol + StabilityOld.a[i].w;
				break;
			}

		}

	}

	public void GetVesselConstantData(Vessel sVessel) {


		int i;

		List<WeightDistribute> DeadWgtList = sVessel.getDeadWgtList();
		// getNoDeadWgt is 1-based, hence the −1.
		WeightDistribute DeadWCust = DeadWgtList.get(sVessel.getPVesselDTO().getNoDeadWgt() - 1);
		StabilityOld.a[600].w = DeadWCust.getWeight();
		StabilityOld.a[600].lg = DeadWCust.getLcg();
		StabilityOld.a[600].vg = DeadWCust.getVcg();

		List<TankInfo> TankList = sVessel.getTankList();

		for (i = 0; i < TankList.size(); i++) {
			TankInfo TankCust = TankList.get(i);
			if (TankCust.getTkName().length() == 0)
				continue;
			if ("$".equals(TankCust.getTkName().substring(0, 1))) {
				// Only the integer part of density is tested, so a density of 0.9 stores the raw
				// capacity as the weight.
				if ((int) TankCust.getDensity() > 0) {
					StabilityOld.a[i].w = TankCust.getCapacity() * TankCust.getDensity();
				} else {
					StabilityOld.a[i].w = TankCust.getCapacity();
				}
				StabilityOld.a[i].vol = 100f;
			}
		}

		StabilityOld.a[601].w = sVessel.getPVesselDTO().getLightWgt();
		StabilityOld.a[601].lg = sVessel.getPVesselDTO().getLightLcg();
		StabilityOld.a[601].vg = sVessel.getPVesselDTO().getLightVcg();

	}

	public static int GetFixNumber(double nVal) {
		int outResult = 0;
		// new BigDecimal(double) is exact, and intValue truncates toward zero: 3.99 gives 3 and
		// −2.5 gives −2. NaN or infinity makes the constructor throw NumberFormatException.
		outResult = (new BigDecimal(nVal)).intValue();
		return outResult;
	}
	
	public void GetFreeSurface(Vessel sVessel, int tindex) {
		List<TankInfo> TankList = sVessel.getTankList();
		TankInfo TankCust = TankList.get(tindex);

		int ax, i;
		TankVolume tkvm, tkvm1;
		float e;
		// Tanks whose table entry at getNoTkVol has zero volume, or whose names start with "$",
		// are left untouched.
		if(((TankVolume) TankCust.getTankVolume().get(TankCust.getNoTkVol())).getVolumn() == 0 ||
				"$".equals(TankCust.getTkName().substring(0, 1))) return;
		// filled volume scaled to the tank capacity units
		ax = (int) (((StabilityOld.a[tindex].w / StabilityOld.a[tindex].sg) * 10) );

		// At or above capacity, weight is clamped to cap·sg/10, and centres come from the
		// getNoTkVol entry with no free-surface moment. Example: w=45 and sg=1.5 give ax=300.
		if (ax >= StabilityOld.tk[tindex].cap) {
			StabilityOld.a[tindex].w = (StabilityOld.tk[tindex].cap * StabilityOld.a[tindex].sg) / 10;
			StabilityOld.a[tindex].vol = 100f;
			StabilityOld.a[tindex].vg = ((TankVolume) TankCust.getTankVolume().get(TankCust.getNoTkVol())).getTVCG();
			StabilityOld.a[tindex].lg = ((TankVolume) TankCust.getTankVolume().get(TankCust.getNoTkVol())).getTLCG();
			StabilityOld.a[tindex].tg = ((TankVolume) TankCust.getTankVolume().get(TankCust.getNoTkVol())).getTTCG();
			StabilityOld.a[tindex].f = 0f;
		} else {
			if (ax != 0) {
				// Finds the first entry 1..19 whose volume is at least ax. If none qualifies, the
				// method returns and leaves a[tindex] unchanged.
				for(i = 1; i <= 19; i++) {
					if(ax > ((TankVolume) TankCust.getTankVolume().get(i)).getVolumn()) continue;
					else break;
				}
				if (i > 19) return;
			
				StabilityOld.a[tindex].vol = (float) ax / StabilityOld.tk[tindex].cap * 100;
				tkvm = (TankVolume) TankCust.getTankVolume().get(i-1);
				tkvm1 = (TankVolume) TankCust.getTankVolume().get(i);
				// linear interpolation between the two bracketing volume entries
				e = (ax - tkvm.getVolumn()) / (tkvm1.getVolumn() - (tkvm.getVolumn()));
				StabilityOld.a[tindex].vg = tkvm.getTVCG() + ((tkvm1.getTVCG() - tkvm.getTVCG()) * e) / 100f;
				StabilityOld.a[tindex].lg = tkvm.getTLCG() + ((tkvm1.getTLCG() - tkvm.getTLCG()) * e) / 100f;
				StabilityOld.a[tindex].tg = tkvm.getTTCG() + ((tkvm1.getTTCG() - tkvm.getTTCG()) * e) / 100f;
				
				// At 98% full or more the free-surface moment is zeroed. Below that it is
				// interpolated and scaled by sg.
				if (StabilityOld.a[tindex].vol >= 98) StabilityOld.a[tindex].f = 0;
				else
					StabilityOld.a[tindex].f = (tkvm.getTFSM() + (tkvm1.getTFSM() - tkvm.getTFSM()) * e) * StabilityOld.a[tindex].sg;
			} else {
				// An ax of zero clears volume, centres and free-surface moment.
				StabilityOld.a[tindex].vol = 0;
				StabilityOld.a[tindex].vg = 0;
				StabilityOld.a[tindex].lg = 0;
				StabilityOld.a[tindex].tg = 0;
				StabilityOld.a[tindex].f = 0;
			}
		}
	}
	
	/**
	 * Float.toString switches to E notation below 1e-3 or from 1e7 upward, and both ranges return
	 * "0". For example 0.0005f gives "0", while 12.5f with fmt gives "12.50".
	 */
	public static String getDecimalE(DecimalFormat df,float no) {
		String number = String.valueOf(no);
		String[] str = number.split("E");
		if(str.length >1){
			return "0";
		}else{
			return df.format(Float.parseFloat(str[0]));
		} 
	}
	
	/**
	 * Same E-notation test as above, but returns the parsed float rather than a formatted string.
	 */
	public static Float getDecimalEf(DecimalFormat df,float no) {
		String number = String.valueOf(no);
		String[] str = number.split("E");
		if(str.length >1){
			return 0.00f;
		}else{
			return Float.parseFloat(str[0]);
		} 
	}
	
	public static Float getDecimalE(DecimalFormat df,float no,int persent) {
		// Divides before testing, so no=250 and persent=100 give 2.5.
		String number = String.valueOf(no/persent);
		String[] str = number.split("E");
		if(str.length >1){
			return 0.00f;
		}else{
			return Float.parseFloat(str[0]);
		} 
	}
	
	public static double getDf(double number,int decimal) {
		float squre = pow(10,decimal);
		// Rounds by adding 0.5 and truncating toward zero. 1.236 at 2 decimals gives 124/100 =
		// 1.24, but −1.236 gives −123/100 = −1.23.
		number = (int)(number*squre +0.5) / squre;
		return number;
	}
	/**
	 * Integer power by recursion, expecting n ≥ 0: 10 to the power 2 is 10·10·1 = 100.
	 */
	private static int pow(int x, int n){ 
	    if(n==0) return 1; 
	    return x*pow(x,n-1); 
	}

	/**
	 * Overwrites all seven fields of a[fi] with compartment fi from Stability.comparts, so the two
	 * arrays must share the same indexing.
	 */
	public static void setCompart(int fi) {

		Stability.TypeCargo cargo = Stability.comparts[fi];
		StabilityOld.a[fi].f = cargo.fsm;
		StabilityOld.a[fi].lg = cargo.lcg;
		StabilityOld.a[fi].vg = cargo.vcg;
		StabilityOld.a[fi].tg = cargo.tcg;
		StabilityOld.a[fi].sg = cargo.sg;
		StabilityOld.a[fi].vol = cargo.volume;
		StabilityOld.a[fi].w = cargo.weight;
	}
}
