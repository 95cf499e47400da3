/*
 * Typed form of one port call. Identity, lane and status are Strings, the call indicator is an
 * int, the three plan flags are booleans, and the seven times are Dates, each with a plain getter
 * and setter. As an OasisCode, it also carries code, name, colours, prefix and adjust. The Date
 * getters and setters pass the object itself, not a copy, so a caller that changes a returned Date
 * also changes this row.
 */
package clt.oasis.server.code.model;

import java.util.Date;

/**
 * One call of a vessel voyage at a port: vessel code, voyage number, direction, port and call
 * indicator identify it; lane, berth side, status, the plan flags (loading instruction, final,
 * empty final), the estimated and actual arrival/berthing/departure times, the update time and the
 * user group that changed it go with it. OasisCode's code holds a region where a report needs one,
 * and its colours are the schedule's display colours.
 */
public class VslSchedule extends OasisCode {
	/**
	 * No equals or hashCode is defined, so two objects with the same vessel, voyage, direction,
	 * port and indicator are still different keys in a map or set.
	 */
	private String vslCode;
	private String voyNo;
	private String direction;
	private String port;
	/**
	 * An int, so an unset indicator reads as 0, not null.
	 */
	private int indicator;
	private String lane;
	private String alongside;
	private String status;
	/**
	 * Primitive flags default to false, so unset and false look the same.
	 */
	private boolean finalplan;
	private boolean liplan;
	private boolean efinalplan;
	/**
	 * These are the estimated arrival, berthing and departure times; ata, atb and atd below are
	 * the actual ones, and any of them is null until set.
	 */
	private Date eta;
	private Date etb;
	private Date etd;
	private Date ata;
	private Date atb;
	private Date atd;
	private Date updateTime;
	private String user;

	public String getVslCode() {
		return vslCode;
	}

	public void setVslCode(String vslCode) {
		this.vslCode = vslCode;
	}

	public String getVoyNo() {
		return voyNo;
	}

	public void setVoyNo(String voyNo) {
		this.voyNo = voyNo;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public int getIndicator() {
		return indicator;
	}

	public void setIndicator(int indicator) {
		this.indicator = indicator;
	}

	public String getLane() {
		return lane;
	}

	public void setLane(String lane) {
		this.lane = lane;
	}

	public String getAlongside() {
		return alongside;
	}

	public void setAlongside(String alongside) {
		this.alongside = alongside;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isFinalplan() {
		return finalplan;
	}

	public void setFinalplan(boolean finalplan) {
		this.finalplan = finalplan;
	}

	public boolean isLiplan() {
		return liplan;
	}

	public void setLiplan(boolean liplan) {
		this.liplan = liplan;
	}

	public boolean isEfinalplan() {
		return efinalplan;
	}

	public void setEfinalplan(boolean efinalplan) {
		this.efinalplan = efinalplan;
	}

	public Date getEta() {
		return eta;
	}

	public void setEta(Date eta) {
		this.eta = eta;
	}

	public Date getEtb() {
		return etb;
	}

	public void setEtb(Date etb) {
		this.etb = etb;
	}

	public Date getEtd() {
		return etd;
	}

	public void setEtd(Date etd) {
		this.etd = etd;
	}

	public Date getAta() {
		return ata;
	}

	public void setAta(Date ata) {
		this.ata = ata;
	}

	public Date getAtb() {
		return atb;
	}

	public void setAtb(Date atb) {
		this.atb = atb;
	}

	public Date getAtd() {
		return atd;
	}

	public void setAtd(Date atd) {
		this.atd = atd;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}
}
