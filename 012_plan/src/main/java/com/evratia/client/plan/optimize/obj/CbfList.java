/*
 * Plain holder of eleven text fields, each with a getter and setter and no checks or conversion; a
 * new instance has every field null.
 */
package com.evratia.client.plan.optimize.obj;

/**
 * One CBF row of the optimization lists (voyage, POL/POD, size-type, weight group and quantity); values are kept as the text shown.
 */
public class CbfList {
	private String voyage;
	private String direction;
	private String pol;
	private String pod;
	/**
	 * Stored as given; nothing here maps or checks the code.
	 */
	private String sztp;
	private String fe;
	/**
	 * Weight is text, so sums or sorting need parsing by the caller. Compared as text, "9" sorts
	 * after "10".
	 */
	private String weight;
	/**
	 * Quantity is text as well, so adding quantities requires parsing them first.
	 */
	private String qty;
	/**
	 * Length and height are kept apart from sztp, and nothing here keeps the three consistent.
	 */
	private String length;
	private String height;
	private String cargo;

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getPol() {
		return pol;
	}

	public void setPol(String pol) {
		this.pol = pol;
	}

	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public String getSztp() {
		return sztp;
	}

	public void setSztp(String sztp) {
		this.sztp = sztp;
	}

	public String getFe() {
		return fe;
	}

	public void setFe(String fe) {
		this.fe = fe;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}
}
