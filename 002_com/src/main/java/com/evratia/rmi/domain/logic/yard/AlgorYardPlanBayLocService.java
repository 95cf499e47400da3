/*
 * Finds yard bay locations for planning; a null return means no location was found.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;

import java.util.Set;

public interface AlgorYardPlanBayLocService {
	
	/**
	 * @param offset 偏移量
	 * @param ignored 不能使用的bay
	 * @return null: 没找到
	 */
	public String getPlanBayFutureLocation(AlgorYardPlanParamDomain param, YardCypBayDomain tier, Set<Integer> ignored, String shift, String sz, int offset, String fut);
	/**
	 * @param ignored 不能使用的bay
	 * @return null: 没找到
	 */
	public String getPlanBayLocation(AlgorYardPlanParamDomain param, YardCypBayDomain allocPlanBay, Set<Integer> ignored, String blockBay, String tmlId, int pmaxTier);

	public String getPlanBayTargetLocation(String jobType, String pLocation, String containerNo, float weight, String firstSecond, String miyDedicate);

	/**
	 * Unlike the other lookups, this one declares a checked Exception that callers must handle.
	 */
	public String getPlanBayAcitveLocation(String jobType, String pLocation, String containerNo, float plcWeight, String firstSecond, String miyDedicate) throws Exception;
}
