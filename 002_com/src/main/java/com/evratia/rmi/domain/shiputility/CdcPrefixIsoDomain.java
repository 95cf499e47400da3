/*
 * Carries five related text values as one serializable record. It has only plain getters and
 * setters with no checks, so every value, null included, is stored and returned exactly as given.
 */
package com.evratia.rmi.domain.shiputility;

import java.io.Serializable;

public class CdcPrefixIsoDomain implements Serializable {
	private String cdcPisoPrefix;
	private String cdcPisoNumber;
	private String cdcPisoType;
	private String cdcPisoLength;
	private String cdcPisoHeight;
	public String getCdcPisoPrefix() {
		return cdcPisoPrefix;
	}
	public void setCdcPisoPrefix(String cdcPisoPrefix) {
		this.cdcPisoPrefix = cdcPisoPrefix;
	}
	public String getCdcPisoNumber() {
		return cdcPisoNumber;
	}
	public void setCdcPisoNumber(String cdcPisoNumber) {
		this.cdcPisoNumber = cdcPisoNumber;
	}
	public String getCdcPisoType() {
		return cdcPisoType;
	}
	public void setCdcPisoType(String cdcPisoType) {
		this.cdcPisoType = cdcPisoType;
	}
	public String getCdcPisoLength() {
		return cdcPisoLength;
	}
	public void setCdcPisoLength(String cdcPisoLength) {
		this.cdcPisoLength = cdcPisoLength;
	}
	public String getCdcPisoHeight() {
		return cdcPisoHeight;
	}
	public void setCdcPisoHeight(String cdcPisoHeight) {
		this.cdcPisoHeight = cdcPisoHeight;
	}

}
