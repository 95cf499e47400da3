package com.evratia.domain.logic.hazardous;

import com.evratia.dao.hazardous.HazardousMasterDao;
import com.evratia.domain.hazardous.DGMasterDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Pass-through service: every method calls the DAO directly with no checks, so null, duplicate and
 * missing-row handling is left to the DAO. DataAccessException is unchecked, so these throws
 * clauses compile although the interface declares none.
 */
public class HazardousMasterImpl implements HazardousMasterService {

	private HazardousMasterDao hazardousMasterDao;

	/**
	 * Must be set before any call, or every method throws NullPointerException.
	 */
	public void setHazardousMasterDao(HazardousMasterDao hazardousMasterDao) {
		this.hazardousMasterDao = hazardousMasterDao;
	}

	/**
	 * DG Master List를 lookup 하는 메소드
	 * 
	 * @return DG Master List
	 * @throws DataAccessException
	 */
	public ArrayList getListCyhMaster() throws DataAccessException {
		return hazardousMasterDao.getListCyhMaster();
	}

	/**
	 * DG Master를 lookup 하는 메소드
	 * 
	 * @return DG Master
	 * @throws DataAccessException
	 */
	public DGMasterDomain getCyhMaster(DGMasterDomain domain)
			throws DataAccessException {
		return hazardousMasterDao.getCyhMaster(domain);
	}

	/**
	 * DG Master를 저장하는 메소드
	 * 
	 * @param domain
	 * @throws DataAccessException
	 */
	@Override
	public void insertCyhMaster(DGMasterDomain domain)
			throws DataAccessException {
		hazardousMasterDao.insertCyhMaster(domain);
	}

	/**
	 * DG Master를 수정하는 메소드
	 * 
	 * @param domain
	 * @throws DataAccessException
	 */
	@Override
	public void updateCyhMaster(DGMasterDomain domain)
			throws DataAccessException {
		hazardousMasterDao.updateCyhMaster(domain);
	}

	/**
	 * DG Master를 삭제하는 메소드
	 * 
	 * @param domain
	 * @throws DataAccessException
	 */
	@Override
	public void deleteCyhMaster(DGMasterDomain domain)
			throws DataAccessException {
		hazardousMasterDao.deleteCyhMaster(domain);
	}
}
