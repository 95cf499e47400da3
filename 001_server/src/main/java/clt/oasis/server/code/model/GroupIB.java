/*
 * Extends OasisCode with a port code, group code, private port code and description; each is a
 * String stored and returned unchanged and is null until set.
 */
package clt.oasis.server.code.model;

public class GroupIB extends OasisCode{
	
	private String port_cd;
	private String group_cd;
	private String private_port;
	private String descript;
	
	
	public String getPort_cd() {
		return port_cd;
	}
	public void setPort_cd(String port_cd) {
		this.port_cd = port_cd;
	}
	public String getGroup_cd() {
		return group_cd;
	}
	public void setGroup_cd(String group_cd) {
		this.group_cd = group_cd;
	}
	public String getPrivate_port() {
		return private_port;
	}
	public void setPrivate_port(String private_port) {
		this.private_port = private_port;
	}
	public String getDescript() {
		return descript;
	}
	public void setDescript(String descript) {
		this.descript = descript;
	}
	
	
	
}
