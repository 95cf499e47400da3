package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.MiyContListDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contract for MIY container lists. The DataAccessException in the tags is unchecked, so
 * implementations may throw it without declaring it.
 */
public interface MiyContListService {
	/**
	 * Retrieve a miy container list 
	 * @return ArrayList<MiyContListDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MiyContListDomain> getListMiyCont() ;
	
	/**
	 * Retrieve a miy container list(joborder)
	 * @param MIYOrderNo
	 * @return ArrayList<MiyContListDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MiyContListDomain> getListMiyContJobOrder(String MIYOrderNo);
	
	/**
	 * Retrieve a miy container list 
	 * @param MIYOrderNo
	 * @return ArrayList<MiyContListDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MiyContListDomain> getListMiyCont(String MIYOrderNo);
	/**
	 * Retrieve a miy container list 
	 * @param MIYOrderNo
	 * @param lastdate
	 * @param lasttime
	 * @return ArrayList<MiyContListDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MiyContListDomain> getListMiyCont(String MIYOrderNo,String lastdate,String lasttime);
	/**
	 * Retrieve a miy container list
	 * @param lastdate
	 * @param lasttime
	 * @return ArrayList<MiyContListDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MiyContListDomain> getListMiyCont(String lastdate,String lasttime) ;
	/**
	 * Create for a miy container list
	 * @param miyContListDomain
	 * @throws DataAccessException
	 */
	public void insertMiyCont(MiyContListDomain miyContListDomain) ;
	
	/**
	 * Retrieve a miy order list 컨테이너 갯수 by 선사
	 * 
	 *  @return HashMap<String,HashMap<String,String>> 
	 * @throws DataAccessException
	 */
	public HashMap<String, HashMap<String, String>> getCymOlistCount() ;
	
	/**
	 * Retrieve a miy container list by work status
	 * @param MIYOrderNo
	 * @param workStatus
	 * @return ArrayList<MiyContListDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MiyContListDomain> getSearchWorkStatus(String MIYOrderNo, String workStatus);
	
	/**
	 * Same job order lookup as above, narrowed by container number.
	 */
	public ArrayList<MiyContListDomain> getListMiyContJobOrderImport(String MIYOrderNo, String contNo);
	
	/**
	 * Returns the single order container for the given yard plan container info.
	 */
	public MiyContListDomain getMiyOrderContainer(YardPlanContInfoDomain domain) ;
}
