package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanUserDomain;

import java.util.ArrayList;
import java.util.List;

/**
 * Yard pre-planning lookups keyed by plain string codes such as section, VVD, category and yard.
 * The two list-taking methods return lists of the same element type they receive.
 */
public interface AlgorPrePlanLocationService {

    public int getTimeTermYardPlanEstimation();

    public int getPrePlanDischargeFuture(String section, String vvdCd);


    public AlgorYardPlanParamDomain getPreDischargeAllocation(String vvd, String cntrNo, String cntrTpszCd,
                                                              String ydCd);

    public List<AlgorYardPlanUserDomain> getUserPlanCheckFuture(String section, String vvdCd, List<AlgorYardPlanUserDomain> vspShipList,
                                                                 String category);

    public List<AlgorYardPlanUserDomain> getContainerGroupFactor(String category, String vvdCd, List<AlgorYardPlanUserDomain> vspShipList);

    public AlgorYardPlanParamDomain getInYardContainerAllocation(String category, int hitCheck);

    public ArrayList<VspShipDomain> getYardPlanAllocation(DataDomain yardSearchDomain);
}
