package com.evratia.domain.logic.reefer;

import com.evratia.domain.reefer.ReeferHistoryDomain;

import java.util.ArrayList;

/** 
 * ReeferHistory 처리를 위한 인터페이스<br/>
 * <br/>
 */
public interface ReeferHistoryService {
	
	/**
	 * 냉동컨테이너 history 정보를 전부 가져옴
	 */
	public ArrayList getListCyrHistory();
	
	/**
	 * 냉동컨테이너 history정보 취득
	 * @param ReeferHistoryDomain
	 */
	public ReeferHistoryDomain getCyrHistory( ReeferHistoryDomain reeferHistoryDomain );
	
	/**
	 * 냉동 컨테이너 History 입력
	 * @param ReeferHistoryDomain
	 */
	public void insertCyrHistory( ReeferHistoryDomain reeferHistoryDomain );
	
	/**
	 * 냉동 컨테이너 History 수정
	 * @param ReeferHistoryDomain
	 */
	public void updateCyrHistory( ReeferHistoryDomain reeferHistoryDomain );
	
	/**
	 * 냉동 컨테이너 History 삭제
	 * @param ReeferHistoryDomain
	 */
	public void deleteCyrHistory( ReeferHistoryDomain reeferHistoryDomain );
}
