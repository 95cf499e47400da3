package com.evratia.domain.logic.customs;

import flex.messaging.io.ArrayCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Per its method contracts, deletes remove child rows before parents: containers, then MSN, then
 * MRN. deleteMSNInfo does containers, then MSN. Inserts check for duplicates first.
 * insertMRNNewInfo updates an MRN that already exists instead of inserting it again. Most methods
 * report their outcome as a String.
 */
public interface CusBondCargoService {
	
	/**
	 * The raw Collection leaves the element type unstated by this signature.
	 */
	public Collection getLocalVVD();
	
	/**
	 * Update the VVD Value at ECR_CNTR_FILE Table
	 *  Select Update vsl_cd, skd_voy_no, skd_dir_id from ECR_MRN_FILE by mrn
	 * 
	 * @param updateMRNList
	 * @return
	 */
	public String updateVesselAndMRN(ArrayCollection updateMRNList);

	/**
	 * Update the VVD Value at ECR_CNTR_FILE Table
	 * 
	 * Duplicated CNTR No Check Before
	 * 
	 * @param prmMSN
	 * @param prmCntr
	 * @return
	 */
	public String updateMsnAndCntrInto(ArrayCollection prmMSN
			                          ,ArrayCollection prmCntr
	);
	
	/**
	 * Update the Values of ECR_CNTR_FILE Table by Bond List Tree 
	 * 
	 * @param updateMRNList
	 * @return
	 */
	public String updateMRNInfo(ArrayCollection updateMRNList);

	/**
	 * Update the Values of ECR_MSN_FILE Table by Bond List Tree
	 * 
	 * @param updateMsnVo
	 * @return
	 */
	public String updateMsnInfo(Map updateMsnVo);
	
	/**
	 * Update the Values of ECR_CNTR_FILE Table by Bond List Tree
	 * 
	 * @param updateCntrVo
	 * @return
	 */
	public String updateCntrInfo(Map updateCntrVo);	
	
	/**
	 * Insert Action of Bond Cargo MRN List
	 * 
	 * 1. Duplicated Check
	 * 
	 * 2. Already Inserted MRN -> Update against MRN NO 
	 * 
	 * @param insertMRNList
	 * @return
	 */
	public String insertMRNNewInfo(ArrayCollection insertMRNList);
	
	/**
	 * Insert Action of Bond Cargo MSN NO 
	 * 
	 * 1. Duplicated Check By MRN Unique
	 * 
	 * 2. Check VVD against MRN
	 * 
	 * 3. Insert msnList
	 * 
	 * @param insertMSNList
	 * @return
	 */
	public String insertMSNNewInfo(ArrayCollection insertMSNList);
	
	/**
	 * Insert Action of Bond Cargo CNTR NO 
	 * 
	 * 1. Duplicated Check Unique value of MRN
	 * 
	 * 2. Duplicated Check Unique value of CNTR
	 * 
	 * 3. Insert cntrList to ecr_cntr_file table 
	 * 
	 * @param insertCNTRList
	 * @return
	 */
	public String insertCNTRNewInfo(ArrayCollection insertCNTRList);
	
	/**
	 * Delete Action of Bond Cargo MRN List
	 * 
	 * 1. Delete ECR_CNTR Table by MRN NO
	 * 
	 * 2. Delete ECR_MSN Table by MRN NO
	 * 
	 * 3. Delete ECR_MRN Table by MRN NO
	 * 
	 * @param deleteMRNParamMap
	 * @return
	 */
	public String deleteMRNInfo(Map<String, Object> deleteMRNParamMap);	
	
	/**
	 * Delete Action of Bond Cargo MSN List
	 * 
	 * 1. Delete ECR_CNTR Table by MSN NO
	 * 
	 * 2. Delete ECR_MSN Table by MSN NO
	 * 
	 * @param deleteMSNParamMap
	 * @return
	 */
	public String deleteMSNInfo(Map<String, Object> deleteMSNParamMap);	
	
	/**
	 * Delete Action of Bond Cargo CNTR List
	 * 
	 * 1. Delete ECR_CNTR Table by CNTR NO
	 * 
	 * @param deleteMRNParamMap
	 * @return
	 */
	public String deleteCNTRInfo(Map<String, Object> deleteMRNParamMap);
	
	
	/**
	 * Unipass Web Service Call
	 * 
	 * @param requestMap
	 * @return
	 */
	public ArrayList getBondCargoList(Map<String, Object> requestMap);
}
