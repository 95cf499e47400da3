/*
 * Stores a per-terminal table of job times as int fields keyed by short type codes, and getJobType
 * picks one of them for a given code by testing the branches in order. Unset times read as 0.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class JobTimeDomain implements Serializable {
	
	private String tmlCode;
	private int gi;
	private int go;
	private int ds;
	private int ld;
	private int mi;
	private int mo;
	private int rh;
	
	public String getTmlCode() {
		return tmlCode;
	}
	public int getGi() {
		return gi;
	}
	public int getGo() {
		return go;
	}
	public int getDs() {
		return ds;
	}
	public int getLd() {
		return ld;
	}
	public int getMi() {
		return mi;
	}
	public int getMo() {
		return mo;
	}
	public int getRh() {
		return rh;
	}
	public void setTmlCode(String tmlCode) {
		this.tmlCode = tmlCode;
	}
	public void setGi(int gi) {
		this.gi = gi;
	}
	public void setGo(int go) {
		this.go = go;
	}
	public void setDs(int ds) {
		this.ds = ds;
	}
	public void setLd(int ld) {
		this.ld = ld;
	}
	public void setMi(int mi) {
		this.mi = mi;
	}
	public void setMo(int mo) {
		this.mo = mo;
	}
	public void setRh(int rh) {
		this.rh = rh;
	}
	
	/**
	 * Returns the job time configured for the given job type, or 0 if the type is unknown.
	 * @param jobtype job type code
	 * @return job time
	 */
	public int getJobType( String jobtype ){
		int jobtime = 0 ;
		// This first test uses contains, so both GC and GI select gi, as does any substring of
		// that text; a null jobtype makes contains throw NullPointerException.
		if( "GI GC".contains(jobtype) ){
			jobtime = this.gi;	
		}else if( "GO".equals(jobtype) ){
			jobtime = this.go;
		}else if( "DS LC".contains(jobtype) ){
			jobtime = this.ds;
		}else if( "LD".equals(jobtype) ){
			jobtime = this.ld;
		}else if( "MI".equals(jobtype) ){
			jobtime = this.mi;
		}else if( "MO".equals(jobtype) ){
			jobtime = this.mo;
		}else if( "RH".equals(jobtype) ){
			jobtime = this.rh;
		}
		
		return jobtime ;
	}
	
}
