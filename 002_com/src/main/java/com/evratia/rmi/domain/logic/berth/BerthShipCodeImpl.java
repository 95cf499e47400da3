/*
 * Serves berth and vessel code data by forwarding each call to a DAO. Every method except
 * getListCdsTerminal goes to BerthShipCodeDao, and getListCdsTerminal goes to TerminalCodeDao. No
 * method checks, copies or changes its arguments or results, so query criteria, save rules and the
 * meaning of the check strings all live in the DAOs. Both setters must run before use, since each
 * field starts as null. The throws DataAccessException clauses still compile against the
 * interface's signatures because that Spring exception is unchecked.
 */
package com.evratia.rmi.domain.logic.berth;

import com.evratia.dao.code.TerminalCodeDao;
import com.evratia.domain.code.TerminalCodeDomain;
import com.evratia.rmi.dao.berth.BerthShipCodeDao;
import com.evratia.rmi.domain.berth.LanePortCodeDomain;
import com.evratia.rmi.domain.berth.LongTermDomain;
import com.evratia.rmi.domain.berth.MachineCodeDomain;
import com.evratia.rmi.domain.berth.PodCodeDomain;
import com.evratia.rmi.domain.berth.ProductivityDomain;
import com.evratia.rmi.domain.berth.VesselCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class BerthShipCodeImpl implements BerthShipCodeService {

    /**
     * Backs every operation of this class except the terminal list.
     */
    private BerthShipCodeDao berthShipCodeDao;
    /**
     * Used only by getListCdsTerminal.
     */
    private TerminalCodeDao terminalCodeDao;
    
    public void setBerthShipCodeDao(BerthShipCodeDao berthShipCodeDao) {
        this.berthShipCodeDao = berthShipCodeDao;
    }
    
    public void setTerminalCodeDao(TerminalCodeDao terminalCodeDao) {
        this.terminalCodeDao = terminalCodeDao;
    }
    /**
     * Raw ArrayList: the element type is whatever the DAO puts in, and callers must cast. The same
     * holds for the other untyped list getters below.
     */
    public ArrayList getListBerthCode() throws DataAccessException {
        return berthShipCodeDao.getListBerthCode();
    }
    public ArrayList getListVesselType() throws DataAccessException {
        return berthShipCodeDao.getListVesselType();
    }
    /**
     * Passes the caller's domain object to the DAO as the lookup argument and returns the DAO's
     * result as is.
     */
    public VesselCodeDomain getVesselInfo(VesselCodeDomain vesselCodeDomain) throws DataAccessException {
    	return berthShipCodeDao.getVesselInfo(vesselCodeDomain);
    }
    public ArrayList getListConsortiumCode() throws DataAccessException {
        return berthShipCodeDao.getListConsortiumCode();
    }
    public ArrayList getListConsortiumOperCode() throws DataAccessException {
        return berthShipCodeDao.getListConsortiumOperCode();
    }
    public ArrayList getListLaneCode() throws DataAccessException {
        return berthShipCodeDao.getListLaneCode();
    }
    public ArrayList getListVesselCode() throws DataAccessException {
        return berthShipCodeDao.getListVesselCode();
    }
    public ArrayList getListCountryCode() throws DataAccessException {
        return berthShipCodeDao.getListCountryCode();
    }
    public ArrayList getListOperatorCode() throws DataAccessException {
        return berthShipCodeDao.getListOperatorCode();
    }
    /**
     * The criteria object goes straight to the DAO, and the DAO's query decides which of its
     * fields must be filled.
     */
    public ArrayList<PodCodeDomain> getListPodCode(PodCodeDomain podCodeDomain){
    	return berthShipCodeDao.getListPodCode(podCodeDomain);
    }
    public ArrayList<MachineCodeDomain> getListMachineCode(MachineCodeDomain machineCodeDomain) throws DataAccessException {
    	return berthShipCodeDao.getListMachineCode(machineCodeDomain);
    }
    public ArrayList<ProductivityDomain> getListProductivity(ProductivityDomain productivityDomain){
    	return berthShipCodeDao.getListProductivity(productivityDomain);
    }
    public ArrayList<LanePortCodeDomain> getListLanePortCode(LanePortCodeDomain lanePortCodeDomain){
    	return berthShipCodeDao.getListLanePortCode(lanePortCodeDomain);
    }
    public ArrayList<LongTermDomain> getListLongTermLane(LongTermDomain longTermDomain){
    	return berthShipCodeDao.getListLongTermLane(longTermDomain);
    }
    /**
     * Despite the list-style name, this returns a single LongTermDomain from the DAO.
     */
    public LongTermDomain getListLongTermVessel(LongTermDomain longTermDomain){
    	return berthShipCodeDao.getListLongTermVessel(longTermDomain);
    }
    public VesselCodeDomain getVesselCode_vesselVoyageDetail(String cdvVslCode) throws DataAccessException {
        return berthShipCodeDao.getVesselCode_vesselVoyageDetail(cdvVslCode);
    }
    public VesselCodeDomain getVesselCode_prover(String cdvVslCode) throws DataAccessException {
        return berthShipCodeDao.getVesselCode_prover(cdvVslCode);
    }
    /**
     * This method does not call checkSave, so any check before saving is left to the caller.
     */
    public void saveProductivity(ProductivityDomain productivityDomain) throws DataAccessException {
    	berthShipCodeDao.saveProductivity(productivityDomain);
    }
    public void deleteProductivity(ProductivityDomain productivityDomain) {
    	berthShipCodeDao.deleteProductivity(productivityDomain);
    }
    /**
     * Returns the DAO's string unchanged; its possible values are set by the DAO.
     */
    public String checkSave(ProductivityDomain productivityDomain) {
        return berthShipCodeDao.checkSave(productivityDomain);
    }
    /**
     * This insert and the three updates below all forward the same LongTermDomain type; the DAO
     * method called decides which data changes, not this class.
     */
    public void insertLongTerm(LongTermDomain longTermDomain) throws DataAccessException {
    	berthShipCodeDao.insertLongTerm(longTermDomain);
    }
    public void updateLongTermVessel(LongTermDomain longTermDomain) throws DataAccessException {
    	berthShipCodeDao.updateLongTermVessel(longTermDomain);
    }
    public void updateLongTermLane(LongTermDomain longTermDomain) throws DataAccessException {
    	berthShipCodeDao.updateLongTermLane(longTermDomain);
    }
    public void updateLongTermFirstStart(LongTermDomain longTermDomain) throws DataAccessException {
    	berthShipCodeDao.updateLongTermFirstStart(longTermDomain);
    }
    public void deleteLongTerm(LongTermDomain longTermDomain) {
    	berthShipCodeDao.deleteLongTerm(longTermDomain);
    }
    /**
     * Returns the DAO's string untouched, as checkSave does.
     */
    public String checkVesselCount(LongTermDomain longTermDomain) {
        return berthShipCodeDao.checkVesselCount(longTermDomain);
    }

    /**
     * The only call that uses terminalCodeDao, so it throws NullPointerException if only the berth
     * DAO was injected.
     */
    public ArrayList<TerminalCodeDomain> getListCdsTerminal() throws DataAccessException {
    	return terminalCodeDao.getListCdsTerminal();
    }
	/**
	 * Lane-level counterpart of getListProductivity; it and the three methods below each forward
	 * to their own lane DAO method.
	 */
	public ArrayList<ProductivityDomain> getListProductivityLane(ProductivityDomain productivityDomain) {
		return berthShipCodeDao.getListProductivityLane(productivityDomain);
	}
	public void saveProductivityLane(ProductivityDomain productivityDomain) throws DataAccessException {
    	berthShipCodeDao.saveProductivityLane(productivityDomain);
    }
	public void deleteProductivityLane(ProductivityDomain productivityDomain) {
    	berthShipCodeDao.deleteProductivityLane(productivityDomain);
    }
	public String checkSaveLane(ProductivityDomain productivityDomain) {
       return berthShipCodeDao.checkSaveLane(productivityDomain);
    }
}
