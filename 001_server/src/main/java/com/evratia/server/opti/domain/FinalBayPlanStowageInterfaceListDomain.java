/*
 * Read-only row for the final bay plan stowage interface: vessel, the lodg, rhnk and dchg
 * schedules with their ports, a bay, row and tier slot, container codes, average weight, IMDG
 * code, quantity and number, over-dimension values with their slot counterparts, and length,
 * height, cargo and handling codes. Every field is a private string defaulting to empty, and no
 * method in the class changes it, so whatever fills a row must do so from outside these getters.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class FinalBayPlanStowageInterfaceListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	/**
	 * The lodg, rhnk and dchg groups each pair a voyage number with a direction code; polCd, porCd
	 * and podCd sit with their groups.
	 */
	private String lodgSkdVoyNo = "";
	private String lodgSkdDirCd = "";
	private String polCd = "";
	private String rhnkSkdVoyNo = "";
	private String rhnkSkdDirCd = "";
	private String porCd = "";
	private String dchgSkdVoyNo = "";
	private String dchgSkdDirCd = "";
	private String podCd = "";
	private String vpositionCd = "";
	/**
	 * bayCd, rowCd and tierCd together locate the slot; being text, each code keeps any leading
	 * zeros exactly as set.
	 */
	private String bayCd = "";
	private String rowCd = "";
	private String tierCd = "";
	private String cntrTpCd = "";
	private String feCntrCd = "";
	/**
	 * avgWgt, like cntrQty, is a string; an unfilled row returns empty text, which numeric parsing
	 * rejects.
	 */
	private String avgWgt = "";
	private String imdgCd = "";
	private String cntrQty = "";
	private String cntrNo = "";
	/**
	 * The fields ending in Slt parallel ovh, ovp, ovs, ovf and ova but are independent values;
	 * filling one of a pair leaves its partner empty.
	 */
	private String ovhSlt = "";
	private String ovpSlt = "";
	private String ovsSlt = "";
	private String ovfSlt = "";
	private String ovaSlt = "";
	private String ova = "";
	private String ovh = "";
	private String ovp = "";
	private String ovs = "";
	private String ovf = "";
	private String highLdb = "";
	private String cntrLenCd = "";
	private String cntrHgtCd = "";
	private String cgoTpCd = "";
	private String hndlCode = "";

	public String getVslCd() {
		return vslCd;
	}

	public String getLodgSkdVoyNo() {
		return lodgSkdVoyNo;
	}

	public String getLodgSkdDirCd() {
		return lodgSkdDirCd;
	}

	public String getPolCd() {
		return polCd;
	}

	public String getRhnkSkdVoyNo() {
		return rhnkSkdVoyNo;
	}

	public String getRhnkSkdDirCd() {
		return rhnkSkdDirCd;
	}

	public String getPorCd() {
		return porCd;
	}

	public String getDchgSkdVoyNo() {
		return dchgSkdVoyNo;
	}

	public String getDchgSkdDirCd() {
		return dchgSkdDirCd;
	}

	public String getPodCd() {
		return podCd;
	}

	public String getVpositionCd() {
		return vpositionCd;
	}

	public String getBayCd() {
		return bayCd;
	}

	public String getRowCd() {
		return rowCd;
	}

	public String getTierCd() {
		return tierCd;
	}

	public String getCntrTpCd() {
		return cntrTpCd;
	}

	public String getFeCntrCd() {
		return feCntrCd;
	}

	public String getAvgWgt() {
		return avgWgt;
	}

	public String getImdgCd() {
		return imdgCd;
	}

	public String getCntrQty() {
		return cntrQty;
	}

	public String getCntrNo() {
		return cntrNo;
	}

	public String getOvhSlt() {
		return ovhSlt;
	}

	public String getOvpSlt() {
		return ovpSlt;
	}

	public String getOvsSlt() {
		return ovsSlt;
	}

	public String getOvfSlt() {
		return ovfSlt;
	}

	public String getOvaSlt() {
		return ovaSlt;
	}

	public String getOva() {
		return ova;
	}

	public String getOvh() {
		return ovh;
	}

	public String getOvp() {
		return ovp;
	}

	public String getOvs() {
		return ovs;
	}

	public String getOvf() {
		return ovf;
	}

	public String getHighLdb() {
		return highLdb;
	}

	public String getCntrLenCd() {
		return cntrLenCd;
	}

	public String getCntrHgtCd() {
		return cntrHgtCd;
	}

	public String getCgoTpCd() {
		return cgoTpCd;
	}

	public String getHndlCode() {
		return hndlCode;
	}
}
