/*
 * Serves two BAPLIE container list queries, one for detail rows and one for summary rows, by
 * passing the given DataDomain straight to BaplieListDao and returning its list unchanged.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.dao.shiputility.BaplieListDao;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class BaplieListImpl implements BaplieListService {
	
    /* DAO */
    private BaplieListDao baplieListDao;
    
    /**
     * Must be called before either query; until then baplieListDao is null and both methods would
     * throw NullPointerException.
     */
    public void setBaplieListDao(BaplieListDao baplieListDao) {
        this.baplieListDao = baplieListDao;
    }
    
    
    @Override
    public ArrayList<EtvBaplieContDomain> getListEtvBaplieCont(DataDomain dataDomain) throws DataAccessException {
    	return this.baplieListDao.getListEtvBaplieCont(dataDomain);
    }

    @Override
    public ArrayList<CommonContainerMasterDomain> getListEtvBaplieContSummary(DataDomain dataDomain) throws DataAccessException {
    	return this.baplieListDao.getListEtvBaplieContSummary(dataDomain);
    }
}
