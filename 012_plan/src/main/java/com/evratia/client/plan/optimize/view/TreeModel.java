/*
 * Node of a parent/child tree that holds a vessel-voyage row's labels and its VVDListDomain;
 * parent and child are public and also reachable through accessors.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.server.cbf.domain.VVDListDomain;

import java.util.ArrayList;

class TreeModel{

	public TreeModel parent = null;
	public ArrayList<TreeModel> child = new ArrayList<TreeModel>();
	private String gbn = "";
	private String eta_etd = "";
	private String vvd = "";
	private String bkg_fcast_no = "";
	private VVDListDomain vvdDomain = null;
	
	/**
	 * Argument order differs from field order, with vvd before eta_etd. Only the parent link is
	 * set, so the caller must add this node to parent.child itself.
	 */
	public TreeModel(String gbn, String vvd, String eta_etd, String bkg_fcast_no, VVDListDomain domain, TreeModel parent){
		this.parent = parent;
		this.eta_etd = eta_etd;
		this.vvd = vvd;
		this.bkg_fcast_no = bkg_fcast_no;
		this.vvdDomain = domain;
		this.gbn = gbn;
	}
	
	public String getGbn() {
		return gbn;
	}
	public void setGbn(String gbn) {
		this.gbn = gbn;
	}
	public TreeModel getParent() {
		return parent;
	}
	public void setParent(TreeModel parent) {
		this.parent = parent;
	}
	public String getEta_etd() {
		return eta_etd;
	}
	public void setEta_etd(String eta_etd) {
		this.eta_etd = eta_etd;
	}
	public ArrayList<TreeModel> getChild() {
		return child;
	}
	/**
	 * Replaces the list reference, so children added to the old list are no longer seen through
	 * this node.
	 */
	public void setChild(ArrayList<TreeModel> child) {
		this.child = child;
	}
	public String getVvd() {
		return vvd;
	}
	public void setVvd(String vvd) {
		this.vvd = vvd;
	}
	public String getBkg_fcast_no() {
		return bkg_fcast_no;
	}
	public void setBkg_fcast_no(String bkg_fcast_no) {
		this.bkg_fcast_no = bkg_fcast_no;
	}
	public VVDListDomain getVvdDomain() {
		return vvdDomain;
	}
	public void setVvdDomain(VVDListDomain vvdDomain) {
		this.vvdDomain = vvdDomain;
	}
	
}
