/*
 * Implements EdiContLoadingListDao with one mapped statement per method in the
 * EDIContainerLoadingList namespace, passing the domain object or HashMap straight to the Spring
 * iBATIS template from SqlMapClientDaoSupport. The class keeps no state, so call order and
 * transactions are left to callers. SQL errors surface as Spring's unchecked DataAccessException.
 */
package com.evratia.dao.edi;

import com.evratia.domain.edi.ContainerLoadingListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EdiContLoadingListDaoImpl extends SqlMapClientDaoSupport implements EdiContLoadingListDao{


	public ArrayList<ContainerLoadingListDomain> getListEidContLoadingList(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		// queryForList returns rows in the order the mapped select yields them, and an empty list
		// when none match.
		return (ArrayList)getSqlMapClientTemplate().queryForList("EDIContainerLoadingList.selectListCntLoadingList",containerLoadingListDomain);
	}


	public ArrayList<ContainerLoadingListDomain> getListVesselVisit(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("EDIContainerLoadingList.selectListVslVisit",containerLoadingListDomain);
	}


	public ArrayList<ContainerLoadingListDomain> getListContainerList(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("EDIContainerLoadingList.selectListCntList",containerLoadingListDomain);
	}


	public String getContLoadingListPost(HashMap hm) throws DataAccessException {
		// The result is cast to String, so the statement must yield at most one row; no row gives
		// null.
		return (String) getSqlMapClientTemplate().queryForObject("EDIContainerLoadingList.ediCallProColdltPost", hm);
	}


	public int updateContainer(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		// The update's int row count is boxed by Integer.valueOf and unboxed on return unchanged,
		// so 0 means no container row matched.
		return Integer.valueOf(getSqlMapClientTemplate().update("EDIContainerLoadingList.updateContainer", containerLoadingListDomain));
	}


	public void updateContainerLoadingList(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("EDIContainerLoadingList.updateContainerList", containerLoadingListDomain);
	}


	public int deleteContainerList(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		// Same count handling as updateContainer: 0 means the delete matched no rows.
		return Integer.valueOf(getSqlMapClientTemplate().update("EDIContainerLoadingList.deleteContainerList",containerLoadingListDomain));
		
	}


	public void deleteContainerListLive(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		// Unlike deleteContainerList, the row count is dropped here.
		getSqlMapClientTemplate().update("EDIContainerLoadingList.deleteContainerListLive",containerLoadingListDomain);
		
	}


	public String getColdltLiveContCnt(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		String result = "";
		// The empty-string start is always replaced, so a query finding no row returns null.
		result = (String)getSqlMapClientTemplate().queryForObject("EDIContainerLoadingList.selectColdltLiveContCnt",containerLoadingListDomain);
		return result;
	}


	public void updateContainerListRemarks(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("EDIContainerLoadingList.updateRemarks", containerLoadingListDomain);
	}


	public int updateContainerCount(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		// Returns update's count directly, without the Integer.valueOf round trip above, and gives
		// the same value.
		return getSqlMapClientTemplate().update("EDIContainerLoadingList.updateContCount", containerLoadingListDomain);
	}
	
	

}
