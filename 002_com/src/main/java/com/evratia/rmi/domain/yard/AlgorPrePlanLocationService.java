/*
 * Declares one lookup that returns a yard plan parameter for a container.
 */
package com.evratia.rmi.domain.yard;

public interface AlgorPrePlanLocationService {

	public AlgorYardPlanParamDomain getPreDischargeAllocation(String tmnl_id, String truckingco_cd, String inVoyage, String cont_no);
	
}
