/*
 * Declares the vessel code reads and writes; updateVesselInfo reports the rows changed, which a
 * caller can use to choose between it and insertVesselInfo.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.tos.dto.berth.model.VesselCodeDomain;

import java.util.HashMap;

/**
 * The define program's vessel codes (table CDV_VESSEL): one vessel's particulars, the count of other
 * vessels with a call sign, the particulars' update (returns the rows changed) and insert.
 */
public interface VesselDefineDao {
	public VesselCodeDomain getVesselDetail(String vesselCode);
	/**
	 * The implementation reads the keys vesselCode and callSign from this map.
	 */
	public int getCountCallSign(HashMap<String, String> map);
	public int updateVesselInfo(VesselCodeDomain codeDomain);
	public void insertVesselInfo(VesselCodeDomain codeDomain);
}
