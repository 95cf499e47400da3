/*
 * Serves manifest revision screens: list queries pass a parameter map to the DAO and copy each
 * returned row into a new list, while update and cancel methods walk a batch of row maps inside
 * one programmatic transaction. Each batch method opens a REQUIRED transaction from txManager and
 * runs DAO writes for each row. It commits at the end, and on any exception it rolls back and
 * returns "ERROR"; otherwise it returns "0" or a message. Cargo revisions and their cancels also
 * push the revised value into master tables through updateMasterInfo, which asks getUsingField
 * which column or action a revision item code maps to. These two methods share the isUpdate field,
 * so getUsingField must run before updateMasterInfo reads it.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.code.TerminalCodeDao;
import com.evratia.dao.customs.CusManifestRevisionDao;
import com.evratia.domain.code.TerminalCodeDomain;

import flex.messaging.io.ArrayCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class CusManifestRevisionServiceImpl implements CusManifestRevisionService {
	private CusManifestRevisionDao cusManifestRevisionDao;

	private DataSourceTransactionManager txManager;

	private TerminalCodeDao terminalCode;
	
	public void setTerminalCode(TerminalCodeDao terminalCode) {
		this.terminalCode = terminalCode;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	public void setCusManifestRevisionDao(CusManifestRevisionDao cusManifestRevisionDao) {
		this.cusManifestRevisionDao = cusManifestRevisionDao;
	}
	
	/**
	 * Set by getUsingField and read by updateMasterInfo right after; it is true for every item
	 * except EE and EF when the CY terminal's in-code is "PNC". Being an instance field, its value
	 * persists between calls on the same service object.
	 */
	private boolean isUpdate = false;
	
	/*Cargo Information Revision*/
	@Override
	public ArrayList getManifestRevisionList(Map<String, Object> param)
			throws DataAccessException {
		ArrayList result = cusManifestRevisionDao.getManifestRevisionList(param);
		// Each row is cast to HashMap, so a row of another Map type throws ClassCastException; a
		// null or empty DAO result yields an empty list, never null.
		ArrayList manifestRevisionList = new ArrayList();
		
		if(result != null && result.size() > 0){
			for (int i = 0; i < result.size(); i++) {
				Map resultMap = (HashMap)result.get(i);
				
				manifestRevisionList.add(resultMap);
			}
		}
		
		return manifestRevisionList;
	}

	@Override
	public String updateManifestRevision(ArrayCollection param, String userId) {
        // One transaction covers the whole batch: a failure on any row rolls back the writes of
        // all earlier rows too.
        DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		
        trans.setName("txManager");
        trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED); 
        TransactionStatus tranStatus = txManager.getTransaction(trans);
        
        // "0" means success; the catch replaces it with "ERROR".
        String accResult = "0";
        String hsn = "";
        
        try{   	
        	// An empty batch skips the loop and goes straight to the commit.
        	if(param.size() > 0){
        		for(int i = 0; i< param.size(); i++){
        			Map useMap = (HashMap) param.get(i);
        			     			
        			// A missing or empty HSN is stored back as "000" before the DAO calls, so the
        			// update and the release check see the same key.
        			hsn = (String)useMap.get("ecr5idmsnHsn");
        			
        			if(hsn == null || "".equals(hsn)){
        				hsn = "000";
        				useMap.put("ecr5idmsnHsn", hsn);
        			}
        			useMap.put("userid", userId);
        			
        			// The revision row is written first; the release/dispatch check below only
        			// decides whether the master tables follow.
        			cusManifestRevisionDao.updateManifestRevision(useMap);
        			
        			ArrayList checkMRN = cusManifestRevisionDao.checkReleaseAndDispatch((HashMap)useMap);
        			
        			// the master data is only revised when nothing has been released or dispatched yet
        			if(checkMRN != null && checkMRN.size() != 0){
        			}
        			else{  				
	        			// beforedata takes the Brmk1 remark and afterdata the Armk1 remark, so
	        			// updateMasterInfo moves the master value forward; e.g. a BM row with
	        			// Brmk1 "I" and Armk1 "T" runs the I-to-T class change. String.valueOf
	        			// turns a missing remark into the text "null".
	        			useMap.put("beforedata", String.valueOf(useMap.get("ecr5ffBrmk1")));
	        			useMap.put("afterdata", String.valueOf(useMap.get("ecr5ffArmk1")));
	        			
	        			updateMasterInfo(useMap, userId);	        			        					
        			}
        		}
        		
        	}
        	txManager.commit(tranStatus);
        	
        }catch(Exception e){
            // Any exception lands here, including a NullPointerException from a null param or a
            // ClassCastException from a non-HashMap row; the stack trace is only printed, and
            // callers see just "ERROR".
            txManager.rollback(tranStatus);
            accResult="ERROR";
            e.printStackTrace();
        }
	
		return accResult;
	}

	@Override
	public String cancelManifestRevision(ArrayCollection param, String userId)
			throws DataAccessException {
        DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		
        trans.setName("txManager");
        trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED); 
        TransactionStatus tranStatus = txManager.getTransaction(trans);
        
        String accResult = "0";
        
        try{        	
        	if(param != null && param.size() != 0){
        		for(int i = 0; i< param.size(); i++){
        			Map revisionMap = (HashMap) param.get(i);
        			
        			// Unlike the update path, the cancel is written before HSN defaulting, so this
        			// DAO call receives the map with its incoming HSN value.
        			cusManifestRevisionDao.updateManifestRevisionCancel(revisionMap);
        			String hsn = (String)revisionMap.get("ecr5idmsnHsn");
        			
        			if(hsn == null || "".equals(hsn)){
        				hsn = "000";
        				revisionMap.put("ecr5idmsnHsn", hsn);
        			}        			
        			revisionMap.put("userid", userId);
        			
        			ArrayList checkMRN = cusManifestRevisionDao.checkReleaseAndDispatch((HashMap)revisionMap);
        			if(checkMRN != null && checkMRN.size() != 0){
        			}else{
            			String revisionItem = String.valueOf(revisionMap.get("ecr5ffChgnm"));
            			
            			// EE and EF rows are not reverted in the master tables; accResult is set
            			// to a message instead, the loop goes on and the transaction still
            			// commits, so the caller receives that message rather than "0" unless a
            			// later exception turns it into "ERROR".
            			if("EE".equals(revisionItem) || "EF".equals(revisionItem) ){
            				accResult = "Revision Item\ufffd\ufffd EE\ufffd\u0330\u0173\ufffd EF\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\udbab\ude71\ufffd\ufffd\ufffd \ufffd\u04b0\ufffd\ufffd\ufffd\ufffd\u0574\u03f4\ufffd.";
            			}else{
                			// Before and after are swapped relative to updateManifestRevision, so
                			// the master value goes back: a BM row with Brmk1 "I" and Armk1 "T"
                			// now runs the T-to-I change.
                			revisionMap.put("beforedata", String.valueOf(revisionMap.get("ecr5ffArmk1")));
                			revisionMap.put("afterdata", String.valueOf(revisionMap.get("ecr5ffBrmk1")));
                			
                			updateMasterInfo(revisionMap, userId);	        				
            			}
        			}

        		}
        	}       	
        	txManager.commit(tranStatus);
        }catch(Exception e){
            txManager.rollback(tranStatus);
            accResult="ERROR";
            e.printStackTrace();
        }
		
		return accResult;
	}

	/*BL Declaration Revision*/
	@Override
	public ArrayList getBondAreaChangeList(Map<String, Object> param)
			throws DataAccessException {
		ArrayList result = cusManifestRevisionDao.getBondAreaChangeList(param);
		// Same copy as the cargo revision list: rows are cast to HashMap, and an empty or null
		// result gives an empty list.
		ArrayList bondAreaChangeList = new ArrayList();
		
		if(result != null && result.size() > 0){
			for (int i = 0; i < result.size(); i++) {
				Map resultMap = (HashMap)result.get(i);
				
				bondAreaChangeList.add(resultMap);
			}
		}
		
		return bondAreaChangeList;
	}

	@Override
	public String updateBondAreaChange(ArrayCollection param) {
        DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		
        trans.setName("txManager");
        trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED); 
        TransactionStatus tranStatus = txManager.getTransaction(trans);
        
        String accResult = "0";
        String checkGubun = "";
        String strBondarea = "";
        String bBond = "";
        String aBond = "";
        String hsn = "";
        String local = "";
        
        
        try{        	
        	// Unlike the cancel, a null param is not checked here; param.size() then throws inside
        	// the try and the batch returns "ERROR".
        	if(param.size() > 0){
        		for(int i = 0; i< param.size(); i++){
        			Map useMap = (HashMap) param.get(i);
        			     			
        			checkGubun = (String)useMap.get("kindOfDoc");
        			strBondarea = (String)useMap.get("bondarea");
        			bBond = (String)useMap.get("bbond");
        			aBond = (String)useMap.get("abond");
        			hsn = (String)useMap.get("hsn");
        			// A non-empty hsn gives a blank blType; otherwise the row gets blType "S" and
        			// hsn "000".
        			if(hsn != null && !"".equals(hsn)){
        				useMap.put("blType", "");
        			}else{
        				useMap.put("blType", "S");
        				useMap.put("hsn", "000");
        			}

        			// "A" rows move into a bond area: when bondarea equals abond and differs from
        			// bbond, a bond-area MSN row is inserted with local info looked up by mrn; any
        			// other combination only sets status "11" on MSN and container rows. A null
        			// bondarea throws here and rolls back the batch.
        			if("A".equals(checkGubun)){
        				if(strBondarea.equals(aBond) && !strBondarea.equals(bBond)){
        					local = cusManifestRevisionDao.getLocalInfo((String)useMap.get("mrn"));
        					useMap.put("local", local);
        					cusManifestRevisionDao.insertBondAreaMsn(useMap);
        				}else{
        					useMap.put("status", "11");
        					cusManifestRevisionDao.updateStatusMsn(useMap);
        					cusManifestRevisionDao.updateStatusCnt(useMap);
        				}
        			}else if("B".equals(checkGubun)){
        				// "B" rows delete bond info only when the before bond is "5CD"; other
        				// kinds skip straight to the final update.
        				if("5CD".equals(bBond)){
        					cusManifestRevisionDao.deleteBondInfoMsn(useMap);
        					cusManifestRevisionDao.deleteBondInfoCnt(useMap);
        				}
        			}
        			
        			// Runs for every row, whatever kindOfDoc is.
        			cusManifestRevisionDao.updateBondAreaChange(useMap);
        		}
        	}
        	txManager.commit(tranStatus);
        }catch(Exception e){
            txManager.rollback(tranStatus);
            accResult="ERROR";
            e.printStackTrace();
        }
		
		return accResult;
	}

	@Override
	public String cancelBondAreaChange(ArrayCollection param)
			throws DataAccessException {
		String accResult = "0";
        DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		
        trans.setName("txManager");
        trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED); 
        TransactionStatus tranStatus = txManager.getTransaction(trans);
        
        try{        	
        	if(param != null && param.size() != 0){
        		for(int i = 0; i< param.size(); i++){
        			Map changeMap = (HashMap) param.get(i);
        			
        			cusManifestRevisionDao.updateBondAreaChangeCancel(changeMap);
        			String classnm = String.valueOf(changeMap.get("classnm"));
        			// classnm "I" restores status "03"; any other value, including a missing one
        			// read as "null", restores "02", on both MSN and container rows.
        			if("I".equals(classnm)){
        				changeMap.put("status", "03");	
        			}else{
        				changeMap.put("status", "02");	
        			}
        			cusManifestRevisionDao.updateStatusMsn(changeMap);
        			cusManifestRevisionDao.updateStatusCnt(changeMap);
        		}
        	}
        	txManager.commit(tranStatus);
        }catch(Exception e){
            txManager.rollback(tranStatus);
            accResult="ERROR";
            e.printStackTrace();
        }
		
		return accResult;
	}

	/*	Non-Declaration Revision*/
	@Override
	public ArrayList getNonDeclarationList(Map<String, Object> param)
			throws DataAccessException {
		ArrayList result = cusManifestRevisionDao.getNonDeclarationList(param);
		// Rows are cast to HashMap and copied; an empty or null result gives an empty list.
		ArrayList nonDeclarationList = new ArrayList();
		
		if(result != null && result.size() > 0){
			for (int i = 0; i < result.size(); i++) {
				Map resultMap = (HashMap)result.get(i);
				
				nonDeclarationList.add(resultMap);
			}
		}
		
		return nonDeclarationList;
	}

	/*Statistics*/

	@Override
	public ArrayList getStatisticsList(Map<String, Object> param)
			throws DataAccessException {
		ArrayList result = cusManifestRevisionDao.getStatisticsList(param);
		// Rows are cast to HashMap and copied; an empty or null result gives an empty list.
		ArrayList stasticsList = new ArrayList();
		
		if(result != null && result.size() > 0){
			for (int i = 0; i < result.size(); i++) {
				Map resultMap = (HashMap)result.get(i);
				
				stasticsList.add(resultMap);
			}
		}
		
		return stasticsList;
	}
	
	@Override
	public ArrayList getStatistics(Map<String, Object> param)
			throws DataAccessException {
		ArrayList result = cusManifestRevisionDao.getStatistics(param);
		// Same copy over the getStatistics query; never returns null.
		ArrayList stasticsList = new ArrayList();
		
		if(result != null && result.size() > 0){
			for (int i = 0; i < result.size(); i++) {
				Map resultMap = (HashMap)result.get(i);
				
				stasticsList.add(resultMap);
			}
		}
		
		return stasticsList;
	}	
	
	/*	Manifest Revision Master Update */
	public String getUsingField(String item){
		// Reset to true on every call so a false from an earlier EE or EF item does not carry
		// over.
		isUpdate = true;
        // The terminal lookup runs on every call, even for items that never read the in-code.
        TerminalCodeDomain tmnlDomain = terminalCode.getCdsTerminalByCode("TML_CY");
        String tmnlInCode = tmnlDomain.getCdsTmnlInCode();
		String usingField = "";
		
		// Maps a revision item code to a master column or action: e.g. "CB" gives ECR_5IDMSN_WGT,
		// "EE" gives INSERT, "BM" and "BO" return themselves, and unknown codes give NOTHING.
		if("BF".equals(item)){
			usingField = "ECR_5IDMSN_GOODS";
		}else if("BG".equals(item)){
			usingField = "ECR_5IDMSN_PKGUNIT";
		}else if("BH".equals(item) || "CB".equals(item) || "DB".equals(item)){
			usingField = "ECR_5IDMSN_WGT";
		}else if("BJ".equals(item) || "CC".equals(item) ){
			usingField = "ECR_5IDMSN_CBM";
		}else if("BK".equals(item) || "CA".equals(item) || "DA".equals(item)){
			usingField = "ECR_5IDMSN_PKG";
		}else if("BL".equals(item) || "CD".equals(item)){
			usingField = "ECR_5IDMSN_CONTNUMBER";
		}else if("DK".equals(item)){
			usingField = "ECR_5IDMSN_HBILLNO";
		}else if("CE".equals(item)){
			usingField = "ECR_5IDMSN_MBILLNO";
		}else if("EF".equals(item)){
			usingField = "DELETE";
			
			// At a terminal whose in-code is "PNC", container deletes and inserts are not applied
			// to the master.
			if("PNC".equals(tmnlInCode)){
				isUpdate = false;
			}
		}else if("EE".equals(item)){
			usingField = "INSERT";
			
			if("PNC".equals(tmnlInCode)){
				isUpdate = false;
			}
		}else if("BM".equals(item) || "BO".equals(item)){
			usingField = item;
		}else{
			usingField = "NOTHING";
		}
		
		return usingField;
	}
	
	/**
	 * Expects beforedata and afterdata already set in masMap; it also writes usingField into
	 * masMap for the DAO statements.
	 */
	private void updateMasterInfo(Map masMap, String userId) throws Exception{
    	String revisionItem = String.valueOf(masMap.get("ecr5ffChgnm"));
    	String hsn = String.valueOf(masMap.get("ecr5idmsnHsn"));  
    	String local = String.valueOf(masMap.get("ecr5ffLocal"));  	
    	String beforeData = String.valueOf(masMap.get("beforedata"));
    	String afterData = String.valueOf(masMap.get("afterdata"));
    	if(hsn == null || "".equals(hsn)){
    		hsn = "000";
    		
    		masMap.put("ecr5idmsnHsn", hsn);
    	}
    	
		// pMap keys the declare-BL call by MRN, local and bond area; fMap carries the same row
		// plus MSN, HSN and user for the hold functions, with an empty result entry.
		HashMap<String, String> pMap = new HashMap<String, String>();
		pMap.put("ecr5idmsnMrn", String.valueOf(masMap.get("ecr5idmsnMrn")));
		pMap.put("ecr5ffLocal", String.valueOf(masMap.get("ecr5ffLocal")));
		pMap.put("ecr5ffBondarea", String.valueOf(masMap.get("ecr5ffBondarea")));
		
		HashMap<String, String> fMap = new HashMap<String, String>();
		fMap.put("result", "");
		fMap.put("pLOCAL", String.valueOf(masMap.get("ecr5ffLocal")));
		fMap.put("pMRN", String.valueOf(masMap.get("ecr5idmsnMrn")));
		fMap.put("pMSN", String.valueOf(masMap.get("ecr5idmsnMsn")));
		fMap.put("pHSN", String.valueOf(masMap.get("ecr5idmsnHsn")));
		fMap.put("pBONDAREA", String.valueOf(masMap.get("ecr5ffBondarea")));
		fMap.put("pUSER_ID", userId);
		
		// getUsingField sets isUpdate, so it must run before the check below.
		String strUsingField = getUsingField(revisionItem);
		masMap.put("usingField", strUsingField);

		if(isUpdate){
			if("DELETE".equals(strUsingField)){
				cusManifestRevisionDao.deleteCntInfo(masMap);
			}else if("INSERT".equals(strUsingField)){
				ArrayList resultList = cusManifestRevisionDao.checkExistContNo((HashMap)masMap);
				// insert the container information only if it does not exist yet
				if(resultList == null || resultList.size() == 0){
					cusManifestRevisionDao.insertCntInfo(masMap);
				}
			}else if("BM".equals(strUsingField)){				
				// Only I-to-T and T-to-I class changes act; any other before/after pair for BM
				// writes nothing. I-to-T clears the BL hold, T-to-I sets it.
				if("I".equals(beforeData) && "T".equals(afterData)){
					cusManifestRevisionDao.updateMsnClassItoT(masMap);
					cusManifestRevisionDao.updateCntClassItoT(masMap);
					cusManifestRevisionDao.callSetDeclareBL(pMap);
					cusManifestRevisionDao.funBlHoldClear(fMap); 
				}else if("T".equals(beforeData) && "I".equals(afterData)){
					// For local "1" the crosscheck value comes from vessel ship data; every other
					// local gets "Y".
					if("1".equals(local)){
						String crossCheck = cusManifestRevisionDao.getVspShipData(masMap);
						masMap.put("crosscheck", crossCheck);
					}else{
						masMap.put("crosscheck", "Y");
					}					
					cusManifestRevisionDao.updateMsnClassTtoI(masMap);
					cusManifestRevisionDao.updateCntClassTtoI(masMap);
					cusManifestRevisionDao.callSetDeclareBL(pMap);
					cusManifestRevisionDao.funBlHoldSet(fMap);
				}				
			}else if("BO".equals(strUsingField)){
				// A BL type revision updates both the MSN and container rows.
				cusManifestRevisionDao.updateMsnBLtype(masMap);
				cusManifestRevisionDao.updateCntBltype(masMap);
			}else if(!"NOTHING".equals(strUsingField)){		
				cusManifestRevisionDao.updateAfterData(masMap);
			}			
		}
	}
}
