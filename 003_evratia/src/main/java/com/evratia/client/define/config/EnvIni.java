package com.evratia.client.define.config;

/**
 * environment ini class
 */
public class EnvIni {

	/** Key 리스트 */
	public static final String KEY_RUN_YN = "active.yn";	// 실행 여부
	public static final String KEY_WAS_URL = "was.url";		// WAS URL
	public static final String KEY_UPDATE_YN = "update.yn";	// 업데이트 여부
	public static final String KEY_UPDATE_URL = "update.url";	// 업데이트 URL
	public static final String KEY_CVP_YN = "cvp.yn";			// CVP 여부
	public static final String KEY_CVP_URL = "cvp.url";			// CVP URL
	public static final String KEY_LOCALE_YN = "locale.yn";		// locale 여부
	public static final String KEY_LOCALE = "locale.url";		// locale 위치
	public static final String KEY_VMT_TYPE = "vmt.type";		// vmt type
	public static final String KEY_VMT_NO = "vmt.no";			// vmt no
	public static final String KEY_PLC_PORT = "plc.port";		// plc port
	public static final String KEY_PRINTER_PORT = "printer.port";// printer port
	public static final String KEY_LANGUAGE = "language";					// language

	/** 조합문자 */
	public static final String SEPARATOR = "=";
	/**
	 * RuntimeConfig also uses SEPARATOR to split launch arguments, so changing it changes how
	 * "-key=value" arguments are parsed there.
	 */
	public static final String ENTER = "\r\n";
	public static final String EXTENSION = ".env";
	public static final String PREFIX = "";

	/** 파일 경로 */
	private String filePath;

	/** 운영 환경 */
	private String environment;

	/** properties */
	private String active = "N"; // 실행 여부
	/**
	 * Flags default to "N" and language defaults to "ENG". URLs, ports and the vmt values stay
	 * null until their setters run.
	 */
	private String wasUrl; // WAS URL

	private String updateUrl; // 업데이트 URL
	private String updateYn = "N"; // 업데이트 여부

	private String cvpUrl; // CVP URL
	private String cvpYn = "N"; // CVP 여부

	private String locale; // locale url
	private String localeYn = "N"; // locale 여부

	private String vmtType; // vmt type
	private String vmtNo; // vmt no

	private String plcPort; // plc port
	private String printerPort; // printer port

	private String language = "ENG"; // language

	public String getEnvironment() {
		return environment;
	}

	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	public String getWasUrl() {
		return wasUrl;
	}

	public void setWasUrl(String wasUrl) {
		this.wasUrl = wasUrl;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public String getCvpUrl() {
		return cvpUrl;
	}

	public void setCvpUrl(String cvpUrl) {
		this.cvpUrl = cvpUrl;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getUpdateYn() {
		return updateYn;
	}

	/**
	 * The value is stored exactly as given, with no trimming or case change. " Y" or "y" therefore
	 * leaves isUpdate false.
	 */
	public void setUpdateYn(String updateYn) {
		this.updateYn = updateYn;
	}

	public String getCvpYn() {
		return cvpYn;
	}

	/**
	 * The same rule applies to cvpYn. Only an exact "Y" makes isCvpDownload return true.
	 */
	public void setCvpYn(String cvpYn) {
		this.cvpYn = cvpYn;
	}

	public String getLocaleYn() {
		return localeYn;
	}

	public void setLocaleYn(String localeYn) {
		this.localeYn = localeYn;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * @return the filePath
	 */
	public String getFilePath() {
		return filePath;
	}

	/**
	 * @param filePath the filePath to set
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * @return the vmtType
	 */
	public String getVmtType() {
		return vmtType;
	}

	/**
	 * @param vmtType the vmtType to set
	 */
	public void setVmtType(String vmtType) {
		this.vmtType = vmtType;
	}

	/**
	 * @return the vmtNo
	 */
	public String getVmtNo() {
		return vmtNo;
	}

	/**
	 * @param vmtNo the vmtNo to set
	 */
	public void setVmtNo(String vmtNo) {
		this.vmtNo = vmtNo;
	}

	/**
	 * update 실행 여부
	 *
	 * @return update true/false
	 */
	public boolean isUpdate() {
		// This returns true only for exactly "Y". The default "N", null, "y" and any other value
		// give false.
		return "Y".equals(updateYn) ? true : false;
	}

	/**
	 * cvp 다운여부 리턴
	 */
	public boolean isCvpDownload(){
		// This follows the same rule as isUpdate: only an exact "Y" in cvpYn counts.
		return "Y".equals(cvpYn) ? true : false;
	}

	public String getPlcPort() {
		return plcPort;
	}

	public void setPlcPort(String plcPort) {
		this.plcPort = plcPort;
	}

	public String getPrinterPort() {
		return printerPort;
	}

	public void setPrinterPort(String printerPort) {
		this.printerPort = printerPort;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
