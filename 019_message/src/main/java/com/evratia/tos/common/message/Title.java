/*
 * Holds one title record: its language, code, long and short display names, and creation and
 * update timestamps. Apart from getters and setters, its only behaviour is a toString listing
 * every field. Only the four name and code fields can be set through this class.
 */
package com.evratia.tos.common.message;

import java.io.Serializable;
import java.util.Date;

public class Title implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String titleLang;
	private String titleCode;
	private String titleLongName;
	private String titleShortName;

    /**
     * These timestamps have getters but no setters here.
     */
    private Date creTs;
    private Date updTs;

	public String getTitleLang() {
		return titleLang;
	}

	public void setTitleLang(String titleLang) {
		this.titleLang = titleLang;
	}

	public String getTitleCode() {
		return titleCode;
	}

	public void setTitleCode(String titleCode) {
		this.titleCode = titleCode;
	}

	public String getTitleLongName() {
		return titleLongName;
	}

	public void setTitleLongName(String titleLongName) {
		this.titleLongName = titleLongName;
	}

	public String getTitleShortName() {
		return titleShortName;
	}

	public void setTitleShortName(String titleShortName) {
		this.titleShortName = titleShortName;
	}

	public Date getCreTs() {
		return creTs;
	}

	public Date getUpdTs() {
		return updTs;
	}

	/**
	 * The label for titleCode is written as "titleCd", so the field name and its label differ in
	 * the output.
	 */
	@Override
	public 	String toString() {
		return new StringBuilder("Title [")
				.append("titleLang=").append(titleLang).append(", ")
				.append("titleCd=").append(titleCode).append(", ")
				.append("titleLongName=").append(titleLongName).append(", ")
				.append("titleShortName=").append(titleShortName).append(", ")
				.append("creTs=").append(creTs).append(", ")
				.append("updTs=").append(updTs)
				.append("]").toString();
	}

}
