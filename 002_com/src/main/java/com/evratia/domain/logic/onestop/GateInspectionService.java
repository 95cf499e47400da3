/*
 * Contract used by the gate inspection screens and the PDA, covering login checks, container,
 * damage, seal and pregate detail lookups, and saves; GateInspectionImpl implements it with
 * GateInspectionDao.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.domain.onestop.GateInspectionDomain;
import com.evratia.domain.onestop.GateInspectionGateInDomain;
import com.evratia.domain.onestop.GateInspectionGateMainDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface GateInspectionService {
	
	/**
	 * The result is the user name, or "-1" for an unknown id and "-2" for a wrong password.
	 */
	public String userLogin(String userId, String userPwd);
	
	public HashMap getOCRContainerInfo(HashMap paramMap) throws DataAccessException;
	public ArrayList getContainerList(HashMap paramMap) throws Exception;
	public GateInspectionGateMainDomain getGateMain(HashMap<String, String> gateMap) throws Exception;
	public String getContainerDamageChk(String contNo) throws DataAccessException;
	public ArrayList getDamageDesc(String contNo) throws Exception;
	public int setGateMainSave(GateInspectionDomain gateInspection) throws Exception;
	/**
	 * Saves one PDA submission in a single transaction; returns 1 or throws after rollback.
	 */
	public int setPDAGateMainSave(GateInspectionGateInDomain gateInDomain) throws Exception;
	public ArrayList gateSeal(String contNo);
	public int setGateSealSave(GateInspectionDomain gateInspection) throws Exception;
	/**
	 * Returns the number of rows updated; the change is committed only when it is above zero.
	 */
	int updateOCRInfo(GateInspectionGateInDomain gateInDomain);
	int getContainerPointMax(String contNo);
	ArrayList<HashMap> getRegoNoCombo(String mainCode);
	ArrayList<HashMap> getGateCombo();
	ArrayList<HashMap> getSealList(HashMap<String, String> paramMap) throws DataAccessException;
	ArrayList<HashMap> getEtgPregateBundleList(HashMap<String, String> paramMap) throws DataAccessException;
	ArrayList<HashMap> getEtgPregateSealList(HashMap<String, String> paramMap) throws DataAccessException;
	ArrayList<HashMap> getEtgPregateDamageList(HashMap<String, String> paramMap) throws DataAccessException;
	ArrayList<HashMap> getEtgPregateReeferList(HashMap<String, String> paramMap) throws DataAccessException;
	
}
