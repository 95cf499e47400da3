/*
 * Carries lane_cd, seq, port_cd, dir_cd, tml_cd and call_seq as strings over BaseObject, each with
 * a plain getter and setter and no check on the value.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

public class RotationIB extends BaseObject {

	private String lane_cd;
	private String seq;
	private String port_cd;
	private String dir_cd;
	private String tml_cd;
	/**
	 * call_seq is text here while Round.callSeq is an int, so moving a value between them needs
	 * Integer.parseInt and Integer.toString.
	 */
	private String call_seq;

	public String getLane_cd() {
		return lane_cd;
	}

	public void setLane_cd(String lane_cd) {
		this.lane_cd = lane_cd;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getPort_cd() {
		return port_cd;
	}

	public void setPort_cd(String port_cd) {
		this.port_cd = port_cd;
	}

	public String getDir_cd() {
		return dir_cd;
	}

	public void setDir_cd(String dir_cd) {
		this.dir_cd = dir_cd;
	}

	public String getTml_cd() {
		return tml_cd;
	}

	public void setTml_cd(String tml_cd) {
		this.tml_cd = tml_cd;
	}

	public String getCall_seq() {
		return call_seq;
	}

	public void setCall_seq(String call_seq) {
		this.call_seq = call_seq;
	}

}
