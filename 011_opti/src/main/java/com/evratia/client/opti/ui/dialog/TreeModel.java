package com.evratia.client.opti.ui.dialog;

import com.evratia.server.cbf.domain.VVDListDomain;

import java.util.ArrayList;

/**
 * A tree node with a parent link and a list of children. Creating a node with a parent does not
 * add it to that parent's child list; the caller must add it.
 */
class TreeModel {
	/**
	 * The passed values replace the "" defaults, including null.
	 */
	public TreeModel(String gbn, String vvd, String eta_etd, String bkg_fcast_no, VVDListDomain domain, TreeModel parent) {
		this.parent = parent;
		this.eta_etd = eta_etd;
		this.vvd = vvd;
		this.bkg_fcast_no = bkg_fcast_no;
		this.vvdDomain = domain;
		this.gbn = gbn;
	}
	public TreeModel parent;
	/**
	 * Public and also returned by getChild, so both give the same list. setChild swaps the whole
	 * list rather than copying it.
	 */
	public ArrayList<TreeModel> child = new ArrayList<TreeModel>();
	private String gbn = "";
	private String eta_etd = "";
	private String vvd = "";
	private String bkg_fcast_no = "";
	private VVDListDomain vvdDomain = null;
	
	
	/**
	 * @return the gbn
	 */
	public String getGbn() {
		return gbn;
	}
	/**
	 * @param gbn the gbn to set
	 */
	public void setGbn(String gbn) {
		this.gbn = gbn;
	}
	/**
	 * @return the parent
	 */
	public TreeModel getParent() {
		return parent;
	}
	/**
	 * @param parent the parent to set
	 */
	public void setParent(TreeModel parent) {
		this.parent = parent;
	}
	/**
	 * @return the eta_etd
	 */
	public String getEta_etd() {
		return eta_etd;
	}
	/**
	 * @param eta_etd the eta_etd to set
	 */
	public void setEta_etd(String eta_etd) {
		this.eta_etd = eta_etd;
	}
	
	/**
	 * @return the child
	 */
	public ArrayList<TreeModel> getChild() {
		return child;
	}
	/**
	 * @param child the child to set
	 */
	public void setChild(ArrayList<TreeModel> child) {
		this.child = child;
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
	 * @return the bkg_fcast_no
	 */
	public String getBkg_fcast_no() {
		return bkg_fcast_no;
	}
	/**
	 * @param bkg_fcast_no the bkg_fcast_no to set
	 */
	public void setBkg_fcast_no(String bkg_fcast_no) {
		this.bkg_fcast_no = bkg_fcast_no;
	}
	/**
	 * @return the vvdDomain
	 */
	public VVDListDomain getVvdDomain() {
		return vvdDomain;
	}
	/**
	 * @param vvdDomain the vvdDomain to set
	 */
	public void setVvdDomain(VVDListDomain vvdDomain) {
		this.vvdDomain = vvdDomain;
	}
}
