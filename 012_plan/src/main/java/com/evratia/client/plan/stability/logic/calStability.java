/*
 * Computes a vessel's stability and hull-strength figures from the shared vessel tables and
 * publishes them through the static fields of Stability. The constructor fills the bay TCG/VCG
 * tables, the tank extents and the frame table, then registers itself on the bay wrappers and
 * tanks so that bay or tank change events rerun the pipeline. calculateAll runs a fixed chain:
 * rebuild the frames, reload tank and cargo data, reset SData, add the lightship and deadweight
 * constants, sum the centres, look up hydrostatics, then work out flooding angle, GZ areas,
 * rolling period, strength and torsion. Each step reads the Stability values that earlier steps
 * wrote, and the table searches return their row pair through the fields zz and x.
 */
package com.evratia.client.plan.stability.logic;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.BonjeanStation;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.obj.WeatherCriteriaObject;
import com.evratia.client.plan.stability.obj.calStabilityData;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DeviationStrength;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.opus.cvp.util.MathLibrary;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Stability.comparts is used as one array of slots. Slots 0-199 pair by index with
 * Stability.tanks, 200-399 hold cargo, 400-599 deck cargo (bay index (slot - 200) % 200), 600 the
 * deadweight constants and 601 the lightship.
 */
public class calStability implements IPropertyChangeListener {
	/** Logger for this class */
	private static Logger log = Logger.getLogger(calStability.class);
	private ListenerList listeners;
	/**
	 * Static, so the vessel read by the most recent constructor call is the one every instance
	 * works on.
	 */
	private static Vessel sVessel;
	/**
	 * These handles are fetched again from StabilityManager before each use, so they only carry
	 * the last fetched instance.
	 */
	private static Stability myStability;
	private static calLashing mycalLashing;
	private static calGLlashing myGLlashing;
	private static calVisibility mycalVisibility;
	/**
	 * Written by getBonjean from the result of calStationArea and read by
	 * calculateLongitudinalStrength and the public getter; false once a run finds fewer than three
	 * stations or a station without a Bonjean table.
	 */
	private boolean isExistValidBonjean = true;
	
	/**
	 * Row returned by findHydroIndex and findMinGmIndex: the row whose basis value is at or just
	 * above the searched value.
	 */
	private int zz = 0;
	/**
	 * Row just below zz, never below 0; callers preset it to -1 and treat a value still negative
	 * as "no lookup", which is what a one-row table leaves.
	 */
	private int x = 0;
	public calCommon aCommon = null;
	/**
	 * Holds this run's moment sums, free surface moment and table ranges; setSEData clears it, so
	 * it must run before calculateCG adds to it.
	 */
	public calStabilityData SData = new calStabilityData();
	public DecimalFormat fmtL = new DecimalFormat("#####0.00000");
	/**
	 * One-decimal text is the key form of the deviation map, e.g. 41000 becomes "41000.0".
	 */
	private DecimalFormat df1 = new DecimalFormat("0.0");
	/**
	 * Three-decimal text is how frame names, positions and Bonjean keys are compared throughout,
	 * so two positions match when they agree to the nearest thousandth.
	 */
	private DecimalFormat df3 = new DecimalFormat("0.000");
	
	/**
	 * cntrVCGPercent is set to 45 before every cargo calculation; cntrlen holds the half extent
	 * placed on each side of a container LCG while weights are spread.
	 */
	private float cntrVCGPercent, cntrlen;
	/**
	 * Set by calculateRollingPeriod; keeps its previous value when that method returns before the
	 * check.
	 */
	private boolean isStableMinGm;
	/**
	 * Replaced by a new object on every run of calculateAll.
	 */
	private WeatherCriteriaObject weatherCriteria;

	/**
	 * The vessel is read first because every later step goes through sVessel; the static tables
	 * are built before any listener is registered.
	 */
	public calStability() {
		aCommon = new calCommon();
		sVessel = OasisDataManager.getMyVessel();
		listeners = new ListenerList();
		calculateMainLogic();
		initialListeners();
	}
	
	/**
	 * Adds this instance as a listener on each bay wrapper below the DTO's maximum bay count, and
	 * on each tank after calling removeAllPropertyChangeListener on that tank.
	 */
	private void initialListeners() {
		for (int ibay = 0; ibay < sVessel.getDVesselDTO().getMaxBay(); ibay++) {
			sVessel.getBay(ibay);
			OasisDataManager.getInstance();
			OasisBay obay = OasisDataManager.getObay(ibay);
			obay.addPropertyChangeListener(this);
		}
		for (int itk = 0; itk < sVessel.getTankList().size(); itk++) {
			TankInfo iTank = sVessel.getTankList().get(itk);
			iTank.removeAllPropertyChangeListener();
			iTank.addPropertyChangeListener(this);
		}
	}
	
	/**
	 * Builds the tables the per-run pipeline needs. getTanksInfo runs before getFrameTableData, so
	 * frame-number tank ends are interpolated on the vessel frame list before getFrameTableData
	 * may add padding frames to it.
	 */
	public void calculateMainLogic() {
		// 갑판, 화물창 TCG, VCG 값 구하기
		GetCOGValue();
		// 탱크 정보 추출
		getTanksInfo();
		getFrameTableData();
	}

	/**
	 * Spreads each lightweight distribution item over the frames, then fills slot 601 from the
	 * particulars. Item ends come either from frame numbers through frameToDistanceFromAP or from
	 * distances shifted by LBP/2 when midship-based; the item LCG follows its own midship flag.
	 */
	private void getLightweightTableData() {
		List lgtwgtList = sVessel.getLgtWgtList();
		int lgtwgtCount = lgtwgtList.size();
		boolean isUseMidShipInLgtwgt = sVessel.getTableBasis().isUseMidShipInLgtwgt();
		boolean isUseFrameNoInLightweight = sVessel.getTableBasis().isUseFrameNoInLightweight();
		boolean isUseMidShipInLgtwgtLCG = sVessel.getTableBasis().isUseMidShipInLgtwgtLCG();
		for ( int i = 0 ; i < lgtwgtCount ; i++ ) {
			WeightDistribute lgtwgtCust = (WeightDistribute) lgtwgtList.get(i);
			float lcgFromAP = convertToAPbase(isUseMidShipInLgtwgtLCG, lgtwgtCust.getLcg());
			float fwdDistFromAP;
			float aftDistFromAP;
			if ( isUseFrameNoInLightweight ) {
				fwdDistFromAP = frameToDistanceFromAP(lgtwgtCust.getFwdDist());
				aftDistFromAP = frameToDistanceFromAP(lgtwgtCust.getAftDist());
			} else {
				fwdDistFromAP = convertToAPbase(isUseMidShipInLgtwgt, lgtwgtCust.getFwdDist());
				aftDistFromAP = convertToAPbase(isUseMidShipInLgtwgt, lgtwgtCust.getAftDist());
			}
			WeightDistribute item = new WeightDistribute();
			item.setLcg(lcgFromAP);
			item.setFwdDist(fwdDistFromAP);
			item.setAftDist(aftDistFromAP);
			item.setWeight(lgtwgtCust.getWeight());
			// integrateWeight adds to the frames' running weights, so this has to follow the frame
			// rebuild in clearIntegratedWeight or weights would pile up across runs.
			integrateWeight(item);
		}
		Stability.comparts[601].weight = sVessel.getPVesselDTO().getLightWgt();
		// The particulars LCG is always shifted as midship-based, whatever the table flags say:
		// 2.5 with LBP 200 becomes 102.5.
		Stability.comparts[601].lcg = convertToAPbase(true, sVessel.getPVesselDTO().getLightLcg());
		Stability.comparts[601].vcg = sVessel.getPVesselDTO().getLightVcg();
		Stability.comparts[601].tcg = sVessel.getPVesselDTO().getLightTcg();
	}

	/**
	 * Rebuilds Stability.frames with one entry per vessel frame in list order, so index i of
	 * Stability.frames and of sVessel.getFrameList() refer to the same frame; integrateWeight,
	 * integrateBuoyancy and the strength code all rely on this. The vessel list itself may grow
	 * here when full frame data is requested.
	 */
	private void getFrameTableData() {
		List FrameList = sVessel.getFrameList();
		List CheckFrameList = sVessel.getCheckFrameList();
		boolean isUseMidShipinFrame = sVessel.getTableBasis().isUseMidShipinFrame();
		boolean isFullFrameData = sVessel.getTableBasis().isFullFrameData();
		sVessel.getTableBasis().isUseSvalueInBonjean();

		int frameSize = FrameList.size();
		int checkFrameSize = CheckFrameList.size();
		float lbp = sVessel.getPVesselDTO().getLbp();
		// Reference texts used to spot the AP frame ("0.000") and the FP frame (LBP to three
		// decimals, e.g. "200.000") in the loop below.
		String zero = df3.format(0);
		String sLbp = df3.format(lbp);
		// New frame objects replace the old ones, which discards the weight, buoyancy and
		// deviation values of the previous run.
		Stability.frames.clear();
		Stability.APIndex = -1;
		Stability.FPIndex = -1;
		// AP와 FP가 존재하지 않거나, Exceed dist. LBP가 필요하면
		if ( ( Stability.APIndex == -1 || Stability.FPIndex == -1 ) && isFullFrameData ) {
			// Both indices were set to -1 just above, so this block runs exactly when
			// isFullFrameData is true. makeExceedFrameLBP may insert AP, FP and padding frames
			// into the vessel list itself.
			makeExceedFrameLBP(isUseMidShipinFrame, FrameList);
			Stability.APIndex = findApIndex(isUseMidShipinFrame, FrameList);
			Stability.FPIndex = findFpIndex(isUseMidShipinFrame, FrameList);
		}
		// Read again because the list may have grown.
		frameSize = FrameList.size();
		for ( int i = 0 ; i < frameSize ; i++ ) {
			Frame FrameCust = (Frame) FrameList.get(i);
			float distance = FrameCust.getDistance();
			distance = convertToAPbase(isUseMidShipinFrame, distance);
			String dist = df3.format(distance);
			// Exact text matching works for AP and FP because findApIndex and findFpIndex snapped
			// those frames to exactly 0 and LBP. Without full frame data both indices stay -1
			// unless some frame already sits at those positions.
			if ( dist.equals(zero) == true ) {
				Stability.APIndex = i;
			}
			if ( dist.equals(sLbp) == true ) {
				Stability.FPIndex = i;
			}
			Stability.Typelgframe frame = new Stability.Typelgframe();
			frame.name = FrameCust.getFrameNo();
			// Names are normalised to three decimals, e.g. "12" becomes "12.000", and a blank or
			// null number becomes "1000.000". Check frames below are matched against this text
			// with equals, so their numbers must be stored in the same three-decimal form.
			if ( "".equals(FrameCust.getFrameNo()) == false && FrameCust.getFrameNo() != null ) {
				frame.name = df3.format(NullChecker.fixNullStringToZeroDouble(FrameCust.getFrameNo().trim()));
			} else {
				frame.name = "1000.000";
			}
			frame.frameDistanceFromAP = distance;
			// A frame takes the limits and factor of the first check frame with the same name;
			// frames with no match keep isCheckFrame false and whatever values a new Typelgframe
			// starts with.
			for ( int j = 0 ; j < checkFrameSize ; j++ ) {
				CheckFrame CheckFrameCust = (CheckFrame) CheckFrameList.get(j);
				String frameNo = CheckFrameCust.getFrameNo();
				if ( frameNo.equals(frame.name) == false ) {
					continue;
				}
				frame.allowableSFSeaPos = CheckFrameCust.getShrfSeaPos();
				frame.allowableSFHbrPos = CheckFrameCust.getShrfHbrPos();
				frame.allowableSFSeaNeg = CheckFrameCust.getShrfSeaNeg();
				frame.allowableSFHbrNeg = CheckFrameCust.getShrfHbrNeg();
				frame.allowableBMSeaPos = CheckFrameCust.getBmSeaPos();
				frame.allowableBMHbrPos = CheckFrameCust.getBmHbrPos();
				frame.allowableBMSeaNeg = CheckFrameCust.getBmSeaNeg();
				frame.allowableBMHbrNeg = CheckFrameCust.getBmHbrNeg();
				frame.allowableTMSeaPos = CheckFrameCust.getTmSeaPos();
				frame.allowableTMHbrPos = CheckFrameCust.getTmHbrPos();
				frame.allowableTMSeaNeg = CheckFrameCust.getTmSeaNeg();
				frame.allowableTMHbrNeg = CheckFrameCust.getTmHbrNeg();
				frame.factor = CheckFrameCust.getFactor();
				frame.isCheckFrame = true;
				break;
			}
			Stability.frames.add(frame);
		}
	}

	/**
	 * For each Bonjean key, read as a position, scans the frame list from the forward end and
	 * inserts a station frame at the index of the first frame it meets whose distance exceeds the
	 * key. The new number is that frame's number minus 0.5 written as plain float text, e.g. "20"
	 * gives "19.5", not the three-decimal form used elsewhere. The whole list is then printed to
	 * standard output.
	 */
	private void makeFrameForBonjeanStation(List frameList) {
		int frameCount = frameList.size();
		Set set = sVessel.getBonjeans().entrySet();
		Iterator it = set.iterator();
		while ( it.hasNext() == true ) {
			Map.Entry e = (Map.Entry) it.next();
			String keyValue = (String) e.getKey();
			float stationPos = Float.parseFloat(keyValue);
			for ( int i = frameCount - 1 ; i >= 0 ; i-- ) {
				Frame frame = (Frame) frameList.get(i);
				float framePos = frame.getDistance();
				if ( stationPos < framePos ) {
					Frame stationFrame = new Frame();
					stationFrame.setCheckFrame(false);
					stationFrame.setDistance(stationPos);
					float stationFrameNo = (float) ( Float.parseFloat(frame.getFrameNo()) - 0.5 );
					stationFrame.setFrameNo(stationFrameNo + "");
					stationFrame.setVesselCode(frame.getVesselCode());
					frameList.add(i, stationFrame);
					break;
				}
			}
		}
		System.out.println("Added Station Frame List");
		for (int i = 0; i < frameList.size(); i++) {
			System.out.println(((Frame) frameList.get(i)).getFrameNo() + " " + ((Frame) frameList.get(i)).getDistance());
		}
	}

	// 입력된 Frame 사이를 일정한 간격의 Frame으로 채운다 ( 새 Frame No.는 0.1씩 증가 )
	// 주의 : Frame No.는 String (소숫점 3자리)로 보유한다
	private void makeNoInputedFrame(boolean isUseMidShipinFrame, List frameList) {
		// Finds one frame spacing, pads the list beyond AP and FP, then inserts evenly spaced
		// frames between each pair of neighbouring frames.
		float diffCount = 0, frameDistance = 0;
		int frameCount = frameList.size();
		if (frameCount < 2) {
			return;
		}
		// Frame No. 차이가 1인 구간을 찾아 그 간격을 Frame 간격으로 사용
		boolean isFound = false;
		// Uses the first neighbouring pair whose number difference truncates to 1, so a difference
		// of 1.5 also qualifies.
		for (int i = 1; i < frameCount; i++) {
			diffCount = Float.valueOf(((Frame) frameList.get(i)).getFrameNo()) - Float.valueOf(((Frame) frameList.get(i - 1)).getFrameNo());
			// validation check
			if (((int) diffCount) == 1) {
				isFound = true;
				frameDistance = ((Frame) frameList.get(i)).getDistance() - ((Frame) frameList.get(i - 1)).getDistance();
				break;
			}
		}
		// frame number들에 대한 기울기값을 구해서,
		if (isFound == false) {
			// Otherwise the spacing is distance per frame number across the first pair, e.g. 8 m
			// between numbers 10 and 14 gives 2 m.
			float diff = ((Frame) frameList.get(1)).getDistance() - ((Frame) frameList.get(0)).getDistance();
			diffCount = Float.valueOf(((Frame) frameList.get(1)).getFrameNo()) - Float.valueOf(((Frame) frameList.get(0)).getFrameNo());
			frameDistance = diff / diffCount;
		}
		// Frame 간격은 최소 0.5
		if (frameDistance < 0.5) {
			frameDistance = (float) 0.5;
		}

		// 먼저 APIndex, FPIndex를 구하기 위해서, exceed P.P 를 구한다
		makeExceedFrameLBP(isUseMidShipinFrame, frameList);

		// Rounds the spacing to three decimals, e.g. 0.7004 becomes 0.7.
		frameDistance = (int) (frameDistance * 1000 + 0.5) / 1000.0f;
		int cnt = 0;
		frameCount = frameList.size();

		ArrayList<Frame> frames = new ArrayList<Frame>();
		for (int i = 0; i < frameCount - 1; i++) {
			float prevPos = ((Frame) frameList.get(i)).getDistance();
			float nextPos = ((Frame) frameList.get(i + 1)).getDistance();
			cnt = 0;
			// Steps forward from each frame and keeps a new position only while it is still more
			// than 0.01 short of the next frame. Example: spacing 0.7 from frame 10 at 5.0 to a
			// frame at 6.5 adds "10.100" at 5.7 and "10.200" at 6.4, and 7.1 ends the gap.
			while (prevPos < nextPos) {
				cnt++;
				prevPos += frameDistance;
				if (prevPos < nextPos && Math.abs(prevPos - nextPos) > 0.01) {
					Frame frame = new Frame();
					String frNo = df3.format(Float.valueOf(((Frame) frameList.get(i)).getFrameNo()).floatValue() + 0.1 * cnt);
					frame.setFrameNo(frNo);
					frame.setDistance(prevPos);
					frames.add(frame);
				} else {
					break;
				}
			}
		}
		// New frames are collected first and merged afterwards, so the pair loop above reads a
		// list that does not change under it.
		sortMadeFrames(frameList, frames);
	}

	/**
	 * Inserts each new frame before the first listed frame lying further forward, or appends it; a
	 * new frame at the same distance as an existing one goes after it. Frames inserted earlier in
	 * this loop are part of the list, so later ones are ordered against them too.
	 */
	private void sortMadeFrames(List frameList, ArrayList<Frame> frames) {
		int count = frames.size();
		for ( int i = 0 ; i < count ; i++ ) {
			Frame frm = frames.get(i);
			int j = 0;
			for ( j = 0 ; j < frameList.size() ; j++ ) {
				float dist = ((Frame) frameList.get(j)).getDistance();
				float current = frm.getDistance();
				if ( current < dist ) {
					frameList.add(j, frm);
					break;
				}
			}
			if ( j == frameList.size() ) {
				frameList.add(frm);
			}
		}
	}

	/**
	 * Makes sure the list has AP and FP frames, then adds a padding frame beyond AP when AP is the
	 * first frame and beyond FP when FP is the last. The padding distance is half the overhang
	 * plus 2: LOA 210 and LBP 200 give 7, so "-1000.000" goes 7 aft of AP and "1000.000" goes 7
	 * forward of FP.
	 */
	private void makeExceedFrameLBP(boolean isUseMidShipinFrame, List frameList) {
		float lbp = sVessel.getPVesselDTO().getLbp();
		float loa = sVessel.getPVesselDTO().getLoa();
		float diff = (loa - lbp) / 2f + 2f;

		int apIndex = -1;
		int fpIndex = -1;
		int frameCount = frameList.size();
		// An empty list has nothing to pad; the searches and makePerpendicularFrame below also
		// need at least one frame.
		if (frameCount == 0) {
			return;
		}
		df3.format(0);
		df3.format(lbp);
		// AP와 FP를 구한다
		apIndex = findApIndex(isUseMidShipinFrame, frameList);
		fpIndex = findFpIndex(isUseMidShipinFrame, frameList);
		// AP와 FP가 존재하지 않으면
		if (apIndex == -1 || fpIndex == -1) {
			// Inserting AP or FP shifts indexes, so both are searched again afterwards.
			makePerpendicularFrame(isUseMidShipinFrame, frameList, apIndex, fpIndex);
			apIndex = findApIndex(isUseMidShipinFrame, frameList);
			fpIndex = findFpIndex(isUseMidShipinFrame, frameList);
			frameCount = frameList.size();
		}
		// exceed P.P 값을 만든다
		// AP 부터
		if (apIndex == 0) {
			Frame frame = new Frame();
			String frameNo = df3.format(-1000);
			float distance = (Float.valueOf(((Frame) frameList.get(apIndex)).getDistance())) - diff;
			frame.setFrameNo(frameNo);
			frame.setDistance(distance);
			frameList.add(apIndex, frame);
		}
		// FP 판별
		frameCount = frameList.size();
		// Searched again because the AP padding frame shifted every index by one.
		fpIndex = findFpIndex(isUseMidShipinFrame, frameList);

		if (fpIndex == frameCount - 1) {
			Frame frame = new Frame();
			String frameNo = df3.format(1000);
			float distance = (Float.valueOf(((Frame) frameList.get(fpIndex)).getDistance())) + diff;
			frame.setFrameNo(frameNo);
			frame.setDistance(distance);
			frameList.add(frame);
		}
	}

	/**
	 * Searches from the forward end for the frame whose AP-based distance, rounded to hundredths,
	 * formats to LBP, e.g. 199.996 rounds to 200.00 and matches "200.000". The matched frame's
	 * distance is overwritten with exactly LBP in its own basis (LBP/2 when midship-based) so
	 * later exact text comparisons succeed. Returns -1 when no frame matches.
	 */
	private int findFpIndex(boolean isUseMidShipinFrame, List frameList) {
		float lbp = sVessel.getPVesselDTO().getLbp();
		int fpIndex = -1;
		int frameCount = frameList.size();
		String sLbp = df3.format(lbp);
		for (int i = frameCount - 1; i >= 0; i--) {
			float distance = ((Frame) frameList.get(i)).getDistance();
			distance = convertToAPbase(isUseMidShipinFrame, distance);
			distance = (int) (distance * 100 + 0.5) / 100.0f;
			String dist = df3.format(distance);
			if (dist.equals(sLbp)) {
				fpIndex = i;
				distance = convertToMidbase(isUseMidShipinFrame, lbp);
				((Frame) frameList.get(i)).setDistance(distance);
				break;
			}
		}
		return fpIndex;
	}

	/**
	 * Same search from the aft end against 0: a frame at 0.004 matches and is snapped to exactly
	 * 0, or to -LBP/2 when the frame table is midship-based. Returns -1 when no frame matches.
	 */
	private int findApIndex(boolean isUseMidShipinFrame, List frameList) {
		int apIndex = -1;
		int frameCount = frameList.size();
		String sZero = df3.format(0);
		for (int i = 0; i < frameCount; i++) {
			float distance = ((Frame) frameList.get(i)).getDistance();
			distance = convertToAPbase(isUseMidShipinFrame, distance);
			distance = (int) (distance * 100 + 0.5) / 100.0f;
			String dist = df3.format(distance);
			if (dist.equals(sZero)) {
				apIndex = i;
				distance = convertToMidbase(isUseMidShipinFrame, 0f);
				((Frame) frameList.get(i)).setDistance(distance);
				break;
			}
		}
		return apIndex;
	}

	/**
	 * Inserts a missing AP frame before the first frame lying forward of AP and a missing FP frame
	 * before the first frame lying beyond LBP. The new frame number is interpolated linearly from
	 * its two neighbours and floored to one decimal, e.g. 3.47 becomes 3.4; when the first frame
	 * already lies forward of AP, "-500.000" is placed first.
	 */
	private void makePerpendicularFrame(boolean isUseMidShipinFrame, List frameList, int apIndex, int fpIndex) {
		int frameCount = frameList.size();
		float lbp = sVessel.getPVesselDTO().getLbp();
		float distance;
		boolean isAPSet = false;
		boolean isFPSet = false;
		if (frameCount == 0) {
			return;
		}
		if (apIndex != -1) {
			isAPSet = true;
		}
		if (fpIndex != -1) {
			isFPSet = true;
		}
		for (int i = 0; i < frameCount; i++) {
			distance = ((Frame) frameList.get(i)).getDistance();
			distance = convertToAPbase(isUseMidShipinFrame, distance);
			// if AP index not exist
			if (apIndex == -1 && distance > 0f) {
				Frame frame = new Frame();
				if (i == 0) {
					frame.setFrameNo(df3.format(-500));
					frame.setDistance(convertToMidbase(isUseMidShipinFrame, 0f));
					frameList.add(i, frame);
				} else {
					float x1 = ((Frame) frameList.get(i - 1)).getDistance();
					float y1 = Float.valueOf(((Frame) frameList.get(i - 1)).getFrameNo());
					float x2 = ((Frame) frameList.get(i)).getDistance();
					float y2 = Float.valueOf(((Frame) frameList.get(i)).getFrameNo());
					float result = MathLibrary.linearInterpolation(x1, y1, x2, y2, 0f);
					result = (float) Math.floor(result * 10f) / 10f;
					frame.setFrameNo(df3.format(result));
					frame.setDistance(convertToMidbase(isUseMidShipinFrame, 0f));
					frameList.add(i, frame);
				}
				// Recording the index stops a second AP insertion on later iterations.
				apIndex = i;
				isAPSet = true;
			}
			// if there isn't FP index
			if (fpIndex == -1 && distance > lbp) {
				Frame frame = new Frame();
				float x1 = ((Frame) frameList.get(i - 1)).getDistance();
				float y1 = Float.valueOf(((Frame) frameList.get(i - 1)).getFrameNo());
				float x2 = ((Frame) frameList.get(i)).getDistance();
				float y2 = Float.valueOf(((Frame) frameList.get(i)).getFrameNo());
				float result = MathLibrary.linearInterpolation(x1, y1, x2, y2, lbp);
				result = (float) Math.floor(result * 10f) / 10f;
				frame.setFrameNo(df3.format(result));
				frame.setDistance(convertToMidbase(isUseMidShipinFrame, lbp));
				frameList.add(i, frame);
				fpIndex = i;
				isFPSet = true;
			}
			// no need to continue
			if (isAPSet && isFPSet) {
				// Stops scanning as soon as both AP and FP are in place.
				break;
			}
		}
		// When no frame lies beyond LBP, a frame numbered 500 is appended at LBP.
		if (isFPSet == false) {
			distance = ((Frame) frameList.get(frameCount - 1)).getDistance();
			distance = convertToAPbase(isUseMidShipinFrame, distance);
			// without FP, just made it.
			if (distance < lbp) {
				Frame frame = new Frame();
				frame.setFrameNo(df3.format(500));
				frame.setDistance(convertToMidbase(isUseMidShipinFrame, lbp));
				frameList.add(frame);
			}
		}
	}

	/**
	 * Copies each tank's particulars into Stability.tanks at the same index as in the vessel tank
	 * list, which is also the tank's slot in Stability.comparts. The aft and forward ends become
	 * AP-based distances, interpolated from frame numbers or shifted by LBP/2 when midship-based,
	 * e.g. -40 with LBP 200 becomes 60.
	 */
	private void getTanksInfo() {
		List TankList = sVessel.getTankList();
		boolean isUseMidShipInTankArrange = sVessel.getTableBasis().isUseMidShipInTankArrange();
		boolean isUseFrameInTankArrange = sVessel.getTableBasis().isUseFrameInTankArrange();
		for ( int i = 0 ; i < TankList.size() ; i++ ) {
			TankInfo TkCust = (TankInfo) TankList.get(i);
			Stability.tanks[i].tankName = TkCust.getTkName();
			Stability.tanks[i].tankNo = TkCust.getTkNo();
			Stability.tanks[i].tankCapacity = TkCust.getCapacity();
			Stability.tanks[i].vcg = TkCust.getTVCG();
			Stability.tanks[i].lcg = TkCust.getTLCG();
			Stability.tanks[i].tcg = TkCust.getTTCG();
			Stability.tanks[i].fsm = TkCust.getTfsmMax();
			Stability.tanks[i].sg = TkCust.getDensity();
			float tankStartFrame;
			float tankEndFrame;
			if ( isUseFrameInTankArrange == true ) {
				tankStartFrame = frameToDistanceFromAP(TkCust.getAftDist());
				tankEndFrame = frameToDistanceFromAP(TkCust.getFwdDist());
			} else {
				tankStartFrame = convertToAPbase(isUseMidShipInTankArrange, TkCust.getAftDist());
				tankEndFrame = convertToAPbase(isUseMidShipInTankArrange, TkCust.getFwdDist());
			}
			Stability.tanks[i].startPositionFromAP = tankStartFrame;
			Stability.tanks[i].endPositionFromAP = tankEndFrame;
			Stability.tanks[i].midPort = TkCust.getMidPrt();
			Stability.tanks[i].midStbd = TkCust.getMidStb();
		}
	}

	// Frame No.를 From AP distance로 변환한다 ( Frame 표를 보간 )
	public float frameToDistanceFromAP(float frameNo) {
		// Interpolates distance linearly over the vessel frame list by frame number, e.g. numbers
		// 10 and 12 at 5.0 and 6.6 give 5.8 for 11. Pairs whose numbers do not parse are skipped,
		// and when several pairs bracket the number the last one in list order wins. When no pair
		// brackets it, the starting value -100 remains.
		sVessel.getTableBasis().isUseMidShipInVolume();
		boolean isUseMidShipinFrame = sVessel.getTableBasis().isUseMidShipinFrame();
		int frameCount = sVessel.getFrameList().size();
		float result = -100;
		String currFrNo, nextFrNo;
		float basis = Float.valueOf(frameNo);
		for ( int i = 0 ; i < frameCount - 1 ; i++ ) {
			currFrNo = sVessel.getFrameList().get(i).getFrameNo();
			nextFrNo = sVessel.getFrameList().get(i + 1).getFrameNo();
			float currNo;
			float nextNo;
			try {
				currNo = Float.valueOf(currFrNo);
				nextNo = Float.valueOf(nextFrNo);
			} catch (Exception e) {
				continue;
			}
			float currDist = sVessel.getFrameList().get(i).getDistance();
			float nextDist = sVessel.getFrameList().get(i + 1).getDistance();
			if ( currNo <= basis && basis <= nextNo ) {
				result = MathLibrary.linearInterpolation(currNo, currDist, nextNo, nextDist, basis);
			}
		}
		// Frame distances are midship-based under this flag, so the interpolated value is shifted
		// to AP base before it is returned.
		if ( isUseMidShipinFrame == false ) {
			return result;
		}
		// consider MidShip
		result = convertToAPbase(true, result);
		return result;
	}
	
	/**
	 * Recalculation after a change in one bay: that bay's cargo is recomputed, then the whole
	 * pipeline runs, the stability data fires its event, and lashing and visibility are recomputed
	 * from the new GM.
	 */
	public void calBayUpdate(Bay sBay, boolean Mode){
		cntrVCGPercent = 45f;//실데이터 셋팅 

		aCommon.calculateCargo(sVessel, cntrVCGPercent, sBay.getBayIdx());

		calculateAll();
		//calculateTorsionMoment()는 calculateAll() 메서드 안에서 실행

		myStability = StabilityManager.getStabilityData();
		myStability.occurCalStabilityEvent();

		// Vessels whose lashing classification is exactly "GL" use the separate lashing
		// calculator; all others rerun the common one with the current GM.
		if("GL".equals(OasisDataManager.getMyVessel().getLashingDTO().getClassification())){	// Only 'GL' classfication calculation..
			myGLlashing = StabilityManager.getcalGLlashing();
			myGLlashing.calGLlashingMain();							
		}else{
			mycalLashing = StabilityManager.getcalLashing();
			
			mycalLashing.RecalLashing(Stability.GM, true);
		}
		
		mycalVisibility = StabilityManager.getcalVisibility();
		mycalVisibility.calVisibilityMain();
	}

	/**
	 * Frames are rebuilt before any weight is integrated, and SData is reset before calculateCG
	 * accumulates into it. Lightship and constants fill slots 601 and 600 before calculateCG sums
	 * all 602 slots, and hydrostatics give the drafts and GM that visibility, flooding, GZ,
	 * rolling period and strength read afterwards. Longitudinal strength is skipped when the data
	 * manager reports the old logic.
	 */
	private void calculateAll() {
		clearIntegratedWeight();
		// 그런다음 각 화물의 무게를 분산배치한다 
		setBasicData();

		setSEData();
		getLightweightTableData();
		getDeadWeightConstants();
		calculateCG();
		calculateHydro();
		calculateVisibility();
		
		calculateDownFlooding();
		calculateIntactStability();
		calculateRollingPeriod();
		
		if(!OasisDataManager.isOldLogic()){
			calculateLongitudinalStrength();	
		}
		
		calculateTorsionMoment();
		
		calcluateWhetherCriteria();		
	}

	/**
	 * Interpolates the flooding angle from the flood angle table, keyed by equivalent draft or by
	 * density-scaled displacement. The binary search returns the row pair around the basis value,
	 * as described at findHydroIndex.
	 */
	private void calculateDownFlooding() {
		boolean isUseDraftInDownFlooding = sVessel.getTableBasis().isUseDraftInDownFlooding();
		float basisValue;
		if (isUseDraftInDownFlooding == true) {
			basisValue = Stability.draftEQ;
		} else {
			basisValue = Stability.displacementInSG;
		}
		int low = 0;
		int high = sVessel.getFloodAngles().size() - 1;

		// high is 0 for a one-row table and interpolation needs two rows, so 40 is used.
		if (high == 0) {
			Stability.floodingAngle = 40f;
			return;
		}
		int resultIndex = 0;
		int prevIndex = 0;
		while (low <= high) {
			int mid = (low + high) / 2;
			float comparedValue = sVessel.getFloodAngles().get(mid).getBasisValue();
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			}
			if (comparedValue < basisValue) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
			if (basisValue < sVessel.getFloodAngles().get(low).getBasisValue()) {
				resultIndex = low;
				break;
			}
			if (basisValue > sVessel.getFloodAngles().get(high).getBasisValue()) {
				resultIndex = mid;
				break;
			}
		}
		prevIndex = resultIndex - 1;
		if (prevIndex < 0) {
			prevIndex = 0;
		}
		// Reached with an empty table: high is -1 there, so the loop never runs, and returning
		// here leaves the previous flooding angle.
		if (sVessel.getFloodAngles().size() == 0) {
			return;
		}
		// Interpolates between rows prevIndex and resultIndex; a basis below the first row makes
		// both 0.
		if (prevIndex >= 0 && resultIndex >= 0) {
			float x1 = sVessel.getFloodAngles().get(prevIndex).getBasisValue();
			float x2 = sVessel.getFloodAngles().get(resultIndex).getBasisValue();
			float y1 = sVessel.getFloodAngles().get(prevIndex).getFloodingAngel();
			float y2 = sVessel.getFloodAngles().get(resultIndex).getFloodingAngel();
			float result = calCommon.linearInterpolation(x1, y1, x2, y2, basisValue);
			Stability.floodingAngle = result;
		}

	}

	private void calcluateWhetherCriteria() {
		weatherCriteria = new WeatherCriteriaObject();
	}

	/**
	 * Checks the minimum GM or maximum KG criterion and computes the rolling period T =
	 * 2*C*B/sqrt(GM), with C = 0.373 + 0.023*B/d - 0.043*LBP/100 and d the mid draft minus the
	 * keel depth value. Example: B 32, d 10 and LBP 200 give C = 0.3606, and GM 1.44 then gives T
	 * = 19.2 s. Nothing is updated when the min GM table is empty or has one row.
	 */
	private void calculateRollingPeriod() {
		float b = sVessel.getPVesselDTO().getWidth();
		float d = Stability.draftMid - sVessel.getPVesselDTO().getKeelDepth();
		float c = (float) ( 0.373 + 0.023 * ( b / d ) - 0.043 * ( sVessel.getPVesselDTO().getLbp() / 100f ) );
		if (sVessel.getMinGmList().size() == 0) {
			return;
		}
		// -1 marks "no lookup"; findMinGmIndex leaves it as is for a one-row table, and the method
		// then returns.
		x = -1;
		if ( sVessel.getTableBasis().isUseDispInMinGM() == true ) {
			findMinGmIndex(Stability.displacementInSG);
		} else {
			findMinGmIndex(Stability.draftMid);
		}
		if ( x < 0 ) {
			return;
		}
		// zz is the upper row and x the lower one; the order does not change a linear
		// interpolation.
		float x1 = sVessel.getMinGmList().get(zz).getDraft();
		float x2 = sVessel.getMinGmList().get(x).getDraft();

		float basis;
		if ( sVessel.getTableBasis().isUseDispInMinGM() == true ) {
			basis = Stability.displacementInSG;
		} else {
			basis = Stability.draftMid;
		}
		float y1 = sVessel.getMinGmList().get(zz).getGm();
		float y2 = sVessel.getMinGmList().get(x).getGm();
		float result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		// With a GM table the result is the required minimum GM, and the condition counts as
		// stable only when GM exceeds it; otherwise the result is a maximum KG and KG must stay
		// below it. Equality counts as not stable.
		if ( sVessel.getTableBasis().isUseGmInMinGM() == true ) {
			if ( Stability.GM <= result ) {
				isStableMinGm = false;
			} else {
				isStableMinGm = true;
			}
		} else {
			if ( Stability.KG >= result ) {
				isStableMinGm = false;
			} else {
				isStableMinGm = true;
			}
			
		}
		// A GM of 0 or less yields a period of 0 instead of a division by zero or the root of a
		// negative number.
		if ( Stability.GM > 0 ) {
			Stability.rollingPeriod = (float) ( 2 * c * b / Math.sqrt( Stability.GM ) );
		} else {
			Stability.rollingPeriod = 0;
		}
	}

	/**
	 * Binary search on the draft column of the min GM table with whatever basis is passed, which
	 * may be a displacement; leaves the upper row in zz and the lower in x as findHydroIndex does.
	 */
	private void findMinGmIndex(float basisValue) {
		int low = 0;
		int high = sVessel.getMinGmList().size() - 1;

		if (high == 0) {
			return;
		}
		int resultIndex = 0;
		int prevIndex = 0;
		while (low <= high) {
			int mid = (low + high) / 2;
			float comparedValue = sVessel.getMinGmList().get(mid).getDraft();
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			}
			if (comparedValue < basisValue) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
			if (basisValue < sVessel.getMinGmList().get(low).getDraft()) {
				resultIndex = low;
				break;
			}
			if (basisValue > sVessel.getMinGmList().get(high).getDraft()) {
				resultIndex = mid;
				break;
			}
		}
		prevIndex = resultIndex - 1;
		if (prevIndex < 0) {
			prevIndex = 0;
		}
		zz = resultIndex;
		x = prevIndex;
	}

	/**
	 * Clears by rebuilding: fresh frame objects replace the old ones, so weights summed by the
	 * previous run are gone.
	 */
	private void clearIntegratedWeight() {
		getFrameTableData();
	}

	/**
	 * Reloads tank data, constant tank data and every bay's cargo through calCommon, with the
	 * container VCG percentage set to 45.
	 */
	private void setBasicData() {
		// //////////////////////// CALCULATE TANK DATA
		aCommon.getTankData(sVessel);
		// //////////////////////// CALCULATE CONSTANT TANK DATA
		aCommon.getConstantTankData(sVessel);
		// ///////////////////////// CALCULATE CARGO DATA
		cntrVCGPercent = 45f;//실데이터 셋팅 
		for ( int i = 0 ; i < sVessel.getDVesselDTO().getMaxBay() ; i++ ) {
			aCommon.calculateCargo(sVessel, cntrVCGPercent, i);
		}
	}

	/**
	 * For each frame, sums weight * TCG over the part of every slot 0-599 lying aft of it, giving
	 * the heeling moment list heem. torq subtracts a straight line from it, moment - last *
	 * distance / LOA: with a last value of 500, a frame 100 m from AP and LOA 200 loses 250.
	 * Percentages of the allowable limits, the largest values over check frames and the scale tint
	 * come from these lists.
	 */
	private void calculateTorsionMoment() {
		int frameCount = Stability.frames.size();
		boolean isUseMidShipInStowageLCG = sVessel.getTableBasis().isUseMidShipInStowageLCG();
		boolean isUseMidShipInVolume = sVessel.getTableBasis().isUseMidShipInVolume();
		if ( frameCount == 0 ) {
			return;
		}
		// Reset because the loop below only adds.
		for ( int k = 0 ; k < frameCount ; k++ ) {
			Stability.frames.get(k).torsionMoment = 0;
		}
		Stability.heem.clear();
		Stability.torq.clear();
		Stability.torsionMomentPercentSeagoing.clear();
		Stability.torsionMomentPercentHarbour.clear();
		sVessel.getTankList();
		float fwdDistFromAP = 0;
		float aftDistFromAP = 0;
		for ( int i = 0 ; i < 600 ; i++ ) {
			float lcgFromAP;
			if ( i < 200 ) {
				aftDistFromAP = Stability.tanks[i].startPositionFromAP;
				fwdDistFromAP = Stability.tanks[i].endPositionFromAP;
				lcgFromAP = convertToAPbase(isUseMidShipInVolume, Stability.comparts[i].lcg);
			} else { // container
				int bay = ( i - 200 ) % 200;
				if ( bay < sVessel.getDVesselDTO().getMaxBay() ) {
					Bay BayCust = sVessel.getBayList().get(bay);
					if ( "40".equals(BayCust.getBaySize()) == true ) {
						cntrlen = 6.096f;
					} else {
						cntrlen = 3.029f;
					}
					float fa = Stability.comparts[i].lcg - cntrlen;
					float ff = Stability.comparts[i].lcg + cntrlen;
					aftDistFromAP = convertToAPbase(isUseMidShipInStowageLCG, fa);
					fwdDistFromAP = convertToAPbase(isUseMidShipInStowageLCG, ff);
				}
				lcgFromAP = convertToAPbase(isUseMidShipInStowageLCG, Stability.comparts[i].lcg);
			}
			for ( int j = 0 ; j < frameCount ; j++ ) {
				WeightDistribute tempWeightItem = new WeightDistribute();
				tempWeightItem.setWeight(Stability.comparts[i].weight);
				tempWeightItem.setAftDist(aftDistFromAP);
				tempWeightItem.setFwdDist(fwdDistFromAP);
				tempWeightItem.setLcg(lcgFromAP);
				WeightDistribute APSideItem = new WeightDistribute();
				WeightDistribute FPSideItem = new WeightDistribute();
				float distance = Stability.frames.get(j).frameDistanceFromAP;
				// divideItem gives the AP side the whole weight when the frame is at or forward of
				// the item's forward end, and a linear share when the frame cuts through it.
				divideItem(tempWeightItem, distance, APSideItem, FPSideItem);
				float weightMoment = APSideItem.getWeight() * Stability.comparts[i].tcg;
				Stability.frames.get(j).torsionMoment += weightMoment;
			}
		}
		for ( int i = 0 ; i < frameCount ; i++ ) {
			Stability.heem.add(Float.valueOf(Stability.frames.get(i).torsionMoment));
		}
		sVessel.getCheckFrameList().size();
		for ( int i = 0 ; i < frameCount ; i++ ) {
			float torsionMoment = Stability.frames.get(i).torsionMoment;
			float lastTm = Stability.frames.get(frameCount - 1).torsionMoment;
			float distance = Stability.frames.get(i).frameDistanceFromAP;
			float loa = sVessel.getPVesselDTO().getLoa();
			float tmAllowableSeagoing=0, tmAllowableHarbour=0;
			// A zero LOA gives 0 rather than a division by zero.
			if ( loa == 0 ) {
				torsionMoment = 0;
			} else {
				torsionMoment -= lastTm * distance / loa;
			}
			Stability.torq.add(Float.valueOf(torsionMoment));
			float seagoingTM = 0;
			float haerbourTM = 0;
			// Percentages are only formed for frames with a positive seagoing limit; the sign of
			// the moment picks the positive or negative limits, e.g. -300 against a negative limit
			// of -600 gives 50 percent.
			if ( Stability.frames.get(i).allowableTMSeaPos > 0F ) {
				if ( torsionMoment >= 0F ) {
					tmAllowableSeagoing = Stability.frames.get(i).allowableTMSeaPos;
					tmAllowableHarbour = Stability.frames.get(i).allowableTMHbrPos;
				} else {
					tmAllowableSeagoing = Stability.frames.get(i).allowableTMSeaNeg;
					tmAllowableHarbour = Stability.frames.get(i).allowableTMHbrNeg;
				}
				seagoingTM = torsionMoment / tmAllowableSeagoing * 100;
				haerbourTM = torsionMoment / tmAllowableHarbour * 100;
			}
			Stability.torsionMomentPercentSeagoing.add(Float.valueOf(seagoingTM));
			Stability.torsionMomentPercentHarbour.add(Float.valueOf(haerbourTM));
		}
		Stability.maxTorsionMoment = 0;
		Stability.maxHeelingMoment = 0;
		// Only check frames compete for the maxima; they are compared by absolute value but stored
		// with their sign.
		for ( int i = 0 ; i < frameCount ; i++ ) {
			if ( Stability.frames.get(i).isCheckFrame == false ) {
				continue;
			}
			if ( Math.abs(Stability.maxTorsionMoment) < Math.abs( ((Float) Stability.torq.get(i)).floatValue() ) ) {
				Stability.maxTorsionMoment = ((Float) Stability.torq.get(i)).floatValue();
				Stability.maxTorsionFrameIndex = i;
				Stability.maxTorsionFrameDistance = Stability.frames.get(i).frameDistanceFromAP;
			}
			if ( Math.abs(Stability.maxHeelingMoment) < Math.abs( ((Float) Stability.heem.get(i)).floatValue() ) ) {
				Stability.maxHeelingMoment = ((Float) Stability.heem.get(i)).floatValue();
				Stability.maxHeelingFrameIndex = i;
				Stability.maxHeelingFrameDistance = Stability.frames.get(i).frameDistanceFromAP;
			}
		}
		Stability.ciriticalTorsionMoment = 0;
		// The critical value is the largest signed seagoing percentage over all frames, not only
		// check frames.
		for ( int i = 0 ; i < Stability.torsionMomentPercentSeagoing.size() ; i++ ) {
			float percent = ((Float) Stability.torsionMomentPercentSeagoing.get(i)).floatValue();
			if ( Stability.ciriticalTorsionMoment < percent ) {
				Stability.ciriticalTorsionMoment = percent;
			}
		}
		// Scale value built from the largest torsion moment through calCommon.GetFixNumber and
		// then multiplied by 1000.
		Stability.tint = calCommon.GetFixNumber( ( Math.abs(Stability.maxTorsionMoment) / 1.5f + 1000 ) / 1E3f )*1000f;
	}

	/**
	 * Needs at least three frames because the integrations take three points at a time. Without
	 * S-values it builds buoyancy from the Bonjean tables, applies strength deviations and
	 * integrates from AP; with S-values it evaluates check frames directly. Each early return
	 * leaves the strength lists of the previous run in place.
	 */
	private void calculateLongitudinalStrength() {
		boolean isUseSvalueInBonjean = sVessel.getTableBasis().isUseSvalueInBonjean();
		int frameCount = Stability.frames.size();
		if (frameCount < 3) {
			return;
		}
		if (isUseSvalueInBonjean == false) {
			if ( isValidBonjean() == false ) {
				return;
			}
			getBonjean();
			if ( isExistValidBonjean == false ) {
				return;
			}
			calculateStrengthDev();
			calculateStrengthByAP();
		} else {
			calculateStrengthBySValue();
		}
		calculateCritical();
	}

	/**
	 * True when the vessel has at least one Bonjean entry; the loop only counts entries.
	 */
	public boolean isValidBonjean() {
		Set set = sVessel.getBonjeans().entrySet();
		Iterator it = set.iterator();
		int count = 0;
		while ( it.hasNext() == true ) {
			Map.Entry entry = (Map.Entry)it.next();
			count++;
		}
		if ( count == 0 ) {
			return false;
		}
		return true;
	}

	/**
	 * Over check frames from index 1, finds the largest absolute shear force and bending moment,
	 * the largest seagoing percentages and the largest positive seagoing limits; index 0 only
	 * seeds the absolute maxima. The strength lists must hold an entry for every frame index.
	 */
	private void calculateCritical() {
		if (Stability.GM <= 0) {
			return;
		}
		int frameCount = Stability.frames.size();
		float maxSF = Math.abs(Stability.shearForce.get(0).floatValue());
		float maxBM = Math.abs(Stability.bendingMoment.get(0).floatValue());
		float maxSFIndex = 0;
		float maxBMIndex = 0;
		float criticalSF = 0;
		float criticalBM = 0;
		float criticalSFIndex = 0;
		float criticalBMIndex = 0;
		float maxAllowableSF = 0;
		float maxAllowableBM = 0;
		float currAllowableSF = 0;
		float currAllowableBM = 0;
		for (int i = 1; i < frameCount; i++) {
			if (Stability.frames.get(i).isCheckFrame == false) {
				continue;
			}
			float currSF = Math.abs(Stability.shearForce.get(i).floatValue());
			if (maxSF < currSF) {
				maxSF = currSF;
				maxSFIndex = i;
			}
			float currBM = Math.abs(Stability.bendingMoment.get(i).floatValue());
			if (maxBM < currBM) {
				maxBM = currBM;
				maxBMIndex = i;
			}
			currSF = Math.abs(Stability.shearForcePercentSeagoing.get(i).floatValue());
			if (criticalSF < currSF) {
				criticalSF = currSF;
				criticalSFIndex = i;
			}
			currBM = Math.abs(Stability.bendingMomentPercentSeagoing.get(i).floatValue());
			if (criticalBM < currBM) {
				criticalBM = currBM;
				criticalBMIndex = i;
			}
			currAllowableSF = Math.abs(Float.valueOf(Stability.frames.get(i).allowableSFSeaPos).floatValue());
			if (maxAllowableSF < currAllowableSF) {
				maxAllowableSF = currAllowableSF;
			}
			currAllowableBM = Math.abs(Float.valueOf(Stability.frames.get(i).allowableBMSeaPos).floatValue());
			if (maxAllowableBM < currAllowableBM) {
				maxAllowableBM = currAllowableBM;
			}
		}
		Stability.maxShearForce = Stability.shearForce.get((int) maxSFIndex).floatValue();
		Stability.maxBendingMoment = Stability.bendingMoment.get((int) maxBMIndex).floatValue();
		Stability.maxShearForceFrameIndex = maxSFIndex;
		Stability.maxBendingFrameIndex = maxBMIndex;
		Stability.ciriticalShearForce = Stability.shearForce.get((int) criticalSFIndex).floatValue();
		Stability.ciriticalBendingMoment = Stability.bendingMoment.get((int) criticalBMIndex).floatValue();
		Stability.ciriticalShearForceFrameIndex = criticalSFIndex;
		Stability.ciriticalBendingFrameIndex = criticalBMIndex;
		// The scale takes the larger of the maximum value and the largest limit, divides it by
		// 6000, rounds up to a whole number and multiplies by 1000: 7500 and 9000 give 9000/6000 =
		// 1.5, which becomes 2, so sint is 2000.
		float maxSFValue;
		if (Math.abs(Stability.maxShearForce) > maxAllowableSF) {
			maxSFValue = Math.abs((Stability.maxShearForce / 6000f));
		} else {
			maxSFValue = Math.abs(maxAllowableSF / 6000f);
		}
		float sfRatio = 1000;
		// A whole quotient such as 2.0 is kept as it is, giving 2000.
		if (maxSFValue > (int) maxSFValue) {
			maxSFValue = (int) maxSFValue + 1;
			sfRatio *= maxSFValue;
		} else {
			sfRatio *= maxSFValue;
		}
		Stability.sint = sfRatio;
		float maxBMValue;
		if (Math.abs(Stability.maxBendingMoment) > maxAllowableBM) {
			maxBMValue = Math.abs((Stability.maxBendingMoment / 6000f));
		} else {
			maxBMValue = Math.abs(maxAllowableBM / 6000f);
		}
		float bmRatio = 1000;
		if (maxBMValue > (int) maxBMValue) {
			maxBMValue = (int) maxBMValue + 1;
			bmRatio *= maxBMValue;
		} else {
			bmRatio *= maxBMValue;
		}
		Stability.bint = bmRatio;
	}

	/**
	 * Shear force at each frame is cumulative weight minus cumulative buoyancy from AP, both
	 * summed aft of the frame by earlier steps. The remainder at the last frame is taken out as a
	 * straight line, so SF returns to zero at the forward end before each frame's deviation is
	 * added. Bending moment is integrated from SF three points at a time and straightened the same
	 * way.
	 */
	private void calculateStrengthByAP() {
		int frameCount = Stability.frames.size();
		float frameWeight = Stability.frames.get(frameCount - 1).weight;
		float frameBuoyancy = Stability.frames.get(frameCount - 1).buoyancy;
		float shearForceFromAP = frameWeight - frameBuoyancy;
		float firstFramePos = Stability.frames.get(0).frameDistanceFromAP;
		float lastFramePos = Stability.frames.get(frameCount - 1).frameDistanceFromAP;
		// Remainder per metre: 50 over frames 250 m apart gives 0.2, so a frame 100 m from the
		// first loses 20.
		float x = ( shearForceFromAP - 0 ) / ( lastFramePos - firstFramePos);
		Stability.shearForce.clear();
		Stability.shearForcePercentSeagoing.clear();
		Stability.shearForcePercentHarbour.clear();
		Stability.bendingMoment.clear();
		Stability.bendingMomentPercentSeagoing.clear();
		Stability.bendingMomentPercentHarbour.clear();
		for ( int i = 0 ; i < frameCount ; i++ ) {
			float currentFramePos = Stability.frames.get(i).frameDistanceFromAP;
			float sfDev = Stability.frames.get(i).shearForceDev;
			frameWeight = Stability.frames.get(i).weight;
			frameBuoyancy = Stability.frames.get(i).buoyancy;
			shearForceFromAP = frameWeight - frameBuoyancy;
			float correctedShearForceFromAP = shearForceFromAP - x * ( currentFramePos - firstFramePos );
			float shearForcePercentSeagoing = 0, shearForcePercentHarbour = 0;
			float shearForce = correctedShearForceFromAP + sfDev;
			// Percentages are formed only where a positive seagoing limit exists; positive SF uses
			// the positive limits, zero or negative SF the negative ones, and other frames record
			// 0.
			if ( Stability.frames.get(i).allowableSFSeaPos > 0F ) {
				float allowableSF;
				if ( shearForce > 0F ) {
					allowableSF = Stability.frames.get(i).allowableSFSeaPos;
				} else {
					allowableSF = Stability.frames.get(i).allowableSFSeaNeg;
				}
				shearForcePercentSeagoing = Math.abs(shearForce / allowableSF * 100);
				if ( shearForce > 0F ) {
					allowableSF = Stability.frames.get(i).allowableSFHbrPos;
				} else {
					allowableSF = Stability.frames.get(i).allowableSFHbrNeg;
				}
				shearForcePercentHarbour = Math.abs(shearForce / allowableSF * 100);
			}
			Stability.shearForce.add(Float.valueOf(shearForce));
			Stability.shearForcePercentSeagoing.add(Float.valueOf(shearForcePercentSeagoing));
			Stability.shearForcePercentHarbour.add(Float.valueOf(shearForcePercentHarbour));
		}
		float bmDev = 0;
		float bmPercentSeagoing = 0;
		float bmPercentHarbour = 0;
		// calCommon.SIM58 with true over the first three frames gives the moment stored for frame
		// 1; frame 0 is fixed at 0.
		float bendingMoment = calCommon.SIM58(true, Stability.frames.get(0).frameDistanceFromAP, Stability.frames.get(1).frameDistanceFromAP, Stability.frames.get(2).frameDistanceFromAP, Stability.shearForce.get(0).floatValue(), Stability.shearForce.get(1).floatValue(), Stability.shearForce.get(2).floatValue() );
		float bm = bendingMoment + bmDev;
		Stability.bendingMoment.add(Float.valueOf(0));
		Stability.bendingMoment.add(Float.valueOf(bm));
		if ( Stability.frames.get(1).allowableBMSeaPos > 0F ) {
			float allowableBM;
			if ( bm > 0F ) {
				allowableBM = Stability.frames.get(1).allowableBMSeaPos;
			} else {
				allowableBM = Stability.frames.get(1).allowableBMSeaNeg;
			}
			bmPercentSeagoing = Math.abs(bm / allowableBM * 100);
			if ( bm > 0F ) {
				allowableBM = Stability.frames.get(1).allowableBMHbrPos;
			} else {
				allowableBM = Stability.frames.get(1).allowableBMHbrNeg;
			}
			bmPercentHarbour = Math.abs(bm / allowableBM * 100);
		}
		Stability.bendingMomentPercentSeagoing.add(Float.valueOf(0));
		Stability.bendingMomentPercentSeagoing.add(Float.valueOf(bmPercentSeagoing));
		Stability.bendingMomentPercentHarbour.add(Float.valueOf(0));
		Stability.bendingMomentPercentHarbour.add(Float.valueOf(bmPercentHarbour));
		for ( int i = 2 ; i < frameCount ; i++ ) {
			bmPercentSeagoing = 0;
			bmPercentHarbour = 0;
			// For each later frame, SIM58 with false over frames i-2, i-1 and i gives an increment
			// that is added to the moment of frame i-1.
			bendingMoment = calCommon.SIM58(false, Stability.frames.get(i - 2).frameDistanceFromAP, Stability.frames.get(i - 1).frameDistanceFromAP, Stability.frames.get(i).frameDistanceFromAP, Stability.shearForce.get(i - 2).floatValue(), Stability.shearForce.get(i - 1).floatValue(), Stability.shearForce.get(i).floatValue() );
			bm = Stability.bendingMoment.get(i - 1) .floatValue() + bendingMoment;
			if ( Stability.frames.get(i).allowableBMSeaPos > 0F ) {
				float allowableBM;
				if ( bm > 0F ) {
					allowableBM = Stability.frames.get(i).allowableBMSeaPos;
				} else {
					allowableBM = Stability.frames.get(i).allowableBMSeaNeg;
				}
				bmPercentSeagoing = Math.abs(bm / allowableBM * 100);
				if ( bm > 0F ) {
					allowableBM = Stability.frames.get(i).allowableBMHbrPos;
				} else {
					allowableBM = Stability.frames.get(i).allowableBMHbrNeg;
				}
				bmPercentHarbour = Math.abs(bm / allowableBM * 100);
			}
			Stability.bendingMoment.add(Float.valueOf(bm));
			Stability.bendingMomentPercentSeagoing.add(Float.valueOf(bmPercentSeagoing));
			Stability.bendingMomentPercentHarbour.add(Float.valueOf(bmPercentHarbour));
		}
		int bmCount = Stability.bendingMoment.size();
		// The moment left at the last frame is removed linearly as for SF, then each frame's
		// deviation is added and the percentages are recalculated where limits exist.
		float bmFromAP = Stability.bendingMoment.get(bmCount - 1).floatValue();
		float correctionNumber = bmFromAP / ( lastFramePos - firstFramePos );
		float correctedBendingMomentFromAP;
		for ( int i = 0 ; i < bmCount ; i++ ) {
			bmFromAP = Stability.bendingMoment.get(i) .floatValue();
			float currentFramePos = Stability.frames.get(i).frameDistanceFromAP;
			correctedBendingMomentFromAP = bmFromAP - correctionNumber * ( currentFramePos - firstFramePos );
			bmDev = Stability.frames.get(i).bendingMomentDev;
			correctedBendingMomentFromAP += bmDev;
			Stability.bendingMoment.set(i, Float.valueOf(correctedBendingMomentFromAP));
			if ( Stability.frames.get(i).allowableBMSeaPos > 0F ) {
				float allowBM;
				if ( correctedBendingMomentFromAP > 0 ) {
					allowBM = Stability.frames.get(i).allowableBMSeaPos;
				} else {
					allowBM = Stability.frames.get(i).allowableBMSeaNeg;
				}
				bmPercentSeagoing = Math.abs(correctedBendingMomentFromAP / allowBM * 100);
				Stability.bendingMomentPercentSeagoing.set(i, Float.valueOf(bmPercentSeagoing));
				if ( correctedBendingMomentFromAP > 0 ) {
					allowBM = Stability.frames.get(i).allowableBMHbrPos;
				} else {
					allowBM = Stability.frames.get(i).allowableBMHbrNeg;
				}
				bmPercentHarbour = Math.abs(correctedBendingMomentFromAP / allowBM * 100);
				Stability.bendingMomentPercentHarbour.set(i, Float.valueOf(bmPercentHarbour));
			}
		}
	}

	/**
	 * Looks up SF and BM deviations for the current density-scaled displacement in the deviation
	 * map, keyed by one-decimal text. A single-entry map is used only when its key equals the
	 * current value; otherwise an exact key is tried first, then the first pair of neighbouring
	 * keys in map order that brackets the value, with interpolation between them. The check-frame
	 * values are then spread to all frames.
	 */
	private void calculateStrengthDev() {
		LinkedHashMap<String, ArrayList> devMap = sVessel.getDeviationMap();
		if ( devMap.size() == 0 ) {
			return;
		}
		float currentDisplacement = Stability.displacementInSG;
		ArrayList<DeviationStrength> devList = new ArrayList<DeviationStrength>();
		String keyValue = "";
		// 일단 1은 set 값으로 간주하고
		if ( devMap.size() == 1 ) {
			keyValue = df1.format(currentDisplacement);
			devList = (ArrayList<DeviationStrength>) devMap.get(keyValue);
			if ( devList == null ) {
				return;
			}
			setDevToCheckFrames(devList);
			calculateFrameDev();
			return;
		}
		// interpolation 인 경우 (devMap.size() > 1 )
		keyValue = df1.format(currentDisplacement);
		Iterator keyData = devMap.keySet().iterator();
		String curDisplacement;
		while ( keyData.hasNext() == true ) {
			curDisplacement = (String)keyData.next();
			if ( curDisplacement.equals(keyValue) == true ) {
				devList = (ArrayList<DeviationStrength>)devMap.get(keyValue);
				if ( devList == null ) {
					return;
				} else {
					setDevToCheckFrames(devList);
					calculateFrameDev();
					return;
				}
			}
		}
		// prevDisp starts at 0, so a value below the first key pairs with a lookup of "0.0"; when
		// either list is missing no values are set, but calculateFrameDev still runs on the frames
		// as they stand.
		float prevDisp = 0;
		float nextDisp = 0;
		keyData = devMap.keySet().iterator();
		while ( keyData.hasNext() == true ) {
			curDisplacement = (String)keyData.next();
			nextDisp = Float.parseFloat(curDisplacement);
			if ( prevDisp < currentDisplacement && currentDisplacement < nextDisp ) {
				ArrayList<DeviationStrength> prevList = (ArrayList<DeviationStrength>)devMap.get(df1.format(prevDisp));
				ArrayList<DeviationStrength> nextList = (ArrayList<DeviationStrength>)devMap.get(df1.format(nextDisp));
				if ( prevList != null && nextList != null ) {
					setInterpolatedDevToFrames(prevDisp, prevList, nextDisp, nextList);
				}
				calculateFrameDev();
				return;
			}
			prevDisp = nextDisp;
		}
	}

	/**
	 * Spreads the check-frame deviations to every frame. Before the first check frame the value
	 * ramps from 0 at frame 0, at or after the last one it ramps to 0 at the last frame, and
	 * between two check frames it is interpolated. Example: check frames at 20 with 100 and at 60
	 * with 300 give 200 at 40, and a frame at 10 gets 50 when frame 0 is at 0. At least one check
	 * frame must exist.
	 */
	private void calculateFrameDev() {
		int size = Stability.frames.size();
		int firstChkFrm = 0;
		int lastChkFrm = 0;
		float sfValue = 0;
		float bmValue = 0;
		ArrayList<Integer> chkFrameIdx = new ArrayList<Integer>();
		for ( int i = 0 ; i < size ; i++ ) {
			if ( Stability.frames.get(i).isCheckFrame == false ) {
				continue;
			}
			chkFrameIdx.add(i);	// check frame index
		}
		firstChkFrm = chkFrameIdx.get(0);
		lastChkFrm = chkFrameIdx.get(chkFrameIdx.size()-1);
		for ( int i = 0 ; i < size ; i++ ) {
			if ( Stability.frames.get(i).frameDistanceFromAP < Stability.frames.get(firstChkFrm).frameDistanceFromAP ) {
				sfValue = MathLibrary.linearInterpolation(Stability.frames.get(0).frameDistanceFromAP, 0, Stability.frames.get(firstChkFrm).frameDistanceFromAP, Stability.frames.get(firstChkFrm).shearForceDev, Stability.frames.get(i).frameDistanceFromAP);
				bmValue = MathLibrary.linearInterpolation(Stability.frames.get(0).frameDistanceFromAP, 0, Stability.frames.get(firstChkFrm).frameDistanceFromAP, Stability.frames.get(firstChkFrm).bendingMomentDev, Stability.frames.get(i).frameDistanceFromAP);
			} else if ( Stability.frames.get(i).frameDistanceFromAP >= Stability.frames.get(lastChkFrm).frameDistanceFromAP ) {
				sfValue = MathLibrary.linearInterpolation(Stability.frames.get(lastChkFrm).frameDistanceFromAP, Stability.frames.get(lastChkFrm).shearForceDev, Stability.frames.get(size-1).frameDistanceFromAP, 0, Stability.frames.get(i).frameDistanceFromAP);
				bmValue = MathLibrary.linearInterpolation(Stability.frames.get(lastChkFrm).frameDistanceFromAP, Stability.frames.get(lastChkFrm).bendingMomentDev, Stability.frames.get(size-1).frameDistanceFromAP, 0, Stability.frames.get(i).frameDistanceFromAP);
			} else {
				int chkSize = chkFrameIdx.size();
				for ( int j = 0 ; j < chkSize-1 ; j++ ) {
					int prev = chkFrameIdx.get(j);
					int next = chkFrameIdx.get(j+1);
					if ( Stability.frames.get(prev).frameDistanceFromAP <= Stability.frames.get(i).frameDistanceFromAP && Stability.frames.get(i).frameDistanceFromAP < Stability.frames.get(next).frameDistanceFromAP ) {
						sfValue = MathLibrary.linearInterpolation(Stability.frames.get(prev).frameDistanceFromAP, Stability.frames.get(prev).shearForceDev, Stability.frames.get(next).frameDistanceFromAP, Stability.frames.get(next).shearForceDev, Stability.frames.get(i).frameDistanceFromAP);
						bmValue = MathLibrary.linearInterpolation(Stability.frames.get(prev).frameDistanceFromAP, Stability.frames.get(prev).bendingMomentDev, Stability.frames.get(next).frameDistanceFromAP, Stability.frames.get(next).bendingMomentDev, Stability.frames.get(i).frameDistanceFromAP);
					}
				}
			}
			Stability.frames.get(i).shearForceDev = sfValue;
			Stability.frames.get(i).bendingMomentDev = bmValue;
		}
	}

	/**
	 * Pairs prevList and nextList by position, so both must list the same check frames in the same
	 * order; the frame name is taken from prevList. Each pair is interpolated at the current
	 * displacement and written to the check frame with that name.
	 */
	private void setInterpolatedDevToFrames(float prevDisp, ArrayList<DeviationStrength> prevList, float nextDisp, ArrayList<DeviationStrength> nextList) {
		int size = prevList.size();
		float currentDisp = Stability.displacementInSG;
		float sfDev, bmDev;
		float sfPrevDev, bmPrevDev, sfNextDev, bmNextDev;
		for ( int i = 0 ; i < size ; i++ ) {
			sfPrevDev = prevList.get(i).getSfDeviation();
			bmPrevDev = prevList.get(i).getBmDeviation();
			sfNextDev = nextList.get(i).getSfDeviation();
			bmNextDev = nextList.get(i).getBmDeviation();
			sfDev = MathLibrary.linearInterpolation(prevDisp, sfPrevDev, nextDisp, sfNextDev, currentDisp);
			bmDev = MathLibrary.linearInterpolation(prevDisp, bmPrevDev, nextDisp, bmNextDev, currentDisp);
			String name = prevList.get(i).getCheckFrame().getFrameNo();
			int frmSize = Stability.frames.size();
			for ( int j = 0 ; j < frmSize ; j++ ) {
				if ( Stability.frames.get(j).isCheckFrame == false ) {
					continue;
				}
				String frmName = Stability.frames.get(j).name;
				if ( frmName.equals(name) == true ) {
					Stability.frames.get(j).shearForceDev = sfDev;
					Stability.frames.get(j).bendingMomentDev = bmDev;
					break;
				}
			}
		}
	}

	/**
	 * Copies deviations onto each check frame whose three-decimal name equals an entry's frame
	 * number; unmatched check frames keep their current values.
	 */
	private void setDevToCheckFrames(ArrayList<DeviationStrength> devList) {
		int frmSize = Stability.frames.size();
		int size = devList.size();
		for ( int i = 0 ; i < frmSize ; i++ ) {
			if ( Stability.frames.get(i).isCheckFrame == false ) {
				continue;
			}
			String frmName = Stability.frames.get(i).name;
			for ( int j = 0 ; j < size ; j++ ) {
				String name = devList.get(j).getCheckFrame().getFrameNo();
				if ( frmName.equals(name) == true ) {
					Stability.frames.get(i).shearForceDev = devList.get(j).getSfDeviation();
					Stability.frames.get(i).bendingMomentDev = devList.get(j).getBmDeviation();
					break;	// next frame
				}
			}
		}
	}

	/**
	 * Runs station drafts, sectional areas, cumulative station buoyancy and frame buoyancy in that
	 * order; after the area step it stops when any station lacks a table, leaving the flag false.
	 */
	private void getBonjean() {
		calStationHeight();
		isExistValidBonjean = calStationArea();
		if ( isExistValidBonjean == false ) {	// 검색결과가 없으면 return 함
			return;
		}
		getStationsBuoyancy();
		integrateBuoyancy();
	}

	/**
	 * Gives each frame the cumulative buoyancy by three-point calCommon.LAG over stations k-1, k
	 * and k+1, where k is the first station at or forward of the frame. k is clamped to
	 * 1..stationCount-2 so all three exist: a frame aft of every station uses stations 0, 1 and 2,
	 * and a frame forward of every station keeps the previous frame's k before clamping.
	 */
	private void integrateBuoyancy() {
		float framePos = 0;
		int k = 0;
		int frameCount = sVessel.getFrameList().size();
		int stationCount = Stability.bonjeanStation.size();
		for ( int i = 0 ; i < frameCount ; i++ ) {
			for ( int j = 0 ; j < stationCount ; j++ ) {
				float stationPos = Stability.bonjeanStation.get(j).getStationPositionFromAP();
				framePos = Stability.frames.get(i).frameDistanceFromAP;
				String sPos = df3.format(stationPos);
				String fPos = df3.format(framePos);
				// Equality is judged on three-decimal text, so a station at 12.0004 counts as
				// lying at a frame at 12.000.
				if ( sPos.equals(fPos) || stationPos > framePos ) {
					k = j;
					break;
				}
			}
			if ( k < 1 ) {
				k = 1;
			} else if ( k > stationCount - 2 ) {
				k = stationCount - 2;
			}
			float buoyancy = calCommon.LAG( Stability.bonjeanStation.get(k-1).getStationPositionFromAP(),
													Stability.bonjeanStation.get(k).getStationPositionFromAP(),
													Stability.bonjeanStation.get(k+1).getStationPositionFromAP(),
													Stability.bonjeanStation.get(k-1).getBuoyancyFromAP(),
													Stability.bonjeanStation.get(k).getBuoyancyFromAP(),
													Stability.bonjeanStation.get(k+1).getBuoyancyFromAP(),
													framePos);
			Stability.frames.get(i).buoyancy = buoyancy;
		}
	}

	/**
	 * Integrates sectional areas from AP into cumulative buoyancy at each station, times the
	 * seawater density. Station 0 is 0, station 1 comes from SIM58 with true over the first three
	 * stations, and each later station adds SIM58 with false over the three points ending at it. A
	 * negative total is stored as 0, and the next station builds on that stored 0.
	 */
	private void getStationsBuoyancy() {
		float waterDensity = Stability.seawaterDensity;
		float buoyancy;
		buoyancy = calCommon.SIM58(true, Stability.bonjeanStation.get(0).getStationPositionFromAP(), Stability.bonjeanStation.get(1).getStationPositionFromAP(), Stability.bonjeanStation.get(2).getStationPositionFromAP(), Stability.bonjeanStation.get(0).getCurrentArea(), Stability.bonjeanStation.get(1).getCurrentArea(), Stability.bonjeanStation.get(2).getCurrentArea() );
		if ( buoyancy <= 0 ) {
			Stability.bonjeanStation.get(1).setBuoyancyFromAP(0);
		} else {
			Stability.bonjeanStation.get(1).setBuoyancyFromAP(buoyancy * waterDensity);
		}
		Stability.bonjeanStation.get(0).setBuoyancyFromAP(0);
		for ( int i = 2 ; i < Stability.bonjeanStation.size() ; i++ ) {
			buoyancy = calCommon.SIM58(false, Stability.bonjeanStation.get(i-2).getStationPositionFromAP(), Stability.bonjeanStation.get(i-1).getStationPositionFromAP(), Stability.bonjeanStation.get(i).getStationPositionFromAP(), Stability.bonjeanStation.get(i-2).getCurrentArea(), Stability.bonjeanStation.get(i-1).getCurrentArea(), Stability.bonjeanStation.get(i).getCurrentArea() );
			float buoyancyForDensity = buoyancy * waterDensity;
			float prevBuoyancy = Stability.bonjeanStation.get(i-1).getBuoyancyFromAP();
			buoyancyForDensity = prevBuoyancy + buoyancyForDensity;
			Stability.bonjeanStation.get(i).setBuoyancyFromAP(buoyancyForDensity);
			if ( buoyancyForDensity < 0 ) {
				Stability.bonjeanStation.get(i).setBuoyancyFromAP(0);
			}
		}
	}

	/**
	 * Turns each station's AP-based position into the key form of the Bonjean table (midship
	 * position, AP position or frame number), finds the rows around the station draft and
	 * interpolates the area. Keys are three-decimal text: AP position 70 with LBP 200 in a midship
	 * table looks up "-30.000". Returns false for fewer than three stations or for any station
	 * without a table.
	 */
	private boolean calStationArea() {
		boolean isUseMidShipInBonjean = sVessel.getTableBasis().isUseMidShipInBonjean();
		boolean isUseFrameNoInBonjean = sVessel.getTableBasis().isUseFrameNoInBonjean();
		float currentDrart;
		float stationPos;
		float stationPositionFromAP;
		int size = Stability.bonjeanStation.size();
		// Three stations are the minimum for the three-point integration in getStationsBuoyancy.
		if ( size < 3 ) {
			return false;
		}
		for ( int i = 0 ; i < size ; i++ ) {
			currentDrart = Stability.bonjeanStation.get(i).getCurrentDraft();
			stationPositionFromAP = Stability.bonjeanStation.get(i).getStationPositionFromAP();
			if ( isUseMidShipInBonjean == true && isUseFrameNoInBonjean == false ) {
				// AP 기준 위치를 mid 기준 Bonjean key로 변경
				stationPos = convertToMidbase(isUseMidShipInBonjean, stationPositionFromAP);
			} else if ( isUseMidShipInBonjean == false && isUseFrameNoInBonjean == false ) {
				stationPos = stationPositionFromAP;
			} else {
				// 위치에 해당하는 Frame No.를 Bonjean key로 사용
				stationPos = getFrameNo(stationPositionFromAP);
			}
			boolean isValid = findBonjeanIndex(i, stationPos, currentDrart);
			if ( isValid == false ) {
				return isValid;
			}
			int prev = Stability.bonjeanStation.get(i).getPrevRowIndex();
			int next = Stability.bonjeanStation.get(i).getNextRowIndex();
			String key = df3.format(stationPos);
			float prevDraft = sVessel.getBonjeans(key).get(prev).getDraft();
			float nextDraft = sVessel.getBonjeans(key).get(next).getDraft();
			float prevArea = sVessel.getBonjeans(key).get(prev).getArea();
			float nextArea = sVessel.getBonjeans(key).get(next).getArea();
			float resultArea = calCommon.linearInterpolation(prevDraft, prevArea, nextDraft, nextArea, currentDrart);
			Stability.bonjeanStation.get(i).setCurrentArea(resultArea);
		}
		return true;
	}

	/**
	 * Stores the Bonjean rows around one station's draft as its previous and next row indexes; a
	 * draft deeper than the last row sets both to the last row. Returns false when the key has no
	 * table. The search is the pattern described at findHydroIndex.
	 */
	private boolean findBonjeanIndex(int stationIndex, float stationPosition, float currentDrart) {	// station position
		int low = 0;
		String key = df3.format(stationPosition);
		ArrayList bonjean = sVessel.getBonjeans(key);
		if ( bonjean == null ) {
			return false;
		}
		int high = bonjean.size() - 1;
		int resultIndex = 0;
		int prevIndex = 0;
		float basisValue = currentDrart;
		float comparedValue = ((Bonjean) bonjean.get(high)).getDraft();
		if ( basisValue > comparedValue ) {
			Stability.bonjeanStation.get(stationIndex).setPrevRowIndex(high);
			Stability.bonjeanStation.get(stationIndex).setNextRowIndex(high);
			return true;
		}
		while ( low <= high ) {
			int mid = ( low + high ) / 2;
			comparedValue = ((Bonjean) bonjean.get(mid)).getDraft();
			if ( comparedValue == basisValue ) {
				resultIndex = mid;
				break;
			}
			if ( comparedValue < basisValue ) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
			if ( basisValue < ((Bonjean) bonjean.get(low)).getDraft() ) {
				resultIndex = low;
				break;
			}
			if ( basisValue > ((Bonjean) bonjean.get(high)).getDraft() ) {
				resultIndex = mid;
				break;
			}
		}
		prevIndex = resultIndex - 1;
		if ( prevIndex < 0 ) {
			prevIndex = 0;
		}
		Stability.bonjeanStation.get(stationIndex).setPrevRowIndex(prevIndex);
		Stability.bonjeanStation.get(stationIndex).setNextRowIndex(resultIndex);
		return true;
	}

	/**
	 * Rebuilds the station list from the Bonjean keys, each with a draft interpolated linearly
	 * between the AP draft at the AP frame and the FP draft at the FP frame: 10 at 0 and 8 at 200
	 * give 9.5 at 50. Keys become AP-based positions through a frame-number lookup or the midship
	 * shift. Without both AP and FP frames it returns before clearing, so the stations of the
	 * previous run remain.
	 */
	private void calStationHeight() {	// AP draft to FP draft
		Set set = sVessel.getBonjeans().entrySet();
		Iterator it = set.iterator();
		if ( Stability.APIndex == -1 || Stability.FPIndex == -1 ) {
			return;
		}
		
		float apDist = Stability.frames.get(Stability.APIndex).frameDistanceFromAP;
		float fpDist = Stability.frames.get(Stability.FPIndex).frameDistanceFromAP;
		
		float apDraft = Stability.draftAP;
		float fpDraft = Stability.draftFP;

		boolean isUseMidShipInBonjean = sVessel.getTableBasis().isUseMidShipInBonjean();
		boolean isUseFrameNoInBonjean = sVessel.getTableBasis().isUseFrameNoInBonjean();
		String keyValue;
		Stability.bonjeanStation.clear();
		while ( it.hasNext() == true ) {
			Map.Entry e = (Map.Entry) it.next();
			keyValue = (String) e.getKey();
			//convert position to FromAP distance
			if ( isUseFrameNoInBonjean == true ) {
				keyValue = getStationPos(keyValue);
			} else { // frame distance from AP
				float pos = Float.valueOf(keyValue);
				pos = convertToAPbase(isUseMidShipInBonjean, pos);
				keyValue = df3.format(pos);
			}
			float posFromAP = Float.valueOf(keyValue);
			float stationHeight = calCommon.linearInterpolation(apDist, apDraft, fpDist, fpDraft, posFromAP);
			// keep stations sorted by position
			AddSortBonjeanStation(keyValue, stationHeight);
		}
	}

	/**
	 * Inserts the station before the first one lying further forward, keeping positions ascending;
	 * a station at an existing position goes after the existing one.
	 */
	private void AddSortBonjeanStation(String keyValue, float stationHeight) {
		int stationCount = Stability.bonjeanStation.size();
		float key = Float.valueOf(keyValue);
		for ( int i = 0 ; i < stationCount ; i++ ) {
			float position = Stability.bonjeanStation.get(i).getStationPositionFromAP();
			if ( position > key ) {
				Stability.bonjeanStation.add(i, new BonjeanStation(key, stationHeight));
				return;
			}
		}
		Stability.bonjeanStation.add(new BonjeanStation(key, stationHeight));
	}

	/**
	 * Finds a frame by its three-decimal name and returns its AP-based distance as three-decimal
	 * text, or an empty string when no frame has that name.
	 */
	private String getStationPos(String frameNo) {
		int frameCount = Stability.frames.size();
		for ( int i = 0 ; i < frameCount ; i++ ) {
			String frNo = Stability.frames.get(i).name;
			if ( frNo.equals(frameNo) == true ) {
				return df3.format(Stability.frames.get(i).frameDistanceFromAP);
			}
		}
		return "";
	}

	/**
	 * Reverse lookup: the number of the frame whose distance equals the position to three
	 * decimals, or 0 when none does.
	 */
	private float getFrameNo(float stationPosition) {
		int frameCount = Stability.frames.size();
		String sPos = df3.format(stationPosition);
		for ( int i = 0 ; i < frameCount ; i++ ) {
			float frameDistance = Stability.frames.get(i).frameDistanceFromAP;
			String fPos = df3.format(frameDistance);
			if ( sPos.equals(fPos) ) {
				return Float.valueOf(Stability.frames.get(i).name);
			}
		}
		return 0f;
	}

	/**
	 * Tank-change path: reloads tank data only, reruns the whole pipeline, fires the stability
	 * event, and for vessels not classed "GL" calls calLashingMain instead of RecalLashing.
	 */
	public void calTankChange() {
		aCommon.getTankData(sVessel);
		calculateAll();

		myStability = StabilityManager.getStabilityData();
		myStability.occurCalStabilityEvent();

		if("GL".equals(OasisDataManager.getMyVessel().getLashingDTO().getClassification())){	// Only 'GL' classfication calculation..
			myGLlashing = StabilityManager.getcalGLlashing();
			myGLlashing.calGLlashingMain();							
		}else{
			mycalLashing = StabilityManager.getcalLashing();
			mycalLashing.calLashingMain(Stability.GM, true);
		}
		
		mycalVisibility = StabilityManager.getcalVisibility();
		mycalVisibility.calVisibilityMain();
	}

	/**
	 * Same sequence as calTankChange, but tank results are reloaded through GetTankResults and the
	 * tank-change event is fired instead of the stability event.
	 */
	public void calTankfileopen() {

		aCommon.GetTankResults(sVessel);
		calculateAll();

		myStability = StabilityManager.getStabilityData();
		myStability.occurCalTankChangeEvent();

		if("GL".equals(OasisDataManager.getMyVessel().getLashingDTO().getClassification())){	// Only 'GL' classfication calculation..
			myGLlashing = StabilityManager.getcalGLlashing();
			myGLlashing.calGLlashingMain();							
		}else{
			mycalLashing = StabilityManager.getcalLashing();
			mycalLashing.RecalLashing(Stability.GM, true);
		}
		
		mycalVisibility = StabilityManager.getcalVisibility();
		mycalVisibility.calVisibilityMain();
	}

	/**
	 * Fires the stability event and recalculates lashing without rerunning the pipeline; the
	 * lashing step receives Stability.GM.
	 */
	public void calLashingGM(float cGM) {
		myStability = StabilityManager.getStabilityData();
		myStability.occurCalStabilityEvent();

		if("GL".equals(OasisDataManager.getMyVessel().getLashingDTO().getClassification())){	// Only 'GL' classfication calculation..
			myGLlashing = StabilityManager.getcalGLlashing();
			myGLlashing.calGLlashingMain();							
		}else{
			mycalLashing = StabilityManager.getcalLashing();
			mycalLashing.RecalLashing(Stability.GM, true);
		}
	}

	/**
	 * Same lashing step as calLashingGM, but the stability event fires after the lashing
	 * recalculation rather than before it.
	 */
	public void calLashingpattern() {
		myStability = StabilityManager.getStabilityData();

		if("GL".equals(OasisDataManager.getMyVessel().getLashingDTO().getClassification())){	// Only 'GL' classfication calculation..
			myGLlashing = StabilityManager.getcalGLlashing();
			myGLlashing.calGLlashingMain();							
		}else{
			mycalLashing = StabilityManager.getcalLashing();
			mycalLashing.RecalLashing(Stability.GM, true);
		}

		myStability.occurCalStabilityEvent();
	}

	/**
	 * Sums all 602 slots into displacement, deadweight (every slot except lightship slot 601),
	 * moments and free surface moment, and puts the weight of each slot below 600 onto the frames.
	 * Tank and cargo LCGs are shifted to AP base with their own flags, while slots 600 and 601
	 * already are AP-based. Centres are moments over displacement, e.g. a vertical moment of
	 * 400000 over 40000 gives KG 10.
	 */
	private void calculateCG() {
		boolean isUseMidShipInVolume = sVessel.getTableBasis().isUseMidShipInVolume();
		boolean isUseMidShipInStowageLCG = sVessel.getTableBasis().isUseMidShipInStowageLCG();

		Stability.displacement = 0;
		Stability.tankWeights = 0;
		Stability.weightOfCargoHold = 0;
		Stability.weightOfCargoDeck = 0;
		Stability.weightOfConstant = 0;
		Stability.deadWeight = 0;
		// weightOfConstant starts from slot 600 and also collects tanks whose name begins with
		// "$".
		Stability.weightOfConstant = Stability.comparts[600].weight;
		Stability.weightOfLightShip = Stability.comparts[601].weight;
		for ( int i = 0 ; i < 602 ; i++ ) {
			if ( i != 601 ) {
				Stability.deadWeight += Stability.comparts[i].weight;
			}
			// Slots with zero weight still add their free surface moment through the else branch.
			if ( Stability.comparts[i].weight != 0 ) {
				Stability.displacement += Stability.comparts[i].weight;
				SData.addVMoment(Stability.comparts[i].weight * Stability.comparts[i].vcg);
				if ( i < 600 ) {
					if ( i < 200 ) {
						// Tank
						float tankLcg = convertToAPbase(isUseMidShipInVolume, Stability.comparts[i].lcg);
						SData.addLMoment(Stability.comparts[i].weight * tankLcg);
					} else {
						float stowageLcg = convertToAPbase(isUseMidShipInStowageLCG, Stability.comparts[i].lcg);
						SData.addLMoment(Stability.comparts[i].weight * stowageLcg);
					}
				} else {
					float tankLcg = Stability.comparts[i].lcg;
					SData.addLMoment(Stability.comparts[i].weight * tankLcg);
				}
				SData.addTMoment(Stability.comparts[i].weight * Stability.comparts[i].tcg);
				SData.addFSM(Stability.comparts[i].fsm);
				// Only tanks with a positive SG and a non-empty name are counted as tanks or
				// constants.
				if ( i < 200 && Stability.comparts[i].sg > 0 && "".equals(Stability.tanks[i].tankName) == false ) {
					if ( "$".equals(Stability.tanks[i].tankName.substring(0, 1)) ) {
						Stability.weightOfConstant += Stability.comparts[i].weight;
					} else {
						Stability.tankWeights += Stability.comparts[i].weight;
					}
				}
				if ( i < 400 && i > 199 ) {
					Stability.weightOfCargoHold += Stability.comparts[i].weight;
				} else if ( i < 600 && i > 399 ) {
					Stability.weightOfCargoDeck += Stability.comparts[i].weight;
				}
				//put weight in frames
				if ( i < 600 ) {
					WeightDistribute compartsCust = new WeightDistribute();
					float lcgFromAP = 0;
					float fwdDistFromAP = 0;
					float aftDistFromAP = 0;
					if ( i < 200 ) {
						// tank
						aftDistFromAP = Stability.tanks[i].startPositionFromAP;
						fwdDistFromAP = Stability.tanks[i].endPositionFromAP;
						lcgFromAP = convertToAPbase(isUseMidShipInVolume, Stability.comparts[i].lcg);
					} else if ( i < 600 && i > 199 ) {
						// The same bay mapping and LCG +/- cntrlen extent as in the torsion step.
						int bay = ( i - 200 ) % 200;
						if ( bay < sVessel.getBayList().size() ) {
							Bay BayCust = sVessel.getBayList().get(bay);
							if ( "40".equals(BayCust.getBaySize()) ) {
								cntrlen = 6.096f;
							} else {
								cntrlen = 3.029f;
							}
							float startPosition = Stability.comparts[i].lcg - cntrlen;
							float endPosition = Stability.comparts[i].lcg + cntrlen;
							aftDistFromAP = convertToAPbase(isUseMidShipInStowageLCG, startPosition);
							fwdDistFromAP = convertToAPbase(isUseMidShipInStowageLCG, endPosition);
							lcgFromAP = convertToAPbase(isUseMidShipInStowageLCG, Stability.comparts[i].lcg);
						}
					}
					compartsCust.setWeight(Stability.comparts[i].weight);
					compartsCust.setLcg(lcgFromAP);
					compartsCust.setFwdDist(fwdDistFromAP);
					compartsCust.setAftDist(aftDistFromAP);
					integrateWeight(compartsCust);
				}
			} else {
				SData.addFSM(Stability.comparts[i].fsm);
			}
			// After slot 199 the running displacement is the tank total; at slot 599 cargo weight
			// is the running total minus that, and momentOfLCG is taken before slots 600 and 601
			// add to it.
			if ( i == 199 ) {
				SData.setTotTanksWeight(Stability.displacement);
			}
			if ( i == 599 ) {
				Stability.cargoWeight = Stability.displacement - SData.getTotTanksWeight();
				Stability.momentOfLCG = SData.getLMoment();
			}
		}
		// Scales to density 1.025: 40000 at density 1.000 gives 41000. This value is the basis for
		// the hydrostatic, flooding, deviation and S-value lookups.
		if ( Stability.seawaterDensity != 0 ) {
			Stability.displacementInSG = (float) ( Stability.displacement * ( 1.025 / Stability.seawaterDensity ) );
		}
		if ( Stability.displacement != 0 ) {
			Stability.LCG = SData.getLMoment() / Stability.displacement;
			Stability.KG = SData.getVMoment() / Stability.displacement;
			Stability.GGo = SData.getFSM() / Stability.displacement;
			Stability.TCG = SData.getTMoment() / Stability.displacement;
		}
		// GM is set to 0 outside the even-keel table or below the lightship weight; calculateHydro
		// later assigns KMT - KG whenever its own lookup succeeds.
		if ( Stability.displacementInSG < SData.getHydroStart() || Stability.displacementInSG < Stability.weightOfLightShip || Stability.displacementInSG > SData.getMaxDisplacement() ) {
			Stability.GM = 0;
		}
	}

	/**
	 * Heel side is "P" unless the transverse moment is negative. The air draft subtracts from the
	 * antenna height the draft at getAirDraft metres from AP, interpolated between the AP and FP
	 * drafts: antenna 50, position 100 on LBP 200 and drafts 10 and 8 give 50 - 0.5*2 - 8 = 41.
	 * Negative results become 0.
	 */
	private void calculateVisibility() {
		Stability.heelingDirection = "P";
		if ( SData.getTMoment() < 0 ) {
			Stability.heelingDirection = "S";
		}
		//air draft계산
		float tmpVol = 1f - sVessel.getPVesselDTO().getAirDraft() / sVessel.getPVesselDTO().getLbp();
		Stability.airDraft = sVessel.getPVesselDTO().getAntennaHeight() - tmpVol * ( Stability.draftAP - Stability.draftFP ) - Stability.draftFP;
		if ( Stability.airDraft < 0 ) {
			Stability.airDraft = 0;
		}
	}

	/**
	 * Interpolates even-keel hydrostatics at the density-scaled displacement, derives trim from
	 * the LCG-LCB lever, optionally re-interpolates from trimmed tables, then sets drafts,
	 * propeller immersion, GM = KMT - KG and the heel angle. Everything stays unchanged when there
	 * are no tables or the even-keel table has one row.
	 */
	private void calculateHydro() {
		if ( sVessel.getHydros().size() == 0 ) {
			return;
		}
		x = -1;
		findHydroIndex(0);
		if ( x < 0 ) {
			return;
		}
		getHydroValue();
		if ( Stability.seawaterDensity != 0 ) {
			// MTC is scaled by 1.025/density before use, e.g. 500 at density 1.000 becomes 512.5.
			Stability.MTC = (float) ( Stability.MTC * ( 1.025 / Stability.seawaterDensity ) );
		}
		// trim = displacement * (LCG - LCB) / MTC / 100: 40000 * (98 - 100) / 500 / 100 = -1.6. A
		// zero MTC gives an infinite or NaN value, which is replaced by 0; positive trim means
		// "F".
		Stability.trims = Stability.displacementInSG * ( Stability.LCG - Stability.LCB ) / Stability.MTC / 100f;
		if ( Float.isInfinite(Stability.trims) || Float.isNaN(Stability.trims) ) {
			Stability.trims = 0;
		}
		Stability.trimDirection = "A";
		if ( Stability.trims > 0 ) {
			Stability.trimDirection = "F";
		}
		// The trim found above selects the trimmed tables; trim itself is not recomputed from the
		// re-interpolated LCB and MTC.
		if ( sVessel.getTableBasis().isUseTrimmedHydro() == true ) {
			getTrimmedHydroValue(Stability.trims);
		}
		calDrafts(Stability.trims);
		calculatePropellerImmersion();
		Stability.GM = Stability.KMT - Stability.KG;

		// hval is |transverse moment / displacement / GM|; the heel angle is only updated when it
		// is below 1, otherwise the previous angle stays.
		SData.sethval(Math.abs(SData.getTMoment() / Stability.displacementInSG / Stability.GM));
		if ( SData.g_hval() < 1 ) {
			Stability.heelingAngle = aCommon.GetFnarcsin(SData.g_hval());
		}
	}
	
	/**
	 * Immersion as a percentage of the propeller diameter: the draft at la from AP, draftAP +
	 * trim/LBP*la, minus the getPpCenterDist2Keel value, over the diameter. Example: draftAP 10,
	 * trim -1.6, LBP 200, la 5, height 4 and diameter 8 give (9.96 - 4)/8*100 = 74.5. Any
	 * exception is logged and the previous value is kept.
	 */
	private void calculatePropellerImmersion(){
		try{
			float da = Stability.draftAP;
			float lbp = sVessel.getPVesselDTO().getLbp();
			float trim = Stability.trims;
			float la = sVessel.getPVesselDTO().getPpDist2Ap();
			float hs = sVessel.getPVesselDTO().getPpCenterDist2Keel();
			float dp = sVessel.getPVesselDTO().getPpDiameter();
			Stability.propellerImmersion = ((da + trim/lbp*la) - hs) / dp * 100;
				 	
		}catch(Exception e) {			
			log.error(e);
		}
	}

	
	/**
	 * Calculates the drafts at AP, FP, mid and at the draft marks.
	 * 
	 * @param trim
	 */
	private void calDrafts(float trim) {
		// draftAP = draftEQ - LCF/LBP*trim and draftFP = draftAP + trim, so the draft at LCF
		// equals draftEQ. Example: draftEQ 9, LCF 96, LBP 200 and trim -1.6 give 9.768 aft, 8.168
		// forward and 8.968 mid. Mark drafts shift each draft by the trim slope times the mark
		// distance, e.g. an aft mark at 5 gives 9.768 + 1.6*5/200 = 9.808.
		float shipLBP = sVessel.getPVesselDTO().getLbp();

		Stability.draftAP = Stability.draftEQ - Stability.LCF / shipLBP * trim;
		Stability.draftFP = Stability.draftAP + trim;
		Stability.draftMid = ( Stability.draftAP + Stability.draftFP ) / 2f;

		float aftMarkDistance = sVessel.getPVesselDTO().getAftDraftMark();
		float fwdMarkDistance = sVessel.getPVesselDTO().getFwdDraftMark();
		float midMarkDistance = sVessel.getPVesselDTO().getMidDraftMark();

		Stability.draftApAtMark = Stability.draftAP - ( Stability.draftFP - Stability.draftAP ) * aftMarkDistance / shipLBP;
		Stability.draftFpAtMark = Stability.draftFP - ( Stability.draftFP - Stability.draftAP ) * fwdMarkDistance / shipLBP;
		Stability.draftMidAtMark = Stability.draftMid - ( Stability.draftFP - Stability.draftAP ) * midMarkDistance / shipLBP;
	}

	/**
	 * Interpolates the hydrostatic values between the trims around the given trim.
	 * 
	 * @param trims
	 */
	private void getTrimmedHydroValue(float trims) {
		// Finds the table trims just below and just above the current trim, searching only inside
		// -100..100, interpolates each table at the displacement and then interpolates those
		// results across trim. Example: keys -2, 0 and 2 with trim -1.6 pick -2 and 0, and each
		// result lies 20 percent of the way from the -2 value to the 0 value. With fewer than two
		// trim tables the even-keel values stay.
		float currTrim = ( (float) 0.0 );
		float prevTrim = ( (float) -100.0 );
		float nextTrim = ( (float) 100.0 );
		int count = 0;
		currTrim = trims;
		boolean isUseMidShipInHydro = sVessel.getTableBasis().isUseMidShipInHydro();
		// ////////////////////////////////////// 검색된 키 중에서 trim의 전후를 구한다.
		Set set = sVessel.getHydros().entrySet();
		Iterator it = set.iterator();

		while ( it.hasNext() == true ) {
			Map.Entry e = (Map.Entry) it.next();
			float current = (Float) e.getKey();
			count++;
			if ( current < currTrim && current > prevTrim ) {
				prevTrim = current;
			} else if ( current > currTrim && current < nextTrim ) {
				nextTrim = current;
			}
		}
		if ( count < 2 ) {
			return;
		}
		// When the trim lies beyond the tables on one side, the single neighbouring trim is used
		// for both ends.
		if ( prevTrim == -100.0 && nextTrim != 100.0 ) {
			prevTrim = nextTrim;
		} else if ( prevTrim != 100.0 && nextTrim == 100.0 ) {
			nextTrim = prevTrim;
		}
		// ////////////////////////////////////////////////////////////// 전, 후값 선정완료
		// ////////////////////////////////////////////////////////////// Low Value Search
		findHydroIndex(prevTrim);
		// findHydroIndex left the row pair for this trim's table in zz and x; LCB and LCF are
		// shifted to AP base before interpolation.
		float x1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getDisplacement();
		float x2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getDisplacement();
		float basis = Stability.displacementInSG;
		float y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getDraft();
		float y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getDraft();
		float prevDraftEQ = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getTpc();
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getTpc();
		float prevTPC = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getMtc();
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getMtc();
		float prevMTC = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getLcb();
		y1 = convertToAPbase(isUseMidShipInHydro, y1);
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getLcb();
		y2 = convertToAPbase(isUseMidShipInHydro, y2);
		float prevLCB = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getLcf();
		y1 = convertToAPbase(isUseMidShipInHydro, y1);
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getLcf();
		y2 = convertToAPbase(isUseMidShipInHydro, y2);
		float prevLCF = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getKmt();
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getKmt();
		float prevKMT = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		// ////////////////////////////////////////////////////////// Low Value 검색종료

		// ////////////////////////////////////////////////////////// High Value Search
		findHydroIndex(nextTrim);
		// zz and x now refer to the upper trim's table, found by the second search.
		x1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getDisplacement();
		x2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getDisplacement();
		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getDraft();
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getDraft();
		float nextDraftEQ = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getTpc();
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getTpc();
		float nextTPC = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getMtc();
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getMtc();
		float nextMTC = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getLcb();
		y1 = convertToAPbase(isUseMidShipInHydro, y1);
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getLcb();
		y2 = convertToAPbase(isUseMidShipInHydro, y2);
		float nextLCB = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getLcf();
		y1 = convertToAPbase(isUseMidShipInHydro, y1);
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getLcf();
		y2 = convertToAPbase(isUseMidShipInHydro, y2);
		float nextLCF = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getKmt();
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getKmt();
		float nextKMT = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.draftEQ = calCommon.linearInterpolation(prevTrim, prevDraftEQ, nextTrim, nextDraftEQ, trims);
		Stability.TPC = calCommon.linearInterpolation(prevTrim, prevTPC, nextTrim, nextTPC, trims);
		Stability.MTC = calCommon.linearInterpolation(prevTrim, prevMTC, nextTrim, nextMTC, trims);
		Stability.LCB = calCommon.linearInterpolation(prevTrim, prevLCB, nextTrim, nextLCB, trims);
		Stability.LCF = calCommon.linearInterpolation(prevTrim, prevLCF, nextTrim, nextLCF, trims);
		Stability.KMT = calCommon.linearInterpolation(prevTrim, prevKMT, nextTrim, nextKMT, trims);

	}

	/**
	 * Interpolates the even keel hydrostatic values for the current displacement.
	 */
	private void getHydroValue() {
		// Interpolates TPC, equivalent draft, MTC, LCB, LCF and KMT between rows x and zz of the
		// even-keel table at the density-scaled displacement. LCB and LCF are shifted to AP base
		// after interpolation, which gives the same result as shifting each row first.
		if ( sVessel.getHydros(0F).size() == 0 ) {
			return;
		}
		if ( zz < 0 || x < 0 ) {
			return;
		}
		float x1 = ((Hydrostatic) sVessel.getHydros(0F).get(zz)).getDisplacement();
		float x2 = ((Hydrostatic) sVessel.getHydros(0F).get(x)).getDisplacement();
		float basis = Stability.displacementInSG;
		float y1 = ((Hydrostatic) sVessel.getHydros(0F).get(zz)).getTpc();
		float y2 = ((Hydrostatic) sVessel.getHydros(0F).get(x)).getTpc();
		float result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.TPC = result;
		y1 = ((Hydrostatic) sVessel.getHydros(0F).get(zz)).getDraft();
		y2 = ((Hydrostatic) sVessel.getHydros(0F).get(x)).getDraft();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.draftEQ = result;
		y1 = ((Hydrostatic) sVessel.getHydros(0F).get(zz)).getMtc();
		y2 = ((Hydrostatic) sVessel.getHydros(0F).get(x)).getMtc();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.MTC = result;
		y1 = ((Hydrostatic) sVessel.getHydros(0F).get(zz)).getLcb();
		y2 = ((Hydrostatic) sVessel.getHydros(0F).get(x)).getLcb();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		boolean isUseMidShipInHydro = sVessel.getTableBasis().isUseMidShipInHydro();
		Stability.LCB = convertToAPbase(isUseMidShipInHydro, result);
		y1 = ((Hydrostatic) sVessel.getHydros(0F).get(zz)).getLcf();
		y2 = ((Hydrostatic) sVessel.getHydros(0F).get(x)).getLcf();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.LCF = convertToAPbase(isUseMidShipInHydro, result);
		y1 = ((Hydrostatic) sVessel.getHydros(0F).get(zz)).getKmt();
		y2 = ((Hydrostatic) sVessel.getHydros(0F).get(x)).getKmt();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.KMT = result;
	}

	/**
	 * Binary search of the hydrostatic rows around the current displacement.
	 */
	private void findHydroIndex(float trim) {
		// Binary search that leaves zz at the row whose displacement is at or just above the basis
		// and x one row below it, never below 0. Example: rows 30000, 35000, 40000 and 45000 with
		// 41000 give zz 3 and x 2; below the first row both become 0. A one-row table returns at
		// once and leaves zz and x untouched; trim only selects the table.
		int low = 0;
		int high = sVessel.getHydros(trim).size() - 1;

		if ( high == 0 ) {
			return;
		}
		int resultIndex = 0;
		int prevIndex = 0;
		float basisValue = Stability.displacementInSG;

		while ( low <= high ) {
			int mid = ( low + high ) / 2;
			float comparedValue = ((Hydrostatic) sVessel.getHydros(trim).get(mid)).getDisplacement();
			if ( comparedValue == basisValue ) {
				resultIndex = mid;
				break;
			}
			if ( comparedValue < basisValue ) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
			if ( basisValue < ((Hydrostatic) sVessel.getHydros(trim).get(low)).getDisplacement() ) {
				resultIndex = low;
				break;
			}
			if ( basisValue > ((Hydrostatic) sVessel.getHydros(trim).get(high)).getDisplacement() ) {
				resultIndex = mid;
				break;
			}
		}
		prevIndex = resultIndex - 1;
		if ( prevIndex < 0 ) {
			prevIndex = 0;
		}
		zz = resultIndex;
		x = prevIndex;
		return;
	}

	// 8. Deadweight Calculation..
	private void getDeadWeightConstants() {
		// Puts each non-zero deadweight constant onto the frames and gathers its moments into slot
		// 600. Moments use the raw LCG and only the mean is shifted to AP base, which is the same
		// because the shift is constant: LCGs -10 and 10 with weights 100 and 300 give 5, or 105
		// with LBP 200. With no weight, slot 600 gets weight 0 and centres of 0, the LCG still
		// shifted under the midship flag.
		float totWeight = 0, totLCG = 0, totVCG = 0, totTCG = 0;
		List constantList = sVessel.getDeadWgtList();
		float currentWeight;
		boolean isUseMidShipInDeadweight = sVessel.getTableBasis().isUseMidShipInDeadweight();
		
		float totLMoment = 0;
		float totVMoment = 0;
		float totTMoment = 0;

		// for calculating deadweight center
		int itemCount = sVessel.getDeadWgtList().size();

		for ( int i = 0 ; i < itemCount ; i++ ) {
			WeightDistribute constCust = (WeightDistribute) constantList.get(i);
			
			if ( constCust.getWeight() != 0 ) {
				float lcgFromAP = constCust.getLcg();
				lcgFromAP = convertToAPbase(isUseMidShipInDeadweight, lcgFromAP);
				float fwdDistFromAP = convertToAPbase(isUseMidShipInDeadweight, constCust.getFwdDist());
				float aftDistFromAP = convertToAPbase(isUseMidShipInDeadweight, constCust.getAftDist());
				WeightDistribute item = new WeightDistribute();
				item.setLcg(lcgFromAP);
				item.setFwdDist(fwdDistFromAP);
				item.setAftDist(aftDistFromAP);
				item.setWeight(constCust.getWeight());
				integrateWeight(item);	// create weight over frames
				// put into deadweight amount...
				currentWeight = constCust.getWeight();
				totWeight += currentWeight;
				
				totLMoment += currentWeight * constCust.getLcg();
				totVMoment += currentWeight * constCust.getVcg();
				totTMoment += currentWeight * constCust.getTcg();
			}
		}
		// set deadweight....
		if ( totWeight != 0 ) {
			totLCG = totLMoment / totWeight;
			totVCG = totVMoment / totWeight;
			totTCG = totTMoment / totWeight;
		}
		Stability.comparts[600].weight = totWeight;
		Stability.comparts[600].lcg = convertToAPbase(isUseMidShipInDeadweight, totLCG);
		Stability.comparts[600].vcg = totVCG;
		Stability.comparts[600].tcg = totTCG;
	}

	/**
	 * Resets the calculation data and sets the table ranges and intervals.
	 */
	private void setSEData() {
		// Resets SData and stores table ranges: the even-keel table's last displacement as the
		// maximum, the gap between its last two rows as the interval and its first row as the
		// start, then the same for the even-keel KN table and, by draft, for the first S-value or
		// Bonjean table. A return for a missing table skips all later settings, LBP included.
		SData.initialValue();
		if ( sVessel.getHydros().size() == 0 || sVessel.getHydros(0F) == null ) {
			return;
		}
		int lastIndex = sVessel.getHydros(0F).size() - 1;
		float maxDz = ((Hydrostatic) sVessel.getHydros(0F).get(lastIndex)).getDisplacement();
		SData.setMaxDisplacement(maxDz);
		float interval;
		if ( lastIndex > 0 ) {
			interval = ((Hydrostatic) sVessel.getHydros(0F).get(lastIndex)).getDisplacement() - ((Hydrostatic) sVessel.getHydros(0F).get(lastIndex - 1)).getDisplacement();
		} else {
			interval = 0;
		}
		SData.setHydroInterval(interval);
		float startValue = ((Hydrostatic) sVessel.getHydros(0F).get(0)).getDisplacement();
		SData.setHydroStart(startValue);
		// ///////////////////////////////////////////////////// GZ Curves
		if ( sVessel.getKnCurves().size() == 0 || sVessel.getKnCurves(0F) == null ) {
			return;
		}
		lastIndex = sVessel.getKnCurves(0F).size() - 1;
		if ( lastIndex > 0 ) {
			interval = ((KnCurve) sVessel.getKnCurves(0F).get(lastIndex)).getBasisValue() - ((KnCurve) sVessel.getKnCurves(0F).get(lastIndex - 1)).getBasisValue();
		} else {
			interval = 0;
		}
		SData.setKnInterval(interval);
		startValue = ((KnCurve) sVessel.getKnCurves(0F).get(0)).getBasisValue();
		SData.setKnStart(startValue);
		// ///////////////////////////////////////////////////// Bonjean
		if ( sVessel.getTableBasis().isUseSvalueInBonjean() == true ) {
			Set set = sVessel.getSValues().entrySet();
			Iterator it = set.iterator();
			ArrayList<SValue> bons = new ArrayList<SValue>();
			if ( it.hasNext() == true ) {
				Map.Entry e = (Map.Entry) it.next();
				String keyValue = (String) e.getKey();
				bons = sVessel.getSValues(keyValue);
			}
			if (bons != null && bons.size() > 0) {
				lastIndex = bons.size() - 1;
				if (lastIndex > 0) {
					interval = bons.get(lastIndex).getDraft() - bons.get(lastIndex - 1).getDraft();
				} else {
					interval = 0;
				}
				SData.setBonjeanInterval(interval);
				startValue = bons.get(0).getDraft();
				SData.setBonjeanStart(startValue);
			}
		} else {
			Set set = sVessel.getBonjeans().entrySet();
			Iterator it = set.iterator();
			ArrayList<Bonjean> bons = new ArrayList<Bonjean>();
			if ( it.hasNext() == true ) {
				Map.Entry e = (Map.Entry) it.next();
				String keyValue = (String) e.getKey();
				bons = sVessel.getBonjeans(keyValue);
			}
			if ( bons != null && bons.size() > 0 ) {
				lastIndex = bons.size() - 1;
				if ( lastIndex > 0 ) {
					interval = bons.get(lastIndex).getDraft() - bons.get(lastIndex - 1).getDraft();
				} else {
					interval = 0;
				}
				SData.setBonjeanInterval(interval);
				startValue = bons.get(0).getDraft();
				SData.setBonjeanStart(startValue);
			}
		}
		SData.setLbp(sVessel.getPVesselDTO().getLbp());
	}

	// GZ curve and the areas under it
	private void calculateIntactStability() {
		// Builds the GZ curve and its areas. GZ at 5, 10, 20 ... 70 degrees is KN - (KG +
		// GGo)*sin, clamped at 0; these values, mirrored values at -5 and -10, 0 at 0 and
		// straight-line extensions to 80 and 90 degrees feed the spline in SData. Returns early
		// when GM is 0 or less, displacement is 0 or no KN interval was set.
		int[] angle = new int[8];
		float[] kna = new float[8];
		float[] gza = new float[8];
		float[] xsp = new float[13];
		float[] ysp = new float[13];
		float[] ygr = new float[71];

		if ( Stability.GM <= 0 ) {
			return;
		}
		if ( Stability.displacement == 0 ) {
			return;
		}
		// S3P need data..
		if ( SData.getKnInterval() == 0 ) {
			return;
		}
		// GZ resource..
		int i;
		// Angles are 5, then 10 to 70, placed at xsp indexes 3 to 10, giving xsp = -10, -5, 0, 5,
		// 10, 20 ... 70, 80, 90.
		for ( i = 0 ; i < kna.length ; i++ ) {
			if ( i == 0 ) {
				angle[i] = 5;
			} else {
				angle[i] = i * 10;
			}
			xsp[i + 3] = angle[i];
		}
		xsp[0] = -10;
		xsp[1] = -5;
		xsp[2] = 0;
		xsp[11] = 80;
		xsp[12] = 90;
		SData.setxsp(xsp);
		float kog = Stability.KG + Stability.GGo;
		kna = calTrimmedKN(Stability.trims);
		// GZ value result.
		for ( i = 0 ; i < kna.length ; i++ ) {
			// The factor is pi/180, turning degrees into radians.
			gza[i] = kna[i] - kog * (float) Math.sin(angle[i] * 0.017453292519943295);
			if ( gza[i] < 0 ) {
				gza[i] = 0;
			}
		}
		// A flooding angle of exactly 0 is treated as 40.
		if ( Stability.floodingAngle == 0 ) {
			Stability.floodingAngle = 40f;
		}
		float fla = Stability.floodingAngle;
		ysp[0] = -gza[2];
		ysp[1] = -gza[1];
		ysp[2] = 0;
		for ( i = 3 ; i < 11 ; i++ ) {
			ysp[i] = gza[i - 3];
		}
		// Carries the last slope on: 1.2 at 60 and 1.0 at 70 give 0.8 at 80 and 0.6 at 90.
		ysp[11] = ysp[10] + ( ysp[10] - ysp[9] );
		ysp[12] = ysp[11] + ( ysp[11] - ysp[10] );
		SData.setysp(ysp);
		//data set....
		aCommon.callS3P(SData);

		// Spline values fill ygr 4 to 69; indexes 0 to 4 are then replaced by a straight line
		// ending at GZ at 5 degrees, so ygr[4] equals gza[0], and ygr[70] stays 0.
		for ( int j = 4 ; j < 70 ; j++ ) {
			ygr[j] = aCommon.GetFnspline(j, SData);
		}
		for ( int j = 0 ; j < 5 ; j++ ) {
			ygr[j] = ( gza[0] / 5 * ( j + 1 ) );
		}
		Stability.GZforEachAngles = ygr;
		Stability.angleForMaxGZ = 0f;
		Stability.maxGZ = 0f;
		// The reported angle is index + 1, and the first index holding the largest value wins.
		for (i = 0; i < 70; i++) {
			if (ygr[i] > Stability.maxGZ) {
				Stability.maxGZ = ygr[i];
				Stability.angleForMaxGZ = i+1;
			}
		}
		// Areas are summed in one-index trapezoid steps, starting from the triangle 5*ygr[4]/2,
		// and then divided by 57.2958, the number of degrees in a radian.
		float rad5 = ( 5 * ygr[4] / 2 );
		float rad30 = ( 0 );
		float radfa = ( 0 );
		float radb = ( 0 );
		for ( i = 5 ; i <= 29 ; i++ ) {
			rad30 += ( ygr[i] + ygr[i + 1] ) / 2;
		}
		rad30 = rad5 + rad30;

		// Capped at 69 so that ygr[i + 1] stays inside the 71 entries; the sum runs from index 30
		// to the rounded flooding angle, e.g. 40 gives 11 steps.
		if ( fla > 69 ) {
			fla = 69;
		}
		for ( i = 30 ; i <= Math.round(fla) ; i++ ) {
			radb += ( ygr[i] + ygr[i + 1] ) / 2;
		}
		rad30 = (float) ( rad30 / 57.2958 );
		radb = (float) ( radb / 57.2958 );
		radfa = rad30 + radb;
		Stability.area0to30 = rad30;
		Stability.area30to40 = radb;
		Stability.area0to40 = radfa;
	}

	/**
	 * Returns 40 for any draft.
	 */
	private float getDownFlooding(float draftEQ) {
		return 40f;
	}

	/**
	 * Interpolates the eight KN values at the equivalent draft or at the actual, unscaled
	 * displacement. Without trimmed KN only the even-keel table is used; otherwise the trims
	 * around the current trim are taken from the sorted keys, each of those tables is interpolated
	 * by basis, and the two results are interpolated by trim, negatives clamped to 0.
	 */
	private float[] calTrimmedKN(float trims) {
		float currTrim = ( (float) 0.0 );
		float prevTrim = ( (float) -100.0 );
		float nextTrim = ( (float) 100.0 );

		float[] kn = new float[8];
 
		currTrim = trims;
		float basisValue;
		if ( sVessel.getTableBasis().isUseDraftInKN() == true ) {
			basisValue = Stability.draftEQ;
		} else {
			basisValue = Stability.displacement;
		}
		
		/* 1. Trim을 Even으로 하고 KN을 구하는 경우 */
		if ( sVessel.getTableBasis().isUseTrimmedKN() == false ) {
			int evenTrimRow = getValidKnRow( 0F );
			ArrayList<Float> prevKnList = ((KnCurve) sVessel.getKnCurves(0F).get(evenTrimRow)).getKnList(); 
			ArrayList<Float> nextKnList;
			// At the last row the same row also serves as the upper list.
			if ( sVessel.getKnCurves(0F).size() <= evenTrimRow + 1 ) {
				nextKnList = ((KnCurve) sVessel.getKnCurves(0F).get( sVessel.getKnCurves(0F).size() - 1 )).getKnList();
			} else {
				nextKnList = ((KnCurve) sVessel.getKnCurves(0F).get( evenTrimRow + 1 )).getKnList();
			}
			float prevBasis = ((KnCurve) sVessel.getKnCurves(0F).get(evenTrimRow)).getBasisValue();
			float nextBasis = ((KnCurve) sVessel.getKnCurves(0F).get(evenTrimRow + 1)).getBasisValue();
			for ( int i = 0 ; i < kn.length ; i++ ) {
				float prevKn = prevKnList.get( i );
				float nextKn = nextKnList.get( i );
				kn[ i ] = calCommon.linearInterpolation( prevBasis, prevKn, nextBasis, nextKn, basisValue );
			}
			return kn;
		}
		
		/* 2. Trim을 반영하여 KN을 계산할 경우 */
		// Trimmed Hydro와 동일하게 KN값을 구해야만 한다.
		Set set = sVessel.getKnCurves().entrySet();
		Iterator it = set.iterator();
		ArrayList<Float> keyList = new ArrayList<Float>();
		while (it.hasNext() == true) {
			Map.Entry e = (Map.Entry) it.next();
			float current = (Float) e.getKey();
			keyList.add(current);
		}
		// Sorting lets the search start from the smallest and largest keys and narrow in: keys -2,
		// 0 and 2 with trim 0.5 end with 0 and 2.
		Collections.sort( keyList ); //Trim의 순서를 정렬시키고, 이중 trims의 위 아래를 찾음
		for ( int i = 0 ; i < keyList.size() ; i++ ) {
			float current = keyList.get( i );
			if ( i == 0 ) {
				prevTrim = current;
				nextTrim = keyList.get( keyList.size() - 1 );
			} else {
				if ( current < currTrim && current > prevTrim ) {
					prevTrim = current;
				} else if ( current > currTrim && current < nextTrim ) {
					nextTrim = current;
				}
			}
		}
		int prevTrimRow = getValidKnRow( prevTrim ); //Displacement의 위, 아래 찾음
		int nextTrimRow = getValidKnRow( nextTrim ); //Displacement의 위, 아래 찾음
		
		//Trim 최소 trims에 대한 각 줄의 KN 값들을 구한다.
		ArrayList<Float> prevKnListforLowTrim = ((KnCurve) sVessel.getKnCurves(prevTrim).get(prevTrimRow)).getKnList(); 
		ArrayList<Float> nextKnListforLowTrim = ((KnCurve) sVessel.getKnCurves(prevTrim).get(prevTrimRow + 1)).getKnList();
		//Trim 최대 trims에 대한 각 줄의 KN 값들을 구한다.
		ArrayList<Float> prevKnListforHighTrim = ((KnCurve) sVessel.getKnCurves(nextTrim).get(nextTrimRow)).getKnList(); 
		ArrayList<Float> nextKnListforHighTrim = ((KnCurve) sVessel.getKnCurves(nextTrim).get(nextTrimRow + 1)).getKnList();
		
		float prevKn, nextKn;
		float[] prevKNs = new float[8];
		float[] nextKNs = new float[8];
		float prevTrimPrevBasis = ((KnCurve) sVessel.getKnCurves(prevTrim).get(prevTrimRow)).getBasisValue();
		float prevTrimNextBasis = ((KnCurve) sVessel.getKnCurves(prevTrim).get(prevTrimRow + 1)).getBasisValue();
		float nextTrimPrevBasis = ((KnCurve) sVessel.getKnCurves(nextTrim).get(nextTrimRow)).getBasisValue();
		float nextTrimNextBasis = ((KnCurve) sVessel.getKnCurves(nextTrim).get(nextTrimRow + 1)).getBasisValue();
		for ( int i = 0 ; i < kn.length ; i++ ) {
			prevKn = prevKnListforLowTrim.get( i );
			nextKn = nextKnListforLowTrim.get( i );
			prevKNs[ i ] = calCommon.linearInterpolation( prevTrimPrevBasis, prevKn, prevTrimNextBasis, nextKn, basisValue );
			prevKn = prevKnListforHighTrim.get( i );
			nextKn = nextKnListforHighTrim.get( i );
			nextKNs[ i ] = calCommon.linearInterpolation( nextTrimPrevBasis, prevKn, nextTrimNextBasis, nextKn, basisValue );
			kn[ i ] = calCommon.linearInterpolation( prevTrim, prevKNs[ i ], nextTrim, nextKNs[ i ], trims );
			if ( kn[ i ] < 0 ) {
				kn[ i ] = 0;
			}
		}
		return kn;
	}

	/**
	 * Returns the lower row of the pair around the basis (equivalent draft or actual displacement)
	 * using the search described at findHydroIndex, or -1 for a one-row table; callers read this
	 * row and the next.
	 */
	private int getValidKnRow(float trim) {
		int low = 0;
		int high = sVessel.getKnCurves(trim).size() - 1;
		
		if (high == 0) {
			return -1;
		}
		
		int resultIndex = 0;
		int prevIndex = 0;
		
		float basisValue = Stability.displacementInSG;
		if ( sVessel.getTableBasis().isUseDraftInKN() == true ) {
			basisValue = Stability.draftEQ;
		} else {
			basisValue = Stability.displacement;
		}
		
		while (low <= high) {
			int mid = (low + high) / 2;
			float comparedValue = ((KnCurve) sVessel.getKnCurves(trim).get(mid)).getBasisValue();
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			}
			if (comparedValue < basisValue) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
			if (basisValue < ((KnCurve) sVessel.getKnCurves(trim).get(low)).getBasisValue()) {
				resultIndex = low;
				break;
			}
			if (basisValue > ((KnCurve) sVessel.getKnCurves(trim).get(high)).getBasisValue()) {
				resultIndex = mid;
				break;
			}
		}
		prevIndex = resultIndex - 1;
		if (prevIndex < 0) {
			prevIndex = 0;
		}
		return prevIndex;
	}	
	
	// Get Center of gravity..
	public void GetCOGValue()
	{
	
		// Copies each bay's row TCGs and tier VCGs, parsed as integers, into Stability.bayGroup.
		// The loops run to the DTO's maximum deck and hold row and tier counts, so every bay's
		// lists must hold that many entries. Hold rows are shifted by half the row-count
		// difference to line up with deck rows, e.g. 12 deck rows and 10 hold rows put hold row 0
		// at index 1.
		int dprw=0,dsrw=sVessel.getDVesselDTO().getMaxDeckRow();
		int dltr=0,dhtr=sVessel.getDVesselDTO().getMaxDeckTier();
		
		int hprw=0,hsrw=sVessel.getDVesselDTO().getMaxHoldRow();
		int hltr=0,hhtr=sVessel.getDVesselDTO().getMaxHoldTier();
		
		int i;
		List BayList = sVessel.getBayList();
		int DHRowgap ;
		for(int bay=0;bay<sVessel.getDVesselDTO().getMaxBay();bay++){
			Bay BayCust = (Bay)BayList.get(bay);
			
			DHRowgap = (BayCust.getDeckRowList().size() - BayCust.getHoldRowList().size()) / 2;
			
			for(i=dprw;i<dsrw;i++){
				Row RowCust = (Row)BayCust.getDeckRowList().get(i);
				Stability.bayGroup[bay].deckTCGs[i]=Integer.parseInt(RowCust.getTcg());
			}
			for(i=dltr;i<dhtr;i++){
				Tier TierCust = BayCust.getDeckTierList().get(i);
				Stability.bayGroup[bay].vcg[i]=Integer.parseInt(TierCust.getVcg());
			}
			for(i=hprw;i<hsrw;i++){
				int setRowIdx = i + DHRowgap;
				Row RowCust = (Row)BayCust.getHoldRowList().get(i);
				Stability.bayGroup[bay].holdTCGs[setRowIdx]=Integer.parseInt(RowCust.getTcg());
			}
			for(i=hltr;i<hhtr;i++){
				// hold tiers follow the deck tiers in vcg
				Tier TierCust = BayCust.getHoldTierList().get(i);
				Stability.bayGroup[bay].vcg[i+sVessel.getDVesselDTO().getMaxDeckTier()]=Integer.parseInt(TierCust.getVcg());
			}
	  
		}
		
	}
	
	/**
	 * A bay children change recalculates from the changed bay and a tank children change runs the
	 * tank path; other properties are ignored.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String prop = event.getProperty();
		if ("Bay Children Change".equals(prop)) {
			Bay bay = ((OasisBay) event.getNewValue()).getBay();
			calBayUpdate(bay, true);
		} else if ("Tank Change Children".equals(prop)) {
			calTankChange();
		}
	}

	/**
	 *  This method integrates the weight item into the frames
	 *  (the AP side part of the item is added to each frame).
	 */
	public boolean integrateWeight(WeightDistribute weightItem) {
		// Each frame collects the part of the item lying aft of it, so frame weight is cumulative
		// from AP and later becomes shear force once buoyancy is subtracted. Example: 120 t spread
		// evenly from 0 to 10 adds 60 to a frame at 5 and the full 120 to frames at or forward of
		// 10. Non-positive weights are rejected with false; the vessel list and Stability.frames
		// must share indexes.
		if ( weightItem.getWeight() <= 0 ) {
			return false;
		}
		boolean isUseMidShipinFrame = sVessel.getTableBasis().isUseMidShipinFrame();
		List FrameList = sVessel.getFrameList();
		int frameSize = FrameList.size();
		for ( int i = 0 ; i < frameSize ; i++ ) {
			Frame frameCust = (Frame) FrameList.get(i);
			WeightDistribute APSideItem = new WeightDistribute();
			WeightDistribute FPSideItem = new WeightDistribute();
			float frameDistance = convertToAPbase(isUseMidShipinFrame, frameCust.getDistance() );
			divideItem(weightItem, frameDistance, APSideItem, FPSideItem);
			float weight = APSideItem.getWeight();
			Stability.frames.get(i).weight = Stability.frames.get(i).weight + weight;
		}
		return true;
	}

	/**
	 * Assigns rather than adds: each frame from index 1 receives the aft part of the item measured
	 * at the preceding frame's unconverted distance, frame 0 is left alone, and the same two
	 * result objects serve every frame.
	 */
	public boolean deIntegrateWeight(WeightDistribute weightItem) {
		if ( weightItem.getWeight() <= 0 ) {
			return false;
		}
		WeightDistribute APSideItem = new WeightDistribute();
		WeightDistribute FPSideItem = new WeightDistribute();
		List FrameList = sVessel.getFrameList();
		int frameCount = Stability.frames.size();
		for ( int i = 0 ; i < frameCount ; i++ ) {
			if ( i > 0 ) {
				Frame frameCust = (Frame) FrameList.get(i - 1);
				divideItem(weightItem, frameCust.getDistance(), APSideItem, FPSideItem);
				Stability.frames.get(i).weight = APSideItem.getWeight();
			}
		}
		return true;
	}

	/**
	 * This method is for converting a position to AP base
	 * 
	 * @param isUseMidShip
	 * @param position
	 * @return
	 */
	private float convertToAPbase(boolean isUseMidShip, float position) {
		// Adds LBP/2 to a midship-based position, e.g. -30 with LBP 200 becomes 70; otherwise
		// returns it unchanged.
		float result = position;
		if (isUseMidShip == true) {
			result = position + sVessel.getPVesselDTO().getLbp() / 2f;
		}
		return result;
	}

	/**
	 * This method is for converting a position to Mid base
	 * 
	 * @param isUseMidShip
	 * @param position
	 * @return
	 */
	private float convertToMidbase(boolean isUseMidShip, float position) {
		// Inverse of convertToAPbase: 70 with LBP 200 becomes -30 under the midship flag.
		float result = position;
		if (isUseMidShip == true) {
			result = position - sVessel.getPVesselDTO().getLbp() / 2f;
		}
		return result;
	}

	/**
	 * It divides the weight item into APSideItem & FPSideItem
	 * 
	 * @param weightItem
	 * @param dividePositionFromAP
	 * @param APSideItem
	 * @param FPSideItem
	 */
	private void divideItem(WeightDistribute weightItem, float dividePositionFromAP, WeightDistribute APSideItem, WeightDistribute FPSideItem) {
		// Models the item's weight as a trapezoid with ordinate P at the aft end and Q at the
		// forward end, matching its weight and LCG, and splits it at the given position. An item
		// wholly on one side is copied to that side's object and the other object is left
		// untouched; non-positive weight or zero length leaves both untouched.
		float[] PQ = new float[2];
		float P, Q;
		if (weightItem.getWeight() <= 0) {
			return;
		}
		boolean check = calculatePQ(weightItem, PQ);
		P = PQ[0];
		Q = PQ[1];
		if (check == false) {
			return;
		}
		int positionCheck = CheckPosition(weightItem.getAftDist(), weightItem.getFwdDist(), dividePositionFromAP);
		switch (positionCheck) {
		case -1: // apside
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
		case 1: // fpside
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
		case 0: // divide position inside the item
			break;
		}
		// Each sign combination of P and Q takes the same linear split; a negative ordinate
		// appears when the LCG lies outside the middle third of the item.
		if ((P >= 0 && Q >= 0) || (P < 0 && Q < 0)) {
			divideByLinear(dividePositionFromAP, P, Q, weightItem, APSideItem, FPSideItem);
		} else if (P >= 0 && Q < 0) {
			divideByLinear(dividePositionFromAP, P, Q, weightItem, APSideItem, FPSideItem);
		} else if (P < 0 && Q >= 0) {
			divideByLinear(dividePositionFromAP, P, Q, weightItem, APSideItem, FPSideItem);
		}
	}

	// 1 : item lies forward of the position, 0 : position inside the item, -1 : item lies aft of the position
	private int CheckPosition(float StartPosition, float EndPosition, float SourcePosition) {
		// Example: an item from 10 to 20 gives 1 for position 10, 0 for 15 and -1 for 20. Only NaN
		// input leaves the initial 100, which divideItem then handles like 0.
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

	/**
	 * This method calculate the P, Q for means the distribution of weight
	 * between starting point and end point.
	 * 
	 */
	private boolean calculatePQ(WeightDistribute weightItem, float[] PQ) {
		// Solves (P + Q)/2*L = W and L*L*(P/6 + Q/3) = W*a, with a the LCG measured from the aft
		// end. Example: W 120 and L 10 give P = Q = 12 for a = 5, and P 4.8 with Q 19.2 for a = 6.
		// Returns false for zero length, leaving both at 0.
		boolean result = false;
		PQ[0] = 0;
		PQ[1] = 0;
		float itemLcg = weightItem.getLcg() - weightItem.getAftDist();
		float itemLength = weightItem.getFwdDist() - weightItem.getAftDist();
		float weight = weightItem.getWeight();
		if (itemLength == 0) {
			return result;
		}
		PQ[1] = ( 6 * weight * itemLcg / itemLength - 2 * weight ) / itemLength;
		PQ[0] = 2 * weight / itemLength - PQ[1];
		result = true;
		return result;
	}

	/**
	 * This method is used for dividing a small item into APSide and FPSide
	 * (using linear function)
	 * 
	 * @param dividePositionFromAP
	 * @param P
	 * @param Q
	 * @param weightItem
	 * @param APSideItem
	 * @param FPSideItem
	 */
	private void divideByLinear(float dividePositionFromAP, float P, float Q, WeightDistribute weightItem, WeightDistribute APSideItem, WeightDistribute FPSideItem) {
		// The ordinate at the cut is h = P + (Q - P)*d/L; the aft part weighs P*d + (h - P)*d/2
		// and the forward part gets the rest. Example with W 120, L 10, P 4.8, Q 19.2 and a cut 5
		// from the aft end: h 12, aft 42, forward 78. Each LCG is its rectangle-plus-triangle
		// moment over its weight from its own aft end: 120/42 = 2.857 and 210/78 = 2.692.
		float itemWeight = weightItem.getWeight();
		float itemLcg = weightItem.getLcg();
		float itemAftPos = weightItem.getAftDist();
		float itemFwdPos = weightItem.getFwdDist();
		float itemLength = itemFwdPos - itemAftPos;
		float lagrange = itemWeight * ( itemLcg - itemAftPos );
		float midHeight;
		float weightValue;
		// calculate APSide Item
		float dividePositionDistance = dividePositionFromAP - itemAftPos;
		midHeight = P + ( Q - P ) / itemLength * dividePositionDistance;
		weightValue = P * dividePositionDistance + ( midHeight - P ) * dividePositionDistance / 2;
		APSideItem.setWeight(weightValue);
		weightValue = itemWeight - weightValue;
		FPSideItem.setWeight(weightValue);
		APSideItem.setAftDist(itemAftPos);
		APSideItem.setFwdDist(dividePositionFromAP);
		FPSideItem.setAftDist(dividePositionFromAP);
		FPSideItem.setFwdDist(itemFwdPos);
		float APSideRectMoment = dividePositionDistance * P * dividePositionDistance / 2;
		float APSideTriMoment = dividePositionDistance * ( midHeight - P ) / 2 * dividePositionDistance * 2 / 3;
		float APSideMoment = APSideRectMoment + APSideTriMoment;
		if (APSideItem.getWeight() != 0) {
			float lcgValue = APSideMoment / APSideItem.getWeight() + APSideItem.getAftDist();
			APSideItem.setLcg(lcgValue);
		} else {
			APSideItem.setLcg(0);
		}
		// calculate FPSide item
		dividePositionDistance = itemFwdPos - dividePositionFromAP;
		float FPSideRectMoment = dividePositionDistance * midHeight * dividePositionDistance / 2;
		float FPSideTriMoment = dividePositionDistance * ( Q - midHeight ) / 2 * dividePositionDistance * 2 / 3;
		float FPSideMoment = FPSideRectMoment + FPSideTriMoment;
		if (FPSideItem.getWeight() != 0) {
			float lcgValue = FPSideMoment / FPSideItem.getWeight() + dividePositionFromAP;
			FPSideItem.setLcg(lcgValue);
		} else {
			FPSideItem.setLcg(0);
		}
	}

	/**
	 * Evaluates the Lagrange polynomial through every station's (position, buoyancy) point at the
	 * input position; for two stations at the same position that factor is skipped instead of
	 * dividing by zero.
	 */
	private float LagrangeInterpolation(ArrayList<BonjeanStation> list, float input) {
		int pointCount = list.size();
		float denominator = 1, numerator = 1, fraction = 1, result = 0;
		for ( int i = 0 ; i < pointCount ; i++ ) {
			float xn = list.get(i).getStationPositionFromAP();
			float yn = list.get(i).getBuoyancyFromAP();
			for ( int j = 0 ; j < pointCount ; j++ ) {
				if ( i == j ) {
					continue;
				}
				float x = list.get(j).getStationPositionFromAP();
				denominator = xn - x;
				if ( denominator == 0.0 ) {
					continue;
				}
				numerator = input - x;
				fraction *= numerator / denominator;
			}
			result += yn * fraction;
			fraction = 1;
		}
		return result;
	}

	/**
	 * Computes SF and BM directly at each check frame from S-value tables. Buoyancy and its moment
	 * come from two table rows plus a trim correction, weight and its moment are summed over tanks
	 * and containers on one side of the frame, and the frame's factor picks the side, the SF sign
	 * and a moment correction. The lists are padded with 0 at both ends and widened to all frames
	 * by makeInterpolatedValue; nothing runs when GM is 0 or less.
	 */
	public void calculateStrengthBySValue() {
		int frameCount=sVessel.getCheckFrameList().size();
		// Trim enters the corrections with its sign reversed.
		float trim = Stability.trims * -1;//trim correction
		float pw=0, pl=0;
		float lbp = sVessel.getPVesselDTO().getLbp();
		int index;
		float sPos, ePos;
		float ratio;
		ArrayList<Float> buoyancy = new ArrayList<Float>();
		ArrayList<Float> buoyancyMoment = new ArrayList<Float>();
		ArrayList<Float> weight = new ArrayList<Float>();
		ArrayList<Float> weightMoment = new ArrayList<Float>();
		float buoyancyValue, buoyancyMomentValue;
		float prevBuoyancy, nextBuoyancy;
		float prevBuoyancyMoment, nextBuoyancyMoment;
		float prevTrimBuoyancyCorrection, nextTrimBuoyancyCorrection; 
		float prevTrimBuoyancyMomentCorrection, nextTrimBuoyancyMomentCorrection;
		String chkFrameNo;		
		if ( Stability.GM <= 0 ) {
			return;
		}
		// Keys of the end stations, -LBP/2 and +LBP/2 to three decimals, e.g. "-100.000" and
		// "100.000" for LBP 200.
		String zero = df3.format( -lbp / 2F );
		String sLbp = df3.format( lbp / 2F );
		// The row basis is the density-scaled displacement when the S-value start exceeds 100,
		// else the equivalent draft, or draftAP when frame 1's factor is 20000 or more, -20000 or
		// -30000. index is GetFixNumber of (basis - start)/interval, and ratio is basis/interval
		// minus GetFixNumber of that same quotient.
		if ( sVessel.getDataSEDTO().getSValueStart() > 100 ) {	// displacement 기준
			index = calCommon.GetFixNumber( (Stability.displacementInSG - sVessel.getDataSEDTO().getSValueStart() ) / sVessel.getDataSEDTO().getSValueInterval() );
			ratio = ( Stability.displacementInSG / sVessel.getDataSEDTO().getSValueInterval() ) - calCommon.GetFixNumber( Stability.displacementInSG / sVessel.getDataSEDTO().getSValueInterval() );
		} else if ( Stability.frames.get(1).factor < 20000 && Stability.frames.get(1).factor != -20000 && Stability.frames.get(1).factor != -30000 ) {
			index = calCommon.GetFixNumber( (Stability.draftEQ - sVessel.getDataSEDTO().getSValueStart() ) / sVessel.getDataSEDTO().getSValueInterval() );
			ratio = ( Stability.draftEQ / sVessel.getDataSEDTO().getSValueInterval() ) - calCommon.GetFixNumber( Stability.draftEQ / sVessel.getDataSEDTO().getSValueInterval() );
		} else {
			index = calCommon.GetFixNumber( (Stability.draftAP - sVessel.getDataSEDTO().getSValueStart() ) / sVessel.getDataSEDTO().getSValueInterval() );
			ratio = ( Stability.draftAP / sVessel.getDataSEDTO().getSValueInterval() ) - calCommon.GetFixNumber( Stability.draftAP / sVessel.getDataSEDTO().getSValueInterval() );
		}
		buoyancy.clear();
		buoyancyMoment.clear();
		for ( int i = 0 ; i < frameCount ; i++ ) {
			float pos=((Frame)sVessel.getCheckFrameList().get(i)).getDistance();
			String keyValue;
			// 키값을 설정한다.
			if ( TableBasis.getInstance().isUseFrameNoInBonjean() ) {
				keyValue=((Frame)sVessel.getCheckFrameList().get(i)).getFrameNo();
			} else {
				keyValue = df3.format( pos );
			}
			ArrayList<SValue> buoyancyTable = sVessel.getSValues(keyValue);
			if ( buoyancyTable == null ) {
				buoyancy.add(0F);
				buoyancyMoment.add(0F);
			} else if ( buoyancyTable.size() == 0 ) {
				buoyancy.add(0F);
				buoyancyMoment.add(0F);
			} else {
				prevBuoyancy = buoyancyTable.get(index).getBuoyancy();
				nextBuoyancy = buoyancyTable.get(index+1).getBuoyancy();
				prevTrimBuoyancyCorrection = buoyancyTable.get(index).getBuoyancyTrim();
				nextTrimBuoyancyCorrection = buoyancyTable.get(index+1).getBuoyancyTrim();
				// At either end station a zero lower-row buoyancy gives 0 for both buoyancy and
				// moment.
				if ( keyValue.equals(zero) && prevBuoyancy == 0 ) {
					buoyancy.add(0F);
					buoyancyMoment.add(0F);
					continue;
				}
				if ( keyValue.equals(sLbp) && prevBuoyancy == 0 ) {
					buoyancy.add(0F);
					buoyancyMoment.add(0F);
					continue;
				}
				prevBuoyancyMoment = buoyancyTable.get(index).getBuoyancyMoment();
				nextBuoyancyMoment = buoyancyTable.get(index+1).getBuoyancyMoment();
				prevTrimBuoyancyMomentCorrection = buoyancyTable.get(index).getBmtTrim();
				nextTrimBuoyancyMomentCorrection = buoyancyTable.get(index+1).getBmtTrim();
				// A factor of -20000 or less applies only the lower row's trim correction;
				// otherwise the correction is interpolated by ratio like the values themselves.
				if ( Stability.frames.get(1).factor <= -20000 ) {
					// trim correction of the lower row only
					buoyancyValue = prevBuoyancy + ( nextBuoyancy - prevBuoyancy ) * ratio + prevTrimBuoyancyCorrection * trim;
					buoyancyMomentValue = prevBuoyancyMoment + ( nextBuoyancyMoment - prevBuoyancyMoment ) * ratio + prevTrimBuoyancyMomentCorrection * trim;
				} else {
					// interpolated trim correction
					float trimBuoyancyCorrection = prevTrimBuoyancyCorrection + ( nextTrimBuoyancyCorrection - prevTrimBuoyancyCorrection ) * ratio;
					buoyancyValue = prevBuoyancy + ( nextBuoyancy - prevBuoyancy ) * ratio + trimBuoyancyCorrection * trim;
					trimBuoyancyCorrection = prevTrimBuoyancyMomentCorrection + ( nextTrimBuoyancyMomentCorrection - prevTrimBuoyancyMomentCorrection ) * ratio;
					buoyancyMomentValue = prevBuoyancyMoment + ( nextBuoyancyMoment - prevBuoyancyMoment ) * ratio + trimBuoyancyCorrection * trim;
				}
				buoyancy.add(buoyancyValue);
				buoyancyMoment.add(buoyancyMomentValue);
			}
		}
		// check frames status loop 1
		weight.clear();
		weightMoment.clear();
		for( int i=0 ; i<frameCount; i++) {
			chkFrameNo=sVessel.getCheckFrameList().get(i).getFrameNo();
			// Finds the frame with the check frame's number, whose Stability.frames entry supplies
			// the position and factor; when none matches, index keeps its previous value.
			for(int j=0 ; j<sVessel.getFrameList().size(); j++) {
				Frame FrameCust=sVessel.getFrameList().get(j);
				String frameNo = FrameCust.getFrameNo();
				if(frameNo.equals(chkFrameNo)) {
					index=j;
					break;
				}
			}
			// Works in midship basis from here on: frame positions and tank ends are shifted back
			// by LBP/2.
			float frame = convertToMidbase(true, Stability.frames.get(index).frameDistanceFromAP);
			weight.add(0F);
			weightMoment.add(0F);
			// A factor whose absolute value divided by 10000 truncates to 1, i.e. 10000 up to
			// below 20000, sums items aft of the frame; other factors sum items forward of it.
			if ( (int) ( Math.abs( Stability.frames.get(index).factor ) / 10000F) == 1 ) {
				for ( int j = 0 ; j < 600 ; j++ ) {
					if ( j < 200 ) {
						sPos = convertToMidbase(true, Stability.tanks[j].startPositionFromAP);
						ePos = convertToMidbase(true, Stability.tanks[j].endPositionFromAP);
						if ( sPos != ePos ) {
							// Whole tanks aft of the frame add their weight and weight * lever; a
							// tank cut by the frame adds the part weight and lever from
							// calCommon.calTankFrame.
							if ( ePos <= frame ) {
								weight.set(i, Float.valueOf( weight.get(i) + Stability.comparts[j].weight ) );
								float tankLcg = Stability.comparts[j].lcg;
								weightMoment.set(i, Float.valueOf( weightMoment.get(i) + Stability.comparts[j].weight * Math.abs(tankLcg - frame) ) );
							} else if (sPos <= frame && ePos > frame) {
								pw = aCommon.calTankFrame(sVessel, 0, 1, j, frame, pw, pl);
								pl = aCommon.calTankFrame(sVessel, 1, 1, j, frame, pw, pl);
								weight.set(i, Float.valueOf( weight.get(i) + pw ) );
								weightMoment.set(i, Float.valueOf( weightMoment.get(i) + pw * Math.abs(pl - frame) ) );
							}
						}
					} else {
						// Container extents here are LCG +/- 6.09 in "40" bays and +/- 3.04
						// otherwise, slightly different from the values used in calculateCG.
						int bay = ( j - 200 ) % 200;
						if ( bay < sVessel.getDVesselDTO().getMaxBay() ) {
							Bay BayCust = sVessel.getBayList().get(bay);
							if("40".equals(BayCust.getBaySize())) {
								cntrlen = 6.09f;
							} else {
								cntrlen = 3.04f;
							}
							float compartLCG = Stability.comparts[j].lcg;
							float fa = compartLCG - cntrlen;
							float ff = compartLCG + cntrlen;
							if ( ff <= frame ) {
								weight.set(i, Float.valueOf( weight.get(i) + Stability.comparts[j].weight ) );
								weightMoment.set(i, Float.valueOf( weightMoment.get(i) + Stability.comparts[j].weight * Math.abs(compartLCG - frame) ) );
							} else if (fa < frame && ff > frame) {
								pw = aCommon.calCntrFrame(0, cntrlen, 1, j, frame, fa, ff, pw, pl);
								pl = aCommon.calCntrFrame(1, cntrlen, 1, j, frame, fa, ff, pw, pl);
								weight.set(i, Float.valueOf( weight.get(i) + pw ) );
								weightMoment.set(i, Float.valueOf( weightMoment.get(i) + pw * Math.abs(pl - frame) ) );
							}
						}
					}
				}
			} else {
				for ( int j = 0 ; j < 600 ; j++ ) {
					if ( j < 200 ) {
						sPos = convertToMidbase(true, Stability.tanks[j].startPositionFromAP);
						ePos = convertToMidbase(true, Stability.tanks[j].endPositionFromAP);
						// 같지 않으면서, frame보다 앞에 있는 tank 경우
						if ( sPos != ePos ) {
							if ( sPos >= frame ) {
								weight.set(i, Float.valueOf( weight.get(i) + Stability.comparts[j].weight ) );
								float tankLcg = Stability.comparts[j].lcg;
								weightMoment.set(i, Float.valueOf( weightMoment.get(i) + Stability.comparts[j].weight * Math.abs(tankLcg - frame) ) );
							} else if ( sPos < frame && ePos > frame ) {	// frame이 tank 안에 있는 경우
								pw = aCommon.calTankFrame(sVessel, 0, 0, j, frame, pw, pl);
								pl = aCommon.calTankFrame(sVessel, 1, 0, j, frame, pw, pl);
								weight.set(i, Float.valueOf( weight.get(i) + pw ) );
								weightMoment.set(i, Float.valueOf( weightMoment.get(i) + pw * Math.abs(pl - frame) ) );
							}
						}
					} else {// container compartment
						int bay = ( j - 200 ) % 200;
						if ( bay < sVessel.getDVesselDTO().getMaxBay() ) {
							Bay BayCust = sVessel.getBayList().get(bay);
							if ( "40".equals(BayCust.getBaySize()) ) {
								cntrlen = 6.09f;
							} else {
								cntrlen = 3.04f;
							}
							float compartLCG = Stability.comparts[j].lcg;
							float fa = compartLCG - cntrlen;
							float ff = compartLCG + cntrlen;
							if ( fa >= frame ) {
								weight.set(i, Float.valueOf( weight.get(i) + Stability.comparts[j].weight ) );
								weightMoment.set(i, Float.valueOf( weightMoment.get(i) + Stability.comparts[j].weight * Math.abs(compartLCG - frame) ) );
							} else if (fa < frame && ff > frame) {
								pw = aCommon.calCntrFrame(0, cntrlen, 0, j, frame, fa, ff, pw, pl);
								pl = aCommon.calCntrFrame(1, cntrlen, 0, j, frame, fa, ff, pw, pl);
								weight.set(i, Float.valueOf( weight.get(i) + pw ) );
								weightMoment.set(i, Float.valueOf( weightMoment.get(i) + pw * Math.abs(pl - frame) ) );
							}
						}
					}
				}
			}
		}
		float lMoment = 0;
		Stability.shearForce.clear();
		Stability.shearForcePercentSeagoing.clear();
		Stability.shearForcePercentHarbour.clear();
		Stability.bendingMoment.clear();
		Stability.bendingMomentPercentSeagoing.clear();
		Stability.bendingMomentPercentHarbour.clear();
		// Total longitudinal moment of slots 0-599 with positive weight, used by the factor
		// correction below.
		for ( int i = 0 ; i < 600 ; i++ ) {
			if ( Stability.comparts[i].weight > 0 ) {
				lMoment += Stability.comparts[i].weight * Stability.comparts[i].lcg;
			}
		}
		
		//check frames status loop 2
		for( int i=0 ; i<frameCount; i++) {
			chkFrameNo=sVessel.getCheckFrameList().get(i).getFrameNo();
			for(int j=0 ; j<sVessel.getFrameList().size(); j++) {
				Frame FrameCust=sVessel.getFrameList().get(j);
				String frameNo = FrameCust.getFrameNo();
				if(frameNo.equals(chkFrameNo)) {
					index=j;
					break;
				}
			}
			float shearForce;
			// Aft-side frames take SF = weight - buoyancy, forward-side frames -(weight +
			// buoyancy).
			if ( (int) ( Math.abs( Stability.frames.get(index).factor ) / 10000 ) == 1 ) {
				shearForce = weight.get(i) - buoyancy.get(i);
			} else {
				shearForce = -( weight.get(i) + buoyancy.get(i) );
			}
			// The last four digits of the factor scale the correction: BM = weight moment - total
			// moment*fact/10000 - buoyancy moment, so a factor of 10250 subtracts 2.5 percent of
			// the total moment.
			int fact = Math.round(  Stability.frames.get(index).factor % 10000 );
			float bendingMoment = weightMoment.get(i) - lMoment / 10000F * fact - buoyancyMoment.get(i);
			if ( Float.isNaN(shearForce) || Float.isInfinite(shearForce) ) {
				shearForce = 0;
			}
			if ( Float.isNaN(bendingMoment) || Float.isInfinite(bendingMoment) ) {
				bendingMoment = 0;
			}
			Stability.shearForce.add(Float.valueOf(shearForce));
			Stability.bendingMoment.add(Float.valueOf(bendingMoment));
			float shearForcePercentSeagoing = 0;
			float shearForcePercentHarbour = 0;
			float allowableSF = 0;
			if ( Stability.frames.get(index).allowableSFSeaPos > 0 ) {
				if ( shearForce > 0 ) {
					allowableSF = Stability.frames.get(index).allowableSFSeaPos;
				} else {
					allowableSF = Stability.frames.get(index).allowableSFSeaNeg;
				}
				shearForcePercentSeagoing = Math.abs(shearForce / allowableSF * 100);
				if ( shearForce > 0 ) {
					allowableSF = Stability.frames.get(index).allowableSFHbrPos;
				} else {
					allowableSF = Stability.frames.get(index).allowableSFHbrNeg;
				}
				shearForcePercentHarbour = Math.abs(shearForce / allowableSF * 100);
			}
			Stability.shearForcePercentSeagoing.add(Float.valueOf(shearForcePercentSeagoing));
			Stability.shearForcePercentHarbour.add(Float.valueOf(shearForcePercentHarbour));
			float bmPercentSeagoing = 0;
			float bmPercentHarbour = 0;
			float allowableBM = 0;
			if ( Stability.frames.get(index).allowableBMSeaPos > 0 ) {
				if ( bendingMoment > 0 ) {
					allowableBM = Stability.frames.get(index).allowableBMSeaPos;
				} else {
					allowableBM = Stability.frames.get(index).allowableBMSeaNeg;
				}
				bmPercentSeagoing = Math.abs(bendingMoment / allowableBM * 100);
				if ( bendingMoment > 0 ) {
					allowableBM = Stability.frames.get(index).allowableBMHbrPos;
				} else {
					allowableBM = Stability.frames.get(index).allowableBMHbrNeg;
				}
				bmPercentHarbour = Math.abs(bendingMoment / allowableBM * 100);
			}
			Stability.bendingMomentPercentSeagoing.add(Float.valueOf(bmPercentSeagoing));
			Stability.bendingMomentPercentHarbour.add(Float.valueOf(bmPercentHarbour));

		}
		// 양 끝에 0 값을 추가한다
		Stability.shearForce.add(0, Float.valueOf(0));
		Stability.shearForcePercentSeagoing.add(0, Float.valueOf(0));
		Stability.shearForcePercentHarbour.add(0, Float.valueOf(0));
		Stability.bendingMoment.add(0, Float.valueOf(0));
		Stability.bendingMomentPercentSeagoing.add(0, Float.valueOf(0));
		Stability.bendingMomentPercentHarbour.add(0, Float.valueOf(0));
		Stability.shearForce.add(Float.valueOf(0));
		Stability.shearForcePercentSeagoing.add(Float.valueOf(0));
		Stability.shearForcePercentHarbour.add(Float.valueOf(0));
		Stability.bendingMoment.add(Float.valueOf(0));
		Stability.bendingMomentPercentSeagoing.add(Float.valueOf(0));
		Stability.bendingMomentPercentHarbour.add(Float.valueOf(0));
		makeInterpolatedValue();
	}

	/**
	 * Builds fresh lists covering every frame, one neighbouring check-frame pair at a time, then
	 * replaces the Stability lists with them. With fewer than two check frames the loop does not
	 * run and the published lists are empty.
	 */
	private void makeInterpolatedValue() {
		int chkFrameCount = sVessel.getCheckFrameList().size();
		ArrayList sfList = new ArrayList();
		ArrayList bmList = new ArrayList();
		ArrayList sfPerSeaList = new ArrayList();
		ArrayList bmPerSeaList = new ArrayList();
		ArrayList sfPerHarList = new ArrayList();
		ArrayList bmPerHarList = new ArrayList();		
		for ( int i = 0 ; i < chkFrameCount - 1 ; i++ ) {
			calculateInterpolatedSValue(sfList, bmList, sfPerSeaList, bmPerSeaList, sfPerHarList, bmPerHarList, i, i + 1);
		}
		Stability.shearForce = sfList;
		Stability.bendingMoment = bmList;
		Stability.shearForcePercentSeagoing = sfPerSeaList;
		Stability.bendingMomentPercentSeagoing = bmPerSeaList;
		Stability.shearForcePercentHarbour = sfPerHarList;
		Stability.bendingMomentPercentHarbour = bmPerHarList;
	}

	/**
	 * Linearly interpolates S.F and B.M for the frames between check frame
	 * [start] and [end]. For the first segment the frames before the first
	 * check frame are added too, for the last segment the frames after the
	 * last check frame.
	 * 
	 * @param sfList
	 * @param bmList
	 * @param sfPerSeaList
	 * @param bmPerSeaList
	 * @param sfPerHarList
	 * @param bmPerHarList
	 * @param start
	 * @param end
	 */
	private void calculateInterpolatedSValue(ArrayList sfList, ArrayList bmList, ArrayList sfPerSeaList, ArrayList bmPerSeaList, ArrayList sfPerHarList, ArrayList bmPerHarList, int start, int end) {
		// Appends to the lists. The first call (start 0) clears them, adds the leading zero and
		// the frames up to the first check frame, ramping from 0 at the first frame. Frames
		// strictly between the two check frames get linear SF and BM with percentages of 0, then
		// the end check frame's own values follow; the last call adds the frames beyond the last
		// check frame, ramping to 0, and a final 0. When every check frame lies strictly inside
		// the frame list this gives one entry per frame.
		int frameSize = sVessel.getFrameList().size();
		if ( start == 0 ) {
			sfList.clear();
			bmList.clear();
			sfPerSeaList.clear();
			bmPerSeaList.clear();
			sfPerHarList.clear();
			bmPerHarList.clear();
			sfList.add( Stability.shearForce.get(0) );
			bmList.add( Stability.bendingMoment.get(0) );
			sfPerSeaList.add( Stability.shearForcePercentSeagoing.get(0) );
			bmPerSeaList.add( Stability.bendingMomentPercentSeagoing.get(0) );
			sfPerHarList.add( Stability.shearForcePercentHarbour.get(0) );
			bmPerHarList.add( Stability.bendingMomentPercentHarbour.get(0) );
		}
		if ( start == 0 ) { // for the first part infront of the first Checkframe, not between check frames
			float sPos = sVessel.getFrameList().get(0).getDistance();
			float ePos = sVessel.getCheckFrameList().get(0).getDistance();
			float sSFValue = 0;	// start of checkframe sf value ( 0 )
			float eSFValue = Stability.shearForce.get(1).floatValue();
			float sBMValue = 0;	// start of checkframe bm value ( 0 )
			float eBMValue = Stability.bendingMoment.get(1).floatValue();
			String chkNo = sVessel.getCheckFrameList().get(0).getFrameNo();
			for ( int i = 1 ; i < frameSize ; i++ ) {
				String frmNo = sVessel.getFrameList().get(i).getFrameNo();
				if ( frmNo.equals(chkNo) == true ) {
					break;
				}
				float distance = sVessel.getFrameList().get(i).getDistance();
				float sfResult = MathLibrary.linearInterpolation(sPos, sSFValue, ePos, eSFValue, distance);
				float bmResult = MathLibrary.linearInterpolation(sPos, sBMValue, ePos, eBMValue, distance);
				sfList.add(Float.valueOf(sfResult));
				bmList.add(Float.valueOf(bmResult));
				sfPerSeaList.add(Float.valueOf(0));
				bmPerSeaList.add(Float.valueOf(0));
				sfPerHarList.add(Float.valueOf(0));
				bmPerHarList.add(Float.valueOf(0));
			}
			sfList.add(Float.valueOf(eSFValue));
			bmList.add(Float.valueOf(eBMValue));
			sfPerSeaList.add(Stability.shearForcePercentSeagoing.get(1));
			bmPerSeaList.add(Stability.bendingMomentPercentSeagoing.get(1));
			sfPerHarList.add(Stability.shearForcePercentHarbour.get(1));
			bmPerHarList.add(Stability.bendingMomentPercentHarbour.get(1));
		}
		// Positions of the two check frames in the frame list, found by matching number text.
		int sIndex = -1;
		int eIndex = -1;
		for (int i = 0; i < frameSize; i++) {
			String frmNo = sVessel.getFrameList().get(i).getFrameNo();
			String sChkNo = sVessel.getCheckFrameList().get(start).getFrameNo();
			String eChkNo = sVessel.getCheckFrameList().get(end).getFrameNo();
			if (frmNo.equals(sChkNo)) {
				sIndex = i;
			}
			if (frmNo.equals(eChkNo)) {
				eIndex = i;
			}
			if (sIndex != -1 && eIndex != -1) {
				break;
			}
		}
		float sPos = sVessel.getCheckFrameList().get(start).getDistance();
		float ePos = sVessel.getCheckFrameList().get(end).getDistance();
		// Values come from start + 1 and end + 1 because index 0 of the padded lists holds the
		// leading zero.
		float sSFValue = Stability.shearForce.get(start+1).floatValue();
		float eSFValue = Stability.shearForce.get(end+1).floatValue();
		float sBMValue = Stability.bendingMoment.get(start+1).floatValue();
		float eBMValue = Stability.bendingMoment.get(end+1).floatValue();
		for (int i = sIndex + 1; i < eIndex; i++) {
			float distance = sVessel.getFrameList().get(i).getDistance();
			float sfResult = MathLibrary.linearInterpolation(sPos, sSFValue, ePos, eSFValue, distance);
			float bmResult = MathLibrary.linearInterpolation(sPos, sBMValue, ePos, eBMValue, distance);
			if ( Float.isNaN(sfResult) || Float.isInfinite(sfResult) ) {
				sfResult = 0;
			}
			if ( Float.isNaN(bmResult) || Float.isInfinite(bmResult) ) {
				bmResult = 0;
			}
			sfList.add(Float.valueOf(sfResult));
			bmList.add(Float.valueOf(bmResult));
			sfPerSeaList.add(Float.valueOf(0));
			bmPerSeaList.add(Float.valueOf(0));
			sfPerHarList.add(Float.valueOf(0));
			bmPerHarList.add(Float.valueOf(0));
		}
		sfList.add(Float.valueOf(eSFValue));
		bmList.add(Float.valueOf(eBMValue));
		sfPerSeaList.add(Stability.shearForcePercentSeagoing.get(end+1));
		bmPerSeaList.add(Stability.bendingMomentPercentSeagoing.get(end+1));
		sfPerHarList.add(Stability.shearForcePercentHarbour.get(end+1));
		bmPerHarList.add(Stability.bendingMomentPercentHarbour.get(end+1));
		int chkFrameSize = sVessel.getCheckFrameList().size();
		if (end == chkFrameSize - 1) {
			sPos = sVessel.getCheckFrameList().get(chkFrameSize - 1).getDistance();
			ePos = sVessel.getFrameList().get(frameSize - 1).getDistance();
			sSFValue = Stability.shearForce.get(end+1).floatValue();
			eSFValue = 0;
			sBMValue = Stability.bendingMoment.get(end+1).floatValue();
			eBMValue = 0;
			String chkNo = sVessel.getCheckFrameList().get(chkFrameSize - 1).getFrameNo();
			int s = 0;
			for ( int i = frameSize - 1 ; i >= 0 ; i-- ) {
				String frmNo = sVessel.getFrameList().get(i).getFrameNo();
				if ( frmNo.equals(chkNo) ) {
					s = i;
					break;
				}
			}
			for ( int i = s + 1 ; i < ( frameSize - 1 ) ; i++ ) {
				float distance = sVessel.getFrameList().get(i).getDistance();
				float sfResult = MathLibrary.linearInterpolation(sPos, sSFValue, ePos, eSFValue, distance);
				float bmResult = MathLibrary.linearInterpolation(sPos, sBMValue, ePos, eBMValue, distance);
				sfList.add(Float.valueOf(sfResult));
				bmList.add(Float.valueOf(bmResult));
				sfPerSeaList.add(Float.valueOf(0));
				bmPerSeaList.add(Float.valueOf(0));
				sfPerHarList.add(Float.valueOf(0));
				bmPerHarList.add(Float.valueOf(0));
			}
			sfList.add(Float.valueOf(0));
			bmList.add(Float.valueOf(0));
			sfPerSeaList.add(Float.valueOf(0));
			bmPerSeaList.add(Float.valueOf(0));
			sfPerHarList.add(Float.valueOf(0));
			bmPerHarList.add(Float.valueOf(0));
			return;
		}
	}

	/**
	 * Result of the latest Bonjean step; true until a run finds an unusable station table.
	 */
	public boolean isExistValidBonjean() {
		return isExistValidBonjean;
	}

	/**
	 * Outcome of the last minimum GM check; runs that return before it leave it unchanged.
	 */
	public boolean isStableMinGm() {
		return isStableMinGm;
	}

	/**
	 * Criteria object from the latest calculateAll, or null before the first one, since the
	 * constructor does not run the pipeline.
	 */
	public WeatherCriteriaObject getWhetherCriteriaObj() {
		return weatherCriteria;
	}
	
	
}
