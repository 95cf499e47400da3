/*
 * Service that forwards each call unchanged to a CodeLocalDao injected through its setter, adding
 * no logic of its own.
 */
package com.evratia.domain.logic;

import com.evratia.dao.customs.CodeLocalDao;
import com.evratia.domain.customs.CodeLocalDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class CodeLocalImpl implements CodeLocalService {
    /**
     * Must be injected before any other method runs; until then every call throws
     * NullPointerException.
     */
    private CodeLocalDao codeLocalDao;

    public void setCodeLocalDao(CodeLocalDao codeLocalDao){
        this.codeLocalDao = codeLocalDao;
    }
    public ArrayList getListCodeLocal() throws DataAccessException{
        return codeLocalDao.getListCodeLocal();
    }
    public CodeLocalDomain getCodeLocal(CodeLocalDomain codeLocalDomain) throws DataAccessException{
        return codeLocalDao.getCodeLocal(codeLocalDomain);
    }
    public void updateCodeLocal(CodeLocalDomain codeLocalDomain) throws DataAccessException{
        codeLocalDao.updateCodeLocal(codeLocalDomain);
    }
}
