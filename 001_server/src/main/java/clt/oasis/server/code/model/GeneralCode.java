/*
 * Holds one general code entry as a category, code, description, remark and adjust flag, all
 * Strings stored and returned unchanged.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

public class GeneralCode extends BaseObject {
	private String	category;		// Code의 그룹명
	private String  code;			// Code 내용
	private String	discript;		// Code의 설명
	private String	remark;			// 비고
	/**
	 * This is the only field with a default: a new entry reads back A until setAdjust changes it,
	 * while the other fields start as null.
	 */
	private String	adjust = "A";		// 사용 유무
	
	public GeneralCode() {
	}
	
	public String getCategory() {
		return this.category;
	}
	
	public void setCategory(String category) {
		this.category = category;
	}
	
	public void setCode(String code) {
		this.code = code;
	}		
	
	public String getCode() {
		return this.code;
	}
	
	public void setDiscript(String discript) {
		this.discript = discript;
	}		
	
	public String getDiscript() {
		return this.discript;
	}	
	
	public void setRemark(String remark) {
		this.remark = remark;
	}		
	
	public String getRemark() {
		return this.remark;
	}
	
	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}		
	
	public String getAdjust() {
		return this.adjust;
	}		
}
