/*
 * Declares create, read, update and delete operations on hazardous master records held as
 * DGMasterDomain, plus a map-in, map-out check query; the single-record operations take a
 * DGMasterDomain as both key and data.
 */
package com.evratia.dao.hazardous;

import com.evratia.domain.hazardous.DGMasterDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface HazardousMasterDao {
	public ArrayList<DGMasterDomain> getListCyhMaster();

	public DGMasterDomain getCyhMaster(DGMasterDomain dGMasterDomain);

	public HashMap<String, String> getMutiIMDCheck(HashMap<String, String> hm);

	public void insertCyhMaster(DGMasterDomain dGMasterDomain);

	public void insertCyhMasterByContNoChange(DGMasterDomain dGMasterDomain);
	
	public void updateCyhMaster(DGMasterDomain dGMasterDomain);

	public void deleteCyhMaster(DGMasterDomain dGMasterDomain);
}
