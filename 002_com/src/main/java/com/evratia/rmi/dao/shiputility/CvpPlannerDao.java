/*
 * Declares the planner's data access: profiles are read by vessel code or for all vessels, while
 * structure writes take an untyped Map per element and cell writes take a VesselStowageCell.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.tos.cvp.model.VesselStowageCell;
import com.evratia.tos.cvp.model.VspCvpDomain;

import java.util.ArrayList;
import java.util.Map;

/**
 * The CVP planner's vessel profiles (table VSP_CVP) and vessel structure: hatches, bays, rows, tiers
 * and hatch covers as the define program's maps hold them (vslCd, htchIdx, bayIdx, ...), cells.
 * deleteStructure removes a vessel's hatches, bays, rows, tiers and hatch covers.
 */
public interface CvpPlannerDao {
	public VspCvpDomain getVesselProfile(String vessel);
	public ArrayList<VspCvpDomain> getListVesselProfile();
	/**
	 * Removes the five structure element kinds, not cells.
	 */
	public void deleteStructure(String vessel);
	public void insertHatch(Map hatch);
	public void insertBay(Map bay);
	public void insertRow(Map row);
	public void insertTier(Map tier);
	public void insertHatchCover(Map hatchCover);
	/**
	 * Takes a whole cell rather than a vessel code, so deleting cells stays separate from
	 * deleteStructure.
	 */
	public void deleteCell(VesselStowageCell cell);
	public void insertCell(VesselStowageCell cell);
}
