package com.evratia.domain.logic.customs;

import com.evratia.dao.customs.CusApprovalDao;

import flex.messaging.io.ArrayCollection;

import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Customs Approval API
 * 
 *
 */
public class CusApprovalServiceImpl implements CusApprovalService {
	/**
	 * Both fields are set only through the setters below. Every method except the constructor-free
	 * setters needs them set first.
	 */
	private CusApprovalDao cusApprovalDao;
	private DataSourceTransactionManager txManager;
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setCusApprovalDao(CusApprovalDao cusApprovalDao) {
		this.cusApprovalDao = cusApprovalDao;
	}


	/**
	 * Approval Data cancel called Stored Procedure condition arraylist
	 * 
	 * @param ArrayCollection paramList
	 * @return String
	 */
	@Override
	public String approvalCancelList(ArrayCollection paramList) throws DataAccessException {
		// This stays "OK" if the list is null or empty.
		String resultMsg = "OK";
		HashMap resultMap;
		String msg;
		
		// Items are processed one by one and the loop does not stop on failure. Each
		// approvalCancelSet call commits or rolls back its own work unless a transaction is
		// already open on this thread, so earlier items stay done when a later one fails.
		if(paramList != null && paramList.size() != 0 ){
			for (int i = 0; i < paramList.size(); i++) {
				resultMap = approvalCancelSet((HashMap)paramList.get(i));
				msg = (String)resultMap.get("msg");
				// A null msg (an exception without a message) also counts as a failure here. One
				// failed item is enough to turn the whole result into "ERROR".
				if(!"".equals(msg)){
					resultMsg = "ERROR";
				}
			}
		}
		return resultMsg;
	}

	/** 
	 * Approval Data cancel called Stored Procedure
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	@Override
	public HashMap<String, String> approvalCancelSet(HashMap<String, String> map) {
		
		// Transactiion Settings
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
        trans.setName("txManager");
        // PROPAGATION_REQUIRED joins a transaction already open on this thread, or starts a new
        // one.
        trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(trans);
		
        String hsn;
        String refno;
        
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		// An empty msg on return means success; callers test it with "".equals.
		rtnMap.put("msg", "");
		
		try { // Call Procedure Customs Approval data cancel Transaction Start
			
			// Hsn value indicate 000 when hsn value null
			hsn = map.get("hsn");
			if(hsn == null || hsn.equals("")){
				hsn = "000";
			}
			// The default is written back into the caller's map, so deleteApprovalData also sees
			// "000" and the caller's map is changed.
			map.put("hsn",hsn);
			
			// key refno value null indicate 99999999999999999999
			refno = map.get("refno");
			// Unlike hsn, the refno default goes only into cusMap. deleteApprovalData still
			// receives the original refno, possibly null or empty.
			if(refno == null || "".equals(refno)){
				refno = "99999999999999999999";
			}
			
			// Delete of Customs Approval table Map ref 
			cusApprovalDao.deleteApprovalData(map);
			
			HashMap<String,String> cusMap = new HashMap<String,String>();
			cusMap.put("bondarea", map.get("bondarea"));
			cusMap.put("local", map.get("local"));
			cusMap.put("mrn", map.get("mrn"));
			cusMap.put("msn", map.get("msn"));
			cusMap.put("hsn", hsn);
			cusMap.put("refno", refno);
			
			// Call Procedure Customs Approval data cancel
			cusApprovalDao.cusCallProAppHoldCancel(cusMap);
			
			txManager.commit(tranStatus);
		}
		catch (Exception e) {
			// e.getMessage() can be null, which callers also treat as an error because it is not
			// "".
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(tranStatus);
		} finally { // Call Procedure Customs Approval data cancel Transaction End
			// Returning from finally means this method never throws. Every failure ends up only in
			// msg.
			return rtnMap;
		}
	}

	/**
	 * Approval Insert/Update Save Condition  arraylist
	 *  
	 * 
	 * @param ArrayCollection paramList
	 * @return HashMap
	 */
	@Override
	public HashMap approvalHoldReleaseList(ArrayCollection paramList) {
		HashMap paramMap;
		HashMap holdMap;
		HashMap msgMap;
		String hsn;
		String msg;
		HashMap result = new HashMap();
		result.put("msg","OK");
		
		// resultList is added only when the input has items. With a null or empty list the result
		// holds just msg = "OK".
		if(paramList != null && paramList.size() != 0 ){
			ArrayCollection resultList = new ArrayCollection();
			for (int i = 0; i < paramList.size(); i++) {
				// The caller's own maps are returned in resultList. Failed ones are marked in
				// place with err_check = "E".
				paramMap = (HashMap) paramList.get(i);
				holdMap = new HashMap();
				
				holdMap.put("mrn", paramMap.get("mrn"));
				holdMap.put("msn", paramMap.get("msn"));
				
				// hsn is null then indicate value 000
				hsn = (String) paramMap.get("hsn");
				if(hsn == null || hsn.equals("")) hsn = "000";
				holdMap.put("hsn", hsn);
				
				// refno is passed through unchanged, with no default, unlike in approvalCancelSet.
				holdMap.put("refno", paramMap.get("refno"));
				
				holdMap.put("appcd", "31");			// fixed approval status code
				holdMap.put("local", paramMap.get("local"));
				holdMap.put("seq", paramMap.get("seq"));
				holdMap.put("bondarea", paramMap.get("bondarea"));
				holdMap.put("reportDate", paramMap.get("reportDate"));
				holdMap.put("reportTime", paramMap.get("reportTime"));
				// A missing appdate throws here, outside any catch, and stops the whole loop.
				// Every hyphen is removed, so a dashed date becomes digits only.
				holdMap.put("approvalDate", paramMap.get("appdate").toString().replaceAll("-",""));
				holdMap.put("type", paramMap.get("type"));
				// The input keys apppkg and appwgt are renamed to pkg and wgt for the DAO.
				holdMap.put("pkg", paramMap.get("apppkg"));
				holdMap.put("wgt", paramMap.get("appwgt"));
				holdMap.put("recvDate", paramMap.get("recvDate"));
				holdMap.put("recvTime", paramMap.get("recvTime"));
				
				msgMap = approvalHoldRelease(holdMap);
				msg = (String)msgMap.get("msg");
				// The ERROR flag is sticky, but processing continues with the remaining items.
				if(!"".equals(msg)){
					paramMap.put("err_check","E");
					result.put("msg","ERROR");
				}

				resultList.add(paramMap);
			}
		    result.put("resultList", resultList);
		}
		return result;
	}


	/**
	 * Approval Insert/Update Save
	 * 
	 * @param HashMap<String,String>
	 * @return HashMap<String,String>
	 */
	@Override
	public HashMap<String, String> approvalHoldRelease(HashMap<String, String> map) {
		// Transactiion Setting
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
        trans.setName("txManager");
        trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(trans);
        
        DefaultTransactionDefinition trans1 = new DefaultTransactionDefinition();
        trans.setName("txManager");
        trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus1 = txManager.getTransaction(trans1);
        
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");
		
		try { // Approval Insert/Update Transaction Start
			
			// The delete gets a shallow copy, so entries the delete call adds or changes in its
			// map do not reach the insert.
			HashMap delMap = (HashMap) map.clone();
			
			// Delete of Customs Approval table Map ref 
			cusApprovalDao.deleteApprovalData(delMap);
			
			// Insert of Customs Approval table Map ref 
			cusApprovalDao.insertApprovalData(map);
			
			HashMap<String,String> cusMap = new HashMap<String,String>();
			cusMap.put("refno", map.get("refno"));
			cusMap.put("mrn", map.get("mrn"));
			cusMap.put("msn", map.get("msn"));
			cusMap.put("hsn", map.get("hsn"));
			cusMap.put("local", map.get("local"));
			cusMap.put("appcd", map.get("appcd"));
			// appcd comes from the caller's map; approvalHoldReleaseList always sets it to "31".
			// mode is always "M".
			cusMap.put("mode", "M");
			
			// Call Procedure Customs Approval data Execute 
			cusApprovalDao.cusCallProCra99Set(cusMap);
			
			// Delete, insert and procedure are committed together, inner status first.
			txManager.commit(tranStatus1);
			txManager.commit(tranStatus);
		}
		catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(tranStatus1);
			txManager.rollback(tranStatus);
			
		} finally { // Approval Insert/Update Transaction end
			return rtnMap;
		}
	}

	/**
	 * Container(Bl) Hold Release Approval command
	 * 
	 * @param HashMap<String,String>
	 * @return HashMap<String,String>
	 */
	@Override
	public HashMap<String, String> containerHoldRelease(HashMap<String, String> map) {
		
		// Transactiion Setting
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
        trans.setName("txManager");
        trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(trans);
		
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");
		
		try { // Container Hold Release Approval command Transaction Start
		
			// Only these eight keys reach the DAO; any other entries in map are ignored.
			HashMap<String,String> cusMap = new HashMap<String,String>();
			cusMap.put("setcd", map.get("setcd"));
			cusMap.put("refno", map.get("refno"));
			cusMap.put("mrn", map.get("mrn"));
			cusMap.put("msn", map.get("msn"));
			cusMap.put("hsn", map.get("hsn"));
			cusMap.put("contno", map.get("contno"));
			cusMap.put("local", map.get("local"));
			cusMap.put("bondarea", map.get("bondarea"));
			cusApprovalDao.updaeBLHoldRelease(cusMap);
			
			txManager.commit(tranStatus);
			
		} catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(tranStatus);
		} finally { // Container Hold Release Approval command Transaction end
			return rtnMap;
		}
	}

}
