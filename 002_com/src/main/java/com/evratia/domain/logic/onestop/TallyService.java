/*
 * Defines the tally operations that TallyImpl implements: user login, and lookups of vessels,
 * voyages, containers, seals, drivers, machines and pools. Most methods only read data. updateSeal
 * is the one declared to make several seal writes as a single unit, and it reports database
 * failures as DataAccessException.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.domain.onestop.TallyContDomain;
import com.evratia.domain.onestop.TallyDomain;
import com.evratia.domain.onestop.TallyMachineDomain;
import com.evratia.domain.onestop.TallySealnoDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface TallyService {

	String userLogin(String userId, String userPwd);

	/**
	 * TallyImpl returns the user's name, or an empty string when no name is found.
	 */
	String userLogin(String userId, String userPwd, String userGroup);

	ArrayList<TallyMachineDomain> getListMachineData();

	ArrayList getListDriverData();

	String getDriver(String idno, String code);

	ArrayList getContnoData(String selectvessel, String selectvoyage, String searchcontno, String gcno);

	ArrayList<TallyContDomain> getNextContainerList(String selectvessel, String selectvoyage, String gcno);

	ArrayList getListVesselData();

	ArrayList getListSealnoData(String selectvessel, String selectvoyage, String disload, String contno);

	String getPoolname(String machineCode);

	ArrayList getListYtnoForPool(String poolname);

	QuayOrderDomain getVspship(String selectvessel, String selectvoyage, String disload, String extjob, String stowage);

	int setTallySave(TallyDomain tally) throws Exception;

	ArrayList getListJobstop();

	void updateSealsToVSC(TallySealnoDomain tallySealnoDomain);

	void insertSealsToVSC(TallySealnoDomain tallySealnoDomain);

	void updateSealsToCYC(TallySealnoDomain tallySealnoDomain);

	/**
	 * TallyImpl inserts or updates the VSC seal row and then updates CYC, all in one transaction
	 * that is rolled back if any of these steps fails.
	 */
	void updateSeal(TallySealnoDomain tallySealnoDomain) throws DataAccessException ;

	ArrayList<TallyContDomain> getNextOrderList(TallyContDomain tallyContDomain);

	ArrayList<HashMap> getGCContainerList(HashMap paramMap) throws DataAccessException ;
}
