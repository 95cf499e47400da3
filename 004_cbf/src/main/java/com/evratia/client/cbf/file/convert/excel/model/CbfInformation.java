/*
 * Holds the fields shared by general and special cargo rows: pod, operator, handling instruction,
 * type-size code, weight group and four per-size weights. Every String starts as "" except
 * weightGroup, which starts as null. The mappers compare these fields with equals to group rows
 * and add the weights when rows merge.
 */
package com.evratia.client.cbf.file.convert.excel.model;

import com.evratia.client.widget.common.util.NullChecker;

public class CbfInformation
{
	private String pod = "";
	private String operator = "";			
	private String handlingInstruction = "";
	/**
	 * The mapper reads the first character of this code as the type and the rest as the size.
	 */
	private String tpszCode = "";
	/**
	 * Unlike the other Strings, this field starts as null and keeps it until it is set.
	 */
	private String weightGroup;
	/**
	 * When special entries are merged, the weights of matching entries are summed into the earlier
	 * one.
	 */
	private float container20Weight;
	private float container40Weight;
	private float containerHCWeight;
	private float container45Weight;
	
	public String getPod() {
		return pod;
	}
	public void setPod(String pod) {
		this.pod = pod;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) { 
		// A null or empty operator is stored as "X", so rows with no operator still group together
		// and this field never holds null after the setter runs.
		if(NullChecker.isNullOrEmpty(operator))
			this.operator = "X";
		else
			this.operator = operator;		
	}
	public String getHandlingInstruction() {
		return handlingInstruction;
	}
	public void setHandlingInstruction(String handlingInstruction) {
		this.handlingInstruction = handlingInstruction;
	}
	public String getTpszCode() {
		return tpszCode;
	}
	public void setTpszCode(String tpszCode) {
		this.tpszCode = tpszCode;
	}
	public String getWeightGroup() {
		return weightGroup;
	}
	public void setWeightGroup(String weightGroup) {
		this.weightGroup = weightGroup;
	}
	public float getContainer20Weight() {
		return container20Weight;
	}
	public void setContainer20Weight(float container20Weight) {
		this.container20Weight = container20Weight;
	}
	public float getContainer40Weight() {
		return container40Weight;
	}
	public void setContainer40Weight(float container40Weight) {
		this.container40Weight = container40Weight;
	}
	public float getContainerHCWeight() {
		return containerHCWeight;
	}
	public void setContainerHCWeight(float containerHCWeight) {
		this.containerHCWeight = containerHCWeight;
	}
	
	public float getContainer45Weight() {
		return container45Weight;
	}	

	public void setContainer45Weight(float container45Weight) {
		this.container45Weight = container45Weight;
	}	
}
