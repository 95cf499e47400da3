/*
 * Fulfils BaplieListDao with two iBatis queries in the ShipUtilityBaplieList namespace. Each
 * passes the DataDomain straight through and casts the mapped rows to ArrayList. The two methods
 * share the filter type but not their results. The summary rows are typed as
 * CommonContainerMasterDomain rather than EtvBaplieContDomain, so its statement's result mapping
 * must produce that type.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BaplieListDaoImpl extends SqlMapClientDaoSupport implements BaplieListDao {

	public ArrayList<EtvBaplieContDomain> getListEtvBaplieCont(DataDomain domain) throws DataAccessException {
		return (ArrayList<EtvBaplieContDomain>) getSqlMapClientTemplate().queryForList("ShipUtilityBaplieList.selectEtvBaplieCont", domain);
	}
	
	public ArrayList<CommonContainerMasterDomain> getListEtvBaplieContSummary(DataDomain domain) throws DataAccessException {
		return (ArrayList<CommonContainerMasterDomain>) getSqlMapClientTemplate().queryForList("ShipUtilityBaplieList.selectEtvBaplieContSummary", domain);
	}

}
