/*
 * Cancels truck gate jobs recorded in the container yard, undoing either a gate-in or the gate-in
 * half of a gate-out through a chain of DAO writes. cancelInContainer is the entry point: it opens
 * one transaction, walks the submitted rows and, for each eligible row, runs the validity check
 * and then the matching cancel helpers in a fixed order. Any helper that returns false or throws
 * stops the batch, and everything written so far is rolled back together. The helpers share the
 * row map, read its keys such as contNo, point, io, comm, clas, psi and loc, and each returns true
 * unless a required lookup comes back null.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.container.XrayContainerDao;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateMonitoringDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.CycDatachangeDomain;
import com.evratia.domain.gate.CycHistoryDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.CyhPreadviceDomain;
import com.evratia.domain.gate.CysOtherbondDomain;
import com.evratia.domain.gate.EtgPreadviceDomain;
import com.evratia.domain.gate.GateMonitoringDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.container.XrayContainerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.domain.reefer.ReeferMasterDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Service object whose DAO and transaction manager are injected through the setters below, which
 * must run before any cancel method is called.
 */
public class GateMonitoringImpl implements GateMonitoringService{

	private static Logger log = Logger.getLogger(com.evratia.util.log.LogReader.class);

	/**
	 * gateMonitoringDao and xrayContainerDao are static, so a setter call on any instance replaces
	 * the DAO that every instance of this class uses.
	 */
	static GateMonitoringDao gateMonitoringDao;
	AutomaticGateDao automaticGateDao;
	static XrayContainerDao xrayContainerDao;
	/**
	 * Used both to open the batch transaction and to commit or roll it back at the end of
	 * cancelInContainer.
	 */
	private DataSourceTransactionManager txManager;
	
	public GateMonitoringDao getGateMonitoringDao() {
		return gateMonitoringDao;
	}
	public void setGateMonitoringDao(GateMonitoringDao gateMonitoringDao) {
		GateMonitoringImpl.gateMonitoringDao = gateMonitoringDao;
	}
	public void setAutomaticGateDao(AutomaticGateDao automaticGateDao) {
		this.automaticGateDao = automaticGateDao;
	}	
	public void setXrayContainerDao(XrayContainerDao xrayContainerDao) {
		GateMonitoringImpl.xrayContainerDao = xrayContainerDao;
	}
	public DataSourceTransactionManager getTxManager() {
		return txManager;
	}
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	

	@Override
	public ArrayList<GateMonitoringDomain> getPopupListJobCancelByArgs(String regoNo, String contNo)
			throws DataAccessException {
		return gateMonitoringDao.getPopupListJobCancelByArgs(regoNo, contNo);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public ResultDataDomain cancelInContainer(ArrayList arrayList) throws DataAccessException {
		// One transaction covers the whole batch, so the work for earlier rows stays uncommitted
		// until every row has been handled.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager); //transaction commit 처리

		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		boolean result = false;
		
		HashMap map = new HashMap();
		String contNo = "";
		String xrayMode = "";
		String xRay = "";
		String jobStatus = "";
		String userId = "";
		String io = "";
		String cSitu = "";
		String pSitu = "";
		String regoNo = "";
		int point = 0;
		boolean xrayResult = false;
		
		try {
			if (arrayList != null && arrayList.size() > 0){

				// Rows are processed in list order, and a break on any failure skips the remaining
				// rows, so a list succeeds or fails as one unit.
				for(Iterator iter = arrayList.iterator(); iter.hasNext();) {
					map = (HashMap) iter.next();
					userId = NullChecker.fixNullString((String)map.get("userId"));
					io = NullChecker.fixNullString((String)map.get("io"));
					cSitu = NullChecker.fixNullString((String)map.get("csi"));
					pSitu = NullChecker.fixNullString((String)map.get("psi"));
					regoNo = NullChecker.fixNullString((String)map.get("regoNo"));
					contNo = (String)map.get("contNo");
					// Unlike the helpers, this reads point through toString, so any value type
					// parses here; the helpers later cast the same entry to String.
					point = Integer.parseInt(map.get("point").toString());
					
					//R:reefer, D:Dom, A:All
					map.put("tmnlCode", "TML_CY");
					// The terminal x-ray mode is read again for every row rather than once per
					// batch.
					xrayMode = xrayContainerDao.selectTerminalXrayMode("TML_CY");
					xRay = NullChecker.fixNullString(selectXray(contNo,point));
			
					// An x-ray cancel is attempted only when the mode is D and the container's
					// current x-ray value is XC; a false result aborts the batch with EG043.
					if (xrayMode.equals("D")) {	//if xray mode is Dom 
						if (xRay.equals("XC")) {
							xrayResult = new XrayContainerImpl().cycXRayCancel(contNo,point,xRay, io, userId);
							if (!xrayResult){
								resultDataDomain.setSuccess(false);
								msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG043");
								resultDataDomain.setMessageVO(msgDomain);				
								break;
							}
						}
					}
							
					// Only two row shapes are cancelled: a GI row whose current situation starts
					// with GI, or a GO row whose previous situation is QYG. Any other row changes
					// nothing beyond the x-ray step and does not stop the loop.
					if (io.equals("GI") && cSitu.startsWith("GI")) { //Cancel job, in -> in deleted
						//2.1. check data valid
						jobStatus = NullChecker.fixNullString(checkValid(map));
						// The job may be cancelled only while its status is BLANK, A, B or Q; any
						// other status, for example one already in progress, aborts with EG049.
						if (!jobStatus.equals("BLANK") && !jobStatus.equals("A") && !jobStatus.equals("B") && !jobStatus.equals("Q")) {
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG049");
							resultDataDomain.setMessageVO(msgDomain);				
							break;
						} else {
							//2.2. save cys_otherbond, save cyh_preadvice(if needed) 
							result = cycTruckInCancel(map);
							if (!result){
								resultDataDomain.setSuccess(false);
								msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG050");
								resultDataDomain.setMessageVO(msgDomain);				
								break;
							} else {
								//2.3. delete cyy_container
								result = deleteTruckInContainer(map);
								if (!result){
									resultDataDomain.setSuccess(false);
									msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG051");
									resultDataDomain.setMessageVO(msgDomain);				
									break;
								} else {
									//2.4. delete cyh_master/reefer/history
									result = deleteSpecialTruckIn(map);
									if (!result){
										resultDataDomain.setSuccess(false);
										msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG052");
										resultDataDomain.setMessageVO(msgDomain);				
										break;
									} else {
										//2.5. delete yyv_joborder
										result = deleteJobOrderList(map);
										if (!result){
											resultDataDomain.setSuccess(false);
											msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG053");
											resultDataDomain.setMessageVO(msgDomain);				
											break;
										}							
									}								
								}							
							}
						}
					} else if (io.equals("GO") && pSitu.equals("QYG")) {	//Cancel job, out -> in
						//2.1. check data valid				
						jobStatus = NullChecker.fixNullString(checkValid(map));
						if (!jobStatus.equals("BLANK") && !jobStatus.equals("A") && !jobStatus.equals("B") && !jobStatus.equals("Q")) {
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG049");
							resultDataDomain.setMessageVO(msgDomain);				
							break;
						} else {
							//2.2. clear cyy_contmaster, clear cyy_container
							result = cycTruckOutInCancel(map);
							if (!result){
								resultDataDomain.setSuccess(false);
								msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG054");
								resultDataDomain.setMessageVO(msgDomain);				
								break;
							} else {
								//2.3. delete cyyPreadivce(if needed)
								result = deleteTruckOutPreadvice(map);
								if (!result){
									resultDataDomain.setSuccess(false);
									msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG055");
									resultDataDomain.setMessageVO(msgDomain);				
									break;
								} else {
									//2.4. delete yyv_joborder
									result = deleteJobOrderList(map);
									if (!result){
										resultDataDomain.setSuccess(false);
										msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG056");
										resultDataDomain.setMessageVO(msgDomain);				
										break;
									}							
								}
							}
						}
					}
				}				
			} else {
				// An empty or null list is itself an error (EC015), and the rollback below
				// releases the unused transaction.
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC015");
				resultDataDomain.setMessageVO(msgDomain);
			}
			
			// Whether the batch commits depends only on the success flag, which every failure
			// branch sets to false before breaking out of the loop.
			if (resultDataDomain.isSuccess()) {
				txManager.commit(transStatus);
			} else {
				txManager.rollback(transStatus);
			}
			
		} catch (Exception e){
			// An exception from any row or step lands here and rolls back the whole batch. The
			// result domain is marked as failed and returned with whatever message it held.
			log.error("GateMonitoringImpl.cancelInContainer error", e);
			resultDataDomain.setSuccess(false);
			txManager.rollback(transStatus);
		}
		return resultDataDomain;
	}

	@Override
	public String selectXray(String contNo, int point) {
		// Passes the container number and point straight to the DAO; the caller turns a null
		// result into a usable string.
		String xray = "";
		xray = gateMonitoringDao.selectXray(contNo, point);
		return xray;
	}

	@Override
	public String checkValid(HashMap map) throws Exception {
		String jobStatus = "";
		try {
			String contNo = (String)map.get("contNo");
			// point must be stored as String text here; a value of another type fails this cast.
			int point = Integer.parseInt((String)map.get("point"));
			String io = (String)map.get("io");
								
			// The DAO returns the job status string that cancelInContainer compares against BLANK,
			// A, B and Q.
			jobStatus = gateMonitoringDao.checkValid(contNo, point, io);
			return jobStatus;
		} catch (Exception e) {
			jobStatus = "Exception";
			log.error("GateMonitoringImpl.checkValid error", e);
			throw e;
		}
		
	}
	@Override
	public Boolean cycTruckInCancel(HashMap map) throws Exception {
		try {
			String userId = (String)map.get("userId");
			String contNo = (String)map.get("contNo");
			Integer point = Integer.parseInt((String)map.get("point"));
			String comm = (String)map.get("comm");
			String clas = (String)map.get("clas");
			String csitu = (String)map.get("csi");
			String vessel = (String)map.get("vessel");
			
			String outVsl = "";
			String outVoy = "";
			
			// Splits a vessel value such as VSL-001 into outVsl VSL and outVoy 001. Values of
			// three characters or fewer, or with a leading dash, leave both empty.
			if (vessel != null && !vessel.equals("") && vessel.length() > 3 && vessel.indexOf("-") > 0){	//DO, outVessel와 outVoyage update
				outVsl = vessel.substring(0, vessel.indexOf("-"));
				outVoy = vessel.substring(vessel.indexOf("-")+1);
			}
						
			ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
			CyhMasterDomain cyhMasterDomain = new CyhMasterDomain();
			
			// For class YI the existing other-bond row is deleted and a new one is built from the
			// container master, carrying its vessel, voyage, MRN, MSN, bill number, seal and hold
			// code.
			if (clas != null && clas.equals("YI")) {	// Feeder 반입의 경우
				containerMasterDomain = gateMonitoringDao.getListContainerByArgs(contNo, point);
				
				if (containerMasterDomain == null){
					return false;
				} else {
					gateMonitoringDao.deleteCysOtherbond(contNo);
					
					String xRay = containerMasterDomain.getCycContXraychk();
					// A non-empty x-ray check value such as X is stored as a single space, while
					// null or empty is copied unchanged.
					if (xRay != null && !xRay.equals("")) {
						xRay = " ";
					}

					CysOtherbondDomain cysOtherbondDomain = new CysOtherbondDomain();					
					cysOtherbondDomain.setCysContVessel(containerMasterDomain.getCycContInvessel());
					cysOtherbondDomain.setCysContVoyage(containerMasterDomain.getCycContInvoyage());
					cysOtherbondDomain.setCysContContno(contNo);
					cysOtherbondDomain.setCysContClass("YI");
					cysOtherbondDomain.setCysContMrn(containerMasterDomain.getCycContMrn());
					cysOtherbondDomain.setCysContMsn(containerMasterDomain.getCycContMsn());
					cysOtherbondDomain.setCysContHsn("");
					cysOtherbondDomain.setCysContMbl(containerMasterDomain.getCycContBillno());
					cysOtherbondDomain.setCysContHbl("");
					cysOtherbondDomain.setCysContSealno(containerMasterDomain.getCycContCustseal1());
					cysOtherbondDomain.setCysContHoldcode(containerMasterDomain.getCycContHoldcode());
					cysOtherbondDomain.setCysContBondarea(containerMasterDomain.getCycContBondarea());
					cysOtherbondDomain.setCysContResdate("");
					cysOtherbondDomain.setCysContRestime("");
					cysOtherbondDomain.setCysContXray(xRay);
					
					gateMonitoringDao.insertCysOtherbond(cysOtherbondDomain);
				}
			}
			// A comm ending in H rebuilds the GI preadvice from the CYH master row, using the
			// vessel and voyage split above and leaving the accept date and time empty.
			if (comm != null && comm.endsWith("H")) {
				cyhMasterDomain = gateMonitoringDao.getListCyhMasterByArgs(contNo, point);
				
				if (cyhMasterDomain == null){
					return false;
				} else {
					gateMonitoringDao.deleteCyhPreadvice(contNo, "GI");
					
					CyhPreadviceDomain cyhPreadviceDomain = new CyhPreadviceDomain();
					cyhPreadviceDomain.setCyhPreRcvmode("GI");
					cyhPreadviceDomain.setCyhPreContno(contNo);
					cyhPreadviceDomain.setCyhPreVessel(outVsl);
					cyhPreadviceDomain.setCyhPreVoyage(outVoy);
					cyhPreadviceDomain.setCyhPreClass(clas);
					cyhPreadviceDomain.setCyhPreHazacode(cyhMasterDomain.getCyhMastHazacode());
					cyhPreadviceDomain.setCyhPreSubstance(cyhMasterDomain.getCyhMastSubstance());
					cyhPreadviceDomain.setCyhPreImdg(cyhMasterDomain.getCyhMastImdg());
					cyhPreadviceDomain.setCyhPreImdgpage(cyhMasterDomain.getCyhMastImdgpage());
					cyhPreadviceDomain.setCyhPreSegregation(cyhMasterDomain.getCyhMastSegregation());
					cyhPreadviceDomain.setCyhPreEms(cyhMasterDomain.getCyhMastEms());
					cyhPreadviceDomain.setCyhPreFire(cyhMasterDomain.getCyhMastFire());
					cyhPreadviceDomain.setCyhPreUnno(cyhMasterDomain.getCyhMastUnno());
					cyhPreadviceDomain.setCyhPreFlashtemp(cyhMasterDomain.getCyhMastFlashtemp());
					cyhPreadviceDomain.setCyhPreMedical(cyhMasterDomain.getCyhMastMedical());
					cyhPreadviceDomain.setCyhPrePackgroup(cyhMasterDomain.getCyhMastPackgroup());
					cyhPreadviceDomain.setCyhPreNetweight(cyhMasterDomain.getCyhMastNetweight());
					cyhPreadviceDomain.setCyhPreConfirm(cyhMasterDomain.getCyhMastConfirm());
					cyhPreadviceDomain.setCyhPreConfirmdate(cyhMasterDomain.getCyhMastConfirmdate());
					cyhPreadviceDomain.setCyhPreConfirmtime(cyhMasterDomain.getCyhMastConfirmtime());
					cyhPreadviceDomain.setCyhPreConfirmloc(cyhMasterDomain.getCyhMastConfirmloc());
					cyhPreadviceDomain.setCyhPreDirect(cyhMasterDomain.getCyhMastDirect());
					cyhPreadviceDomain.setCyhPreUserid(cyhMasterDomain.getCyhMastUserid());
					cyhPreadviceDomain.setCyhPreRemark(cyhMasterDomain.getCyhMastRemark());
					cyhPreadviceDomain.setCyhPreAccdate("");
					cyhPreadviceDomain.setCyhPreAcctime("");
					
					gateMonitoringDao.insertCyhPreadvice(cyhPreadviceDomain);
				}
			}
			
			// Appends an audit row after the highest existing sequence: 5 gives sequence 6 and 0
			// gives 1. A negative result skips the insert entirely.
			int maxCount = gateMonitoringDao.selectCycDatachange(contNo, point);
			if (maxCount >= 0){	
				int dataSeq = 0;
				if (maxCount > 0){
					dataSeq = maxCount + 1;
				} else if (maxCount==0){
					dataSeq = dataSeq + 1;
				}
				
				CycDatachangeDomain cycDatachangeDomain = new CycDatachangeDomain();				
				cycDatachangeDomain.setCycDataContno(contNo);
				cycDatachangeDomain.setCycDataPoint(point);
				cycDatachangeDomain.setCycDataSeq(dataSeq);
				cycDatachangeDomain.setCycDataApplname("GateMonitoring");
				cycDatachangeDomain.setCycDataFieldname("Cancel:Gate In For Delivery");
				cycDatachangeDomain.setCycDataDate("");
				cycDatachangeDomain.setCycDataTime("");
				// The audit row records the current situation as the old value and an empty new
				// value.
				cycDatachangeDomain.setCycDataOldval(csitu);
				cycDatachangeDomain.setCycDataNewval("");
				cycDatachangeDomain.setCycDataUserid(userId);
				cycDatachangeDomain.setCycDataRemark("");
				
				gateMonitoringDao.insertCycDatachange(cycDatachangeDomain);
			}	
		} catch (Exception e){
			log.error("GateMonitoringImpl.cycTruckInCancel error", e);
			throw e;
		}
		return true;
	}
	
	@Override
	public Boolean deleteTruckInContainer(HashMap map) throws Exception {	//In Container Cancel
		try {
			String contNo = (String)map.get("contNo");
			Integer point = Integer.parseInt((String)map.get("point"));

			// Removes the container, history and rehandle rows for this container number and
			// point.
			gateMonitoringDao.deleteCycContainer(contNo, point);
			gateMonitoringDao.deleteCycHistory(contNo, point);
			gateMonitoringDao.deleteCycRehandle(contNo, point);
		} catch (Exception e){
			log.error("GateMonitoringImpl.deleteTruckInContainer error", e);
			throw e;
		}
		return true;
	}
	

	@Override
	public Boolean deleteSpecialTruckIn(HashMap map) throws Exception {
		try {
			String contNo = (String)map.get("contNo");
			Integer point = Integer.parseInt((String)map.get("point"));
			String comm = (String)map.get("comm");
			String location = (String)map.get("loc");
					
			// The two checks are independent, so a comm such as RH runs the CYR deletes and the
			// CYH master delete.
			if (comm != null && comm.startsWith("R")) {
				gateMonitoringDao.deleteCyrMaster(contNo, point);
				gateMonitoringDao.deleteCyrPlugInOut(contNo, point);
				gateMonitoringDao.deleteCyrHistory(contNo, point);
			}
			if (comm != null && comm.endsWith("H")){
				gateMonitoringDao.deleteCyhMaster(contNo, point);
			}
		} catch (Exception e){
			log.error("GateMonitoringImpl.deleteSpecialTruckIn error", e);
			throw e;
		}
		return true;
	}
	
	@Override
	public Boolean deleteJobOrderList(HashMap map) throws Exception {
		try {
			String contNo = (String)map.get("contNo");
			Integer point = Integer.parseInt((String)map.get("point"));
			String io = (String)map.get("io");
			
			// io is passed with the key so that only the job order for this gate direction is
			// removed.
			gateMonitoringDao.deleteJobOrderList(contNo, point, io);
		} catch (Exception e){
			log.error("GateMonitoringImpl.deleteJobOrderList error", e);
			throw e;
		}
		return true;
	}
	
	@Override
	public Boolean cycTruckOutInCancel(HashMap map) throws Exception {
		try {
			String userId = (String)map.get("userId");
			String contNo = (String)map.get("contNo");
			Integer point = Integer.parseInt((String)map.get("point"));
			String comm = (String)map.get("comm");
			String pSitu = (String)map.get("psi");
			String location = (String)map.get("loc");
			
			log.debug("===> \ubc18\ucd9c 2. cycTruckOutInCancel() : location = " + location);
			
			// A null result is turned into an empty string before it is written back through
			// updateCycContainer.
			String crChk = gateMonitoringDao.selectCycContainer(contNo, point);
			if (crChk == null) crChk = "";
			
			gateMonitoringDao.updateCycContainer(contNo, point, crChk);
			
			gateMonitoringDao.updateCyyContainer(contNo, point);
			
			// A negative sequence skips the whole history rebuild below.
			int cycHistSeq = gateMonitoringDao.selectCycHistory(contNo, point);
			
			if (cycHistSeq >= 0) {
				ArrayList arrayList = gateMonitoringDao.selectCycHistoryAll(contNo, point, cycHistSeq);
				// A null list makes the method return false, which makes the caller abort with
				// EG054 and roll back.
				if (arrayList == null) {
					return false;
				}
				if (arrayList != null && arrayList.size() > 0) {
					// Rows from the chosen sequence on are removed through deleteCycHistoryGESeq,
					// then all but the last fetched row are reinserted with renumbered sequences.
					gateMonitoringDao.deleteCycHistoryGESeq(contNo, point, cycHistSeq);
					
					int seqNo = 0, insHisCount = 0;
					// One domain object is reused for every insert; each pass overwrites all of
					// its fields before the call.
					CycHistoryDomain insCycHistoryDomain = new CycHistoryDomain();	//insert
					
					int size = arrayList.size();

					// With cycHistSeq 4 and three fetched rows, j runs 1 and 2, so fetched rows 0
					// and 1 are reinserted as sequences 4 and 5 and the third row is not
					// reinserted.
					for (int j = 1 ; j < size; j++) {
						seqNo = cycHistSeq - 1 + j;
						
						CycHistoryDomain selCycHistoryDomain = (CycHistoryDomain)arrayList.get(j - 1);
						insCycHistoryDomain.setCycHistContno(contNo);
						insCycHistoryDomain.setCycHistPoint(point);
						insCycHistoryDomain.setCycHistSeq(seqNo);
						insCycHistoryDomain.setCycHistSituation(selCycHistoryDomain.getCycHistSituation());
						insCycHistoryDomain.setCycHistDate(selCycHistoryDomain.getCycHistDate());
						insCycHistoryDomain.setCycHistTime(selCycHistoryDomain.getCycHistTime());
						insCycHistoryDomain.setCycHistLocation(selCycHistoryDomain.getCycHistLocation());
						insCycHistoryDomain.setCycHistMachineid(selCycHistoryDomain.getCycHistMachineid());
						insCycHistoryDomain.setCycHistLaneid(selCycHistoryDomain.getCycHistLaneid());
						insCycHistoryDomain.setCycHistRegono(selCycHistoryDomain.getCycHistRegono());
						insCycHistoryDomain.setCycHistUserid(selCycHistoryDomain.getCycHistUserid());
						insCycHistoryDomain.setCycHistRemark(selCycHistoryDomain.getCycHistRemark());
						
						gateMonitoringDao.insertCycHistory(insCycHistoryDomain);
					}
				} else if (arrayList != null && arrayList.size() == 0){ // delete except first history
					// An empty list removes history through deleteCycHistoryESeq instead of
					// rebuilding it.
					gateMonitoringDao.deleteCycHistoryESeq(contNo, point, cycHistSeq);
				}
			}
			
			if (comm != null && comm.startsWith("R")) {
				// For a comm starting with R, the reefer list for the location is walked from
				// index 0, with each container's job code reset and logged.
				ArrayList powUpperContList = gateMonitoringDao.selectPOWupperCont(location);
				
				String jobCode = "";
				String newJobCode = "";
				
				if (powUpperContList != null){
					for (int k = 0 ; k < powUpperContList.size() ; k++) {
						
						ReeferMasterDomain reeferMasterDomain = (ReeferMasterDomain) powUpperContList.get(k);
						jobCode = reeferMasterDomain.getCyrMastJobcode();
						
						// Index 0 maps POW and ROW to PIM, POC to PIW, ROC to RIW and any other
						// code to PIM.
						if (k == 0) {//bottom container is POW
							if ("POW".equals(jobCode)){
								newJobCode = "PIM";
							} else if ("POC".equals(jobCode)) {
								newJobCode = "PIW";
							} else if ("ROW".equals(jobCode)) {
								newJobCode = "PIM"; // rehandle >>> reshipper/open area by cm gate cancel, do move as a common
							} else if ("ROC".equals(jobCode)) {
								newJobCode = "RIW";
							} else {
								newJobCode = "PIM"; // rehandle by move
							}
							
							String contPoint = String.valueOf(reeferMasterDomain.getCyrMastPoint());
							// Each reset is logged with insertRefLog before the job code update,
							// and both use the container's point converted to int.
							automaticGateDao.insertRefLog(reeferMasterDomain.getCyrMastContno(), contPoint, newJobCode, userId, "GATE", "Gate out cancel");
							
							gateMonitoringDao.updateCyyReefer(reeferMasterDomain.getCyrMastContno(), Integer.valueOf((int) reeferMasterDomain.getCyrMastPoint()), newJobCode);
						} else {
							// From index 1 on, the first POW or POC container ends the walk; ROC
							// becomes RIW and every other code becomes PIM.
							if ("POW".equals(jobCode) || "POC".equals(jobCode)){ //POW or POC
								break;
							} else { //ROW or ROC
								if ("ROW".equals(jobCode)) {
									newJobCode = "PIM"; // rehandle by move
								} else if ("ROC".equals(jobCode)) {
									newJobCode = "RIW";
								} else { // there is no empty rehandle>>> just be made if reshipper/open area by cm out and sequential rehandle.
									newJobCode = "PIM"; // rehandle by move
								}
								
								String contPoint = String.valueOf(reeferMasterDomain.getCyrMastPoint());
								automaticGateDao.insertRefLog(reeferMasterDomain.getCyrMastContno(), contPoint, newJobCode, userId, "GATE", "Gate out rehandle cancel");
								
								gateMonitoringDao.updateCyyReefer(reeferMasterDomain.getCyrMastContno(), Integer.valueOf((int) reeferMasterDomain.getCyrMastPoint()), newJobCode);
							}
						}
					}
				}
			}
			
			// Same sequence rule as in cycTruckInCancel, with the previous situation recorded as
			// the old value and the label Cancel:Gate In.
			int maxDataSeq = gateMonitoringDao.selectCycDatachange(contNo, point);
			if (maxDataSeq >= 0){
				int dataSeq = 0;
				if (maxDataSeq > 0){
					dataSeq = maxDataSeq + 1;
				} else if (maxDataSeq == 0){
					dataSeq = dataSeq + 1;
				}
				
				CycDatachangeDomain cycDatachangeDomain = new CycDatachangeDomain();				
				cycDatachangeDomain.setCycDataContno(contNo);
				cycDatachangeDomain.setCycDataPoint(point);
				cycDatachangeDomain.setCycDataSeq(dataSeq);
				cycDatachangeDomain.setCycDataApplname("GateMonitoring");
				cycDatachangeDomain.setCycDataFieldname("Cancel:Gate In");
				cycDatachangeDomain.setCycDataDate("");
				cycDatachangeDomain.setCycDataTime("");
				cycDatachangeDomain.setCycDataOldval(pSitu);
				cycDatachangeDomain.setCycDataNewval("");
				cycDatachangeDomain.setCycDataUserid(userId);
				cycDatachangeDomain.setCycDataRemark("");
				
				gateMonitoringDao.insertCycDatachange(cycDatachangeDomain);
			}	
			
		} catch (Exception e){
			log.error("GateMonitoringImpl.cycTruckOutInCancel error", e);
			throw e;
		}
		return true;
	}
	
	@Override
	public Boolean deleteTruckOutPreadvice(HashMap map) throws Exception {
		try {
			String contNo = (String)map.get("contNo");
			// fm is read by the checks below, so the map must contain it.
			String fm = (String)map.get("fm");
			String regoNo = (String)map.get("regoNo");
						
			EtgPreadviceDomain etgPreadviceDomain = new EtgPreadviceDomain();
			EtgPreadviceDomain mtyPreadviceDomain = new EtgPreadviceDomain();
			
			// Both preadvice kinds are looked up by container and registration number before one
			// is chosen.
			etgPreadviceDomain = gateMonitoringDao.selectEtgPreadvice(contNo, regoNo, "");
			mtyPreadviceDomain = gateMonitoringDao.selectMtyAutoPickupPreAdvice(contNo, regoNo);
			
			// Only fm M leads to a booking cancel. The empty-pickup preadvice is used whenever one
			// exists; otherwise the ETG preadvice is used if found. If neither exists, nothing is
			// changed and true is returned.
			if (etgPreadviceDomain != null && fm.equals("M") && mtyPreadviceDomain == null) {
				boolean cancelResult = false;
				cancelResult = truckOutBookCancel(etgPreadviceDomain);
				
			} else if (fm.equals("M") && mtyPreadviceDomain != null) {
				boolean cancelResult = false;
				cancelResult = truckOutBookCancel(mtyPreadviceDomain);		
			}
		} catch (Exception e){
			log.error("GateMonitoringImpl.deleteTruckOutPreadvice error", e);
			throw e;
		}
		return true;
	}
	
	@Override
	public Boolean truckOutBookCancel(EtgPreadviceDomain etgPreadviceDomain) throws Exception {
		try {
			
			// An empty or null plan container marks the preadvice as not an automatic pickup, and
			// then nothing is written.
			String planCont = etgPreadviceDomain.getEtgPreMtyPlancont();
			String booking = etgPreadviceDomain.getEtgPreBookingno();
			int bkSeq = Integer.valueOf(etgPreadviceDomain.getEtgPreMtyBookingseq());
			String oper = etgPreadviceDomain.getEtgPreOperator();
			boolean isAutoPickUp = false;
			if ( NullChecker.isNullOrEmpty(planCont) ) {
				isAutoPickUp = false;
			} else {
				isAutoPickUp = true;
			}
			
			if (isAutoPickUp) {
				// The allocated quantity comes back as text. Null returns false, empty counts as
				// 0, and a positive value drops by one, so 3 becomes 2 and 0 stays 0.
				String strAlocQty = gateMonitoringDao.selectEtvBookingOrder(oper, booking, bkSeq);
				
				int alocQty = 0;
				if (strAlocQty == null) {return false;};
				if (!strAlocQty.equals("")){
					alocQty = Integer.parseInt(strAlocQty);
					if (alocQty > 0) {
						alocQty = alocQty - 1;
					}
				}
				
				// The booking quantity is updated only when the delete removed at least one
				// preadvice row, so a repeated cancel does not lower the count again.
				int delCount = gateMonitoringDao.deleteEtgMtyPreadvice(planCont, etgPreadviceDomain.getEtgPreRegono());
				
				if (delCount > 0) {
					gateMonitoringDao.updateEtvBookingOrder(alocQty, oper, booking, bkSeq);
				}
				
			}
			
			
		} catch (Exception e){
			
		}
		return true;
	}
	
}
