package com.evratia.dao.container;

import com.evratia.domain.container.ContainerHoldDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Hold data access. Several methods return a value that the SQL statement writes back into the
 * argument under result, rather than the query's own return value.
 */
public interface ContainerHoldDao {

	/**
	 * Contno 조건으로 Hold 정보 조회
	 * @param hm
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList<?> getListContNoWidthHold(HashMap<?, ?> hm)throws DataAccessException;
	/**
	 * MFC전용 
	 * @param hm
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList<?> getListMfcContWidthHold(HashMap<?, ?> hm)throws DataAccessException;
	
	public ArrayList<?> getListNullVesselOfBillContWidthHold(HashMap<?, ?> hm)throws DataAccessException;
	
	public ArrayList<?> getListExistVesselOfBillContWidthHold(HashMap<?, ?> hm)throws DataAccessException;
	
    /**
     * Container Hold 목록을 조회한다.
     * @param containerHoldDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<?> getListContHold(ContainerHoldDomain containerHoldDomain)throws DataAccessException;
    /**
     * PNC 체크
     * @param containerHoldDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<?> getListContHoldPNC(ContainerHoldDomain containerHoldDomain)throws DataAccessException;
    
    
    /**
     * Container Hold 정보 조회(Container Inquiry 이용)
     * @param contDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<?> getListContHoldInfoByContInquiry(ContainerInquiryDomainVO contDomain)throws DataAccessException;
    
    /**
     * Container Hold Cust조회(Container Inquiry 이용)
     * @param contDomainm
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<?> getListContHoldCustByContInquiry(ContainerInquiryDomainVO contDomainm)throws DataAccessException;
    
    /**
     * Hold그룹 코드에 따른 OPR구분 조회
     * @param containerHoldDomain
     * @return String
     * @throws DataAccessException
     */
    public String getHoldGroupCodeOrder(ContainerHoldDomain containerHoldDomain)throws DataAccessException;
    
    /**
     * 컨테이너 Hold 정보 등록
     * @param containerHoldDomain
     * @throws DataAccessException
     */
    public void insertCycHold(ContainerHoldDomain containerHoldDomain) throws DataAccessException;
    
    /**
     * 컨테이너 Hold 정보 수정
     * @param containerHoldDomain
     * @throws DataAccessException
     */
    public void updateCycHold(ContainerHoldDomain containerHoldDomain) throws DataAccessException;
    
    /**
     * 컨테이너 Hold 정보 삭제
     * @param containerHoldDomain
     * @throws DataAccessException
     */
    public void deleteCycHold(ContainerHoldDomain containerHoldDomain) throws DataAccessException;
    
    public void deleteBieShipperInf(ContainerHoldDomain containerHoldDomain) throws DataAccessException;

	/**
	 * Function Select
	 * @param hm
	 * @return String
	 * @throws DataAccessException
	 */
	public String getContainerHoldStatus(HashMap hm) throws DataAccessException;

	
	/**
	 * map is the id of the statement to run and arg is its parameters, so the caller picks the
	 * query.
	 */
	public ArrayList getListHoldEmptyInYard(HashMap arg, String map)throws DataAccessException;
	
	public void updateInYardCycHold(ContainerHoldDomain holdDomain) throws DataAccessException;
	
	public void deleteInYardCycHold(ContainerHoldDomain holdDomain) throws DataAccessException;
	
	// Hold Data Insert Logic Function 
	public String funBillItemRate(HashMap<String, String> hm) throws DataAccessException;
	/**
	 * Reads back the map's result entry, which the statement fills. The map is changed by the
	 * call.
	 */
	public String funBillItemRateOve(HashMap<String, String> hm) throws DataAccessException;
	/**
	 * This and the next two return the passed domain's result field after the call, so the domain
	 * serves as both input and output.
	 */
	public String funRTNOverDay(ContainerHoldDomain holdDomain) throws DataAccessException;
	public String funBillShipperHold(ContainerHoldDomain holdDomain) throws DataAccessException;
	public String funHoldDataInsert(ContainerHoldDomain holdDomain) throws DataAccessException;
	
	/**
	 * Primitive int: a null query result throws NullPointerException when unboxed.
	 */
	public int getHoldOverDay(ContainerHoldDomain containerHoldDomain)throws DataAccessException;
	/**
     * Container Hold 정보 조회
     * @param holdDomain
     * @return ContainerHoldDomain
     * @throws DataAccessException
     */
    public ContainerHoldDomain getCycHold(ContainerHoldDomain holdDomain) throws DataAccessException;
    
    /**
     * Returns the single value the query yields, or null when it yields no row.
     */
    public String checkDuplicationCycHold(ContainerHoldDomain holdDomain) throws DataAccessException;
    
	public List searchHoldList(HashMap requestMap)throws DataAccessException;

	/**
	 * True when the query returns at least one row.
	 */
	public boolean checkBilRtnFlag(HashMap requestMap) throws DataAccessException;
	/**
	 * BIL_RTN_FLAG 업데이트 하기.
	 * @param requestMap
	 * @throws DataAccessException
	 */
	public void updateBilRtnFlag(HashMap requestMap) throws DataAccessException;
	
	/**
	 * Insert counterpart of updateBilRtnFlag. checkBilRtnFlag reports whether a matching row
	 * already exists.
	 */
	public void insertBilRtnFlag(HashMap requestMap) throws DataAccessException;
	
}
