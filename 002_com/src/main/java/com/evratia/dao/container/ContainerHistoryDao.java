package com.evratia.dao.container;

import com.evratia.domain.container.ContainerHistoryDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Comment: 컨테이너 History Business Interface<br>
 */
public interface ContainerHistoryDao {    
     
	/**
	 * 컨테이너 상태 목록 조회
	 * @return ArrayList<ContainerHistoryDomain> 
	 */ 
	public ArrayList<ContainerHistoryDomain> getListCycHistory(); 
	
	/**
	 * 해당 컨테이너 상태 목록 조회
	 * @param contNo
	 * @param point
	 * @return ArrayList<ContainerHistoryDomain> 
	 */    
	public ArrayList<ContainerHistoryDomain> getListCycHistory(String contNo, double point);
	
	/**
	 * 컨테이너 상태 조회
	 * @param containerHistoryDomain
	 * @return ContainerHistoryDomain 
	 */      
	public ContainerHistoryDomain getCycHistory(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * History 순번 최대값 + 1 조회
	 * @param containerNo
	 * @param containerPoint
	 * @return int
	 */ 
	public int getMaxCycHistorySequence(String containerNo,double containerPoint);
	
	/**
	 * 컨테이너 최고상태 조회
	 * @param containerHistoryDomain
	 * @return ContainerHistoryDomain  
	 */     
	public ContainerHistoryDomain getMaxCycHistoryData(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * Method Name :  getKeyCycHistory
	 * 해당 컨테이너  History Data 키 조회
	 * @param ContainerHistoryDomain
	 * @return ContainerHistoryDomain
	 */
	public ContainerHistoryDomain getKeyCycHistory(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * Method Name :  getMaxCycHistoryStackingData
	 * 해당 컨테이너  Stacking History Data 조회
	 * @param ContainerHistoryDomain
	 * @return ContainerHistoryDomain
	 */
	public ContainerHistoryDomain getMaxCycHistoryStackingData(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * 컨테이너 상태 조회(current 자료만 추출)
	 * @param containerHistoryDomain
	 * @return ArrayList<ContainerHistoryDomain>
	 * @exception DataAccessException
	 */   
	public ArrayList<ContainerHistoryDomain> getListCycHistoryBySituCode(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * 컨테이너 상태 등록
	 * @param containerHistoryDomain
	 */    
	public void insertCycHistory(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * HGS변경시 History 변경 (데이터변경용)
	 * @param containerHistoryDomain
	 */ 
	public void insertCycHistoryByContNoChange(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * Method Name : insertCycHistoryBySelectMax
	 * 입출고이력데이터 변경시 최대SEQ+1 로 INSERT
	 * @param containerHistoryDomain 
	 */ 
	public void insertCycHistoryBySelectMax(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * 컨테이너 상태 변경
	 * @param containerHistoryDomain
	 */    
	public void updateCycHistory(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * 컨테이너 상태 삭제
	 * @param containerHistoryDomain
	 */    
	public void deleteCycHistory(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * 컨테이너 상태 삭제
	 * @param containerHistoryDomain
	 */    
	public void deleteCycHistoryByContNo(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * Updates the sequence of a history row. DataAccessException is unchecked, so declaring it
	 * does not force callers to catch it.
	 */
	public void updateCycHistorySeq(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException;
	
	/**
	 * Returns Integer rather than int, so callers get null when the query finds no row and must
	 * check before unboxing.
	 */
	public Integer getCycHisMaxSeqQYG(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException;
	
	/**
	 * Returns the rows of the selectCycHistTargetSituInfo query for the given domain. The list is
	 * empty, not null, when nothing matches.
	 */
	public ArrayList<ContainerHistoryDomain> getListselectCycHistTargetSituInfo(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException;
	
	/**
	 * Uses its own delete statement, separate from deleteCycHistory and deleteCycHistoryByContNo,
	 * so changing the cancel case leaves the other deletes untouched.
	 */
	public void deleteCycHistoryForCancel(ContainerHistoryDomain containerHistoryDomain);
}
