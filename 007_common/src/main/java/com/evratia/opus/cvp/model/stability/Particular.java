/*
 * Holds a vessel's particulars as one flat mutable bean: names and codes, dimensions such as lbp,
 * loa, width and depth, tonnages, drafts for three seasons at harbor and at sea, light values with
 * their centres, draft-mark and pp positions, visbility figures and several counts. Unlike the
 * other stability records here it has no constructor taking vesselCode, and every String field
 * starts as "" rather than null. A fresh instance therefore reads back empty text and zero
 * numbers. Values are stored exactly as given, and no setter converts, checks or derives anything.
 */
package com.evratia.opus.cvp.model.stability;

public class Particular {
	/**
	 * aftDraftMark, fwdDraftMark and midDraftMark are floats, while the fwdDraftDist and
	 * midDraftDist positions beside them are Strings. A caller doing arithmetic with the positions
	 * must parse them first and handle "" when they are unset.
	 */
	private float aftDraftMark;
	/**
	 * airDraft is a float, while airDraftDistFromAP next to it is a String, so the two need
	 * different handling.
	 */
	private float airDraft;
	/**
	 * Kept as text like the other distances and heights stored as Strings here. "" means the value
	 * was never set, while setting null makes the getter return null.
	 */
	private String airDraftDistFromAP = "";
	private float antennaHeight;
	/**
	 * The four beforeCalLight values are Strings held apart from the float lightLcg, lightTcg,
	 * lightVcg and lightWgt. Setting one set never changes the other, so code that wants both to
	 * agree must set both.
	 */
	private String beforeCalLightLcg = "";
	private String beforeCalLightTcg = "";
	private String beforeCalLightVcg = "";
	private String beforeCalLightWgt = "";
	private float blockCoefficient;
	private String callSign = "";
	private String classification = "";
	private String classification2 = "";
	private float deadWeight;
	private float depth;
	/**
	 * displacement and deadWeight are independent fields. Nothing here derives one from the other
	 * or from lightWgt.
	 */
	private float displacement;
	private float fp2fe;
	private String fwdDraftDist = "";
	private float fwdDraftMark;
	private float grossTon;
	private String hullNumber = "";
	private float keelDepth;
	private float lbp;
	/**
	 * These float light values are 0 until set. Unlike the String beforeCalLight values, they need
	 * no parsing before arithmetic.
	 */
	private float lightLcg;
	private float lightTcg;
	private float lightVcg;
	private float lightWgt;
	private float loa;
	/**
	 * Kept under the spelling loydCode, with accessors getLoydCode and setLoydCode. Any
	 * bean-property or reflection lookup has to use that name.
	 */
	private String loydCode = "";
	/**
	 * maxDraft and minDraft are Strings, unlike the six season drafts below, which are floats.
	 * Comparing a season draft with them needs a parse, and "" comes back when they are unset.
	 */
	private String maxDraft = "";
	private float maxTeu;
	private String midDraftDist = "";
	private float midDraftMark;
	private String minDraft = "";
	private String nationality = "";
	private float netTon;
	/**
	 * maxTank, noDeadWgt and noKncurve are int counts, while noHydrostatic is a float and noSValue
	 * is a String. A caller using any of these as a size or loop limit converts it to int itself,
	 * for instance casting noHydrostatic or parsing noSValue.
	 */
	private int maxTank;
	private int noDeadWgt;
	private float noHydrostatic;
	private int noKncurve;
	private String noSValue = "";
	private String operator = "";
	/**
	 * The pp values mix types: ppCenterDist2Keel, ppDiameter and ppDist2Ap are floats, while
	 * ppHorizontalDist, ppVerticalDist, propellorDp and shaftHeight are Strings.
	 */
	private float ppCenterDist2Keel;
	private float ppDiameter;
	private float ppDist2Ap;
	private String ppHorizontalDist = "";
	private String ppVerticalDist = "";
	private String propellorDp = "";
	private String satelliteCode = "";
	private float serviceSpeed;
	private String shaftHeight = "";
	private String shipBuilder = "";
	private String shipClass = "";
	private String shipType = "";
	/**
	 * Six independent drafts: summer, tropical and winter, each at harbor and at sea. Nothing here
	 * keeps them in any order, so a caller cannot assume, for example, that summerDraftSea lies
	 * between the other two sea drafts.
	 */
	private float summerDraftHarbor;
	private float summerDraftSea;
	private String topHeight = "";
	private float tropicalDraftHarbor;
	private float tropicalDraftSea;
	/**
	 * Starts as "", not null as in the stability records that take vesselCode in a constructor. An
	 * unset code can therefore still call equals without a null check.
	 */
	private String vesselCode = "";
	private String vesselLocalName = "";
	private String vesselName = "";
	private String vesselRemark = "";
	/**
	 * The three visbility values, spelled this way in both fields and accessors, are separate
	 * floats with no relation kept between them.
	 */
	private float visbilityIMO;
	private float visbilityPanama;
	private float visbilitySuez;
	private float vpDistance;
	private float vpHeight;
	private float width;
	private float winterDraftHarbor;
	private float winterDraftSea;


	public float getAftDraftMark() {
		return aftDraftMark;
	}

	public void setAftDraftMark(float aftDraftMark) {
		this.aftDraftMark = aftDraftMark;
	}

	public float getAirDraft() {
		return airDraft;
	}

	public void setAirDraft(float airDraft) {
		this.airDraft = airDraft;
	}

	public String getAirDraftDistFromAP() {
		return airDraftDistFromAP;
	}

	/**
	 * Accepts null and stores it. The "" default covers only a String field that was never set,
	 * and the same holds for every String setter here.
	 */
	public void setAirDraftDistFromAP(String airDraftDistFromAP) {
		this.airDraftDistFromAP = airDraftDistFromAP;
	}

	public float getAntennaHeight() {
		return antennaHeight;
	}

	public void setAntennaHeight(float antennaHeight) {
		this.antennaHeight = antennaHeight;
	}

	public String getBeforeCalLightLcg() {
		return beforeCalLightLcg;
	}

	public void setBeforeCalLightLcg(String beforeCalLightLcg) {
		this.beforeCalLightLcg = beforeCalLightLcg;
	}

	public String getBeforeCalLightTcg() {
		return beforeCalLightTcg;
	}

	public void setBeforeCalLightTcg(String beforeCalLightTcg) {
		this.beforeCalLightTcg = beforeCalLightTcg;
	}

	public String getBeforeCalLightVcg() {
		return beforeCalLightVcg;
	}

	public void setBeforeCalLightVcg(String beforeCalLightVcg) {
		this.beforeCalLightVcg = beforeCalLightVcg;
	}

	public String getBeforeCalLightWgt() {
		return beforeCalLightWgt;
	}

	public void setBeforeCalLightWgt(String beforeCalLightWgt) {
		this.beforeCalLightWgt = beforeCalLightWgt;
	}

	public float getBlockCoefficient() {
		return blockCoefficient;
	}

	public void setBlockCoefficient(float blockCoefficient) {
		this.blockCoefficient = blockCoefficient;
	}

	public String getCallSign() {
		return callSign;
	}

	public void setCallSign(String callSign) {
		this.callSign = callSign;
	}

	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public String getClassification2() {
		return classification2;
	}

	public void setClassification2(String classification2) {
		this.classification2 = classification2;
	}

	public float getDeadWeight() {
		return deadWeight;
	}

	public void setDeadWeight(float deadWeight) {
		this.deadWeight = deadWeight;
	}

	public float getDepth() {
		return depth;
	}

	public void setDepth(float depth) {
		this.depth = depth;
	}

	public float getDisplacement() {
		return displacement;
	}

	public void setDisplacement(float displacement) {
		this.displacement = displacement;
	}

	public float getFp2fe() {
		return fp2fe;
	}

	public void setFp2fe(float fp2fe) {
		this.fp2fe = fp2fe;
	}

	public String getFwdDraftDist() {
		return fwdDraftDist;
	}

	public void setFwdDraftDist(String fwdDraftDist) {
		this.fwdDraftDist = fwdDraftDist;
	}

	public float getFwdDraftMark() {
		return fwdDraftMark;
	}

	public void setFwdDraftMark(float fwdDraftMark) {
		this.fwdDraftMark = fwdDraftMark;
	}

	public float getGrossTon() {
		return grossTon;
	}

	public void setGrossTon(float grossTon) {
		this.grossTon = grossTon;
	}

	public String getHullNumber() {
		return hullNumber;
	}

	public void setHullNumber(String hullNumber) {
		this.hullNumber = hullNumber;
	}

	public float getKeelDepth() {
		return keelDepth;
	}

	public void setKeelDepth(float keelDepth) {
		this.keelDepth = keelDepth;
	}

	public float getLbp() {
		return lbp;
	}

	public void setLbp(float lbp) {
		this.lbp = lbp;
	}

	public float getLightLcg() {
		return lightLcg;
	}

	public void setLightLcg(float lightLcg) {
		this.lightLcg = lightLcg;
	}

	public float getLightTcg() {
		return lightTcg;
	}

	public void setLightTcg(float lightTcg) {
		this.lightTcg = lightTcg;
	}

	public float getLightVcg() {
		return lightVcg;
	}

	public void setLightVcg(float lightVcg) {
		this.lightVcg = lightVcg;
	}

	public float getLightWgt() {
		return lightWgt;
	}

	public void setLightWgt(float lightWgt) {
		this.lightWgt = lightWgt;
	}

	public float getLoa() {
		return loa;
	}

	public void setLoa(float loa) {
		this.loa = loa;
	}

	public String getLoydCode() {
		return loydCode;
	}

	public void setLoydCode(String loydCode) {
		this.loydCode = loydCode;
	}

	public String getMaxDraft() {
		return maxDraft;
	}

	public void setMaxDraft(String maxDraft) {
		this.maxDraft = maxDraft;
	}

	public float getMaxTeu() {
		return maxTeu;
	}

	public void setMaxTeu(float maxTeu) {
		this.maxTeu = maxTeu;
	}

	public String getMidDraftDist() {
		return midDraftDist;
	}

	public void setMidDraftDist(String midDraftDist) {
		this.midDraftDist = midDraftDist;
	}

	public float getMidDraftMark() {
		return midDraftMark;
	}

	public void setMidDraftMark(float midDraftMark) {
		this.midDraftMark = midDraftMark;
	}

	public String getMinDraft() {
		return minDraft;
	}

	public void setMinDraft(String minDraft) {
		this.minDraft = minDraft;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public float getNetTon() {
		return netTon;
	}

	public void setNetTon(float netTon) {
		this.netTon = netTon;
	}

	public int getMaxTank() {
		return maxTank;
	}

	public void setMaxTank(int maxTank) {
		this.maxTank = maxTank;
	}

	public int getNoDeadWgt() {
		return noDeadWgt;
	}

	public void setNoDeadWgt(int noDeadWgt) {
		this.noDeadWgt = noDeadWgt;
	}

	public float getNoHydrostatic() {
		return noHydrostatic;
	}

	public void setNoHydrostatic(float noHydrostatic) {
		this.noHydrostatic = noHydrostatic;
	}

	public int getNoKncurve() {
		return noKncurve;
	}

	public void setNoKncurve(int noKncurve) {
		this.noKncurve = noKncurve;
	}

	public String getNoSValue() {
		return noSValue;
	}

	public void setNoSValue(String noSValue) {
		this.noSValue = noSValue;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public float getPpCenterDist2Keel() {
		return ppCenterDist2Keel;
	}

	public void setPpCenterDist2Keel(float ppCenterDist2Keel) {
		this.ppCenterDist2Keel = ppCenterDist2Keel;
	}

	public float getPpDiameter() {
		return ppDiameter;
	}

	public void setPpDiameter(float ppDiameter) {
		this.ppDiameter = ppDiameter;
	}

	public float getPpDist2Ap() {
		return ppDist2Ap;
	}

	public void setPpDist2Ap(float ppDist2Ap) {
		this.ppDist2Ap = ppDist2Ap;
	}

	public String getPpHorizontalDist() {
		return ppHorizontalDist;
	}

	public void setPpHorizontalDist(String ppHorizontalDist) {
		this.ppHorizontalDist = ppHorizontalDist;
	}

	public String getPpVerticalDist() {
		return ppVerticalDist;
	}

	public void setPpVerticalDist(String ppVerticalDist) {
		this.ppVerticalDist = ppVerticalDist;
	}

	public String getPropellorDp() {
		return propellorDp;
	}

	public void setPropellorDp(String propellorDp) {
		this.propellorDp = propellorDp;
	}

	public String getSatelliteCode() {
		return satelliteCode;
	}

	public void setSatelliteCode(String satelliteCode) {
		this.satelliteCode = satelliteCode;
	}

	public float getServiceSpeed() {
		return serviceSpeed;
	}

	public void setServiceSpeed(float serviceSpeed) {
		this.serviceSpeed = serviceSpeed;
	}

	public String getShaftHeight() {
		return shaftHeight;
	}

	public void setShaftHeight(String shaftHeight) {
		this.shaftHeight = shaftHeight;
	}

	public String getShipBuilder() {
		return shipBuilder;
	}

	public void setShipBuilder(String shipBuilder) {
		this.shipBuilder = shipBuilder;
	}

	public String getShipClass() {
		return shipClass;
	}

	public void setShipClass(String shipClass) {
		this.shipClass = shipClass;
	}

	public String getShipType() {
		return shipType;
	}

	public void setShipType(String shipType) {
		this.shipType = shipType;
	}

	public float getSummerDraftHarbor() {
		return summerDraftHarbor;
	}

	public void setSummerDraftHarbor(float summerDraftHarbor) {
		this.summerDraftHarbor = summerDraftHarbor;
	}

	public float getSummerDraftSea() {
		return summerDraftSea;
	}

	public void setSummerDraftSea(float summerDraftSea) {
		this.summerDraftSea = summerDraftSea;
	}

	public String getTopHeight() {
		return topHeight;
	}

	public void setTopHeight(String topHeight) {
		this.topHeight = topHeight;
	}

	public float getTropicalDraftHarbor() {
		return tropicalDraftHarbor;
	}

	public void setTropicalDraftHarbor(float tropicalDraftHarbor) {
		this.tropicalDraftHarbor = tropicalDraftHarbor;
	}

	public float getTropicalDraftSea() {
		return tropicalDraftSea;
	}

	public void setTropicalDraftSea(float tropicalDraftSea) {
		this.tropicalDraftSea = tropicalDraftSea;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public String getVesselLocalName() {
		return vesselLocalName;
	}

	public void setVesselLocalName(String vesselLocalName) {
		this.vesselLocalName = vesselLocalName;
	}

	public String getVesselName() {
		return vesselName;
	}

	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	public String getVesselRemark() {
		return vesselRemark;
	}

	public void setVesselRemark(String vesselRemark) {
		this.vesselRemark = vesselRemark;
	}

	public float getVisbilityIMO() {
		return visbilityIMO;
	}

	public void setVisbilityIMO(float visbilityIMO) {
		this.visbilityIMO = visbilityIMO;
	}

	public float getVisbilityPanama() {
		return visbilityPanama;
	}

	public void setVisbilityPanama(float visbilityPanama) {
		this.visbilityPanama = visbilityPanama;
	}

	public float getVisbilitySuez() {
		return visbilitySuez;
	}

	public void setVisbilitySuez(float visbilitySuez) {
		this.visbilitySuez = visbilitySuez;
	}

	public float getVpDistance() {
		return vpDistance;
	}

	public void setVpDistance(float vpDistance) {
		this.vpDistance = vpDistance;
	}

	public float getVpHeight() {
		return vpHeight;
	}

	public void setVpHeight(float vpHeight) {
		this.vpHeight = vpHeight;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getWinterDraftHarbor() {
		return winterDraftHarbor;
	}

	public void setWinterDraftHarbor(float winterDraftHarbor) {
		this.winterDraftHarbor = winterDraftHarbor;
	}

	public float getWinterDraftSea() {
		return winterDraftSea;
	}

	public void setWinterDraftSea(float winterDraftSea) {
		this.winterDraftSea = winterDraftSea;
	}
}
