/*
 * Fetches one vessel's code record by its code, counts the other vessels that use a given call
 * sign, and writes a changed record back.
 */
package com.evratia.pnc.dto.define.control;

import com.evratia.tos.dto.berth.model.VesselCodeDomain;

/**
 * The TOS server's vessel definition service ("vslDefService").
 */
public interface VesselDefineControl {

	VesselCodeDomain selectVesselDetail(String vesselCode);

	/** How many vessels other than the code carry the call sign. */
	int searchVslListCallSign(String vesselCode, String callSign);

	void updateVesselInfo(VesselCodeDomain codeDomain);
}
