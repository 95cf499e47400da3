/*
 * Unit-of-measure service that passes each list, insert, update, delete and combo call straight to
 * UOMDao, with no extra logic or transaction.
 */
package com.evratia.mr.service;

import com.evratia.mr.dao.UOMDao;
import com.evratia.mr.domain.UOMDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class UOMImpl implements UOMService{
	/**
	 * Set by setUomDao; every method uses it, so it must be injected before first use.
	 */
	private UOMDao uomDao;

	/**
	 * uomDao 설정.. spring injection <br>
	 * 
	 * @param uomDao uomDao
	 */
	public void setUomDao(UOMDao uomDao) {
		this.uomDao = uomDao;
	}

	public ArrayList<UOMDomain> getListUOM() {
		return uomDao.getListUOM();
	}

	public void insertUOM(UOMDomain uom) {
		uomDao.insertUOM(uom);
	}

	public void updateUOM(UOMDomain uom) {
		uomDao.updateUOM(uom);
	}

	public void deleteUOM(UOMDomain uom) {
		uomDao.deleteUOM(uom);
	}

	public ArrayList<HashMap> getUOMCombo() {
		return uomDao.getUOMCombo();
	}
}
