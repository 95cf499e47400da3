/*
 * Holds one node of the CBF tree: a parent link, a child list and 29 text values. The first two
 * values are codes and the rest are counts that CBFLabelProvider shows or sums per column. The
 * constructor fills every value and the parent in one call. After that, each value can be read or
 * replaced through its getter and setter, or directly, since all fields are public. All values
 * stay strings, so nothing here checks that the counted fields hold numbers.
 */
package com.evratia.client.cbf.opti.ui.view.others;

import java.util.ArrayList;

public class CBFTreeModel {
	/**
	 * Set by the constructor or setParent; neither updates the child list of the old or new
	 * parent.
	 */
	public CBFTreeModel parent;
	/**
	 * Raw list; this class only creates it empty, so any children are added by code that reaches
	 * the public field.
	 */
	public ArrayList child = new ArrayList();
	
	/**
	 * These "" defaults are overwritten by the constructor, so a null argument leaves the field
	 * null. oprCd must not be null for the label provider, and the summed fields must parse as
	 * integers.
	 */
	public String podCd = "";
	public String oprCd = "";
	public String svf2 = "";
	public String sve2 = "";
	public String svf4 = "";
	public String sve4 = "";
	public String svfh = "";
	public String sveh = "";
	public String svfl = "";
	public String svel = "";
	public String svsum = "";
	public String sr2 = "";
	public String srh = "";
	public String sdgn2 = "";
	public String sdgn4 = "";
	public String sdgnh = "";
	public String sdgt2 = "";
	public String sdgt4 = "";
	public String sako2 = "";
	public String sako4 = "";
	public String sakf2 = "";
	public String sakf4 = "";
	public String saka2 = "";
	public String saka4 = "";
	public String sbb = "";
	public String sbn = "";
	public String sdm = "";
	public String shg = "";
	public String shi = "";

	/**
	 * Arguments follow field order with the parent last. Since all values are strings, a swapped
	 * pair compiles and simply shows in the wrong columns. The child list is left empty.
	 */
	public CBFTreeModel(String argPodCd, String argOprCd,
			String argSvf2, String argSve2, String argSvf4,
			String argSve4, String argSvfh, String argSveh,
			String argSvfl, String argSvel, String argSvsum,
			String argSr2, String argSrh, String argSdgn2,
			String argSdgn4, String argSdgnh, String argSdgt2,
			String argSdgt4, String argSako2, String argSako4,
			String argSakf2, String argSakf4, String argSaka2,
			String argSaka4, String argSbb, String argSbn,
			String argSdm, String argShg, String argShi,CBFTreeModel argParent) {
		this.parent = argParent;
		this.podCd = argPodCd;
		this.oprCd = argOprCd;
		this.svf2 = argSvf2;
		this.sve2 = argSve2;
		this.svf4 = argSvf4;
		this.sve4 = argSve4;
		this.svfh = argSvfh;
		this.sveh = argSveh;
		this.svfl = argSvfl;
		this.svel = argSvel;
		this.svsum = argSvsum;
		this.sr2 = argSr2;
		this.srh = argSrh;
		this.sdgn2 = argSdgn2;
		this.sdgn4 = argSdgn4;
		this.sdgnh = argSdgnh;
		this.sdgt2 = argSdgt2;
		this.sdgt4 = argSdgt4;
		this.sako2 = argSako2;
		this.sako4 = argSako4;
		this.sakf2 = argSakf2;
		this.sakf4 = argSakf4;
		this.saka2 = argSaka2;
		this.saka4 = argSaka4;
		this.sbb = argSbb;
		this.sbn = argSbn;
		this.sdm = argSdm;
		this.shg = argShg;
		this.shi = argShi;
	}
	
	public CBFTreeModel getParent() {
		return parent;
	}

	/**
	 * Relinks only this node; the previous and new parents' child lists are unchanged.
	 */
	public void setParent(CBFTreeModel parent) {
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

	/**
	 * The label provider reads oprCd on every call, so setting it to "0" greys the row and shows
	 * podCd in its first cell at the next refresh.
	 */
	public void setOprCd(String oprCd) {
		this.oprCd = oprCd;
	}

	public String getSvf2() {
		return svf2;
	}

	/**
	 * Must be set to a string that parses as an integer, because the provider adds svf2 to sve2
	 * for the fourth column.
	 */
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

	/**
	 * svsum is shown as stored in column 13; nothing here or in the provider recomputes it from
	 * the svf and sve values.
	 */
	public void setSvsum(String svsum) {
		this.svsum = svsum;
	}

	public String getSr2() {
		return sr2;
	}

	/**
	 * sr2 and srh are added together for column 16, so both must be integer strings.
	 */
	public void setSr2(String sr2) {
		this.sr2 = sr2;
	}

	public String getSrh() {
		return srh;
	}

	public void setSrh(String srh) {
		this.srh = srh;
	}

	/**
	 * One of the five sdg fields summed into column 22, so it must parse as an integer.
	 */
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

	/**
	 * One of the six sak fields summed into column 29, so it must parse as an integer.
	 */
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

	/**
	 * sbb through shi are shown as stored in columns 30 to 34 and never parsed.
	 */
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
	
	
}
