package com.evratia.dao.container;

import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.MultiDataCorrectionDomainVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * ContainerInquiryDao Class
 */
public interface ContainerInquiryDao {
    
		
	/**
	 * Looks up one container's inquiry record by the conditions in the map and returns null when
	 * no row matches. No exception is declared here, but DataAccessException is unchecked and may
	 * still be thrown.
	 */
	public ContainerInquiryDomainVO getContainerInfo(HashMap<?, ?> hashMap);
	
	/**
	 * check of container No exist in yard
	 */	
	
	public ContainerInquiryDomainVO isYardContExist(String contNo);
	/**
	 * Container Inquiry에서 일반적이지 않은 Container을 확인 위해 Baplie Data가 있는지 Check
	 * @contNo. 컨테이너 No.
	 */	
	public ContainerInquiryDomainVO getBaplieInfo(String contNo);
	
	/**
	 * Container Inquiry에서 일반적이지 않은 Container을 확인 위해 cll Data가 있는지 Check
	 * @contNo. 컨테이너 No.
	 */
	public ContainerInquiryDomainVO getCllInfo(String contNo);
	
	/**
	 * Container Inquiry에서 일반적이지 않은 Container을 확인 위해 preadvice Data가 있는지Check
	 * @contNo. 컨테이너 No.
	 */
	public ContainerInquiryDomainVO getPreAdviceInfo(String contNo);
	
	/**
	 * Pre Hazard Container Data 조회
	 * @hashMap. 조회 조건
	 */
	public ArrayList<ContainerInquiryDomainVO> getPreHazaContData(HashMap<?, ?> hashMap);
	
	/**
	 * Yard Hazard Container Data 조회
	 * @hashMap. 조회 조건
	 */
	public ArrayList<ContainerInquiryDomainVO> getYardHazaContData(HashMap<?, ?> hashMap);
	
	/**
	 * nest tier Cont No를 조회 
	 * @contNo. 컨테이너 No.
	 */
	public String getNestCont(String contNo);

	/**
	 * Nest-tier lookup keyed by a map of conditions rather than a bare container number. Returns
	 * null when nothing matches.
	 */
	public String getNestContWidthCyyExist(HashMap hm);
	
	/***
	 * Ship Plan Data 를 조회 
	 * @param hashMap
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList<?> getListShipPlan(HashMap<?, ?> hashMap) throws DataAccessException;
	
	/***
	 * D/O Information 조회
	 * @param contDomain
	 * @return
	 * @throws DataAccessException
	 */
	public ContainerInquiryDomainVO getDoInfo(ContainerInquiryDomainVO contDomain) throws DataAccessException;
	
	/***
	 * D/O Information 조회
	 * @param contDomain
	 * @return
	 * @throws DataAccessException
	 */
	public ContainerInquiryDomainVO getDoInfoPNC(ContainerInquiryDomainVO contDomain) throws DataAccessException;
	
	/***
	 * Container Working History 조회
	 * @param contDomain
	 * @return
	 * @throws DataAccessException
	 */
	public ContainerInquiryDomainVO getHisSistuation(ContainerInquiryDomainVO contDomain) throws DataAccessException;
	
	/***
	 * Reefer Container Temp 조회
	 * @param contDomain
	 * @return
	 * @throws DataAccessException
	 */
	public ContainerInquiryDomainVO getReeferTemp(ContainerInquiryDomainVO contDomain) throws DataAccessException;
	
	
	/**
	 * Returns the container point rows for the given conditions, or an empty list when none match.
	 */
	public ArrayList<?> getListContainerPoint(HashMap<?, ?> hashMap) throws DataAccessException;

	
	/**
	 * Returns a single row as a HashMap, or null when the container has no matching row.
	 */
	public HashMap<?, ?> getPreadviceGo(String cont) throws DataAccessException;
	
	/**
	 * Same contract as getPreadviceGo: one row map, or null.
	 */
	public HashMap<?, ?> getSpecialOverCheck(String cont) throws DataAccessException;
	
	/**
	 * Work Time을 계산
	 */	
	public HashMap<?, ?> getCalSteveWorkTime(HashMap<String, String> hashMap) throws DataAccessException;
	
	/**
	 * Container Inquiry List 조회
	 */	
	public ArrayList<MultiDataCorrectionDomainVO> getListContainer(HashMap<?, ?> hashMap) throws DataAccessException;
	
	/**
	 * Encode Data 조회
	 */	
	public String getEncodeLocation(HashMap<?, ?> hashMap) throws DataAccessException;
	
	/**
	 * Decode Data 조회
	 */	
	public String getDecodeLocation(HashMap<?, ?> hashMap) throws DataAccessException;
	
	/**
	 * Max Cyc VVD 조회
	 * @param contDomain
	 * @return ContainerInquiryDomainVO
	 * @throws DataAccessException
	 */
	public ContainerInquiryDomainVO getMaxCycVVD(ContainerInquiryDomainVO contDomain)	throws DataAccessException;
	
	/**
	 * Returns null when no row matches the key fields carried in contDomain.
	 */
	public ContainerInquiryDomainVO selectCyrMaster(ContainerInquiryDomainVO contDomain)	throws DataAccessException;
	
	/**
	 * Returns null when no row matches the key fields carried in contDomain.
	 */
	public ContainerInquiryDomainVO selectOperatorInfo(ContainerInquiryDomainVO contDomain)	throws DataAccessException;
	
	/**
	 * Raw list of rows for the container in contDomain, so element types are not checked at
	 * compile time.
	 */
	public ArrayList selectEDiReceiveDate(ContainerInquiryDomainVO contDomain)	throws DataAccessException;
	
	
}
