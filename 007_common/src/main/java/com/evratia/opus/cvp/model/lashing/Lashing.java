package com.evratia.opus.cvp.model.lashing;

public class Lashing {
	private String defaultValue;

	private String classification;
	private float rodDiameterLong;
	private float rodDiameterShort;
	private float rodElasticLong;
	private float rodElasticShort;
	private float rodLengthL1;
	private float rodLengthL2;
	private float rodLengthS1;
	private float rodLengthS2;
	private String speedShip;
	private float speedWind;
	private String swlLong;
	private String swlShort;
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

	public String getSwlLong() {
		return swlLong;
	}

	public void setSwlLong(String swlLong) {
		this.swlLong = swlLong;
	}

	public String getSwlShort() {
		return swlShort;
	}

	public void setSwlShort(String swlShort) {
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
}
