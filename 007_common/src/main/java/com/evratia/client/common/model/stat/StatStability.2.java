/*
 * Holds one stability record for a VVD and POL as sixteen string fields with getters and setters.
 * Nothing is parsed, formatted or checked, so numbers arrive and leave as text in whatever form
 * the caller used.
 */
package com.evratia.client.common.model.stat;

public class StatStability {
	/**
	 * No field has an initializer, so each one reads null until its setter is called, unlike the
	 * empty-string defaults in StatBunker.
	 */
	private String vvd;
	private String pol;
	private String draftFore;
	private String draftAfter;
	private String displ;
	private String gm;
	private String bm;
	private String sf;
	private String tm;
	private String visibility;
	/**
	 * teu and wgt are stored as text too, so any sum across several records requires the caller to
	 * parse them first.
	 */
	private String teu;
	private String wgt;
	private String foTank;
	private String doTank;
	private String ballast;
	private String fwTank;
	
	
	public String getVvd() {
		return vvd;
	}
	public void setVvd(String vvd) {
		this.vvd = vvd;
	}
	public String getPol() {
		return pol;
	}
	public void setPol(String pol) {
		this.pol = pol;
	}
	public String getDraftFore() {
		return draftFore;
	}
	public void setDraftFore(String draftFore) {
		this.draftFore = draftFore;
	}
	public String getDraftAfter() {
		return draftAfter;
	}
	public void setDraftAfter(String draftAfter) {
		this.draftAfter = draftAfter;
	}
	public String getDispl() {
		return displ;
	}
	public void setDispl(String displ) {
		this.displ = displ;
	}
	public String getGm() {
		return gm;
	}
	public void setGm(String gm) {
		this.gm = gm;
	}
	public String getBm() {
		return bm;
	}
	public void setBm(String bm) {
		this.bm = bm;
	}
	public String getSf() {
		return sf;
	}
	public void setSf(String sf) {
		this.sf = sf;
	}
	public String getTm() {
		return tm;
	}
	public void setTm(String tm) {
		this.tm = tm;
	}
	public String getVisibility() {
		return visibility;
	}
	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}
	public String getTeu() {
		return teu;
	}
	public void setTeu(String teu) {
		this.teu = teu;
	}
	public String getWgt() {
		return wgt;
	}
	public void setWgt(String wgt) {
		this.wgt = wgt;
	}
	public String getFoTank() {
		return foTank;
	}
	public void setFoTank(String foTank) {
		this.foTank = foTank;
	}
	public String getDoTank() {
		return doTank;
	}
	public void setDoTank(String doTank) {
		this.doTank = doTank;
	}
	public String getBallast() {
		return ballast;
	}
	public void setBallast(String ballast) {
		this.ballast = ballast;
	}
	public String getFwTank() {
		return fwTank;
	}
	public void setFwTank(String fwTank) {
		this.fwTank = fwTank;
	}
}
