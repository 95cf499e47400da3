/*
 * Subclass of clt.oasis.server.opt.model.WeightModel that adds three read-only String fields,
 * pre_position, pol and shift_port, each defaulting to empty.
 */
package com.evratia.server.opti.domain;

public class WeightModel extends clt.oasis.server.opt.model.WeightModel {

	private static final long serialVersionUID = 1L;

	private String pre_position = "";
	private String pol = "";
	private String shift_port = "";

	public String getPre_position() {
		return pre_position;
	}

	public String getPol() {
		return pol;
	}

	public String getShift_port() {
		return shift_port;
	}
}
