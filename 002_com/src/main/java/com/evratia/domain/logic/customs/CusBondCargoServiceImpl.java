/*
 * Maintains bonded cargo records at three levels: the MRN header, its MSN bill rows and the
 * container rows under each bill, together with the hold, other-bond, inspection and declaration
 * data tied to them. The batch entry points each open a programmatic transaction on txManager.
 * They commit at the end, or roll back and return "ERROR" or "EXIST" when a procedure-style DAO
 * call returns something other than "0", a duplicate is found, or an exception occurs. The update
 * paths load the stored row through getCompareInfo and compare it field by field with the incoming
 * map. The differences set flags that decide which DAO updates run, and in what fixed order.
 * Action codes 1 to 6 on a bill or container row trigger status calls, or arrival, dispatch and
 * release declarations through declarationService and approvalDao.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.CommonDao;
import com.evratia.dao.customs.CusApprovalDao;
import com.evratia.dao.customs.CusBondCargoDao;
import com.evratia.dao.customs.CusManifestManualDao;

import flex.messaging.io.ArrayCollection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Every collaborator is injected through a setter and must be wired before use. The transactional
 * methods also need txManager, and the public helpers such as updateMsnInfo run inside whatever
 * transaction their caller has opened.
 */
public class CusBondCargoServiceImpl implements CusBondCargoService {
	
	private CusBondCargoDao cusBondCargoDao;
	private CusManifestManualDao cusManifestManualDao;
	private CommonDao commonDao;
	private CusApprovalService approvalService;
	private CusApprovalDao approvalDao;
	private CusInOutDeclarationService declarationService;
	/**
	 * Source of the programmatic transactions. With PROPAGATION_REQUIRED, a call made while a
	 * transaction is already active joins it instead of starting a new one.
	 */
	private DataSourceTransactionManager txManager;
	
	public void setApprovalDao(CusApprovalDao approvalDao) {
		this.approvalDao = approvalDao;
	}

	public void setCusManifestManualDao(
			CusManifestManualDao cusManifestManualDao) {
		this.cusManifestManualDao = cusManifestManualDao;
	}

	public void setDeclarationService(
			CusInOutDeclarationService declarationService) {
		this.declarationService = declarationService;
	}

	public void setCusBondCargoDao(CusBondCargoDao cusBondCargoDao) {
		this.cusBondCargoDao = cusBondCargoDao;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}	

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}	
	
	public void setApprovalService(CusApprovalService approvalService) {
		this.approvalService = approvalService;
	}		

	/**
	 * Passes the DAO list through unchanged. The cast throws ClassCastException if the DAO returns
	 * a Collection that is not an ArrayList.
	 */
	public Collection getLocalVVD() {
		return (ArrayList) cusBondCargoDao.getLocalVVD();
	}

	/**
	 * For each MRN row, runs two more queries that count declared bills and 5IO rows. It stores
	 * both counts on the row as strings, then keeps the row according to the "complete" and
	 * "uncomplete" flags. If both flags are "Y", every row is returned; if neither is, the list is
	 * empty.
	 */
	public ArrayList getBondCargoList(Map<String, Object> param) throws DataAccessException {
		ArrayList result = cusBondCargoDao.selectBondCargoList(param);
		ArrayList bondCargoList = new ArrayList();
		Map resultMap;
		
		if(result != null && result.size() > 0) {
			for(int i=0; i<result.size(); i++) {
				resultMap = (HashMap) result.get(i);
				
				// The row's "localVal" is passed under the key "local", which is the name the two
				// count queries read.
				Map numMap = new HashMap();
				numMap.put("mrn", resultMap.get("mrn"));
				numMap.put("local", resultMap.get("localVal"));
				numMap.put("bondarea", resultMap.get("bondarea"));
				
				ArrayList declareNum = cusBondCargoDao.selectDeclareNum(numMap);
				// A null or empty result counts as zero, so the row still gets "0" rather than a
				// missing value.
				int iCntDeclareNum = ((declareNum != null) && (declareNum.size() != 0)) ? declareNum.size() : 0; 

				resultMap.put("decBlNum", Integer.toString(iCntDeclareNum));
				
				ArrayList ioNum = cusBondCargoDao.select5IONum(numMap);
				int iCnt5ioNum = ((ioNum != null) && (ioNum.size() != 0)) ? ioNum.size() : 0; 

				resultMap.put("inBlNum", Integer.toString(iCnt5ioNum));
				
				String complete = (String) param.get("complete");
				String uncomplete = (String) param.get("uncomplete");

				String blNum = (String) resultMap.get("blnumber");
				// A null or empty blnumber counts as 0. A non-numeric string throws
				// NumberFormatException out of the method.
				int iCntBlNum = (blNum != null) && (!blNum.equals("")) ? Integer.parseInt(blNum) : 0; 

				// A row is complete only when its bill count is non-zero and equals the 5IO count.
				// Example: blnumber "3" with 3 IO rows is complete; "3" with 2 rows is not; "0"
				// with 0 rows is not, because zero is excluded.
				if(iCntBlNum != 0 && iCntBlNum == iCnt5ioNum) {	// Report Complete
					if("Y".equals(complete)) {
						bondCargoList.add(resultMap);
					}
				} else {	// Not Complete
					if("Y".equals(uncomplete)) {
						bondCargoList.add(resultMap);
					}
				}
			}
		}
		
		return bondCargoList;
	}

	/**
	 * Uses only the first map in param. If an MRN with local "1" already exists for this bond
	 * number and area, it updates that MRN and its hold info. Otherwise it asks cusCallModLocalVal
	 * to move the record from the given local to "1", carrying the new vessel and voyage. Returns
	 * "0" on success and "ERROR" on failure.
	 */
	public String updateVesselAndMRN(ArrayCollection param) throws DataAccessException {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager"); 
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);		
		String accResult = "0";
		Map paramObj = (HashMap) param.get(0);
		
		try {
			Map checkParam = new HashMap();
			checkParam.put("mrn", (String) paramObj.get("mrn"));
			checkParam.put("bondno", (String) paramObj.get("bondno"));
			// The existence check is made against local "1", whatever local the caller sent.
			checkParam.put("local", "1");
			checkParam.put("bondarea", (String) paramObj.get("bondarea"));
			
			if(this.cusBondCargoDao.checkExistData(checkParam, "CustomsBondCargo.checkMRNList")) {
				this.cusBondCargoDao.updateMRNInfo(paramObj);
				this.cusBondCargoDao.updateCycHoldInfo(paramObj, "CustomsBondCargo.updateCycHoldInfo");
			} else {
				Map localMap = new HashMap();
				// String.valueOf turns an absent key into the text "null", not a null parameter.
				localMap.put("pMRN", String.valueOf(paramObj.get("mrn")));
				localMap.put("pOLDLOCAL", String.valueOf(paramObj.get("local")));
				localMap.put("pNEWLOCAL", "1");
				localMap.put("pBONDAREA", String.valueOf(paramObj.get("bondarea")));
				localMap.put("pBONDNO", String.valueOf(paramObj.get("bondno")));
				localMap.put("pINVESSEL", String.valueOf(paramObj.get("vessel")));
				localMap.put("pINVOYAGE", String.valueOf(paramObj.get("voyage")));
				
				String result = this.cusBondCargoDao.cusCallModLocalVal(localMap);
				
				// Any result other than "0" undoes the transaction and returns at once; the commit
				// below is skipped.
				if(!"0".equals(result)) {
					txManager.rollback(tranStatus);
					return "ERROR";
				}
			}
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			accResult = "ERROR";
			e.printStackTrace();
		}
		
		return accResult;
	}
	
	/**
	 * Runs updateMsnInfo for each bill map and then updateCntrInfo for each container map, all in
	 * one transaction. Bills go first, so container comparisons see any rows already changed by
	 * the bill updates. Returns "0" when both lists are empty. Otherwise it returns the string
	 * from the last helper call, or "ERROR" after an exception and rollback.
	 */
	public String updateMsnAndCntrInto(ArrayCollection prmMSN, ArrayCollection prmCntr) throws DataAccessException {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		String accResult = "0";

		try {
			if(prmMSN.size() > 0) {
				for(int i = 0; i < prmMSN.size(); i++) {
					Map mapMSN = (HashMap) prmMSN.get(i);
					accResult = updateMsnInfo(mapMSN);
				}
			}
			
			if(prmCntr.size() > 0) {
				for(int i = 0; i < prmCntr.size(); i++) {
					Map mapCntr = (HashMap) prmCntr.get(i);
					accResult = updateCntrInfo(mapCntr);
				}
			}
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			accResult = "ERROR";
			e.printStackTrace();
		}
		
		return accResult;
	}
	
	/**
	 * Loads the stored bill row and, if there is none, returns "OK" without touching anything.
	 * Stored values are trimmed before comparison and incoming ones are not. For example, a stored
	 * "Y  " equals an incoming "Y", but an incoming "Y " counts as a change. The map is changed in
	 * place: msg, contno, status, auto and change_status may be rewritten for the DAO calls that
	 * follow.
	 */
	public String updateMsnInfo(Map msnInfo) throws DataAccessException {
		String resultMsg = "OK";
		HashMap holdMap;
		
		Map oldMsnInfo = (Map) this.cusBondCargoDao.getCompareInfo((HashMap) msnInfo, "CustomsBondCargo.selectMSNInfo");
		
		if((oldMsnInfo != null) && (oldMsnInfo.size() != 0)) {
			boolean isUpdateMsn = false;
			boolean isUpdateCntr = false;
			boolean isUpdateHold = false;
			boolean isUpdateOthr = false;
			boolean isUpdateCont = false;
			boolean isUpdateAttribute = false;
			
			// Loaded & Dischaged Container InBulk Other Bond Update need to change_status
			msnInfo.put("change_status", "N");
			
			// A null stored AUTO (or any other stored field read this way) throws
			// NullPointerException. The caller's transaction then rolls back.
			String oldAuto = ((String) oldMsnInfo.get("AUTO")).trim();
			String newAuto = (String) msnInfo.get("auto");
			
			// A change in the auto flag is pushed through updateAutoInfo. An "ERROR" from it
			// returns at once, before any of the DAO updates further down.
			if(!oldAuto.equals(newAuto)) {
				isUpdateMsn = true;
				
				resultMsg = this.updateAutoInfo((HashMap) msnInfo);
				
				if(resultMsg == "ERROR")
					return resultMsg;
			}

			String oldStatus = ((String) oldMsnInfo.get("STATUS")).trim();
			String newStatus = (String) msnInfo.get("status");
			
			// change_status "Y" tells the later MSN and container updates that the status itself
			// was edited.
			if(!oldStatus.equals(newStatus)) {
				isUpdateMsn = true;
				isUpdateCntr = true;
				
				msnInfo.put("change_status", "Y");
			}
			
			// String.valueOf maps an absent action to "null". That value, like an empty string,
			// becomes "0", which means no action.
			String newAction = String.valueOf(msnInfo.get("action"));
			newAction = ((newAction == null) || ("null".equals(newAction)) || ("".equals(newAction))) ? "0" : newAction;
			
			if(!"0".equals(newAction)) {
				// Parsing throws NumberFormatException for non-numeric text. A number outside 1 to
				// 6 matches no case but still sets both update flags below.
				switch(Integer.parseInt(newAction)) {
				// Omit-in and omit-out post a status message with contno blanked, so the call
				// applies to the bill rather than one container.
				case 1:	// OMITIN
					msnInfo.put("msg", "OMITT-IN");
					msnInfo.put("contno", "");
					
					this.cusBondCargoDao.callSetContStatus(msnInfo);
					break;
					
				case 2:	// OMITOUT
					msnInfo.put("msg", "OMITT-OUT");
					msnInfo.put("contno", "");
					
					this.cusBondCargoDao.callSetContStatus(msnInfo);
					break;
					
				// Arrival is declared at bill level ("B"), using the bill's package, unit and
				// weight.
				case 3:	// ARR 
					this.sendArrivalInfo(msnInfo, "B");
					break;
					
				// sendReleaseInfo acts only if a matching release record exists, but the status
				// becomes "07" either way.
				case 4:	// REL
					// bondtype == 99 CRA Insert
					this.sendReleaseInfo(msnInfo);
					
					msnInfo.put("status", "07");
					msnInfo.put("change_status", "Y");
					break;
					
				case 5:	// DIS
					this.sendDispatchInfo(msnInfo, "B");
					break;
					
				// Status "12" is set directly, with no DAO call of its own; it is written by the
				// flagged updates below.
				case 6:	// IMP
					msnInfo.put("status", "12");
					msnInfo.put("change_status", "Y");
					break;
					
				}
				
				// Any non-zero action forces both the bill and container rows to be rewritten, so
				// the new msg or status is stored.
				isUpdateMsn = true;
				isUpdateCntr = true;
			}
			
			String oldSendType = ((String) oldMsnInfo.get("SENDTYPE")).trim();
			String newSendType = (String) msnInfo.get("sendType");
			
			if(!oldSendType.equals(newSendType)) {
				isUpdateMsn = true;
				isUpdateCntr = true;
			}
			
			String oldClass = ((String) oldMsnInfo.get("CLASS")).trim();
			String newClass = (String) msnInfo.get("classNm");
			
			// Example: a class change to "T" sets auto "N" and msg "ITOT", and updateAutoInfo then
			// clears the bill hold. A change to "I" sets auto "Y", but updateAutoInfo first resets
			// msg to "ELSE" and only rewrites it for class "T", so the status call for "I" goes
			// out with "ELSE".
			if(!oldClass.equals(newClass)) {
				isUpdateMsn = true;
				isUpdateCntr = true;
				
				if("T".equals(newClass)) {
					msnInfo.put("auto", "N");
					msnInfo.put("msg", "ITOT");
				} else if("I".equals(newClass)) {
					msnInfo.put("auto", "Y");
					msnInfo.put("msg", "TTOI");
				}
				
				resultMsg = this.updateAutoInfo((HashMap) msnInfo);
				
				if(resultMsg == "ERROR")
					return resultMsg;
			}
			
			String oldAttr = ((String) oldMsnInfo.get("ATTRIBUTE")).trim();
			String newAttr = (String) msnInfo.get("attribute");
			// A missing attribute is compared as an empty string.
			newAttr = (newAttr == null) ? "" : newAttr;

			if(!oldAttr.equals(newAttr)) {
				isUpdateMsn = true;
				
				isUpdateAttribute = true;
			}
			
			String oldBlType = ((String) oldMsnInfo.get("BLTYPE")).trim();
			String newBlType = (String) msnInfo.get("bltype");
			
			// Only a change to bill type "E" clears the bill hold here. A non-"0" result sets
			// resultMsg to "ERROR" but does not stop the updates below.
			if(!oldBlType.equals(newBlType)) {
				isUpdateMsn = true;
				isUpdateCntr = true;
				
				if("E".equals(newBlType)) {
					holdMap = new HashMap();
					holdMap.put("pLOCAL", (String) msnInfo.get("local"));
					holdMap.put("pMRN", (String) msnInfo.get("mrn"));
					holdMap.put("pMSN", (String) msnInfo.get("msn"));
					holdMap.put("pHSN", (String) msnInfo.get("hsn"));
					holdMap.put("pBONDAREA", (String) msnInfo.get("bondarea"));
					holdMap.put("pUSER_ID", (String) msnInfo.get("userid"));
					
					String holdResult = this.cusManifestManualDao.callCusFunBlHoldClear(holdMap);
					
					if(!"0".equals(holdResult)) {
						resultMsg = "ERROR";
					}
				}
			}
			
			String oldMbillNo = ((String) oldMsnInfo.get("MBILLNO")).trim();
			String newMbillNo = (String) msnInfo.get("mbillno");
			// A missing master bill number is compared as an empty string. A change here sets
			// every flag except the attribute one.
			newMbillNo = (newMbillNo == null) ? "" : newMbillNo;
			
			if(!oldMbillNo.equals(newMbillNo)) {
				isUpdateMsn = true;
				isUpdateCntr = true;
				isUpdateHold = true;
				isUpdateOthr = true;
				isUpdateCont = true;
			}
			
			String oldHBillNo = ((String) oldMsnInfo.get("HBILLNO")).trim();
			String newHBillNo = (String) msnInfo.get("hbillno");
			newHBillNo = (newHBillNo == null) ? "" : newHBillNo;
			
			if(!oldHBillNo.equals(newHBillNo)) {
				isUpdateMsn = true;
				isUpdateCntr = true;
				isUpdateCont = true;
			}
			
			String oldBondType = ((String) oldMsnInfo.get("BONDTYPE")).trim();
			String newBondType = (String) msnInfo.get("bondtype");
			
			if(!oldBondType.equals(newBondType)) {
				isUpdateMsn = true;
				isUpdateCntr = true;
				isUpdateHold = true;
				isUpdateOthr = true;
			}
			
			String oldPkg = ((String) oldMsnInfo.get("PKG")).trim();
			String newPkg = (String) msnInfo.get("pkg");
			
			if(!oldPkg.equals(newPkg)) {
				isUpdateMsn = true;
				isUpdateHold = true;
			}
			
			String oldPkgUnit = ((String) oldMsnInfo.get("PKGUNIT")).trim();
			String newPkgUnit = (String) msnInfo.get("pkgunit");
			
			if(!oldPkgUnit.equals(newPkgUnit)) {
				isUpdateMsn = true;
			}
			
			String oldWgt = ((String) oldMsnInfo.get("WGT")).trim();
			String newWgt = (String) msnInfo.get("wgt");
			
			if(!oldWgt.equals(newWgt)) {
				isUpdateMsn = true;
				isUpdateHold = true;
			}

			String oldOper = ((String) oldMsnInfo.get("OPERATOR")).trim();
			String newOper = (String) msnInfo.get("opr");
			
			if(!oldOper.equals(newOper)) {
				isUpdateMsn = true;
			}
			
			// The writes run in a fixed order: container, holds, other bond, container info, then
			// the bill row with its declared-bill count, and last the attribute release. Each step
			// reads the same mutated msnInfo.
			if(isUpdateCont)	// Container InBulk Other Bond Update
				this.cusBondCargoDao.updateCycContainer(msnInfo);
			
			if(isUpdateHold) {
				this.cusBondCargoDao.updateBlHoldInfo(msnInfo, "CustomsBondCargo.updateBlHoldMSN");
				this.cusBondCargoDao.updateCycHoldInfo(msnInfo, "CustomsBondCargo.updateCycHoldMSN");
			}
			
			if(isUpdateOthr)	// Master OtherBond Update
				this.cusBondCargoDao.updateCysOtherBond(msnInfo);
			
			if(isUpdateCntr)
				this.cusBondCargoDao.updateCntrInfo(msnInfo);
			
			// callDeclareBlNumber runs right after the bill update, so it works from the values
			// just written.
			if(isUpdateMsn) {
				this.cusBondCargoDao.updateMSNInfo(msnInfo);
				this.cusBondCargoDao.callDeclareBlNumber(msnInfo);
			}
			
			if(isUpdateAttribute) {
				String bondarea = (String) msnInfo.get("bondarea");
				
				/* 
				 본선하역(물품이동) 작업이 아닌경우에만 화물정보요청 Hold Clear
				 1. 보세구역부호(Bond Area) != '03077102'
				 2. 속성코드 == '1' (보세화물에서 외국물품으로)
				 */
			    if(!"03077102".equals(bondarea)) {
					// An attribute change to "1", outside the bond area excluded above, releases
					// the hold through the approval service. The request carries the current date
					// and time, approval code "31" and type "70".
					if("1".equals(newAttr)) {
							// The time is read once, so every date and time field in the request
							// comes from the same moment.
							Calendar cal = Calendar.getInstance();
							SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
							SimpleDateFormat sdf2 = new SimpleDateFormat("HHmmss");
							String currDate = sdf1.format(cal.getTime());
							String currTime = sdf2.format(cal.getTime());
							
							HashMap relMap = new HashMap();
							relMap.put("refno", "99999999999999999999");
							relMap.put("mrn", msnInfo.get("mrn"));
							relMap.put("msn", msnInfo.get("msn"));
							relMap.put("hsn", msnInfo.get("hsn"));
							relMap.put("appcd", "31");
							relMap.put("local", msnInfo.get("local"));
							relMap.put("seq", "1");
							relMap.put("bondarea", msnInfo.get("bondarea"));
							
							relMap.put("reportDate", currDate);
							relMap.put("reportTime", currTime);
							relMap.put("approvalDate", currDate);
							relMap.put("type", "70");
							
							relMap.put("pkg", msnInfo.get("pkg"));
							relMap.put("wgt", msnInfo.get("wgt"));
							
							relMap.put("recvDate", currDate);
							relMap.put("recvTime", currTime);
							
							this.approvalService.approvalHoldRelease(relMap);
					}
				} 
			}
		}
		
		// "OK" unless updateAutoInfo or the hold clear for bill type "E" reported "ERROR".
		return resultMsg;
	}
	
	/**
	 * Compares the stored container row with the incoming map and writes only what changed. No
	 * path reassigns resultMsg, so it returns "OK" unless an exception escapes to the caller. A
	 * missing stored row means nothing is done.
	 */
	public String updateCntrInfo(Map cntrInfo) throws DataAccessException {
		String resultMsg = "OK";
		// Holds the count from the most recent updateCycContainer call; only a positive final
		// count triggers updateContPoint.
		int updateCnt = 0;
		
		Map oldCntrInfo = (Map) this.cusBondCargoDao.getCompareInfo((HashMap) cntrInfo, "CustomsBondCargo.selectCNTRInfo");
		
		if((oldCntrInfo != null) && (oldCntrInfo.size() != 0)) {
			boolean isUpdateCntr = false;
			boolean isUpdateHold = false;
			boolean isUpdateOthr = false;
			
			// X-Ray, Auto Change need to change_xray, change_status
			cntrInfo.put("change_xray", "N");
			// Both change markers start at "N" and are raised to "Y" only by a status, action or
			// X-ray change below.
			cntrInfo.put("change_status", "N");
			
			String oldStatus = ((String) oldCntrInfo.get("STATUS")).trim();
			String newStatus = (String) cntrInfo.get("status");
			
			if(!oldStatus.equals(newStatus)) {
				isUpdateCntr = true;
				
				cntrInfo.put("change_status", "Y");
			}
			
			// 1.OmitIn, 2.OmitOut, 3.Arr, 4.Rel, 5.Dis, 6.Exc
			String newAction = String.valueOf(cntrInfo.get("action"));
			// Absent or empty actions become "0" exactly as in updateMsnInfo.
			newAction = ((newAction == null) || ("null".equals(newAction)) || ("".equals(newAction))) ? "0" : newAction;
			
			// The container actions mirror the bill actions, except that arrival and dispatch are
			// declared at container level ("C") with the container number.
			if(!"0".equals(newAction)) {
				switch (Integer.parseInt(newAction)) {
				case 1:	// OMITIN
					cntrInfo.put("msg", "OMITT-IN");
					cntrInfo.put("contno", "");
					
					this.cusBondCargoDao.callSetContStatus(cntrInfo);
					break;
					
				case 2:	// OMITOUT
					cntrInfo.put("msg", "OMITT-OUT");
					cntrInfo.put("contno", "");
					
					this.cusBondCargoDao.callSetContStatus(cntrInfo);
					break;
					
				case 3:	// ARR 
					this.sendArrivalInfo(cntrInfo, "C");
					break;
					
				case 4:	// REL
					// bondtype == 99 CRA Insert
					this.sendReleaseInfo(cntrInfo);
					
					cntrInfo.put("status", "07");
					cntrInfo.put("change_status", "Y");
					break;
					
				case 5:	// DIS
					this.sendDispatchInfo(cntrInfo, "C");
					break;
				case 6:
					cntrInfo.put("status", "12");
					cntrInfo.put("change_status", "Y");
					break;
				}
				
				isUpdateCntr = true;
			}
			
			String oldSize = ((String) oldCntrInfo.get("TYPESIZE")).trim();
			String newSize = (String) cntrInfo.get("typesize");
			
			if(!oldSize.equals(newSize)) {
				isUpdateCntr = true;
			}
			
			String oldContno = ((String) oldCntrInfo.get("CONTNO")).trim();
			String newContno = (String) cntrInfo.get("contno");
			
			// A container number change deletes the old container entry ("D", keyed by oldcontno),
			// then inserts the new one ("I") with seal, vessel and voyage. Both steps must run in
			// this order so the bill does not carry the old and new numbers together.
			if(!oldContno.equals(newContno)) {
				isUpdateCntr = true;
				isUpdateHold = true;
				isUpdateOthr = true;
				Map contInfo;
				
				// Container No Update 
				contInfo = new HashMap();
				contInfo.put("updateCNTR", "D");
				contInfo.put("mrn", cntrInfo.get("mrn"));
				contInfo.put("msn", cntrInfo.get("msn"));
				contInfo.put("hsn", cntrInfo.get("hsn"));
				contInfo.put("bondarea", cntrInfo.get("bondarea"));
				contInfo.put("contno", cntrInfo.get("oldcontno"));
				
				updateCnt = this.cusBondCargoDao.updateCycContainer(contInfo);
				
				// The same map is reused, so the insert keeps the mrn, msn, hsn and bondarea set
				// for the delete.
				contInfo.put("updateCNTR", "I");
				contInfo.put("seal1", cntrInfo.get("seal"));
				contInfo.put("invessel", cntrInfo.get("invessel"));
				contInfo.put("invoyage", cntrInfo.get("invoyage"));
				contInfo.put("contno", cntrInfo.get("contno"));
				
				updateCnt = this.cusBondCargoDao.updateCycContainer(contInfo);
				
				this.cusBondCargoDao.updateXRayCont(cntrInfo);
			}
			
			// String.valueOf is used because the stored X-ray value may be null or not a String. A
			// null becomes the text "null".
			String oldXray = String.valueOf(oldCntrInfo.get("XRAY")).trim();
			String newXray = (String) cntrInfo.get("xray");
			newXray = (newXray == null) ? "" : newXray;
			
			// updateXRayInfo also sets updateCNTR to "X" on cntrInfo, which the other-bond step
			// below depends on.
			if(!oldXray.equals(newXray)) {
				isUpdateCntr = true;
				isUpdateOthr = true;
				
				cntrInfo.put("change_xray", "Y");
				
				this.updateXRayInfo(cntrInfo);
			}
			
			// Unlike the other fields, the stored seal is compared without trimming.
			String oldSeal = (String) oldCntrInfo.get("SEAL");
			String newSeal = (String) cntrInfo.get("seal");
			
			// A seal change rewrites the container entry from the full cntrInfo map and overwrites
			// updateCnt.
			if(!oldSeal.equals(newSeal)) {
				isUpdateCntr = true;
				isUpdateOthr = true;
				
				// Container Seal Number Update
				updateCnt = this.cusBondCargoDao.updateCycContainer(cntrInfo);
			}
			
			String oldSeal2 = ((String) oldCntrInfo.get("SEAL2")).trim();
			String newSeal2 = (String) cntrInfo.get("seal2");
			
			if(!oldSeal2.equals(newSeal2)) {
				isUpdateCntr = true;
				
				// Container Seal Number Update
				updateCnt = this.cusBondCargoDao.updateCycContainer(cntrInfo);
			}
						
			// The other-bond update runs only when updateCNTR is "X", which updateXRayInfo sets. A
			// number or seal change without an X-ray change therefore sets the flag but does not
			// reach updateCysOtherBond.
			if(isUpdateOthr) {
				if("X".equals(cntrInfo.get("updateCNTR")))
					this.cusBondCargoDao.updateCysOtherBond(cntrInfo);
			}
			
			// Hold rows are updated with the same bill-level statements updateMsnInfo uses.
			if(isUpdateHold) {
				this.cusBondCargoDao.updateBlHoldInfo(cntrInfo, "CustomsBondCargo.updateBlHoldMSN");
				this.cusBondCargoDao.updateCycHoldInfo(cntrInfo, "CustomsBondCargo.updateCycHoldMSN");
			}
			
			if(isUpdateCntr)
				this.cusBondCargoDao.updateCntrInfo(cntrInfo);
			
			// The container point is refreshed only when the last container write reported at
			// least one affected row.
			if(updateCnt > 0) {
				this.cusBondCargoDao.updateContPoint(cntrInfo);
			}
		}
		
		return resultMsg;
	}
	
	/**
	 * Sets msg to "ELSE" by default. For class "T" only, auto "N" clears the bill hold with msg
	 * "ITOT", and auto "Y" sets it with msg "TTOI". Any other auto value leaves the hold alone.
	 * Every path ends with the container status call. The map passed in keeps the new msg and an
	 * emptied contno.
	 */
	public String updateAutoInfo(HashMap mapMSN) throws DataAccessException {
		String accResult = "OK";
		String autoVal = (String) mapMSN.get("auto");
		String msnClass = (String) mapMSN.get("classNm");
		
		mapMSN.put("msg", "ELSE");
		
		if("T".equals(msnClass)) {
			HashMap holdMap = new HashMap();
			holdMap.put("pLOCAL", (String) mapMSN.get("local"));
			holdMap.put("pMRN", (String) mapMSN.get("mrn"));
			holdMap.put("pMSN", (String) mapMSN.get("msn"));
			holdMap.put("pHSN", (String) mapMSN.get("hsn"));
			holdMap.put("pBONDAREA", (String) mapMSN.get("bondarea"));
			holdMap.put("pUSER_ID", (String) mapMSN.get("userid"));
			// A null container number makes the hold call act on the whole bill.
			holdMap.put("pCONTNO", null);
			
			if("N".equals(autoVal)) {
				mapMSN.put("msg", "ITOT");
				
				String holdResult = this.cusManifestManualDao.callCusFunBlHoldClear(holdMap);
			
				if(!"0".equals(holdResult)) {
					accResult = "ERROR";
				}
			} else if("Y".equals(autoVal)) {
				mapMSN.put("msg", "TTOI");
				
				String holdResult = this.cusManifestManualDao.callCusFunBlHoldSet(holdMap);
			
				if(!"0".equals(holdResult)) {
					accResult = "ERROR";
				}
			}
		} 
		
		// contno is blanked on the caller's map, so later code reading contno from the same map
		// sees "".
		mapMSN.put("contno", "");
		
		this.cusBondCargoDao.callSetContStatus(mapMSN);
		
		return accResult;
	}
	
	/**
	 * Always marks updateCNTR as "X". For "Y", it creates the inspection header only if none
	 * exists, then adds the container inspection and X-ray mark. For "N", it deletes the
	 * inspection and stores an empty X-ray value. Any other value changes nothing else.
	 */
	public void updateXRayInfo(Map xrayInfo) throws DataAccessException {
		String xrayVal = (String) xrayInfo.get("xray");
		xrayInfo.put("updateCNTR", "X");
		
		if("Y".equals(xrayVal)) {
			ArrayList insList = (ArrayList) this.commonDao.getListData((HashMap) xrayInfo, "CustomsBondCargo.checkInspectionList");
			
			if((insList == null) || (insList.size() == 0)) {
				this.cusBondCargoDao.insertInspction(xrayInfo);
			}
			
			this.cusBondCargoDao.insertInspectionCont(xrayInfo);
			this.cusBondCargoDao.updateXRayCont(xrayInfo);
		} else if("N".equals(xrayVal)) {
			this.cusBondCargoDao.deleteInspection(xrayInfo);
			
			xrayInfo.put("xray", "");
			this.cusBondCargoDao.updateXRayCont(xrayInfo);
		}
	}

	/**
	 * For each MRN map, compares berth date, vessel name, status, call sign and voyage with the
	 * stored row. It updates the MRN and the other-bond vessel data when they differ, then handles
	 * a local change. One failing procedure call rolls back every row processed so far.
	 */
	public String updateMRNInfo(ArrayCollection param) throws DataAccessException {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		String accResult = "0";
		
		try {
			for(int i=0; i<param.size(); i++) {
				Map mrnInfo = (HashMap) param.get(i);
				
				Map oldMrnInfo = (Map) this.cusBondCargoDao.getCompareInfo((HashMap) mrnInfo, "CustomsBondCargo.selectMRNInfo");
				
				if((oldMrnInfo != null) && (oldMrnInfo.size() != 0)) {
					boolean isUpdateMRN = false;
					boolean isUpdateOthrBond = false;

					String oldBerthDate = ((String) oldMrnInfo.get("BERTHDATE")).trim();
					String newBerthDate = (String) mrnInfo.get("berthdate");
					
					if(!oldBerthDate.equals(newBerthDate)) {
						isUpdateMRN = true;
						isUpdateOthrBond = true;
					}
					
					String oldName = ((String) oldMrnInfo.get("VESSELNAME")).trim();
					String newName = (String) mrnInfo.get("vesselName");
					
					if(!oldName.equals(newName)) {
						isUpdateMRN = true;
						isUpdateOthrBond = true;
					}
					
					String oldStatus = ((String) oldMrnInfo.get("STATUS")).trim();
					// String.valueOf lets a numeric status from the client compare with the stored
					// text.
					String newStatus = String.valueOf(mrnInfo.get("status"));
					
					if(!oldStatus.equals(newStatus)) {
						isUpdateMRN = true;
					}
					
					String oldSign = ((String) oldMrnInfo.get("CALLSIGN")).trim();
					String newSign = (String) mrnInfo.get("callSign");
					
					if(!oldSign.equals(newSign)) {
						isUpdateMRN = true;
					}
					
					String oldVoyage = ((String) oldMrnInfo.get("EVOYAGE")).trim();
					String newVoyage = (String) mrnInfo.get("voyageIn");
					
					if(!oldVoyage.equals(newVoyage)) {
						isUpdateMRN = true;
						isUpdateOthrBond = true;
					}
					
					// These updates run before the local change, so cusCallModLocalVal works on
					// the already edited MRN.
					if(isUpdateMRN)
						this.cusBondCargoDao.updateMRNInfo(mrnInfo);
					
					if(isUpdateOthrBond)
						this.cusBondCargoDao.updateEccOthrBond(mrnInfo);
					
					String oldLocal = ((String) oldMrnInfo.get("LOCAL")).trim();
					String newLocal = String.valueOf(mrnInfo.get("local"));
					
					if(!oldLocal.equals(newLocal)) {
						// A change to "1" is ignored here. Any other new local moves the record
						// through cusCallModLocalVal, with empty vessel and voyage, which
						// updateVesselAndMRN fills in instead.
						if(!"1".equals(newLocal)) {
							Map localMap = new HashMap();
							localMap.put("pMRN", mrnInfo.get("mrn"));
							localMap.put("pOLDLOCAL", oldLocal);
							localMap.put("pNEWLOCAL", newLocal);
							localMap.put("pBONDAREA", mrnInfo.get("bondarea"));
							localMap.put("pBONDNO", mrnInfo.get("bondno"));
							localMap.put("pINVESSEL", "");
							localMap.put("pINVOYAGE", "");
							
							String result = this.cusBondCargoDao.cusCallModLocalVal(localMap);
							
							if(!"0".equals(result)) {
								txManager.rollback(tranStatus);
								return "ERROR";
							}
						}
					}
				}
			}
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			accResult = "ERROR";
			e.printStackTrace();
		}
		
		return accResult;
	}
	
	/**
	 * Inserts a batch of new MRNs. The first one that already exists rolls back the inserts made
	 * earlier in the batch and returns "EXIST". checkLocal decides whether each row is stored as
	 * local "1" or as "2".
	 */
	public String insertMRNNewInfo(ArrayCollection param) throws DataAccessException {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		String accResult = "0";
		
		try {
			for(int i=0; i<param.size(); i++) {
				Map mrnInfo = (HashMap) param.get(i);

				if(this.cusBondCargoDao.checkExistData(mrnInfo, "CustomsBondCargo.checkMRNList")) {
					accResult = "EXIST";
					txManager.rollback(tranStatus);
					return accResult;
				}
				
				if(this.cusBondCargoDao.checkLocal(mrnInfo)) {
					mrnInfo.put("local", "1");					
				} else {
					// LOCAL = '2' 인 경우
					// 선사마다 MRN, MSN, HSN, Port 등이 틀리게 오기 때문에 
					// 모선입항번호, 자매선번호, 환적여부 등 기타보세 정보(ECC_OTHRBOND_VSL) 중 모선입항번호로 VVD 변환처리 추가 
					mrnInfo.put("local", "2");
					// For local "2", the vessel other-bond row is written before the MRN itself.
					this.cusBondCargoDao.insertEccOthrBondVsl((HashMap) mrnInfo);
				}
				
				this.cusBondCargoDao.insertMRNNewInfo(mrnInfo);
			}
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			accResult = "ERROR";
			e.printStackTrace();
		}
		
		return accResult;
	}

	/**
	 * Inserts new bill rows with status "01", or "02" for class "T". It then records the bill
	 * count on the MRN using the first row's keys. An empty batch makes param.get(0) throw, which
	 * ends in rollback and "ERROR".
	 */
	public String insertMSNNewInfo(ArrayCollection param) throws DataAccessException {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		String accResult = "0";
		
		try {
			for(int i=0; i<param.size(); i++) {
				Map msnInfo = (HashMap) param.get(i);

				if(this.cusBondCargoDao.checkExistData(msnInfo, "CustomsBondCargo.checkMSNList")) {
					accResult = "EXIST";
					txManager.rollback(tranStatus);
					return accResult;
				}

				msnInfo.put("status", "01");	// Master Status Default Value "01"
				
				// This method reads the lowercase key "classnm", whereas the update paths read
				// "classNm".
				String classnm = (String) msnInfo.get("classnm");

				if("T".equals(classnm)) {
					msnInfo.put("status", "02");
				}
					
				this.cusBondCargoDao.insertMSNNewInfo(msnInfo);
			}

			Map updateBLNum = new HashMap();
			
			Map firstObj = (HashMap) param.get(0);
			updateBLNum.put("mrn", firstObj.get("mrn"));
			updateBLNum.put("local", firstObj.get("local"));
			updateBLNum.put("bondno", firstObj.get("bondno"));
			updateBLNum.put("bondarea", firstObj.get("bondarea"));
			// The count passed is the batch size; for example, three new bills send "3".
			updateBLNum.put("blnumber", Integer.toString(param.size()));
			
			this.cusBondCargoDao.updateBLNumber(updateBLNum);
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			accResult = "ERROR";
			e.printStackTrace();
		}
		
		return accResult;
	}
	
	/**
	 * Inserts new container rows, each with status "03" (or "02" for class "T"), and refreshes
	 * each row's container point. It then updates the bill's container summary, refreshes the auto
	 * flags, and for import bills resets the hold. Any duplicate rolls back the whole batch with
	 * "EXIST".
	 */
	public String insertCNTRNewInfo(ArrayCollection param) throws DataAccessException {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		String accResult = "0";
		
		try {
			String sendType = "";
			String bulk = "";
			
			for(int i = 0; i < param.size(); i++) {
				sendType = "C";
				bulk = "N";
				
				Map cntrInfo = (HashMap) param.get(i);
				// The row's own sendtype replaces the default. It can become "B" below for bulk
				// cargo, bill type "E" or local "3".
				sendType = (String) cntrInfo.get("sendtype");
				
				if(this.cusBondCargoDao.checkExistData(cntrInfo, "CustomsBondCargo.checkCNTRList")) {
					accResult = "EXIST";
					txManager.rollback(tranStatus);
					return accResult;
				}
				
				// Example: " inbulk " upper-cases and trims to "INBULK", so the row is stored as
				// "IN BULK" with bulk "Y". A missing contno throws NullPointerException here.
				String contno = ((String) cntrInfo.get("contno")).toUpperCase();
				
				if("IN BULK".equals(contno.trim()) || ("INBULK".equals(contno.trim()))) {
					cntrInfo.put("contno", "IN BULK");
					sendType = "B";
					bulk = "Y";
				}
				
				String bltype = (String) cntrInfo.get("bltype");
				
				if("E".equals(bltype))
					sendType = "B";
				
				cntrInfo.put("status", "03");	// Cntr Status Default Value "03"
				
				String classnm = (String) cntrInfo.get("classnm");
				
				if("T".equals(classnm))
					cntrInfo.put("status", "02");
				
				if("3".equals(cntrInfo.get("local")))
					sendType = "B";
				
				this.cusBondCargoDao.insertCNTRNewInfo(cntrInfo);
				
				this.cusBondCargoDao.updateContPoint(cntrInfo);
			}
			
			// Keys and status come from the first row, sendtype and bulk from the last row
			// processed, and contnumber is the batch size.
			Map firstObj = (HashMap) param.get(0);
			Map updateContNum = new HashMap();
			updateContNum.put("mrn", firstObj.get("mrn"));
			updateContNum.put("msn", firstObj.get("msn"));
			updateContNum.put("hsn", firstObj.get("hsn"));
			updateContNum.put("local", String.valueOf(firstObj.get("local")));
			updateContNum.put("bondno", firstObj.get("bondno"));
			updateContNum.put("bondarea", firstObj.get("bondarea"));
			updateContNum.put("sendtype", sendType);
			updateContNum.put("bulk", bulk);
			updateContNum.put("status", String.valueOf(firstObj.get("status")));
			updateContNum.put("contnumber", String.valueOf(param.size()));
			updateContNum.put("invessel", String.valueOf(firstObj.get("invessel")));
			updateContNum.put("invoyage", String.valueOf(firstObj.get("invoyage")));
			
			this.cusBondCargoDao.updateContNumber(updateContNum);
			
			// Both auto statements run in this order, so the flag is recomputed after the new
			// containers are in place.
			this.commonDao.updateData((HashMap) firstObj, "CustomsBondCargo.updateAutoInfoN");
			this.commonDao.updateData((HashMap) firstObj, "CustomsBondCargo.updateAutoInfoY");
			
			String classnm = (String) firstObj.get("classnm");
			String bltype = (String) firstObj.get("bltype");
			
			// For class "I" bills that are not type "E", the hold is cleared and then set again.
			// Only the set call's result decides between commit and "ERROR".
			if("I".equals(classnm) && !"E".equals(bltype)) {
				
				HashMap holdMap = new HashMap();
				holdMap.put("pLOCAL", String.valueOf(firstObj.get("local")));
				holdMap.put("pMRN", (String) firstObj.get("mrn"));
				holdMap.put("pMSN", (String) firstObj.get("msn"));
				holdMap.put("pHSN", (String) firstObj.get("hsn"));
				holdMap.put("pBONDAREA", (String) firstObj.get("bondarea"));
				holdMap.put("pUSER_ID", (String) firstObj.get("userid"));
				holdMap.put("pCONTNO", ((String) firstObj.get("contno")).toUpperCase());
				
				String holdResult = this.cusManifestManualDao.callCusFunBlHoldClear(holdMap);
				holdResult = this.cusManifestManualDao.callCusFunBlHoldSet(holdMap);
				
				if(!"0".equals(holdResult)) {
					accResult = "ERROR";
					txManager.rollback(tranStatus);
					return accResult;
				}
			} 
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			accResult = "ERROR";
			e.printStackTrace();
		}
		
		return accResult;
	}
	
	/**
	 * Clears the hold for every bill under the MRN, stopping with "ERROR" at the first failure. It
	 * then deletes the MRN, and for a local other than "1" also the other-bond VVD and other-bond
	 * rows. A null bill list throws and ends in rollback.
	 */
	public String deleteMRNInfo(Map<String, Object> param) throws DataAccessException {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		String accResult = "0";
		
		try {
			HashMap msnObj = new HashMap();
			msnObj.put("mrn", param.get("mrn"));
			msnObj.put("local", param.get("localVal"));
			msnObj.put("bondarea", param.get("bondarea"));
			msnObj.put("bondno", param.get("bondno"));
			
			ArrayList resultMsn = (ArrayList) this.commonDao.getListData(msnObj, "CustomsBondCargo.selectMSNList");
			
			if(resultMsn.size() > 0) {
				for(int i=0; i<resultMsn.size(); i++) {
					Map resultObj = (HashMap) resultMsn.get(i);
					
					HashMap holdDelMap = new HashMap();
					holdDelMap.put("pLOCAL", (String) param.get("localVal"));
					holdDelMap.put("pMRN", (String) param.get("mrn"));
					holdDelMap.put("pBONDAREA", (String) param.get("bondarea"));
					holdDelMap.put("pUSER_ID", (String) param.get("userid"));
					holdDelMap.put("pMSN", (String) resultObj.get("msn"));
					String hsn = (String) resultObj.get("hsn");
					// A missing or empty house number is sent as "000".
					holdDelMap.put("pHSN", ((hsn == null) || ("".equals(hsn))) ? "000" : hsn);

					String holdResult = this.cusManifestManualDao.callCusFunBlHoldClear(holdDelMap);
					
					if(!"0".equals(holdResult)) {
						accResult = "ERROR";
						txManager.rollback(tranStatus);
						return accResult;
					}
				}
			}
			
			param.put("bondarea", param.get("bondarea"));
			// The caller supplies "localVal", but the delete statements read "local", so it is
			// copied into param before use.
			param.put("local", param.get("localVal"));
	
			this.cusBondCargoDao.deleteMRNInfo(param);
			
			String localVal = (String) param.get("localVal");
			
			if(!"1".equals(localVal)) {
				this.cusBondCargoDao.deleteEccOthrBondVVD(param);
				this.cusBondCargoDao.deleteOtherBond(param);
			}
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			accResult = "ERROR";
			e.printStackTrace();
		}
		
		return accResult;
	}
	
	/**
	 * Clears the bill hold first and deletes nothing if that fails. Other-bond data is removed
	 * only when local is not "1".
	 */
	public String deleteMSNInfo(Map<String, Object> param) throws DataAccessException {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		String accResult = "0";
		
		try {
			HashMap holdDelMap = new HashMap();
			holdDelMap.put("pLOCAL", (String) param.get("local"));
			holdDelMap.put("pMRN", (String) param.get("mrn"));
			holdDelMap.put("pMSN", (String) param.get("msn"));
			holdDelMap.put("pHSN", (String) param.get("hsn"));
			holdDelMap.put("pBONDAREA", (String) param.get("bondarea"));
			holdDelMap.put("pUSER_ID", (String) param.get("userid"));
			
			String holdResult = this.cusManifestManualDao.callCusFunBlHoldClear(holdDelMap);
			
			if(!"0".equals(holdResult)) {
				accResult = "ERROR";
				txManager.rollback(tranStatus);
				return accResult;
			}
			
			this.cusBondCargoDao.deleteMSNInfo(param);
			
			String localVal = (String) param.get("local");
			
			if(!"1".equals(localVal)) {
				this.cusBondCargoDao.deleteOtherBond(param);
			}
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			accResult = "ERROR";
			e.printStackTrace();
		}
		
		return accResult;
	}
	
	/**
	 * Clears the container hold, lowers the bill's container count by one, and deletes the
	 * container. It then removes other-bond data for a local other than "1" and recomputes the
	 * auto flags. If the hold clear fails, nothing is changed.
	 */
	public String deleteCNTRInfo(Map<String, Object> param) throws DataAccessException {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		String accResult = "0";
		
		try {
			HashMap holdDelMap = new HashMap();
			holdDelMap.put("pLOCAL", (String) param.get("local"));
			holdDelMap.put("pMRN", (String) param.get("mrn"));
			holdDelMap.put("pMSN", (String) param.get("msn"));
			holdDelMap.put("pHSN", (String) param.get("hsn"));
			holdDelMap.put("pCONT", (String) param.get("contno"));
			holdDelMap.put("pBONDAREA", (String) param.get("bondarea"));
			holdDelMap.put("pUSER_ID", (String) param.get("userid"));
			
			String holdResult = this.cusManifestManualDao.callCusFunContHoldClear(holdDelMap);
			
			if(!"0".equals(holdResult)) {
				accResult = "ERROR";
				txManager.rollback(tranStatus);
				return accResult;
			}
			
			Map bulkMap = new HashMap();
			bulkMap.put("mrn", param.get("mrn"));
			bulkMap.put("msn", param.get("msn"));
			bulkMap.put("hsn", param.get("hsn"));
			bulkMap.put("local", param.get("local"));
			bulkMap.put("bondno", param.get("bondno"));
			bulkMap.put("bondarea", param.get("bondarea"));
			bulkMap.put("contno", "IN BULK");
			
			String sendtype = "B";
			String bulk = "Y";
			
			// The bulk check runs before the delete, so an "IN BULK" row still present, including
			// the one being removed, keeps sendtype "B" and bulk "Y". Otherwise bulk is "N", and
			// sendtype is "C" unless the bill type is "E".
			if(!this.cusBondCargoDao.checkExistData(bulkMap, "CustomsBondCargo.checkCNTRList")) {
				if(!"E".equals((String) param.get("bltype")))
					sendtype = "C";
				
				bulk = "N";
			}
			
			Map updateContNum = new HashMap();
			updateContNum.put("mrn", param.get("mrn"));
			updateContNum.put("msn", param.get("msn"));
			updateContNum.put("hsn", param.get("hsn"));
			updateContNum.put("local", param.get("local"));
			updateContNum.put("bondno", param.get("bondno"));
			updateContNum.put("bondarea", param.get("bondarea"));
			updateContNum.put("sendtype", sendtype);
			updateContNum.put("bulk", bulk);
			updateContNum.put("contnumber", "-1");
			
			this.cusBondCargoDao.updateContNumber(updateContNum);
			
			// The delete statement reads the container number under "oldcntrno".
			param.put("oldcntrno", param.get("contno"));
			this.cusBondCargoDao.deleteCNTRInfo(param);
			
			String localVal = (String) param.get("local");
			
			if(!"1".equals(localVal)) {
				this.cusBondCargoDao.deleteOtherBond(param);
			}
			
			this.commonDao.updateData((HashMap) param, "CustomsBondCargo.updateAutoInfoN");
			this.commonDao.updateData((HashMap) param, "CustomsBondCargo.updateAutoInfoY");
			
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			accResult = "ERROR";
			e.printStackTrace();
		}
		
		return accResult;
	}
	
	/**
	 * Builds an arrival declaration from the row map. "C" saves a container in-declaration, with
	 * the bond number as reference, or "" when it is "0"; "B" saves a bill in-declaration with
	 * bond type, package and weight. Any other send type sends nothing.
	 */
	private void sendArrivalInfo(Map masterMap, String sendType) throws DataAccessException {
		HashMap arrivalMap = new HashMap();
		arrivalMap.put("mrn", (String) masterMap.get("mrn"));
		arrivalMap.put("msn", (String) masterMap.get("msn"));
		arrivalMap.put("hsn", (String) masterMap.get("hsn"));
		arrivalMap.put("local", (String) masterMap.get("local"));
		arrivalMap.put("bondarea", (String) masterMap.get("bondarea"));
		arrivalMap.put("indate", (String) masterMap.get("indate"));
		arrivalMap.put("intime", (String) masterMap.get("intime"));
		arrivalMap.put("blno", (String) masterMap.get("mbillno"));
		
		if ("C".equals(sendType)) {
			arrivalMap.put("contno", (String) masterMap.get("contno"));
			arrivalMap.put("type5la", "10");
			arrivalMap.put("acctype", "OK");
			String bondno = (String) masterMap.get("bondno");
			arrivalMap.put("ecs5laIrefno", "0".equals(bondno) ? "" : bondno);
			
			this.declarationService.contInDeclarationSave(arrivalMap);
		} else if("B".equals(sendType)) {
			arrivalMap.put("itmcd", (String) masterMap.get("bondtype"));
			arrivalMap.put("incod", "10");
			arrivalMap.put("airyn", "N");
			arrivalMap.put("cycfs", "Y");
			arrivalMap.put("pkg", (String) masterMap.get("pkg"));
			arrivalMap.put("pkgunit", (String) masterMap.get("pkgunit"));
			arrivalMap.put("wgt", (String) masterMap.get("wgt"));
			
			this.declarationService.blInDeclarationSave(arrivalMap);
		}
	}

	/**
	 * Looks up the release record and, only if one exists, uses the first row's REFNO and TYPE as
	 * the out-declaration reference and type. It then saves a container or bill out-declaration
	 * depending on sendType. With no release record, no dispatch is declared.
	 */
	private void sendDispatchInfo(Map masterMap, String sendType) throws DataAccessException {
		ArrayList releaseList = (ArrayList) this.commonDao.getListData((HashMap) masterMap, "CustomsBondCargo.check99CraInfo");
		
		if(!((releaseList == null) || (releaseList.size() == 0))) {
			HashMap relMap = (HashMap) releaseList.get(0);
			HashMap dispatchMap = new HashMap();
			dispatchMap.put("mrn", (String) masterMap.get("mrn"));
			dispatchMap.put("msn", (String) masterMap.get("msn"));
			dispatchMap.put("hsn", (String) masterMap.get("hsn"));
			dispatchMap.put("local", (String) masterMap.get("local"));
			dispatchMap.put("bondarea", (String) masterMap.get("bondarea"));
			dispatchMap.put("outdate", (String) masterMap.get("outdate"));
			dispatchMap.put("outtime", (String) masterMap.get("outtime"));
			dispatchMap.put("blno", (String) masterMap.get("mbillno"));
			if ("C".equals(sendType)) {
				dispatchMap.put("contno", (String) masterMap.get("contno"));
				dispatchMap.put("no", (String) relMap.get("REFNO"));
				dispatchMap.put("type5lb", (String) relMap.get("TYPE"));
				this.declarationService.contOutDeclarationSave(dispatchMap);
			} else if("B".equals(sendType)) {
				dispatchMap.put("outcd", (String) relMap.get("TYPE"));
				dispatchMap.put("parcd", "A");
				dispatchMap.put("cycfs", "Y");
				dispatchMap.put("outno", (String) relMap.get("REFNO"));
				dispatchMap.put("pkg", (String) masterMap.get("pkg"));
				dispatchMap.put("wgt", (String) masterMap.get("wgt"));
				dispatchMap.put("pkgunit", (String) masterMap.get("pkgunit"));
				this.declarationService.blOutDeclarationSave(dispatchMap);
			}
		}
	}
	
	/**
	 * Only when a release record exists does it call the release procedure with that record's
	 * REFNO, approval code "31" and mode "M". Otherwise nothing is sent, although the caller still
	 * sets status "07".
	 */
	private void sendReleaseInfo(Map masterMap) throws DataAccessException {
		ArrayList releaseList = (ArrayList) this.commonDao.getListData((HashMap) masterMap, "CustomsBondCargo.check99CraInfo");
		
		if(!((releaseList == null) || (releaseList.size() == 0))) {
			HashMap relMap = (HashMap) releaseList.get(0);
			HashMap cusMap = new HashMap();
			
			cusMap.put("refno", (String) relMap.get("REFNO"));
			cusMap.put("mrn", (String) masterMap.get("mrn"));
			cusMap.put("msn", (String) masterMap.get("msn"));
			cusMap.put("hsn", (String) masterMap.get("hsn"));
			cusMap.put("local", (String) masterMap.get("local"));
			cusMap.put("appcd", "31");
			cusMap.put("mode", "M");
			
			this.approvalDao.cusCallProCra99Set(cusMap);
		}
	}
}
