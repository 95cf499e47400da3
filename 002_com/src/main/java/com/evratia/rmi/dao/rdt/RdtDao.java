package com.evratia.rmi.dao.rdt;

import com.evratia.rmi.domain.rdt.RdtDomain;
import com.evratia.rmi.domain.rdt.RdtRestackingDomain;
import com.evratia.rmi.domain.rdt.RdtRowMappDomain;

import java.util.ArrayList;

/**
 * rdt
 */
public interface RdtDao {
    /**
	 * rdt login user
	 * @param 
	 * @return user info
	 * @throws DataAccessException
	 */
	public RdtDomain selectRdtUser(RdtDomain rdtDomain) ;

	/**
	 * rdt 
	 * @param 
	 * @return list
	 * @throws DataAccessException
	 */
	public ArrayList<RdtRowMappDomain> getCdyMappingRowList();

	/**
	 * rdt 
	 * @param 
	 * @return list
	 * @throws DataAccessException
	 */
	public ArrayList<RdtRowMappDomain> getCdyYardNwrowList();

	/**
	 * machine 
	 * @param 
	 * @return ytinfo
	 * @throws DataAccessException
	 */
	public RdtDomain getMachine(RdtDomain rdtDomain);

	/**
	 * job Order Container 
	 * @param 
	 * @return container info
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getJobOrderContList(RdtDomain rdtDomain);
	/**
	 * getVirtualStacking 
	 * @param 
	 * @return container info
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getVirtualStacking(RdtDomain rdtDomain);

	/**
	 * This signature also appears in PncRdtDao. Neither interface extends the other, so a change
	 * to one is not reflected in the other.
	 */
	public ArrayList<RdtDomain> getJobRequestCont(RdtDomain rdtDomain);

	/**
	 * This method is declared only on RdtDao. Also, RdtDao's setRdtLogIn takes no reLogin
	 * argument, unlike PncRdtDao's, so an implementation of one interface does not satisfy the
	 * other.
	 */
	public ArrayList<RdtDomain> getCyyContinerList(RdtDomain rdtDomain);

	/**
	 * BayBoxData 
	 * @param 
	 * @return container info
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getBayBoxDataList(RdtDomain rdtDomain);

	/**
	 * block list
	 * @param 
	 * @return block list
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getBlockList(RdtDomain rdtDomain);

	/**
	 * bay list
	 * @param 
	 * @return bay list
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getBayList(RdtDomain rdtDomain);

	/**
	 * ytNo list
	 * @param 
	 * @return ytNo list
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getYtNoList(RdtDomain rdtDomain);

	/**
	 * machine 
	 * @param 
	 * @throws DataAccessException
	 */
	public void updateCdyMachinTposition(RdtDomain rdtDomain);

	/**
	 * machine off  
	 * @param 
	 * @throws DataAccessException
	 */
	public void updateCdyMachineOnOff(RdtDomain rdtDomain);

	/**
	 * job order  
	 * @param 
	 * @return result
	 * @throws DataAccessException
	 */
	public int updateGrade(RdtDomain rdtDomain);

	/**
	 * job order  
	 * @param 
	 * @throws DataAccessException
	 */
	public void updateJobOrderRotate(RdtDomain rdtDomain);

	/**
	 * login  
	 * @param 
	 * @throws DataAccessException
	 */
	public String setRdtLogIn(RdtDomain rdtDomain);

	/**
	 * logout  
	 * @param 
	 * @throws DataAccessException
	 */
	public String setRdtLogOut(RdtDomain rdtDomain);

	/**
	 * <Restacking ó¸®>
	 * <void>
	 */
	public String funRestacking( RdtRestackingDomain rdtRestackingDomain ) ;
	/**
	 * <Jobcomplete ó¸®>
	 * <void>
	 */
	public String funJobcomplete( RdtRestackingDomain rdtRestackingDomain ) ;
	/**
	 * <Swap YT ó¸®>
	 * <void>
	 */
	public String funSwapYT( RdtRestackingDomain rdtRestackingDomain ) ;
	/**
	 * <EmptySwap ó¸®>
	 * <void>
	 */
	public String funEmptySwap( RdtRestackingDomain rdtRestackingDomain ) ;
}
