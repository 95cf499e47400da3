/*
 * Applies container seal-number changes through SealNoChangeDao and records each changed seal
 * field as a history row through ContainerDataChangeDao. The four write methods (insertData,
 * updateData, setBatchList, setBatchList2) each open a programmatic transaction on txManager, run
 * one DAO call per row map, and commit only after every row succeeds; on any exception they roll
 * back, log and rethrow. Rows are passed through StringHandler.toISOHashMap before use, except in
 * cllSealNoUpdate. insertDataChangeForward compares new and old seal values and passes each
 * differing field to insertDataChange, which advances a sequence kept on one
 * ContainerDataChangeDomain. All three setters must be called before use, since the fields start
 * null.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.container.SealNoChangeDao;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class SealNoChangeImpl implements SealNoChangeService {
	private static Logger log = org.apache.log4j.Logger.getLogger(LogReader.class);
	/**
	 * Used only by the four write methods; deleteSealNoChange, getListSealNoChange and
	 * cllSealNoUpdate open no transaction of their own.
	 */
	private DataSourceTransactionManager txManager;
	private SealNoChangeDao sealNoChangeDao;
	private ContainerDataChangeDao containerDataChangeDao;
	
	public void setSealNoChangeDao(SealNoChangeDao sealNoChangeDao) {
		this.sealNoChangeDao = sealNoChangeDao;
	}
	
	public void setContainerDataChangeDao(
			ContainerDataChangeDao containerDataChangeDao) {
		this.containerDataChangeDao = containerDataChangeDao;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	/**
	 * Seal No Change 리스트 반환
	 * 
	 * @param acList
	 * @param map
	 * @return
	 * @throws Exception
	 */
	public ArrayList getListSealNoChange(ArrayList acList, String map) throws Exception {
		HashMap hm = new HashMap();
		// Only the first row map is used as the query parameters; an empty list throws
		// IndexOutOfBoundsException before the DAO is reached.
		hm =  (HashMap)acList.get(0);
		hm = StringHandler.toISOHashMap(hm);
		
		return sealNoChangeDao.getListSealNoChange(hm, map);
	}
	
	/**
	 * Insert Data
	 * 
	 * @param acList
	 * @param map
	 * @return
	 * @throws Exception
	 */	
	public int insertData(ArrayList acList, String map) throws Exception {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		// PROPAGATION_REQUIRED joins a transaction already running on this thread, or starts a new
		// one, so these writes commit or roll back with the caller's work.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);		
		int result = 1;
		HashMap hm = new HashMap();
		
		try {
			for(int i=0; i<acList.size(); i++) {
				hm = (HashMap)acList.get(i);
				hm = StringHandler.toISOHashMap(hm);
				sealNoChangeDao.insertData(hm, map);
			}
			// Commit comes after the whole loop, so a failure on any row rolls back the rows
			// already inserted.
			txManager.commit(tranStatus);
		} catch(Exception e) {
			result = 0;
			txManager.rollback(tranStatus);
			log.error("SealNoChangeImpl.insertData error" , e);
			// Because the exception is rethrown, a caller sees failure as the exception; a normal
			// return is always 1.
			throw e;
		}
		
		return result;
	}
     
	/**
	 * Update Data
	 * 
	 * @param acList
	 * @param map
	 * @return
	 * @throws Exception
	 */	
	public int updateData(ArrayList acList, String map) throws Exception {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);		
		int result = 1;
		HashMap hm = new HashMap();
		
		try {
			for(int i=0; i<acList.size(); i++) {
				hm = (HashMap)acList.get(i);
				hm = StringHandler.toISOHashMap(hm);
				sealNoChangeDao.updateData(hm, map);
			}
			// As in insertData, all row updates commit together or not at all.
			txManager.commit(tranStatus);
		} catch(Exception e) {
			result = 0;
			txManager.rollback(tranStatus);
			log.error("SealNoChangeImpl.updateData error" , e);
			throw e;
		}
		
		return result;
	}
	
	/**
	 * YARDIN, DET 오류 수정 하지 않고 저장 시 로직
	 */
	public int setBatchList(ArrayList acList, String userid, String insertMap, String updateMap) throws Exception {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);		
		int result = 1;
		int exeInsertNum = 0;
		int exeUpdateNum = 0;
		HashMap hm = new HashMap();
		String state = "";
		String strSeal1 = "";
		String strSeal2 = "";
		String strSeal3 = "";
		
		String strSeal1old = "";
		String strSeal2old = "";
		String strSeal3old = "";
		
		String dataDate = "";
		String dataTime = "";
		
		ContainerDataChangeDomain dataChangeDomain = new ContainerDataChangeDomain();
		
		//update list
		ArrayList updateList = new ArrayList();
		
		try {
			// All rows are converted first, and the writes run in a second loop, so a conversion
			// failure stops the method before any history or update is written.
			for(int i=0; i<acList.size(); i++) {
				hm = (HashMap)acList.get(i);
				hm = StringHandler.toISOHashMap(hm);
				
				if (hm.containsKey("contstate")) {
					state = hm.get("contstate").toString();
				}
				updateList.add(hm);				
			}
			for(int i=0; i<updateList.size(); i++) {
				hm = (HashMap)updateList.get(i);
				
				// History is written before the seal update, inside the same transaction, so both
				// persist or both roll back for every row.
				insertDataChangeForward(hm, userid);
				
				sealNoChangeDao.updateData(hm, updateMap);	
				
			}			
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			result = 0;
			txManager.rollback(tranStatus);
			log.error("RefrigerationImpl.setBatchList error" , e);
			throw e;
		}
		
		return result;
	}
	/**
	 * YARDIN, DET 등록 시 Seal No 오류 수정 후 저장 시 로직
	 */
	public int setBatchList2(ArrayList acList, String strVessel, String strVoyage, String strUserid, String insertMap, String updateMap, String sealnoerr) throws Exception {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);		
		int result = 1;
		int exeInsertNum = 0;
		int exeUpdateNum = 0;
		HashMap hm = new HashMap();
		String state = "";
		
		//insert list (insert state and duplication x)
		ArrayList insertList = new ArrayList();
		//update list (update state or duplication o)
		ArrayList updateList = new ArrayList();		
		
		ArrayList deleteList = new ArrayList();
		try {
			for(int i=0; i<acList.size(); i++) {
				hm = (HashMap)acList.get(i);
				// The vessel, voyage and user id are put into the caller's row map before
				// conversion, so the update and insert statements can read them from each row.
				hm.put("vscVessel", strVessel);
				hm.put("vscVoyage", strVoyage);
				hm.put("userid", strUserid);
				
				hm = StringHandler.toISOHashMap(hm);
				
				// state is declared outside the loop, so a row without contstate is sorted with
				// the previous row's state, and with no list at all if no earlier row set one.
				if (hm.containsKey("contstate")) {
					state = hm.get("contstate").toString();
				}
				
				// With "N", rows in state "update" go to updateList; rows in state "insert" go to
				// updateList when the VSC duplicate check returns anything but "0", otherwise to
				// insertList; other states are dropped. With "Y", every row goes to updateList.
				// Any other value writes nothing but still commits.
				if (sealnoerr.equals("N")) {
					
					if (state.equals("update")) {
						updateList.add(hm);
					} else if (state.equals("insert")) {
						if(!sealNoChangeDao.duplicationVscContainer(hm).equals("0")) {
							updateList.add(hm);
						} else {
							insertList.add(hm);
						}
					}				
				} else if (sealnoerr.equals("Y")) {
					updateList.add(hm);
				}
			}
					
			// Order on the "N" path: every VSC row is updated first, then history and the CYC
			// update for rows with a non-empty contpoint, then for rows whose contpoint is "", and
			// the new VSC rows are inserted last.
			if (sealnoerr.equals("N")) {
				for(int i=0; i<updateList.size(); i++) {
					hm = (HashMap)updateList.get(i);
					
					sealNoChangeDao.updateData(hm, updateMap);					
				}
				
				for(int i=0; i<updateList.size(); i++) {
					hm = (HashMap)updateList.get(i);
					
					// A null contpoint fails both this test and the one in the next loop. For
					// example, contpoint "A" is handled here, "" in the next loop, and null in
					// neither.
					if (hm.get("contpoint") != null && !hm.get("contpoint").equals("")) {
						
						//Seal Data Change Insert
						insertDataChangeForward(hm, strUserid);
						//RCY CYC_CONTAINER Seal Data 수정
						sealNoChangeDao.updateCycData(hm, "SealNoChange.updateSealNoChangeCyc");
					}
				}
				
				for(int i=0; i<updateList.size(); i++) {
					hm = (HashMap)updateList.get(i);
					
					if (hm.get("contpoint") != null && hm.get("contpoint").equals("")) {
						
						//Seal Data Change Insert
						insertDataChangeForward(hm, strUserid);
						//ONH CYC_CONTAINER Seal Data 수정
						sealNoChangeDao.updateCycData(hm, "SealNoChange.updateSealNoChangeCyc");	
					}				
				}
				
				for(int i=0; i<insertList.size(); i++) {
					hm = (HashMap)insertList.get(i);
					
					sealNoChangeDao.insertData(hm, insertMap);
				}
			} else if (sealnoerr.equals("Y")) {
				// On the "Y" path, history and the CYC update run for every row before any VSC
				// update, all within the one transaction.
				for(int i=0; i<updateList.size(); i++) {
					hm = (HashMap)updateList.get(i);					
					
					//Seal Data Change Insert
					insertDataChangeForward(hm, strUserid);
									
					//CYC_CONTAINER Seal Data 수정
					sealNoChangeDao.updateCycData(hm, "SealNoChange.updateSealNoChangeCyc");
				}
				
				for(int i=0; i<updateList.size(); i++) {
					hm = (HashMap)updateList.get(i);				
				
					//VSC_CONTAINER Seal Data 수정
					sealNoChangeDao.updateVscData(hm, "SealNoChange.updateSealNoChangeVsc");
				}
			}
			
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			result = 0;
			txManager.rollback(tranStatus);
			log.error("RefrigerationImpl.setBatchList2 error" , e);
			throw e;
		}
		return result;
	}
	
	/**
	 * Forwarding Data 
	 * 
	 * @param hm
	 * @throws Exception
	 */	
	private void insertDataChangeForward(HashMap hm, String strUserid) throws Exception {
		String state = "";
		String strSeal1 = "";
		String strSeal2 = "";
		String strSeal3 = "";
		
		String strSeal1old = "";
		String strSeal2old = "";
		String strSeal3old = "";
		
		String strCustSeal2 = "";
		String strCustSeal2old = "";
		
		String dataDate = "";
		String dataTime = "";
		
		ContainerDataChangeDomain dataChangeDomain = new ContainerDataChangeDomain();
		// A missing key becomes "", so a value absent in both the new and old form compares equal
		// and no history row is written for it.
		if (hm.get("contseal1") == null) {
			strSeal1 = "";
		} else {
			strSeal1 = hm.get("contseal1").toString();
		}
		
		if (hm.get("contseal2") == null) {
			strSeal2 = "";
		} else {
			strSeal2 = hm.get("contseal2").toString();
		}
		
		if (hm.get("contseal3") == null) {
			strSeal3 = "";
		} else {
			strSeal3 = hm.get("contseal3").toString();
		}
		if (hm.get("contseal1old") == null) {
			strSeal1old = "";		
		} else {
			strSeal1old = hm.get("contseal1old").toString();
		}
		
		if (hm.get("contseal2old") == null) {
			strSeal2old = "";
		} else {
			strSeal2old = hm.get("contseal2old").toString();
		}
		
		if (hm.get("contseal3old") == null) {
			strSeal3old = "";
		} else {
			strSeal3old = hm.get("contseal3old").toString();
		}
		
		if (hm.get("contcustseal2") == null) {
			strCustSeal2 = "";
		} else {
			strCustSeal2 = hm.get("contcustseal2").toString();
		}
		
		if (hm.get("contcustseal2old") == null) {
			strCustSeal2old = "";
		} else {
			strCustSeal2old = hm.get("contcustseal2old").toString();
		}
		
		//Container 기록정보(Data Change) 등록
		dataDate = Integer.toString(DateTimeUtil.getDay());
		dataTime = DateTimeUtil.getTimeStr();
		
		dataChangeDomain.setCycDataDate(dataDate);
    	dataChangeDomain.setCycDataTime(dataTime);
    	dataChangeDomain.setCycDataApplname("Seal No Change");
		// The container number and point are cast to String before the null fix, so a non-String
		// value in either key throws ClassCastException.
		dataChangeDomain.setCycDataContno(NullChecker.fixNullString((String)hm.get("contcontno")).toString());
		dataChangeDomain.setCycDataPoint (NullChecker.fixNullString((String)hm.get("contpoint")).toString());  
		dataChangeDomain.setCycDataUserid(strUserid);
		
		// The current highest sequence for this container and point is fetched once; each
		// insertDataChange call then adds one. For example, with max 5 and only Seal No1 and Seal
		// No3 changed, the history rows get sequence 6 and 7.
		dataChangeDomain.setMaxDataSeq(sealNoChangeDao.getDataChangeMaxSeq(dataChangeDomain.getCycDataContno(), dataChangeDomain.getCycDataPoint()));
		
		// Seal No1 기록
		if (!strSeal1.equals(strSeal1old)) {
			// Old value comes first and new value second; the label names the changed field in the
			// history row.
			insertDataChange(dataChangeDomain, strSeal1old, strSeal1, "Seal No1");
		}
		// Seal No2 기록
		if (!strSeal2.equals(strSeal2old)) {
			insertDataChange(dataChangeDomain, strSeal2old, strSeal2, "Seal No2");
		}
		// Seal No3 기록
		if (!strSeal3.equals(strSeal3old)) {
			insertDataChange(dataChangeDomain, strSeal3old, strSeal3, "Seal No3");
		}
		// Customs Seal No2 기록
		if (!strCustSeal2.equals(strCustSeal2old)) {
			insertDataChange(dataChangeDomain, strCustSeal2old, strCustSeal2, "Customs Seal No2");
		}
		
	}
	
	/**
	 * Data change Insert
	 * 
	 * @param dataChangeDomain
	 * @param oldData
	 * @param newData
	 * @param fieldName
	 * @return
	 * @throws Exception
	 */	
	private int insertDataChange(ContainerDataChangeDomain dataChangeDomain,
			String oldData, String newData, String fieldName) throws Exception {
		
		int result = 1;
		
		try {		
			//History Change Data Seq 증가
			dataChangeDomain.setMaxDataSeq((dataChangeDomain.getMaxDataSeq()+1));

			dataChangeDomain.setCycDataSeq(dataChangeDomain.getMaxDataSeq());
			dataChangeDomain.setCycDataFieldname(fieldName);
			dataChangeDomain.setCycDataOldval(oldData);
			dataChangeDomain.setCycDataNewval(newData);
			dataChangeDomain.setCycDataRemark("");
			containerDataChangeDao.insertCycDatachange(dataChangeDomain);
		} catch(Exception e) {
			result = 0;
			log.error("SealNoChangeImpl.insertDataChange error" , e);
			// Rethrowing lets the caller's transaction roll back the history rows and seal updates
			// already written.
			throw e;
		}
		
		return result;  
	}
	
	/**
	 * Seal No Change Delete
	 * 
	 * @param acList
	 * @param deleteSql
	 * @throws Exception
	 */	
	public void deleteSealNoChange(ArrayList acList, String deleteSql) throws Exception {
		HashMap hm = new HashMap();
		// Each row is converted and deleted in turn; a failure stops the loop, and rows already
		// deleted are not undone here.
		for(int i=0; i<acList.size(); i++) {
			hm = (HashMap)acList.get(i);
			hm = StringHandler.toISOHashMap(hm);
			sealNoChangeDao.deleteSealNoChange(hm, deleteSql);
		}		
	}
	
	/**
	 * Inforward Seal No Update
	 * - ETV 컨테이너 정보를 가져와서 
	 * Seal No 정보 변경되었으면  CYC_CONTAINER, CYC_DATA_CHANGE  table Update 
	 */
	public void cllSealNoUpdate(HashMap map) throws Exception {
		
		ArrayList etvList = null;
		HashMap etvMap = null;
		HashMap cycMap = null;
		ArrayList cycList = null;
		ArrayList modifyList = new ArrayList();
		
		try{
			// 입수한구간의 EVT 에서 조회
			etvList = sealNoChangeDao.selectEtvColdltCont(map);
			for(int i=0; i<etvList.size(); i++){	
				
				etvMap = (HashMap)(etvList.get(i));
				
				// Sealno 비교대상으로 삼을려는 컨테이너가 CYC 에 저장되어 진 구간을 맵으로 구간명을 담아 조회해옴.
				cycList = sealNoChangeDao.selectCycContainer(etvMap);
				for(int k=0; k < cycList.size(); k++){
					cycMap = (HashMap)(cycList.get(k));
					// Null seals on either side are treated as "", so null against "" counts as
					// unchanged, while null SEAL1 against SEALNO "X" gives oldval "" and newval
					// "X".
					String cycSeal = (String)((cycMap.get("SEAL1")==null)?"":cycMap.get("SEAL1"));
					String etvSeal = (String)((etvMap.get("SEALNO")==null)?"":etvMap.get("SEALNO"));
					if(!(cycSeal.equals(etvSeal))){
						
						
						// CYC_DATA_CHANGE 를 업데이트할 map
						cycMap.put("cycDataContno", (String)etvMap.get("CONTNO"));
						// The CYC row map itself is extended with the new seal and the
						// change-history fields, so one map serves both the container update and
						// the history insert.
						cycMap.put("cycDataPoint", (String)cycMap.get("POINT"));
						/**
						 * CYC_CONTAINER 해당 모든 POINT 의 SEAL 업데이트 
						 */
						cycMap.put("SEALNO", (String)etvMap.get("SEALNO"));
						cycMap.put("cycDataApplname", "SealNoChange");
						cycMap.put("cycDataFieldname", "Seal No1");
						cycMap.put("cycDataOldval", cycSeal);
						cycMap.put("cycDataNewval", etvSeal);
						// A missing userId in the request map is stored as "".
						cycMap.put("cycDataUserid", (String)((map.get("userId")==null)?"":map.get("userId")));
						cycMap.put("cycDataDate", Integer.toString(DateTimeUtil.getDay()));
						cycMap.put("cycDataTime", DateTimeUtil.getTimeStr());
						modifyList.add(cycMap);
						
					}else{
						continue;
					}
				}
			}
			// All queued changes go to the DAO in a single call after both loops, including when
			// the list is empty.
			sealNoChangeDao.updateCycSealAndDataChg(modifyList);
		}catch(Exception ex){
			// Exceptions are printed here and passed on to the caller.
			ex.printStackTrace();
			throw ex;
		}
	}	
}
