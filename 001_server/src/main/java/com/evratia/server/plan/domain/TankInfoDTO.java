/*
 * Serializable state of one tank: its names, six float measures and two flags. The entries are
 * gathered into a TankListDTO through its add method. Floats start at 0, flags at false and
 * strings empty.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;

public class TankInfoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing here sets modified when another setter runs, so callers that change a value must
	 * also set the flag themselves.
	 */
	private boolean modified;
	private String tankSourceName = "";
	private String tankName = "";
	private float tankLevel;
	private float tankWeight;
	private float tankVolume;
	private float tankPercent;
	private float tankDensity;
	private float tankFreeSurfaceMoment;
	/**
	 * tankQualifier and useUllage have setters but no getters, so no method of this class reads
	 * them back.
	 */
	private String tankQualifier = "";
	private boolean useUllage;

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public String getTankSourceName() {
		return tankSourceName;
	}

	public void setTankSourceName(String tankSourceName) {
		this.tankSourceName = tankSourceName;
	}

	public String getTankName() {
		return tankName;
	}

	public void setTankName(String tankName) {
		this.tankName = tankName;
	}

	public float getTankLevel() {
		return tankLevel;
	}

	public void setTankLevel(float tankLevel) {
		this.tankLevel = tankLevel;
	}

	public float getTankWeight() {
		return tankWeight;
	}

	public void setTankWeight(float tankWeight) {
		this.tankWeight = tankWeight;
	}

	public float getTankVolume() {
		return tankVolume;
	}

	public void setTankVolume(float tankVolume) {
		this.tankVolume = tankVolume;
	}

	public float getTankPercent() {
		return tankPercent;
	}

	public void setTankPercent(float tankPercent) {
		this.tankPercent = tankPercent;
	}

	public float getTankDensity() {
		return tankDensity;
	}

	public void setTankDensity(float tankDensity) {
		this.tankDensity = tankDensity;
	}

	public float getTankFreeSurfaceMoment() {
		return tankFreeSurfaceMoment;
	}

	public void setTankFreeSurfaceMoment(float tankFreeSurfaceMoment) {
		this.tankFreeSurfaceMoment = tankFreeSurfaceMoment;
	}

	public void setTankQualifier(String tankQualifier) {
		this.tankQualifier = tankQualifier;
	}

	public void setUseUllage(boolean useUllage) {
		this.useUllage = useUllage;
	}
}
