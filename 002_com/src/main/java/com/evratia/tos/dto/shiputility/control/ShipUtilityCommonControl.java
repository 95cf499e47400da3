/*
 * Reads vessel profiles and vessel codes, uploads a profile with its stowage rows, and reads,
 * inserts, updates and deletes stowage rows. It also writes a vessel code's stowage fields.
 */
package com.evratia.tos.dto.shiputility.control;

import com.evratia.tos.dto.berth.model.VesselCodeDomain;
import com.evratia.tos.dto.shiputility.model.VspCvpDomain;
import com.evratia.tos.dto.shiputility.model.VspStowageDomain;

import java.util.ArrayList;
import java.util.List;

/**
 * What the define program asks of the ship utility service ("shipUtilityCommonService"): the vessel
 * profiles (table VSP_CVP), their stowage rows (VSP_STOWAGE) and the vessel codes (CDV_VESSEL).
 */
public interface ShipUtilityCommonControl {

	VspCvpDomain selectVesselProfile(String vesselCode);

	List selectVesselProfileList();

	List selectVesselCodeList();

	void uploadVesselProfile(ArrayList<VspStowageDomain> stowages, VspCvpDomain cvpDomain);

	/**
	 * Returns a raw ArrayList, so callers cast its elements themselves.
	 */
	ArrayList getListVspStowage(String vesselCode);

	void deleteVspStowage(VspStowageDomain domain);

	/**
	 * Insert and update both take a whole list, so one call handles a batch of rows.
	 */
	void insertVspStowage(ArrayList<VspStowageDomain> stowages);

	void updateVspStowage(ArrayList<VspStowageDomain> stowages);

	void updateCdvVesselStowage(VesselCodeDomain codeDomain);
}
