/*
 * Reads vessel profiles, uploads a profile with its stowage rows, and saves or removes the stowage
 * structure and single cells through the CVP planner service.
 */
package com.evratia.tos.cvp;

import com.evratia.tos.cvp.model.VesselStowage;
import com.evratia.tos.cvp.model.VesselStowageCell;
import com.evratia.tos.cvp.model.VspCvpDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The TOS server's CVP planner service ("ICvpPlanner"): vessel profiles and their stowage
 * structure (hatch, bay, row, tier, hatch cover rows, cells).
 */
public interface ICvpPlanner {

	VspCvpDomain selectVesselProfile(String vesselCode);

	List selectVesselProfileList();

	void uploadVesselStowage(ArrayList<VesselStowage> stowages, VspCvpDomain cvpDomain);

	/**
	 * One overload takes the parts grouped in a map keyed by String, and the other takes six raw
	 * lists in the order hatch, bay, row, tier, hatch cover, cell, so the argument order matters.
	 */
	void saveVesselStowage(String vesselCode, Map<String, List> cvpMap);

	void saveVesselStowage(List hatches, List bays, List rows, List tiers, List hatchCovers, List cells);

	void removeVesselStowageCell(VesselStowageCell stowageCell);

	void saveVesselStowageCells(int mode, ArrayList<VesselStowageCell> cells);
}
