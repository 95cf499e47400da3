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

/**
 * Works out the weight and LCG/VCG/TCG of an unknown deadload from observed drafts. It compares
 * the displacement read from the hydrostatic tables with the known weights in Stability, the
 * deadweight list and the lightship.
 */
public class DeadLoadObject {

	private ArrayList<Hydrostatic> interpolatedHydro = new ArrayList<Hydrostatic>();
	private ArrayList<RowCountForTrim> rowCountForTrim = new ArrayList<RowCountForTrim>();
	private ArrayList<Float> arrayDraft = new ArrayList<Float>();
	private Hydrostatic resultHydro = new Hydrostatic();

	private int continueCount;

	private float deadloadTrim;

	/** Position of mid-ship measured from AP. if true, use conditions of mid-ship */
	private boolean isUseMidShip;
	
	private float lbp;
	
	private float sourceDisplacement;		// 기준 배수량
	private float sourceDraftAP;			// 기준 Draft AP
	private float sourceDraftFP;			// 기준 Draft FP
	private float sourceGoM;				// 기준 GoM
	private float sourceFSM;				// 기준 FSM
	private float sourceHeeling;			// 기준 HeelingAngle
	private float sourceLCG;				// 기준 LCG
	private float sourceVCG;				// 기준 VCG
	private float sourceTCG;				// 기준 TCG

	private float targetDisplacement;		// 목표 배수량
	private float targetDraftAP;			// 목표 AP Draft
	private float targetDraftFP;			// 목표 FP Draft

	private float resultKMT;				// 최종 Result KMT
	private float resultWeight;				// 최종 Result Weight
	private float resultLCG;				// 최종 Result Mean LCG
	private float resultVCG;				// 최종 Result Mean VCG
	private float resultTCG;				// 최종 Result Mean TCG
	private int maxRowCountPerTrim;

	private Stability stabilityObject;

	private Vessel vessel;

	private Particular particularObject;

	/** 결과를 추출하기 위한 기준 인덱스 */
	private int resultIndex;
	/** 결과를 추출하기 위해 ResultIndex바로 전 Index */
	private int prevIndex;

	// Constructor
	public DeadLoadObject(float obDraftAP, float obDraftFP, float obDraftMidP, float obDraftMidS){
		// 선박 데이터가 먼저 준비되어야 Mark -> Perpendicular 변환이 가능하다.
		initialize();
		setBasicValue(obDraftAP, obDraftFP, obDraftMidP, obDraftMidS);
	}
	
	/**
	 * The TCG input is the starboard minus port midship draft, and it is stored as sourceHeeling.
	 */
	private void setBasicValue(float obDraftAP, float obDraftFP, float obDraftMidP, float obDraftMidS){
		setBasicValueForLcg(obDraftAP, obDraftFP);
		setBasicValueForVcg();
		setBasicValueForTcg(obDraftMidS-obDraftMidP);
	}

	private void initialize(){
		stabilityObject = StabilityManager.getStabilityData();
		vessel = OasisDataManager.getMyVessel();
		particularObject = OasisDataManager.getMyVessel().getPVesselDTO();
		lbp = particularObject.getLbp();
		//APbase에서 Mid Ship Base 인지 확인
		isUseMidShip = vessel.getTableBasis().isUseMidShipInHydro();
		setRowCountForTrim();
	}

	/**
	 * Records the row count of each trim table and keeps the largest in maxRowCountPerTrim, which
	 * starts at 0, so an empty map leaves it at 0.
	 */
	private void setRowCountForTrim() {
		Set set = vessel.getHydros().entrySet();
		Iterator it = set.iterator();

		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			float trim = (Float) e.getKey();
			int size = vessel.getHydros(trim).size();
			RowCountForTrim rc = new RowCountForTrim();
			rc.setTrim(trim);
			rc.setRowCount(size);

			//Row Count 중 가장 큰 숫자를 찾는다.
			if (maxRowCountPerTrim < size) {
				maxRowCountPerTrim = size;
			}
			//Trim 별 데이터에 대한 Row Count
			rowCountForTrim.add(rc);
		}
	}

	//++ 메인로직
	public boolean calculateDeadLoad(){
		//Trim 계산
		deadloadTrim = targetDraftFP - targetDraftAP;

		//Hydrodata Set
		boolean isFound = setHydroData();
		// Result Hydro data
		if(isFound){
			// Order matters. setResultValues reads the indices found here, then setResultHydro
			// overwrites prevIndex and resultIndex from the trim 0 table. The three centre
			// calculations need resultKMT, targetDisplacement and resultHydro from these steps.
			if(!findInterpolatedHydroIndex()){		// 보간 구간 Index 검색
				return false;
			}
			setResultValues();						// KMT, Displacement, Weight 계산
			setResultHydro();						// Result Hydro table
	
			//Calculate LCG, VCG, TCG
			resultLCG = calculateLCG();
			resultVCG = calculateVCG();
			resultTCG = calculateTCG();
	
			return true;
		}else{
			return false;
		}
	}
	//-- 메인로직
	
	private void setResultHydro(){
		// Looks up the trim 0 table by target displacement, not by draft. LCB and LCF are moved to
		// an AP basis before interpolating, so the LCG result shares that basis.
		findHydroIndex(0, targetDisplacement);
		float x1;				// Displacement
		float x2;				// Displacement
		float y1;
		float y2;
		float basis = 0;

		x1 = vessel.getHydros(0.000f).get(prevIndex).getDisplacement();
		x2 = vessel.getHydros(0.000f).get(resultIndex).getDisplacement();
		basis = targetDisplacement;

		y1 = vessel.getHydros(0.000f).get(prevIndex).getDraft();
		y2 = vessel.getHydros(0.000f).get(resultIndex).getDraft();
		resultHydro.setDraft(calCommon.linearInterpolation(x1, y1, x2, y2, basis));

		y1 = vessel.getHydros(0.000f).get(prevIndex).getTpc();
		y2 = vessel.getHydros(0.000f).get(resultIndex).getTpc();
		resultHydro.setTpc(calCommon.linearInterpolation(x1, y1, x2, y2, basis));

		y1 = vessel.getHydros(0.000f).get(prevIndex).getMtc();
		y2 = vessel.getHydros(0.000f).get(resultIndex).getMtc();
		resultHydro.setMtc(calCommon.linearInterpolation(x1, y1, x2, y2, basis));

		y1 = vessel.getHydros(0.000f).get(prevIndex).getLcb();
		y1 = convertToAPbase(isUseMidShip, y1);
		y2 = vessel.getHydros(0.000f).get(resultIndex).getLcb();
		y2 = convertToAPbase(isUseMidShip, y2);
		resultHydro.setLcb(calCommon.linearInterpolation(x1, y1, x2, y2, basis));

		y1 = vessel.getHydros(0.000f).get(prevIndex).getLcf();
		y1 = convertToAPbase(isUseMidShip, y1);
		y2 = vessel.getHydros(0.000f).get(resultIndex).getLcf();
		y2 = convertToAPbase(isUseMidShip, y2);
		resultHydro.setLcf(calCommon.linearInterpolation(x1, y1, x2, y2, basis));

		y1 = vessel.getHydros(0.000f).get(prevIndex).getKmt();
		y2 = vessel.getHydros(0.000f).get(resultIndex).getKmt();
		resultHydro.setKmt(calCommon.linearInterpolation(x1, y1, x2, y2, basis));
	}
	
	private float calculateTCG(){
		// Input Data
		float tempGGo = 0;
		float tempTCG = 0;
		float tempHeelingMoment = 0;
		// Calculation Temp Data
		float totTankTcgMoment = 0;
		float totConstantTcgMoment = 0;
		float lwTcgMoment = 0;
		float totTcgMoment = 0;
		float totWeight = 0;

		// The free surface moment is rescaled to the new displacement. For example, GGo 0.2 at
		// 10000 gives FSM 2000, and at 12500 the correction becomes 0.16.
		tempGGo = sourceFSM/targetDisplacement;
		tempTCG = resultKMT-sourceGoM-tempGGo;
		tempHeelingMoment = (float)(targetDisplacement*(sourceGoM+tempGGo)*Math.sin(0.017453292519943295));
		tempTCG = sourceHeeling * tempHeelingMoment / targetDisplacement;

		// Reads the first 600 entries of Stability.comparts, so the array must be at least that
		// long or this throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 600; i++) {
			totTankTcgMoment += Stability.comparts[i].weight * Stability.comparts[i].tcg;		//String Weight로 인해 Weight 순서가 틀리거나 Wing Tank 있을 경우 실수할 부분
			totWeight += Stability.comparts[i].weight;
		}
		
		for (int i = 0; i < vessel.getDeadWgtList().size(); i++) {
			WeightDistribute constant = vessel.getDeadWgtList().get(i);
			totTankTcgMoment += constant.getWeight() * constant.getTcg();
			totWeight += constant.getWeight();
		}
	    
		lwTcgMoment = particularObject.getLightWgt() * particularObject.getLightTcg();
		totWeight += particularObject.getLightWgt();
	
		float targetWeight = 0;
		totTcgMoment = lwTcgMoment + totTankTcgMoment + totConstantTcgMoment;
	
		targetWeight = totWeight + resultWeight;
	
		// The deadload TCG is what remains of the total moment after the known moments are
		// removed. A resultWeight of 0 gives an infinite or NaN float.
		float tcg = (tempTCG * targetWeight - totTcgMoment)/resultWeight;
		return tcg;
	}
	
	private float calculateVCG(){
		// Input Data
		float tempGGo = 0;
		float tempVCG = 0;
		
		// Calculation Temp Data
		float totTankVcgMoment = 0;
		float totConstantVcgMoment = 0;
		float lwVcgMoment = 0;
		float totVcgMoment = 0;
		float totWeight = 0;
	
		tempGGo = sourceFSM/targetDisplacement;
		// KG at the new condition is KMT minus GM minus the free surface correction.
		tempVCG = resultKMT-sourceGoM-tempGGo;
		
		for (int i = 0; i < 600; i++) {
			totTankVcgMoment += Stability.comparts[i].weight * Stability.comparts[i].vcg;		//String Weight로 인해 Weight 순서가 틀리거나 Wing Tank 있을 경우 실수할 부분
			totWeight += Stability.comparts[i].weight;
		}

		for (int i = 0; i < vessel.getDeadWgtList().size(); i++) {
			WeightDistribute constant = vessel.getDeadWgtList().get(i);
			totTankVcgMoment += constant.getWeight() * constant.getVcg();
			totWeight += constant.getWeight();
		}
	    
		lwVcgMoment = particularObject.getLightWgt() * particularObject.getLightVcg();
		totWeight += particularObject.getLightWgt();
	
		float targetWeight = 0;
		totVcgMoment = lwVcgMoment + totTankVcgMoment + totConstantVcgMoment;
	
		targetWeight = totWeight + resultWeight;
	
		// Same balance as the LCG: the known weights' moments are taken off the total and the rest
		// is divided by the deadload weight.
		float vcg = (tempVCG * targetWeight - totVcgMoment)/resultWeight;
		return vcg;
	}
	
	private float calculateLCG(){
		// Input Data
		float evenLCB = 0;			// KWH HydroStatic Interpolation 일 경우
		float evenMTC = 0;			// KWH HydroStatic Interpolation 일 경우
		float tempLCG = 0;

		// Calculation Temp Data
		float totTankLcgMoment = 0;
		float totConstantLcgMoment = 0;
		float lwLcgMoment = 0;
		float totLcgMoment = 0;
		float totWeight = 0;

		evenLCB = resultHydro.getLcb();
		evenMTC = resultHydro.getMtc();

		// Trim is multiplied by 100 before MTC is applied. For example, trim 0.5, MTC 200 and
		// displacement 10000 give 50 × 200 / 10000 = 1.0 added to LCB.
		tempLCG = ((deadloadTrim * 100) * evenMTC / targetDisplacement) + evenLCB;

		for (int i = 0; i < 600; i++) {
			totTankLcgMoment += Stability.comparts[i].weight * Stability.comparts[i].lcg;		//String Weight로 인해 Weight 순서가 틀리거나 Wing Tank 있을 경우 실수할 부분
			totWeight += Stability.comparts[i].weight;
		}

		for (int i = 0; i < vessel.getDeadWgtList().size(); i++) {
			WeightDistribute constant = vessel.getDeadWgtList().get(i);
			totConstantLcgMoment += constant.getWeight() * constant.getLcg();
			totWeight += constant.getWeight();
		}

		lwLcgMoment = particularObject.getLightWgt() * particularObject.getLightLcg();
		totWeight += particularObject.getLightWgt();

		float targetWeight = 0;
		totLcgMoment = lwLcgMoment + totTankLcgMoment + totConstantLcgMoment;
		targetWeight = totWeight + resultWeight;
		// Example: tempLCG 100, known weight 9000, resultWeight 1000 and known moment 880000 give
		// (100 × 10000 − 880000) / 1000 = 120.
		float lcg = (tempLCG * targetWeight - totLcgMoment)/resultWeight;
		return lcg;
	}
	
	/**
	 * Interpolates displacement and KMT between the two rows by AP draft, so prevIndex and
	 * resultIndex must already bracket targetDraftAP.
	 */
	private void setResultValues(){
		float x1;				// Displacement
		float x2;				// Displacement
		float x;

		float y1;
		float y2;

		x1 = getDraftAp(prevIndex);
		x2 = getDraftAp(resultIndex);
		x = targetDraftAP;
		//Displacement
		y1 = getDisplacement(prevIndex);
		y2 = getDisplacement(resultIndex);
		//Result Displacement
		targetDisplacement = calCommon.linearInterpolation(x1, y1, x2, y2, x);

		//KMT
		y1 = getKMT(prevIndex);
		y2 = getKMT(resultIndex);
		//Result KMT
		resultKMT = calCommon.linearInterpolation(x1, y1, x2, y2, x);

		// The deadload weight is the displacement above sourceDisplacement, and it is negative
		// when the target is lighter.
		resultWeight = targetDisplacement - sourceDisplacement;
	}

	/**
	 * Picks the first row whose AP draft exceeds targetDraftAP. Row 0 is never a result, and when
	 * no row qualifies both indices stay 0.
	 */
	private boolean findInterpolatedHydroIndex() {
		int size = interpolatedHydro.size();
		boolean isFound = false;
		resultIndex = 0;
		prevIndex = 0;

		//Trim을 이용하여 해당 Even KWH Data 구간 Index Search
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
	 * Binary search on displacement, so the table must be sorted ascending. An exact match gives
	 * that row; otherwise the search stops once the target leaves the low–high range. prevIndex is
	 * clamped at 0.
	 */
	private void findHydroIndex(int trim, float targetDisplacement) {
		int low = 0;
		int high = vessel.getHydros(trim).size() - 1;

		//Integrity Check
		if (high == 0) {
			return;
		}

		float basisValue = targetDisplacement;
		while (low <= high) {
			int mid = (low + high)/2;
			float comparedValue = vessel.getHydros(trim).get(mid).getDisplacement();
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			}else if (comparedValue < basisValue) {
				low = mid + 1;
			}else{
				high = mid - 1;
			}

			if (basisValue < vessel.getHydros(trim).get(low).getDisplacement()) {
				resultIndex = low;
				break;
			}else if(basisValue > vessel.getHydros(trim).get(high).getDisplacement()){
				resultIndex = mid;
				break;
			}
		}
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
	 * Moves the table draft from LCF to AP, using trim = FP − AP. For example, draft 10, LCF 100,
	 * LBP 200 and trim 1 give 10 − 0.5 = 9.5.
	 */
	private float getDraftAp(int index) {
		Hydrostatic hydro = interpolatedHydro.get(index);

		return hydro.getDraft() - convertToAPbase(isUseMidShip, hydro.getLcf())/particularObject.getLbp() * deadloadTrim;
	}

	//drafted kwh 를 가져오기 위해 만드는 과정.
	private boolean setHydroData(){
		// Emptied first so rows from a previous call are not mixed into the new table.
		interpolatedHydro.clear();

			//Table Basis
			if(vessel.getTableBasis().isUseTrimmedHydro()){
				boolean result = makeInterpolatedHydroTable();
				return result;
			}else{
				//Static Even trim
				return makeEvenHydroTable();
			}
	}

	/**
	 * Hydro static 의 데이터를 그대로 사용한다. Static Hydro 테이블용
	 * @return 데이터가 있으면 true
	 */
	private boolean makeEvenHydroTable(){
		// The trim 0 table is used as is, with no interpolation by trim.
		interpolatedHydro.addAll(vessel.getHydros(0.000f));

		if((interpolatedHydro.size()) != 0){
			return true;
		}
		return false;
	}

	/**
	 * Hydro dynamic 의 데이터를 Interpolation 해서 사용함.
	 * @return 테이블을 만들었으면 true
	 */
	private boolean makeInterpolatedHydroTable(){
		float currTrim = 0;
		// -100 and 100 act as "not found" markers, so trim tables outside that range are never
		// chosen.
		float prevTrim = -100;
		float nextTrim = 100;
		int count = 0;
		float x1;
		float x2;

		currTrim = deadloadTrim;

		vessel.getTableBasis().isUseMidShipInHydro();

		//현재 Trim과 가까운 앞,뒤 Trim값을 구한다.
		Set set = vessel.getHydros().entrySet();			//Hydro Map의 Entry셋을 가져옴
		Iterator it = set.iterator();			//Hydro Map의 Key값 접근을 위한 Iterator 생성함

		while(it.hasNext()){
			Map.Entry e = (Map.Entry)it.next();
			float current = (Float) e.getKey();
			count++;				// Hydro 테이블 갯수, 2개 이상일 경우 Non Even Hydro
			//현재 Trim값보다 작고 prevTrim보다 큰 경우를 만났을 때
			if(current < currTrim && current > prevTrim){
				prevTrim = current;
			//현재 Trim값보다 크고 nextTrim보다 작은 경우를 만났을 때
			}else if(current > currTrim && current < nextTrim){
				nextTrim = current;
			}
		}
		//1개일 경우 즉, Even Fixed Trim 또는 Level을 구할 경우에는  보간 없이 Even 으로 Map을 생성한다.
		if(count == 1){
			// With a single table there is nothing to interpolate between, so it is used directly.
			makeEvenHydroTable();
			return true;
		//Hydro 테이블이 없을 경우에는 에러 처리를 한다
		}else if(count < 2){
			return false;
		}else if(prevTrim == -100 && nextTrim != 100){
			//현재 Trim보다 작은 Trim이 없을 경우
			prevTrim = nextTrim;
		}else if(prevTrim != 100 && nextTrim == 100){
			nextTrim = prevTrim;
		}
		// If only one side was found, both ends now hold the same trim.
		x1 = prevTrim;
		x2 = nextTrim;

		int prevSize = vessel.getHydros(prevTrim).size();
		int nextSize = vessel.getHydros(nextTrim).size();
		int loopCount = 0;

		// Rows are paired by index, so only as many rows as the shorter table has are built. Both
		// tables must list their drafts in the same order.
		if(prevSize > nextSize){
			loopCount = nextSize;
		}else {
			loopCount = prevSize;
		}
		for(int i=0; i<loopCount; i++){
			Hydrostatic hydro = new Hydrostatic();

			float y1;
			float y2;
			float value   = 0;
			float x = deadloadTrim;

			y1 = vessel.getHydros(prevTrim).get(i).getDraft();
			y2 = vessel.getHydros(nextTrim).get(i).getDraft();
			value = calCommon.linearInterpolation(x1, y1, x2, y2, x);
			hydro.setDraft(value);


			y1 = vessel.getHydros(prevTrim).get(i).getLcb();
			y2 = vessel.getHydros(nextTrim).get(i).getLcb();
			value = calCommon.linearInterpolation(x1, y1, x2, y2, x);
			hydro.setLcb(value);

			y1 = vessel.getHydros(prevTrim).get(i).getLcf();
			y2 = vessel.getHydros(nextTrim).get(i).getLcf();
			value = calCommon.linearInterpolation(x1, y1, x2, y2, x);
			hydro.setLcf(value);

			y1 = vessel.getHydros(prevTrim).get(i).getMtc();
			y2 = vessel.getHydros(nextTrim).get(i).getMtc();
			value = calCommon.linearInterpolation(x1, y1, x2, y2, x);
			hydro.setMtc(value);

			y1 = vessel.getHydros(prevTrim).get(i).getDisplacement();
			y2 = vessel.getHydros(nextTrim).get(i).getDisplacement();
			value = calCommon.linearInterpolation(x1, y1, x2, y2, x);
			hydro.setDisplacement(value);

			y1 = vessel.getHydros(prevTrim).get(i).getTpc();
			y2 = vessel.getHydros(nextTrim).get(i).getTpc();
			value = calCommon.linearInterpolation(x1, y1, x2, y2, x);
			hydro.setTpc(value);

			y1 = vessel.getHydros(prevTrim).get(i).getKmt();
			y2 = vessel.getHydros(nextTrim).get(i).getKmt();
			value = calCommon.linearInterpolation(x1, y1, x2, y2, x);
			hydro.setKmt(value);

			interpolatedHydro.add(hydro);
		}
		return true;
	}
	//---- 이하 GET METHOD ---------------------------//

	public float getDeadLoadWeight(){
		return resultWeight;
	}
	
	public float getDeadLoadLcg(){
		return resultLCG;
	}
	
	public float getDeadLoadVcg(){
		return resultVCG;
	}
	
	public float getDeadLoadTcg(){
		return resultTCG;
	}
	
	
	//LCG setters, getters --------------------------------------------------------------------
	public void setBasicValueForLcg(float obDraftAP, float obDraftFP){
		sourceDraftAP = Stability.draftApAtMark;
		sourceDraftFP = Stability.draftFpAtMark;
		targetDraftAP = obDraftAP;
		targetDraftFP = obDraftFP;
		convertMarkToPerpendicular();
	}
	
	private void setBasicValueForVcg(){
		sourceGoM = Stability.GM;
		sourceDisplacement = Stability.displacement;
		sourceFSM = Stability.GGo * Stability.displacement;
		sourceVCG = Stability.KG;
	}

	//Mark To Perpendicular
	private void convertMarkToPerpendicular(){
		// Extrapolates the drafts read at the marks to the perpendiculars along the trim line. The
		// span used is lbp − fwd mark + aft mark, e.g. 200 − 10 + 5 = 195.
		float aftMarkDistance = particularObject.getAftDraftMark();
		float fwdMarkDistance = particularObject.getFwdDraftMark();
		
		sourceDraftAP -= (((sourceDraftFP-sourceDraftAP) * aftMarkDistance)/(lbp - fwdMarkDistance + aftMarkDistance));
		// The FP step reads sourceDraftAP after it was corrected above, so swapping the two lines
		// changes the result.
		sourceDraftFP += (((sourceDraftFP-sourceDraftAP) * fwdMarkDistance)/(lbp - fwdMarkDistance + aftMarkDistance));
		
		targetDraftAP -= (((targetDraftFP-targetDraftAP) * aftMarkDistance)/(lbp - fwdMarkDistance + aftMarkDistance));
		targetDraftFP += (((targetDraftFP-targetDraftAP) * fwdMarkDistance)/(lbp - fwdMarkDistance + aftMarkDistance));
	}
	
	//TCG setters, getters ---------------------------------------------------------------------
	
	public void setBasicValueForTcg(float heelingAngle){
		sourceHeeling = heelingAngle;
		sourceTCG = Stability.TCG;
	}
	
	//  .hydro의 Mid Based를 AP Based로 변환
	private float convertToAPbase(boolean isUseMidShip, float position) {
		float result = position;
		if (isUseMidShip) {
			result = position + (vessel.getPVesselDTO().getLbp() / 2);
		}
		return result;
	}

	//  .hydro의 AP Based를 Mid Based로 변환
	private float convertToMidbase(boolean isUseMidShip, float position) {
		float result = position;
		if (isUseMidShip) {
			result = position - (vessel.getPVesselDTO().getLbp() / 2);
		}
		return result;
	}
}
