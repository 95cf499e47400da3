package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.StackRuleDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * @Class Name : StackRuleDaoImpl.java
 * @Description : StackRuleDaoImpl Dao단 구현
 */
public class StackRuleDaoImpl extends SqlMapClientDaoSupport implements StackRuleDao {

    /**
     * 목록조회
     *
     * @param paramDomain StackRuleDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<StackRuleDomain> getListCypStackRule(StackRuleDomain paramDomain) throws DataAccessException {
        // The cast holds only while the template returns an ArrayList; any other List type would
        // throw ClassCastException here.
        return (ArrayList<StackRuleDomain>) getSqlMapClientTemplate().queryForList("StackRule.selectListCypStackRule", paramDomain);
    }

    /**
     * 팝업 조회
     *
     * @param paramDomain StackRuleDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<StackRuleDomain> getCypStackRule(StackRuleDomain paramDomain) throws DataAccessException {
        // Runs selectKeyCypStackRule, not the list statement above, yet still returns a list
        // rather than a single row.
        return (ArrayList<StackRuleDomain>) getSqlMapClientTemplate().queryForList("StackRule.selectKeyCypStackRule", paramDomain);
    }

    /**
     * 입력
     *
     * @param obj StackRuleDomain
     * @return void
     * @throws DataAccessException
     */
    public void insertCypStackRule(StackRuleDomain obj) throws DataAccessException {
        // DataAccessException is unchecked, so the throws clause adds nothing for callers of the
        // interface, which leaves it out.
        getSqlMapClientTemplate().insert("StackRule.insertCypStackRule", obj);
    }

    /**
     * 수정
     *
     * @param obj StackRuleDomain
     * @return void
     * @throws DataAccessException
     */
    public void updateCypStackRule(StackRuleDomain obj) throws DataAccessException {
        getSqlMapClientTemplate().update("StackRule.updateCypStackRule", obj);
    }

    /**
     * 삭제
     *
     * @param obj StackRuleDomain
     * @return void
     * @throws DataAccessException
     */
    public void deleteCypStackRule(StackRuleDomain obj) throws DataAccessException {
        // The statement id must match the mapping exactly; a mismatch fails only at runtime.
        getSqlMapClientTemplate().delete("StackRule.deleteCypStackRule", obj);
    }


}
