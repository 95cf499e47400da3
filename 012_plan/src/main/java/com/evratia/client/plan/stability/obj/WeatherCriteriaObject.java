package com.evratia.client.plan.stability.obj;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.logic.calCommon;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.WindPress;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 선박의 풍압정보 구하기
 * 
 */
public class WeatherCriteriaObject {
	/** 선박정보 */
	private Vessel sVessel = OasisDataManager.getMyVessel();

	/** 풍압 리스트 필드의 크기 */
	private static int FIELD_SIZE = 3;

	/** 리스트 데이터의 index 위치 */
	private int resultIndex = 0;

	/** 리스트 데이터의 index 위치 */
	private int prevIndex = 0;

	/** 풍압 리스트에서 기준 트림의 앞부분 */
	private float prevTrim;

	/** 풍압 리스트에서 기준 트림의 뒷부분 */
	private float nextTrim;

	/** 풍압 트림의 실제 풍압 레버 */
	private float currentHeelLever;

	/** 풍압 트림의 실제 풍압 면적 */
	private float currentWindArea;

	/** 풍압 트림의 실제 수선길이 */
	private float currentWaterLength;

	/** Wind Criteria GZwindMinimum Calculation */
	private float minWindHeelingLever;
	/** Wind Criteria Lw1 Calculation */
	private float lw1;
	/** Wind Criteria Lw2 Calculation */
	private float lw2;
	/** Wind Criteria θ1 Calculation */
	private float theta1;
	/** Wind Criteria θ0 Calculation */
	private float theta0;
	/** Wind Criteria θ2 Calculation */
	private float theta2;
	/** Wind Criteria a Calculation */
	private float areaA;
	/** Wind Criteria b Calculation */
	private float areaB;

	/**
	 * 생성자
	 */
	public WeatherCriteriaObject() {
		// Field initializers run before this body, so sVessel is already set; all outputs are
		// computed once here from the Stability values current at construction.
		getWeatherCriteriaValues();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// logic
	// ////////////////////////////////////////////////////////////////////////////
	/**
	 * 기준 평균흘수로 부터 흘수 배열 인덱스를 구한다.
	 * 
	 * @param trim
	 */
	private void findWindPressIndex(float trim) {
		int left = 0;
		// Drafts are searched as if ascending. A table with a single row returns early and leaves
		// both indices unchanged from the previous call.
		int right = sVessel.getWindPresses(trim).size() - 1;
		if (right == 0)
			return;
		// The key is draft above the keel, the same quantity the table drafts are compared with.
		float keyValue = Stability.draftMid - sVessel.getPVesselDTO().getKeelDepth();
		float data;

		while (left <= right) {
			int mid = (left + right) / 2;
			data = ((WindPress) sVessel.getWindPresses(trim).get(mid)).getDraft();

			if (data == keyValue) {
				resultIndex = mid;
				break;
			} else if (data < keyValue) {
				left = mid + 1;
			} else {
				right = mid - 1;
			}

			if (keyValue < ((WindPress) sVessel.getWindPresses(trim).get(left)).getDraft()) {
				resultIndex = left;
				break;
			} else if (keyValue > ((WindPress) sVessel.getWindPresses(trim).get(right)).getDraft()) {
				resultIndex = mid;
				break;
			}
		}

		// prevIndex is the row below resultIndex, clamped to 0, so the two rows bracket the draft
		// for interpolation.
		prevIndex = resultIndex - 1;

		if (prevIndex < 0)
			prevIndex = 0;
	}

	/**
	 * Wind Criteria 구하기 <br/>
	 * 
	 */
	private void getWeatherCriteriaValues() {

		// getLW1 must run first: it fills currentHeelLever, currentWindArea and
		// currentWaterLength, which c and GetCb read below. If it yields 0, every other output
		// stays 0.
		lw1 = getLW1(Stability.draftMid);
		if (lw1 == 0.0)
			return;

		// For example, lw1 0.04 gives lw2 0.06.
		lw2 = (float) (lw1 * 1.5);

		float x0 = 1.0f;
		// B/d uses draft above the keel. For example, width 32 and draft 12 give 2.667.
		float x1 = GetX1(sVessel.getPVesselDTO().getWidth() / (Stability.draftMid - sVessel.getPVesselDTO().getKeelDepth()));
		float x2 = GetX2(GetCb(Stability.draftMid));

		// r = 0.73 + 0.6·OG/d with OG = (KG+GGo) − d. For example, KG+GGo 14 and d 12 give 0.83.
		float r = (float) (0.73 + 0.6 * ((Stability.KG + Stability.GGo) - (Stability.draftMid - sVessel.getPVesselDTO().getKeelDepth()))
				/ (Stability.draftMid - sVessel.getPVesselDTO().getKeelDepth()));

		// For example, B/d 2.667 and waterline length 300 give 0.373 + 0.0613 − 0.129 = 0.305.
		float c = (float) (0.373 + 0.023 * (sVessel.getPVesselDTO().getWidth() / (Stability.draftMid - sVessel.getPVesselDTO().getKeelDepth()))
				- 0.043 * (currentWaterLength / 100));

		// GM − GGo must be positive, or Math.sqrt yields NaN. For example, c 0.305, B 32 and GM
		// 1.5 give Tp ≈ 15.95.
		float Tp = (float) (2 * c * sVessel.getPVesselDTO().getWidth() / Math.sqrt(Stability.GM - Stability.GGo));

		float s = GetS(Tp);
		// x0 is fixed at 1. An empty BD, CB or TS table makes its factor 0, so theta1 becomes 0.
		theta1 = (float) (109f * x0 * x1 * x2 * Math.sqrt(r * s));
		theta0 = GetTheta0(lw1);
		// theta2 is capped at 50 degrees, and a flooding angle of 0 is treated as 50.
		if (Stability.floodingAngle < 50)
			theta2 = Stability.floodingAngle;
		else
			theta2 = 50.0f;
		if (theta2 == 0)
			theta2 = 50.0f;

		float tempTheta0 = GetTheta0(lw2);

		areaB = GetAreaB(tempTheta0, theta2, lw2);
		areaA = GetAreaA(theta0, theta1, tempTheta0, lw2);
	}

	/**
	 * Area 'a' in Wind Criteria(IMO)
	 * 
	 * @param theta0
	 * @param theta1
	 * @param theta0_2
	 * @param lw2
	 * @return
	 */
	private float GetAreaA(float theta0, float theta1, float theta0_2, float lw2) {
		float AreaA = 0f;
		int size = Stability.GZforEachAngles.length;

		float tempG = 0f;
		float 横軸より上にある_AreaAbove = 0f;
		float delta_thieta = theta1 - theta0;

		// GZforEachAngles index is taken as the heel angle in whole degrees, so each sum is a
		// 1-degree rectangle rule.
		for (int i = 1; i < size; i++) {
			if (i > theta0_2)
				break;
			tempG = Stability.GZforEachAngles[i];
			横軸より上にある_AreaAbove += tempG;
		}
		float a3 = lw2 * (theta0_2 + delta_thieta) - 横軸より上にある_AreaAbove;

		// ///////////////////////////////////////////////////
		float 横軸より下にある_AreaUnder = 0f;
		float windMinHeelingLever = 0f;
		minWindHeelingLever = 0f;
		// minWindHeelingLever ends as the largest GZ among degrees 1..delta_thieta, or 0 if none.
		for (int i = 1; i < size; i++) {
			if (i > delta_thieta)
				break;
			tempG = Stability.GZforEachAngles[i];
			横軸より下にある_AreaUnder += tempG;
			if (windMinHeelingLever < tempG) {
				windMinHeelingLever = tempG;
				minWindHeelingLever = windMinHeelingLever;
			}
		}
		float a1 = 横軸より下にある_AreaUnder;
		// ///////////////////////////////////////////////////

		// degree -> rad
		AreaA = (float) ((a1 + a3) * Math.PI / 180);
		return AreaA;
	}

	/**
	 * Area 'b' in Wind Criteria(IMO)
	 * 
	 * @param theta0_2
	 * @param theta2
	 * @param lw2
	 * @return
	 */
	private float GetAreaB(float theta0_2, float theta2, float lw2) {
		float tempG = 0f;
		int size = Stability.GZforEachAngles.length;
		float AreaB = 0f;
		float sum = 0f;

		// Only GZ above lw2 counts, with each degree from 1 to theta2 clipped at zero.
		for (int i = 1; i < size; i++) {
			if (i > theta2)
				break;
			tempG = Stability.GZforEachAngles[i];
			tempG = tempG - lw2;
			if (tempG < 0)
				tempG = 0;
			sum += tempG;
		}

		AreaB = (float) (sum * Math.PI / 180); // degree -> rad

		return AreaB;
	}

	/**
	 * Area 'Theta0' in Wind Criteria(IMO)
	 * 
	 * @param value
	 * @return
	 */
	private float GetTheta0(float value) {
		int n = Stability.GZforEachAngles.length;
		for (int i = 0; i < (n - 1); i++) {
			float x = Stability.GZforEachAngles[i]; // 구간 앞쪽 각도의 GZ
			float y = Stability.GZforEachAngles[i + 1]; // 구간 뒤쪽 각도의 GZ

			// The comparisons are strict. A value equal to a tabulated GZ, or above every pair,
			// falls through to 0.
			if ((x < value) && (value < y)) // value가 두 GZ 사이에 있으면..
			{
				return calCommon.linearInterpolation(x, i, y, i + 1, value);
			}
		}
		return 0;
	}

	/**
	 * 'S' Calculation in Wind Criteria(IMO)
	 * 
	 * @param Tp
	 * @return
	 */
	private float GetS(float Tp) {
		int size = sVessel.getWindPressTS().size(); // 풍압이 있는멀티플그테이블의
													// 사이즈를 구한다.
		if (size == 0)
			return 0;
		float minT = sVessel.getWindPressTS().get(0).getT(); // T값은 x축에 해당하는데
																				// S그래프상의
																				// 첫번째 T값을 구한다.
		float minS = sVessel.getWindPressTS().get(0).getS(); // S값은 y축에 해당하는데
																				// x축의 최소값에
																				// 따른 S값을 구한다.
		float maxT = sVessel.getWindPressTS().get(size - 1).getT();
		float maxS = sVessel.getWindPressTS().get(size - 1).getS();

		// The table is taken as sorted ascending by T, and values outside it are clamped to the
		// end S. A Tp exactly equal to any tabulated T, ends included, misses both the clamps and
		// the strict loop test and returns 0. GetX2 behaves the same way.
		if (Tp < minT)
			return minS;
		else if (Tp > maxT)
			return maxS;

		for (int i = 0; i < size - 1; i++) {
			float x = sVessel.getWindPressTS().get(i).getT(); // 구간 앞쪽 T값
			float y = sVessel.getWindPressTS().get(i + 1).getT(); // 구간 뒤쪽 T값

			if ((x < Tp) && (Tp < y)) // Tp가 두 T값 사이에 있으면..
			{
				float xx = sVessel.getWindPressTS().get(i).getS(); // 구간 앞쪽 S값
				float yy = sVessel.getWindPressTS().get(i + 1).getS(); // 구간 뒤쪽 S값
				return calCommon.linearInterpolation(x, xx, y, yy, Tp);
			}
		}
		return 0;
	}

	/**
	 * 'X2' Calculation in Wind Criteria(IMO)
	 * 
	 * @param cb
	 * @return
	 */
	private float GetX2(float cb) {
		int size = sVessel.getWindPressCB().size(); // 풍압이 있는멀티플그테이블의
													// 사이즈를 구한다
		if (size == 0)
			return 0;
		float minCB = sVessel.getWindPressCB().get(0).getCb(); // CB값은 x축에
																				// 해당하는데
																				// X2그래프상의
																				// 첫번째 CB값을 구한다
		float minX2 = sVessel.getWindPressCB().get(0).getX2(); // X2값은
																				// y축에
																				// 해당하는데
																				// x축의
																				// 최소값에
																				// 따른
																				// X2값을
																				// 구한다
		float maxBD = sVessel.getWindPressCB().get(size - 1)
				.getCb(); // 사이즈의 최대치로 그테이블을 인덱스를 줘서 구한다.멀티플리스트의 시작은
							// 0부터 size-1까지 시작된다.
		float maxX2 = sVessel.getWindPressCB().get(size - 1)
				.getX2(); // 사이즈의 최대치로 그테이블을 인덱스를 줘서 구한다.멀티플리스트의 시작은
							// 0부터 size-1까지 시작된다.

		if (cb < minCB)
			return minX2;
		else if (cb > maxBD)
			return maxX2;

		for (int i = 0; i < size - 1; i++) {
			float x = sVessel.getWindPressCB().get(i).getCb(); // 구간 앞쪽 cb값
			float y = sVessel.getWindPressCB().get(i + 1)
					.getCb(); // 구간 뒤쪽 cb값

			if ((x < cb) && (cb < y)) // cb가 두 값 사이에 있으면..
			{
				float xx = sVessel.getWindPressCB().get(i)
						.getX2(); // 구간 앞쪽 X2값
				float yy = sVessel.getWindPressCB().get(i + 1)
						.getX2(); // 구간 뒤쪽 X2값. 두 값 사이를
									// linearInterpolation으로 보간한다.

				return calCommon.linearInterpolation(x, xx, y, yy, cb);
			}
		}
		return 0;
	}

	/**
	 * 'cb' Calculation in Wind Criteria(IMO). If the water line length is
	 * unknown, an approximate length from LOA is used.
	 * 
	 * @param draft
	 * @return
	 */
	private float GetCb(float draft) {
		float newDraft = draft - sVessel.getPVesselDTO().getKeelDepth();
		float lWLorLOA = 0f;
		// If no waterline length came from the tables, LOA is scaled by draft/depth. For example,
		// LOA 300, d 12 and depth 24 give 150.
		if (currentWaterLength == 0)
			lWLorLOA = sVessel.getPVesselDTO().getLoa()
					* (newDraft / sVessel.getPVesselDTO().getDepth());
		else
			lWLorLOA = currentWaterLength;

		/* SW = Specific Gravity = 1.025 */
		float cBValue = (float) (Stability.displacementInSG / (1.025 * lWLorLOA
				* sVessel.getPVesselDTO().getWidth() * newDraft));
		// Cb = Δ / (1.025·L·B·d). A zero length or draft makes the denominator 0.
		return cBValue;

	}

	/**
	 * X1 in Wind Criteria(IMO) calculation formula
	 * 
	 * @param bD
	 * @return
	 */
	private float GetX1(float bD) {
		int size = sVessel.getWindPressBD().size(); // 풍압이 있는멀티플그테이블의 사이즈를
													// 구한다.
		if (size == 0)
			return 0;
		float minBD = sVessel.getWindPressBD().get(0).getBd(); // BD값은 x축에
																				// 해당하는데
																				// X1그래프상의
																				// 첫번째 BD값을
																				// 구한다.
		float minX1 = sVessel.getWindPressBD().get(0).getX1(); // X1값은 y축에
																				// 해당하는데
																				// x축의 최소값에
																				// 따른 X1값을
																				// 구한다.
		float maxBD = sVessel.getWindPressBD().get(size - 1).getBd(); // 사이즈의
																						// 최대치로
																						// 그테이블을
																						// 인덱스를
																						// 줘서
																						// 구한다.
		float maxX1 = sVessel.getWindPressBD().get(size - 1).getX1(); // 사이즈의
																						// 최대치로
																						// 그테이블을
																						// 인덱스를
																						// 줘서
																						// 구한다.

		if (bD <= minBD)
			return minX1;
		else if (bD > maxBD)
			return maxX1;

		for (int i = 0; i < size - 1; i++) {
			float x = sVessel.getWindPressBD().get(i).getBd(); // 구간 앞쪽 bd값
			float y = sVessel.getWindPressBD().get(i + 1).getBd(); // 구간 뒤쪽 bd값

			if ((x < bD) && (bD <= y)) // bD가 두 값 사이에 있으면..
			{
				float xx = sVessel.getWindPressBD().get(i).getX1(); // 구간 앞쪽 X1값
				float yy = sVessel.getWindPressBD().get(i + 1).getX1(); // 구간 뒤쪽 X1값.
																						// 두 값 사이를
																						// linearInterpolation으로
																						// 보간한다.

				return calCommon.linearInterpolation(x, xx, y, yy, bD);
			}
		}
		return 0;
	}

	/**
	 * Lw1 in Wind Criteria(IMO) calculation formula
	 * 
	 * @param draft
	 * @return
	 */
	private float getLW1(float draft) {
		float pbar = 0.0514f;
		int maxTierNo = sVessel.getDVesselDTO().maxTier;
		boolean bRet = findWindPressData(maxTierNo);

		if (!bRet)
			return 0;

		// 0.0514 is the IMO wind pressure of 504 N/m² in t/m². For example, 0.0514 × 5000 × 20 /
		// 100000 = 0.0514.
		return pbar * currentWindArea * currentHeelLever / Stability.displacementInSG;
	}

	/**
	 * 현재 트림으로 바람압력 테이블을 구한다.
	 * 
	 * @param maxTierNo
	 * @return 정상처리: true, 에러발생: false
	 */
	private boolean findWindPressData(int maxTierNo) {
		float trim = Stability.trims;
		float[] prevData = new float[FIELD_SIZE];
		float[] nextData = new float[FIELD_SIZE];
		float finalData = 0;

		findArrayList(trim);
		/**
		 * 선박의 그래프의 범위의 최대 최소값을 구한 후 기준이 되는 트림값이 범위를 벗어나는지 먼저 확인해 본다.
		 * 초기화값 ±100으로 설정한다. -100 과 100은 선박의 트림범위보다 높게 잡아주기 위해서.
		 */
		if (prevTrim == -100 || nextTrim == -100)
			return false;

		// findWindPressIndex sets the prevIndex and resultIndex fields, so it must run right
		// before each getWindpressDataForTrim call.
		findWindPressIndex(prevTrim); // 기준 트림에 해당하는 트림 배열에 인덱스를 찾는다.
		prevData = getWindpressDataForTrim(prevTrim, prevIndex, resultIndex);

		findWindPressIndex(nextTrim);
		nextData = getWindpressDataForTrim(nextTrim, prevIndex, resultIndex);

		// Slots 0, 1 and 2 are heel lever, wind area and waterline length, in the order
		// getWindpressDataForTrim fills them.
		finalData = calCommon.linearInterpolation(prevTrim, prevData[0], nextTrim, nextData[0], trim);
		currentHeelLever = finalData;

		finalData = calCommon.linearInterpolation(prevTrim, prevData[1], nextTrim, nextData[1], trim);
		currentWindArea = finalData;

		finalData = calCommon.linearInterpolation(prevTrim, prevData[2], nextTrim, nextData[2], trim);
		currentWaterLength = finalData;

		return true;
	}

	/**
	 * 해당 트림 리스트에서 해당 흘수의 바람압력 데이터를 구하여 배열 형태로 리턴한다.
	 * 
	 * @param trim
	 * @param prevIndex
	 * @param nextIndex
	 * @return
	 */
	private float[] getWindpressDataForTrim(float trim, int prevIndex, int nextIndex) {
		float[] datas = new float[FIELD_SIZE];

		// An empty table for this trim yields all zeros.
		if (sVessel.getWindPresses(trim).size() == 0) // 해당 트림값에 대한
														// 테이블이 없으면 빈 데이터를 리턴한다.
			return datas;

		float prevDraft = ((WindPress) sVessel.getWindPresses(trim).get(prevIndex)).getDraft();
		float nextDraft = ((WindPress) sVessel.getWindPresses(trim).get(nextIndex)).getDraft();
		float searchDraft = Stability.draftMid - sVessel.getPVesselDTO().getKeelDepth();

		/* 해당 테이블에 따른 바람의 압력레버값을 구한다. */

		float prevHeelLever = ((WindPress) sVessel.getWindPresses(trim).get(prevIndex)).getHeelLever();
		float nextHeelLever = ((WindPress) sVessel.getWindPresses(trim).get(nextIndex)).getHeelLever();
		float newHeelLever = calCommon.linearInterpolation(prevDraft,
				prevHeelLever, nextDraft, nextHeelLever, searchDraft);
		datas[0] = newHeelLever;

		/* 해당 테이블에 따른 바람의 압력면적을 구한다. */

		float prevWindArea = ((WindPress) sVessel.getWindPresses(trim).get(prevIndex)).getWindArea();
		float nextWindArea = ((WindPress) sVessel.getWindPresses(trim).get(nextIndex)).getWindArea();
		float newWindArea = calCommon.linearInterpolation(prevDraft,
				prevWindArea, nextDraft, nextWindArea, searchDraft);
		datas[1] = newWindArea;

		/* 해당 테이블에 따른 수선의길이를 구한다. */

		float prevWaterLineLength = ((WindPress) sVessel.getWindPresses(trim).get(prevIndex)).getWaterLineLength();
		float nextWaterLineLength = ((WindPress) sVessel.getWindPresses(trim).get(nextIndex)).getWaterLineLength();
		float newWaterLineLength = calCommon.linearInterpolation(prevDraft,
				prevWaterLineLength, nextDraft, nextWaterLineLength, searchDraft);
		datas[2] = newWaterLineLength;

		return datas;
	}

	/**
	 * 트림값을 기준으로 바로 전과 뒤의 바람트림데이테 테이블의 트림을 구한다.
	 * 
	 * @param trim
	 */
	private void findArrayList(float trim) {
		float currTrim = 0;
		int index = 0;

		currTrim = trim;
		prevTrim = -100;
		nextTrim = 100;

		// prevTrim ends as the largest key at or below trim and nextTrim as the smallest key above
		// it.
		Set set = sVessel.getWindPresses().entrySet();
		Iterator it = set.iterator();
		while (it.hasNext()) {
			Map.Entry me = (Map.Entry) it.next();
			float currentTrim = (Float) me.getKey();

			index++;

			if ((currentTrim <= currTrim)
					&& (currentTrim > prevTrim)) {
				prevTrim = currentTrim;
			} else if ((currentTrim > currTrim)
					&& (currentTrim < nextTrim)) {
				nextTrim = currentTrim;
			}
		}

		// With an empty map both sentinels stay, and findWindPressData then rejects them.
		if (index < 1)
			return;

		/*
		 * 최대값이나 최소값에 해당하면 하나만 구한 바로 전이나 뒤의 데이터 값으로 2번째 데이터를 셋팅한다.
		 */
		if (prevTrim == -100 && nextTrim != 100)
			prevTrim = nextTrim;
		else if (prevTrim != 100 && nextTrim == 100)
			nextTrim = prevTrim;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// getter
	// ////////////////////////////////////////////////////////////////////////////
	public float getMinWindHeelingLever() {
		return minWindHeelingLever;
	}

	public float getLw1() {
		return lw1;
	}

	public float getLw2() {
		return lw2;
	}

	public float getTheta1() {
		return theta1;
	}

	public float getTheta0() {
		return theta0;
	}

	public float getTheta2() {
		return theta2;
	}

	public float getAreaA() {
		return areaA;
	}

	public float getAreaB() {
		return areaB;
	}

}
