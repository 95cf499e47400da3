/*
 * Eight string properties carried between callers through plain accessors; none is checked or
 * derived, and all start null.
 */
package com.evratia.domain.onestop;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class EmptyInspectionDomain implements Serializable {
	/**
	 * grade and oldGrade, like damageDescription and oldDamage, are separate fields: setting the
	 * new value never copies the old one, so a caller that needs both must set each.
	 */
	private String grade;
	/**
	 * cyyContContno and selectcontno are distinct properties with no link kept between them;
	 * nothing here makes them equal.
	 */
	private String cyyContContno;
	private String selectcontno;
	private String cyyContPoint;
	private String oldDamage;
	private String oldGrade;
	private String damageDescription;
	/**
	 * userId is only stored; nothing here checks it against anything.
	 */
	private String userId;

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getCyyContContno() {
		return cyyContContno;
	}

	public void setCyyContContno(String cyyContContno) {
		this.cyyContContno = cyyContContno;
	}

	public String getSelectcontno() {
		return selectcontno;
	}

	public void setSelectcontno(String selectcontno) {
		this.selectcontno = selectcontno;
	}

	public String getCyyContPoint() {
		return cyyContPoint;
	}

	public void setCyyContPoint(String cyyContPoint) {
		this.cyyContPoint = cyyContPoint;
	}

	public String getOldDamage() {
		return oldDamage;
	}

	public void setOldDamage(String oldDamage) {
		this.oldDamage = oldDamage;
	}

	public String getOldGrade() {
		return oldGrade;
	}

	public void setOldGrade(String oldGrade) {
		this.oldGrade = oldGrade;
	}

	public String getDamageDescription() {
		return damageDescription;
	}

	public void setDamageDescription(String damageDescription) {
		this.damageDescription = damageDescription;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
