/*
 * Extends StatVolume with a group name, a team reference set by StatOptGroup.add, and a Hashtable
 * of string values keyed by index strings.
 */
package clt.oasis.server.stat.model;

import java.util.Hashtable;

public class StatPattern  extends StatVolume  {

	private StatOptGroup team;
	private Hashtable value=new Hashtable();
	private String groupName;

	public StatPattern() {
	}
	public Hashtable getValue() {
		return value;
	}
	public void setValue(String inx, String value ) {
		this.value.put(inx, value );
	}

	/**
	 * Swaps in the caller's table by reference, so later setValue calls write into that same
	 * Hashtable.
	 */
	public void setValueArray(Hashtable valueArray) {
		this.value=valueArray;
	}

	public void setTeam(final StatOptGroup team) {
		this.team = team;
	}

	public void setGroupName(String group) {
		this.groupName=group;
	}

	public String getGroupName() {
		return groupName;
	}

}
