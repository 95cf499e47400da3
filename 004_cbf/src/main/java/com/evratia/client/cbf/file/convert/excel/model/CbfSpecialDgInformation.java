/*
 * Adds IMO class, UN number and an applyMP flag to a special entry. A merge requires equal class
 * and UN number but ignores applyMP.
 */
package com.evratia.client.cbf.file.convert.excel.model;

import com.evratia.client.widget.common.util.NullChecker;

public class CbfSpecialDgInformation extends CbfSpecialInformation
{
	private String imoClass;
	private String unNumber;	
	private String applyMP;
	
	public String getImoClass() {
		return imoClass;
	}
	public void setImoClass(String imoClass) {
		// Null or empty input is stored as a single space, so equals-based grouping never sees
		// null here and blank classes still group together.
		if(NullChecker.isNullOrEmpty(imoClass))
			this.imoClass = " ";
		else
			this.imoClass = imoClass;
	}
	public String getUnNumber() {
		return unNumber;
	}
	public void setUnNumber(String unNumber) {
		if(NullChecker.isNullOrEmpty(unNumber))
			this.unNumber = " ";
		else
			this.unNumber = unNumber;
	}	
	public String getApplyMP() {
		return applyMP;
	}
	public void setApplyMP(String applyMP) {
		this.applyMP = applyMP;
	}	
}
