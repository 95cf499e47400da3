package clt.oasis.server.opt.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * Positions bayno, rowno and tierno are Strings, so "02" and "2" are different values and "10"
 * sorts before "9".
 */
public class WeightModel extends BaseObject{

	/**
	 * Keep fixed; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -313286721084222528L;
	private String pod;
	private String poo;
	private String sztp;
	private String fe;
	private String imdg;
	/**
	 * A float holds whole numbers exactly only up to 16777216. Past that, adding 1 has no effect:
	 * 16777216f + 1 == 16777216f.
	 */
	private float weight = 0;
	/**
	 * Starts at 0, like weight.
	 */
	private int iqty;
	private String hdcheck;
	private String bayno;
	private String rowno;
	private String tierno;
	private String cntrno;
	
	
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
	 * @return the fe
	 */
	public String getFe() {
		return fe;
	}
	/**
	 * @param fe the fe to set
	 */
	public void setFe(String fe) {
		this.fe = fe;
	}
	/**
	 * @return the weight
	 */
	public float getWeight() {
		return weight;
	}
	/**
	 * @param weight the weight to set
	 */
	public void setWeight(float weight) {
		this.weight = weight;
	}
	/**
	 * @return the imdg
	 */
	public String getImdg() {
		return imdg;
	}
	/**
	 * @param imdg the imdg to set
	 */
	public void setImdg(String imdg) {
		this.imdg = imdg;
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
	 * @return the tierno
	 */
	public String getTierno() {
		return tierno;
	}
	/**
	 * @param tierno the tierno to set
	 */
	public void setTierno(String tierno) {
		this.tierno = tierno;
	}
	/**
	 * @return the poo
	 */
	public String getPoo() {
		return poo;
	}
	/**
	 * @param poo the poo to set
	 */
	public void setPoo(String poo) {
		this.poo = poo;
	}
	/**
	 * @return the cntrno
	 */
	public String getCntrno() {
		return cntrno;
	}
	/**
	 * @param cntrno the cntrno to set
	 */
	public void setCntrno(String cntrno) {
		this.cntrno = cntrno;
	}
	/**
	 * @return the serialVersionUID
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	
}
