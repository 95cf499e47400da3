/*
 * Declares the list, insert and update operations for bay row policies that YardBayRowPolicyImpl
 * forwards to its DAO; it declares no delete.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardBayRowPolicyDomain;

import java.util.ArrayList;

public interface YardBayRowPolicyService {
    ArrayList<YardBayRowPolicyDomain> getListCypBayRowPolicy(YardBayRowPolicyDomain yardBayRowPolicyDomain);
    
    void insertCypBayRowPolicy(YardBayRowPolicyDomain yardBayRowPolicyDomain);
    
    void updateCypBayRowPolicy(YardBayRowPolicyDomain yardBayRowPolicyDomain);
}
