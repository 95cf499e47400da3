package com.evratia.domain.logic.reefer;

import com.evratia.dao.reefer.ReeferHistoryDao;
import com.evratia.domain.reefer.ReeferHistoryDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/** 
 * ReeferHistoryService 추상화된 메소드를 구현한 클래스<br/>
 * <br/>
 */
public class ReeferHistoryImpl implements ReeferHistoryService {
	
	/**
	 * Injected through the setter below. Each method passes its argument to the DAO unchanged and
	 * returns the DAO's result as is.
	 */
	private ReeferHistoryDao reeferHistoryDao;
	
	/**
	 * @param reeferHistoryDao
	 * the reeferHistoryDao to set
	 */
	public void setReeferHistoryDao(ReeferHistoryDao reeferHistoryDao) {
		this.reeferHistoryDao = reeferHistoryDao;
	}
	
	/**
	 * 냉동컨테이너 history 정보를 전부 가져옴
	 */
	public ArrayList getListCyrHistory() throws DataAccessException {
		return reeferHistoryDao.getListCyrHistory();
	}
	
	/**
	 * 냉동컨테이너 history정보 취득
	 * @param ReeferHistoryDomain
	 */
	public ReeferHistoryDomain getCyrHistory(ReeferHistoryDomain reeferHistoryDomain) throws DataAccessException {
		// DataAccessException is unchecked, so the DAO's failures reach the caller without being
		// wrapped.
		return reeferHistoryDao.getCyrHistory(reeferHistoryDomain);
	}
	
	/**
	 * 냉동 컨테이너 History 입력
	 * @param ReeferHistoryDomain
	 */
	public void insertCyrHistory( ReeferHistoryDomain reeferHistoryDomain ) throws DataAccessException {
		reeferHistoryDao.insertCyrHistory(reeferHistoryDomain);
		
	}
	
	/**
	 * 냉동 컨테이너 History 수정
	 * @param ReeferHistoryDomain
	 */
	public void updateCyrHistory( ReeferHistoryDomain reeferHistoryDomain ) throws DataAccessException {
		reeferHistoryDao.updateCyrHistory(reeferHistoryDomain);
		
	}
	
	/**
	 * 냉동 컨테이너 History 삭제
	 * @param ReeferHistoryDomain
	 */
	public void deleteCyrHistory( ReeferHistoryDomain reeferHistoryDomain ) throws DataAccessException {
		reeferHistoryDao.deleteCyrHistory(reeferHistoryDomain);
		
	}
	
	
}
