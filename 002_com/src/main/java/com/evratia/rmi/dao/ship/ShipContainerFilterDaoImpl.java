/*
 * Implements that lookup by running ShipContainerFilterList.getShipContainerFilterList with the
 * filter object as its parameter.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.ShipContainerFilterDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ShipContainerFilterDaoImpl extends SqlMapClientDaoSupport  implements ShipContainerFilterDao {

	@SuppressWarnings("unchecked")
	public ArrayList<ShipContainerFilterDomain> getShipContainerFilterList(ShipContainerFilterDomain shipContainerFilterDomain) throws DataAccessException{
		// The cast assumes an ArrayList comes back; a query that matches nothing yields an empty
		// list, not null.
		return (ArrayList<ShipContainerFilterDomain>)getSqlMapClientTemplate().queryForList("ShipContainerFilterList.getShipContainerFilterList",shipContainerFilterDomain);
	}
}
