/*
 * Declares the Cyp bay operations that YardCypBayImpl forwards to its DAO: a full list, a single
 * lookup, insert, update, delete, and a list filtered by block code and block bay.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardCypBayDomain;

import java.util.ArrayList;

public interface YardCypBayService {

    ArrayList getListCypBay();   
 
    YardCypBayDomain getCypBay(YardCypBayDomain yardCypBayDomain);
    
    void insertCypBay(YardCypBayDomain yardCypBayDomain);    
    
    void updateCypBay(YardCypBayDomain yardCypBayDomain);
    
    void deleteCypBay(YardCypBayDomain yardCypBayDomain);
    
    ArrayList getCypBayListWhere(String blockCode,String blockBay);
}
