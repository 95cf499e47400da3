/*
 * Implements BaplieInOutboundDao by handing each argument, as the parameter object, to one mapped
 * statement in the EDIBaplieInOutbound namespace through the Spring iBATIS template that
 * SqlMapClientDaoSupport provides. No state is kept here. The SQL and result mapping live in the
 * map file, and SQL failures reach callers as Spring's unchecked DataAccessException.
 */
package com.evratia.dao.edi;

import com.evratia.domain.edi.BaplieInOutboundDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BaplieInOutboundDaoImpl extends SqlMapClientDaoSupport implements BaplieInOutboundDao {

	public ArrayList<BaplieInOutboundDomain> getListBaplieInOutbound(BaplieInOutboundDomain bapliDomain) throws DataAccessException {
		// The List from queryForList holds rows in the order the mapped select yields them, and is
		// empty when none match.
		return (ArrayList) getSqlMapClientTemplate().queryForList("EDIBaplieInOutbound.selectListBaplieInboud", bapliDomain);
	}

	public ArrayList<BaplieInOutboundDomain> getListBaplieContList(BaplieInOutboundDomain bapliDamain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("EDIBaplieInOutbound.selectListCntList", bapliDamain);
	}

	public int updateBaplieContainer(BaplieInOutboundDomain baplieDomian) throws DataAccessException {
		// update returns the affected row count, which Integer.valueOf boxes and the return
		// unboxes unchanged, so 0 means no container row matched.
		return Integer.valueOf(getSqlMapClientTemplate().update("EDIBaplieInOutbound.updateBaplieContainer", baplieDomian));
	}

	public void updateBaplieList(BaplieInOutboundDomain baplieDomian) throws DataAccessException {
		 getSqlMapClientTemplate().update("EDIBaplieInOutbound.updateBaplieList", baplieDomian);
	}

	public String getBapliePost(HashMap hm) throws DataAccessException {
		// queryForObject expects at most one row: no row gives null, and iBATIS raises an error if
		// several come back.
		return (String) getSqlMapClientTemplate().queryForObject("EDIBaplieInOutbound.ediCallProBapliePost", hm);
	}

	public int updateVslVisitBaplie(HashMap hm) throws DataAccessException {
		return Integer.valueOf(getSqlMapClientTemplate().update("EDIBaplieInOutbound.updateVslVisitBaplie", hm));
		
	}

	public void updateVslVisitBaplieCont(HashMap hm) throws DataAccessException {
		 getSqlMapClientTemplate().update("EDIBaplieInOutbound.updateVslVisitBaplieCont", hm);
	}

	public String getBaplieContCnt(String seqNo) throws DataAccessException {
		String result = "";
		// The empty-string start value is always overwritten, so a count query that finds no row
		// returns null.
		result = (String)getSqlMapClientTemplate().queryForObject("EDIBaplieInOutbound.selectBplieContCnt",seqNo);
		return result;
	}

	public void deleteContainerList(BaplieInOutboundDomain baplieDomain) throws DataAccessException {
		
		getSqlMapClientTemplate().update("EDIBaplieInOutbound.deleteBaplieContainerList",baplieDomain);
		
	}

	public void deleteBaplieList(BaplieInOutboundDomain baplieDomain) throws DataAccessException {
		
		getSqlMapClientTemplate().update("EDIBaplieInOutbound.deleteBaplieList",baplieDomain);
		
	}

}
