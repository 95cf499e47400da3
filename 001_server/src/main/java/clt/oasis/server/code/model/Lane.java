/*
 * Extends OasisCode with a float rate, which starts at 0.0, and TEU and used Strings, which start
 * as null.
 */
package clt.oasis.server.code.model;

public class Lane extends OasisCode {
	private float rate;
	private String TEU;
	private String used;
	
	public float getRate() {
		return rate;
	}
	public void setRate(float rate) {
		this.rate = rate;
	}
	public String getTEU() {
		return TEU;
	}
	public void setTEU(String teu) {
		TEU = teu;
	}
	public String getUsed() {
		return used;
	}
	public void setUsed(String used) {
		this.used = used;
	}
}
