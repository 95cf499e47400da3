/*
 * Holds one port's detail record. Only code sits behind accessors; every other field is a public
 * String that callers read and write directly, with no checks or conversions.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

public class PortInfo extends BaseObject {		
	private String code;
	/**
	 * All these fields start as null, and values such as latDo, liftCntrWt or manuInHr are held as
	 * text with no range check, so any parsing and validation happen in the caller.
	 */
	public String	country;
	public String	latDo;
	public String	latBun;
	public String	latNs;
	public String	longDo;
	public String	longBun;
	public String	longEw;
	public String	staLatDo;
	public String	staLatBun;
	public String	staLatNs;
	public String	staLongDo;
	public String	staLongBun;
	public String	staLongEw;
	public String	tmZon;
	public String	catCd;
	public String	summInd;
	public String	summTm;
	public String	strDt;
	public String	endDt;
	public String	liftCntrWt;
	public String	liftCntrRe;
	public String	liftUncnWt;
	public String	liftUncnRe;
	public String	liftCgoL;
	public String	liftCgoB;
	public String	liftCgoH;
	public String	loadCntrW2;
	public String	loadCntrW4;
	public String	loadCntrWt;
	public String	loadCgoL;
	public String	loadCgoB;
	public String	loadCgoH;
	public String	railCntrW2;
	public String	railCntrW4;
	public String	railCntrWt;
	public String	railCgoL;
	public String	railCgoB;
	public String	railCgoH;
	public String	direct;
	public String	notice;
	public String	notDay;
	public String	wgtCerti;
	public String	remark;
	public String	density;
	public String	crtDt;
	public String	rhg;	
	public String	manuInHr;
	public String	manuOutHr;
	public String	docHr;
	public String	deadHr;
	public String	ctrlOfc;
	public String	bnkPrc;
	public String	bnkReflInd;
	public String	monitorInd;
	public String	vosiRhg;	
	public String	bnkLast;
	
	/**
	 * The empty constructor leaves code and every public field null.
	 */
	public PortInfo() {
	}
	
	public void setCode(String code) {
		this.code = code;
	}		
	
	public String getCode() {
		return this.code;
	}
}
