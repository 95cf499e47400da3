/*
 * Manages quarantine work orders for containers: it lists request rows with display markers, and
 * it saves, deletes, completes and re-seals them in the database. Each public save or delete
 * method opens one transaction from txManager before its first write. It runs every row of the
 * batch inside that transaction, then commits once at the end or rolls back on the first failure.
 * saveListMiyOrder and deleteListMiyOrder first check that every row with an innerCode has a yard
 * location, and they write nothing when one lacks it. The private helpers below the divider check
 * whether a row exists before they insert or delete, so resubmitting a row does not duplicate it.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.CommonDao;
import com.evratia.dao.customs.QuarantineDao;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.container.ContainerHoldDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.container.ContainerDataChangeService;
import com.evratia.domain.logic.container.ContainerHoldService;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class QuarantineImpl implements QuarantineService
{	
	private static Logger 	log = Logger.getLogger(LogReader.class);
	// The injected collaborators below are set by the setters and used unchanged for every call.
	private QuarantineDao 	quarantineDao;
	private CommonDao		commonDao;
	private DataSourceTransactionManager txManager;
	private ContainerHoldService containerHold;
	private ContainerDataChangeService containerDataChangeService;

	public void setContainerDataChangeService(ContainerDataChangeService containerDataChangeService)
	{
		this.containerDataChangeService=containerDataChangeService;
	}
	public void setQuarantineDao(QuarantineDao dao)
	{
		quarantineDao = dao;
	}

	public void setTxManager(DataSourceTransactionManager txManager)
	{
		this.txManager = txManager;
	}

	public void setContainerHold(ContainerHoldService containerHold)
	{
		this.containerHold = containerHold;
	}
	public void setCommonDao(CommonDao commonDao)
	{
		this.commonDao =commonDao;
	}
	// Adds display fields to each row the DAO returns and gives back a new list of those same
	// maps. It returns null, not an empty list, when the DAO yields nothing. Each row needs a
	// non-null "requestno".
	public ArrayList getListMiyOrder(HashMap arg) throws DataAccessException
	{
		ArrayList list = quarantineDao.getListMiyOrder(arg);
		ArrayList returnList = null;
		
		if(list != null && list.size() != 0)
		{
			returnList = new ArrayList();	
			String tempReqNo = "";
			String gubun = "";
			String preCompany = "";
			int rowCol = 0;
			String preJobCnt = "";
			
			for(int i = 0; i < list.size(); i++)
			{
				HashMap tempMap = (HashMap) list.get(i);
				
				String reqNo = (String) tempMap.get("requestno");
				// gubun changes between "1" and "2" only when requestno differs from the previous
				// row, so rows of one request share a value. Requests A,A,B,C get 1,1,2,1.
				if(!reqNo.equals(tempReqNo))
				{
					if(i == 0)
					{
						gubun = "1";
					}	
					else
					{
						if(gubun.equals("1"))
							gubun = "2";
						else
							gubun = "1";
					}
				}
				
				tempMap.put("gubun", gubun);
				
				String company = (String) tempMap.get("company");
				if(!preCompany.equals(company))
				{
					// rowCol counts company changes and stores only the parity, so adjacent
					// company groups get different values.
					rowCol = rowCol +1;
					preCompany = company;
				}
				tempMap.put("rowCol", Integer.toString(rowCol%2));
				
				String jobCnt = (String) tempMap.get("jobcnt");
				// jobcnt is blanked when it repeats the previous row's value. preJobCnt keeps the
				// original value rather than the blank, so 3,3,3 shows as "3","","".
				if(preJobCnt.equals(jobCnt))
					tempMap.put("jobcnt", "");
				
				preJobCnt = jobCnt;
				
				returnList.add(i, tempMap);
				tempReqNo = reqNo;
			}
		}
		
		return returnList;
		
	}
	// Returns the container numbers that have an innerCode but no yard location. In that case the
	// transaction is rolled back and nothing is written. On success it returns an empty list.
	// Exceptions are rethrown after rollback.
	public ArrayList saveListMiyOrder(ArrayList arrAgr, String userID) throws Exception
	{
		ArrayList	 returnList = new ArrayList();
		ContainerHoldDomain contHoldDomain = null;
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		
    	int i;
    	int arySize = (arrAgr != null) ? arrAgr.size() : 0;
    	
    	try
    	{
    		// First pass, validation only: it collects every failing container so the caller sees
    		// the full set at once.
    		for (i=0 ; i < arySize ; i++) {
        		
        		HashMap map = (HashMap)arrAgr.get(i);
        		
        		String tempInnerCode = (String) map.get("innerCode");
        		if(tempInnerCode != null && !tempInnerCode.equals(""))
        		{
        			if(checkClocation(map).equals("N"))
	        			returnList.add((String) map.get("contNo"));
       			}
    		}
    	}
    	catch (Exception e)
	    {
	    	txManager.rollback(transStatus);
	    	log.error("error", e);
	    	throw e;
	    }
    	
    	if(returnList.size() > 0)	//로케이션이 지정되지 않은 컨테이너가 있는 경우 리턴함
    	{
    		txManager.rollback(transStatus);
			return returnList;
    	}
		
    	try
    	{
    		for (i=0 ; i<arySize ; i++) 
    		{
        		
        		HashMap map = (HashMap)arrAgr.get(i);
        		
        		// The voyage is built from characters 2–3 of requestno, so requestno must have at
        		// least four characters. Characters "23" give "001/2023".
        		map.put("voyage", "001/20"+ ((String) map.get("requestno")).substring(2, 4));
        		map.put("userId", userID);
        		String innerCode = (String) map.get("innerCode");
        		String innerCodeOld = (String) map.get("innerCodeOld");
        		String moveCnt = (String) map.get("movecnt");
        		String moveCntOld = (String) map.get("movecntOld");
        		
        		if((innerCode != null && !innerCode.equals("") && !innerCode.equals(innerCodeOld))																	//윈코드 지정발생
        			|| (moveCnt != null && !"".equals(moveCnt) && !moveCnt.equals(moveCntOld)))		//이동횟수 증가
        		{
        			// A new or changed innerCode, or a changed move count, writes the order under
        			// newOrderCode. Each helper skips rows that already exist.
        			map.put("orderCode", map.get("newOrderCode"));
					saveCymOrder(map);
					saveCymOrderList(map);
					updateCymOrderAlloQty(map);
				}
        		
        		// When the innerCode is cleared, the order list rows are removed before the order
        		// itself, using the existing orderCode.
        		if(innerCodeOld != null && !"".equals(innerCodeOld) && (innerCode == null || "".equals(innerCode))) 	//윈코드 삭제발생
        		{								
					map.put("orderCode", map.get("orderCode"));
					deleteCymOrderList(map);
					deleteCymOrder(map);
				}
        		
        		String holdCode = (String) map.get("holdCode");
    			String holdOld = (String) map.get("holdOld");
    			String holdCodeOld = (String) map.get("holdCodeOld");
    			String cbm = (String) map.get("cbm");
    			String cbmOld = (String) map.get("cbmOld");
    			
    			// A hold is written only when the hold code or the CBM differs from its old value.
    			if((holdCode != null && !holdCode.equals("") && !holdCode.equals(holdCodeOld))
    					|| (cbm != null && !"".equals(cbm) && !cbm.equals(cbmOld)))
    			{
    				saveCycHold(map);
    			}
    			
    			// The request and container records are updated for every row, whether or not the
    			// branches above ran.
    			quarantineDao.updateEcmMiyOrder(map);
    			quarantineDao.updateEcmMiyContainer(map);
        		
    		}
        	
    		txManager.commit(transStatus);
	    	return returnList;
		}
    	catch (Exception e)
    	{
    		txManager.rollback(transStatus);
    		log.error("error", e);
    		throw e;
    	}
	}
	
	
	// Uses the same location check and rollback-on-missing rule as saveListMiyOrder, then removes
	// each row's request records.
	public ArrayList deleteListMiyOrder(ArrayList arrAgr, String userID) throws Exception
	{
		ArrayList	 returnList = new ArrayList();
		ContainerHoldDomain contHoldDomain = null;
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		
    	int i;
    	int arySize = (arrAgr != null) ? arrAgr.size() : 0;
    	// The date and time are taken once, before the loop, so every row in the batch gets the
    	// same plan stamp. The time is zero-padded to six digits, so 93005 becomes "093005".
    	String planDate = Integer.toString(DateTimeUtil.getDay());
    	String planTime = String.format("%06d", DateTimeUtil.getTime());
    	
    	try
    	{
    		for (i=0 ; i < arySize ; i++) {    		
        		
        		HashMap map = (HashMap) arrAgr.get(i);
        		
        		String tempInnerCode = (String) map.get("innerCode");
        		if(tempInnerCode != null && !tempInnerCode.equals(""))
        		{
        			if(checkClocation(map).equals("N"))
	        			returnList.add((String) map.get("contNo"));
        		}
    		}
    	}
    	catch (Exception e)
	    {
	    	txManager.rollback(transStatus);
	    	log.error("error", e);
	    	throw e;
	    }
    	
    	if(returnList.size() > 0)	//로케이션이 지정되지 않은 컨테이너가 있는 경우 리턴함
    	{
    		txManager.rollback(transStatus);
			return returnList;
    	}
    	
    	try
    	{
    		for (i=0 ; i < arySize ; i++) {
        		
        		HashMap map = (HashMap) arrAgr.get(i);
        		map.put("planDate", planDate);
        		map.put("planTime", planTime);
        		String innerCode = (String) map.get("innerCode");
        		String innerCodeOld = (String) map.get("innerCodeOld");
        		String innerChk = (String) map.get("inner");
        		String hold = (String) map.get("hold");
        		String holdOld = (String) map.get("holdOld");
        		String holdCode = (String) map.get("holdCode");
        		String holdCodeOld = (String) map.get("holdCodeOld");
        		// Spaces, dashes and colons are stripped from both work times, so "12:30" becomes
        		// "1230". Both keys must be present or a NullPointerException aborts and rolls
        		// back the batch.
        		String tempEstWorkTime = ((String) map.get("estWorkTime")).replace(" ", "").replace("-", "").replace(":", "");
        		String tempCompWorkTime = ((String) map.get("compWorkTime")).replace(" ", "").replace("-", "").replace(":", "");
        		map.put("estWorkTime", tempEstWorkTime);
        		map.put("compWorkTime", tempCompWorkTime);
        		
        		// The container record is removed before its request record.
        		removeEcmMiyContainer(map);
        		removeEcmMiyOrder(map);
        		
        		if(innerCode != null && !innerCode.equals("") && !innerCode.equals(innerCodeOld))	//윈코드 지정발생
        		{																										
        			removeCymOrderList(map);
        			removeCymOrder(map);
				}
        		
        		// The allocated quantity and the hold are refreshed for every deleted row, even
        		// when no order was removed.
        		updateCymOrderAlloQty(map);
				saveCycHold(map);
        			
    		}
        	
    		txManager.commit(transStatus);
	    	return returnList;
		}
    	catch (Exception e)
    	{
    		txManager.rollback(transStatus);
    		log.error("error", e);
    		throw e;
    	}
	}
	
	// Inserts new quarantine rows and returns "OK", or "ERROR" after rolling back. Exceptions are
	// logged, not thrown. A null or empty list returns "OK" without opening a transaction.
	public String saveQuarantineInfo(ArrayList param)throws Exception
	{
		String resultMsg = "OK";
		
		if(param != null && param.size() != 0)
		{
			TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
			
	    	try
	    	{
	    		for (int i = 0; i < param.size(); i++)
	    		{
	        		HashMap paramObj = (HashMap)param.get(i);
	        		
	        		String requestno = (String) paramObj.get("requestno");
	        		
	        		// Several containers can share one request number: the request row is inserted
	        		// only once, but each container row is inserted.
	        		if(quarantineDao.checkDuplicationEcmOrder(requestno))		//중복되지 않는 경우만 insert함
	        			quarantineDao.insertEcmMiyOrder(paramObj);
	        		
	        		quarantineDao.insertEcmMiyContainer(paramObj);
	        		
	        		String innerCode = (String) paramObj.get("innerCode");
	        		if(innerCode != null && !"".equals(innerCode))
	        		{
	        			saveCymOrder(paramObj);
						saveCymOrderList(paramObj);
	        		}
	        		
	        		String holdCode = (String) paramObj.get("holdCode");
	        		if(holdCode != null && !"".equals(holdCode))
	        		{
	        			saveCycHold(paramObj);
	        		}
	        		
	    		}
	        	
	    		txManager.commit(transStatus);
			}
	    	catch (Exception e)
	    	{
	    		resultMsg = "ERROR";
	    		txManager.rollback(transStatus);
	    		log.error("error", e);
	    	}
		}
		
		return resultMsg;
	}
	// Applies re-seal data row by row in one transaction. It returns "OK", or "ERROR" after
	// rollback, and logs rather than throws exceptions.
	public String saveResealInfo(ArrayList param, String userID)throws Exception
	{
		String resultMsg = "OK";
		
		if(param != null && param.size() != 0)
		{
			TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
			
	    	try
	    	{
	    		for (int i = 0; i < param.size(); i++)
	    		{
	        		HashMap paramObj = (HashMap)param.get(i);
	        		String point = (String) paramObj.get("point");
	        		if(point != null && !"".equals(point))
	        		{
	        			int result=commonDao.updateData(paramObj, "quarantine.updateCycContainerSeal");
	        			
	        			// The seal change is recorded only when the seal update touched at least
	        			// one row. It logs the old "seal" and the new "reseal" values with the
	        			// current date and time.
	        			if(result>0)
	        			{
		        			ContainerDataChangeDomain domain=new ContainerDataChangeDomain();
		        			domain.setCycDataContno((String)paramObj.get("contNo"));
		        			domain.setCycDataPoint((String)paramObj.get("point"));
		        			domain.setCycDataApplname("Quarantine ReSeal");
		        			domain.setCycDataFieldname("Customs Seal No1");
		        			domain.setCycDataDate(Integer.toString(DateTimeUtil.getDay()));
		    	    		domain.setCycDataTime(String.format("%06d", DateTimeUtil.getTime()));
		    	    		domain.setCycDataOldval((String)paramObj.get("seal"));
		    	    		domain.setCycDataNewval((String)paramObj.get("reseal"));
		    	    		domain.setCycDataUserid(userID);
		    	    		domain.setCycDataRemark("");
		        			containerDataChangeService.insertCycDatachange(domain);
	        			}
	        		}
	        		
	        		String mrn = (String) paramObj.get("mrn");
	        		if(mrn != null && !"".equals(mrn))
	        		{
	        			commonDao.updateData(paramObj, "quarantine.updateEcr5idcntSeal");
	        		}
	        		
	        		// The remark and CBM updates run for every row, with or without a point or
	        		// MRN.
	        		commonDao.updateData(paramObj, "quarantine.updateEcmMiyOrderRemark");
	        		commonDao.updateData(paramObj, "quarantine.updateEcmMiyContainerCBM");
	        		
	    		}
	        	
	    		txManager.commit(transStatus);
			}
	    	catch (Exception e)
	    	{
	    		resultMsg = "ERROR";
	    		txManager.rollback(transStatus);
	    		log.error("error", e);
	    	}
		}
		
		return resultMsg;
	}
	
	// Marks rows complete. Only rows with an innerCode get userId set and an order written; every
	// row's container record is updated.
	public String saveCompleteOrder(ArrayList arrAgr, String userID)throws Exception
	{
		String resultMsg = "OK";
		
		if(arrAgr != null && arrAgr.size() != 0)
		{
			TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
			
	    	try
	    	{
	    		for (int i = 0; i < arrAgr.size(); i++)
	    		{
	    			HashMap paramObj = (HashMap)arrAgr.get(i);
	    			
	    			// String.valueOf lets a non-String innerCode value pass where a cast would
	    			// throw.
	    			String innerCode = paramObj.get("innerCode") != null ? String.valueOf(paramObj.get("innerCode")) : null;
	    			if(innerCode != null && !"".equals(innerCode))
	    			{
	    				paramObj.put("userId", userID);
	    				saveCymOrder(paramObj);
						saveCymOrderList(paramObj);
						updateCymOrderAlloQty(paramObj);
	    			}
	    			
	    			quarantineDao.updateEcmMiyContainer(paramObj);
	    		}
	        	
	    		txManager.commit(transStatus);
			}
	    	catch (Exception e)
	    	{
	    		resultMsg = "ERROR";
	    		txManager.rollback(transStatus);
	    		log.error("error", e);
	    	}
		}
		
		return resultMsg;
	}
	
//==================================== 공통메소드 영역 ===================================
	private String checkClocation(HashMap map)
	{
		String tempCheck = quarantineDao.checkClocationCyyContainer(map);
		if(tempCheck != null && !tempCheck.equals(""))
			return "Y";
		
		return "N";
	}	
	
	
	// Inserts the order and its job-queue schedule together, only when no order exists yet, so
	// repeated saves do not add a second order.
	private void saveCymOrder(HashMap map)
	{		
		if(!checkDuplicationCymOrder(map))
		{
			quarantineDao.insertCymOrder(map);
			quarantineDao.insertJobQueueSchedule(map);
		}
	}
	// The DAO returns a count as text: "0" means absent and any other value means present. A null
	// result throws.
	private boolean checkDuplicationCymOrder(HashMap map)
	{
		String check = quarantineDao.checkDuplicationCymOrder(map);
		
		if(check.equals("0"))
			return false;
		else
			return true;
	}
	private void updateCymOrder(HashMap map)
	{
		quarantineDao.updateCymOrder(map);
	}
	private void insertCymOrder(HashMap map)
	{
		quarantineDao.insertCymOrder(map);
		quarantineDao.insertJobQueueSchedule(map);
	}	
	
	
	
	private void saveCymOrderList(HashMap map)
	{
		if(!checkDuplicationCymOrderList(map))
			insertCymOrderList(map);
	}	
	private boolean checkDuplicationCymOrderList(HashMap map)
	{
		String check = quarantineDao.checkDuplicationCymOrderList(map);
		
		if(check.equals("0"))
			return false;
		else
			return true;
	}
	private void updateCymOrderList(HashMap map)
	{
		quarantineDao.updateCymOrderList(map);
	}
	private void insertCymOrderList(HashMap map)
	{
		quarantineDao.insertCymOrderList(map);
	}
	private void deleteCymOrderList(HashMap map)
	{
		if(checkDuplicationCymOrderList(map))
			quarantineDao.deleteCymOrderList(map);
	}	
	private void deleteCymOrder(HashMap map)
	{
		quarantineDao.deleteCymOrder(map);
	}
	// Updates the allocated quantity on both the order and the job-queue schedule so the two stay
	// in step.
	private void updateCymOrderAlloQty(HashMap map)
	{
		quarantineDao.updateCymOrderAlloQty(map);
		quarantineDao.updateJobQueueScheduleAlloQty(map);
	}
	
	// Always updates the hold code on the request container first, then creates or updates the
	// yard hold.
	private void saveCycHold(HashMap map) throws Exception
	{
		updateEcmMiyContainerHoldcode(map);			//컨테이너 HOLD 코드 업데이트
		
		HashMap rsMap = quarantineDao.selectHoldByCyyContainer(map);
		// A container not in the yard has no point to hold, so only its request's hold code is kept.
		if(rsMap == null)
			return;
		
		// The yard row from the DAO is reused as the parameter map for the hold write, with the
		// request's values copied in.
		rsMap.put("orderCode", 1);
		rsMap.put("holdCode", (String) map.get("holdCode"));
		rsMap.put("hold", (String) map.get("hold"));
		rsMap.put("userId", (String) map.get("userId"));
		rsMap.put("setUser", (String) map.get("userId"));
		// A non-empty CBM gets a unit suffix, so "12" becomes "12 CBM". Null or empty becomes "".
		rsMap.put("cbm", (map.get("cbm") != null && !((String) map.get("cbm")).equals("")) ? (String) map.get("cbm") +" CBM" : "");
		
		ContainerHoldDomain holdDomain = new ContainerHoldDomain();
		holdDomain.setContNo((String) map.get("contNo"));
		holdDomain.setVessel((String) rsMap.get("cyyVessel"));
		holdDomain.setVoyage((String) rsMap.get("cyyVoyage"));
		holdDomain.setMrn((String) rsMap.get("cyyMrn"));
		holdDomain.setCode((String) rsMap.get("holdCode"));
		// Looks up the billing rate by container, vessel, voyage, MRN and hold code. The amounts
		// are added only when a rate is found.
		ContainerHoldDomain rsHoldDomain = containerHold.getBilItemRate(holdDomain);
		if(rsHoldDomain != null)
		{
			rsMap.put("holdAmount", rsHoldDomain.getAmount());
			rsMap.put("holdUnitAmount", rsHoldDomain.getUnitAmount());
		}
		
		if(checkDuplicationCycHold(rsMap))
		{
			updateCycHold(rsMap);
		}
		else
		{
			// Only a newly inserted hold copies the yard point into the request map and updates
			// the container record with it. An existing hold is just updated.
			map.put("cyyContPoint", (String) rsMap.get("cyyContPoint"));
			insertCycHold(rsMap);
			updateMiyContainer(map);
		}
		
	}
	private boolean checkDuplicationCycHold(HashMap map)
	{
		String check = quarantineDao.checkDuplicationCycHold(map);
		
		if(check.equals("0"))
			return false;
		else
			return true;
	}
	private void updateCycHold(HashMap map)
	{
		quarantineDao.updateCycHold(map);
	}
	private void insertCycHold(HashMap map)
	{
		quarantineDao.insertCycHold(map);
	}
	// Deletes the hold only when the yard container is found and a hold already exists for it.
	private void deleteCycHold(HashMap map)
	{
		HashMap rsMap = quarantineDao.selectHoldByCyyContainer(map);
		if(rsMap != null && checkDuplicationCycHold(rsMap))
		{
			quarantineDao.deleteCycHold(rsMap);
		}
	}
	
	
	public ArrayList test(HashMap arg)
	{
		return null;
	}
	
	private void deleteEcmMiyOrder(HashMap map)
	{
		 String orderCode = (String) map.get("orderCode");
		 
		 if(!checkDuplicationCymOrder(map))
			 insertCymOrder(map);
	}
	
	private void updateMiyContainer(HashMap map)
	{
		quarantineDao.updateMiyContainer(map);
	}

	private void removeEcmMiyContainer(HashMap map)
	{
		quarantineDao.deleteEcmMiyContainer(map);
	}
	
	private void removeEcmMiyOrder(HashMap map)
	{
		quarantineDao.deleteEcmMiyOrder(map);
	}
	
	private void removeCymOrder(HashMap map)
	{
		quarantineDao.deleteCymOrder(map);
	}
	
	private void removeCymOrderList(HashMap map)
	{
		quarantineDao.deleteCymOrderList(map);
	}
	
	private void updateEcmMiyContainerHoldcode(HashMap map)
	{
		quarantineDao.updateEcmMiyContainerHoldcode(map);
	}
}
