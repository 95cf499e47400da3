/*
 * Exposes container searches, code lookups and remark updates by passing each call straight to the
 * injected SearchMultiContainerDao and returning its result unchanged. The class keeps no state
 * beyond that DAO and does no filtering, merging or transaction handling, so query behaviour and
 * what an update commits are set entirely by the DAO and its caller. setSearchMultiContainerDao
 * must run before any other method, since every one dereferences the field.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.dao.general.SearchMultiContainerDao;
import com.evratia.rmi.domain.general.SearchMultiContainerDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class SearchMultiContainerImpl implements SearchMultiContainerService{

    private SearchMultiContainerDao searchMultiContainerDao;

    public void setSearchMultiContainerDao(SearchMultiContainerDao searchMultiContainerDao){
        this.searchMultiContainerDao = searchMultiContainerDao;
	}

    /**
     * The four code lookups take no arguments. Every method from getShipChk on takes the search
     * domain as its only input and hands it to the DAO as it is, so any fields the query needs
     * must be set by the caller.
     */
    public ArrayList getCodeClass() throws DataAccessException{
        return searchMultiContainerDao.getCodeClass();
    }

    public ArrayList getCodeCommodity() throws DataAccessException{
        return searchMultiContainerDao.getCodeCommodity();
    }
    
    public ArrayList getCodeOperator() throws DataAccessException{
        return searchMultiContainerDao.getCodeOperator();
    }
    
    public ArrayList getCodeCaution() throws DataAccessException{
        return searchMultiContainerDao.getCodeCaution();
    }

    /**
     * Results are raw ArrayLists, so the element type is not checked at compile time and callers
     * must cast what they read.
     */
    public ArrayList getShipChk(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getShipChk(searchMultiContainerDomain);
    }

    public ArrayList getYardInVslChk(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getYardInVslChk(searchMultiContainerDomain);
    }

    public ArrayList getYardOutVslChk(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getYardOutVslChk(searchMultiContainerDomain);
    }

    public ArrayList getCLLChk(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getCLLChk(searchMultiContainerDomain);
    }

    /**
     * Each getData method maps to one DAO query of the same name; nothing here combines their
     * results, so choosing which ones to run is left to the caller.
     */
    public ArrayList getDataDisYard(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDataDisYard(searchMultiContainerDomain);
    }

    public ArrayList getDataLoadYard(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDataLoadYard(searchMultiContainerDomain);
    }

    public ArrayList getDataCLLYard(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDataCLLYard(searchMultiContainerDomain);
    }

    public ArrayList getDataOnlyShip(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDataOnlyShip(searchMultiContainerDomain);
    }

    public ArrayList getDataOnlyCLL(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDataOnlyCLL(searchMultiContainerDomain);
    }

    public ArrayList getDataOnlyInYard(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDataOnlyInYard(searchMultiContainerDomain);
    }

    public ArrayList getDataOnlyOutYard(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDataOnlyOutYard(searchMultiContainerDomain);
    }

    public ArrayList getDataYardSch(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDataYardSch(searchMultiContainerDomain);
    }
    
    /**
     * Each ...Like method is a separate DAO call from its plain counterpart, so a caller that
     * wants both result sets must invoke both.
     */
    public ArrayList getDataYardSchLike(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDataYardSchLike(searchMultiContainerDomain);
    }
    
    public ArrayList getCondYardSch(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getCondYardSch(searchMultiContainerDomain);
    }
    
    public ArrayList getDisBaplieSch(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDisBaplieSch(searchMultiContainerDomain);
    }
    
    public ArrayList getDisBaplieSchLike(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDisBaplieSchLike(searchMultiContainerDomain);
    }
    
    public ArrayList getLoadCLLSch(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getLoadCLLSch(searchMultiContainerDomain);        
    }
    
    public ArrayList getLoadCLLSchLike(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getLoadCLLSchLike(searchMultiContainerDomain);        
    }
    
    /**
     * The detail lookups return exactly what the DAO returns for the given domain; an empty list
     * is passed back as it is rather than turned into null or an error.
     */
    public ArrayList getYardSchDetail(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getYardSchDetail(searchMultiContainerDomain);        
    }
    
    public ArrayList getDisSchDetail(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getDisSchDetail(searchMultiContainerDomain);        
    }
    
    public ArrayList getLoadCompleteSchDetail(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getLoadCompleteSchDetail(searchMultiContainerDomain);        
    }
    
    public ArrayList getLoadNYSchDetail(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getLoadNYSchDetail(searchMultiContainerDomain);        
    }
    
    /**
     * Passes the DAO result through directly; no duplicate removal or counting happens in this
     * class.
     */
    public ArrayList getdupContList(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        return searchMultiContainerDao.getdupContList(searchMultiContainerDomain);
    }
    //cyc remark 처리
     public void updateCycRemark(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        searchMultiContainerDao.updateCycRemark(searchMultiContainerDomain);
    }
    //revised data 조회
    public ArrayList getRevisedData(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
    	return searchMultiContainerDao.getRevisedData(searchMultiContainerDomain);
    }
    //revised data 처리
    public void updateRevisedData(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException{
        searchMultiContainerDao.updateRevisedData(searchMultiContainerDomain);
    }

}
