/*
 * Manages COLDLT container records by passing each request unchanged to ColdltManagementDao, and
 * handles container ISO lookups and updates through ParticularISOContainerDao. No method opens a
 * transaction or checks its input. Any required order of calls, and any atomicity across several
 * calls, is left to the caller to arrange.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.dao.code.ParticularISOContainerDao;
import com.evratia.domain.code.CdsContainerDomain;
import com.evratia.rmi.dao.shiputility.ColdltManagementDao;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.ColdltManagementDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class ColdltManagementImpl implements ColdltManagementService {
	

	/*DAO*/
	private ColdltManagementDao coldltManagementDao;
	/**
	 * Both DAO setters must be called before use; a method whose DAO is left unset fails with
	 * NullPointerException.
	 */
	public void setColdltManagementDao(ColdltManagementDao coldltManagementDao) {
		this.coldltManagementDao = coldltManagementDao;
	}
	
	/*DAO*/
	private ParticularISOContainerDao particularISOContainerDao;
	public void setParticularISOContainerDao(ParticularISOContainerDao particularISOContainerDao) {
		this.particularISOContainerDao = particularISOContainerDao;
	}
	
	@Override
	public ArrayList<ColdltManagementDomain> getColdltManagementList(ColdltManagementDomain domain) {
		// Service names differ from the DAO names here (get versus select), which matters when
		// tracing a call to its query.
		return coldltManagementDao.selectListColdltManagement(domain);
	}

	@Override
	public ArrayList<CommonContainerMasterDomain> getColdltManagementListSummary(ColdltManagementDomain domain) {
		return coldltManagementDao.selectListColdltManagementSummary(domain);
	}

	@Override
	public int selectColdltParentCheck(ColdltManagementDomain domain) {
		// Returns the DAO's count as is; the service gives no meaning of its own to zero or larger
		// values.
		return coldltManagementDao.selectColdltParentCheck(domain);
	}

	@Override
	public void insertColdltParent(ColdltManagementDomain domain) {
		coldltManagementDao.insertColdltParent(domain);
	}
	
	@Override
	public void deleteEtvColdltCont(ColdltManagementDomain domain) {
		coldltManagementDao.deleteEtvColdltCont(domain);
	}
	
	@Override
	public void deleteEtvColdltContAll(ColdltManagementDomain domain) {
		coldltManagementDao.deleteEtvColdltContAll(domain);
	}
	
	@Override
	public int getColdltManagementCnt(ColdltManagementDomain domain) {
		return coldltManagementDao.selectColdltManagementCnt(domain);
	}

	@Override
	public void insertColdltManagement(ColdltManagementDomain domain) {
		coldltManagementDao.insertColdltManagement(domain);
	}

	@Override
	public void updateColdltManagement(ColdltManagementDomain domain) {
		coldltManagementDao.updateColdltManagement(domain);
	}

	@Override
	public ArrayList<ColdltManagementDomain> selectVslDuplicateCheck(ColdltManagementDomain domain) {
		return coldltManagementDao.selectVslDuplicateCheck(domain);
	}

	/**
	 * DataAccessException is unchecked, so this narrower throws clause still satisfies the
	 * interface's throws Exception.
	 */
	@Override
	public String getSysIsoFromIsoCode(CdsContainerDomain containerDomain) throws DataAccessException {
		return this.particularISOContainerDao.getSysIsoFromIsoCode(containerDomain);
	}

	@Override
	public void updateCdsContainerIso(CdsContainerDomain containerDomain) throws DataAccessException {
		this.particularISOContainerDao.updateCdsContainerIso(containerDomain);
	}
	

}
