/*
 * Records customs gate-in and gate-out declarations for whole containers and for single bills of
 * lading, and adds order numbers to declaration lists. Each save method opens a programmatic
 * transaction on txManager and looks up department and customer codes. It then either builds a new
 * reference number from bond area, two-digit year and a database sequence, or deletes the rows
 * under the existing reference. It inserts fresh rows, commits, then calls the matching send
 * procedure. Failures come back as text in a "msg" entry of the returned map rather than as
 * exceptions, and the multi-save methods dispatch list entries by "sendtype" and stop at the first
 * failure.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.CommonDao;
import com.evratia.dao.customs.CusCommonCodeDao;
import com.evratia.dao.customs.CusInOutDeclarationDao;
import com.evratia.util.NullChecker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class CusInOutDeclarationServiceImpl implements CusInOutDeclarationService {
  /**
   * Setter-injected collaborators; txManager drives the manual begin, commit and rollback in every
   * save method.
   */
  private CusInOutDeclarationDao cusInOutDeclarationDao;
	private CusCommonCodeDao cusCommonCodeDao;
	private CommonDao commonDao;
	private DataSourceTransactionManager txManager;
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
  public void setCusInOutDeclarationDao(CusInOutDeclarationDao cusInOutDeclarationDao) {
        this.cusInOutDeclarationDao = cusInOutDeclarationDao ;
    }
    public void setCusCommonCodeDao(CusCommonCodeDao cusCommonCodeDao) {
    	this.cusCommonCodeDao = cusCommonCodeDao;
    }
    public void setCommonDao(CommonDao commonDao) {
    	this.commonDao = commonDao;
    }
    
    /**
     * 반출입 신고 조회 
     * @param param
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList selectCusEcrDeclaration(HashMap<?, ?> param, String sqlID) throws DataAccessException{
    	// Rows come back as HashMaps and are enriched in place, so the caller gets the same list
    	// objects with an added "ordernum" where one is found.
    	ArrayList arResult = (ArrayList)commonDao.getListData(param, sqlID);
    	if(arResult != null && arResult.size() > 0) {
    		int iResultCnt = arResult.size();
    		String preMrnKey     = "";
    		String preKey        = "";
    		for(int i=0; i<iResultCnt; i++) {
    			Map resultMap = (HashMap)arResult.get(i);
    			String strRefNo = (String)resultMap.get("refno");
    			// Rows without a reference number are left without an order number.
    			if(strRefNo == null || "".equals(strRefNo)) continue;
    			String strSendType = (String)resultMap.get("sendType");
    			String strSqlID = "";
    			// Order-number query by direction and type: GateIn with "B" uses the 632 query and
    			// "C" the 5LA query; any other direction uses 6NB for "B" and 5LB for "C".
    			if("GateIn".equals((String)param.get("GateInOut"))) {
    				if("B".equals(strSendType)) strSqlID = "CustomsInOutDeclaration.getOrderNum632";
    				else if("C".equals(strSendType)) strSqlID = "CustomsInOutDeclaration.getOrderNum5LA";
    			} else {
    				if("B".equals(strSendType)) strSqlID = "CustomsInOutDeclaration.getOrderNum6NB";
    				else if("C".equals(strSendType)) strSqlID = "CustomsInOutDeclaration.getOrderNum5LB";
    			}
    			// Renames the row's aliased columns, such as mrnval or ecr5idcntContno, to the
    			// plain keys the order-number queries read.
    			HashMap orderParam = new HashMap();
    			orderParam.put("mrn",       resultMap.get("mrnval"));
    			orderParam.put("msn",       resultMap.get("msnval"));
    			orderParam.put("hsn",       resultMap.get("hsnval"));
    			orderParam.put("local",     resultMap.get("localval"));
    			orderParam.put("bondarea",  resultMap.get("ecr5idmsnBondarea"));
    			orderParam.put("cntno",     resultMap.get("ecr5idcntContno"));
    			orderParam.put("refno",     resultMap.get("refno"));
    			orderParam.put("inoutdate", resultMap.get("sendDate"));
    			orderParam.put("no",        resultMap.get("no"));
    			Map orderVal = commonDao.getObjectData(orderParam, strSqlID);
    			if(orderVal != null && orderVal.size() > 0) {
    				// ORDER_NUM is read as a BigDecimal and stored as text, e.g. 7 becomes "7";
    				// rows with no match get no ordernum key.
    				resultMap.put("ordernum", ((BigDecimal)orderVal.get("ORDER_NUM")).toString());
    			}
    		}
    	}
    	return arResult;
    }
    
    /**
	 * 컨테이너 반입 신고 저장 
	 * @param HashMap map
	 * @return
	 * @throws DataAccessException
	 */
    public HashMap<String, String> contInDeclarationSave(HashMap<String, String> map) throws DataAccessException {
    	
    	// PROPAGATION_REQUIRED joins a transaction already active on the thread, or starts a new
    	// one; the name is only a label.
    	DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
    	trans.setName("txManager");
    	trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
    	TransactionStatus tranStatus = txManager.getTransaction(trans);
    	HashMap<String, String> rtnMap = new HashMap<String, String>();
    	// An empty msg means success, and the multi-save methods test for exactly "".
    	rtnMap.put("msg", "");
    	
    	try {
    		
    		// The same cMap serves both lookups: the DEPT lookup sends only COMCD, and the CUST
    		// lookup overwrites COMCD and adds the terminal code as CODDES.
    		HashMap<String, String> cMap = new HashMap<String, String>();
    		cMap.put("COMCD", "DEPT");
        	String DEPCD = cusCommonCodeDao.selectEccDetailDetcd(cMap);
        	
        	cMap.put("COMCD", "CUST");
        	cMap.put("CODDES", map.get("tmnlInCode"));
        	String CUSCD = cusCommonCodeDao.selectEccDetailDetcd(cMap);
        	
        	// Resolved codes are written into the caller's map so the BL rows and the send
        	// procedure below see them.
        	map.put("cuscd", CUSCD);
        	map.put("depcd", DEPCD);
        	map.put("acctype", "OK");
        	  		
    		String refno5la = NullChecker.fixNullString(map.get("refno5la"));
    		
    		// With no reference, a new one is built as bond area + two-digit year + in-sequence;
    		// e.g. bondarea "K1", year 2031 and sequence "0042" give "K1310042".
    		if(refno5la.equals("")) {
    			
    			GregorianCalendar today = new GregorianCalendar();
                // substring(2, 4) keeps the last two digits of a four-digit year.
                String year = String.valueOf(today.get(GregorianCalendar.YEAR)).substring(2, 4);
                String contInSeq = cusCommonCodeDao.selectCusInSeqNo();
    			map.put("refno5la", map.get("bondarea") + year + contInSeq);
    		
    		} else {   			
    			
    			// With an existing reference, its car rows are deleted first so the inserts below
    			// replace them instead of adding duplicates.
    			HashMap<String, String> carMap = new HashMap<String, String>();
        	
            	carMap.put("refno", map.get("refno5la"));
            	carMap.put("local", map.get("local"));
            	carMap.put("mrn", map.get("mrn"));
            	carMap.put("bondarea", map.get("bondarea"));
            	
            	cusInOutDeclarationDao.deleteCus5laCar(carMap);; 
        	
    		}
    		
    		// Each BL found for the container becomes one inserted 5LA row, reusing the query's
    		// row map as the insert parameter.
    		List<?> blList = cusInOutDeclarationDao.selectCusInBlinfo(map);
    		
    		HashMap<String, String> blMap = null;
        	
    		for(Iterator<?> iter = blList.iterator(); iter.hasNext();) {
    			
        		
        		blMap = (HashMap<String, String>)iter.next();
        		
        		blMap.put("mrn",  map.get("mrn"));
        		// Upper-case columns from the BL query are copied to the lower-case keys the
        		// insert reads.
        		blMap.put("msn",  blMap.get("MSN"));
        		
        		// 상세순번 NULL 체크
        		if (blMap.get("HSN") == null) {
        			// A missing detail sequence defaults to "000".
        			blMap.put("hsn",  "000");
        		} else {
        			blMap.put("hsn",  blMap.get("HSN"));
        		}
        		
        		blMap.put("blno", blMap.get("BLNO"));
        		blMap.put("contno",  map.get("contno"));
        		blMap.put("cuscd",  map.get("cuscd"));
        		blMap.put("depcd",  map.get("depcd"));
        		blMap.put("refno5la", map.get("refno5la"));
        		blMap.put("bondarea", map.get("bondarea"));
        		blMap.put("local", map.get("local"));
        		blMap.put("type5la",  map.get("type5la"));
        		blMap.put("acctype", map.get("acctype"));
        		blMap.put("indate",  map.get("indate"));
        		blMap.put("intime",  map.get("intime"));
        		
        		cusInOutDeclarationDao.insertCus5laCar(blMap);
        		
        	}
    		
    		// The commit comes before the send procedure, so the procedure runs outside this
    		// transaction and sees the committed rows.
    		txManager.commit(tranStatus);
    		
    		cusInOutDeclarationDao.cusCallProCar5laSend(map);
    		
    	}catch(Exception e) {		
    		
    		// getMessage() can be null; a null msg still counts as a failure in the multi-save
    		// methods because it is not "".
    		rtnMap.put("msg", e.getMessage());
    		e.printStackTrace();
    		txManager.rollback(tranStatus);	
    	} finally {
    		// Returning from finally makes every path return rtnMap, so callers learn of errors
    		// only through msg.
    		return rtnMap;
    	}
    }
    
    /**
	 * BL 단위 화물 반입 신고 저장 
	 * @param HashMap<String, String> map
	 *
	 */
	public HashMap<String, String> blInDeclarationSave(HashMap<String, String> map) {
		
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
    	trans.setName("txManager");
    	trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
    	TransactionStatus tranStatus = txManager.getTransaction(trans);
    	HashMap<String, String> rtnMap = new HashMap<String, String>();
    	rtnMap.put("msg", "");

		try {
			
			HashMap<String, String> cMap = new HashMap<String, String>();
			cMap.put("COMCD", "DEPT");
        	String DEPCD = cusCommonCodeDao.selectEccDetailDetcd(cMap);
        	
        	cMap.put("COMCD", "CUST");
        	cMap.put("CODDES", map.get("tmnlInCode"));
        	String CUSCD = cusCommonCodeDao.selectEccDetailDetcd(cMap);
        	
        	map.put("cuscd", CUSCD);
			// Here the department code is stored under "deptcd", unlike the "depcd" key the other
			// save methods use.
			map.put("deptcd", DEPCD);
			map.put("intyp", "OK");
			map.put("airyn", "N");
			map.put("cycfs", "Y");
			map.put("parcd", "A");
			// The item code is taken from the caller's package unit.
			map.put("itmcd", map.get("pkgunit"));
			// Defaults to "9"; it changes to "35" only if the delete below removes at least one
			// row, so a given refno632 that matches nothing still inserts with "9".
			map.put("fuccd", "9");
			
			String refno632 = NullChecker.fixNullString(map.get("refno632"));
			
			if(refno632.equals("")) {
				GregorianCalendar today = new GregorianCalendar();
				String year = String.valueOf(today.get(GregorianCalendar.YEAR)).substring(2, 4);
				String blInSeq = cusCommonCodeDao.selectCusInSeqNo();
				map.put("refno632", map.get("bondarea") + year + blInSeq);
			} else {
	            HashMap param = new HashMap();
	            param.put("mrn", map.get("mrn"));
	            param.put("msn", map.get("msn"));
	            param.put("hsn", map.get("hsn"));
	            param.put("refno", map.get("refno632"));
	            param.put("local", map.get("local"));
	            param.put("bondarea", map.get("bondarea"));
	            
	            // 기존정보 삭제
	            int delCnt = cusInOutDeclarationDao.deleteEcs632car(param);
	            if(delCnt > 0) {
	            	map.put("fuccd", "35");
	            }
	        }
			
			// A single 632 row is inserted straight from the enriched caller map.
			cusInOutDeclarationDao.insertEcs632car(map);
			
			txManager.commit(tranStatus);
			
			cusInOutDeclarationDao.cusCallProCar632Send(map);
			
		} catch(Exception e) {
    		
    		rtnMap.put("msg", e.getMessage());
    		e.printStackTrace();
    		txManager.rollback(tranStatus);	
    	} finally {
    		return rtnMap;
    	}
	}
	
	/**
	 * 컨테이너 반출신고 저장 
	 * @param map
	 */
	public HashMap<String, String> contOutDeclarationSave(HashMap<String, String> map) {
		
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
    	trans.setName("txManager");
    	trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
    	TransactionStatus tranStatus = txManager.getTransaction(trans);
    	HashMap<String, String> rtnMap = new HashMap<String, String>();
    	rtnMap.put("msg", "");

		try {
			
			HashMap<String, String> cMap = new HashMap<String, String>();
			cMap.put("COMCD", "DEPT");
        	String DEPCD = cusCommonCodeDao.selectEccDetailDetcd(cMap);
        	
        	cMap.put("COMCD", "CUST");
        	cMap.put("CODDES", map.get("tmnlInCode"));
        	String CUSCD = cusCommonCodeDao.selectEccDetailDetcd(cMap);
        		
	    	map.put("cuscd", CUSCD);
			map.put("depcd", DEPCD);
			map.put("acctype", "OK");
			
			String refno5lb = NullChecker.fixNullString(map.get("refno5lb"));
			
			if(refno5lb.equals("")) {
    			
    			GregorianCalendar today = new GregorianCalendar();
                String year = String.valueOf(today.get(GregorianCalendar.YEAR)).substring(2, 4);
                // Outbound references draw from the out-sequence rather than the in-sequence.
                String contOutSeq = cusCommonCodeDao.selectCusOutSeqNo();
               
    			map.put("refno5lb", map.get("bondarea") + year + contOutSeq);
    		
    		} else {   			
    			
    			HashMap<String, String> carMap = new HashMap<String, String>();
          	
            	carMap.put("refno", map.get("refno5lb"));
            	carMap.put("local", map.get("local"));
            	carMap.put("mrn", map.get("mrn"));
            	carMap.put("bondarea", map.get("bondarea"));
            	
            	// Removes the 5LB rows under the existing reference before re-inserting.
            	cusInOutDeclarationDao.deleteCus5lbbrr(carMap);; 
          	
    		}
			
			List<?> blList = cusInOutDeclarationDao.selectCusOutBlinfo(map);
		
			HashMap<String, String> blMap = null;
          	
			for (Iterator<?> iter = blList.iterator(); iter.hasNext();) {
				
				blMap = (HashMap<String, String>) iter.next();
						
				// String.valueOf turns a missing value into the text "null", e.g. an absent
				// outtime is inserted as "null" rather than as a database null.
				blMap.put("bondarea", String.valueOf(map.get("bondarea")));
				blMap.put("mrn", String.valueOf(map.get("mrn")));
				blMap.put("msn",  String.valueOf(blMap.get("MSN")));
				
				// 상세순번 NULL 처리
                if (blMap.get("HSN") == null) {
                    blMap.put("hsn", "000");
                } else {
                    blMap.put("hsn", String.valueOf(blMap.get("HSN")));
                }
				
				// "no" comes from each row's REFNO, while blno and contno come from the caller's
				// map and are the same for every row.
				blMap.put("no",   String.valueOf(blMap.get("REFNO")));
				blMap.put("blno", String.valueOf(map.get("blno")));
				blMap.put("contno", String.valueOf(map.get("contno")));
				blMap.put("cuscd", String.valueOf(map.get("cuscd")));
				blMap.put("depcd", String.valueOf(map.get("depcd")));
				blMap.put("refno5lb", String.valueOf(map.get("refno5lb")));
				blMap.put("local",    String.valueOf(map.get("local")));
				// The 5LB type is taken from each row's TYPE column.
				blMap.put("type5lb",  String.valueOf(blMap.get("TYPE")));
				blMap.put("outdate",  String.valueOf(map.get("outdate")));
				blMap.put("outtime",  String.valueOf(map.get("outtime")));
			
				cusInOutDeclarationDao.insertEcs5lbbrr(blMap);
				
			}
			
			txManager.commit(tranStatus);
			
			cusInOutDeclarationDao.cusCallProCar5lbSend(map);
			
		} catch(Exception e) {
    		
    		rtnMap.put("msg", e.getMessage());
    		e.printStackTrace();
    		txManager.rollback(tranStatus);	
    	} finally {
    		return rtnMap;
    	}
		
	}
	
	/**
	 * BL 화물 반출신고 저장 
	 * @param map
	 */
	public HashMap<String, String> blOutDeclarationSave(HashMap<String, String> map) {
		
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
    	trans.setName("txManager");
    	trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
    	TransactionStatus tranStatus = txManager.getTransaction(trans);
    	HashMap<String, String> rtnMap = new HashMap<String, String>();
    	rtnMap.put("msg", "");

		try {
			
			HashMap<String, String> cMap = new HashMap<String, String>();
			cMap.put("COMCD", "DEPT");
        	String DEPCD = cusCommonCodeDao.selectEccDetailDetcd(cMap);
        	
        	cMap.put("COMCD", "CUST");
        	cMap.put("CODDES", map.get("tmnlInCode"));
        	String CUSCD = cusCommonCodeDao.selectEccDetailDetcd(cMap);
        	
        	map.put("cuscd", CUSCD);
			map.put("depcd", DEPCD);
			map.put("airyn", "N");
			map.put("cycfs", "Y");
			map.put("parcd", "A");
			
			String refno6nb = NullChecker.fixNullString(map.get("refno6nb"));
			
			if(refno6nb.equals("")) {
				
				// "9" for a new outbound reference and "35" for an existing one, regardless of
				// whether the later delete finds any rows.
				map.put("fuccd", "9");
			
			} else {
				
				map.put("fuccd", "35");
			}
			
			if(refno6nb.equals("")) {
				
				GregorianCalendar today = new GregorianCalendar();
				String year = String.valueOf(today.get(GregorianCalendar.YEAR)).substring(2, 4);
				// Uses the out-sequence despite the local variable name.
				String blInSeq = cusCommonCodeDao.selectCusOutSeqNo();
				
				map.put("refno6nb", String.valueOf(map.get("bondarea")) + year + blInSeq);
				
			} else {
				
				HashMap delParam = new HashMap();
				
				delParam.put("mrn", map.get("mrn"));
				delParam.put("msn", map.get("msn"));
				delParam.put("hsn", map.get("hsn"));
				delParam.put("refno", map.get("refno6nb"));
				delParam.put("local", map.get("local"));
				delParam.put("bondarea", map.get("bondarea"));
				
				cusInOutDeclarationDao.deleteEcs6nbbrr(delParam);
				
			}
			
			// The 6NB row is inserted after any old row under the same reference has been deleted.
			cusInOutDeclarationDao.insertEcs6nbbrr(map);
			
			txManager.commit(tranStatus);
			
			cusInOutDeclarationDao.cusCallProCar6nbSend(map);
			
		} catch(Exception e) {
    		
    		rtnMap.put("msg", e.getMessage());
    		e.printStackTrace();
    		txManager.rollback(tranStatus);	
    	} finally {
    		return rtnMap;
    	}
	}
	
	/**
	 * 로컬마감번호 반입 Sequence 채번 
	 * @param String bondArea
	 * @throws DataAccessException
	 */
	public String selectCusInSeqNo(String bondArea) {
		
		// Builds the same bond area + two-digit year + in-sequence format the save methods build
		// inline; each call consumes a sequence value, and a null bondArea yields a "null" prefix.
		GregorianCalendar today = new GregorianCalendar();
		
		String cusInSeq = cusCommonCodeDao.selectCusInSeqNo();
		
		String year = String.valueOf(today.get(GregorianCalendar.YEAR)).substring(2, 4);
		
		return bondArea + year + cusInSeq;
	}
	
	/**
	 * 로컬마감번호 반출 Sequence 채번 
	 * @param String bondArea
	 * @throws DataAccessException
	 */
	public String selectCusOutSeqNo(String bondArea) {
		
		// Same format as the inbound version but from the out-sequence.
		GregorianCalendar today = new GregorianCalendar();
		
		String cusOutSeq = cusCommonCodeDao.selectCusOutSeqNo();
		
		String year = String.valueOf(today.get(GregorianCalendar.YEAR)).substring(2, 4);
		
		return bondArea + year + cusOutSeq;
	}
	
	
	/**
	 * 반입 다량 신고 리스트 건 
	 * @param param
	 * @return
	 * @throws DataAccessException
	 */
	public String multiInDeclarationSave(ArrayList param) throws DataAccessException{
		
		String resultMsg = "OK";
		
		// A null or empty list counts as success.
		if(param == null || param.size() == 0) return resultMsg;
		
		for(int i=0; i<param.size(); i++) {
			HashMap paramMap = (HashMap)param.get(i);
			HashMap result = new HashMap();
			//신고타입 컨테이너면 C 화물이면 B
			String sendType = (String)paramMap.get("sendtype");
			// Any sendtype other than "C" or "B" leaves result as an empty map, so msg is null,
			// which is not "", and the batch stops with "ERROR".
			if("C".equals(sendType)) result = contInDeclarationSave(paramMap);
			else if("B".equals(sendType)) result = blInDeclarationSave(paramMap);
			String msg = (String)result.get("msg");
			// Each entry commits on its own unless an outer transaction is active, so entries
			// saved before the failing one stay saved.
			if(!"".equals(msg)) {
				resultMsg = "ERROR";
				break;
			}
		}
		return resultMsg;
	}
	
	/**
	 * 반출 다량 신고 리스트 건 
	 * @param param
	 * @return
	 * @throws DataAccessException
	 */
	public String multiOutDeclarationSave(ArrayList param) throws DataAccessException{
		
		String resultMsg = "OK";
		
		if(param == null || param.size() == 0) return resultMsg;
		
		for(int i=0; i<param.size(); i++) {
			HashMap paramMap = (HashMap)param.get(i);
			HashMap result = new HashMap();
			//신고타입 컨테이너면 C 화물이면 B
			String sendType = (String)paramMap.get("sendtype");
			// Same dispatch as the inbound batch: "C" goes to the container save and "B" to the BL
			// save, and an unknown type also ends the batch with "ERROR".
			if("C".equals(sendType)) result = contOutDeclarationSave(paramMap);
			else if("B".equals(sendType)) result = blOutDeclarationSave(paramMap);
			String msg = (String)result.get("msg");
			if(!"".equals(msg)) {
				resultMsg = "ERROR";
				break;
			}
		}
		return resultMsg;
	}
  
}
