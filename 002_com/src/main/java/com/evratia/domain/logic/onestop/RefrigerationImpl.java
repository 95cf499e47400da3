/*
 * Implements RefrigerationService by passing reads straight to RefrigerationDao and wrapping each
 * write in a programmatic Spring transaction. The write methods build a HashMap of x-prefixed
 * parameters and first run a conditional update on the CYR master record. Only when that update
 * touches a row do they go on to add plug-in/out records, change-log rows and monitoring updates,
 * all reusing and overwriting the same map. Each write commits on success, and on any exception
 * rolls back and rethrows. The setters must inject the DAOs and txManager before any method is
 * called.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.code.CdsUserDao;
import com.evratia.dao.onestop.RefrigerationDao;
import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.code.CdsUserDomain;
import com.evratia.domain.onestop.RefrigerationDomain;
import com.evratia.domain.onestop.RefrigerationListDomain;
import com.evratia.domain.onestop.RefrigerationMonitorDomain;
import com.evratia.util.CommonUtil;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Each write method opens its own transaction and builds its own local parameter map, so calls
 * share no state beyond the injected DAOs and transaction manager.
 */
public class RefrigerationImpl implements RefrigerationService {

	/**
	 * Entries go to the logger category of LogReader, not of this class, so log configuration must
	 * target that name.
	 */
	private static Logger log = Logger.getLogger( LogReader.class);

	/**
	 * Every read and write here goes through this DAO; cdsUserDao is used only by userLogin.
	 */
	private RefrigerationDao refrigerationDao;
	private CdsUserDao cdsUserDao;

	// transaction
	private DataSourceTransactionManager txManager;

	public void setRefrigerationDao(RefrigerationDao refrigerationDao) {
		this.refrigerationDao = refrigerationDao;
	}

	public void setCdsUserDao(CdsUserDao cdsUserDao) {
		this.cdsUserDao = cdsUserDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/**
	 * These reads add no logic of their own, and any DAO failure reaches the caller as a
	 * DataAccessException.
	 */
	public ArrayList selectMappRow() throws DataAccessException {
		return refrigerationDao.selectMappRow();
	}

	public String selectRefBlkBayDefTier() throws DataAccessException {
		return refrigerationDao.selectRefBlkBayDefTier();
	}

	public ArrayList selectMonSummary(HashMap hm) throws DataAccessException {
		return refrigerationDao.selectMonSummary(hm);
	}

	/**
	 * 잡코드 저장
	 * 
	 * @param hm
	 * @return
	 * @throws Exception
	 */
	public int saveChangeJobcode(HashMap hm) throws Exception {
		int result = 0;
		String xJobcode = "";
		String xSetJobcode = "";

		// transaction setting
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		// PROPAGATION_REQUIRED starts a new transaction or joins one already active on this
		// thread, so when called inside an outer transaction the commit and rollback below take
		// part in that one.
		def.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);

		try {
			// The job-code update gates everything else: when it updates no row, nothing more is
			// written, the empty transaction is committed and 0 is returned.
			result = refrigerationDao.updateJobCode(hm);
			if (result > 0) {

				refrigerationDao.insert_CyrDataChange(hm);

				// Both job-code keys must be present; a missing key throws NullPointerException
				// here, which rolls back the job-code update and its change-log row.
				xJobcode = hm.get("xJobcode").toString();
				xSetJobcode = hm.get("xSetJobcode").toString();

				String date = Integer.toString(DateTimeUtil.getDay());
				// The time is zero-padded to six digits, e.g. 93005 becomes "093005", while the
				// day is stored as its plain integer text.
				String time = String.format("%06d", DateTimeUtil.getTime());

				hm.put("xPioDate", date);
				hm.put("xPioTime", time);

				// xWorktemp must also be present in the map; its value passes through
				// nullAndEmptyToZero and is then stored as the plug temperature.
				String strWorkTemp = CommonUtil.nullAndEmptyToZero(hm.get("xWorktemp").toString());
				hm.put("xPioTemp", strWorkTemp);

				// Only these four target codes rewrite the plug-in/out record and log it, and both
				// branches do identical work; any other code stops after the master update and its
				// log row.
				if ("ROC".equals(xSetJobcode) || "POC".equals(xSetJobcode)) {
					refrigerationDao.update_CyrPluginout(hm);
					// Data Log
					hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refrigerationDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);

				} else if ("PIW".equals(xSetJobcode) || "RIW".equals(xSetJobcode)) {
					refrigerationDao.update_CyrPluginout(hm);
					// Data Log
					hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refrigerationDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);

				}
			}
			txManager.commit(tranStatus);
			return result;

		} catch (Exception e) {
			// Any failure rolls back the whole job-code change and rethrows the original
			// exception, so no return value reaches the caller.
			result = 0;
			txManager.rollback(tranStatus);
			log.error("RefrigerationImpl.saveChangeJobcode error", e);
			throw e;
		}
	}

	/**
	 * Job Complete List 조회
	 * 
	 * @param block
	 * @param bay
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList selectJobCompList(String block, String bay) throws DataAccessException {
		return refrigerationDao.selectJobCompList(block, bay);
	}

	/**
	 * 기본 Row/End Tier 값 조회
	 * 
	 * @param block
	 * @param bay
	 * @return
	 * @throws DataAccessException
	 */
	public HashMap selectRowEndDefaultTier(String block, String bay) throws DataAccessException {
		return refrigerationDao.selectRowEndDefaultTier(block, bay);
	}

	/**
	 * 해당 아이디가 회원자격 인지 아닌지를 체크한다.
	 * 
	 * @param userId
	 * @param userPwd
	 * @return
	 * @throws DataAccessException
	 */
	public String userLogin(String userId, String userPwd) throws DataAccessException {

		// 사용자 ID 존재 유무 확인
		CdsUserDomain cdsUserDomain = cdsUserDao.selectUser(userId);
		// "-1" signals that no user row exists for the given ID.
		if (cdsUserDomain == null) {
			return "-1";// 사용자정보 없음
		}

		// The supplied password is upper-cased before an exact comparison, so a match needs the
		// stored value in upper case, and a null userPwd throws NullPointerException; a match
		// returns the user name, otherwise "-2".
		if (userPwd.toUpperCase().equals(cdsUserDomain.getCdsUserPassword())) {
			return cdsUserDomain.getCdsUserName();
		} else {
			return "-2";// 비밀번호 다름
		}

	}

	/**
	 * refrigerator list
	 * 
	 * @param plug
	 *            (in, out, all)
	 * @param block
	 * @param bay
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList<RefrigerationListDomain> getRefrigerationList(String plug, String block, String bay)
			throws DataAccessException {
		// block1 and block2 carry "block-bay" filters for the requested bay and the bay after it.
		HashMap<String, String> hm = new HashMap<String, String>();

		String strBlock1 = "";
		String strBlock2 = "";
		String strBay1 = "";
		String strBay2 = "";

		String strBlockBay1 = "";
		String strBlockBay2 = "";

		// A bay is paired with the next bay, e.g. "07" gives "07" and "08".
		if (bay != null && !"".equals(bay)) {
			strBlockBay1 = bay;
			strBlockBay2 = setBayAndBayPlus(bay);
		}

		// The block is prefixed to both values: block "A" with bay "07" gives "A-07" and "A-08";
		// block "A" with no bay gives "A-" twice; with neither, both stay empty.
		if (block != null && !"".equals(block)) {
			strBlockBay1 = block + "-" + strBlockBay1;
			strBlockBay2 = block + "-" + strBlockBay2;
		}

		hm.put("block1", strBlockBay1);
		hm.put("block2", strBlockBay2);

		// plug chooses the query; any value other than "in", "out" or "all", including null,
		// returns null rather than an empty list.
		if ("in".equals(plug)) {
			return refrigerationDao.getRefrigerationPlugInList(hm);
		} else if ("out".equals(plug)) {
			return refrigerationDao.getRefrigerationPlugOutList(hm);
		} else if ("all".equals(plug)) {
			return refrigerationDao.getRefrigerationPlugInOutList(hm);
		} else {
			return null;
		}
	}

	/**
	 * Records a plug-in ("in", "rin") or plug-out ("out", "rout") for one container and returns
	 * the number of master rows updated; any other plug value skips those steps, and 1 is
	 * returned.
	 */
	public int setPlugSave(RefrigerationDomain refrigeration, String plug) throws Exception {
		int result = 1;
		HashMap hm = new HashMap();
		hm.put("xContno", refrigeration.getContNo());
		hm.put("xPoint", refrigeration.getPoint());
		hm.put("xUserid", refrigeration.getUserId());
		hm.put("xLocation", refrigeration.getSetlocation());
		hm.put("xAirVent", refrigeration.getAirVent());
		hm.put("xAirVentRate", refrigeration.getAirVentrate());

		String date = Integer.toString(DateTimeUtil.getDay());
		// The time is padded to six digits in the same way as in saveChangeJobcode.
		String time = String.format("%06d", DateTimeUtil.getTime());
		String strTemp = "";

		hm.put("xCheckType", "P");
		hm.put("xPioDate", date);
		hm.put("xPioTime", time);
		hm.put("xSetTemp", refrigeration.getSettemp());
		hm.put("xPioTemp", refrigeration.getPlugtemp());

		// transaction setting
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);

		try {
			// "in" and "rin" differ only in the job code the master must currently hold (PIW or
			// RIW); both move it to PIM and insert a new plug record.
			if ("in".equals(plug)) {
				hm.put("xSetJobCode", "PIM");
				hm.put("xTargetJobCode", "PIW");

				// update_CyrMaster receives xSetJobCode and xTargetJobCode; when it updates no
				// row, the rest of this branch is skipped and 0 is returned.
				result = refrigerationDao.update_CyrMaster(hm);

				if (0 < result) {

					// Data log
					hm.put("xApp", "Plug InOut:PDA");
					hm.put("xField", "CYR_MASTER:CYR_MAST_JOBCODE");
					hm.put("xOldVal", "PIW");
					hm.put("xNewVal", "PIM");
					hm.put("xRemark", "");
					refrigerationDao.insert_CyrDataChange(hm);

					refrigerationDao.insert_CyrPluginout(hm);

					// Data Log
					hm.put("xField", "CYR_PLUGINOUT[INSERT]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refrigerationDao.insert_CyrDataChange_InsertCyrPlugInOut(hm);

					// The container's RF bill check is set to Y and logged only when it is not
					// already Y; a null result counts as not Y.
					strTemp = refrigerationDao.selectCycContRfBillChk(hm);
					if (!"Y".equals(strTemp)) {
						if (0 < refrigerationDao.update_CycContainer(hm)) {
							// Data log
							hm.put("xApp", "Plug InOut:PDA");
							hm.put("xField", "RFBILLCHK");
							hm.put("xOldVal", "");
							hm.put("xNewVal", "Y");
							hm.put("xRemark", "");
							refrigerationDao.insert_CycDataChange(hm);
						}
					}

					/* Monitoring */
					refrigerationDao.updateMon_CyrMaster(hm);
				}

			} else if ("rin".equals(plug)) {
				hm.put("xSetJobCode", "PIM"); // ADD Job Code
				hm.put("xTargetJobCode", "RIW"); // Target Job Code

				result = refrigerationDao.update_CyrMaster(hm);

				if (0 < result) { // CYR_MASTER Update

					// Data log
					hm.put("xApp", "Plug InOut:PDA");
					hm.put("xField", "CYR_MASTER:CYR_MAST_JOBCODE");
					hm.put("xOldVal", "RIW");
					hm.put("xNewVal", "PIM");
					hm.put("xRemark", "");
					refrigerationDao.insert_CyrDataChange(hm);

					refrigerationDao.insert_CyrPluginout(hm); // CYR_PLUGINOUT INSERT

					// Data Log
					hm.put("xField", "CYR_PLUGINOUT[INSERT]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refrigerationDao.insert_CyrDataChange_InsertCyrPlugInOut(hm);

					strTemp = refrigerationDao.selectCycContRfBillChk(hm);
					if (!"Y".equals(strTemp)) {
						if (0 < refrigerationDao.update_CycContainer(hm)) {
							// Data log
							hm.put("xApp", "Plug InOut:PDA");
							hm.put("xField", "RFBILLCHK");
							hm.put("xOldVal", "");
							hm.put("xNewVal", "Y");
							hm.put("xRemark", "");
							refrigerationDao.insert_CycDataChange(hm);
						}
					}

					/* Monitoring */
					refrigerationDao.updateMon_CyrMaster(hm);

				}

			} else if ("out".equals(plug)) {
				// "out" and "rout" update the existing plug record instead of inserting one,
				// moving POW to POC or ROW to ROC.
				hm.put("xSetJobCode", "POC");
				hm.put("xTargetJobCode", "POW");

				result = refrigerationDao.update_CyrMaster(hm);
				if (0 < result) {

					// Data log
					hm.put("xApp", "Plug InOut:PDA");
					hm.put("xField", "CYR_MASTER:CYR_MAST_JOBCODE");
					hm.put("xOldVal", "POW");
					hm.put("xNewVal", "POC");
					hm.put("xRemark", "");
					refrigerationDao.insert_CyrDataChange(hm);

					refrigerationDao.update_CyrPluginout(hm);
					// Data Log
					hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refrigerationDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);
				}

			} else if ("rout".equals(plug)) {
				hm.put("xSetJobCode", "ROC");
				hm.put("xTargetJobCode", "ROW");

				result = refrigerationDao.update_CyrMaster(hm);
				if (0 < result) {

					// Data log
					hm.put("xApp", "Plug InOut:PDA");
					hm.put("xField", "CYR_MASTER:CYR_MAST_JOBCODE");
					hm.put("xOldVal", "ROW");
					hm.put("xNewVal", "ROC");
					hm.put("xRemark", "");
					refrigerationDao.insert_CyrDataChange(hm);

					refrigerationDao.update_CyrPluginout(hm);

					// Data Log
					hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");
					refrigerationDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);

				}
			}

			// The air-vent change is logged whenever the flag is Y, even when the master update
			// touched no row or plug was unrecognised.
			if ("Y".equals(refrigeration.getAirVentChangeFlag())) {
				// Data log

				hm.put("xApp", "Plug InOut:PDA");
				hm.put("xField", "CYR_MASTER:AirVentRate");
				hm.put("xOldVal", refrigeration.getAirVentrate_old());
				hm.put("xNewVal", refrigeration.getAirVentrate());
				hm.put("xRemark", "");
				refrigerationDao.insert_CyrDataChange(hm);
			}

			// Transaction commit
			txManager.commit(tranStatus);

			return result;
		} catch (Exception e) {

			result = 0;

			// Transaction rollback
			txManager.rollback(tranStatus);

			log.error("RefrigerationImpl.setPlugSave error", e);
			throw e;
		}

	}

	public ArrayList<CommonComboDataDomain> getBlockList() throws DataAccessException {
		return refrigerationDao.getBlockList();
	}

	public ArrayList<CommonComboDataDomain> getBayList(String block) throws DataAccessException {
		return refrigerationDao.getBayList(block);
	}

	public ArrayList<RefrigerationMonitorDomain> getMonitoringList(HashMap hm) throws DataAccessException {
		return refrigerationDao.getMonitoringList(hm);
	}

	/**
	 * Returns the bay after the given one, kept at two digits: "07" gives "08" and "09" gives
	 * "10", while "99" becomes 100, three digits, so "99" itself is returned. A non-numeric bay
	 * throws NumberFormatException.
	 */
	private String setBayAndBayPlus(String bay) {

		int intbay = Integer.parseInt(bay);
		intbay = intbay + 1;

		String bayStr = String.valueOf(intbay);

		if (bayStr.length() == 1) {
			bayStr = "0" + bayStr;
		} else if (bayStr.length() == 3) {
			bayStr = bay;
		}

		return bayStr;
	}

	/**
	 * Saves a batch of monitoring checks in one transaction, so one bad record rolls back every
	 * record in the batch.
	 */
	public int setMonitoringSave(String setchktemp, String userId) throws Exception {

		// transaction setting
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		// The transaction is set up as in saveChangeJobcode, before the input is parsed, so parse
		// errors also roll back.
		def.setName("transactionManager");
		def.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);

		String historyCount = "";
		HashMap hm = null;
		int result = 1;

		try {
			// Records are separated by "@@" and fields by "##", in the order container number,
			// point, temperature, location, date, time; a record with fewer than six fields throws
			// ArrayIndexOutOfBoundsException.
			String[] chklist = setchktemp.split("@@");

			for (int i = 0; i < chklist.length; i++) {
				String[] chkindex = chklist[i].split("##");

				// A fresh map for each record keeps values from leaking between records.
				hm = new HashMap();

				hm.put("xContno", chkindex[0]);
				hm.put("xPoint", chkindex[1]);
				hm.put("xPioTemp", chkindex[2]);
				hm.put("xLocation", chkindex[3]);
				hm.put("xUserid", userId);

				String date = chkindex[4];
				String time = chkindex[5];

				hm.put("xCheckType", "P");
				hm.put("xPioDate", date);
				// A four-character time gets seconds appended, e.g. "0930" becomes "093000"; other
				// lengths are stored as given.
				if (time.length() == 4) {
					time = time + "00";
				}
				hm.put("xPioTime", time);

				// cyr_master update
				refrigerationDao.updateMon_CyrMaster(hm);

				// history 존재여부
				historyCount = refrigerationDao.selectCountMonHistory(hm);

				// A history row is inserted only when the count comes back exactly "0"; the master
				// update above runs for every record.
				if ("0".equals(historyCount)) {
					refrigerationDao.insert_CyrHistory(hm);
				}
			}

			// Transaction commit
			txManager.commit(tranStatus);

			// On success 1 is returned whatever the row counts were.
			return result;

		} catch (Exception e) {

			result = 0;

			// Transaction rollback
			txManager.rollback(tranStatus);

			log.error("RefrigerationImpl.setMonitoringSave error", e);
			throw e;
		}

	}

	/**
	 * The state code is passed to the DAO unchanged; its values are described on the interface.
	 */
	@Override
	public ArrayList getMGSetIOList(String mgset_state) throws Exception {
		return refrigerationDao.getMGSetIOList(mgset_state);
	}

	@Override
	public ArrayList getReeferBlockBayList() throws Exception {
		return refrigerationDao.getReeferBlockBayList();
	}

}
