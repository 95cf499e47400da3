/*
 * A StatVolume that also records its group, an optional group name and a list of string values.
 */
package com.evratia.client.common.model.stat;

import java.util.ArrayList;

public class StatPattern extends StatVolume{
	private StatOptGroup team;
	private ArrayList value = new ArrayList();
	private String groupName;
	
	
	public ArrayList getValue() {
		return this.value;
	}

	/**
	 * Appends rather than replaces; setValueArray swaps in the caller's own list.
	 */
	public void setValue(String value) {
		this.value.add(value);
	}

	public void setValueArray(ArrayList valueArray) {
		this.value = valueArray;
	}

	public void setTeam(StatOptGroup team) {
		this.team = team;

		return;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	public String getGroupName() {
		return groupName;
	}
}
