/*
 * Reads vessel profiles by code or as a list, and uploads stowage rows together with their
 * profile. It saves the vessel's structure either as one keyed map or as six separate lists, and
 * removes or saves single cells.
 */
package com.evratia.tos.cvp;

import com.evratia.tos.cvp.model.VesselStowage;
import com.evratia.tos.cvp.model.VesselStowageCell;
import com.evratia.tos.cvp.model.VspCvpDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The CVP planner service of the define program ("ICvpPlanner"): vessel profiles (table VSP_CVP), their
 * stowage rows (VSP_STOWAGE) and their structure: hatches, bays, rows, tiers, hatch covers and cells
 * (CVP_HTCH, CVP_BAY, CVP_ROW, CVP_TR, CVP_HTCHCVR, CVP_CELL).
 */
public interface ICvpPlanner {

	VspCvpDomain selectVesselProfile(String vesselCode);

	List selectVesselProfileList();

	/**
	 * Takes VesselStowage rows, which carry a second stowage text and the terminal code beside the
	 * ship utility's members.
	 */
	void uploadVesselStowage(ArrayList<VesselStowage> stowages, VspCvpDomain cvpDomain);

	/** The structure lists under DATA_HATCH, DATA_BAY, DATA_ROW, DATA_TIER, DATA_HTCV and DATA_CELL. */
	void saveVesselStowage(String vesselCode, Map<String, List> cvpMap);

	void saveVesselStowage(List hatches, List bays, List rows, List tiers, List hatchCovers, List cells);

	void removeVesselStowageCell(VesselStowageCell stowageCell);

	void saveVesselStowageCells(int mode, ArrayList<VesselStowageCell> cells);
}
