/*
 * Serializable read-only row of a report group and, when it has one, its report. The test shows
 * athrNm empty for a group that has no report yet, and athrDt returned as yyyy-MM-dd text.
 */
package com.evratia.server.stats.domain;

import java.io.Serializable;

public class StatisticsReportGroupListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String rptGrpNm = "";
	private String rptGrpDesc = "";
	private String rptNm = "";
	private String athrNm = "";
	private String lyoutUrl = "";
	private String rptDesc = "";
	private String athrDt = "";

	public String getRptGrpNm() {
		return rptGrpNm;
	}

	public String getRptGrpDesc() {
		return rptGrpDesc;
	}

	public String getRptNm() {
		return rptNm;
	}

	public String getAthrNm() {
		return athrNm;
	}

	public String getLyoutUrl() {
		return lyoutUrl;
	}

	public String getRptDesc() {
		return rptDesc;
	}

	public String getAthrDt() {
		return athrDt;
	}
}
