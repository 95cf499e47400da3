/*
 * Moves container rows between job codes in CYR_MASTER, inserts, updates or deletes the matching
 * CYR_PLUGINOUT row, and writes a change-history row after each write. Each save method opens one
 * transaction from txManager and passes the same HashMap to every DAO call. Before each history
 * insert it puts xApp, xField, xOldVal and xNewVal into that map, so these keys must be set just
 * before the insert that reads them. The caller's map comes back holding these extra keys. The
 * select methods hand their map straight to the DAO.
 */
package com.evratia.domain.logic.reefer;

import com.evratia.dao.reefer.RefPlugInOutDao;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class RefPlugInOutImpl implements RefPlugInOutService {
	private static Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * Both fields are set only through the setters below and must be set before any method runs;
	 * every database call goes through refPlugInOutDao.
	 */
	RefPlugInOutDao refPlugInOutDao;
	DataSourceTransactionManager txManager;
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	public void setRefPlugInOutDao(RefPlugInOutDao refPlugInOutDao) {
		this.refPlugInOutDao = refPlugInOutDao;
	}

	/**
	 * Uses the same change-history insert as saveJobCancel. Adds xCheckType, xPioDate and xPioTime
	 * to the map before any CYR_PLUGINOUT update reads them.
	 */
	public void saveJobChange(HashMap hm) {
		String strRemark = "";
		
		int result = 0;
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {
			//-------------------------------
			// UPDATE CYR_MASTER
			result = refPlugInOutDao.update_CyrMaster_jobchange(hm);
			// A result of zero skips all history and CYR_PLUGINOUT work, but the transaction is
			// still committed.
			if(result > 0)
			{
				//History 입력
				refPlugInOutDao.insert_CyrDataChange_jobcancel(hm);
			
				hm.put("xCheckType","M");
				String date = Integer.toString(DateTimeUtil.getDay());
				// Zero-padding keeps the time at six digits, so 93005 becomes "093005".
				String time = String.format("%06d",DateTimeUtil.getTime());
				hm.put("xPioDate",date);
				hm.put("xPioTime",time);
				
				// UPDATE CYR_PLUGINOUT
				if("POC".equals(hm.get("xChangeJobCode").toString()))
				{
					// POC and ROC run the same update; any other code leaves CYR_PLUGINOUT
					// unchanged. A missing xChangeJobCode throws NullPointerException at toString,
					// and the catch turns that into a rollback.
					refPlugInOutDao.update_CyrPluginout(hm);
					
					//History 입력...
					hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
					// Empty old and new values record only that the table was touched, not which
					// columns changed.
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refPlugInOutDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);
				}
				else if("ROC".equals(hm.get("xChangeJobCode").toString()))
				{
					refPlugInOutDao.update_CyrPluginout(hm);
					
					//History 입력...
					hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refPlugInOutDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);
				}
			}

			txManager.commit(transStatus);
		} catch (Exception e) {
			// The error is rolled back and logged, then the method returns normally, so the caller
			// gets no sign that it failed.
			txManager.rollback(transStatus);
			log.error("RefPlugInOutImpl.saveJobChange error", e);
		}
	}
	
	/**
	 * Same flow as saveJobChange, but the branch is chosen by xJobCode. No date or time keys are
	 * added.
	 */
	public void saveJobCancel(HashMap hm) {
		String strRemark = "";
		
		int result = 0;
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {
			//-------------------------------
			// UPDATE CYR_MASTER
			result = refPlugInOutDao.update_CyrMaster_jobcancel(hm);
			if(result > 0)
			{
				//History 입력
				refPlugInOutDao.insert_CyrDataChange_jobcancel(hm);
			
				// UPDATE CYR_PLUGINOUT
				if("PIM".equals(hm.get("xJobCode").toString()))
				{
					// PIM deletes the CYR_PLUGINOUT row, while ROC and POC update it through the
					// cancel statement. Any other code changes only CYR_MASTER.
					refPlugInOutDao.delete_CyrPlugInOut_jobcancel(hm);
					
					//History 입력...
					hm.put("xField", "CYR_PLUGINOUT[DELETE]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refPlugInOutDao.insert_CyrDataChange_DeleteCyrPlugInOut(hm);
				}
				else if("ROC".equals(hm.get("xJobCode").toString()))
				{
					refPlugInOutDao.update_CyrPlugInOut_jobcancel(hm);
					
					//History 입력...
					hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refPlugInOutDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);
				}
				else if("POC".equals(hm.get("xJobCode").toString()))
				{
					refPlugInOutDao.update_CyrPlugInOut_jobcancel(hm);
					
					//History 입력...
					hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refPlugInOutDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);
				}
			}

			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			log.error("RefPlugInOutImpl.saveJobCancel error", e);
		}
	}

	/**
	 * Pass-through to the DAO, like the three selects below.
	 */
	public ArrayList selectPlugInOut_Cancel(HashMap<String, String> hm)
	{
		return refPlugInOutDao.selectPlugInOut_Cancel(hm);
	}

	@SuppressWarnings("unchecked")
	public ArrayList selectPlugInOut(HashMap hm) {
		return refPlugInOutDao.selectPlugInOut(hm);
	}

	@SuppressWarnings("unchecked")
	public ArrayList selectPlugInOut_Loading(HashMap hm) {
		return refPlugInOutDao.selectPlugInOut_Loading(hm);
	}

	@SuppressWarnings("unchecked")
	public ArrayList selectPlugInOut_PtiOut(HashMap hm) {
		return refPlugInOutDao.selectPlugInOut_PtiOut(hm);
	}
	
	/**
	 * Each list element is one row map whose xJobType picks the branch. All rows share one
	 * transaction, committed once at the end, so a failure on any row rolls back every earlier
	 * row.
	 */
	public void savePlugInOut(ArrayList list) {
		int listSize = 0, i=0;
		int result = 0;
		String strRemark = "";
		HashMap hm = null;
		String strTemp = "";
		
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {
			// A null or empty list commits an empty transaction.
			if(list != null && list.size() > 0) 
			{
				listSize = list.size();
				
				for (i = 0; i < listSize; i++) 
				{
					// Each element must be a HashMap or the cast throws; null elements are
					// skipped.
					hm = (HashMap)list.get(i);
					
					 // PI-L, RI-L, PO-D, RO-D
					if(hm != null)
					{
						String xJobType = hm.get("xJobType").toString();
						// The remark is kept here because the history steps below overwrite
						// xRemark with "" before the remark comparison runs.
						strRemark = hm.get("xRemark").toString();
						
						//-------------------------------
						// PI-L
						if("PI".equals(xJobType))
						{
							// xSetJobCode is the new job code and xTargetJobCode the old one; the
							// history row below records this as PIW to PIM.
							hm.put("xSetJobCode", "PIM");
							hm.put("xTargetJobCode", "PIW");
							
							//UPDATE CYR_MASTER
							result = refPlugInOutDao.update_CyrMaster(hm);
							if(result > 0)
							{
								hm.put("xApp", "Plug InOut");
								hm.put("xField", "CYR_MASTER:CYR_MAST_JOBCODE");
								hm.put("xOldVal", "PIW");
								hm.put("xNewVal", "PIM");
								hm.put("xRemark", "");
								
								//History 입력
								refPlugInOutDao.insert_CyrDataChange_UpdateCyrMasterJobCode(hm);
							
								//INSERT CYR_PLUGINOUT
								refPlugInOutDao.insert_CyrPluginout(hm);
								
								//History 입력...
								hm.put("xField", "CYR_PLUGINOUT[INSERT]");
								hm.put("xOldVal", "");
								hm.put("xNewVal", "");
								refPlugInOutDao.insert_CyrDataChange_InsertCyrPlugInOut(hm);
								
								//-------------------------------------------------------------------
								//<!-- [Plug] RfBillChk -->기존 CYC_CONTAINER.RfBillChk이 Y이면 그대로 Y 유지
								strTemp = refPlugInOutDao.selectCycContRfBillChk(hm);
								
								// A null result also counts as not "Y", so the container update
								// runs in that case too.
								if(!"Y".equals(strTemp))
								{
									// The RFBILLCHK history row is written only when the container
									// update hit at least one row.
									if(0 < refPlugInOutDao.update_CycContainer(hm))
									{
										hm.put("xApp", "Plug InOut");
										hm.put("xField", "RFBILLCHK");
										hm.put("xOldVal", "");
										hm.put("xNewVal", "Y");
										hm.put("xRemark", "");
										
										refPlugInOutDao.insert_CycDataChange(hm);
									}
								}
								
								// Runs after every successful master update in this branch,
								// whether or not RfBillChk was changed.
								refPlugInOutDao.updateMon_CyrMaster(hm);
							}
						}
						//-------------------------------
						// RI-L
						else if("RI".equals(xJobType))
						{
							// Same steps as PI; only the old job code differs (RIW instead of
							// PIW).
							hm.put("xSetJobCode", "PIM");
							hm.put("xTargetJobCode", "RIW");
							
							//UPDATE CYR_MASTER
							result = refPlugInOutDao.update_CyrMaster(hm);
							if(result > 0)
							{
								hm.put("xApp", "Plug InOut");
								hm.put("xField", "CYR_MASTER:CYR_MAST_JOBCODE");
								hm.put("xOldVal", "RIW");
								hm.put("xNewVal", "PIM");
								hm.put("xRemark", "");
								
								//History 입력
								refPlugInOutDao.insert_CyrDataChange_UpdateCyrMasterJobCode(hm);
							
								//INSERT CYR_PLUGINOUT
								refPlugInOutDao.insert_CyrPluginout(hm);
								
								//History 입력...
								hm.put("xField", "CYR_PLUGINOUT[INSERT]");
								hm.put("xOldVal", "");
								hm.put("xNewVal", "");
								refPlugInOutDao.insert_CyrDataChange_InsertCyrPlugInOut(hm);
								
								//-------------------------------------------------------------------
								//<!-- [Plug] RfBillChk -->기존 CYC_CONTAINER.RfBillChk이 Y이면 그대로 Y 유지
								strTemp = refPlugInOutDao.selectCycContRfBillChk(hm);
								
								if(!"Y".equals(strTemp))
								{
									if(0 < refPlugInOutDao.update_CycContainer(hm))
									{
										hm.put("xApp", "Plug InOut");
										hm.put("xField", "RFBILLCHK");
										hm.put("xOldVal", "");
										hm.put("xNewVal", "Y");
										hm.put("xRemark", "");
										
										refPlugInOutDao.insert_CycDataChange(hm);
									}
								}
								
								refPlugInOutDao.updateMon_CyrMaster(hm);
							}
						}
						//-------------------------------
						// PO-D
						else if("PO".equals(xJobType))
						{
							// PO and RO update the existing CYR_PLUGINOUT row instead of inserting
							// one, and skip the RfBillChk and updateMon steps.
							hm.put("xSetJobCode", "POC");
							hm.put("xTargetJobCode", "POW");
							
							//UPDATE CYR_MASTER
							result = refPlugInOutDao.update_CyrMaster(hm);
							if(result > 0)
							{
								hm.put("xApp", "Plug InOut");
								hm.put("xField", "CYR_MASTER:CYR_MAST_JOBCODE");
								hm.put("xOldVal", "POW");
								hm.put("xNewVal", "POC");
								hm.put("xRemark", "");
								
								//History 입력
								refPlugInOutDao.insert_CyrDataChange_UpdateCyrMasterJobCode(hm);
							
								//UPDATE CYR_PLUGINOUT
								refPlugInOutDao.update_CyrPluginout(hm);
								
								//History 입력...
								hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
								hm.put("xOldVal", "");
								hm.put("xNewVal", "");
								refPlugInOutDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);
							}
						}
						//-------------------------------
						// RO-D
						else if("RO".equals(xJobType))
						{
							// Same steps as PO, with the codes ROW to ROC.
							hm.put("xSetJobCode", "ROC");
							hm.put("xTargetJobCode", "ROW");
							
							//UPDATE CYR_MASTER
							result = refPlugInOutDao.update_CyrMaster(hm);
							if(result > 0)
							{
								hm.put("xApp", "Plug InOut");
								hm.put("xField", "CYR_MASTER:CYR_MAST_JOBCODE");
								hm.put("xOldVal", "ROW");
								hm.put("xNewVal", "ROC");
								hm.put("xRemark", "");
								
								//History 입력
								refPlugInOutDao.insert_CyrDataChange_UpdateCyrMasterJobCode(hm);
							
								//UPDATE CYR_PLUGINOUT
								refPlugInOutDao.update_CyrPluginout(hm);
								
								//History 입력...
								hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
								hm.put("xOldVal", "");
								hm.put("xNewVal", "");
								refPlugInOutDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);
							}
						}
						
						//-------------------------------
						// Record history for changed AirVent, AirVentRate and Remark values
						if(result > 0)
						{
							// AirVent 비교 
							if(!hm.get("xAirVent").toString().equals(hm.get("xAirVent_old").toString()))
							{
								// Values are compared as strings, so "10" and "10.0" count as a
								// change. A missing xAirVent or xAirVent_old key throws at
								// toString and rolls back the whole list.
								hm.put("xApp", "Plug InOut");
								hm.put("xField", "CYR_MASTER:AirVent");
								hm.put("xOldVal", hm.get("xAirVent_old"));
								hm.put("xNewVal", hm.get("xAirVent"));
								
								//History 입력
								refPlugInOutDao.insert_CyrDataChange_UpdateCyrMasterJobCode(hm);
							}
							
							// AirVentRate 비교 
							if(!hm.get("xAirVentRate").toString().equals(hm.get("xAirVentRate_old").toString()))
							{
								hm.put("xApp", "Plug InOut");
								hm.put("xField", "CYR_MASTER:AirVentRate");
								hm.put("xOldVal", hm.get("xAirVentRate_old"));
								hm.put("xNewVal", hm.get("xAirVentRate"));
								
								//History 입력
								refPlugInOutDao.insert_CyrDataChange_UpdateCyrMasterJobCode(hm);
							}
							
							// Remark 비교
							if(!strRemark.equals(hm.get("xRemark_old").toString()))
							{
								// Compares against the remark saved at the top of the loop, since
								// xRemark now holds "".
								hm.put("xApp", "Plug InOut");
								hm.put("xField", "CYR_MASTER:Remark");
								hm.put("xOldVal", hm.get("xRemark_old"));
								hm.put("xNewVal", strRemark);
								
								//History 입력
								refPlugInOutDao.insert_CyrDataChange_UpdateCyrMasterJobCode(hm);
							}
						}
					}
				}
				
			}	
			// The single commit covers every row in the list.
			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			log.error("RefPlugInOutImpl.savePlugInOut error", e);
			// Unlike the other save methods, the failure is rethrown after rollback, so callers
			// see it.
			throw new RuntimeException("RefPlugInOutImpl.savePlugInOut error", e);
		}
	}
}
