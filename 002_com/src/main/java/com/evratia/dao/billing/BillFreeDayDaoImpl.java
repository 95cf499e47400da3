/*
 * Reads and writes terminal free-day records through iBATIS mapped statements in the BillFreeDay
 * namespace. Each method passes the caller's BillFreeDayDomain unchanged as the statement
 * parameter. Reads return a list or a single object. Writes return nothing, so callers cannot see
 * how many rows changed.
 */
package com.evratia.dao.billing;

import com.evratia.domain.billing.BillFreeDayDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * BillFreeDayDao을 이용하여 query를 호출하기위한 DAO Template Pattern
 */
public class BillFreeDayDaoImpl extends SqlMapClientDaoSupport implements BillFreeDayDao {

	/**
	 * TB_CDS_TERMINAL 정보 가져오기
	 * @param billFreeDayDomain
	 * @return ArrayList<BillFreeDayDomain>
	 * */		
	public ArrayList<BillFreeDayDomain> getListCdsTerminal(BillFreeDayDomain billFreeDayDomain) throws DataAccessException {
		// The domain object's properties supply the filter values; a query with no matches yields
		// an empty list.
		return (ArrayList<BillFreeDayDomain>)getSqlMapClientTemplate().queryForList("BillFreeDay.selectListBicFreeday", billFreeDayDomain);
	}

	/**
	 * TB_CDS_TERMINAL 가져오기
	 * @param billFreeDayDomain
	 * @return BillFreeDayDomain
	 * */
	public BillFreeDayDomain getCdsTerminal(BillFreeDayDomain billFreeDayDomain) throws DataAccessException {
		// Returns null when no row matches the key values in the domain object.
		return (BillFreeDayDomain)getSqlMapClientTemplate().queryForObject("BillFreeDay.selectKeyCdsTerminal", billFreeDayDomain);
	}


	/**
	 * TB_CDS_TERMINAL 추가
	 * @param billFreeDayDomain
	 * */
	public void insertCdsTerminal(BillFreeDayDomain billFreeDayDomain) throws DataAccessException {
		// The insert's return value, such as any key it produces, is dropped.
		getSqlMapClientTemplate().insert("BillFreeDay.insertCdsTerminal", billFreeDayDomain);
	}

    /**
     * TB_CDS_TERMINAL 수정
     * @param billFreeDayDomain
     * */
    public void updateCdsTerminal(BillFreeDayDomain billFreeDayDomain) throws DataAccessException {
        getSqlMapClientTemplate().insert("BillFreeDay.updateCdsTerminal", billFreeDayDomain);
    }

	/**
	 * TB_CDS_TERMINAL 삭제
	 * @param billFreeDayDomain
	 * */
	public void deleteCdsTerminal(BillFreeDayDomain billFreeDayDomain) throws DataAccessException {
		// The number of deleted rows is dropped, so deleting a missing row looks the same as
		// success.
		getSqlMapClientTemplate().delete("BillFreeDay.deleteCdsTerminal", billFreeDayDomain);
	}			
}
