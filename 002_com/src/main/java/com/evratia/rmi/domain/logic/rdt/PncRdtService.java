/*
 * Declares the RDT service operations used with PNC data. They cover lookups of users, machines,
 * job orders, containers, blocks, bays and NW rows, and updates to machine state, grades and job
 * orders. They also cover login and logout, and restacking, job completion and empty delivery
 * operations. Most methods take and return RdtDomain or RdtPncDomain objects. Several pass loosely
 * typed HashMap values whose keys are decided by the implementing code.
 */
package com.evratia.rmi.domain.logic.rdt;

import com.evratia.rmi.domain.rdt.RdtDomain;
import com.evratia.rmi.domain.rdt.RdtPncDomain;
import com.evratia.rmi.domain.rdt.RdtRestackingDomain;
import com.evratia.rmi.domain.rdt.RdtRowMappDomain;
import com.evratia.rmi.domain.yard.YardNWBayDomain;

import java.util.ArrayList;
import java.util.HashMap;
import org.springframework.dao.DataAccessException;

public interface PncRdtService {

	RdtDomain  selectRdtUser (RdtDomain rdtDomain);
	
	RdtDomain getMachine (RdtDomain rdtDomain);  
	
	ArrayList<HashMap<String,String>> getBlockMachine();
	
	ArrayList<RdtRowMappDomain> getCdyMappingRowList ();
	
	HashMap getCdyYardNwrowList ();
	
	ArrayList<RdtDomain> getJobOrderContList (RdtDomain rdtDomain);  
	
	ArrayList<RdtDomain> getVirtualStacking (RdtDomain rdtDomain);  
	
	ArrayList<RdtDomain> getJobRequestCont (RdtDomain rdtDomain) ; 
	
	ArrayList<RdtDomain> getBayBoxDataList (RdtDomain rdtDomain);  
	
	ArrayList<RdtDomain> getBlockList (RdtDomain rdtDomain);  
	
	ArrayList<RdtPncDomain> getConSearch (RdtPncDomain rdtPncDomain);
	
	ArrayList<RdtPncDomain> getRdtBlockBay (RdtPncDomain rdtPncDomain);
	
	ArrayList<RdtPncDomain> getOrderList (RdtPncDomain rdtPncDomain);
	
	ArrayList<RdtDomain> getBayList (RdtDomain rdtDomain);  
	
	HashMap getMachineWorkTime(RdtDomain rdtDomain);
	
	ArrayList<HashMap> getMachineOperation(HashMap<String,String> paramMap);
	
	String getMachinePosition(RdtDomain rdtDomain);
	
	void updateCdyMachinTposition (RdtDomain rdtDomain);  
	
	void updateCdyMachineOnOff(RdtDomain rdtDomain);
	
	int updateGrade(RdtDomain rdtDomain);
	
	void updateJobOrderRotate(RdtDomain rdtDomain);
	
	/**
	 * Takes both an old and a new YT number alongside the restacking and PNC domains, and reports
	 * its outcome as a String.
	 */
	String updateJobOrderComplete(RdtRestackingDomain rdtRestackingDomain,String oldYtNo,String newYtNo,RdtPncDomain rdtPncDomain);
	
	String setRdtLogIn (RdtDomain rdtDomain, String reLogin);
	
	void setRdtLogOut (RdtDomain rdtDomain);
	
	/**
	 * Unlike setRdtLogOut, this variant also takes a block-bay string and returns a String result.
	 */
	String setPncRdtLogOut (RdtDomain rdtDomain, String blockBay);
	
	String funRestacking (RdtRestackingDomain rdtRestackingDomain, RdtPncDomain rdtPncDomain, HashMap rebookingMap);
	
	String funJobcomplete (RdtRestackingDomain rdtRestackingDomain);
	
	String funEmptyDelivery (RdtRestackingDomain rdtRestackingDomain);
	
	ArrayList<RdtPncDomain> getChangedOrderList (HashMap updateMap); 
	
	void updatePlanLocation(HashMap updateMap);
	
	ArrayList<YardNWBayDomain> getNWBay(String block);

	/**
	 * DataAccessException is unchecked, so declaring it here does not force callers to catch it.
	 */
	public HashMap getYTOrder(String ytno) throws DataAccessException;
}
