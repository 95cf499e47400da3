package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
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

/**
 * Gate service that turns a truck's empty-container pre-advice entries into EIR records and, on
 * save, into yard job orders and container updates.
 */
public class AutoGatePNCServiceImpl implements AutoGatePNCService {
	
	private AutomaticGateDao automaticGateDao;
	private ContainerUtilService containerUtilService;
	private EmptyContOutLocService emptyContOutLocService;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	private JobOrderListDao jobOrderListDao;
	private CommonGatePNCBusinessService commonGatePNCBusinessService;
	private GateAdminService gateAdminService;
	private GateAdminDao gateAdminDao;
	
	
	/*********************************************************************
	 * 공컨 조합 배정 
	 ********************************************************************/

	public ArrayList<EirDomain> validationForCombineEmpty(ArrayList<PreAdviceDomain> preAdviceDomainList, String userId, String laneId, String visitNo, boolean revalidTag, boolean isSave ) {
		// Returns one EIR per processed entry. An empty pre-advice list returns an empty list and
		// makes no service or DAO calls.
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();

		EirDomain eirDomain = new EirDomain();
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		ArrayList<EmptyContOutDomain> emptyDomainList = new ArrayList<EmptyContOutDomain>();
		EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		MessageDomain messageDomain = new MessageDomain();

		ArrayList<ErrorSaveDomain> contErrorSaveDomainList = new ArrayList<ErrorSaveDomain>();
		ErrorSaveDomain contErrorSaveDomain = null;

		String sysLoc = "";

		String jobOrderSeq = "";

		String truckNo = "";
		String tmlId = "NC";
						
		try {
			if (preAdviceDomainList.size() > 0) {
				int padSize = preAdviceDomainList.size();
				// The truck number comes from the first entry only. The preview branch marks every
				// entry in use under this number.
				truckNo = NullChecker.fixNullString(				preAdviceDomainList.get(0).getEtgPreRegono() );
				
				for (int i = 0; i < padSize; i++) {
					preAdviceDomain = preAdviceDomainList.get(i);
					emptyContOutDomain = new EmptyContOutDomain();
					emptyContOutDomain.setRegoNo(					preAdviceDomain.getEtgPreRegono() );
					emptyContOutDomain.setContNo(					preAdviceDomain.getEtgPreContno() );
					emptyContOutDomain.setOperator(				preAdviceDomain.getEtgPreOperator() );
					emptyContOutDomain.setBookingNo(				preAdviceDomain.getEtgPreBookingno() );
					emptyContOutDomain.setIso(					preAdviceDomain.getEtgPreIso() );
					emptyContOutDomain.setContChk(				preAdviceDomain.getEtgPreMtyContchk() );
					emptyContOutDomain.setCommodity(				preAdviceDomain.getEtgPreCommodity() );
					// Overrides the check flag copied two lines above, so every entry goes to the
					// allocator with "Y".
					emptyContOutDomain.setContChk("Y");
					emptyContOutDomain.setConttype(				preAdviceDomain.getEtgPreConttype() );
					emptyContOutDomain.setPadEmptySeq(			preAdviceDomain.getEtgPreSeq() );
					emptyContOutDomain.setSize( 				containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso()));

					emptyDomainList.add(emptyContOutDomain);

				}

				/* 공컨 조합 배정 **/
				emptyContOutLocService.getEmptyContainerOrder(emptyDomainList, isSave);


				// Preview path: returns only pre-advice fields plus any allocation error, and
				// marks each pre-advice as in use. The save path below writes the inventory,
				// history and job order changes.
				if (!isSave) {
					if (emptyDomainList.size() > 0) {
						int emptySize = emptyDomainList.size();
						for ( int k = 0; k < emptySize; k++) {
							emptyContOutDomain = new EmptyContOutDomain();
							emptyContOutDomain = emptyDomainList.get(k);
							preAdviceDomain = new PreAdviceDomain();
							// Index k must refer to the same entry in both lists. If the
							// allocation call changes the list's size or order, entries are paired
							// wrongly or get() throws into the outer catch.
							preAdviceDomain = preAdviceDomainList.get(k);

							eirDomain = new EirDomain();
							
							if (!emptyContOutDomain.isSuccess()) { 
								// 오류 처리 
								contErrorSaveDomainList.clear();
								String errCode = NullChecker.fixNullString(emptyContOutDomain.getErrMsg());

								eirDomain.setError(Boolean.TRUE);
								messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(errCode);
								eirDomain.setErrorCode(errCode);

								contErrorSaveDomain = inputErrorSaveDomain( errCode, messageDomain.getMsgContent());
								contErrorSaveDomainList.add(contErrorSaveDomain);

								eirDomain.setContErrorSaveList(contErrorSaveDomainList);
								eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
							}
							eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
							eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
							eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
							eirDomain.setSize(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()));
							eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
							eirDomain.setPoint("0");
							eirDomain.setOpr(preAdviceDomain.getEtgPreOperator());
							eirDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
							eirDomain.setDoNo(preAdviceDomain.getEtgPreDono());
							eirDomain.setXray(preAdviceDomain.getEtgPreXray());
							eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
							eirList.add(eirDomain);
							
							gateAdminDao.updatePreadviceByUsing(truckNo,preAdviceDomain.getEtgPreContno(),Integer.toString(preAdviceDomain.getEtgPreSeq()),"Y");
						}
					}	
				} else {
					// 배정의 최종 처리 
					if (emptyDomainList.size() > 0) {
						int emptySize = emptyDomainList.size();
						for (int k = 0; k < emptySize; k++) {
							// First pass collects only plan container numbers and locations so the
							// fore/after lookup can run once for all containers. The list is
							// cleared afterwards so that only the full records are returned.
							eirDomain = new EirDomain();

							emptyContOutDomain = new EmptyContOutDomain();
							emptyContOutDomain = emptyDomainList.get(k);
							eirDomain.setContNo( NullChecker.fixNullString(emptyContOutDomain.getPlanContNo()) );
							eirDomain.setLocation(NullChecker.fixNullString(emptyContOutDomain.getLocation()));
							eirList.add(eirDomain);
						}

						// Outbound 재고 fore/after 정보 가져오기
						HashMap<String, String> outboundForeAfterMap = new HashMap<String, String>();
						outboundForeAfterMap = commonGatePNCBusinessService.getOutboundForeAfter(eirList);
						// eirList clear
						eirList.clear();
						
						for (int j = 0; j < emptySize; j++) {
							
							
							// Taken again for each container. Time is zero-padded to six digits
							// (93005 becomes "093005"), so the job order sequence is the day
							// string followed by exactly six digits. The same values stamp the
							// cycle request and the history row.
							String inDate = Integer.toString(DateTimeUtil.getDay());
							String inTime = String.format("%06d",DateTimeUtil.getTime());
							
							jobOrderSeq = inDate + inTime;

							emptyContOutDomain = new EmptyContOutDomain();
							preAdviceDomain = new PreAdviceDomain();
							eirDomain = new EirDomain();

							preAdviceDomain = preAdviceDomainList.get(j);
							emptyContOutDomain = emptyDomainList.get(j);
							ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
							
							inventoryDomainList = automaticGateDao.getInventory(emptyContOutDomain.getPlanContNo());

							InventoryDomain inventoryDomain = new InventoryDomain();		
							
							// With no inventory row for the planned container, the record is added
							// with only default fields and no updates are made for it.
							if (inventoryDomainList.size() > 0) {
								inventoryDomain = inventoryDomainList.get(0);
								
								// The same sysLoc goes to the allocator's return location and to
								// the job order location, so both carry the container's current
								// position.
								sysLoc = gateAdminService.locationChangeSysLoc(NullChecker.fixNullString(inventoryDomain.getClocation()));
								eirDomain.setContNo(emptyContOutDomain.getPlanContNo());
								eirDomain.setContClass(inventoryDomain.getContClass());
								eirDomain.setFm(inventoryDomain.getStatus());
								eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
								eirDomain.setSize(NullChecker.fixNullString(inventoryDomain.getIso()));
								eirDomain.setLocation(emptyContOutDomain.getLocation());
								eirDomain.setPoint(inventoryDomain.getPoint());
								eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
                            	eirDomain.setOpr(NullChecker.fixNullString(preAdviceDomain.getEtgPreOperator()));
                            	eirDomain.setBookingNo(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno()));
								yardPlanDomain.setContainerNo(							inventoryDomain.getContNo());
								yardPlanDomain.setJobType(								"GO");
								yardPlanDomain.setContClass(							inventoryDomain.getContClass());
								yardPlanDomain.setIsoCode(								inventoryDomain.getIso());
								yardPlanDomain.setContType(								inventoryDomain.getConttype());
								yardPlanDomain.setSpecialType(							inventoryDomain.getSpecialType());
								yardPlanDomain.setCommodity(							inventoryDomain.getCommodity());
								yardPlanDomain.setStatusFm(								inventoryDomain.getStatus());
								yardPlanDomain.setImdg(									inventoryDomain.getImdg());
								yardPlanDomain.setOperator(							emptyContOutDomain.getOperator());
								yardPlanDomain.setWeight(							"1000");
								yardPlanDomain.setInVessel(								inventoryDomain.getInvessel());
								yardPlanDomain.setInVoyage(								inventoryDomain.getInvoyage());
								yardPlanDomain.setOutVessel(							inventoryDomain.getOutvessel());
								yardPlanDomain.setOutVoyage(							inventoryDomain.getOutvoyage());
								yardPlanDomain.setPod(									preAdviceDomain.getEtgPreDischport());
								yardPlanDomain.setBookingNo(							emptyContOutDomain.getBookingNo());
								yardPlanDomain.setBondArea(								tmlId);
								yardPlanDomain.setTruckNo(								truckNo);
								yardPlanDomain.setRetYardLocation(						sysLoc);

								// The allocator runs only for a location of at least nine
								// characters. yardPlanDomain is one object reused through the
								// loop, and line 208 replaces it with the returned object. When
								// the call is skipped, its result fields are whatever the previous
								// container left or never set.
								if(sysLoc.length()>=9){
									yardPlanDomain = algorYardPlanAllocatorService
									.getYardLocationAllocation(yardPlanDomain);
								}

	            	            // error가 있으면 error set
								if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()))) {
									 gateAdminDao.updateAutoEmptyPadInfo(preAdviceDomain.getEtgPreRegono(), preAdviceDomain.getEtgPreSeq(), emptyContOutDomain.getPlanContNo(), emptyContOutDomain.getLocation());
									 eirDomain.setError(true);
			                         messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
			                         eirDomain.setErrorDesc(messageDomain.getMsgContent());
			                         eirDomain.setErrorCode(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()));
								} else {
									// armgc 설정
	                                eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo()); 
								}
								// A commodity starting with "R" marks a reefer. An empty commodity
								// makes substring throw, and the outer catch then returns only the
								// records built so far.
								if("R".equals(inventoryDomain.getCommodity().substring(0, 1))){
                                	 //reefer container have to be POW
                                	 automaticGateDao.insertRefLog(inventoryDomain.getContNo(), inventoryDomain.getPoint(), "POW", userId, "GATE", "POW for GO");
                                	 // update upper container(s) by reefer
                                	 ArrayList upperContList = automaticGateDao.getPOWUpperCont(inventoryDomain.getClocation());
                                	 // Containers stacked above the reefer are logged one by one
                                	 // with their own point before the two bulk updates below run
                                	 // on the whole location.
                                	 if (upperContList != null) {
                                		int iPoint = 0;
                                		String rowPoint = null;
                       					ReeferMasterDomain upperCyrMastContDomain = null;
                                		for (int i = 0; i < upperContList.size(); i++) {
                                			upperCyrMastContDomain = (ReeferMasterDomain)upperContList.get(i);
                                			iPoint = (int)upperCyrMastContDomain.getCyrMastPoint();
                                			rowPoint =  String.valueOf(iPoint);
                                			automaticGateDao.insertRefLog(upperCyrMastContDomain.getCyrMastContno(), rowPoint, "ROW", userId, "GATE", "ROW for GO");
                                		}
                                	}
                                	 automaticGateDao.updateReeferRIMtoPOW(inventoryDomain.getContNo(), inventoryDomain.getPoint());
                                	 automaticGateDao.updateReeferRehandleROW(inventoryDomain.getClocation());
                                }
								// cycle Container data update
	                            ContainerMasterDomain m = new ContainerMasterDomain();
	                            m.setCycContContno(emptyContOutDomain.getPlanContNo());   //Container No, 가져간 Container Number
	                            // The inventory point must parse as an integer here and as a
	                            // double for the job order. Any other value ends the loop through
	                            // the outer catch.
	                            m.setCycContPoint(Integer.parseInt(inventoryDomain.getPoint()));
	                            m.setCycContInvoice(emptyContOutDomain.getPlanPoint());
	                            m.setCycContDono(preAdviceDomain.getEtgPreDono());
	                            m.setCycContOutsender(preAdviceDomain.getEtgPreSendid());
	                            m.setCycContLaneid(laneId);
	                            m.setCycContOutmode("R");
	                            m.setCycContOutrego(preAdviceDomain.getEtgPreRegono());
	                            m.setCycContOutreqdate(inDate);
	                            m.setCycContOutreqtime(inTime);
	                            m.setCycContDispatch(NullChecker.fixNullString(preAdviceDomain.getEtgPreDispatch()));
	                            m.setCycContEdigubun(NullChecker.fixNullString(preAdviceDomain.getEtgPreEdigubun()));
	                            m.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());

	                            automaticGateDao.updateOutboundCyyCont("QYG",preAdviceDomain.getEtgPreRegono(),preAdviceDomain.getEtgPreMtyIndate(),preAdviceDomain.getEtgPreMtyIntime(),inventoryDomain.getContNo(), inventoryDomain.getPoint());

	                            automaticGateDao.updateOutboundCycCont(m);
	                            
	                            //history_logic
	                            HistoryDomain historyDomain = new HistoryDomain();
	                            // The next history sequence is the current maximum plus one, or 1
	                            // when the container/point has no history. For example, a maximum
	                            // of 3 gives 4.
	                            Integer histSeq = automaticGateDao.getMaxHistorySeq(inventoryDomain.getContNo(), inventoryDomain.getPoint());
	                            if(histSeq == null) {histSeq = 0;}
	                            histSeq += 1;

	                            historyDomain.setContNo(inventoryDomain.getContNo());
	                            historyDomain.setPoint(inventoryDomain.getPoint());
	                            historyDomain.setSeq(                  String.valueOf(histSeq));
	                            // Uses the same "QYG" situation code as the outbound inventory
	                            // update above.
	                            historyDomain.setSituation(            "QYG");
	                            historyDomain.setDate(                 inDate);
	                            historyDomain.setTime(                 inTime);
	                            historyDomain.setLocation(             inventoryDomain.getClocation());
	                            historyDomain.setMachineid(            "ATGATE");
	                            historyDomain.setLaneid(               laneId);
	                            historyDomain.setRegono(               preAdviceDomain.getEtgPreRegono());
	                            historyDomain.setUserid(               userId);
	                            
	                            automaticGateDao.insertHistory(historyDomain);

                                	JobOrderListDomain jobOrderDomain = new JobOrderListDomain();
                                	jobOrderDomain.setJobOdrContno(					inventoryDomain.getContNo());
	                                jobOrderDomain.setJobOdrPoint(Double.parseDouble(	inventoryDomain.getPoint()));
	                                jobOrderDomain.setJobOdrSeqno(					jobOrderSeq);
	                                jobOrderDomain.setJobOdrVessel(					inventoryDomain.getInvessel());
	                                jobOrderDomain.setJobOdrVoyage(					inventoryDomain.getInvoyage());
	                                jobOrderDomain.setJobOdrLocation(				sysLoc);
									jobOrderDomain.setIndexLocation(				sysLoc);
	                                // Same "GO" job type that was sent to the allocator.
	                                jobOrderDomain.setJobOdrJobtype(				"GO");
	                                jobOrderDomain.setJobOdrArmgc(					yardPlanDomain.getRetYardMachineNo());
	                                jobOrderDomain.setJobOdrRegono(					preAdviceDomain.getEtgPreRegono());
									jobOrderDomain.setJobOdrDirect(  				yardPlanDomain.getJobDirect());
									
										// A missing B-number becomes 0.0. A non-numeric one throws
										// into the outer catch.
										if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getJobBNumber()))){
											jobOrderDomain.setJobOdrBnumber(Double.parseDouble(yardPlanDomain.getJobBNumber()));
										}else{
											jobOrderDomain.setJobOdrBnumber(0.0);
										}
	                                	jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
	                                	jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
	                                	jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
	                                	jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
										// job second 없는 경우 180 자동 삽입 
	                                	if(!"".equals(NullChecker.fixNullString(yardPlanDomain.getJobSecond()))){
	                                	    jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlanDomain.getJobSecond()));	
	                                	}else {
	                                		//default값 설정 
	                                		jobOrderDomain.setJobOdrJobSec(180.0);
	                                	}
	                                	jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
	                                	jobOrderDomain.setJobOdrJobstatus("Q");

	                                	// FORE_AFTER
	                                	jobOrderDomain.setJobOdrForeafter(NullChecker.fixNullString(outboundForeAfterMap.get(inventoryDomain.getContNo())));

									jobOrderListDao.insertJobOrderList(jobOrderDomain);


	                                // Replaces the planned location set earlier with the
	                                // inventory's current location, so the returned EIR shows
	                                // where the container is now.
	                                eirDomain.setLocation(inventoryDomain.getClocation());

									
									// Unlike the preview path, this uses each entry's own rego
									// number.
									gateAdminDao.updatePreadviceByUsing(preAdviceDomain.getEtgPreRegono(),preAdviceDomain.getEtgPreContno(),Integer.toString(preAdviceDomain.getEtgPreSeq()),"Y");

									// Mission and slip data are produced only for a non-empty
									// visit number with revalidation requested.
									if(!"".equals(visitNo) && revalidTag){//CM에서 획득한 visit No가 있으면 => function  call
	                                    gateAdminService.missionAndSlipDataByRevalid(visitNo,eirDomain,"EMPTY1","");
	                                }
							}
							eirList.add(eirDomain);
						}
					}
				}
				
			} 
			
			return eirList;
		} catch (Exception e) {
			// Any exception ends processing and returns the records built so far with no error
			// flag added. DAO writes already made for earlier containers are not undone by this
			// method.
			e.printStackTrace();
			return eirList;
		}
	}

}
