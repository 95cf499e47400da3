/*
 * Carries a port String together with four int counts named by container size (20, 40, 45 and
 * 40h), read and written through plain accessors.
 */
package com.evratia.domain.container;

import java.io.Serializable;

public class ContainerSizeDomain implements Serializable{

	private String port;
	
	public int getCont20() {
		return cont20;
	}


	public int getCont40() {
		return cont40;
	}


	public int getCont45() {
		return cont45;
	}


	public int getCont40h() {
		return cont40h;
	}


	public void setCont20(int cont20) {
		this.cont20 = cont20;
	}


	public void setCont40(int cont40) {
		this.cont40 = cont40;
	}


	public void setCont45(int cont45) {
		this.cont45 = cont45;
	}


	public void setCont40h(int cont40h) {
		this.cont40h = cont40h;
	}


	/**
	 * These int counts start at 0, so a size that was never set reads as zero.
	 */
	private int cont20;
	private int cont40;
	private int cont45;
	private int cont40h;
	

	public String getPort() {
		return port;
	}


	public void setPort(String port) {
		this.port = port;
	}
	
}
