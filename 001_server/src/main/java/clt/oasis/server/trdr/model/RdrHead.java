package clt.oasis.server.trdr.model;

/**
 * RdrHead
 */
public class RdrHead extends com.evratia.server.trdr.domain.TrdrBegin {
	/**
	 * These four fields have no initializer and start null, unlike the empty-string defaults in
	 * TdrHead. The values are kept as text, and no order between them is checked.
	 */
	private String arrival; 	
	private String berth;
	private String unberth;
	private String departure;
	
	/**
	 * @param arrival the arrival to set
	 */
	public void setArrival(String arrival) {
		this.arrival = arrival;
	}
	/**
	 * @return the arrival
	 */
	public String getArrival() {
		return arrival;
	}

	/**
	 * @param berth the berth to set
	 */
	public void setBerth(String berth) {
		this.berth = berth;
	}
	/**
	 * @return the berth
	 */
	public String getBerth() {
		return berth;
	}
	
	/**
	 * @param unberth the unberth to set
	 */
	public void setUnberth(String unberth) {
		this.unberth = unberth;
	}
	/**
	 * @return the unberth
	 */
	public String getUnberth() {
		return unberth;
	}	
	
	/**
	 * @param departure the departure to set
	 */
	public void setDeparture(String departure) {
		this.departure = departure;
	}
	/**
	 * @return the departure
	 */
	public String getDeparture() {
		return departure;
	}
	
}
