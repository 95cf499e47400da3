/*
 * Serves yard bay data by passing every call to a YardBayDao, and adds logic only in three readers
 * that turn DAO lists into lookup maps. The DAO comes in through the setter and is kept in the one
 * field that all methods read, so the setter must run before any other call; otherwise the first
 * use throws NullPointerException. getListCdyYardBay() keys bays by their block-bay name, while
 * getRowMappingInfo and getReverseMappingInfo load the same row mapping list and index it in
 * opposite directions. The declared Spring DataAccessException is unchecked and no method catches
 * it, so DAO failures reach the caller unchanged.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardBayDao;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardRowMappingDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class YardBayImpl implements YardBayService{
    
    /**
     * This is the only dependency and the only state; it changes only through the setter, so
     * nothing is kept between calls.
     */
    private YardBayDao yardBayDao;
    
    /**
     * @param yardBayDao the yardBayDao to set
     */
    public void setYardBayDao(YardBayDao yardBayDao) {
        this.yardBayDao = yardBayDao;
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#getListCdyYardBay()
     */
    public HashMap<String, YardBayDomain> getListCdyYardBay() throws DataAccessException {
        // An empty DAO list gives an empty map, not null.
        HashMap<String, YardBayDomain> bayInfoMap = new HashMap<String, YardBayDomain>();
        ArrayList<YardBayDomain> bayList = yardBayDao.getListCdyYardBay();
        
        // A HashMap keeps one value per key, so when two bays share a block-bay name the one later
        // in DAO order replaces the earlier; two rows both named X01 leave only the second in the
        // map.
        for (YardBayDomain bayDomain : bayList) {
            bayInfoMap.put(bayDomain.getYardBlockBayName(), bayDomain);
        }
        
        return bayInfoMap;
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#getListCdyYardBay(java.lang.String)
     */
    public ArrayList getListCdyYardBay(String blockCode) throws DataAccessException {
        // The DAO's list is returned as is, with no copy made here.
        return yardBayDao.getListCdyYardBay(blockCode);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#getListCdyYardBay(java.lang.String, int, int)
     */
    public ArrayList getListCdyYardBay(String blockCode, int fromBayNo, int toBayNo) throws DataAccessException {
        // Both bounds go straight through, so whether fromBayNo and toBayNo are inclusive, or may
        // come in reverse order, is decided by the DAO.
        return yardBayDao.getListCdyYardBay(blockCode, fromBayNo, toBayNo);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#getListCdyYardBay(java.lang.String[])
     */
    public ArrayList getListCdyYardBay(String[] selectionBlockBays) throws DataAccessException {
        // The array is handed over unchecked, so a null or empty selection is the DAO's case to
        // handle.
        return yardBayDao.getListCdyYardBay(selectionBlockBays);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#getCdyYardBay(java.lang.String, int)
     */
    public YardBayDomain getCdyYardBay(String blockCode, int bayNumber) throws DataAccessException {
        return yardBayDao.getCdyYardBay(blockCode, bayNumber);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#insertCdyYardBay(com.evratia.rmi.domain.yard.YardBayDomain)
     */
    public void insertCdyYardBay(YardBayDomain yardBayDomain) throws DataAccessException {
        yardBayDao.insertCdyYardBay(yardBayDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#updateCdyYardBay(com.evratia.rmi.domain.yard.YardBayDomain)
     */
    public void updateCdyYardBay(YardBayDomain yardBayDomain) throws DataAccessException {
        // All four update variants take the same domain object, so the caller chooses which
        // columns change by choosing the method, not by filling different fields.
        yardBayDao.updateCdyYardBay(yardBayDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#updateCdyYardBayTierDefault(com.evratia.rmi.domain.yard.YardBayDomain)
     */
    public void updateCdyYardBayTierDefault(YardBayDomain yardBayDomain) throws DataAccessException {
        yardBayDao.updateCdyYardBayTierDefault(yardBayDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#updateCdyYardBayRowTier(com.evratia.rmi.domain.yard.YardBayDomain)
     */
    public void updateCdyYardBayRowTier(YardBayDomain yardBayDomain) throws DataAccessException {
        yardBayDao.updateCdyYardBayRowTier(yardBayDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#updateCdyYardBayAll(com.evratia.rmi.domain.yard.YardBayDomain)
     */
    public void updateCdyYardBayAll(YardBayDomain yardBayDomain) throws DataAccessException {
        yardBayDao.updateCdyYardBayAll(yardBayDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#deleteCdyYardBay(com.evratia.rmi.domain.yard.YardBayDomain)
     */
    public void deleteCdyYardBay(YardBayDomain yardBayDomain) throws DataAccessException {
        yardBayDao.deleteCdyYardBay(yardBayDomain);
    }
    
    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#getListBayListByLaneCode(com.evratia.rmi.domain.yard.YardBayDomain)
     */
    public ArrayList<YardBayDomain> getListBayListByLaneCode(YardBayDomain yardBayDomain) throws DataAccessException {
        return yardBayDao.getListBayListByLaneCode(yardBayDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#getListBayListByLaneCodeRL(com.evratia.rmi.domain.yard.YardBayDomain)
     */
    public ArrayList<YardBayDomain> getListBayListByLaneCodeRL(YardBayDomain yardBayDomain) throws DataAccessException {
        return yardBayDao.getListBayListByLaneCodeRL(yardBayDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#getRowMappingInfo()
     */
    public HashMap<String, String> getRowMappingInfo() throws DataAccessException {
        // Forward direction: the row code is the key and the map code is the value.
        HashMap<String, String> mapping = new HashMap<String, String>();
        ArrayList<YardRowMappingDomain> ary = yardBayDao.getRowMappingInfo();
        
        for (YardRowMappingDomain domain : ary) {
            mapping.put(domain.getRowCode(), domain.getMapCode());
        }
        return mapping;
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayService#getReverseMappingInfo()
     */
    public HashMap<String, String> getReverseMappingInfo() throws DataAccessException {
        // This runs the same DAO query as getRowMappingInfo again instead of reusing that result.
        HashMap<String, String> mapping = new HashMap<String, String>();
        ArrayList<YardRowMappingDomain> ary = yardBayDao.getRowMappingInfo();
        
        for (YardRowMappingDomain domain : ary) {
            // Key and value are swapped, so shared map codes collapse: if rows A and B both map to
            // 1, the forward map holds A=1 and B=1, but this map holds only 1=B, the last one
            // read.
            mapping.put(domain.getMapCode(), domain.getRowCode());
        }
        
        return mapping;
    }
}
