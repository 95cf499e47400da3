/*
 * Records in/out revisions for containers and BLs and then starts the matching database
 * procedures. Each of the four save methods gets one point value from the DAO using the first row,
 * stamps it on every row it inserts and commits its own transaction. On success it returns that
 * point; on an exception it rolls back and returns the exception message instead.
 * cancelDeclarationList drives them row by row: it picks a save by gate direction and send type,
 * then passes the returned point, with the row's refno and local, to the matching procedure call,
 * so a save must succeed before its procedure runs.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.CommonDao;
import com.evratia.dao.customs.CusInOutRevisionDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class CusInOutRevisionServiceImpl implements CusInOutRevisionService {

	private CusInOutRevisionDao cusInOutRevisionDao;
	private CommonDao commonDao;
	private DataSourceTransactionManager txManager;

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setCusInOutRevisionDao(CusInOutRevisionDao cusInOutRevisionDao) {
		this.cusInOutRevisionDao = cusInOutRevisionDao;
	}

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
	
	/**
	 * 컨테이너 반입정정 저장 (진입 화물통관 => 반입 화물통관)
	 * */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> contInRevisionSave(List<?> list){
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		// 0 is Spring's PROPAGATION_REQUIRED, so the save joins a transaction already active on
		// the thread or otherwise starts a new one.
		trans.setPropagationBehavior(0);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		HashMap<String, String> rtnMap = new HashMap<String,String>();
		// An empty msg signals success to cancelDeclarationList; the catch below overwrites it
		// with the exception message.
		rtnMap.put("msg", "");
		try {
			try {
				// One point is fetched from the first row only and stamped on every inserted row;
				// an empty list throws here, which the catch records in msg before rolling back.
				String point = cusInOutRevisionDao.getCus5lfCarPoint((HashMap<String, String>)list.get(0));
				for (int i=0;i<list.size();i++) {
					HashMap<String, String> map = (HashMap<String, String>)list.get(i);
					// Each input row can fan out into several inserts, one per 5LA row found for
					// it, and a row with no 5LA rows inserts nothing; for example two input rows
					// with three and zero matches give three inserts sharing one point.
					ArrayList info5LA = (ArrayList)commonDao.getListData(map, "CustomsInOutRevision.select5laInfo");
					if (info5LA != null && info5LA.size() != 0) {
						for (int j=0;j<info5LA.size();j++) {
							HashMap<String, String> map5LA = (HashMap<String, String>)info5LA.get(j);
							// The caller's map is overwritten in place on each pass, so after the
							// loop it holds the mrn, msn and hsn of the last 5LA row.
							map.put("mrn", map5LA.get("MRN"));
							map.put("msn", map5LA.get("MSN"));
							map.put("hsn", map5LA.get("HSN"));
							map.put("point", point);
							cusInOutRevisionDao.insertCus5lfCar(map);
						}
					}
				}
				// cancelDeclarationList forwards this point to the procedure call for the same
				// row.
				rtnMap.put("point",point);
				txManager.commit(tranStatus);
			} catch (Exception e) {
				rtnMap.put("msg", e.getMessage());
				e.printStackTrace();
				txManager.rollback(tranStatus);
			}
		} catch (Throwable e) {
		}
		return rtnMap;
	}
	
	/**
	 * 컨테이너 반입정정 프로시져 호출 (5lf)
	 * */
	public void cusCallProCar5lfSend(HashMap param){
		cusInOutRevisionDao.cusCallProCar5lfSend(param);
	}

	/**
	 * BL 반입정정 저장 (진입 화물통관 => 반입 화물통관)
	 * */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> blInRevisionSave(List<?> list){
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(0);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		HashMap<String, String> rtnMap = new HashMap<String,String>();
		rtnMap.put("msg", "");
		try {
			try {
				// Unlike the container saves, each BL row is inserted once, directly from its own
				// map, with the shared point from the first row.
				String point = cusInOutRevisionDao.getCus5lcdmrPoint((HashMap<String, String>)list.get(0));
				for (int i=0;i<list.size();i++) {
					HashMap<String, String> map = (HashMap<String, String>)list.get(i);
					map.put("point", point);
					cusInOutRevisionDao.insertCusEcs5lcdmr(map);
				}
				rtnMap.put("point",point);
				txManager.commit(tranStatus);
			} catch (Exception e) {
				rtnMap.put("msg", e.getMessage());
				e.printStackTrace();
				txManager.rollback(tranStatus);
			}
		} catch (Throwable e) {
		}
		return rtnMap;
	}
	/**
	 * BL 반입정정 프로시져 호출 (5lc)
	 * */
	public void cusCallProDmr5lcSend(HashMap param){
		cusInOutRevisionDao.cusCallProDmr5lcSend(param);
	}
	
	/**
	 * 컨테이너 반출정정 저장 (반출 화물통관 => 진입 화물통관)
	 * */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> contOutRevisionSave(List<?> list){
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(0);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		HashMap<String, String> rtnMap = new HashMap<String,String>();
		rtnMap.put("msg", "");
		try {
			try {
				// Mirrors contInRevisionSave but looks up 5LB rows and inserts through
				// insertCusEcs5llCar; the same shared-point and fan-out rules apply.
				String point = cusInOutRevisionDao.getCus5llCarPoint((HashMap<String, String>)list.get(0));
				for (int i=0;i<list.size();i++) {
					HashMap<String, String> map = (HashMap<String, String>)list.get(i);
					ArrayList info5LB = (ArrayList)commonDao.getListData(map, "CustomsInOutRevision.select5lbInfo");
					if (info5LB != null && info5LB.size() != 0) {
						for (int j=0;j<info5LB.size();j++) {
							HashMap<String, String> map5LB = (HashMap<String, String>)info5LB.get(j);
							map.put("mrn", map5LB.get("MRN"));
							map.put("msn", map5LB.get("MSN"));
							map.put("hsn", map5LB.get("HSN"));
							map.put("point", point);
							cusInOutRevisionDao.insertCusEcs5llCar(map);
						}
					}
				}
				rtnMap.put("point",point);
				txManager.commit(tranStatus);
			} catch (Exception e) {
				rtnMap.put("msg", e.getMessage());
				e.printStackTrace();
				txManager.rollback(tranStatus);
			}
		} catch (Throwable e) {
		}
		return rtnMap;
	}
	
	/**
	 * 컨테이너 반출정정 프로시져 호출 (5ll)
	 * */
	public void cusCallProCar5llSend(HashMap param){
		cusInOutRevisionDao.cusCallProCar5llSend(param);
	}

	/**
	 * BL 반출정정 저장 (반출 화물통관 => 진입 화물통관)
	 * */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> blOutRevisionSave(List<?> list){
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(0);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		HashMap<String, String> rtnMap = new HashMap<String,String>();
		rtnMap.put("msg", "");
		try {
			try {
				// Same one-insert-per-row pattern as blInRevisionSave, using the 5ld point lookup
				// and insert.
				String point = cusInOutRevisionDao.getCus5lddmrPoint((HashMap<String, String>)list.get(0));
				for (int i=0;i<list.size();i++) {
					HashMap<String, String> map = (HashMap<String, String>)list.get(i);
					map.put("point", point);
					cusInOutRevisionDao.insertCusEcs5lddmr(map);
				}
				rtnMap.put("point",point);
				txManager.commit(tranStatus);
			} catch (Exception e) {
				rtnMap.put("msg", e.getMessage());
				e.printStackTrace();
				txManager.rollback(tranStatus);
			}
		} catch (Throwable e) {
		}
		return rtnMap;
	}

	/**
	 * BL 반출정정 프로시져 호출 (5ld)
	 * */
	public void cusCallProDmr5ldSend(HashMap param){
		cusInOutRevisionDao.cusCallProDmr5ldSend(param);
	}
	
	/**
	 * 신고취소
	 * */
	@SuppressWarnings("unchecked")
	public String cancelDeclarationList(ArrayList param) throws DataAccessException {
		// Returns "OK" when every row was processed, including a null or empty list, or "ERROR" at
		// the first failed save or any exception; when the caller's thread has no active
		// transaction, rows already handled keep their committed saves.
		String resultMsg = "OK";
		try {
			if (param != null && param.size() != 0) {
				for (int i=0; i<param.size(); i++) {
					HashMap<String, String> paramMap = (HashMap<String, String>)param.get(i);
					String gateInOut = paramMap.get("gateinout");
					String sendType = paramMap.get("sendtype");
					// 반입(진입),반출
					List<HashMap<String, String>> revisionList = new ArrayList<HashMap<String, String>>();
					// Each row goes through a save method as a one-element list, so it gets its
					// own point and its own transaction.
					revisionList.add(paramMap);
					// A row whose gateinout or sendtype matches none of the cases keeps this empty
					// map: it passes the msg check, gets a null point and calls no procedure.
					HashMap<String, String> result = new HashMap<String,String>();
					if ("GateIn".equals(gateInOut)) {
						// 반입정정 (진입내역 변경 => 반입 )
						if ("C".equals(sendType)) {	// 컨테이너
							result = contInRevisionSave(revisionList);
						} else if ("B".equals(sendType)) {	// BL
							result = blInRevisionSave(revisionList);
						}
					} else if ("GateOut".equals(gateInOut)) {
						// 반출정정 (반출내역 변경 => 진입 )
						if ("C".equals(sendType)) {	// 컨테이너 반출 취소
							result = contOutRevisionSave(revisionList);
						} else if ("B".equals(sendType)) {	// BL 반출 취소
							result = blOutRevisionSave(revisionList);
						}
					}
					// A failed save (msg other than "", null included) stops the remaining rows and
					// returns "ERROR", like an exception.
					if (result.containsKey("msg") && !"".equals(result.get("msg"))) {
						resultMsg = "ERROR";
						break;
					}
					// Procedure 호출
					HashMap<String, String> procMap = new HashMap<String, String>();
					procMap.put("refno",paramMap.get("refno"));
					// A failed save never reaches this point, so point comes from a successful save.
					procMap.put("point",result.get("point"));
					procMap.put("local",paramMap.get("local"));
					// The same direction and type branches as the save select the procedure: 5lf
					// for container in, 5lc for BL in, 5ll for container out and 5ld for BL out.
					if ("GateIn".equals(gateInOut)) {
						if ("C".equals(sendType)) {	// 컨테이너
							cusCallProCar5lfSend(procMap);
						} else if ("B".equals(sendType)) {	// BL
							cusCallProDmr5lcSend(procMap);
						}
					} else if ("GateOut".equals(gateInOut)) {
						if ("C".equals(sendType)) {	// 컨테이너 반출 취소
							cusCallProCar5llSend(procMap);
						} else if ("B".equals(sendType)) {	// BL 반출 취소
							cusCallProDmr5ldSend(procMap);
						}
					}
				}
			}
		} catch (Exception e) {
			// Exceptions from a procedure call or a cast land here and stop the remaining rows.
			resultMsg = "ERROR";
			e.printStackTrace();
		}
		return resultMsg;
	}
}
