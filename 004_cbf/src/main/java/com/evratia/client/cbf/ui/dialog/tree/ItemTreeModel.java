/*
 * Represents one node of a POD/OPR item tree. It holds a link to its parent, a raw list of child
 * nodes, the POD and OPR codes, an isChild flag and two colour strings. ItemLabelProvider reads
 * the codes and the isChild flag to render each row. The constructor records the parent but does
 * not add the node to that parent's child list, so whoever builds the tree must add it there as
 * well.
 */
package com.evratia.client.cbf.ui.dialog.tree;

import java.util.ArrayList;

public class ItemTreeModel {
	
	public  ItemTreeModel parent;
	/**
	 * Raw list of child nodes. The constructor does not add to it, and setChild replaces the whole
	 * list object.
	 */
	public ArrayList child  = new ArrayList();
	private String podCd = "";
	private String oprCd = "";
	/**
	 * ItemLabelProvider treats a trimmed value of "1" as a child row and any other value as a
	 * parent row.
	 */
	private String isChild = "";
	public String BgColrCtnt = "";
	public String FrgrndColrCtnt = "";
	/**
	 * @param BgColrCtnt
	 * @param FrgrndColrCtnt
	 * @param podCd
	 * @param oprCd
	 * @param isChild
	 * @param parent
	 */
	public ItemTreeModel(String BgColrCtnt, String FrgrndColrCtnt,
			String podCd, String oprCd,String isChild, ItemTreeModel parent) {
		// Stores the arguments exactly as given, so a null code passed in replaces the "" default.
		this.BgColrCtnt = BgColrCtnt;
		this.FrgrndColrCtnt = FrgrndColrCtnt;
		this.parent = parent;
		this.podCd = podCd;
		this.oprCd = oprCd;
		this.isChild = isChild;
		
	}
	public ItemTreeModel getParent() {
		return parent;
	}
	public void setParent(ItemTreeModel parent) {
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
	
	public String getIsChild() {
		return isChild;
	}
	public void setIsChild(String isChild) {
		this.isChild = isChild;
	}
	public ArrayList getChild() {
		return child;
	}
	public void setChild(ArrayList child) {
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
