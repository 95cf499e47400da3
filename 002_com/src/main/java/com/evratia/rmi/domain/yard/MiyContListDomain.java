/*
 * Carries one row of yard container list data as a serializable bean, holding values from three
 * field groups in one flat object: the CymOlist fields, the cyy container fields, and the JobOdr
 * job-order fields, plus display and extra columns at the end. Every member is a private field
 * with a plain getter and setter. Nothing is computed, checked or kept in step between fields, so
 * whichever code fills an instance decides every value. Instances start with null strings and zero
 * ints until a setter is called.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Uses default Java serialization, so the serialized form follows the declared fields. Adding,
 * removing or retyping a field changes the class's computed serial version, and both ends of a
 * serialized transfer then need the same build of this class.
 */
public class MiyContListDomain implements Serializable{
	//CymOlist
	private String cymOlistCode;
	/**
	 * Setters store what they are given without trimming or validation, including null or empty
	 * strings, and getters return that same reference. An unset string field reads back as null.
	 */
	public String getCymOlistCode() {return cymOlistCode;}
	public void setCymOlistCode(String cymOlistCode) {this.cymOlistCode = cymOlistCode;}
	private String cymOlistContno;
	/**
	 * This value is stored apart from jobOdrContno, and neither setter updates the other. Code
	 * that needs both container numbers to match must set each one itself.
	 */
	public String getCymOlistContno() {return cymOlistContno;}
	public void setCymOlistContno(String cymOlistContno) {this.cymOlistContno = cymOlistContno;}
	private String cymOlistPoint;
	/**
	 * Held as a String here, while jobOdrPoint is an int, so moving a value between the two needs
	 * parsing or formatting, and a null or non-numeric string cannot be parsed.
	 */
	public String getCymOlistPoint() {return cymOlistPoint;}
	public void setCymOlistPoint(String cymOlistPoint) {this.cymOlistPoint = cymOlistPoint;}
	private String cymOlistOlocation;
	/**
	 * The location fields in this group are independent strings, and no ordering or relation among
	 * them is enforced. They are also separate from cyyContClocation and cyyContPlocation.
	 */
	public String getCymOlistOlocation() {return cymOlistOlocation;}
	public void setCymOlistOlocation(String cymOlistOlocation) {this.cymOlistOlocation = cymOlistOlocation;}
	private String cymOlistClocation;
	public String getCymOlistClocation() {return cymOlistClocation;}
	public void setCymOlistClocation(String cymOlistClocation) {this.cymOlistClocation = cymOlistClocation;}
	private String cymOlistPlocation;
	public String getCymOlistPlocation() {return cymOlistPlocation;}
	public void setCymOlistPlocation(String cymOlistPlocation) {this.cymOlistPlocation = cymOlistPlocation;}
	private String cymOlistIso;
	/**
	 * Stored separately from cyyContIso with no syncing, so the two may differ if only one is set.
	 */
	public String getCymOlistIso() {return cymOlistIso;}
	public void setCymOlistIso(String cymOlistIso) {this.cymOlistIso = cymOlistIso;}
	private String cymOlistPlandate;
	/**
	 * Dates and times are kept as separate free-form strings with no format enforced. Combining a
	 * date with its time, or comparing two moments, is left to the caller. A plain string
	 * comparison orders them correctly only when every value has the same fixed-width layout.
	 */
	public String getCymOlistPlandate() {return cymOlistPlandate;}
	public void setCymOlistPlandate(String cymOlistPlandate) {this.cymOlistPlandate = cymOlistPlandate;}
	private String cymOlistPlantime;
	public String getCymOlistPlantime() {return cymOlistPlantime;}
	public void setCymOlistPlantime(String cymOlistPlantime) {this.cymOlistPlantime = cymOlistPlantime;}
	private String cymOlistAllodate;
	public String getCymOlistAllodate() {return cymOlistAllodate;}
	public void setCymOlistAllodate(String cymOlistAllodate) {this.cymOlistAllodate = cymOlistAllodate;}
	private String cymOlistAllotime;
	public String getCymOlistAllotime() {return cymOlistAllotime;}
	public void setCymOlistAllotime(String cymOlistAllotime) {this.cymOlistAllotime = cymOlistAllotime;}
	private String cymOlistOnchdate;
	public String getCymOlistOnchdate() {return cymOlistOnchdate;}
	public void setCymOlistOnchdate(String cymOlistOnchdate) {this.cymOlistOnchdate = cymOlistOnchdate;}
	private String cymOlistOnchtime;
	public String getCymOlistOnchtime() {return cymOlistOnchtime;}
	public void setCymOlistOnchtime(String cymOlistOnchtime) {this.cymOlistOnchtime = cymOlistOnchtime;}
	private String cymOlistOnchuser; 
	/**
	 * Like the other user fields, this is a plain string filled by the caller and never derived
	 * from any session or context.
	 */
	public String getCymOlistOnchuser() {return cymOlistOnchuser;}
	public void setCymOlistOnchuser(String cymOlistOnchuser) {this.cymOlistOnchuser = cymOlistOnchuser;}
	private String cymOlistCompdate;
	public String getCymOlistCompdate() {return cymOlistCompdate;}
	public void setCymOlistCompdate(String cymOlistCompdate) {this.cymOlistCompdate = cymOlistCompdate;}
	private String cymOlistComptime;
	public String getCymOlistComptime() {return cymOlistComptime;}
	public void setCymOlistComptime(String cymOlistComptime) {this.cymOlistComptime = cymOlistComptime;}
	private String cymOlistCompuser;
	public String getCymOlistCompuser() {return cymOlistCompuser;}
	public void setCymOlistCompuser(String cymOlistCompuser) {this.cymOlistCompuser = cymOlistCompuser;}
	private String cymOlistBillchk;
	/**
	 * Check and flag fields are Strings rather than booleans, and no allowed set of values is
	 * enforced here. A null means the field was never set, which callers must handle apart from
	 * any explicit value.
	 */
	public String getCymOlistBillchk() {return cymOlistBillchk;}
	public void setCymOlistBillchk(String cymOlistBillchk) {this.cymOlistBillchk = cymOlistBillchk;}
	private String cymOlistInvoicechk;
	public String getCymOlistInvoicechk() {return cymOlistInvoicechk;}
	public void setCymOlistInvoicechk(String cymOlistInvoicechk) {this.cymOlistInvoicechk = cymOlistInvoicechk;}
	private String cymOlistOrderrego;
	public String getCymOlistOrderrego() {return cymOlistOrderrego;}
	public void setCymOlistOrderrego(String cymOlistOrderrego) {this.cymOlistOrderrego = cymOlistOrderrego;}
	private String cymOlistXrcheck;
	public String getCymOlistXrcheck() {return cymOlistXrcheck;}
	public void setCymOlistXrcheck(String cymOlistXrcheck) {this.cymOlistXrcheck = cymOlistXrcheck;}
	private int cymOlistMiyplanseq;
	/**
	 * An int that defaults to 0, so a row whose sequence was never set cannot be told apart from
	 * one set to 0.
	 */
	public int getCymOlistMiyplanseq() {return cymOlistMiyplanseq;}
	public void setCymOlistMiyplanseq(int cymOlistMiyplanseq) {this.cymOlistMiyplanseq = cymOlistMiyplanseq;}
	private String cymOlistOnchdatesum;
	/**
	 * Stored as given and not derived from cymOlistOnchdate or cymOlistOnchtime. Changing those
	 * fields leaves this one unchanged, and the same holds for cymOlistCompdatesum.
	 */
	public String getCymOlistOnchdatesum() {return cymOlistOnchdatesum;}
	public void setCymOlistOnchdatesum(String cymOlistOnchdatesum) {this.cymOlistOnchdatesum = cymOlistOnchdatesum;}
	private String cymOlistCompdatesum;
	public String getCymOlistCompdatesum() {return cymOlistCompdatesum;}
	public void setCymOlistCompdatesum(String cymOlistCompdatesum) {this.cymOlistCompdatesum = cymOlistCompdatesum;}
	private String cymOlistLastdate;
	public String getCymOlistLastdate() {return cymOlistLastdate;}
	public void setCymOlistLastdate(String cymOlistLastdate) {this.cymOlistLastdate = cymOlistLastdate;}
	private String cymOlistLasttime;
	public String getCymOlistLasttime() {return cymOlistLasttime;}
	public void setCymOlistLasttime(String cymOlistLasttime) {this.cymOlistLasttime = cymOlistLasttime;}
	//추가컬럼
	private String cyyContOperator;
	/**
	 * These cyy fields are extra columns carried alongside the CymOlist values. They overlap in
	 * name with some earlier fields but are stored independently.
	 */
	public String getCyyContOperator() {return cyyContOperator;}
	public void setCyyContOperator(String cyyContOperator) {this.cyyContOperator = cyyContOperator;}
	private String cyyContCommodity;
	public String getCyyContCommodity() {return cyyContCommodity;}
	public void setCyyContCommodity(String cyyContCommodity) {this.cyyContCommodity = cyyContCommodity;}
	private String cyyContStatus;
	public String getCyyContStatus() {return cyyContStatus;}
	public void setCyyContStatus(String cyyContStatus) {this.cyyContStatus = cyyContStatus;}
	private String cyyOutVvd;
	public String getCyyOutVvd() {return cyyOutVvd;}
	public void setCyyOutVvd(String cyyOutVvd) {this.cyyOutVvd = cyyOutVvd;}
	private String cyyContDischport;
	public String getCyyContDischport() {return cyyContDischport;}
	public void setCyyContDischport(String cyyContDischport) {this.cyyContDischport = cyyContDischport;}
	private String cyyContIso;
	public String getCyyContIso() {return cyyContIso;}
	public void setCyyContIso(String cyyContIso) {this.cyyContIso = cyyContIso;}
	private String cyyContType;
	public String getCyyContType() {return cyyContType;}
	public void setCyyContType(String cyyContType) {this.cyyContType = cyyContType;}
	private String cyyContClocation;
	/**
	 * Independent of cymOlistClocation. Setting one never changes the other, so code reading a
	 * current location must pick the field it was filled into.
	 */
	public String getCyyContClocation() {return cyyContClocation;}
	public void setCyyContClocation(String cyyContClocation) {this.cyyContClocation = cyyContClocation;}
	private String cyyContPlocation;
	public String getCyyContPlocation() {return cyyContPlocation;}
	public void setCyyContPlocation(String cyyContPlocation) {this.cyyContPlocation = cyyContPlocation;}
	
	//JobOdr
	private String jobOdrContno;
	/**
	 * Job-order fields start here and use a different container number field from cymOlistContno,
	 * with no link between the two.
	 */
	public String getJobOdrContno() {return jobOdrContno;}
	public void setJobOdrContno(String jobOdrContno) {this.jobOdrContno = jobOdrContno;}
	private int jobOdrPoint;
	/**
	 * An int that defaults to 0, unlike the String point field in the CymOlist group. A 0 read
	 * back may mean the value was never set.
	 */
	public int getJobOdrPoint() {return jobOdrPoint;}
	public void setJobOdrPoint(int jobOdrPoint) {this.jobOdrPoint = jobOdrPoint;}
	private String jobOdrSeqno;
	public String getJobOdrSeqno() {return jobOdrSeqno;}
	public void setJobOdrSeqno(String jobOdrSeqno) {this.jobOdrSeqno = jobOdrSeqno;}
	private String jobOdrVessel;
	public String getJobOdrVessel() {return jobOdrVessel;}
	public void setJobOdrVessel(String jobOdrVessel) {this.jobOdrVessel = jobOdrVessel;}
	private String jobOdrVoyage;
	public String getJobOdrVoyage() {return jobOdrVoyage;}
	public void setJobOdrVoyage(String jobOdrVoyage) {this.jobOdrVoyage = jobOdrVoyage;}
	private String jobOdrLocation;
	public String getJobOdrLocation() {return jobOdrLocation;}
	public void setJobOdrLocation(String jobOdrLocation) {this.jobOdrLocation = jobOdrLocation;}
	private String jobOdrDirect;
	public String getJobOdrDirect() {return jobOdrDirect;}
	public void setJobOdrDirect(String jobOdrDirect) {this.jobOdrDirect = jobOdrDirect;}
	private int jobOdrBnumber;
	/**
	 * Both this field and jobOdrJobid are ints that default to 0, so the default looks the same as
	 * an explicit zero.
	 */
	public int getJobOdrBnumber() {return jobOdrBnumber;}
	public void setJobOdrBnumber(int jobOdrBnumber) {this.jobOdrBnumber = jobOdrBnumber;}
	private int jobOdrJobid;
	public int getJobOdrJobid() {return jobOdrJobid;}
	public void setJobOdrJobid(int jobOdrJobid) {this.jobOdrJobid = jobOdrJobid;}
	private String jobOdrJobtype;	
	public String getJobOdrJobtype() {return jobOdrJobtype;}
	public void setJobOdrJobtype(String jobOdrJobtype) {this.jobOdrJobtype = jobOdrJobtype;}
	private String jobOdrQueuename;
	public String getJobOdrQueuename() {return jobOdrQueuename;}
	public void setJobOdrQueuename(String jobOdrQueuename) {this.jobOdrQueuename = jobOdrQueuename;}
	private String jobOdrEtwdate;
	public String getJobOdrEtwdate() {return jobOdrEtwdate;}
	public void setJobOdrEtwdate(String jobOdrEtwdate) {this.jobOdrEtwdate = jobOdrEtwdate;}
	private String jobOdrEtwtime;
	public String getJobOdrEtwtime() {return jobOdrEtwtime;}
	public void setJobOdrEtwtime(String jobOdrEtwtime) {this.jobOdrEtwtime = jobOdrEtwtime;}
	private String jobOdrEtcdate;
	public String getJobOdrEtcdate() {return jobOdrEtcdate;}
	public void setJobOdrEtcdate(String jobOdrEtcdate) {this.jobOdrEtcdate = jobOdrEtcdate;}
	private String jobOdrEtctime;
	public String getJobOdrEtctime() {return jobOdrEtctime;}
	public void setJobOdrEtctime(String jobOdrEtctime) {this.jobOdrEtctime = jobOdrEtctime;}
	private int jobOdrJobSec;
	/**
	 * An int holding a count that callers store directly. It is not computed from the Etw or Etc
	 * date and time strings.
	 */
	public int getJobOdrJobSec() {return jobOdrJobSec;}
	public void setJobOdrJobSec(int jobOdrJobSec) {this.jobOdrJobSec = jobOdrJobSec;}
	private String jobOdrCompdate;
	public String getJobOdrCompdate() {return jobOdrCompdate;}
	public void setJobOdrCompdate(String jobOdrCompdate) {this.jobOdrCompdate = jobOdrCompdate;}
	private String jobOdrComptime;
	public String getJobOdrComptime() {return jobOdrComptime;}
	public void setJobOdrComptime(String jobOdrComptime) {this.jobOdrComptime = jobOdrComptime;}
	private String jobOdrArmgc;
	public String getJobOdrArmgc() {return jobOdrArmgc;}
	public void setJobOdrArmgc(String jobOdrArmgc) {this.jobOdrArmgc = jobOdrArmgc;}
	private String jobOdrRmgTravel;
	public String getJobOdrRmgTravel() {return jobOdrRmgTravel;}
	public void setJobOdrRmgTravel(String jobOdrRmgTravel) {this.jobOdrRmgTravel = jobOdrRmgTravel;}
	private int jobOdrRmgSec;
	/**
	 * An int like jobOdrJobSec, while jobOdrYtSec below is a String. Arithmetic across these
	 * fields needs a parse step for the string one.
	 */
	public int getJobOdrRmgSec() {return jobOdrRmgSec;}
	public void setJobOdrRmgSec(int jobOdrRmgSec) {this.jobOdrRmgSec = jobOdrRmgSec;}
	private String jobOdrRmgLastpos;
	public String getJobOdrRmgLastpos() {return jobOdrRmgLastpos;}
	public void setJobOdrRmgLastpos(String jobOdrRmgLastpos) {this.jobOdrRmgLastpos = jobOdrRmgLastpos;}
	private String jobOdrPoolname;
	public String getJobOdrPoolname() {return jobOdrPoolname;}
	public void setJobOdrPoolname(String jobOdrPoolname) {this.jobOdrPoolname = jobOdrPoolname;}
	private String jobOdrYtno;
	public String getJobOdrYtno() {return jobOdrYtno;}
	public void setJobOdrYtno(String jobOdrYtno) {this.jobOdrYtno = jobOdrYtno;}
	private String jobOdrYtTravel;
	public String getJobOdrYtTravel() {return jobOdrYtTravel;}
	public void setJobOdrYtTravel(String jobOdrYtTravel) {this.jobOdrYtTravel = jobOdrYtTravel;}
	private String jobOdrYtSec;
	/**
	 * Declared as String, unlike the other Sec fields. Summing it with them requires parsing,
	 * which fails on null, empty or non-numeric text.
	 */
	public String getJobOdrYtSec() {return jobOdrYtSec;}
	public void setJobOdrYtSec(String jobOdrYtSec) {this.jobOdrYtSec = jobOdrYtSec;}
	private String jobOdrYtTopos;
	public String getJobOdrYtTopos() {return jobOdrYtTopos;}
	public void setJobOdrYtTopos(String jobOdrYtTopos) {this.jobOdrYtTopos = jobOdrYtTopos;}
	private String jobOdrYtLane;
	public String getJobOdrYtLane() {return jobOdrYtLane;}
	public void setJobOdrYtLane(String jobOdrYtLane) {this.jobOdrYtLane = jobOdrYtLane;}
	private String jobOdrYtStatus;
	public String getJobOdrYtStatus() {return jobOdrYtStatus;}
	public void setJobOdrYtStatus(String jobOdrYtStatus) {this.jobOdrYtStatus = jobOdrYtStatus;}
	private String jobOdrYtMessage;
	public String getJobOdrYtMessage() {return jobOdrYtMessage;}
	public void setJobOdrYtMessage(String jobOdrYtMessage) {this.jobOdrYtMessage = jobOdrYtMessage;}
	private String jobOdrYtfetchchk;
	/**
	 * Flag fields in the job-order group are also free strings, and no allowed values are
	 * enforced.
	 */
	public String getJobOdrYtfetchchk() {return jobOdrYtfetchchk;}
	public void setJobOdrYtfetchchk(String jobOdrYtfetchchk) {this.jobOdrYtfetchchk = jobOdrYtfetchchk;}
	private String jobOdrRegono;
	public String getJobOdrRegono() {return jobOdrRegono;}
	public void setJobOdrRegono(String jobOdrRegono) {this.jobOdrRegono = jobOdrRegono;}
	private String jobOdrRfidno;
	public String getJobOdrRfidno() {return jobOdrRfidno;}
	public void setJobOdrRfidno(String jobOdrRfidno) {this.jobOdrRfidno = jobOdrRfidno;}
	private String jobOdrRfidpos;
	public String getJobOdrRfidpos() {return jobOdrRfidpos;}
	public void setJobOdrRfidpos(String jobOdrRfidpos) {this.jobOdrRfidpos = jobOdrRfidpos;}
	private String jobOdrRfidchk;
	public String getJobOdrRfidchk() {return jobOdrRfidchk;}
	public void setJobOdrRfidchk(String jobOdrRfidchk) {this.jobOdrRfidchk = jobOdrRfidchk;}
	private String jobOdrTwintandem;
	public String getJobOdrTwintandem() {return jobOdrTwintandem;}
	public void setJobOdrTwintandem(String jobOdrTwintandem) {this.jobOdrTwintandem = jobOdrTwintandem;}
	private String jobOdrDualcycle;
	public String getJobOdrDualcycle() {return jobOdrDualcycle;}
	public void setJobOdrDualcycle(String jobOdrDualcycle) {this.jobOdrDualcycle = jobOdrDualcycle;}
	private String jobOdrForeafter;
	public String getJobOdrForeafter() {return jobOdrForeafter;}
	public void setJobOdrForeafter(String jobOdrForeafter) {this.jobOdrForeafter = jobOdrForeafter;}
	private String jobOdrJobstatus;
	public String getJobOdrJobstatus() {return jobOdrJobstatus;}
	public void setJobOdrJobstatus(String jobOdrJobstatus) {this.jobOdrJobstatus = jobOdrJobstatus;}
	private String jobOdrRffa;
	public String getJobOdrRffa() {return jobOdrRffa;}
	public void setJobOdrRffa(String jobOdrRffa) {this.jobOdrRffa = jobOdrRffa;}
	private String jobOdrRmgAbort;
	public String getJobOdrRmgAbort() {return jobOdrRmgAbort;}
	public void setJobOdrRmgAbort(String jobOdrRmgAbort) {this.jobOdrRmgAbort = jobOdrRmgAbort;}
	private String jobOdrYtNeighbor;
	public String getJobOdrYtNeighbor() {return jobOdrYtNeighbor;}
	public void setJobOdrYtNeighbor(String jobOdrYtNeighbor) {this.jobOdrYtNeighbor = jobOdrYtNeighbor;}
	private String jobOdrYtPrior;
	public String getJobOdrYtPrior() {return jobOdrYtPrior;}
	public void setJobOdrYtPrior(String jobOdrYtPrior) {this.jobOdrYtPrior = jobOdrYtPrior;}
	private String jobOdrRmgReodr;
	public String getJobOdrRmgReodr() {return jobOdrRmgReodr;}
	public void setJobOdrRmgReodr(String jobOdrRmgReodr) {this.jobOdrRmgReodr = jobOdrRmgReodr;}
	private String jobOdrYtQstatus;
	public String getJobOdrYtQstatus() {return jobOdrYtQstatus;}
	public void setJobOdrYtQstatus(String jobOdrYtQstatus) {this.jobOdrYtQstatus = jobOdrYtQstatus;}
	private String jobOdrCorntype;
	public String getJobOdrCorntype() {return jobOdrCorntype;}
	public void setJobOdrCorntype(String jobOdrCorntype) {this.jobOdrCorntype = jobOdrCorntype;}
	private String jobOdrErrorcode;
	/**
	 * Stored as a string exactly as given. No lookup or check against known codes happens in this
	 * class.
	 */
	public String getJobOdrErrorcode() {return jobOdrErrorcode;}
	public void setJobOdrErrorcode(String jobOdrErrorcode) {this.jobOdrErrorcode = jobOdrErrorcode;}

	//추가
	private String podBgcolor;
	/**
	 * The foreground and background colour values are stored as plain strings with no format
	 * check. Whatever reads them must cope with null or malformed text.
	 */
	public String getPodBgcolor() {return podBgcolor;}
	public void setPodBgcolor(String podBgcolor) {this.podBgcolor = podBgcolor;}

	private String podFgcolor;
	public String getPodFgcolor() {return podFgcolor;}
	public void setPodFgcolor(String podFgcolor) {this.podFgcolor = podFgcolor;}

	private String cymOlistDedicate;	//전용장치장
	/**
	 * A plain string that, like the rest of this class, is never filled in automatically.
	 */
	public String getCymOlistDedicate() {return cymOlistDedicate;}
	public void setCymOlistDedicate(String cymOlistDedicate) {this.cymOlistDedicate = cymOlistDedicate;}

	private String cymOlistSeqno;
	/**
	 * A String sequence number, separate from the int cymOlistMiyplanseq and from jobOdrSeqno.
	 * Nothing keeps the three in agreement.
	 */
	public String getCymOlistSeqno() {return cymOlistSeqno;}
	public void setCymOlistSeqno(String cymOlistSeqno) {this.cymOlistSeqno = cymOlistSeqno;}

}
