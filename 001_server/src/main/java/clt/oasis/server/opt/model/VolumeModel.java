package clt.oasis.server.opt.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * Bean for one volume row. iqty is an int, so an unset quantity reads as 0, not null.
 */
public class VolumeModel extends BaseObject{

	/**
	 * Keep fixed; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -313266729384222528L;
	private String pod;
	private String bayno;
	private String rowno;
	private String hdcheck;
	private String sztp;
	private int iqty;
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
	 * @return the bayno
	 */
	public String getBayno() {
		return bayno;
	}
	/**
	 * @param bayno the bayno to set
	 */
	public void setBayno(String bayno) {
		this.bayno = bayno;
	}
	/**
	 * @return the rowno
	 */
	public String getRowno() {
		return rowno;
	}
	/**
	 * @param rowno the rowno to set
	 */
	public void setRowno(String rowno) {
		this.rowno = rowno;
	}
	/**
	 * @return the hdcheck
	 */
	public String getHdcheck() {
		return hdcheck;
	}
	/**
	 * @param hdcheck the hdcheck to set
	 */
	public void setHdcheck(String hdcheck) {
		this.hdcheck = hdcheck;
	}
	/**
	 * @return the sztp
	 */
	public String getSztp() {
		return sztp;
	}
	/**
	 * @param sztp the sztp to set
	 */
	public void setSztp(String sztp) {
		this.sztp = sztp;
	}
	/**
	 * @return the iqty
	 */
	public int getIqty() {
		return iqty;
	}
	/**
	 * @param iqty the iqty to set
	 */
	public void setIqty(int iqty) {
		this.iqty = iqty;
	}
	/**
	 * @return the serialVersionUID
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	
}
