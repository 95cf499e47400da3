/*
 * Declares the vessel definition data access contract: for each data set, a get, an insert and a
 * delete, plus an update for stowage size. The deckHold argument of the stacking weight, TCG and
 * VCG readers is passed to their queries, and in the matching inserts it is stored under the dir
 * key.
 */
package com.evratia.client.define.server.general.dao;

import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.vessel.Design;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public interface IGeneralDAO {
	/**
	 * The name "generalDAO", shared with the field of the same value in GeneralDAOImpl.
	 */
	String NAME = "generalDAO";
	
	// Hatchcover Colors
	public ArrayList getHatchcoverClrs() throws DataAccessException;
	/**
	 * rows and hcClrs are paired by index; only positive colors are stored.
	 */
	public void insertHatchcoverClrs(String vessel, String bayNo, String rows[], int hcClrs[]) throws DataAccessException;
	public void deleteHatchcoverClrs() throws DataAccessException;

	// Lashing Config
	public Lashing getLashingConfig(String vesselCode)  throws DataAccessException;
	public void insertLashingConfig(Lashing part)  throws DataAccessException;
	public void deleteLashingConfig(String vesselCode) throws DataAccessException;

	// Cell Guide Colors
	public ArrayList getCellguideClrs() throws DataAccessException;
	/**
	 * An extra value in cellClrs beyond the last row is stored for that row with direction P.
	 */
	public void insertCellguideClrs(String vessel, String bayNo, String rows[], int cellClrs[]) throws DataAccessException;
	public void deleteCellguideClrs() throws DataAccessException;

	// Stacking Weight
	public ArrayList getStackingWeight(String deckHold) throws DataAccessException;
	/**
	 * rows carries one more entry at each end than the weights written, since the first and last
	 * rows are skipped.
	 */
	public void insertStackingWeight(String vessel, String bayNo, String rows[], int wgts[], String deckHold) throws DataAccessException;
	public void deleteStackingWeight(String deckHold) throws DataAccessException;

	// TCG of Stowage
	public ArrayList getStowageTcg(String deckHold) throws DataAccessException;
	public void insertStowageTcg(String vessel, String bayNo, String rows[], int tcgs[], String deckHold) throws DataAccessException;
	public void deleteStowageTcg(String deckHold) throws DataAccessException;

	// VCG of Stowage
	public ArrayList getStowageVcg(String deckHold) throws DataAccessException;
	/**
	 * Replaces all stored VCG tiers with the given Tier list.
	 */
	public void insertStowageVcg(ArrayList vcgs) throws DataAccessException;
	public void deleteStowageVcg() throws DataAccessException;

	// Lashing Info
	public void insertLashingInfo(String bayNo, String rows[], LashPattern pattern) throws DataAccessException;
	public void deleteLashingInfo() throws DataAccessException;

	// Cell(Soility) Info
	public ArrayList getCellInfo() throws DataAccessException;
	/**
	 * Replaces all cell, row, tier and hatch data with what bayList holds.
	 */
	public void insertCellInfo(ArrayList bayList) throws DataAccessException;
	public void deleteCellInfo() throws DataAccessException;

	// Cell(Row) Info
	public ArrayList getRowInfo() throws DataAccessException;
	public void insertRowInfo(ArrayList rows) throws DataAccessException;
	public void deleteRowInfo() throws DataAccessException;

	// Cell(Tier) Info
	public ArrayList getTierInfo() throws DataAccessException;
	public void insertTierInfo(ArrayList tiers) throws DataAccessException;
	public void deleteTierInfo() throws DataAccessException;

	// Cell(Hatch) Info
	public ArrayList getHatchInfo() throws DataAccessException;
	public void insertHatchInfo(String vessel, String bayNo, String hatchType) throws DataAccessException;
	public void deleteHatchInfo() throws DataAccessException;

	// LCG
	public ArrayList getLcgList() throws DataAccessException;
	public void insertLcgList(ArrayList lcgs) throws DataAccessException;
	public void deleteLcgList() throws DataAccessException;	

	// Stowage Size
	public ArrayList getStowageSize() throws DataAccessException;
	public void insertStowageSize(ArrayList bayList) throws DataAccessException;
	public void deleteStowageSize() throws DataAccessException;	
	/**
	 * Updates stored sizes from a Design object instead of replacing rows.
	 */
	public void updateStowageSize(Design design) throws DataAccessException;	
}
