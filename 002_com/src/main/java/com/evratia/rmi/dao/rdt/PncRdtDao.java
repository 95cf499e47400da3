package com.evratia.rmi.dao.rdt;

import com.evratia.rmi.domain.rdt.RdtDomain;
import com.evratia.rmi.domain.rdt.RdtPncDomain;
import com.evratia.rmi.domain.rdt.RdtRestackingDomain;
import com.evratia.rmi.domain.rdt.RdtRowMappDomain;
import com.evratia.rmi.domain.yard.YardNWBayDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * rdt
 */
public interface PncRdtDao {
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
	 * Declared without a doc comment here. The implementation runs a list query, so the result is
	 * empty rather than null when nothing matches.
	 */
	public ArrayList<RdtDomain> getJobRequestCont(RdtDomain rdtDomain);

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

	public ArrayList<RdtPncDomain> getConSearch(RdtPncDomain rdtPncDomain);
	/**
	 * The raw map is passed straight to the statement. Its keys must match the parameter names the
	 * statement reads.
	 */
	public ArrayList<RdtPncDomain> getChangedOrderList(HashMap map);
	public ArrayList<RdtPncDomain> getOrderList(RdtPncDomain rdtPncDomain);
	public ArrayList<RdtPncDomain> getRdtBlockBay (RdtPncDomain rdtPncDomain);

	/**
	 * bay list
	 * @param
	 * @return bay list
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getBayList(RdtDomain rdtDomain);

	/**
	 * machine work time
	 * @param
	 * @return work time
	 * @throws DataAccessException
	 */
	public HashMap<String, String> getMachineWorkTime(RdtDomain rdtDomain);

	/**
	 * machine work operation
	 * @param
	 * @return operation list
	 * @throws DataAccessException
	 */
	public ArrayList<HashMap> getMachineOperation(HashMap<String, String> work);

	/**
	 * Returns a single value, or null when no row matches.
	 */
	public String getMachinePosition(RdtDomain rdtDomain);
	public String getCyyContPlocation(RdtPncDomain rdtPncDomain);

	/**
	 * job Order get Block Usage
	 * @param
	 * @return block usage
	 * @throws DataAccessException
	 */
	public String getBlockUsage(String blockName);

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
	 * Each row comes back as a map from column name to value.
	 */
	public ArrayList<HashMap<String, String>> getBlockMachine();

	/**
	 * job order  
	 * @param 
	 * @throws DataAccessException
	 */
	public void updateJobOrderRotate(RdtDomain rdtDomain);

	/**
	 * job order  
	 * @param
	 * @throws DataAccessException
	 */
	public void updateJobOrderYtno(RdtDomain rdtDomain);
	/**
	 * conatiner weight 
	 * @param 
	 * @throws DataAccessException
	 */
	public void updateCllWeight(RdtPncDomain rdtDomain);
	/**
	 * These three take raw maps with no key checks here. A missing key reaches the statement as an
	 * absent parameter.
	 */
	public void updateDamage(HashMap map);
	public void insertCycDamage(HashMap map);
	public void updatePlanLocation(HashMap map);

	/**
	 * login  
	 * @param 
	 * @throws DataAccessException
	 */
	public String setRdtLogIn(RdtDomain rdtDomain, String reLogin);

	/**
	 * logout  
	 * @param 
	 * @throws DataAccessException
	 */
	public String setRdtLogOut(RdtDomain rdtDomain);

	/**
	 * Runs the same logout call as setRdtLogOut, but also records blockBay as the last block-bay.
	 */
	public String setPncRdtLogOut(RdtDomain rdtDomain,String blockBay);

	/**
	 * The block name is wrapped into a bay domain object by the implementation before the query
	 * runs.
	 */
	public ArrayList<YardNWBayDomain> getNWBay(String block);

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
	 * <EmptyDelivery ó¸®>
	 * <void>
	 */
	public String funEmptyDelivery( RdtRestackingDomain rdtRestackingDomain ) ;
}
