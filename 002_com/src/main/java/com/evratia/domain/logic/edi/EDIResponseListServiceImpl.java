/*
 * Passes the filter map unchanged to the injected DAO and returns its list; the DAO must be set
 * through the setter before the query runs.
 */
package com.evratia.domain.logic.edi;

import com.evratia.dao.edi.EDIResponseListDao;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class EDIResponseListServiceImpl implements EDIResponseListService {

	private EDIResponseListDao ediResponseListDao;

	public void setEdiResponseListDao(EDIResponseListDao ediResponseListDao) {
		this.ediResponseListDao = ediResponseListDao;
	}

	@Override
	public ArrayList getListEDIResponseList(HashMap hm) throws DataAccessException {

		return ediResponseListDao.getListEDIReponseList(hm);
	}


}
