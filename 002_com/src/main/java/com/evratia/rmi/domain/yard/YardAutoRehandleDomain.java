/*
 * Holds one automatic rehandle setting as a serializable bean: a terminal code, a mode and five
 * penalty values, each stored and returned unchanged by its setter and getter.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

public class YardAutoRehandleDomain implements Serializable {
	/**
	 * The String fields read null until set, since no defaults are assigned.
	 */
	private String cypArhdTmlcode;
	private String cypArhdMode;
	/**
	 * The penalties are boxed Short, so they read null until set; a caller that unboxes one to
	 * short or int gets a NullPointerException on null.
	 */
	private Short cypArhdPenal1;
	private Short cypArhdPenal2;
	private Short cypArhdPenal3;
	private Short cypArhdPenal4;
	private Short cypArhdPenal5;
	public String getCypArhdTmlcode() {
		return cypArhdTmlcode;
	}
	public void setCypArhdTmlcode(String cypArhdTmlcode) {
		this.cypArhdTmlcode = cypArhdTmlcode;
	}
	public String getCypArhdMode() {
		return cypArhdMode;
	}
	public void setCypArhdMode(String cypArhdMode) {
		this.cypArhdMode = cypArhdMode;
	}
	public Short getCypArhdPenal1() {
		return cypArhdPenal1;
	}
	public void setCypArhdPenal1(Short cypArhdPenal1) {
		this.cypArhdPenal1 = cypArhdPenal1;
	}
	public Short getCypArhdPenal2() {
		return cypArhdPenal2;
	}
	public void setCypArhdPenal2(Short cypArhdPenal2) {
		this.cypArhdPenal2 = cypArhdPenal2;
	}
	public Short getCypArhdPenal3() {
		return cypArhdPenal3;
	}
	public void setCypArhdPenal3(Short cypArhdPenal3) {
		this.cypArhdPenal3 = cypArhdPenal3;
	}
	public Short getCypArhdPenal4() {
		return cypArhdPenal4;
	}
	public void setCypArhdPenal4(Short cypArhdPenal4) {
		this.cypArhdPenal4 = cypArhdPenal4;
	}
	public Short getCypArhdPenal5() {
		return cypArhdPenal5;
	}
	public void setCypArhdPenal5(Short cypArhdPenal5) {
		this.cypArhdPenal5 = cypArhdPenal5;
	}
	
	
}
