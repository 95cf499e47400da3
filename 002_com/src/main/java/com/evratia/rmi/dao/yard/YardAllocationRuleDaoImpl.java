package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardAllocationRuleDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * @Class Name : YardAllocationRuleDaoImpl.java
 * @Description : YardAllocationRuleDaoImpl Dao단 구현
 */

public class YardAllocationRuleDaoImpl extends SqlMapClientDaoSupport implements YardAllocationRuleDao {

    /**
     * 리스트를 가져온다.
     *
     * @param paramDomain YardAllocationRuleDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardAllocationRuleDomain> getCypAllocRule(YardAllocationRuleDomain paramDomain) throws DataAccessException {

        // The cast holds only while the template returns an ArrayList; any other List type throws
        // ClassCastException.
        return (ArrayList<YardAllocationRuleDomain>) getSqlMapClientTemplate().queryForList("YardAllocationRule.selectListCypAllocRule", paramDomain);
    }

    /**
     * 입력한다.
     *
     * @param obj YardAllocationRuleDomain
     * @return void
     * @throws DataAccessException
     */
    public void insertCypAllocRule(YardAllocationRuleDomain obj) throws DataAccessException {
        // The statement id is checked only at runtime, so renaming it here or in the mapping alone
        // breaks the call.
        getSqlMapClientTemplate().insert("YardAllocationRule.insertCypAllocRule", obj);
    }

    /**
     * 수정한다.
     *
     * @param obj YardAllocationRuleDomain
     * @return void
     * @throws DataAccessException
     */
    public void updateCypAllocRule(YardAllocationRuleDomain obj) throws DataAccessException {
        getSqlMapClientTemplate().update("YardAllocationRule.updateCypAllocRule", obj);
    }

}
