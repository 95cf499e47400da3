/*
 * Computes the forward blind zone seen from the conning position of the current vessel and
 * publishes the results to the static Visibility fields. calVisibilityMain first copies drafts and
 * view parameters into Visibility through initialVisibility, then takes a baseline blind length
 * from the hull check point alone. When Stability reports cargo weight, it walks the bays from the
 * first up to the bridge hatch's end bay, finds each bay's tallest deck stack and its high-cube
 * count, and projects the line of sight over that stack down to sea level. The bay whose shadow
 * reaches furthest past the reference length is checked against the IMO, Panama and Suez
 * requirements, and the published value is raised to the cargo-free baseline if it falls below it.
 */
package com.evratia.client.plan.stability.logic;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisSlot;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.obj.Visibility;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.server.plan.domain.VContainer;

/**
 * 
 * 시야확보 본선/외국선박 주요 (슬롯방식)
 *
 * Function : 시야확보 계산
 */
public class calVisibility {
	
	/**
	 * Both arrays are indexed by bay index, so a vessel with 200 or more bays would overflow them;
	 * BayDeckTier holds the stack height in tiers counted from the top of the tier table, and
	 * BayDeckTIdx holds the tier index where that height was found.
	 */
	private int[] 		BayDeckTier = new int[200]; 
	private int[] 		BayDeckTIdx = new int[200]; 

	/**
	 * BayDeckHQ is the high-cube count of the bay's tallest row, chosen from the per-row counts in
	 * BayDeckHQST (bay by row, so at most 31 rows).
	 */
	private int[] 		BayDeckHQ = new int[200]; 
	private int[][] 	BayDeckHQST = new int[200][31];			
	private double[] 	BayDeckLCG = new double[200]; 
	/**
	 * Distance from the view point to the fore end of the bay, derived from the midship-based deck
	 * LCG; only bays where it is positive get further values.
	 */
	private double[] 	BayDeckPos = new double[200]; 
	private double[] 	BayDeckForePos = new double[200]; 

	private double[] 	BayDeckADraft = new double[200]; 

	private double[] 	BayDeckHGTKEEL = new double[200]; 
	private double[] 	BayDeckHGTSEA = new double[200]; 

	/**
	 * BayDeckViewVP is where the sight line over the stack meets the sea, and BayDeckViewAble is
	 * how far that point lies beyond VPLen.
	 */
	private double[] 	BayDeckViewVP = new double[200]; 
	private double[] 	BayDeckViewAble = new double[200]; 

	private int 		VPBay;				// Recommend 시야확보 Bay

	private double 		Lpp = 0;
	private double 		Loa = 0;
	private double 		MidLen = 0;					// Lpp/2 의 해당거리
	
	private double 		VPLen = 0;					// Lpp - VPDistance 의 해당거리

	private double 		KeelHGT = 0;				// Keel Height (Bay의 Deck Tier 이용)
	private double 		VPDraft = 0;				// View Point / Draft Elevate - 조타실 기준
	private double 		VPHGTSea = 0;				// View Point / Sea Level			
	
	private double 		GAPHQHGT = 0;				// HQ Row 상단에 컨테이너 적재시 갭
	
	/**
	 * Running maximum over the bay loop; the index starts at -1 and stays there unless some bay
	 * gives a positive BayDeckViewAble.
	 */
	private int 		DeckViewMaxBIdx;
	private int 		DeckViewMaxBTierIdx;
	private double 		BayDeckViewMax = 0;

	private final static double CNTR_HEIGHT = 2.591;	// 컨테이너 높이
	private final static double NormalHeight = 2.620;
	private final static double HicubicHeight = 2.920;
	private final static double CLen20Width = 6.058;	// Container 20ft 길이 (Margin포함)
	private final static double CLen40Width = 12.192;	// Container 40ft 길이 (Margin포함)

	///#region public void calVisibilityMain()
	/// <summary>
	/// 시야확보(Blind Zone) 계산 - 조타실과 Bay 거리 
	/// </summary>
	public void calVisibilityMain () {
		// Used only when the vessel's own FP-to-FE distance is not positive.
		double fp2fe = 5.0;		// FP - FE 거리 기본값

		Vessel sVessel = OasisDataManager.getMyVessel();
		
		Lpp = sVessel.getPVesselDTO().getLbp();
		Loa = sVessel.getPVesselDTO().getLoa();
		
		
		// Must run before getBlindLengthWithoutCargo, which reads ViewDistance, ViewHeight and
		// FPFE from Visibility.
		initialVisibility(sVessel);
		
				
		if(Stability.cargoWeight != 0){	
			// Called before the bay loop because it also clears the running maximum and MaxBayIdx,
			// which the loop then refills.
			float Blindlengthwithoutcargo = getBlindLengthWithoutCargo();

			// Extra height added per high-cube box: 2.920 - 2.620 = 0.300.
			GAPHQHGT = HicubicHeight - NormalHeight;


			Hatch hatch = null;
			
			hatch = sVessel.getHatch(sVessel.getDVesselDTO().getBridgePos());
			// Without a bridge hatch the method ends here and Visibility.MaxVisibility keeps its
			// previous value.
			if(hatch == null)return;
			
			VPBay = hatch.getEndBay();
			
			Bay tBay = (Bay) sVessel.getBayList().get(VPBay);

			MidLen = Lpp / 2;
			// With a known FP-to-FE distance the reference length is based on Lpp; otherwise it is
			// based on Loa less the 5.0 default.
			if (sVessel.getPVesselDTO().getFp2fe() > 0) {
				VPLen = Lpp - Visibility.ViewDistance + sVessel.getPVesselDTO().getFp2fe();
			} else {
				VPLen = Loa - (Visibility.ViewDistance + fp2fe);
			}

			
			// Linear draft interpolation between FP and AP drafts at the fraction (Lpp -
			// ViewDistance)/Lpp, giving the eye height above the sea in VPHGTSea.
			VPDraft = Stability.draftFP	+ (Lpp - Visibility.ViewDistance) / Lpp * (Stability.draftAP - Stability.draftFP);
			VPHGTSea = Visibility.ViewHeight - VPDraft;
			
			

			BayDeckViewMax = 0;
			DeckViewMaxBIdx = -1;
			DeckViewMaxBTierIdx = 0;

			int iTier = 0;
			
			// The bound is inclusive, so the bridge hatch's end bay is evaluated too.
			for (int xx=0; xx<=VPBay; xx++) {
				Bay BayCust = (Bay) sVessel.getBayList().get(xx);

				if (BayCust.getDeckTierList().size()>0){
					Tier tier = (Tier) BayCust.getDeckTierList().get(BayCust.getDeckTierList().size()-1);
					// The keel-based height comes from the bay's last deck tier; a bay with no
					// deck tiers reuses the value left by the previous bay.
					KeelHGT = Double.parseDouble(tier.getVcg()) / 100 - 1.16595;
				}

				
				BayDeckHQ[xx] = 0;			// HQ 컨테이너 갯수
				BayDeckTier[xx] = 0;		// 컨테이너 적재 최상단 Tier idx
				
				for (int zz = 0; zz < sVessel.getDVesselDTO().getMaxRow(); zz++) {
					BayDeckHQST[xx][zz] = 0;
					
					for (int yy = 0; yy < sVessel.getDVesselDTO().getMaxDeckTier(); yy++) {
						

						if (BayCust.getCells()[zz][yy] > 0) {
							
							Cell cell = BayCust.getSlot(zz, yy);
							OasisSlot oslot = OasisDataManager.getOslot(cell);
							VContainer cntr = oslot.getContainer();
							
							if(cntr==null){
								continue;
							}
							
							// Converts the container's tier to a height count from the top, so a
							// higher stack gives a larger iTier.
							iTier = sVessel.getDVesselDTO().getMaxDeckTier() - BayCust.getTierIdx(cntr.tier);

							if (	(CntrProperty.SIZE_HIGH.equals(cntr.size)) ||
									(CntrProperty.SIZE_45FT.equals(cntr.size)) ||
									(CntrProperty.SIZE_DX.equals(cntr.size)) ||
									(CntrProperty.SIZE_20HC.equals(cntr.size))){	// HighCube
								BayDeckHQST[xx][zz] += 1;
							}

							// Max Tier 보관(컨테이너 최상단)
							if (BayDeckTier[xx] < iTier) {
								BayDeckTier[xx] = iTier;
								BayDeckTIdx[xx] = yy;
							}
						}
						
					}
				}
				
				// Row별 첫 적재 컨테이너 기준 최대 Tier 수
				int xTcnt = 0, xPTcnt = 0;
				for (int zz = 0; zz < sVessel.getDVesselDTO().getMaxRow(); zz++) {
					for (int yy = 0; yy < sVessel.getDVesselDTO().getMaxDeckTier(); yy++) {
						if (BayCust.getCells()[zz][yy] > 0) {
							
							Cell cell = BayCust.getSlot(zz, yy);
							OasisSlot oslot = OasisDataManager.getOslot(cell);
							VContainer cntr = oslot.getContainer();
							
							if(cntr==null){
								continue;
							}
							xPTcnt = sVessel.getDVesselDTO().getMaxDeckTier() - yy;
							if (xPTcnt > xTcnt) {
								xTcnt = xPTcnt;
							}
							break;
						}
					}
				}

				// 최상단 적재 Row의 HQ 갯수
				for (int zz = 0; zz < sVessel.getDVesselDTO().getMaxRow(); zz++) {
					// Only containers at or above the tallest height qualify, so BayDeckHQ takes
					// the largest high-cube count among the rows that reach the top, ties included
					// through the >= test.
					for (int yy = 0; yy < sVessel.getDVesselDTO().getMaxDeckTier(); yy++) {
						if (BayCust.getCells()[zz][yy] > 0) {
							
							Cell cell = BayCust.getSlot(zz, yy);
							OasisSlot oslot = OasisDataManager.getOslot(cell);
							VContainer cntr = oslot.getContainer();
							
							if(cntr==null){
								continue;
							}
							xPTcnt = sVessel.getDVesselDTO().getMaxDeckTier() - yy;
							if (xPTcnt >= xTcnt) {	// MAX.TIER
								if (BayDeckHQST[xx][zz] >= BayDeckHQ[xx]) {
									// 가장 높은 Row Slot 갯수
									BayDeckHQ[xx] = BayDeckHQST[xx][zz];
								} 
							} 
						}
					}
				}
				
			// Keel에서 부터의 Deck Tier Height ... 2.62 (20ft Container Cell Height 2.591)
				
				
				BayDeckLCG[xx] = Double.parseDouble(BayCust.getLcgDeck());
				
				// Shifts the deck LCG by Lpp/2 when the LCG table is not midship-based, so
				// positive values lie on one side of midship.
				BayDeckLCG[xx] = convertToMidbase( ( !TableBasis.getInstance().isUseMidShipInStowageLCG()), BayDeckLCG[xx]);

				// Both sign branches give MidLen + LCG + half box length - ViewDistance, since
				// -|LCG| equals LCG when LCG <= 0; e.g. MidLen 150, LCG 100, 40ft, ViewDistance
				// 250 gives 150 + 100 + 6.096 - 250 = 6.096.
				if (BayDeckLCG[xx] > 0) {
					if(("20").equals(BayCust.getBaySize())){
						BayDeckPos[xx] = (MidLen + BayDeckLCG[xx] + CLen20Width/2)	// 20FT -> FE
								- Visibility.ViewDistance;
					}else{
						BayDeckPos[xx] = (MidLen + BayDeckLCG[xx] + CLen40Width/2)	// 40FT -> FE
								- Visibility.ViewDistance;
					}
				} else {
					if(("20").equals(BayCust.getBaySize())){
						BayDeckPos[xx] = MidLen - Math.abs(BayDeckLCG[xx]) + CLen20Width/2	// 20FT -> FE
								- Visibility.ViewDistance;
					}else {
						BayDeckPos[xx] = MidLen - Math.abs(BayDeckLCG[xx]) + CLen40Width/2	// 40FT -> FE
								- Visibility.ViewDistance;
					}
				}

				if (BayDeckPos[xx] > 0) {							// 초과된 길이를 적용
					BayDeckForePos[xx] = VPLen - BayDeckPos[xx];	// FP - Bay Length
					// Draft Elevate (조타실과 동일한 거리 기준)
					BayDeckADraft[xx] = Stability.draftFP	+ BayDeckForePos[xx] / Lpp * (Stability.draftAP - Stability.draftFP);

					BayDeckHGTKEEL[xx] = KeelHGT						// 기본 + Tier Height + HQ 갭
							+ BayDeckTier[xx] * NormalHeight
							+ BayDeckHQ[xx] * GAPHQHGT;

					BayDeckHGTSEA[xx] = BayDeckHGTKEEL[xx] - BayDeckADraft[xx];	// Bridge Draft 조정
					// Similar triangles: Pos + Pos*H/(E - H) equals Pos*E/(E - H); with Pos 100,
					// eye E 30 and stack top H 20 the sight line meets the sea at 300, and with
					// VPLen 100 the view-able excess is 200.
					BayDeckViewVP[xx] = BayDeckPos[xx] + (BayDeckPos[xx] * BayDeckHGTSEA[xx]) / (VPHGTSea	- BayDeckHGTSEA[xx]);
					
					BayDeckViewAble[xx] = BayDeckViewVP[xx] - VPLen;

					// Strictly greater, so the earliest bay wins a tie.
					if (BayDeckViewMax < BayDeckViewAble[xx]) {
						DeckViewMaxBIdx = xx;
						DeckViewMaxBTierIdx = BayDeckTIdx[xx];
						BayDeckViewMax = BayDeckViewAble[xx];
					}
				}
			}
			
			
			// ==========================================
			// 시야확보 Recommendation
			// ==========================================
			Visibility.MaxBayTierIdx = DeckViewMaxBTierIdx;
			Visibility.MaxVisibility = BayDeckViewMax;
			// Any applicable requirement that is met sets the same bay index, so the result is the
			// max bay whenever at least one check for the selected TYPE passes.
			Visibility.MaxBayIdx = -1;					// 모든 요구치를 만족 못하는 경우...

			if (Visibility.MaxVisibility > 0) {
				// A null TYPE or "A" checks all three requirements; "I", "P" and "S" check only
				// IMO, Panama or Suez, and a requirement of zero or less is skipped.
				if (Visibility.IMOREQ > 0 && (Visibility.TYPE == null || "A".equals(Visibility.TYPE) || "I".equals(Visibility.TYPE))) {
					if (Visibility.MaxVisibility >= Visibility.IMOREQ) {
						Visibility.MaxBayIdx = DeckViewMaxBIdx;
					}
				}

				if (Visibility.TYPE == null || "A".equals(Visibility.TYPE) || "P".equals(Visibility.TYPE)) {
					if (Visibility.PANAMAREQ > 0) {
						if (Visibility.MaxVisibility >= Visibility.PANAMAREQ) {
							Visibility.MaxBayIdx = DeckViewMaxBIdx;
						}
					}
				}

				if (Visibility.TYPE == null || "A".equals(Visibility.TYPE) || "S".equals(Visibility.TYPE)) {
					if (Visibility.SUEZREQ > 0) {
						if (Visibility.MaxVisibility >= Visibility.SUEZREQ) {
							Visibility.MaxBayIdx = DeckViewMaxBIdx;
						}
					}
				}
			}
			// MaxBayIdx is left as set above even when the baseline replaces the value.
			if (Visibility.MaxVisibility < Blindlengthwithoutcargo){
				Visibility.MaxVisibility =  Blindlengthwithoutcargo;
			}
				
		} else {			// Cargo Ballast Only 경우..
			// With no cargo weight only the hull check point is evaluated, which also resets
			// MaxBayIdx to -1.
			Visibility.MaxVisibility = getBlindLengthWithoutCargo();
		}
	}
	///#endregion
	
	///#region getBlindLengthWithoutCargo
	private float getBlindLengthWithoutCargo() {
		// Draft at the view point from the AP draft plus trim scaled by ViewDistance/Lpp;
		// ViewCondingLevel is the eye height above the sea there.
		float conningDraft = (float) (Stability.draftAP + ((Stability.trims * Visibility.ViewDistance) / Lpp));
		float ViewCondingLevel = (float) (Visibility.ViewHeight - conningDraft);
		// Without an AP frame index the baseline is 0 and the running maximum fields are left
		// untouched.
		if (Stability.APIndex == -1) {
			return 0;
		} else {
			float APDistance = Stability.frames.get(Stability.APIndex).frameDistanceFromAP;
			// Position of the check point, which is FPFE aft of the ship's fore end, counted on
			// the same axis as ViewDistance; CPHEIGHT of 0 falls back to the moulded depth.
			float CheckPoint_FE = (float) (Loa - Visibility.FPFE - APDistance);
			float CheckPointHeight = (float) (Visibility.CPHEIGHT == 0 ? OasisDataManager.getMyVessel().getPVesselDTO().getDepth() : Visibility.CPHEIGHT);
			float CheckPointLevel = (float) (Stability.draftAP + ((Stability.trims * CheckPoint_FE) / Lpp));
			float CheckPoint_Sealv = (float) (CheckPointHeight - CheckPointLevel);
			
			float BlindLength = (float) (CheckPoint_FE - Visibility.ViewDistance);
			// Same similar-triangle projection as the bay loop: the shadow beyond the check point
			// is BlindLength*h/(eye - h), where h is the check point's height above the sea.
			float BLIndicatedTemp = ((BlindLength * CheckPoint_Sealv) / (ViewCondingLevel - CheckPoint_Sealv));
			// Resets the maximum trackers so the bay loop in calVisibilityMain starts from zero.
			BayDeckViewMax = 0;
			DeckViewMaxBIdx = -1;
			DeckViewMaxBTierIdx = 0;
			Visibility.MaxBayIdx = -1;
			return BLIndicatedTemp;
		}
	}
	///#endregion
	
	///#region initialVisibility
	private void initialVisibility( Vessel sVessel) {
		// Copies the current drafts and the vessel's view-point and requirement values into
		// Visibility, where the rest of the calculation reads them.
		Visibility.AftDraft = Stability.draftAP;
		Visibility.ForeDraft = Stability.draftFP;
		Visibility.ViewDistance = sVessel.getPVesselDTO().getVpDistance();
		Visibility.ViewHeight = sVessel.getPVesselDTO().getVpHeight();
		Visibility.FPFE = sVessel.getPVesselDTO().getFp2fe();
		Visibility.IMOREQ = sVessel.getPVesselDTO().getVisbilityIMO();
		Visibility.SUEZREQ = sVessel.getPVesselDTO().getVisbilitySuez();
		Visibility.PANAMAREQ = sVessel.getPVesselDTO().getVisbilityPanama();
	}
	///#endregion

	///#region convertToMidbase
	/// <summary>
	/// Midship 기준 좌표로 변환
	/// </summary>
	/// <param name="isUseMidShip">Mid 환산을 하는지의 여부</param>
	/// <param name="lcg">현재 LCG 좌표</param>
	/// <returns>Mid 환산된 LCG좌표 값</returns>
	private double convertToMidbase( boolean isUseMidShip, double lcg ) {
		double result = lcg;
		
		// Subtracts half of Lpp to move an LCG measured from the aft reference to a midship
		// origin.
		if ( isUseMidShip ) {
			result = lcg - ( Lpp / 2.0 );
		}
		
		return result;
	}
	///#endregion
	
}
