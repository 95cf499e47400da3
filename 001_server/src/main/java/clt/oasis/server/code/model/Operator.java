/*
 * Extends OasisCode with one consortium String, stored and returned unchanged.
 */
package clt.oasis.server.code.model;

public class Operator extends OasisCode {
	private String consortium;
	
	public String getConsortium() {
		return consortium;
	}

	public void setConsortium(String consortium) {
		this.consortium = consortium;
	}
}
