/*
 * Computes a ship's loading condition and stores it in static Stability fields: compartment
 * weights and centres, hydrostatics, drafts, trim, heel, GM, rolling period, flooding angle,
 * righting-lever curve and areas, and shear, bending and torsion along the frames. Construction
 * loads bay, tank and frame tables and registers on bays and tanks. Each change runs calculateAll,
 * whose stages must run in order because each reads fields the earlier ones set; it then fires the
 * stability event and reruns lashing and visibility. Weights are spread over frames by a linear
 * load split, positions are made AP-based per table-basis flags, and the fields zz and x pass
 * binary-search rows between helpers.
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
import com.evratia.opus.cvp.model.stability.DownFloodingAngle;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.MinGm;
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
import org.eclipse.jface.util.ListenerList;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Listens for bay and tank property changes and keeps most intermediate results in the static
 * Stability tables, so every instance reads and writes the same tables.
 */
public class calStability implements IPropertyChangeListener {

	private static Logger log = Logger.getLogger(calStability.class);

	private ListenerList listeners;

	/**
	 * Static, so each constructor call repoints every instance at the vessel OasisDataManager
	 * holds at that moment.
	 */
	private static Vessel sVessel;

	/**
	 * Collaborators fetched again from StabilityManager on each recalculation; being static, they
	 * are shared by all instances.
	 */
	private static Stability myStability;
	private static calLashing mycalLashing;
	private static calGLlashing myGLlashing;
	private static calVisibility mycalVisibility;
	/**
	 * Result of the last getBonjean call. It starts true and keeps its old value when longitudinal
	 * strength returns before reaching getBonjean.
	 */
	private boolean isExistValidBonjean = true;

	/**
	 * zz and x hold the last result of findHydroIndex or findMinGmIndex: zz is the row at or just
	 * above the lookup value and x the row before it, 0 when zz is 0. Callers must read them right
	 * after the search they depend on, because the next search overwrites both.
	 */
	private int zz = 0;
	private int x = 0;

	/**
	 * Helper used for tank and cargo loading, the spline fit, the arcsine of the heel ratio and
	 * the SIM58, LAG and linearInterpolation steps.
	 */
	public calCommon aCommon = null;

	/**
	 * Accumulates the vertical, longitudinal and transverse moments and free-surface moments
	 * summed in calculateCG, plus the table starts, intervals and maximum displacement set in
	 * setSEData; the heel ratio is kept here too.
	 */
	public calStabilityData SData = new calStabilityData();

	public DecimalFormat fmtL = new DecimalFormat("#####0.00000");
	/**
	 * One-decimal format that turns the displacement into a key of the vessel's deviation map,
	 * e.g. 45012.37 becomes "45012.4".
	 */
	private DecimalFormat df1 = new DecimalFormat("0.0");
	/**
	 * Three-decimal format used to normalise frame numbers and positions so they can be compared
	 * as strings, e.g. frame "12" becomes "12.000" and a distance of 0.0004 formats as "0.000".
	 */
	private DecimalFormat df3 = new DecimalFormat("0.000");
	/**
	 * cntrVCGPercent is set to 45 before each calculateCargo call; cntrlen is the offset taken on
	 * each side of a container slot's LCG, chosen from the size of that slot's bay.
	 */
	private float cntrVCGPercent, cntrlen;
	/**
	 * Set by calculateRollingPeriod from the minimum-GM table. It keeps its old value when that
	 * table is empty or has a single row.
	 */
	private boolean isStableMinGm;
	/**
	 * Replaced by a new object on every calculateAll.
	 */
	private WeatherCriteriaObject weatherCriteria;

	/**
	 * The tables must be loaded before initialListeners, because a listener callback runs
	 * calculateAll, which reads the bay and tank tables that calculateMainLogic fills.
	 */
	public calStability() {
		aCommon = new calCommon();
		sVessel = OasisDataManager.getMyVessel();

		listeners = new ListenerList();
		calculateMainLogic();
		initialListeners();
	}

	/**
	 * Registers this instance on the OasisBay of each bay index below getMaxBay and on each tank
	 * in the vessel's tank list. A tank first loses every listener it already had, so right after
	 * this it notifies only this instance; bays keep the listeners they had before.
	 */
	private void initialListeners() {
		for (int ibay = 0; ibay < sVessel.getDVesselDTO().getMaxBay(); ibay++) {
			sVessel.getBay(ibay);
			OasisDataManager.getInstance();
			OasisBay obay = OasisDataManager.getObay(ibay);
			obay.addPropertyChangeListener(this);
		}
		for (int itk = 0; itk < sVessel.getTankList().size(); itk++) {
			TankInfo iTank = (TankInfo) sVessel.getTankList().get(itk);
			iTank.removeAllPropertyChangeListener();
			iTank.addPropertyChangeListener(this);
		}
	}

	/**
	 * Loads the tables that every later recalculation reads: the container TCG and VCG grids per
	 * bay, tank names and extents, and the frame table.
	 */
	public void calculateMainLogic() {
		GetCOGValue();

		getTanksInfo();

		getFrameTableData();

	}

	/**
	 * Spreads each lightweight distribution item over the frames and stores the light-ship totals
	 * in compartment slot 601. Item positions are made AP-based first: through
	 * frameToDistanceFromAP when the table is given in frame numbers, else by shifting midship
	 * values. calculateCG distributes only slots below 600, so the light ship reaches the frame
	 * weights only through this list.
	 */
	private void getLightweightTableData() {
		List lgtwgtList = sVessel.getLgtWgtList();
		int lgtwgtCount = lgtwgtList.size();
		boolean isUseMidShipInLgtwgt = sVessel.getTableBasis().isUseMidShipInLgtwgt();
		boolean isUseFrameNoInLightweight = sVessel.getTableBasis().isUseFrameNoInLightweight();
		boolean isUseMidShipInLgtwgtLCG = sVessel.getTableBasis().isUseMidShipInLgtwgtLCG();

		for (int i = 0; i < lgtwgtCount; i++) {
			WeightDistribute lgtwgtCust = (WeightDistribute) lgtwgtList.get(i);
			// The LCG has its own midship flag, separate from the flag for the item extents.
			float lcgFromAP = convertToAPbase(isUseMidShipInLgtwgtLCG, lgtwgtCust.getLcg());
			float fwdDistFromAP;
			float aftDistFromAP;
			if (isUseFrameNoInLightweight) {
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
			integrateWeight(item);
		}

		// The light-ship LCG is always treated as midship-based, so with LBP 200 an LCG of −5
		// becomes 95 from AP.
		Stability.comparts[601].weight = sVessel.getPVesselDTO().getLightWgt();
		Stability.comparts[601].lcg = convertToAPbase(true, sVessel.getPVesselDTO().getLightLcg());
		Stability.comparts[601].vcg = sVessel.getPVesselDTO().getLightVcg();
		Stability.comparts[601].tcg = sVessel.getPVesselDTO().getLightTcg();
	}

	/**
	 * Rebuilds Stability.frames from the vessel's frame list, one entry per frame in the same
	 * order, so index i names the same frame in both lists; integrateWeight and integrateBuoyancy
	 * rely on this. It also records the AP and FP indices and copies the allowable shear, bending
	 * and torsion limits onto frames that appear in the check-frame list. Because calculateAll
	 * starts with it, every pass begins from fresh frame entries without earlier weights, buoyancy
	 * or deviations.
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
		String zero = df3.format(0L);
		String sLbp = df3.format(lbp);
		// Clearing drops the weights, buoyancy and deviation values added to the frames in the
		// previous pass.
		Stability.frames.clear();
		Stability.APIndex = -1;
		Stability.FPIndex = -1;
		// With full frame data the vessel's own frame list is edited: AP and FP frames are snapped
		// or inserted and one frame beyond each end is added. Once those end frames exist, AP and
		// FP are no longer first and last, so later calls add nothing more.
		if (Stability.APIndex == -1 || Stability.FPIndex == -1) {
			if (isFullFrameData) {
				makeExceedFrameLBP(isUseMidShipinFrame, FrameList);
				Stability.APIndex = findApIndex(isUseMidShipinFrame, FrameList);
				Stability.FPIndex = findFpIndex(isUseMidShipinFrame, FrameList);
			}
		}
		// Re-read because the list may have grown above.
		frameSize = FrameList.size();
		for (int i = 0; i < frameSize; i++) {
			Frame FrameCust = (Frame) FrameList.get(i);
			float distance = FrameCust.getDistance();
			distance = convertToAPbase(isUseMidShipinFrame, distance);
			String dist = df3.format(distance);
			// AP and FP are matched by comparing the formatted distance with "0.000" and with the
			// formatted LBP; when several frames match, the last one wins.
			if (dist.equals(zero)) {
				Stability.APIndex = i;
			}
			if (dist.equals(sLbp)) {
				Stability.FPIndex = i;
			}
			Stability.Typelgframe frame = new Stability.Typelgframe();
			frame.name = FrameCust.getFrameNo();
			// Names are reformatted to three decimals so they compare equal to check-frame numbers
			// and deviation-table frame numbers written that way; a blank or null name becomes
			// "1000.000".
			if ("".equals(FrameCust.getFrameNo()) || FrameCust.getFrameNo() == null) {
				frame.name = "1000.000";
			} else {
				frame.name = df3.format(NullChecker.fixNullStringToZeroDouble(FrameCust.getFrameNo().trim()));
			}

			frame.frameDistanceFromAP = distance;

			// Only the first check frame with a matching number is applied; a frame with no match
			// is not marked by this loop.
			for (int j = 0; j < checkFrameSize; j++) {
				CheckFrame CheckFrameCust = (CheckFrame) CheckFrameList.get(j);
				String frameNo = CheckFrameCust.getFrameNo();
				if (frameNo.equals(frame.name)) {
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
			}
			Stability.frames.add(frame);
		}
	}

	/**
	 * For each bonjean station key parsed as a position, walks the frame list from its end and
	 * inserts a new non-check frame at the first index met whose distance is beyond the station.
	 * The new frame takes that frame's vessel code and its number minus 0.5. Keys must parse as
	 * floats, or parseFloat throws NumberFormatException. The resulting list is printed to
	 * standard output.
	 */
	@SuppressWarnings("unused")
	private void makeFrameForBonjeanStation(List frameList) {
		int frameCount = frameList.size();
		Set set = sVessel.getBonjeans().entrySet();
		Iterator it = set.iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			String keyValue = (String) e.getKey();
			float stationPos = Float.parseFloat(keyValue);

			for (int i = frameCount - 1; i >= 0; i--) {
				Frame frame = (Frame) frameList.get(i);
				float framePos = frame.getDistance();
				if (stationPos < framePos) {
					Frame stationFrame = new Frame();
					stationFrame.setCheckFrame(false);
					stationFrame.setDistance(stationPos);
					float stationFrameNo = (float) (Float.parseFloat(frame.getFrameNo()) - 0.5);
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

	/**
	 * Fills gaps in a sparse frame list with frames spaced at the frame spacing. The spacing comes
	 * from the first neighbouring pair whose numbers differ by 1, else from the first pair's
	 * distance divided by their number gap. Example: frames 0 at 0.0 and 2 at 1.4 give a spacing
	 * of 0.7, so between frame 10 at 5.0 and frame 12 at 6.4 one frame "10.100" is made at 5.7.
	 */
	private void makeNoInputedFrame(boolean isUseMidShipinFrame, List frameList) {
		boolean isFound = false;
		float diffCount = 0, frameDistance = 0;
		int frameCount = frameList.size();
		// With fewer than two frames there is no spacing to derive, so the list is left as it is.
		if (frameCount < 2) {
			return;
		}

		for (int i = 1; i < frameCount; i++) {
			diffCount = Float.valueOf(((Frame) frameList.get(i)).getFrameNo())
					- Float.valueOf(((Frame) frameList.get(i - 1)).getFrameNo());
			// The cast truncates, so a number gap anywhere from 1.0 up to but not including 2.0
			// counts as a single frame step.
			if ((int) diffCount == 1) {
				isFound = true;
				frameDistance = ((Frame) frameList.get(i)).getDistance()
						- ((Frame) frameList.get(i - 1)).getDistance();
				break;
			}
		}

		if (isFound == false) {
			float diff = ((Frame) frameList.get(1)).getDistance() - ((Frame) frameList.get(0)).getDistance();
			diffCount = Float.valueOf(((Frame) frameList.get(1)).getFrameNo())
					- Float.valueOf(((Frame) frameList.get(0)).getFrameNo());
			frameDistance = diff / diffCount;
		}

		if (frameDistance < 0.5) {
			frameDistance = 0.5f;
		}

		// End frames are added before gap filling, so the gaps up to them are filled too.
		makeExceedFrameLBP(isUseMidShipinFrame, frameList);

		// Rounds to three decimals, e.g. 0.69996 becomes 0.7.
		frameDistance = (int) (frameDistance * 1000 + 0.5) / 1000f;
		int cnt = 0;
		frameCount = frameList.size();
		ArrayList<Frame> frames = new ArrayList<Frame>();
		for (int i = 0; i < frameCount - 1; i++) {
			float prevPos = ((Frame) frameList.get(i)).getDistance();
			float nextPos = ((Frame) frameList.get(i + 1)).getDistance();
			cnt = 0;
			while (prevPos < nextPos) {
				cnt++;
				prevPos += frameDistance;
				// The 0.01 tolerance keeps a step that lands just short of the next frame, through
				// float rounding, from adding a near-duplicate frame.
				if (prevPos >= nextPos || Math.abs(prevPos - nextPos) <= 0.01) {
					break;
				} else {
					Frame frame = new Frame();
					String frNo = df3.format(Float.valueOf(((Frame) frameList.get(i)).getFrameNo()) + 0.1 * cnt);
					frame.setFrameNo(frNo);
					frame.setDistance(prevPos);
					frames.add(frame);
				}
			}
		}

		// New frames are collected first and merged afterwards, so the loop above only indexes
		// frames that were in the list when it started.
		sortMadeFrames(frameList, frames);
	}

	/**
	 * Inserts each new frame before the first list entry with a greater distance, or appends it
	 * when none is greater, so a list ordered by distance stays ordered. A frame at exactly the
	 * same distance as an existing one goes after it.
	 */
	private void sortMadeFrames(List frameList, ArrayList<Frame> frames) {
		int count = frames.size();
		for (int i = 0; i < count; i++) {
			Frame frm = frames.get(i);
			int j = 0;
			for (j = 0; j < frameList.size(); j++) {
				float dist = ((Frame) frameList.get(j)).getDistance();
				float current = frm.getDistance();
				if (current < dist) {
					frameList.add(j, frm);
					break;
				}
			}
			if (j == frameList.size()) {
				frameList.add(frm);
			}
		}
	}

	/**
	 * Makes sure the frame list has frames at AP and FP and one more beyond each end; missing
	 * perpendicular frames come from makePerpendicularFrame. When AP is the first frame, a frame
	 * "-1000.000" is inserted aft of it at AP distance minus (LOA − LBP)/2 + 2; when FP is the
	 * last, a frame "1000.000" is appended the same offset forward. Example: LOA 210 and LBP 200
	 * give an offset of 7, so with an AP-based list the new aft frame sits at −7.
	 */
	private void makeExceedFrameLBP(boolean isUseMidShipinFrame, List frameList) {
		float lbp = sVessel.getPVesselDTO().getLbp();
		float loa = sVessel.getPVesselDTO().getLoa();
		float diff = (loa - lbp) / 2 + 2;
		int apIndex = -1, fpIndex = -1;
		int frameCount = frameList.size();

		// An empty list has no AP or FP to extend from.
		if (frameCount == 0) {
			return;
		}

		String sZero = df3.format(0);
		String sLbp = df3.format(lbp);

		apIndex = findApIndex(isUseMidShipinFrame, frameList);
		fpIndex = findFpIndex(isUseMidShipinFrame, frameList);

		if (apIndex == -1 || fpIndex == -1) {
			makePerpendicularFrame(isUseMidShipinFrame, frameList, apIndex, fpIndex);
			apIndex = findApIndex(isUseMidShipinFrame, frameList);
			fpIndex = findFpIndex(isUseMidShipinFrame, frameList);

			frameCount = frameList.size();
		}

		if (apIndex == 0) {
			Frame frame = new Frame();
			String frameNo = df3.format(-1000);
			float distance = Float.valueOf(((Frame) frameList.get(apIndex)).getDistance()) - diff;
			frame.setFrameNo(frameNo);
			frame.setDistance(distance);
			frameList.add(apIndex, frame);
		}

		frameCount = frameList.size();
		// FP is searched again because the insertion at the start moved its index.
		fpIndex = findFpIndex(isUseMidShipinFrame, frameList);
		if (fpIndex == frameCount - 1) {
			Frame frame = new Frame();
			String frameNo = df3.format(1000);
			float distance = Float.valueOf(((Frame) frameList.get(fpIndex)).getDistance()) + diff;
			frame.setFrameNo(frameNo);
			frame.setDistance(distance);
			frameList.add(frame);
		}
	}

	/**
	 * Searches from the forward end for the frame whose AP-based distance, rounded to two
	 * decimals, formats equal to LBP, and rewrites that frame's stored distance to exactly LBP in
	 * the list's own basis. Example: with LBP 200 and an AP-based list, 199.996 rounds to 200.00,
	 * matches "200.000" and is stored as 200.0. Returns −1 when no frame matches.
	 */
	private int findFpIndex(boolean isUseMidShipinFrame, List frameList) {
		float lbp = sVessel.getPVesselDTO().getLbp();
		int fpIndex = -1;
		int frameCount = frameList.size();
		String sLbp = df3.format(lbp);

		for (int i = frameCount - 1; i >= 0; i--) {
			float distance = ((Frame) frameList.get(i)).getDistance();
			distance = convertToAPbase(isUseMidShipinFrame, distance);
			distance = (int) (distance * 100 + 0.5) / 100f;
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
	 * Searches from the aft end for the frame whose AP-based distance rounds to 0.00, and rewrites
	 * it to exactly AP, which is −LBP/2 in a midship-based list. The cast truncates toward zero,
	 * so 0.004 and −0.006 both become 0 and match, while 0.006 becomes 0.01 and does not. Returns
	 * −1 when no frame matches.
	 */
	private int findApIndex(boolean isUseMidShipinFrame, List frameList) {

		int apIndex = -1;
		int frameCount = frameList.size();

		String sZero = df3.format(0);

		for (int i = 0; i < frameCount; i++) {
			float distance = ((Frame) frameList.get(i)).getDistance();
			distance = convertToAPbase(isUseMidShipinFrame, distance);
			distance = (int) (distance * 100 + 0.5) / 100f;
			String dist = df3.format(distance);
			if (dist.equals(sZero)) {
				apIndex = i;
				distance = convertToMidbase(isUseMidShipinFrame, 0);
				((Frame) frameList.get(i)).setDistance(distance);

				break;
			}
		}
		return apIndex;
	}

	/**
	 * Inserts a frame at AP when none is found, numbered by linear interpolation between its
	 * neighbours and floored to one decimal (12.37 becomes 12.3). FP is handled the same way at
	 * LBP. When no frame lies forward of LBP, a frame 500.000 is appended at LBP. Frame
	 * numbers must parse as numbers.
	 */
	private void makePerpendicularFrame(boolean isUseMidShipinFrame, List frameList, int apIndex, int fpIndex) {
		int frameCount = frameList.size();
		float lbp = sVessel.getPVesselDTO().getLbp();
		boolean isAPSet = false;
		boolean isFPSet = false;
		float result;

		if (frameCount == 0) {
			return;
		}

		// Perpendiculars already present are marked as set, so the loop adds only the missing ones
		// and stops once both are set.
		if (apIndex != -1) {
			isAPSet = true;
		}
		if (fpIndex != -1) {
			isFPSet = true;
		}

		for (int i = 0; i < frameCount; i++) {

			float distance = ((Frame) frameList.get(i)).getDistance();
			distance = convertToAPbase(isUseMidShipinFrame, distance);

			// The first frame forward of AP marks where the AP frame goes; if that is the very
			// first frame, nothing lies aft of it to interpolate from, so the AP frame is numbered
			// "-500.000".
			if (apIndex == -1 && distance > 0) {
				Frame frame = new Frame();
				if (i == 0) {
					frame.setFrameNo(df3.format(-500));
					frame.setDistance(convertToMidbase(isUseMidShipinFrame, 0));
					frameList.add(i, frame);
				} else {
					float x1 = ((Frame) frameList.get(i - 1)).getDistance();
					float y1 = Float.valueOf(((Frame) frameList.get(i - 1)).getFrameNo());
					float x2 = ((Frame) frameList.get(i)).getDistance();
					float y2 = Float.valueOf(((Frame) frameList.get(i)).getFrameNo());
					result = (float) MathLibrary.linearInterpolation(x1, y1, x2, y2, 0);
					result = (float) Math.floor(result * 10) / 10f;

					frame.setFrameNo(df3.format(result));
					frame.setDistance(convertToMidbase(isUseMidShipinFrame, 0));
					frameList.add(i, frame);
				}

				apIndex = i;
				isAPSet = true;
			}

			// The FP frame is inserted before the first frame forward of LBP. Example in an
			// AP-based list with LBP 200: frames 240 at 195 and 250 at 205 give frame 245.0 at
			// 200.
			if (fpIndex == -1 && distance > lbp) {
				Frame frame = new Frame();
				float x1 = ((Frame) frameList.get(i - 1)).getDistance();
				float y1 = Float.valueOf(((Frame) frameList.get(i - 1)).getFrameNo());
				float x2 = ((Frame) frameList.get(i)).getDistance();
				float y2 = Float.valueOf(((Frame) frameList.get(i)).getFrameNo());
				result = (float) MathLibrary.linearInterpolation(x1, y1, x2, y2, lbp);
				result = (float) Math.floor(result * 10) / 10f;

				frame.setFrameNo(df3.format(result));
				frame.setDistance(convertToMidbase(isUseMidShipinFrame, lbp));
				frameList.add(i, frame);

				fpIndex = i;
				isFPSet = true;
			}

			if (isAPSet == true && isFPSet == true) {
				break;
			}
		}

		if (isFPSet == false) {
			float distance = ((Frame) frameList.get(frameCount - 1)).getDistance();
			distance = convertToAPbase(isUseMidShipinFrame, distance);
			if (distance < lbp) {
				Frame frame = new Frame();
				frame.setFrameNo(df3.format(500));
				frame.setDistance(convertToMidbase(isUseMidShipinFrame, lbp));
				frameList.add(frame);
			}
		}
	}

	/**
	 * Copies each tank's name, number, capacity, centres, maximum free-surface moment and density
	 * into Stability.tanks at the same index as in the tank list, and its aft and forward extents
	 * as distances from AP. Extents given as frame numbers go through frameToDistanceFromAP.
	 * calculateCG and calculateTorsionMoment read these extents for compartment slots below 200.
	 */
	private void getTanksInfo() {
		List TankList = sVessel.getTankList();
		boolean isUseMidShipInTankArrange = sVessel.getTableBasis().isUseMidShipInTankArrange();
		boolean isUseFrameInTankArrange = sVessel.getTableBasis().isUseFrameInTankArrange();

		for (int i = 0; i < TankList.size(); i++) {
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

			if (isUseFrameInTankArrange) {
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

	/**
	 * Converts a frame number to a distance from AP by interpolating between neighbouring frames
	 * in the vessel's frame list whose numbers enclose it; frames whose numbers do not parse are
	 * skipped. Example: frames 10 at −20 and 20 at −12 in a midship table with LBP 200 give −16
	 * for frame 15, returned as 84. With no enclosing pair the result stays −100, and in a midship
	 * table that value is shifted by LBP/2 as well.
	 */
	public float frameToDistanceFromAP(float frameNo) {
		float result = -100;
		boolean isUseMidShipInVolume = sVessel.getTableBasis().isUseMidShipInVolume();
		boolean isUseMidShipinFrame = sVessel.getTableBasis().isUseMidShipinFrame();

		int frameCount = sVessel.getFrameList().size();
		float basis = Float.valueOf(frameNo);

		// The last matching frame interval wins
		for (int i = 0; i < frameCount - 1; i++) {
			float currNo, nextNo, currDist, nextDist;
			String currFrNo = ((Frame) sVessel.getFrameList().get(i)).getFrameNo();
			String nextFrNo = ((Frame) sVessel.getFrameList().get(i + 1)).getFrameNo();
			try {
				currNo = Float.valueOf(currFrNo);
				nextNo = Float.valueOf(nextFrNo);
			} catch (Exception e) {
				continue;
			}

			currDist = ((Frame) sVessel.getFrameList().get(i)).getDistance();
			nextDist = ((Frame) sVessel.getFrameList().get(i + 1)).getDistance();
			if (currNo <= basis && basis <= nextNo) {
				result = (float) MathLibrary.linearInterpolation(currNo, currDist, nextNo, nextDist, basis);
			}
		}

		if (isUseMidShipinFrame == false) {
			return result;
		}

		result = convertToAPbase(true, result);
		return result;
	}

	/**
	 * Handles a change in one bay: recomputes that bay's cargo, reruns calculateAll, fires the
	 * stability event, then reruns lashing and finally visibility. Lashing comes after
	 * calculateAll because it is handed the freshly computed Stability.GM.
	 */
	public void calBayUpdate(Bay sBay, boolean Mode) {
		cntrVCGPercent = (float) 45.00;

		// calculateAll's setBasicData runs calculateCargo again for every bay, this one included.
		aCommon.calculateCargo(sVessel, cntrVCGPercent, sBay.getBayIdx());

		calculateAll();
		myStability = StabilityManager.getStabilityData();
		myStability.occurCalStabilityEvent();

		// A "GL" lashing classification uses the GL lashing calculator; any other value uses
		// calLashing through RecalLashing.
		if ("GL".equals(OasisDataManager.getMyVessel().getLashingDTO().getClassification())) {
			myGLlashing = StabilityManager.getcalGLlashing();
			myGLlashing.calGLlashingMain();
		} else {
			mycalLashing = StabilityManager.getcalLashing();
			mycalLashing.RecalLashing(Stability.GM, true);
		}

		mycalVisibility = StabilityManager.getcalVisibility();
		mycalVisibility.calVisibilityMain();

	}

	/**
	 * Runs the full recalculation in dependency order. clearIntegratedWeight rebuilds the frame
	 * table with empty weights; setBasicData and setSEData load tank, cargo and table-range data;
	 * the lightweight and deadweight steps and calculateCG fill the compartments and spread their
	 * weights over the frames. calculateHydro needs displacement and LCG from calculateCG and sets
	 * drafts, trim and GM. The flooding angle must exist before calculateIntactStability reads it,
	 * and strength and torsion use the drafts and frame weights made before them.
	 */
	private void calculateAll() {
		clearIntegratedWeight();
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
		if (OasisDataManager.isOldLogic() == false) {
			calculateLongitudinalStrength();
		}
		calculateTorsionMoment();
		calcluateWhetherCriteria();
	}

	/**
	 * Looks up the flooding angle in the vessel's flood-angle table, keyed by equivalent draft or
	 * by density-corrected displacement as the table basis says, and interpolates between the row
	 * found and the row before it. A table of exactly one row sets 40 and returns.
	 */
	private void calculateDownFlooding() {
		boolean isUseDraftInDownFlooding = sVessel.getTableBasis().isUseDraftInDownFlooding();
		float basisValue;
		if (isUseDraftInDownFlooding) {
			basisValue = Stability.draftEQ;
		} else {
			basisValue = Stability.displacementInSG;
		}
		int low = 0;
		int high = sVessel.getFloodAngles().size() - 1;
		if (high == 0) {
			Stability.floodingAngle = 40.0f;
			return;
		}
		int mid, resultIndex = 0, prevIndex = 0;
		float comparedValue;

		// Binary search over the basis column, which must be ascending. It stops on an exact
		// match, or as soon as the value lies below the row at low or above the row at high.
		// Example: keys 8, 10, 12, 14 and draft 11 give mid 1 and low 2, and 11 < 12 stops with
		// resultIndex 2, so rows 1 and 2 are interpolated.
		while (low <= high) {
			mid = (low + high) / 2;
			comparedValue = ((DownFloodingAngle) sVessel.getFloodAngles().get(mid)).getBasisValue();
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			} else if (comparedValue < basisValue) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
			if (basisValue < ((DownFloodingAngle) sVessel.getFloodAngles().get(low)).getBasisValue()) {
				resultIndex = low;
				break;
			} else if (basisValue > ((DownFloodingAngle) sVessel.getFloodAngles().get(high)).getBasisValue()) {
				resultIndex = mid;
				break;
			}
		}

		// The row before the result is the lower bracket; at row 0 both brackets are row 0.
		prevIndex = resultIndex - 1;
		if (prevIndex < 0) {
			prevIndex = 0;
		}

		if (sVessel.getFloodAngles().size() == 0) {
			return;
		}
		if (prevIndex >= 0 && resultIndex >= 0) {
			float x1 = ((DownFloodingAngle) sVessel.getFloodAngles().get(prevIndex)).getBasisValue();
			float x2 = ((DownFloodingAngle) sVessel.getFloodAngles().get(resultIndex)).getBasisValue();
			float y1 = ((DownFloodingAngle) sVessel.getFloodAngles().get(prevIndex)).getFloodingAngel();
			float y2 = ((DownFloodingAngle) sVessel.getFloodAngles().get(resultIndex)).getFloodingAngel();
			float result = calCommon.linearInterpolation(x1, y1, x2, y2, basisValue);
			Stability.floodingAngle = result;
		} else {
			return;
		}
	}

	/**
	 * Only creates a fresh WeatherCriteriaObject, which getWhetherCriteriaObj returns.
	 */
	private void calcluateWhetherCriteria() {
		weatherCriteria = new WeatherCriteriaObject();
	}

	/**
	 * Interpolates the minimum-GM table at the mid draft or at the density-corrected displacement,
	 * sets isStableMinGm from it, and computes the rolling period as 2·c·B/√GM with c = 0.373 +
	 * 0.023·B/d − 0.043·LBP/100, where d is mid draft minus keel depth. Example: B 32, d 10 and
	 * LBP 200 give c ≈ 0.3606, and GM 1.44 gives 2 × 0.3606 × 32 / 1.2 ≈ 19.2.
	 */
	private void calculateRollingPeriod() {

		float b = sVessel.getPVesselDTO().getWidth();
		float d = Stability.draftMid - sVessel.getPVesselDTO().getKeelDepth();
		float c = (float) (0.373 + 0.023 * (b / d) - 0.043 * (sVessel.getPVesselDTO().getLbp() / 100));
		// With an empty table neither isStableMinGm nor the rolling period is updated.
		if (sVessel.getMinGmList().size() == 0) {
			return;
		}
		// x is preset to −1 so that a one-row table, which findMinGmIndex returns from without
		// searching, is detected and the method stops.
		x = -1;
		if (sVessel.getTableBasis().isUseDispInMinGM()) {
			findMinGmIndex(Stability.displacementInSG);
		} else {
			findMinGmIndex(Stability.draftMid);
		}
		if (x < 0) {
			return;
		}
		// The getDraft column is the lookup key in both modes, also when the basis is
		// displacement.
		float x1 = ((MinGm) sVessel.getMinGmList().get(zz)).getDraft();
		float x2 = ((MinGm) sVessel.getMinGmList().get(x)).getDraft();
		float basis, y1, y2;
		if (sVessel.getTableBasis().isUseDispInMinGM()) {
			basis = Stability.displacementInSG;
		} else {
			basis = Stability.draftMid;
		}
		y1 = ((MinGm) sVessel.getMinGmList().get(zz)).getGm();
		y2 = ((MinGm) sVessel.getMinGmList().get(x)).getGm();
		float result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		// With the GM flag the table value is a required GM and the check passes when GM exceeds
		// it, e.g. required 1.2 with GM 1.5 passes; otherwise the value is a limiting KG and the
		// check passes only when KG is below it. Equality fails in both modes.
		if (sVessel.getTableBasis().isUseGmInMinGM()) {
			if (Stability.GM <= result) {
				isStableMinGm = false;
			} else {
				isStableMinGm = true;
			}
		} else {
			if (Stability.KG >= result) {
				isStableMinGm = false;
			} else {
				isStableMinGm = true;
			}
		}

		// A zero or negative GM has no real square root, so the period is reported as 0.
		if (Stability.GM > 0) {
			Stability.rollingPeriod = (float) (2 * c * b / Math.sqrt(Stability.GM));
		} else {
			Stability.rollingPeriod = 0;
		}

	}

	/**
	 * Same bracketing binary search as findHydroIndex, over the draft column of the minimum-GM
	 * table, with the results left in zz and x. A one-row table leaves both unchanged.
	 */
	private void findMinGmIndex(float basisValue) {
		int low = 0;
		int high = sVessel.getMinGmList().size() - 1;
		if (high == 0) {
			return;
		}
		int mid, resultIndex = 0, prevIndex = 0;
		float comparedValue;

		while (low <= high) {
			mid = (low + high) / 2;
			comparedValue = ((MinGm) sVessel.getMinGmList().get(mid)).getDraft();
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			} else if (comparedValue < basisValue) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
			if (basisValue < ((MinGm) sVessel.getMinGmList().get(low)).getDraft()) {
				resultIndex = low;
				break;
			} else if (basisValue > ((MinGm) sVessel.getMinGmList().get(high)).getDraft()) {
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
	 * Empties the per-frame weights by rebuilding the whole frame table, which also re-reads the
	 * check-frame limits and the AP and FP indices.
	 */
	private void clearIntegratedWeight() {
		getFrameTableData();

	}

	/**
	 * Loads the current tank contents and constant tanks through aCommon, then recomputes the
	 * cargo of each bay index below getMaxBay with cntrVCGPercent 45, before calculateCG sums the
	 * compartments.
	 */
	private void setBasicData() {

		aCommon.getTankData(sVessel); // 현재 탱크데이터 가져오기

		aCommon.getConstantTankData(sVessel);

		cntrVCGPercent = (float) 45.00;

		for (int i = 0; i < sVessel.getDVesselDTO().getMaxBay(); i++) {
			aCommon.calculateCargo(sVessel, cntrVCGPercent, i);
		}

	}

	/**
	 * Builds the heeling-moment curve heem by summing, at each frame, the weight lying aft of that
	 * frame times its compartment's TCG, using divideItem for compartments the frame cuts. The
	 * torsion curve torq subtracts lastTm × distance / LOA at each frame: with lastTm 500, LOA 250
	 * and a frame at 100, 200 is subtracted. Percentages of the torsion limits, the largest values
	 * at check frames, the critical seagoing percentage and the scale value tint follow.
	 */
	private void calculateTorsionMoment() {
		// Torsion moment
		int frameCount = Stability.frames.size();
		boolean isUseMidShipInStowageLCG = sVessel.getTableBasis().isUseMidShipInStowageLCG();
		boolean isUseMidShipInVolume = sVessel.getTableBasis().isUseMidShipInVolume();

		if (frameCount == 0) {
			return;
		}

		for (int k = 0; k < frameCount; k++) {
			Stability.frames.get(k).torsionMoment = 0;
		}
		Stability.heem.clear();
		Stability.torq.clear();
		Stability.torsionMomentPercentSeagoing.clear();
		Stability.torsionMomentPercentHarbour.clear();

		float fwdDistFromAP, aftDistFromAP, lcgFromAP;
		List TankList = sVessel.getTankList();
		aftDistFromAP = 0;
		fwdDistFromAP = 0;
		// Slots 0–199 are tanks with extents from Stability.tanks; slots 200–599 are container
		// slots of bay (i − 200) mod 200, spanning cntrlen on each side of the LCG. Slots 600 and
		// 601 are left out of the torsion sum.
		for (int i = 0; i < 600; i++) {
			if (i < 200) {
				aftDistFromAP = Stability.tanks[i].startPositionFromAP;
				fwdDistFromAP = Stability.tanks[i].endPositionFromAP;
				lcgFromAP = convertToAPbase(isUseMidShipInVolume, Stability.comparts[i].lcg);
			} else {
				int bay = (i - 200) % 200;
				if (bay < sVessel.getDVesselDTO().getMaxBay()) {
					Bay BayCust = (Bay) sVessel.getBayList().get(bay);
					if ("40".equals(BayCust.getBaySize())) {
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

			// A fresh item and halves are made per frame because divideItem fills the AP and FP
			// halves in place.
			for (int j = 0; j < frameCount; j++) {
				WeightDistribute tempWeightItem = new WeightDistribute();
				tempWeightItem.setWeight(Stability.comparts[i].weight);
				tempWeightItem.setAftDist(aftDistFromAP);
				tempWeightItem.setFwdDist(fwdDistFromAP);
				tempWeightItem.setLcg(lcgFromAP);

				WeightDistribute APSideItem = new WeightDistribute();
				WeightDistribute FPSideItem = new WeightDistribute();

				float distance = Stability.frames.get(j).frameDistanceFromAP;

				divideItem(tempWeightItem, distance, APSideItem, FPSideItem);

				// Only the AP-side weight counts, so each frame accumulates the moment of
				// everything aft of it.
				float weightMoment = APSideItem.getWeight() * Stability.comparts[i].tcg;
				Stability.frames.get(j).torsionMoment += weightMoment;
			}
		}

		for (int i = 0; i < frameCount; i++) {
			Stability.heem.add(Stability.frames.get(i).torsionMoment);
		}
		float torsionMomentArea = 0;
		float lastTm;
		float torsionMoment;
		float distance;
		int chkFrameCount = sVessel.getCheckFrameList().size();

		int count = 0;
		for (int i = 0; i < frameCount; i++) {
			torsionMoment = Stability.frames.get(i).torsionMoment;
			lastTm = Stability.frames.get(frameCount - 1).torsionMoment;
			distance = Stability.frames.get(i).frameDistanceFromAP;

			float loa = sVessel.getPVesselDTO().getLoa();
			float tmAllowableSeagoing = 0, tmAllowableHarbour = 0;
			// A zero LOA would divide by zero, so torsion is reported as 0.
			if (loa == 0) {
				torsionMoment = 0;
			} else {
				torsionMoment -= lastTm * distance / loa;
			}
			Stability.torq.add(torsionMoment);

			float seagoingTM = 0;
			float haerbourTM = 0;
			// Percentages are computed only where the frame has a positive seagoing positive
			// limit; the sign of the moment picks the positive or negative limits, and the result
			// keeps its sign, e.g. 3000 against a limit of 6000 gives 50.
			if (Stability.frames.get(i).allowableTMSeaPos > 0) {
				if (torsionMoment >= 0) {
					tmAllowableSeagoing = Stability.frames.get(i).allowableTMSeaPos;
					tmAllowableHarbour = Stability.frames.get(i).allowableTMHbrPos;
				} else {
					tmAllowableSeagoing = Stability.frames.get(i).allowableTMSeaNeg;
					tmAllowableHarbour = Stability.frames.get(i).allowableTMHbrNeg;
				}
				seagoingTM = torsionMoment / tmAllowableSeagoing * 100;
				haerbourTM = torsionMoment / tmAllowableHarbour * 100;
			}

			Stability.torsionMomentPercentSeagoing.add(seagoingTM);
			Stability.torsionMomentPercentHarbour.add(haerbourTM);
		}

		Stability.maxTorsionMoment = 0;
		Stability.maxHeelingMoment = 0;
		// The largest torsion and heeling moments are searched among check frames only, by
		// absolute value, keeping the sign of the value found.
		for (int i = 0; i < frameCount; i++) {
			if (Stability.frames.get(i).isCheckFrame) {
				if (Math.abs(Stability.maxTorsionMoment) < Math.abs((Float) Stability.torq.get(i))) {
					Stability.maxTorsionMoment = (Float) Stability.torq.get(i);
					Stability.maxTorsionFrameIndex = i;
					Stability.maxTorsionFrameDistance = Stability.frames.get(i).frameDistanceFromAP;
				}
				if (Math.abs(Stability.maxHeelingMoment) < Math.abs((Float) Stability.heem.get(i))) {
					Stability.maxHeelingMoment = (Float) Stability.heem.get(i);
					Stability.maxHeelingFrameIndex = i;
					Stability.maxHeelingFrameDistance = Stability.frames.get(i).frameDistanceFromAP;
				}
			}
		}

		Stability.ciriticalTorsionMoment = 0;
		// The critical torsion percentage is the largest signed seagoing percentage over all
		// frames, not just check frames, and stays 0 when none is positive.
		for (int i = 0; i < Stability.torsionMomentPercentSeagoing.size(); i++) {
			float percent = (Float) Stability.torsionMomentPercentSeagoing.get(i);
			if (Stability.ciriticalTorsionMoment < percent) {
				Stability.ciriticalTorsionMoment = percent;
			}
		}
		Stability.tint = calCommon.GetFixNumber((Math.abs(Stability.maxTorsionMoment) / 1.5f + 1000) / 1000) * 1000f;
	}

	/**
	 * Chooses between two methods. With S-values as the bonjean basis, calculateStrengthBySValue
	 * works from check-frame tables; otherwise buoyancy is built from bonjean curves, deviations
	 * are applied and shear and bending are summed from AP. At least three frames are needed
	 * because SIM58 is fed three consecutive frames. calculateCritical runs after either method.
	 */
	private void calculateLongitudinalStrength() {
		boolean isUseSvalueInBonjean = sVessel.getTableBasis().isUseSvalueInBonjean();
		int frameCount = Stability.frames.size();

		if (frameCount < 3) {
			return;
		}

		if (isUseSvalueInBonjean == false) {
			// Without bonjean data, or when getBonjean finds no usable station areas, the shear
			// and bending lists from the previous pass are kept.
			if (isValidBonjean() == false) {
				return;
			}
			getBonjean();

			if (isExistValidBonjean == false) {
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
	 * True when the vessel has at least one bonjean entry, found by counting the entry set.
	 */
	public boolean isValidBonjean() {

		Set set = sVessel.getBonjeans().entrySet();
		Iterator it = set.iterator();
		int count = 0;
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			count++;
		}
		if (count == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Finds, among check frames from index 1 on, the largest absolute shear and bending and the
	 * largest seagoing percentages, then derives the scale values sint and bint. The scale takes
	 * the larger of the largest force and the largest allowable, divides by 6000 and rounds up:
	 * shear 14500 with allowable 12000 gives 2.42, rounded to 3, so sint is 3000; an allowable of
	 * exactly 12000 alone gives 2 and sint 2000.
	 */
	private void calculateCritical() {

		// Without positive GM the previous maxima and scale values are kept.
		if (Stability.GM <= 0) {
			return;
		}

		int frameCount = Stability.frames.size();
		float maxSF = Math.abs((Float) Stability.shearForce.get(0));
		float maxBM = Math.abs((Float) Stability.bendingMoment.get(0));
		float maxSFIndex = 0, maxBMIndex = 0;

		float criticalSF = 0, criticalBM = 0;
		float criticalSFIndex = 0, criticalBMIndex = 0;
		float maxAllowableSF = 0, maxAllowableBM = 0;
		float currAllowableSF = 0, currAllowableBM = 0;
		float currSF = 0, currBM = 0;

		for (int i = 1; i < frameCount; i++) {
			if (Stability.frames.get(i).isCheckFrame) {
				currSF = Math.abs((Float) Stability.shearForce.get(i));
				if (maxSF < currSF) {
					maxSF = currSF;
					maxSFIndex = i;
				}

				currBM = Math.abs((Float) Stability.bendingMoment.get(i));
				if (maxBM < currBM) {
					maxBM = currBM;
					maxBMIndex = i;
				}

				currSF = Math.abs((Float) Stability.shearForcePercentSeagoing.get(i));
				if (criticalSF < currSF) {
					criticalSF = currSF;
					criticalSFIndex = i;
				}

				currBM = Math.abs((Float) Stability.bendingMomentPercentSeagoing.get(i));
				if (criticalBM < currBM) {
					criticalBM = currBM;
					criticalBMIndex = i;
				}

				currAllowableSF = Math.abs(Stability.frames.get(i).allowableSFSeaPos);
				if (maxAllowableSF < currAllowableSF) {
					maxAllowableSF = currAllowableSF;
				}

				currAllowableBM = Math.abs(Stability.frames.get(i).allowableBMSeaPos);
				if (maxAllowableBM < currAllowableBM) {
					maxAllowableBM = currAllowableBM;
				}
			}
		}

		Stability.maxShearForce = (Float) Stability.shearForce.get((int) maxSFIndex);
		Stability.maxBendingMoment = (Float) Stability.bendingMoment.get((int) maxBMIndex);
		Stability.maxShearForceFrameIndex = maxSFIndex;
		Stability.maxBendingFrameIndex = maxBMIndex;

		// The critical shear and bending reported are the signed values at the frames with the
		// highest seagoing percentage, not the percentages themselves.
		Stability.ciriticalShearForce = (Float) Stability.shearForce.get((int) criticalSFIndex);
		Stability.ciriticalBendingMoment = (Float) Stability.bendingMoment.get((int) criticalBMIndex);
		Stability.ciriticalShearForceFrameIndex = criticalSFIndex;
		Stability.ciriticalBendingFrameIndex = criticalBMIndex;

		float maxSFValue;

		if (Math.abs(Stability.maxShearForce) > maxAllowableSF) {
			maxSFValue = Math.abs(Stability.maxShearForce / 6000);
		} else {
			maxSFValue = Math.abs(maxAllowableSF / 6000);
		}

		float sfRatio = 1;
		// Rounds up to a whole number; a value that is already whole is kept.
		if (maxSFValue > (int) maxSFValue) {
			maxSFValue = (int) maxSFValue + 1;
			sfRatio *= maxSFValue;
		} else {
			sfRatio *= maxSFValue;
		}

		Stability.sint = sfRatio * 1000;

		float maxBMValue;
		if (Math.abs(Stability.maxBendingMoment) > maxAllowableBM) {
			maxBMValue = Math.abs(Stability.maxBendingMoment / 6000);
		} else {
			maxBMValue = Math.abs(maxAllowableBM / 6000);
		}

		float bmRatio = 1;
		if (maxBMValue > (int) maxBMValue) {
			maxBMValue = (int) maxBMValue + 1;
			bmRatio *= maxBMValue;
		} else {
			bmRatio *= maxBMValue;
		}
		Stability.bint = bmRatio * 1000;
	}

	/**
	 * Shear at each frame is cumulative weight minus cumulative buoyancy from AP, less a straight
	 * line that removes the residual at the last frame, plus the frame's shear deviation. Bending
	 * adds SIM58 increments over consecutive frame triples and is corrected the same way, then
	 * gets the bending deviation. Example: a residual of 200 over 250 between first and last
	 * frames gives 0.8 per unit, so a frame 125 from the first has 100 subtracted.
	 */
	private void calculateStrengthByAP() {
		int frameCount = Stability.frames.size();
		float shearForceFromAP, bendingMoment = 0, BendingMomentFactor;
		float bmPercentSeagoing = 0, bmPercentHarbour = 0;

		// Frames must already hold cumulative weight from integrateWeight and cumulative buoyancy
		// from integrateBuoyancy.
		float frameWeight = Stability.frames.get(frameCount - 1).weight;
		float frameBuoyancy = Stability.frames.get(frameCount - 1).buoyancy;
		shearForceFromAP = frameWeight - frameBuoyancy;
		float firstFramePos = Stability.frames.get(0).frameDistanceFromAP;
		float lastFramePos = Stability.frames.get(frameCount - 1).frameDistanceFromAP;
		float shearForceFactor = shearForceFromAP / (lastFramePos - firstFramePos);
		float currentFramePos, shearForcePercentSeagoing, shearForcePercentHarbour, shearForce;

		Stability.shearForce.clear();
		Stability.shearForcePercentSeagoing.clear();
		Stability.shearForcePercentHarbour.clear();
		Stability.bendingMoment.clear();
		Stability.bendingMomentPercentSeagoing.clear();
		Stability.bendingMomentPercentHarbour.clear();

		float sfDev = 0, bmDev = 0;
		for (int i = 0; i < frameCount; i++) {
			currentFramePos = Stability.frames.get(i).frameDistanceFromAP;
			sfDev = Stability.frames.get(i).shearForceDev;
			frameWeight = Stability.frames.get(i).weight;
			frameBuoyancy = Stability.frames.get(i).buoyancy;
			shearForceFromAP = frameWeight - frameBuoyancy;
			float correctedShearForceFromAP = shearForceFromAP
					- shearForceFactor * (currentFramePos - firstFramePos);

			shearForcePercentSeagoing = 0;
			shearForcePercentHarbour = 0;
			shearForce = correctedShearForceFromAP + sfDev;

			float allowableSF;
			// A positive seagoing positive limit marks a frame as checked; the force's sign picks
			// the positive or negative limits and the percentage is absolute, so −8000 against a
			// limit of 10000 gives 80.
			if (Stability.frames.get(i).allowableSFSeaPos > 0) {
				if (shearForce > 0) {
					allowableSF = Stability.frames.get(i).allowableSFSeaPos;
				} else {
					allowableSF = Stability.frames.get(i).allowableSFSeaNeg;
				}
				shearForcePercentSeagoing = Math.abs(shearForce / allowableSF * 100);

				if (shearForce > 0) {
					allowableSF = Stability.frames.get(i).allowableSFHbrPos;
				} else {
					allowableSF = Stability.frames.get(i).allowableSFHbrNeg;
				}
				shearForcePercentHarbour = Math.abs(shearForce / allowableSF * 100);
			}
			Stability.shearForce.add(shearForce);
			Stability.shearForcePercentSeagoing.add(shearForcePercentSeagoing);
			Stability.shearForcePercentHarbour.add(shearForcePercentHarbour);
		}

		bmDev = 0;
		bmPercentSeagoing = 0;
		bmPercentHarbour = 0;
		// The first SIM58 call, with true, covers frames 0 to 2; its result is stored as frame 1's
		// moment and frame 0 gets 0.
		bendingMoment = calCommon.SIM58(true, Stability.frames.get(0).frameDistanceFromAP,
				Stability.frames.get(1).frameDistanceFromAP, Stability.frames.get(2).frameDistanceFromAP,
				(Float) Stability.shearForce.get(0), (Float) Stability.shearForce.get(1),
				(Float) Stability.shearForce.get(2));

		float bm = bendingMoment + bmDev;
		Stability.bendingMoment.add(0.0f);
		Stability.bendingMoment.add(bm);

		float allowableBM;
		if (Stability.frames.get(1).allowableBMSeaPos > 0) {
			if (bm > 0) {
				allowableBM = Stability.frames.get(1).allowableBMSeaPos;
			} else {
				allowableBM = Stability.frames.get(1).allowableBMSeaNeg;
			}
			bmPercentSeagoing = Math.abs(bm / allowableBM * 100);
			if (bm > 0) {
				allowableBM = Stability.frames.get(1).allowableBMHbrPos;
			} else {
				allowableBM = Stability.frames.get(1).allowableBMHbrNeg;
			}
			bmPercentHarbour = Math.abs(bm / allowableBM * 100);
		}
		Stability.bendingMomentPercentSeagoing.add(0.0f);
		Stability.bendingMomentPercentSeagoing.add(bmPercentSeagoing);

		Stability.bendingMomentPercentHarbour.add(0.0f);
		Stability.bendingMomentPercentHarbour.add(bmPercentHarbour);

		// Each later frame adds the increment over the triple ending at it to the previous frame's
		// moment.
		for (int i = 2; i < frameCount; i++) {
			bmPercentSeagoing = 0;
			bmPercentHarbour = 0;

			bendingMoment = calCommon.SIM58(false, Stability.frames.get(i - 2).frameDistanceFromAP,
					Stability.frames.get(i - 1).frameDistanceFromAP, Stability.frames.get(i).frameDistanceFromAP,
					(Float) Stability.shearForce.get(i - 2), (Float) Stability.shearForce.get(i - 1),
					(Float) Stability.shearForce.get(i));

			bm = (Float) Stability.bendingMoment.get(i - 1) + bendingMoment;
			if (Stability.frames.get(i).allowableBMSeaPos > 0) {
				if (bm > 0) {
					allowableBM = Stability.frames.get(i).allowableBMSeaPos;
				} else {
					allowableBM = Stability.frames.get(i).allowableBMSeaNeg;
				}
				bmPercentSeagoing = Math.abs(bm / allowableBM * 100);

				if (bm > 0) {
					allowableBM = Stability.frames.get(i).allowableBMHbrPos;
				} else {
					allowableBM = Stability.frames.get(i).allowableBMHbrNeg;
				}
				bmPercentHarbour = Math.abs(bm / allowableBM * 100);
			}

			Stability.bendingMoment.add(bm);
			Stability.bendingMomentPercentSeagoing.add(bmPercentSeagoing);
			Stability.bendingMomentPercentHarbour.add(bmPercentHarbour);
		}
		int bmCount = Stability.bendingMoment.size();
		float bmFromAP, correctedBendingMomentFromAP;

		bmFromAP = (Float) Stability.bendingMoment.get(bmCount - 1);
		// Same straight-line closing correction as for shear, scaled by the last raw moment.
		BendingMomentFactor = bmFromAP / (lastFramePos - firstFramePos);

		for (int i = 0; i < bmCount; i++) {
			bmFromAP = (Float) Stability.bendingMoment.get(i);
			currentFramePos = Stability.frames.get(i).frameDistanceFromAP;
			correctedBendingMomentFromAP = bmFromAP
					- BendingMomentFactor * (currentFramePos - firstFramePos);
			bmDev = Stability.frames.get(i).bendingMomentDev;
			correctedBendingMomentFromAP += bmDev;

			Stability.bendingMoment.set(i, correctedBendingMomentFromAP);

			// Percentages are recomputed from the corrected moment; frames without a positive
			// seagoing limit keep the first-pass values.
			if (Stability.frames.get(i).allowableBMSeaPos > 0) {
				float allowBM;
				if (correctedBendingMomentFromAP > 0) {
					allowBM = Stability.frames.get(i).allowableBMSeaPos;
				} else {
					allowBM = Stability.frames.get(i).allowableBMSeaNeg;
				}
				bmPercentSeagoing = Math.abs(correctedBendingMomentFromAP / allowBM * 100);
				Stability.bendingMomentPercentSeagoing.set(i, bmPercentSeagoing);

				if (correctedBendingMomentFromAP > 0) {
					allowBM = Stability.frames.get(i).allowableBMHbrPos;
				} else {
					allowBM = Stability.frames.get(i).allowableBMHbrNeg;
				}
				bmPercentHarbour = Math.abs(correctedBendingMomentFromAP / allowBM * 100);
				Stability.bendingMomentPercentHarbour.set(i, bmPercentHarbour);
			}
		}
	}

	/**
	 * Sets shear and bending deviations on check frames from the vessel's deviation map, keyed by
	 * displacements formatted to one decimal, then spreads them to all frames through
	 * calculateFrameDev. With one entry only an exact key match is used; with several, an exact
	 * match is used if present, else the two consecutive keys bracketing the displacement, so keys
	 * must be ascending. Example: keys 40000.0 and 50000.0 with displacement 45000 skip the first
	 * key, since 45000 < 40000 fails, and bracket on the second.
	 */
	private void calculateStrengthDev() {
		LinkedHashMap<String, ArrayList> devMap = sVessel.getDeviationMap();
		if (devMap.size() == 0) {
			return;
		}
		float currentDisplacement = Stability.displacementInSG;
		ArrayList<DeviationStrength> devList = new ArrayList<DeviationStrength>();
		String keyValue = "";
		if (devMap.size() == 1) {
			keyValue = df1.format(currentDisplacement);

			devList = devMap.get(keyValue);
			if (devList == null) {
				return;
			}

			setDevToCheckFrames(devList);

			calculateFrameDev();
			return;
		}

		keyValue = df1.format(currentDisplacement);
		Iterator keyData = devMap.keySet().iterator();
		String curDisplacement;

		while (keyData.hasNext()) {
			curDisplacement = (String) keyData.next();
			if (curDisplacement.equals(keyValue)) {
				devList = devMap.get(keyValue);
				if (devList == null) {
					return;
				}
				setDevToCheckFrames(devList);
				calculateFrameDev();
				return;
			}
		}

		float prevDisp = 0, nextDisp = 0;
		keyData = devMap.keySet().iterator();
		while (keyData.hasNext()) {
			curDisplacement = (String) keyData.next();
			nextDisp = Float.parseFloat(curDisplacement);
			if (prevDisp < currentDisplacement && currentDisplacement < nextDisp) {
				ArrayList<DeviationStrength> prevList = devMap.get(df1.format(prevDisp));
				ArrayList<DeviationStrength> nextList = devMap.get(df1.format(nextDisp));

				// If either bracketing list is missing, the spread still runs with whatever
				// deviations the check frames already hold.
				if (prevList != null && nextList != null) {
					setInterpolatedDevToFrames(prevDisp, prevList, nextDisp, nextList);
				}
				calculateFrameDev();
				return;
			}
			prevDisp = nextDisp;
		}
	}

	/**
	 * Spreads check-frame deviations to every frame by distance: rising from 0 at the first frame
	 * to the first check frame, between consecutive check frames, and falling to 0 at the last
	 * frame. At least one check frame must exist, since the first and last entries of the index
	 * list are read. Example: check frames at 50 with deviation 100 and at 70 with 140 give 120 at
	 * a frame at 60.
	 */
	private void calculateFrameDev() {
		int size = Stability.frames.size();
		int firstChkFrm = 0, lastChkFrm = 0;
		float sfValue = 0, bmValue = 0;
		ArrayList<Integer> chkFrameIdx = new ArrayList<Integer>();
		for (int i = 0; i < size; i++) {
			if (Stability.frames.get(i).isCheckFrame == true) {
				chkFrameIdx.add(i);
			}
		}
		firstChkFrm = chkFrameIdx.get(0);
		lastChkFrm = chkFrameIdx.get(chkFrameIdx.size() - 1);

		for (int i = 0; i < size; i++) {
			if (Stability.frames.get(i).frameDistanceFromAP < Stability.frames.get(firstChkFrm).frameDistanceFromAP) {
				sfValue = (float) MathLibrary.linearInterpolation(Stability.frames.get(0).frameDistanceFromAP, 0,
						Stability.frames.get(firstChkFrm).frameDistanceFromAP,
						Stability.frames.get(firstChkFrm).shearForceDev, Stability.frames.get(i).frameDistanceFromAP);
				bmValue = (float) MathLibrary.linearInterpolation(Stability.frames.get(0).frameDistanceFromAP, 0,
						Stability.frames.get(firstChkFrm).frameDistanceFromAP,
						Stability.frames.get(firstChkFrm).bendingMomentDev,
						Stability.frames.get(i).frameDistanceFromAP);
			} else if (Stability.frames.get(i).frameDistanceFromAP >= Stability.frames.get(lastChkFrm).frameDistanceFromAP) {
				sfValue = (float) MathLibrary.linearInterpolation(Stability.frames.get(lastChkFrm).frameDistanceFromAP,
						Stability.frames.get(lastChkFrm).shearForceDev,
						Stability.frames.get(size - 1).frameDistanceFromAP, 0,
						Stability.frames.get(i).frameDistanceFromAP);
				bmValue = (float) MathLibrary.linearInterpolation(Stability.frames.get(lastChkFrm).frameDistanceFromAP,
						Stability.frames.get(lastChkFrm).bendingMomentDev,
						Stability.frames.get(size - 1).frameDistanceFromAP, 0,
						Stability.frames.get(i).frameDistanceFromAP);
			} else {
				int chkSize = chkFrameIdx.size();
				for (int j = 0; j < chkSize - 1; j++) {
					int prev = chkFrameIdx.get(j);
					int next = chkFrameIdx.get(j + 1);
					if (Stability.frames.get(prev).frameDistanceFromAP <= Stability.frames
							.get(i).frameDistanceFromAP
							&& Stability.frames.get(i).frameDistanceFromAP < Stability.frames
									.get(next).frameDistanceFromAP) {
						sfValue = (float) MathLibrary.linearInterpolation(
								Stability.frames.get(prev).frameDistanceFromAP,
								Stability.frames.get(prev).shearForceDev,
								Stability.frames.get(next).frameDistanceFromAP,
								Stability.frames.get(next).shearForceDev,
								Stability.frames.get(i).frameDistanceFromAP);
						bmValue = (float) MathLibrary.linearInterpolation(
								Stability.frames.get(prev).frameDistanceFromAP,
								Stability.frames.get(prev).bendingMomentDev,
								Stability.frames.get(next).frameDistanceFromAP,
								Stability.frames.get(next).bendingMomentDev,
								Stability.frames.get(i).frameDistanceFromAP);
					}
				}
			}
			Stability.frames.get(i).shearForceDev = sfValue;
			Stability.frames.get(i).bendingMomentDev = bmValue;
		}
	}

	/**
	 * Interpolates each deviation row between the two bracketing displacements and writes it onto
	 * the check frame whose name matches that row's frame number, e.g. 100 at 40000 and 140 at
	 * 50000 give 120 at 45000. Rows are paired by position, so both lists must hold the same
	 * frames in the same order; prevList's size sets the count.
	 */
	private void setInterpolatedDevToFrames(float prevDisp, ArrayList<DeviationStrength> prevList, float nextDisp,
			ArrayList<DeviationStrength> nextList) {

		int size = prevList.size();
		float currentDisp = Stability.displacementInSG;
		float sfPrevDev, bmPrevDev, sfNextDev, bmNextDev, sfDev, bmDev;

		for (int i = 0; i < size; i++) {
			sfPrevDev = prevList.get(i).getSfDeviation();
			bmPrevDev = prevList.get(i).getBmDeviation();

			sfNextDev = nextList.get(i).getSfDeviation();
			bmNextDev = nextList.get(i).getBmDeviation();

			sfDev = (float) MathLibrary.linearInterpolation(prevDisp, sfPrevDev, nextDisp, sfNextDev, currentDisp);
			bmDev = (float) MathLibrary.linearInterpolation(prevDisp, bmPrevDev, nextDisp, bmNextDev, currentDisp);

			String name = prevList.get(i).getCheckFrame().getFrameNo();
			int frmSize = Stability.frames.size();
			for (int j = 0; j < frmSize; j++) {
				if (Stability.frames.get(j).isCheckFrame) {
					String frmName = Stability.frames.get(j).name;
					if (frmName.equals(name)) {
						Stability.frames.get(j).shearForceDev = sfDev;
						Stability.frames.get(j).bendingMomentDev = bmDev;
						break;
					}
				}
			}
		}

	}

	/**
	 * Copies deviations from an exact-match list onto check frames by frame number; the first row
	 * with the frame's number wins, and check frames without a row keep their values.
	 */
	private void setDevToCheckFrames(ArrayList<DeviationStrength> devList) {
		int frmSize = Stability.frames.size();
		int size = devList.size();

		for (int i = 0; i < frmSize; i++) {
			if (Stability.frames.get(i).isCheckFrame) {
				String frmName = Stability.frames.get(i).name;

				for (int j = 0; j < size; j++) {
					String name = devList.get(j).getCheckFrame().getFrameNo();
					if (frmName.equals(name)) {
						Stability.frames.get(i).shearForceDev = devList.get(j).getSfDeviation();
						Stability.frames.get(i).bendingMomentDev = devList.get(j).getBmDeviation();
						break;
					}
				}
			}
		}
	}

	/**
	 * Chains the bonjean steps: station drafts from the AP and FP drafts, sectional areas at those
	 * drafts, cumulative buoyancy at the stations, then buoyancy at each frame.
	 * isExistValidBonjean records whether the areas could be found, and the later steps run only
	 * when they could.
	 */
	private void getBonjean() {
		calStationHeight();

		isExistValidBonjean = calStationArea();
		if (isExistValidBonjean == false) {
			return;
		}

		getStationsBuoyancy();

		integrateBuoyancy();

	}

	/**
	 * For each frame, picks the first station at or forward of it, equality judged on
	 * three-decimal strings, and evaluates LAG on that station and its two neighbours. k is held
	 * between 1 and stationCount − 2 so k − 1 and k + 1 exist. Example: stations at 0, 20, 40, 60
	 * and a frame at 25 give k 2 and use stations 20, 40 and 60.
	 */
	private void integrateBuoyancy() {
		float framePos = 0, buoyancy;
		int k = 0;
		// The frame count comes from the vessel list, which matches Stability.frames one to one
		// after getFrameTableData.
		int frameCount = sVessel.getFrameList().size();
		int stationCount = Stability.bonjeanStation.size();

		String sPos, fPos;

		for (int i = 0; i < frameCount; i++) {
			for (int j = 0; j < stationCount; j++) {
				float stationPos = Stability.bonjeanStation.get(j).getStationPositionFromAP();
				framePos = Stability.frames.get(i).frameDistanceFromAP;
				sPos = df3.format(stationPos);
				fPos = df3.format(framePos);
				if (sPos.equals(fPos)) {
					k = j;
					break;
				} else {
					if (stationPos > framePos) {
						k = j;
						break;
					}
				}
			}
			if (k < 1) {
				k = 1;
			} else if (k > stationCount - 2) {
				k = stationCount - 2;
			}

			buoyancy = calCommon.LAG(Stability.bonjeanStation.get(k - 1).getStationPositionFromAP(),
					Stability.bonjeanStation.get(k).getStationPositionFromAP(),
					Stability.bonjeanStation.get(k + 1).getStationPositionFromAP(),
					Stability.bonjeanStation.get(k - 1).getBuoyancyFromAP(),
					Stability.bonjeanStation.get(k).getBuoyancyFromAP(),
					Stability.bonjeanStation.get(k + 1).getBuoyancyFromAP(), framePos);
			Stability.frames.get(i).buoyancy = buoyancy;
		}
	}

	/**
	 * Builds cumulative buoyancy from AP at the stations: station 0 gets 0, station 1 the SIM58
	 * result over the first three stations, and each later station the previous value plus the
	 * SIM58 increment over the triple ending at it, all times seawater density. A negative total
	 * is set to 0, and that 0 is what the next station builds on.
	 */
	private void getStationsBuoyancy() {
		float waterDensity = Stability.seawaterDensity;
		float buoyancy = calCommon.SIM58(true, Stability.bonjeanStation.get(0).getStationPositionFromAP(),
				Stability.bonjeanStation.get(1).getStationPositionFromAP(),
				Stability.bonjeanStation.get(2).getStationPositionFromAP(),
				Stability.bonjeanStation.get(0).getCurrentArea(), Stability.bonjeanStation.get(1).getCurrentArea(),
				Stability.bonjeanStation.get(2).getCurrentArea());
		if (buoyancy <= 0) {
			Stability.bonjeanStation.get(1).setBuoyancyFromAP(0);
		} else {
			Stability.bonjeanStation.get(1).setBuoyancyFromAP(buoyancy * waterDensity);
		}
		Stability.bonjeanStation.get(0).setBuoyancyFromAP(0);

		for (int i = 2; i < Stability.bonjeanStation.size(); i++) {
			buoyancy = calCommon.SIM58(false, Stability.bonjeanStation.get(i - 2).getStationPositionFromAP(),
					Stability.bonjeanStation.get(i - 1).getStationPositionFromAP(),
					Stability.bonjeanStation.get(i).getStationPositionFromAP(),
					Stability.bonjeanStation.get(i - 2).getCurrentArea(),
					Stability.bonjeanStation.get(i - 1).getCurrentArea(),
					Stability.bonjeanStation.get(i).getCurrentArea());
			float buoyancyForDensity = buoyancy * waterDensity;

			float prevBuoyancy = Stability.bonjeanStation.get(i - 1).getBuoyancyFromAP();
			buoyancyForDensity = prevBuoyancy + buoyancyForDensity;
			Stability.bonjeanStation.get(i).setBuoyancyFromAP(buoyancyForDensity);

			if (buoyancyForDensity < 0f) {
				Stability.bonjeanStation.get(i).setBuoyancyFromAP(0);
			}
		}
	}

	/**
	 * For each station, turns its AP-based position back into the key form of the bonjean table
	 * (midship distance, AP distance or frame number), finds the bracketing draft rows and
	 * interpolates the sectional area at the station draft. Returns false with fewer than three
	 * stations or when a station's key has no table.
	 */
	private boolean calStationArea() {
		boolean isUseMidShipInBonjean = sVessel.getTableBasis().isUseMidShipInBonjean();
		boolean isUseFrameNoInBonjean = sVessel.getTableBasis().isUseFrameNoInBonjean();
		int size = Stability.bonjeanStation.size();

		if (size < 3) {
			return false;
		}
		for (int i = 0; i < size; i++) {
			float currentDrart = Stability.bonjeanStation.get(i).getCurrentDraft();
			float stationPositionFromAP = Stability.bonjeanStation.get(i).getStationPositionFromAP();
			float stationPos;
			// A frame-number basis takes precedence whether or not the midship flag is set.
			if (isUseMidShipInBonjean && !isUseFrameNoInBonjean) {
				stationPos = convertToMidbase(isUseMidShipInBonjean, stationPositionFromAP);
			} else if (!isUseMidShipInBonjean && !isUseFrameNoInBonjean) {
				stationPos = stationPositionFromAP;
			} else {
				stationPos = getFrameNo(stationPositionFromAP);
			}
			boolean isValid = findBonjeanIndex(i, stationPos, currentDrart);
			if (isValid == false) {
				return isValid;
			}
			int prev, next;
			prev = Stability.bonjeanStation.get(i).getPrevRowIndex();
			next = Stability.bonjeanStation.get(i).getNextRowIndex();
			// The key must match the bonjean map's string keys, which are written with three
			// decimals.
			String key = df3.format(stationPos);
			float prevDraft = ((Bonjean) sVessel.getBonjeans(key).get(prev)).getDraft();
			float nextDraft = ((Bonjean) sVessel.getBonjeans(key).get(next)).getDraft();
			float prevArea = ((Bonjean) sVessel.getBonjeans(key).get(prev)).getArea();
			float nextArea = ((Bonjean) sVessel.getBonjeans(key).get(next)).getArea();
			float resultArea = calCommon.linearInterpolation(prevDraft, prevArea, nextDraft, nextArea, currentDrart);
			Stability.bonjeanStation.get(i).setCurrentArea(resultArea);
		}
		return true;
	}

	/**
	 * Brackets the station draft in its bonjean table and stores the two row indices on the
	 * station. A draft above the last row sets both to the last row; otherwise the search runs as
	 * in findHydroIndex. Example: drafts 2, 4, 6, 8 and draft 5 give rows 1 and 2.
	 */
	private boolean findBonjeanIndex(int stationIndex, float stationPosition, float currentDrart) {
		int low = 0;
		String key = df3.format(stationPosition);
		ArrayList bonjean = sVessel.getBonjeans(key);
		if (bonjean == null) {
			return false;
		}

		int high = bonjean.size() - 1;
		int mid, resultIndex = 0, prevIndex = 0;
		float basisValue, comparedValue;
		basisValue = currentDrart;

		comparedValue = ((Bonjean) bonjean.get(high)).getDraft();
		if (basisValue > comparedValue) {
			Stability.bonjeanStation.get(stationIndex).setPrevRowIndex(high);
			Stability.bonjeanStation.get(stationIndex).setNextRowIndex(high);
			return true;
		}
		while (low <= high) {
			mid = (low + high) / 2;
			comparedValue = ((Bonjean) bonjean.get(mid)).getDraft();
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			} else if (comparedValue < basisValue) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
			if (basisValue < ((Bonjean) bonjean.get(low)).getDraft()) {
				resultIndex = low;
				break;
			} else if (basisValue > ((Bonjean) bonjean.get(high)).getDraft()) {
				resultIndex = mid;
				break;
			}
		}

		prevIndex = resultIndex - 1;
		if (prevIndex < 0) {
			prevIndex = 0;
		}
		Stability.bonjeanStation.get(stationIndex).setPrevRowIndex(prevIndex);
		Stability.bonjeanStation.get(stationIndex).setNextRowIndex(resultIndex);
		return true;
	}

	/**
	 * Rebuilds the station list from the bonjean map keys, made into AP distances, each with a
	 * draft taken on the straight line between the AP and FP drafts. Example: AP draft 9.8 at 0
	 * and FP draft 10.2 at 200 give 10.0 at a station at 100. When AP or FP was not found in the
	 * frame table, the method returns before clearing and the old station list stays.
	 */
	private void calStationHeight() {

		Set set = sVessel.getBonjeans().entrySet();
		Iterator it = set.iterator();

		if (Stability.APIndex == -1 || Stability.FPIndex == -1) {
			return;
		}
		float apDist = Stability.frames.get(Stability.APIndex).frameDistanceFromAP;
		float fpDist = Stability.frames.get(Stability.FPIndex).frameDistanceFromAP;
		float apDraft = Stability.draftAP;
		float fpDraft = Stability.draftFP;
		float stationHeight;
		boolean isUseMidShipInBonjean = sVessel.getTableBasis().isUseMidShipInBonjean();
		boolean isUseFrameNoInBonjean = sVessel.getTableBasis().isUseFrameNoInBonjean();

		Stability.bonjeanStation.clear();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			String keyValue = (String) e.getKey();
			// With a frame-number basis the key is resolved through frame names to a formatted
			// distance.
			if (isUseFrameNoInBonjean) {
				keyValue = getStationPos(keyValue);
			} else {
				float pos = Float.valueOf(keyValue);
				pos = convertToAPbase(isUseMidShipInBonjean, pos);
				keyValue = df3.format(pos);
			}

			float posFromAP = Float.valueOf(keyValue);

			stationHeight = (float) calCommon.linearInterpolation(apDist, apDraft, fpDist, fpDraft, posFromAP);
			AddSortBonjeanStation(keyValue, stationHeight);

		}

	}

	/**
	 * Inserts the station before the first one further forward, keeping the list in ascending
	 * position; a station at an equal position goes after the existing one.
	 */
	private void AddSortBonjeanStation(String keyValue, float stationHeight) {
		int stationCount = Stability.bonjeanStation.size();
		float key = Float.valueOf(keyValue), position;
		for (int i = 0; i < stationCount; i++) {
			position = Stability.bonjeanStation.get(i).getStationPositionFromAP();
			if (position > key) {
				Stability.bonjeanStation.add(i, new BonjeanStation(key, stationHeight));
				return;
			}
		}
		Stability.bonjeanStation.add(new BonjeanStation(key, stationHeight));
	}

	/**
	 * Returns the formatted AP distance of the frame whose three-decimal name equals the given
	 * number, so the number must be written in that same form to match; a blank string comes back
	 * when no frame matches.
	 */
	private String getStationPos(String frameNo) {
		int frameCount = Stability.frames.size();
		String frNo;
		for (int i = 0; i < frameCount; i++) {
			frNo = Stability.frames.get(i).name;
			if (frNo.equals(frameNo)) {
				return df3.format(Stability.frames.get(i).frameDistanceFromAP);
			}
		}
		return "";
	}

	/**
	 * Reverse lookup: the number, parsed from the name, of the frame at the given three-decimal
	 * position, or 0 when no frame sits there.
	 */
	private float getFrameNo(float stationPosition) {
		int frameCount = Stability.frames.size();
		String sPos = df3.format(stationPosition), fPos;
		float frameDistance;
		for (int i = 0; i < frameCount; i++) {
			frameDistance = Stability.frames.get(i).frameDistanceFromAP;
			fPos = df3.format(frameDistance);
			if (sPos.equals(fPos)) {
				return Float.valueOf(Stability.frames.get(i).name);
			}
		}

		return 0;
	}

	/**
	 * Handles a tank-content change: reloads the tank data, reruns calculateAll and fires the
	 * stability event before lashing and visibility, as calBayUpdate does, except that the non-GL
	 * branch calls calLashingMain rather than RecalLashing.
	 */
	public void calTankChange() {
		aCommon.getTankData(sVessel); // 현재 탱크데이터

		calculateAll();
		myStability = StabilityManager.getStabilityData();
		myStability.occurCalStabilityEvent();

		if ("GL".equals(OasisDataManager.getMyVessel().getLashingDTO().getClassification())) {
			myGLlashing = StabilityManager.getcalGLlashing();
			myGLlashing.calGLlashingMain();
		} else {
			mycalLashing = StabilityManager.getcalLashing();
			mycalLashing.calLashingMain(Stability.GM, true);
		}

		mycalVisibility = StabilityManager.getcalVisibility();
		mycalVisibility.calVisibilityMain();
	}

	/**
	 * Reads tank results through aCommon.GetTankResults, reruns calculateAll and fires
	 * occurCalTankChangeEvent rather than the stability event; lashing and visibility follow.
	 */
	public void calTankfileopen() {
		aCommon.GetTankResults(sVessel);
		calculateAll();
		myStability = StabilityManager.getStabilityData();
		myStability.occurCalTankChangeEvent();

		if ("GL".equals(OasisDataManager.getMyVessel().getLashingDTO().getClassification())) {
			myGLlashing = StabilityManager.getcalGLlashing();
			myGLlashing.calGLlashingMain();
		} else {
			mycalLashing = StabilityManager.getcalLashing();
			mycalLashing.RecalLashing(Stability.GM, true);

		}

		mycalVisibility = StabilityManager.getcalVisibility();
		mycalVisibility.calVisibilityMain();

	}

	/**
	 * Fires the stability event and reruns lashing from the current Stability.GM without
	 * recalculating any stability value.
	 */
	public void calLashingGM(float cGM) {
		myStability = StabilityManager.getStabilityData();
		myStability.occurCalStabilityEvent();

		if ("GL".equals(OasisDataManager.getMyVessel().getLashingDTO().getClassification())) {
			myGLlashing = StabilityManager.getcalGLlashing();
			myGLlashing.calGLlashingMain();
		} else {
			mycalLashing = StabilityManager.getcalLashing();
			mycalLashing.RecalLashing(Stability.GM, true);
		}
	}

	/**
	 * Reruns lashing without recalculating stability and fires the stability event after lashing,
	 * whereas calLashingGM fires it before.
	 */
	public void calLashingpattern() {

		myStability = StabilityManager.getStabilityData();

		if ("GL".equals(OasisDataManager.getMyVessel().getLashingDTO().getClassification())) {
			myGLlashing = StabilityManager.getcalGLlashing();
			myGLlashing.calGLlashingMain();
		} else {
			mycalLashing = StabilityManager.getcalLashing();
			mycalLashing.RecalLashing(Stability.GM, true);
		}

		myStability.occurCalStabilityEvent();

	}

	/**
	 * Sums the 602 compartment slots into displacement, deadweight and group weights and the three
	 * moments kept in SData, then derives LCG, KG, TCG and the free-surface term GGo. Slots 0–199
	 * are tanks, 200–399 count as hold cargo, 400–599 as deck cargo, 600 is the deadweight
	 * constants and 601 the light ship. Slots below 600 with weight are also spread over the
	 * frames here. Example: displacement 50000 and vertical moment 450000 give KG 9.0.
	 */
	private void calculateCG() {
		Stability.displacement = 0;
		Stability.tankWeights = 0;
		Stability.weightOfCargoHold = 0;
		Stability.weightOfCargoDeck = 0;
		Stability.weightOfConstant = 0;
		Stability.deadWeight = 0;
		Stability.weightOfConstant = Stability.comparts[600].weight; // 고정 설비만 그룹핑

		Stability.weightOfLightShip = Stability.comparts[601].weight; // light 추가.

		for (int i = 0; i < 602; i++) {
			if (i != 601) {
				// Deadweight counts every slot but the light ship, slot 600 included.
				Stability.deadWeight += Stability.comparts[i].weight;
			}
			// Empty slots still add their free-surface moment through the else branch below.
			if (Stability.comparts[i].weight != 0) {
				Stability.displacement += Stability.comparts[i].weight;
				SData.addVMoment(Stability.comparts[i].weight * Stability.comparts[i].vcg);

				if (i < 600) {
					// Tank LCGs and stowage LCGs each have their own midship flag; slots 600 and
					// 601 already hold AP-based LCGs.
					if (i < 200) {
						float tankLcg = convertToAPbase(sVessel.getTableBasis().isUseMidShipInVolume(),
								Stability.comparts[i].lcg);
						SData.addLMoment(Stability.comparts[i].weight * tankLcg);
					} else {
						float stowageLcg = convertToAPbase(sVessel.getTableBasis().isUseMidShipInStowageLCG(),
								Stability.comparts[i].lcg);
						SData.addLMoment(Stability.comparts[i].weight * stowageLcg);
					}
				} else {
					float tankLcg = Stability.comparts[i].lcg;
					SData.addLMoment(Stability.comparts[i].weight * tankLcg);
				}

				SData.addTMoment(Stability.comparts[i].weight * Stability.comparts[i].tcg);
				SData.addFSM(Stability.comparts[i].fsm);
				// Tank names starting with "$" count as constants rather than tank contents; only
				// tanks with positive density and a non-empty name are classified at all.
				if (i < 200 && Stability.comparts[i].sg > 0 && !"".equals(Stability.tanks[i].tankName)) {
					if ("$".equals(Stability.tanks[i].tankName.substring(0, 1))) {
						Stability.weightOfConstant += Stability.comparts[i].weight;
					} else {
						Stability.tankWeights += Stability.comparts[i].weight;
					}
				}

				if (i < 400 && i > 199) {
					Stability.weightOfCargoHold += Stability.comparts[i].weight;
				} else if (i < 600 && i > 399) {
					Stability.weightOfCargoDeck += Stability.comparts[i].weight;
				}

				if (i < 600) {

					WeightDistribute compartsCust = new WeightDistribute();
					float lcgFromAP = 0;
					float fwdDistFromAP = 0;
					float aftDistFromAP = 0;
					if (i < 200) {
						aftDistFromAP = Stability.tanks[i].startPositionFromAP;
						fwdDistFromAP = Stability.tanks[i].endPositionFromAP;
						lcgFromAP = convertToAPbase(sVessel.getTableBasis().isUseMidShipInVolume(),
								Stability.comparts[i].lcg);
					} else if (i < 600 && i > 199) {
						// The bay index repeats for hold slots (200–399) and deck slots (400–599),
						// so both take their length from the same bay's size.
						int bay = (i - 200) % 200;
						if (bay < sVessel.getBayList().size()) {
							Bay BayCust = (Bay) sVessel.getBayList().get(bay);
							if ("40".equals(BayCust.getBaySize())) {
								cntrlen = 6.096f;
							} else {
								cntrlen = 3.029f;
							}

							float startPosition = Stability.comparts[i].lcg - cntrlen;
							float endPosition = Stability.comparts[i].lcg + cntrlen;

							aftDistFromAP = convertToAPbase(sVessel.getTableBasis().isUseMidShipInStowageLCG(),
									startPosition);
							fwdDistFromAP = convertToAPbase(sVessel.getTableBasis().isUseMidShipInStowageLCG(),
									endPosition);
							lcgFromAP = convertToAPbase(sVessel.getTableBasis().isUseMidShipInStowageLCG(),
									Stability.comparts[i].lcg);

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

			// After slot 199 the running displacement is the tank total, kept for the cargo weight
			// worked out at slot 599.
			if (i == 199) {
				SData.setTotTanksWeight(Stability.displacement);
			}

			if (i == 599) {
				Stability.cargoWeight = Stability.displacement - SData.getTotTanksWeight();
				Stability.momentOfLCG = SData.getLMoment();
			}
		}
		// nan exception
		if (Stability.seawaterDensity != 0) {
			// Displacement is scaled by 1.025 over the actual seawater density, e.g. 50000 at
			// density 1.000 becomes 51250; this corrected value is the key for the hydrostatic,
			// minimum-GM and deviation lookups.
			Stability.displacementInSG = (float) (Stability.displacement
					* (1.025 / Stability.seawaterDensity));
		}
		// With zero displacement LCG, KG, GGo and TCG keep the previous run's values.
		if (Stability.displacement != 0) {
			Stability.LCG = SData.getLMoment() / Stability.displacement;
			Stability.KG = SData.getVMoment() / Stability.displacement;
			Stability.GGo = SData.getFSM() / Stability.displacement;
			Stability.TCG = SData.getTMoment() / Stability.displacement;
		}
		// GM is forced to 0 outside the hydrostatic range; calculateHydro, which runs next,
		// recomputes GM whenever it gets past its early returns.
		if (Stability.displacementInSG < SData.getHydroStart()
				|| Stability.displacementInSG < Stability.weightOfLightShip
				|| Stability.displacementInSG > SData.getMaxDisplacement()) {
			Stability.GM = 0;
		}
	}

	/**
	 * Sets the heel direction from the sign of the transverse moment, "S" when negative and "P"
	 * otherwise, and the air draft as antenna height less a draft on the line between the FP and
	 * AP drafts at fraction 1 − airDraft/LBP from FP, clamped at 0. Example: airDraft 50 and LBP
	 * 200 give 0.75, so FP 9.8 and AP 10.2 give a draft of 10.1.
	 */
	private void calculateVisibility() {
		float tmpVol;
		Stability.heelingDirection = "P";
		if (SData.getTMoment() < 0) {
			Stability.heelingDirection = "S";
		}

		tmpVol = 1 - (sVessel.getPVesselDTO().getAirDraft() / sVessel.getPVesselDTO().getLbp());
		Stability.airDraft = (sVessel.getPVesselDTO().getAntennaHeight()
				- (tmpVol * (Stability.draftAP - Stability.draftFP)) - Stability.draftFP);
		if (Stability.airDraft < 0) {
			Stability.airDraft = 0;
		}
	}

	/**
	 * Interpolates the level-trim hydrostatic table at the corrected displacement for TPC,
	 * equivalent draft, MTC, LCB, LCF and KMT, scales MTC by the density ratio and derives trim
	 * from the LCG−LCB lever. When trimmed hydrostatics are enabled they replace those values at
	 * the computed trim; drafts, propeller immersion, GM = KMT − KG and heel follow.
	 */
	private void calculateHydro() {
		if (sVessel.getHydros().size() == 0) {
			return;
		}
		// x is preset to −1 so that a one-row table, which findHydroIndex leaves unsearched, stops
		// the method.
		x = -1;
		findHydroIndex(0);
		if (x < 0) {
			return;
		}
		getHydroValue();

		// for nan exception
		if (Stability.seawaterDensity != 0) {
			// MTC gets the same density scaling as displacement.
			Stability.MTC = (float) (Stability.MTC * (1.025 / Stability.seawaterDensity));
		}

		// Trim = displacement × (LCG − LCB) / MTC / 100, e.g. 50000 × 0.5 / 1000 / 100 = 0.25, and
		// a positive trim gives direction "F". A zero MTC yields an infinite or NaN trim, which is
		// reset to 0.
		Stability.trims = (Stability.displacementInSG * (Stability.LCG - Stability.LCB) / Stability.MTC) / 100;
		if (Double.isInfinite(Stability.trims) || Double.isNaN(Stability.trims)) {
			Stability.trims = 0;
		}
		Stability.trimDirection = "A";
		if (Stability.trims > 0) {
			Stability.trimDirection = "F";
		}

		// The trimmed tables are read at the trim estimated from level-trim values, and trim is
		// not recomputed afterwards.
		if (sVessel.getTableBasis().isUseTrimmedHydro()) {
			getTrimmedHydroValue(Stability.trims);
		}

		calDrafts(Stability.trims);

		calculatePropellerImmersion();

		Stability.GM = Stability.KMT - Stability.KG;

		// Heeling angle
		SData.sethval(Math.abs(SData.getTMoment() / Stability.displacementInSG / Stability.GM));
		// The heel angle is updated only when the ratio is below 1; otherwise the previous heeling
		// angle stays.
		if (SData.g_hval() < 1) {
			Stability.heelingAngle = aCommon.GetFnarcsin(SData.g_hval());
		}
	}

	/**
	 * Computes ((da + trim × la / LBP − hs) / dp) × 100 from the AP draft and the propeller data.
	 * Example: AP draft 9.88, trim 0.25, LBP 200, la 5, hs 4 and diameter 8 give 73.6. Float
	 * division by a zero LBP or diameter yields infinity or NaN without an exception; the catch
	 * only logs runtime errors raised while reading the vessel data.
	 */
	private void calculatePropellerImmersion() {
		try {
			float da = Stability.draftAP;
			float lbp = sVessel.getPVesselDTO().getLbp();
			float trim = Stability.trims;
			float la = sVessel.getPVesselDTO().getPpDist2Ap();
			float hs = sVessel.getPVesselDTO().getPpCenterDist2Keel();
			float dp = sVessel.getPVesselDTO().getPpDiameter();

			Stability.propellerImmersion = ((da + trim / lbp * la - hs) / dp) * 100;
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Splits trim about the LCF: AP draft = equivalent draft − LCF/LBP × trim, FP draft = AP draft
	 * + trim, mid draft their mean, and each mark draft moves along the trim line by its mark
	 * distance over LBP. Example: draft 10, LCF 95, LBP 200 and trim 0.25 give AP 9.881, FP 10.131
	 * and mid 10.006.
	 */
	private void calDrafts(float trim) {
		float shipLBP = sVessel.getPVesselDTO().getLbp();
		Stability.draftAP = Stability.draftEQ - ((Stability.LCF / shipLBP) * trim);
		Stability.draftFP = Stability.draftAP + trim;
		Stability.draftMid = (Stability.draftAP + Stability.draftFP) / 2;
		float aftMarkDistance, fwdMarkDistance, midMarkDistance;
		aftMarkDistance = sVessel.getPVesselDTO().getAftDraftMark();
		fwdMarkDistance = sVessel.getPVesselDTO().getFwdDraftMark();
		midMarkDistance = sVessel.getPVesselDTO().getMidDraftMark();

		Stability.draftApAtMark = Stability.draftAP
				- (((Stability.draftFP - Stability.draftAP)) * aftMarkDistance / shipLBP);
		Stability.draftFpAtMark = Stability.draftFP
				- (((Stability.draftFP - Stability.draftAP)) * fwdMarkDistance / shipLBP);
		Stability.draftMidAtMark = Stability.draftMid
				- (((Stability.draftFP - Stability.draftAP)) * midMarkDistance / shipLBP);
	}

	/**
	 * Finds the nearest table trims below and above the computed trim, interpolates each table at
	 * the corrected displacement, then interpolates those results between the two trims. Example:
	 * tables at −1, 0, 1, 2 and trim 0.25 use 0 and 1. When no table lies below, the one above
	 * serves as both, and likewise the other way. Fewer than two tables leave the level-trim
	 * values.
	 */
	private void getTrimmedHydroValue(float trims) {
		float currTrim = 0, prevTrim = -100, nextTrim = 100;
		float prevDraftEQ, prevTPC, prevMTC, prevLCB, prevLCF, prevKMT;
		float nextDraftEQ, nextTPC, nextMTC, nextLCB, nextLCF, nextKMT;
		int count = 0;

		currTrim = trims;

		boolean isUseMidShipInHydro = sVessel.getTableBasis().isUseMidShipInHydro();
		Set set = sVessel.getHydros().entrySet();
		Iterator it = set.iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			float current = (Float) e.getKey();
			count++;
			if (current < currTrim && current > prevTrim) {
				prevTrim = current;
			} else if (current > currTrim && current < nextTrim) {
				nextTrim = current;
			}
		}

		if (count < 2) {
			return;
		}

		if (prevTrim == -100 && nextTrim != 100) {
			prevTrim = nextTrim;
		} else if (prevTrim != 100 && nextTrim == 100) {
			nextTrim = prevTrim;
		}

		float x1, x2, y1, y2, basis;
		// findHydroIndex rewrites zz and x, so the lower trim's rows must be read before it is
		// called again for the upper trim.
		findHydroIndex(prevTrim);
		x1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getDisplacement();
		x2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getDisplacement();

		basis = Stability.displacementInSG;

		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getDraft();
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getDraft();
		prevDraftEQ = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getTpc();
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getTpc();
		prevTPC = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getMtc();
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getMtc();

		prevMTC = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getLcb();
		// LCB and LCF are moved to AP base before interpolating; the other columns are used as
		// stored.
		y1 = convertToAPbase(isUseMidShipInHydro, y1);
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getLcb();
		y2 = convertToAPbase(isUseMidShipInHydro, y2);
		prevLCB = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getLcf();
		y1 = convertToAPbase(isUseMidShipInHydro, y1);
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getLcf();
		y2 = convertToAPbase(isUseMidShipInHydro, y2);
		prevLCF = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		y1 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(zz)).getKmt();
		y2 = ((Hydrostatic) sVessel.getHydros(prevTrim).get(x)).getKmt();
		prevKMT = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		findHydroIndex(nextTrim);
		x1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getDisplacement();
		x2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getDisplacement();

		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getDraft();
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getDraft();
		nextDraftEQ = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getTpc();
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getTpc();
		nextTPC = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getMtc();
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getMtc();

		nextMTC = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getLcb();
		y1 = convertToAPbase(isUseMidShipInHydro, y1);
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getLcb();
		y2 = convertToAPbase(isUseMidShipInHydro, y2);
		nextLCB = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getLcf();
		y1 = convertToAPbase(isUseMidShipInHydro, y1);
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getLcf();
		y2 = convertToAPbase(isUseMidShipInHydro, y2);
		nextLCF = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		y1 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(zz)).getKmt();
		y2 = ((Hydrostatic) sVessel.getHydros(nextTrim).get(x)).getKmt();
		nextKMT = calCommon.linearInterpolation(x1, y1, x2, y2, basis);

		Stability.draftEQ = calCommon.linearInterpolation(prevTrim, prevDraftEQ, nextTrim, nextDraftEQ, trims);
		Stability.TPC = calCommon.linearInterpolation(prevTrim, prevTPC, nextTrim, nextTPC, trims);
		Stability.MTC = calCommon.linearInterpolation(prevTrim, prevMTC, nextTrim, nextMTC, trims);
		Stability.LCB = calCommon.linearInterpolation(prevTrim, prevLCB, nextTrim, nextLCB, trims);
		Stability.LCF = calCommon.linearInterpolation(prevTrim, prevLCF, nextTrim, nextLCF, trims);
		Stability.KMT = calCommon.linearInterpolation(prevTrim, prevKMT, nextTrim, nextKMT, trims);
	}

	/**
	 * Reads rows zz and x of the level-trim table, as left by the preceding findHydroIndex(0), and
	 * interpolates each column at the corrected displacement. Example: displacements 40000 and
	 * 50000 with drafts 9 and 11 give draft 10 at 45000.
	 */
	private void getHydroValue() {

		if (sVessel.getHydros(0.0f).size() == 0) {
			return;
		}
		// A negative x means the search did not run, e.g. the −1 preset by calculateHydro.
		if (zz < 0 || x < 0) {
			return;
		}

		float x1 = ((Hydrostatic) sVessel.getHydros(0.0f).get(zz)).getDisplacement();
		float x2 = ((Hydrostatic) sVessel.getHydros(0.0f).get(x)).getDisplacement();
		float basis, y1, y2, result;

		basis = Stability.displacementInSG;

		y1 = ((Hydrostatic) sVessel.getHydros(0.0f).get(zz)).getTpc();
		y2 = ((Hydrostatic) sVessel.getHydros(0.0f).get(x)).getTpc();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.TPC = result;

		y1 = ((Hydrostatic) sVessel.getHydros(0.0f).get(zz)).getDraft();
		y2 = ((Hydrostatic) sVessel.getHydros(0.0f).get(x)).getDraft();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.draftEQ = result;

		y1 = ((Hydrostatic) sVessel.getHydros(0.0f).get(zz)).getMtc();
		y2 = ((Hydrostatic) sVessel.getHydros(0.0f).get(x)).getMtc();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.MTC = result;

		y1 = ((Hydrostatic) sVessel.getHydros(0.0f).get(zz)).getLcb();
		y2 = ((Hydrostatic) sVessel.getHydros(0.0f).get(x)).getLcb();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		boolean isUseMidShipInHydro = sVessel.getTableBasis().isUseMidShipInHydro();
		Stability.LCB = convertToAPbase(isUseMidShipInHydro, result);

		y1 = ((Hydrostatic) sVessel.getHydros(0.0f).get(zz)).getLcf();
		y2 = ((Hydrostatic) sVessel.getHydros(0.0f).get(x)).getLcf();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.LCF = convertToAPbase(isUseMidShipInHydro, result);

		y1 = ((Hydrostatic) sVessel.getHydros(0.0f).get(zz)).getKmt();
		y2 = ((Hydrostatic) sVessel.getHydros(0.0f).get(x)).getKmt();
		result = calCommon.linearInterpolation(x1, y1, x2, y2, basis);
		Stability.KMT = result;

	}

	/**
	 * Binary search of the hydrostatic table for the given trim on its ascending displacement
	 * column, leaving the row at or above the corrected displacement in zz and the row before in
	 * x. Example: 1000, 2000, 3000, 4000 and 2500 give mid 1 and low 2, and 2500 < 3000 stops with
	 * zz 2 and x 1. A one-row table returns without touching zz or x.
	 */
	private void findHydroIndex(float trim) {
		int low = 0;
		int high = sVessel.getHydros(trim).size() - 1;

		if (high == 0) {
			return;
		}

		int mid, resultIndex = 0, prevIndex = 0;
		float basisValue, comparedValue;
		basisValue = Stability.displacementInSG;
		while (low <= high) {
			mid = (low + high) / 2;
			comparedValue = ((Hydrostatic) sVessel.getHydros(trim).get(mid)).getDisplacement();
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			} else if (comparedValue < basisValue) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
			if (basisValue < ((Hydrostatic) sVessel.getHydros(trim).get(low)).getDisplacement()) {
				resultIndex = low;
				break;
			} else if (basisValue > ((Hydrostatic) sVessel.getHydros(trim).get(high)).getDisplacement()) {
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
	 * Spreads each non-zero deadweight constant over the frames and stores the group's total
	 * weight and weighted centres in slot 600. Averaging the raw LCGs and then shifting the result
	 * to AP base equals averaging shifted LCGs, since every item gets the same shift. With no
	 * weight the stored LCG is the converted 0, which is LBP/2 for a midship table.
	 */
	private void getDeadWeightConstants() {
		float totWeight = 0.0f,
				totLCG = 0.0f,
				totVCG = 0.0f,
				totTCG = 0.0f;
		WeightDistribute constCust;
		List constantList = sVessel.getDeadWgtList();
		float currentWeight;
		boolean isUseMidShipInDeadweight = sVessel.getTableBasis().isUseMidShipInDeadweight();

		float totLMoment = 0.0f, totVMoment = 0.0f, totTMoment = 0.0f;

		int itemCount = sVessel.getDeadWgtList().size();
		for (int i = 0; i < itemCount; i++) {
			constCust = (WeightDistribute) constantList.get(i);

			if (constCust.getWeight() != 0) {

				float lcgFromAP = constCust.getLcg();
				lcgFromAP = convertToAPbase(isUseMidShipInDeadweight, lcgFromAP);

				float fwdDistFromAP = convertToAPbase(isUseMidShipInDeadweight, constCust.getFwdDist());
				float aftDistFromAP = convertToAPbase(isUseMidShipInDeadweight, constCust.getAftDist());

				WeightDistribute item = new WeightDistribute();
				item.setLcg(lcgFromAP);
				item.setFwdDist(fwdDistFromAP);
				item.setAftDist(aftDistFromAP);
				item.setWeight(constCust.getWeight());
				integrateWeight(item);

				currentWeight = constCust.getWeight();
				totWeight += currentWeight;
				totLMoment += currentWeight * constCust.getLcg();
				totVMoment += currentWeight * constCust.getVcg();
				totTMoment += currentWeight * constCust.getTcg();
			}
		}

		if (totWeight != 0) {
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
	 * Calls SData.initialValue, then records the ranges of the level-trim hydrostatic and KN
	 * tables and the bonjean or S-value drafts: each first value and the interval between the last
	 * two rows, plus the largest hydrostatic displacement. Example: last displacements 49000 and
	 * 50000 give a maximum of 50000 and an interval of 1000. A missing hydrostatic or KN table
	 * returns early, leaving the later values unset.
	 */
	private void setSEData() {

		SData.initialValue();

		// Both the map and its level-trim table, key 0, must exist.
		if ((sVessel.getHydros().size() == 0) || (sVessel.getHydros(0.0f) == null)) {
			return;
		}

		float maxDz, interval, startValue;
		int lastIndex = sVessel.getHydros(0.0f).size() - 1;
		maxDz = ((Hydrostatic) sVessel.getHydros(0.0f).get(lastIndex)).getDisplacement();
		SData.setMaxDisplacement(maxDz);

		// A single-row table has no interval and records 0; calculateIntactStability then skips,
		// as it needs a non-zero KN interval.
		if (lastIndex > 0) {
			interval = ((Hydrostatic) sVessel.getHydros(0.0f).get(lastIndex)).getDisplacement()
					- ((Hydrostatic) sVessel.getHydros(0.0f).get(lastIndex - 1)).getDisplacement();
		} else {
			interval = 0;
		}
		SData.setHydroInterval(interval);

		startValue = ((Hydrostatic) sVessel.getHydros(0.0f).get(0)).getDisplacement();
		SData.setHydroStart(startValue);

		if ((sVessel.getKnCurves().size() == 0) || (sVessel.getKnCurves(0.0f) == null)) {
			return;
		}
		lastIndex = sVessel.getKnCurves(0.0f).size() - 1;
		if (lastIndex > 0) {
			interval = ((KnCurve) sVessel.getKnCurves(0.0f).get(lastIndex)).getBasisValue()
					- ((KnCurve) sVessel.getKnCurves(0.0f).get(lastIndex - 1)).getBasisValue();
		} else {
			interval = 0;
		}
		SData.setKnInterval(interval);

		startValue = ((KnCurve) sVessel.getKnCurves(0.0f).get(0)).getBasisValue();
		SData.setKnStart(startValue);

		// Only the first table in map iteration order sets the draft start and interval; the other
		// station tables are not read here.
		if (sVessel.getTableBasis().isUseSvalueInBonjean()) {
			Set set = sVessel.getSValues().entrySet();
			Iterator it = set.iterator();
			ArrayList<SValue> bons = new ArrayList<SValue>();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				String keyValue = (String) e.getKey();
				bons = sVessel.getSValues(keyValue);
				break;
			}
			if (bons != null) {
				if (bons.size() > 0) {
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
			}
		} else {
			Set set = sVessel.getBonjeans().entrySet();
			Iterator it = set.iterator();
			ArrayList<Bonjean> bons = new ArrayList<Bonjean>();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				String keyValue = (String) e.getKey();
				bons = sVessel.getBonjeans(keyValue);
				break;
			}
			if (bons != null) {
				if (bons.size() > 0) {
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
			}
		}

		SData.setLbp(sVessel.getPVesselDTO().getLbp());
	}

	/**
	 * Builds the righting-lever curve from KN at 5, 10, 20 … 70 degrees, with GZ = KN − (KG + GGo)
	 * × sin(angle) clamped at 0; e.g. KN 5.2 at 30 with KG + GGo 9 gives 0.7. The 13 points, with
	 * mirrored ones at −10, −5, 0 and two extended ones at 80 and 90, go to callS3P and are
	 * sampled through GetFnspline. It then records the largest GZ and its angle and sums the areas
	 * to 30 and from 30 to the flooding angle.
	 */
	private void calculateIntactStability() {

		int[] angle = new int[8];
		float[] kna = new float[8];
		float[] gza = new float[8];
		float[] xsp = new float[13];
		float[] ysp = new float[13];
		float[] ygr = new float[71];

		// Nothing is updated without positive GM, non-zero displacement and a non-zero KN
		// interval, so the previous curve and areas remain.
		if (Stability.GM <= 0) {
			return;
		}
		if (Stability.displacement == 0) {
			return;
		}
		if (SData.getKnInterval() == 0) {
			return;
		}

		int i;

		// angle is 5 at index 0 and 10 × i after that, so xsp from index 3 reads 5, 10, 20 … 70.
		for (i = 0; i < kna.length; i++) {
			if (i == 0) {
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

		for (i = 0; i < kna.length; i++) {
			gza[i] = (float) (kna[i] - kog * (float) Math.sin(Math.PI / 180 * angle[i]));
			if (gza[i] < 0) {
				gza[i] = 0f;
			}
		}

		// A flooding angle of 0 is treated as 40.
		if (Stability.floodingAngle == 0) {
			Stability.floodingAngle = 40;
		}
		float fla = Stability.floodingAngle;

		ysp[0] = -gza[2];
		ysp[1] = -gza[1];
		ysp[2] = 0;

		for (i = 3; i < 11; i++) {
			ysp[i] = gza[i - 3];
		}

		// Two more points continue the last segment straight: GZ 0.8 at 60 and 0.6 at 70 give 0.4
		// and 0.2.
		ysp[11] = ysp[10] + (ysp[10] - ysp[9]);
		ysp[12] = ysp[11] + (ysp[11] - ysp[10]);
		SData.setysp(ysp);

		aCommon.callS3P(SData);
		// ygr[j] stands for j + 1 degrees, matching angleForMaxGZ = i + 1 below; indices 4 to 69
		// come from the fitted curve, and 0 to 4 are then overwritten by a straight ramp ending at
		// the 5-degree GZ.
		for (int j = 4; j < 70; j++) {
			ygr[j] = aCommon.GetFnspline(j, SData);
		}
		for (int j = 0; j < 5; j++) {
			ygr[j] = gza[0] / 5f * (j + 1);
		}

		Stability.GZforEachAngles = ygr;

		Stability.angleForMaxGZ = 0;
		Stability.maxGZ = 0;

		for (i = 0; i < 70; i++) {
			if (ygr[i] > Stability.maxGZ) {
				Stability.maxGZ = ygr[i];
				Stability.angleForMaxGZ = i + 1;
			}
		}

		// Calculation Area

		float rad5, rad30, radfa, radb;
		// The area to 5 degrees is the triangle under the ramp; unit-width trapezoids between
		// consecutive samples add the rest up to index 30.
		rad5 = (5f * ygr[4]) / 2f;
		rad30 = 0;
		radfa = 0;
		radb = 0;

		for (i = 5; i <= 29; i++) {
			rad30 += (ygr[i] + ygr[i + 1]) / 2.0f;
		}
		rad30 = rad5 + rad30;

		if (fla > 69) {
			fla = 69;
		}

		// The flooding angle is capped at 69 so that ygr[i + 1] stays inside the 71-entry array.
		for (i = 30; i <= Math.round(fla); i++) {
			radb += (ygr[i] + ygr[i + 1]) / 2.0f;
		}

		rad30 = (float) (rad30 / 57.2958);
		radb = (float) (radb / 57.2958);
		radfa = rad30 + radb;
		Stability.area0to30 = rad30;
		Stability.area30to40 = radb;
		Stability.area0to40 = radfa;
	}

	/**
	 * Returns 40 whatever the draft.
	 */
	@SuppressWarnings("unused")
	private float getDownFlooding(float draftEQ) {
		float fla = 40;
		return fla;
	}

	/**
	 * Returns KN for the eight angles, keyed by draft or by uncorrected displacement as the table
	 * basis says. With trimmed KN tables, the nearest table trims below and above are taken from
	 * the sorted keys, each table is interpolated between its bracketing rows, and the two results
	 * are interpolated at the trim and clamped at 0. Otherwise the level-trim table is
	 * interpolated between row evenTrimRow and the next row.
	 */
	private float[] calTrimmedKN(float trims) {
		float currTrim = 0, prevTrim = -100, nextTrim = 100;
		float[] kn = new float[8];
		float basisValue;
		currTrim = trims;

		if (sVessel.getTableBasis().isUseDraftInKN()) {
			basisValue = Stability.draftEQ;
		} else {
			basisValue = Stability.displacement;
		}

		if (sVessel.getTableBasis().isUseTrimmedKN()) {
			Set set = sVessel.getKnCurves().entrySet();
			Iterator it = set.iterator();
			ArrayList<Float> keyList = new ArrayList<Float>();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				float current = (Float) e.getKey();

				keyList.add(current);
			}
			Collections.sort(keyList);

			float current;
			// The first, smallest key seeds both bounds; a later key becomes nextTrim when it is
			// above the trim and nearer, or when nextTrim is still below the trim. Example: keys
			// −1, 0, 1, 2 and trim 0.25 give 0 and 1; with trim −2 both stay −1.
			for (int i = 0; i < keyList.size(); i++) {
				current = keyList.get(i);
				if (i == 0) {
					prevTrim = current;
					nextTrim = current;
				} else if (current < currTrim && current > prevTrim) {
					prevTrim = current;
				} else if (current > currTrim && (current < nextTrim || nextTrim < currTrim)) {
					nextTrim = current;
				}
			}

			// getValidKnRow gives the lower bracketing row, which is read together with the row
			// after it.
			int prevTrimRow = getValidKnRow(prevTrim);
			int nextTrimRow = getValidKnRow(nextTrim);

			ArrayList<Float> prevKnListforLowTrim = ((KnCurve) sVessel.getKnCurves(prevTrim)
					.get(prevTrimRow)).getKnList();
			ArrayList<Float> nextKnListforLowTrim = ((KnCurve) sVessel.getKnCurves(prevTrim)
					.get(prevTrimRow + 1)).getKnList();
			ArrayList<Float> prevKnListforHighTrim = ((KnCurve) sVessel.getKnCurves(nextTrim)
					.get(nextTrimRow)).getKnList();
			ArrayList<Float> nextKnListforHighTrim = ((KnCurve) sVessel.getKnCurves(nextTrim)
					.get(nextTrimRow + 1)).getKnList();

			float[] prevKNs = new float[8];
			float[] nextKNs = new float[8];

			float prevKn, nextKn, prevTrimPrevBasis, prevTrimNextBasis;
			prevTrimPrevBasis = ((KnCurve) sVessel.getKnCurves(prevTrim).get(prevTrimRow)).getBasisValue();
			prevTrimNextBasis = ((KnCurve) sVessel.getKnCurves(prevTrim).get(prevTrimRow + 1)).getBasisValue();

			float nextTrimPrevBasis, nextTrimNextBasis;
			nextTrimPrevBasis = ((KnCurve) sVessel.getKnCurves(nextTrim).get(nextTrimRow)).getBasisValue();
			nextTrimNextBasis = ((KnCurve) sVessel.getKnCurves(nextTrim).get(nextTrimRow + 1)).getBasisValue();

			for (int i = 0; i < prevKnListforLowTrim.size(); i++) {
				prevKn = prevKnListforLowTrim.get(i);
				nextKn = nextKnListforLowTrim.get(i);

				prevKNs[i] = (float) calCommon.linearInterpolation(prevTrimPrevBasis, prevKn, prevTrimNextBasis,
						nextKn, basisValue);

				prevKn = prevKnListforHighTrim.get(i);
				nextKn = nextKnListforHighTrim.get(i);
				nextKNs[i] = (float) calCommon.linearInterpolation(nextTrimPrevBasis, prevKn, nextTrimNextBasis,
						nextKn, basisValue);

				kn[i] = (float) calCommon.linearInterpolation(prevTrim, prevKNs[i], nextTrim, nextKNs[i], trims);
				if (kn[i] < 0) {
					kn[i] = 0;
				}
			}
			return kn;
		}

		int evenTrimRow = getValidKnRow(0);
		ArrayList<Float> prevKnList = ((KnCurve) sVessel.getKnCurves(0.0f).get(evenTrimRow)).getKnList();

		ArrayList<Float> nextKnList;
		// When the lower row is the last one, its KN list is reused as the upper list.
		if (sVessel.getKnCurves(0.0f).size() <= evenTrimRow + 1) {
			nextKnList = ((KnCurve) sVessel.getKnCurves(0.0f).get(sVessel.getKnCurves(0.0f).size() - 1))
					.getKnList();
		} else {
			nextKnList = ((KnCurve) sVessel.getKnCurves(0.0f).get(evenTrimRow + 1)).getKnList();
		}

		float prevKn, nextKn, prevBasis, nextBasis;
		prevBasis = ((KnCurve) sVessel.getKnCurves(0.0f).get(evenTrimRow)).getBasisValue();
		nextBasis = ((KnCurve) sVessel.getKnCurves(0.0f).get(evenTrimRow + 1)).getBasisValue();

		for (int i = 0; i < kn.length; i++) {

			prevKn = prevKnList.get(i);
			nextKn = nextKnList.get(i);

			kn[i] = (float) calCommon.linearInterpolation(prevBasis, prevKn, nextBasis, nextKn, basisValue);
		}
		return kn;
	}

	/**
	 * Same bracketing search as findHydroIndex on the basis column of the KN table for the given
	 * trim, using draft or displacement per the table basis, and returns the lower row index; a
	 * one-row table gives −1.
	 */
	private int getValidKnRow(float trim) {
		int low = 0;
		int high = sVessel.getKnCurves(trim).size() - 1;

		if (high == 0) {
			return -1;
		}

		int mid, resultIndex = 0, prevIndex = 0;
		float basisValue, comparedValue;
		basisValue = Stability.displacementInSG;

		if (sVessel.getTableBasis().isUseDraftInKN()) {
			basisValue = Stability.draftEQ;
		} else {
			basisValue = Stability.displacement;
		}

		while (low <= high) {
			mid = (low + high) / 2;
			comparedValue = ((KnCurve) sVessel.getKnCurves(trim).get(mid)).getBasisValue();
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			} else if (comparedValue < basisValue) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
			if (basisValue < ((KnCurve) sVessel.getKnCurves(trim).get(low)).getBasisValue()) {
				resultIndex = low;
				break;
			} else if (basisValue > ((KnCurve) sVessel.getKnCurves(trim).get(high)).getBasisValue()) {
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

	/**
	 * Copies each bay's row TCGs and tier VCGs, parsed from strings as integers, into
	 * Stability.bayGroup. Hold tier VCGs follow the deck tiers in the same vcg array, starting at
	 * getMaxDeckTier. Every bay must have at least the maximum deck and hold row and tier counts,
	 * and a non-integer string makes parseInt throw NumberFormatException.
	 */
	public void GetCOGValue() {
		int dprw = 0;
		int dsrw = sVessel.getDVesselDTO().getMaxDeckRow();
		int dltr = 0;
		int dhtr = sVessel.getDVesselDTO().getMaxDeckTier();

		int hprw = 0;
		int hsrw = sVessel.getDVesselDTO().getMaxHoldRow();
		int hltr = 0;
		int hhtr = sVessel.getDVesselDTO().getMaxHoldTier();

		Bay BayCust;
		Row RowCust;
		Tier TierCust;
		List BayList = sVessel.getBayList();

		int setRowIdx;
		int DHRowgap;

		for (int bay = 0; bay < sVessel.getDVesselDTO().getMaxBay(); bay++) {
			BayCust = (Bay) BayList.get(bay);
			// Hold rows are offset by half the difference between deck and hold row counts,
			// centring the hold grid in the deck grid: 12 deck rows and 10 hold rows put hold row
			// 0 at index 1.
			DHRowgap = (BayCust.getDeckRowList().size() - BayCust.getHoldRowList().size()) / 2;

			for (int i = dprw; i < dsrw; i++) {
				RowCust = (Row) BayCust.getDeckRowList().get(i);
				Stability.bayGroup[bay].deckTCGs[i] = Integer.parseInt(RowCust.getTcg());
			}

			for (int i = dltr; i < dhtr; i++) {
				TierCust = (Tier) BayCust.getDeckTierList().get(i);
				Stability.bayGroup[bay].vcg[i] = Integer.parseInt(TierCust.getVcg());
			}

			for (int i = hprw; i < hsrw; i++) {
				setRowIdx = i + DHRowgap;
				RowCust = (Row) BayCust.getHoldRowList().get(i);
				Stability.bayGroup[bay].holdTCGs[setRowIdx] = Integer.parseInt(RowCust.getTcg());
			}

			for (int i = hltr; i < hhtr; i++) {
				TierCust = (Tier) BayCust.getHoldTierList().get(i);
				Stability.bayGroup[bay].vcg[sVessel.getDVesselDTO().getMaxDeckTier() + i] = Integer.parseInt(TierCust.getVcg());
			}
		}
	}

	/**
	 * Dispatches by property name: a bay children change recalculates with the bay taken from the
	 * event's new value, a tank children change recalculates tank data, and other properties are
	 * ignored. Each handled event runs a full calculateAll.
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
	 * Adds to each frame the part of the item lying aft of that frame, so after all items
	 * frames[i].weight is the cumulative weight from the aft end up to frame i, which
	 * calculateStrengthByAP turns into shear force. Frame distances are made AP-based to match the
	 * item, which callers pass in AP base. Non-positive weights are ignored and give false.
	 */
	public boolean integrateWeight(WeightDistribute weightItem) {
		if (weightItem.getWeight() <= 0) {
			return false;
		}

		boolean isUseMidShipinFrame = sVessel.getTableBasis().isUseMidShipinFrame();
		List FrameList = sVessel.getFrameList();
		int frameSize = FrameList.size();
		for (int i = 0; i < frameSize; i++) {
			Frame frameCust = (Frame) FrameList.get(i);
			WeightDistribute APSideItem = new WeightDistribute();
			WeightDistribute FPSideItem = new WeightDistribute();

			float frameDistance = convertToAPbase(isUseMidShipinFrame, frameCust.getDistance());

			// A frame forward of the item takes its whole weight, a frame aft of it nothing, and a
			// frame inside it the linear split.
			divideItem(weightItem, frameDistance, APSideItem, FPSideItem);

			float weight = APSideItem.getWeight();
			Stability.frames.get(i).weight += weight;
		}

		return true;
	}

	/**
	 * Sets, rather than adds to, the weight of frames 1 onward: each gets the AP-side part of the
	 * item at the previous frame's stored distance, used without AP conversion. Frame 0 is left
	 * untouched.
	 */
	public boolean deIntegrateWeight(WeightDistribute weightItem) {
		if (weightItem.getWeight() <= 0) {
			return false;
		}

		WeightDistribute APSideItem = new WeightDistribute();
		WeightDistribute FPSideItem = new WeightDistribute();

		List FrameList = sVessel.getFrameList();
		int frameCount = Stability.frames.size();

		for (int i = 0; i < frameCount; i++) {
			if (i > 0) {
				Frame frameCust = (Frame) FrameList.get(i - 1);
				divideItem(weightItem, frameCust.getDistance(), APSideItem, FPSideItem);
				Stability.frames.get(i).weight = APSideItem.getWeight();
			}
		}

		return true;
	}

	/**
	 * Moves a midship-based position to AP base by adding half the LBP, e.g. −30 with LBP 200
	 * becomes 70; AP-based positions pass through unchanged.
	 */
	private float convertToAPbase(boolean isUseMidShip, float position) {
		float result = position;

		if (isUseMidShip == false) {
			return result;
		}
		result = position + sVessel.getPVesselDTO().getLbp() / 2;

		return result;
	}

	/**
	 * Inverse of convertToAPbase: subtracts half the LBP for a midship-based table, so 70 with LBP
	 * 200 becomes −30.
	 */
	private float convertToMidbase(boolean isUseMidShip, float position) {
		float result = position;

		if (isUseMidShip == false) {
			return result;
		}
		result = position - sVessel.getPVesselDTO().getLbp() / 2;

		return result;
	}

	/**
	 * Splits a weight item at a position into an AP-side and an FP-side part, filling the given
	 * objects in place. An item wholly aft of the position is copied to the AP side, one wholly
	 * forward to the FP side, and one the position cuts is split along the linear load from
	 * calculatePQ. Non-positive or zero-length items leave both halves untouched.
	 */
	private void divideItem(WeightDistribute weightItem, float dividePositionFromAP,
			WeightDistribute APSideItem, WeightDistribute FPSideItem) {
		float[] PQ = new float[2];
		if (weightItem.getWeight() <= 0) {
			return;
		}
		// PQ is computed before the position test, so a zero-length item returns here even when it
		// lies wholly on one side.
		boolean check = calculatePQ(weightItem, PQ);
		float P = PQ[0], Q = PQ[1];
		if (check == false) {
			return;
		}

		int positionCheck = CheckPosition(weightItem.getAftDist(), weightItem.getFwdDist(),
				dividePositionFromAP);

		// CheckPosition gives −1 when the cut is at or forward of the item's end and 1 when it is
		// at or aft of its start.
		switch (positionCheck) {
		case -1: // AP Side Copy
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
		case 1: // FP Side Copy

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

		default:
			// Any non-NaN P and Q satisfy one of these conditions, and each calls divideByLinear
			// the same way, so negative end intensities are split alike.
			if ((P >= 0 && Q >= 0) || (P < 0 && Q < 0)) {
				divideByLinear(dividePositionFromAP, P, Q, weightItem, APSideItem, FPSideItem);
			} else if (P >= 0 && Q < 0) {
				divideByLinear(dividePositionFromAP, P, Q, weightItem, APSideItem, FPSideItem);
			} else if (P < 0 && Q >= 0) {
				divideByLinear(dividePositionFromAP, P, Q, weightItem, APSideItem, FPSideItem);
			}
			return;
		}
	}

	/**
	 * Classifies SourcePosition against the span: 1 at or before StartPosition, 0 strictly inside,
	 * −1 at or beyond EndPosition, and 100 only when a NaN makes every comparison false.
	 */
	private int CheckPosition(float StartPosition, float EndPosition, float SourcePosition) {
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
	 * Finds the end intensities of a linear load whose area is the weight W and whose centroid is
	 * the LCG: Q = (6·W·g/L − 2·W)/L at the forward end and P = 2·W/L − Q at the aft end, with g
	 * the LCG from the aft end. Example: W 100, L 10, g 5 give P = Q = 10; g 6 gives P 4 and Q 16,
	 * a trapezoid of area 100 and centroid 6. An LCG outside the middle third makes one end
	 * negative. Zero length returns false.
	 */
	private boolean calculatePQ(WeightDistribute weightItem, float[] PQ) {
		boolean result = false;
		PQ[0] = 0;
		PQ[1] = 0;

		float itemLcg = weightItem.getLcg() - weightItem.getAftDist();
		float itemLength = weightItem.getFwdDist() - weightItem.getAftDist();
		float weight = weightItem.getWeight();
		if (itemLength == 0) {
			return result;
		}

		PQ[1] = (6 * weight * itemLcg / itemLength - 2 * weight) / itemLength;
		PQ[0] = 2 * weight / itemLength - PQ[1];
		result = true;
		return result;
	}

	/**
	 * Splits the load running from P at the aft end to Q at the forward end: the intensity at the
	 * cut is interpolated, the AP part is the area up to the cut and the FP part the rest of the
	 * weight. Each part's LCG is its rectangle moment plus triangle moment over its weight,
	 * measured from its own aft end. Example: P 4, Q 16, length 10 and cut 5 from the aft end give
	 * intensity 10, AP weight 35 with LCG 2.857 from the aft end, and FP weight 65 with LCG 2.692
	 * from the cut.
	 */
	private void divideByLinear(float dividePositionFromAP, float P, float Q,
			WeightDistribute weightItem, WeightDistribute APSideItem,
			WeightDistribute FPSideItem) {
		float itemWeight = weightItem.getWeight();
		float itemLcg = weightItem.getLcg();
		float itemAftPos = weightItem.getAftDist();
		float itemFwdPos = weightItem.getFwdDist();
		float itemLength = itemFwdPos - itemAftPos;
		float totalMoment = itemWeight * (itemLcg - itemAftPos);
		float dividePositionDistance = dividePositionFromAP - itemAftPos;
		float midHeight = P + ((Q - P) / itemLength * dividePositionDistance);

		float APSideRectMoment, APSideTriMoment, APSideMoment, FPSideRectMoment, FPSideTriMoment, FPSideMoment;
		float lcgValue, weightValue;

		// AP Side
		weightValue = P * dividePositionDistance + (midHeight - P) * dividePositionDistance / 2;
		APSideItem.setWeight(weightValue);

		weightValue = itemWeight - weightValue;
		FPSideItem.setWeight(weightValue);

		APSideItem.setAftDist(itemAftPos);
		APSideItem.setFwdDist(dividePositionFromAP);
		FPSideItem.setAftDist(dividePositionFromAP);
		FPSideItem.setFwdDist(itemFwdPos);

		APSideRectMoment = dividePositionDistance * P * dividePositionDistance / 2;
		APSideTriMoment = dividePositionDistance * (midHeight - P) / 2 * dividePositionDistance * 2 / 3;
		APSideMoment = APSideRectMoment + APSideTriMoment;

		// A zero-weight part gets LCG 0 instead of dividing by zero.
		if (APSideItem.getWeight() != 0) {
			lcgValue = APSideMoment / APSideItem.getWeight() + APSideItem.getAftDist();
			APSideItem.setLcg(lcgValue);
		} else {
			APSideItem.setLcg(0);
		}

		// FP Side
		dividePositionDistance = itemFwdPos - dividePositionFromAP;
		FPSideRectMoment = dividePositionDistance * midHeight * dividePositionDistance / 2;
		FPSideTriMoment = dividePositionDistance * (Q - midHeight) / 2 * dividePositionDistance * 2 / 3;
		FPSideMoment = FPSideRectMoment + FPSideTriMoment;
		if (FPSideItem.getWeight() != 0) {
			lcgValue = FPSideMoment / FPSideItem.getWeight() + dividePositionFromAP;
			FPSideItem.setLcg(lcgValue);
		} else {
			FPSideItem.setLcg(0);
		}
	}

	/**
	 * Evaluates the Lagrange polynomial through each station's (position, buoyancy) at input;
	 * factors with a zero denominator, from stations sharing a position, are left out of that
	 * station's product. Example: points (0, 0), (10, 10), (20, 40) give 2.5 at 5.
	 */
	@SuppressWarnings("unused")
	private float LagrangeInterpolation(ArrayList<BonjeanStation> list, float input) {
		int pointCount = list.size();
		float xn, yn, x, denominator = 1, numerator = 1, fraction = 1, result = 0;

		for (int i = 0; i < pointCount; i++) {
			xn = list.get(i).getStationPositionFromAP();
			yn = list.get(i).getBuoyancyFromAP();
			for (int j = 0; j < pointCount; j++) {
				if (i == j) {
					continue;
				}
				x = list.get(j).getStationPositionFromAP();
				denominator = xn - x;
				if (denominator != 0) {
					numerator = input - x;
					fraction *= numerator / denominator;
				}
			}
			result += yn * fraction;
			fraction = 1;
		}
		return result;
	}

	/**
	 * Computes shear and bending at each check frame from S-value tables. Buoyancy and its moment
	 * are interpolated between row index and index + 1 by ratio, with trim corrections; weights
	 * and weight moments on one side of the frame are summed from tanks and container slots. Frame
	 * 1's factor picks the table basis and correction style; each check frame's factor picks the
	 * side summed and a share of the total longitudinal moment to subtract. Results are padded
	 * with a zero at each end and expanded to all frames by makeInterpolatedValue.
	 */
	public void calculateStrengthBySValue() {
		int frameCount = sVessel.getCheckFrameList().size();
		int apIndex = -1, fpIndex = -1;
		// The trim sign is reversed for the trim corrections.
		float trim = Stability.trims * (-1);
		float pw = 0, pl = 0;
		float lbp = sVessel.getPVesselDTO().getLbp();
		ArrayList<Float> buoyancy = new ArrayList<Float>();
		ArrayList<Float> buoyancyMoment_TRIM = new ArrayList<Float>();
		ArrayList<Float> weight = new ArrayList<Float>();
		ArrayList<Float> weightMoment = new ArrayList<Float>();

		if (Stability.GM <= 0) {
			return;
		}

		// Formatted end positions, −LBP/2 and LBP/2, used to spot the end stations when keys are
		// positions.
		String zero = df3.format(-lbp / 2);
		String sLbp = df3.format(lbp / 2);

		int index;
		float ratio;
		// An S-value start above 100 means a displacement basis; otherwise frame 1's factor picks
		// equivalent draft (below 20000 and neither −20000 nor −30000) or AP draft. ratio is basis
		// over interval minus its GetFixNumber, the part left between table rows.
		if (sVessel.getDataSEDTO().getSValueStart() > 100) {
			index = calCommon.GetFixNumber((Stability.displacementInSG - sVessel.getDataSEDTO()
					.getSValueStart()) / sVessel.getDataSEDTO().getSValueInterval());
			ratio = (Stability.displacementInSG / sVessel.getDataSEDTO().getSValueInterval())
					- calCommon.GetFixNumber(Stability.displacementInSG
							/ sVessel.getDataSEDTO().getSValueInterval());
		} else if (Stability.frames.get(1).factor < 20000 &&  Stability.frames.get(1).factor != -20000 && Stability.frames.get(1).factor != -30000) {
			index = calCommon.GetFixNumber((Stability.draftEQ - sVessel.getDataSEDTO().getSValueStart()) / sVessel.getDataSEDTO().getSValueInterval());
			ratio = (Stability.draftEQ / sVessel.getDataSEDTO().getSValueInterval())
					- calCommon.GetFixNumber(Stability.draftEQ / sVessel.getDataSEDTO().getSValueInterval());
		} else {
			index = calCommon.GetFixNumber((Stability.draftAP - sVessel.getDataSEDTO().getSValueStart())
					/ sVessel.getDataSEDTO().getSValueInterval());
			ratio = (Stability.draftAP / sVessel.getDataSEDTO().getSValueInterval())
					- calCommon.GetFixNumber(Stability.draftAP / sVessel.getDataSEDTO().getSValueInterval());
		}

		ArrayList<SValue> buoyancyTable;
		float pos, prevBuoyancy, nextBuoyancy, prevBuoyancyMoment, nextBuoyancyMoment, allowableBM, interpolatedBuoyancyMoment_TRIM;
		float prevTrimBuoyancyCorrection, nextTrimBuoyancyCorrection, prevTrimBuoyancyMomentCorrection, nextTrimBuoyancyMomentCorrection;
		float diff;
		String keyValue, chkFrameNo;
		buoyancy.clear();
		buoyancyMoment_TRIM.clear();

		// Get Bonjean of the frame
		for (int i = 0; i < frameCount; i++) {
			pos = ((Frame) sVessel.getCheckFrameList().get(i)).getDistance();

			// With a frame-number basis the table key is the check frame's number as stored,
			// otherwise its distance formatted to three decimals; a check frame without a table,
			// or with an empty one, gets zero buoyancy.
			if (TableBasis.getInstance().isUseFrameNoInBonjean()) {
				keyValue = ((Frame) sVessel.getCheckFrameList().get(i)).getFrameNo();
			} else {
				keyValue = df3.format(pos);
			}

			buoyancyTable = sVessel.getSValues(keyValue);
			if (buoyancyTable == null) {
				buoyancy.add(0f);
				buoyancyMoment_TRIM.add(0f);
				continue;
			}

			if (buoyancyTable.size() == 0) {
				buoyancy.add(0f);
				buoyancyMoment_TRIM.add(0f);
				continue;
			}
			prevBuoyancy = (float) buoyancyTable.get(index).getBuoyancy();
			nextBuoyancy = (float) buoyancyTable.get(index + 1).getBuoyancy();

			prevTrimBuoyancyCorrection = (float) buoyancyTable.get(index).getBuoyancyTrim();
			nextTrimBuoyancyCorrection = (float) buoyancyTable.get(index + 1).getBuoyancyTrim();

			// An end station whose lower-row buoyancy is 0 contributes nothing.
			if (keyValue.equals(zero) && prevBuoyancy == 0) {
				buoyancy.add(0f);
				buoyancyMoment_TRIM.add(0f);
				continue;
			} else if (keyValue.equals(sLbp) && prevBuoyancy == 0) {
				buoyancy.add(0f);
				buoyancyMoment_TRIM.add(0f);
				continue;
			}

			prevBuoyancyMoment = (float) buoyancyTable.get(index).getBuoyancyMoment();
			nextBuoyancyMoment = (float) buoyancyTable.get(index + 1).getBuoyancyMoment();

			prevTrimBuoyancyMomentCorrection = (float) buoyancyTable.get(index).getBmtTrim();
			nextTrimBuoyancyMomentCorrection = (float) buoyancyTable.get(index + 1).getBmtTrim();

			float buoyancyValue, buoyancyMomentValue;
			// With frame 1's factor at or below −20000 the lower row's trim corrections are used
			// directly; otherwise they are interpolated by ratio too. Example of the latter:
			// buoyancy 1000 and 1100 with ratio 0.4 give 1040, corrections 5 and 7 give 5.8, and a
			// reversed trim of 0.5 adds 2.9, so 1042.9.
			if (Stability.frames.get(1).factor <= -20000) {
				diff = nextBuoyancy - prevBuoyancy;
				buoyancyValue = prevBuoyancy + diff * ratio + prevTrimBuoyancyCorrection * trim;

				diff = nextBuoyancyMoment - prevBuoyancyMoment;
				buoyancyMomentValue = prevBuoyancyMoment + diff * ratio + prevTrimBuoyancyMomentCorrection * trim;
			} else {

				diff = nextTrimBuoyancyCorrection - prevTrimBuoyancyCorrection;
				interpolatedBuoyancyMoment_TRIM = prevTrimBuoyancyCorrection + diff * ratio;

				diff = nextBuoyancy - prevBuoyancy;
				buoyancyValue = prevBuoyancy + diff * ratio + interpolatedBuoyancyMoment_TRIM * trim;

				diff = nextTrimBuoyancyMomentCorrection - prevTrimBuoyancyMomentCorrection;
				interpolatedBuoyancyMoment_TRIM = prevTrimBuoyancyMomentCorrection + diff * ratio;

				diff = nextBuoyancyMoment - prevBuoyancyMoment;
				buoyancyMomentValue = prevBuoyancyMoment + diff * ratio + interpolatedBuoyancyMoment_TRIM * trim;
			}

			buoyancy.add(buoyancyValue);
			buoyancyMoment_TRIM.add(buoyancyMomentValue);
		}

		// Get weight on the shear force position
		weight.clear();
		weightMoment.clear();
		for (int i = 0; i < frameCount; i++) {
			chkFrameNo = ((CheckFrame) sVessel.getCheckFrameList().get(i)).getFrameNo();
			String frameNo;
			for (int j = 0; j < sVessel.getFrameList().size(); j++) {
				Frame FrameCust = (Frame) sVessel.getFrameList().get(j);
				frameNo = FrameCust.getFrameNo();
				if (frameNo.equals(chkFrameNo)) {
					index = j;
					break;
				}
			}

			// Positions here are midship-based: the frame distance and tank extents are shifted
			// back, while container LCGs are used as stored.
			float frame = convertToMidbase(true, Stability.frames.get(index).frameDistanceFromAP);

			weight.add(0f);
			weightMoment.add(0f);

			// Section digit 1 of the factor sums weights aft of the frame, otherwise forward of it
			if ((int) (Math.abs(Stability.frames.get(index).factor) / 10000f) == 1) {
				for (int j = 0; j < 600; j++) {
					if (j < 200) {
						float tankStart = convertToMidbase(true, Stability.tanks[j].startPositionFromAP);
						float tankEnd = convertToMidbase(true, Stability.tanks[j].endPositionFromAP);

						// Tanks of zero length are skipped.
						if (tankStart == tankEnd) {
							continue;
						}

						// Items wholly aft of the frame add their full weight and their moment
						// about the frame; items the frame cuts add the part from calTankFrame or
						// calCntrFrame, whose weight pw is passed into the second call that gives
						// its centre pl.
						if (tankEnd <= frame) {
							weight.set(i, weight.get(i) + Stability.comparts[j].weight);
							float tankLcg = Stability.comparts[j].lcg;
							weightMoment.set(i, weightMoment.get(i) +
									(Stability.comparts[j].weight * Math.abs(tankLcg - frame)));
						} else if (tankStart <= frame && tankEnd > frame) {
							pw = aCommon.calTankFrame(sVessel, 0, 1, j, frame, pw, pl);
							pl = aCommon.calTankFrame(sVessel, 1, 1, j, frame, pw, pl);
							weight.set(i, weight.get(i) + pw);
							weightMoment.set(i, weightMoment.get(i) + (
									pw * Math.abs(pl - frame)));
						}
					} else {
						int bay = (j - 200) % 200;
						if (bay < sVessel.getDVesselDTO().getMaxBay()) {
							Bay BayCust = (Bay) sVessel.getBayList().get(bay);
							if ("40".equals(BayCust.getBaySize())) {
								cntrlen = (float) 6.09;
							} else {
								cntrlen = (float) 3.04;
							}
							float cntLCG;
							float fa, ff;

							cntLCG = Stability.comparts[j].lcg;
							fa = cntLCG - cntrlen;
							ff = cntLCG + cntrlen;

							if (ff <= frame) {
								weight.set(i, weight.get(i) + Stability.comparts[j].weight);
								weightMoment.set(i, weightMoment.get(i) +
										(Stability.comparts[j].weight * Math.abs(cntLCG - frame)));
							} else if (fa < frame && ff > frame) {
								pw = aCommon.calCntrFrame(0, cntrlen, 1, j, frame, fa, ff, pw, pl);
								pl = aCommon.calCntrFrame(1, cntrlen, 1, j, frame, fa, ff, pw, pl);
								weight.set(i, weight.get(i) + pw);
								weightMoment.set(i, weightMoment.get(i) + (pw * Math.abs(pl - frame)));
							}
						}
					}
				}
			} else {
				for (int j = 0; j < 600; j++) {
					if (j < 200) {
						float tankStart = convertToMidbase(true, Stability.tanks[j].startPositionFromAP);
						float tankEnd = convertToMidbase(true, Stability.tanks[j].endPositionFromAP);

						if (tankStart == tankEnd) {
							continue;
						}

						if (tankStart >= frame) {
							weight.set(i, weight.get(i) + Stability.comparts[j].weight);
							float tankLcg = Stability.comparts[j].lcg;
							weightMoment.set(i, weightMoment.get(i) +
									(Stability.comparts[j].weight * Math.abs(tankLcg - frame)));
						} else if (tankStart < frame && tankEnd > frame) {
							pw = aCommon.calTankFrame(sVessel, 0, 0, j, frame, pw, pl);
							pl = aCommon.calTankFrame(sVessel, 1, 0, j, frame, pw, pl);
							weight.set(i, weight.get(i) + pw);
							weightMoment.set(i, weightMoment.get(i) +
									(pw * Math.abs(pl - frame)));
						}
					} else {
						int bay = (j - 200) % 200;
						if (bay < sVessel.getDVesselDTO().getMaxBay()) {
							Bay BayCust = (Bay) sVessel.getBayList().get(bay);
							if ("40".equals(BayCust.getBaySize())) {
								cntrlen = (float) 6.09;
							} else {
								cntrlen = (float) 3.04;
							}
							float cntLCG;
							float fa, ff;

							cntLCG = Stability.comparts[j].lcg;
							fa = cntLCG - cntrlen;
							ff = cntLCG + cntrlen;

							if (fa >= frame) {
								weight.set(i, weight.get(i) + Stability.comparts[j].weight);
								weightMoment.set(i, weightMoment.get(i) +
										(Stability.comparts[j].weight * Math.abs(cntLCG - frame)));
							} else if (fa < frame && ff > frame) {
								pw = aCommon.calCntrFrame(0, cntrlen, 0, j, frame, fa, ff, pw, pl);
								pl = aCommon.calCntrFrame(1, cntrlen, 0, j, frame, fa, ff, pw, pl);
								weight.set(i, weight.get(i) + pw);
								weightMoment.set(i, weightMoment.get(i) +
										(pw * Math.abs(pl - frame)));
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

		// Total longitudinal moment of slots 0–599 with positive weight, using LCGs as stored.
		for (int i = 0; i < 600; i++) {
			if (Stability.comparts[i].weight > 0) {
				lMoment = lMoment + Stability.comparts[i].weight * Stability.comparts[i].lcg;
			}
		}
		for (int i = 0; i < frameCount; i++) {
			float shearForce, bendingMoment;

			chkFrameNo = ((CheckFrame) sVessel.getCheckFrameList().get(i)).getFrameNo();
			String frameNo;

			for (int j = 0; j < sVessel.getFrameList().size(); j++) {
				Frame FrameCust = (Frame) sVessel.getFrameList().get(j);
				frameNo = FrameCust.getFrameNo();
				if (frameNo.equals(chkFrameNo)) {
					index = j;
					break;
				}
			}

			if ((int) (Math.abs(Stability.frames.get(index).factor) / 10000) == 1) {
				shearForce = weight.get(i) - buoyancy.get(i);
			} else {
				shearForce = -(weight.get(i) + buoyancy.get(i));
			}

			// The factor's remainder after 10000 scales the total moment: factor 10450 gives
			// section digit 1 and fact 450, so bending subtracts 0.045 times the total moment. A
			// negative factor gives a negative remainder.
			int fact = Math.round(Stability.frames.get(index).factor % 10000);
			bendingMoment = weightMoment.get(i) - (lMoment / 10000) * fact - buoyancyMoment_TRIM.get(i);

			// NaN or infinite results are stored as 0.
			if (Double.isNaN(shearForce) || Double.isInfinite(shearForce)) {
				shearForce = 0;
			}

			if (Double.isNaN(bendingMoment) || Double.isInfinite(bendingMoment)) {
				bendingMoment = 0;
			}

			Stability.shearForce.add(shearForce);
			Stability.bendingMoment.add(bendingMoment);

			float shearForcePercentSeagoing = 0, shearForcePercentHarbour = 0;
			float allowableSF;
			if (Stability.frames.get(index).allowableSFSeaPos > 0) {
				if (shearForce > 0) {
					allowableSF = Stability.frames.get(index).allowableSFSeaPos;
				} else {
					allowableSF = Stability.frames.get(index).allowableSFSeaNeg;
				}
				shearForcePercentSeagoing = Math.abs(shearForce / allowableSF * 100);

				if (shearForce > 0) {
					allowableSF = Stability.frames.get(index).allowableSFHbrPos;
				} else {
					allowableSF = Stability.frames.get(index).allowableSFHbrNeg;
				}
				shearForcePercentHarbour = Math.abs(shearForce / allowableSF * 100);
			}

			Stability.shearForcePercentSeagoing.add(shearForcePercentSeagoing);
			Stability.shearForcePercentHarbour.add(shearForcePercentHarbour);

			float bmPercentSeagoing = 0, bmPercentHarbour = 0;
			if (Stability.frames.get(index).allowableBMSeaPos > 0) {
				if (bendingMoment > 0) {
					allowableBM = Stability.frames.get(index).allowableBMSeaPos;
				} else {
					allowableBM = Stability.frames.get(index).allowableBMSeaNeg;
				}
				bmPercentSeagoing = Math.abs(bendingMoment / allowableBM * 100);
				if (bendingMoment > 0) {
					allowableBM = Stability.frames.get(index).allowableBMHbrPos;
				} else {
					allowableBM = Stability.frames.get(index).allowableBMHbrNeg;
				}
				bmPercentHarbour = Math.abs(bendingMoment / allowableBM * 100);
			}
			Stability.bendingMomentPercentSeagoing.add(bmPercentSeagoing);
			Stability.bendingMomentPercentHarbour.add(bmPercentHarbour);
		}
		// Zeros at both ends shift every list by one, so check frame i sits at index i + 1, the
		// layout calculateInterpolatedSValue reads.
		Stability.shearForce.add(0, 0f);
		Stability.shearForcePercentSeagoing.add(0, 0f);
		Stability.shearForcePercentHarbour.add(0, 0f);
		Stability.bendingMoment.add(0, 0f);
		Stability.bendingMomentPercentSeagoing.add(0, 0f);
		Stability.bendingMomentPercentHarbour.add(0, 0f);

		Stability.shearForce.add(0f);
		Stability.shearForcePercentSeagoing.add(0f);
		Stability.shearForcePercentHarbour.add(0f);
		Stability.bendingMoment.add(0f);
		Stability.bendingMomentPercentSeagoing.add(0f);
		Stability.bendingMomentPercentHarbour.add(0f);

		makeInterpolatedValue();
	}

	/**
	 * Expands the padded check-frame lists into one value per frame by processing each consecutive
	 * pair of check frames, then replaces the Stability lists with the new ones. With fewer than
	 * two check frames no pair is processed and the lists end up empty.
	 */
	private void makeInterpolatedValue() {
		int chkFrameCount = sVessel.getCheckFrameList().size();
		ArrayList sfList = new ArrayList();
		ArrayList bmList = new ArrayList();
		ArrayList sfPerSeaList = new ArrayList();
		ArrayList bmPerSeaList = new ArrayList();
		ArrayList sfPerHarList = new ArrayList();
		ArrayList bmPerHarList = new ArrayList();

		for (int i = 0; i < chkFrameCount - 1; i++) {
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
	 * Appends values for the frames from check frame start to check frame end. The first pair also
	 * resets the lists and adds frame 0's entry and a ramp from 0 at the first frame up to the
	 * first check frame; the last pair adds a ramp down to 0 at the last frame. In-between frames
	 * get shear and bending by distance and percentages of 0, while check frames keep their
	 * computed values. Example: check frames at 20 with shear 400 and at 30 with 600 give 500 at
	 * 25.
	 */
	private void calculateInterpolatedSValue(ArrayList sfList, ArrayList bmList, ArrayList sfPerSeaList,
			ArrayList bmPerSeaList, ArrayList sfPerHarList, ArrayList bmPerHarList, int start, int end) {
		int frameSize = sVessel.getFrameList().size();
		if (start == 0) {
			sfList.clear();
			bmList.clear();
			sfPerSeaList.clear();
			bmPerSeaList.clear();
			sfPerHarList.clear();
			bmPerHarList.clear();

			sfList.add(Stability.shearForce.get(0));
			bmList.add(Stability.bendingMoment.get(0));
			sfPerSeaList.add(Stability.shearForcePercentSeagoing.get(0));
			bmPerSeaList.add(Stability.bendingMomentPercentSeagoing.get(0));
			sfPerHarList.add(Stability.shearForcePercentHarbour.get(0));
			bmPerHarList.add(Stability.bendingMomentPercentHarbour.get(0));
		}

		float sPos, ePos, sSFValue, eSFValue, sBMValue, eBMValue;
		float distance, sfResult, bmResult;

		if (start == 0) {
			sPos = ((Frame) sVessel.getFrameList().get(0)).getDistance();
			ePos = ((CheckFrame) sVessel.getCheckFrameList().get(0)).getDistance();
			sSFValue = 0;
			eSFValue = (Float) Stability.shearForce.get(1);
			sBMValue = 0;
			eBMValue = (Float) Stability.bendingMoment.get(1);

			String frmNo, chkNo;
			chkNo = ((CheckFrame) sVessel.getCheckFrameList().get(0)).getFrameNo();
			// Frames are walked from index 1 until the first check frame's number is met, so the
			// frame list and the check-frame list must write numbers the same way.
			for (int i = 1; i < frameSize; i++) {
				frmNo = ((Frame) sVessel.getFrameList().get(i)).getFrameNo();
				if (frmNo.equals(chkNo)) {
					break;
				}

				distance = ((Frame) sVessel.getFrameList().get(i)).getDistance();
				sfResult = (float) MathLibrary.linearInterpolation(sPos, sSFValue, ePos, eSFValue, distance);
				bmResult = (float) MathLibrary.linearInterpolation(sPos, sBMValue, ePos, eBMValue, distance);
				sfList.add(sfResult);
				bmList.add(bmResult);
				sfPerSeaList.add(0f);
				bmPerSeaList.add(0f);
				sfPerHarList.add(0f);
				bmPerHarList.add(0f);
			}
			sfList.add(eSFValue);
			bmList.add(eBMValue);
			sfPerSeaList.add(Stability.shearForcePercentSeagoing.get(1));
			bmPerSeaList.add(Stability.bendingMomentPercentSeagoing.get(1));
			sfPerHarList.add(Stability.shearForcePercentHarbour.get(1));
			bmPerHarList.add(Stability.bendingMomentPercentHarbour.get(1));
		}

		int sIndex = -1, eIndex = -1;
		for (int i = 0; i < frameSize; i++) {
			String frmNo, sChkNo, eChkNo;
			frmNo = ((Frame) sVessel.getFrameList().get(i)).getFrameNo();
			sChkNo = ((CheckFrame) sVessel.getCheckFrameList().get(start)).getFrameNo();
			eChkNo = ((CheckFrame) sVessel.getCheckFrameList().get(end)).getFrameNo();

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

		sPos = ((CheckFrame) sVessel.getCheckFrameList().get(start)).getDistance();
		ePos = ((CheckFrame) sVessel.getCheckFrameList().get(end)).getDistance();
		sSFValue = (Float) Stability.shearForce.get(start + 1);
		eSFValue = (Float) Stability.shearForce.get(end + 1);
		sBMValue = (Float) Stability.bendingMoment.get(start + 1);
		eBMValue = (Float) Stability.bendingMoment.get(end + 1);

		for (int i = sIndex + 1; i < eIndex; i++) {
			distance = ((Frame) sVessel.getFrameList().get(i)).getDistance();
			sfResult = (float) MathLibrary.linearInterpolation(sPos, sSFValue, ePos, eSFValue, distance);
			bmResult = (float) MathLibrary.linearInterpolation(sPos, sBMValue, ePos, eBMValue, distance);

			if (Float.isNaN(sfResult) || Float.isInfinite(sfResult)) {
				sfResult = 0;
			}
			if (Float.isNaN(bmResult) || Float.isInfinite(bmResult)) {
				bmResult = 0;
			}

			sfList.add(sfResult);
			bmList.add(bmResult);
			sfPerSeaList.add(0f);
			bmPerSeaList.add(0f);
			sfPerHarList.add(0f);
			bmPerHarList.add(0f);
		}
		sfList.add(eSFValue);
		bmList.add(eBMValue);
		sfPerSeaList.add(Stability.shearForcePercentSeagoing.get(end + 1));
		bmPerSeaList.add(Stability.bendingMomentPercentSeagoing.get(end + 1));
		sfPerHarList.add(Stability.shearForcePercentHarbour.get(end + 1));
		bmPerHarList.add(Stability.bendingMomentPercentHarbour.get(end + 1));

		int chkFrameSize = sVessel.getCheckFrameList().size();
		// After the last check frame, frames up to the last one ramp to 0, and the last frame gets
		// 0 in every list.
		if (end == chkFrameSize - 1) {
			sPos = ((CheckFrame) sVessel.getCheckFrameList().get(chkFrameSize - 1)).getDistance();
			ePos = ((Frame) sVessel.getFrameList().get(frameSize - 1)).getDistance();
			sSFValue = (Float) Stability.shearForce.get(end + 1);
			eSFValue = 0;
			sBMValue = (Float) Stability.bendingMoment.get(end + 1);
			eBMValue = 0;

			String frmNo, chkNo;
			int s = 0;
			chkNo = ((CheckFrame) sVessel.getCheckFrameList().get(chkFrameSize - 1)).getFrameNo();
			for (int i = frameSize - 1; i >= 0; i--) {
				frmNo = ((Frame) sVessel.getFrameList().get(i)).getFrameNo();
				if (frmNo.equals(chkNo)) {
					s = i;
					break;
				}
			}

			for (int i = s + 1; i < frameSize - 1; i++) {
				distance = ((Frame) sVessel.getFrameList().get(i)).getDistance();
				sfResult = (float) MathLibrary.linearInterpolation(sPos, sSFValue, ePos, eSFValue, distance);
				bmResult = (float) MathLibrary.linearInterpolation(sPos, sBMValue, ePos, eBMValue, distance);
				sfList.add(sfResult);
				bmList.add(bmResult);
				sfPerSeaList.add(0f);
				bmPerSeaList.add(0f);
				sfPerHarList.add(0f);
				bmPerHarList.add(0f);
			}
			sfList.add(0f);
			bmList.add(0f);
			sfPerSeaList.add(0f);
			bmPerSeaList.add(0f);
			sfPerHarList.add(0f);
			bmPerHarList.add(0f);
		}
	}

	public boolean isExistValidBonjean() {
		return isExistValidBonjean;
	}

	/**
	 * Result of the last minimum-GM check made in calculateRollingPeriod.
	 */
	public boolean isStableMinGm() {
		return isStableMinGm;
	}

	public WeatherCriteriaObject getWhetherCriteriaObj() {
		return weatherCriteria;
	}
}
