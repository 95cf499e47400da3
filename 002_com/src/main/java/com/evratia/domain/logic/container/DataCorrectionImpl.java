/*
 * Loads a container's current record for display, and applies a data correction by comparing an
 * edited copy of that record with the original. Each changed field is logged to change history,
 * and the changes are pushed to the container master, ship plan, baplie and reefer plug-in tables,
 * plus rehandle rows for one terminal in-code. An update first runs business checks: voyage
 * operator, multiple IMDG, CY reefer, class-driven operator and barge class. It then opens one
 * transaction in which checkDataChange writes history rows and sets instance flags and rehandle
 * codes that the later steps read, so those steps rely on checkDataChange having run earlier in
 * the same call. A separate, shorter path, updateDataCorrectionForEmpty, checks yard presence and
 * the out vessel's prover and records only an operator change.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.code.TerminalCodeDao;
import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.container.ContainerInquiryDao;
import com.evratia.dao.container.ContainerWithShipPlanDao;
import com.evratia.dao.container.DataCorrectionDao;
import com.evratia.dao.hazardous.HazardousMasterDao;
import com.evratia.dao.reefer.ReeferMasterDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.CdsContainerDomain;
import com.evratia.domain.code.TerminalCodeDomain;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.code.ParticularISOContainerService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Service whose mutable fields (the modification flags and the rehandle code list) are written and
 * read across the private steps of one update call, so its methods depend on each other's order.
 */
public class DataCorrectionImpl implements DataCorrectionService {
	/**
	 * Logger obtained under LogReader's class name; it is written only when updateDataCorrection
	 * fails and rethrows.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);
	/**
	 * Supplies the shared display formatting that displayData then extends with the statistics
	 * check.
	 */
	private ContainerInquiryService containerInquiryService;
	/**
	 * Receives the ISO correction row when checkDataChange sees an ISO or new-ISO difference.
	 */
	private ParticularISOContainerService particularISOContainerService;//ISO Correction
	private ReeferMasterDao reeferMasterDao;
	private ContainerInquiryDao containerInquiryDao;
	private DataCorrectionDao dataCorrectionDao;
	private ContainerDataChangeDao containerDataChangeDao;
	private HazardousMasterDao hazardousMasterDao;
	private ContainerWithShipPlanDao containerWithShipPlanDao;
	private TerminalCodeDao terminalCodeDao;
	
	
	/**
	 * Used for the vessel/voyage statistics check and to look up a container's existing ship plan
	 * row by vessel, voyage and load/discharge code.
	 */
	private ContainerUtilService containerUtilService;
	
	/**
	 * Transaction manager for both update paths; each status begun must end in exactly one commit
	 * or rollback.
	 */
	private DataSourceTransactionManager txManager;
	
	/**
	 * Set by checkDataChange and read by updateDataCorrection to decide whether
	 * updateShipFromDataCorrection runs; clearParam, called from getContainerInfo, resets it to
	 * false.
	 */
	private boolean isShipDataModify = false;//class, status, iso, commodity, cntr type, operator, pod, temperature, imdg
	/**
	 * Set when either the ISO or the new ISO differs; it triggers the ISO correction insert before
	 * any other write in the transaction.
	 */
	private boolean isIsoModify = false;
	/**
	 * Set by checkDataChange when the front, left or rear overdimension changes; together with a
	 * weight change it triggers the extra weight ship-plan update.
	 */
	private boolean isOverChangeFlag = false;
	
	/**
	 * Rehandle reason codes that checkDataChange collects in detection order (CS, FM, VV, OP, PD);
	 * created empty at the start of each updateDataCorrection and consumed by insertRehandleData.
	 */
	private Vector<String> vcRehandleCD = null;
	
	/**
	 * Setter injection; every dependency must be set before any service method runs, as none is
	 * checked for null here.
	 */
	public void setContainerInquiryService(ContainerInquiryService containerInquiryService) {
		this.containerInquiryService = containerInquiryService;
	}
	
	public void setParticularISOContainerService(ParticularISOContainerService particularISOContainerService) {
		this.particularISOContainerService = particularISOContainerService;
	}
	public void setReeferMasterDao(ReeferMasterDao reeferMasterDao) {
		this.reeferMasterDao = reeferMasterDao;
	}
	public void setDataCorrectionDao(DataCorrectionDao dataCorrectionDao) {
		this.dataCorrectionDao = dataCorrectionDao;
	}
	public void setContainerInquiryDao(ContainerInquiryDao containerInquiryDao) {
		this.containerInquiryDao = containerInquiryDao;
	}
	public void setContainerDataChangeDao(ContainerDataChangeDao containerDataChangeDao) {
		this.containerDataChangeDao = containerDataChangeDao;
	}
	public void setContainerUtilService(ContainerUtilService containerUtilService) {
		this.containerUtilService = containerUtilService;
	}
	public void setHazardousMasterDao(HazardousMasterDao hazardousMasterDao) {
		this.hazardousMasterDao = hazardousMasterDao;
	}
	public void setContainerWithShipPlanDao(
			ContainerWithShipPlanDao containerWithShipPlanDao) {
		this.containerWithShipPlanDao = containerWithShipPlanDao;
	}
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}


    public void setTerminalCodeDao(TerminalCodeDao terminalCodeDao) {
        this.terminalCodeDao = terminalCodeDao;
    }
	
	/**
	 * Desc : Container 기본정보를 값을 조회해 온다.
	 * 	      이때 CY-CY 중복 container를 검색해서 Rehandling 된것은 제외하고 검색된다.
	 * @return
	 * @throws Exception 
	 */
	@SuppressWarnings({"unchecked"})
	public ResultDataDomain getContainerInfo(HashMap hm) throws Exception{
		
		// Resets the ship-data and ISO flags, so a later updateDataCorrection on this instance
		// starts with them false.
		clearParam();	//parameter init.
		
		int maxPoint = 0;			//Max Point
		boolean isExistPoint = false;	//해당 Point가 있는다 채크.
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		ArrayList arrContPoint = new ArrayList();
		ArrayList arrResult = new ArrayList();
		ContainerInquiryDomainVO contDomain = new ContainerInquiryDomainVO();
		String resultContNo = "";
		
		// 1. get container for CY,CY merge.
		resultContNo = containerInquiryDao.getNestContWidthCyyExist(hm);
		// A null result from the CY-CY lookup becomes an empty string, so only a non-empty number
		// replaces contNo in the query map.
		resultContNo = NullChecker.fixNullString(resultContNo);
		// When a merged CY-CY container number is found, every later lookup in this method queries
		// by it instead of the caller's contNo.
		if(!resultContNo.equals("")){			//2개 이상인 경우 Rehandling 되지 않은 Container를 재조회한다.
			hm.put("contNo",resultContNo);
		}
		
		// 2. get max point
		arrContPoint = containerInquiryDao.getListContainerPoint(hm);
		
		// No point rows means the container is unknown, and the result reports WN038 for
		// Container.
		if (arrContPoint != null && arrContPoint.size()>0) {
			// The first row's cdCode is taken as the max point, so the DAO's row order decides it;
			// a non-numeric code throws NumberFormatException.
			maxPoint = new Integer(((HashMap) arrContPoint.get(0)).get("cdCode").toString()).intValue();
			
			//Point가 없는 경우 Max Point를 넣는다.
			if (hm.get("point").equals("")) {
				// An empty point in the request means the latest point is used; hm must contain
				// the point key, since equals is called on its value.
				isExistPoint = false;
				hm.put("point", maxPoint);
			}else {
				isExistPoint = true;
			}
				
			//3. get container data detail.
			contDomain = containerInquiryDao.getContainerInfo(hm);
			
			// A null detail (no row for this container and point) falls to the WN038 failure
			// branch.
			if(contDomain != null){
				contDomain.setMaxPoint(Integer.toString(maxPoint));
				//CY, CY merge history id
				contDomain.setResultContNo(resultContNo);
				
				// Formatting and the statistics check are applied before the domain is stored in
				// the result.
				contDomain = displayData(contDomain);	
				// Result layout that callers rely on: index 0 holds the container detail, index 1
				// the full point list.
				arrResult.add(0,contDomain);
				arrResult.add(1,arrContPoint);
				
				resultDataDomain.setResultData(arrResult);
				
			}else{
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val#", "Container");
				resultDataDomain.setMessageVO(msgDomain);
			}
			
		}else{
			resultDataDomain.setSuccess(false);
			MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val#", "Container");
			resultDataDomain.setMessageVO(msgDomain);
		}
		return resultDataDomain;
	}
	private void clearParam() {
		isShipDataModify = false;
		isIsoModify = false;
	}
	/**
	 * Container의 detail값을 display해 준다.
	 * @param vContDomain
	 * @return
	 * @throws Exception 
	 */
	private ContainerInquiryDomainVO displayData(ContainerInquiryDomainVO vContDomain) throws Exception{
		// Stays empty when neither vessel qualifies for the check.
		String statisticsChk = "";
		vContDomain = containerInquiryService.displayData(vContDomain);
		
		// Only a real inbound vessel is checked; an empty value, BOND and OTHR are skipped.
		if (!vContDomain.getInVessel().equals("") && !vContDomain.getInVessel().equals("BOND") && !vContDomain.getInVessel().equals("OTHR") ) {
			statisticsChk = containerUtilService.getGenerationVesselCheck(vContDomain.getInVessel(), vContDomain.getInVoyage());
		}
		// The outbound check runs second and overwrites the inbound result, so when both vessels
		// are set only the outbound vessel's check is kept; DUMY and STOR are skipped.
		if (!vContDomain.getOutVessel().equals("") && !vContDomain.getOutVessel().equals("DUMY") && !vContDomain.getOutVessel().equals("STOR")) {
			statisticsChk = containerUtilService.getGenerationVesselCheck(vContDomain.getOutVessel(), vContDomain.getOutVoyage());
		}
		
		vContDomain.setStatisticsChk(statisticsChk);
		
		return vContDomain;
	}
	
	
	/**
	 * Straight pass-through to the DAO's ISO list.
	 */
	public ArrayList<?> getListISO(){
		return dataCorrectionDao.getListISO();
	}

	/**
	 * DataCorrection & Correction for Gate Input Container Update.
	 * ISO, Class, POD, Operator.... 등이 속해있으며 변경 전에 Operator, Hazarder, CY reefer 등을 Check한다.
	 * Reefer 장비를 non-reefer로 수정한다면..cy reefer가 존재하는지 여부를 판단.
	 * @param newContDomain 
	 * @param oldContDomain 
	 * @return
	 * @throws Exception 
	 */
	public ResultDataDomain updateDataCorrection(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception {
		boolean isDataChange = false;
		// A fresh list for each update, so codes from an earlier call are not rehandled again.
		vcRehandleCD = new Vector<String>();
		
		// Validation may also change newContDomain, for example by replacing the operator, before
		// any field is compared.
		ResultDataDomain resultDataDomain = checkValidation(newContDomain,oldContDomain);
		// A failed check returns before a transaction is opened, so nothing needs rolling back.
		if(!resultDataDomain.isSuccess()){
			return resultDataDomain;
		}
		
		//terminal in code
		TerminalCodeDomain terminalDomain = terminalCodeDao.getCdsTerminalByCode("TML_CY");
        // The terminal in-code is stamped on newContDomain because checkDataChange reads it to
        // decide whether Remark2 and Remark3 are compared, and it also gates the rehandle insert
        // below; a null terminal row makes this line throw before the transaction starts.
        String tmnlInCode = terminalDomain.getCdsTmnlInCode();
        newContDomain.setTmnlInCode(tmnlInCode);
        
      //Transaction 시작
      	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
      	
        // Every write below shares the one transaction; any exception reaching the outer catch
        // rolls it back and is rethrown.
        try {
      		//1. compare data.(old<>new) return true/false, field data Update
      		isDataChange = checkDataChange(newContDomain, oldContDomain);
      		
      		//2. insert ISO Correction
      		if (isIsoModify) {
      			// The ISO row is written first, so a failure here stops the whole correction
      			// before the master or ship plan is touched.
      			try {
					CdsContainerDomain cdsContainerDomain = new CdsContainerDomain();
					cdsContainerDomain.setContno(newContDomain.getContNo());
					cdsContainerDomain.setNewiso(newContDomain.getNewIso());
					cdsContainerDomain.setSysiso(newContDomain.getIso());
					
					// The ISO service's result replaces the validation result, and its success
					// flag decides whether the update continues.
					resultDataDomain = particularISOContainerService.insertCdsContainerISO(cdsContainerDomain);
				} catch (Exception e) {
					// The rollback happens here, so the check below must skip a second rollback on
					// the now-completed status.
					txManager.rollback(transStatus);
					resultDataDomain.setSuccess(false);
					MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
					msgDomain.setMsgContent(e.getMessage());
					resultDataDomain.setMessageVO(msgDomain);
				}
				if (!resultDataDomain.isSuccess()) {
					// isCompleted covers the case where the catch already rolled back; a service
					// result with success false and no exception still needs its rollback here.
					if (!transStatus.isCompleted()) txManager.rollback(transStatus);
					return resultDataDomain;
				}
			}
      		
      		//3. Update
      		if (isDataChange) {			//data change success
				//3-1.ShipPlan Update.
				if(isShipDataModify) updateShipFromDataCorrection(newContDomain, oldContDomain);
				// A weight change alone is not enough: an overdimension change must also have been
				// seen in checkDataChange. The ship plan row is then rewritten in the W mode.
				if (!oldContDomain.getPweight().equals(newContDomain.getPweight()) && isOverChangeFlag) {
					ShipPlanDomain shipPlanDomain = new ShipPlanDomain();
					shipPlanDomain = setVspShipData(newContDomain, oldContDomain);
					
					// The old record's out vessel picks the side. If it is set, the load row of
					// the new out vessel/voyage is used; otherwise the discharge row of the old in
					// vessel/voyage.
					if (!oldContDomain.getOutVessel().equals("")) {
						shipPlanDomain.setVessel(newContDomain.getOutVessel());
						shipPlanDomain.setVoyage(newContDomain.getOutVoyage());
						shipPlanDomain.setDisload("L");
					}else {
						shipPlanDomain.setVessel(oldContDomain.getInVessel());
						shipPlanDomain.setVoyage(oldContDomain.getInVoyage());
						shipPlanDomain.setDisload("D");
					}
					containerWithShipPlanDao.updateShipFromDataCorrection(shipPlanDomain, "W");
				}
				
				//3-2.Master Container Update.
				updateMasterContainerFromDataCorrection(newContDomain, oldContDomain);
				//3-3.Reefer plug-in data insert.
				insertPlugInData(newContDomain, oldContDomain);
				
				//3-4.Rehandle insert.
        		if("PNC".equals(tmnlInCode)){
		    		// Rehandle rows are written only for terminal in-code PNC, one for each code
		    		// collected in vcRehandleCD.
		    		insertRehandleData(newContDomain, oldContDomain);
        		}
			}	
			//Transaction 종료
			txManager.commit(transStatus);
		}catch(Exception e){
			// Rolls back and rethrows, unlike updateDataCorrectionForEmpty, which turns the error
			// into a false result.
			txManager.rollback(transStatus);
			log.error("DataCorrectionImpl.updateDataCorrection error", e);
			throw e;
		}
       	// Returns the validation result, or the ISO service's result when an ISO change was
       	// recorded.
       	return resultDataDomain;
	}
	
	/**
	 * ship_and_plan table update.
	 * @param newContDomain
	 * @param oldContDomain
	 * @throws Exception 
	 */
	public void updateShipFromDataCorrection(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception{
		// The outbound load row and the inbound discharge row are handled independently, and each
		// is updated only if a ship plan row already exists for the container.
		ShipPlanDomain shipPlanDomain = new ShipPlanDomain();
		
		//for Out Vessel. 
		//UPDATE SHIP_AND_PLAN
		if (!newContDomain.getOutVessel().equals("") && !newContDomain.getOutVessel().equals("STOR") && !newContDomain.getOutVessel().equals("DUMY")) {
			//for VSP.
			shipPlanDomain = containerUtilService.getVspShipContData(newContDomain.getOutVessel(), newContDomain.getOutVoyage(), "L", newContDomain.getContNo());
				
			// No existing load row means nothing is updated on the outbound side.
			if (shipPlanDomain != null) {		//ship_plan 테이블에 값이 있는 경우
				//완료일시는 기존 값을 유지한다.
				String compDate = shipPlanDomain.getCompdate();
				String compTime = shipPlanDomain.getComptime();
				shipPlanDomain = setVspShipData(newContDomain, oldContDomain);
				shipPlanDomain.setCompdate(compDate);
				shipPlanDomain.setComptime(compTime);
				shipPlanDomain.setDisload("L");
				shipPlanDomain.setVessel(newContDomain.getOutVessel());
				shipPlanDomain.setVoyage(newContDomain.getOutVoyage());
				shipPlanDomain.setOldClassCode(oldContDomain.getContClass());
				shipPlanDomain.setClassCode(newContDomain.getContClass());
				
				// L selects the load-side update in the DAO.
				containerWithShipPlanDao.updateShipFromDataCorrection(shipPlanDomain,"L");
			}
		}	
			
		//for in Vessel.
		//UPDATE SHIP_AND_PLAN
		if (!oldContDomain.getInVessel().equals("") && !oldContDomain.getInVessel().equals("BOND") && !oldContDomain.getInVessel().equals("OTHR")) {			//for VSP.
			// The qualifying test uses the old in vessel, but this lookup uses the new in
			// vessel/voyage, and the update below is keyed by the old in vessel/voyage.
			shipPlanDomain = containerUtilService.getVspShipContData(newContDomain.getInVessel(), newContDomain.getInVoyage(), "D", newContDomain.getContNo());
			// The baplie update after this block runs whether or not a discharge ship plan row was
			// found.
			if (shipPlanDomain != null) {		//ship_plan 테이블에 값이 있는 경우
				shipPlanDomain = setVspShipData(newContDomain, oldContDomain);
				shipPlanDomain.setDisload("D");
				shipPlanDomain.setVessel(oldContDomain.getInVessel());
				shipPlanDomain.setVoyage(oldContDomain.getInVoyage());
				shipPlanDomain.setOldClassCode(oldContDomain.getContClass());
				shipPlanDomain.setClassCode(newContDomain.getContClass());
				// When the old inbound vessel type is B and the new class is XX or TX,
				// updateShipForBarge is used instead of the general update.
				if("B".equals(oldContDomain.getInVesselType()) && ("XX".equals(newContDomain.getContClass()) || "TX".equals(newContDomain.getContClass()))){
					containerWithShipPlanDao.updateShipForBarge(shipPlanDomain,"D");
				}else{
					containerWithShipPlanDao.updateShipFromDataCorrection(shipPlanDomain,"D");
				}
			}
			//2.baplie에 업데이트 한다.
			updateBaplieFromDataCorrection(newContDomain, oldContDomain); 
		}
	}
	
	/**
	 * Reefer plug-in data insert.
	 * @param newContDomain
	 * @param oldContDomain
	 * @throws Exception 
	 */
	private void insertPlugInData(ContainerInquiryDomainVO newContDomain,ContainerInquiryDomainVO oldContDomain) throws Exception{
		
		// A CY reefer row is added only when the record goes from no temperature to a temperature;
		// the reverse change is blocked in checkValidation whenever CY reefer rows exist.
		if(!newContDomain.getEdiTemp().equals("") && oldContDomain.getEdiTemp().equals("")){
			reeferMasterDao.insertCyrMasterFromDataCorrect(newContDomain);
		}
	}
	
	/**
	 * copyDomain setting.
	 * @param newContDomain
	 * @param oldContDomain
	 * @return
	 * @throws Exception 
	 */
	private ShipPlanDomain setVspShipData(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception{
		// Always a new instance, so any field the caller must keep, such as the completion time,
		// has to be copied in after this returns.
		ShipPlanDomain shipPlanDomain = new ShipPlanDomain();
		
		shipPlanDomain.setIso(newContDomain.getIso());
		shipPlanDomain.setStatus(newContDomain.getStatus());
		shipPlanDomain.setOperator(newContDomain.getOperator());
		shipPlanDomain.setCommodity(newContDomain.getCommodity());
		// Temperature comes from the EDI temperature, and weight comes from the kilogram field
		// rather than the weight compared in updateDataCorrection.
		shipPlanDomain.setTemper(newContDomain.getEdiTemp());
		shipPlanDomain.setHazaimdg(newContDomain.getImdg());
		shipPlanDomain.setConttype(newContDomain.getConttype());
		shipPlanDomain.setContno(newContDomain.getContNo());
		shipPlanDomain.setClassCode(newContDomain.getContClass());
		shipPlanDomain.setDischport(newContDomain.getDischPort());
		shipPlanDomain.setOldClassCode(oldContDomain.getContClass());
		shipPlanDomain.setWeight(newContDomain.getPweightKg());
		shipPlanDomain.setOvervalue(newContDomain.getOverValue());
		
		return shipPlanDomain;
	}
	
	/**
	 * Master Container UpDate.
	 * @param newContDomain
	 * @param oldContDomain
	 * @throws Exception 
	 */
	public void updateMasterContainerFromDataCorrection(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception {
		// Only the new values are sent; the old domain is not used.
		dataCorrectionDao.updateMasterContainerFromDataCorrection(newContDomain);
	}
	
	/**
	 *  Update BAPLIE_BREAKDOWN
	 * @param newContDomain
	 * @param oldContDomain
	 * @throws Exception 
	 */
	public void updateBaplieFromDataCorrection(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception {
		// Skips an empty, BOND or OTHR inbound vessel, tested on the new values.
		if (!newContDomain.getInVessel().equals("") && !newContDomain.getInVessel().equals("BOND") && !newContDomain.getInVessel().equals("OTHR")) {
			// The old class and inbound vessel type are written onto newContDomain itself so the
			// DAO receives them in one object; the caller sees these fields changed afterwards.
			newContDomain.setOldContClass(oldContDomain.getContClass());
			newContDomain.setInVesselType(oldContDomain.getInVesselType());
			containerWithShipPlanDao.updateBaplieFromDataCorrection(newContDomain);
			
		}
	}

	/**
	 * Check business Rule Logic. & valid
	 * check operator -> Hazarder -> Reefer -> class -> barge
	 * @return
	 * @throws Exception 
	 */
	public ResultDataDomain checkValidation(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception {
		// The same object is returned by every check; only a failure sets success to false and
		// attaches a message.
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		// Vessel and voyage for the voyage-level checks: the out vessel when set, else the in
		// vessel, else both stay empty.
		String vessel = "";
		String voyage = "";
		
		if (!newContDomain.getOutVessel().equals("")) {
			vessel = newContDomain.getOutVessel();
			voyage = newContDomain.getOutVoyage();
		} else if(!newContDomain.getInVessel().equals("")) {
			vessel = newContDomain.getInVessel();
			voyage = newContDomain.getInVoyage();
		}
		
		//0. Operator Check
		if(! newContDomain.getOperator().equals(oldContDomain.getOperator())){
			// Runs only when the operator changes; a count of zero for this vessel/voyage rejects
			// the change with WN038 naming the operator.
			Integer cnt = dataCorrectionDao.getVoyageOperCount(vessel, voyage, newContDomain.getOperator());
			if (cnt.intValue() == 0) {	//해당 모선의 Operator에 속해 있지 않는 값인 경우.
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val#", newContDomain.getOperator());
				resultDataDomain.setSuccess(false);
				resultDataDomain.setMessageVO(msgDomain);
				
				return resultDataDomain;
			} 
		}
		
		//1. Hazarder Check. 다종 IMDG 체크
		if (newContDomain.getCommodity().equals("H")) {
			// Parameters for the multiple-IMDG query on this container's voyage.
			HashMap vvdHm = new HashMap();
			vvdHm.put("xContno", newContDomain.getContNo());
			vvdHm.put("xVessel", vessel);
			vvdHm.put("xVslVoy", voyage);
			
			vvdHm = hazardousMasterDao.getMutiIMDCheck(vvdHm);
			// Applies only when the DAO reports more than one IMDG class; a null map skips the
			// check.
			if (vvdHm != null && Integer.parseInt(vvdHm.get("countImdg").toString()) > 1) {
				// Example: with minImdg 3, a new IMDG of 4.1 gives 4.1 > 3 and is rejected with
				// QH009, while 3 or 2.2 passes. A non-numeric IMDG makes parseDouble throw, and
				// the exception reaches the caller.
				double minImdgDou = Double.parseDouble((String)vvdHm.get("minImdg"));
				
				//IMDG 이면서 최소 IMDG 값보다 작으나 같은 값이면 validation 하지 않음.
				if (Double.parseDouble(newContDomain.getImdg()) > minImdgDou) {
					// Both placeholders are filled: the count through the message lookup, and the
					// minimum IMDG by replace on the built text.
					MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("QH009", "#imdg_count#", vvdHm.get("countImdg").toString());
					msgDomain.setMsgContent(msgDomain.getMsgContent().replace("#imdg_code#", vvdHm.get("minImdg").toString()));
					resultDataDomain.setSuccess(false);
					resultDataDomain.setMessageVO(msgDomain);
					
					return resultDataDomain;
				}	
			}
		}
		
		//2. Reefer Check.
		//non reefer 장비를 reefer 로변경할 경우에는 별도의 validation chk가 없으나..
		//reefer 장비를 non-reefer로 변경하고자 할때는 cy reefer가 존재하는지 검색한다.
		//존재하면 err msg 통고한다.
		if (newContDomain.getEdiTemp().equals("")) {
			// Only a reefer-to-non-reefer change (old temperature present, new one empty) is
			// checked.
			if (oldContDomain.getEdiTemp() != null && !oldContDomain.getEdiTemp().equals("")) {
				// Counts CY reefer rows for this container and point; any row blocks the change
				// with EC008.
				Integer cnt = reeferMasterDao.countCyrMasterCont(newContDomain.getContNo(), newContDomain.getPoint());
				if (cnt.intValue() > 0) {
					MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC008");
					resultDataDomain.setSuccess(false);
					resultDataDomain.setMessageVO(msgDomain);
					return resultDataDomain;
				}	
			}
		}
		
		//3.장비 Class 변경시 OPerator 변경.
		//empty 화물이고 empty 가 적제모선이 적용 되지 않았을 경우.
		if (oldContDomain.getContClass().equals("TL") && (newContDomain.getContClass().equals("II") || newContDomain.getContClass().equals("TI")) && newContDomain.getOutVessel().equals("") && newContDomain.getOutVoyage().equals("")) {
			// When class TL changes to II or TI and there is no outbound vessel/voyage, the
			// operator is taken from the inbound discharge ship plan row.
			String operator = "";
			ShipPlanDomain shipDomain = containerUtilService.getVspShipContData(oldContDomain.getInVessel(), oldContDomain.getInVoyage(), "D", newContDomain.getContNo());
			// A missing row or a blank operator fails with WN038 for the discharging operator.
			if(shipDomain == null || "".equals(NullChecker.fixNullString(shipDomain.getOperator()))){
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val#", "Discharging Operator");
				resultDataDomain.setSuccess(false);
				resultDataDomain.setMessageVO(msgDomain);
				return resultDataDomain;
			}
			// Overwrites the user's operator after the operator check above has run;
			// checkDataChange later logs it as an operator change when it differs from the old
			// value.
			newContDomain.setOperator(shipDomain.getOperator());
		}
		
		//5. Barge Vessel, Class 변경 제한(XX, TX만 허용)
		HashMap<String, String> typeMap = new HashMap<String, String>();
		// The voyage type is looked up by the new inbound vessel/voyage.
		typeMap.put("vessel", newContDomain.getInVessel());
		typeMap.put("voyage", newContDomain.getInVoyage());
		String vsbType = dataCorrectionDao.selectVsbVoyageType(typeMap);
		if("B".equals(vsbType)){
			String outVessel = oldContDomain.getOutVessel();
			String oldClass = oldContDomain.getContClass();
			String newClass = newContDomain.getContClass();
			// For a B-type voyage, an II or YI container with an outbound vessel may change class
			// only to XX or TX; any other change fails with EC038, while keeping the same class
			// passes.
			if(("II".equals(oldClass) || "YI".equals(oldClass)) && outVessel!=null && !"".equals(outVessel)){
				if(oldClass!=null && !oldClass.equals(newClass)){
					if(!"XX".equals(newClass) && !"TX".equals(newClass)){
						MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC038");
						resultDataDomain.setSuccess(false);
						resultDataDomain.setMessageVO(msgDomain);
						return resultDataDomain;
					}
				}
			}
		}
		
		// Reached only when no check failed.
		return resultDataDomain;
	}
	
	/**
	 * container data change, and data value(oldcontDomain) change to newcontDomain.
	 * @param newContDomain
	 * @param oldContDomain
	 * @return
	 * @throws Exception 
	 */
	private boolean checkDataChange(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception{
		// Becomes true at the first recorded difference; the flags set alongside it decide which
		// tables updateDataCorrection writes.
		boolean isDataChange = false;
		
		
		//Max inorder
		ContainerDataChangeDomain dataChangeDomain = new ContainerDataChangeDomain();
		dataChangeDomain.setCycDataApplname("Data Correction");
		dataChangeDomain.setCycDataContno(newContDomain.getContNo());
		dataChangeDomain.setCycDataPoint(newContDomain.getPoint());
		dataChangeDomain.setCycDataUserid(newContDomain.getUserId());
		// The highest sequence for this container and point is read once, and each recorded change
		// takes the next number. Example: with max 5, a changed class and a changed status are
		// logged as rows 6 and 7.
		ContainerDataChangeDomain dataChangeMaxDomain = containerDataChangeDao.getDataChangeMaxSeq(dataChangeDomain);
		dataChangeDomain.setMaxDataSeq(dataChangeMaxDomain.getMaxDataSeq());
		
		//Class
		if (!newContDomain.getContClass().equals(oldContDomain.getContClass())) {
			// Each recorded change is inserted at once, inside the caller's transaction.
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getContClass(),newContDomain.getContClass(), "Class");
			isShipDataModify = true;
			isDataChange = true;
			// Rehandle codes are appended in the order fields are compared: CS, FM, VV, OP, PD.
			vcRehandleCD.add("CS");
		}
		
		//Status
		if (!newContDomain.getStatus().equals(oldContDomain.getStatus())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getStatus(),newContDomain.getStatus(), "Status");
			isShipDataModify = true;
			isDataChange = true;
			vcRehandleCD.add("FM");
		}
		
		//New ISO Code
		if (!newContDomain.getNewIso().equals(oldContDomain.getNewIso())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getNewIso(),newContDomain.getNewIso(), "New ISO Code");
			isShipDataModify = true;
			isIsoModify = true;
			isDataChange = true;
		}
		
		//ISO Code
		if (!newContDomain.getIso().equals(oldContDomain.getIso())) {
			// ISO and new ISO each set isIsoModify, so a difference in either triggers the ISO
			// correction insert.
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getIso(),newContDomain.getIso(), "ISO Code");
			isShipDataModify = true;
			isIsoModify = true;
			isDataChange = true;
		}
		
		//Commodity
		if (!newContDomain.getCommodity().equals(oldContDomain.getCommodity())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getCommodity(),newContDomain.getCommodity(), "Commodity");
			isShipDataModify = true;
			isDataChange = true;
		}
		
		//CNTRType
		if (!newContDomain.getConttype().equals(oldContDomain.getConttype())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getConttype(),newContDomain.getConttype(), "CNTR Type");
			isShipDataModify = true;
			isDataChange = true;
		}
		
		//Weigth
		if (oldContDomain.getPweight() != null && !oldContDomain.getPweight().equals("")) {
			// Compares the P weight when the old record has one, otherwise the E weight; both are
			// logged under the same field name, Weight.
			if (!newContDomain.getPweight().equals(oldContDomain.getPweight())) {
				dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getPweight(),newContDomain.getPweight(), "Weight");
				isDataChange = true;
			}	
		} else {
			if (!newContDomain.getEweight().equals(oldContDomain.getEweight())) {
				dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getEweight(),newContDomain.getEweight(), "Weight");
				isDataChange = true;
			}
		}
		
		//Seal1
		if (!newContDomain.getSeal1().equals(oldContDomain.getSeal1())) {
			// Seal changes only mark the record as changed; they set no ship-plan flag and add no
			// rehandle code.
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getSeal1(),newContDomain.getSeal1(), "Seal No1");
			isDataChange = true;
		}
		
		//Seal2
		if (!newContDomain.getSeal2().equals(oldContDomain.getSeal2())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getSeal2(),newContDomain.getSeal2(), "Seal No2");
			isDataChange = true;
		}
		
		//Seal3
		if (!newContDomain.getSeal3().equals(oldContDomain.getSeal3())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getSeal3(),newContDomain.getSeal3(), "Seal No3");
			isDataChange = true;
		}
		
		//현재위치(Yard)
        //Yard에 있는 container의 위치가 변경된 경우에 기록한다.
		if(newContDomain.getCurStatusCode().length() > 0){
			// Location is logged only when the current status code starts with Y; the length check
			// above skips an empty code, so substring cannot fail.
			if (newContDomain.getCurStatusCode().substring(0, 1).equals("Y")  && !newContDomain.getYardPosition().equals(oldContDomain.getYardPosition())) {
				 
				dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getYardPosition(), newContDomain.getYardPosition(), "Current Location");
				isDataChange = true;
			}	
		}
		
		//InVessel/voyage
		if (!newContDomain.getInVessel().equals(oldContDomain.getInVessel()) || !newContDomain.getInVoyage().equals(oldContDomain.getInVoyage())){
			// Vessel and voyage are joined for the log. Example: old ABC + 001 and new ABC + 002
			// are logged as ABC001 to ABC002.
			StringBuffer oldData = new StringBuffer(oldContDomain.getInVessel()).append(oldContDomain.getInVoyage());
			StringBuffer newData = new StringBuffer(newContDomain.getInVessel()).append(newContDomain.getInVoyage());
			
			dataChangeDomain = insertDataChange(dataChangeDomain, oldData.toString(), newData.toString(), "In Vessel/Voyage");
			isDataChange = true;
		}
		
		//OutVessel/voyage
		if (!newContDomain.getOutVessel().equals(oldContDomain.getOutVessel()) || !newContDomain.getOutVoyage().equals(oldContDomain.getOutVoyage())){
			StringBuffer oldData = new StringBuffer(oldContDomain.getOutVessel()).append(oldContDomain.getOutVoyage());
			StringBuffer newData = new StringBuffer(newContDomain.getOutVessel()).append(newContDomain.getOutVoyage());
			
			dataChangeDomain = insertDataChange(dataChangeDomain, oldData.toString(), newData.toString(), "Out Vessel/Voyage");
			isDataChange = true;
			// An out vessel/voyage change is the only place here that adds VV for rehandling.
			vcRehandleCD.add("VV");
			
			// A changed out voyage clears a C return-check mark on newContDomain and logs it as
			// Return Cancel, so later writes of newContDomain carry the empty value.
			if("C".equals(oldContDomain.getCrChkData())){
				newContDomain.setCrChkData("");
				dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getCrChkData(), newContDomain.getCrChkData(), "Return Cancel");
			}
		}
		
		//Operator
		if (!newContDomain.getOperator().equals(oldContDomain.getOperator())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getOperator(),newContDomain.getOperator(), "Operator");
			isShipDataModify = true;
			isDataChange = true;
			vcRehandleCD.add("OP");
		}
		
		//DISCHPort
		if (!newContDomain.getDischPort().equals(oldContDomain.getDischPort())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getDischPort(),newContDomain.getDischPort(), "POD");
			isShipDataModify = true;
			isDataChange = true;
			vcRehandleCD.add("PD");
		}
		
		//FinalPort
		if (!newContDomain.getFinalPort().equals(oldContDomain.getFinalPort())) {
			// FPOD, POL and remark changes only mark the record as changed.
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getFinalPort(),newContDomain.getFinalPort(), "FPOD");
			isDataChange = true;
		}
		
		//ORGINPort
		if (!newContDomain.getOrginPort().equals(oldContDomain.getOrginPort())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getOrginPort(),newContDomain.getOrginPort(), "POL");
			isDataChange = true;
		}
		
		//Remark
		if (!newContDomain.getRemark().equals(oldContDomain.getRemark())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getRemark(),newContDomain.getRemark(), "Remark");
			isDataChange = true;
		}
		
		//OverFront
		if (!newContDomain.getOverFront().equals(oldContDomain.getOverFront())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getOverFront(),newContDomain.getOverFront(), "OOG");
			isDataChange = true;
			// Front, left and rear changes set isOverChangeFlag, which pairs with a weight change
			// in updateDataCorrection.
			isOverChangeFlag = true;
		}
		
		//OverLeft
		if (!newContDomain.getOverLeft().equals(oldContDomain.getOverLeft())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getOverLeft(),newContDomain.getOverLeft(), "OOG");
			isDataChange = true;
			isOverChangeFlag = true;
		}
		
		//OverHeight
		if (!newContDomain.getOverHeight().equals(oldContDomain.getOverHeight())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getOverHeight(),newContDomain.getOverHeight(), "OOG");
			isDataChange = true;
		}
		
		//OverRear
		if (!newContDomain.getOverRear().equals(oldContDomain.getOverRear())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getOverRear(),newContDomain.getOverRear(), "OOG");
			isDataChange = true;
			isOverChangeFlag = true;
		}
		
		//OverRear
		if (!newContDomain.getOverRear().equals(oldContDomain.getOverRear())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getOverRear(),newContDomain.getOverRear(), "OOG");
			isDataChange = true;
			isOverChangeFlag = true;
		}
		
		//Temperature
		if (!newContDomain.getEdiTemp().equals(oldContDomain.getEdiTemp())) {
			// Temperature and IMDG are carried in the ship plan, so they set isShipDataModify.
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getEdiTemp(),newContDomain.getEdiTemp(), "Temperature");
			isShipDataModify = true;
			isDataChange = true;
		}
		
		//IMDG
		if (!newContDomain.getImdg().equals(oldContDomain.getImdg())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getImdg(),newContDomain.getImdg(), "IMDG");
			isShipDataModify = true;
			isDataChange = true;
		}
		
		//Nest
		if (!newContDomain.getNestChk().equals(oldContDomain.getNestChk())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getNestChk(),newContDomain.getNestChk(), "Nest");
			isDataChange = true;
		}
		
		//SpecialType
		if (!newContDomain.getSpecialType().equals(oldContDomain.getSpecialType())) {
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getSpecialType(),newContDomain.getSpecialType(), "Special Type");
			isDataChange = true;
		}
		
		//BookingNo
		if (!newContDomain.getBookingNo().equals(oldContDomain.getBookingNo())) {
			
			dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getBookingNo(),newContDomain.getBookingNo(), "Booking No");
			isDataChange = true;
		}
		// Remark2 and Remark3 are compared only for terminal in-code PNC, which
		// updateDataCorrection stamps on newContDomain before calling this method.
		if("PNC".equals(newContDomain.getTmnlInCode())){
			//Remark2
			if (!newContDomain.getRemark2().equals(oldContDomain.getRemark2())) {
				
				dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getRemark2(), newContDomain.getRemark2(), "Remark2");
				isDataChange = true;
			}
			
			//Remark3
			if (!newContDomain.getRemark3().equals(oldContDomain.getRemark3())) {
				
				dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getRemark3(), newContDomain.getRemark3(), "Remark3");
				isDataChange = true;
			}
		}
		
		// False means no field differed, so no ISO, master, ship plan or rehandle write follows
		// and the transaction commits with no rows written.
		return isDataChange;
	}
	
	/**
	 * data change insert.
	 * @param dataChangeDomain
	 * @param oldData
	 * @param newData
	 * @param fieldName
	 * @return
	 * @throws Exception 
	 */
	private ContainerDataChangeDomain insertDataChange(ContainerDataChangeDomain dataChangeDomain, String oldData, String newData, String fieldName) throws Exception{
		// Advances the shared sequence before the insert, so the first change takes max + 1.
		dataChangeDomain.setMaxDataSeq(dataChangeDomain.getMaxDataSeq() + 1);
		dataChangeDomain.setCycDataFieldname(fieldName);
		dataChangeDomain.setCycDataOldval(oldData);
		dataChangeDomain.setCycDataNewval(newData);
		// The remark is cleared on every call because the same domain object is reused for every
		// field.
		dataChangeDomain.setCycDataRemark("");
		containerDataChangeDao.insertMaxSeqCycDatachange(dataChangeDomain);
			
		// Returns the same mutated object so the caller keeps the latest sequence.
		return dataChangeDomain;
	}
	
	/**
	 * data delete. cyc_datachange 및 rehandle 데이타를 지운다.
	 * @param hm
	 * @throws Exception 
	 */
	public void deleteDataCorrection(HashMap<?,?> hm) throws Exception{
		// Removes both the change history and the rehandle rows with the same key map; the two
		// deletes run without a transaction opened here.
		dataCorrectionDao.deleteCycDataChange(hm);
		dataCorrectionDao.deleteCycRehandle(hm);
	}
	
	/**
	 * 재이동 insert
	 * @param newContDomain
	 * @param oldContDomain
	 * @throws Exception 
	 */
	public void insertRehandleData(ContainerInquiryDomainVO newContDomain,ContainerInquiryDomainVO oldContDomain) throws Exception{
		
		// Nothing is written when no rehandle code was collected, or when this is called before
		// any updateDataCorrection has created the list.
		if(vcRehandleCD == null || vcRehandleCD.size() == 0){
			return;
		}
		
		String rehandleCD;
		
		for(int i = 0 ; i < vcRehandleCD.size(); i++){
			
			// A new map for each code, so each insert gets its own parameter set.
			HashMap mpRehandle = new HashMap();
			
			mpRehandle.put("contno",newContDomain.getContNo());
			mpRehandle.put("point",newContDomain.getPoint());
			
			rehandleCD = vcRehandleCD.get(i);
			mpRehandle.put("code",rehandleCD);
			
			// Every row carries the old and new vessel/voyage, POD and class, whatever its code.
			mpRehandle.put("oldvv",oldContDomain.getOutVessel() + oldContDomain.getOutVoyage());
			mpRehandle.put("oldpod",oldContDomain.getDischPort());
			mpRehandle.put("oldcls",oldContDomain.getContClass());
			
			mpRehandle.put("newvv",newContDomain.getOutVessel() + newContDomain.getOutVoyage());
			mpRehandle.put("newpod",newContDomain.getDischPort());
			mpRehandle.put("newcls",newContDomain.getContClass());
			
			mpRehandle.put("userid", newContDomain.getUserId());
			
			// olddata and newdata hold the field that caused the code. Example: code OP with
			// operator AAA changed to BBB gives olddata AAA and newdata BBB. An unknown code
			// leaves both unset.
			if("VV".equals(rehandleCD)){
				mpRehandle.put("olddata",oldContDomain.getOutVessel() + oldContDomain.getOutVoyage());
				mpRehandle.put("newdata",newContDomain.getOutVessel() + newContDomain.getOutVoyage());
				
			}else if("OP".equals(rehandleCD)){
				mpRehandle.put("olddata",oldContDomain.getOperator());
				mpRehandle.put("newdata",newContDomain.getOperator());
				
			}else if("PD".equals(rehandleCD)){
				mpRehandle.put("olddata",oldContDomain.getDischPort());
				mpRehandle.put("newdata",newContDomain.getDischPort());
				
			}else if("FM".equals(rehandleCD)){
				mpRehandle.put("olddata",oldContDomain.getStatus());
				mpRehandle.put("newdata",newContDomain.getStatus());
				
			}else if("CS".equals(rehandleCD)){
				mpRehandle.put("olddata",oldContDomain.getContClass());
				mpRehandle.put("newdata",newContDomain.getContClass());
			}
			
			// One insert per collected code, in collection order.
			dataCorrectionDao.insertRehandleData(mpRehandle);
		}
	}
	
	/**
	 * DataCorrection for Empty Container Update.
	 * empty 화물은 iso code로직이 없고 operator 만 확인하면 된다.
	 * @param newContDomain 
	 * @param oldContDomain 
	 * @return
	 * @throws Exception 
	 */
	public ResultDataDomain updateDataCorrectionForEmpty(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception{
		
		// Validation reads only the old record: yard presence and the out vessel's prover.
		ResultDataDomain resultDataDomain = checkValidationForEmpty(newContDomain, oldContDomain);
		if(!resultDataDomain.isSuccess()){
			return resultDataDomain;
		}
		
		ContainerDataChangeDomain dataChangeDomain;
		ContainerDataChangeDomain dataChangeMaxDomain;
		
		// The container update and its history row share this transaction.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {
			//container update.
			dataCorrectionDao.updateContainerForEmpty(newContDomain);
			
			//data change max inorder(seq)
			if(!newContDomain.getOperator().equals(oldContDomain.getOperator())){
				// History is written only for an operator change; the sequence is read and then
				// advanced by insertDataChange, as in checkDataChange.
				dataChangeDomain = new ContainerDataChangeDomain();
				dataChangeDomain.setCycDataApplname("Data Correction");
				dataChangeDomain.setCycDataContno(newContDomain.getContNo());
				dataChangeDomain.setCycDataPoint(newContDomain.getPoint());
				dataChangeDomain.setCycDataUserid(newContDomain.getUserId());
				dataChangeMaxDomain = containerDataChangeDao.getDataChangeMaxSeq(dataChangeDomain);
				dataChangeDomain.setMaxDataSeq(dataChangeMaxDomain.getMaxDataSeq());
				
				//insert cyc_datachange
				if (!newContDomain.getOperator().equals(oldContDomain.getOperator())) {
					dataChangeDomain = insertDataChange(dataChangeDomain, oldContDomain.getOperator(),newContDomain.getOperator(), "Operator");
				}
			}
			
			//Transaction 종료
			txManager.commit(transStatus);
		}catch (Exception e) {
			// Errors are rolled back and reported as success false with no message set, instead of
			// being rethrown.
			txManager.rollback(transStatus);
			resultDataDomain.setSuccess(false);
		}
		
		return resultDataDomain;
	}
	
	@SuppressWarnings("unchecked")
	public ResultDataDomain checkValidationForEmpty(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception{
		// Each failed check returns at once with its message; passing both checks returns the
		// result untouched.
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		//1. CY Check(Yard 장치 여부로 판단하여 오류 처리한다.)
		String isYard = containerInquiryDao.isYardContExist(oldContDomain.getContNo()).getYardContChk();
		// Any value other than Y from the yard lookup, including null, fails with WN019.
		if (!"Y".equals(isYard)) {
			resultDataDomain.setSuccess(false);
			resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("WN019"));
			return resultDataDomain;
		}
		
		//2.Vessel Prover Check.
		if (!NullChecker.fixNullString(oldContDomain.getOutVessel()).equals("")) {
			
			// Only when the old record has an out vessel: its prover must be non-empty, or the
			// update fails with WC078 naming the vessel.
			String vslProver = containerWithShipPlanDao.getProverOfVessel(oldContDomain.getOutVessel());
			if (vslProver == null || "".equals(vslProver)) {
				resultDataDomain.setSuccess(false);
				resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("WC078","#val#",oldContDomain.getOutVessel()));
			
				return resultDataDomain;
			}
		}
		
		return resultDataDomain;
	}
}
