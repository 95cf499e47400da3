/*
 * Holds one application-wide set of boolean table settings in memory, reached through getInstance.
 * The fields start false when the instance is created, and initialize turns them all off again for
 * a new profile. A setter changes one setting, and every holder of the instance sees the change at
 * once. The class neither reads nor writes any file, so the values last only as long as the
 * process unless other code stores them.
 */
package com.evratia.opus.cvp.model;

/**
 * How the tables of the open profile are based (mid-ship or AP distances, frame numbers or
 * distances, trimmed tables ...): one set for the application, all off until a profile sets them.
 */
public class TableBasis {

	/**
	 * Created on first use and never replaced. Switching profiles relies on initialize and the
	 * setters, not on a new object.
	 */
	private static TableBasis instance;

	/**
	 * The flags are independent, and no check ties them together: useDispInMinGM and useGmInMinGM,
	 * for example, may both be true or both false at the same time.
	 */
	private boolean apStandardLCGInLgtwgt;
	private boolean existFp2fe;
	private boolean fullFrameData;
	private boolean useDispInMinGM;
	private boolean useDraftInDownFlooding;
	private boolean useDraftInKN;
	private boolean useFrameInTankArrange;
	private boolean useFrameNoInBonjean;
	private boolean useFrameNoInLightweight;
	private boolean useGmInMinGM;
	private boolean useMidShipInBonjean;
	private boolean useMidShipInDeadweight;
	private boolean useMidShipInHydro;
	private boolean useMidShipInLgtwgt;
	private boolean useMidShipInLgtwgtLCG;
	private boolean useMidShipInStowageLCG;
	private boolean useMidShipInTankArrange;
	private boolean useMidShipInVolume;
	private boolean useMidShipinFrame;
	private boolean useSvalueInBonjean;
	private boolean useTonMeterUnitInAllow;
	private boolean useTonMeterUnitInAllowTM;
	private boolean useTrimmedHydro;
	private boolean useTrimmedInWind;
	private boolean useTrimmedKN;

	/**
	 * Lazy creation leaves every field at the Java default false, the same state initialize
	 * produces.
	 */
	public static TableBasis getInstance() {
		if (instance == null) {
			instance = new TableBasis();
		}
		return instance;
	}

	/** Turns every setting off, as for a new profile. */
	public void initialize() {
		// Every field must be listed here. A field left out would keep the previous profile's
		// value after initialize.
		apStandardLCGInLgtwgt = false;
		existFp2fe = false;
		fullFrameData = false;
		useDispInMinGM = false;
		useDraftInDownFlooding = false;
		useDraftInKN = false;
		useFrameInTankArrange = false;
		useFrameNoInBonjean = false;
		useFrameNoInLightweight = false;
		useGmInMinGM = false;
		useMidShipInBonjean = false;
		useMidShipInDeadweight = false;
		useMidShipInHydro = false;
		useMidShipInLgtwgt = false;
		useMidShipInLgtwgtLCG = false;
		useMidShipInStowageLCG = false;
		useMidShipInTankArrange = false;
		useMidShipInVolume = false;
		useMidShipinFrame = false;
		useSvalueInBonjean = false;
		useTonMeterUnitInAllow = false;
		useTonMeterUnitInAllowTM = false;
		useTrimmedHydro = false;
		useTrimmedInWind = false;
		useTrimmedKN = false;
	}

	/**
	 * Getters return the stored value as it is; nothing is derived or combined.
	 */
	public boolean isApStandardLCGInLgtwgt() {
		return apStandardLCGInLgtwgt;
	}

	/**
	 * Setters neither validate nor notify anyone, and the last call wins.
	 */
	public void setApStandardLCGInLgtwgt(boolean apStandardLCGInLgtwgt) {
		this.apStandardLCGInLgtwgt = apStandardLCGInLgtwgt;
	}

	public boolean isExistFp2fe() {
		return existFp2fe;
	}

	public void setExistFp2fe(boolean existFp2fe) {
		this.existFp2fe = existFp2fe;
	}

	public boolean isFullFrameData() {
		return fullFrameData;
	}

	public void setFullFrameData(boolean fullFrameData) {
		this.fullFrameData = fullFrameData;
	}

	public boolean isUseDispInMinGM() {
		return useDispInMinGM;
	}

	public void setUseDispInMinGM(boolean useDispInMinGM) {
		this.useDispInMinGM = useDispInMinGM;
	}

	public boolean isUseDraftInDownFlooding() {
		return useDraftInDownFlooding;
	}

	public void setUseDraftInDownFlooding(boolean useDraftInDownFlooding) {
		this.useDraftInDownFlooding = useDraftInDownFlooding;
	}

	public boolean isUseDraftInKN() {
		return useDraftInKN;
	}

	public void setUseDraftInKN(boolean useDraftInKN) {
		this.useDraftInKN = useDraftInKN;
	}

	public boolean isUseFrameInTankArrange() {
		return useFrameInTankArrange;
	}

	public void setUseFrameInTankArrange(boolean useFrameInTankArrange) {
		this.useFrameInTankArrange = useFrameInTankArrange;
	}

	public boolean isUseFrameNoInBonjean() {
		return useFrameNoInBonjean;
	}

	public void setUseFrameNoInBonjean(boolean useFrameNoInBonjean) {
		this.useFrameNoInBonjean = useFrameNoInBonjean;
	}

	public boolean isUseFrameNoInLightweight() {
		return useFrameNoInLightweight;
	}

	public void setUseFrameNoInLightweight(boolean useFrameNoInLightweight) {
		this.useFrameNoInLightweight = useFrameNoInLightweight;
	}

	public boolean isUseGmInMinGM() {
		return useGmInMinGM;
	}

	public void setUseGmInMinGM(boolean useGmInMinGM) {
		this.useGmInMinGM = useGmInMinGM;
	}

	public boolean isUseMidShipInBonjean() {
		return useMidShipInBonjean;
	}

	public void setUseMidShipInBonjean(boolean useMidShipInBonjean) {
		this.useMidShipInBonjean = useMidShipInBonjean;
	}

	public boolean isUseMidShipInDeadweight() {
		return useMidShipInDeadweight;
	}

	public void setUseMidShipInDeadweight(boolean useMidShipInDeadweight) {
		this.useMidShipInDeadweight = useMidShipInDeadweight;
	}

	public boolean isUseMidShipInHydro() {
		return useMidShipInHydro;
	}

	public void setUseMidShipInHydro(boolean useMidShipInHydro) {
		this.useMidShipInHydro = useMidShipInHydro;
	}

	public boolean isUseMidShipInLgtwgt() {
		return useMidShipInLgtwgt;
	}

	public void setUseMidShipInLgtwgt(boolean useMidShipInLgtwgt) {
		this.useMidShipInLgtwgt = useMidShipInLgtwgt;
	}

	public boolean isUseMidShipInLgtwgtLCG() {
		return useMidShipInLgtwgtLCG;
	}

	public void setUseMidShipInLgtwgtLCG(boolean useMidShipInLgtwgtLCG) {
		this.useMidShipInLgtwgtLCG = useMidShipInLgtwgtLCG;
	}

	public boolean isUseMidShipInStowageLCG() {
		return useMidShipInStowageLCG;
	}

	public void setUseMidShipInStowageLCG(boolean useMidShipInStowageLCG) {
		this.useMidShipInStowageLCG = useMidShipInStowageLCG;
	}

	public boolean isUseMidShipInTankArrange() {
		return useMidShipInTankArrange;
	}

	public void setUseMidShipInTankArrange(boolean useMidShipInTankArrange) {
		this.useMidShipInTankArrange = useMidShipInTankArrange;
	}

	public boolean isUseMidShipInVolume() {
		return useMidShipInVolume;
	}

	public void setUseMidShipInVolume(boolean useMidShipInVolume) {
		this.useMidShipInVolume = useMidShipInVolume;
	}

	/**
	 * The accessor names keep the field's lower-case in, so callers must spell them
	 * isUseMidShipinFrame and setUseMidShipinFrame.
	 */
	public boolean isUseMidShipinFrame() {
		return useMidShipinFrame;
	}

	public void setUseMidShipinFrame(boolean useMidShipinFrame) {
		this.useMidShipinFrame = useMidShipinFrame;
	}

	public boolean isUseSvalueInBonjean() {
		return useSvalueInBonjean;
	}

	public void setUseSvalueInBonjean(boolean useSvalueInBonjean) {
		this.useSvalueInBonjean = useSvalueInBonjean;
	}

	/**
	 * The two ton-meter flags are separate fields, and setting one leaves the other unchanged.
	 */
	public boolean isUseTonMeterUnitInAllow() {
		return useTonMeterUnitInAllow;
	}

	public void setUseTonMeterUnitInAllow(boolean useTonMeterUnitInAllow) {
		this.useTonMeterUnitInAllow = useTonMeterUnitInAllow;
	}

	public boolean isUseTonMeterUnitInAllowTM() {
		return useTonMeterUnitInAllowTM;
	}

	public void setUseTonMeterUnitInAllowTM(boolean useTonMeterUnitInAllowTM) {
		this.useTonMeterUnitInAllowTM = useTonMeterUnitInAllowTM;
	}

	/**
	 * useTrimmedHydro, useTrimmedInWind and useTrimmedKN are likewise independent, and none of
	 * them sets another.
	 */
	public boolean isUseTrimmedHydro() {
		return useTrimmedHydro;
	}

	public void setUseTrimmedHydro(boolean useTrimmedHydro) {
		this.useTrimmedHydro = useTrimmedHydro;
	}

	public boolean isUseTrimmedInWind() {
		return useTrimmedInWind;
	}

	public void setUseTrimmedInWind(boolean useTrimmedInWind) {
		this.useTrimmedInWind = useTrimmedInWind;
	}

	public boolean isUseTrimmedKN() {
		return useTrimmedKN;
	}

	/**
	 * Like every setter here, this affects only memory, and a later initialize sets it back to
	 * false.
	 */
	public void setUseTrimmedKN(boolean useTrimmedKN) {
		this.useTrimmedKN = useTrimmedKN;
	}
}
