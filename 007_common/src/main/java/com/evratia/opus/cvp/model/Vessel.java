/*
 * Vessel keeps everything known about one vessel profile in a single mutable object: identity
 * text, the particular and design records, the bay and hatch lists, and the stability, lashing,
 * IMDG and wind tables. Every table starts as an empty collection or a fresh record, so a list
 * getter on a new Vessel never returns null. The keyed lookups (getBonjeans, getHydros and the
 * like) do return null for a key that was never loaded. Getters hand out the live collections and
 * setters store the caller's reference. Loaders can therefore fill a profile by adding to what a
 * getter returns or by replacing a whole collection, and every reader sees the same objects.
 */
package com.evratia.opus.cvp.model;

import com.evratia.opus.cvp.model.imdg.ImdgRestrict;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DataSEType;
import com.evratia.opus.cvp.model.stability.DownFloodingAngle;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.MinGm;
import com.evratia.opus.cvp.model.stability.Particular;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.stability.WindPress;
import com.evratia.opus.cvp.model.stability.WindPressAK;
import com.evratia.opus.cvp.model.stability.WindPressBD;
import com.evratia.opus.cvp.model.stability.WindPressCB;
import com.evratia.opus.cvp.model.stability.WindPressTS;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * One vessel profile: particulars (P), design (D), the bays and hatches, and the stability,
 * lashing and IMDG tables. The hydrostatic, KN and wind tables are kept per trim, the Bonjean and
 * S-value tables per frame number.
 */
public class Vessel {

	private String vesselCode;
	private String version;
	private String qualifier;
	private int maxTank;
	/**
	 * Both records start fresh. The String constructor stamps the vessel code on them, but the
	 * no-argument constructor leaves them without one.
	 */
	private Particular PVesselDTO = new Particular();
	private Design DVesselDTO = new Design();
	private DataSEType dataSEDTO = new DataSEType();
	/**
	 * Taken from TableBasis.getInstance() when the Vessel is built, and never replaced, because
	 * there is no setter.
	 */
	private TableBasis tableBasis = TableBasis.getInstance();
	private Lashing lashingDTO = new Lashing();
	/**
	 * getBay(int) reads by list position, while setBay writes at the Bay's own getBayIdx. A Bay
	 * whose index differs from its position makes setBay overwrite a different bay.
	 */
	private ArrayList<Bay> bayList = new ArrayList<Bay>();
	private ArrayList<Hatch> hatchs = new ArrayList<Hatch>();
	/**
	 * Keyed by frame number text and matched with String.equals, so "05" and "5" are different
	 * frames.
	 */
	private HashMap<String, ArrayList<Bonjean>> bonjeans = new HashMap<String, ArrayList<Bonjean>>();
	private HashMap<String, ArrayList<SValue>> SValues = new HashMap<String, ArrayList<SValue>>();
	/**
	 * Keyed by trim as a Float, and matched through Float.equals, which compares exact bit
	 * patterns. A trim must be passed as the very value used when loading, and 0.0f and -0.0f are
	 * separate keys.
	 */
	private HashMap<Float, ArrayList<Hydrostatic>> hydros = new HashMap<Float, ArrayList<Hydrostatic>>();
	private HashMap<Float, ArrayList<KnCurve>> knCurves = new HashMap<Float, ArrayList<KnCurve>>();
	private HashMap<Float, ArrayList<WindPress>> windPresses = new HashMap<Float, ArrayList<WindPress>>();
	/**
	 * Two independent CheckFrame lists: a frame may sit in either or both, and nothing here keeps
	 * them in step.
	 */
	private ArrayList<CheckFrame> checkFrameList = new ArrayList<CheckFrame>();
	private ArrayList<CheckFrame> checkFrameTmList = new ArrayList<CheckFrame>();
	private ArrayList<Frame> frameList = new ArrayList<Frame>();
	private ArrayList<WeightDistribute> deadWgtList = new ArrayList<WeightDistribute>();
	private ArrayList<WeightDistribute> lgtWgtList = new ArrayList<WeightDistribute>();
	private ArrayList<DownFloodingAngle> floodAngles = new ArrayList<DownFloodingAngle>();
	private ArrayList<MinGm> minGmList = new ArrayList<MinGm>();
	private ArrayList<TankInfo> tankList = new ArrayList<TankInfo>();
	private ArrayList<ImdgRestrict> imdgRestrictList = new ArrayList<ImdgRestrict>();
	/**
	 * Raw list: addLashPatternList puts LashPattern objects in, but setLashPatternList accepts any
	 * list, so the compiler does not check the element type.
	 */
	private ArrayList lashPatternList = new ArrayList();
	/**
	 * The four wind lists have getters only, so they are filled by adding to the returned list.
	 */
	private ArrayList<WindPressAK> windPressAK = new ArrayList<WindPressAK>();
	private ArrayList<WindPressBD> windPressBD = new ArrayList<WindPressBD>();
	private ArrayList<WindPressCB> windPressCB = new ArrayList<WindPressCB>();
	private ArrayList<WindPressTS> windPressTS = new ArrayList<WindPressTS>();
	/**
	 * A LinkedHashMap keeps its keys in insertion order, so iteration follows the order in which
	 * entries were put in.
	 */
	private LinkedHashMap<String, ArrayList> deviationMap = new LinkedHashMap<String, ArrayList>();

	public Vessel() {
	}

	/**
	 * The code is set on this profile and on the initial Particular and Design. Records passed
	 * later to setPVessel or setDVessel replace these and keep whatever code they already carry.
	 */
	public Vessel(String vesselCode) {
		this.vesselCode = vesselCode;
		PVesselDTO.setVesselCode(vesselCode);
		DVesselDTO.setVesselCode(vesselCode);
	}

	/** The bay at the index, or null past the end. */
	public Bay getBay(int bayIdx) {
		// A negative index also gives null rather than an exception.
		return bayIdx >= 0 && bayIdx < bayList.size() ? bayList.get(bayIdx) : null;
	}

	/** The bay with the bay number text, or null. */
	public Bay getBay(String bayNo) {
		// A linear scan in list order, so the first match wins when two bays share a number. A
		// null bayNo matches nothing, and the method then returns null.
		for (Bay bay : bayList) {
			if (bayNo != null && bayNo.equals(bay.getBayNo())) {
				return bay;
			}
		}
		return null;
	}

	/** The bay with the bay number, compared as numbers ("02" is bay 2), or null. */
	public Bay getBayByBayNo(String bayNo) {
		// Bays with a null or blank number are skipped before parsing. Both sides are trimmed and
		// parsed with Integer.parseInt, so every non-blank bay number and bayNo itself must be
		// numeric text, or the scan stops with NumberFormatException. A null bayNo throws
		// NullPointerException once a non-blank bay is reached. Example: " 2" against bays "01"
		// and "02" parses to 2 and returns the second bay.
		for (Bay bay : bayList) {
			if (bay.getBayNo() != null && bay.getBayNo().trim().length() > 0
					&& Integer.parseInt(bay.getBayNo().trim()) == Integer.parseInt(bayNo.trim())) {
				return bay;
			}
		}
		return null;
	}

	/**
	 * Puts the bay in place of the one at its index; a bay past the end is left for the caller to
	 * add (the stowage size view sets, then adds each new bay).
	 */
	public void setBay(Bay bay) {
		// The index must not be negative: a negative index passes this check and ArrayList.set
		// throws IndexOutOfBoundsException.
		if (bay.getBayIdx() < bayList.size()) {
			bayList.set(bay.getBayIdx(), bay);
		}
	}

	public Hatch getHatch(int hatchIdx) {
		// Returns null for indexes on either side of the list bounds.
		return hatchIdx >= 0 && hatchIdx < hatchs.size() ? hatchs.get(hatchIdx) : null;
	}

	public ArrayList<Bonjean> getBonjeans(String frameNo) {
		// Returns the stored list itself, or null when no table was loaded under that frame number
		// text.
		return bonjeans.get(frameNo);
	}

	public ArrayList<SValue> getSValues(String frameNo) {
		return SValues.get(frameNo);
	}

	public ArrayList getHydros(float trim) {
		// The float is boxed into a Float key, so only an exact value match finds the table, and
		// any other value gives null. The list holds Hydrostatic rows but is returned raw.
		return hydros.get(Float.valueOf(trim));
	}

	public ArrayList getKnCurves(float trim) {
		// Uses the same exact-key rule as getHydros.
		return knCurves.get(Float.valueOf(trim));
	}

	public ArrayList getWindPresses(float trim) {
		return windPresses.get(Float.valueOf(trim));
	}

	public void addLashPatternList(LashPattern lashPattern) {
		// Appends in call order without checking for duplicates.
		lashPatternList.add(lashPattern);
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getQualifier() {
		return qualifier;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public int getMaxTank() {
		return maxTank;
	}

	public void setMaxTank(int maxTank) {
		this.maxTank = maxTank;
	}

	public Particular getPVesselDTO() {
		return PVesselDTO;
	}

	/**
	 * Replaces the record object. This class does not copy vesselCode onto it.
	 */
	public void setPVessel(Particular particular) {
		this.PVesselDTO = particular;
	}

	public Design getDVesselDTO() {
		return DVesselDTO;
	}

	public void setDVessel(Design design) {
		this.DVesselDTO = design;
	}

	public DataSEType getDataSEDTO() {
		return dataSEDTO;
	}

	public void setDataSEDTO(DataSEType dataSEDTO) {
		this.dataSEDTO = dataSEDTO;
	}

	public TableBasis getTableBasis() {
		return tableBasis;
	}

	public Lashing getLashingDTO() {
		return lashingDTO;
	}

	public void setLashingDTO(Lashing lashingDTO) {
		this.lashingDTO = lashingDTO;
	}

	public ArrayList<Bay> getBayList() {
		return bayList;
	}

	/**
	 * Stores the given list itself, so later getBay and setBay calls index into it.
	 */
	public void setBayList(ArrayList<Bay> bayList) {
		this.bayList = bayList;
	}

	public ArrayList<Hatch> getHatchs() {
		return hatchs;
	}

	public void setHatchs(ArrayList<Hatch> hatchs) {
		this.hatchs = hatchs;
	}

	public HashMap<String, ArrayList<Bonjean>> getBonjeans() {
		return bonjeans;
	}

	public void setBonjeans(HashMap<String, ArrayList<Bonjean>> bonjeans) {
		this.bonjeans = bonjeans;
	}

	public HashMap<String, ArrayList<SValue>> getSValues() {
		return SValues;
	}

	public void setSValues(HashMap<String, ArrayList<SValue>> SValues) {
		this.SValues = SValues;
	}

	public HashMap<Float, ArrayList<Hydrostatic>> getHydros() {
		return hydros;
	}

	/**
	 * Replaces the whole map, and lookups by trim then use the keys of the new map.
	 */
	public void setHydros(HashMap<Float, ArrayList<Hydrostatic>> hydros) {
		this.hydros = hydros;
	}

	public HashMap<Float, ArrayList<KnCurve>> getKnCurves() {
		return knCurves;
	}

	public void setKnCurves(HashMap<Float, ArrayList<KnCurve>> knCurves) {
		this.knCurves = knCurves;
	}

	public HashMap<Float, ArrayList<WindPress>> getWindPresses() {
		return windPresses;
	}

	public void setWindPresses(HashMap<Float, ArrayList<WindPress>> windPresses) {
		this.windPresses = windPresses;
	}

	public ArrayList<CheckFrame> getCheckFrameList() {
		return checkFrameList;
	}

	public void setCheckFrameList(ArrayList<CheckFrame> checkFrameList) {
		this.checkFrameList = checkFrameList;
	}

	public ArrayList<CheckFrame> getCheckFrameTmList() {
		return checkFrameTmList;
	}

	public void setCheckFrameTmList(ArrayList<CheckFrame> checkFrameTmList) {
		this.checkFrameTmList = checkFrameTmList;
	}

	public ArrayList<Frame> getFrameList() {
		return frameList;
	}

	public void setFrameList(ArrayList<Frame> frameList) {
		this.frameList = frameList;
	}

	public ArrayList<WeightDistribute> getDeadWgtList() {
		return deadWgtList;
	}

	public void setDeadWgtList(ArrayList<WeightDistribute> deadWgtList) {
		this.deadWgtList = deadWgtList;
	}

	public ArrayList<WeightDistribute> getLgtWgtList() {
		return lgtWgtList;
	}

	public void setLgtWgtList(ArrayList<WeightDistribute> lgtWgtList) {
		this.lgtWgtList = lgtWgtList;
	}

	public ArrayList<DownFloodingAngle> getFloodAngles() {
		return floodAngles;
	}

	public void setFloodAngles(ArrayList<DownFloodingAngle> floodAngles) {
		this.floodAngles = floodAngles;
	}

	public ArrayList<MinGm> getMinGmList() {
		return minGmList;
	}

	public void setMinGmList(ArrayList<MinGm> minGmList) {
		this.minGmList = minGmList;
	}

	public ArrayList<TankInfo> getTankList() {
		return tankList;
	}

	public void setTankList(ArrayList<TankInfo> tankList) {
		this.tankList = tankList;
	}

	public ArrayList<ImdgRestrict> getImdgRestrictList() {
		return imdgRestrictList;
	}

	/**
	 * Replaces the list that getImdgRestrictList returns.
	 */
	public void setImdgRestrict(ArrayList<ImdgRestrict> imdgRestrictList) {
		this.imdgRestrictList = imdgRestrictList;
	}

	public ArrayList getLashPatternList() {
		return lashPatternList;
	}

	public void setLashPatternList(ArrayList lashPatternList) {
		this.lashPatternList = lashPatternList;
	}

	/**
	 * There are no setters for the four wind lists, so these getters are the only way to reach and
	 * fill them.
	 */
	public ArrayList<WindPressAK> getWindPressAK() {
		return windPressAK;
	}

	public ArrayList<WindPressBD> getWindPressBD() {
		return windPressBD;
	}

	public ArrayList<WindPressCB> getWindPressCB() {
		return windPressCB;
	}

	public ArrayList<WindPressTS> getWindPressTS() {
		return windPressTS;
	}

	public LinkedHashMap<String, ArrayList> getDeviationMap() {
		return deviationMap;
	}

	public void setDeviationMap(LinkedHashMap<String, ArrayList> deviationMap) {
		this.deviationMap = deviationMap;
	}
}
