/*
 * Like def_BAY_TYPE, but its int grid starts as 20 by 20 zeros.
 */
package com.evratia.client.define.convert.model;

public class def_BAY_TYPE61 {
	private int cpo[][] = new int[20][20];
	public def_BAY_TYPE61(){
		
	}
	public int[][] getCpo() {
		return cpo;
	}
	public void setCpo(int[][] cpo) {
		this.cpo = cpo;
	}
}
