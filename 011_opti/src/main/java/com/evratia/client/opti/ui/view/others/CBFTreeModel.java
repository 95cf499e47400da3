/*
 * Holds one row of the CBF table as 34 public string fields, together with a parent link and a raw
 * list of children, so that rows can form a tree. CBFLabelProvider reads the fields through the
 * getters: most are shown as they are, and some are parsed as integers for its sum columns. The
 * constructor sets every field and the parent in one call, and afterwards each field can be
 * changed either directly or through its setter.
 */
package com.evratia.client.opti.ui.view.others;

import java.util.ArrayList;

/**
* 
* Tree node holding the values of one CBF grid row.
*/
public class CBFTreeModel
{
	/**
	 * Nothing in this class adds to this list. Callers that build the tree must add each child
	 * themselves, because the constructor only sets the child's parent link.
	 */
	public ArrayList child = new ArrayList();
	
	/**
	 * A null parent marks a root node.
	 */
	public CBFTreeModel parent = null;
	
	public CBFTreeModel getParent() {
		return parent;
	}

	public void setParent(CBFTreeModel parent) {
		this.parent = parent;
	}

	/**
	 * Every field starts as "", but the constructor overwrites all of them with its arguments,
	 * which may be null. CBFLabelProvider calls trim on oprCd, so oprCd must not be null.
	 */
	public String podCd = "";
	public String oprCd = "";
	/**
	 * From svf2 through svel, CBFLabelProvider shows these fields in pairs in columns 1 to 12,
	 * each pair followed by its sum. These eight fields must therefore hold integer text.
	 */
	public String svf2 = "";
	public String sve2 = "";
	public String svf4 = "";
	public String sve4 = "";
	public String svfh = "";
	public String sveh = "";
	public String svfl = "";
	public String svel = "";
	/**
	 * svsum is shown unchanged in column 13 and is never parsed.
	 */
	public String svsum = "";
	/**
	 * sr2, sr4 and srh fill columns 14 to 16, and column 17 shows their integer total.
	 */
	public String sr2 = "";
	public String sr4 = "";
	public String srh = "";
	/**
	 * The six fields from sdgn2 through sdgt4 fill columns 18 to 23, and column 24 shows their
	 * integer total.
	 */
	public String sdgn2 = "";
	public String sdgn4 = "";
	public String sdgnh = "";
	public String sdgn5 = "";
	public String sdgt2 = "";
	public String sdgt4 = "";
	/**
	 * The nine fields from sako2 through saka4 fill columns 25 to 33, and column 34 shows their
	 * integer total.
	 */
	public String sako2 = "";
	public String sako4 = "";
	public String sako5 = "";
	public String saks4 = "";
	public String sakf2 = "";
	public String sakf4 = "";
	public String sakfh = "";
	public String saka2 = "";
	public String saka4 = "";
	/**
	 * sbb, sbn, sdm, shg and shi fill columns 35 to 39 as plain text and are never parsed.
	 */
	public String sbb = "";
	public String sbn = "";
	public String sdm = "";
	public String shg = "";
	public String shi = "";

	/**
	 * The string arguments follow the field declaration order, with the parent last. Swapping two
	 * adjacent strings still compiles but moves values into the wrong columns.
	 */
	public CBFTreeModel(String podCd, String oprCd, String svf2, String sve2, String svf4, String sve4, String svfh, String sveh, String svfl, String svel, String svsum,
			String sr2, String sr4, String srh, String sdgn2, String sdgn4, String sdgnh, String sdgn5, String sdgt2, String sdgt4, String sako2, String sako4, String sako5,
			String saks4, String sakf2, String sakf4, String sakfh, String saka2, String saka4, String sbb, String sbn, String sdm, String shg, String shi, CBFTreeModel cbfTreeModel) {
		// Only the back link is set here; the new node is not added to parent.child.
		this.parent = cbfTreeModel;
		this.podCd = podCd;
		this.oprCd = oprCd;
		this.svf2 = svf2;
		this.sve2 = sve2;
		this.svf4 = svf4;
		this.sve4 = sve4;
		this.svfh = svfh;
		this.sveh = sveh;
		this.svfl = svfl;
		this.svel = svel;
		this.svsum = svsum;
		this.sr2 = sr2;
		this.sr4 = sr4;
		this.srh = srh;
		this.sdgn2 = sdgn2;
		this.sdgn4 = sdgn4;
		this.sdgnh = sdgnh;
		this.sdgn5 = sdgn5;
		this.sdgt2 = sdgt2;
		this.sdgt4 = sdgt4;
		this.sako2 = sako2;
		this.sako4 = sako4;
		this.sako5 = sako5;
		this.saks4 = saks4;
		this.sakf2 = sakf2;
		this.sakf4 = sakf4;
		this.sakfh = sakfh;
		this.saka2 = saka2;
		this.saka4 = saka4;
		this.sbb = sbb;
		this.sbn = sbn;
		this.sdm = sdm;
		this.shg = shg;
		this.shi = shi;
	}

	/**
	 * podCd is displayed only for group rows, where it replaces the operator code in column 0.
	 */
	public String getPodCd() {
		return podCd;
	}

	public void setPodCd(String podCd) {
		this.podCd = podCd;
	}
	
	/**
	 * CBFLabelProvider treats a row whose value here trims to "0" as a group row, changing its
	 * text, colors and font.
	 */
	public String getOprCd() {
		return oprCd;
	}

	public void setOprCd(String oprCd) {
		this.oprCd = oprCd;
	}

	/**
	 * Getters and setters read and write the fields without any checks. A setter can store
	 * non-numeric text, which then makes a sum column throw when the row is drawn.
	 */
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

	public String getSvsum() {
		return svsum;
	}

	public void setSvsum(String svsum) {
		this.svsum = svsum;
	}

	public String getSr2() {
		return sr2;
	}

	public void setSr2(String sr2) {
		this.sr2 = sr2;
	}

	public String getSrh() {
		return srh;
	}

	public void setSrh(String srh) {
		this.srh = srh;
	}

	public String getSdgn2() {
		return sdgn2;
	}

	public void setSdgn2(String sdgn2) {
		this.sdgn2 = sdgn2;
	}

	public String getSdgn4() {
		return sdgn4;
	}

	public void setSdgn4(String sdgn4) {
		this.sdgn4 = sdgn4;
	}

	public String getSdgnh() {
		return sdgnh;
	}

	public void setSdgnh(String sdgnh) {
		this.sdgnh = sdgnh;
	}

	public String getSdgt2() {
		return sdgt2;
	}

	public void setSdgt2(String sdgt2) {
		this.sdgt2 = sdgt2;
	}

	public String getSdgt4() {
		return sdgt4;
	}

	public void setSdgt4(String sdgt4) {
		this.sdgt4 = sdgt4;
	}

	public String getSako2() {
		return sako2;
	}

	public void setSako2(String sako2) {
		this.sako2 = sako2;
	}

	public String getSako4() {
		return sako4;
	}

	public void setSako4(String sako4) {
		this.sako4 = sako4;
	}

	public String getSakf2() {
		return sakf2;
	}

	public void setSakf2(String sakf2) {
		this.sakf2 = sakf2;
	}

	public String getSakf4() {
		return sakf4;
	}

	public void setSakf4(String sakf4) {
		this.sakf4 = sakf4;
	}

	public String getSaka2() {
		return saka2;
	}

	public void setSaka2(String saka2) {
		this.saka2 = saka2;
	}

	public String getSaka4() {
		return saka4;
	}

	public void setSaka4(String saka4) {
		this.saka4 = saka4;
	}

	public String getSbb() {
		return sbb;
	}

	public void setSbb(String sbb) {
		this.sbb = sbb;
	}

	public String getSbn() {
		return sbn;
	}

	public void setSbn(String sbn) {
		this.sbn = sbn;
	}

	public String getSdm() {
		return sdm;
	}

	public void setSdm(String sdm) {
		this.sdm = sdm;
	}

	public String getShg() {
		return shg;
	}

	public void setShg(String shg) {
		this.shg = shg;
	}

	public String getShi() {
		return shi;
	}

	public void setShi(String shi) {
		this.shi = shi;
	}

	public String getSdgn5() {
		return sdgn5;
	}

	public void setSdgn5(String sdgn5) {
		this.sdgn5 = sdgn5;
	}

	public String getSako5() {
		return sako5;
	}

	public void setSako5(String sako5) {
		this.sako5 = sako5;
	}

	public String getSaks4() {
		return saks4;
	}

	public void setSaks4(String saks4) {
		this.saks4 = saks4;
	}

	public String getSakfh() {
		return sakfh;
	}

	public void setSakfh(String sakfh) {
		this.sakfh = sakfh;
	}

	public String getSr4() {
		return sr4;
	}

	public void setSr4(String sr4) {
		this.sr4 = sr4;
	}
}
