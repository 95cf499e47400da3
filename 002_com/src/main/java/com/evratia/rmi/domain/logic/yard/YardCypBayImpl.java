/*
 * Forwards Cyp bay reads and writes one-to-one to a YardCypBayDao and adds no logic of its own.
 * The DAO is set by setYardCypBayDao and stored in the one field each method uses, so it must be
 * set before any other call. No method catches anything, so DataAccessException, an unchecked
 * Spring exception, passes straight to the caller.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardCypBayDao;
import com.evratia.rmi.domain.yard.YardCypBayDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class YardCypBayImpl implements YardCypBayService {

    private YardCypBayDao yardCypBayDao;
    /**
     * @param yardCypBayDao the yardCypBayDao to set
     */
    public void setYardCypBayDao(YardCypBayDao yardCypBayDao) {
        this.yardCypBayDao = yardCypBayDao;
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardCypBayService#getListCypBay()
     */
    public ArrayList getListCypBay() throws DataAccessException {
        // Returns the DAO's raw list as is, with no copy or filtering.
        return yardCypBayDao.getListCypBay();
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardCypBayService#getCypBay(com.evratia.rmi.domain.yard.YardCypBayDomain)
     */
    public YardCypBayDomain getCypBay(YardCypBayDomain yardCypBayDomain) throws DataAccessException {
        // The lookup key is a filled domain object, unlike getCypBayListWhere, which takes block
        // code and block bay as plain strings.
        return yardCypBayDao.getCypBay(yardCypBayDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardCypBayService#insertCypBay(com.evratia.rmi.domain.yard.YardCypBayDomain)
     */
    public void insertCypBay(YardCypBayDomain yardCypBayDomain) throws DataAccessException {
        yardCypBayDao.insertCypBay(yardCypBayDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardCypBayService#updateCypBay(com.evratia.rmi.domain.yard.YardCypBayDomain)
     */
    public void updateCypBay(YardCypBayDomain yardCypBayDomain) throws DataAccessException {
        // Insert, update and delete all take the whole domain object; the DAO decides which fields
        // identify the row.
        yardCypBayDao.updateCypBay(yardCypBayDomain);        
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardCypBayService#deleteCypBay(com.evratia.rmi.domain.yard.YardCypBayDomain)
     */
    public void deleteCypBay(YardCypBayDomain yardCypBayDomain) throws DataAccessException {
        yardCypBayDao.deleteCypBay(yardCypBayDomain);        
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardCypBayService#getCypBayListWhere(java.lang.String, java.lang.String)
     */
    public ArrayList getCypBayListWhere(String blockCode, String blockBay) throws DataAccessException {
        // Both strings go to the DAO unchanged; null or empty values are not checked here.
        return yardCypBayDao.getCypBayListWhere(blockCode, blockBay);
    }

}
