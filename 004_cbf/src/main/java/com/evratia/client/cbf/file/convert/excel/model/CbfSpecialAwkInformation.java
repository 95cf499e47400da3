/*
 * Adds five over-dimension values, stored as text, to a special entry. Two awkward entries merge
 * only when all five match along with the shared key. The comparison is by text, so "10" and
 * "10.0" count as different, and every field starts as null.
 */
package com.evratia.client.cbf.file.convert.excel.model;

public class CbfSpecialAwkInformation extends CbfSpecialInformation 
{
	private String overHeight;
	private String portOverLength;
	private String stbdOverLength;
	private String fowardOverLength;
	private String afterOverLength;
	
	public String getOverHeight() {
		return overHeight;
	}
	public void setOverHeight(String overHeight) {
		this.overHeight = overHeight;
	}
	public String getPortOverLength() {
		return portOverLength;
	}
	public void setPortOverLength(String portOverLength) {
		this.portOverLength = portOverLength;
	}
	public String getStbdOverLength() {
		return stbdOverLength;
	}
	public void setStbdOverLength(String stbdOverLength) {
		this.stbdOverLength = stbdOverLength;
	}
	public String getFowardOverLength() {
		return fowardOverLength;
	}
	public void setFowardOverLength(String fowardOverLength) {
		this.fowardOverLength = fowardOverLength;
	}
	public String getAfterOverLength() {
		return afterOverLength;
	}
	public void setAfterOverLength(String afterOverLength) {
		this.afterOverLength = afterOverLength;
	}	
}
