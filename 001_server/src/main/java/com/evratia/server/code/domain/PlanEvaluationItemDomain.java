/*
 * Serializable record of per-plan results, mixing int counts, boxed Float measures and string
 * fields, with no logic beyond getters and setters. Counts default to 0, so an unset count cannot
 * be told apart from a real zero, while Float fields default to null and can show that no value
 * was set. Nothing here computes or checks a value; the numbers are stored exactly as callers pass
 * them.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class PlanEvaluationItemDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive ints start at 0, and passing a null Integer to one of their setters throws
	 * NullPointerException during unboxing before the setter runs.
	 */
	private int hatchCoverMovement;
	private int mixedPodCount;
	private int mixedPodBlockCount;
	/**
	 * Float fields start null; unboxing a null getter result, e.g. float v = getVisibility(),
	 * throws NullPointerException, so callers must check for null first.
	 */
	private Float visibility;
	private int voidSpaceCount;
	private int overStowageCount;
	private int rehandlingCount;
	private int invalidDGCargoCount;
	private int invalidStackWeightCount;
	/**
	 * Float keeps about seven significant digits: 16777217 is stored as 16777216, so large moments
	 * lose their low digits. Compare two Float results with equals or floatValue, since ==
	 * compares references.
	 */
	private Float maxTorsionMoment;
	private Float criticalBendingMoment;
	private Float maxBendingMoment;
	private Float criticalShearforce;
	private Float maxShearforce;
	private Float gm;
	/**
	 * Stored as text rather than a number, with an empty default, so numeric use needs parsing
	 * first.
	 */
	private String heeling = "";
	private Float trim;
	private int voidSpaceCountAWKDummy;
	/**
	 * Boxed like the other measures, so an unset ballast reads as null rather than 0.
	 */
	private Float ballast;
	/**
	 * Text field with an empty default; its setter stores whatever it receives, including null.
	 */
	private String ballance = "";
	private int cancelCBFCount;
	private int voidSpaceCountHicubic;
	private String vslCd = "";
	private String voyNo = "";
	private String dirCd = "";
	private String portCd = "";
	/**
	 * These five strings start empty and are only written through their setters, which store
	 * values unchanged.
	 */
	private String callInd = "";

	public int getHatchCoverMovement() {
		return hatchCoverMovement;
	}

	public void setHatchCoverMovement(int hatchCoverMovement) {
		this.hatchCoverMovement = hatchCoverMovement;
	}

	public int getMixedPodCount() {
		return mixedPodCount;
	}

	public int getMixedPodBlockCount() {
		return mixedPodBlockCount;
	}

	public void setMixedPodBlockCount(int mixedPodBlockCount) {
		this.mixedPodBlockCount = mixedPodBlockCount;
	}

	public Float getVisibility() {
		return visibility;
	}

	public void setVisibility(Float visibility) {
		this.visibility = visibility;
	}

	public int getVoidSpaceCount() {
		return voidSpaceCount;
	}

	public void setVoidSpaceCount(int voidSpaceCount) {
		this.voidSpaceCount = voidSpaceCount;
	}

	public int getOverStowageCount() {
		return overStowageCount;
	}

	public void setOverStowageCount(int overStowageCount) {
		this.overStowageCount = overStowageCount;
	}

	public int getRehandlingCount() {
		return rehandlingCount;
	}

	public void setRehandlingCount(int rehandlingCount) {
		this.rehandlingCount = rehandlingCount;
	}

	public int getInvalidDGCargoCount() {
		return invalidDGCargoCount;
	}

	public void setInvalidDGCargoCount(int invalidDGCargoCount) {
		this.invalidDGCargoCount = invalidDGCargoCount;
	}

	public int getInvalidStackWeightCount() {
		return invalidStackWeightCount;
	}

	public void setInvalidStackWeightCount(int invalidStackWeightCount) {
		this.invalidStackWeightCount = invalidStackWeightCount;
	}

	public Float getMaxTorsionMoment() {
		return maxTorsionMoment;
	}

	public void setMaxTorsionMoment(Float maxTorsionMoment) {
		this.maxTorsionMoment = maxTorsionMoment;
	}

	public Float getCriticalBendingMoment() {
		return criticalBendingMoment;
	}

	public void setCriticalBendingMoment(Float criticalBendingMoment) {
		this.criticalBendingMoment = criticalBendingMoment;
	}

	public Float getMaxBendingMoment() {
		return maxBendingMoment;
	}

	public void setMaxBendingMoment(Float maxBendingMoment) {
		this.maxBendingMoment = maxBendingMoment;
	}

	public Float getCriticalShearforce() {
		return criticalShearforce;
	}

	public void setCriticalShearforce(Float criticalShearforce) {
		this.criticalShearforce = criticalShearforce;
	}

	public Float getMaxShearforce() {
		return maxShearforce;
	}

	public void setMaxShearforce(Float maxShearforce) {
		this.maxShearforce = maxShearforce;
	}

	public Float getGm() {
		return gm;
	}

	public void setGm(Float gm) {
		this.gm = gm;
	}

	public String getHeeling() {
		return heeling;
	}

	public void setHeeling(String heeling) {
		this.heeling = heeling;
	}

	public Float getTrim() {
		return trim;
	}

	public void setTrim(Float trim) {
		this.trim = trim;
	}

	public int getVoidSpaceCountAWKDummy() {
		return voidSpaceCountAWKDummy;
	}

	public void setVoidSpaceCountAWKDummy(int voidSpaceCountAWKDummy) {
		this.voidSpaceCountAWKDummy = voidSpaceCountAWKDummy;
	}

	public Float getBallast() {
		return ballast;
	}

	public void setBallast(Float ballast) {
		this.ballast = ballast;
	}

	public void setBallance(String ballance) {
		this.ballance = ballance;
	}

	public int getCancelCBFCount() {
		return cancelCBFCount;
	}

	public void setCancelCBFCount(int cancelCBFCount) {
		this.cancelCBFCount = cancelCBFCount;
	}

	public int getVoidSpaceCountHicubic() {
		return voidSpaceCountHicubic;
	}

	public void setVoidSpaceCountHicubic(int voidSpaceCountHicubic) {
		this.voidSpaceCountHicubic = voidSpaceCountHicubic;
	}

	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	public void setVoyNo(String voyNo) {
		this.voyNo = voyNo;
	}

	public void setDirCd(String dirCd) {
		this.dirCd = dirCd;
	}

	public void setPortCd(String portCd) {
		this.portCd = portCd;
	}

	public void setCallInd(String callInd) {
		this.callInd = callInd;
	}
}
