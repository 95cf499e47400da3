/*
 * Implements StowageValidationService by passing each call's StowageDomain filter to
 * StowageValidationDao and returning the list the DAO gives back. The class holds no logic or
 * state beyond the DAO reference, so every check's rules live in the DAO. The DAO arrives through
 * a setter, so the object must be wired before first use.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.dao.ship.StowageValidationDao;
import com.evratia.rmi.domain.ship.StowageDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class StowageValidationImpl implements StowageValidationService {
    /**
     * Null until setStowageValidationDao runs, and any query made before then throws
     * NullPointerException.
     */
    private StowageValidationDao stowageValidationDao;
    
    public void setStowageValidationDao(StowageValidationDao stowageValidationDao) {
        this.stowageValidationDao = stowageValidationDao;
    }
    
    /**
     * DataAccessException is Spring's unchecked exception, so these throws clauses are allowed
     * although the interface methods declare none, and database failures pass straight through to
     * the caller.
     */
    public ArrayList<StowageDomain> getListStowage(StowageDomain stowageDomain) throws DataAccessException{
        return stowageValidationDao.getListStowage(stowageDomain);
    }

    /**
     * The BAPLIE's containers of the call at their stowage.
     */
    public ArrayList<StowageDomain> getListBaplie(StowageDomain stowageDomain) throws DataAccessException{
        return stowageValidationDao.getListBaplie(stowageDomain);
    }

    public ArrayList<StowageDomain> getHighCubicLimitByBayRow(StowageDomain stowageDomain) throws DataAccessException{
        return stowageValidationDao.getHighCubicLimitByBayRow(stowageDomain);
    }

    public ArrayList<StowageDomain> getStackingWeightByBayRow(StowageDomain stowageDomain) throws DataAccessException{
        return stowageValidationDao.getStackingWeightByBayRow(stowageDomain);
    }
    
    public ArrayList<StowageDomain> getVoidSpace(StowageDomain stowageDomain) throws DataAccessException{
        return stowageValidationDao.getVoidSpace(stowageDomain);
    }
    
    public ArrayList<StowageDomain> getReversedPortRotation(StowageDomain stowageDomain) throws DataAccessException{
        return stowageValidationDao.getReversedPortRotation(stowageDomain);
    }

    public ArrayList<StowageDomain> getInconsistentMovinsProperty(StowageDomain stowageDomain) throws DataAccessException{
        return stowageValidationDao.getInconsistentMovinsProperty(stowageDomain);
    }

    public ArrayList<StowageDomain> getReversedPlanSequence(StowageDomain stowageDomain) throws DataAccessException{
        return stowageValidationDao.getReversedPlanSequence(stowageDomain);
    }
    
    public ArrayList<StowageDomain> getInconsistentTwinTandem(StowageDomain stowageDomain) throws DataAccessException{
        return stowageValidationDao.getInconsistentTwinTandem(stowageDomain);
    }
    
    public ArrayList<StowageDomain> getDuplicatedPlanSequence(StowageDomain stowageDomain) throws DataAccessException{
        return stowageValidationDao.getDuplicatedPlanSequence(stowageDomain);
    }
}
