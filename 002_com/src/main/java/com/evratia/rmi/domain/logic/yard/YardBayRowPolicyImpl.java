/*
 * Passes bay row policy reads and writes straight to a YardBayRowPolicyDao kept in one field, and
 * adds no logic of its own. The setter must be called first, because each method dereferences that
 * field. Unlike most services here, no method declares DataAccessException, but nothing is caught
 * either, so runtime exceptions from the DAO still propagate.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardBayRowPolicyDao;
import com.evratia.rmi.domain.yard.YardBayRowPolicyDomain;

import java.util.ArrayList;

public class YardBayRowPolicyImpl implements YardBayRowPolicyService {

    private YardBayRowPolicyDao yardBayRowPolicyDao;

    /**
     * @param yardBayRowPolicyDao the yardBayRowPolicyDao to set
     */
    public void setYardBayRowPolicyDao(YardBayRowPolicyDao yardBayRowPolicyDao) {
        this.yardBayRowPolicyDao = yardBayRowPolicyDao;
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayRowPolicyService#getListCypBayRowPolicy
     * (com.evratia.rmi.domain.yard.YardBayRowPolicyDomain)
     */
    public ArrayList<YardBayRowPolicyDomain> getListCypBayRowPolicy(YardBayRowPolicyDomain yardBayRowPolicyDomain) {
        // The same domain type serves as the query filter and as the element type of the result,
        // and the DAO's list is returned without a copy.
        return yardBayRowPolicyDao.getListCypBayRowPolicy(yardBayRowPolicyDomain);
    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayRowPolicyService#insertCypBayRowPolicy
     * (com.evratia.rmi.domain.yard.YardBayRowPolicyDomain)
     */
    public void insertCypBayRowPolicy(YardBayRowPolicyDomain yardBayRowPolicyDomain) {
        yardBayRowPolicyDao.insertCypBayRowPolicy(yardBayRowPolicyDomain);

    }

    /* (non-Javadoc)
     * @see com.evratia.rmi.domain.logic.yard.YardBayRowPolicyService#updateCypBayRowPolicy
     * (com.evratia.rmi.domain.yard.YardBayRowPolicyDomain)
     */
    public void updateCypBayRowPolicy(YardBayRowPolicyDomain yardBayRowPolicyDomain) {
        yardBayRowPolicyDao.updateCypBayRowPolicy(yardBayRowPolicyDomain);
    }
}
