package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.MiyContListDao;
import com.evratia.rmi.domain.yard.MiyContListDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Reads and inserts for MIY order containers. Each method forwards to the DAO set by
 * setMiyContListDao without its own transaction, so a DataAccessException reaches the caller
 * unchanged.
 */
public class MiyContListImpl  implements MiyContListService{

	/**
	 * Movement In Yard list DAO
	 */
	private MiyContListDao miyContListDao;
	
	/**
	 * Movement In Yard list DAO
	 * @param miyContListDao the miyContListDao to set
	 */
	public void setMiyContListDao(MiyContListDao miyContListDao) {
		this.miyContListDao = miyContListDao;
	}	

	/**
	 * Unfiltered list. The overloads below narrow it by order number, by last date and time, or by
	 * both.
	 */
	public ArrayList<MiyContListDomain> getListMiyCont() throws DataAccessException {
		return miyContListDao.getListMiyCont();
	}
	
	/**
	 * Retrieve a miy container list(joborder)
	 * @param MIYOrderNo
	 * @return ArrayList<MiyContListDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MiyContListDomain> getListMiyContJobOrder(String MIYOrderNo) throws DataAccessException {
		return miyContListDao.getListMiyContJobOrder(MIYOrderNo);
	}
	
	/**
	 * Retrieve a miy container list
	 * @param MIYOrderNo
	 * @return ArrayList<MiyContListDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MiyContListDomain> getListMiyCont(String MIYOrderNo) throws DataAccessException {
		return miyContListDao.getListMiyCont(MIYOrderNo);
	}
	
	/**
	 * Retrieve a miy container list
	 * @param MIYOrderNo
	 * @param lastdate
	 * @param lasttime
	 * @return ArrayList<MiyContListDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MiyContListDomain> getListMiyCont(String MIYOrderNo,String lastdate,String lasttime) throws DataAccessException {
		return miyContListDao.getListMiyCont(MIYOrderNo,lastdate,lasttime);
	}
	
	/**
	 * Retrieve a miy container list
	 * @param lastdate
	 * @param lasttime
	 * @return ArrayList<MiyContListDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MiyContListDomain> getListMiyCont(String lastdate,String lasttime) throws DataAccessException {
		return miyContListDao.getListMiyCont(lastdate,lasttime);
	}
	
	/**
	 * Create for a miy container list
	 * @param miyContListDomain
	 * @throws DataAccessException
	 */
	public void insertMiyCont(MiyContListDomain miyContListDomain) throws DataAccessException {
		miyContListDao.insertMiyCont(miyContListDomain);
	}

	/**
	 * Retrieve a miy order list 컨테이너 갯수 by 선사
	 * 
	 *  @return HashMap<String,HashMap<String,String>> 
	 * @throws DataAccessException
	 */
	public HashMap<String, HashMap<String, String>> getCymOlistCount() throws DataAccessException {
		// Nested maps keyed by strings, giving container counts per shipping line as the doc above
		// states.
		return miyContListDao.getCymOlistCount();
	}
	
	public ArrayList<MiyContListDomain> getSearchWorkStatus(String MIYOrderNo, String workStatus) throws DataAccessException {
		return miyContListDao.getSearchWorkStatus(MIYOrderNo, workStatus);
	}
	
	/**
	 * Job order rows for one order, narrowed to one container number.
	 */
	public ArrayList<MiyContListDomain> getListMiyContJobOrderImport(String MIYOrderNo, String contNo)
			throws DataAccessException {
		return miyContListDao.getListMiyContJobOrderImport(MIYOrderNo, contNo);
	}
	
	/**
	 * Finds the order container that matches one yard plan container record.
	 */
	public MiyContListDomain getMiyOrderContainer(YardPlanContInfoDomain domain) throws DataAccessException
	{
		return miyContListDao.getMiyOrderContainer(domain);
	}
}
