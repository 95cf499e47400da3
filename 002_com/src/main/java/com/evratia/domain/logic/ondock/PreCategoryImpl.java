/*
 * Reads and edits pre-category rows through the iBATIS SqlMapClientTemplate reached by casting
 * commonDao to CommonDaoImpl. The main select expands each B/L-only row, one with no container
 * number, into one row per container that selectCustomCont finds for that B/L, deleting the
 * original, all inside one transaction, and then re-reads the list. The two new-row builders
 * return unsaved template rows only when no pre-category already matches, and otherwise flag
 * failure. The batch insert, update and delete each run in a transaction from txManager that rolls
 * back and rethrows on any exception.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.CommonDao;
import com.evratia.dao.CommonDaoImpl;
import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class PreCategoryImpl implements PreCategoryService {

	/**
	 * Supplies the programmatic transactions opened around the B/L expansion and each batch write.
	 */
	private DataSourceTransactionManager txManager;
	/**
	 * Must be a CommonDaoImpl, as every query here casts it to reach its SqlMapClientTemplate.
	 */
	private CommonDao commonDao;
	private ContainerDataChangeDao containerDataChangeDao;
	
    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }
    
	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}

	public void setContainerDataChangeDao(ContainerDataChangeDao containerDataChangeDao) {
		this.containerDataChangeDao = containerDataChangeDao;
	}

	/**
	 * Returns the selectPreCategory rows for the given criteria, first replacing B/L-only rows
	 * with per-container rows when customs containers exist for that B/L.
	 */
	public ResultDataDomain selectPreCategory(HashMap obj) throws Exception {
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		List preDataList = ((CommonDaoImpl) commonDao).getSqlMapClientTemplate().queryForList("PreCategory.selectPreCategory", obj);
		// Set now so an empty list, or one with no B/L-only rows, is returned unchanged.
		resultDataDomain.setResultData(preDataList);
		
		List resultData = null;
		
		if (preDataList.size() > 0) {
			
			ArrayList blOnly = new ArrayList();
			// Holds the previous row's blno; when rows come grouped by B/L, only the first row of
			// each consecutive run can join blOnly, and only if its container number is null or
			// empty. Example: rows (B1, none), (B1, none), (B2, C9) add just the first B1 row.
			String blTemp = "";
			
			for (Iterator iterator = preDataList.iterator(); iterator.hasNext();)
			{
				HashMap object = (HashMap)iterator.next();
				
				String contNo = (String)object.get("contno");
				
				if (!blTemp.equals((String)object.get("blno")) && NullChecker.isNullOrEmpty(contNo)) {
				
					blOnly.add(object);
				}
				
				if (!blTemp.equals((String)object.get("blno"))) {
					blTemp = (String)object.get("blno");
				}
			}
			
			if (blOnly.size() > 0) {
			
			
				DefaultTransactionDefinition def = new DefaultTransactionDefinition();	// 트랜잭션 정보 객체 생성
				def.setName("transactionManager");		// 트랜잭션 이름 설정
				def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED); //propagation_required : 현재 진행중인 트랜잭션이 없으면 새로 시작, 있으면 참여. 
				TransactionStatus tranStatus = txManager.getTransaction(def);
				
				try
				{
												
					for (Iterator iterator=blOnly.iterator(); iterator.hasNext();)
					{
						HashMap orig = (HashMap) iterator.next();
						
						HashMap param = new HashMap();
						param.put("blNo", (String)orig.get("blno"));
						
						// For each B/L-only row, looks up its containers; with none found the row
						// is left as it is, otherwise the row is deleted and one row per container
						// is inserted, copying the original's fields.
						resultData = ((CommonDaoImpl) commonDao).getSqlMapClientTemplate().queryForList("PreCategory.selectCustomCont", param);
						if (resultData.size() > 0) {
							((CommonDaoImpl) commonDao).getSqlMapClientTemplate().delete("PreCategory.deletePreCategory", orig);
							
							for (Iterator iter2 = resultData.iterator(); iter2.hasNext();)
							{
								HashMap object = (HashMap)iter2.next();
								
								HashMap newObj = new HashMap();
																						
								newObj.put("etoPreCateGubun", (String)orig.get("gubun"));							
								newObj.put("etoPreCateOper", (String)orig.get("operator"));
								newObj.put("etoPreCateContno", (String)object.get("contno"));
								newObj.put("etoPreCateBillno", (String)orig.get("blno"));	
								newObj.put("etoPreCateIso", (String)orig.get("iso"));
								newObj.put("etoPreCateClass", (String)orig.get("contClass"));
								newObj.put("etoPreCateVessel", (String)orig.get("oVessel"));
								newObj.put("etoPreCateVoyage", (String)orig.get("oVoyage"));								
								
								newObj.put("etoPreCateNvessel", (String)orig.get("nVessel"));
								newObj.put("etoPreCateNvoyage", (String)orig.get("nVoyage"));
								newObj.put("etoPreCateDchgport", (String)orig.get("dischPort"));								
								
								newObj.put("etoPreCateEdi", (String)orig.get("edi"));
																																
								// A container with a location gets status A, one without gets C.
								if (!NullChecker.isNullOrEmpty((String)object.get("location"))) {
									newObj.put("etoPreCateStatus", "A");
								}
								else
								{
									newObj.put("etoPreCateStatus", "C");
								}	

								newObj.put("etoPreCateRemarks", (String)orig.get("etoPreCateRemarks"));
																								
								newObj.put("etoPreCateUser", (String)orig.get("etoPreCateUser"));	
																								
								// etoPreCateDate must hold at least 19 characters shaped like
								// YYYY-MM-DD HH:MM:SS; characters 0 to 9 without dashes give
								// YYYYMMDD and 11 to 18 without colons give HHMMSS. A shorter or
								// null value throws and rolls back the whole expansion.
								String dt = (String)orig.get("etoPreCateDate");
								
								String d = dt.substring(0, 10).replaceAll("-","");
								String t = dt.substring(11, 19).replaceAll(":","");
								
								newObj.put("etoPreCateDate", d);
								newObj.put("etoPreCateTime", t);

								((CommonDaoImpl) commonDao).getSqlMapClientTemplate().insert("PreCategory.insertPreCategory", newObj);
								
							}
						}
					}
				
				
					// Re-reads so the returned list shows the inserted per-container rows instead
					// of the deleted B/L-only ones.
					preDataList = ((CommonDaoImpl) commonDao).getSqlMapClientTemplate().queryForList("PreCategory.selectPreCategory", obj);
					resultDataDomain.setResultData(preDataList);
					
					txManager.commit(tranStatus);
				}
				catch(Exception e) {
					// Rolling back undoes every delete and insert made for every B/L in this call;
					// the rethrow passes the failure to the caller.
					txManager.rollback(tranStatus);
					throw e;
				}
			}
			else {
				resultDataDomain.setResultData(preDataList);
			}
		}
		
		
		return resultDataDomain;
	}
	
	/**
	 * Same read as selectPreCategory but with no B/L expansion and no writes.
	 */
	public ResultDataDomain selectPreCategoryForGateIn(HashMap obj) throws Exception {

		ResultDataDomain resultDataDomain = new ResultDataDomain();
		List preDataList = ((CommonDaoImpl) commonDao).getSqlMapClientTemplate().queryForList("PreCategory.selectPreCategory", obj);
		resultDataDomain.setResultData(preDataList);
				
		return resultDataDomain;
	}
	
	/**
	 * Builds rows for a new pre-category only when selectPreCategory finds none for the criteria;
	 * otherwise it sets success to false and attaches no data. Each built row has gubun D,
	 * cateStatus D and an empty saveYn, so insertPreCategory skips it until saveYn becomes Y.
	 */
	public ResultDataDomain newPreCategory(HashMap obj) throws Exception {
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		List preDataList = ((CommonDaoImpl) commonDao).getSqlMapClientTemplate().queryForList("PreCategory.selectPreCategory", obj);
		
		List resultData = null;		
						
		if (preDataList.size() == 0) {
			
			// contNo is expected as an Object array; any other type fails the cast.
			Object[] contNoList = (Object[])obj.get("contNo");
										
			
			if (!NullChecker.isNullOrEmpty((String)obj.get("blNo"))) {
				
				// With a B/L number, customs containers found for it are returned as they are;
				// only when none exist are template rows built.
				resultData = ((CommonDaoImpl) commonDao).getSqlMapClientTemplate().queryForList("PreCategory.selectCustomCont", obj);
				if (resultData.size() == 0) {					
					
					// With no container numbers, a single template row without a container is
					// added to the empty query result.
					if (contNoList == null) {
						HashMap data = new HashMap();
						data.put("saveYn", "");
						data.put("gubun", "D");
						data.put("blno", obj.get("blNo"));
						data.put("operator", obj.get("oper"));
						data.put("operatorOld", obj.get("oper"));
						data.put("contno", "");
						data.put("iso", "");
						data.put("location", "");
						data.put("fromClass", "");
						data.put("contClass", "");
						data.put("contClassOld", "");
						data.put("oVessel", obj.get("vessel"));
						data.put("oVoyage", obj.get("voyage"));
						data.put("oPod", "");
						data.put("nVessel", "");
						data.put("nVoyage", "");
						data.put("dischPort", "");
						data.put("edi", obj.get("edi"));
						data.put("cateStatus", "D");
						data.put("etoPreCateRemarks", obj.get("remark"));
						data.put("etoPreCateUser", "");	
						data.put("etoPreCateDate", "");	
						data.put("status", "");
						resultData.add(data);

					}
					else {
						// One template row per container number, e.g. two numbers give two rows
						// sharing the same B/L, operator and vessel.
						for (int i = 0; i < contNoList.length; i++) {

							HashMap data = new HashMap();
							data.put("saveYn", "");
							data.put("gubun", "D");
							data.put("blno", obj.get("blNo"));
							data.put("operator", obj.get("oper"));
							data.put("operatorOld", obj.get("oper"));
							data.put("contno", contNoList[i]);
							data.put("iso", "");
							data.put("location", "");
							data.put("fromClass", "");
							data.put("contClass", "");
							data.put("contClassOld", "");
							data.put("oVessel", obj.get("vessel"));
							data.put("oVoyage", obj.get("voyage"));
							data.put("oPod", "");
							data.put("nVessel", "");
							data.put("nVoyage", "");
							data.put("dischPort", "");
							data.put("edi", obj.get("edi"));
							data.put("cateStatus", "D");
							data.put("etoPreCateRemarks", obj.get("remark"));
							data.put("etoPreCateUser", "");	
							data.put("etoPreCateDate", "");
							data.put("status", "");
							resultData.add(data);
						}
					}
					resultDataDomain.setResultData(resultData);
				
				}
				else {
					resultDataDomain.setResultData(resultData);
				}
			}
			else {
				// Without a B/L number the contNo array is required, since its length is read
				// directly.
				resultData = new ArrayList();
				
				for (int i = 0; i < contNoList.length; i++) {

					HashMap data = new HashMap();
					data.put("saveYn", "");
					data.put("gubun", "D");
					data.put("blno", obj.get("blNo"));
					data.put("operator", obj.get("oper"));
					data.put("operatorOld", obj.get("oper"));
					data.put("contno", contNoList[i]);
					data.put("iso", "");
					data.put("location", "");
					data.put("fromClass", "");
					data.put("contClass", "");
					data.put("contClassOld", "");
					data.put("oVessel", obj.get("vessel"));
					data.put("oVoyage", obj.get("voyage"));
					data.put("oPod", "");
					data.put("nVessel", "");
					data.put("nVoyage", "");
					data.put("dischPort", "");
					data.put("edi", obj.get("edi"));
					data.put("cateStatus", "D");
					data.put("etoPreCateRemarks", obj.get("remark"));
					data.put("etoPreCateUser", "");	
					data.put("etoPreCateDate", "");	
					data.put("status", "");
					resultData.add(data);
				}
				resultDataDomain.setResultData(resultData);
			}
				
		}
		else {
			// An existing pre-category blocks creation; the caller sees success false.
			resultDataDomain.setSuccess(false);
		}
		
		return resultDataDomain;
	}
	
	/**
	 * Like newPreCategory but marks rows with gubun L and skips the customs container lookup, so
	 * templates are always built from contNo when nothing matches.
	 */
	public ResultDataDomain newPreCategoryForGateIn(HashMap obj) throws Exception {
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		List preDataList = ((CommonDaoImpl) commonDao).getSqlMapClientTemplate().queryForList("PreCategory.selectPreCategory", obj);
		
		List resultData = new ArrayList();								
						
		if (preDataList.size() == 0) {
			
			Object[] contNoList = (Object[])obj.get("contNo");
			
			if (contNoList == null) {
				HashMap data = new HashMap();
				data.put("saveYn", "");
				data.put("gubun", "L");
				data.put("blno", obj.get("blNo"));
				data.put("operator", obj.get("oper"));
				data.put("operatorOld", obj.get("oper"));
				data.put("contno", "");
				data.put("iso", "");
				data.put("location", "");
				data.put("fromClass", "");
				data.put("contClass", "");
				data.put("contClassOld", "");
				data.put("oVessel", obj.get("vessel"));
				data.put("oVoyage", obj.get("voyage"));
				data.put("oPod", "");
				data.put("nVessel", "");
				data.put("nVoyage", "");
				data.put("dischPort", "");
				data.put("edi", obj.get("edi"));
				data.put("cateStatus", "D");
				data.put("etoPreCateRemarks", obj.get("remark"));
				data.put("etoPreCateUser", "");	
				data.put("etoPreCateDate", "");	
				data.put("status", "");
				resultData.add(data);

			}
			else {
				for (int i = 0; i < contNoList.length; i++) {

					HashMap data = new HashMap();
					data.put("saveYn", "");
					data.put("gubun", "L");
					data.put("blno", obj.get("blNo"));
					data.put("operator", obj.get("oper"));
					data.put("operatorOld", obj.get("oper"));
					data.put("contno", contNoList[i]);
					data.put("iso", "");
					data.put("location", "");
					data.put("fromClass", "");
					data.put("contClass", "");
					data.put("contClassOld", "");
					data.put("oVessel", obj.get("vessel"));
					data.put("oVoyage", obj.get("voyage"));
					data.put("oPod", "");
					data.put("nVessel", "");
					data.put("nVoyage", "");
					data.put("dischPort", "");
					data.put("edi", obj.get("edi"));
					data.put("cateStatus", "D");
					data.put("etoPreCateRemarks", obj.get("remark"));
					data.put("etoPreCateUser", "");	
					data.put("etoPreCateDate", "");	
					data.put("status", "");
					resultData.add(data);
				}
			}
			resultDataDomain.setResultData(resultData);
		}
		else {
			resultDataDomain.setSuccess(false);
		}
		
		return resultDataDomain;
	}
	
	/**
	 * Writes, in one transaction, only the rows whose saveYn is Y: a row with no seq or an empty
	 * one is inserted, any other is updated by its seq. Rows with other saveYn values are ignored.
	 */
	public void insertPreCategory(ArrayList list) throws Exception {
				
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();	
		def.setName("transactionManager");		// 트랜잭션 이름 설정
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED); //propagation_required : 현재 진행중인 트랜잭션이 없으면 새로 시작, 있으면 참여. 
		TransactionStatus tranStatus = txManager.getTransaction(def);
		
		try
		{						
			
			for (Iterator iterator = list.iterator(); iterator.hasNext();)
			{
				
				HashMap data = (HashMap)iterator.next();
				String saveYn = (String)data.get("saveYn");
				
				if ("Y".equals(saveYn)) {

					String seq = "";
					
					if (data.get("seq") != null) {
						// toString lets seq arrive as a number or a string.
						seq = data.get("seq").toString();
					}					
					if (NullChecker.isNullOrEmpty(seq)) {
						((CommonDaoImpl) commonDao).getSqlMapClientTemplate().insert("PreCategory.insertPreCategory", data);
					}
					else {
						((CommonDaoImpl) commonDao).getSqlMapClientTemplate().update("PreCategory.updatePreCategory", data);
					}
					
				}
			}
			
			txManager.commit(tranStatus);
		}
		catch(Exception e) {
			txManager.rollback(tranStatus);
			throw e;
		}
	}

	/**
	 * etoPreCateContno may list several containers separated by commas; the update statement runs
	 * once per container, e.g. C1,C2 runs it for C1 then C2. The map is changed in place, so
	 * afterwards it holds only the last container number.
	 */
	public void updatePreCategory(HashMap arg) throws Exception {
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();	
		def.setName("transactionManager");		// 트랜잭션 이름 설정
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED); //propagation_required : 현재 진행중인 트랜잭션이 없으면 새로 시작, 있으면 참여. 
		TransactionStatus tranStatus = txManager.getTransaction(def);
		
		try
		{						
			String contStr = arg.get("etoPreCateContno").toString();
			String conts[] = contStr.split(",");
			
			for (int i = 0; i < conts.length; i++) {
				arg.put("etoPreCateContno", conts[i]);
				((CommonDaoImpl) commonDao).getSqlMapClientTemplate().insert("PreCategory.updatePreCategory", arg);
			}
			txManager.commit(tranStatus);
		}
		catch(Exception e) {
			txManager.rollback(tranStatus);
			throw e;
		}
		
	}
	
	/**
	 * Deletes, in one transaction, the rows whose saveYn is Y, whose seq is not empty and whose
	 * etoPreCateStatus is not Y; rows with status Y are kept. Each flagged row must carry a seq,
	 * since toString is called on it.
	 */
	public void deletePreCategory(ArrayList list) throws Exception {

		DefaultTransactionDefinition def = new DefaultTransactionDefinition();	
		def.setName("transactionManager");		// 트랜잭션 이름 설정
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED); //propagation_required : 현재 진행중인 트랜잭션이 없으면 새로 시작, 있으면 참여. 
		TransactionStatus tranStatus = txManager.getTransaction(def);
		
		try
		{						
			
			for (Iterator iterator = list.iterator(); iterator.hasNext();)
			{
				
				HashMap data = (HashMap)iterator.next();
				String saveYn = (String)data.get("saveYn");
				
				if ("Y".equals(saveYn)) {

					String seq = data.get("seq").toString();
					String status = (String)data.get("etoPreCateStatus");
					
					if (!NullChecker.isNullOrEmpty(seq)) {
						if (!"Y".equals(status)) { 							
							((CommonDaoImpl) commonDao).getSqlMapClientTemplate().insert("PreCategory.deletePreCategory", data);							
						}
					}					
					
				}
			}
			txManager.commit(tranStatus);
		}
		catch(Exception e) {
			txManager.rollback(tranStatus);
			throw e;
		}
				
	}
}
