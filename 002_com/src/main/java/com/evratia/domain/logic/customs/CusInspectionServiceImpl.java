/*
 * Keeps customs inspection records in step with temporary yard orders and CYC holds.
 * insertInspectAdmin and saveCompleteInspection each run a batch in one transaction. For every row
 * they write the inspection record and create or remove a CYM order with its job queue schedule.
 * Class "I" rows with a changed hold or volume also go to saveCycHoldInfo, and its first non-OK
 * result rolls back the whole batch. saveCycHoldInfo delegates to ContainerHoldService when
 * checkCyyContainer finds the container, and otherwise writes the CYC hold rows directly; row maps
 * are mutated in place along the way.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.CommonDao;
import com.evratia.dao.container.ContainerHoldDao;
import com.evratia.dao.customs.QuarantineDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerHoldDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.container.ContainerHoldService;
import com.evratia.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Inspect Order Management 
 */
public class CusInspectionServiceImpl implements CusInspectionService {

	private CommonDao commonDao;

	private ContainerHoldDao containerHoldDao;

	private QuarantineDao quarantineDao;
	
	/**
	 * Used for holds on containers found by checkCyyContainer; containerHoldDao covers the other
	 * case and the hold list lookup.
	 */
	private ContainerHoldService containerHold;
	
	private DataSourceTransactionManager txManager;

	public void setQuarantineDao(QuarantineDao quarantineDao) {
		this.quarantineDao = quarantineDao;
	}

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}

	public void setContainerHoldDao(ContainerHoldDao containerHoldDao) {
		this.containerHoldDao = containerHoldDao;
	}

	public void setContainerHold(ContainerHoldService containerHold) {
		this.containerHold = containerHold;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}


	/**
	 * Inspect Order Save Event Method
	 * */
	@SuppressWarnings("unchecked")
	public String insertInspectAdmin(ArrayList param, String status) throws Exception {
		String resultMsg = "OK";
		
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(0);
		// All rows share this one transaction, so an error on any row also undoes the earlier
		// rows.
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		
		try {
			// A null param throws here and the catch turns it into "ERROR".
			for (int i = 0; i < param.size(); i++) {
				Map insInfo = (HashMap) param.get(i);
				
				// Prefix YC, then the day number without its first two characters, then the time
				// string; it is stored in the row only when the move flag changes.
				String orderCode = "YC" + Integer.toString(DateTimeUtil.getDay()).substring(2) + DateTimeUtil.getTimeStr();
				// A null move skips order handling; otherwise any change from moveOld creates an
				// order for "Y" and deletes it for every other value.
				String strMove = (String)insInfo.get("move"); //이동유무
				String strMoveOld = (String)insInfo.get("moveOld"); //변경전 이동유무
				
				//이동유무 신규, 삭제
				if(strMove != null && !strMove.equals(strMoveOld)) {
					insInfo.put("orderCode",orderCode);
					if("Y".equals(strMove))
						saveCymOrder((HashMap)insInfo);
					else
						deleteCymOrder((HashMap)insInfo);
				}
				
				//Hold 정보 등록/수정
				String kbn = (String)insInfo.get("kbn");
				// EDI rows are only updated; other rows are updated when checkEccInspectAdmin
				// finds a record and inserted otherwise.
				if(kbn != null && kbn.contains("EDI"))
					commonDao.updateData((HashMap)insInfo, "CustomsInspection.updateInspectEdi");
				else {
					ArrayList checkInspect = (ArrayList)commonDao.getListData((HashMap)insInfo, "CustomsInspection.checkEccInspectAdmin");
					
					if (checkInspect != null && checkInspect.size() != 0)
						commonDao.updateData((HashMap)insInfo, "CustomsInspection.updateInspectAdmin");
					else
						commonDao.insertData((HashMap)insInfo, "CustomsInspection.insertInspectAdmin");
				}

				//CY직입, CY내조사일때만 CYC HOLD 정보 등록/수정
				String classNm = (String)insInfo.get("classnm");
				
				// Read outside the class check because the remark step below uses them for every
				// row.
				String volume = (String)insInfo.get("volume");
				String volumeOld = (String)insInfo.get("volumeOld");
				if("I".equals(classNm)) {
					String hold = (String)insInfo.get("hold");
					String holdOld = (String)insInfo.get("holdOld");
					
					// A null new value counts as unchanged, while a non-null value differs from a
					// null old one; for example hold "H" with holdOld null triggers the CYC hold
					// save.
					if((hold != null && !hold.equals(holdOld)) || (volume != null && !volume.equals(volumeOld))) {
						resultMsg = saveCycHoldInfo((HashMap)insInfo,status);
						if(!"OK".equals(resultMsg)) {
							txManager.rollback(tranStatus);
							return resultMsg;
						}
					}
				}
				
				// REMARK 관련 처리 -START
				String remark = (String)insInfo.get("remark");
				String remarkOld = (String)insInfo.get("remarkOld");
				
				String cycremark = "";
				// cycremark records what changed: volume and remark give "all", volume only gives
				// "volume", remark only gives "remark", and neither leaves it empty so no update
				// runs.
				if(volume != null && !volume.equals(volumeOld)) {
					if(remark != null && !remark.equals(remarkOld))
						cycremark = "all";
					else
						cycremark = "volume";
					
				} else	if(remark != null && !remark.equals(remarkOld)) {
					cycremark = "remark";	
				}
				
				if(!"".equals(cycremark)) {
					insInfo.put("cycremark",cycremark);
					commonDao.updateData((HashMap)insInfo, "CustomsInspection.updateCycRemark");
				}
				// REMARK 관련 처리 -END
			}
			txManager.commit(tranStatus);
		} catch (Exception e) {
			resultMsg = "ERROR";
			e.printStackTrace();
			txManager.rollback(tranStatus);
		}
		return resultMsg;
	}	
	
	/**
	 * Inspect Order Complete method
	 * */
	@SuppressWarnings("unchecked")
	public String saveCompleteInspection(ArrayList param) throws Exception {
		String resultMsg = "OK";
		// The status comes from TransactionHandlerImpl and is committed once after all rows or
		// rolled back at the first failure.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {
			if (param != null && param.size() != 0) {
				for (int i = 0; i < param.size(); i++) {
					HashMap insInfo = (HashMap) param.get(i);

					// Same scheme as the YC code with prefix CY, but stored for every row because
					// saveCymOrder runs for every row here regardless of the move flag; status
					// below is fixed to UPDATE.
					String orderCode = "CY" + Integer.toString(DateTimeUtil.getDay()).substring(2) + DateTimeUtil.getTimeStr();
					insInfo.put("orderCode", orderCode);

					// Hold 정보 등록/수정
					String kbn = (String)insInfo.get("kbn");
					if(kbn != null && kbn.contains("EDI"))
						commonDao.updateData(insInfo, "CustomsInspection.updateInspectCompleteEdi");
					else
						commonDao.updateData(insInfo, "CustomsInspection.updateInspectComplete");					
					
					//CY 시설이동 처리
					saveCymOrder(insInfo);

					//CY직입, CY내조사일때만 CYC HOLD 정보 등록/수정
					String classNm = (String)insInfo.get("classnm");
					if("I".equals(classNm)) {
						String hold = (String)insInfo.get("hold");
						String holdOld = (String)insInfo.get("holdOld");
						String volume = (String)insInfo.get("volume");
						String volumeOld = (String)insInfo.get("volumeOld");
						
						if((hold != null && !hold.equals(holdOld)) || (volume != null && !volume.equals(volumeOld))) {
							resultMsg = saveCycHoldInfo(insInfo,"UPDATE");
							if(!"OK".equals(resultMsg)) {
								txManager.rollback(transStatus);
								return resultMsg;
							}
						}
					}
				}
			}
			txManager.commit(transStatus);
		} catch (Exception e) {
			resultMsg = "ERROR";
			e.printStackTrace();
			txManager.rollback(transStatus);
		}
		return resultMsg;
	}
	
	/**
	 * inspect delete Method
	 * */
	@SuppressWarnings("unchecked")
	public String deleteInspection(ArrayList param) throws Exception {
		String resultMsg = "OK";
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {
			// Reads each row's plan status and stops at the first "C"; the result stays "OK"
			// unless a lookup throws, which rolls back and returns "ERROR".
			if (param != null && param.size() != 0) {
				for (int i = 0; i < param.size(); i++) {
					HashMap paramObj = (HashMap)param.get(i);
					
					String planst = quarantineDao.checkCymPlanst(paramObj);
					if("C".equals(planst)) {
						break;
					}
				}
			}
			txManager.commit(transStatus);
		} catch (Exception e) {
			resultMsg = "ERROR";
			e.printStackTrace();
			txManager.rollback(transStatus);
		}
		return resultMsg;
	}
	
	/**
	 * Set up Hold by CYC depending the setting 
	 * datas which in Inspection Administration
	 * CY직입, CY내조사 세관 Delay Admin 등록/수정 시 CYC HOLD 등록
	 * @param insInfo inspection data
	 * @param status hold save status
	 * @return "OK" or "ERROR"
	 */
	private String saveCycHoldInfo(HashMap insInfo, String status) throws Exception {
		// HOLD Domain 생성
		ContainerHoldDomain holdDomain = new ContainerHoldDomain();
		
		// HOLD_ORDER is taken only when selectCycHoldOrder returns a non-empty map; otherwise the
		// domain's order stays unset.
		HashMap orderMap = commonDao.getObjectData(insInfo, "CustomsInspection.selectCycHoldOrder");
		if (orderMap != null && orderMap.size() != 0)
			holdDomain.setOrder((String)orderMap.get("HOLD_ORDER"));
		
		holdDomain.setAmount("");
		// Fixed values make this a unit-level CCI hold in group YARD with mrn TML000; setCheck
		// carries the row's hold flag and the remark carries the volume.
		holdDomain.setCode("CCI");	// Hold Code 
		holdDomain.setContNo((String)insInfo.get("contno"));
		holdDomain.setGroup("YARD");
		holdDomain.setHoldUnit(true);	// Unit 단위
		holdDomain.setMrn("TML000");
		holdDomain.setMsn((String)insInfo.get("msn"));
		holdDomain.setHsn((String)insInfo.get("hsn"));
		holdDomain.setOptionValue("contNo");
		holdDomain.setSetCheck((String)insInfo.get("hold"));	// H:Hold, R:Release
		holdDomain.setVessel((String)insInfo.get("vessel")); // VVD : Vessel
		holdDomain.setVoyage((String)insInfo.get("voyage"));
		holdDomain.setRemark((String)insInfo.get("volume"));
		holdDomain.setSetUser((String)insInfo.get("userid"));
		holdDomain.setRelUser((String)insInfo.get("userid"));
		
		ArrayList cyyInfo = (ArrayList)commonDao.getListData(insInfo, "CustomsInspection.checkCyyContainer");
		// A container found by checkCyyContainer goes through ContainerHoldService with its
		// current hold list; any other is written straight to the CYC hold rows.
		if (cyyInfo != null && cyyInfo.size() != 0) {
			HashMap<String, Object> holdParam = new HashMap<String, Object>();
			holdParam.put("contNo", new String[]{(String)insInfo.get("contno")});
			
			ArrayList holdList = (ArrayList)containerHoldDao.getListContNoWidthHold(holdParam);
			// status is passed through unchanged; a failed result becomes "ERROR" for the caller
			// to roll back.
			ResultDataDomain resultDataDomain = containerHold.saveContHold(holdList, holdDomain,status);
			
			if(!resultDataDomain.isSuccess()) {
				return "ERROR";
			}
		} else {
			// Set and release stamps both get the current day and time before the direct write.
			holdDomain.setSetUser((String)insInfo.get("userid"));
			holdDomain.setSetDate(Integer.toString(DateTimeUtil.getDay()));
			holdDomain.setSetTime(DateTimeUtil.getTimeStr());
			holdDomain.setRelDate(Integer.toString(DateTimeUtil.getDay()));
			holdDomain.setRelTime(DateTimeUtil.getTimeStr());
			holdDomain.setRelUser((String)insInfo.get("userid"));
			
			// Written into the caller's row so the checkCycHold lookup gets the same group and mrn
			// as the domain; the row keeps these keys afterwards.
			insInfo.put("group", "YARD");
			insInfo.put("mrn", "TML000");

			ArrayList cycHoldInfo = (ArrayList)commonDao.getListData(insInfo, "CustomsInspection.checkCycHold");
			if (cycHoldInfo != null && cycHoldInfo.size() != 0)
				containerHoldDao.updateCycHold(holdDomain);
			else
				containerHoldDao.insertCycHold(holdDomain);
		}
		
		return "OK";
	}
	
	/**
	 * Temporary Management Task Order
	 * */
	private void saveCymOrder(HashMap insInfo) throws Exception {
		// Only orderCode, holdCode, userId and contNo reach the order and duplicate queries;
		// insInfo must already hold orderCode, which both callers set first.
		HashMap paramMap = new HashMap();
		paramMap.put("orderCode", (String)insInfo.get("orderCode"));	//Order Code
		paramMap.put("holdCode", "CCI");
		paramMap.put("userId", insInfo.get("userid"));
		paramMap.put("contNo", insInfo.get("contno"));
		
		// The order and its job queue schedule are inserted together only when no matching order
		// exists, and the order list entry is checked separately, so a repeat call for the same
		// order adds neither.
		if(!checkDuplicationCymOrder(paramMap)) {
			quarantineDao.insertCymOrder(paramMap); 
			quarantineDao.insertJobQueueSchedule(paramMap);  //JobQueueSchedule입력
		}
		
		if(!checkDuplicationCymOrderList(paramMap)) {
			quarantineDao.insertCymOrderList(paramMap);
		}
		
		// The quantity refresh runs on every call, with the full row map rather than paramMap.
		updateCymOrderAlloQty(insInfo);  //Order 수량갱신
	}
	
	/**
	 * CYM ORDER업데이트
	 * */
	private void updateCymOrderAlloQty(HashMap map) {
		quarantineDao.updateCymOrderAlloQty(map);
		quarantineDao.updateJobQueueScheduleAlloQty(map);
	}

	/**
	 * Temporary Management Task Delete
	 * */
	private void deleteCymOrder(HashMap insInfo) throws Exception {
		// Uses the same keys as saveCymOrder minus holdCode, deleting the order first and then its
		// list entry.
		HashMap paramMap = new HashMap();
		paramMap.put("orderCode", (String)insInfo.get("orderCode"));	//Order Code
		paramMap.put("userId", insInfo.get("userid"));
		paramMap.put("contNo", insInfo.get("contno"));
		
		quarantineDao.deleteCymOrder(paramMap); 
		quarantineDao.deleteCymOrderList(paramMap);
	}
	
	/**
	 * Duplication Check Temporary Order
	 * @param map CYM_ORDER parameter
	 * @return boolean
	 * */
	private boolean checkDuplicationCymOrder(HashMap map) {
		// Any count other than "0" counts as a duplicate; a null result throws
		// NullPointerException, which the calling method's catch turns into "ERROR".
		String check = quarantineDao.checkDuplicationCymOrder(map);
		
		if(check.equals("0")) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Duplication Check Temporary Order List
	 * @param map CYM_ORDER_List parameter
	 * @return boolean
	 * */	
	private boolean checkDuplicationCymOrderList(HashMap map) {
		String check = quarantineDao.checkDuplicationCymOrderList(map);
		
		if(check.equals("0")) {
			return false;
		} else {
			return true;
		}
	}	
}
