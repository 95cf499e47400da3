/*
 * Reads vessel profiles and codes, uploads a profile with its stowage rows, and edits stowage rows
 * singly or in lists, each call going to the ship utility service.
 */
package com.evratia.tos.dto.shiputility.control;

import com.evratia.tos.dto.berth.model.VesselCodeDomain;
import com.evratia.tos.dto.shiputility.model.VspCvpDomain;
import com.evratia.tos.dto.shiputility.model.VspStowageDomain;

import java.util.ArrayList;
import java.util.List;

/**
 * The TOS server's ship utility service ("shipUtilityCommonService"): vessel profiles, their
 * stowage rows and the vessel codes.
 */
public interface ShipUtilityCommonControl {

	VspCvpDomain selectVesselProfile(String vesselCode);

	List selectVesselProfileList();

	List selectVesselCodeList();

	void uploadVesselProfile(ArrayList<VspStowageDomain> stowages, VspCvpDomain cvpDomain);

	/**
	 * The raw List and ArrayList results carry no element type, so callers cast each element, and
	 * a wrong cast fails only at runtime.
	 */
	ArrayList getListVspStowage(String vesselCode);

	void deleteVspStowage(VspStowageDomain domain);

	void insertVspStowage(ArrayList<VspStowageDomain> stowages);

	void updateVspStowage(ArrayList<VspStowageDomain> stowages);

	void updateCdvVesselStowage(VesselCodeDomain codeDomain);
}
