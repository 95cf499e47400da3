/*
 * Declares the yard bay operations that YardBayImpl carries out: lookups by block, bay range,
 * selected block-bays or lane; several update variants; and the row mapping tables. The methods
 * declare no exceptions, which works because DataAccessException on the implementation is
 * unchecked.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardBayDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface YardBayService {
    
    /**
     * In YardBayImpl this map is keyed by block-bay name, and a later duplicate replaces an
     * earlier one.
     */
    HashMap<String, YardBayDomain> getListCdyYardBay();
    
    ArrayList getListCdyYardBay(String blockCode);
    
    ArrayList getListCdyYardBay(String blockCode, int fromBayNo, int toBayNo);

    ArrayList getListCdyYardBay(String[] selectionBlockBays);

    YardBayDomain getCdyYardBay(String blockCode, int bayNumber);
    
    void insertCdyYardBay(YardBayDomain yardBayDomain);
    
    void updateCdyYardBay(YardBayDomain yardBayDomain);
    
    void updateCdyYardBayTierDefault(YardBayDomain yardBayDomain);
    
    void updateCdyYardBayRowTier(YardBayDomain yardBayDomain);
    
    void updateCdyYardBayAll(YardBayDomain yardBayDomain);
    
    void deleteCdyYardBay(YardBayDomain yardBayDomain);
    
    ArrayList<YardBayDomain> getListBayListByLaneCode(YardBayDomain yardBayDomain);

    ArrayList<YardBayDomain> getListBayListByLaneCodeRL(YardBayDomain yardBayDomain);
    
    HashMap<String, String> getRowMappingInfo();
    
    /**
     * This is the inverse of getRowMappingInfo, keyed by map code.
     */
    HashMap<String, String> getReverseMappingInfo();
}
