package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * Model Item Bean class for RdrAddSlot
 */
public class RdrAddSlot extends BaseObject {
	/**
	 * Every field starts as an empty string, so an unset value reads as "" rather than null.
	 * Setters store whatever they are given, null included.
	 */
	private String oper = "";  
	private String pod = "";
	/**
	 * The ov fields are held as text; nothing in this class parses or checks them.
	 */
	private String ovh = "";	
	private String ovp = "";
	private String ovs = "";
	private String ovf = "";
	private String ova = "";
	/**
	 * @return the oper
	 */
	public String getOper() {
		return oper;
	}
	/**
	 * @param oper the oper to set
	 */
	public void setOper(String oper) {
		this.oper = oper;
	}
	/**
	 * @return the pod
	 */
	public String getPod() {
		return pod;
	}
	/**
	 * @param pod the pod to set
	 */
	public void setPod(String pod) {
		this.pod = pod;
	}
	/**
	 * @return the ovh
	 */
	public String getOvh() {
		return ovh;
	}
	/**
	 * @param ovh the ovh to set
	 */
	public void setOvh(String ovh) {
		this.ovh = ovh;
	}
	/**
	 * @return the ovp
	 */
	public String getOvp() {
		return ovp;
	}
	/**
	 * @param ovp the ovp to set
	 */
	public void setOvp(String ovp) {
		this.ovp = ovp;
	}
	/**
	 * @return the ovs
	 */
	public String getOvs() {
		return ovs;
	}
	/**
	 * @param ovs the ovs to set
	 */
	public void setOvs(String ovs) {
		this.ovs = ovs;
	}
	/**
	 * @return the ovf
	 */
	public String getOvf() {
		return ovf;
	}
	/**
	 * @param ovf the ovf to set
	 */
	public void setOvf(String ovf) {
		this.ovf = ovf;
	}
	/**
	 * @return the ova
	 */
	public String getOva() {
		return ova;
	}
	/**
	 * @param ova the ova to set
	 */
	public void setOva(String ova) {
		this.ova = ova;
	}
}
