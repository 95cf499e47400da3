/*
 * Holds one container size-type row for an operator as six String properties. Each is stored and
 * returned unchanged, and sztp is not tied to cntr_size or cntr_type. Unlike CntrType, this class
 * builds no table; it is a single flat record.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

public class CntrTypeIB extends BaseObject{
    private String    opr_cd;        // 선사코드
    private String    sztp;          // CNTR SIZE TYPE
    private String    cntr_size;     // CNTR SIZE
    private String    cntr_type;     // CNTR TYPE
    private String    iso2_sztp;     // ISO2
    private String    iso6_sztp;     // ISO6

    public String getOpr_cd() {
		return opr_cd;
	}

	public void setOpr_cd(String opr_cd) {
		this.opr_cd = opr_cd;
	}

	public String getSztp() {
		return sztp;
	}

	public void setSztp(String sztp) {
		this.sztp = sztp;
	}

	public String getCntr_size() {
		return cntr_size;
	}

	public void setCntr_size(String cntr_size) {
		this.cntr_size = cntr_size;
	}

	public String getCntr_type() {
		return cntr_type;
	}

	public void setCntr_type(String cntr_type) {
		this.cntr_type = cntr_type;
	}

	public String getIso2_sztp() {
		return iso2_sztp;
	}

	public void setIso2_sztp(String iso2_sztp) {
		this.iso2_sztp = iso2_sztp;
	}

	public String getIso6_sztp() {
		return iso6_sztp;
	}

	public void setIso6_sztp(String iso6_sztp) {
		this.iso6_sztp = iso6_sztp;
	}

}
