/*
 * Declares bay row policy data access: a list query filtered by the given YardBayRowPolicyDomain,
 * plus insert and update of one row.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardBayRowPolicyDomain;

import java.util.ArrayList;

/**
 * @Class Name : YardBayRowPolicyDao.java
 * @Description : YardBayRowPolicyDao Dao단 인터페이스
 */
public interface YardBayRowPolicyDao {

    public ArrayList<YardBayRowPolicyDomain> getListCypBayRowPolicy(YardBayRowPolicyDomain paramDomain);

    public void insertCypBayRowPolicy(YardBayRowPolicyDomain row);

    public void updateCypBayRowPolicy(YardBayRowPolicyDomain row);

}
