/*
 * Groups twenty-one String attributes of a container into one serializable bean, each read and
 * written only through its own getter and setter pair, with no method touching any field but its
 * own.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Plain holder for container details. Every value, including weight, date and time, is kept as a
 * String exactly as given. No setter parses, trims or checks it, and each field starts null.
 */
public class ColdltDomain implements Serializable {

	/**
	 * No constructor is declared, so Java supplies a public no-argument one. equals and hashCode
	 * are not overridden, so two instances with identical values still count as different in sets
	 * and maps.
	 */
	private String iso; // 컨테이너 크기/종류/타입 ISO
	private String contClass; // 컨테이너 종류
	private String fullempt; // FULL/EMPTY 구분
	private String contcomm; // 화물잡종구분
	/**
	 * Weight is kept as text, so any sum or comparison needs the caller to parse it first.
	 * Integer.parseInt and Double.parseDouble throw on null, empty or non-numeric text.
	 */
	private String groswght; // 총중량
	private String sealno; // 씰NO
	private String vessel; // 선박명code
	private String voyage; // 항차
	private String dchgport; // 양하항
	private String vsloper; // 선사Code
	private String contrmks; // 컨테이너표기사항
	private String dngrimdg; // 위험물IMDGCODE
	private String tmprcont; // 저온도(냉동)도
	private String overslot; // Over여부구분
	/**
	 * conttype, contClass and iso are independent, and setting one never updates the others, so
	 * callers that derive one from another must set both.
	 */
	private String conttype; // 컨테이너 타입
	/**
	 * Date and time sit in two fields, so combining them into one instant is left to callers, and
	 * nothing keeps them matched if only one is changed.
	 */
	private String estarrDate; // 선박입항예정일
	private String estarrTime; // 선박입항예정시간
	private String directload; // 직반입여부
	private String cutoff; // Cut-Off 여부
	private String cancelreturn; // 빈반납가능여부
	private String specialType; // 특수컨테이너 타입

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getContClass() {
		return contClass;
	}

	public void setContClass(String contClass) {
		this.contClass = contClass;
	}

	public String getFullempt() {
		return fullempt;
	}

	public void setFullempt(String fullempt) {
		this.fullempt = fullempt;
	}

	public String getContcomm() {
		return contcomm;
	}

	public void setContcomm(String contcomm) {
		this.contcomm = contcomm;
	}

	public String getGroswght() {
		return groswght;
	}

	public void setGroswght(String groswght) {
		this.groswght = groswght;
	}

	public String getSealno() {
		return sealno;
	}

	public void setSealno(String sealno) {
		this.sealno = sealno;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getDchgport() {
		return dchgport;
	}

	public void setDchgport(String dchgport) {
		this.dchgport = dchgport;
	}

	public String getVsloper() {
		return vsloper;
	}

	public void setVsloper(String vsloper) {
		this.vsloper = vsloper;
	}

	public String getContrmks() {
		return contrmks;
	}

	public void setContrmks(String contrmks) {
		this.contrmks = contrmks;
	}

	public String getDngrimdg() {
		return dngrimdg;
	}

	public void setDngrimdg(String dngrimdg) {
		this.dngrimdg = dngrimdg;
	}

	public String getTmprcont() {
		return tmprcont;
	}

	public void setTmprcont(String tmprcont) {
		this.tmprcont = tmprcont;
	}

	public String getOverslot() {
		return overslot;
	}

	public void setOverslot(String overslot) {
		this.overslot = overslot;
	}

	public String getConttype() {
		return conttype;
	}

	public void setConttype(String conttype) {
		this.conttype = conttype;
	}

	public String getEstarrDate() {
		return estarrDate;
	}

	/**
	 * Stores the text unchanged, so a malformed date is only noticed, if at all, by whoever parses
	 * it later.
	 */
	public void setEstarrDate(String estarrDate) {
		this.estarrDate = estarrDate;
	}

	public String getEstarrTime() {
		return estarrTime;
	}

	public void setEstarrTime(String estarrTime) {
		this.estarrTime = estarrTime;
	}

	public String getDirectload() {
		return directload;
	}

	public void setDirectload(String directload) {
		this.directload = directload;
	}

	public String getCutoff() {
		return cutoff;
	}

	public void setCutoff(String cutoff) {
		this.cutoff = cutoff;
	}

	public String getCancelreturn() {
		return cancelreturn;
	}

	public void setCancelreturn(String cancelreturn) {
		this.cancelreturn = cancelreturn;
	}

	public String getSpecialType() {
		return specialType;
	}

	/**
	 * These accessor names use a capital T, so property-name mapping sees specialType here but
	 * specialtype in ContainerDomain.
	 */
	public void setSpecialType(String specialType) {
		this.specialType = specialType;
	}

}
