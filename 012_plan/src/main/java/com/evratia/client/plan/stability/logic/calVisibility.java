/*
 * Computes the forward blind length from the bridge for the current stowage and writes it, with
 * the worst bay, into static fields of Visibility. calVisibilityMain first copies view data and
 * visibility limits into Visibility through initialVisibility. It then either uses the empty-ship
 * sightline from getBlindLengthWithoutCargo, or walks each bay up to the bridge hatch, sizing its
 * deck stack and projecting a sightline over it. Per-bay working values live in instance arrays
 * and fields that the bay loop rewrites. Drafts, trim and cargo weight are read from static
 * Stability fields, which must be current before the call.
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

public class calVisibility {

	/************************************************************
	 * 일반적인 상태의 시야계산
	 ************************************************************/

	public void calVisibilityMain() {

		// Fallback forward-end offset in metres, used only when the vessel's own Fp2fe is not
		// positive.
		double fp2fe = 5;

		Vessel sVessel = OasisDataManager.getMyVessel();

		Lpp = sVessel.getPVesselDTO().getLbp(); // Length Perpendiculars
												// L.B.P.
		Loa = sVessel.getPVesselDTO().getLoa(); // Length Over all = L.O.A.

		// Must run first: ViewDistance, ViewHeight and FPFE read below come from the Visibility
		// fields it fills.
		this.initialVisibility(sVessel);

		if (Stability.cargoWeight != 0) {

			// Computed before the bay loop to serve as a floor for the result; the call also
			// clears the running maximum and MaxBayIdx.
			float NoCargoVP = getBlindLengthWithoutCargo();

			// 하이큐브 추가 높이 (2.92 - 2.62)
			GAPHQHGT = 0.2999999999999998;
			// The bridge hatch bounds the scan; with no hatch the method returns and
			// Visibility.MaxVisibility keeps its earlier value.
			Hatch hatch = sVessel.getHatch(sVessel.getDVesselDTO().getBridgePos());
			if (hatch == null)
				return;
			VPBay = hatch.getEndBay();

			Bay bay = sVessel.getBayList().get(VPBay);
			MidLen = Lpp / 2;

			// The vessel's Fp2fe is added when positive. Otherwise the local 5 m is used.
			if (sVessel.getPVesselDTO().getFp2fe() > 0) {
				VPLen = Lpp - Visibility.ViewDistance + sVessel.getPVesselDTO().getFp2fe();
			} else {
				VPLen = Loa - (Visibility.ViewDistance + fp2fe);
			}

			// Draft at the viewpoint by linear interpolation from the FP draft; e.g. Lpp 300,
			// ViewDistance 60, draftFP 10 and draftAP 12 give 10 + 0.8 × 2 = 11.6.
			VPDraft = Stability.draftFP + ((Lpp - Visibility.ViewDistance) / Lpp * (Stability.draftAP - Stability.draftFP));
			VPHGTSea = Visibility.ViewHeight - VPDraft;

			BayDeckViewMax = 0;
			DeckViewMaxBIdx = -1;
			DeckViewMaxBTierIdx = 0;
			int iTier = 0;
			// Only bays from index 0 through the bridge hatch's end bay are scanned; that index
			// must stay below 200, the array size.
			for (int i = 0; i <= VPBay; i++) {
				Bay BayCust = sVessel.getBayList().get(i);
				if (BayCust.getDeckTierList().size() > 0) {
					Tier tier = BayCust.getDeckTierList().get(BayCust.getDeckTierList().size() - 1);
					// Keel height comes from the top deck tier's VCG scaled by 1/100 with a fixed
					// offset; a bay without deck tiers keeps the previous bay's value.
					KeelHGT = Double.parseDouble(tier.getVcg()) / 100 - 1.16595;
				}

				/* init */
				BayDeckHQ[i] = 0;
				BayDeckTier[i] = 0; // deck last tier_count
				for (int ir = 0; ir < sVessel.getDVesselDTO().getMaxRow(); ir++) {
					BayDeckHQST[i][ir] = 0;
					for (int it = 0; it < sVessel.getDVesselDTO().getMaxDeckTier(); it++) {
						// A positive cell value marks a real slot; the row count must not exceed
						// 31, the second dimension of BayDeckHQST.
						if (BayCust.getCells()[ir][it] > 0) {
							Cell cell = BayCust.getSlot(ir, it);
							OasisSlot oslot = OasisDataManager.getOslot(cell);
							VContainer cntr = oslot.getContainer();
							if (cntr != null) {

								// Converts the container's tier into a count from the top deck
								// tier, so a larger value means a taller stack; the per-bay
								// highest value and its tier index are kept.
								iTier = sVessel.getDVesselDTO().getMaxDeckTier() - BayCust.getTierIdx(cntr.tier);
								if (CntrProperty.SIZE_HIGH.equals(cntr.size)
										|| CntrProperty.SIZE_45FT.equals(cntr.size)
										|| CntrProperty.SIZE_DX.equals(cntr.size)
										|| CntrProperty.SIZE_20HC.equals(cntr.size)) {
									BayDeckHQST[i][ir]++; // count
								}

								if (BayDeckTier[i] < iTier) {
									BayDeckTier[i] = iTier;
									BayDeckTIdx[i] = it;
								}
							}
						}
					}
				}
				// Finds the tallest row stack, measured from the first occupied tier index in each
				// row; the break leaves the tier loop after that first container.
				int xTcnt = 0;
				int xPTcnt = 0;
				for (int ir = 0; ir < sVessel.getDVesselDTO().getMaxRow(); ir++) {
					for (int it = 0; it < sVessel.getDVesselDTO().getMaxDeckTier(); it++) {
						if (BayCust.getCells()[ir][it] > 0) {
							Cell cell = BayCust.getSlot(ir, it);
							OasisSlot oslot = OasisDataManager.getOslot(cell);
							VContainer cntr = oslot.getContainer();
							if (cntr != null) {
								xPTcnt = sVessel.getDVesselDTO().getMaxDeckTier() - it;
								if (xPTcnt > xTcnt)
									xTcnt = xPTcnt;
								break;
							}
						}
					}
				}
				for (int ir = 0; ir < sVessel.getDVesselDTO().getMaxRow(); ir++) {
					for (int it = 0; it < sVessel.getDVesselDTO().getMaxDeckTier(); it++) {
						if (BayCust.getCells()[ir][it] > 0) {
							Cell cell = BayCust.getSlot(ir, it);
							OasisSlot oslot = OasisDataManager.getOslot(cell);
							VContainer cntr = oslot.getContainer();
							if (cntr != null) {
								xPTcnt = sVessel.getDVesselDTO().getMaxDeckTier() - it;
								// Takes the largest high-cube count among rows whose containers
								// reach the tallest stack, so the extra height follows the tallest
								// row rather than the bay total.
								if (xPTcnt >= xTcnt && BayDeckHQST[i][ir] >= BayDeckHQ[i])
									BayDeckHQ[i] = BayDeckHQST[i][ir];
							}
						}
					}
				}

				BayDeckLCG[i] = Double.parseDouble(BayCust.getLcgDeck());

				//LCG가 Midbase일때는 Lpp/2 빼준다.
				BayDeckLCG[i] = convertToMidbase(!TableBasis.getInstance().isUseMidShipInStowageLCG(), BayDeckLCG[i]);

				// Adds half a bay length, 3.029 m for a "20" bay and 6.096 m otherwise, then
				// subtracts ViewDistance; both branches give the same number because -|x| equals x
				// when x is not positive.
				if (BayDeckLCG[i] > 0) {
					if ("20".equals(BayCust.getBaySize()))
						BayDeckPos[i] = MidLen + BayDeckLCG[i] + 3.029 - Visibility.ViewDistance;
					else
						BayDeckPos[i] = MidLen + BayDeckLCG[i] + 6.096 - Visibility.ViewDistance;
				} else {
					if ("20".equals(BayCust.getBaySize()))
						BayDeckPos[i] = MidLen - Math.abs(BayDeckLCG[i]) + 3.029 - Visibility.ViewDistance;
					else
						BayDeckPos[i] = MidLen - Math.abs(BayDeckLCG[i]) + 6.096 - Visibility.ViewDistance;
				}

				/* 전망대 위치에서 선수 방향 거리 계산 */
				if (BayDeckPos[i] > 0) {
					// Only bays lying ahead of the viewpoint are projected; BayDeckForePos sets
					// where along Lpp the bay's draft is interpolated.
					BayDeckForePos[i] = VPLen - BayDeckPos[i];

					/* 해당 Bay 위치의 FP/AP 흘수에 따른 흘수 계산 */
					BayDeckADraft[i] = Stability.draftFP + (BayDeckForePos[i] / Lpp) * (Stability.draftAP - Stability.draftFP);

					/* Keel 기준 갑판 적재 높이 */
					BayDeckHGTKEEL[i] = KeelHGT + (BayDeckTier[i] * NormalHeight) + ((BayDeckHQ[i]) * GAPHQHGT);
					BayDeckHGTSEA[i] = BayDeckHGTKEEL[i] - BayDeckADraft[i]; // 해면 높이

					/* BAY 위치의 갑판면 가시거리를 계산 */
					BayDeckViewVP[i] = BayDeckPos[i] + BayDeckPos[i] * (BayDeckHGTSEA[i] / (VPHGTSea - BayDeckHGTSEA[i]));

					/* 갑판면 차폐 길이 산출 */
					BayDeckViewAble[i] = BayDeckViewVP[i] - VPLen;
					// The view line above follows similar triangles: an eye at height H over a
					// stack h high at distance d meets the sea at d·H/(H−h), e.g. d 100, h 20, H
					// 30 gives 300 m, and 300 − VPLen is the blind length kept when largest.
					if (BayDeckViewMax < BayDeckViewAble[i]) {
						DeckViewMaxBIdx = i;
						DeckViewMaxBTierIdx = BayDeckTIdx[i];
						BayDeckViewMax = BayDeckViewAble[i]; // 계산상 최대전방차폐길이
					}
				}
			}

			Visibility.MaxBayTierIdx = DeckViewMaxBTierIdx;
			Visibility.MaxVisibility = BayDeckViewMax;

			Visibility.MaxBayIdx = -1;
			// MaxBayIdx flags the worst bay only when the maximum meets a limit that applies: IMO
			// for TYPE I, Panama for P, Suez for S, all three for A or null; a limit of zero is
			// ignored.
			if (Visibility.MaxVisibility > 0) {
				if (Visibility.IMOREQ > 0
						&& (Visibility.TYPE == null || "A".equals(Visibility.TYPE) || "I".equals(Visibility.TYPE))) {
					if (Visibility.MaxVisibility >= Visibility.IMOREQ)
						Visibility.MaxBayIdx = DeckViewMaxBIdx;
				}
				if (Visibility.TYPE == null || "A".equals(Visibility.TYPE) || "P".equals(Visibility.TYPE)) {
					if (Visibility.PANAMAREQ > 0 && Visibility.MaxVisibility >= Visibility.PANAMAREQ)
						Visibility.MaxBayIdx = DeckViewMaxBIdx;
				}
				if (Visibility.TYPE == null || "A".equals(Visibility.TYPE) || "S".equals(Visibility.TYPE)) {
					if (Visibility.SUEZREQ > 0 && Visibility.MaxVisibility >= Visibility.SUEZREQ)
						Visibility.MaxBayIdx = DeckViewMaxBIdx;
				}
			}

			// The result never drops below the empty-ship blind length.
			if (Visibility.MaxVisibility < NoCargoVP)
				Visibility.MaxVisibility = NoCargoVP;
		} else {
			// With no cargo weight, the empty-ship sightline is the whole result.
			Visibility.MaxVisibility = getBlindLengthWithoutCargo();
		}
	}

	/**
	 * Projects the sightline from the bridge over a single check point, at CPHEIGHT or at the
	 * vessel depth when CPHEIGHT is 0, taking each draft as the AP draft plus trim scaled by
	 * distance over Lpp; Lpp and Loa must already be set by calVisibilityMain.
	 */
	private float getBlindLengthWithoutCargo() {
		float draftAtConning = (float) (Stability.draftAP + (Stability.trims * Visibility.ViewDistance / Lpp)); // 전망대위치 흘수
		float heightFromWaterLineAtConning = (float) (Visibility.ViewHeight - draftAtConning); // 전망대해면고

		// Without an AP frame index the result is 0, and the maximum trackers below are left
		// unchanged.
		if (Stability.APIndex == -1)
			return 0;

		float apDistance = Stability.frames.get(Stability.APIndex).frameDistanceFromAP; // AP 거리
		// Check point distance from AP: Loa minus the forward-end offset minus the AP frame's
		// distance.
		float checkPointFromAP = (float) (Loa - Visibility.FPFE - apDistance); // AP부터 계산점 거리
		float checkPointHeight = (float) ((Visibility.CPHEIGHT == 0) ? OasisDataManager.getMyVessel().getPVesselDTO()
				.getDepth() : Visibility.CPHEIGHT); // 계산점 높이
		float draftAtCheckPoint = (float) (Stability.draftAP + (Stability.trims * checkPointFromAP / Lpp)); // 계산점위치 흘수
		float heightFromWaterLineAtCheckPoint = checkPointHeight - draftAtCheckPoint; // 계산점해면고
		float length = (float) (checkPointFromAP - Visibility.ViewDistance); // 계산점거리 - 전망대거리
		// Same similar-triangle rule as the bay loop: a sea height of 15 m at a check point 200 m
		// ahead and 35 m at the bridge give 15 × 200 / 20 = 150 m.
		float tempBlindLength = (heightFromWaterLineAtCheckPoint * length / (heightFromWaterLineAtConning - heightFromWaterLineAtCheckPoint)); // 시야계산
		// Resets the trackers so a result without cargo reports no worst bay.
		BayDeckViewMax = 0;
		DeckViewMaxBIdx = -1;
		DeckViewMaxBTierIdx = 0;
		Visibility.MaxBayIdx = -1;
		return tempBlindLength;

	}

	/**
	 * Copies drafts, viewpoint distance and height, forward-end offset and the three visibility
	 * limits from the vessel into Visibility for this run.
	 */
	private void initialVisibility(Vessel sVessel) {
		Visibility.AftDraft = Stability.draftAP;
		Visibility.ForeDraft = Stability.draftFP;
		Visibility.ViewDistance = sVessel.getPVesselDTO().getVpDistance();
		Visibility.ViewHeight = sVessel.getPVesselDTO().getVpHeight();
		Visibility.FPFE = sVessel.getPVesselDTO().getFp2fe();

		Visibility.IMOREQ = sVessel.getPVesselDTO().getVisbilityIMO();
		Visibility.SUEZREQ = sVessel.getPVesselDTO().getVisbilitySuez();
		Visibility.PANAMAREQ = sVessel.getPVesselDTO().getVisbilityPanama();
	}

	//LCG가 Midbase일때는 Lpp/2 빼준다.
	private double convertToMidbase(boolean isUseMidShip, double lcg) {
		double result = lcg;
		// True when the stowage table does not use midship LCGs, so the value is shifted to the
		// midship base; e.g. Lpp 300 and LCG 200 give 50.
		if (isUseMidShip) {
			result =  (lcg - (Lpp / 2));
		}
		return result;
	}

	/**
	 * Per-bay working arrays indexed by bay number, rewritten for each scanned bay.
	 */
	private int[] BayDeckTier = new int[200]; // 갑판위 적재 높이 Tier
	private int[] BayDeckTIdx = new int[200];
	private int[] BayDeckHQ = new int[200]; // 갑판위 적재 하이큐브 개수
	private int[][] BayDeckHQST = new int[200][31]; // 열별 하이큐브 개수
	private double[] BayDeckLCG = new double[200]; // Bay 갑판 LCG
	private double[] BayDeckPos = new double[200]; // Bay 위치 (전망대 기준 거리)
	private double[] BayDeckForePos = new double[200]; // Bay 위치 (선수 방향 거리)
	private double[] BayDeckADraft = new double[200]; // Bay 위치의 흘수
	private double[] BayDeckHGTKEEL = new double[200]; // Keel 기준 갑판 적재 높이(m)
	private double[] BayDeckHGTSEA = new double[200]; // 해면 기준 갑판 적재 높이(m)
	private double[] BayDeckViewVP = new double[200]; // Bay 위치 기준 가시거리(m)
	private double[] BayDeckViewAble = new double[200]; // 전방차폐길이(m)

	private int VPBay;
	private double Lpp = 0; // m Length Perpendiculars L.B.P.
	private double Loa = 0; // m Length Over all = L.O.A.
	private double MidLen = 0; // m Lpp / 2
	private double VPLen = 0; // m 전망대 위치
	private double KeelHGT = 0; // m Keel 기준 갑판 높이
	private double VPDraft = 0; // 전망대 위치 흘수
	private double VPHGTSea = 0; // ViewHeight - VPDraft : 전망대 해면 높이
	private double GAPHQHGT = 0; // 하이큐브 추가 높이(m)

	/**
	 * Stays -1 when no bay ahead of the viewpoint produced a positive blind length.
	 */
	private int DeckViewMaxBIdx; // 최대 차폐 Bay 인덱스
	private int DeckViewMaxBTierIdx; // 최대 차폐 Bay의 Tier 인덱스
	private double BayDeckViewMax = 0; // m ViewAble[i] 최대값

	private static final double CNTR_HEIGHT = 2.591; // 컨테이너 높이(m)
	/**
	 * Per-tier height multiplied by the deck tier count to give the stack height above the keel.
	 */
	private static final double NormalHeight = 2.62; // 2.591 + 0.03
	private static final double HicubicHeight = 2.92; // 하이큐브 높이(m)
	private static final double CLen20Width = 6.058; // 20ft 컨테이너 길이(m)
	private static final double CLen40Width = 12.192; // 40ft 컨테이너 길이(m)

}
