/*
 * Holds seven per-category counts as strings. Each getter turns an unset (null) field into "0".
 * getTotalCancelCbfCount parses the fields and adds them into a decimal string. The report object
 * creates one instance and exposes that total.
 */
package com.evratia.client.opti.ui.view;

public class AnalysisCancelCBF {
	
	private String dry20;
	private String dry40_40hc;
	private String rf20;
	private String rf_40hc;
	private String dry45;
	private String dgCargo;
	private String oogCargo;
	
	public String getDry20() {
		return dry20 == null ? "0" : dry20;
	}
	public void setDry20(String dry20) {
		this.dry20 = dry20;
	}
	public String getDry40_40hc() {
		return dry40_40hc == null ? "0" : dry40_40hc;
	}
	public void setDry40_40hc(String dry40_40hc) {
		this.dry40_40hc = dry40_40hc;
	}
	public String getRf20() {
		return rf20 == null ? "0" : rf20;
	}
	public void setRf20(String rf20) {
		this.rf20 = rf20;
	}
	public String getRf_40hc() {
		return rf_40hc == null ? "0" : rf_40hc;
	}
	public void setRf_40hc(String rf_40hc) {
		this.rf_40hc = rf_40hc;
	}
	public String getDry45() {
		return dry45 == null ? "0" : dry45;
	}
	public void setDry45(String dry45) {
		this.dry45 = dry45;
	}
	public String getDgCargo() {
		return dgCargo == null ? "0" : dgCargo;
	}
	public void setDgCargo(String dgCargo) {
		this.dgCargo = dgCargo;
	}
	public String getOogCargo() {
		return oogCargo == null ? "0" : oogCargo;
	}
	public void setOogCargo(String oogCargo) {
		this.oogCargo = oogCargo;
	}
	
	/**
	 * Only null is mapped to zero, so any set field must be integer text; Integer.valueOf throws
	 * NumberFormatException on "" or non-numeric input. For example, dry20 "3", rf20 "2" and all
	 * others null give "5".
	 */
	public String getTotalCancelCbfCount() {
		int tot = 0;
		int value = 0;
		value = dry20 == null ? 0 : Integer.valueOf(dry20);
		tot += value;
		value = dry40_40hc == null ? 0 : Integer.valueOf(dry40_40hc);
		tot += value;
		value = rf20 == null ? 0 : Integer.valueOf(rf20);
		tot += value;
		value = rf_40hc == null ? 0 : Integer.valueOf(rf_40hc);
		tot += value;
		value = dry45 == null ? 0 : Integer.valueOf(dry45);
		tot += value;
		value = dgCargo == null ? 0 : Integer.valueOf(dgCargo);
		tot += value;
		value = oogCargo == null ? 0 : Integer.valueOf(oogCargo);
		tot += value;
		
		return tot + "";
	}
}
