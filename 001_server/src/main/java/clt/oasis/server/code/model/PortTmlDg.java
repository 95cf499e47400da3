/*
 * Holds port, tml, seq, imdg, unno and adjust as strings over BaseObject, each with a plain getter
 * and setter; all start as null and are stored exactly as given.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

public class PortTmlDg extends BaseObject {

	private String port;
	private String tml;
	/**
	 * seq is text, so if it is compared as a string "10" comes before "9"; parse it for numeric
	 * order.
	 */
	private String seq;
	private String imdg;
	private String unno;
	private String adjust;

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getTml() {
		return tml;
	}

	public void setTml(String tml) {
		this.tml = tml;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getImdg() {
		return imdg;
	}

	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	public String getUnno() {
		return unno;
	}

	public void setUnno(String unno) {
		this.unno = unno;
	}

	public String getAdjust() {
		return adjust;
	}

	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}

}
