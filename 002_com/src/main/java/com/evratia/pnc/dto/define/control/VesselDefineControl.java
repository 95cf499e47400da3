package com.evratia.pnc.dto.define.control;

import com.evratia.tos.dto.berth.model.VesselCodeDomain;

/**
 * The vessel definition service of the define program ("vslDefService"): a vessel code's particulars
 * (table CDV_VESSEL).
 */
public interface VesselDefineControl {

	/** The vessel code with its particulars, or null when there is none. */
	VesselCodeDomain selectVesselDetail(String vesselCode);

	/** How many vessels other than the code carry the call sign. */
	int searchVslListCallSign(String vesselCode, String callSign);

	/** Stores the particulars of the vessel code (a new code is added). */
	void updateVesselInfo(VesselCodeDomain codeDomain);
}
