/*
 * Implements MovementInYardDao over the MovementInYard namespace. Four list methods all run
 * selectListCymOrder, passing null, a new object with a few properties set, or the caller's own
 * object. The two batch deletes walk a list and issue several statements per element, so related
 * rows are removed one item at a time. Every call goes through the inherited template, which turns
 * SQL failures into DataAccessException.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.MovementInYardDomain;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class MovementInYardDaoImpl extends SqlMapClientDaoSupport implements MovementInYardDao {
	/**
	 * Shared log4j logger. Only getCymOrderList writes to it.
	 */
	private static Logger log = Logger.getLogger(MovementInYardDaoImpl.class);

	public ArrayList<MovementInYardDomain> getListCymOrder() throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("MovementInYard.selectListCymOrder", null);
	}
	
	public ArrayList<MovementInYardDomain> getListCymOrder(String lastdate, String lasttime) throws DataAccessException {
		MovementInYardDomain movementInYardDomain = new MovementInYardDomain();
		movementInYardDomain.setCymOrderLastdate(lastdate);
		movementInYardDomain.setCymOrderLasttime(lasttime);
		return (ArrayList)getSqlMapClientTemplate().queryForList("MovementInYard.selectListCymOrder", movementInYardDomain);
	}

	public MovementInYardDomain getCymOrder(String cymOrderCode)  throws DataAccessException {
		MovementInYardDomain movementInYardDomain = new MovementInYardDomain();
		movementInYardDomain.setCymOrderCode(cymOrderCode);
		return (MovementInYardDomain)getSqlMapClientTemplate().queryForObject("MovementInYard.selectOneCymOrder", movementInYardDomain);
	}

	public void insertCymOrder(MovementInYardDomain movementInYardDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("MovementInYard.insertCymOrder", movementInYardDomain);
	}

	public void updateCymOrder(MovementInYardDomain movementInYardDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("MovementInYard.updateCymOrder", movementInYardDomain);
	}

	public void updateCymOrderList(MovementInYardDomain movementInYardDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("MovementInYard.updateCymOrderList", movementInYardDomain);
	}

	/**
	 * For each element, in list order, runs deleteCymOrder, then deleteCymOrderList, then
	 * updateCyyContainer with the same object. Each is a separate template call, so a failure
	 * partway through leaves earlier items and earlier statements applied unless the caller wraps
	 * this in a transaction. An empty list does nothing.
	 */
	public void deleteCymOrder(ArrayList arr) {
		
		int arrSize = arr.size();
		MovementInYardDomain movementInYardDomain = null;
		
		for (int i = 0; i < arrSize ; i++) {
			
			movementInYardDomain = (MovementInYardDomain) arr.get(i);
			
			getSqlMapClientTemplate().delete("MovementInYard.deleteCymOrder", movementInYardDomain);
			getSqlMapClientTemplate().delete("MovementInYard.deleteCymOrderList", movementInYardDomain);
			getSqlMapClientTemplate().delete("MovementInYard.updateCyyContainer",movementInYardDomain);
		}
	}

	
	public void insertJobQueueSchedule(MovementInYardDomain movementInYardDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("MovementInYard.insertJobQueueSchedule",movementInYardDomain);

	}

	public void updateJobQueueSchedule(MovementInYardDomain movementInYardDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("MovementInYard.updateJobQueueSchedule", movementInYardDomain);

	}

	/**
	 * Removes each element's job queue schedule and then its job order list rows. It follows the
	 * same per-item pattern and failure behaviour as deleteCymOrder.
	 */
	public void deleteJobQueueSchedule(ArrayList arr) {
		
		int arrSize = arr.size();
		MovementInYardDomain movementInYardDomain = null;
		
		for (int i = 0; i < arrSize ; i++) {
			
			movementInYardDomain = (MovementInYardDomain) arr.get(i);
			
			getSqlMapClientTemplate().delete("MovementInYard.deleteJobQueueSchedule",movementInYardDomain);
			getSqlMapClientTemplate().delete("MovementInYard.deleteJobOrderList",movementInYardDomain);
		}
	}
	
	/**
	 * The Integer from the template is unboxed into an int, so a null result would throw a
	 * NullPointerException. The count statement must therefore always return a value.
	 */
	public int getCymOrderCount() throws DataAccessException {
		return (Integer)getSqlMapClientTemplate().queryForObject("MovementInYard.cymOrderCount", null);
	}

	/**
	 * The complete argument is stored as cymOrderHoldchk and searchDateCombo as searchDate. How
	 * the date range is applied depends on the statement.
	 */
	public ArrayList<MovementInYardDomain> getListCymOrderUser(String cymOrderDirector, String complete,
																String searchDateCombo, String fromDate, String toDate) throws DataAccessException {
		MovementInYardDomain movementInYardDomain = new MovementInYardDomain();
		movementInYardDomain.setCymOrderDirector(cymOrderDirector);
		movementInYardDomain.setCymOrderHoldchk(complete);
		movementInYardDomain.setSearchDate(searchDateCombo);
		movementInYardDomain.setFromDate(fromDate);
		movementInYardDomain.setToDate(toDate);
		return (ArrayList)getSqlMapClientTemplate().queryForList("MovementInYard.selectListCymOrder", movementInYardDomain);
	}

	/**
	 * Logs the failure and then rethrows the same exception, so callers see the
	 * DataAccessException unchanged.
	 */
	public ArrayList<MovementInYardDomain> getCymOrderList(MovementInYardDomain movementInYardDomain) {
		try {
			return (ArrayList)getSqlMapClientTemplate().queryForList("MovementInYard.selectListCymOrder", movementInYardDomain);
		} catch (DataAccessException e) {
			e.printStackTrace();
			log.error("MovementInYardDaoImpl.getCymOrderList Error :"+e.getMessage());
			throw e;
		}
	}

}
