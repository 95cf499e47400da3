/*
 * Runs one ReeferDataChange insert statement through Spring's SqlMapClientTemplate, with the
 * domain object as its parameter.
 */
package com.evratia.dao.reefer;

import com.evratia.domain.reefer.ReeferDataChangeDomain;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class RefDataChangeDaoImpl extends SqlMapClientDaoSupport implements RefDataChangeDao {
	public void insert_CyrDataChange_DeleteCyrPlugInOut(ReeferDataChangeDomain hm)
		throws DataAccessException {
	    // The object the insert returns is discarded.
	    getSqlMapClientTemplate().insert("ReeferDataChange.insert_CyrDataChange_DeleteCyrPlugInOut", hm);
	}
}
