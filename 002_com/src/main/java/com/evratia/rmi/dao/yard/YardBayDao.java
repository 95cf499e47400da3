package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardRowMappingDomain;

import java.util.ArrayList;

/**
 * @Class Name : YardBayDao.java
 * @Description : YardBayDao Dao단 인터페이스
 */
public interface YardBayDao {

    /**
     * Sends empty strings for block, bay range and selection, so nothing from the caller narrows
     * the query.
     */
    public ArrayList<YardBayDomain> getListCdyYardBay();

    /**
     * Both bounds reach the query as integers, while the other overloads send empty strings in
     * their place.
     */
    public ArrayList<YardBayDomain> getListCdyYardBay(String blockCode, int fromBayNo, int toBayNo);

    public ArrayList<YardBayDomain> getListCdyYardBay(String blockCode);

    /**
     * The whole array is passed under one key; each element is used as given, with no check here.
     */
    public ArrayList<YardBayDomain> getListCdyYardBay(String[] selectionBlockBays);

    /**
     * Returns null when no bay matches the block and bay number.
     */
    public YardBayDomain getCdyYardBay(String blockCode, int bayNo);

    public ArrayList<YardBayDomain> getListBayListByLaneCode(YardBayDomain obj);

    public ArrayList<YardBayDomain> getListBayListByLaneCodeRL(YardBayDomain obj);

    /**
     * Every update and delete below takes the same domain type; which fields matter is decided by
     * each mapped statement.
     */
    public void insertCdyYardBay(YardBayDomain row);

    /**
     * A null or empty bay name switches the implementation to the block-level update statement.
     */
    public void updateCdyYardBay(YardBayDomain row);

    /**
     * YardBay Tier 개수를 Default Layout으로 수정한다.
     *
     * @param paramDomain YardBayDomain
     * @return void
     */
    public void updateCdyYardBayTierDefault(YardBayDomain paramDomain);

    /**
     * YardBay Row, Tier 개수를 수정한다.
     *
     * @param paramDomain YardBayDomain
     * @return void
     */
    public void updateCdyYardBayRowTier(YardBayDomain paramDomain);

    /**
     * YardBay 전체 항목을 수정한다.
     *
     * @param paramDomain YardBayDomain
     * @return void
     */
    public void updateCdyYardBayAll(YardBayDomain paramDomain);

    public void deleteCdyYardBay(YardBayDomain row);

    /**
     * Row Mapping 정보를 조회하여 반환한다.
     *
     * @return ArrayList<YardRowMappingDomain>
     */
    public ArrayList<YardRowMappingDomain> getRowMappingInfo();
}
