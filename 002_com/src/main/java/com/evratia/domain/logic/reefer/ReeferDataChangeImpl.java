/*
 * Hands the combined data-change insert and plug-in/out delete request straight to the injected
 * DAO, which must be set through the setter before the call.
 */
package com.evratia.domain.logic.reefer;

import com.evratia.dao.reefer.RefDataChangeDao;
import com.evratia.domain.reefer.ReeferDataChangeDomain;

import org.springframework.dao.DataAccessException;

/** 
 * ReeferDataChangeService 추상화된 메소드를 구현한 클래스<br/>
 * <br/>
 */
public class ReeferDataChangeImpl implements ReeferDataChangeService {

	private RefDataChangeDao refDataChangeDao;

	/**
	 * @param refDataChangeDao
	 * the refDataChangeDao to set
	 */
	public void setRefDataChangeDao(RefDataChangeDao refDataChangeDao) {
		this.refDataChangeDao = refDataChangeDao;
	}

	public void insert_CyrDataChange_DeleteCyrPlugInOut(
			ReeferDataChangeDomain reeferDataChangeDomain)
			throws DataAccessException {
		// Any DataAccessException from the DAO reaches the caller unchanged.
		refDataChangeDao.insert_CyrDataChange_DeleteCyrPlugInOut(reeferDataChangeDomain);
	}
}
