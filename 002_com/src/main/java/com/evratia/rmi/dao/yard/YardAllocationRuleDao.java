/*
 * Declares allocation rule data access: one query returning matching YardAllocationRuleDomain
 * rows, plus insert and update, each taking the domain as the SQL parameter.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardAllocationRuleDomain;

import java.util.ArrayList;

/**
 * @Class Name : YardAllocationRuleDao.java
 * @Description : YardAllocationRuleDao Dao단 인터페이스
 */

public interface YardAllocationRuleDao {

    public ArrayList<YardAllocationRuleDomain> getCypAllocRule(YardAllocationRuleDomain paramDomain);

    public void insertCypAllocRule(YardAllocationRuleDomain obj);

    public void updateCypAllocRule(YardAllocationRuleDomain obj);

}
