/*
 * Getter-only row bean: no setter or constructor takes values, so whatever fills it sets the
 * private fields directly, and readers convert each String themselves.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * One vessel schedule row as the schedule query returns it: every column a String (dates as
 * "yyyy-MM-dd HH:mm:ss", plan flags as "Y"/"N"). The services turn it into a VslSchedule.
 */
public class VslScheduleIB extends BaseObject {
	private String vsl;
	private String voy;
	private String dir;
	private String port;
	/**
	 * Text, unlike VslSchedule's int indicator, so it must be parsed, and null or non-numeric text
	 * does not parse as an int.
	 */
	private String indicator;
	private String alongside;
	private String status;
	/**
	 * Turning "Y"/"N" into VslSchedule's booleans takes a comparison such as
	 * "Y".equals(finalplan), which also treats null as false.
	 */
	private String finalplan;
	private String liplan;
	private String efinalplan;
	private String lane;
	/**
	 * Each time column parses with the pattern yyyy-MM-dd HH:mm:ss into the matching VslSchedule
	 * Date; an empty column has no date to parse.
	 */
	private String eta;
	private String etb;
	private String etd;
	private String updateTime;
	private String ata;
	private String atb;
	private String atd;
	private String backcolor;
	private String forecolor;
	private String user;

	public String getVsl() {
		return vsl;
	}

	public String getVoy() {
		return voy;
	}

	public String getDir() {
		return dir;
	}

	public String getPort() {
		return port;
	}

	public String getIndicator() {
		return indicator;
	}

	public String getAlongside() {
		return alongside;
	}

	public String getStatus() {
		return status;
	}

	public String getFinalplan() {
		return finalplan;
	}

	public String getLiplan() {
		return liplan;
	}

	public String getEfinalplan() {
		return efinalplan;
	}

	public String getLane() {
		return lane;
	}

	public String getEta() {
		return eta;
	}

	public String getEtb() {
		return etb;
	}

	public String getEtd() {
		return etd;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getAta() {
		return ata;
	}

	public String getAtb() {
		return atb;
	}

	public String getAtd() {
		return atd;
	}

	public String getBackcolor() {
		return backcolor;
	}

	public String getForecolor() {
		return forecolor;
	}

	public String getUser() {
		return user;
	}
}
