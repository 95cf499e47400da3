/*
 * Node of the volume tree: each instance holds one row's text values, its background and
 * foreground colour text, a parent link and a child list. The label provider reads these values
 * through the getters. The fields are also public, so a change made either way alters the row.
 */
package com.evratia.client.cbf.view.tree;

import java.util.ArrayList;

public class VolumeTreeModel {

	public VolumeTreeModel parent;
	public ArrayList<VolumeTreeModel> child = new ArrayList<VolumeTreeModel>();
	
	public String podCd  = "";
	public String oprCd  = "";
	public String svf2  = "";
	public String sve2  = "";
	public String svf4  = "";
	public String sve4  = "";
	public String svfh  = "";
	public String sveh  = "";
	public String svfl  = "";
	public String svel  = "";
	
    public String BgColrCtnt = "";					/* 배경색 SWT RGB값*/
    public String FrgrndColrCtnt = "";   			/* 전경색(글자색) SWT RGB값*/	
	
	/**
	 * Sets only this node's parent link and does not add the node to the parent's child list, so
	 * callers must do that. Any null argument replaces the empty-string default and would make the
	 * label provider's trim calls fail.
	 */
	public VolumeTreeModel(
			String bgColor, String frColor,
			String podCd, String oprCd, String svf2, String sve2, String svf4, String sve4, String svfh, String sveh, String svfl, String svel,
			VolumeTreeModel parent){
		this.BgColrCtnt = bgColor;
		this.FrgrndColrCtnt = frColor;
		this.parent = parent;
		this.podCd  = podCd;
		this.oprCd  = oprCd;
		this.svf2  = svf2;
		this.sve2  = sve2;
		this.svf4  = svf4;
		this.sve4  = sve4;
		this.svfh  = svfh;
		this.sveh  = sveh;
		this.svfl  = svfl;
		this.svel  = svel;
	}

	public VolumeTreeModel getParent() {
		return parent;
	}

	/**
	 * Changes only the upward link; neither the old nor the new parent's child list is updated.
	 */
	public void setParent(VolumeTreeModel parent) {
		this.parent = parent;
	}

	public String getPodCd() {
		return podCd;
	}

	public void setPodCd(String podCd) {
		this.podCd = podCd;
	}

	public String getOprCd() {
		return oprCd;
	}

	public void setOprCd(String oprCd) {
		this.oprCd = oprCd;
	}

	public String getSvf2() {
		return svf2;
	}

	public void setSvf2(String svf2) {
		this.svf2 = svf2;
	}

	public String getSve2() {
		return sve2;
	}

	public void setSve2(String sve2) {
		this.sve2 = sve2;
	}

	public String getSvf4() {
		return svf4;
	}

	public void setSvf4(String svf4) {
		this.svf4 = svf4;
	}

	public String getSve4() {
		return sve4;
	}

	public void setSve4(String sve4) {
		this.sve4 = sve4;
	}

	public String getSvfh() {
		return svfh;
	}

	public void setSvfh(String svfh) {
		this.svfh = svfh;
	}

	public String getSveh() {
		return sveh;
	}

	public void setSveh(String sveh) {
		this.sveh = sveh;
	}

	public String getSvfl() {
		return svfl;
	}

	public void setSvfl(String svfl) {
		this.svfl = svfl;
	}

	public String getSvel() {
		return svel;
	}

	public void setSvel(String svel) {
		this.svel = svel;
	}

	/**
	 * Returns the live list, so adding to it changes this node's children directly.
	 */
	public ArrayList<VolumeTreeModel> getChild() {
		return child;
	}

	/**
	 * Replaces the list object, so a list obtained earlier from getChild no longer reflects this
	 * node.
	 */
	public void setChild(ArrayList<VolumeTreeModel> child) {
		this.child = child;
	}

	public String getBgColrCtnt() {
		return BgColrCtnt;
	}

	public void setBgColrCtnt(String bgColrCtnt) {
		BgColrCtnt = bgColrCtnt;
	}

	public String getFrgrndColrCtnt() {
		return FrgrndColrCtnt;
	}

	public void setFrgrndColrCtnt(String frgrndColrCtnt) {
		FrgrndColrCtnt = frgrndColrCtnt;
	}

}
