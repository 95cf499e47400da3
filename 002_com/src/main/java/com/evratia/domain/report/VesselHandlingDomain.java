/*
 * Holds one set of values for a vessel-handling data row in a large collection of fields, grouped
 * by prefix (awk, hzd, gen, loc, otr, ref, oog, sht, reh, cnl, rtn, bnd, dok), plus 24 float
 * slots, weekday strings and a dozen standalone metrics. Apart from the no-argument form, eleven
 * constructors each fill one fixed subset of those fields and leave the rest at their Java
 * defaults: null for String, 0 or 0.0f for numbers. Nothing is computed, parsed or checked. Every
 * value is stored and returned exactly as passed, so the caller that picks a constructor decides
 * which getters will return data. Values can also be filled or corrected one field at a time
 * through the setters, in any order.
 */
package com.evratia.domain.report;

/**
 * Implements java.io.Serializable without declaring serialVersionUID, so the serialization runtime
 * derives the ID from the class structure. Adding, removing or retyping a field or constructor
 * changes that ID, and instances serialized before such a change will then fail to deserialize.
 */
public class VesselHandlingDomain implements java.io.Serializable {

	/**
	 * Every parameterised constructor except the twelve-String one (ton through nqcr) sets title1.
	 * title2 is set by six of them, and title3 only by the constructor that takes the reh, cnl and
	 * rtn groups, so title3 stays null for every other shape.
	 */
	private String title1;
	private String title2;
	private String title3;

	/**
	 * The awk size values are set by two constructors: the sixteen-argument one (with gen and ref)
	 * and the twenty-five-argument one (with hzd, gen and ref).
	 */
	private String awk20;
	private String awk40;
	private String awk45;

	/**
	 * Only the twenty-five-argument constructor fills the awk Van/Teu pair. The sixteen-argument
	 * one fills the awk sizes but leaves this pair null.
	 */
	private String awkVan;
	private String awkTeu;

	/**
	 * The hzd group, sizes and Van/Teu alike, is set only by the twenty-five-argument constructor
	 * or by setters.
	 */
	private String hzd20;
	private String hzd40;
	private String hzd45;

	private String hzdVan;
	private String hzdTeu;

	/**
	 * The six gen size values use an f/m suffix per size. Four constructors fill all six: the
	 * sixteen-, nineteen-, twenty-five- and twenty-eight-argument forms.
	 */
	private String gen20f;
	private String gen20m;
	private String gen40f;
	private String gen40m;
	private String gen45f;
	private String gen45m;

	/**
	 * Only the twenty-five- and twenty-eight-argument constructors fill genVan and genTeu. In the
	 * twenty-eight-argument form, genVan comes from the parameter named enVan.
	 */
	private String genVan;
	private String genTeu;

	/**
	 * The twenty-eight-argument constructor fills all six loc values. The nineteen-argument one
	 * fills only loc20f, loc40f and loc45f, so the m variants read null for rows built that way.
	 */
	private String loc20f;
	private String loc20m;
	private String loc40f;
	private String loc40m;
	private String loc45f;
	private String loc45m;

	/**
	 * locVan and locTeu are set only by the twenty-eight-argument constructor.
	 */
	private String locVan;
	private String locTeu;

	/**
	 * The otr group is filled only by the twenty-eight-argument constructor or by setters.
	 */
	private String otr20f;
	private String otr20m;
	private String otr40f;
	private String otr40m;
	private String otr45f;
	private String otr45m;

	/**
	 * In the twenty-eight-argument constructor, otrTeu is assigned from the parameter named
	 * otrTteu, which is the second-to-last argument.
	 */
	private String otrVan;
	private String otrTeu;

	/**
	 * ref20 and ref40 are set by the ten-, sixteen- and twenty-five-argument constructors. Only
	 * the sixteen-argument one sets ref45.
	 */
	private String ref20;
	private String ref40;
	private String ref45;

	/**
	 * The ten- and twenty-five-argument constructors fill the ref Van/Teu pair. The
	 * sixteen-argument one fills ref sizes but leaves this pair null.
	 */
	private String refVan;
	private String refTeu;

	/**
	 * The oog group has only 20 and 40 size slots and no 45 slot. Only the ten-argument
	 * constructor fills it, together with the ref values.
	 */
	private String oog20;
	private String oog40;

	private String oogVan;
	private String oogTeu;

	/**
	 * The two sht rows are filled only by the nineteen-argument constructor. It passes sht1t20,
	 * sht1t40 and sht1t45, then sht2t20, sht2t40 and sht2t45, in that order.
	 */
	private String sht1t20;
	private String sht1t40;
	private String sht1t45;

	private String sht2t20;
	private String sht2t40;
	private String sht2t45;

	/**
	 * Five constructors share this total pair: the sixteen-, nineteen-, twenty-five-,
	 * twenty-seven- and twenty-eight-argument forms. So the same getters return the totals
	 * whichever of those shapes built the object.
	 */
	private String totVan;
	private String totTeu;

	/**
	 * The reh, cnl and rtn groups are filled together only by the eighteen-argument constructor,
	 * which is also the only one that sets title3.
	 */
	private String reh20;
	private String reh40;
	private String reh45;

	private String rehVan;
	private String rehTeu;

	private String cnl20;
	private String cnl40;
	private String cnl45;

	private String cnlVan;
	private String cnlTeu;

	private String rtn20;
	private String rtn40;
	private String rtn45;

	private String rtnVan;
	private String rtnTeu;

	/**
	 * The bnd and dok groups are filled together by the thirteen-String constructor, each with
	 * three sizes, a Van/Teu pair and a percent value.
	 */
	private String bnd20;
	private String bnd40;
	private String bnd45;

	private String bndVan;
	private String bndTeu;

	/**
	 * bndPercent and dokPercent are stored as given. Nothing here derives them from the bnd or dok
	 * counts, so they can disagree with those counts if the caller passes inconsistent values.
	 */
	private String bndPercent;

	private String dok20;
	private String dok40;
	private String dok45;

	private String dokVan;
	private String dokTeu;

	private String dokPercent;

	/**
	 * No constructor assigns no, so it stays 0 until setNo is called.
	 */
	private int no;
	/**
	 * These twelve fields are filled only by the twelve-String constructor, which sets no title. A
	 * row built that way therefore returns null from getTitle1.
	 */
	private String ton;
	private String vesselCount;
	private String berthTime;
	private String twkgTime;
	private String gwkgTime;
	private String nwkgTime;
	private String ttlTeu;
	private String ttlVan;
	private String gbp;
	private String nbp;
	private String gqcr;
	private String nqcr;

	/**
	 * These are 24 float slots named t00 to t23. The twenty-seven-argument constructor takes them
	 * in the order t01 to t23 and then t00 last, so callers must put the t00 value after t23, not
	 * first.
	 */
	private float t01;
	private float t02;
	private float t03;
	private float t04;
	private float t05;
	private float t06;
	private float t07;
	private float t08;
	private float t09;
	private float t10;
	private float t11;
	private float t12;
	private float t13;
	private float t14;
	private float t15;
	private float t16;
	private float t17;
	private float t18;
	private float t19;
	private float t20;
	private float t21;
	private float t22;
	private float t23;
	private float t00;

	/**
	 * numVAN, numTEU and stime are floats set by the four-argument constructor. A float holds
	 * integers exactly only up to 16,777,216, so for example 16,777,217 is stored as 16,777,216.
	 */
	private float numVAN;
	private float numTEU;
	private float stime;

	/**
	 * The weekday fields and the sum fields are Strings. They are filled only by the constructor
	 * that ends in an int parameter.
	 */
	private String sun;
	private String mon;
	private String tue;
	private String wed;
	private String thu;
	private String fri;
	private String sat;
	private String sumVAN;
	private String sumTEU;
	private String sumTime;

	/**
	 * No constructor assigns blank1 or blank2, including the one whose last parameter is named
	 * blank1. Both read 0 unless set through setBlank1 or setBlank2.
	 */
	private int blank1;
	private int blank2;

	/**
	 * Leaves every String null and every number 0. Use this with the setters when no constructor
	 * shape matches the fields needed.
	 */
	public VesselHandlingDomain() {}

	/**
	 * Fills the titles, the awk and ref sizes including ref45, the six gen values and the total
	 * pair. Every argument is a String, so swapping two arguments still compiles and silently
	 * fills the wrong fields.
	 */
	public VesselHandlingDomain(String title1, String title2, String awk20, String awk40, String awk45, String gen20f, String gen20m, String gen40f, String gen40m, String gen45f, String gen45m, String ref20, String ref40, String ref45, String totVan, String totTeu) {
		this.title1 = title1;
		this.title2 = title2;

		this.awk20 = awk20;
		this.awk40 = awk40;
		this.awk45 = awk45;

		this.gen20f = gen20f;
		this.gen20m = gen20m;
		this.gen40f = gen40f;
		this.gen40m = gen40m;
		this.gen45f = gen45f;
		this.gen45m = gen45m;

		this.ref20 = ref20;
		this.ref40 = ref40;
		this.ref45 = ref45;

		this.totVan = totVan;
		this.totTeu = totTeu;
	}

	/**
	 * Fills the gen, loc and otr groups completely, including their Van/Teu pairs, plus the titles
	 * and totals. Arguments are positional: the Van value of each group comes right after its six
	 * size values and before its Teu value.
	 */
	public VesselHandlingDomain(String title1, String title2, String gen20f, String gen20m, String gen40f, String gen40m, String gen45f, String gen45m, String enVan, String genTeu, String loc20f, String loc20m, String loc40f, String loc40m, String loc45f, String loc45m, String locVan, String locTeu, String otr20f,
								String otr20m, String otr40f, String otr40m, String otr45f, String otr45m, String otrVan, String otrTteu, String totVan, String totTeu) {
		this.title1 = title1;
		this.title2 = title2;

		this.gen20f = gen20f;
		this.gen20m = gen20m;
		this.gen40f = gen40f;
		this.gen40m = gen40m;
		this.gen45f = gen45f;
		this.gen45m = gen45m;
		this.genVan = enVan;
		this.genTeu = genTeu;

		this.loc20f = loc20f;
		this.loc20m = loc20m;
		this.loc40f = loc40f;
		this.loc40m = loc40m;
		this.loc45f = loc45f;
		this.loc45m = loc45m;
		this.locVan = locVan;
		this.locTeu = locTeu;

		this.otr20f = otr20f;
		this.otr20m = otr20m;
		this.otr40f = otr40f;
		this.otr40m = otr40m;
		this.otr45f = otr45f;
		this.otr45m = otr45m;
		this.otrVan = otrVan;
		this.otrTeu = otrTteu;

		this.totVan = totVan;
		this.totTeu = totTeu;
	}

	/**
	 * Fills the titles and the ref and oog 20/40 values with their Van/Teu pairs. ref45 and the
	 * totals are left null.
	 */
	public VesselHandlingDomain(String title1, String title2, String ref20, String ref40, String refVan, String refTeu, String oog20, String oog40, String oogVan, String oogTeu) {
		this.title1 = title1;
		this.title2 = title2;

		this.ref20 = ref20;
		this.ref40 = ref40;

		this.refVan = refVan;
		this.refTeu = refTeu;

		this.oog20 = oog20;
		this.oog40 = oog40;

		this.oogVan = oogVan;
		this.oogTeu = oogTeu;
	}

	/**
	 * Takes a single title, so title2 stays null. It then fills awk and hzd with three sizes each,
	 * six gen values and ref20/ref40, each group followed by its Van/Teu pair, and finally the
	 * totals.
	 */
	public VesselHandlingDomain(String title1, String awk20, String awk40, String awk45, String awkVan, String awkTeu, String hzd20, String hzd40, String hzd45, String hzdVan, String hzdTeu, String gen20f, String gen20m, String gen40f, String gen40m, String gen45f, String gen45m, String genVan, String genTeu
								, String ref20, String ref40, String refVan, String refTeu, String totVan, String totTeu) {

		this.title1 = title1;

		this.awk20 = awk20;
		this.awk40 = awk40;
		this.awk45 = awk45;

		this.awkVan = awkVan;
		this.awkTeu = awkTeu;

		this.hzd20 = hzd20;
		this.hzd40 = hzd40;
		this.hzd45 = hzd45;

		this.hzdVan = hzdVan;
		this.hzdTeu = hzdTeu;

		this.gen20f = gen20f;
		this.gen20m = gen20m;
		this.gen40f = gen40f;
		this.gen40m = gen40m;
		this.gen45f = gen45f;
		this.gen45m = gen45m;

		this.genVan = genVan;
		this.genTeu = genTeu;

		this.ref20 = ref20;
		this.ref40 = ref40;

		this.refVan = refVan;
		this.refTeu = refTeu;

		this.totVan = totVan;
		this.totTeu = totTeu;
	}

	/**
	 * Fills the titles, all six gen values, only the f variants of loc, both sht rows and the
	 * totals. genVan, genTeu and the loc m variants stay null.
	 */
	public VesselHandlingDomain(String title1, String title2, String gen20f, String gen20m, String gen40f, String gen40m
							   ,String gen45f, String gen45m, String loc20f, String loc40f, String loc45f, String sht1t20
							   ,String sht1t40, String sht1t45, String sht2t20, String sht2t40, String sht2t45, String totVan, String totTeu) {
		this.title1 = title1;
		this.title2 = title2;

		this.gen20f = gen20f;
		this.gen20m = gen20m;
		this.gen40f = gen40f;
		this.gen40m = gen40m;
		this.gen45f = gen45f;
		this.gen45m = gen45m;

		this.loc20f = loc20f;
		this.loc40f = loc40f;
		this.loc45f = loc45f;

		this.sht1t20 = sht1t20;
		this.sht1t40 = sht1t40;
		this.sht1t45 = sht1t45;

		this.sht2t20 = sht2t20;
		this.sht2t40 = sht2t40;
		this.sht2t45 = sht2t45;

		this.totVan = totVan;
		this.totTeu = totTeu;

	}

	/**
	 * Takes three titles, then the reh, cnl and rtn groups in that order, each as 20, 40, 45, Van,
	 * Teu. The totals are not set here.
	 */
	public VesselHandlingDomain(String title1, String title2, String title3, String reh20, String reh40, String reh45
								,String rehVan, String rehTeu, String cnl20, String cnl40, String cnl45, String cnlVan
								,String cnlTeu, String rtn20, String rtn40, String rtn45, String rtnVan, String rtnTeu) {
		this.title1 = title1;
		this.title2 = title2;
		this.title3 = title3;

		this.reh20 = reh20;
		this.reh40 = reh40;
		this.reh45 = reh45;

		this.rehVan = rehVan;
		this.rehTeu = rehTeu;

		this.cnl20 = cnl20;
		this.cnl40 = cnl40;
		this.cnl45 = cnl45;
		this.cnlVan = cnlVan;
		this.cnlTeu = cnlTeu;

		this.rtn20 = rtn20;
		this.rtn40 = rtn40;
		this.rtn45 = rtn45;
		this.rtnVan = rtnVan;
		this.rtnTeu = rtnTeu;

	}

	/**
	 * Fills title1, then bnd and dok, each ordered as 20, 40, 45, Van, Teu and percent. It has
	 * thirteen String parameters; the weekday constructor also has thirteen arguments but ends in
	 * an int, which is how Java tells them apart.
	 */
	public VesselHandlingDomain(String title1, String bnd20, String bnd40, String bnd45
			, String bndVan, String bndTeu, String bndPercent, String dok20, String dok40, String dok45
			, String dokVan, String dokTeu, String dokPercent) {

		this.title1 = title1;

		this.bnd20 = bnd20;
		this.bnd40 = bnd40;
		this.bnd45 = bnd45;

		this.bndVan = bndVan;
		this.bndTeu = bndTeu;

		this.bndPercent = bndPercent;

		this.dok20 = dok20;
		this.dok40 = dok40;
		this.dok45 = dok45;

		this.dokVan = dokVan;
		this.dokTeu = dokTeu;

		this.dokPercent = dokPercent;

	}

	/**
	 * This is the only constructor that sets none of the titles. It fills the twelve standalone
	 * metrics in declaration order, from ton to nqcr.
	 */
	public VesselHandlingDomain(String ton, String vesselCount, String berthTime, String twkgTime, String gwkgTime, String nwkgTime, String ttlTeu, String ttlVan, String gbp, String nbp, String gqcr, String nqcr) {
		this.ton = ton;
		this.vesselCount = vesselCount;
		this.berthTime = berthTime;
		this.twkgTime = twkgTime;
		this.gwkgTime = gwkgTime;
		this.nwkgTime = nwkgTime;
		this.ttlTeu = ttlTeu;
		this.ttlVan = ttlVan;
		this.gbp = gbp;
		this.nbp = nbp;
		this.gqcr = gqcr;
		this.nqcr = nqcr;
	}

	/**
	 * Takes title1, then 24 floats and then the total pair as Strings. Because the floats sit
	 * between Strings, integer or long literals passed for them widen to float automatically.
	 */
	public VesselHandlingDomain(String title1, float t01, float t02, float t03, float t04, float t05, float t06, float t07, float t08, float t09, float t10, float t11, float t12, float t13, float t14, float t15, float t16, float t17, float t18, float t19, float t20, float t21, float t22, float t23, float t00, String totVan, String totTeu) {
		this.title1 = title1;
		this.t01 = t01;
		this.t02 = t02;
		this.t03 = t03;
		this.t04 = t04;
		this.t05 = t05;
		this.t06 = t06;
		this.t07 = t07;
		this.t08 = t08;
		this.t09 = t09;
		this.t10 = t10;
		this.t11 = t11;
		this.t12 = t12;
		this.t13 = t13;
		this.t14 = t14;
		this.t15 = t15;
		this.t16 = t16;
		this.t17 = t17;
		this.t18 = t18;
		this.t19 = t19;
		this.t20 = t20;
		this.t21 = t21;
		this.t22 = t22;
		this.t23 = t23;
		this.t00 = t00;
		this.totVan = totVan;
		this.totTeu = totTeu;
	}

	/**
	 * Fills title1 and the three float metrics. All other fields keep their defaults.
	 */
	public VesselHandlingDomain(String title1, float numVAN, float numTEU, float stime) {
		this.title1 = title1;
		this.numVAN = numVAN;
		this.numTEU = numTEU;
		this.stime = stime;
	}

	// blank1 only distinguishes this signature from the twelve-String constructor
	public VesselHandlingDomain(String title1, String title2, String sun, String mon, String tue, String wed, String thu, String fri, String sat, String sumVAN, String sumTEU, String sumTime, int blank1) {
		this.title1 = title1;
		this.title2 = title2;
		this.sun = sun;
		this.mon = mon;
		this.tue = tue;
		this.wed = wed;
		this.thu = thu;
		this.fri = fri;
		this.sat = sat;
		this.sumVAN = sumVAN;
		this.sumTEU = sumTEU;
		this.sumTime = sumTime;
	}

	/**
	 * Each getter returns its field unchanged. A String field that no constructor or setter filled
	 * returns null, so callers that format or parse these values must allow for null.
	 */
	public String getTitle1() {
		return title1;
	}

	public String getTitle2() {
		return title2;
	}

	public String getTitle3() {
		return title3;
	}

	public String getAwk20() {
		return awk20;
	}

	public String getAwk40() {
		return awk40;
	}

	public String getAwk45() {
		return awk45;
	}

	public String getAwkVan() {
		return awkVan;
	}

	public String getAwkTeu() {
		return awkTeu;
	}

	public String getHzd20() {
		return hzd20;
	}

	public String getHzd40() {
		return hzd40;
	}

	public String getHzd45() {
		return hzd45;
	}

	public String getHzdVan() {
		return hzdVan;
	}

	public String getHzdTeu() {
		return hzdTeu;
	}

	public String getGen20f() {
		return gen20f;
	}

	public String getGen20m() {
		return gen20m;
	}

	public String getGen40f() {
		return gen40f;
	}

	public String getGen40m() {
		return gen40m;
	}

	public String getGen45f() {
		return gen45f;
	}

	public String getGen45m() {
		return gen45m;
	}

	public String getGenVan() {
		return genVan;
	}

	public String getGenTeu() {
		return genTeu;
	}

	public String getLoc20f() {
		return loc20f;
	}

	public String getLoc20m() {
		return loc20m;
	}

	public String getLoc40f() {
		return loc40f;
	}

	public String getLoc40m() {
		return loc40m;
	}

	public String getLoc45f() {
		return loc45f;
	}

	public String getLoc45m() {
		return loc45m;
	}

	public String getLocVan() {
		return locVan;
	}

	public String getLocTeu() {
		return locTeu;
	}

	public String getOtr20f() {
		return otr20f;
	}

	public String getOtr20m() {
		return otr20m;
	}

	public String getOtr40f() {
		return otr40f;
	}

	public String getOtr40m() {
		return otr40m;
	}

	public String getOtr45f() {
		return otr45f;
	}

	public String getOtr45m() {
		return otr45m;
	}

	public String getOtrVan() {
		return otrVan;
	}

	public String getOtrTeu() {
		return otrTeu;
	}

	public String getRef20() {
		return ref20;
	}

	public String getRef40() {
		return ref40;
	}

	public String getRef45() {
		return ref45;
	}

	public String getRefVan() {
		return refVan;
	}

	public String getRefTeu() {
		return refTeu;
	}

	public String getOog20() {
		return oog20;
	}

	public String getOog40() {
		return oog40;
	}

	public String getOogVan() {
		return oogVan;
	}

	public String getOogTeu() {
		return oogTeu;
	}

	public String getSht1t20() {
		return sht1t20;
	}

	public String getSht1t40() {
		return sht1t40;
	}

	public String getSht1t45() {
		return sht1t45;
	}

	public String getSht2t20() {
		return sht2t20;
	}

	public String getSht2t40() {
		return sht2t40;
	}

	public String getSht2t45() {
		return sht2t45;
	}

	public String getTotVan() {
		return totVan;
	}

	public String getTotTeu() {
		return totTeu;
	}

	public String getReh20() {
		return reh20;
	}

	public String getReh40() {
		return reh40;
	}

	public String getReh45() {
		return reh45;
	}

	public String getRehVan() {
		return rehVan;
	}

	public String getRehTeu() {
		return rehTeu;
	}

	public String getCnl20() {
		return cnl20;
	}

	public String getCnl40() {
		return cnl40;
	}

	public String getCnl45() {
		return cnl45;
	}

	public String getCnlVan() {
		return cnlVan;
	}

	public String getCnlTeu() {
		return cnlTeu;
	}

	public String getRtn20() {
		return rtn20;
	}

	public String getRtn40() {
		return rtn40;
	}

	public String getRtn45() {
		return rtn45;
	}

	public String getRtnVan() {
		return rtnVan;
	}

	public String getRtnTeu() {
		return rtnTeu;
	}

	public String getBnd20() {
		return bnd20;
	}

	public String getBnd40() {
		return bnd40;
	}

	public String getBnd45() {
		return bnd45;
	}

	public String getBndVan() {
		return bndVan;
	}

	public String getBndTeu() {
		return bndTeu;
	}

	public String getBndPercent() {
		return bndPercent;
	}

	public String getDok20() {
		return dok20;
	}

	public String getDok40() {
		return dok40;
	}

	public String getDok45() {
		return dok45;
	}

	public String getDokVan() {
		return dokVan;
	}

	public String getDokTeu() {
		return dokTeu;
	}

	public String getDokPercent() {
		return dokPercent;
	}

	/**
	 * Returns 0 unless setNo was called, because no constructor assigns no.
	 */
	public int getNo() {
		return no;
	}

	public String getTon() {
		return ton;
	}

	public String getVesselCount() {
		return vesselCount;
	}

	public String getBerthTime() {
		return berthTime;
	}

	public String getTwkgTime() {
		return twkgTime;
	}

	public String getGwkgTime() {
		return gwkgTime;
	}

	public String getNwkgTime() {
		return nwkgTime;
	}

	public String getTtlTeu() {
		return ttlTeu;
	}

	public String getTtlVan() {
		return ttlVan;
	}

	public String getGbp() {
		return gbp;
	}

	public String getNbp() {
		return nbp;
	}

	public String getGqcr() {
		return gqcr;
	}

	public String getNqcr() {
		return nqcr;
	}

	/**
	 * The float getters return 0.0f for objects not built by the twenty-seven-argument constructor
	 * or filled through setters.
	 */
	public float getT01() {
		return t01;
	}

	public float getT02() {
		return t02;
	}

	public float getT03() {
		return t03;
	}

	public float getT04() {
		return t04;
	}

	public float getT05() {
		return t05;
	}

	public float getT06() {
		return t06;
	}

	public float getT07() {
		return t07;
	}

	public float getT08() {
		return t08;
	}

	public float getT09() {
		return t09;
	}

	public float getT10() {
		return t10;
	}

	public float getT11() {
		return t11;
	}

	public float getT12() {
		return t12;
	}

	public float getT13() {
		return t13;
	}

	public float getT14() {
		return t14;
	}

	public float getT15() {
		return t15;
	}

	public float getT16() {
		return t16;
	}

	public float getT17() {
		return t17;
	}

	public float getT18() {
		return t18;
	}

	public float getT19() {
		return t19;
	}

	public float getT20() {
		return t20;
	}

	public float getT21() {
		return t21;
	}

	public float getT22() {
		return t22;
	}

	public float getT23() {
		return t23;
	}

	public float getT00() {
		return t00;
	}

	/**
	 * These three getters return 0.0f unless the four-argument constructor or the matching setters
	 * filled them.
	 */
	public float getNumVAN() {
		return numVAN;
	}

	public float getNumTEU() {
		return numTEU;
	}

	public float getStime() {
		return stime;
	}

	/**
	 * The weekday and sum getters return null unless the int-terminated constructor or the setters
	 * filled them.
	 */
	public String getSun() {
		return sun;
	}

	public String getMon() {
		return mon;
	}

	public String getTue() {
		return tue;
	}

	public String getWed() {
		return wed;
	}

	public String getThu() {
		return thu;
	}

	public String getFri() {
		return fri;
	}

	public String getSat() {
		return sat;
	}

	public String getSumVAN() {
		return sumVAN;
	}

	public String getSumTEU() {
		return sumTEU;
	}

	public String getSumTime() {
		return sumTime;
	}

	/**
	 * Both blank getters return 0 unless the matching setter was called.
	 */
	public int getBlank1() {
		return blank1;
	}

	public int getBlank2() {
		return blank2;
	}

	/**
	 * Each setter overwrites one field with no validation, trimming or parsing. Any String,
	 * including an empty one or null, is accepted and returned unchanged by the matching getter.
	 */
	public void setTitle1(String title1) {
		this.title1 = title1;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	public void setTitle3(String title3) {
		this.title3 = title3;
	}

	public void setAwk20(String awk20) {
		this.awk20 = awk20;
	}

	public void setAwk40(String awk40) {
		this.awk40 = awk40;
	}

	public void setAwk45(String awk45) {
		this.awk45 = awk45;
	}

	public void setAwkVan(String awkVan) {
		this.awkVan = awkVan;
	}

	public void setAwkTeu(String awkTeu) {
		this.awkTeu = awkTeu;
	}

	public void setHzd20(String hzd20) {
		this.hzd20 = hzd20;
	}

	public void setHzd40(String hzd40) {
		this.hzd40 = hzd40;
	}

	public void setHzd45(String hzd45) {
		this.hzd45 = hzd45;
	}

	public void setHzdVan(String hzdVan) {
		this.hzdVan = hzdVan;
	}

	public void setHzdTeu(String hzdTeu) {
		this.hzdTeu = hzdTeu;
	}

	public void setGen20f(String gen20f) {
		this.gen20f = gen20f;
	}

	public void setGen20m(String gen20m) {
		this.gen20m = gen20m;
	}

	public void setGen40f(String gen40f) {
		this.gen40f = gen40f;
	}

	public void setGen40m(String gen40m) {
		this.gen40m = gen40m;
	}

	public void setGen45f(String gen45f) {
		this.gen45f = gen45f;
	}

	public void setGen45m(String gen45m) {
		this.gen45m = gen45m;
	}

	public void setGenVan(String genVan) {
		this.genVan = genVan;
	}

	public void setGenTeu(String genTeu) {
		this.genTeu = genTeu;
	}

	public void setLoc20f(String loc20f) {
		this.loc20f = loc20f;
	}

	public void setLoc20m(String loc20m) {
		this.loc20m = loc20m;
	}

	public void setLoc40f(String loc40f) {
		this.loc40f = loc40f;
	}

	public void setLoc40m(String loc40m) {
		this.loc40m = loc40m;
	}

	public void setLoc45f(String loc45f) {
		this.loc45f = loc45f;
	}

	public void setLoc45m(String loc45m) {
		this.loc45m = loc45m;
	}

	public void setLocVan(String locVan) {
		this.locVan = locVan;
	}

	public void setLocTeu(String locTeu) {
		this.locTeu = locTeu;
	}

	public void setOtr20f(String otr20f) {
		this.otr20f = otr20f;
	}

	public void setOtr20m(String otr20m) {
		this.otr20m = otr20m;
	}

	public void setOtr40f(String otr40f) {
		this.otr40f = otr40f;
	}

	public void setOtr40m(String otr40m) {
		this.otr40m = otr40m;
	}

	public void setOtr45f(String otr45f) {
		this.otr45f = otr45f;
	}

	public void setOtr45m(String otr45m) {
		this.otr45m = otr45m;
	}

	public void setOtrVan(String otrVan) {
		this.otrVan = otrVan;
	}

	public void setOtrTeu(String otrTeu) {
		this.otrTeu = otrTeu;
	}

	public void setRef20(String ref20) {
		this.ref20 = ref20;
	}

	public void setRef40(String ref40) {
		this.ref40 = ref40;
	}

	public void setRef45(String ref45) {
		this.ref45 = ref45;
	}

	public void setRefVan(String refVan) {
		this.refVan = refVan;
	}

	public void setRefTeu(String refTeu) {
		this.refTeu = refTeu;
	}

	public void setOog20(String oog20) {
		this.oog20 = oog20;
	}

	public void setOog40(String oog40) {
		this.oog40 = oog40;
	}

	public void setOogVan(String oogVan) {
		this.oogVan = oogVan;
	}

	public void setOogTeu(String oogTeu) {
		this.oogTeu = oogTeu;
	}

	public void setSht1t20(String sht1t20) {
		this.sht1t20 = sht1t20;
	}

	public void setSht1t40(String sht1t40) {
		this.sht1t40 = sht1t40;
	}

	public void setSht1t45(String sht1t45) {
		this.sht1t45 = sht1t45;
	}

	public void setSht2t20(String sht2t20) {
		this.sht2t20 = sht2t20;
	}

	public void setSht2t40(String sht2t40) {
		this.sht2t40 = sht2t40;
	}

	public void setSht2t45(String sht2t45) {
		this.sht2t45 = sht2t45;
	}

	public void setTotVan(String totVan) {
		this.totVan = totVan;
	}

	public void setTotTeu(String totTeu) {
		this.totTeu = totTeu;
	}

	public void setReh20(String reh20) {
		this.reh20 = reh20;
	}

	public void setReh40(String reh40) {
		this.reh40 = reh40;
	}

	public void setReh45(String reh45) {
		this.reh45 = reh45;
	}

	public void setRehVan(String rehVan) {
		this.rehVan = rehVan;
	}

	public void setRehTeu(String rehTeu) {
		this.rehTeu = rehTeu;
	}

	public void setCnl20(String cnl20) {
		this.cnl20 = cnl20;
	}

	public void setCnl40(String cnl40) {
		this.cnl40 = cnl40;
	}

	public void setCnl45(String cnl45) {
		this.cnl45 = cnl45;
	}

	public void setCnlVan(String cnlVan) {
		this.cnlVan = cnlVan;
	}

	public void setCnlTeu(String cnlTeu) {
		this.cnlTeu = cnlTeu;
	}

	public void setRtn20(String rtn20) {
		this.rtn20 = rtn20;
	}

	public void setRtn40(String rtn40) {
		this.rtn40 = rtn40;
	}

	public void setRtn45(String rtn45) {
		this.rtn45 = rtn45;
	}

	public void setRtnVan(String rtnVan) {
		this.rtnVan = rtnVan;
	}

	public void setRtnTeu(String rtnTeu) {
		this.rtnTeu = rtnTeu;
	}

	public void setBnd20(String bnd20) {
		this.bnd20 = bnd20;
	}

	public void setBnd40(String bnd40) {
		this.bnd40 = bnd40;
	}

	public void setBnd45(String bnd45) {
		this.bnd45 = bnd45;
	}

	public void setBndVan(String bndVan) {
		this.bndVan = bndVan;
	}

	public void setBndTeu(String bndTeu) {
		this.bndTeu = bndTeu;
	}

	public void setBndPercent(String bndPercent) {
		this.bndPercent = bndPercent;
	}

	public void setDok20(String dok20) {
		this.dok20 = dok20;
	}

	public void setDok40(String dok40) {
		this.dok40 = dok40;
	}

	public void setDok45(String dok45) {
		this.dok45 = dok45;
	}

	public void setDokVan(String dokVan) {
		this.dokVan = dokVan;
	}

	public void setDokTeu(String dokTeu) {
		this.dokTeu = dokTeu;
	}

	public void setDokPercent(String dokPercent) {
		this.dokPercent = dokPercent;
	}

	/**
	 * This setter is the only way no gets a value other than 0.
	 */
	public void setNo(int no) {
		this.no = no;
	}

	public void setTon(String ton) {
		this.ton = ton;
	}

	public void setVesselCount(String vesselCount) {
		this.vesselCount = vesselCount;
	}

	public void setBerthTime(String berthTime) {
		this.berthTime = berthTime;
	}

	public void setTwkgTime(String twkgTime) {
		this.twkgTime = twkgTime;
	}

	public void setGwkgTime(String gwkgTime) {
		this.gwkgTime = gwkgTime;
	}

	public void setNwkgTime(String nwkgTime) {
		this.nwkgTime = nwkgTime;
	}

	public void setTtlTeu(String ttlTeu) {
		this.ttlTeu = ttlTeu;
	}

	public void setTtlVan(String ttlVan) {
		this.ttlVan = ttlVan;
	}

	public void setGbp(String gbp) {
		this.gbp = gbp;
	}

	public void setNbp(String nbp) {
		this.nbp = nbp;
	}

	public void setGqcr(String gqcr) {
		this.gqcr = gqcr;
	}

	public void setNqcr(String nqcr) {
		this.nqcr = nqcr;
	}

	/**
	 * Float setters store the value as given. NaN and infinities are not rejected.
	 */
	public void setT01(float t01) {
		this.t01 = t01;
	}

	public void setT02(float t02) {
		this.t02 = t02;
	}

	public void setT03(float t03) {
		this.t03 = t03;
	}

	public void setT04(float t04) {
		this.t04 = t04;
	}

	public void setT05(float t05) {
		this.t05 = t05;
	}

	public void setT06(float t06) {
		this.t06 = t06;
	}

	public void setT07(float t07) {
		this.t07 = t07;
	}

	public void setT08(float t08) {
		this.t08 = t08;
	}

	public void setT09(float t09) {
		this.t09 = t09;
	}

	public void setT10(float t10) {
		this.t10 = t10;
	}

	public void setT11(float t11) {
		this.t11 = t11;
	}

	public void setT12(float t12) {
		this.t12 = t12;
	}

	public void setT13(float t13) {
		this.t13 = t13;
	}

	public void setT14(float t14) {
		this.t14 = t14;
	}

	public void setT15(float t15) {
		this.t15 = t15;
	}

	public void setT16(float t16) {
		this.t16 = t16;
	}

	public void setT17(float t17) {
		this.t17 = t17;
	}

	public void setT18(float t18) {
		this.t18 = t18;
	}

	public void setT19(float t19) {
		this.t19 = t19;
	}

	public void setT20(float t20) {
		this.t20 = t20;
	}

	public void setT21(float t21) {
		this.t21 = t21;
	}

	public void setT22(float t22) {
		this.t22 = t22;
	}

	public void setT23(float t23) {
		this.t23 = t23;
	}

	public void setT00(float t00) {
		this.t00 = t00;
	}

	/**
	 * A value passed here is subject to float rounding, so large counts can lose exactness before
	 * they are stored.
	 */
	public void setNumVAN(float numVAN) {
		this.numVAN = numVAN;
	}

	public void setNumTEU(float numTEU) {
		this.numTEU = numTEU;
	}

	public void setStime(float stime) {
		this.stime = stime;
	}

	public void setSun(String sun) {
		this.sun = sun;
	}

	public void setMon(String mon) {
		this.mon = mon;
	}

	public void setTue(String tue) {
		this.tue = tue;
	}

	public void setWed(String wed) {
		this.wed = wed;
	}

	public void setThu(String thu) {
		this.thu = thu;
	}

	public void setFri(String fri) {
		this.fri = fri;
	}

	public void setSat(String sat) {
		this.sat = sat;
	}

	public void setSumVAN(String sumVAN) {
		this.sumVAN = sumVAN;
	}

	public void setSumTEU(String sumTEU) {
		this.sumTEU = sumTEU;
	}

	public void setSumTime(String sumTime) {
		this.sumTime = sumTime;
	}

	/**
	 * The only way to give blank1 or blank2 a nonzero value is through these setters, since the
	 * constructor parameter named blank1 is not stored.
	 */
	public void setBlank1(int blank1) {
		this.blank1 = blank1;
	}

	public void setBlank2(int blank2) {
		this.blank2 = blank2;
	}
}
