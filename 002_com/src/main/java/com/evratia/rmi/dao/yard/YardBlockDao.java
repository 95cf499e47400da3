/*
 * Declares yard block data access: block lookups by code or number, map and area lists, per-user
 * or per-filter map layouts, virtual blocks and machine heap zones.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardBlockDomain;

import java.util.ArrayList;

/**
 * @Class Name : YardBlockDao.java
 * @Description : YardBlockDao Dao단 인터페이스
 */
public interface YardBlockDao {

    public ArrayList<YardBlockDomain> getListCdyYardBlock();

    public ArrayList<YardBlockDomain> getListForYardMap();

    /**
     * Only a direction equal to "LR" selects the LR statement; null or any other value runs the
     * same query as the no-argument version.
     */
    public ArrayList<YardBlockDomain> getListForYardMap(String direction);

    /**
     * Returns null when no row matches the block.
     */
    public String getVirtualByBlock(String block);

    public String getBlockUsageByBlock(String block);

    public ArrayList<YardBlockDomain> getListForYardArea();

    /**
     * Uses the same "LR" rule as getListForYardMap(String).
     */
    public ArrayList<YardBlockDomain> getListForYardArea(String direction);

    public YardBlockDomain getCdyYardBlock(String blockCode);

    /**
     * Looks a block up by its number instead of its code.
     */
    public YardBlockDomain getCdyYardBlockWithBnumber(int bnumber);

    public void insertCdyYardBlock(YardBlockDomain row);

    public void updateCdyYardBlock(YardBlockDomain row);

    public void deleteCdyYardBlock(YardBlockDomain row);

    public ArrayList<String> getListBlockLane();

    public ArrayList<YardBlockDomain> getListForYardMapByFiltername(YardBlockDomain row);

    public ArrayList<YardBlockDomain> getListForYardMapByUserid(YardBlockDomain row);

    public void insertCdyYardmapLayout(YardBlockDomain row);

    public void deleteCdyYardmapLayout(YardBlockDomain row);

    /**
     * Virtual Block 리스트를 가져온다.
     */
    public ArrayList<YardBlockDomain> getListForVirtualBlock();

    public ArrayList<YardBlockDomain> getListMachineAssignedHeapZone();

    public void updateMachineHeapZone(YardBlockDomain row);
}
