package com.evratia.dao.code;

import com.evratia.domain.code.CdsContainerDomain;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ParticularISOContainerDaoImpl  extends SqlMapClientDaoSupport implements ParticularISOContainerDao {

    /**
     * get system iso code
     * @param param
     * @throws DataAccessException
     */
	public String getSysIsoFromIsoCode(CdsContainerDomain param) throws DataAccessException {

		// Returns null when the ISO code has no matching row.
		return (String)getSqlMapClientTemplate().queryForObject("ParticularISOContainer.selectSysIsoFromIsoCode", param);
	}

	/**
	 * update container's iso code
	 * @param param
	 * @throws DataAccessException
	 */
	public void updateCdsContainerIso(CdsContainerDomain param) throws DataAccessException {

		getSqlMapClientTemplate().update("ParticularISOContainer.updateCdsContainerIso", param);
	}

	/**
	 * insert iso
	 * @param param
	 * @throws DataAccessException
	 */
	public void insertCdsContainer(CdsContainerDomain param) throws DataAccessException {

		getSqlMapClientTemplate().insert("ParticularISOContainer.insertCdsContainer", param);
	}

	/**
	 * intValue() assumes the count statement always returns a row. A null result would throw
	 * NullPointerException instead of reading as zero.
	 */
	public int getCountCdsContainer(CdsContainerDomain param) throws DataAccessException {
		
		return ((Integer)getSqlMapClientTemplate().queryForObject("ParticularISOContainer.selectCountCdsContainer",param)).intValue();
	}
	
}//end of class ParticularISOContainerDaoImpl
