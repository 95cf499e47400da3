/*
 * Flat holder for one move order: a pick-up position and a set-down position, each given by block,
 * row, bay and tier, plus chassis data, container attributes, a job id and a spreader size. Every
 * field is an int except rfid and contno, which are strings. All accessors are a getter or a
 * setter that returns or stores the value as given, with no validation, so negative or
 * out-of-range numbers pass through unchanged.
 */
package com.evratia.rmi.domain.tlc;

public class ABBOrderDomain {
	/**
	 * The four PickUp coordinates mirror the four SetDown coordinates below, field for field, so
	 * code that builds both ends can pair them by name.
	 */
	private int blockPickUp;
	private int rowPickUp;
	private int bayPickUp;
	private int tierPickUp;
	/**
	 * The three chassis values are plain ints with no link between them; setting chassisType does
	 * not change chassisNo or positionChassis.
	 */
	private int positionChassis;
	private int chassisType;
	private int chassisNo;
	/**
	 * rfid and contno are the only reference fields, so they start as null while every other field
	 * starts at 0.
	 */
	private String rfid;
	private String contno;
	/**
	 * weight is an int, so it holds whole numbers only and is limited to the int range; any
	 * fractional value must be rounded before setSetWeight-style storage through setWeight.
	 */
	private int weight;
	private int doorDirection;
	private int contSize;
	private int contHeight;
	private int contType;
	/**
	 * landingType and clearance exist once for the pick-up end and once for the set-down end, and
	 * each pair is set independently.
	 */
	private int landingTypePickUp;
	private int clearancePickUp;
	private int blockSetDown;
	private int rowSetDown;
	private int baySetDown;
	private int tierSetDown;
	private int doorReqDir;
	private int landingTypeSetDown;
	private int clearanceSetDown;
	/**
	 * jobid defaults to 0, so an order whose id was never set cannot be told from one set to 0.
	 */
	private int jobid;
	private int spreaderSize;
	/**
	 * Getters follow the field order, with all getters first and all setters after them.
	 */
	public int getBlockPickUp() {
		return blockPickUp;
	}
	public int getRowPickUp() {
		return rowPickUp;
	}
	public int getBayPickUp() {
		return bayPickUp;
	}
	public int getTierPickUp() {
		return tierPickUp;
	}
	public int getPositionChassis() {
		return positionChassis;
	}
	public int getChassisType() {
		return chassisType;
	}
	public int getChassisNo() {
		return chassisNo;
	}
	public String getRfid() {
		return rfid;
	}
	public String getContno() {
		return contno;
	}
	public int getWeight() {
		return weight;
	}
	public int getDoorDirection() {
		return doorDirection;
	}
	public int getContSize() {
		return contSize;
	}
	public int getContHeight() {
		return contHeight;
	}
	public int getContType() {
		return contType;
	}
	public int getLandingTypePickUp() {
		return landingTypePickUp;
	}
	public int getClearancePickUp() {
		return clearancePickUp;
	}
	public int getBlockSetDown() {
		return blockSetDown;
	}
	public int getRowSetDown() {
		return rowSetDown;
	}
	public int getBaySetDown() {
		return baySetDown;
	}
	public int getTierSetDown() {
		return tierSetDown;
	}
	public int getDoorReqDir() {
		return doorReqDir;
	}
	public int getLandingTypeSetDown() {
		return landingTypeSetDown;
	}
	public int getClearanceSetDown() {
		return clearanceSetDown;
	}
	public int getJobid() {
		return jobid;
	}
	public int getSpreaderSize() {
		return spreaderSize;
	}
	/**
	 * Each setter overwrites its one field and has no effect on any other field.
	 */
	public void setBlockPickUp(int blockPickUp) {
		this.blockPickUp = blockPickUp;
	}
	public void setRowPickUp(int rowPickUp) {
		this.rowPickUp = rowPickUp;
	}
	public void setBayPickUp(int bayPickUp) {
		this.bayPickUp = bayPickUp;
	}
	public void setTierPickUp(int tierPickUp) {
		this.tierPickUp = tierPickUp;
	}
	public void setPositionChassis(int positionChassis) {
		this.positionChassis = positionChassis;
	}
	public void setChassisType(int chassisType) {
		this.chassisType = chassisType;
	}
	public void setChassisNo(int chassisNo) {
		this.chassisNo = chassisNo;
	}
	public void setRfid(String rfid) {
		this.rfid = rfid;
	}
	public void setContno(String contno) {
		this.contno = contno;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	public void setDoorDirection(int doorDirection) {
		this.doorDirection = doorDirection;
	}
	public void setContSize(int contSize) {
		this.contSize = contSize;
	}
	public void setContHeight(int contHeight) {
		this.contHeight = contHeight;
	}
	public void setContType(int contType) {
		this.contType = contType;
	}
	public void setLandingTypePickUp(int landingTypePickUp) {
		this.landingTypePickUp = landingTypePickUp;
	}
	public void setClearancePickUp(int clearancePickUp) {
		this.clearancePickUp = clearancePickUp;
	}
	public void setBlockSetDown(int blockSetDown) {
		this.blockSetDown = blockSetDown;
	}
	public void setRowSetDown(int rowSetDown) {
		this.rowSetDown = rowSetDown;
	}
	public void setBaySetDown(int baySetDown) {
		this.baySetDown = baySetDown;
	}
	public void setTierSetDown(int tierSetDown) {
		this.tierSetDown = tierSetDown;
	}
	public void setDoorReqDir(int doorReqDir) {
		this.doorReqDir = doorReqDir;
	}
	public void setLandingTypeSetDown(int landingTypeSetDown) {
		this.landingTypeSetDown = landingTypeSetDown;
	}
	public void setClearanceSetDown(int clearanceSetDown) {
		this.clearanceSetDown = clearanceSetDown;
	}
	public void setJobid(int jobid) {
		this.jobid = jobid;
	}
	public void setSpreaderSize(int spreaderSize) {
		this.spreaderSize = spreaderSize;
	}
	
}
