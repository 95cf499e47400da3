/*
 * Declares pool-code maintenance and the assignment of YT machines and cranes to pools;
 * PoolServiceImpl implements it by plain DAO delegation, apart from the allocation updates.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.domain.general.PoolCodeDomain;
import com.evratia.rmi.domain.general.PoolServiceDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public interface PoolService
{
	ArrayList<PoolCodeDomain>  getListPoolCode();
	void insertPoolCode(PoolCodeDomain poolCodeDomain);
	void deletePoolCode(PoolCodeDomain poolCodeDomain);
	void updatePoolCode(PoolCodeDomain poolCodeDomain);

	ArrayList<PoolServiceDomain> getListAssignedYTPool();
	PoolServiceDomain getAssignedYTPool(PoolServiceDomain poolServiceDomainIn);
	void updateAssignedYTPool(PoolServiceDomain poolServiceDomainIn);
	/**
	 * In PoolServiceImpl both YT allocation calls report failure through their int result rather
	 * than an exception, returning 0 after commit and -1 after rollback.
	 */
	int updateYTAllocation(ArrayList<YardMachineInfoDomain> curYtList, ArrayList<String> ytList, String poolName) throws DataAccessException;
	int updateYTDeAllocation(ArrayList ytList, String poolName) throws DataAccessException;
	
	ArrayList<PoolServiceDomain> getListAssignedCranePool();
	ArrayList<PoolServiceDomain> getAssignedCranePool(PoolServiceDomain poolServiceDomainIn);
	void insertAllocCranePool(PoolServiceDomain poolServiceDomainIn);
	void updateAllocCranePool(PoolServiceDomain poolServiceDomainIn);
}
