/*
 * Maps each container master operation onto one statement of the ContainerMaster iBATIS namespace
 * through the inherited SqlMapClientTemplate, passing the argument unchanged as the parameter
 * object. Reads cast the single row or list to the declared type, and writes run insert, update or
 * delete and return nothing. No state is kept between calls; this class opens no transaction, so
 * grouping several writes into one unit is up to the caller or the surrounding Spring
 * configuration.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerMasterDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * ContainerMasterDaoImpl Class
 * 
 */

public class ContainerMasterDaoImpl extends SqlMapClientDaoSupport implements ContainerMasterDao {
	
	public ArrayList<ContainerMasterDomain> getListCycContainer()
    throws DataAccessException {
    
		// Passes null as the parameter object, so selectListCycContainer runs without input; an
		// empty result gives an empty list, not null.
		return (ArrayList)getSqlMapClientTemplate().queryForList("ContainerMaster.selectListCycContainer",null);
    }
	
	public ContainerMasterDomain getCycContainer(ContainerMasterDomain containerMasterDomain) 
	throws DataAccessException {
	
		// The domain acts as the key: the statement reads the properties it needs from it, and
		// null comes back when no record matches.
		return (ContainerMasterDomain)
		getSqlMapClientTemplate().queryForObject("ContainerMaster.selectKeyCycContainer",containerMasterDomain);
	}

	/***
	 *  cyc_cntnr로 부터 Container Information 검색
	 */
	public ContainerMasterDomain getAllocationCycContainer(ContainerMasterDomain containerMasterDomain) 
	throws DataAccessException {
	
		// Same key-by-domain lookup as getCycContainer, against the allocation variant of the
		// statement.
		return (ContainerMasterDomain)
		getSqlMapClientTemplate().queryForObject("ContainerMaster.selectKeyAllocationCycContainer",containerMasterDomain);
	}
	
	
	/***
	 *  Max et_code, 존재하는 Position 
	 */
	public HashMap getMaxCycContainerPoint(ContainerMasterDomain containerMasterDomain) 
	throws DataAccessException {
	
		// One row comes back as a HashMap of column values, so callers read it by key rather than
		// through a domain.
		return (HashMap)
		getSqlMapClientTemplate().queryForObject("ContainerMaster.getMaxCycContainerPoint",containerMasterDomain);
	}
	
	/***
	 *  Max + 1 et_code
	 */
	public String getMaxPlusCycContainerPoint(String contNo) 
	throws DataAccessException {
	
		// The value comes back as a String; null means the statement found no row for the
		// container number.
		return (String)
		getSqlMapClientTemplate().queryForObject("ContainerMaster.getMaxPlusCycContainerPoint",contNo);
	}
	
	/***
	 *  Bill Point Check
	 */
	public String getBillPointCheck(HashMap hm) 
	throws DataAccessException {
	
		// The check result arrives as a String or null; what each value means is set by
		// selectBillPointCheck, not here.
		return (String)
		getSqlMapClientTemplate().queryForObject("ContainerMaster.selectBillPointCheck",hm);
	}
	
	/***
	 *  업데이트된 가장 최근의 Point를 가져옴...
	 */
	public ContainerMasterDomain getCycContainerMaxPoint(String contno) 
	throws DataAccessException {
	
		// Looks up by container number alone and maps the row to a ContainerMasterDomain, null
		// when none exists.
		return (ContainerMasterDomain)
		getSqlMapClientTemplate().queryForObject("ContainerMaster.selectCycContainerMaxPoint",contno);
	}

	public void insertCycContainer(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        // The object the template's insert returns is dropped; a database error such as a
        // constraint violation surfaces as a DataAccessException instead.
        getSqlMapClientTemplate().insert("ContainerMaster.insertCycContainer",containerMasterDomain);    
    }
	
	/***
	 * GATE Process중 컨테이너 번호를 임의로 바꾸는 것에 의해 발생된 Tab을 위한 Insert
	 * @param containerMasterDomain
	 * @throws DataAccessException
	 */
	public void insertCycContainerByContNoChange(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {

		// Runs a separate statement for rows created when the number is changed during gate
		// processing, with the same domain parameter as insertCycContainer.
		getSqlMapClientTemplate().insert("ContainerMaster.insertCycContainerByContNoChange",containerMasterDomain);    
	}
	 
	 /***
	  * Tml Out Process중 컨테이너 Data 중복 Insert Prevent를 위함
	  * @param containerMasterDomain
	  * @throws DataAccessException
	  */
	public void insertCycContainerByTmlOutIn(ContainerMasterDomain containerMasterDomain) 
	throws DataAccessException {
		getSqlMapClientTemplate().insert("ContainerMaster.insertCycContainerByTmlOutIn",containerMasterDomain);    
    }
	
	
    public void updateCycContainer(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        // The affected row count from update is discarded, so a call that matches no record
        // finishes without error; this holds for every update method in the class.
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContainer",containerMasterDomain);    
    }
    
    /***
	 *  OnChassis curSitu update
	 */
    public void updateCycContainerForOnChassis(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerForOnChassis",containerMasterDomain);    
    }
    
    /***
	 *  InStack curSitu update
	 */
    public void updateCycContainerForInStack(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerForInStack",containerMasterDomain);    
    }
    
    /***
	 *  1TimeShift curSitu Out Update
	 */
    public void updateCycContainerFor1TimeShiftOut(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerFor1TimeShiftOut",containerMasterDomain);    
    }
    
    /***
	 *  Loading curSitu Out Update
	 */
    public void updateCycContainerForLoadingOut(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerForLoadingOut",containerMasterDomain);    
    }
    
    /***
	 *  Tml Out for cyc_container Update
	 */
    public void updateCycContForTmlOut(ContainerMasterDomain contMasterDomain)
    throws DataAccessException {
    
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContForTmlOut",contMasterDomain);    
    }
    
    
    
    public void deleteCycContainer(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        // Removes whatever records the statement matches for the domain's properties; the count of
        // removed rows is not returned.
        getSqlMapClientTemplate().delete("ContainerMaster.deleteCycContainer",containerMasterDomain);    
    }
    
    public void updateCycContainerForCancelTmlOut(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        // Each cancel method runs its own named statement with the full domain; nothing here
        // checks that the step being cancelled took place first.
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerForCancelTmlOut", containerMasterDomain);    
    }
    
    public void updateCycContainerForCancelDeliveryTruckIn(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerForCancelDeliveryTruckIn", containerMasterDomain);    
    }
    
    public void updateCycContainerForCancelXrayCompTruckIn(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerForCancelXrayCompTruckIn", containerMasterDomain);    
    }
    
    public void updateCycContainerForCancelCurSitu(ContainerMasterDomain containerMasterDomain)
    throws DataAccessException {
    
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerForCancelCurSitu", containerMasterDomain);    
    }
    
    /**
	 * Gate Process중, Terminal ID를 Update
	 * 
	 * @param containerMasterDomain
	 * @throws DataAccessException
	 */
    public void updateCycContainerTerminalID(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
    
        // Runs only the terminal ID statement; the domain's other fields matter only if that
        // statement references them.
        getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerTerminalID",containerMasterDomain);    
    }
    
    /**
	 * Gate Process중, container정보 Update
	 * 
	 * @param cycCont
	 * @throws DataAccessException
	 */
	public void updateCycContainerByField(ContainerMasterDomain cycCont) throws DataAccessException {
		// Which fields change is fixed by updateCycContainerByField; the domain is passed through
		// unchanged.
		getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerByField",cycCont);    
	}
   
	 public String getCycContEditemp(ContainerMasterDomain cycCont) throws DataAccessException {
			// Reads a single String for the domain's record; null when no row matches.
			return (String) getSqlMapClientTemplate().queryForObject("ContainerMaster.selectCycContEditemp",cycCont);    
	 }
	    
	/**
	 * CheckList, noLoadIn, noDelivery, On/Off ImDg change Update
	 * 
	 * @param cycCont
	 * @throws DataAccessException
	 */
	public void updateCycContainerForCancel(ContainerMasterDomain cycCont) throws DataAccessException {
			getSqlMapClientTemplate().update("ContainerMaster.updateCycContainerForCancel", cycCont);
	}
}
