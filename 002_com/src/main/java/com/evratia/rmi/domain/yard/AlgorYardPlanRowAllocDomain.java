package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * <pre>
 * id     : com.evratia.rmi.domain.yard.AlgorYardPlanRowAllocDomain.java
 * descpt : soap object implementation for plan row alloc condition
 * </pre>
 */
public class AlgorYardPlanRowAllocDomain implements Serializable {

	/**
	 * Every String here is null until set. count is a primitive and reads 0 when never set, which
	 * looks the same as a row with nothing left.
	 */
	private String blockBay; // 해당 블록 Bay
	private String row; // 해당 Row
	/**
	 * Size is text such as "20" or "40", so compare it with equals, not as a number.
	 */
	private String contSize; // 컨테이너 Iso (0, 20, 40, 45)
	private String contClass; // 컨테이너 Class
	private int count; // 컨테이너 count (해당 Row 와 Block 의 사이즈별 남은 개수)

	/**
	 * get block bay
	 * @return
	 */
	public String getBlockBay() {
		return this.blockBay;
	}

	/**
	 * set block bay
	 * @param blockBay
	 */
	public void setBlockBay(String blockBay) {
		this.blockBay = blockBay;
	}

	/**
	 * get row
	 * @return
	 */
	public String getRow() {
		return this.row;
	}

	/**
	 * set row
	 * @param row
	 */
	public void setRow(String row) {
		this.row = row;
	}

	/**
	 * get container size
	 * @return
	 */
	public String getContSize() {
		return this.contSize;
	}

	/**
	 * set container size
	 * @param contSize
	 */
	public void setContSize(String contSize) {
		this.contSize = contSize;
	}

	/**
	 * get container class
	 * @return
	 */
	public String getContClass() {
		return this.contClass;
	}

	/**
	 * set container class
	 * @param contClass
	 */
	public void setContClass(String contClass) {
		this.contClass = contClass;
	}

	/**
	 * get count
	 * @return
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * set count
	 * @param count
	 */
	public void setCount(int count) {
		this.count = count;
	}
}
