/*
 * Builds cut-down stability tables for one vessel at construction and keeps them for callers. The
 * tables are a frame table that keeps the first, last and every interior check frame, with a
 * parallel check-frame table; a hydrostatic table of at most HYDRO_SIZE rows; a per-frame
 * cumulative lightweight list; Bonjean rows interpolated at each kept frame; and one summed
 * deadweight item. The constructor runs the private builders in a fixed order, because later steps
 * index by the kept frames and read frame distances before those distances are moved to a midship
 * basis. Lightweight items are spread as a linear load whose area and centroid match their weight
 * and LCG, then cut at every kept frame, and the aft share is accumulated. Positions move between
 * AP and midship bases by adding or subtracting half the LBP, as the vessel's table-basis flags
 * direct.
 */
package com.evratia.client.define.function.vesselopen;

import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.util.MathLibrary;
import com.evratia.opus.cvp.util.TDecimalFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MakeNewTableForV1 {
    /**
     * Frame-list length above which makeFrameTable thins the list; at or below it the vessel's
     * list is used whole.
     */
    private static int FRAME_SIZE    = 30;
    /**
     * Hydrostatic row count above which makeHydroTable thins the table; the thinned table holds at
     * most this many rows: first, last and up to HYDRO_SIZE-2 strided rows.
     */
    private static int HYDRO_SIZE    = 100;

    private Vessel vessel;
    /**
     * Kept frames; checkFrameTable and frameWeight use the same index i for the same frame. With
     * FRAME_SIZE frames or fewer this is the vessel's own list object.
     */
    private ArrayList<Frame> frameTable      = new ArrayList<Frame>();
    // Frame별 Check Frame 정보
    private ArrayList<CheckFrame> checkFrameTable      = new ArrayList<CheckFrame>();
    /**
     * Kept hydrostatic rows; when no thinning happens this is the very list returned by
     * getHydros(0), so it can be null.
     */
    private ArrayList<Hydrostatic> hydroTable  = new ArrayList<Hydrostatic>();
    /**
     * Holds either nothing or the single summed deadweight item built by getDeadWeightConstant.
     */
    private ArrayList<WeightDistribute> constants  = new ArrayList<WeightDistribute>();
    /**
     * One Float per kept frame: the total lightweight lying aft of that frame, summed over every
     * integrated item; zero-filled by setFrameListCnt before any integration.
     */
    private ArrayList frameWeight = new ArrayList();
    /**
     * Maps each kept frame number to its Bonjean rows (draft and area) interpolated at that
     * frame's position.
     */
    private HashMap bonjeans                  = new HashMap();
    /**
     * Bonjean station positions parsed to Float and ordered by Ascend; findKeyValue walks them in
     * this order and expects each to be larger than the last.
     */
    private TreeSet sortedKey                 = new TreeSet(new Ascend());
    /**
     * Three-decimal format used both to build station keys and to compare positions as strings, so
     * a key matches a station exactly only when both format identically.
     */
    private TDecimalFormat df3                = new TDecimalFormat("0.000");
    /**
     * Kept frame count, set in setFrameListCnt; the loops in integrateWeight and setDistanceBasis
     * stop at it.
     */
    private int frmSize;


    /**
     * All tables are built here, so getters read right after construction see finished data.
     */
    public MakeNewTableForV1(Vessel vessel) {
        this.vessel = vessel;

        initialize();
    }


    /**
     * The frame table must exist before its count sizes frameWeight, and station keys must be
     * sorted before the Bonjean lookup. Lightweight integration and Bonjean keying read frame
     * distances in their original basis, so setDistanceBasis, which rewrites those distances, runs
     * last.
     */
    private void initialize() {
        makeFrameTable();
        makeHydroTable();
        setFrameListCnt();
        setSortedBonjeanKey();
        getLightweightTableData();
        getDeadWeightConstant();
        getBonjeanTableData();
        setDistanceBasis();
    }
    
    /**
     * Collapses all deadweight items into one: the weight is the sum, LCG, VCG and TCG are
     * weight-averaged moments, and FSM is summed. Example: 100 t at LCG 50 and 300 t at LCG 70
     * give 400 t at (5000+21000)/400 = 65. With an AP basis and LBP 120 that becomes 65-60 = 5
     * from midship.
     */
    private void getDeadWeightConstant() {
        float totWeight = 0;
        float totLCG    = 0;
        float totVCG    = 0;
        float totTCG    = 0;
        float totFSM    = 0;

        List constantList = vessel.getDeadWgtList(); // WeightDistribute
        boolean isUseMidShipInDeadweight = vessel.getTableBasis().isUseMidShipInDeadweight();
        WeightDistribute constant = new WeightDistribute();
        WeightDistribute constCust;

        float totLMoment = 0;
        float totVMoment = 0;
        float totTMoment = 0;

        int itemCount = vessel.getDeadWgtList().size();

        for (int i = 0; i < itemCount; i++) {
            constCust = (WeightDistribute)constantList.get(i);

            // Zero-weight items add neither moment nor FSM; negative weights are still summed.
            if ( constCust.getWeight() != 0 ) {
                float currentWeight = constCust.getWeight();
                totWeight += currentWeight;
                totLMoment += currentWeight*constCust.getLcg();
                totVMoment += currentWeight*constCust.getVcg();
                totTMoment += currentWeight*constCust.getTcg();
                totFSM += constCust.getFsm();
            }
        }

        // With zero total weight the centroids stay 0 rather than dividing by zero.
        if (totWeight!=0) {
            totLCG = totLMoment / totWeight;
            totVCG = totVMoment / totWeight;
            totTCG = totTMoment / totWeight;
        }

        constant.setWeight(totWeight);
        // Midship 기준이 아니면 Midship 기준으로 변환.
        if (!isUseMidShipInDeadweight) {
            totLCG = convertToMidbase(totLCG);
        }
        constant.setLcg(totLCG);
        constant.setVcg(totVCG);
        constant.setTcg(totTCG);
        constant.setFsm(totFSM);
        // The summed item is spread over the whole length overall, from -LOA/2 to +LOA/2 about
        // midship.
        constant.setAftDist(vessel.getPVesselDTO().getLoa()/2*(-1));
        constant.setFwdDist(vessel.getPVesselDTO().getLoa()/2);

		// Cleared first so the list holds at most this one item; a total of zero or less leaves it
		// empty.
		constants.clear();
        if (constant.getWeight() > 0) {
            constants.add(constant);
        }
    }


    /**
     * Debug dump to standard output of each stored frame key followed by the areas of its Bonjean
     * rows.
     */
    private void printBonjeanTable() {
        Set set = bonjeans.entrySet();
        Iterator it = set.iterator();

        while(it.hasNext()) {
            Map.Entry e = (Map.Entry)it.next();
            String keyValue = (String)e.getKey();

            System.out.println("Station : " + keyValue);
            ArrayList<Bonjean> arrList = new ArrayList<Bonjean>();
            arrList = (ArrayList)bonjeans.get(keyValue);

            for (int i=0; i<arrList.size(); i++) {
                System.out.println(arrList.get(i).getArea());
            }
        }
    }



    /**
     * Final conversion pass over the first frmSize entries of both frame tables. When frames were
     * on an AP basis, distances move to a midship basis by subtracting half the LBP. When their
     * flags say the allowables are not in ton units, the bending-moment, shear-force and
     * torsional-moment allowables are divided by 9.8, so 980 becomes 100. The Frame and CheckFrame
     * objects are changed in place.
     */
    private void setDistanceBasis() {
        boolean isUseMidShipInBonjean = vessel.getTableBasis().isUseMidShipInBonjean();
        boolean isUseFrameNoInBonjean = vessel.getTableBasis().isUseFrameNoInBonjean();
        boolean isUseMidShipinFrame = vessel.getTableBasis().isUseMidShipinFrame();
        boolean isUseTonMeterUnitInAllow = vessel.getTableBasis().isUseTonMeterUnitInAllow();
        boolean isUseTonMeterUnitInAllowTM = vessel.getTableBasis().isUseTonMeterUnitInAllowTM();
        float value;

        // Relies on checkFrameTable having the same length and order as frameTable, which
        // makeCheckFrameTable keeps.
        for (int i=0; i<frmSize; i++) {
            value = frameTable.get(i).getDistance();
            if (!isUseMidShipinFrame) value = convertToMidbase(value);
            frameTable.get(i).setDistance(value);

            value = checkFrameTable.get(i).getDistance();
            if (!isUseMidShipinFrame) value = convertToMidbase(value);
            checkFrameTable.get(i).setDistance(value);

            // 허용값이 ton 단위가 아니면 9.8로 나누어 환산 (Bending Moment)
            if (!isUseTonMeterUnitInAllow) {
                value = checkFrameTable.get(i).getBmHbrNeg();
                value = value / 9.8f;
                checkFrameTable.get(i).setBmHbrNeg(value);

                value = checkFrameTable.get(i).getBmHbrPos();
                value = value / 9.8f;
                checkFrameTable.get(i).setBmHbrPos(value);

                value = checkFrameTable.get(i).getBmSeaNeg();
                value = value / 9.8f;
                checkFrameTable.get(i).setBmSeaNeg(value);

                value = checkFrameTable.get(i).getBmSeaPos();
                value = value / 9.8f;
                checkFrameTable.get(i).setBmSeaPos(value);

                // Shearing Force에 대해.
                value = checkFrameTable.get(i).getShrfHbrNeg();
                value = value / 9.8f;
                checkFrameTable.get(i).setShrfHbrNeg(value);

                value = checkFrameTable.get(i).getShrfHbrPos();
                value = value / 9.8f;
                checkFrameTable.get(i).setShrfHbrPos(value);

                value = checkFrameTable.get(i).getShrfSeaNeg();
                value = value / 9.8f;
                checkFrameTable.get(i).setShrfSeaNeg(value);

                value = checkFrameTable.get(i).getShrfSeaPos();
                value = value / 9.8f;
                checkFrameTable.get(i).setShrfSeaPos(value);
            }

            // Torsional Moment 허용값에 대해..
            if (!isUseTonMeterUnitInAllowTM) {
                value = checkFrameTable.get(i).getTmHbrNeg();
                value = value / 9.8f;
                checkFrameTable.get(i).setTmHbrNeg(value);

                value = checkFrameTable.get(i).getTmHbrPos();
                value = value / 9.8f;
                checkFrameTable.get(i).setTmHbrPos(value);

                value = checkFrameTable.get(i).getTmSeaNeg();
                value = value / 9.8f;
                checkFrameTable.get(i).setTmSeaNeg(value);

                value = checkFrameTable.get(i).getTmSeaPos();
                value = value / 9.8f;
                checkFrameTable.get(i).setTmSeaPos(value);
            }
        }
    }


    /**
     * Debug dump pairing each frameWeight entry with the frame number at the same index.
     */
    private void printLightweightDistribution() {
        for (int i=0; i<frameWeight.size(); i++) {
            System.out.println("Frame No : " + frameTable.get(i).getFrameNo() + ", Weight : " + frameWeight.get(i));
        }
    }


    /**
     * Debug dump of each hydrostatic row's displacement, counted from 1.
     */
    private void printHydroTable() {
        for (int i=0; i<hydroTable.size(); i++) {
            Hydrostatic hydro = hydroTable.get(i);

            System.out.println("Count : " + (i+1) + ", Displament : " + hydro.getDisplacement());
        }
    }


    /**
     * Debug dump of each kept frame's number and distance.
     */
    private void printFrameTable() {
        for (int i=0; i<frameTable.size(); i++) {
            Frame frm = frameTable.get(i);

            System.out.println("Frame No : " + frm.getFrameNo() + ", Dist : " + frm.getDistance());
        }
    }


    /**
     * Thins the list from getHydros(0) when it exceeds HYDRO_SIZE. The first and last rows go in
     * first, then every cnt-th row is inserted where findValidHydroIndex places it. Example: 296
     * rows give cnt = 294/98 = 3, so rows 3, 6, ..., 294 are added, 100 rows in all.
     */
    private void makeHydroTable() {
        ArrayList<Hydrostatic> evenHydro = vessel.getHydros(0);
        int size = 0;
        if (evenHydro != null) {
            size = evenHydro.size();
        }

        if (size > HYDRO_SIZE) {
            Hydrostatic first = evenHydro.get(0);
            hydroTable.add(first);

            // 마지막 위치 Hydro데이터를 필수적으로 추가하기..
            Hydrostatic last = evenHydro.get(size-1);
            hydroTable.add(last);

            int remainCount = size - 2;  // 첫번째와 마지막 포함.
            // Integer stride, so rows near the top of the range can be skipped. Example: 250 rows
            // give cnt 2 and take rows 2 to 196.
            int cnt = remainCount / (HYDRO_SIZE-2);  // 첫번째와 마지막 포함.
            int hydIdx = cnt;
            Hydrostatic hydro;
            int idx;

            for (int i=0; (i<(HYDRO_SIZE-2)) && hydIdx<=size; i++) {
                hydro = evenHydro.get(hydIdx);
                idx = findValidHydroIndex(hydro);

                hydroTable.add(idx, hydro);
                hydIdx += cnt;
            }
        } else {
            // Small enough: the table shares the vessel's list object instead of copying it.
            hydroTable = evenHydro;
        }
    }


    /**
     * Insertion point for a new row: before the first row with a larger displacement, otherwise
     * before the final row, so the last source row stays at the end. Example: [1000, 9000] takes
     * 4000 at index 1, and 9500 also at index 1.
     */
    private int findValidHydroIndex(Hydrostatic hydro) {
        int idx = hydroTable.size()-1;

        for (int i=0; i<hydroTable.size(); i++) {
            if (hydroTable.get(i).getDisplacement() > hydro.getDisplacement()) {
                idx = i;
                break;
            }
        }

        return idx;
    }


    /**
     * When the vessel has more than FRAME_SIZE frames, keeps the first frame, every interior check
     * frame in list order and the last frame. It then fills the free slots with frames taken at a
     * fixed stride and inserted by distance; with fewer frames the whole list is used. Either way
     * it ends by building the parallel check-frame table.
     */
    private void makeFrameTable() {
        ArrayList<Frame> frames = vessel.getFrameList();
        int checkFrameCount = 0;
        frameTable.clear();

        int size = frames.size();

        if (size > FRAME_SIZE) {
            Frame first = vessel.getFrameList().get(0);
            frameTable.add(first);
            Frame frm;

            // 처음과 마지막 골수를 제외한 체크 프레임을 추가하고 그 개수를 센다.
            for (int i = 1; i < size-1; i++) {
                frm = vessel.getFrameList().get(i);

                if (frm.isCheckFrame()) {
                    frameTable.add(frm);

                    checkFrameCount++;
                }
            }

            Frame last = vessel.getFrameList().get(size-1);
            frameTable.add(last);

            // Example: 100 frames with 4 interior check frames leave 94 candidates and 24 free
            // slots, so cnt = 94/24 = 3 and fill-ins are taken from index 3, 6, 9 and so on.
            int remainCount = size - (checkFrameCount+2);  // 첫번째와 마지막 포함.
            // Fill-in stride over all frames. With FRAME_SIZE-2 or more interior check frames no
            // fill-in frames are added.
            int cnt         = remainCount / Math.max(1, FRAME_SIZE-(checkFrameCount+2));  // 첫번째와 마지막 포함.
            int frmIdx = cnt;
            int idx;
            
            for (int i=0; (i<(FRAME_SIZE-(checkFrameCount+2))) && frmIdx<=size; i++) {
            	frm = vessel.getFrameList().get(frmIdx);
            	
            	// A check frame at the stride position is already in the table, so the first
            	// following non-check frame is inserted instead. Example: if index 9 is a check
            	// frame and 10 is not, frame 10 is inserted and frmIdx moves by max(3, 2) = 3 to
            	// 12.
            	if (frm.isCheckFrame()) {
            		int next = 1;
            		Frame nextFrm = vessel.getFrameList().get(frmIdx+next);

            		// 다음 TABLE 이 보여줄 도스의 골수가 체크 골수일 경우 프로그램 오작동을 방지하기 위해
            		// 체크 골수가 나오지 않을때까지 다음 골수를 더한다.
            		while (nextFrm.isCheckFrame()) {
        				nextFrm = vessel.getFrameList().get(frmIdx+(++next));
            		}

            		idx = findValidFrameIndex(nextFrm);

                	frameTable.add(idx, nextFrm);
            		// Advancing by at least next+1 keeps the index past the frame just inserted
            		// when several check frames sit in a row.
            		frmIdx += Math.max(cnt, next+1);
            	} else {
                	idx = findValidFrameIndex(frm);

                	frameTable.add(idx, frm);
                	frmIdx += cnt;
            	}
            }
        } else {
            // With FRAME_SIZE frames or fewer, the table is the vessel's list object itself.
            frameTable = frames;
        }
        
        // Runs after either branch so the check-frame table matches the final frame table.
        makeCheckFrameTable();
    }

    
    /**
     * Builds one CheckFrame per kept frame at the same index. A check frame copies factor,
     * lightweight, Bonjean flag, space and all allowables from the vessel's entry with the same
     * frame number, but takes its distance from the Frame. An ordinary frame gets only number,
     * distance and space. A check frame with no matching entry still gets an empty CheckFrame, so
     * both tables keep the same length.
     */
    private void makeCheckFrameTable() {
    	checkFrameTable.clear();
    	
        for (int i = 0; i < frameTable.size(); i++) {
        	CheckFrame addCheckFrame = new CheckFrame();
        	Frame frm = frameTable.get(i);
        	
        	if (frm.isCheckFrame()) {
        		CheckFrame chk = findCheckFrame(frm);

        		if (chk != null) {
        			addCheckFrame.setFrameNo(chk.getFrameNo());
        			addCheckFrame.setDistance(frm.getDistance());
        			addCheckFrame.setFactor(chk.getFactor());
        			addCheckFrame.setCheckFrame(true);
        			addCheckFrame.setLightWeight(chk.getLightWeight());
        			addCheckFrame.setNoBonjean(chk.getNoBonjean());
        			addCheckFrame.setBmHbrNeg(chk.getBmHbrNeg());
        			addCheckFrame.setBmHbrPos(chk.getBmHbrPos());
        			addCheckFrame.setBmSeaNeg(chk.getBmSeaNeg());
        			addCheckFrame.setBmSeaPos(chk.getBmSeaPos());
        			addCheckFrame.setShrfHbrNeg(chk.getShrfHbrNeg());
        			addCheckFrame.setShrfHbrPos(chk.getShrfHbrPos());
        			addCheckFrame.setShrfSeaNeg(chk.getShrfSeaNeg());
        			addCheckFrame.setShrfSeaPos(chk.getShrfSeaPos());
        			addCheckFrame.setSpace(chk.getSpace());
        			addCheckFrame.setTmHbrNeg(chk.getTmHbrNeg());
        			addCheckFrame.setTmHbrPos(chk.getTmHbrPos());
        			addCheckFrame.setTmSeaNeg(chk.getTmSeaNeg());
        			addCheckFrame.setTmSeaPos(chk.getTmSeaPos());
        		}
        	} else {
        		addCheckFrame.setFrameNo(frm.getFrameNo());
        		addCheckFrame.setDistance(frm.getDistance());
        		addCheckFrame.setSpace(frm.getSpace());
        	}
        	
        	checkFrameTable.add(addCheckFrame);
        }
    }
    

    /**
     * Linear search of the vessel's check-frame list by exact frame-number string; returns the
     * first match, or null when none matches.
     */
    private CheckFrame findCheckFrame(Frame frm) {
    	for (int i = 0; i < vessel.getCheckFrameList().size(); i++) {
    		CheckFrame chk = vessel.getCheckFrameList().get(i);
    		
    		if (chk.getFrameNo().equals(frm.getFrameNo())) {
    			return chk;
    		}
    	}
    	
    	return null;
    }
    
    
    /**
     * Same insertion rule as findValidHydroIndex but by distance: before the first kept frame with
     * a larger distance, else just before the last frame. Example: distances [0, 12, 150] put a
     * frame at 40 at index 2.
     */
    private int findValidFrameIndex(Frame inputFrame) {
        int idx = frameTable.size()-1;;

        for (int i=0; i<frameTable.size(); i++) {
            if (frameTable.get(i).getDistance() > inputFrame.getDistance()) {
                idx = i;
                break;
            }
        }

        return idx;
    }

    /**
     * The getters return the internal lists themselves, not copies, so changes made by a caller
     * show up here.
     */
    public ArrayList<Hydrostatic> getHydroTable() {
        return hydroTable;
    }

    public ArrayList<Frame> getFrameTable() {
        return frameTable;
    }
    
    public ArrayList<CheckFrame> getCheckFrameTable() {
    	return checkFrameTable;
    }

    /**
     * Elements are Float, the cumulative aft weight per kept frame in frameTable order.
     */
    public ArrayList getLightweightList() {
        return frameWeight;
    }


    // Bonjean 키(Station 위치)를 정렬된 TreeSet으로 만들기.
    private void setSortedBonjeanKey() {
        // Parsing the string keys to Float lets Ascend order the stations numerically; a key that
        // is not a number makes Float.valueOf throw NumberFormatException.
        Set set = vessel.getBonjeans().entrySet();
        Iterator it = set.iterator();

        while(it.hasNext()) {
            Map.Entry e = (Map.Entry)it.next();
            String keyValue = (String)e.getKey();
            sortedKey.add(Float.valueOf(keyValue));
        }
    }
    
    /**
     * Fills bonjeans with one entry per kept frame, always keyed by frame number. With the
     * frame-number flag the lookup key is the frame number itself; otherwise it is the frame's
     * distance, rounded to three decimals and moved into the Bonjean basis.
     */
    private void getBonjeanTableData() {
        int frameCount = frameTable.size();

        boolean isUseMidShipInBonjean = vessel.getTableBasis().isUseMidShipInBonjean();
        boolean isUseFrameNoInBonjean = vessel.getTableBasis().isUseFrameNoInBonjean();
        boolean isUseMidShipinFrame = vessel.getTableBasis().isUseMidShipinFrame();

        String keyValue;

        if (isUseFrameNoInBonjean) {
            for (int i=0; i<frameCount; i++) {
                String frNo = frameTable.get(i).getFrameNo();

                float frDist = Float.valueOf(frNo);
                // A frame-number string such as "10" never equals the station string "10.000", so
                // it falls to the numeric bracket. Interpolating there at the upper station
                // returns that station's areas up to float rounding.
                ArrayList<Bonjean> bonjean = getIntepolatedBonjean(frNo);

                bonjeans.put(frNo, bonjean);
            }
        } else {
            for (int i=0; i<frameCount; i++) {
                String frNo = frameTable.get(i).getFrameNo();

                // Rounding through df3 and back makes the position match the station-key format.
                String frDist = df3.format(frameTable.get(i).getDistance());
                float pos = Float.valueOf(frDist);

                // Example with LBP 120 and AP-based stations: a midship frame at -12.5 becomes key
                // "47.500". With midship stations, an AP frame at 47.5 becomes "-12.500"; matching
                // bases keep the value.
                if (isUseMidShipinFrame) {
                    if (isUseMidShipInBonjean) {
                        keyValue = df3.format(pos);
                    } else {
                        pos = convertToAPbase(isUseMidShipinFrame, pos);
                        keyValue = df3.format(pos);
                    }
                } else {
                    if (isUseMidShipInBonjean) {
                        pos = convertToMidbase(isUseMidShipInBonjean, pos);
                        keyValue = df3.format(pos);
                    } else {
                        keyValue = df3.format(pos);
                    }
                }

                ArrayList<Bonjean> bonjean = getIntepolatedBonjean(keyValue);
                bonjeans.put(frNo, bonjean);    // Bonjean Key = Frame No.
            }
        }
    }
    

    /**
     * Finds the bracketing stations for key. On an exact or clamped match it returns the vessel's
     * own row list for that station; otherwise it builds new rows whose area is interpolated
     * linearly in station position. Rows are paired by index and take the lower station's draft,
     * so both stations need the same drafts in the same order. Example: areas 20 and 30 at
     * stations 40 and 50 give 27.5 at 47.5.
     */
    private ArrayList<Bonjean> getIntepolatedBonjean(String key) {
        Set set = vessel.getBonjeans().entrySet();
        Bonjean bonjean;
        Iterator it = set.iterator();

        ArrayList<Bonjean> prevBonjean = null;
        ArrayList<Bonjean> nextBonjean = null;
        ArrayList<Bonjean> newBonjean = new ArrayList<Bonjean>();
        float prevStationPos=0;
        float nextStationPos=0;

        String[] resultKeys = new String[2];
        findKeyValue(key, resultKeys);

        if (resultKeys[0].equals(resultKeys[1])) {
            return vessel.getBonjeans(resultKeys[0]);
        } else {
            prevBonjean = vessel.getBonjeans(resultKeys[0]);
            nextBonjean = vessel.getBonjeans(resultKeys[1]);
            prevStationPos = Float.valueOf(resultKeys[0]);
            nextStationPos = Float.valueOf(resultKeys[1]);
            int size = prevBonjean.size();

            for (int i=0; i<size; i++) {
                bonjean = new Bonjean();
                bonjean.setFrameNo(key);

                float pDraft = prevBonjean.get(i).getDraft();
                float pArea = prevBonjean.get(i).getArea();
                float nArea = nextBonjean.get(i).getArea();
                bonjean.setDraft(pDraft);

                float result = linearInterpolation(prevStationPos, pArea, nextStationPos, nArea, Float.valueOf(key));
                bonjean.setArea(result);
                newBonjean.add(bonjean);
            }

            return newBonjean;
        }
    }


    /**
     * Writes the lower and upper bracketing station strings into keys[0] and keys[1]. An exact
     * string match sets both to that station; otherwise the loop keeps the last station below the
     * key and stops at the first one not below it.
     */
    private void findKeyValue(String key, String[] keys) {
        Object[] k = sortedKey.toArray();
        keys[0] = "";
        keys[1] = "";

        for (int i = 0; i<k.length; i++) {
            if (key.equals(df3.format(k[i]))) {
                keys[0] = df3.format(k[i]);
                keys[1] = df3.format(k[i]);
                break;
            } else if (Float.valueOf(key) > (Float)k[i]) {
                keys[0] = df3.format(k[i]);
            } else {
                keys[1] = df3.format(k[i]);
                break;
            }
        }

        // A key at or below the first station with no exact match gets the first station in both
        // keys, so nothing is extrapolated. With stations 0, 10, 20, key -3 gives "0.000" for
        // both.
        if (keys[0].equals("")) {
            keys[0] = df3.format(k[0]);
            keys[1] = df3.format(k[0]);
        }
        // The key lies beyond the last station, so both keys become the last station and no
        // interpolation happens. With stations 0, 10, 20 and key 25, both keys are "20.000";
        // key 5 gives "0.000" and "10.000".
        if (keys[1].equals("")) {
            keys[0] = df3.format(k[k.length-1]);
            keys[1] = df3.format(k[k.length-1]);
        }
    }

    
    /**
     * Must run after makeFrameTable and before any integrateWeight call, because integration adds
     * into frameWeight by index.
     */
    private void setFrameListCnt() {
        frmSize = frameTable.size();

        for (int i=0; i<frmSize; i++) {
            frameWeight.add(0.f);
        }
    }

    
    /**
     * Matches the trimmed argument against each kept frame number and returns the weight at that
     * index; the stored frame numbers are compared untrimmed.
     */
    public float getLightweightForFrame(String frameNo) {
        int i = 0;

        String frmNo;
        for (i = 0; i<frameTable.size(); i++) {
            frmNo = frameTable.get(i).getFrameNo();
            if (frameNo.trim().equals(frmNo)) {
                break;
            }
        }

        return (Float)frameWeight.get(i);
    }

  
    /**
     * Clamps the index into range: with 30 frames, 35 reads entry 29 and -2 reads entry 0.
     */
    public float getLightweightForFrame(int index) {
        int size = frameTable.size();

        if (index < 0) index = 0;
        if (index >= size) index = size-1;

        return (Float)frameWeight.get(index);
    }


    /**
     * The key is the frame number used in getBonjeanTableData; HashMap.get gives null for a frame
     * number not in the table.
     */
    public ArrayList<Bonjean> getBonjeanTabletForFrame(String keyValue) {
        return (ArrayList<Bonjean>)bonjeans.get(keyValue);
    }


    // LightweightList에 대한 Distribution을 만들기.
    private void getLightweightTableData() {
        // Each lightweight item is moved to an AP basis and integrated onto the kept frames. The
        // LCG always uses the lightweight midship flag, while the ends are read either as frame
        // numbers interpolated to distances or as positions on that same basis.
        List lgtwgtList = vessel.getLgtWgtList();
        int lgtwgtCount = lgtwgtList.size();

        boolean isUseMidShipInLgtwgt = vessel.getTableBasis().isUseMidShipInLgtwgt();
        boolean isUseFrameNoInLightweight = vessel.getTableBasis().isUseFrameNoInLightweight();
        float lcgFromAP;
        float fwdDistFromAP;
        float aftDistFromAP;
        WeightDistribute item;

        for (int i=0; i<lgtwgtCount; i++) {
            WeightDistribute lgtwgtCust = (WeightDistribute)lgtwgtList.get(i);
            lcgFromAP = convertToAPbase(isUseMidShipInLgtwgt, lgtwgtCust.getLcg());

            if (isUseFrameNoInLightweight) {
                fwdDistFromAP = frameToDistanceFromAP(lgtwgtCust.getFwdDist());
                aftDistFromAP = frameToDistanceFromAP(lgtwgtCust.getAftDist());
            } else {
                fwdDistFromAP = convertToAPbase(isUseMidShipInLgtwgt, lgtwgtCust.getFwdDist());
                aftDistFromAP = convertToAPbase(isUseMidShipInLgtwgt, lgtwgtCust.getAftDist());
            }

            item = new WeightDistribute();
            item.setLcg(lcgFromAP);
            item.setFwdDist(fwdDistFromAP);
            item.setAftDist(aftDistFromAP);
            item.setWeight(lgtwgtCust.getWeight());

            integrateWeight(item);
        }

        // Guarantees the list is never empty and that the first frame's entry is not zero, using
        // 0.01 in both cases.
        if (frameWeight.size() == 0) {
            frameWeight.add(0.01f);
        } else if ((Float)frameWeight.get(0) == 0) {
            frameWeight.set(0, 0.01f);
        }
    }


    /**
     * AP basis is the midship position plus LBP/2, so LBP 120 turns -12.5 into 47.5; with the flag
     * false the value passes through.
     */
    private float convertToAPbase(boolean isUseMidShip, float position) {
        float result = position;

        if (isUseMidShip) {
            result = position + vessel.getPVesselDTO().getLbp()/2;
        }

        return result;
    }


    /**
     * Unconditional form: AP position minus LBP/2, so 65 becomes 5 with LBP 120.
     */
    private float convertToMidbase(float position) {
        return position - vessel.getPVesselDTO().getLbp()/2;
    }


    /**
     * Subtracts LBP/2 only when the flag is true; getBonjeanTableData calls it in the branch where
     * that flag is set.
     */
    private float convertToMidbase(boolean isUseMidShip, float position) {
        float result = position;

        if (isUseMidShip) {
            result = position - vessel.getPVesselDTO().getLbp()/2;
        }

        return result;
    }


    /**
     * Cuts one linearly distributed item at dividePositionFromAP into an aft part and a forward
     * part, written into APSideItem and FPSideItem. Zero or negative weight, or zero length,
     * returns at once and leaves both outputs as constructed. An item wholly on one side is copied
     * field by field into that side's output, leaving the other untouched; an item that straddles
     * the cut is split by divideByLinear.
     */
    private void divideItem(WeightDistribute weightItem, float dividePositionFromAP,
                            WeightDistribute APSideItem, WeightDistribute FPSideItem) {
        float[] PQ = new float[2];
        if (weightItem.getWeight() <= 0) return;

        boolean check = calculatePQ(weightItem, PQ);
        float P = PQ[0];
        float Q = PQ[1];

        if (!check) return;

        // A cut exactly at either end of the item counts as the item lying wholly on one side.
        int positionCheck = CheckPosition(weightItem.getAftDist(), weightItem.getFwdDist(), dividePositionFromAP);

        switch (positionCheck) {
            case -1 :       // item lies entirely on the AP side of dividePoint
                APSideItem.setAftDist(weightItem.getAftDist());
                APSideItem.setFwdDist(weightItem.getFwdDist());
                APSideItem.setFsm(weightItem.getFsm());
                APSideItem.setIdx(weightItem.getIdx());
                APSideItem.setItem(weightItem.getItem());
                APSideItem.setLcg(weightItem.getLcg());
                APSideItem.setTcg(weightItem.getTcg());
                APSideItem.setVcg(weightItem.getVcg());
                APSideItem.setVesselCode(weightItem.getVesselCode());
                APSideItem.setWeight(weightItem.getWeight());
                return;
            case 1 :        // item lies entirely on the FP side of dividePoint
                FPSideItem.setAftDist(weightItem.getAftDist());
                FPSideItem.setFwdDist(weightItem.getFwdDist());
                FPSideItem.setFsm(weightItem.getFsm());
                FPSideItem.setIdx(weightItem.getIdx());
                FPSideItem.setItem(weightItem.getItem());
                FPSideItem.setLcg(weightItem.getLcg());
                FPSideItem.setTcg(weightItem.getTcg());
                FPSideItem.setVcg(weightItem.getVcg());
                FPSideItem.setVesselCode(weightItem.getVesselCode());
                FPSideItem.setWeight(weightItem.getWeight());
                return;
        }

        // When the item straddles the cut, P or Q goes negative if the LCG lies outside the middle
        // third of the item; every sign combination is split by divideByLinear.
        if ((P>=0) && (Q>=0) || (P<0 && Q <0)) {
            divideByLinear(dividePositionFromAP, P, Q,
                           weightItem, APSideItem, FPSideItem);
        } else if ((P>=0 && Q<0)) {
            divideByLinear(dividePositionFromAP, P, Q,
                           weightItem, APSideItem, FPSideItem);
        } else if ((P<0 && Q>=0)) {
            divideByLinear(dividePositionFromAP, P, Q,
                           weightItem, APSideItem, FPSideItem);
        }
    }


    // 0 : Source inside the item    1 : item on FP side of Source    -1 : item on AP side of Source
    private int CheckPosition(float StartPosition, float EndPosition, float SourcePosition) {
        // A NaN position fails every test and keeps 100, which matches neither switch case in
        // divideItem, so the item is treated as straddling.
        int result = 100;

        if (SourcePosition <= StartPosition) {
            result = 1;
        } else if (StartPosition < SourcePosition && SourcePosition < EndPosition) {
            result = 0;
        } else if (SourcePosition >= EndPosition) {
            result = -1;
        }

        return result;
    }


    // Item 별 선형 분포의 양 끝 높이 P(Aft), Q(Fwd) 구하기
    private boolean calculatePQ(WeightDistribute weightItem, float[] PQ) {
        // Finds the trapezoid whose area equals the weight W and whose centroid lies x = LCG - aft
        // from the aft end: P + Q = 2W/L and Q = (6Wx/L - 2W)/L. Example: 10 t over 0 to 10 m at
        // LCG 6 gives Q = 1.6 and P = 0.4 t/m; at LCG 5 both are 1. Q turns negative when x is
        // below L/3, and P when x is above 2L/3.
        boolean result = false;

        PQ[0] = 0;
        PQ[1] = 0;
        float itemLcg = weightItem.getLcg() - weightItem.getAftDist();
        float itemLength = weightItem.getFwdDist() - weightItem.getAftDist();
        float weight = weightItem.getWeight();

        // A zero-length item has no distribution; false makes divideItem return without filling
        // either side.
        if (itemLength == 0) return result;

        PQ[1] = ((6*weight*itemLcg)/itemLength-2*weight)/itemLength;
        PQ[0] = (2*weight)/itemLength - PQ[1];

        result = true;

        return result;
    }


    /**
     * Splits the trapezoid at the cut. The aft part's weight is the area from the aft end to the
     * cut and the forward part gets the rest. Each part's LCG is its rectangle-plus-triangle
     * moment divided by its weight, offset back to the item's coordinates. Example: P = Q = 1 over
     * 0 to 10, cut at 4, gives 4 t at LCG 2 and 6 t at LCG 7.
     */
    private void divideByLinear(float dividePositionFromAP, float P, float Q, 
    								WeightDistribute weightItem, WeightDistribute APSideItem, WeightDistribute FPSideItem) {
        float itemWeight = weightItem.getWeight();
        float itemLcg = weightItem.getLcg();

        float itemAftPos = weightItem.getAftDist();
        float itemFwdPos = weightItem.getFwdDist();
        float itemLength = itemFwdPos - itemAftPos;
        float aSideLength;

        aSideLength = dividePositionFromAP - itemAftPos;
        float midHeight = P + (((Q-P)/itemLength)*aSideLength);    // 분할 위치에서의 높이
        // Area of the aft trapezoid. Example: with P = 0.4, Q = 1.6, L = 10 and a cut at 5,
        // midHeight is 1.0 and the weight is 2 + 1.5 = 3.5, leaving 6.5 forward.
        float weightValue = (P*aSideLength) + (((midHeight-P)*aSideLength)/2);

        APSideItem.setWeight(weightValue);

        weightValue = itemWeight - weightValue;
        FPSideItem.setWeight(weightValue);

        APSideItem.setAftDist(itemAftPos);
        APSideItem.setFwdDist(dividePositionFromAP);

        FPSideItem.setAftDist(dividePositionFromAP);
        FPSideItem.setFwdDist(itemFwdPos);

        // Moments about the aft end of the aft part: a rectangle of height P with its centroid at
        // a/2, plus a triangle of rise midHeight-P with its centroid at 2a/3.
        float APSideRectMoment = aSideLength * P * aSideLength / 2;
        float APSideTriMoment = aSideLength * ((midHeight - P) / 2) * aSideLength * 2 / 3;
        float APSideMoment = APSideRectMoment + APSideTriMoment;

        // A zero-weight part gets LCG 0 rather than a division by zero.
        if (APSideItem.getWeight() != 0) {
            float lcgValue = (APSideMoment / APSideItem.getWeight()) + APSideItem.getAftDist();  // 주어진 좌표기준이 되어야 하므로..
            APSideItem.setLcg(lcgValue);
        } else {
            APSideItem.setLcg(0);
        }

        // Reused as the forward part's length; its moments are taken about the cut.
        aSideLength = itemFwdPos - dividePositionFromAP;

        float FPSideRectMoment = aSideLength * midHeight * aSideLength / 2;
        float FPSideTriMoment = aSideLength * ((Q - midHeight) / 2) * aSideLength *2 / 3;
        float FPSideMoment = FPSideRectMoment + FPSideTriMoment;

        if (FPSideItem.getWeight() != 0) {
            float lcgValue = (FPSideMoment / FPSideItem.getWeight()) + dividePositionFromAP;  // 주어진 좌표기준이 되어야 하므로..
            FPSideItem.setLcg(lcgValue);
        } else {
            FPSideItem.setLcg(0);
        }
    }


    /**
     * Turns a frame number into a position by linear interpolation between neighbouring frames of
     * the vessel's full frame list, then moves it to an AP basis by the frame midship flag.
     * Example: frames 10 at 5.0 and 11 at 5.8 give 5.4 for 10.5, or 65.4 with a midship basis and
     * LBP 120. Every bracketing pair is checked and the last one wins. A number outside all pairs
     * leaves the -100 start value, which is converted the same way.
     */
    private float frameToDistanceFromAP(float frameNo) {
        float result = -100;
        boolean isUseMidShipInVolume = vessel.getTableBasis().isUseMidShipInVolume();
        int frameCount = vessel.getFrameList().size();
        float basis = Float.valueOf(frameNo);

        for (int i=0; i<frameCount-1; i++) {
            String currFrNo = vessel.getFrameList().get(i).getFrameNo();
            String nextFrNo = vessel.getFrameList().get(i+1).getFrameNo();

            float currNo = Float.valueOf(currFrNo);
            float nextNo = Float.valueOf(nextFrNo);
            float currDist = vessel.getFrameList().get(i).getDistance();
            float nextDist = vessel.getFrameList().get(i+1).getDistance();

            if (currNo <= basis && basis <= nextNo) {
                result = MathLibrary.linearInterpolation(currNo, currDist, nextNo, nextDist, basis);
            }
        }

        // Frame distances here follow the frame basis flag.
        result = convertToAPbase(vessel.getTableBasis().isUseMidShipinFrame(), result);

        return result;
    }


    /**
     * Adds an AP-based item to frameWeight: at each kept frame the item is cut at the frame's AP
     * position and its aft share is added to that frame's running total. Entry i therefore ends up
     * as the weight lying aft of frame i. Example: 10 t spread evenly over 0 to 10 m with frames
     * at 4 and 10 adds 4 t and 10 t. Zero or negative weight returns false and adds nothing.
     */
    public boolean integrateWeight(WeightDistribute weightItem) {
        if (weightItem.getWeight() <= 0 ) return false;

        boolean isUseMidShipinFrame = vessel.getTableBasis().isUseMidShipinFrame();
        WeightDistribute APSideItem;
        WeightDistribute FPSideItem;

        Frame frameCust;
        List FrameList = frameTable;

        for (int i=0; i<frmSize; i++) {
            frameCust = (Frame)FrameList.get(i);

            APSideItem = new WeightDistribute();
            FPSideItem = new WeightDistribute();

            float frameDistance = frameCust.getDistance();
            // Frame distances are converted with the frame flag; during construction this runs
            // before setDistanceBasis rewrites them.
            frameDistance = convertToAPbase(isUseMidShipinFrame, frameDistance);

            divideItem(weightItem, frameDistance, APSideItem, FPSideItem);

            float weight = APSideItem.getWeight();

            float accumulateWeight = (Float)frameWeight.get(i) + weight;
            frameWeight.set(i, accumulateWeight);
        }

        return true;
    }


    /**
     * Straight-line value at x through (x1, y1) and (x2, y2). Equal x values return y1 instead of
     * dividing by zero, and equal y values return y1 directly. Example: (40, 20) and (50, 30) at
     * 47.5 give 27.5.
     */
    private float linearInterpolation(float x1, float y1, float x2, float y2, float x) {
        if (x2 == x1) return y1;
        if (y2 == y1) return y1;

        float sloop = (y2-y1)/(x2-x1);

        return sloop*(x-x1) + y1;
    }


    /**
     * Empty when the total deadweight is zero or less; otherwise one item with its LCG on a
     * midship basis, spanning the length overall.
     */
    public ArrayList<WeightDistribute> getConstant() {
        return constants;
    }
}
