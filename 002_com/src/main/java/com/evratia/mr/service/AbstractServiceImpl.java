/*
 * Adds a name-to-DAO map to the base service class; the map starts empty and the setter replaces
 * it whole.
 */
package com.evratia.mr.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the maintenance-and-repair services: the statement helpers of the TOS services, plus
 * the DAOs injected by name ("$EquipmentDAOImpl" ...) for the services that use a generated DAO.
 */
public abstract class AbstractServiceImpl extends com.sytarix.AbstractServiceImpl {

	/**
	 * Raw Map, so a lookup returns Object and the caller must cast it to the DAO type.
	 */
	private Map daos = new HashMap();

	public Map getDaos() {
		return daos;
	}

	public void setDaos(Map daos) {
		this.daos = daos;
	}
}
