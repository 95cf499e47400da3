/*
 * Service layer for program and web menu records that passes each call unchanged to the injected
 * ProgramListDao and returns its result, with no checks, caching or transaction handling of its
 * own. Two lookups take a raw HashMap of parameters whose keys the DAO defines, while the rest
 * take or return a CdsProgramDomain.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.ProgramListDao;
import com.evratia.domain.code.CdsProgramDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class ProgramListImpl implements ProgramListService {
    
    /**
     * Must be set through setProgramListDao before use; calls made while it is null throw
     * NullPointerException.
     */
    private ProgramListDao programListDao;

    public void setProgramListDao(ProgramListDao programListDao) {
        this.programListDao = programListDao;
    }
	
    public ArrayList getListCdsProgramWeb() throws DataAccessException {
        return programListDao.getListCdsProgramWeb();
    }

    public ArrayList getListWebMenu(HashMap hm) throws DataAccessException {
        return programListDao.getListWebMenu(hm);
    }

    public CdsProgramDomain getCdsProgramWeb(CdsProgramDomain cdsProgramDomain) throws DataAccessException {
        return programListDao.getCdsProgramWeb(cdsProgramDomain);
    }

    public CdsProgramDomain getMenuInfoByMeneName(HashMap hm) throws DataAccessException {
        return programListDao.getMenuInfoByMeneName(hm);
    }

    public void insertCdsProgramWeb(CdsProgramDomain cdsProgramDomain) throws DataAccessException {
        programListDao.insertCdsProgramWeb(cdsProgramDomain);
    }

    public void updateCdsProgramWeb(CdsProgramDomain cdsProgramDomain) throws DataAccessException {
        programListDao.updateCdsProgramWeb(cdsProgramDomain);
    }

    public void deleteCdsProgramWeb(CdsProgramDomain cdsProgramDomain) throws DataAccessException {
        programListDao.deleteCdsProgramWeb(cdsProgramDomain);
    }

}
