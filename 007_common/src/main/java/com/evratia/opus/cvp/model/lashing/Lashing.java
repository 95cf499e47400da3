/*
 * Lashing carries a vessel's lashing data in two layers: static arrays with per-slot results and
 * patterns, and instance fields with allowable forces, rod sizes, safe working loads and speed
 * settings. The arrays are static, so every Lashing instance, and therefore every Vessel, reads
 * and writes the same arrays. Results from one calculation stay in place until they are
 * overwritten. The instance fields are plain values behind accessors; nothing here checks them or
 * derives anything from them.
 */
package com.evratia.opus.cvp.model.lashing;

public class Lashing {

	/*
	 * Results of the deck lashing calculation, per bay, deck row and deck tier (the last index of
	 * the four-index forces: 0 fore, 1 aft side), and each bay's lashing patterns and bridges per
	 * deck row, as the plan's lashing calculations fill and its lashing view reads them.
	 */
	public static String[][] LPatternFore = new String[200][31];
	/**
	 * The array sizes fix the limits: bay 0 to 199, deck row 0 to 30, tier 0 to 9 and side 0 to 1,
	 * and any index outside these throws ArrayIndexOutOfBoundsException. Unset cells hold null for
	 * pattern text and 0 for bridges and forces, so a zero force cannot be told apart from one
	 * never computed.
	 */
	public static String[][] LPatternAfter = new String[200][31];
	public static int[][] LBridgeFore = new int[200][31];
	public static int[][] LBridgeAfter = new int[200][31];
	/**
	 * The fore and aft lashing forces use three indexes, one value per tier, without the side
	 * index.
	 */
	public static float[][][] ForeLashingForce = new float[200][31][10];
	public static float[][][] AftLashingForce = new float[200][31][10];
	/**
	 * Each four-index array holds 200 × 31 × 10 × 2 = 124,000 floats, about 496,000 bytes. The six
	 * together take about 3 MB, allocated once when the class is initialized.
	 */
	public static float[][][][] RackForce = new float[200][31][10][2];
	public static float[][][][] CompForce = new float[200][31][10][2];
	public static float[][][][] LiftingForce = new float[200][31][10][2];
	public static float[][][][] ShearForce = new float[200][31][10][2];
	public static float[][][][] TensionForce = new float[200][31][10][2];
	public static float[][][][] CornerPostForce = new float[200][31][10][2];

	/**
	 * There is one allowable limit per force kind, each 0 until set.
	 */
	private float allowCompressiveForce;
	private float allowCornerPoastLoad;
	private float allowLashingForce;
	private float allowLiftingForce;
	private float allowRackingForce;
	private float allowShearingForce;
	private float allowTensionForce;
	private String defaultValue;

	/**
	 * classification starts as an empty string, unlike the other String fields, which start null.
	 */
	private String classification = "";
	/**
	 * Rod data comes in a long set and a short set, each with a diameter, an elastic value and two
	 * lengths (L1 and L2, S1 and S2).
	 */
	private float rodDiameterLong;
	private float rodDiameterShort;
	private float rodElasticLong;
	private float rodElasticShort;
	private float rodLengthL1;
	private float rodLengthL2;
	private float rodLengthS1;
	private float rodLengthS2;
	/**
	 * speedShip and swlTwistLock are stored as text, while speedWind, swlLong and swlShort are
	 * floats. This class does no conversion between them.
	 */
	private String speedShip;
	private float speedWind;
	private float swlLong;
	private float swlShort;
	private String swlTwistLock;
	private String vesselCode;


	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public float getRodDiameterLong() {
		return rodDiameterLong;
	}

	public void setRodDiameterLong(float rodDiameterLong) {
		this.rodDiameterLong = rodDiameterLong;
	}

	public float getRodDiameterShort() {
		return rodDiameterShort;
	}

	public void setRodDiameterShort(float rodDiameterShort) {
		this.rodDiameterShort = rodDiameterShort;
	}

	public float getRodElasticLong() {
		return rodElasticLong;
	}

	public void setRodElasticLong(float rodElasticLong) {
		this.rodElasticLong = rodElasticLong;
	}

	public float getRodElasticShort() {
		return rodElasticShort;
	}

	public void setRodElasticShort(float rodElasticShort) {
		this.rodElasticShort = rodElasticShort;
	}

	public float getRodLengthL1() {
		return rodLengthL1;
	}

	public void setRodLengthL1(float rodLengthL1) {
		this.rodLengthL1 = rodLengthL1;
	}

	public float getRodLengthL2() {
		return rodLengthL2;
	}

	public void setRodLengthL2(float rodLengthL2) {
		this.rodLengthL2 = rodLengthL2;
	}

	public float getRodLengthS1() {
		return rodLengthS1;
	}

	public void setRodLengthS1(float rodLengthS1) {
		this.rodLengthS1 = rodLengthS1;
	}

	public float getRodLengthS2() {
		return rodLengthS2;
	}

	public void setRodLengthS2(float rodLengthS2) {
		this.rodLengthS2 = rodLengthS2;
	}

	public String getSpeedShip() {
		return speedShip;
	}

	public void setSpeedShip(String speedShip) {
		this.speedShip = speedShip;
	}

	public float getSpeedWind() {
		return speedWind;
	}

	public void setSpeedWind(float speedWind) {
		this.speedWind = speedWind;
	}

	public float getSwlLong() {
		return swlLong;
	}

	public void setSwlLong(float swlLong) {
		this.swlLong = swlLong;
	}

	public float getSwlShort() {
		return swlShort;
	}

	public void setSwlShort(float swlShort) {
		this.swlShort = swlShort;
	}

	public String getSwlTwistLock() {
		return swlTwistLock;
	}

	public void setSwlTwistLock(String swlTwistLock) {
		this.swlTwistLock = swlTwistLock;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public float getAllowCompressiveForce() {
		return allowCompressiveForce;
	}

	public void setAllowCompressiveForce(float allowCompressiveForce) {
		this.allowCompressiveForce = allowCompressiveForce;
	}

	public float getAllowCornerPoastLoad() {
		return allowCornerPoastLoad;
	}

	public void setAllowCornerPoastLoad(float allowCornerPoastLoad) {
		this.allowCornerPoastLoad = allowCornerPoastLoad;
	}

	public float getAllowLashingForce() {
		return allowLashingForce;
	}

	public void setAllowLashingForce(float allowLashingForce) {
		this.allowLashingForce = allowLashingForce;
	}

	public float getAllowLiftingForce() {
		return allowLiftingForce;
	}

	public void setAllowLiftingForce(float allowLiftingForce) {
		this.allowLiftingForce = allowLiftingForce;
	}

	public float getAllowRackingForce() {
		return allowRackingForce;
	}

	public void setAllowRackingForce(float allowRackingForce) {
		this.allowRackingForce = allowRackingForce;
	}

	public float getAllowShearingForce() {
		return allowShearingForce;
	}

	public void setAllowShearingForce(float allowShearingForce) {
		this.allowShearingForce = allowShearingForce;
	}

	public float getAllowTensionForce() {
		return allowTensionForce;
	}

	public void setAllowTensionForce(float allowTensionForce) {
		this.allowTensionForce = allowTensionForce;
	}
}
