/*
 * Holds sixty-eight string properties serving two grid shapes: the 23-argument constructor fills
 * the class, the size and cargo-kind columns and their totals, and the 37-argument one fills the
 * class, fm, thirty-one day columns, the row sum and the averages. Whatever a constructor does not
 * take stays null, and the no-argument constructor leaves every field null for setter-based
 * filling. Every value, counts and rates alike, is a String, so arithmetic on them needs parsing
 * first.
 */
package com.evratia.domain.report;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class StackHandlingDomain implements Serializable {
	/**
	 * Field order here differs from both constructors' parameter order, so map a value by its
	 * name, not by its position in this list.
	 */
	private String day7;
	/**
	 * The twenty size columns, e.g. reefer20m, dry40f, total40m, are filled only by the
	 * 23-argument constructor or their setters; the monthly constructor leaves them null.
	 */
	private String reefer20m;
	private String dry20m;
	/**
	 * day1 to day31 always exist as 31 fields; for a month with fewer days the later ones hold
	 * whatever the caller passes, and nothing here checks the month length.
	 */
	private String day1;
	private String dry20f;
	private String reefer40f;
	private String day31;
	private String day21;
	private String day3;
	/**
	 * status, backday, iso, countno, countteu, fmsum, fmcount, comm and type are set by neither
	 * constructor; only their setters fill them, so after construction they read null.
	 */
	private String status;
	private String backday;
	/**
	 * avgteu, avgstack and avgrate are stored, not computed from the day columns; the monthly
	 * constructor takes them as given, so a change to a day value leaves them stale unless the
	 * caller recomputes them.
	 */
	private String avgteu;
	private String day24;
	private String iso;
	private String day25;
	private String day10;
	private String avgstack;
	/**
	 * totalteu and totalrate are likewise passed in, not derived from the size columns here.
	 */
	private String totalteu;
	private String total20f;
	private String day13;
	private String day15;
	private String day2;
	private String total40f;
	/**
	 * fm is set only by the monthly constructor or setFm; the daily constructor leaves it null.
	 */
	private String fm;
	private String special40f;
	private String special40m;
	private String special20m;
	/**
	 * countno and countteu are independent strings; nothing converts one into the other.
	 */
	private String countno;
	private String day23;
	private String reefer40m;
	private String day8;
	private String day20;
	private String day18;
	private String dry40f;
	private String day14;
	private String fmsum;
	private String hazardous40m;
	private String day6;
	private String day9;
	private String hazardous20m;
	private String day11;
	private String hazardous20f;
	private String day19;
	private String countteu;
	/**
	 * cclass is the one field both constructors set, as their first parameter.
	 */
	private String cclass;
	private String day17;
	private String totalrate;
	private String total40m;
	private String day28;
	private String day30;
	private String day12;
	private String day26;
	private String day22;
	private String day5;
	private String day29;
	private String hazardous40f;
	private String day16;
	private String dry40m;
	/**
	 * rowsum is stored as passed; it is not recomputed when a setDayN call changes a day column.
	 */
	private String rowsum;
	private String reefer20f;
	private String comm;
	private String day4;
	private String day27;
	private String avgrate;
	private String total20m;
	private String fmcount;
	/**
	 * type is a separate property from cclass and status; no accessor ties them together.
	 */
	private String type;
	private String special20f;

	public String getDay7() {
		return day7;
	}

	public void setDay7(String day7) {
		this.day7 = day7;
	}

	public String getReefer20m() {
		return reefer20m;
	}

	public void setReefer20m(String reefer20m) {
		this.reefer20m = reefer20m;
	}

	public String getDry20m() {
		return dry20m;
	}

	public void setDry20m(String dry20m) {
		this.dry20m = dry20m;
	}

	public String getDay1() {
		return day1;
	}

	public void setDay1(String day1) {
		this.day1 = day1;
	}

	public String getDry20f() {
		return dry20f;
	}

	public void setDry20f(String dry20f) {
		this.dry20f = dry20f;
	}

	public String getReefer40f() {
		return reefer40f;
	}

	public void setReefer40f(String reefer40f) {
		this.reefer40f = reefer40f;
	}

	public String getDay31() {
		return day31;
	}

	public void setDay31(String day31) {
		this.day31 = day31;
	}

	public String getDay21() {
		return day21;
	}

	public void setDay21(String day21) {
		this.day21 = day21;
	}

	public String getDay3() {
		return day3;
	}

	public void setDay3(String day3) {
		this.day3 = day3;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBackday() {
		return backday;
	}

	public void setBackday(String backday) {
		this.backday = backday;
	}

	public String getAvgteu() {
		return avgteu;
	}

	public void setAvgteu(String avgteu) {
		this.avgteu = avgteu;
	}

	public String getDay24() {
		return day24;
	}

	public void setDay24(String day24) {
		this.day24 = day24;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getDay25() {
		return day25;
	}

	public void setDay25(String day25) {
		this.day25 = day25;
	}

	public String getDay10() {
		return day10;
	}

	public void setDay10(String day10) {
		this.day10 = day10;
	}

	public String getAvgstack() {
		return avgstack;
	}

	public void setAvgstack(String avgstack) {
		this.avgstack = avgstack;
	}

	public String getTotalteu() {
		return totalteu;
	}

	public void setTotalteu(String totalteu) {
		this.totalteu = totalteu;
	}

	public String getTotal20f() {
		return total20f;
	}

	public void setTotal20f(String total20f) {
		this.total20f = total20f;
	}

	public String getDay13() {
		return day13;
	}

	public void setDay13(String day13) {
		this.day13 = day13;
	}

	public String getDay15() {
		return day15;
	}

	public void setDay15(String day15) {
		this.day15 = day15;
	}

	public String getDay2() {
		return day2;
	}

	public void setDay2(String day2) {
		this.day2 = day2;
	}

	public String getTotal40f() {
		return total40f;
	}

	public void setTotal40f(String total40f) {
		this.total40f = total40f;
	}

	public String getFm() {
		return fm;
	}

	public void setFm(String fm) {
		this.fm = fm;
	}

	public String getSpecial40f() {
		return special40f;
	}

	public void setSpecial40f(String special40f) {
		this.special40f = special40f;
	}

	public String getSpecial40m() {
		return special40m;
	}

	public void setSpecial40m(String special40m) {
		this.special40m = special40m;
	}

	public String getSpecial20m() {
		return special20m;
	}

	public void setSpecial20m(String special20m) {
		this.special20m = special20m;
	}

	public String getCountno() {
		return countno;
	}

	public void setCountno(String countno) {
		this.countno = countno;
	}

	public String getDay23() {
		return day23;
	}

	public void setDay23(String day23) {
		this.day23 = day23;
	}

	public String getReefer40m() {
		return reefer40m;
	}

	public void setReefer40m(String reefer40m) {
		this.reefer40m = reefer40m;
	}

	public String getDay8() {
		return day8;
	}

	public void setDay8(String day8) {
		this.day8 = day8;
	}

	public String getDay20() {
		return day20;
	}

	public void setDay20(String day20) {
		this.day20 = day20;
	}

	public String getDay18() {
		return day18;
	}

	public void setDay18(String day18) {
		this.day18 = day18;
	}

	public String getDry40f() {
		return dry40f;
	}

	public void setDry40f(String dry40f) {
		this.dry40f = dry40f;
	}

	public String getDay14() {
		return day14;
	}

	public void setDay14(String day14) {
		this.day14 = day14;
	}

	public String getFmsum() {
		return fmsum;
	}

	public void setFmsum(String fmsum) {
		this.fmsum = fmsum;
	}

	public String getHazardous40m() {
		return hazardous40m;
	}

	public void setHazardous40m(String hazardous40m) {
		this.hazardous40m = hazardous40m;
	}

	public String getDay6() {
		return day6;
	}

	public void setDay6(String day6) {
		this.day6 = day6;
	}

	public String getDay9() {
		return day9;
	}

	public void setDay9(String day9) {
		this.day9 = day9;
	}

	public String getHazardous20m() {
		return hazardous20m;
	}

	public void setHazardous20m(String hazardous20m) {
		this.hazardous20m = hazardous20m;
	}

	public String getDay11() {
		return day11;
	}

	public void setDay11(String day11) {
		this.day11 = day11;
	}

	public String getHazardous20f() {
		return hazardous20f;
	}

	public void setHazardous20f(String hazardous20f) {
		this.hazardous20f = hazardous20f;
	}

	public String getDay19() {
		return day19;
	}

	public void setDay19(String day19) {
		this.day19 = day19;
	}

	public String getCountteu() {
		return countteu;
	}

	public void setCountteu(String countteu) {
		this.countteu = countteu;
	}

	public String getCclass() {
		return cclass;
	}

	public void setCclass(String cclass) {
		this.cclass = cclass;
	}

	public String getDay17() {
		return day17;
	}

	public void setDay17(String day17) {
		this.day17 = day17;
	}

	public String getTotalrate() {
		return totalrate;
	}

	public void setTotalrate(String totalrate) {
		this.totalrate = totalrate;
	}

	public String getTotal40m() {
		return total40m;
	}

	public void setTotal40m(String total40m) {
		this.total40m = total40m;
	}

	public String getDay28() {
		return day28;
	}

	public void setDay28(String day28) {
		this.day28 = day28;
	}

	public String getDay30() {
		return day30;
	}

	public void setDay30(String day30) {
		this.day30 = day30;
	}

	public String getDay12() {
		return day12;
	}

	public void setDay12(String day12) {
		this.day12 = day12;
	}

	public String getDay26() {
		return day26;
	}

	public void setDay26(String day26) {
		this.day26 = day26;
	}

	public String getDay22() {
		return day22;
	}

	public void setDay22(String day22) {
		this.day22 = day22;
	}

	public String getDay5() {
		return day5;
	}

	public void setDay5(String day5) {
		this.day5 = day5;
	}

	public String getDay29() {
		return day29;
	}

	public void setDay29(String day29) {
		this.day29 = day29;
	}

	public String getHazardous40f() {
		return hazardous40f;
	}

	public void setHazardous40f(String hazardous40f) {
		this.hazardous40f = hazardous40f;
	}

	public String getDay16() {
		return day16;
	}

	public void setDay16(String day16) {
		this.day16 = day16;
	}

	public String getDry40m() {
		return dry40m;
	}

	public void setDry40m(String dry40m) {
		this.dry40m = dry40m;
	}

	public String getRowsum() {
		return rowsum;
	}

	public void setRowsum(String rowsum) {
		this.rowsum = rowsum;
	}

	public String getReefer20f() {
		return reefer20f;
	}

	public void setReefer20f(String reefer20f) {
		this.reefer20f = reefer20f;
	}

	public String getComm() {
		return comm;
	}

	public void setComm(String comm) {
		this.comm = comm;
	}

	public String getDay4() {
		return day4;
	}

	public void setDay4(String day4) {
		this.day4 = day4;
	}

	public String getDay27() {
		return day27;
	}

	public void setDay27(String day27) {
		this.day27 = day27;
	}

	public String getAvgrate() {
		return avgrate;
	}

	public void setAvgrate(String avgrate) {
		this.avgrate = avgrate;
	}

	public String getTotal20m() {
		return total20m;
	}

	public void setTotal20m(String total20m) {
		this.total20m = total20m;
	}

	public String getFmcount() {
		return fmcount;
	}

	public void setFmcount(String fmcount) {
		this.fmcount = fmcount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSpecial20f() {
		return special20f;
	}

	public void setSpecial20f(String special20f) {
		this.special20f = special20f;
	}

	/**
	 * Needed explicitly: declaring the other constructors removes the implicit no-argument one,
	 * and code that creates an empty bean and fills it by setters depends on it.
	 */
	public StackHandlingDomain() {
	}

	/** A row of the daily yard stacking grid: the class, its size/status columns by cargo kind, the totals and the rate. */
	public StackHandlingDomain(String cclass, String hazardous20f, String hazardous20m, String hazardous40f, String hazardous40m, String reefer20f, String reefer20m, String reefer40f, String reefer40m, String special20f, String special20m, String special40f, String special40m, String dry20f, String dry20m, String dry40f, String dry40m, String total20f, String total20m, String total40f, String total40m, String totalteu, String totalrate) {
		// Every parameter is a String, so swapping two arguments, e.g. reefer20f and reefer20m,
		// still compiles and silently fills the wrong column; pass them in exactly this order:
		// four hazardous, four reefer, four special, four dry, then four total, totalteu and
		// totalrate.
		this.cclass = cclass;
		// Within each cargo kind the order is 20f, 20m, 40f, 40m.
		this.hazardous20f = hazardous20f;
		this.hazardous20m = hazardous20m;
		this.hazardous40f = hazardous40f;
		this.hazardous40m = hazardous40m;
		this.reefer20f = reefer20f;
		this.reefer20m = reefer20m;
		this.reefer40f = reefer40f;
		this.reefer40m = reefer40m;
		this.special20f = special20f;
		this.special20m = special20m;
		this.special40f = special40f;
		this.special40m = special40m;
		this.dry20f = dry20f;
		this.dry20m = dry20m;
		this.dry40f = dry40f;
		this.dry40m = dry40m;
		// Nothing here adds the four 20f columns into total20f; with hazardous "1", reefer "2",
		// special "0" and dry "5" the row keeps whatever total20f was passed, "8" or not.
		this.total20f = total20f;
		this.total20m = total20m;
		this.total40f = total40f;
		this.total40m = total40m;
		this.totalteu = totalteu;
		// Fields not listed, such as fm, the day columns, rowsum and the averages, stay null after
		// this constructor.
		this.totalrate = totalrate;
	}

	/** A row of the monthly stacking summary: the class, full/empty, the 31 day columns, the row sum and the averages. */
	public StackHandlingDomain(String cclass, String fm, String day1, String day2, String day3, String day4, String day5, String day6, String day7, String day8, String day9, String day10, String day11, String day12, String day13, String day14, String day15, String day16, String day17, String day18, String day19, String day20, String day21, String day22, String day23, String day24, String day25, String day26, String day27, String day28, String day29, String day30, String day31, String rowsum, String avgstack, String avgteu, String avgrate) {
		// Thirty-seven String parameters in a row mean that swapping two neighbours, e.g. day30
		// and day31, compiles and silently exchanges the columns; keep cclass, fm, day1 to day31,
		// rowsum, avgstack, avgteu, avgrate in order.
		this.cclass = cclass;
		this.fm = fm;
		// Each dayN parameter goes to the field of the same number; day29 to day31 are assigned
		// too, so a 28-day month still needs values passed for them.
		this.day1 = day1;
		this.day2 = day2;
		this.day3 = day3;
		this.day4 = day4;
		this.day5 = day5;
		this.day6 = day6;
		this.day7 = day7;
		this.day8 = day8;
		this.day9 = day9;
		this.day10 = day10;
		this.day11 = day11;
		this.day12 = day12;
		this.day13 = day13;
		this.day14 = day14;
		this.day15 = day15;
		this.day16 = day16;
		this.day17 = day17;
		this.day18 = day18;
		this.day19 = day19;
		this.day20 = day20;
		this.day21 = day21;
		this.day22 = day22;
		this.day23 = day23;
		this.day24 = day24;
		this.day25 = day25;
		this.day26 = day26;
		this.day27 = day27;
		this.day28 = day28;
		this.day29 = day29;
		this.day30 = day30;
		this.day31 = day31;
		// rowsum and the three averages are taken as given; with day1 "3", day2 "5" and every
		// other day "0", nothing here sets rowsum to "8" or any average, so the caller must.
		this.rowsum = rowsum;
		this.avgstack = avgstack;
		this.avgteu = avgteu;
		// The daily size columns and the setter-only fields stay null after this constructor.
		this.avgrate = avgrate;
	}
}
