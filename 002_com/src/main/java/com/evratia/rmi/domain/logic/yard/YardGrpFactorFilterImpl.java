/*
 * Manages plan groups, and the plans under them, by forwarding each call to a
 * YardGrpFactorFilterDao and returning results unchanged. Group operations take a
 * YardGrpFactorFilterDomain, while updateCypPlan and updateCypPlanRenameFilter take a
 * YardGrpFactorDomain instead, so callers must build the matching type. The DAO is set through the
 * setter and kept in the one field every method reads, so it must be set before use. No method
 * catches exceptions, so the declared DataAccessException reaches the caller.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardGrpFactorFilterDao;
import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class YardGrpFactorFilterImpl implements YardGrpFactorFilterService {

    /**
     * This is the class's only state; every group and plan method goes through it.
     */
    private YardGrpFactorFilterDao yardGrpFactorFilterDao;

    /**
     * @param yardGrpFactorFilterDao the yardGrpFactorFilterDao to set
     */
    public void setYardGrpFactorFilterDao(YardGrpFactorFilterDao yardGrpFactorFilterDao) {
        this.yardGrpFactorFilterDao = yardGrpFactorFilterDao;
    }


    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardGrpFactorFilterService#getListCypPlanGroup
     * (com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain)
     */
    public ArrayList getListCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException {
        // The same filter domain is the query for both this group list and the single group read
        // below.
        return yardGrpFactorFilterDao.getListCypPlanGroup(yardGrpFactorFilterDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardGrpFactorFilterService#getCypPlanGroup
     * (com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain)
     */
    public YardGrpFactorFilterDomain getCypPlanGroup(
        YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException {
        return yardGrpFactorFilterDao.getCypPlanGroup(yardGrpFactorFilterDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardGrpFactorFilterService#insertCypPlanGroup
     * (com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain)
     */
    public void insertCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException {
        // Insert, update and delete of a group each make one DAO call; nothing here touches the
        // group's plans, so any cascade belongs to the DAO.
        yardGrpFactorFilterDao.insertCypPlanGroup(yardGrpFactorFilterDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardGrpFactorFilterService#updateCypPlanGroup
     * (com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain)
     */
    public void updateCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException {
        yardGrpFactorFilterDao.updateCypPlanGroup(yardGrpFactorFilterDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardGrpFactorFilterService#deleteCypPlanGroup
     * (com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain)
     */
    public void deleteCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException {
        yardGrpFactorFilterDao.deleteCypPlanGroup(yardGrpFactorFilterDomain);
    }


    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardGrpFactorFilterService#getListCypPlan
     * (com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain)
     */
    public ArrayList getListCypPlan(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException {
        // Plans are listed with the same filter type used for groups.
        return yardGrpFactorFilterDao.getListCypPlan(yardGrpFactorFilterDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardGrpFactorFilterService#updateCypPlan
     * (com.evratia.rmi.domain.yard.YardGrpFactorDomain)
     */
    public void updateCypPlan(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
        // This takes YardGrpFactorDomain, not the filter domain that listing and deleting plans
        // use.
        yardGrpFactorFilterDao.updateCypPlan(yardGrpFactorDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardGrpFactorFilterService#deleteCypPlan
     * (com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain)
     */
    public void deleteCypPlan(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException {
        // Deleting a plan uses the filter domain type, unlike updating one.
        yardGrpFactorFilterDao.deleteCypPlan(yardGrpFactorFilterDomain);
    }

    /**
     * This is the only method with no argument; it returns the DAO's user group list as a raw
     * ArrayList.
     */
    public ArrayList getUserGroup() throws DataAccessException {
        return yardGrpFactorFilterDao.getUserGroup();
    }

    /**
     * It takes the same argument type as updateCypPlan but makes a separate DAO call, and the DAO
     * decides which columns change.
     */
    public void updateCypPlanRenameFilter(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
        yardGrpFactorFilterDao.updateCypPlanRenameFilter(yardGrpFactorDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardGrpFactorFilterService#updateCypPlanAll
     * (com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain)
     */
    public void updateCypPlanAll(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException {
        // The filter domain goes whole to one DAO call, so any per-plan looping happens in the
        // DAO, not here.
        yardGrpFactorFilterDao.updateCypPlanAll(yardGrpFactorFilterDomain);
    }

}
