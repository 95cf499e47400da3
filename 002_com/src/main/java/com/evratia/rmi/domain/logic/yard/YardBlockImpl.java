/*
 * Gives access to yard block data, yard map and area lists, saved yard map layouts, virtual blocks
 * and machine heap-zone settings. Each method forwards its arguments to one matching YardBlockDao
 * method and returns the result untouched. The DAO is set through the setter and stored in the one
 * field every method reads, so the setter has to run before any other call. No method catches or
 * wraps exceptions, so DataAccessException from the DAO reaches the caller as is.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardBlockDao;
import com.evratia.rmi.domain.yard.YardBlockDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class YardBlockImpl implements YardBlockService {

    /**
     * Set through setYardBlockDao; no other state is kept between calls.
     */
    private YardBlockDao yardBlockDao;

    /**
     * @param yardBlockDao the yardBlockDao to set
     */
    public void setYardBlockDao(YardBlockDao yardBlockDao) {
        this.yardBlockDao = yardBlockDao;
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBlockService#getListCdyYardBlock()
     */
    public ArrayList getListCdyYardBlock() throws DataAccessException {
        return yardBlockDao.getListCdyYardBlock();
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBlockService#getListForYardMap()
     */
    public ArrayList getListForYardMap() throws DataAccessException {
        // The no-argument and direction overloads call separate DAO methods, so any default
        // direction is chosen by the DAO, not here.
        return yardBlockDao.getListForYardMap();
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBlockService#getListForYardMap(java.lang.String)
     */
    public ArrayList getListForYardMap(String direction) throws DataAccessException {
        return yardBlockDao.getListForYardMap(direction);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBlockService#getListForYardArea()
     */
    public ArrayList getListForYardArea() throws DataAccessException {
        return yardBlockDao.getListForYardArea();
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBlockService#getListForYardArea(java.lang.String)
     */
    public ArrayList getListForYardArea(String direction) throws DataAccessException {
        // The direction string goes to the DAO unchecked, as in the yard map overload.
        return yardBlockDao.getListForYardArea(direction);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBlockService#getCdyYardBlock(java.lang.String)
     */
    public YardBlockDomain getCdyYardBlock(String blockCode) throws DataAccessException {
        // Whatever the DAO yields for an unknown block code, whether a null or an exception,
        // reaches the caller unchanged.
        return yardBlockDao.getCdyYardBlock(blockCode);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBlockService#insertCdyYardBlock(com.evratia.rmi.domain.yard.YardBlockDomain)
     */
    public void insertCdyYardBlock(YardBlockDomain yardBlockDomain) throws DataAccessException {
        yardBlockDao.insertCdyYardBlock(yardBlockDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBlockService#updateCdyYardBlock(com.evratia.rmi.domain.yard.YardBlockDomain)
     */
    public void updateCdyYardBlock(YardBlockDomain yardBlockDomain) throws DataAccessException {
        yardBlockDao.updateCdyYardBlock(yardBlockDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBlockService#deleteCdyYardBlock(com.evratia.rmi.domain.yard.YardBlockDomain)
     */
    public void deleteCdyYardBlock(YardBlockDomain yardBlockDomain) throws DataAccessException {
        yardBlockDao.deleteCdyYardBlock(yardBlockDomain);
    }

    /**
     * This list is typed as strings, unlike the raw lists the other readers return.
     */
    public ArrayList<String> getListBlockLane() throws DataAccessException {
        return yardBlockDao.getListBlockLane();
    }

    /**
     * Both this method and the user id variant take the whole domain object as the filter; the DAO
     * decides which of its fields are used.
     */
    public ArrayList getListForYardMapByFiltername(YardBlockDomain yardBlockDomain) throws DataAccessException {
        return yardBlockDao.getListForYardMapByFiltername(yardBlockDomain);
    }

    public ArrayList getListForYardMapByUserid(YardBlockDomain yardBlockDomain) throws DataAccessException {
        return yardBlockDao.getListForYardMapByUserid(yardBlockDomain);
    }


    /**
     * Filter Name 설정
     * @param yardBlockDomain
     * @throws DataAccessException
     */
    public void insertCdyYardmapLayout(YardBlockDomain yardBlockDomain) throws DataAccessException {
        // Insert and delete of a layout take the same domain type, so one filled object can be
        // reused for both.
        yardBlockDao.insertCdyYardmapLayout(yardBlockDomain);
    }

    /**
     * Filter Name 삭제
     * @param yardBlockDomain
     * @throws DataAccessException
     */
    public void deleteCdyYardmapLayout(YardBlockDomain yardBlockDomain) throws DataAccessException {
        yardBlockDao.deleteCdyYardmapLayout(yardBlockDomain);
    }

    /**
     * Returns a raw list, so callers must know the element type the DAO puts in it.
     */
    public ArrayList getListForVirtualBlock() throws DataAccessException {
        return yardBlockDao.getListForVirtualBlock();
    }

    /**
     * 장비에 할당된 이적지 목록 조회
     * @return
     * @throws DataAccessException
     */
    public ArrayList getListMachineAssignedHeapZone() throws DataAccessException {
        return yardBlockDao.getListMachineAssignedHeapZone();
    }

    /**
     * 이적지 장비 설정 DB 업데이트
     * @param yardBlockDomain
     * @throws DataAccessException
     */
    public void updateMachineHeapZone(YardBlockDomain yardBlockDomain) throws DataAccessException {
        yardBlockDao.updateMachineHeapZone(yardBlockDomain);
    }

    /**
     * These two methods declare no DataAccessException, but since that exception is unchecked, DAO
     * errors still propagate the same way.
     */
    public String getBlockUsageByBlock(String block) {
        return yardBlockDao.getBlockUsageByBlock(block);
    }

    public String getVirtualByBlock(String block) {
        return yardBlockDao.getVirtualByBlock(block);
    }

}
