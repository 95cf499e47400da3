/*
 * Declares the berth and vessel code operations that BerthShipCodeImpl serves: list lookups,
 * single-vessel reads, and save, delete and check calls for productivity and long-term data. The
 * signatures declare no checked exceptions, so implementations may throw only unchecked ones, such
 * as Spring's DataAccessException.
 */
package com.evratia.rmi.domain.logic.berth;

import com.evratia.domain.code.TerminalCodeDomain;
import com.evratia.rmi.domain.berth.LanePortCodeDomain;
import com.evratia.rmi.domain.berth.LongTermDomain;
import com.evratia.rmi.domain.berth.MachineCodeDomain;
import com.evratia.rmi.domain.berth.PodCodeDomain;
import com.evratia.rmi.domain.berth.ProductivityDomain;
import com.evratia.rmi.domain.berth.VesselCodeDomain;

import java.util.ArrayList;

public interface BerthShipCodeService {

    /**
     * The untyped ArrayList getters leave the element types open, so callers must know what each
     * implementation returns and cast it.
     */
    public ArrayList getListBerthCode();
    public ArrayList getListVesselType();
    public ArrayList getListConsortiumCode();
    public ArrayList getListConsortiumOperCode();
    public ArrayList getListLaneCode();
    public ArrayList getListVesselCode();
    public ArrayList getListCountryCode();
    public ArrayList getListOperatorCode();
    public ArrayList<PodCodeDomain> getListPodCode(PodCodeDomain podCodeDomain);
    public ArrayList<MachineCodeDomain> getListMachineCode(MachineCodeDomain machineCodeDomain);
    public ArrayList<ProductivityDomain> getListProductivity(ProductivityDomain productivityDomain);
    public ArrayList<LanePortCodeDomain> getListLanePortCode(LanePortCodeDomain lanePortCodeDomain);
    public ArrayList<LongTermDomain> getListLongTermLane(LongTermDomain longTermDomain);
    /**
     * Returns one LongTermDomain rather than a list, despite the name.
     */
    public LongTermDomain getListLongTermVessel(LongTermDomain longTermDomain);
    public VesselCodeDomain getVesselCode_vesselVoyageDetail(String cdvVslCode);
    public VesselCodeDomain getVesselCode_prover(String cdvVslCode);
    public void saveProductivity(ProductivityDomain productivityDomain);
    public void deleteProductivity(ProductivityDomain productivityDomain);
    /**
     * checkSave and checkVesselCount return strings whose meaning comes from the implementation;
     * this interface fixes no values.
     */
    public String checkSave(ProductivityDomain productivityDomain);
    public void insertLongTerm(LongTermDomain longTermDomain);
    public void updateLongTermVessel(LongTermDomain longTermDomain);
    public void updateLongTermLane(LongTermDomain longTermDomain);
    public void updateLongTermFirstStart(LongTermDomain longTermDomain);
    public void deleteLongTerm(LongTermDomain longTermDomain);
    public String checkVesselCount(LongTermDomain longTermDomain);
	public VesselCodeDomain getVesselInfo(VesselCodeDomain vesselCodeDomain);
	/**
	 * In BerthShipCodeImpl this is served by the terminal DAO, unlike every other method here.
	 */
	public ArrayList<TerminalCodeDomain> getListCdsTerminal() ;
	
	/**
	 * Lane variants of the productivity operations above, using the same parameter type.
	 */
	public ArrayList<ProductivityDomain> getListProductivityLane(ProductivityDomain productivityDomain);
	public void saveProductivityLane(ProductivityDomain productivityDomain);
	public void deleteProductivityLane(ProductivityDomain productivityDomain);
	public String checkSaveLane(ProductivityDomain productivityDomain);
}
