/*
 * Declares yard-plan allocation calls: three take and return an AlgorYardPlanParamDomain, one
 * returns a target location string from a yard, codes and planned TEUs, and one takes a block-bay
 * string and a mode.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

public interface AlgorYardPlanAllocatorService {
	AlgorYardPlanParamDomain getDischargeFutureAllocation ( AlgorYardPlanParamDomain algorYardPlanParamDomain , String userMode);
	
	AlgorYardPlanParamDomain getYardUserFutureAllocation( AlgorYardPlanParamDomain algorYardPlanParamDomain);
	
	AlgorYardPlanParamDomain getYardLocationAllocation ( AlgorYardPlanParamDomain algorYardPlanParamDomain );
	
	public String getPlanTargetLocation( String yard,  String yon, String how, float planTeus , String ib, String ob);

	
	public String allocateArmgc(String planBlockBay, String allocTypeMode);
	
}
