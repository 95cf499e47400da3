package com.evratia.client.common.model.stat;

/**
 * Every field is held as a String and starts null. Nothing here parses or checks a value, so
 * callers must convert it and handle null.
 */
public class StatStability {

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
	private String teu; 
	private String wgt; 
	private String foTank; 
	private String doTank; 
	private String ballast; 
	private String fwTank; 

	public StatStability() {
	}


	/**
	 * @return the vvd
	 */
	public String getVvd() {
		return vvd;
	}

	/**
	 * @param vvd the vvd to set
	 */
	public void setVvd(String vvd) {
		this.vvd = vvd;
	}

	/**
	 * @return the pol
	 */
	public String getPol() {
		return pol;
	}

	/**
	 * @param pol the pol to set
	 */
	public void setPol(String pol) {
		this.pol = pol;
	}

	/**
	 * @return the draftFore
	 */
	public String getDraftFore() {
		return draftFore;
	}

	/**
	 * @param draftFore the draftFore to set
	 */
	public void setDraftFore(String draftFore) {
		this.draftFore = draftFore;
	}

	/**
	 * @return the draftAfter
	 */
	public String getDraftAfter() {
		return draftAfter;
	}

	/**
	 * @param draftAfter the draftAfter to set
	 */
	public void setDraftAfter(String draftAfter) {
		this.draftAfter = draftAfter;
	}

	/**
	 * @return the displ
	 */
	public String getDispl() {
		return displ;
	}

	/**
	 * @param displ the displ to set
	 */
	public void setDispl(String displ) {
		this.displ = displ;
	}

	/**
	 * @return the gm
	 */
	public String getGm() {
		return gm;
	}

	/**
	 * @param gm the gm to set
	 */
	public void setGm(String gm) {
		this.gm = gm;
	}

	/**
	 * @return the bm
	 */
	public String getBm() {
		return bm;
	}

	/**
	 * @param bm the bm to set
	 */
	public void setBm(String bm) {
		this.bm = bm;
	}

	/**
	 * @return the sf
	 */
	public String getSf() {
		return sf;
	}

	/**
	 * @param sf the sf to set
	 */
	public void setSf(String sf) {
		this.sf = sf;
	}

	/**
	 * @return the tm
	 */
	public String getTm() {
		return tm;
	}

	/**
	 * @param tm the tm to set
	 */
	public void setTm(String tm) {
		this.tm = tm;
	}

	/**
	 * @return the visibility
	 */
	public String getVisibility() {
		return visibility;
	}

	/**
	 * @param visibility the visibility to set
	 */
	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	/**
	 * @return the teu
	 */
	public String getTeu() {
		return teu;
	}

	/**
	 * @param teu the teu to set
	 */
	public void setTeu(String teu) {
		this.teu = teu;
	}

	/**
	 * @return the wgt
	 */
	public String getWgt() {
		return wgt;
	}

	/**
	 * @param wgt the wgt to set
	 */
	public void setWgt(String wgt) {
		this.wgt = wgt;
	}

	/**
	 * @return the foTank
	 */
	public String getFoTank() {
		return foTank;
	}

	/**
	 * @param foTank the foTank to set
	 */
	public void setFoTank(String foTank) {
		this.foTank = foTank;
	}

	/**
	 * @return the doTank
	 */
	public String getDoTank() {
		return doTank;
	}

	/**
	 * @param doTank the doTank to set
	 */
	public void setDoTank(String doTank) {
		this.doTank = doTank;
	}

	/**
	 * @return the ballast
	 */
	public String getBallast() {
		return ballast;
	}

	/**
	 * @param ballast the ballast to set
	 */
	public void setBallast(String ballast) {
		this.ballast = ballast;
	}

	/**
	 * @return the fwTank
	 */
	public String getFwTank() {
		return fwTank;
	}

	/**
	 * @param fwTank the fwTank to set
	 */
	public void setFwTank(String fwTank) {
		this.fwTank = fwTank;
	}
	
 	
	
}
