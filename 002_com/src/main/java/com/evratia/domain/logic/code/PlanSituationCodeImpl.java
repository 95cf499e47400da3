/*
 * Service layer for plan situation code records that adds no logic of its own. Each service method
 * passes its argument unchanged to the injected PlanSituationCodeDao and returns whatever the DAO
 * returns, so validation, lookups and persistence behaviour all live in the DAO. The only state is
 * the DAO reference, which must be set through the setter before any call.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.PlanSituationCodeDao;
import com.evratia.domain.code.PlanSituationCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class PlanSituationCodeImpl implements PlanSituationCodeService {
    
    /**
     * Null until setPlanSituationCodeDao runs, so any service call made before then fails with a
     * NullPointerException.
     */
    private PlanSituationCodeDao planSituationCodeDao;

    public void setPlanSituationCodeDao(PlanSituationCodeDao planSituationCodeDao) {
        this.planSituationCodeDao = planSituationCodeDao;
    }
    
    public ArrayList getListCdyPsituation() throws DataAccessException {
        return planSituationCodeDao.getListCdyPsituation();
    }

    public PlanSituationCodeDomain getCdyPsituation(PlanSituationCodeDomain planSituationCodeDomain) throws DataAccessException {
        return planSituationCodeDao.getCdyPsituation(planSituationCodeDomain);
    }

    public void insertCdyPsituation(PlanSituationCodeDomain planSituationCodeDomain) throws DataAccessException {
        planSituationCodeDao.insertCdyPsituation(planSituationCodeDomain);
    }

    public void updateCdyPsituation(PlanSituationCodeDomain planSituationCodeDomain) throws DataAccessException {
        planSituationCodeDao.updateCdyPsituation(planSituationCodeDomain);
    }

    public void deleteCdyPsituation(PlanSituationCodeDomain planSituationCodeDomain) throws DataAccessException {
        planSituationCodeDao.deleteCdyPsituation(planSituationCodeDomain);
    }

}
