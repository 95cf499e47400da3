package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanUserDomain;

import java.util.ArrayList;
import java.util.List;

/**
 * Yard pre-planning lookups keyed by plain string codes such as vessel, voyage, container number
 * and check mode.
 * The two list-taking methods return lists of the same element type they receive.
 */
public interface AlgorPrePlanLocationService {

    public int getTimeTermYardPlanEstimation();

    public int getPrePlanDischargeFuture(String inVessel, String inVoyage);


    public AlgorYardPlanParamDomain getPreDischargeAllocation(String inVessel, String inVoyage, String containerNo,
                                                              String contDamage);

    public List<AlgorYardPlanUserDomain> getUserPlanCheckFuture(String checkMode, String vvdMiyParam, List<AlgorYardPlanUserDomain> vspShipList,
                                                                 String eqMode);

    public List<AlgorYardPlanUserDomain> getContainerGroupFactor(String checkMode, String vvdMiyParam, List<AlgorYardPlanUserDomain> vspShipList);

    public AlgorYardPlanParamDomain getInYardContainerAllocation(String contNo, int contPoint);

    public ArrayList<VspShipDomain> getYardPlanAllocation(DataDomain dataDomain);
}
