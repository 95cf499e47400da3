/*
 * Boxes one mutable float, which is 0.0 unless a value is given to the one-argument constructor.
 */
package com.evratia.client.define.convert.model;

public class def_DM_TYPE {
	private float 	dm;
	public def_DM_TYPE(){
		
	}	
	public def_DM_TYPE(float dm){
		this.dm = dm;
	}
	public float getDm() {
		return dm;
	}
	public void setDm(float dm) {
		this.dm = dm;
	}	
}
