/*
 * Holds the seal numbers of one container for a seal change: three current seals beside three Old
 * ones. It also has fields for the container number, point, operator, outbound vessel and voyage,
 * and the user id. Every member is a plain field with a getter and a setter, so comparing old and
 * new seals is left to callers.
 */
package com.evratia.domain.container;

import java.io.Serializable;

/**
 * Only the implicit constructor exists, so all twelve fields start null and are filled through
 * setters.
 */
public class SealNoChangeDomain  implements Serializable {
	private String contContno;
	private String contPoint;
	private String contOperator;
	private String contOutvessel;
	private String contOutvoyage;
	/**
	 * The three seal slots are separate fields rather than a list, so each slot is read and
	 * written on its own.
	 */
	private String contSeal1;
	private String contSeal2;
	private String contSeal3;
	
	/**
	 * Each Old slot matches the current slot with the same number. Setting one never changes its
	 * partner, so the caller fills both sides.
	 */
	private String contSeal1old;
	private String contSeal2old;
	private String contSeal3old;
	private String userId;
	
	
	/**
	 * The user id is stored unchecked like every other field, and null or empty values are
	 * accepted.
	 */
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getContContno() {
		return contContno;
	}
	public void setContContno(String contContno) {
		this.contContno = contContno;
	}
	public String getContPoint() {
		return contPoint;
	}
	public void setContPoint(String contPoint) {
		this.contPoint = contPoint;
	}
	public String getContOperator() {
		return contOperator;
	}
	public void setContOperator(String contOperator) {
		this.contOperator = contOperator;
	}
	public String getContOutvessel() {
		return contOutvessel;
	}
	public void setContOutvessel(String contOutvessel) {
		this.contOutvessel = contOutvessel;
	}
	public String getContOutvoyage() {
		return contOutvoyage;
	}
	public void setContOutvoyage(String contOutvoyage) {
		this.contOutvoyage = contOutvoyage;
	}
	public String getContSeal1() {
		return contSeal1;
	}
	public void setContSeal1(String contSeal1) {
		this.contSeal1 = contSeal1;
	}
	public String getContSeal2() {
		return contSeal2;
	}
	public void setContSeal2(String contSeal2) {
		this.contSeal2 = contSeal2;
	}
	public String getContSeal3() {
		return contSeal3;
	}
	public void setContSeal3(String contSeal3) {
		this.contSeal3 = contSeal3;
	}
	public String getContSeal1old() {
		return contSeal1old;
	}
	public void setContSeal1old(String contSeal1old) {
		this.contSeal1old = contSeal1old;
	}
	public String getContSeal2old() {
		return contSeal2old;
	}
	public void setContSeal2old(String contSeal2old) {
		this.contSeal2old = contSeal2old;
	}
	public String getContSeal3old() {
		return contSeal3old;
	}
	public void setContSeal3old(String contSeal3old) {
		this.contSeal3old = contSeal3old;
	}
	
	
	
}
