/*
 * Reads and writes reefer history records by passing a ReeferHistoryDomain to named statements in
 * the ReeferHistory namespace of Spring's SqlMapClientTemplate. Each method makes one template
 * call and keeps no state besides the injected SqlMapClient. SQL errors come back as Spring's
 * unchecked DataAccessException.
 */
package com.evratia.dao.reefer;

import com.evratia.domain.reefer.ReeferHistoryDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ReeferHistoryDaoImpl extends SqlMapClientDaoSupport implements ReeferHistoryDao {
    /**
     * CyrHistory 객체 List 조회
     */
    @SuppressWarnings("unchecked")
    public ArrayList<ReeferHistoryDomain> getListCyrHistory() throws DataAccessException {
        // The parameter is null, so selectListCyrHistory must take no input. The cast to a generic
        // ArrayList is unchecked, which is why the warning is suppressed.
        return (ArrayList<ReeferHistoryDomain>)getSqlMapClientTemplate().queryForList("ReeferHistory.selectListCyrHistory", null);
    }

    /**
     * CyrHistory 객체 한건 조회
     */
    public ReeferHistoryDomain getCyrHistory(ReeferHistoryDomain reeferHistoryDomain) throws DataAccessException {
        // Returns null when no row matches the key fields set on the given domain.
        return (ReeferHistoryDomain)getSqlMapClientTemplate().queryForObject("ReeferHistory.selectKeyCyrHistory", reeferHistoryDomain);
    }

    /**
     * CyrHistory 객체 입력
     */
    public void insertCyrHistory(ReeferHistoryDomain reeferHistoryDomain) throws DataAccessException {
        getSqlMapClientTemplate().insert("ReeferHistory.insertCyrHistory", reeferHistoryDomain);
    }

    /**
     * Cont_No 변경시 Cyr_History 입력
     */
    public void insertCyrHistoryByContNoChange(ReeferHistoryDomain reeferHistoryDomain) throws DataAccessException {
        // Runs its own statement, separate from insertCyrHistory, with the same domain type as
        // input.
        getSqlMapClientTemplate().insert("ReeferHistory.insertCyrHistoryByContNoChange", reeferHistoryDomain);
    }

    /**
     * CyrHistory 객체 수정
     */
    public void updateCyrHistory(ReeferHistoryDomain reeferHistoryDomain) throws DataAccessException {
        getSqlMapClientTemplate().update("ReeferHistory.updateCyrHistory", reeferHistoryDomain);
    }

    /**
     * CyrHistory 객체 삭제
     */
    public void deleteCyrHistory(ReeferHistoryDomain reeferHistoryDomain) throws DataAccessException {
        getSqlMapClientTemplate().delete("ReeferHistory.deleteCyrHistory", reeferHistoryDomain);
    }
    
    /**
     * 모든 Cyr_History 삭제.
     */
    public void deleteCyrHistoryAllContNo(ReeferHistoryDomain subDomain) throws DataAccessException {
        // Runs a separate statement from deleteCyrHistory. Which rows are removed is decided in
        // that statement's SQL from the fields set on subDomain.
        getSqlMapClientTemplate().delete("ReeferHistory.deleteCyrHistoryAllContNo", subDomain);
    }
}
