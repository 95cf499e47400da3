/*
 * Adds to the model's StbTank two write-only strings, remark and tkNo, both empty until their
 * setters run.
 */
package com.evratia.server.plan.domain;

public class StbTank extends clt.oasis.server.plan.model.StbTank {

	private static final long serialVersionUID = 1L;

	private String remark = "";
	private String tkNo = "";

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTkNo(String tkNo) {
		this.tkNo = tkNo;
	}
}
