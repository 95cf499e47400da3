/*
 * Wraps one int grid, preset to 32 by 32 zeros, that setCpo replaces whole.
 */
package com.evratia.client.define.convert.model;

public class def_BAY_TYPE {
	private int cpo[][] = new int[32][32];
	public def_BAY_TYPE(){
		
	}
	public int[][] getCpo() {
		return cpo;
	}
	public void setCpo(int[][] cpo) {
		this.cpo = cpo;
	}
}
