package com.evratia.domain.logic.gate;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.CycDamageDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.domain.reefer.ReeferMasterDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class AutoGatePNCServiceImpl implements AutoGatePNCService {

	private AutomaticGateDao automaticGateDao;
	
	private ContainerUtilService containerUtilService;
	
	private EmptyContOutLocService emptyContOutLocService;

	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	
	private JobOrderListDao jobOrderListDao;
	
	private GateAdminService gateAdminService;

	private GateAdminDao gateAdminDao;
	
	/**
	 * Records reefer MG set and reefer unit damage entries for the inspected container.
	 * @param inspectionDomain
	 * @param contNo
	 * @param contPoint
	 */
	public void insertRFDamgeInfo(GateInspectionDomain inspectionDomain, String contNo, int contPoint){
		CycDamageDomain cycDamageDomain = new CycDamageDomain();		
		int damageSeq = 0;
		// The time is zero-padded to six digits, so 93005 becomes "093005".
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());

		String userId = NullChecker.fixNullString(inspectionDomain.getInputid());
		try{
			// Only an exact "Y" records a damage entry; null counts as not damaged.
			if ("Y".equals(NullChecker.fixNullString(inspectionDomain.getRfMgsetDmg()))) {
				// The sequence is re-read before each insert. When both flags are Y, the second
				// entry then follows the one just inserted.
				damageSeq = gateAdminDao.selectDamageSeqNo(contNo, contPoint);
				damageSeq++;
				cycDamageDomain.setDmgcontNo(contNo);
				cycDamageDomain.setDmgPoint(contPoint);
				cycDamageDomain.setDmgSeq(damageSeq);
				cycDamageDomain.setDmgDesc("RFMGSETDAMAGE");
				cycDamageDomain.setDmgPart("RF");
				cycDamageDomain.setDmgArea("G");
				cycDamageDomain.setDmgDate(inDate);
				cycDamageDomain.setDmgTime(inTime);
				cycDamageDomain.setDmgUserId(userId);
				cycDamageDomain.setDmgDamage("RMD");
				gateAdminDao.insertCycDamage(cycDamageDomain);
			}
			if ("Y".equals(NullChecker.fixNullString(inspectionDomain.getRfUnitDmg()))) {
				damageSeq = gateAdminDao.selectDamageSeqNo(contNo, contPoint);
				damageSeq++;
				cycDamageDomain.setDmgcontNo(contNo);
				cycDamageDomain.setDmgPoint(contPoint);
				cycDamageDomain.setDmgSeq(damageSeq);
				cycDamageDomain.setDmgDesc("RFUNITDAMAGE");
				cycDamageDomain.setDmgPart("RF");
				cycDamageDomain.setDmgArea("G");
				cycDamageDomain.setDmgDate(inDate);
				cycDamageDomain.setDmgTime(inTime);
				cycDamageDomain.setDmgUserId(userId);
				cycDamageDomain.setDmgDamage("RUD");
				gateAdminDao.insertCycDamage(cycDamageDomain);
			}
		}catch (Exception e) {
			e.getStackTrace();
		}
	}
	
	/**
	 * Checks one empty gate-out request against the inventory record of the planned container and
	 * asks the yard allocator for a machine. Only when isSave is true does it write the gate-out.
	 * Failures come back as an EirDomain with the error flag, code and message set, not as
	 * exceptions.
	 */
	@Override
	public EirDomain emptyBookingOutbound(PreAdviceDomain preAdviceDomain,
			EmptyContOutDomain emptyContOutDomain,
			HashMap<String,String> operOutCheckMap, String userId,
			String laneId, String tmlId, String visitNo, boolean revalidTag, boolean isSave)
			throws DataAccessException {
		ArrayList<InventoryDomain> inventoryDomainList = null;
		InventoryDomain inventoryDomain = null;
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		MessageDomain messageDomain = new MessageDomain();
		EirDomain eirDomain = new EirDomain();
		String pncLoc = "";
		String sysLoc = "";
		boolean isBookingCheck = false;
		
		// Pre-advice values are filled in first so early error returns still carry them. The lines
		// below overwrite most of them with inventory values once the container is found.
		eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
		eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
		eirDomain.setOpr(NullChecker.fixNullString(preAdviceDomain.getEtgPreOperator()));
		eirDomain.setBookingNo(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno()));
		eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
		
		if("Y".equals(operOutCheckMap.get("booking"))){
			isBookingCheck = true;
		}
		// Only an empty booking number triggers EAG025, and only when operOutCheckMap has booking
		// set to Y.
		if (isBookingCheck && "".equals(preAdviceDomain.getEtgPreBookingno())) {
			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG025");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG025");
			return eirDomain;
		}
		inventoryDomainList = new ArrayList<InventoryDomain>();
		inventoryDomainList = automaticGateDao.getInventory(emptyContOutDomain.getPlanContNo());
		if (inventoryDomainList.size() > 0) {
			inventoryDomain = inventoryDomainList.get(0);
		} else {
			// With no inventory row this returns without the error flag, still carrying the
			// pre-advice values set above. Callers cannot tell it apart from a plain validation
			// pass.
			return eirDomain;
		}
		// Any non-empty retsell value on the container refuses the gate-out with EAG037.
		if (!"".equals(NullChecker.fixNullString(inventoryDomain.getRetsell()))) {
			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG037");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG037");
			return eirDomain;
		}
		
		pncLoc = NullChecker.fixNullString(inventoryDomain.getClocation());
		
		// Locations of nine or more characters are converted to the system form. Shorter ones are
		// used as they are.
		if(pncLoc.length() >= 9){
			sysLoc = gateAdminService.locationChangeSysLoc(pncLoc);
		}else{
			sysLoc = pncLoc;
		}

		eirDomain.setContNo(emptyContOutDomain.getPlanContNo());
		eirDomain.setContClass(inventoryDomain.getContClass());
		eirDomain.setFm(inventoryDomain.getStatus());
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(inventoryDomain.getIso())));
		eirDomain.setLocation(emptyContOutDomain.getLocation());
		eirDomain.setPoint(inventoryDomain.getPoint());
		eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
		
		yardPlanDomain.setContainerNo(inventoryDomain.getContNo());
		yardPlanDomain.setJobType("GO");
		yardPlanDomain.setContClass(inventoryDomain.getContClass());
		yardPlanDomain.setIsoCode(inventoryDomain.getIso());
		yardPlanDomain.setContType(inventoryDomain.getConttype());
		yardPlanDomain.setSpecialType(inventoryDomain.getSpecialType());
		yardPlanDomain.setCommodity(inventoryDomain.getCommodity());
		yardPlanDomain.setStatusFm(inventoryDomain.getStatus());
		yardPlanDomain.setImdg(inventoryDomain.getImdg());
		yardPlanDomain.setOperator(preAdviceDomain.getEtgPreOperator());
		yardPlanDomain.setWeight("1000");
		yardPlanDomain.setInVessel(inventoryDomain.getInvessel());
		yardPlanDomain.setInVoyage(inventoryDomain.getInvoyage());
		yardPlanDomain.setOutVessel(inventoryDomain.getOutvessel());
		yardPlanDomain.setOutVoyage(inventoryDomain.getOutvoyage());
		yardPlanDomain.setPod(preAdviceDomain.getEtgPreDischport());
		yardPlanDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
		yardPlanDomain.setBondArea(tmlId);
		yardPlanDomain.setTruckNo(preAdviceDomain.getEtgPreRegono());
		yardPlanDomain.setRetYardLocation(sysLoc);
		// The allocator runs only for converted locations of nine or more characters. Otherwise
		// the result fields stay as a fresh AlgorYardPlanParamDomain holds them. If the machine
		// number is then empty, the request fails with EAG112.
		if (sysLoc.length() >= 9) { 
			 yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain); 
		}
		
		// Both failure branches record the raw inventory location (pncLoc, not sysLoc) on the
		// pre-advice before returning. They do this even when isSave is false.
		if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()))) {
			gateAdminDao.updateAutoEmptyPadInfo(preAdviceDomain.getEtgPreRegono(), 
					preAdviceDomain.getEtgPreSeq(), emptyContOutDomain.getPlanContNo(), pncLoc);

			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()));
			return eirDomain;
		}else if ("".equals(NullChecker.fixNullString(yardPlanDomain.getRetYardMachineNo()))) {
			gateAdminDao.updateAutoEmptyPadInfo(preAdviceDomain.getEtgPreRegono(), 
					preAdviceDomain.getEtgPreSeq(), emptyContOutDomain.getPlanContNo(), pncLoc);
			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG112");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode(NullChecker.fixNullString("EAG112"));
			return eirDomain;
		}
		
		eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo());

		if(isSave){
			ArrayList<EmptyContOutDomain> emptyDomainList = new ArrayList<EmptyContOutDomain>();
			try{
				// These resets are the input state for getEmptyContainerOrder. If it throws, the
				// request fails with EAG063 before any reefer, master, history or job-order write.
				emptyContOutDomain.setFind(false);
				emptyContOutDomain.setLocation("");
				emptyContOutDomain.setBookingSeq(0);
				emptyContOutDomain.setNominate(false);
				emptyDomainList.add(emptyContOutDomain);
				emptyContOutLocService.getEmptyContainerOrder(emptyDomainList, isSave);
			}catch (Exception e) {
				eirDomain.setError(Boolean.TRUE);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG063");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG063");
				return eirDomain;
			}
			
			// Only commodities whose first character is R take the reefer path.
			if ("R".equals(inventoryDomain.getCommodity().substring(0, 1))) { // Reefer
				// 현재 POW 로되는 넘버에 대해서는 로그를 생성후 ROW 한다.
				automaticGateDao.insertRefLog(inventoryDomain.getContNo(),
						inventoryDomain.getPoint(), "POW", userId, "GATE", "POW for GO");
				// 위에 쌓인 컨테이너에 대해 ROW 로그를 생성하고, 업데이트 쿼리를 이용해 RIM 을 POW 로 변경한다.
				ArrayList upperContList = automaticGateDao.getPOWUpperCont(inventoryDomain.getClocation());
				if(upperContList != null){
					int iPoint = 0;
					String rowPoint = null;
					ReeferMasterDomain upperCyrMastContDomain = null;
					for (int i = 0; i < upperContList.size(); i++) {
						upperCyrMastContDomain = (ReeferMasterDomain) upperContList
								.get(i);
						iPoint = (int) upperCyrMastContDomain.getCyrMastPoint();
						rowPoint = String.valueOf(iPoint);
						automaticGateDao.insertRefLog(upperCyrMastContDomain
								.getCyrMastContno(), rowPoint, "ROW", userId,
								"GATE", "ROW for GO");
					}
				}
				// The POW and ROW log rows are inserted before the status updates below. The logs
				// record the containers as they were before the change.
				automaticGateDao.updateReeferRIMtoPOW(
						inventoryDomain.getContNo(), inventoryDomain.getPoint());
				// ROW 시점에 리퍼업데이트
				automaticGateDao.updateReeferRehandleROW(inventoryDomain
						.getClocation());
			}
			
			// Takes the entry back from the list after getEmptyContainerOrder. The master update
			// then reads whatever element that call left at index 0.
			emptyContOutDomain = emptyDomainList.get(0);

			// updateOutboundCycCont
			ContainerMasterDomain m = new ContainerMasterDomain();
			m.setCycContContno(emptyContOutDomain.getPlanContNo());
			// The inventory point must be an integer string here. It is also parsed as a double
			// for the job order.
			m.setCycContPoint(Integer.parseInt(inventoryDomain.getPoint()));
			m.setCycContInvoice(emptyContOutDomain.getPlanPoint());
			m.setCycContDono(preAdviceDomain.getEtgPreDono());
			m.setCycContOutsender(preAdviceDomain.getEtgPreSendid());
			m.setCycContLaneid(laneId);
			m.setCycContOutmode("R");
			m.setCycContOutrego(preAdviceDomain.getEtgPreRegono());
			m.setCycContOutreqdate(preAdviceDomain.getEtgPreMtyIndate());
			m.setCycContOutreqtime(preAdviceDomain.getEtgPreMtyIntime());
			m.setCycContDispatch(NullChecker.fixNullString(preAdviceDomain.getEtgPreDispatch()));
			m.setCycContEdigubun(NullChecker.fixNullString(preAdviceDomain.getEtgPreEdigubun()));
			// The booking number is written to the master only when the booking check is on.
			if(isBookingCheck){
				m.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());
			}
			automaticGateDao.updateOutboundCyyCont("QYG", preAdviceDomain.getEtgPreRegono(),
					preAdviceDomain.getEtgPreMtyIndate(), preAdviceDomain.getEtgPreMtyIntime(),
					inventoryDomain.getContNo(), inventoryDomain.getPoint());
			
			automaticGateDao.updateOutboundCycCont(m);
			
			// insert History
			HistoryDomain historyDomain = new HistoryDomain();
			// The next history sequence is the stored maximum plus one. No earlier history gives
			// 1; a maximum of 3 gives 4.
			Integer histSeq = automaticGateDao.getMaxHistorySeq(inventoryDomain.getContNo(), inventoryDomain.getPoint());
			if (histSeq == null)
				histSeq = 0;
			histSeq = histSeq + 1;
			historyDomain.setContNo(inventoryDomain.getContNo());
			historyDomain.setPoint(inventoryDomain.getPoint());
			
			historyDomain.setSeq(String.valueOf(histSeq));
			historyDomain.setSituation("QYG");
			historyDomain.setDate(preAdviceDomain.getEtgPreMtyIndate());
			historyDomain.setTime(preAdviceDomain.getEtgPreMtyIntime());
			historyDomain.setLocation(inventoryDomain.getClocation());
			historyDomain.setMachineid("ATGATE");
			historyDomain.setLaneid(laneId);
			historyDomain.setRegono(preAdviceDomain.getEtgPreRegono());
			historyDomain.setUserid(userId);

			automaticGateDao.insertHistory(historyDomain);

			// make JobOrder
			JobOrderListDomain jobOrderDomain = new JobOrderListDomain();
			jobOrderDomain.setJobOdrContno(inventoryDomain.getContNo());
			jobOrderDomain.setJobOdrPoint(Double.parseDouble(inventoryDomain.getPoint()));
			// The job sequence number is the mty-in date string followed directly by the time
			// string, with no separator.
			jobOrderDomain.setJobOdrSeqno(preAdviceDomain.getEtgPreMtyIndate()
					+ preAdviceDomain.getEtgPreMtyIntime());
			jobOrderDomain.setJobOdrVessel(inventoryDomain.getInvessel());
			jobOrderDomain.setJobOdrVoyage(inventoryDomain.getInvoyage());
			jobOrderDomain.setJobOdrLocation(sysLoc);
			jobOrderDomain.setIndexLocation(sysLoc);

			jobOrderDomain.setJobOdrJobtype("GO");
			jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());

			jobOrderDomain.setJobOdrRegono(preAdviceDomain.getEtgPreRegono());

			jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());

			// An empty block number from the allocator becomes 0.0.
			if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getJobBNumber()))) {
				jobOrderDomain.setJobOdrBnumber(Double.parseDouble(yardPlanDomain.getJobBNumber()));
			} else {
				jobOrderDomain.setJobOdrBnumber(0.0);
			}

			jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
			jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
			jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
			jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());

			// An empty job duration from the allocator becomes 180.0.
			if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getJobSecond()))) {
				jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlanDomain.getJobSecond()));
			} else {
				jobOrderDomain.setJobOdrJobSec(180.0);
			}

			jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
			jobOrderDomain.setJobOdrJobstatus("Q");
			// Export truck fore/after check
			String faCheck = gateAdminService.outContOrderFaLocFind(preAdviceDomain.getEtgPreRegono());
			jobOrderDomain.setJobOdrForeafter(faCheck);
			
			jobOrderListDao.insertJobOrderList(jobOrderDomain);
			
			eirDomain.setLocation(inventoryDomain.getClocation());
			
			// Requests made as KIOSK leave the pre-advice usage flag unchanged.
			if(!"KIOSK".equals(userId)){
				gateAdminDao.updatePreadviceByUsing(preAdviceDomain.getEtgPreRegono(), preAdviceDomain.getEtgPreContno(), Integer.toString(preAdviceDomain.getEtgPreSeq()), "Y");
			}

			// The size is set to the raw ISO code only for the revalidation call. It is then
			// restored to the derived size, so the returned EirDomain keeps the derived value.
			if (!"".equals(visitNo) && revalidTag) {
				eirDomain.setSize(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()));
				gateAdminService.missionAndSlipDataByRevalid(visitNo, eirDomain, "EMPTY1", "");
				eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));	
			}
		}

		return eirDomain;
	}	

}
