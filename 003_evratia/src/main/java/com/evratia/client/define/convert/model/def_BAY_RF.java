/*
 * Pairs an int array, preset to 128 zeros, with one int; the two-argument constructor keeps the
 * passed array reference without copying.
 */
package com.evratia.client.define.convert.model;

/** 
 * 리퍼bay
 */
public class def_BAY_RF {
	private int hc[]=new int[128];
	private int hold;
	public def_BAY_RF(){
		
	}
	public def_BAY_RF(int[] hc, int hold){
		this.hc = hc;
		this.hold = hold;
	}
	public int[] getHc() {
		return hc;
	}
	public void setHc(int[] hc) {
		this.hc = hc;
	}
	public int getHold() {
		return hold;
	}
	public void setHold(int hold) {
		this.hold = hold;
	}
}
