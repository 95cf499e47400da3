/*
 * Holds one vessel voyage entry: a reference number, vessel code and name, inbound and outbound
 * voyage, and an estimated time. All fields are strings with paired getters and setters, and the
 * class has only the implicit constructor. Nothing is validated or derived, so unset fields read
 * back as null.
 */
package com.evratia.domain.customs;

import java.io.Serializable;

public class CodeLocalDomain implements Serializable{

	private String vsbVoyVrn;
	private String vsbVoyVessel;
	private String cdvVslName;
	private String vsbVoyIevyg;  // in voyage
	private String vsbVoyVoyage;  // out voyage	
    /**
     * The estimate time stays a raw string; callers must parse it before comparing times.
     */
    private String vsbVoyEst;  // estimate time

	public String getVsbVoyVrn() {
		return vsbVoyVrn;
	}
	public String getVsbVoyVessel() {
		return vsbVoyVessel;
	}
	public String getCdvVslName() {
		return cdvVslName;
	}
	public String getVsbVoyIevyg() {
		return vsbVoyIevyg;
	}
	public String getVsbVoyVoyage() {
		return vsbVoyVoyage;
	}
	public String getVsbVoyEst() {
		return vsbVoyEst;
	}
	public void setVsbVoyVrn(String vsbVoyVrn) {
		this.vsbVoyVrn = vsbVoyVrn;
	}
	public void setVsbVoyVessel(String vsbVoyVessel) {
		this.vsbVoyVessel = vsbVoyVessel;
	}
	public void setCdvVslName(String cdvVslName) {
		this.cdvVslName = cdvVslName;
	}
	public void setVsbVoyIevyg(String vsbVoyIevyg) {
		this.vsbVoyIevyg = vsbVoyIevyg;
	}
	public void setVsbVoyVoyage(String vsbVoyVoyage) {
		this.vsbVoyVoyage = vsbVoyVoyage;
	}
	public void setVsbVoyEst(String vsbVoyEst) {
		this.vsbVoyEst = vsbVoyEst;
	}
	
}
