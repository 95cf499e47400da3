/*
 * Estimates the weight and centre of gravity of an unknown dead load from observed drafts, by
 * comparing them with the loading condition already computed into the static Stability fields. The
 * constructor loads vessel data, converts the observed draft-mark readings to perpendicular
 * drafts, and records the heel input. calculateDeadLoad builds a hydrostatic table for the
 * observed trim and finds the two rows that bracket the aft draft. From those rows it interpolates
 * displacement and KMT, and takes the weight as target minus source displacement. Each of LCG, VCG
 * and TCG is the moment required at the target condition, minus the moments of tanks, constants
 * and lightship, divided by that weight.
 */
package com.evratia.client.plan.stability.obj;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calCommon;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.Particular;
import com.evratia.opus.cvp.model.stability.WeightDistribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DeadLoadObject {
	/**
	 * Rows for the observed trim, rebuilt on every calculateDeadLoad call; index i pairs row i of
	 * the bracketing trim tables, so rows must be in the same draft order in every table.
	 */
	private ArrayList<Hydrostatic> interpolatedHydro = new ArrayList<Hydrostatic>();

	private ArrayList<RowCountForTrim> rowCountForTrim = new ArrayList<RowCountForTrim>();

	private ArrayList<Float> arrayDraft = new ArrayList<Float>();

	/**
	 * Zero-trim hydrostatics interpolated at the target displacement; calculateLCG reads only its
	 * LCB and MTC.
	 */
	private Hydrostatic resultHydro = new Hydrostatic();

	// temporary variables...
	private int continueCount;
	/**
	 * Forward minus aft perpendicular draft of the observed condition; getDraftAp reads it, so it
	 * must be set before any row search.
	 */
	private float deadloadTrim;
	/**
	 * When true, hydro LCB and LCF are measured from midship and convertToAPbase shifts them by
	 * half the LBP.
	 */
	private boolean isUseMidShip;
	// temporary variable end...

	// source value
	private float lbp;

	private float sourceDisplacement;

	private float sourceDraftAP;
	private float sourceDraftFP;

	private float sourceGoM;
	/**
	 * Free surface moment, kept as GGo times displacement so it can be divided by a different
	 * displacement later.
	 */
	private float sourceFSM;
	/**
	 * Starboard minus port midship draft, used directly as the heel factor in calculateTCG.
	 */
	private float sourceHeeling;
	private float sourceLCG;
	private float sourceVCG;
	private float sourceTCG;

	// target value
	private float targetDisplacement;
	private float targetDraftAP;
	private float targetDraftFP;

	// result value
	private float resultKMT;
	/**
	 * Target minus source displacement; it is negative when the observed ship is lighter, and each
	 * CG result divides by it, so a zero value gives an infinite or NaN float.
	 */
	private float resultWeight;
	private float resultLCG;
	private float resultVCG;
	private float resultTCG;
	private int maxRowCountPerTrim;

	private Stability stabilityObject;
	private Vessel vessel;
	private Particular particularObject;
	/**
	 * The meaning of prevIndex and resultIndex depends on the last search: rows of
	 * interpolatedHydro after findInterpolatedHydroIndex, rows of the zero-trim table after
	 * findHydroIndex.
	 */
	private int resultIndex;
	private int prevIndex;

	// calculate deadload
	public DeadLoadObject(float obDraftAP, float obDraftFP, float obDraftMidP, float obDraftMidS) {
		// vessel data must be loaded before the draft mark conversion uses it
		initialize();
		setBasicValue(obDraftAP, obDraftFP, obDraftMidP, obDraftMidS);
	}

	private void setBasicValue(float obDraftAP, float obDraftFP, float obDraftMidP, float obDraftMidS) {
		setBasicValueForLcg(obDraftAP, obDraftFP);
		setBasicValueForVcg();
		// Starboard-deeper readings give a positive heel value.
		setBasicValueForTcg(obDraftMidS - obDraftMidP);
	}

	private void initialize() {
		// The static Stability fields read later must already hold a computed condition when this
		// object is built.
		stabilityObject = StabilityManager.getStabilityData();
		vessel = OasisDataManager.getMyVessel();
		particularObject = OasisDataManager.getMyVessel().getPVesselDTO();
		lbp = particularObject.getLbp();

		isUseMidShip = vessel.getTableBasis().isUseMidShipInHydro();

		setRowCountForTrim();
	}

	private void setRowCountForTrim() {
		// Raw map entries; each key is cast to Float below, so any other key type fails with a
		// ClassCastException.
		Set set = vessel.getHydros().entrySet();
		Iterator it = set.iterator();

		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();

			float trim = (Float) e.getKey();
			int size = vessel.getHydros(trim).size();
			RowCountForTrim rc = new RowCountForTrim();
			rc.setTrim(trim);
			rc.setRowCount(size);

			if (maxRowCountPerTrim < size) {
				maxRowCountPerTrim = size;
			}

			rowCountForTrim.add(rc);
		}
	}

	/**
	 * Returns false when no table rows exist or the aft draft is outside the table; the result
	 * fields then keep whatever values they held before.
	 */
	public boolean calculateDeadLoad() {
		// interpolation을 진행한다...
		deadloadTrim = targetDraftFP - targetDraftAP;
		boolean isFound = setHydroData();

		if (isFound) {
			if (!findInterpolatedHydroIndex()) {
				return false;
			}
			// setResultValues must run before setResultHydro, which overwrites prevIndex and
			// resultIndex with indices into the zero-trim table.
			setResultValues();
			setResultHydro();

			resultLCG = calculateLCG();
			resultVCG = calculateVCG();
			resultTCG = calculateTCG();

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Interpolates the zero-trim table by target displacement, bringing LCB and LCF to an AP base
	 * so calculateLCG works in AP coordinates.
	 */
	private void setResultHydro() {
		findHydroIndex(0, targetDisplacement);
		float x1 = ((Hydrostatic) vessel.getHydros(0).get(prevIndex)).getDisplacement();
		float x2 = ((Hydrostatic) vessel.getHydros(0).get(resultIndex)).getDisplacement();
		float basis = targetDisplacement;

		float y1 = ((Hydrostatic) vessel.getHydros(0).get(prevIndex)).getDraft();
		float y2 = ((Hydrostatic) vessel.getHydros(0).get(resultIndex)).getDraft();
		resultHydro.setDraft(calCommon.linearInterpolation(x1, y1, x2, y2, basis));

		y1 = ((Hydrostatic) vessel.getHydros(0).get(prevIndex)).getTpc();
		y2 = ((Hydrostatic) vessel.getHydros(0).get(resultIndex)).getTpc();
		resultHydro.setTpc(calCommon.linearInterpolation(x1, y1, x2, y2, basis));

		y1 = ((Hydrostatic) vessel.getHydros(0).get(prevIndex)).getMtc();
		y2 = ((Hydrostatic) vessel.getHydros(0).get(resultIndex)).getMtc();
		resultHydro.setMtc(calCommon.linearInterpolation(x1, y1, x2, y2, basis));

		y1 = ((Hydrostatic) vessel.getHydros(0).get(prevIndex)).getLcb();
		y1 = convertToAPbase(isUseMidShip, y1);

		y2 = ((Hydrostatic) vessel.getHydros(0).get(resultIndex)).getLcb();
		y2 = convertToAPbase(isUseMidShip, y2);

		resultHydro.setLcb(calCommon.linearInterpolation(x1, y1, x2, y2, basis));

		y1 = ((Hydrostatic) vessel.getHydros(0).get(prevIndex)).getLcf();
		y1 = convertToAPbase(isUseMidShip, y1);

		y2 = ((Hydrostatic) vessel.getHydros(0).get(resultIndex)).getLcf();
		y2 = convertToAPbase(isUseMidShip, y2);

		resultHydro.setLcf(calCommon.linearInterpolation(x1, y1, x2, y2, basis));

		y1 = ((Hydrostatic) vessel.getHydros(0).get(prevIndex)).getKmt();
		y2 = ((Hydrostatic) vessel.getHydros(0).get(resultIndex)).getKmt();
		resultHydro.setKmt(calCommon.linearInterpolation(x1, y1, x2, y2, basis));
	}

	/**
	 * Required TCG is heel times the heeling moment for one degree, divided by displacement.
	 * Example: displacement 20000, GM 1.5, GGo 0.1 give about 558.5 per degree; heel 0.2 gives 0.2
	 * × 558.5 / 20000 ≈ 0.0056.
	 */
	private float calculateTCG() {
		float tempGGo = 0;
		float tempTCG = 0;
		float tempHeelingMoment = 0.0f;

		float totTankTcgMoment = 0;

		float totConstantTcgMoment = 0;
		float lwTcgMoment = 0;

		float totTcgMoment = 0;

		float totWeight = 0;

		// TCG calculate.....
		tempGGo = sourceFSM / targetDisplacement;
		tempTCG = resultKMT - sourceGoM - tempGGo;

		// 경사 모멘트 계산 = displacement*(GM+GGo)*sin 1°
		tempHeelingMoment = (float) (targetDisplacement * (sourceGoM + tempGGo) * Math.sin(Math.PI / 180));// 경사 모멘트...
		tempTCG = sourceHeeling * tempHeelingMoment / targetDisplacement;

		// 1. tank tcg moment sum
		for (int i = 0; i < 600; i++) {
			totTankTcgMoment += (Stability.comparts[i].weight * Stability.comparts[i].tcg);
			totWeight += Stability.comparts[i].weight;
		}

		// 2. constant tcg moment sum
		for (int i = 0; i < vessel.getDeadWgtList().size(); i++) {
			WeightDistribute constant = vessel.getDeadWgtList().get(i);
			// Constant moments are accumulated into the tank total here, so the step 4 sum still
			// counts them once.
			totTankTcgMoment += (constant.getWeight() * constant.getTcg());

			totWeight += constant.getWeight();
		}

		// 3. light weight tcg moment sum
		lwTcgMoment = particularObject.getLightWgt() * particularObject.getLightTcg();

		totWeight += particularObject.getLightWgt();

		float targetWeight = 0;

		// 4. total tcg moment sum
		totTcgMoment = lwTcgMoment + totTankTcgMoment + totConstantTcgMoment;

		// Weight of all known items plus the dead load, which should equal the target
		// displacement.
		targetWeight = totWeight + resultWeight;

		// 5. deadload tcg calculation..(calculated tcg - pre load tcg)*vessel
		// weight
		float tcg = (tempTCG * targetWeight) - totTcgMoment;

		return tcg / resultWeight;
	}

	/**
	 * Required KG is KMT minus the source GM minus GGo at the new displacement. Example: KMT 10.0,
	 * GM 1.5, GGo 0.1 give 8.4.
	 */
	private float calculateVCG() {
		float tempGGo = 0;
		float tempVCG = 0;

		float totTankVcgMoment = 0;

		float totConstantVcgMoment = 0;
		float lwVcgMoment = 0;

		float totVcgMoment = 0;

		float totWeight = 0;

		// VCG calculate.....
		tempGGo = sourceFSM / targetDisplacement;
		tempVCG = resultKMT - sourceGoM - tempGGo;

		// 1. tank vcg moment sum
		for (int i = 0; i < 600; i++) {
			totTankVcgMoment += (Stability.comparts[i].weight * Stability.comparts[i].vcg);
			totWeight += Stability.comparts[i].weight;
		}
		// 2. constant vcg moment sum
		for (int i = 0; i < vessel.getDeadWgtList().size(); i++) {
			WeightDistribute constant = vessel.getDeadWgtList().get(i);
			totTankVcgMoment += (constant.getWeight() * constant.getVcg());
			totWeight += constant.getWeight();
		}
		// 3. light weight vcg moment sum
		lwVcgMoment = particularObject.getLightWgt() * particularObject.getLightVcg();

		totWeight += particularObject.getLightWgt();

		float targetWeight = 0;

		// 4. total vcg moment sum
		totVcgMoment = lwVcgMoment + totTankVcgMoment + totConstantVcgMoment;

		targetWeight = totWeight + resultWeight;

		// 5. deadload vcg calculation..(calculated vcg - pre load vcg)*vessel
		// weight
		float vcg = (tempVCG * targetWeight) - totVcgMoment;

		return vcg / resultWeight;
	}

	/**
	 * Required LCG is LCB plus trim × 100 × MTC / displacement, with trim in metres converted to
	 * centimetres for MTC. Example: trim 0.5, MTC 250, displacement 20000, LCB 98 give 98 + 0.625
	 * = 98.625.
	 */
	private float calculateLCG() {
		float evenLCB = 0;
		float evenMTC = 0;
		float tempLCG = 0;

		float totTankLcgMoment = 0;

		float totConstantLcgMoment = 0;
		float lwLcgMoment = 0;

		float totLcgMoment = 0;

		float totWeight = 0;

		// LCG calculate.....
		evenLCB = resultHydro.getLcb();
		evenMTC = resultHydro.getMtc();

		tempLCG = deadloadTrim * 100 * evenMTC / targetDisplacement + evenLCB;

		// 1. tank lcg moment sum
		for (int i = 0; i < 600; i++) {
			totTankLcgMoment += (Stability.comparts[i].weight * Stability.comparts[i].lcg);
			totWeight += Stability.comparts[i].weight;
		}

		// 2. constant lcg moment sum
		for (int i = 0; i < vessel.getDeadWgtList().size(); i++) {
			WeightDistribute constant = vessel.getDeadWgtList().get(i);
			totConstantLcgMoment += (constant.getWeight() * constant.getLcg());
			totWeight += constant.getWeight();
		}

		// 3. light weight lcg moment sum
		lwLcgMoment = particularObject.getLightWgt() * particularObject.getLightLcg();

		totWeight += particularObject.getLightWgt();

		float targetWeight = 0;

		// 4. total lcg moment sum
		totLcgMoment = lwLcgMoment + totTankLcgMoment + totConstantLcgMoment;

		targetWeight = totWeight + resultWeight;

		// 5. deadload lcg calculation..(calculated lcg - pre load lcg)*vessel
		// weight
		float lcg = (tempLCG * targetWeight) - totLcgMoment;

		return lcg / resultWeight;
	}

	/**
	 * Interpolates by aft perpendicular draft between the bracketing rows of interpolatedHydro.
	 */
	private void setResultValues() {
		float x1 = getDraftAp(prevIndex);
		float x2 = getDraftAp(resultIndex);

		float x = targetDraftAP;
		float y1 = getDisplacement(prevIndex);
		float y2 = getDisplacement(resultIndex);

		targetDisplacement = calCommon.linearInterpolation(x1, y1, x2, y2, x);

		y1 = getKMT(prevIndex);
		y2 = getKMT(resultIndex);

		resultKMT = calCommon.linearInterpolation(x1, y1, x2, y2, x);

		resultWeight = targetDisplacement - sourceDisplacement;
	}

	/**
	 * Takes the first row whose AP draft exceeds the target, so the rows must rise in draft. If
	 * row 0 already exceeds the target, or no row does, it returns false.
	 */
	private boolean findInterpolatedHydroIndex() {
		int size = interpolatedHydro.size();
		boolean isFound = false;

		resultIndex = 0;
		prevIndex = 0;
		for (int i = 0; i < size; i++) {
			float draftAp = getDraftAp(i);

			if (draftAp > targetDraftAP) {
				if (i > 0) {
					prevIndex = i - 1;
					resultIndex = i;
					isFound = true;
					break;
				}
			}
		}

		return isFound;
	}

	/**
	 * Binary search for the first displacement above the target in an ascending table. With a
	 * single row it returns at once, leaving the indices from the previous search.
	 */
	private void findHydroIndex(int trim, float targetDisplacement) {
		int low = 0;
		int high = vessel.getHydros(trim).size() - 1;

		if (high == 0) {
			return;
		}

		int mid;
		float comparedValue;
		float basisValue = targetDisplacement;

		while (true) {
			if (low > high) {
				break;
			}

			mid = (low + high) / 2;
			comparedValue = ((Hydrostatic) vessel.getHydros(trim).get(mid)).getDisplacement();
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			}

			if (comparedValue < basisValue) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}

			// Once the target lies below the low row, that row is the upper bracket.
			if (basisValue < ((Hydrostatic) vessel.getHydros(trim).get(low)).getDisplacement()) {
				resultIndex = low;
				break;
			}
			if (basisValue > ((Hydrostatic) vessel.getHydros(trim).get(high)).getDisplacement()) {
				resultIndex = mid;
				break;
			}
		}

		// Clamping to 0 makes both brackets row 0 when the target falls below the first row.
		prevIndex = resultIndex - 1;
		if (prevIndex < 0) {
			prevIndex = 0;
		}
	}

	private float getKMT(int index) {
		return interpolatedHydro.get(index).getKmt();
	}

	private float getDisplacement(int index) {
		return interpolatedHydro.get(index).getDisplacement();
	}

	/**
	 * Turns the mean draft at LCF into an AP draft: T − LCF/LBP × trim. Example: draft 8.0, LCF
	 * 95, LBP 200, trim 0.4 give 8.0 − 0.19 = 7.81.
	 */
	private float getDraftAp(int index) {
		Hydrostatic hydro = interpolatedHydro.get(index);

		return (hydro.getDraft()) - ((convertToAPbase(isUseMidShip, hydro.getLcf()) / particularObject.getLbp() * deadloadTrim));
	}

	private boolean setHydroData() {
		interpolatedHydro.clear();

		if (vessel.getTableBasis().isUseTrimmedHydro()) {
			// 보간작업을 수행한다.
			return makeInterpolatedHydroTable();
		} else {
			// 0Trim 기준 데이터 사용에 따라 보간작업 필요 없다...
			return makeEvenHydroTable();
		}

	}

	private boolean makeEvenHydroTable() {
		// The zero-trim rows are used without trim interpolation.
		interpolatedHydro = new ArrayList<Hydrostatic>(vessel.getHydros(0));

		if (interpolatedHydro.size() != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Finds the nearest trim tables below and above the observed trim, searching only within −100
	 * to 100, and interpolates each field row by row.
	 */
	private boolean makeInterpolatedHydroTable() {
		float currTrim = 0.0f;

		float prevTrim = -100;
		float nextTrim = 100;
		int count = 0;

		currTrim = deadloadTrim;

		vessel.getTableBasis().isUseMidShipInHydro();

		Set set = vessel.getHydros().entrySet();
		Iterator it = set.iterator();

		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();

			float current = (Float) e.getKey();
			count++; // 데이터가 몇개가 존재하는 지 체크......

			// A table whose trim equals the observed trim becomes neither bound.
			if (current < currTrim && current > prevTrim) {
				prevTrim = current;
			} else {
				if (current > currTrim && current < nextTrim) {
					nextTrim = current;
				}
			}

		}

		if (count == 1)// 데이터가 한개인 경우
		{
			makeEvenHydroTable();// 보간하지 않고 이 데이터 자체를 쓴다
			return true;
		} else {
			if (count < 2) {
				return false;
			}
		}

		// When only one side has a table, that table serves as both bounds.
		if (prevTrim == -100 && nextTrim != 100) {
			prevTrim = nextTrim;
		} else {
			if (prevTrim != 100 && nextTrim == 100) {
				nextTrim = prevTrim;
			}
		}

		float x1 = prevTrim;
		float x2 = nextTrim;

		int prevSize = vessel.getHydros(prevTrim).size();
		int nextSize = vessel.getHydros(nextTrim).size();

		// Rows are paired by index, so only the shorter table's length is interpolated.
		int loopCount = prevSize > nextSize ? nextSize : prevSize;

		for (int i = 0; i < loopCount; i++) {
			Hydrostatic hydro = new Hydrostatic();

			// Draft interpolation
			float y1 = ((Hydrostatic) vessel.getHydros(prevTrim).get(i)).getDraft();
			float y2 = ((Hydrostatic) vessel.getHydros(nextTrim).get(i)).getDraft();

			float value = calCommon.linearInterpolation(x1, y1, x2, y2, deadloadTrim);
			hydro.setDraft(value);

			// Lcb interpolation
			y1 = ((Hydrostatic) vessel.getHydros(prevTrim).get(i)).getLcb();
			y2 = ((Hydrostatic) vessel.getHydros(nextTrim).get(i)).getLcb();

			value = calCommon.linearInterpolation(x1, y1, x2, y2, deadloadTrim);
			hydro.setLcb(value);

			// Lcf interpolation
			y1 = ((Hydrostatic) vessel.getHydros(prevTrim).get(i)).getLcf();
			y2 = ((Hydrostatic) vessel.getHydros(nextTrim).get(i)).getLcf();

			value = calCommon.linearInterpolation(x1, y1, x2, y2, deadloadTrim);
			hydro.setLcf(value);

			// Mtc interpolation
			y1 = ((Hydrostatic) vessel.getHydros(prevTrim).get(i)).getMtc();
			y2 = ((Hydrostatic) vessel.getHydros(nextTrim).get(i)).getMtc();

			value = calCommon.linearInterpolation(x1, y1, x2, y2, deadloadTrim);
			hydro.setMtc(value);

			// Displacement interpolation
			y1 = ((Hydrostatic) vessel.getHydros(prevTrim).get(i)).getDisplacement();
			y2 = ((Hydrostatic) vessel.getHydros(nextTrim).get(i)).getDisplacement();

			value = calCommon.linearInterpolation(x1, y1, x2, y2, deadloadTrim);
			hydro.setDisplacement(value);

			// TPC interpolation
			y1 = ((Hydrostatic) vessel.getHydros(prevTrim).get(i)).getTpc();
			y2 = ((Hydrostatic) vessel.getHydros(nextTrim).get(i)).getTpc();

			value = calCommon.linearInterpolation(x1, y1, x2, y2, deadloadTrim);
			hydro.setTpc(value);

			// KMT interpolation
			y1 = ((Hydrostatic) vessel.getHydros(prevTrim).get(i)).getKmt();
			y2 = ((Hydrostatic) vessel.getHydros(nextTrim).get(i)).getKmt();

			value = calCommon.linearInterpolation(x1, y1, x2, y2, deadloadTrim);
			hydro.setKmt(value);

			interpolatedHydro.add(hydro);
		}

		return true;
	}

	public float getDeadLoadWeight() {
		return resultWeight;
	}

	public float getDeadLoadLcg() {
		return resultLCG;
	}

	public float getDeadLoadVcg() {
		return resultVCG;
	}

	public float getDeadLoadTcg() {
		return resultTCG;
	}

	/**
	 * This method is public; calling it again reloads the source drafts from Stability and repeats
	 * the mark conversion.
	 */
	public void setBasicValueForLcg(float obDraftAP, float obDraftFP) {
		this.sourceDraftAP = Stability.draftApAtMark;
		this.sourceDraftFP = Stability.draftFpAtMark;

		this.targetDraftAP = obDraftAP;
		this.targetDraftFP = obDraftFP;

		// Draft mark to Perpendicular 위치로의 이동
		convertMarkToPerpendicular();
	}

	private void setBasicValueForVcg() {
		this.sourceGoM = Stability.GM;
		this.sourceDisplacement = Stability.displacement;
		// The free surface moment is stored instead of GGo, because GGo depends on displacement.
		this.sourceFSM = Stability.GGo * Stability.displacement;
		this.sourceVCG = Stability.KG;
	}

	/**
	 * Extrapolates the drafts along the waterline from the marks to the perpendiculars. Example:
	 * LBP 200, aft mark 2, forward mark 3, aft draft 8.0, forward draft 7.0 give an AP draft of
	 * 8.0 + 2/199 ≈ 8.0101. The FP line then uses that updated value: 7.0 − 1.0101 × 3/199 ≈
	 * 6.9848.
	 */
	private void convertMarkToPerpendicular() {
		float aftMarkDistance = particularObject.getAftDraftMark();
		float fwdMarkDistance = particularObject.getFwdDraftMark();

		sourceDraftAP -= (sourceDraftFP - sourceDraftAP) * aftMarkDistance / (lbp - fwdMarkDistance + aftMarkDistance);
		sourceDraftFP += (sourceDraftFP - sourceDraftAP) * fwdMarkDistance / (lbp - fwdMarkDistance + aftMarkDistance);

		targetDraftAP -= (targetDraftFP - targetDraftAP) * aftMarkDistance / (lbp - fwdMarkDistance + aftMarkDistance);
		targetDraftFP += (targetDraftFP - targetDraftAP) * fwdMarkDistance / (lbp - fwdMarkDistance + aftMarkDistance);
	}

	public void setBasicValueForTcg(float heelingAngle) {
		this.sourceHeeling = heelingAngle;
		this.sourceTCG = Stability.TCG;
	}

	/**
	 * Example with isUseMidShip true: LBP 200 and a midship LCB of −3.5 give 96.5 from AP.
	 */
	private float convertToAPbase(boolean isUseMidShip, float position) {
		float result = position;

		if (isUseMidShip) {
			result = position + (vessel.getPVesselDTO().getLbp() / 2);
		}

		return result;
	}

	/**
	 * Inverse of convertToAPbase: subtracts half the LBP when the tables are midship based.
	 */
	private float convertToMidbase(boolean isUseMidShip, float position) {
		float result = position;

		if (isUseMidShip) {
			result = position - (vessel.getPVesselDTO().getLbp() / 2);
		}

		return result;
	}

	/**
	 * Holds one trim key and its table row count, filled once per trim table at construction.
	 */
	class RowCountForTrim {

		private float trim;
		private int rowCount;

		public float getTrim() {
			return trim;
		}

		public void setTrim(float trim) {
			this.trim = trim;
		}

		public int getRowCount() {
			return rowCount;
		}

		public void setRowCount(int rowCount) {
			this.rowCount = rowCount;
		}

	}
}
