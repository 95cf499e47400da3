/*
 * Holds one voyage record as a serializable set of String fields, filled and read through plain
 * getters and setters. The fields cover vessel and voyage identifiers, estimated and actual
 * date/time pairs, counts, colours and remarks. No field is validated, converted or derived when
 * set, and two parts of the class add logic on top. getVoyage(style) picks a display text built
 * from ivoyagein, evoyagein, evoyageout, ivoyageout, year or voyage according to a one-character
 * style code. setBerthingDateTime and getBerthingDateTime split and join a 14-character value
 * across berthingDate and berthingTime, so those are the only two fields written together.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; since every field is a
 * String, a serialized copy carries all stored values, including nulls.
 */
public class VoyageDomain  implements  Serializable{

    /**
     * Every field starts as null and nothing in the class sets a default, so any getter can return
     * null.
     */
    private String nextVoyage;
    private String dummyVesselName;
    private String statusNot;
    private String vessel;
    private String voyage;

    
    /**
     * Internal and external voyage identifiers for the in and out directions; getVoyage(style)
     * combines ivoyagein, evoyagein, evoyageout and ivoyageout in several orders.
     */
    private String ivoyagein;
    private String ivoyageout;
    private String evoyagein;
    private String evoyageout;
    private String vrn;
    private String nisvoyage;
    private String pavoyage;

    /**
     * Status, service and count values are all kept as text, even those named as quantities such
     * as craneqty, hatchqty, bulk_inqty and bulk_outqty; callers must parse them, and no numeric
     * or range check is made here.
     */
    private String status;
    private String berthside;
    private String inservice;
    private String outservice;
    private String disvan;
    private String loadvan;

    private String tsvan;
    private String shiftvan;
    private String craneqty;
    private String berthno;
    private String startpos;

    private String consortium;
    private String type;
    /**
     * Estimated times come as separate _date and _time strings that the class never joins or
     * checks, so a date can be set without its time and the reverse.
     */
    private String estarr_date;
    private String estarr_time;
    private String estdep_date;
    private String estdep_time;

    private String estber_date;
    private String estber_time;
    private String cutoff_date;
    private String cutoff_time;
    private String estwks_date;
    private String estwks_time;

    private String estwkc_date;
    private String estwkc_time;
    /**
     * Actual times use the same split date/time layout; the actwks/actwkc fields and the
     * actwksl/actwkcl fields are independent, so writing one set leaves the other unchanged.
     */
    private String actarr_date;
    private String actarr_time;
    private String actdep_date;
    private String actdep_time;

    private String actber_date;
    private String actber_time;
    private String actwks_date;
    private String actwks_time;
    private String actwkc_date;

    private String actwkc_time;
    private String lashwks_date;
    private String lashwks_time;
    private String lashwkc_date;
    private String lashwkc_time;
    private String boxhour;

    private String hatchqty;
    private String bitt_no;
    private String cancel;
    /**
     * Read by getVoyage(style) for style "5", where it is appended after a slash.
     */
    private String year;
    private String monthseq;

    private String actwksl_date;
    private String actwksl_time;
    private String actwkcl_date;
    private String actwkcl_time;
    /**
     * Flag-like fields such as billflag, cancel and bulkvessel are strings, so the class itself
     * defines no values that count as true or false.
     */
    private String billflag;
    private String bulkvessel;
    private String vsftarr_date;

    private String vsftarr_time;
    private String vsftdep_date;
    private String vsftdep_time;
    private String othertml;
    private String brdg_pos;
    private String brdg_bittno;
    private String bill_berthloc;

    private String checker;
    private String ondock;
    private String except_mty;
    private String bulk_inqty;
    private String bulk_outqty;
    /**
     * Colour values are opaque strings; no format is assumed or checked.
     */
    private String bcolor;
    private String fcolor;

    private String remark;
    /**
     * The voy-prefixed fields are separate from their similarly named counterparts (voymonthseq
     * versus monthseq, voystatus versus status, voyremark versus remark); setting one leaves the
     * other as it was.
     */
    private String voyinout;
    private String voymonthseq;
    private String voyestber;
    private String voyestdep;
    private String voycutoff;
    private String voystatus;

    private String berthsidedesc;
    private String vsloperator;
    private String voyremark;
    
    
    /**
     * Plain strings with no enforced ordering between start and end and no format check.
     */
    private String startDate;
    private String endDate;
    private String dreason;
    
    /**
     * setBerthingDateTime fills these as an 8-character date and a 6-character time, but their own
     * setters accept any length, so getBerthingDateTime yields 14 characters only when both parts
     * have those lengths.
     */
    private String berthingDate;
    private String berthingTime;
   
    /**
     * The accessors from here on read or write one field each with no validation, trimming or null
     * handling; each setter stores the reference it is given.
     */
    public String getNextVoyage() {
		return nextVoyage;
	}

	public void setNextVoyage(String nextVoyage) {
		this.nextVoyage = nextVoyage;
	}

	public String getDummyVesselName() {
		return dummyVesselName;
	}

	public void setDummyVesselName(String dummyVesselName) {
		this.dummyVesselName = dummyVesselName;
	}

	public String getStatusNot() {
		return statusNot;
	}

	public void setStatusNot(String statusNot) {
		this.statusNot = statusNot;
	}

	public String getVessel() {
        return vessel;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    /**
     * Returns the raw voyage field; the overload getVoyage(style) returns this same value for
     * style "6" and for any unrecognised non-empty style.
     */
    public String getVoyage() {
        return voyage;
    }

    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }

    public String getIvoyagein() {
        return ivoyagein;
    }

    public void setIvoyagein(String ivoyagein) {
        this.ivoyagein = ivoyagein;
    }

    public String getIvoyageout() {
        return ivoyageout;
    }

    public void setIvoyageout(String ivoyageout) {
        this.ivoyageout = ivoyageout;
    }

    public String getEvoyagein() {
        return evoyagein;
    }

    public void setEvoyagein(String evoyagein) {
        this.evoyagein = evoyagein;
    }

    public String getEvoyageout() {
        return evoyageout;
    }

    public void setEvoyageout(String evoyageout) {
        this.evoyageout = evoyageout;
    }

    public String getVrn() {
        return vrn;
    }

    public void setVrn(String vrn) {
        this.vrn = vrn;
    }

    public String getNisvoyage() {
        return nisvoyage;
    }

    public void setNisvoyage(String nisvoyage) {
        this.nisvoyage = nisvoyage;
    }

    public String getPavoyage() {
        return pavoyage;
    }

    public void setPavoyage(String pavoyage) {
        this.pavoyage = pavoyage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBerthside() {
        return berthside;
    }

    public void setBerthside(String berthside) {
        this.berthside = berthside;
    }

    public String getInservice() {
        return inservice;
    }

    public void setInservice(String inservice) {
        this.inservice = inservice;
    }

    public String getOutservice() {
        return outservice;
    }

    public void setOutservice(String outservice) {
        this.outservice = outservice;
    }

    public String getDisvan() {
        return disvan;
    }

    public void setDisvan(String disvan) {
        this.disvan = disvan;
    }

    public String getLoadvan() {
        return loadvan;
    }

    public void setLoadvan(String loadvan) {
        this.loadvan = loadvan;
    }

    public String getTsvan() {
        return tsvan;
    }

    public void setTsvan(String tsvan) {
        this.tsvan = tsvan;
    }

    public String getShiftvan() {
        return shiftvan;
    }

    public void setShiftvan(String shiftvan) {
        this.shiftvan = shiftvan;
    }

    public String getCraneqty() {
        return craneqty;
    }

    public void setCraneqty(String craneqty) {
        this.craneqty = craneqty;
    }

    public String getBerthno() {
        return berthno;
    }

    public void setBerthno(String berthno) {
        this.berthno = berthno;
    }

    public String getStartpos() {
        return startpos;
    }

    public void setStartpos(String startpos) {
        this.startpos = startpos;
    }

    public String getConsortium() {
        return consortium;
    }

    public void setConsortium(String consortium) {
        this.consortium = consortium;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEstarr_date() {
        return estarr_date;
    }

    public void setEstarr_date(String estarr_date) {
        this.estarr_date = estarr_date;
    }

    public String getEstarr_time() {
        return estarr_time;
    }

    public void setEstarr_time(String estarr_time) {
        this.estarr_time = estarr_time;
    }

    public String getEstdep_date() {
        return estdep_date;
    }

    public void setEstdep_date(String estdep_date) {
        this.estdep_date = estdep_date;
    }

    public String getEstdep_time() {
        return estdep_time;
    }

    public void setEstdep_time(String estdep_time) {
        this.estdep_time = estdep_time;
    }

    public String getEstber_date() {
        return estber_date;
    }

    public void setEstber_date(String estber_date) {
        this.estber_date = estber_date;
    }

    public String getEstber_time() {
        return estber_time;
    }

    public void setEstber_time(String estber_time) {
        this.estber_time = estber_time;
    }

    public String getCutoff_date() {
        return cutoff_date;
    }

    public void setCutoff_date(String cutoff_date) {
        this.cutoff_date = cutoff_date;
    }

    public String getCutoff_time() {
        return cutoff_time;
    }

    public void setCutoff_time(String cutoff_time) {
        this.cutoff_time = cutoff_time;
    }

    public String getEstwks_date() {
        return estwks_date;
    }

    public void setEstwks_date(String estwks_date) {
        this.estwks_date = estwks_date;
    }

    public String getEstwks_time() {
        return estwks_time;
    }

    public void setEstwks_time(String estwks_time) {
        this.estwks_time = estwks_time;
    }

    public String getEstwkc_date() {
        return estwkc_date;
    }

    public void setEstwkc_date(String estwkc_date) {
        this.estwkc_date = estwkc_date;
    }

    public String getEstwkc_time() {
        return estwkc_time;
    }

    public void setEstwkc_time(String estwkc_time) {
        this.estwkc_time = estwkc_time;
    }

    public String getActarr_date() {
        return actarr_date;
    }

    public void setActarr_date(String actarr_date) {
        this.actarr_date = actarr_date;
    }

    public String getActarr_time() {
        return actarr_time;
    }

    public void setActarr_time(String actarr_time) {
        this.actarr_time = actarr_time;
    }

    public String getActdep_date() {
        return actdep_date;
    }

    public void setActdep_date(String actdep_date) {
        this.actdep_date = actdep_date;
    }

    public String getActdep_time() {
        return actdep_time;
    }

    public void setActdep_time(String actdep_time) {
        this.actdep_time = actdep_time;
    }

    public String getActber_date() {
        return actber_date;
    }

    public void setActber_date(String actber_date) {
        this.actber_date = actber_date;
    }

    public String getActber_time() {
        return actber_time;
    }

    public void setActber_time(String actber_time) {
        this.actber_time = actber_time;
    }

    public String getActwks_date() {
        return actwks_date;
    }

    public void setActwks_date(String actwks_date) {
        this.actwks_date = actwks_date;
    }

    public String getActwks_time() {
        return actwks_time;
    }

    public void setActwks_time(String actwks_time) {
        this.actwks_time = actwks_time;
    }

    public String getActwkc_date() {
        return actwkc_date;
    }

    public void setActwkc_date(String actwkc_date) {
        this.actwkc_date = actwkc_date;
    }

    public String getActwkc_time() {
        return actwkc_time;
    }

    public void setActwkc_time(String actwkc_time) {
        this.actwkc_time = actwkc_time;
    }

    public String getLashwks_date() {
        return lashwks_date;
    }

    public void setLashwks_date(String lashwks_date) {
        this.lashwks_date = lashwks_date;
    }

    public String getLashwks_time() {
        return lashwks_time;
    }

    public void setLashwks_time(String lashwks_time) {
        this.lashwks_time = lashwks_time;
    }

    public String getLashwkc_date() {
        return lashwkc_date;
    }

    public void setLashwkc_date(String lashwkc_date) {
        this.lashwkc_date = lashwkc_date;
    }

    public String getLashwkc_time() {
        return lashwkc_time;
    }

    public void setLashwkc_time(String lashwkc_time) {
        this.lashwkc_time = lashwkc_time;
    }

    public String getBoxhour() {
        return boxhour;
    }

    public void setBoxhour(String boxhour) {
        this.boxhour = boxhour;
    }

    public String getHatchqty() {
        return hatchqty;
    }

    public void setHatchqty(String hatchqty) {
        this.hatchqty = hatchqty;
    }

    public String getBitt_no() {
        return bitt_no;
    }

    public void setBitt_no(String bitt_no) {
        this.bitt_no = bitt_no;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonthseq() {
        return monthseq;
    }

    public void setMonthseq(String monthseq) {
        this.monthseq = monthseq;
    }

    public String getActwksl_date() {
        return actwksl_date;
    }

    public void setActwksl_date(String actwksl_date) {
        this.actwksl_date = actwksl_date;
    }

    public String getActwksl_time() {
        return actwksl_time;
    }

    public void setActwksl_time(String actwksl_time) {
        this.actwksl_time = actwksl_time;
    }

    public String getActwkcl_date() {
        return actwkcl_date;
    }

    public void setActwkcl_date(String actwkcl_date) {
        this.actwkcl_date = actwkcl_date;
    }

    public String getActwkcl_time() {
        return actwkcl_time;
    }

    public void setActwkcl_time(String actwkcl_time) {
        this.actwkcl_time = actwkcl_time;
    }

    public String getBillflag() {
        return billflag;
    }

    public void setBillflag(String billflag) {
        this.billflag = billflag;
    }

    public String getBulkvessel() {
        return bulkvessel;
    }

    public void setBulkvessel(String bulkvessel) {
        this.bulkvessel = bulkvessel;
    }

    public String getVsftarr_date() {
        return vsftarr_date;
    }

    public void setVsftarr_date(String vsftarr_date) {
        this.vsftarr_date = vsftarr_date;
    }

    public String getVsftarr_time() {
        return vsftarr_time;
    }

    public void setVsftarr_time(String vsftarr_time) {
        this.vsftarr_time = vsftarr_time;
    }

    public String getVsftdep_date() {
        return vsftdep_date;
    }

    public void setVsftdep_date(String vsftdep_date) {
        this.vsftdep_date = vsftdep_date;
    }

    public String getVsftdep_time() {
        return vsftdep_time;
    }

    public void setVsftdep_time(String vsftdep_time) {
        this.vsftdep_time = vsftdep_time;
    }

    public String getOthertml() {
        return othertml;
    }

    public void setOthertml(String othertml) {
        this.othertml = othertml;
    }

    public String getBrdg_pos() {
        return brdg_pos;
    }

    public void setBrdg_pos(String brdg_pos) {
        this.brdg_pos = brdg_pos;
    }

    public String getBrdg_bittno() {
        return brdg_bittno;
    }

    public void setBrdg_bittno(String brdg_bittno) {
        this.brdg_bittno = brdg_bittno;
    }

    public String getBill_berthloc() {
        return bill_berthloc;
    }

    public void setBill_berthloc(String bill_berthloc) {
        this.bill_berthloc = bill_berthloc;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getOndock() {
        return ondock;
    }

    public void setOndock(String ondock) {
        this.ondock = ondock;
    }

    public String getExcept_mty() {
        return except_mty;
    }

    public void setExcept_mty(String except_mty) {
        this.except_mty = except_mty;
    }

    public String getBulk_inqty() {
        return bulk_inqty;
    }

    public void setBulk_inqty(String bulk_inqty) {
        this.bulk_inqty = bulk_inqty;
    }

    public String getBulk_outqty() {
        return bulk_outqty;
    }

    public void setBulk_outqty(String bulk_outqty) {
        this.bulk_outqty = bulk_outqty;
    }

    public String getBcolor() {
        return bcolor;
    }

    public void setBcolor(String bcolor) {
        this.bcolor = bcolor;
    }

    public String getFcolor() {
        return fcolor;
    }

    public void setFcolor(String fcolor) {
        this.fcolor = fcolor;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVoyinout() {
        return voyinout;
    }

    public void setVoyinout(String voyinout) {
        this.voyinout = voyinout;
    }

    public String getVoymonthseq() {
        return voymonthseq;
    }

    /**
     * Writes only voymonthseq; monthseq keeps its own value.
     */
    public void setVoymonthseq(String Voymonthseq) {
        this.voymonthseq = Voymonthseq;
    }

    public String getVoyestber() {
        return voyestber;
    }

    public void setVoyestber(String voyestber) {
        this.voyestber = voyestber;
    }

    public String getVoyestdep() {
        return voyestdep;
    }

    public void setVoyestdep(String voyestdep) {
        this.voyestdep = voyestdep;
    }

    public String getVoycutoff() {
        return voycutoff;
    }

    public void setVoycutoff(String voycutoff) {
        this.voycutoff = voycutoff;
    }

    public String getVoystatus() {
        return voystatus;
    }

    public void setVoystatus(String voystatus) {
        this.voystatus = voystatus;
    }

    public String getBerthsidedesc() {
        return berthsidedesc;
    }

    public void setBerthsidedesc(String berthsidedesc) {
        this.berthsidedesc = berthsidedesc;
    }

    public String getVsloperator() {
        return vsloperator;
    }

    public void setVsloperator(String vsloperator) {
        this.vsloperator = vsloperator;
    }

    public String getVoyremark() {
        return voyremark;
    }

    public void setVoyremark(String voyremark) {
        this.voyremark = voyremark;
    }
    
   


	public String getDreason() {
		return dreason;
	}

	public void setDreason(String dreason) {
		this.dreason = dreason;
	}

	/**
	 * startDate and endDate have no link to the berthing or estimated/actual date fields and are
	 * returned exactly as set.
	 */
	public String getStartDate() {
		return  startDate;
	}
	
	public String getEndDate() {
		return  endDate;
	}

	public void setStartDate(String startDate) {
		 this.startDate=startDate;
	}
	
	public void setEndDate(String endDate) {
	    this.endDate=endDate;	
	}
	
	
	// Builds the voyage display text for the given style code; empty when no style is given
	public String getVoyage( String style ) {
		// Starts as the empty string so that a null or empty style returns "" rather than null.
		String stylishVoyage = "";
		
		// The empty branch keeps the "" result; the null test comes first, so equals is never
		// called on a null style.
		if( style == null || style.equals("") ) {	
		}
		else if(style.equals("1")) {
			// Returns ivoyagein itself, so the result is null when that field is unset, unlike the
			// empty result for a missing style.
			stylishVoyage = ivoyagein;
		}
		else if(style.equals("2")) {
			// Example: ivoyagein "A1", evoyagein "E2" and evoyageout "E3" give "A1 : E2-E3"; a
			// null part appears as the text "null" through string concatenation.
			stylishVoyage = ivoyagein + " : " + evoyagein +"-"+evoyageout;
		}
		else if(style.equals("3")) {
			// Style "2" with ivoyageout appended: with ivoyageout "A4" the same example gives "A1
			// : E2-E3 : A4".
			stylishVoyage = ivoyagein + " : " + evoyagein +"-"+evoyageout+" : "+ivoyageout;
		}
		else if(style.equals("4")) {
			// Joins only the two internal identifiers, for example "A1 : A4".
			stylishVoyage = ivoyagein + " : " + ivoyageout;
		}
		else if(style.equals("5")) {
			// With year "Y9" the example gives "A1 / Y9".
			stylishVoyage = ivoyagein + " / " + year;
		}
		else if(style.equals("6")) {
			// Same value as the no-argument getVoyage().
			stylishVoyage = voyage;
		}
		else if(style.equals("7")) {
			// Builds exactly the same text as style "2".
			stylishVoyage = ivoyagein + " : " + evoyagein +"-"+evoyageout;
		}
		else {
			// Any other non-empty code, such as "8" or " 1", returns voyage rather than failing,
			// because each comparison is an exact, case-sensitive equals.
			stylishVoyage = voyage;
		}
		return stylishVoyage;
	}
	
	public String getBerthingDate() {
		return berthingDate;
	}

	public void setBerthingDate(String berthingDate) {
		this.berthingDate = berthingDate;
	}

	public String getBerthingTime() {
		return berthingTime;
	}

	/**
	 * Setting the date or the time alone never touches the other part, so a partial update can
	 * leave them mismatched for getBerthingDateTime.
	 */
	public void setBerthingTime(String berthingTime) {
		this.berthingTime = berthingTime;
	}

	/**
	 * Joins the two parts with no separator; if either is null the result contains the text
	 * "null", e.g. date "12345678" with no time gives "12345678null".
	 */
	public String getBerthingDateTime() {
		  return berthingDate+berthingTime;
	}

	// Splits a 14-character value into its 8-character date and 6-character time parts
	public void setBerthingDateTime(String berthingDateTime) {
		// Only a value of exactly 14 characters is split; any other length leaves both fields
		// unchanged with no error, and a null argument throws NullPointerException from length().
		if( berthingDateTime.length()==14) {
		   // Characters 0-7 become the date and 8-13 the time: "1234567890ABCD" yields date
		   // "12345678" and time "90ABCD", and getBerthingDateTime then returns the original 14
		   // characters.
		   berthingDate = berthingDateTime.substring(0, 8);
		   berthingTime = berthingDateTime.substring(8, 14);
		}
	}

    
   
    
}
