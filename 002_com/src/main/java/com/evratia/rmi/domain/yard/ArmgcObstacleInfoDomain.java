package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * <pre>
 * id     : com.evratia.rmi.domain.yard.ArmgcObstacleInfoDomain.java
 * descpt : 장애구간의 정보를 가지고 있다.
 * </pre>
 */
public class ArmgcObstacleInfoDomain  implements Serializable {
	
	/**
	 * The obstacle covers fromBay to toBay and fromRow to toRow. The setters store any int, so
	 * nothing here keeps each from value at or below its to value.
	 */
	private String  blockCode		    = "";      //블록코드
	private int   	seq     			= 0;       //장애 구간 시퀀스
	private int   	fromBay       = 0;       //장애 구간 시작 베이
	private int   	toBay		 	    = 0;       //장애 구간 마지막 베이
	private int   	fromRow         = 0;       //장애 구간 시작 Row
	private int   	toRow           = 0;       //장애 구간 마지막 Row
	/**
	 * Height is a String, while travelover and hiddencrane are ints. The two int fields read 0
	 * when unset and the two Strings read null, unlike blockCode, which starts empty.
	 */
	private String 	abbObstHeight;             //장애 구간 AB 크레인 높이
	private int 	abbObstTravelover;         //장애 구간 AB 크레인 over Travel
	private int 	abbObstHiddencrane;        //장애 구간 AB 크레인 hidden crane
	private String  abbObstArmgc;               //장애 구간 AB 크레인 ARMGC
	
	public String getBlockCode() {
		return this.blockCode;
	}
	
	public void setBlockCode(String blockCode) {
		this.blockCode = blockCode;
	}
	
	public int getSeq() {
		return this.seq;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public int getFromBay() {
		return this.fromBay;
	}
	public void setFromBay(int fromBay) {
		this.fromBay = fromBay;
	}
	public int getToBay() {
		return this.toBay;
	}
	public void setToBay(int toBay) {
		this.toBay = toBay;
	}
	public int getFromRow() {
		return this.fromRow;
	}
	public void setFromRow(int fromRow) {
		this.fromRow = fromRow;
	}
	public int getToRow() {
		return this.toRow;
	}
	public void setToRow(int toRow) {
		this.toRow = toRow;
	}
	public String getAbbObstHeight() {
		return this.abbObstHeight;
	}
	public void setAbbObstHeight(String abbObstHeight) {
		this.abbObstHeight = abbObstHeight;
	}
	public int getAbbObstTravelover() {
		return this.abbObstTravelover;
	}
	public void setAbbObstTravelover(int abbObstTravelover) {
		this.abbObstTravelover = abbObstTravelover;
	}
	public int getAbbObstHiddencrane() {
		return this.abbObstHiddencrane;
	}
	public void setAbbObstHiddencrane(int abbObstHiddencrane) {
		this.abbObstHiddencrane = abbObstHiddencrane;
	}
	public String getAbbObstArmgc() {
		return this.abbObstArmgc;
	}
	public void setAbbObstArmgc(String abbObstArmgc) {
		this.abbObstArmgc = abbObstArmgc;
	}
}
