/*
 * Extends the shared model schedule type with three extra string fields that start empty, leaving
 * all inherited state to the parent.
 */
package com.evratia.server.code.domain;

public class VslSchedule extends clt.oasis.server.code.model.VslSchedule {

	/**
	 * Each class in the hierarchy keeps its own serialVersionUID, so changing these fields does
	 * not affect the parent's serialized form.
	 */
	private static final long serialVersionUID = 1L;

	private String comOrPort = "";
	private String dumyA = "";
	private String dumyB = "";

	public String getComOrPort() {
		return comOrPort;
	}

	public void setComOrPort(String comOrPort) {
		this.comOrPort = comOrPort;
	}

	public String getDumyA() {
		return dumyA;
	}

	public void setDumyA(String dumyA) {
		this.dumyA = dumyA;
	}

	public String getDumyB() {
		return dumyB;
	}

	public void setDumyB(String dumyB) {
		this.dumyB = dumyB;
	}
}
