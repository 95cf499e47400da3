package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * <pre>
 * id     : com.evratia.rmi.domain.yard.AlgorYardPlanScatterDomain.java
 * descpt : soap object implementation for plan scatter condition
 * </pre>
 */
public class AlgorYardPlanScatterDomain implements Serializable {

    /**
     * blockBay and contSize start null. count starts at 0, so an unset object reads as zero
     * containers, and setCount accepts any int, negative included.
     */
    private String       blockBay;            // block bay
    private String       contSize;                        // container size
    private int          count;                            // container count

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
