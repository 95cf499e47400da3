/*
 * Holds one vessel's general particulars in a single flat record. It covers identity strings; main
 * dimensions and tonnages as floats; counts of rows, tiers, bays and hatches as ints; draft and
 * height values; five pro values; lightship weight with its Lcg, Vcg and Tcg; and counts of
 * frames, tanks, weights, flood, KN, hydro and SValue entries. Every member is a private field
 * with a plain getter and setter, so no value is derived or checked. Strings start null and
 * numbers start at zero until set.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_GEN_PART_TYPE {
	/**
	 * The width numbers in the trailing comments are not enforced; each String setter accepts any
	 * length, including empty or null, and stores it as given.
	 */
	private String	VesselCode;		// 10 선박코드            CODE
	private String	VesselName;		// 30 선박이름            NAME
	private String	callsign;		// 6  선박부호            CALLSIGN
	private String	Nationality;	// 30 국가                NATIONAL
	private String	Operator;		// 30 선사                COMPANY NAME
	private String	SatelliteCode;	// 5  위성선코드          TRADE CODE
	private String	LloydCode;		// 10 로이드번호          LLOD INFO
	/**
	 * Width through DeadWeight are floats with about seven significant digits. A large tonnage
	 * such as 123456789 is stored as 123456792, so whole numbers above 16,777,216 may round.
	 */
	private float	Width;     		// 8  폭                  B
	private float	Depth;     		// 8  깊이                D
	private float	loa;			// 8  전장                LOA
	private float	Lbp;			// 8  수선간길이          LBP
	private float	MaxTEU;    		// 8  최대적재능력        MAXTEU
	private float	GrossTon;  		// 8  총톤수              GT
	private float	SummerDraft;	// 8  하기만재흘수        MLD
	private float	NetTon;			// 8  순톤수	          NT				
	private float	Displacement;	// 8  배수톤수            DS
	private float	DeadWeight;		// 8  재화중량톤수        DW
	/**
	 * ShipType is a String, not a number, so comparing its contents needs equals rather than ==.
	 */
	private String	ShipType;		// 2  선종                SHIPTYPE
	/**
	 * The row and tier maximums, TotalBays and BridgePosition are ints with no range check; zero
	 * or negative values are stored unchanged.
	 */
	private int MaxDeckRows;		// 4  DECK 열 갯수
	private int MaxHoldRows;		// 4  HOLD 열 갯수
	private int MaxDeckTiers;		// 4  DECK 단 갯수
	private int MaxHoldTiers;		// 4  HOLD 단 갯수
	private int TotalBays;			// 4  BAY 갯수
	private int BridgePosition;		// 4  브릿지 위치
	/**
	 * MinDraft and MaxDraft here are separate fields from the MaxDraft in NEW_DATA_STED_TYPE;
	 * nothing in either class copies one into the other.
	 */
	private float  MinDraft;		// 정상흘수 ?
	private float  MaxDraft;		// 최대흘수 ?
	private int NoHatchs;			// 4  HATCH  갯수
	/**
	 * TopHgt and AntHgt are independent floats, with no ordering between them enforced.
	 */
	private float TopHgt;			// 4	  제일 위 본선 높이 ?	
	private float AntHgt;			// 4	  제일 아래 본선 높이 ?

	/**
	 * The five pro values are plain floats with no relationship enforced among them.
	 */
	private float proHgt;			// 4
	private float proDp;			// 4
	private float proLa;			// 4
	private float proLm;			// 4
	private float proLf;			// 4
	
	/**
	 * The lightship weight and its Lcg, Vcg and Tcg are four separate floats; setting the weight
	 * does not change the others.
	 */
	private float  LightWgt;				// Lightship Weight
	private float  LightLcg;				// Lightship Lcg
	private float  LightVcg;				// Lightship Vcg
	private float  LightTcg;				// Lightship Tcg
	
	/**
	 * The No counts are plain ints. None of the setters compares them with any array length or
	 * rejects negative values.
	 */
	private int NoFrame;			// No of Frame
	private int NoTanks;			// No of Tanks
	private int NoLgtWgt;			// NO of Light Weight
	/**
	 * NoDeadWgt, NoKnCurve, NoHydro and NoSValue behave like the other counts: they default to 0
	 * and are stored as given.
	 */
	private int NoDeadWgt;
	private int NoFlood;			// 8  침수 DATA 갯수
	private int NoKnCurve;			
	private int NoHydro;
	private int NoSValue;
	
	
	/**
	 * Getters return the stored value; for Strings this is the same reference the setter received.
	 */
	public String getVesselCode() {
		return VesselCode;
	}
	public void setVesselCode(String vesselCode) {
		VesselCode = vesselCode;
	}
	public String getVesselName() {
		return VesselName;
	}
	public void setVesselName(String vesselName) {
		VesselName = vesselName;
	}
	public String getCallsign() {
		return callsign;
	}
	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}
	public String getNationality() {
		return Nationality;
	}
	public void setNationality(String nationality) {
		Nationality = nationality;
	}
	public String getOperator() {
		return Operator;
	}
	public void setOperator(String operator) {
		Operator = operator;
	}
	public String getSatelliteCode() {
		return SatelliteCode;
	}
	public void setSatelliteCode(String satelliteCode) {
		SatelliteCode = satelliteCode;
	}
	public String getLloydCode() {
		return LloydCode;
	}
	public void setLloydCode(String lloydCode) {
		LloydCode = lloydCode;
	}
	public float getWidth() {
		return Width;
	}
	public void setWidth(float width) {
		Width = width;
	}
	public float getDepth() {
		return Depth;
	}
	public void setDepth(float depth) {
		Depth = depth;
	}
	public float getLoa() {
		return loa;
	}
	public void setLoa(float loa) {
		this.loa = loa;
	}
	public float getLbp() {
		return Lbp;
	}
	public void setLbp(float lbp) {
		Lbp = lbp;
	}
	public float getMaxTEU() {
		return MaxTEU;
	}
	public void setMaxTEU(float maxTEU) {
		MaxTEU = maxTEU;
	}
	public float getGrossTon() {
		return GrossTon;
	}
	public void setGrossTon(float grossTon) {
		GrossTon = grossTon;
	}
	public float getSummerDraft() {
		return SummerDraft;
	}
	public void setSummerDraft(float summerDraft) {
		SummerDraft = summerDraft;
	}
	public float getNetTon() {
		return NetTon;
	}
	public void setNetTon(float netTon) {
		NetTon = netTon;
	}
	public float getDisplacement() {
		return Displacement;
	}
	public void setDisplacement(float displacement) {
		Displacement = displacement;
	}
	public float getDeadWeight() {
		return DeadWeight;
	}
	public void setDeadWeight(float deadWeight) {
		DeadWeight = deadWeight;
	}
	public String getShipType() {
		return ShipType;
	}
	public void setShipType(String shipType) {
		ShipType = shipType;
	}
	public int getMaxDeckRows() {
		return MaxDeckRows;
	}
	public void setMaxDeckRows(int maxDeckRows) {
		MaxDeckRows = maxDeckRows;
	}
	public int getMaxHoldRows() {
		return MaxHoldRows;
	}
	public void setMaxHoldRows(int maxHoldRows) {
		MaxHoldRows = maxHoldRows;
	}
	public int getMaxDeckTiers() {
		return MaxDeckTiers;
	}
	public void setMaxDeckTiers(int maxDeckTiers) {
		MaxDeckTiers = maxDeckTiers;
	}
	public int getMaxHoldTiers() {
		return MaxHoldTiers;
	}
	public void setMaxHoldTiers(int maxHoldTiers) {
		MaxHoldTiers = maxHoldTiers;
	}
	public int getTotalBays() {
		return TotalBays;
	}
	public void setTotalBays(int totalBays) {
		TotalBays = totalBays;
	}
	public int getBridgePosition() {
		return BridgePosition;
	}
	public void setBridgePosition(int bridgePosition) {
		BridgePosition = bridgePosition;
	}
	public float getMinDraft() {
		return MinDraft;
	}
	public void setMinDraft(float minDraft) {
		MinDraft = minDraft;
	}
	public float getMaxDraft() {
		return MaxDraft;
	}
	public void setMaxDraft(float maxDraft) {
		MaxDraft = maxDraft;
	}
	public int getNoHatchs() {
		return NoHatchs;
	}
	public void setNoHatchs(int noHatchs) {
		NoHatchs = noHatchs;
	}
	public float getTopHgt() {
		return TopHgt;
	}
	public void setTopHgt(float topHgt) {
		TopHgt = topHgt;
	}
	public float getAntHgt() {
		return AntHgt;
	}
	public void setAntHgt(float antHgt) {
		AntHgt = antHgt;
	}
	public float getProHgt() {
		return proHgt;
	}
	public void setProHgt(float proHgt) {
		this.proHgt = proHgt;
	}
	public float getProDp() {
		return proDp;
	}
	public void setProDp(float proDp) {
		this.proDp = proDp;
	}
	public float getProLa() {
		return proLa;
	}
	public void setProLa(float proLa) {
		this.proLa = proLa;
	}
	public float getProLm() {
		return proLm;
	}
	public void setProLm(float proLm) {
		this.proLm = proLm;
	}
	public float getProLf() {
		return proLf;
	}
	public void setProLf(float proLf) {
		this.proLf = proLf;
	}
	public float getLightWgt() {
		return LightWgt;
	}
	public void setLightWgt(float lightWgt) {
		LightWgt = lightWgt;
	}
	public float getLightLcg() {
		return LightLcg;
	}
	public void setLightLcg(float lightLcg) {
		LightLcg = lightLcg;
	}
	public float getLightVcg() {
		return LightVcg;
	}
	public void setLightVcg(float lightVcg) {
		LightVcg = lightVcg;
	}
	public float getLightTcg() {
		return LightTcg;
	}
	public void setLightTcg(float lightTcg) {
		LightTcg = lightTcg;
	}
	public int getNoFrame() {
		return NoFrame;
	}
	public void setNoFrame(int noFrame) {
		NoFrame = noFrame;
	}
	public int getNoTanks() {
		return NoTanks;
	}
	public void setNoTanks(int noTanks) {
		NoTanks = noTanks;
	}
	public int getNoLgtWgt() {
		return NoLgtWgt;
	}
	public void setNoLgtWgt(int noLgtWgt) {
		NoLgtWgt = noLgtWgt;
	}
	public int getNoDeadWgt() {
		return NoDeadWgt;
	}
	public void setNoDeadWgt(int noDeadWgt) {
		NoDeadWgt = noDeadWgt;
	}
	public int getNoFlood() {
		return NoFlood;
	}
	public void setNoFlood(int noFlood) {
		NoFlood = noFlood;
	}
	public int getNoKnCurve() {
		return NoKnCurve;
	}
	public void setNoKnCurve(int noKnCurve) {
		NoKnCurve = noKnCurve;
	}
	public int getNoHydro() {
		return NoHydro;
	}
	public void setNoHydro(int noHydro) {
		NoHydro = noHydro;
	}
	public int getNoSValue() {
		return NoSValue;
	}
	public void setNoSValue(int noSValue) {
		NoSValue = noSValue;
	}
			
}
