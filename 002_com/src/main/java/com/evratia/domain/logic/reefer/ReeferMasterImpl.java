package com.evratia.domain.logic.reefer;

import com.evratia.dao.reefer.ReeferMasterDao;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.reefer.ReeferMasterDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/** 
 * ReeferMasterService 추상화된 메소드를 구현한 클래스<br/>
 * <br/>
 */
public class ReeferMasterImpl implements ReeferMasterService {

	/**
	 * Injected through the setter below. Every method delegates to it unchanged, and
	 * DataAccessException from the DAO reaches the caller.
	 */
	private ReeferMasterDao reeferMasterDao;
	
	/**
	 * @param reeferMasterDao
	 * the reeferMasterDao to set
	 */
	public void setReeferMasterDao(ReeferMasterDao reeferMasterDao) {
		this.reeferMasterDao = reeferMasterDao;
	}

	/**
	 * 냉동 컨테이너 Master정보를 전부 가져옴
	 */
	public ArrayList getListCyrMaster() throws DataAccessException {
		return reeferMasterDao.getListCyrMaster();
	}
	
	/**
	 * 냉동 컨테이너 Master 정보 취득
	 * @param ReeferMasterDomain
	 */
	public ReeferMasterDomain getCyrMaster(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
		return reeferMasterDao.getCyrMaster(reeferMasterDomain);
	}
	
	/**
	 * 컨테이너 번호와 위치로 냉동 컨테이너 Master count 취득
	 * @param contNo
	 * @param point
	 */
	public Integer countCyrMasterCont(String contNo, String point) throws DataAccessException {
		// Returns a boxed Integer from the DAO as is. A caller that unboxes it must handle the DAO
		// returning null.
		return reeferMasterDao.countCyrMasterCont(contNo,point);
	}
	
	/**
	 * 냉동 컨테이너 Master 입력
	 * @param ReeferMasterDomain
	 */
	public void insertCyrMaster(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
		reeferMasterDao.insertCyrMaster(reeferMasterDomain);		
	}
	
	/**
	 * 냉동 컨테이너 Master 수정
	 * @param ReeferMasterDomain
	 */
	public void updateCyrMaster( ReeferMasterDomain reeferMasterDomain ) throws DataAccessException {
		reeferMasterDao.updateCyrMaster(reeferMasterDomain);		
	}
	
	/**
	 * 냉동 컨테이너 Master 삭제
	 * @param ReeferMasterDomain
	 */
	public void deleteCyrMaster( ReeferMasterDomain reeferMasterDomain ) throws DataAccessException {
		reeferMasterDao.deleteCyrMaster(reeferMasterDomain);
	}

	/**
	 * Data Correct 시 냉동 컨테이너 Master 입력
	 * @param ContainerInquiryDomainVO
	 */
	public void insertCyrMasterFromDataCorrect(
			ContainerInquiryDomainVO containerInquiryDomainVO) {
		reeferMasterDao.insertCyrMasterFromDataCorrect(containerInquiryDomainVO);
	}

}
