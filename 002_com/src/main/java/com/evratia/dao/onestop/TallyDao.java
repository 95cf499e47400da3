/*
 * Declares the tally lookups and seal writes that TallyDaoImpl carries out against the "Tally"
 * statements. These cover machine, driver, vessel, job-stop and pool reads, and container and
 * next-order lists keyed by vessel, voyage and gcno. They also cover insert, update and count
 * calls for seal records.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.onestop.TallyContDomain;
import com.evratia.domain.onestop.TallyDriverDomain;
import com.evratia.domain.onestop.TallyJobstopDomain;
import com.evratia.domain.onestop.TallyMachineDomain;
import com.evratia.domain.onestop.TallySealnoDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface TallyDao 
{
	ArrayList<TallyMachineDomain> getListMachineData();
	ArrayList<TallyDriverDomain> getListDriverData();
	String getDriver(String idno, String code);
	/**
	 * The implementation prepends "%" to searchcontno, so "4567" is sent to the statement as
	 * "%4567".
	 */
	ArrayList<TallyContDomain> getContnoData( String selectvessel, String selectvoyage, String searchcontno , String gcno);
	ArrayList<TallyContDomain> getNextContainerList( String selectvessel, String selectvoyage, String gcno);
	ArrayList<CommonComboDataDomain> getListVesselData();
	ArrayList<TallySealnoDomain> getListSealnoData(String selectvessel, String selectvoyage, String disload, String selectcontno);
	
	/**
	 * All four seal calls take the same TallySealnoDomain as the statement parameter, and only the
	 * count returns a value.
	 */
	void insertSealsToVSC(TallySealnoDomain tallySealnoDomain)	throws DataAccessException;
	void updateSealsToVSC(TallySealnoDomain tallySealnoDomain)	throws DataAccessException;
	void updateSealsToCYC(TallySealnoDomain tallySealnoDomain)	throws DataAccessException;
	int selectCountSealFromVSC(TallySealnoDomain tallySealnoDomain);
	
	
	String getPoolname(String machineCode);
	ArrayList<String> getListYtnoForPool(String poolname);
	QuayOrderDomain getVspship(String selectvessel,String selectvoyage,String disload,String extjob,String stowage);
	ArrayList<TallyJobstopDomain> getListJobstop();
	ArrayList<TallyContDomain> getNextOrderList(TallyContDomain tallyContDomain);
	ArrayList<HashMap> getGCContainerList(HashMap paramMap)throws DataAccessException;

}
