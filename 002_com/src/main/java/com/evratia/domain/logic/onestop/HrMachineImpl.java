/*
 * Machine master-data service that passes a map string and an argument HashMap straight to
 * HrMachineDao for list, insert, update and delete. Nothing is checked or transformed here, so
 * results and errors come from the DAO.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.onestop.HrMachineDao;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class HrMachineImpl implements HrMachineService {
	/**
	 * Set through setHrMachineDao, which must run before any method is called.
	 */
	private HrMachineDao hrMachineDao;
	public void setHrMachineDao(HrMachineDao hrMachineDao) {
		this.hrMachineDao = hrMachineDao;
	}

	public ArrayList getListHrMachine(String map, HashMap arg) throws DataAccessException {
		return this.hrMachineDao.getListHrMachine(map,arg);
	}

	public void insHrMachine(String map, HashMap arg) throws DataAccessException {
		this.hrMachineDao.insHrMachine(map,arg);
		
	}

	public void upHrMachine(String map, HashMap arg) throws DataAccessException {
		this.hrMachineDao.upHrMachine(map, arg);
	}

	public void delHrMachine(String map, HashMap arg) throws DataAccessException {
		this.hrMachineDao.delHrMachine(map, arg);
	}
	
}
