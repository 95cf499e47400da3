/*
 * Extends a port domain record with a group flag and a list of member ports.
 */
package com.evratia.client.common.model.code;

import com.evratia.server.code.domain.PortDomainListDomain;

import java.util.ArrayList;

public class PortModel extends PortDomainListDomain{
	private boolean isGroup;
	private ArrayList<PortDomainListDomain> groupPort = new ArrayList<PortDomainListDomain>(); 
	
	public boolean isGroup() {
		return isGroup;
	}
	public void setGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}
	public ArrayList<PortDomainListDomain> getGroupPort() {
		return groupPort;
	}	
	public void setGroupPort(ArrayList<PortDomainListDomain> groupPort) {
		this.groupPort = groupPort;
	}	
	/**
	 * Appends to whichever list the field holds now, including one passed in through setGroupPort.
	 */
	public void addGroupPort(PortDomainListDomain groupPort) {
			this.groupPort.add(groupPort);
	}	
}
