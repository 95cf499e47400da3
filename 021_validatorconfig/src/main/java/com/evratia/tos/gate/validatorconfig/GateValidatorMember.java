/*
 * Holds one validator entry for a gate service group: the validator type to run, the transaction
 * type it covers, its position, whether it applies, and creation and update timestamps.
 */
package com.evratia.tos.gate.validatorconfig;

import java.io.Serializable;

public class GateValidatorMember implements Serializable {
	
	/**
	 * A fixed serialization id, used instead of one the JVM computes from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	
	private String validatorType;
	private String serviceId;		//GateValidatorGroup
	private String transactionType;
	private int orderSeq;
	/**
	 * New members start applied, so a false value has to be set explicitly.
	 */
	private boolean isApply = true;
	/**
	 * Nothing in this class assigns either timestamp, so a member built through its setters keeps
	 * both null.
	 */
	private java.util.Date creTs;
    private java.util.Date updTs;
    
	public String getValidatorType() {
		return validatorType;
	}
	public void setValidatorType(String validatorType) {
		this.validatorType = validatorType;
	}
	public String getServiceId() {
		return serviceId;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public String getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	public int getOrderSeq() {
		return orderSeq;
	}
	public void setOrderSeq(int orderSeq) {
		this.orderSeq = orderSeq;
	}
	public boolean isApply() {
		return isApply;
	}
	public void setApply(boolean isApply) {
		this.isApply = isApply;
	}
	public java.util.Date getCreTs() {
		return creTs;
	}
	public java.util.Date getUpdTs() {
		return updTs;
	}
	
	@Override
	public String toString() {
		// Lists every field except orderSeq.
		return "GateValidatorMember [validatorType=" + validatorType
				+ ", serviceId=" + serviceId + ", transactionType="
				+ transactionType + ", isApply=" + isApply + ", creTs="
				+ creTs + ", updTs=" + updTs + "]";
	}

}
