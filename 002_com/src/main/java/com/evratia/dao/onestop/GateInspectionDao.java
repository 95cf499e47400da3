/*
 * Declares gate-inspection data access: OCR and container lookups, pregate and operation-seal
 * writes, damage rows, temp tables for damage, seal numbers, nests and pregate data, combo lists
 * and pregate detail lists. Most methods key on a container number string or take a populated
 * GateInspectionDomain, and the list readers return raw HashMap rows.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.GateInspectionDomain;
import com.evratia.domain.onestop.GateInspectionGateDamageDomain;
import com.evratia.domain.onestop.GateInspectionGateInDomain;
import com.evratia.domain.onestop.GateInspectionGateMainDomain;
import com.evratia.domain.onestop.GateInspectionGateSealDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * DataAccessException is unchecked, so an implementation of a method that does not declare it can
 * still throw it.
 */
public interface GateInspectionDao {
	//OCR Image Information
	public HashMap getOCRContainerInfo(HashMap param) throws DataAccessException;
	//Container Master Check
	public ArrayList<GateInspectionGateInDomain> getConatinerList(HashMap<String,String> p_param);
	
	//Container Master Information
	public GateInspectionGateMainDomain getGateMain(HashMap<String,String> p_param);

	//Container Damage Information	
	public ArrayList<GateInspectionGateDamageDomain> getDamageDesc(String p_contno, int p_maxpoint);

	//Get Container's Final Point 
	public int getContPoint(String p_contno);
	
	//Check for Pregate and Call Procedure
	public int getPreGateCount(GateInspectionDomain p_GateInspectionDomain);
	/**
	 * Takes the same domain as getPreGateCount, so one populated object serves both the count and
	 * this write.
	 */
	public void updatePregate(GateInspectionDomain p_GateInspectionDomain);
	public void insertPregate(GateInspectionDomain p_GateInspectionDomain);
			
	//Remove Container and Damage Information
	public int getCountDamage(GateInspectionDomain p_GateInspectionDomain);
	/**
	 * Shares its domain argument with getCountDamage.
	 */
	public void deletedamage(GateInspectionDomain p_GateInspectionDomain);
	
	//Grade Update
	public int getContainerMaxPoint(String p_contno);
	
	//Damage Create
	public void insertCycDamage(GateInspectionDomain p_GateInspectionDomain
			              	  , String p_damage, String p_part, String p_range, int p_maxpoint, int dmgSeq);
	/**
	 * Keyed on the container number alone, while insertCycDamage takes the point and sequence as
	 * explicit arguments.
	 */
	public int  getDamageMaxSeq(String p_contno);
	
	//Gate Information
	public ArrayList<GateInspectionGateSealDomain> gateseal(String p_contno, int p_maxpoint);
	
	//Container's Final Point for GatePass
	public int getContPointGateOut(String p_contno);
	
	public int getCycContCheckCount(GateInspectionDomain p_GateInspectionDomain);
	/**
	 * Pairs with getCycContCheckCount through the same domain argument, as updatePregate does with
	 * getPreGateCount.
	 */
	public void updateOperseal(GateInspectionDomain p_GateInspectionDomain);
	public void insertOperseal(GateInspectionDomain p_GateInspectionDomain);
	
	/**
	 * Unlike the other writes, it returns an int and takes the gate-in domain rather than
	 * GateInspectionDomain.
	 */
	public int updateOCRInfo(GateInspectionGateInDomain gateInDomain);
	
	public void insertCycDamageTemp(GateInspectionDomain p_GateInspectionDomain)
		throws DataAccessException;	
	/**
	 * The temp deletes take only a container number, while the temp inserts take the full domain.
	 */
	public void deleteCycDamageTemp(String p_contno);
	/**
	 * Returns an int per container, like getSealNoTempMaxSeq for the seal-number temp rows.
	 */
	public int  getDamageTempMaxSeq(String p_contno);

	public void insertCycSealNoTemp(GateInspectionDomain p_GateInspectionDomain);
	public void deleteCycSealNoTemp(String p_contno);	
	public int  getSealNoTempMaxSeq(String p_contno);
	
	public void insertCycNestTemp(GateInspectionDomain p_GateInspectionDomain);
	/**
	 * The nest temp group has no max-sequence reader, unlike the damage and seal-number groups.
	 */
	public void deleteCycNestTemp(String p_contno);

	public void insertEtgPregateTemp(GateInspectionDomain p_GateInspectionDomain);
	/**
	 * Pregate temp rows likewise have only an insert and a delete.
	 */
	public void deleteEtgPregateTemp(String p_contno);
	
	//getCombo
	public ArrayList<HashMap> getRegoNoCombo(String mainCode);
	/**
	 * Takes no filter, unlike getRegoNoCombo, which takes a main code.
	 */
	public ArrayList<HashMap> getGateCombo();
	
	public ArrayList<HashMap> getSealList(HashMap<String, String> paramMap)
											throws DataAccessException;
	
	//EtgPregate Check 데이터 삭제 
	public void deleteEtgPregateCheck(String p_contno)
		throws DataAccessException;	
	
	//EtgPregate Bundle 정보 
	public ArrayList<HashMap> getEtgPregateBundleList(HashMap<String, String> paramMap)
											throws DataAccessException;
	
	//EtgPregate Damage 정보 
	public ArrayList<HashMap> getEtgPregateDamageList(HashMap<String, String> paramMap)
											throws DataAccessException;
	
	//EtgPregate Seal 정보 
	public ArrayList<HashMap> getEtgPregateSealList(HashMap<String, String> paramMap)
											throws DataAccessException;
	
	//EtgPregate Reefer 정보 
	public ArrayList<HashMap> getEtgPregateReeferList(HashMap<String, String> paramMap)
											throws DataAccessException;
	
	//Pregate 점검결과 체크
	public String getContainerDamageChk(String p_contno)
		throws DataAccessException;
}
