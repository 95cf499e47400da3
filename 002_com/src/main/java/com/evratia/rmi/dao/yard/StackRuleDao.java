/*
 * Declares stack rule data access: list queries and insert, update and delete, each taking a
 * StackRuleDomain as the SQL parameter.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.StackRuleDomain;

import java.util.ArrayList;

/**
 * @Class Name : StackRuleDao.java
 * @Description : StackRuleDao Dao단 인터페이스
 */
public interface StackRuleDao {

    public ArrayList<StackRuleDomain> getListCypStackRule(StackRuleDomain paramDomain);

    /**
     * A keyed lookup that still returns a list, which may be empty.
     */
    public ArrayList<StackRuleDomain> getCypStackRule(StackRuleDomain paramDomain);

    public void insertCypStackRule(StackRuleDomain row);

    public void updateCypStackRule(StackRuleDomain row);

    public void deleteCypStackRule(StackRuleDomain row);
}
