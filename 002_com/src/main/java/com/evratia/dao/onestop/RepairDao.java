/*
 * Declares repair data operations that take maps or domain objects as statement parameters; each
 * may throw Spring's DataAccessException, and the insert reports an int result to its caller.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.RepairContainerDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface RepairDao {
	public ArrayList<RepairContainerDomain> getRepairContainerList(HashMap<String, Object> paramMap) throws DataAccessException;
	public ArrayList<HashMap> getBlockList() throws DataAccessException;
	public int insertRepairJobOrder(HashMap paramMap) throws DataAccessException;
	public void updateCyyContainer(JobOrderListDomain paramDomain) throws DataAccessException;
}
