/*
 * Declares the yard block operations that YardBlockImpl carries out by forwarding each call to its
 * DAO. Most readers return a raw ArrayList, so callers must know the element type;
 * getListBlockLane is typed as strings and getCdyYardBlock returns a single YardBlockDomain.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardBlockDomain;

import java.util.ArrayList;

public interface YardBlockService {
    
    ArrayList getListCdyYardBlock();

    ArrayList getListForYardMap();
    
    ArrayList getListForYardMap(String direction);

    ArrayList getListForYardArea();

    ArrayList getListForYardArea(String direction);

    YardBlockDomain getCdyYardBlock(String blockCode);
    
    void insertCdyYardBlock(YardBlockDomain yardBlockDomain);
    
    void updateCdyYardBlock(YardBlockDomain yardBlockDomain);

    void deleteCdyYardBlock(YardBlockDomain yardBlockDomain);
    
    ArrayList<String> getListBlockLane();

    ArrayList getListForYardMapByFiltername(YardBlockDomain yardBlockDomain);
    
    ArrayList getListForYardMapByUserid(YardBlockDomain yardBlockDomain);
    
    void insertCdyYardmapLayout(YardBlockDomain yardBlockDomain);
    
    void deleteCdyYardmapLayout(YardBlockDomain yardBlockDomain);

    ArrayList getListForVirtualBlock();

    /**
     *  장비 block 설정
     * @return
     * @throws DataAccessException
     */
    ArrayList getListMachineAssignedHeapZone();

    /**
     * 이적지 장비 설정 DB 업데이트
     * @param yardBlockDomain
     * @throws DataAccessException
     */
    void updateMachineHeapZone(YardBlockDomain yardBlockDomain);

    /**
     * Both lookups return a single String for each block code, taken in the implementation
     * straight from the DAO.
     */
    String getBlockUsageByBlock(String block);

    String getVirtualByBlock(String block);
}
