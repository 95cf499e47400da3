/*
 * Implements ContainerHoldDao over named statements in the HoldFunction namespace, reached through
 * the inherited SqlMapClientTemplate. Plain queries cast the template's list or single object to
 * the declared type. Writes pass a ContainerHoldDomain or a HashMap as the statement parameter.
 * Insert and update of a hold first stamp its set and release date and time with the current
 * moment. The fun* methods and getContainerHoldStatus ignore the template's return value and read
 * the result back from the parameter map or domain object after the call.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerHoldDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ContainerHoldDaoImpl extends SqlMapClientDaoSupport implements ContainerHoldDao {

	/**
	 * Contno 조건으로 Hold 정보 조회
	 * @param hm
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList<?> getListContNoWidthHold(HashMap<?, ?> hm)throws DataAccessException{
		// The raw map is handed to the statement unchanged; these four list queries differ only in
		// the statement they run.
		return  (ArrayList<?>) getSqlMapClientTemplate().queryForList( "HoldFunction.selectContNoWidthHold", hm);
	}
	public ArrayList<?> getListMfcContWidthHold(HashMap<?, ?> hm)throws DataAccessException{
		return  (ArrayList<?>) getSqlMapClientTemplate().queryForList( "HoldFunction.selectMfcContWidthHold", hm);
	}
	public ArrayList<?> getListNullVesselOfBillContWidthHold(HashMap<?, ?> hm)throws DataAccessException{
		return  (ArrayList<?>) getSqlMapClientTemplate().queryForList( "HoldFunction.selectNullVesselOfBillContWidthHold", hm);
	}
	public ArrayList<?> getListExistVesselOfBillContWidthHold(HashMap<?, ?> hm)throws DataAccessException{
		return  (ArrayList<?>) getSqlMapClientTemplate().queryForList( "HoldFunction.selectExistVesselOfBillContWidthHold", hm);
	}
	
    /**
     * Container Hold 목록을 조회한다.
     * @param containerHoldDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<?> getListContHold(ContainerHoldDomain containerHoldDomain)throws DataAccessException{
		return  (ArrayList<?>) getSqlMapClientTemplate().queryForList( "HoldFunction.selectContHold", containerHoldDomain);
    }
    
    public ArrayList<?> getListContHoldPNC(ContainerHoldDomain containerHoldDomain)throws DataAccessException{
    	return  (ArrayList<?>) getSqlMapClientTemplate().queryForList( "HoldFunction.selectContHoldPNC", containerHoldDomain);
    }
    
    
	public ArrayList getListContHoldInfoByContInquiry(ContainerInquiryDomainVO contDomain)throws DataAccessException{
		// Returns a raw ArrayList, so elements come back untyped and callers must cast them.
		return (ArrayList) getSqlMapClientTemplate().queryForList( "HoldFunction.selectHoldInfoByContInquiry", contDomain);		
	}
    
    public ArrayList getListContHoldCustByContInquiry(ContainerInquiryDomainVO contDomainm)throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList( "HoldFunction.selectHoldInfoCustByContInquiry", contDomainm);
    }
    
    /**
     * Hold그룹 코드에 따른 OPR구분 조회
     * @param containerHoldDomain
     * @return String
     * @throws DataAccessException
     */
    public String getHoldGroupCodeOrder(ContainerHoldDomain containerHoldDomain)throws DataAccessException{
    	// Returns null when no row matches; the single column is cast to String.
    	return (String) getSqlMapClientTemplate().queryForObject("HoldFunction.selectHoldGroupCodeOrder", containerHoldDomain);
    }
    
    public void insertCycHold(ContainerHoldDomain containerHoldDomain) throws DataAccessException{
    	// Set and release date and time are all overwritten with the current moment, replacing any
    	// caller values in the passed object.
    	containerHoldDomain.setSetDate(Integer.toString(DateTimeUtil.getDay()));
    	containerHoldDomain.setSetTime(DateTimeUtil.getTimeStr());
    	containerHoldDomain.setRelDate(Integer.toString(DateTimeUtil.getDay()));
    	containerHoldDomain.setRelTime(DateTimeUtil.getTimeStr());
    	getSqlMapClientTemplate().insert( "HoldFunction.insertCdcHold", containerHoldDomain);
    }
    
    public void updateCycHold(ContainerHoldDomain containerHoldDomain) throws DataAccessException{
    	// Stamps the same four fields as insertCycHold before updating, so an update also rewrites
    	// the set and release times to now.
    	containerHoldDomain.setSetDate(Integer.toString(DateTimeUtil.getDay()));
    	containerHoldDomain.setSetTime(DateTimeUtil.getTimeStr());
    	containerHoldDomain.setRelDate(Integer.toString(DateTimeUtil.getDay()));
    	containerHoldDomain.setRelTime(DateTimeUtil.getTimeStr());
    	getSqlMapClientTemplate().update( "HoldFunction.updateCdcHold", containerHoldDomain);
    }
    
    public void deleteCycHold(ContainerHoldDomain containerHoldDomain) throws DataAccessException{
    	getSqlMapClientTemplate().delete( "HoldFunction.deleteCycHold", containerHoldDomain);
    }
    
    public void deleteBieShipperInf(ContainerHoldDomain containerHoldDomain) throws DataAccessException{
    	getSqlMapClientTemplate().delete( "HoldFunction.deleteBieShipperInf", containerHoldDomain);
    }
    
    /**
     * FUNCTION Select
     * @param hm
     * @return String
     * @throws DataAccessException
     */
    public String getContainerHoldStatus(HashMap hm) throws DataAccessException{
    	// Seeding result with an empty string means the method returns "" rather than null if the
    	// statement does not write that entry back. The caller's map is changed in place.
    	hm.put("result", "");
    	
    	// The template's return value is discarded; the answer comes only from the map.
    	getSqlMapClientTemplate().queryForObject( "HoldFunction.funContainerHold", hm);
    	return (String)hm.get("result");
	}

    public ArrayList getListHoldEmptyInYard(HashMap arg, String map)throws DataAccessException{
    	// The statement id comes from the caller in map, so any list statement can be run with arg
    	// as its parameter.
    	return (ArrayList) getSqlMapClientTemplate().queryForList(map, arg);
	}
    
    public void updateInYardCycHold(ContainerHoldDomain holdDomain) throws DataAccessException{
    	getSqlMapClientTemplate().update( "HoldFunction.updateInYardCycHold", holdDomain);
    }
    
    public void deleteInYardCycHold(ContainerHoldDomain holdDomain) throws DataAccessException{
    	getSqlMapClientTemplate().delete( "HoldFunction.deleteInYardCycHold", holdDomain);
    }
    
    public String funBillItemRate(HashMap<String, String> hm) throws DataAccessException{
    	// Unlike getContainerHoldStatus, result is not seeded first, so hm.get returns null unless
    	// the statement writes that entry.
    	getSqlMapClientTemplate().queryForObject( "HoldFunction.funBillItemRate", hm);
    	return hm.get("result");
    }
    
    public String funBillItemRateOve(HashMap<String, String> hm) throws DataAccessException{
    	getSqlMapClientTemplate().queryForObject( "HoldFunction.funBillItemRateOve", hm);
    	return hm.get("result");
    }
    public String funRTNOverDay(ContainerHoldDomain holdDomain) throws DataAccessException{
    	// The answer is read from the domain object's result property after the call, so
    	// holdDomain serves as both input and output.
    	getSqlMapClientTemplate().queryForObject( "HoldFunction.funRTNOverDay", holdDomain);
    	return holdDomain.getResult();
    }
    public String funBillShipperHold(ContainerHoldDomain holdDomain) throws DataAccessException{
    	getSqlMapClientTemplate().queryForObject( "HoldFunction.funBillShipperHold", holdDomain);
    	return holdDomain.getResult();
    }
    
    public String funHoldDataInsert(ContainerHoldDomain holdDomain) throws DataAccessException{
    	getSqlMapClientTemplate().queryForObject( "HoldFunction.funHoldDataInsert", holdDomain);
    	return holdDomain.getResult();
    }
    
    public int getHoldOverDay (ContainerHoldDomain containerHoldDomain) throws DataAccessException{
    	// Unboxing the Integer to int throws NullPointerException if the statement yields no row.
    	return (Integer) getSqlMapClientTemplate().queryForObject( "HoldFunction.selectOverDay", containerHoldDomain);
    }
    
    public ContainerHoldDomain getCycHold(ContainerHoldDomain holdDomain) throws DataAccessException{
    	return (ContainerHoldDomain) getSqlMapClientTemplate().queryForObject( "HoldFunction.selectCycHold1",  holdDomain);
    }
    
    public String checkDuplicationCycHold(ContainerHoldDomain holdDomain) throws DataAccessException{
    	// Returns the statement's single String column, or null when no row matches.
    	return (String) getSqlMapClientTemplate().queryForObject( "HoldFunction.checkDuplicationCycHold",  holdDomain);
    }

	@Override
	public List searchHoldList(HashMap requestMap) throws DataAccessException {
		// Returns the template's list as is, without the ArrayList cast the other list methods
		// use.
		return getSqlMapClientTemplate().queryForList( "HoldFunction.searchHoldList", requestMap);
	}
	
	public boolean checkBilRtnFlag(HashMap requestMap) throws DataAccessException {
		boolean isExist = false;
		
		@SuppressWarnings("unchecked")
		ArrayList<ContainerHoldDomain> result = (ArrayList<ContainerHoldDomain>)getSqlMapClientTemplate().queryForList("HoldFunction.checkBilRtnFlag", requestMap);
		// A null or empty list gives false and any row gives true; only whether rows exist
		// matters, not what they hold.
		if(result == null || result.size() == 0)
			isExist = false;
		else
			isExist = true;
		
		return isExist;
	}
	
	public void updateBilRtnFlag(HashMap requestMap) throws DataAccessException {
    	// The raw request map is the statement parameter both here and in insertBilRtnFlag.
    	getSqlMapClientTemplate().update( "HoldFunction.updateBilRtnFlag", requestMap);
	}

	public void insertBilRtnFlag(HashMap requestMap) throws DataAccessException {
    	getSqlMapClientTemplate().insert( "HoldFunction.insertBilRtnFlag", requestMap);
	}
	
}
