/*
 * Holds an oprCd and podCd key and thirty-three string figures, all with getters and setters and
 * all starting empty. The figure names fall into prefix groups: sv*, sr*, sdgn*, sdgt*, the sak*
 * family, and the singles sbb, sbn, sdm, shg and shi. No method here computes or checks one field
 * from another, so the filler sets every value on its own. Because each value is a String, a
 * caller that needs a total must parse the fields.
 */
package com.evratia.server.cbf.domain;

import java.io.Serializable;

public class ModelCbfViewListDomain implements Serializable {

	/**
	 * Fixed at 1, so Java serialization accepts a stream from a class with more or fewer of these
	 * fields; any field the stream lacks comes back null, not empty.
	 */
	private static final long serialVersionUID = 1L;

	private String oprCd = "";
	private String podCd = "";
	/**
	 * The sv* group runs svf2, sve2, svf4, sve4, svfh, sveh, svfl and svel, followed by svsum.
	 */
	private String svf2 = "";
	private String sve2 = "";
	private String svf4 = "";
	private String sve4 = "";
	private String svfh = "";
	private String sveh = "";
	private String svfl = "";
	private String svel = "";
	/**
	 * svsum is set on its own through setSvsum; nothing here adds it up from the other sv* fields,
	 * so it can differ from their sum.
	 */
	private String svsum = "";
	/**
	 * The sr* group has three members, sr2, sr4 and srh.
	 */
	private String sr2 = "";
	private String sr4 = "";
	private String srh = "";
	/**
	 * sdgn* has four members, sdgn2, sdgn4, sdgnh and sdgn5, while sdgt* below has only sdgt2 and
	 * sdgt4.
	 */
	private String sdgn2 = "";
	private String sdgn4 = "";
	private String sdgnh = "";
	private String sdgn5 = "";
	private String sdgt2 = "";
	private String sdgt4 = "";
	/**
	 * The sak* family starts here with sako2, sako4, sakf2, sakf4 and saka2 to saka5. Its other
	 * members, sako5, saks4 and sakfh, are declared after shi.
	 */
	private String sako2 = "";
	private String sako4 = "";
	private String sakf2 = "";
	private String sakf4 = "";
	private String saka2 = "";
	private String saka4 = "";
	private String saka5 = "";
	/**
	 * sbb, sbn, sdm, shg and shi are single fields with no numbered variants.
	 */
	private String sbb = "";
	private String sbn = "";
	private String sdm = "";
	private String shg = "";
	private String shi = "";
	/**
	 * Declared apart from the other sak* fields; Java serialization matches fields by name, not
	 * position, so moving these declarations would not change a deserialized object.
	 */
	private String sako5 = "";
	private String saks4 = "";
	private String sakfh = "";

	public String getOprCd() {
		return oprCd;
	}

	/**
	 * Setters store exactly what they are given, including null, which replaces the empty start
	 * value.
	 */
	public void setOprCd(String oprCd) {
		this.oprCd = oprCd;
	}

	public String getPodCd() {
		return podCd;
	}

	public void setPodCd(String podCd) {
		this.podCd = podCd;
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

	public String getSr4() {
		return sr4;
	}

	public void setSr4(String sr4) {
		this.sr4 = sr4;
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

	public String getSdgn5() {
		return sdgn5;
	}

	public void setSdgn5(String sdgn5) {
		this.sdgn5 = sdgn5;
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

	public String getSaka5() {
		return saka5;
	}

	public void setSaka5(String saka5) {
		this.saka5 = saka5;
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
}
