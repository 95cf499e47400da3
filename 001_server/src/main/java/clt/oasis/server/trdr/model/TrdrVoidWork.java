/*
 * Extends the TrdrVoid domain class with seven plain string properties (crane, work date, work
 * time, dml, dmb, dmh and unit), each read and written through its own getter and setter.
 */
package clt.oasis.server.trdr.model;

/**
 * TrdrVoid model 상속
 */
public class TrdrVoidWork extends com.evratia.server.trdr.domain.TrdrVoid {

	/**
	 * Each added field starts as an empty string, so a getter returns "" rather than null until
	 * its setter runs; setters store whatever they receive, null included.
	 */
	private String crane    	 = "";
	private String workDate = "";	
	private String workTime = "";	
	private String dml       = "";	
	private String dmb      = "";	
	private String dmh       = "";	
	private String unit        = "";	

	public void setCrane(String aCrane) { crane = aCrane; }
	public String getCrane() { return crane; }

	public void setWorkDate(String aWorkDate) { workDate = aWorkDate; }
	public String getWorkDate() { return workDate; }

	public void setWorkTime(String aWorkTime) { workTime = aWorkTime; }
	public String getWorkTime() { return workTime; }

	public String getDml() { return dml; }
	public void setDml(String aDml) { dml = aDml; }

	public String getDmb() { return dmb; }
	public void setDmb(String aDmb) { dmb = aDmb; }

	public String getDmh() { return dmh; }
	public void setDmh(String aDmh) { dmh = aDmh; }

	public String getUnit() { return unit; }
	public void setUnit(String aUnit) { unit = aUnit; }

}
