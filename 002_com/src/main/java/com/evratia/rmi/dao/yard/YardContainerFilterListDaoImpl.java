/*
 * Implements the yard container filter contract by forwarding each call to a named statement in
 * the YardContainerFilterList namespace of the iBATIS SQL map, passing the caller's domain object
 * as the parameter. Spring's SqlMapClientTemplate, inherited through SqlMapClientDaoSupport, runs
 * the statement and turns SQL errors into DataAccessException. The seven summary lookups swallow
 * any failure and return null. The filter list, filter-name, virtual-block list and update calls
 * let the exception reach the caller instead. Nothing is kept between calls apart from the SQL map
 * client that SqlMapClientDaoSupport holds.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardContainerFilterListDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardContainerFilterListDaoImpl extends SqlMapClientDaoSupport implements YardContainerFilterListDao {
	//CLL Container Summary
	@Override
	public ArrayList<YardContainerFilterListDomain> getCllContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
		// Any exception is caught here, including a translated DataAccessException or a failed
		// cast, so a null return means the query failed; a query that finds no rows gives an empty
		// list instead.
		try{
			return (ArrayList<YardContainerFilterListDomain>)getSqlMapClientTemplate().queryForList("YardContainerFilterList.selectCllContainerFilterSummary", yardContainerFilterListDomain);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}		
	}
	//Pre Advice Container Summary
	@Override
	public ArrayList<YardContainerFilterListDomain> getPreAdviceContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
		try{
			return (ArrayList<YardContainerFilterListDomain>)getSqlMapClientTemplate().queryForList("YardContainerFilterList.selectPreAdviceContainerFilterSummary", yardContainerFilterListDomain);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}		
	}
	//Pre D/S Container Summary
	@Override
	public ArrayList<YardContainerFilterListDomain> getPreDSContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
		try{
			return (ArrayList<YardContainerFilterListDomain>)getSqlMapClientTemplate().queryForList("YardContainerFilterList.selectPreDSContainerFilterSummary", yardContainerFilterListDomain);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}		
	}
	//Yard Container Summary
	@Override
	public ArrayList<YardContainerFilterListDomain> getYardContainerFilterSummary(
			YardContainerFilterListDomain yardContainerFilterListDomain)
			throws DataAccessException {
		try{
			// Same catch-and-return-null handling as the CLL summary; the throws clause on the
			// signature never comes into play because the catch below absorbs every exception.
			return (ArrayList<YardContainerFilterListDomain>)getSqlMapClientTemplate().queryForList
					("YardContainerFilterList.selectContainerFilterSummary", yardContainerFilterListDomain);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}		
	}
	//Discharging Container Summary
	@Override
	public ArrayList<YardContainerFilterListDomain> getDischargingContainerFilterSummary(
			YardContainerFilterListDomain yardContainerFilterListDomain)
			throws DataAccessException {
		try{
			return (ArrayList<YardContainerFilterListDomain>)getSqlMapClientTemplate().queryForList
					("YardContainerFilterList.selectDisChargingContainerFilterSummary", yardContainerFilterListDomain);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}	
	}
	//Loading S2 Summary
	@Override
	public ArrayList<YardContainerFilterListDomain> getLoadingS2ContainerFilterSummary(
			YardContainerFilterListDomain yardContainerFilterListDomain)
			throws DataAccessException {
		try{
			return (ArrayList<YardContainerFilterListDomain>)getSqlMapClientTemplate().queryForList
					("YardContainerFilterList.selectLoadingS2ContainerFilterSummary", yardContainerFilterListDomain);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}	
	}
	//Loading Summary
	@Override
	public ArrayList<YardContainerFilterListDomain> getLoadingContainerFilterSummary(
			YardContainerFilterListDomain yardContainerFilterListDomain)
			throws DataAccessException {
		try{
			return (ArrayList<YardContainerFilterListDomain>)getSqlMapClientTemplate().queryForList
					("YardContainerFilterList.selectLoadingContainerFilterSummary", yardContainerFilterListDomain);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}	
	}
	//Filter List
	@Override
	public ArrayList<YardContainerFilterListDomain> getYardContainerFilterList(
			YardContainerFilterListDomain yardContainerFilterListDomain)
			throws DataAccessException {
		// Unlike the summary lookups there is no try block here, so a DataAccessException
		// propagates to the caller instead of becoming null.
		return (ArrayList<YardContainerFilterListDomain>)getSqlMapClientTemplate().queryForList
				("YardContainerFilterList.selectContainerFilterList", yardContainerFilterListDomain);
	}
	
	@Override
	public YardContainerFilterListDomain getCdyContFiltername(
			YardContainerFilterListDomain yardContainerFilterListDomain)
			throws DataAccessException {
	
		// queryForObject yields null when no row matches; if the statement returns more than one
		// row, iBATIS raises an error that surfaces as a DataAccessException.
		return(YardContainerFilterListDomain) getSqlMapClientTemplate().queryForObject("YardContainerFilterList.selectCdyContFiltername", yardContainerFilterListDomain);
	
	}
	@Override
	public ArrayList<YardContainerFilterListDomain> getYardVirtualBlockContainerList(
			YardContainerFilterListDomain yardContainerFilterListDomain)
			throws DataAccessException {
		// Same namespace as the summaries, but errors propagate rather than being swallowed.
		return (ArrayList<YardContainerFilterListDomain>)getSqlMapClientTemplate().queryForList("YardContainerFilterList.selectVirtualBlockContainerList",yardContainerFilterListDomain);
	}
	@Override
	public void updateVirtualBlockContainer(YardContainerFilterListDomain yardContainerFilterListDomain)
			throws DataAccessException {
		// The row count returned by update is discarded, so an update that matches no rows
		// completes silently.
		getSqlMapClientTemplate().update("YardContainerFilterList.updateVirtualBlockContainer",yardContainerFilterListDomain);

	}

}
