package com.evratia.client.define.convert.newmodel;

public class NEW_ROW_TYPE {
	/**
	 * Kept as a String so a leading zero, as in "01", survives; parsing to int would drop it.
	 */
	private String	RowNO;          // RowNo로서 ex.) "01"
	/**
	 * Moved and SelCheck are bytes that read 0 until set.
	 */
	private byte	Moved;             // 이동여부로서 이동된 Row는 표시하기 위함
	private float	weight;            // 25 바이트까지 Read 표시
	private byte	SelCheck;          // 사용자가 지정된 위치를 사용자가 직접배정했는지 여부...
	private float 	TCG;               // Row별 TCG			

	public String getRowNO() {
		return RowNO;
	}

	public void setRowNO(String rowNO) {
		RowNO = rowNO;
	}

	public byte getMoved() {
		return Moved;
	}

	public void setMoved(byte moved) {
		Moved = moved;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public byte getSelCheck() {
		return SelCheck;
	}

	public void setSelCheck(byte selCheck) {
		SelCheck = selCheck;
	}

	public float getTCG() {
		return TCG;
	}

	public void setTCG(float tCG) {
		TCG = tCG;
	}

		
}
