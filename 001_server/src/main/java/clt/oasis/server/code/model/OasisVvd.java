/*
 * Extends OasisCode with vessel, voyage, direction and call indicator codes plus an etd value of
 * type java.sql.Date. The etd setter and getter pass the same Date object through without copying
 * it, so a caller that changes that object changes this record too.
 */
package clt.oasis.server.code.model;

import java.sql.Date;

public class OasisVvd extends OasisCode{
	private	String	vsl;		// Vessel
	private String	voy;		// Voyage
	private String	dir;		// Direction
	private String	call;		// Call indicator
	private Date	etd;
	
	public void OasisVvd() {
	}
	
	public String getVsl() {
		return vsl;
	}
	public void setVsl(String vsl) {
		this.vsl = vsl;
	}
	public String getVoy() {
		return voy;
	}
	public void setVoy(String voy) {
		this.voy = voy;
	}
	public String getDir() {
		return dir;
	}
	public void setDir(String dir) {
		this.dir = dir;
	}
	public String getCall() {
		return call;
	}
	public void setCall(String call) {
		this.call = call;
	}
	public Date getEtd() {
		return etd;
	}
	public void setEtd(Date etd) {
		this.etd = etd;
	}
}
