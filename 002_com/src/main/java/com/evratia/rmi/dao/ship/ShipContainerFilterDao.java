/*
 * Declares the one lookup that returns the ship container filter rows matching a given filter
 * domain object.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.ShipContainerFilterDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public interface ShipContainerFilterDao {

	public ArrayList<ShipContainerFilterDomain> getShipContainerFilterList(ShipContainerFilterDomain shipContainerFilterDomain) throws DataAccessException;
}
