/*
 * Holds one container prefix row, made of the prefix, its operator code and an adjust flag; each
 * is a String stored and returned unchanged and is null until set.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

public class CntrPrefixCode extends BaseObject {
	private String	prefix;		// CNTR_PRFX
	private String  oper;		// OPR_CD
	private String	adjust;		// ADJUST
	
	public CntrPrefixCode() {
	}
	
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}		
	
	public String getPrefix() {
		return this.prefix;
	}
	
	public void setOper(String oper) {
		this.oper = oper;
	}		
	
	public String getOper() {
		return this.oper;
	}	
	
	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}		
	
	public String getAdjust() {
		return this.adjust;
	}	
}
