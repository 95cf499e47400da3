/*
 * Groups eleven float settings for long, short and twist rods, plus ship and wind speed, as a
 * mutable bean. Every value starts at 0.0f, and the setters store their argument unchecked, so a
 * negative or zero value passes through unchanged.
 */
package com.evratia.client.define.convert.newmodel;

public class NewtvLashing {
	private float LongRodSafeWorkLoad;
	private float ShortRodSafeWorkLoad;
	private float TwistRodSafeWorkLoad;
	
	/**
	 * Elastic modulus is kept only for the long and short rods. The twist rod has a safe work load
	 * here but no modulus, diameter or length.
	 */
	private float LongRodElasticModulas;
	private float ShortRodElasticModulas;
	
	private float LongRodDiameter;
	private float ShortRodDiameter;
	
	private float LongRodLength;
	private float ShortRodLength;
	
	/**
	 * The speeds sit alongside the rod data, but nothing in the class ties them together, and the
	 * code fixes no unit.
	 */
	private float ShipSpeed;
	private float WindSpeed;
	
	public float getLongRodSafeWorkLoad() {
		return LongRodSafeWorkLoad;
	}
	/**
	 * Each setter's parameter shares the field's name, so the this qualifier is needed. Without it
	 * the argument would be assigned to itself and the field would stay 0.0f.
	 */
	public void setLongRodSafeWorkLoad(float LongRodSafeWorkLoad) {
		this.LongRodSafeWorkLoad = LongRodSafeWorkLoad;
	}
	
	public float getShortRodSafeWorkLoad() {
		return ShortRodSafeWorkLoad;
	}
	public void setShortRodSafeWorkLoad(float ShortRodSafeWorkLoad) {
		this.ShortRodSafeWorkLoad = ShortRodSafeWorkLoad;
	}
	
	public float getTwistRodSafeWorkLoad() {
		return TwistRodSafeWorkLoad;
	}
	public void setTwistRodSafeWorkLoad(float TwistRodSafeWorkLoad) {
		this.TwistRodSafeWorkLoad = TwistRodSafeWorkLoad;
	}

	public float getLongRodElasticModulas() {
		return LongRodElasticModulas;
	}
	public void setLongRodElasticModulas(float LongRodElasticModulas) {
		this.LongRodElasticModulas = LongRodElasticModulas;
	}
	
	public float getShortRodElasticModulas() {
		return ShortRodElasticModulas;
	}
	public void setShortRodElasticModulas(float ShortRodElasticModulas) {
		this.ShortRodElasticModulas = ShortRodElasticModulas;
	}

	public float getLongRodDiameter() {
		return LongRodDiameter;
	}
	public void setLongRodDiameter(float LongRodDiameter) {
		this.LongRodDiameter = LongRodDiameter;
	}
	
	public float getShortRodDiameter() {
		return ShortRodDiameter;
	}
	public void setShortRodDiameter(float ShortRodDiameter) {
		this.ShortRodDiameter = ShortRodDiameter;
	}

	public float getLongRodLength() {
		return LongRodLength;
	}
	public void setLongRodLength(float LongRodLength) {
		this.LongRodLength = LongRodLength;
	}
	
	public float getShortRodLength() {
		return ShortRodLength;
	}
	public void setShortRodLength(float ShortRodLength) {
		this.ShortRodLength = ShortRodLength;
	}

	public float getShipSpeed() {
		return ShipSpeed;
	}
	public void setShipSpeed(float ShipSpeed) {
		this.ShipSpeed = ShipSpeed;
	}
	
	public float getWindSpeed() {
		return WindSpeed;
	}
	public void setWindSpeed(float WindSpeed) {
		this.WindSpeed = WindSpeed;
	}
	
}
