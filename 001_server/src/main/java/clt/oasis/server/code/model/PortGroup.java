/*
 * Extends OasisCode with a group code, private port code and group description; each is a String
 * stored and returned unchanged and is null until set.
 */
package clt.oasis.server.code.model;

public class PortGroup extends OasisCode {
	private String group;		// Group code
	private String privPort;	// PRVT_PORT_CD
	private String descript;	// PORT_GRP_DESC

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getPrivPort() {
		return privPort;
	}

	public void setPrivPort(String privPort) {
		this.privPort = privPort;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}
}
