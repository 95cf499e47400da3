/*
 * Keeps the id passed to the constructor, which then runs init.
 */
package com.evratia.client.plan.tool.obj;

public class MetaColumnSet {
	
	private String ID;

	public MetaColumnSet(String ID) {
		this.ID = ID;
		init();
		
	}

	public void init() {
	}
	
	public void save(){
	}
	

}
