/*
 * Declares the data-access contract for berth and ship reference data. It covers list lookups of
 * code tables, single-row lookups of vessel and long-term entries, and writes for productivity and
 * long-term records. Parameterised lookups take a domain object as their filter. The check methods
 * return their result as a String, which the save methods use to choose between insert and update.
 * The interface declares no checked exceptions, so data-access failures reach callers as unchecked
 * exceptions.
 */
package com.evratia.rmi.dao.berth;

import com.evratia.rmi.domain.berth.BerthCodeDomain;
import com.evratia.rmi.domain.berth.ConsortiumCodeDomain;
import com.evratia.rmi.domain.berth.ConsortiumOperCodeDomain;
import com.evratia.rmi.domain.berth.CountryCodeDomain;
import com.evratia.rmi.domain.berth.LaneCodeDomain;
import com.evratia.rmi.domain.berth.LanePortCodeDomain;
import com.evratia.rmi.domain.berth.LongTermDomain;
import com.evratia.rmi.domain.berth.MachineCodeDomain;
import com.evratia.rmi.domain.berth.OperatorCodeDomain;
import com.evratia.rmi.domain.berth.PodCodeDomain;
import com.evratia.rmi.domain.berth.ProductivityDomain;
import com.evratia.rmi.domain.berth.VesselCodeDomain;
import com.evratia.rmi.domain.berth.VesselTypeDomain;

import java.util.ArrayList;

/**
 * Each list method returns an ArrayList typed to its domain class. Methods with no argument run
 * their query without a parameter object.
 */
public interface BerthShipCodeDao {
	
    public ArrayList<BerthCodeDomain> getListBerthCode();
    
    public ArrayList<VesselTypeDomain> getListVesselType();
    
    public ArrayList<ConsortiumCodeDomain> getListConsortiumCode();
    
    public ArrayList<ConsortiumOperCodeDomain> getListConsortiumOperCode(); 
        
    public ArrayList<LaneCodeDomain> getListLaneCode();
    
    public ArrayList<VesselCodeDomain> getListVesselCode();

    /**
     * Returns one vessel, using the given object as the query parameter, where getListVesselCode
     * returns a list.
     */
    public VesselCodeDomain getVesselInfo(VesselCodeDomain vleCdDmn);

    public ArrayList<CountryCodeDomain> getListCountryCode();
    
    public ArrayList<OperatorCodeDomain> getListOperatorCode();
        
    public ArrayList<PodCodeDomain> getListPodCode(PodCodeDomain podCodeDomain);   
    
    public ArrayList<MachineCodeDomain> getListMachineCode(MachineCodeDomain machineCodeDomain);
    
    public ArrayList<ProductivityDomain> getListProductivity(ProductivityDomain productivityDomain);
    
    public ArrayList<LanePortCodeDomain> getListLanePortCode(LanePortCodeDomain lanePortCodeDomain);
    
    public ArrayList<LongTermDomain> getListLongTermLane(LongTermDomain longTermDomain); 
    /**
     * Despite its list-style name, this returns a single LongTermDomain rather than a list.
     */
    public LongTermDomain getListLongTermVessel(LongTermDomain longTermDomain); 
    
    /**
     * Both methods take a bare vessel code and return one vessel; the implementation wraps the
     * code in a VesselCodeDomain before querying.
     */
    public VesselCodeDomain getVesselCode_vesselVoyageDetail(String cdvVslCode);
    public VesselCodeDomain getVesselCode_prover(String cdvVslCode);
    
    /**
     * saveProductivity chooses insert or update from the String that checkSave returns; insert,
     * update and delete can also be called directly.
     */
    public void saveProductivity(ProductivityDomain productivityDomain);
    public void insertProductivity(ProductivityDomain productivityDomain);
    public void updateProductivity(ProductivityDomain productivityDomain);
    public void deleteProductivity(ProductivityDomain productivityDomain);
    public String checkSave(ProductivityDomain productivityDomain);    
    
    public void insertLongTerm(LongTermDomain longTermDomain);
    public void updateLongTermVessel(LongTermDomain longTermDomain);
    public void updateLongTermLane(LongTermDomain longTermDomain);    
    public void updateLongTermFirstStart(LongTermDomain longTermDomain);
    public void deleteLongTerm(LongTermDomain longTermDomain);  
    public String checkVesselCount(LongTermDomain longTermDomain);    
    


    /**
     * These are the lane-level counterparts of the productivity methods above, with the same
     * check-then-save pattern.
     */
    public ArrayList<ProductivityDomain> getListProductivityLane(ProductivityDomain productivityDomain);    
    public String checkSaveLane(ProductivityDomain productivityDomain);
    public void saveProductivityLane(ProductivityDomain productivityDomain);
    public void insertProductivityLane(ProductivityDomain productivityDomain);
    public void updateProductivityLane(ProductivityDomain productivityDomain);
    public void deleteProductivityLane(ProductivityDomain productivityDomain);
    

}
