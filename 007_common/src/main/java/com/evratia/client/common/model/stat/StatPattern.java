/*
 * Extends StatVolume with a list of string values and a group name; StatOptGroup.add sets its
 * team.
 */
package com.evratia.client.common.model.stat;

import java.util.ArrayList;

public class StatPattern extends StatVolume {
	
	private StatOptGroup team;
	private ArrayList value = new ArrayList();
	private String groupName;
	
	public StatPattern() {
	}
	
	
	public ArrayList getValue(){
		return value;
	}
	
		
	/**
	 * Appends rather than replaces, so repeated calls grow the list in order.
	 */
	public void setValue(String value){
		this.value.add(value);
	}
 
	/**
	 * Stores the caller's list itself, so later appends also go into that list.
	 */
	public void setValueArray(ArrayList value){
		this.value = value;
	}
	
	public void setTeam(StatOptGroup team){
		this.team = team;
	}
	
	public void setGroupName(String groupName){
		this.groupName = groupName;
	}
	
	public String getGroupName(){
		return this.groupName;
	}
	
}
