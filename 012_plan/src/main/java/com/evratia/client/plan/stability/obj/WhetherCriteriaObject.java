/*
 * Computes the weather-criterion values for the current vessel once, in the constructor, from
 * static loading values in Stability and the vessel's wind-pressure tables. getLW1 brackets the
 * current trim between two table trims. For each of those trims it reads heel lever, wind area and
 * waterline length at draftMid, then interpolates them by trim to get lw1; lw2 is 1.5 times lw1.
 * theta1 comes from lookups of x1, x2 and s, theta0 and the lw2 crossing are found on
 * GZforEachAngles, and areas A and B are summed index by index and scaled by π/180. Results stay
 * in fields read by the getters, and a zero lw1 leaves all of them at 0.
 */
package com.evratia.client.plan.stability.obj;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.logic.calCommon;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.WindPress;
import com.evratia.opus.cvp.model.stability.WindPressBD;
import com.evratia.opus.cvp.model.stability.WindPressCB;
import com.evratia.opus.cvp.model.stability.WindPressTS;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WhetherCriteriaObject {
	/**
	 * Read once when the object is built; every table lookup below uses this vessel.
	 */
	private Vessel sVessel = OasisDataManager
			.getMyVessel();
	/**
	 * Length of the per-trim arrays, which hold heel lever, wind area and waterline length in that
	 * order.
	 */
	private static int FIELD_SIZE = 3;
	
	/**
	 * Set by findWindPressIndex and then passed to getWindpressDataForTrim as the two draft rows
	 * to interpolate between.
	 */
	private int resultIndex = 0;
    private int prevIndex = 0;

    /**
     * -100 and 100 mark that no bracketing trim was found, and findWindPressData treats either one
     * as failure.
     */
    private float prevTrim;
    private float nextTrim;
    
    private float currentHeelLever;
    private float currentWindArea;
    /**
     * Stays 0 when no wind-pressure data was found, which makes GetCb fall back to a length
     * estimated from Loa.
     */
    private float currentWaterLength;
    
    /**
     * Set in GetAreaA to the largest GZ seen in its second loop.
     */
    private float minWindHeelingLever;
    
    private float lw1;
    private float lw2;
    private float theta1;
    private float theta0;
    private float theta2;
    private float areaA;
    private float areaB;
    
	/**
	 * All results are computed here, so a new object is needed to pick up changed Stability
	 * values.
	 */
	public WhetherCriteriaObject() {
		getWhetherCriteriaValues();
	}
	
	
    //근접값 Index 구하기
    
    private void findWindPressIndex(float trim) {
        // Binary search on draft for draftMid. After each narrowing step it stops at low if
        // draftMid is below that row's draft, or at the larger of mid and high if draftMid is
        // above high's draft. Example with drafts 5, 6, 7, 8 and draftMid 6.5: mid is 1 and draft
        // 6 is lower, so low becomes 2; 6.5 is below 7, so resultIndex is 2 and prevIndex is 1,
        // bracketing 6 and 7.
        int low = 0;
        int high = sVessel.getWindPresses(trim).size() - 1;
        // A table with a single row returns here with resultIndex and prevIndex both 0.
        if (high == 0) {
            resultIndex = 0;
            prevIndex = 0;
            return;
        }
        //data in WindPress Table is ascending.
        float basisValue = Stability.draftMid;
        while (low <= high) {
            int mid = (low + high) / 2;
            float comparedValue = ((WindPress) sVessel.getWindPresses(trim).get(
                    mid)).getDraft();
            if (comparedValue == basisValue) {
                resultIndex = mid;
                break;
            } else if (comparedValue < basisValue) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
            if (basisValue < ((WindPress) sVessel.getWindPresses(trim).get(
                    low)).getDraft()) {
                resultIndex = low;
                break;
            } else if (basisValue > ((WindPress) sVessel.getWindPresses(trim).get(
                    high)).getDraft()) {
                resultIndex = Math.max(mid, high);
                break;
            }
        }
        // prevIndex is the row below resultIndex, clamped at 0 so that the first row pairs with
        // itself.
        prevIndex = resultIndex - 1;
        if (prevIndex < 0) {
            prevIndex = 0;
        }
    }
	
    private void getWhetherCriteriaValues()
    {
    	// A zero lw1, including the case where no trim bracket was found, leaves every other
    	// result at its default 0.
    	lw1 = getLW1(Stability.draftMid);
    	if(0 == lw1)
    		return;
    	lw2 = (float) (lw1 * 1.5);
    	
    	//bilge keel 유무판단 없음!!!
    	//bilge keel 계산 Value
    	float kValue = (float) 1.0;
    	
    	//B/d 구하기
    	float b_d = sVessel.getPVesselDTO().getWidth()
				/ (Stability.draftMid
						- sVessel.getPVesselDTO().getKeelDepth());
    	// b_d is the width divided by draftMid less keel depth, and it picks x1 from the B/d
    	// table.
    	float x1 = GetX1(b_d);
    	float cb = GetCb(Stability.draftMid);
    	float x2 = GetX2(cb);
    	
    	//Solas GM 값이 unknown! S 구하기 위한 ROLL PERIOD
    	float gravityHeight = Stability.KG + Stability.GGo;
    	float midHeight = Stability.draftMid - sVessel.getPVesselDTO().getKeelDepth();
    	// r grows with the gap between KG+GGo and the draft; for a draft of 10 and KG+GGo of 12, r
    	// is 0.73 + 0.6*2/10 = 0.85.
    	float r = (float) (0.73 + 0.6 *(gravityHeight - midHeight)/midHeight);
    	
    	// c reads currentWaterLength, so it relies on getLW1 having filled that field first.
    	float c = (float) (0.373 + 0.023 * (sVessel.getPVesselDTO().getWidth()/midHeight)
				- 0.043 * (currentWaterLength/100));
    	
    	//Solas GM 값이 unknown! S 구하기 위한 ROLL PERIOD , Roll period는 Solas 값을 쓴다.
    	float GoM = Stability.GM;
    	
    	// rollP feeds GetS, which clamps it to the first and last T of the table.
    	float rollP = (float) (2*c*sVessel.getPVesselDTO().getWidth()/Math.sqrt(GoM));
    	
    	//roll period를 이용해서 S value구하기
    	float s = GetS(rollP);
    	
    	
    	// kValue is fixed at 1.0, so theta1 depends only on x1, x2 and the square root of r times
    	// s.
    	theta1 = (float) (109 * kValue * x1 * x2 * Math.sqrt(r*s));
    	theta0  = GetTheta0(lw1);
    	
    	//theta 2는 flooding angle 이랑 비교해서 flooding 보다 같거나 작은 값
    	if(Stability.floodingAngle < 50)
    	{
    		theta2 = Stability.floodingAngle;
    	}
    	else
    	{
    		theta2 = 50;
    	}
    	
    	
    	// Angle at which GZ first rises past lw2; it is passed to both area calculations.
    	float firstInterupt = GetTheta0(lw2);
    	areaB = GetAreaB(firstInterupt,theta2,lw2);
    	areaA = GetAreaA(theta0,theta1,firstInterupt,lw2);
    	
    	
    	
    }
    
    /**
     * Sums GZ from index 1 up to firstInterupt and subtracts that sum from lw2 times
     * (firstInterupt + theta1 - theta0). It then adds a second GZ sum from index 1 up to theta1 -
     * theta0 and scales the total by π/180.
     */
    private float GetAreaA(float theta0,float theta1,float firstInterupt, float lw2)
    {
    	int size = Stability.GZforEachAngles.length;
        float zeroToFirstInteruptAreaUnderGZ = 0;
    	
    	
    	float angleDiff = theta1-theta0;
    	
    	for (int i = 1; i< size; i++) {
        	
        	// The integer index is compared with a float angle, so index i is included while i is
        	// at most the angle; an angle of 12.4 takes indices 1 through 12.
        	if(i>(firstInterupt))
                break;
                
            float gz = Stability.GZforEachAngles[i];
            zeroToFirstInteruptAreaUnderGZ += gz;
            
        }
    	
    	float windHeelingLeversOverXaxis = (lw2 * (firstInterupt+angleDiff) - zeroToFirstInteruptAreaUnderGZ);
    	
    	float windHeelingLeversUnderXaxis = 0;
    	minWindHeelingLever = 0;
    	//Area A
    	for (int i = 1; i< size; i++) {
        	
        	if(i>(angleDiff))
                break;
    		
    		float gz = Stability.GZforEachAngles[i];
    		windHeelingLeversUnderXaxis += gz;
    		// Keeps the largest GZ in this range in minWindHeelingLever.
    		if(minWindHeelingLever < gz)
    		{
    			minWindHeelingLever = gz;
    		}
    		
    	}
    	return (float) ((windHeelingLeversOverXaxis + windHeelingLeversUnderXaxis) * Math.PI /180);
    }
    
    /**
     * Adds only the part of each GZ above lw2 for indices 1 up to theta2, so indices where GZ is
     * below lw2 add nothing, then scales the sum by π/180.
     */
    private float GetAreaB(float firstInterupt,float theta2,float lw2)
    {
    	int size = Stability.GZforEachAngles.length;
        float area = 0;
    	for (int i = 1; i< size; i++) {
        	
        	if(i>(theta2))
                break;
                
            float gz = Stability.GZforEachAngles[i];
            float result = gz - lw2;
            
            if(result <0)
            {
            	result = 0;
            }
            area += result;
            
        }
    	return (float) (area * Math.PI /180);
    }
    
    /**
     * Finds the first strict crossing GZ[i] < lw1 < GZ[i+1], treating index i as angle i+1, and
     * returns 0 when there is none. Example: GZ values of 0.10 and 0.20 at indices 2 and 3 with
     * lw1 0.15 pair 0.10 with 3 and 0.20 with 4, which gives 3.5 under linear interpolation.
     */
    private float GetTheta0(float lw1)
    {
    	int size = Stability.GZforEachAngles.length;

        for (int i = 0; i< size - 1; i++) {
        	float pGz = Stability.GZforEachAngles[i];
        	float nGz = Stability.GZforEachAngles[i+1];
            if ((pGz < lw1) && (lw1 < nGz)) {
                return calCommon.linearInterpolation(pGz, i+1, nGz, i+2, lw1);
            }
        }
        
        return 0;
    }
	
    /**
     * The T table must hold at least one row in ascending T order. A rollP below the first T
     * returns the first S, above the last T returns the last S, and otherwise S is interpolated
     * between the two rows around rollP.
     */
    private float GetS(float rollP)
    {
    	int size = sVessel.getWindPressTS().size();
    	float minT = sVessel.getWindPressTS().get(0).getT();
    	float minS = sVessel.getWindPressTS().get(0).getS();
    	
    	float maxT = sVessel.getWindPressTS().get(size-1).getT();
    	float maxS = sVessel.getWindPressTS().get(size-1).getS();
    	
    	//roll period가 최소 T 값보다 작은 경우
        if (rollP < minT) {
            return minS;
        }
        
        //roll period가 최대 T 값보다 큰경우
        if (rollP > maxT) {
            return maxS;
        }
        
        
        for (int i = 0; i< size - 1; i++) {
        	float pT = sVessel.getWindPressTS().get(i).getT();
        	float nT = sVessel.getWindPressTS().get(i+1).getT();
            if ((pT < rollP) && (rollP < nT)) {
            	float pS = sVessel.getWindPressTS().get(i).getS();
            	float nS = sVessel.getWindPressTS().get(i+1).getS();
                return calCommon.linearInterpolation(pT, pS, nT, nS, rollP);
            }
        }
        
        return 0;
    }
    
    
    /**
     * Uses the same clamp-then-interpolate lookup as GetS, on the Cb table, giving x2.
     */
    private float GetX2(float cb)
    {
    	int size = sVessel.getWindPressCB().size();
    	float minCB = sVessel.getWindPressCB().get(0).getCb();
    	float minX2 = sVessel.getWindPressCB().get(0).getX2();
    	
    	float maxBD = sVessel.getWindPressCB().get(size-1).getCb();
    	float maxX2 = sVessel.getWindPressCB().get(size-1).getX2();
    	
    	//cb가 최소 Cb 값보다 작은 경우
        if (cb < minCB) {
            return minX2;
        }
        
        //cb가 최대 Cb 값보다 큰경우
        if (cb > maxBD) {
            return maxX2;
        }
        
        
        for (int i = 0; i< size - 1; i++) {
        	float pCb = sVessel.getWindPressCB().get(i).getCb();
        	float nCb = sVessel.getWindPressCB().get(i+1).getCb();
            if ((pCb < cb) && (cb < nCb)) {
            	float pX2 = sVessel.getWindPressCB().get(i).getX2();
            	float nX2 = sVessel.getWindPressCB().get(i+1).getX2();
                return calCommon.linearInterpolation(pCb, pX2, nCb, nX2, cb);
            }
        }
        
        return 0;
    }
	
    /**
     * Divides displacementInSG by 1.025 times length, width and draft, where draft excludes keel
     * depth. Example: 10250 / (1.025 * 100 * 20 * 5) gives 1.0.
     */
    private float GetCb(float draftMid)
    {
    	float draft = draftMid - sVessel.getPVesselDTO().getKeelDepth() ;
		float length ;
		// With no waterline length from the tables, length is scaled from Loa by the ratio of
		// draft to depth.
		if (currentWaterLength == 0) {
			length = sVessel.getPVesselDTO().getLoa()
					* (draft / sVessel.getPVesselDTO().getDepth());
		} else {
			length = currentWaterLength;
		}
		
		// 바닷물 밀도 1.025 고정
		return (float) (Stability.displacementInSG
				/ (1.025 * length * sVessel.getPVesselDTO().getWidth() * draft));
    }
    
    /**
     * Uses the same clamp-then-interpolate lookup as GetS, on the B/d table, giving x1.
     */
    private float GetX1(float b_d)
    {
    	int size = sVessel.getWindPressBD().size();
    	float minBD = sVessel.getWindPressBD().get(0).getBd();
    	float minX1 = sVessel.getWindPressBD().get(0).getX1();
    	
    	float maxBD = sVessel.getWindPressBD().get(size-1).getBd();
    	float maxX1 = sVessel.getWindPressBD().get(size-1).getX1();
    	
    	//B/d가 최소 B/d 값보다 작은 경우
        if (b_d < minBD) {
            return minX1;
        }
        
        //B/d가 최대 B/d 값보다 큰경우
        if (b_d > maxBD) {
            return maxX1;
        }
        
        
        for (int i = 0; i< size - 1; i++) {
        	float pBd = sVessel.getWindPressBD().get(i).getBd();
        	float nBd = sVessel.getWindPressBD().get(i+1).getBd();
            if ((pBd < b_d) && (b_d < nBd)) {
            	float pX1 = sVessel.getWindPressBD().get(i).getX1();
            	float nX1 = sVessel.getWindPressBD().get(i+1).getX1();
                return calCommon.linearInterpolation(pBd, pX1, nBd, nX1, b_d);
            }
        }
        
        return 0;
    }
    
    /**
     * Returns p * currentWindArea * currentHeelLever / displacementInSG after findWindPressData
     * fills those fields, or 0 when no trim bracket exists. Example: area 1000, lever 20 and
     * displacement 20000 give 0.0514 * 1000 * 20 / 20000 = 0.0514.
     */
    private float getLW1(float draftMid)
    {
    	float p = 0.0514f;
    	int maxTierNo = sVessel.getDVesselDTO().maxTier;
    	boolean bRet = findWindPressData(maxTierNo);
		if(!bRet)
		{
			return 0;
		}

		return p* currentWindArea * currentHeelLever/ Stability.displacementInSG;
    }
    
    private boolean findWindPressData(int maxTierNo) {

        float trim = Stability.trims;
        float prevTrimData[] = new float[FIELD_SIZE];
        float nextTrimData[] = new float[FIELD_SIZE];
        
        // findArrayList sets prevTrim and nextTrim, and the sentinel check below rejects a trim
        // that could not be bracketed.
        findArrayList(trim);
        
		if(prevTrim != -100 && nextTrim != 100)
		{		
			// findWindPressIndex must run right before each read because it overwrites the shared
			// index fields for that trim.
			findWindPressIndex(prevTrim);
            prevTrimData = getWindpressDataForTrim(prevTrim, prevIndex, resultIndex);

            findWindPressIndex(nextTrim);
            nextTrimData = getWindpressDataForTrim(nextTrim, prevIndex, resultIndex);

            //trim
            float basis = trim;
            float x1 = prevTrim;
            float x2 = nextTrim;
            float y1 = 0f;
            float y2 = 0f;
            
            //heelLever
            y1 = prevTrimData[0];
            y2 = nextTrimData[0];
            // Each quantity is interpolated by trim between the two draft-interpolated values.
            // With trims -1 and 1, a current trim of 0 and heel levers of 10 and 12,
            // currentHeelLever becomes 11 under linear interpolation.
            currentHeelLever = calCommon.linearInterpolation(x1,y1,x2,y2,basis);
            
            //Windarea
            y1 = prevTrimData[1];
            y2 = nextTrimData[1];
            currentWindArea = calCommon.linearInterpolation(x1,y1,x2,y2,basis);

            //longwater
            y1 = prevTrimData[2];
            y2 = nextTrimData[2];
            currentWaterLength = calCommon.linearInterpolation(x1,y1,x2,y2,basis);
            
		}
		else
			return false;
		return true;
	}
    
	/**
	 * Returns heel lever, wind area and waterline length at draftMid, each interpolated between
	 * the two given rows of this trim's table.
	 */
	private float[] getWindpressDataForTrim(float trim, int prevIndex,
			int nextIndex) {
		float[] datas = new float[FIELD_SIZE];

        float x1 = ((WindPress) sVessel.getWindPresses(trim).get(prevIndex)).getDraft();
        float x2 = ((WindPress) sVessel.getWindPresses(trim).get(nextIndex)).getDraft();
        float basis = Stability.draftMid; // medium draft
        float y1 = 0f;
        float y2 = 0f;
        float result = 0f;

        //heelLever
        y1 = ((WindPress) sVessel.getWindPresses(trim).get(prevIndex)).getHeelLever();
        y2 = ((WindPress) sVessel.getWindPresses(trim).get(nextIndex)).getHeelLever();

		result = calCommon.linearInterpolation(x1, y1, x2, y2,
				basis);
		datas[0] = result;

		//WindArea
        y1 = ((WindPress) sVessel.getWindPresses(trim).get(prevIndex)).getWindArea();
        y2 = ((WindPress) sVessel.getWindPresses(trim).get(nextIndex)).getWindArea();

		result = calCommon.linearInterpolation(x1, y1, x2, y2,
				basis);
		datas[1] = result;

        //WaterLineLength
        y1 = ((WindPress) sVessel.getWindPresses(trim).get(prevIndex)).getWaterLineLength();
        y2 = ((WindPress) sVessel.getWindPresses(trim).get(nextIndex)).getWaterLineLength();

		result = calCommon.linearInterpolation(x1, y1, x2, y2,
				basis);
		datas[2] = result;

        return datas;
	}
	
	/**
	 * Scans the trim keys for the largest key below trim and the smallest key above it. A key
	 * equal to trim is skipped, so the bracket uses its neighbours.
	 */
	private void findArrayList(float trim) {
        //find the nearest index in windpresses, based on trim value.
        float currTrim = 0.0f;
        int count = 0;
        currTrim = trim;
        prevTrim = -100.0f;
        nextTrim = 100.0f;

        Set set = sVessel.getWindPresses().entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            float current = (Float) e.getKey();
            //find previous and next values
            count++;
            if (current < currTrim && current > prevTrim) {
                prevTrim = current;
            } else if (current > currTrim && current < nextTrim) {
                nextTrim = current;
            }
        }

        // With fewer than two trims at least one sentinel is kept, so findWindPressData reports
        // failure.
        if (count < 2) {
            return;
        }

        // When trim lies outside the table, the missing side is copied from the found one, so both
        // sides name the nearest trim.
        if (prevTrim == -100.0f && nextTrim != 100.0f) {
            prevTrim = nextTrim;
        } else if (prevTrim != 100.0f && nextTrim == 100.0f) {
            nextTrim = prevTrim;
        }
    }
	
	/**
	 * Largest GZ found while summing area A, or 0 if lw1 was 0.
	 */
	public  float getMinWindHeelingLever() {
		return minWindHeelingLever;
	}
	
	public  float getLw1() {
		return lw1;
	}
	
	public  float getLw2() {
		return lw2;
	}
	
	public  float getTheta1() {
		return theta1;
	}
	
	public  float getTheta0() {
		return theta0;
	}
	
	public  float getTheta2() {
		return theta2;
	}
	
	public  float getAreaA() {
		return areaA;
	}
	
	public  float getAreaB() {
		return areaB;
	}
}
